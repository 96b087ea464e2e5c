/*
 * Retrofit callback for the current-weather request. Only a non-null body is logged and put into
 * the LiveData, so observers never receive null, and a failed call just prints its stack trace.
 * setValue can be used here because Retrofit delivers callbacks on the Android main thread.
 */
package app.weather;

import com.valdador.bomi.networking.model.WeatherResponse;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.logger.Logger;

public class WeatherCallback implements Callback<WeatherResponse> {
    public final MutableLiveData<WeatherResponse> liveData;

    public WeatherCallback(WeatherRepository repository, MutableLiveData<WeatherResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {

        WeatherResponse responseBody = response.body();
        if (responseBody != null) {
            Logger.dispatcher.logObject(responseBody);
            this.liveData.setValue(responseBody);
        }
    }

    @Override
    public void onFailure(Call<WeatherResponse> call, Throwable t) {
        t.printStackTrace();
    }
}
