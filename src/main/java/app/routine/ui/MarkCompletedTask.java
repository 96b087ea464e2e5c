package app.routine.ui;

import app.billing.UiUtils;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.ArrayList;

/**
 * Main-thread step after a completion is stored. It marks the row done, shows an alert and watches
 * the completed count for milestones.
 */
public final class MarkCompletedTask implements Runnable {
    public final RoutinesFragment fragment;
    public final int position;

    public MarkCompletedTask(RoutinesFragment routinesFragment, int position) {
        this.fragment = routinesFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        RoutinesFragment routinesFragment = this.fragment;
        int position = this.position;
        ArrayList<RoutineEntity> routines = routinesFragment.routines;
        // Nothing happens if the routine list is null. A position of -1 (another day) marks no row.
        if (routines != null) {
            if (position >= 0) {
                routines.get(position).setCompletedForDate(true);
                routinesFragment.routineAdapter.notifyItemChanged(position);
            }
            UiUtils.showAlert(routinesFragment.activity, app.reminder.AppHelper.pickCompletionMessage());
            // The count of the last completion replaces the one observed before it.
            if (routinesFragment.completedCount != null) routinesFragment.completedCount.removeObservers(routinesFragment);
            routinesFragment.completedCount = MainApp.getInstance().getRepository().database.getCompletedRoutineDao().observeCount();
            routinesFragment.completedCount.observe(routinesFragment, new MilestoneObserver(routinesFragment));
        }
    }
}
