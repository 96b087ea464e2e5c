/*
 * Replaces the current screen with a WebFragment that loads a fixed feedback form address, passing
 * "Back" as its first argument. The swap goes through the host's activity.
 */
package app.home;

import android.view.View;

import app.navigation.WebFragment;

public final class FeedbackClickListener implements View.OnClickListener {
    public final ProductListFragment host;
    public FeedbackClickListener(final ProductListFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        host.activity.replaceFragment(WebFragment.newInstance("Back", "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"));
    }
}
