package app.routine.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener. Its button only dismisses the dialog.
 */
public final class CancelDialogClick implements DialogInterface.OnClickListener {
    public static final CancelDialogClick instance = new CancelDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
