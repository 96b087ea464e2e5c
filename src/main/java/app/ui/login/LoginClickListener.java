/*
 * Handles the login button: offline, it shows a connection error dialog; online, it checks both
 * fields, posts the credentials and routes the reply to LoginResponseObserver through a fresh
 * LiveData per tap.
 */
package app.ui.login;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.valdador.bomi.R;
import com.valdador.bomi.networking.model.AuthResponseBody;
import com.valdador.bomi.networking.model.LoginRequestBody;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.billing.UiUtils;
import app.reminder.AppHelper;

import retrofit2.Response;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean noErrors;
        if (AppHelper.isNetworkConnected()) {
            noErrors = true;
            // The else-if flags one empty field at a time: with both empty, only the email error
            // shows.
            if (TextUtils.isEmpty(fragment.binding.emailEditText.getText())) {
                fragment.binding.emailEditText.setError(fragment.getString(R.string.enter_email));
                noErrors = false;
            } else if (TextUtils.isEmpty(fragment.binding.passwordEditText.getText())) {
                fragment.binding.passwordEditText.setError(fragment.getString(R.string.enter_password));
                noErrors = false;
            }
            if (noErrors) {
                UiUtils.hideKeyboard(Objects.requireNonNull(fragment.getView()));
                String email = Objects.requireNonNull(fragment.binding.emailEditText.getText()).toString();
                String password = Objects.requireNonNull(fragment.binding.passwordEditText.getText()).toString();
                // Closed later by LoginResponseObserver, or by AuthResponseCallback if the call
                // fails.
                UiUtils.showLoadingDialog(fragment.mainActivity);
                LoginRepository repository = fragment.viewModel.repository;
                LoginRequestBody body = new LoginRequestBody(email, password);
                MutableLiveData<Response<AuthResponseBody>> resultLiveData = new MutableLiveData<>();
                AppHelper.getLiveService().login(body).enqueue(new AuthResponseCallback(repository, resultLiveData));
                // Observing after enqueue is still in time, since the reply arrives later on the
                // main thread; the view lifecycle owner drops the observer once the view is
                // destroyed.
                resultLiveData.observe(fragment.getViewLifecycleOwner(), new LoginResponseObserver(fragment));
            }
            // Skips the offline dialog below.
            return;
        }
        UiUtils.showDialog(fragment.mainActivity, "", fragment.getString(R.string.internet_connection_error), SweetAlertDialog.ERROR_TYPE);
    }
}
