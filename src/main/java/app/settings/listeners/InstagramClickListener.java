/*
 * Opens the app's profile on a photo-sharing service, in that service's own app when it is
 * installed and in whatever handles http links otherwise.
 */
package app.settings.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

public final class InstagramClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public InstagramClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("http://instagram.com/_u/_productshelfapp");
        Intent instaIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package makes the intent match only that app, so the query below tells
        // whether the app is installed.
        instaIntent.setPackage("com.instagram.android");

        PackageManager packageManager = settingsFragment.activity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(instaIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty result means no activity of that package can take the link, so the web profile
        // URL is started instead.
        boolean isIntentSafe = list.size() > 0;
        if (isIntentSafe) {
            settingsFragment.startActivity(instaIntent);
        } else {
            Uri webUri = Uri.parse("http://instagram.com/_productshelfapp");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            settingsFragment.startActivity(webIntent);
        }
    }
}
