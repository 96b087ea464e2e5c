package app.routine.ui;

/**
 * Holds the form fragment it was created for.
 */
public final class ResultCallback implements f.f.a.b {
    public final RoutineFormFragment fragment;

    public ResultCallback(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }
}
