/*
 * Off-main-thread deletion of a routine by id, followed by a change signal to observers of
 * DataRepository.dataChanged.
 */
package app.routine.ui;

import app.di.DataRepository;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

/**
 * Background task that removes this routine's row (by id), then marks the data as
 * changed.
 */
public final class DeleteRoutineTask implements Runnable {
    public final RoutineEntity routine;

    public DeleteRoutineTask(RoutineEntity routineEntity) {
        this.routine = routineEntity;
    }

    @Override
    public final void run() {
        // Only getId is used from the entity. Other fields on the passed routine have no effect on
        // the delete.
        MainApp.getInstance().getRepository().database.getRoutineDao().deleteById(routine.getId());
        DataRepository.dataChanged.postValue(Boolean.TRUE);
    }
}
