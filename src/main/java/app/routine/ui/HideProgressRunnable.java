/*
 * Hides the form's progress bar; exitScreen posts it to the main-thread executor so the view
 * change runs on the UI thread.
 */
package app.routine.ui;

import android.view.View;

public final
class HideProgressRunnable
        implements Runnable {
    public final RoutineFormFragment fragment;

    public HideProgressRunnable(final RoutineFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
