package app.settings.listeners;

import app.di.DataRepository;
import app.di.UserSession;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

public final class UserSaveRunnable implements Runnable {
    public static final UserSaveRunnable INSTANCE = new UserSaveRunnable();

    /**
     * Does the same insert as UserInsertRunnable: stores a user row built from the current
     * session.
     */
    @Override
    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        UserEntity userEntity = new UserEntity(UserSession.getInstance());
        repository.database.getUserDao().insert(userEntity);
    }
}
