/*
 * Saves one completed routine through the app repository and logs its trigger date. It then posts
 * a MarkCompletedTask to the main-thread executor, which marks the row at the given position and
 * shows the completion alert.
 */
package app.routine.ui;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.orhanobut.logger.Logger;

public final class AddCompletionTask implements Runnable {
    public final RoutinesFragment fragment;
    public final CompletedRoutineEntity completion;
    public final int position;

    public AddCompletionTask(RoutinesFragment routinesFragment, CompletedRoutineEntity completedRoutineEntity, int position) {
        this.fragment = routinesFragment;
        this.completion = completedRoutineEntity;
        this.position = position;
    }

    @Override
    public final void run() {
        MainApp.getInstance().getRepository().addCompletedRoutine(completion);
        Logger.i("Added completition " + completion.triggerDate);
        // This is posted only after addCompletedRoutine returns, so the row is marked after the
        // record is added.
        MainApp.getInstance().appExecutors.mainThread.execute(new MarkCompletedTask(fragment, position));
    }
}
