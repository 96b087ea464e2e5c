/*
 * Runnable that rebuilds the routine streaks in the user session from
 * AppHelper.buildRoutineIntervals. One shared, stateless instance serves every run.
 */
package app.tasks;

import app.di.UserSession;
import app.reminder.AppHelper;

public final class StreaksRebuildTask implements Runnable {
    
    public static final StreaksRebuildTask instance = new StreaksRebuildTask();
    
    @Override
    public void run() {
        // Every run overwrites the session streaks; existing values are not merged.
        UserSession.getInstance().streaks = AppHelper.buildRoutineIntervals(5);
    }
}
