/*
 * Reacts to the login response. On status 200 it stores the user in UserSession, logs an analytics
 * event, writes the user to the local database on a background thread through UserSaver, closes
 * the keyboard and progress dialog, and opens the product list. Any other status shows the
 * server's error message, or a generic one, in an error dialog.
 */
package app.register;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.ApiError;
import com.valdador.bomi.networking.model.AuthResponseBody;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.billing.UiUtils;
import app.di.UserSession;
import app.home.ProductListFragment;

import java.util.Objects;

import retrofit2.Response;

/**
 * Handles the response to the automatic login that RegisterResponseObserver starts after a
 * successful registration.
 */
public final class SignUpObserver implements Observer {
    public final SignUpFragment fragment;

    public SignUpObserver(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast is unchecked, so the LiveData this observes must carry a
        // Response<AuthResponseBody>.
        Response<AuthResponseBody> response = (Response<AuthResponseBody>) o;

        int code = response.code();
        // Only exactly 200 counts as success; any other code, including other 2xx codes, takes the
        // error branch.
        if (code == 200) {
            UserSession.getInstance().saveUser(Objects.requireNonNull(response.body()));

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext());
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("CreateAccount", bundle);

            // This must follow saveUser above, because UserSaver builds its entity from
            // UserSession when it runs; AsyncTask.execute keeps the database insert off the main
            // thread.
            AsyncTask.execute(UserSaver.instance);

            UiUtils.hideKeyboard(Objects.requireNonNull(fragment.getView()));
            UiUtils.dismissProgressDialog();

            fragment.activity.observeData();
            fragment.activity.replaceFragment(new ProductListFragment());
        } else {
            Gson gson = new Gson();
            ApiError error;
            try {
                // error is also null when the body is empty, since Gson returns null at end of
                // input, so that case gets the generic message too.
                error = gson.fromJson(Objects.requireNonNull(response.errorBody()).charStream(), ApiError.class);
            } catch (JsonParseException e) {
                // an error page that is not JSON, such as a gateway's, gets the same fallback
                error = null;
            }

            UiUtils.showDialog(fragment.activity, "", error == null
                    ? "Server Error"
                    : error.getErrorMessage(), SweetAlertDialog.ERROR_TYPE);
            UiUtils.dismissProgressDialog();
        }
    }
}
