/*
 * Replaces the session's repetitions with each list the observed data emits, storing that list
 * itself rather than a copy.
 */
package app.tasks;

import androidx.lifecycle.Observer;

import app.di.UserSession;
import app.logger.Logger;

import java.util.List;

public final class RepetitionsObserver implements Observer {

    public static final RepetitionsObserver instance = new RepetitionsObserver();

    @Override
    public void onChanged(Object t) {
        Logger.error("Populate user singleton with repetitions from db");
        UserSession.getInstance().repetitions = (List) t;
    }
}
