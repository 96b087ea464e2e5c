/*
 * Logs the user out on click. It blanks the login, token and premium fields of the shared
 * UserSession, empties its shelf, wishlist, routine, repetition and streak lists, stores that
 * blank session as a user row off the main thread, and replaces the current screen with the login
 * fragment.
 */
package app.settings.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.di.UserSession;
import app.ui.login.LoginFragment;

public final class ClearDataClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public ClearDataClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        UserSession userSession = UserSession.getInstance();
        userSession.loggedIn = false;
        userSession.name = "";
        userSession.token = "";
        userSession.refreshToken = "";
        userSession.refreshTokenExpiration = "";
        userSession.subscriptionData = null;
        userSession.hasPremium = false;

        userSession.shelfProducts.clear();
        userSession.wishlistProducts.clear();
        userSession.routines.clear();
        userSession.repetitions.clear();
        userSession.streaks.clear();

        // The runnable builds its row from the session when it runs, so the resets above must come
        // first.
        AsyncTask.execute(UserInsertRunnable.INSTANCE);

        settingsFragment.activity.replaceFragment(new LoginFragment());
    }
}
