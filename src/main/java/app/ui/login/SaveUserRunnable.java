/*
 * Writes the user now held in UserSession to the local user table; the login observer runs the
 * shared stateless instance on a background thread after saving the session.
 */
package app.ui.login;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import app.di.DataRepository;
import app.di.UserSession;

public final class SaveUserRunnable implements Runnable {
    public static final SaveUserRunnable instance = new SaveUserRunnable();

    @Override
    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        UserEntity entity = new UserEntity(UserSession.getInstance());
        repository.database.getUserDao().insert(entity);
    }
}
