/*
 * Closes the free-trial dialog when its negative button is tapped, with no other effect.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ExtendFreeTrialDialog dialog;

    public DismissClickListener(ExtendFreeTrialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
