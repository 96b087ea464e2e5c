/*
 * Declares saving a user row and reading the most recent one.
 */
package app.cache.task.dao;

import com.valdador.bomi.persistance.db.entity.UserEntity;

public interface UserDao {
    void insert(UserEntity user);

    UserEntity getLatest();
}
