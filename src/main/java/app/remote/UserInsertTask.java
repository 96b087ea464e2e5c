/*
 * Runnable that copies the current UserSession into a UserEntity and inserts it through the
 * repository's user DAO. One stateless shared instance is reused, since each run reads the session
 * afresh.
 */
package app.remote;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import app.di.DataRepository;
import app.di.UserSession;

/**
 * insert user data in localDB
 */
public final class UserInsertTask implements Runnable {

    public static final UserInsertTask instance = new UserInsertTask();

    @Override
    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        UserEntity user = new UserEntity(UserSession.getInstance());
        repository.database.getUserDao().insert(user);
    }
}
