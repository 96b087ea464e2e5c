/*
 * A single shared, stateless dialog button listener that only closes the dialog it was clicked in.
 * LanguageClickListener and ThemeDialogClickListener use it for their cancel buttons.
 */
package app.settings.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
