/*
 * OkHttp interceptor that attaches the session's bearer token, records any refreshToken cookie,
 * and recovers from 401 responses. A rejected request is retried once under a class-wide lock: if
 * another thread has already replaced the token, the request is replayed with the current one;
 * otherwise a refresh call runs, the new tokens go into UserSession, UserInsertTask saves the
 * user, and the request is replayed. When refresh fails, the interceptor posts
 * RedirectToLoginEvent, logs the error body to Firebase Analytics and sends the original request
 * again. The refresh call goes through AppHelper's live service.
 */
package app.remote;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.logger.Logger;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.AuthResponseBody;

import app.di.UserSession;
import app.events.RedirectToLoginEvent;
import app.reminder.AppHelper;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // While the session token is null or empty, such as before login, no Authorization header
        // is added.
        if (UserSession.getInstance().token != null && !UserSession.getInstance().token.isEmpty()) {
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + UserSession.getInstance().token)
                    .build();
        }

        Response response = chain.proceed(request);

        // Only the first Set-Cookie header is parsed, and from it only the refreshToken cookie is
        // kept.
        List<String> cookieList = response.headers("Set-Cookie");
        if (!cookieList.isEmpty()) {
            List<HttpCookie> cookies = HttpCookie.parse(cookieList.get(0));
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("refreshToken")) {
                    UserSession.getInstance().refreshToken = cookie.getValue();
                    break;
                }
            }
        }

        Response replayedResponse = null;
        // Only status 401 starts recovery; every other response is returned unchanged at the end.
        if (response.code() == 401) {
            // The rejected response is closed before the next call on this chain.
            response.close();

            // need to refresh token
            try {
                // One refresh at a time. A request that was rejected with a token another refresh
                // has replaced since replays with the new token instead of refreshing again.
                synchronized (AuthInterceptor.class) {
                    // A request that went out without an Authorization header never takes the
                    // replay branch and always refreshes.
                    String sentAuthorization = request.header("Authorization");
                    // For example, thread A sent Bearer X and waited for the lock while thread B
                    // refreshed the token to Y; A sees that X differs from Y and replays with Y
                    // without a second refresh.
                    if (sentAuthorization != null && !sentAuthorization.equals("Bearer " + UserSession.getInstance().token)) {
                        replayedResponse = chain.proceed(request.newBuilder().header("Authorization", "Bearer " + UserSession.getInstance().token).build());
                    } else {
                        // refresh token
                        Logger.dispatcher.logObject("Before refresh token");
                        Logger.json(UserSession.getInstance().toString());
                        // A synchronous call made while holding the lock, so other threads that
                        // got a 401 wait here until the new token is in place.
                        retrofit2.Response<AuthResponseBody> refreshResponse = AppHelper.getLiveService().refreshToken("refreshToken=" + UserSession.getInstance().refreshToken).execute();


                        // if refresh token error (de)authenticate user
                        if (refreshResponse.isSuccessful()) {
                            // requireNonNull turns a missing body into a NullPointerException,
                            // which the IOException handler below does not catch.
                            UserSession.getInstance().token = Objects.requireNonNull(refreshResponse.body()).getToken();
                            UserSession.getInstance().refreshTokenExpiration = Objects.requireNonNull(refreshResponse.body()).getRefreshTokenExpiration();
                            // CREATE NEW REQUEST ---
                            saveRefreshToken(refreshResponse);
                            // UserEntity is built when the task runs, from the session as it is
                            // then, so it includes the token just stored.
                            AsyncTask.execute(UserInsertTask.instance);
                            String newAccessToken = Objects.requireNonNull(refreshResponse.body()).getToken();
                            // header() replaces the old Authorization value rather than adding a
                            // second one as addHeader would.
                            Request newRequest = request.newBuilder().header("Authorization", "Bearer " + newAccessToken).build();
                            replayedResponse = chain.proceed(newRequest);
                        } else {
                            // The redirect is posted before the error body is read; the original
                            // request, still carrying the rejected token, is then sent again and
                            // its response returned to the caller.
                            EventBus.getDefault().post(new RedirectToLoginEvent());

                            Logger.json(UserSession.getInstance().toString());
                            ResponseBody errorBody = refreshResponse.errorBody();
                            Objects.requireNonNull(errorBody);
                            // string() reads the whole body and closes it, so it can be read only
                            // once.
                            String errorText = errorBody.string();
                            Bundle eventAttrib = new Bundle();
                            eventAttrib.putString("error", errorText);
                            FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("WebserviceError", eventAttrib);
                            replayedResponse = chain.proceed(request);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The caller gets the network error itself.
                throw e;
            }

            Objects.requireNonNull(replayedResponse);
            return replayedResponse;

        }


        return response;
    }

    /**
     * Splits each Set-Cookie header on semicolons and stores the text after refreshToken= from the
     * first matching part; for example, refreshToken=abc; Path=/ yields abc. break leaves only the
     * inner loop, so a match in a later header overwrites an earlier one, and with no match the
     * session value stays as it was.
     */
    public void saveRefreshToken(retrofit2.Response<AuthResponseBody> refreshResponse) {
        Headers headers = refreshResponse.raw().headers();
        List<String> cookies = headers.values("Set-Cookie");
        String refreshToken = "";
        for (String header: cookies) {
            String[] values = header.split(";");

            for (String value: values) {
                if (value.contains("refreshToken=")) {
                    refreshToken = value.replace("refreshToken=", "");
                    UserSession.getInstance().refreshToken = refreshToken;
                    break;
                }
            }
        }
    }
}
