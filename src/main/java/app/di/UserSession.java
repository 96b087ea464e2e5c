/*
 * Holds the signed-in user's session in one lazily created, process-wide instance: identity,
 * access and refresh tokens, premium state, subscription data and in-memory lists. saveUser fills
 * it from an authentication response, derives premium from the subscription, stores the user name
 * and any city settings in preferences, and hands the application data to a SyncTask for import
 * into the database. AuthInterceptor reads token from here and writes refreshed tokens back. The
 * methods write through getInstance() rather than this.
 */
package app.di;

import android.os.AsyncTask;

import app.logger.Logger;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.AuthResponseBody;
import com.valdador.bomi.networking.model.UserSubscriptionData;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.SubscriptionStatus;

import app.stats.DateRange;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class UserSession {

    /**
     * volatile, so a thread in the double-checked locking of getInstance never sees a partly
     * constructed object.
     */
    public static volatile UserSession instance;

    /**
     * Throws once an instance exists; a direct construction made before getInstance is never
     * stored in instance.
     */
    public UserSession(){
        if (instance != null)
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two objects.
     */
    public static UserSession getInstance(){
        if (instance == null){
            synchronized (UserSession.class){
                if (instance == null)
                    instance = new UserSession();
            }
        }
        return instance;
    }

    public String email;

    public String name;

    /**
     * An empty or null value means no token, and AuthInterceptor then sends no Authorization
     * header.
     */
    public String token = "";

    /**
     * Set from refreshToken cookies in AuthInterceptor and sent back as the Cookie header on
     * refresh.
     */
    public String refreshToken = "";

    public String refreshTokenExpiration = "";

    public boolean loggedIn = false;

    public boolean hasPremium = false;

    public UserSubscriptionData subscriptionData = new UserSubscriptionData();

    public ArrayList<ShelfProductEntity> shelfProducts = new ArrayList<>();

    public ArrayList<ProductListEntity> wishlistProducts = new ArrayList<>();

    public ArrayList<RoutineEntity> routines = new ArrayList<>();

    public List<CompletedRoutineEntity> repetitions = new ArrayList<>();

    public ArrayList<DateRange> streaks = new ArrayList<>();

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public UserSession setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; return this; }

    public UserSession setEmail(String email) { this.email = email; return this; }

    public UserSession setToken(String token) { this.token = token; return this; }

    public UserSession setRefreshTokenExpiration(String refreshTokenExpiration) { this.refreshTokenExpiration = refreshTokenExpiration; return this; }

    public UserSession setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; return this; }

    public UserSession setHasPremium(boolean hasPremium) { this.hasPremium = hasPremium; return this; }

    /**
     * hasPremium is first taken from the stored status, then forced to false with status Expired
     * if the expiration, parsed as UTC in yyyy-MM-dd'T'HH:mm:ss, is already past; for example, a
     * non-Expired status with an expiration before now ends with hasPremium false. A null argument
     * still replaces the field but leaves hasPremium unchanged. If parsing throws, including on a
     * null expiration, the status-based value stands.
     */
    public void setSubscriptionData(UserSubscriptionData subscriptionData) {
        this.subscriptionData = subscriptionData;
        if (subscriptionData != null) {
            // check if premium
            UserSession.getInstance().hasPremium = UserSession.getInstance().subscriptionData.getStatus() != SubscriptionStatus.Expired;


            try {
                // is subscription expired
                // Define the custom format of the dates
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                // The expiration strings carry no zone, so they are read as UTC; without this the
                // device zone would shift the instant.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date expiration = simpleDateFormat.parse(UserSession.getInstance().subscriptionData.getExpiration());


                // Check if expiration date if before today
                if (expiration != null && expiration.before(new Date())) {
                    UserSession.getInstance().hasPremium = false;
                    UserSession.getInstance().subscriptionData.setStatus(SubscriptionStatus.Expired);
                }

            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }

    }

    /**
     * refreshToken is not taken from the body; in the shown code it is set only from refreshToken
     * cookies read by AuthInterceptor.
     */
    public void saveUser(AuthResponseBody authResponse) {
        UserSession.getInstance().email = authResponse.getEmail();
        UserSession.getInstance().name = authResponse.getName();
        UserSession.getInstance().loggedIn = authResponse.isAuthenticated();
        UserSession.getInstance().token = authResponse.getToken();
        UserSession.getInstance().refreshTokenExpiration = authResponse.getRefreshTokenExpiration();

        UserSession.getInstance().setSubscriptionData(authResponse.getSubscriptionData());

        MainApp.getInstance().appData = authResponse.getApplicationData();
        MainApp.getInstance().preferences.putValue("user_name", authResponse.getName());

        // Nothing is stored or imported when there is no application data or its value is null.
        if (MainApp.getInstance().appData != null && MainApp.getInstance().appData.getValue() != null) {
            try {
                // Malformed JSON throws here and is caught below, so neither the city preferences
                // nor the database import happen.
                JSONObject appData = new JSONObject(MainApp.getInstance().appData.getValue());
                Gson gson = new Gson();

                Logger.dispatcher.logObject("saveUserDataToLocalDb: " + appData.toString());

                if (appData != null) {
                    // Save user local preferences data
                    JSONObject uvIndex = appData.optJSONObject("uvIndex");
                    if (uvIndex != null) {
                        // optString returns an empty string for a missing key, so absent city
                        // fields are saved as empty strings.
                        MainApp.getInstance().preferences.putValue("city_name", uvIndex.optString("city_name"));
                        MainApp.getInstance().preferences.putValue("city_lat", uvIndex.optString("city_lat"));
                        MainApp.getInstance().preferences.putValue("city_lon", uvIndex.optString("city_lon"));
                    }

                    // AsyncTask's shared executor runs the import later, so saveUser returns
                    // before the rows are written.
                    AsyncTask.execute(new SyncTask(gson, appData));
                }

                Logger.json(appData.toString());

            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }
    }

    @Override
    public String toString() {
        // tokens are masked so they never end up in logs
        return "User{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", token='***'" +
                ", refreshToken='***'" +
                ", refreshTokenExpiration='" + refreshTokenExpiration + '\'' +
                ", isLoggedIn=" + loggedIn +
                ", hasPremium=" + hasPremium +
                ", subscriptionData=" + subscriptionData +
                ", shelfProducts=" + shelfProducts +
                ", wishlistProducts=" + wishlistProducts +
                ", routines=" + routines +
                ", repetitions=" + repetitions +
                ", streaks=" + streaks +
                '}';
    }
}
