/*
 * Click handler that inverts the reminder checkbox of a RoutineFormFragment, whatever view it is
 * set on.
 */
package app.routine.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * Flips the form's checkbox. The state change also fires any checked-change listener set on it.
 */
public final class ToggleReminderClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public ToggleReminderClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.fragment.binding.remindCheckBox;
        // The box is read at click time, so each click inverts the current state: unchecked
        // becomes checked, and the next click unchecks it.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
