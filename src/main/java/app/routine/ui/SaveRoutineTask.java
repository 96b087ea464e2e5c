/*
 * Saves the routine from RoutineFormFragment to the database and records its new id. It then
 * updates the session's routine list, replacing the entry when editing and adding one otherwise.
 * It logs an analytics event, schedules the routine's reminder, and returns to the main thread to
 * exit the form. It reads the fragment's routine, editing flag and activity, all of which
 * saveRoutine sets before starting it.
 */
package app.routine.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import app.di.DataRepository;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;

public final
class SaveRoutineTask
        implements Runnable {
    public final RoutineFormFragment fragment;

    public SaveRoutineTask(final RoutineFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        // postValue hands the change to observers on the main thread later, not right away.
        DataRepository.dataChanged.postValue(Boolean.TRUE);
        // The row id returned by insert is narrowed to int and becomes the routine's id.
        long id = repository.database.getRoutineDao().insert(fragment.routine);
        fragment.routine.setId((int) id);
        if (fragment.editing) {
            // replace the stored routine with the same id
            ListIterator<RoutineEntity> iterator = UserSession.getInstance().routines.listIterator();
            while (iterator.hasNext()) {
                // Only the first entry with that id is replaced.
                if (iterator.next().getId() == fragment.routine.getId()) {
                    iterator.set(fragment.routine);
                    break;
                }
            }
        } else {
            UserSession.getInstance().routines.add(fragment.routine);
        }
        // log analytics event
        RoutineEntity routine = fragment.routine;
        Bundle bundle = new Bundle();
        bundle.putString("routine_name", routine.getName());
        bundle.putString("routine_schedule", Arrays.toString(routine.getRoutineSchedule()));
        bundle.putString("routine_time", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(routine.getTime())));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext());
        mFirebaseAnalytics.logEvent("CreateRoutine", bundle);
        // set reminder
        AppHelper.scheduleRoutine(fragment.activity, fragment.routine);
        // UI work cannot run on this background thread, so exiting is posted to the main thread.
        MainApp.getInstance().appExecutors.mainThread.execute(new ExitFormTask(fragment));
    }
}
