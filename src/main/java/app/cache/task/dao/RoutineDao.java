package app.cache.task.dao;

import androidx.lifecycle.LiveData;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import java.util.List;

public interface RoutineDao {

    /**
     * conflictStrategy is passed as a plain int, with no meaning fixed by this interface.
     */
    void updateRoutineEntry(int conflictStrategy, String currentDate);

    void insertCompletedRoutine(CompletedRoutineEntity completedRoutine);

    /**
     * Returns the list directly, so the caller waits for the query. observeCompletedRoutines is
     * the observable form.
     */
    List<CompletedRoutineEntity> getCompletedRoutines(String currentDate);

    LiveData<List<CompletedRoutineEntity>> observeCompletedRoutines(String date);

    LiveData<Integer> observeCompletedRoutineCount();

    LiveData<List<CompletedRoutineEntity>> observeAllCompletedRoutines();



}
