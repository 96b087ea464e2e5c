/*
 * Sends the user to a subscription screen. Premium users, as recorded in the shared UserSession at
 * click time, see their current subscription; everyone else sees the payment screen.
 */
package app.settings.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.UserSession;
import app.billing.ui.CurrentSubscriptionFragment;
import app.billing.ui.PaymentFragment;

public final class ProAccountClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public ProAccountClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = UserSession.getInstance().hasPremium ? new CurrentSubscriptionFragment() : new PaymentFragment();
        settingsFragment.activity.replaceFragment(fragment);
    }
}
