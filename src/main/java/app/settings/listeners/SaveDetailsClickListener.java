/*
 * Click listener that asks a PersonalDetailsFragment to save its details. It keeps no state beyond
 * the fragment reference.
 */
package app.settings.listeners;

import android.view.View;

public final class SaveDetailsClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailsFragment parentFragment;

    public SaveDetailsClickListener(PersonalDetailsFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Set on both the back icon and the title: leaving the screen saves the details.
     */
    @Override
    public final void onClick(View view) {
        parentFragment.saveDetails();
    }
}
