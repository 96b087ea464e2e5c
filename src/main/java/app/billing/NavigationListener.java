package app.billing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdador.bomi.activities.MainActivity;

/**
 * Keeps the activity for both navigation callbacks. No methods are declared here.
 */
public class NavigationListener implements BottomNavigationView.b, BottomNavigationView.a {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

}
