/*
 * Logs an analytics event, then opens a dialog listing the supported languages. Picking an entry
 * hands its index to LanguageSelectListener, which maps the index to a language code.
 */
package app.settings.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.reminder.AppHelper;
import com.valdador.bomi.R;

public final class LanguageClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public LanguageClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        AppHelper.logEvent("Change Language");
        // The two arrays are parallel: the name at index i is shown for the code at index i, so
        // index 2 shows Português (Brasil) and selects pt. Both arrays must change together.
        CharSequence[] languages = new CharSequence[]{"English", "Español", "Português (Brasil)",
                "Deutsch", "Français", "Italiano", "Polski", "Chinese", "Korean"};
        final String[] languageCodes = new String[]{"en", "es", "pt", "de", "fr", "it", "pl", "zh", "ko"};

        AlertDialog.Builder alert = new AlertDialog.Builder(settingsFragment.activity);
        alert.setTitle(settingsFragment.getString(R.string.language));
        alert.setItems(languages, new LanguageSelectListener(settingsFragment, languageCodes));
        alert.setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE);
        alert.create().show();
    }
}
