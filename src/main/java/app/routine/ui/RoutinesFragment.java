/*
 * Shows the routines scheduled on a chosen day and records or undoes their completion. Routines
 * come from the user session, filtered by creation date and weekday; completions come from
 * repository LiveData observed through the view lifecycle. EventBus events, received between
 * onStart and onStop, carry completions, undos and deletions from other screens, and sticky ones
 * are removed once handled. Completion writes and deletions run on AsyncTask's executor through
 * task objects given the record and, for completions, this fragment and the row.
 */
package app.routine.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.utils.DateUtils;

import app.databinding.RoutinesLayoutBinding;
import app.di.UserSession;
import app.events.CompletedRoutineEvent;
import app.events.DeleteRoutineEvent;
import app.events.UndoCompletedRoutineEvent;
import app.events.RoutineUpdatedEvent;
import app.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoutinesFragment extends Fragment {

    public static final int REQUEST_CODE = 0;
    public MainActivity activity;
    public RoutinesLayoutBinding binding;
    public RoutineListAdapter routineAdapter;
    /**
     * Shared by reference with the adapter; loadRoutinesForDate swaps in a new list and hands it
     * to the adapter so both keep pointing at the same one, which onDeleteRoutine relies on.
     */
    public ArrayList<RoutineEntity> routines = new ArrayList<>();
    /**
     * Kept so its observer can be removed before another day's query replaces it.
     */
    public LiveData<List<CompletedRoutineEntity>> completedForDate;
    public LiveData<Integer> completedCount;

    /**
     * Uses the view lifecycle owner, so this may only be called while the view exists. The
     * observer is dropped when the view is destroyed, or when another day is loaded.
     */
    public final void loadCompletedForDate(Calendar calendar) {
        Logger.info("Getting completed from " + calendar.getTime().toString());
        // Without this, the previous day's LiveData would keep feeding a CompletionObserver
        // alongside the new one.
        if (completedForDate != null) completedForDate.removeObservers(getViewLifecycleOwner());
        completedForDate = MainApp.getInstance().getRepository()
                .getCompletedRoutinesForDate(calendar.getTime());
        completedForDate.observe(getViewLifecycleOwner(), new CompletionObserver(this));
    }

    public final void loadRoutinesForDate(Calendar calendar) {
        Logger.info("Getting routines from " + calendar.getTime().toString());
        ArrayList<RoutineEntity> routinesForDate = new ArrayList<>();
        for (RoutineEntity routine : UserSession.getInstance().routines) {
            Date createdOnDate = new Date(routine.getCreatedOn());
            // Routines created after the selected day are skipped, but one created later on that
            // same day is kept because of the isSameDay check.
            if(!DateUtils.isSameDay(createdOnDate,calendar.getTime()) && createdOnDate.after(calendar.getTime())) {
                Logger.error("Routine was created after selected date. We'll not display it. Creation date: "+createdOnDate.toString() +"  --  Selection date : " + calendar.getTime().toString());
                continue;
            }
            // The schedule holds Calendar.DAY_OF_WEEK values, where Sunday is 1, so a schedule of
            // {2, 4} shows the routine on Mondays and Wednesdays.
            int[] schedule = routine.getRoutineSchedule();
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            boolean shouldBeShown = false;
            for (int day : schedule) {
                if (day == dayOfWeek) {
                    shouldBeShown = true;
                    break;
                }
            }
            if (shouldBeShown)
                routinesForDate.add(routine);
        }
        Date selectedDate = calendar.getTime();
        // Routines of future dates cannot be checked off
        if (selectedDate.after(Calendar.getInstance().getTime()))
            RoutineListAdapter.isPastDate = false;
        else
            RoutineListAdapter.isPastDate = true;
        routines = new ArrayList<>(routinesForDate);
        routineAdapter.routines = routines;
        // rowOf compares incoming event dates with this static date.
        RoutineListAdapter.selectedDate = selectedDate;
        routineAdapter.notifyDataSetChanged();
        // An empty day shows the no-routines layout and leaves noItemsLayout as it was, unlike
        // setListVisible(false), which shows noItemsLayout.
        if (!routines.isEmpty()) {
            setListVisible(true);
        } else {
            binding.noRoutinesLayout.setVisibility(View.VISIBLE);
            binding.routinesRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The add button is only ever shown here, and only when the session holds no routines at all;
     * the add text follows the list.
     */
    public final void setListVisible(boolean visible) {
        binding.noItemsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.noRoutinesLayout.setVisibility(View.GONE);
        binding.routinesRecycler.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.addTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (UserSession.getInstance().routines.isEmpty()) binding.addRoutineButton.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedRoutine(CompletedRoutineEvent event) {
        RoutineEntity routineEntity = event.routine;
        int position = event.position;
        Date calendarDate = event.date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendarDate);
        Logger.error("onCompletedRoutine - " + calendar.getTime());
        // A manual completion: checkedDate is when this runs, while triggerDateTs and triggerDate
        // are the day it counts for, the latter formatted day-month-year.
        CompletedRoutineEntity completedRoutineEntity = new CompletedRoutineEntity();
        completedRoutineEntity.value = CompletedRoutineEntity.YES_MANUAL;
        completedRoutineEntity.checkedDate = new Date().getTime();
        completedRoutineEntity.routineId = routineEntity.getId();
        completedRoutineEntity.triggerDateTs = calendar.getTime().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        completedRoutineEntity.triggerDate = sdf.format(calendar.getTime());
        // The database write runs off the main thread; the task also gets this fragment and the
        // row.
        AsyncTask.execute(new AddCompletionTask(this, completedRoutineEntity, position));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_routines_list, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteRoutine(final DeleteRoutineEvent event) {
        if (event == null)
            return;
        // Removed first so the event is not delivered again when onStart registers on a later
        // visit, which would repeat the deletion.
        EventBus.getDefault().removeStickyEvent(event);
        RoutineEntity routineEntity = event.routine;
        int position = event.position;
        // Both lists drop the entity by equality; the adapter is then told about the row the event
        // carries, which is the row the details screen was opened from.
        UserSession.getInstance().routines.remove(routineEntity);
        routines.remove(routineEntity);
        AsyncTask.execute(new DeleteRoutineTask(routineEntity));
        routineAdapter.notifyItemRemoved(position);
        if (routines.isEmpty())
            setListVisible(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any sticky events posted while this fragment was stopped, such as
        // those from the details screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true ,  threadMode = ThreadMode.MAIN)
    public void  onStickyCompletedRoutine(final RoutineUpdatedEvent event) {
        if (event == null)
            return;

        EventBus.getDefault().removeStickyEvent(event);
        // The row comes from this list's own day through rowOf, not from the event.
        onCompletedRoutine(new CompletedRoutineEvent(event.routine, rowOf(event.routine, event.date), event.date));

    }


    @Subscribe(sticky = true ,  threadMode = ThreadMode.MAIN)
    public void  onStickyUndoCompletedRoutine(final UndoCompletedRoutineEvent event) {
        if (event == null)
            return;

        EventBus.getDefault().removeStickyEvent(event);
        RoutineEntity routineEntity = event.routine;
        int position = rowOf(routineEntity, event.date);
        Date calendarDate = event.date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendarDate);
        Logger.error("undoRoutine: calendar " + calendar.getTime());
        // The undo record sets only routineId and triggerDate, the day formatted the same way as
        // when completing.
        CompletedRoutineEntity completedRoutineEntity = new CompletedRoutineEntity();
        completedRoutineEntity.routineId = routineEntity.getId();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        completedRoutineEntity.triggerDate = sdf.format(calendar.getTime());
        // Runs off the main thread; the row may be -1 when this list shows another day or lacks
        // the routine.
        AsyncTask.execute(new DeleteCompletionTask(this, completedRoutineEntity, position));

    }

    /**
     * The details' event carries the row of the list they were opened from, while this list shows
     * its own day: the routine's row here, or -1 when this list shows another day or lacks it.
     */
    public final int rowOf(RoutineEntity routine, Date date) {
        // Only when the event date falls on the list's day; matched by id, so another instance
        // with the same id still finds its row.
        if (DateUtils.isSameDay(date, RoutineListAdapter.selectedDate)) {
            for (int i = 0; i < routines.size(); i++) {
                if (routines.get(i).getId() == routine.getId()) return i;
            }
        }
        return -1;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; only sticky events posted meanwhile reach this
        // fragment on return.
        EventBus.getDefault().unregister(this);
    }

    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.replaceFragment(new RoutineFormFragment());
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the bottom navigation's selection on routines when this screen is shown.
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_routines);
        binding.calendar.setCalendarListener(new CalendarListenerWrapper(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.routinesRecycler.setLayoutManager(layoutManager);
        binding.routinesRecycler.setHasFixedSize(true);
        // The adapter gets the same list object this fragment holds.
        routineAdapter = new RoutineListAdapter(activity, routines, new Date());
        binding.routinesRecycler.setAdapter(routineAdapter);
        // Set from the current list, then loadRoutinesForDate recomputes it for today.
        setListVisible(!routines.isEmpty());
        loadRoutinesForDate(Calendar.getInstance());
        loadCompletedForDate(Calendar.getInstance());
        binding.addRoutineButton.setOnClickListener(addClickListener);
        binding.addTextView.setOnClickListener(addClickListener);

    }

}
