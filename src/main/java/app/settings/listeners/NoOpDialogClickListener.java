package app.settings.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless instance; despite the name, a click dismisses the dialog.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
