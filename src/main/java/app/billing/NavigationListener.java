/*
 * Maps each bottom-navigation tab to a new screen fragment and asks MainActivity to show it,
 * skipping the swap when the container already holds a fragment of that class.
 */
package app.billing;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.home.ProductListFragment;
import app.routine.ui.RoutinesFragment;
import app.settings.listeners.AccountFragment;
import app.ui.shelf.ShelfListFragment;

/**
 * Keeps the activity for both navigation callbacks: a tab opens its screen, unless that screen is
 * already shown. A reselect (also a sub-screen marking its tab) opens nothing.
 */
public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.navigation_products) {
            fragment = new ProductListFragment();
        } else if (id == R.id.navigation_shelf) {
            fragment = new ShelfListFragment();
        } else if (id == R.id.navigation_routines) {
            fragment = new RoutinesFragment();
        } else if (id == R.id.navigation_account) {
            fragment = new AccountFragment();
        } else {
            // An unknown id returns false, which tells BottomNavigationView not to show that item
            // as selected.
            return false;
        }
        Fragment active = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The check compares classes, so selecting Shelf while a ShelfListFragment is shown keeps
        // that instance and its state, and the newly built fragment is discarded.
        if (active == null || active.getClass() != fragment.getClass()) {
            activity.replaceFragment(fragment);
        }
        return true;
    }

    /**
     * When this is registered, BottomNavigationView calls it instead of onNavigationItemSelected
     * for the current tab, so a reselect builds no fragment.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }
}
