/*
 * Robolectric checks of where a launch lands and how the bottom bar switches screens, judged by
 * the fragment in R.id.container. A fresh start must go to IntroActivity, then through Skip to
 * MainActivity showing SignUpFragment with no bottom bar, and a relaunch must go straight to
 * MainActivity. With a logged-in session, each tab must show its own fragment, and tapping the tab
 * that is already open must leave the back stack depth unchanged.
 */
package com.valdador.bomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.valdador.bomi.activities.IntroActivity;
import com.valdador.bomi.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.ProductListFragment;
import app.register.SignUpFragment;
import app.routine.ui.RoutinesFragment;
import app.settings.listeners.AccountFragment;
import app.ui.shelf.ShelfListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {
    /**
     * Gives null when the container is empty, which fails every instanceof check below instead of
     * throwing.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicks only the first touchable Button whose text matches exactly, case included; a missing
     * button fails the test with its text instead of passing silently.
     */
    static void tap(Activity activity, String text) {
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void firstLaunchShowsTheIntroThenSignUpAndLaterLaunchesGoStraightToTheApp() {
        AppDriver.server();
        Activity intro = AppDriver.launch();
        assertTrue(intro instanceof IntroActivity);

        tap(intro, "Skip");
        MainActivity main = (MainActivity) AppDriver.follow(intro);
        assertTrue(shown(main) instanceof SignUpFragment);
        assertEquals(View.GONE, main.binding.bottomNav.getVisibility());

        assertTrue(AppDriver.launch() instanceof MainActivity);
    }

    @Test
    public void theBottomBarOpensEachTabOnceForARestoredSession() throws Exception {
        AppDriver.loggedIn("nav@example.com");
        MainActivity main = (MainActivity) AppDriver.launch();
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        assertTrue(shown(main) instanceof ProductListFragment);

        // tabs and screens are parallel arrays: index i pairs a menu id with the fragment class
        // that tab must show.
        int[] tabs = {R.id.navigation_shelf, R.id.navigation_routines, R.id.navigation_account, R.id.navigation_products};
        Class<?>[] screens = {ShelfListFragment.class, RoutinesFragment.class, AccountFragment.class, ProductListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppDriver.idle();
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown(main)));
        }
        // Products is already open after the loop, so tapping it again must not add a back stack
        // entry.
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        main.findViewById(R.id.navigation_products).performClick();
        AppDriver.idle();
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
