package app.settings.listeners;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.reminder.AppHelper;
import com.valdador.bomi.application.MainApp;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final AccountFragment settingsFragment;

    public ThemeChoiceListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Index follows the Light, Dark, System item order in ThemeDialogClickListener. System removes
     * the stored dark-mode flag, which MainApp applies at start. The app restarts so every screen
     * picks up the mode.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, int which) {
        if (which == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            MainApp.getInstance().preferences.putValue("APP_THEME_DARK_MODE", false);
        } else if (which == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            MainApp.getInstance().preferences.putValue("APP_THEME_DARK_MODE", true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance()).edit().remove("APP_THEME_DARK_MODE").apply();
        }

        AppHelper.restartApp(settingsFragment.activity);
    }
}
