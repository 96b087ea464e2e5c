/*
 * Stateless dialog button handler that only dismisses its dialog. The single INSTANCE is shared by
 * callers such as the delete confirmation's "no" button.
 */
package app.ui.shelf;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
