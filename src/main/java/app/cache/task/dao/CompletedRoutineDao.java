/*
 * Contract for stored completed-routine entries: the writes and the single list read return or
 * finish directly on the caller's thread, while the observe methods hand back LiveData instead of
 * values.
 */
package app.cache.task.dao;

import androidx.lifecycle.LiveData;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import java.util.List;

public interface CompletedRoutineDao {

    /**
     * Deletes the completions of one routine on one date (dd-MM-yyyy).
     */
    void deleteByRoutineIdDate(int routineId, String date);

    void insert(CompletedRoutineEntity completedRoutine);

    /**
     * Returns the list directly, so the caller waits for the query. observeByTriggerDate is
     * the observable form.
     */
    List<CompletedRoutineEntity> getByTriggerDate(String currentDate);

    LiveData<List<CompletedRoutineEntity>> observeByTriggerDate(String date);

    /**
     * In CompletedRoutineDaoImpl this counts every stored row across all routines and dates, not
     * the rows for one date.
     */
    LiveData<Integer> observeCount();

    LiveData<List<CompletedRoutineEntity>> observeAll();



}
