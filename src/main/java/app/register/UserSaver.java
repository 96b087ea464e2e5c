/*
 * Copies the current UserSession into a UserEntity and inserts it through the user DAO.
 * SignUpObserver posts the single shared instance to a background thread, and the session is read
 * when run executes, not when it is posted.
 */
package app.register;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import app.di.DataRepository;
import app.di.UserSession;

public final class UserSaver implements Runnable {

    public static final UserSaver instance = new UserSaver();

    @Override
    public final void run() {
        DataRepository dataRepository = MainApp.getInstance().getRepository();
        UserEntity userEntity = new UserEntity(UserSession.getInstance());
        dataRepository.database.getUserDao()
                .insert(userEntity);
    }

}
