/*
 * A click replaces the current screen, through the settings fragment's activity, with a new
 * PersonalDetailsFragment instance each time.
 */
package app.settings.listeners;

import android.view.View;

public final class ProfileClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public ProfileClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsFragment.activity.replaceFragment(new PersonalDetailsFragment());
    }
}
