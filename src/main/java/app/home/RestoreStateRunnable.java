/*
 * Restores the product list's saved scroll position and reruns a pending search.
 */
package app.home;

import app.billing.UiUtils;

import java.util.Objects;

public final class RestoreStateRunnable implements Runnable {
    public final ProductListFragment host;
    public RestoreStateRunnable(final ProductListFragment host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // Assumes savedState is non-null; a null value throws here.
        host.activity.viewModel.layoutState = host.activity.viewModel.savedState.getParcelable("rv_products_state");
        Objects.requireNonNull(host.binding.productsList.getLayoutManager()).onRestoreInstanceState(host.activity.viewModel.layoutState);
        // A non-empty searchTerm is written into the search bar and replayed through performClick,
        // which runs the bar's click listener. Clearing the term afterwards makes this happen only
        // once.
        if (!host.activity.viewModel.searchTerm.isEmpty()) {
            host.binding.searchBar.setText(host.activity.viewModel.searchTerm);
            host.binding.searchBar.performClick();
            UiUtils.hideKeyboard(host.binding.searchBar);
            host.activity.viewModel.searchTerm = "";
        }
    }
}
