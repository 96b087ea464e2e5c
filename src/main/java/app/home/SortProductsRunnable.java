/*
 * Sorts the activity's productList with the view model method chosen by sortMode and stores the
 * result back on the activity. It then hands off to RestoreListRunnable so the list view is
 * rebuilt.
 */
package app.home;

public final class SortProductsRunnable implements Runnable {
    public final int sortMode;
    public final ProductListFragment host;
    public SortProductsRunnable(final ProductListFragment host, final int sortMode) {
        this.host = host;

        this.sortMode = sortMode;
    }
    @Override
    public final void run() {
        // Codes are 1 brand A-Z, 0 newest first, 2 brand Z-A, 3 rating and -1 priority. Any other
        // value leaves the list as it is, but the view is still rebuilt.
        if (sortMode == 1) {
            host.activity.productList = host.activity.viewModel.sortByBrand(host.activity.productList);
        } else if (sortMode == 0) {
            host.activity.productList = host.activity.viewModel.sortByModifiedDate(host.activity.productList);
        } else if (sortMode == 2) {
            host.activity.productList = host.activity.viewModel.sortByBrandDesc(host.activity.productList);
        } else if (sortMode == 3) {
            host.activity.productList = host.activity.viewModel.sortByRating(host.activity.productList);
        } else if (sortMode == -1) {
            host.activity.productList = host.activity.viewModel.sortByPriority(host.activity.productList);
        }
        // runOnUiThread runs the rebuild at once when already on the main thread and posts it
        // there otherwise, because views may only be touched on that thread.
        host.activity.runOnUiThread(new RestoreListRunnable(host));
    }
}
