/*
 * A click opens the terms page in a WebFragment titled Terms, which the settings fragment's
 * activity puts in place of the current screen.
 */
package app.settings.listeners;

import android.view.View;

import app.navigation.WebFragment;

public final class TermsClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public TermsClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment webFragment = WebFragment.newInstance("Terms", "https://productshelf.example/terms.html");
        settingsFragment.activity.replaceFragment(webFragment);
    }
}
