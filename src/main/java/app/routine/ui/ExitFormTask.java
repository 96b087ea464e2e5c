/*
 * Wraps fragment.exitScreen in a Runnable so it can be handed to an executor.
 */
package app.routine.ui;

/**
 * Runnable that only returns the form fragment to the previous screen.
 */
public final class ExitFormTask implements Runnable {
    public final RoutineFormFragment fragment;

    public ExitFormTask(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void run() {
        fragment.exitScreen();
    }
}
