/*
 * Click listener for a shelf footer row that opens the custom product form, reaching the activity
 * through the view holder.
 */
package app.ui.shelf;

import android.view.View;

import app.ui.product.AddCustomProductFragment;

public final class FooterCustomProductClickListener implements View.OnClickListener {
    /**
     * The holder supplies the activity, and its activity field is read at each click.
     */
    public final ShelfFooterViewHolder holder;

    public FooterCustomProductClickListener(ShelfFooterViewHolder shelfFooterViewHolder) {
        this.holder = shelfFooterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Hands a new AddCustomProductFragment to the activity's replaceFragment on each click.
        this.holder.activity.replaceFragment(new AddCustomProductFragment());
    }
}
