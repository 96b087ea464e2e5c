/*
 * Runs off the main thread. It deletes the completion record by the routine id and trigger date
 * taken from the completion. It then posts true to DataRepository.dataChanged and queues
 * UndoCompletionTask on the main-thread executor with the same fragment and position.
 */
package app.routine.ui;

import app.di.DataRepository;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

/**
 * Background task that deletes the completion record for this routine and trigger date. It then
 * reverts the row on the main thread.
 */
public final class DeleteCompletionTask implements Runnable {
    public final RoutinesFragment fragment;
    public final CompletedRoutineEntity completion;
    public final int position;

    public DeleteCompletionTask(RoutinesFragment routinesFragment, CompletedRoutineEntity completedRoutineEntity, int position) {
        this.fragment = routinesFragment;
        this.completion = completedRoutineEntity;
        this.position = position;
    }

    @Override
    public final void run() {
        // Both keys are read from the completion passed in, so the caller must supply the exact
        // trigger date that was stored.
        MainApp.getInstance().getRepository().database.getCompletedRoutineDao().deleteByRoutineIdDate(completion.routineId, completion.triggerDate);
        // postValue is used because run executes off the main thread, where LiveData.setValue
        // would throw.
        DataRepository.dataChanged.postValue(Boolean.TRUE);
        // Row and alert updates touch views, so they are posted to the main thread after the
        // delete.
        MainApp.getInstance().appExecutors.mainThread.execute(new UndoCompletionTask(fragment, position));
    }
}
