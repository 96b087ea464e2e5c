/*
 * Back button handler for the add-product form; it leaves through StringHelper.goBack on the host
 * activity, and the product is not saved.
 */
package app.ui.product;

import android.view.View;

import app.util.StringHelper;

public final class CancelClickListener implements View.OnClickListener {
    public final AddCustomProductFragment fragment;

    public CancelClickListener(AddCustomProductFragment fragment)  {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StringHelper.goBack(fragment.activity);
    }
}
