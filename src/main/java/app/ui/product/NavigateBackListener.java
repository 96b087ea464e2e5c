/*
 * Title tap handler for the add-product form; like the back button, it calls StringHelper.goBack
 * on the host activity without saving.
 */
package app.ui.product;

import android.view.View;

import app.util.StringHelper;

public final class NavigateBackListener implements View.OnClickListener {
    public final AddCustomProductFragment fragment;

    public NavigateBackListener(AddCustomProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StringHelper.goBack(fragment.activity);
    }
}
