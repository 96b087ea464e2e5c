/*
 * Copies each emitted routines list into the user session. When the activity has a pending request
 * to open routines and the list has items, it shows the routines fragment once.
 */
package app.tasks;

import com.valdador.bomi.activities.MainActivity;

import androidx.lifecycle.Observer;

import app.logger.Logger;
import app.di.UserSession;
import app.routine.ui.RoutinesFragment;

import java.util.ArrayList;
import java.util.List;

public final class RoutinesObserver implements Observer {

    public final MainActivity activity;

    public RoutinesObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Logger.error("Populate user singleton with routines from db");
        UserSession.getInstance().routines = new ArrayList<>((List) t);
        if (!((List) t).isEmpty() && activity.openRoutines) {
            // Cleared before navigating, so later emissions do not replace the fragment again.
            activity.openRoutines = false;
            activity.replaceFragment(new RoutinesFragment());
        }
    }
}
