/*
 * Keeps one LoginRepository that, like the view model, outlives configuration changes of the login
 * screen.
 */
package app.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class LoginViewModel extends AndroidViewModel {
    public final LoginRepository repository = new LoginRepository();

    public LoginViewModel(Application application) {
        super(application);
    }
}
