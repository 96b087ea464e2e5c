/*
 * Holds the LoginRepository that SignUpSubmitClickListener passes to the register callback; one
 * repository is created for each ViewModel instance and kept while it lives.
 */
package app.register;

import android.app.Application;

import androidx.annotation.NonNull;

import app.ui.login.LoginRepository;

import androidx.lifecycle.AndroidViewModel;

public class SignUpViewModel extends AndroidViewModel {
    public final LoginRepository repository;

    public SignUpViewModel(@NonNull Application application) {
        super(application);

        this.repository=new LoginRepository();
    }
}
