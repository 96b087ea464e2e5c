package com.valdador.bomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.AppDatabase;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.databinding.ReminderItemBaseBinding;
import app.di.UserSession;
import app.routine.ui.RoutineListAdapter;
import app.routine.ui.RoutinesFragment;

@RunWith(RobolectricTestRunner.class)
public class RoutineJobsTest {
    private MainActivity main;

    private static AppDatabase db() {
        return MainApp.getInstance().getRepository().database;
    }

    /** A logged-in user's app, started from the launcher, on the Routines tab. */
    private RoutinesFragment routinesTab(String email) throws Exception {
        AppDriver.loggedIn(email);
        main = (MainActivity) AppDriver.launch();
        main.findViewById(R.id.navigation_routines).performClick();
        AppDriver.idle();
        return (RoutinesFragment) StartAndNavigationTest.shown(main);
    }

    private static RoutineEntity storedRoutine(String name, int hour, int... days) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 30);
        RoutineEntity routine = new RoutineEntity(name, true, days, time.getTimeInMillis());
        routine.setCreatedOn(System.currentTimeMillis() - 8 * 86400000L);
        routine.setId((int) db().getRatingDao().insert(routine));
        return routine;
    }

    /** Taps a day of the calendar's shown week. */
    private static void pickDay(RoutinesFragment list, Calendar day) {
        String number = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        ViewGroup grid = (ViewGroup) list.binding.calendar.getChildAt(2);
        ViewGroup week = (ViewGroup) grid.getChildAt(0);
        for (int i = 0; i < week.getChildCount(); i++) {
            if (number.contentEquals(((TextView) week.getChildAt(i)).getText())) {
                week.getChildAt(i).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("day not shown " + number);
    }

    /** Another day of the current calendar week, offset steps from today within it. */
    private static Calendar otherDayOfWeek(int step) {
        Calendar day = Calendar.getInstance();
        int index = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DATE, (index + step) % 7 - index);
        return day;
    }

    private static List<String> rows(RoutinesFragment list) {
        list.binding.routinesRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.binding.routinesRecycler.layout(0, 0, 480, 2000);
        return AppDriver.texts(list.binding.routinesRecycler);
    }

    @Test
    public void job31_theListShowsTheDaysRoutinesAndDayPicksReloadItAndItsDoneMarks() throws Exception {
        RoutinesFragment list = routinesTab("list@example.com");
        assertEquals(View.VISIBLE, list.binding.noItemsLayout.getVisibility());

        Calendar today = Calendar.getInstance();
        Calendar other = otherDayOfWeek(1);
        Calendar empty = otherDayOfWeek(2);
        storedRoutine("Glow", 8, today.get(Calendar.DAY_OF_WEEK));
        RoutineEntity night = storedRoutine("Calm", 21, other.get(Calendar.DAY_OF_WEEK));
        CompletedRoutineEntity done = new CompletedRoutineEntity();
        done.routineId = night.getId();
        done.value = 2;
        done.triggerDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(other.getTime());
        db().getProductDao().insert(done);
        AppDriver.waitFor(() -> UserSession.getInstance().routines.size() == 2);

        pickDay(list, today);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Glow") && shown.contains("08:30 AM") && shown.contains("Custom"));
        assertFalse(shown.contains("Calm"));

        pickDay(list, other);
        shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Calm") && shown.contains("09:30 PM") && !shown.contains("Glow"));
        assertEquals(View.VISIBLE, row(list, 0).titleText.getVisibility());
        assertEquals(View.GONE, row(list, 0).checkBox.getVisibility());

        pickDay(list, empty);
        assertEquals(View.VISIBLE, list.binding.noRoutinesLayout.getVisibility());
        assertEquals(View.GONE, list.binding.routinesRecycler.getVisibility());
    }

    private static ReminderItemBaseBinding row(RoutinesFragment list, int position) {
        return ((RoutineListAdapter.RoutineViewHolder) list.binding.routinesRecycler
                .findViewHolderForAdapterPosition(position)).binding;
    }
}
