/*
 * Forwards each click to fragment.saveRoutine. The form fragment is held for the listener's
 * lifetime.
 */
package app.routine.ui;

import android.view.View;

/**
 * Click handler that saves the routine being edited in the form.
 */
public final class SaveRoutineClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public SaveRoutineClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.saveRoutine();
    }
}
