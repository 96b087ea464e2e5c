/*
 * Back-button click handler for the shelf product screen: each click passes the fragment's
 * activity to StringHelper.goBack, closing the screen.
 */
package app.ui.shelf;

import android.view.View;

import app.util.StringHelper;

public final class CloseClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public CloseClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        StringHelper.goBack(this.fragment.activity);
    }
}
