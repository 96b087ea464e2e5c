/*
 * Retrofit interface for the app's backend endpoints: product ratings, upload of application data,
 * Google Play subscription and product validation, login, registration, token refresh,
 * subscription lookup and recently modified products. Each method returns an unexecuted Call that
 * the caller runs with execute or enqueue, and its path resolves against the base URL of the
 * Retrofit instance that creates the implementation. Each one declares a JSON Content-Type header.
 * For String bodies and String results, the encoding is left to whatever converter that instance
 * has.
 */
package app.remote;

import com.valdador.bomi.networking.model.AuthResponseBody;
import com.valdador.bomi.networking.model.LoginRequestBody;
import com.valdador.bomi.networking.model.RegisterRequestBody;
import com.valdador.bomi.networking.model.SetProductRatingRequestBody;
import com.valdador.bomi.networking.model.SetUserProductRatingResponse;
import com.valdador.bomi.networking.model.UserSubscriptionData;
import com.valdador.bomi.networking.model.ValidationInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * interface to handle webservice calls
 */
public interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("ratings/SetUserProductRating")
    Call<SetUserProductRatingResponse> setUserProductRating(@Body SetProductRatingRequestBody body);

    @Headers("Content-Type: application/json")
    @POST("user/SetApplicationData")
    Call<String> setApplicationData(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("subscriptions/CreateGooglePlaySubscription")
    Call<UserSubscriptionData> createGooglePlaySubscription(@Body ValidationInfo info);

    @Headers("Content-Type: application/json")
    @POST("subscriptions/CreateGooglePlayProduct")
    Call<UserSubscriptionData> createGooglePlayProduct(@Body ValidationInfo info);

    /**
     * The refresh token travels only in the Cookie header, which AuthInterceptor builds as
     * refreshToken=<value>; the response carries the new access token in its body and the new
     * refresh token in Set-Cookie.
     */
    @Headers("Content-Type: application/json")
    @POST("user/refresh-token")
    Call<AuthResponseBody> refreshToken(@Header("Cookie") String cookie);

    @Headers("Content-Type: application/json")
    @POST("user/token")
    Call<AuthResponseBody> login(@Body LoginRequestBody body);

    @Headers("Content-Type: application/json")
    @POST("user/register")
    Call<String> register(@Body RegisterRequestBody body);

    /**
     * Takes no parameters, so the request's credentials are all that identify the user.
     */
    @Headers("Content-Type: application/json")
    @GET("subscriptions/GetUserSubscription")
    Call<UserSubscriptionData> getUserSubscription();

    /**
     * @return products modified after the given timestamp
     */
    @Headers("Content-Type: application/json")
    @GET("products/GetLatestModifiedProducts")
    Call<String> getLatestModifiedProducts(@Query(value = "threshold", encoded = true) String timestamp);

}
