package app.settings.listeners;

import android.view.View;

public final class ReloadClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailsFragment parentFragment;

    public ReloadClickListener(PersonalDetailsFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Saving the details again is the reload; it does the same as RetryClickListener.
     */
    @Override
    public final void onClick(View view) {
        parentFragment.saveDetails();
    }
}
