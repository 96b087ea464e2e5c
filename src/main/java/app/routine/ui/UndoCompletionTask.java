package app.routine.ui;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.ArrayList;

/**
 * Main-thread step after a completion is deleted. It unmarks the row and shows a short undo
 * notice.
 */
public final class UndoCompletionTask implements Runnable {
    public final RoutinesFragment fragment;
    public final int position;

    public UndoCompletionTask(RoutinesFragment routinesFragment, int position) {
        this.fragment = routinesFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        RoutinesFragment routinesFragment = this.fragment;
        int position = this.position;
        ArrayList<RoutineEntity> routines = routinesFragment.routines;
        // Skipped when the routine list is null. The position must still be in range, or get
        // throws.
        if (routines != null) {
            routines.get(position).setCompletedForDate(false);
            // isPastDate is static and shared across adapters.
            RoutineListAdapter.isPastDate = true;
            routinesFragment.adapter.notifyItemChanged(position);
            MainActivity activity = routinesFragment.activity;
            String text = routinesFragment.getString(R.string.undo_completed_routine);
            f.p.a.f_2 alerter = f.p.a.f_2.a(activity);
            f.p.a.b alert = alerter.a_4;
            if (alert != null) {
                alert.setText(text);
            }
            alerter.c(R.color.turquoise);
            f.p.a.b alert2 = alerter.a_4;
            if (alert2 != null) {
                // The notice stays for 1500 ms, which is 1.5 seconds.
                alert2.setDuration$alerter_release(1500L);
            }
            alerter.b();
            alerter.d();
        }
    }
}
