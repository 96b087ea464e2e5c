/*
 * Click handler that keeps the ImageAlertDialog passed to its constructor and closes that same
 * dialog every time it is invoked.
 */
package app.billing;

import android.view.View;

import app.ui.dialog.ImageAlertDialog;

public final class AlertDismissListener implements View.OnClickListener {
    public final ImageAlertDialog dialog;

    public AlertDismissListener(ImageAlertDialog imageAlertDialog) {
        this.dialog = imageAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog on click, whichever view triggered it.
        this.dialog.dismiss();
    }
}
