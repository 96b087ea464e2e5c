/*
 * Stateless dialog button handler that only dismisses its dialog. The one shared instance serves
 * as the No or Cancel button of the delete and save-changes prompts.
 */
package app.routine.ui;

import android.content.DialogInterface;

public final class DismissDialogClick implements DialogInterface.OnClickListener {
    public static final DismissDialogClick instance = new DismissDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
