package app.routine.ui;

import android.view.View;

/**
 * Click handler that closes the shelf fragment it was built with.
 */
public final class FragmentCloseClick implements View.OnClickListener {
    public final SelectProductsDialog fragment;

    public FragmentCloseClick(SelectProductsDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
