/*
 * Rebuilds the product list view after a sort. It hides the skeleton placeholder, installs a new
 * adapter over the activity's current productList and, when a saved state exists, restores the
 * list's scroll position.
 */
package app.home;

import java.util.Objects;

public final class RestoreListRunnable implements Runnable {
    public final ProductListFragment host;
    public RestoreListRunnable(final ProductListFragment host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // put the skeleton's stored adapter back on its list
        host.skeleton.hide();
        // A new adapter is needed because sorting may have replaced activity.productList with a
        // different list object.
        host.adapter = new ProductListAdapter(host.activity, host.activity.productList, host.itemListener);
        host.binding.productsList.setAdapter(host.adapter);
        if (host.activity.viewModel.savedState != null) {
            // The layout state is read after the adapter is set, so the layout manager restores
            // against the new items. The state is also kept in the view model.
            host.activity.viewModel.layoutState = host.activity.viewModel.savedState.getParcelable("rv_products_state");
            Objects.requireNonNull(host.binding.productsList.getLayoutManager()).onRestoreInstanceState(host.activity.viewModel.layoutState);
        }
    }
}
