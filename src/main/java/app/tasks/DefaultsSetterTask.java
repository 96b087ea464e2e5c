package app.tasks;

import app.di.UserSession;
import app.reminder.AppHelper;

public final class DefaultsSetterTask implements Runnable {
    
    public static final DefaultsSetterTask instance = new DefaultsSetterTask();
    
    @Override
    public void run() {
        // Every run overwrites the session streaks; existing values are not merged.
        UserSession.getInstance().streaks = AppHelper.buildRoutineIntervals(5);
    }
}
