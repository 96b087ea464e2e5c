package app.settings.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public final class FacebookClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public FacebookClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Presence is probed with getApplicationInfo, which throws NameNotFoundException when the
        // package is missing; the catch then clears this flag.
        boolean isInstalled = true;

        try {
            PackageManager packageManager = settingsFragment.activity.getPackageManager();
            packageManager.getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        String facebookUrl = "https://www.facebook.com/productshelfapp";
        if(isInstalled) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            PackageManager packageManager = settingsFragment.activity.getPackageManager();
            try {
                // The version code picks the link form: at or above the threshold it is the
                // facewebmodal link, below it the page link.
                facebookUrl = packageManager.getPackageInfo("com.facebook.orca", 0).versionCode >= 3002850
                        ? "fb://facewebmodal/f?href=https://www.facebook.com/productshelfapp" : "fb://page/productshelfapp";
            } catch (PackageManager.NameNotFoundException e) {
                // the plain page URL is used when the version can't be read
            }
            facebookIntent.setData(Uri.parse(facebookUrl));
            settingsFragment.startActivity(facebookIntent);
        } else {
            Uri uri = Uri.parse("googlechrome://navigate?url=https://www.facebook.com/productshelfapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // resolveActivity returns null when nothing handles the browser-specific scheme, so
            // the intent is pointed at the plain https page instead.
            if (null == intent.resolveActivity(settingsFragment.activity.getPackageManager())) {
                intent.setData(Uri.parse("https://www.facebook.com/productshelfapp"));
            }
            settingsFragment.activity.startActivity(intent);
        }
    }
}
