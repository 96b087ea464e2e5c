/*
 * Moves from the subscription screen to a new PaymentFragment; CurrentSubscriptionFragment
 * attaches it to the buy link only for free-trial users.
 */
package app.billing.ui;

import android.view.View;

public final class PaymentScreenListener implements View.OnClickListener {

    public final CurrentSubscriptionFragment fragment;

    public PaymentScreenListener(CurrentSubscriptionFragment currentSubscriptionFragment) {
        this.fragment = currentSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new PaymentFragment());
    }
}
