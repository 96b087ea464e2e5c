/*
 * Opens this app's store listing so the user can rate it. It first uses the market scheme, which a
 * store app handles, and uses the https listing page when no activity can take that link.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateAppClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public RateAppClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + settingsFragment.activity.getPackageName()));
            settingsFragment.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + settingsFragment.activity.getPackageName()));
            settingsFragment.activity.startActivity(intent);
        }
    }
}
