/*
 * Chooses where the splash screen goes: the intro on first run and the main activity afterwards,
 * finishing the splash either way.
 */
package app.tasks;

import android.content.Intent;

import com.valdador.bomi.activities.IntroActivity;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.activities.SplashActivity;
import com.valdador.bomi.application.MainApp;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // first-run defaults to true and is set to false before the intro starts, so every later
        // run takes the main branch.
        if (MainApp.getInstance().preferences.getValue("first-run", true)) {
            MainApp.getInstance().preferences.putValue("first-run", false);
            activity.startActivity(new Intent(activity, IntroActivity.class));
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
