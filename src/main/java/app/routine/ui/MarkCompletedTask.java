package app.routine.ui;

import app.billing.UiUtils;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.ArrayList;
import app.reminder.AppHelper;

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
        ArrayList<RoutineEntity> routines = fragment.routines;
        // Nothing happens if the routine list is null. A position of -1 (another day) marks no row.
        if (routines != null) {
            if (position >= 0) {
                routines.get(position).setCompletedForDate(true);
                fragment.routineAdapter.notifyItemChanged(position);
            }
            UiUtils.showAlert(fragment.activity, AppHelper.pickCompletionMessage());
            // The count of the last completion replaces the one observed before it.
            if (fragment.completedCount != null) fragment.completedCount.removeObservers(fragment);
            fragment.completedCount = MainApp.getInstance().getRepository().database.getCompletedRoutineDao().observeCount();
            fragment.completedCount.observe(fragment, new MilestoneObserver(fragment));
        }
    }
}
