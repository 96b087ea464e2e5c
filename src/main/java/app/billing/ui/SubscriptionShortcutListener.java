/*
 * Handles taps on the subscription screen's top bar by showing a new AccountFragment, using the
 * activity cached in CurrentSubscriptionFragment.onCreateView, which is null until then.
 */
package app.billing.ui;

import android.view.View;

import app.settings.listeners.AccountFragment;

public final class SubscriptionShortcutListener implements View.OnClickListener {

    public final CurrentSubscriptionFragment fragment;

    public SubscriptionShortcutListener(CurrentSubscriptionFragment currentSubscriptionFragment) {
        this.fragment = currentSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new AccountFragment());
    }
}
