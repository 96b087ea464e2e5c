/*
 * Retrofit callback for String calls that only reports the outcome: every HTTP response, error
 * codes included, goes to the logger's dispatcher, and network failures print their stack trace.
 */
package app.di;

import app.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoggingCallback implements Callback<String> {

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Logger.dispatcher.logObject(response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        e.printStackTrace();
    }

}
