/*
 * Opens the account screen on a tap by asking the wishlist fragment's activity to replace the
 * current fragment with a new AccountFragment.
 */
package app.ui.wishlist;

import android.view.View;

import app.settings.listeners.AccountFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final WishlistFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new AccountFragment());
    }

    public NavigationClickListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }
}
