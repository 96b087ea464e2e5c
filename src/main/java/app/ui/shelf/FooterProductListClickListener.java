/*
 * Click listener for a shelf footer row that opens the product list screen, reaching the activity
 * through the view holder.
 */
package app.ui.shelf;

import android.view.View;

import app.home.ProductListFragment;

public final class FooterProductListClickListener implements View.OnClickListener {
    /**
     * The holder supplies the activity, and its activity field is read at each click.
     */
    public final ShelfFooterViewHolder holder;

    public FooterProductListClickListener(ShelfFooterViewHolder shelfFooterViewHolder) {
        this.holder = shelfFooterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Hands a new ProductListFragment to the activity's replaceFragment on each click.
        this.holder.activity.replaceFragment(new ProductListFragment());
    }
}
