/*
 * Observes the sign-up call's response for SignUpFragment. On a 200, it reads the email and
 * password back from the form and sends a login request. AuthResponseCallback writes that
 * request's result into a new LiveData, and SignUpObserver observes it. Any other code parses the
 * error body as ApiError, shows its message in an error dialog and dismisses the progress dialog.
 * The progress dialog is not dismissed on the success path here.
 */
package app.register;

import com.valdador.bomi.networking.model.ApiError;
import com.valdador.bomi.networking.model.AuthResponseBody;
import com.valdador.bomi.networking.model.LoginRequestBody;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.billing.UiUtils;
import app.ui.login.AuthResponseCallback;
import app.ui.login.LoginRepository;
import app.reminder.AppHelper;

import java.util.Objects;

import retrofit2.Response;

/**
 * Handles the registration response. On 200 it logs in with the same credentials, and
 * SignUpObserver finishes the flow.
 */
public final class RegisterResponseObserver implements Observer {
    public final SignUpFragment fragment;

    public RegisterResponseObserver(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Raw observer: the cast assumes the LiveData carries Response<String>.
        Response<String> response = (Response<String>) o;

        int code = response.code();
        // Only a code of exactly 200 is treated as success.
        if (code == 200) {
            //auto-login
            String email = Objects.requireNonNull(fragment.binding.emailInput.getText()).toString();
            String password = Objects.requireNonNull(fragment.binding.passwordInput.getText()).toString();

            LoginRepository loginRepository = fragment.viewModel.repository;

            LoginRequestBody loginBody = new LoginRequestBody(email, password);
            // A new LiveData is made for each successful registration, so each login result gets
            // its own observer.
            MutableLiveData<Response<AuthResponseBody>> authLiveData = new MutableLiveData<>();
            AppHelper.getLiveService().login(loginBody).enqueue(new AuthResponseCallback(loginRepository, authLiveData));
            // The owner is the fragment rather than its view, so updates keep arriving until the
            // fragment itself is destroyed.
            authLiveData.observe(fragment, new SignUpObserver(fragment));
        } else {
            Gson gson = new Gson();
            // A null parse result falls back to "Server Error".
            ApiError error;
            try {
                error = gson.fromJson(Objects.requireNonNull(response.errorBody()).charStream(), ApiError.class);
            } catch (JsonParseException e) {
                // an error page that is not JSON, such as a gateway's, gets the same fallback
                error = null;
            }

            // The dialog has an empty title. The message is either the parsed API message or the
            // fixed fallback.
            UiUtils.showDialog(fragment.activity, "", error == null
                    ? "Server Error"
                    : error.getErrorMessage(), SweetAlertDialog.ERROR_TYPE);
            UiUtils.dismissProgressDialog();
        }
    }
}
