package app.routine.ui;

import android.app.AlertDialog;
import android.view.View;

import com.valdador.bomi.R;

/**
 * Asks whether to save before leaving. Back presses cannot cancel it.
 */
public final class SaveChangesDialogClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public SaveChangesDialogClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        RoutineFormFragment routineFormFragment = this.fragment;
        // Cancel only dismisses, No leaves without saving, and Yes saves, then dismisses.
        new AlertDialog.Builder(routineFormFragment.activity).setMessage(routineFormFragment.getString(R.string.save_changes)).setCancelable(false)
                .setPositiveButton(routineFormFragment.getString(R.string.cancel), CancelDialogClick.instance)
                .setNegativeButton(routineFormFragment.getString(R.string.no), new CancelEditDialogClick(routineFormFragment))
                .setNeutralButton(routineFormFragment.getString(R.string.yes), new SaveDialogClick(routineFormFragment)).create().show();
    }
}
