/*
 * Passes a back-button tap to the hosting activity's onBackPressed through the fragment's activity
 * field, which must already be set.
 */
package app.navigation;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final WebFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }

    public BackClickListener(WebFragment fragment) {
        this.fragment = fragment;
    }
}
