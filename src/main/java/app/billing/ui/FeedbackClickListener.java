/*
 * When the subscription screen's footer is tapped, replaces the current screen with a web page
 * showing the feedback form.
 */
package app.billing.ui;

import android.view.View;

import app.navigation.WebFragment;

public final class FeedbackClickListener implements View.OnClickListener {

    public final CurrentSubscriptionFragment fragment;

    public FeedbackClickListener(CurrentSubscriptionFragment currentSubscriptionFragment) {
        this.fragment = currentSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Relies on the activity field set in CurrentSubscriptionFragment.onCreateView.
        this.fragment.activity.replaceFragment(WebFragment.newInstance("Feedback", "https://feedback.example/form"));
    }
}
