/*
 * Watches the total count of completed routines. Each new count is logged to Firebase Analytics as
 * a CompleteRoutine event. When the count reaches a milestone band that has not been congratulated
 * yet, an image dialog is shown and that band is stored as done in app preferences.
 * MarkCompletedTask attaches this observer after each completion.
 */
package app.routine.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.billing.AlertDismissListener;
import app.ui.dialog.AlertDialogData;
import app.ui.dialog.ImageAlertDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;

public final class MilestoneObserver implements Observer<Integer> {
    public final RoutinesFragment fragment;

    public MilestoneObserver(RoutinesFragment routinesFragment) {
        this.fragment = routinesFragment;
    }

    @Override
    public final void onChanged(Integer count) {
        String message = "";
        String milestoneKey;
        // Thresholds are checked from the highest down, so the count lands in the largest band it
        // reaches: 45 gives the 40+ key, and both 100 and 250 give the 100+ key.
        if (count >= 100) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_100+";
        } else if (count >= 70) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_70+";
        } else if (count >= 40) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_40+";
        } else if (count >= 30) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_30+";
        } else if (count >= 20) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_20+";
        } else if (count >= 10) {
            message = fragment.activity.getString(R.string.routine_milestone_completed, count);
            milestoneKey = "routines_completed_10+";
        } else {
            // Below 10 the message stays empty, so no dialog is shown and this empty key is never
            // read or stored.
            milestoneKey = "";
        }
        Bundle bundle = new Bundle();
        // The raw count is logged every time, whether or not it reached a milestone.
        bundle.putInt("index", count);
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("CompleteRoutine", bundle);
        // Each milestone is congratulated only once
        if (!message.isEmpty() && !MainApp.getInstance().preferences.getValue(milestoneKey, Boolean.FALSE).booleanValue()) {
            Activity activity = fragment.activity;
            ImageAlertDialog dialog = new ImageAlertDialog(activity);
            AlertDialogData data = new AlertDialogData();
            data.title = activity.getString(R.string.congratulations);
            data.message = message;
            data.buttonText = "Woohoo!";
            data.clickListener = new AlertDismissListener(dialog);
            dialog.data = data;
            dialog.show();
            // The flag is stored per band. After the 40+ dialog, counts from 41 to 69 show
            // nothing, and 70 brings the next dialog. A jump from 25 to 45 would skip the 30+
            // dialog.
            MainApp.getInstance().preferences.putValue(milestoneKey, Boolean.TRUE);
        }
    }
}
