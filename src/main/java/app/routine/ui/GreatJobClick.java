/*
 * Handles finishing a routine on its details screen. It shows a congratulation alert, posts a
 * sticky RoutineUpdatedEvent with the routine, its list position and date, and then goes back.
 * Because the event is sticky, a subscriber that registers after goBack still receives it.
 */
package app.routine.ui;

import android.view.View;

import app.billing.UiUtils;
import app.events.RoutineUpdatedEvent;
import com.valdador.bomi.R;
import org.greenrobot.eventbus.EventBus;

public final class GreatJobClick implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public GreatJobClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        UiUtils.showAlert(fragment.activity, fragment.getString(R.string.great_job));
        EventBus.getDefault().postSticky(new RoutineUpdatedEvent(fragment.routine, fragment.position, fragment.date));
        fragment.goBack();
    }
}
