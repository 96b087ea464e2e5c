/*
 * Acts on the login reply posted by AuthResponseCallback. Only status 200 with an authenticated
 * body counts as success: the user is stored in the session, written to the database on a
 * background thread, and the app moves to the product list. Any other reply, including another 2xx
 * code, is decoded as an ApiError from its error body, with a generic message when there is none
 * or it is not valid JSON, and shown in an error dialog.
 */
package app.ui.login;

import android.os.AsyncTask;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valdador.bomi.networking.model.ApiError;
import com.valdador.bomi.networking.model.AuthResponseBody;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.billing.UiUtils;
import app.home.ProductListFragment;

import app.di.UserSession;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.Objects;

public final class LoginResponseObserver implements Observer {
    public final LoginFragment fragment;

    public LoginResponseObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        if (((Response) response).raw().code() == 200) {
            AuthResponseBody responseBody = (AuthResponseBody) Objects.requireNonNull(((Response) response).body());
            if (responseBody.isAuthenticated()) {
                // The session must be saved before the database write, since SaveUserRunnable
                // builds its row from the session.
                UserSession.getInstance().saveUser(responseBody);
                AsyncTask.execute(SaveUserRunnable.instance);
                UiUtils.hideKeyboard(Objects.requireNonNull(fragment.getView()));
                UiUtils.dismissProgressDialog();
                fragment.mainActivity.observeData();
                fragment.mainActivity.replaceFragment(new ProductListFragment());
                return;
            }
        }
        Gson gson = new Gson();
        // A 200 that is not authenticated has no error body, and an error page may not be JSON:
        // both get the generic message too.
        ResponseBody errorBody = ((Response) response).errorBody();
        ApiError error = null;
        try {
            if (errorBody != null) error = gson.fromJson(errorBody.charStream(), ApiError.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        String message;
        if (error != null) {
            message = error.getErrorMessage();
        } else {
            message = "Server Error";
        }
        UiUtils.showDialog(fragment.mainActivity, "", message, SweetAlertDialog.ERROR_TYPE);
        UiUtils.dismissProgressDialog();
    }
}
