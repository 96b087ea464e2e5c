/*
 * Opens a dialog for choosing a Light, Dark or System theme. ThemeChoiceListener receives the
 * picked index, and the cancel button only closes the dialog.
 */
package app.settings.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.valdador.bomi.R;

public final class ThemeDialogClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public ThemeDialogClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The position of each item is the index ThemeChoiceListener matches on, so reordering
        // these items changes which mode each entry applies.
        CharSequence[] themes = new CharSequence[]{"Light", "Dark", "System"};
        AlertDialog.Builder alert = new AlertDialog.Builder(settingsFragment.activity);
        alert.setTitle(settingsFragment.getString(R.string.choose_theme));
        alert.setItems(themes, new ThemeChoiceListener(settingsFragment));
        alert.setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE);
        alert.create().show();
    }
}
