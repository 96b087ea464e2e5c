/*
 * Retrofit callback for calls with a plain string reply, forwarding every HTTP response into a
 * LiveData and, on a transport or conversion failure, closing the loading dialog and showing the
 * generic error toast without setting any value.
 */
package app.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;

import app.billing.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<String> {
    public final MutableLiveData<Response<String>> resultLiveData;

    public StringResponseCallback(LoginRepository repository, MutableLiveData<Response<String>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.resultLiveData.setValue(response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        UiUtils.dismissProgressDialog();
        String message = MainApp.getInstance().getString(R.string.error);
        UiUtils.showFancyToast(message, 3);
    }
}
