package app.routine.ui;

/**
 * Runnable that only returns the form fragment to the previous screen.
 */
public final class ReloadTask implements Runnable {
    public final RoutineFormFragment fragment;

    public ReloadTask(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void run() {
        fragment.exitScreen();
    }
}
