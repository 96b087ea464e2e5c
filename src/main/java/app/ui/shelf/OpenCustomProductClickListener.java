/*
 * Click listener on the shelf list screen that opens the custom product form through the
 * ShelfListFragment's activity.
 */
package app.ui.shelf;

import android.view.View;

import app.ui.product.AddCustomProductFragment;

public final class OpenCustomProductClickListener implements View.OnClickListener {
    /**
     * The fragment supplies the activity, and its activity field is read at each click.
     */
    public final ShelfListFragment fragment;

    public OpenCustomProductClickListener(ShelfListFragment shelfListFragment) {
        this.fragment = shelfListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Hands a new AddCustomProductFragment to the activity's replaceFragment on each click.
        this.fragment.activity.replaceFragment(new AddCustomProductFragment());
    }
}
