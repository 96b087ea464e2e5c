/*
 * Retrofit interface for two weather GET endpoints under data/2.5: a UV index lookup and a
 * combined one-call forecast, each keyed by latitude and longitude with the API key sent as the
 * appid query parameter. Paths resolve against the base URL of the Retrofit instance that creates
 * it.
 */
package app.remote;

import com.valdador.bomi.networking.model.WeatherResponse;
import com.valdador.bomi.networking.model.WeatherUvData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * interface to handle webservice calls
 */
public interface WeatherApi {

    @GET("data/2.5/uvi")
    Call<WeatherUvData> getUvIndex(@Query("appid") String apiKey, @Query("lat") double latitude,
                                   @Query("lon") double longitude);

    /**
     * units and exclude are sent exactly as given, and Retrofit leaves out any query parameter
     * whose value is null.
     */
    @GET("data/2.5/onecall")
    Call<WeatherResponse> getOneCall(@Query("lat") double lat,
                                     @Query("lon") double lon,
                                     @Query("appid") String appId,
                                     @Query("units") String units,
                                     @Query("exclude") String exclude);

}
