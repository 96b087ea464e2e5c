/*
 * Click listener on the account screen that shows the wishlist screen through the activity held by
 * the AccountFragment.
 */
package app.settings.listeners;

import android.view.View;

import app.ui.wishlist.WishlistFragment;

/**
 * Opens the wishlist screen; each click creates a new fragment.
 */
public final class WishlistClickListener implements android.view.View.OnClickListener {
    /**
     * Only the activity is used, and it is read at each click.
     */
    public final AccountFragment settingsFragment;

    public WishlistClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsFragment.activity.replaceFragment(new WishlistFragment());
    }
}
