package app.billing;

import android.view.View;

import app.ui.dialog.ImageAlertDialog;

public final class TertiaryDismissListener implements View.OnClickListener {
    public final ImageAlertDialog dialog;

    public TertiaryDismissListener(ImageAlertDialog imageAlertDialog) {
        this.dialog = imageAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any click closes the dialog; the clicked view is not inspected.
        this.dialog.dismiss();
    }
}
