/*
 * Checks connectivity first, then the fields in a fixed order: name present, email present, email
 * format, password present, password length. Only the first failing field is marked, and checking
 * stops there. When all checks pass it hides the keyboard, shows the loading dialog and enqueues
 * the register call, whose result arrives through a fresh MutableLiveData observed for the view's
 * lifetime.
 */
package app.register;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.valdador.bomi.R;
import com.valdador.bomi.networking.model.RegisterRequestBody;

import androidx.lifecycle.MutableLiveData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.util.StringHelper;
import app.billing.UiUtils;
import app.reminder.AppHelper;
import app.ui.login.LoginRepository;
import app.ui.login.StringResponseCallback;

import java.util.Objects;

import retrofit2.Response;

/**
 * Validates the sign-up form, then sends the registration request and hands the response to
 * RegisterResponseObserver.
 */
public final class SignUpSubmitClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public SignUpSubmitClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays true only if no validation branch below fails; each branch marks one field and
        // skips the rest, so at most one field shows an error per tap.
        boolean noError = true;

        if (AppHelper.isNetworkConnected()) {
            if (StringHelper.isEmpty(fragment.binding.nameInput)) {
                fragment.binding.nameInput.setError(fragment.getString(R.string.enter_name));
                noError = false;
            } else if (StringHelper.isEmpty(fragment.binding.emailInput)) {
                fragment.binding.emailInput.setError(fragment.getString(R.string.enter_email));
                noError = false;
            } else {
                String typedEmail = Objects.requireNonNull(fragment.binding.emailInput.getText()).toString();
                if (TextUtils.isEmpty(typedEmail) || !Patterns.EMAIL_ADDRESS.matcher(typedEmail).matches()) {
                    fragment.binding.emailInput.setError(fragment.getString(R.string.enter_email));
                    noError = false;
                } else if (StringHelper.isEmpty(fragment.binding.passwordInput)) {
                    fragment.binding.passwordInput.setError(fragment.getString(R.string.enter_password));
                    noError = false;
                } else if (fragment.binding.passwordInput.length() < 6) {
                    fragment.binding.passwordInput.setError(fragment.getString(R.string.password_length));
                    noError = false;
                }
            }

            // Returning before showLoadingDialog means a validation error never leaves a loading
            // dialog open.
            if (!noError) return;

            UiUtils.hideKeyboard(Objects.requireNonNull(fragment.getView()));

            String name = Objects.requireNonNull(fragment.binding.nameInput.getText()).toString();
            String email = Objects.requireNonNull(fragment.binding.emailInput.getText()).toString();
            String password = Objects.requireNonNull(fragment.binding.passwordInput.getText()).toString();
            // The loading dialog is dismissed by RegisterResponseObserver on a failed registration
            // or by SignUpObserver after the login.
            UiUtils.showLoadingDialog(fragment.activity);

            LoginRepository loginRepository = fragment.viewModel.repository;

            RegisterRequestBody registerBody = new RegisterRequestBody(name, email, password);
            // A new LiveData is created for each tap and handed to StringResponseCallback, so each
            // request's response reaches only the observer attached on the next line.
            MutableLiveData<Response<String>> registerLiveData = new MutableLiveData<>();
            AppHelper.getLiveService().register(registerBody).enqueue(new StringResponseCallback(loginRepository, registerLiveData));
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so the observer never touches a destroyed binding.
            registerLiveData.observe(fragment.getViewLifecycleOwner(), new RegisterResponseObserver(fragment));
        } else {
            UiUtils.showDialog(fragment.activity, "", fragment.getString(R.string.internet_connection_error), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
