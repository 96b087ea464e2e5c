/*
 * Retrofit callback for the UV request. Each response's body goes into the given LiveData,
 * including null when the response has no body, as with an error status. A failed call only prints
 * its stack trace and leaves the LiveData unchanged.
 */
package app.weather;

import com.valdador.bomi.networking.model.WeatherUvData;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class UvCallback implements Callback<WeatherUvData> {
    public final MutableLiveData<WeatherUvData> liveData;

    public UvCallback(WeatherRepository repository, MutableLiveData<WeatherUvData> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<WeatherUvData> call, Response<WeatherUvData> response) {
        this.liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<WeatherUvData> call, Throwable t) {
        t.printStackTrace();
    }
}
