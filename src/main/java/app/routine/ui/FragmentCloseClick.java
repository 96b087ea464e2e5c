package app.routine.ui;

import android.view.View;

/**
 * Click handler that closes the product picker it was built with.
 */
public final class FragmentCloseClick implements View.OnClickListener {
    public final SelectProductsDialog dialog;

    public FragmentCloseClick(SelectProductsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
