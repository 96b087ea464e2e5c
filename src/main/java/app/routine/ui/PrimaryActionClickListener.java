package app.routine.ui;

import android.view.View;

public final class PrimaryActionClickListener implements View.OnClickListener {

    public final RoutineDetailsFragment owner;

    public PrimaryActionClickListener(RoutineDetailsFragment owner) {
        this.owner = owner;
    }

    /**
     * Only calls the owner's goBack; the clicked view is ignored.
     */
    @Override
    public final void onClick(View view) {
        owner.goBack();
    }
}
