package app.ui.shelf;

import android.view.View;

import app.ui.product.AddCustomProductFragment;

public final class OpenEntryReviewClickListener implements View.OnClickListener {
    public final ShelfFooterViewHolder holder;

    public OpenEntryReviewClickListener(ShelfFooterViewHolder shelfFooterViewHolder) {
        this.holder = shelfFooterViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands a new AddCustomProductFragment to the activity's replaceFragment on each click.
        this.holder.activity.replaceFragment(new AddCustomProductFragment());
    }
}
