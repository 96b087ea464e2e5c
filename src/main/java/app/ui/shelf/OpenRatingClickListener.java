package app.ui.shelf;

import android.view.View;

import app.home.ProductListFragment;

public final class OpenRatingClickListener implements View.OnClickListener {
    public final ShelfListFragment fragment;

    public OpenRatingClickListener(ShelfListFragment shelfListFragment) {
        this.fragment = shelfListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands a new ProductListFragment to the activity's replaceFragment on each click.
        this.fragment.activity.replaceFragment(new ProductListFragment());
    }
}
