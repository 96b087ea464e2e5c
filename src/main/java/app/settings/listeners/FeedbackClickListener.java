/*
 * Shows the feedback form inside the app. A click wraps the form URL in a WebFragment titled
 * Feedback and swaps it in through the settings fragment's activity, instead of leaving for a
 * browser.
 */
package app.settings.listeners;

import android.view.View;

import app.navigation.WebFragment;

public final class FeedbackClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public FeedbackClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        String url = "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=sf_link";
        WebFragment webFragment = WebFragment.newInstance("Feedback", url);
        settingsFragment.activity.replaceFragment(webFragment);
    }
}
