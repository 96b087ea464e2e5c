/*
 * Creates a routine, or edits one when a "routine_id" other than -1 matches a session routine.
 * Edits go straight onto that shared instance. Product picks arrive as ShelfProductsEvent over
 * EventBus while the fragment is started, and each pick rebuilds the list adapter and its drag
 * helper. saveRoutine fills the routine on the main thread and shows progress, then runs
 * SaveRoutineTask off the main thread. That task stores the routine and hands control back through
 * ExitFormTask. exitScreen hides the progress and the keyboard and returns to RoutinesFragment.
 */
package app.routine.ui;

import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.billing.UiUtils;
import app.databinding.ReminderFormBaseBinding;
import app.di.UserSession;
import app.events.ShelfProductsEvent;
import app.ui.touch.ItemMoveCallback;
import app.ui.touch.TouchMarker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.logger.Logger;

public class RoutineFormFragment extends Fragment
        implements TimePickerDialog.OnTimeSetListener, TouchMarker {

    public static final int DEFAULT_INDEX = 0;
    public MainActivity activity;
    /**
     * A fresh, unsaved entity. When editing it is replaced by the session's instance.
     */
    public RoutineEntity routine;
    /**
     * Holds the picked time. It starts at now, or at the routine's stored time when editing.
     * onTimeSet changes only the hour and minute.
     */
    public Calendar calendar;
    public ReminderFormBaseBinding binding;
    /**
     * The ordered products that saveRoutine stores. The adapter holds this same list, so drags
     * reorder it.
     */
    public ArrayList<ShelfProductEntity> selectedProducts = new ArrayList<>();
    public ProductAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * True only when the argument id matched a session routine. It decides whether saving replaces
     * the session entry or adds a new one, and whether createdOn is set.
     */
    public boolean editing = false;
    /** The schedule picked in the form, set on the routine only when it is saved. */
    public int[] schedule;

    public RoutineFormFragment() {
        calendar = Calendar.getInstance();
        routine = new RoutineEntity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity)getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_create_routine, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Shelf products were picked for the routine in SelectProductsDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsSelected(final ShelfProductsEvent event) {
        // Copied so later drags do not change the event's list.
        selectedProducts = new ArrayList<>(event.products);
        adapter = new ProductAdapter(activity, selectedProducts, this);
        binding.productsList.setAdapter(adapter);
        adapter.products = selectedProducts;
        adapter.showDragHandles = adapter.products.size() > 1;
        adapter.notifyDataSetChanged();
        // The helper's callback holds the adapter it was built with, so a new adapter needs a new
        // helper.
        attachSwipeHelper();
        binding.productsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // check for arguments
        // edit routine if needed
        Bundle args = getArguments();
        if (args != null) {
            int routineId = args.getInt("routine_id");
            // -1 means a new routine.
            if (routineId != -1) {
                // check if routine exists
                for (RoutineEntity routine : UserSession.getInstance().routines) {
                    // The loop does not break, so if ids repeat the last match is the one edited.
                    if (routine.getId() == routineId) {
                        this.routine = routine;
                        editing = true;
                    }
                }
                // populate form
                if (this.routine != null) {
                    binding.nameEdit.setText(this.routine.getName());
                    // Same 12-hour format as the details screen, e.g. "Time of use: 07:30 PM".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    binding.timeText.setText(String.format("Time of use: %s",
                            simpleDateFormat.format(this.routine.getTime())));
                    binding.scheduleText.setText(this.routine.getRoutineScheduleString());
                    binding.remindCheckBox.setChecked(this.routine.showReminder);
                    // A copy, so products removed here stay on the routine when the changes are dropped.
                    selectedProducts = new ArrayList<>(this.routine.getProducts());
                    // An edit that never opens the time picker keeps the stored time, since
                    // saveRoutine writes the calendar back when editing.
                    calendar.setTimeInMillis(this.routine.getTime());
                }
            }
        }
        // product list UI
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.productsList.setLayoutManager(layoutManager);
        binding.productsList.setHasFixedSize(true);
        // observe shelf products
        MainApp.getInstance().getRepository().database.getProductDao().getShelfProducts().observe(getViewLifecycleOwner(), ShelfProductsObserver.INSTANCE);
        // Built on selectedProducts after any edit data has replaced it. Building it earlier would
        // point it at the empty initial list.
        adapter = new ProductAdapter(activity, selectedProducts, this);
        binding.productsList.setAdapter(adapter);
        attachSwipeHelper();
        boolean hasProducts =  !selectedProducts.isEmpty();
        // An empty routine hides the list until products are picked.
        binding.productsList.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
        binding.timeText.setOnClickListener(new TimePickerClick(this));
        binding.scheduleText.setOnClickListener(new ScheduleDialogClick(this));
        binding.reminderText.setOnClickListener(new ToggleReminderClick(this));
        binding.backButton.setOnClickListener(new SaveChangesDialogClick(this));
        binding.saveText.setOnClickListener(new SaveRoutineClick(this));
        binding.addProductsButton.setOnClickListener(new OpenProductPickerListener(this));
        binding.weekdayPicker.setOnWeekdaysChangeListener(new CustomScheduleListener(this));
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // HOUR_OF_DAY is 24-hour, so hour 19 and minute 30 show as 07:30 PM. Seconds are left as
        // they are until saveRoutine clears them.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        binding.timeText.setText(String.format("Time of use: %s", simpleDateFormat.format(calendar.getTime())));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Subscribed only between onStart and onStop. A non-sticky event posted while stopped does
        // not reach this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void attachSwipeHelper() {
        // The previous helper lets go of the list first.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        // The callback wraps the adapter that is current at this moment.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.productsList);
    }

    /**
     * User saved the changes.
     */
    @SuppressWarnings("unchecked")
    public final void saveRoutine() {
        // Stays visible until exitScreen posts HideProgressRunnable.
        binding.progressBar.setVisibility(View.VISIBLE);
        // A blank name is replaced by one chosen from the picked hour.
        routine.setName(
                TextUtils.isEmpty(binding.nameEdit.getText()) ? getRoutineName() : binding.nameEdit.getText().toString()
        );
        routine.setActive(true);
        // The routine takes the form's list itself, in its current dragged order.
        routine.setProducts(selectedProducts);
        // If no new schedule was picked, the routine keeps its existing one.
        if (schedule != null) routine.setRoutineSchedule(schedule);
        if (!editing) routine.setCreatedOn(new Date().getTime());
        routine.setShowReminder(binding.remindCheckBox.isChecked());
        // A time of 0 is treated as unset, and the picked time is used with seconds cleared, e.g.
        // 07:30:42 is stored as 07:30:00.
        // An edited routine takes the picked time, which starts at its stored time.
        if (routine.getTime() == 0 || editing) {
            calendar.set(Calendar.SECOND, 0);
            routine.setTime(calendar.getTime().getTime());
        }
        Logger.d("Created routine: " + new Date().getTime());
        // SaveRoutineTask does the database write off the main thread and reads everything from
        // this fragment's fields.
        AsyncTask.execute(new SaveRoutineTask(this));
    }

    /** Exit the screen.*/
    public final void exitScreen() {
        MainApp.getInstance().appExecutors.mainThread.execute(new HideProgressRunnable(this));
        View view = getView();
        // Throws if the view is already gone, before the keyboard or the fragment is touched.
        Objects.requireNonNull(view);
        UiUtils.hideKeyboard(view);
        activity.replaceFragment(new RoutinesFragment());
    }

    /**
     * Picks a name from the picked hour: 0–11 Morning, 12–15 Afternoon, 16–20 Evening, 21–23
     * Night. For example, 13 gives "Afternoon Routine". HOUR_OF_DAY is always 0–23, so the final
     * branch is never reached.
     */
    private String getRoutineName() {
        String routineName;
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 0 && hourOfDay < 12) {
            routineName = "Morning Routine";
        } else if (hourOfDay >= 12 && hourOfDay < 16) {
            routineName = "Afternoon Routine";
        } else if (hourOfDay >= 16 && hourOfDay < 21) {
            routineName = "Evening Routine";
        } else if (hourOfDay >= 21 && hourOfDay < 24) {
            routineName = "Night Routine";
        } else {
            routineName = "Routine";
        }
        return routineName;
    }
}
