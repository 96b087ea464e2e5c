package app.settings.listeners;

import android.view.View;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailsFragment parentFragment;

    public RetryClickListener(PersonalDetailsFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Saving the details again is the retry; it does the same as ReloadClickListener.
     */
    @Override
    public final void onClick(View view) {
        parentFragment.saveDetails();
    }
}
