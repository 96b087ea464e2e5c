/*
 * A click opens the privacy policy page in a WebFragment titled Privacy, which the settings
 * fragment's activity puts in place of the current screen.
 */
package app.settings.listeners;

import android.view.View;

import app.navigation.WebFragment;

public final class PrivacyClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public PrivacyClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment webFragment = WebFragment.newInstance("Privacy", "https://productshelf.example/privacy.html");
        settingsFragment.activity.replaceFragment(webFragment);
    }
}
