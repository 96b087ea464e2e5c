/*
 * Opens the app's profile on a microblogging service, first through that service's app URI scheme
 * and otherwise through its web page.
 */
package app.settings.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class TwitterClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public TwitterClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // startActivity throws when no app handles the twitter scheme, and the catch then opens
        // the https profile page instead.
        try {
            Uri uri = Uri.parse("twitter://user?screen_name=ProductShelfApp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            settingsFragment.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://twitter.com/#!/ProductShelfApp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            settingsFragment.startActivity(intent);
        }
    }
}
