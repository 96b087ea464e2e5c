package app.ui.shelf;

import android.view.View;

import app.home.ProductListFragment;

public final class OpenProductClickListener implements View.OnClickListener {
    public final ShelfFooterViewHolder holder;

    public OpenProductClickListener(ShelfFooterViewHolder shelfFooterViewHolder) {
        this.holder = shelfFooterViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands a new ProductListFragment to the activity's replaceFragment on each click.
        this.holder.activity.replaceFragment(new ProductListFragment());
    }
}
