/*
 * Retrofit callback for an authentication call that forwards every HTTP response, success or error
 * status, into a LiveData for an observer to inspect. Transport or conversion failures never reach
 * the LiveData; they instead close the loading dialog and show a generic error toast here.
 */
package app.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.AuthResponseBody;

import app.billing.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthResponseCallback implements Callback<AuthResponseBody> {
    public final MutableLiveData<Response<AuthResponseBody>> resultLiveData;

    public AuthResponseCallback(LoginRepository repository, MutableLiveData<Response<AuthResponseBody>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onResponse(Call<AuthResponseBody> call, Response<AuthResponseBody> response) {
        // setValue must run on the main thread, which is where Retrofit's default Android executor
        // delivers callbacks.
        this.resultLiveData.setValue(response);
    }

    @Override
    public void onFailure(Call<AuthResponseBody> call, Throwable t) {
        t.printStackTrace();
        UiUtils.dismissProgressDialog();
        String message = MainApp.getInstance().getString(R.string.error);
        UiUtils.showFancyToast(message, 3);
    }
}
