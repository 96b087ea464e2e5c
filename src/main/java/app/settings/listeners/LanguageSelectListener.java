/*
 * Applies the language picked in the language dialog. The chosen code is logged to Firebase
 * Analytics, applied to the activity and saved under selected_language, and then the app restarts.
 */
package app.settings.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.reminder.AppHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.application.MainApp;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final AccountFragment settingsFragment;
    public final String[] languageCodes;

    public LanguageSelectListener(AccountFragment settingsFragment, String[] languageCodes) {
        this.settingsFragment = settingsFragment;
        this.languageCodes = languageCodes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle languageBundle = new Bundle();
        // which is the clicked item's position, so it indexes languageCodes correctly only while
        // the name list in LanguageClickListener has the same length and order.
        languageBundle.putString("language", languageCodes[which]);
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("ChangeLanguage", languageBundle);
        AppHelper.setLanguage(settingsFragment.activity, languageCodes[which]);
        MainApp.getInstance().preferences.putValue("selected_language", languageCodes[which]);
        AppHelper.restartApp(settingsFragment.activity);
    }
}
