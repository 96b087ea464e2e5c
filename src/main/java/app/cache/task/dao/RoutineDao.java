/*
 * Routine storage: a one-shot read, a LiveData read to observe, deletion by name or by id, and an
 * insert.
 */
package app.cache.task.dao;

import androidx.lifecycle.LiveData;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.List;

public interface RoutineDao {
    List<RoutineEntity> getAll();

    LiveData<List<RoutineEntity>> observeAll();

    void deleteByName(String name);

    void deleteById(int id);

    long insert(RoutineEntity routineEntity);
}
