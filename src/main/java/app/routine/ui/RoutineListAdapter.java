/*
 * Binds the day's routines to cards showing name, time and weekday schedule, styled by whether
 * each routine is completed for the selected day. Taps on a card and on its checkbox go to
 * OpenRoutineClick and CompleteRoutineClick, built fresh on each bind with the current holder. The
 * selected date and whether it is a past date are static fields shared with RoutinesFragment,
 * which updates them whenever it loads a day.
 */
package app.routine.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReminderItemBaseBinding;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class RoutineListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance and the fragment's rowOf see the same day; the constructor
     * overwrites it.
     */
    public static Date selectedDate = new Date();
    /**
     * Set by RoutinesFragment for each loaded day; false hides the checkbox on routines not yet
     * completed.
     */
    public static boolean isPastDate = true;
    public final MainActivity activity;
    public ArrayList<RoutineEntity> routines;

    public RoutineListAdapter(MainActivity activity, ArrayList<RoutineEntity> routines, Date date) {
        this.activity = activity;
        this.routines = routines;
        RoutineListAdapter.selectedDate = date;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return routines != null ? routines.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RoutineViewHolder itemViewHolder = (RoutineViewHolder) holder;
        RoutineEntity routine = routines.get(position);
        // A missing name shows the placeholder "-Routine".
        itemViewHolder.binding.nameText.setText(routine.getName() != null ? routine.getName() : "-Routine");
        // A reused row keeps no time or schedule of the routine it showed before.
        itemViewHolder.binding.timeText.setText("");
        itemViewHolder.binding.scheduleText.setText("");
        // A time of 0 counts as unset and leaves the time text blank.
        if (routine.getTime() != 0) {
            itemViewHolder.binding.timeText.setText(DateUtils.formatTimestamp(routine.getTime(), "hh:mm a"));
        }
        if (routine.getRoutineSchedule() != null) {
            itemViewHolder.binding.scheduleText.setText(routine.getRoutineScheduleString());
        }
        int routineId = routine.getId();
        // The listeners are replaced on every bind, so a reused row acts on the routine it now
        // shows.
        itemViewHolder.binding.cardView.setOnClickListener(new OpenRoutineClick(itemViewHolder, routineId));
        itemViewHolder.binding.checkBox.setOnClickListener(new CompleteRoutineClick(itemViewHolder, routine));
        // Completed cards use the active color as background with white text and icons; open cards
        // are white with grey text and active-colored icons.
        int activeColor = Color.parseColor("#00cba9");
        int inactiveColor = Color.parseColor("#8d99ae");
        itemViewHolder.binding.titleText.setVisibility(routine.isCompletedForDate()? View.VISIBLE : View.GONE);
        itemViewHolder.binding.checkBox.setVisibility(routine.isCompletedForDate() ? View.GONE : View.VISIBLE);
        itemViewHolder.binding.cardView.setCardBackgroundColor(routine.isCompletedForDate() ? activeColor : Color.WHITE);
        itemViewHolder.binding.nameText.setTextColor(routine.isCompletedForDate() ? Color.WHITE : inactiveColor);
        itemViewHolder.binding.timeText.setTextColor(routine.isCompletedForDate() ? Color.WHITE : inactiveColor);
        itemViewHolder.binding.scheduleText.setTextColor(routine.isCompletedForDate() ? Color.WHITE : inactiveColor);
        itemViewHolder.binding.imageView.setColorFilter(routine.isCompletedForDate() ? Color.WHITE : activeColor);
        itemViewHolder.binding.iconView.setColorFilter(routine.isCompletedForDate() ? Color.WHITE : activeColor);
        // Open routines of future dates cannot be checked off
        if (!routine.isCompletedForDate()&&!isPastDate)
            itemViewHolder.binding.checkBox.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new RoutineViewHolder(activity, DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_routine_list_item, parent, false));
    }

    /**
     * Keeps the activity and the row's data binding for the click handlers and binds.
     */
    public static class  RoutineViewHolder extends RecyclerView.ViewHolder {
        public final MainActivity activity;
        public final ReminderItemBaseBinding binding;

        public RoutineViewHolder(MainActivity activity, ReminderItemBaseBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
        }

    }

}
