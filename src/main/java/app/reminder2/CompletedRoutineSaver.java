package app.reminder2;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

/**
 * Runnable wrapper that stores one completed routine through the repository when run; the
 * entity is held as given.
 */
public final class CompletedRoutineSaver implements Runnable {
    public final CompletedRoutineEntity completedRoutine;

    public CompletedRoutineSaver(CompletedRoutineEntity completedRoutineEntity) {
        this.completedRoutine = completedRoutineEntity;
    }

    @Override
    public final void run() {
        MainApp.getInstance().getRepository().addCompletedRoutine(completedRoutine);
    }
}
