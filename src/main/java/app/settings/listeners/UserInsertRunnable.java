package app.settings.listeners;

import app.di.DataRepository;
import app.di.UserSession;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

public final class UserInsertRunnable implements Runnable {
    public static final UserInsertRunnable INSTANCE = new UserInsertRunnable();

    /**
     * Builds a user row from the current session and inserts it; ClearDataClickListener and
     * PersonalDetailsFragment run it through AsyncTask.execute.
     */
    @Override
    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        UserEntity userEntity = new UserEntity(UserSession.getInstance());
        repository.database.getUserDao().insert(userEntity);
    }
}
