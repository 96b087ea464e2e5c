/*
 * Holds its fragment for as long as the listener lives. Each click makes one goBack call.
 */
package app.routine.ui;

import android.view.View;

/**
 * Click handler that only returns the details fragment to the previous screen.
 */
public final class GoBackClick implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public GoBackClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.goBack();
    }
}
