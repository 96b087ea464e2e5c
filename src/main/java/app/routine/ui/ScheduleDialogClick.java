/*
 * Shows a cancelable list dialog of the schedule presets from the routine_schedule array. The
 * chosen index and the same array go to ScheduleItemClick.
 */
package app.routine.ui;

import android.app.AlertDialog;
import android.view.View;

import com.valdador.bomi.R;

public final class ScheduleDialogClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public ScheduleDialogClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        String[] stringArray = fragment.activity.getResources().getStringArray(R.array.routine_schedule);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setTitle(fragment.getString(R.string.select_routine_schedule));
        builder.setCancelable(true);
        // The same array is passed on, so the picked index always matches the label that
        // ScheduleItemClick displays.
        builder.setItems(stringArray, new ScheduleItemClick(fragment, stringArray));
        builder.show();
    }
}
