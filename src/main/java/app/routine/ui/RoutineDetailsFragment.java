/*
 * Shows one routine, which it finds by id among the session routines. The screen holds the
 * routine's name, time, schedule and a timeline of its products. The arguments give the id, list
 * position, date and whether completing is allowed. The complete and undo buttons depend on the
 * routine's done flag for that date. A MediaPlayer plays music. It stops on onStop and when
 * leaving through goBack, and is released in onDestroy. Every way back replaces this screen with
 * RoutinesFragment.
 */
package app.routine.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.utils.DateUtils;

import app.databinding.TimelineBaseBinding;
import app.di.UserSession;

import java.util.Date;
import java.util.List;
import com.orhanobut.logger.Logger;

/*
Show routine details.
 */
public class RoutineDetailsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public TimelineBaseBinding binding;
    public MainActivity activity;
    public RoutineEntity routine;
    public MediaPlayer mediaPlayer;
    /**
     * Stays 0 when no arguments are given, so the lookup then searches for id 0.
     */
    public int routineId = 0;
    public int position = 0;
    /**
     * Defaults to now. If arguments exist it is overwritten, and a missing "date" reads as 0, the
     * epoch.
     */
    public Date date;
    public boolean showCompleted = false;
    /** The routines of the list the details were opened from, which holds their done flags. */
    public List<RoutineEntity> routines = UserSession.getInstance().routines;

    public RoutineDetailsFragment() {
        // The player exists before the view, so MusicToggleListener always has one; stopMusic
        // swaps in a fresh one.
        mediaPlayer = new MediaPlayer();
        date = new Date();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_routine_details, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player goes with the screen, whether it played or not.
        mediaPlayer.release();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // check for arguments
        Bundle args = getArguments();
        if (args != null) {
            // Bundle getters return 0 or false for missing keys, so a missing "show_completed"
            // hides the complete button.
            routineId = args.getInt("routine_id");
            position = args.getInt("position");
            showCompleted = args.getBoolean("show_completed");
            // routine date
            long time = args.getLong("date");
            date = new Date(time);
            Logger.i("Routine details: id = " + routineId + " date = " + this.date);
        }
        // get routine based on id
        for (RoutineEntity routineItem : routines) {
            // The first routine with a matching id wins.
            if (routineItem.getId() == routineId) {
                routine = routineItem;
                break;
            }
        }
        // init list
        if (routine != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // The timeline shows the routine's own product list.
            TimelineRoutineAdapter adapter = new TimelineRoutineAdapter(activity, routine.getProducts());
            binding.timelineList.setLayoutManager(layoutManager);
            binding.timelineList.setAdapter(adapter);
            binding.titleText.setText(routine.getName());
        }
        // actions
        binding.backImage.setOnClickListener(new GoBackClick(this));
        binding.titleText.setOnClickListener(new GoBackClick(this));
        binding.topSpace.setOnClickListener(new GoBackClick(this));
        binding.playMusicButton.setOnClickListener(new MusicToggleListener(this));
        // A routine that is not there (deleted, or no arguments) leaves the screen with its way back only.
        if (routine == null) return;

        // show complete button only if not yet completed and requested
        if (!routine.isCompletedForDate() && showCompleted) {
            // Only shown when not yet done and the caller asked for it.
            binding.completeButton.setVisibility(View.VISIBLE);
        } else {
            binding.completeButton.setVisibility(View.GONE);
        }
        // show undo button
        if (routine.isCompletedForDate()) {
            // There is no else branch, so when the routine is not done the undo button keeps the
            // visibility set in the layout.
            binding.undoButton.setVisibility(View.VISIBLE);
        }

        binding.completeButton.setOnClickListener(new GreatJobClick(this));
        binding.undoButton.setOnClickListener(new UndoCompletionClick(this));

        // The time is shown in a 12-hour format, e.g. 07:30 PM.
        binding.timeText.setText(DateUtils.formatTimestamp(routine.getTime(), "hh:mm a"));
        binding.scheduleText.setText(routine.getDetailRoutineScheduleString());
        binding.moreImage.setOnClickListener(new RoutineOptionsClickListener(this));
    }

    /** Stop the music if it is playing.
     */
    public final void stopMusic() {
        // Only a playing player is touched. A stopped MediaPlayer must be prepared again before it
        // can play, so it is released and replaced by a new one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            // reset play button text
            if (binding != null)
                binding.playMusicButton.setText(getString(R.string.play_music));
        }
    }

    /**
     * Stop the music and exit the screen.
     */
    public final void goBack() {
        stopMusic();
        // Music is stopped before the screen is swapped.
        activity.replaceFragment(new RoutinesFragment());
    }

}
