package app.home;

import app.billing.UiUtils;

import e.p.n_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCallback implements Callback<String> {
    public final n_2 resultSink;

    /**
     * The repository argument is not kept.
     */
    public ProductCallback(ProductRepository repository, n_2 resultSink) {
        this.resultSink = resultSink;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // hand the response to the live data's observers
        resultSink.j(response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A failure only logs and closes the progress dialog; the sink receives nothing.
        UiUtils.dismissProgressDialog();
    }
}
