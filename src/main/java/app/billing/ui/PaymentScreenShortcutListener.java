/*
 * Sends a tap on the payment screen's top bar to the account screen, replacing the current
 * fragment with a new AccountFragment through the activity the fragment caches.
 */
package app.billing.ui;

import android.view.View;

import app.settings.listeners.AccountFragment;

public final class PaymentScreenShortcutListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public PaymentScreenShortcutListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new AccountFragment());
    }
}
