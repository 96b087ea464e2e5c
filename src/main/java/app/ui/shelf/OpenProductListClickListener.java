/*
 * Click listener on the shelf list screen that opens the product list through the
 * ShelfListFragment's activity.
 */
package app.ui.shelf;

import android.view.View;

import app.home.ProductListFragment;

public final class OpenProductListClickListener implements View.OnClickListener {
    /**
     * The fragment supplies the activity, and its field is read at each click.
     */
    public final ShelfListFragment fragment;

    public OpenProductListClickListener(ShelfListFragment shelfListFragment) {
        this.fragment = shelfListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Hands a new ProductListFragment to the activity's replaceFragment on each click.
        this.fragment.activity.replaceFragment(new ProductListFragment());
    }
}
