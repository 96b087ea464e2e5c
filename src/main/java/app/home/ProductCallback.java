package app.home;

import app.billing.UiUtils;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCallback implements Callback<String> {
    public final MutableLiveData resultSink;

    /**
     * The state holder argument is not kept.
     */
    public ProductCallback(ListStateHolder stateHolder, MutableLiveData resultSink) {
        this.resultSink = resultSink;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // hand the response to the live data's observers
        resultSink.setValue(response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A failure only logs and closes the progress dialog; the sink receives nothing.
        UiUtils.dismissProgressDialog();
    }
}
