/*
 * Reloads every stored routine into the user session's routine list and schedules an alarm for
 * each one through AppHelper.scheduleRoutine.
 */
package app.reminder2;

import android.content.Context;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import app.di.UserSession;
import app.reminder.AppHelper;

import java.util.ArrayList;

public final class RoutineAlarmScheduler implements Runnable {
    public final Context context;

    public RoutineAlarmScheduler(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // The session list is replaced rather than merged, so routines no longer in the database
        // drop out of it.
        UserSession.getInstance().routines = new ArrayList<>(MainApp.getInstance().getRepository().database.getRoutineDao().getAll());
        for (RoutineEntity routineEntity : UserSession.getInstance().routines) {
            AppHelper.scheduleRoutine(context, routineEntity);
        }
    }
}
