/*
 * Reverts the on-screen completion of a routine. If the fragment has a list, the row at the
 * position loses its completed flag and is rebound. Then an undo notice is shown as a short
 * Alerter banner that can be swiped away.
 */
package app.routine.ui;

import com.tapadoo.alerter.Alerter;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.ArrayList;

public final class UndoCompletionTask implements Runnable {
    public final RoutinesFragment fragment;
    public final int position;

    public UndoCompletionTask(RoutinesFragment routinesFragment, int position) {
        this.fragment = routinesFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ArrayList<RoutineEntity> routines = fragment.routines;
        // Skipped when the routine list is null. A position of -1 (another day) unmarks no row.
        if (routines != null) {
            if (position >= 0) {
                routines.get(position).setCompletedForDate(false);
                // This sets the static past-date flag shared by every RoutineListAdapter, and
                // OpenRoutineClick later passes that flag as show_completed.
                RoutineListAdapter.isPastDate = true;
                fragment.routineAdapter.notifyItemChanged(position);
            }
            // The banner shows even when the position is -1, as long as the list exists.
            MainActivity activity = fragment.activity;
            String text = fragment.getString(R.string.undo_completed_routine);
            Alerter alerter = Alerter.create(activity);
            alerter.setText(text);
            alerter.setBackgroundColorRes(R.color.turquoise);
            alerter.setDuration(1500L);
            alerter.enableSwipeToDismiss();
            alerter.show();
        }
    }
}
