/*
 * Static helpers for the reminder side of the app. Routine and product reminders are exact
 * AlarmManager broadcasts to ReminderAlarmReceiver, each carrying its entity in a "data" bundle.
 * Streaks come from the UserSession singleton: buildRoutineIntervals gets per-day values from
 * getCompletionValues, which wraps getCompletionHistory, cuts them into DateRanges and writes them
 * back into the session's streaks list, using findLatestInterval and findFirstCompletion to choose
 * where to start. The API and weather Retrofit services are built lazily once and cached in static
 * fields. The remaining helpers handle app restart, connectivity, analytics events, language
 * switching and purchase signature checks.
 */
package app.reminder;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.service.ReminderAlarmReceiver;
import com.valdador.bomi.utils.DateUtils;

import app.billing.CompletedRoutineTimestampComparator;
import app.billing.DayStamp;
import app.billing.DateRangeEndComparator;
import app.billing.DateRangeLengthComparator;
import app.di.UserSession;
import app.logger.Logger;
import app.reminder2.RoutineAlarmScheduler;
import app.remote.ApiService;
import app.remote.AuthInterceptor;
import app.remote.WeatherApi;
import app.stats.DateRange;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class AppHelper {

    /**
     * Caches for getLiveService and getWeatherService; a null Retrofit makes the next call build a
     * new client and read the base URL preference again.
     */
    public static Retrofit liveRetrofit;
    public static ApiService liveService;
    public static Retrofit weatherRetrofit;
    public static WeatherApi weatherService;

    /**
     * The launch intent is started after finishAffinity closes this task's activities, and
     * System.exit then ends the process, so the app comes back in a fresh process with its static
     * state reset.
     */
    public static void restartApp(MainActivity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
        activity.finishAffinity();
        activity.startActivity(intent);
        System.exit(0);
    }

    // ROUTINES =======================================================
    public static void scheduleAllRoutines(Context applicationContext) {
        // With no routines loaded in the session, RoutineAlarmScheduler runs on AsyncTask's
        // background executor instead; otherwise each loaded routine is scheduled here, on the
        // calling thread.
        if (UserSession.getInstance().routines.isEmpty()) {
            AsyncTask.execute(new RoutineAlarmScheduler(applicationContext));
        } else {
            for (RoutineEntity routineEntity : UserSession.getInstance().routines) {
                scheduleRoutine(applicationContext, routineEntity);
            }
        }
    }

    /**
     * Sets one exact wakeup alarm for each weekday in the routine's schedule, at the routine's
     * hour and minute on the next occurrence of that weekday. Weekdays are Calendar.DAY_OF_WEEK
     * values, the same numbering getCompletionHistory compares against.
     */
    public static void scheduleRoutine(Context context, RoutineEntity routine) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // construct intent
        Intent intent = new Intent(context, ReminderAlarmReceiver.class);
        intent.setAction("com.valdador.bomi.ACTION_REMIND");
        Bundle bundle = new Bundle();
        // One Intent and one Bundle are reused for every weekday; reminderTime is overwritten on
        // each pass before getBroadcast takes the intent, so each PendingIntent carries its own
        // time.
        bundle.putSerializable("routine", routine);


        for (int weekday : routine.getRoutineSchedule()) {

            Date routineTime = new Date(routine.getTime());
            Calendar calendar = Calendar.getInstance();

            // Setting DAY_OF_WEEK moves to that weekday within the current week, which can fall
            // before now; e.g. on a Thursday, MONDAY (2) gives this week's Monday.
            calendar.set(Calendar.DAY_OF_WEEK, weekday);
            calendar.set(Calendar.HOUR_OF_DAY, routineTime.getHours());
            calendar.set(Calendar.MINUTE, routineTime.getMinutes());
            long millis = calendar.getTimeInMillis();

            // A time already passed is pushed seven days ahead: Monday 08:00, checked on Thursday,
            // becomes next Monday 08:00.
            if (System.currentTimeMillis() > millis) {
                // calculate next week if time is in past
                // (on the calendar, so a clock change within the week keeps the routine's time)
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                millis = calendar.getTimeInMillis();
            }
            bundle.putLong("reminderTime", millis);
            intent.putExtra("data", bundle);

            // The request code is the routine id and weekday, giving each weekday its own
            // PendingIntent that scheduling the routine again replaces; FLAG_UPDATE_CURRENT
            // refreshes extras when a time is rescheduled.
            int intentReqCode = routine.getId() * 8 + weekday;
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, intentReqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            // setExactAndAllowWhileIdle also fires during Doze; on M itself and below, this falls
            // back to setExact.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, alarmIntent);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, millis, alarmIntent);
            }
            String message = String.format(Locale.getDefault(),
                    "Setting alarm (%s): %s --- intent req code = %d",
                    (DateFormat.getDateTimeInstance()).format(new Date(millis)), routine.getName(), intentReqCode);
            Logger.dispatcher.logObject(message);
        }

    }


  /**
   * Sets one exact wakeup alarm 14 days before the product's expiration, at the same time of day;
   * e.g. an expiry of 30 June 09:00 gives 16 June 09:00. A time already past is handed to
   * AlarmManager unchanged, and AlarmManager delivers it at once.
   */
  public static void scheduleProductExpiry(Context applicationContext, ShelfProductEntity item) {
        AlarmManager am = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);


        // constructing intent
        Intent intent = new Intent(applicationContext, ReminderAlarmReceiver.class);
        intent.setAction("com.valdador.bomi.ACTION_PRODUCT_EXPIRY");
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", item);
        intent.putExtra("data", bundle);

        // calculate reminder date
        Date expirationDateOfProduct = new Date(item.getDateExpiration());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expirationDateOfProduct);
        calendar.add(Calendar.DAY_OF_YEAR, -14);
        // millis is both the trigger time and, narrowed to int (its low 32 bits), the request code
        // below; two products with the same reminder instant therefore share one PendingIntent,
        // and the later call's extras replace the earlier ones.
        long millis = calendar.getTime().getTime();

        // schedule
        PendingIntent alarmIntent = PendingIntent.getBroadcast(applicationContext, (int) millis, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, alarmIntent);
    }

    /**
     * Draws 0 to 19 and takes the first divisor test that matches, in the order written: 0, 6, 12
     * and 18 give Wonderful; 4, 8 and 16 Well done; 3, 9 and 15 Thumbs up; 5 and 10 You rock; 7
     * and 14 Congratulations; 2 Way to go; and 1, 11, 13, 17 and 19 keep the default.
     */
    public static String pickCompletionMessage() {

        Random random = new Random();
        int number = random.nextInt(20);

        String message = "Way to go! You finished your routine!";
        if (number % 6 == 0) message = "Wonderful! You finished your routine!";
        else if (number % 4 == 0) message = "Well done! You finished your routine!";
        else if (number % 3 == 0) message = "Thumbs up! You finished your routine!";
        else if (number % 5 == 0) message = "You rock! You finished your routine!";
        else if (number % 7 == 0) message = "Congratulations! You finished your routine!";
        else if (number % 9 == 0) message = "Keep it up! You finished your routine!";
        else if (number % 2 == 0) message = "Way to go! You finished your routine!";

        return message;
    }

    /**
     * Rebuilds the open streak and returns up to numMostRecent ranges. Days are scanned from the
     * start of the latest stored streak, or from the first completion when no streak is stored,
     * through today. A start after today, or no starting point at all, returns an empty list
     * without touching the session.
     */
    public static ArrayList<DateRange> buildRoutineIntervals(int numMostRecent) {
        DayStamp today = DateUtils.getStartOfDay();

        // find all pivot points
        ArrayList<DayStamp> moments = new ArrayList<>();

        // first pivot point is the start of the latest series
        DateRange latest = findLatestInterval();
        DayStamp latestTimestamp = latest != null ? latest.start : null;
        if (latest == null) {
            CompletedRoutineEntity firstCompletion = findFirstCompletion();
            if (firstCompletion != null) latestTimestamp = firstCompletion.getTimestamp();
        }
        if (latestTimestamp == null || latestTimestamp.isAfter(today)) {
            return new ArrayList<>();
        }

        DayStamp firstPivotPoint = latestTimestamp;

        DayStamp cursor = firstPivotPoint;
        // values has one entry per day from the pivot to today; the loop reads it from the end,
        // treating values[length - 1] as the pivot day and values[0] as today, so it depends on
        // getCompletionHistory's sort putting the newest day first.
        int[] values = getCompletionValues(firstPivotPoint, today);
        moments.add(cursor);
        for (int i = 1; i < values.length; i++) {
            cursor = cursor.plusDays(1);
            int cursorValue = values[values.length - i - 1];
            int previousDayValue = values[values.length - i];
            // A step from 0 to a positive value opens a range on the cursor day, and a step from
            // positive to 0 closes one on the day before. Example over five days D0..D4 with
            // values 1, 1, 0, 2, 0: the moments are D0 (always added), D1, D3 and D3, giving the
            // ranges D0–D1 and D3–D3.
            if (previousDayValue == 0 && cursorValue > 0) {
                moments.add(cursor);
            } else if (previousDayValue > 0 && cursorValue == 0) {
                moments.add(cursor.plusDays(-1));
            }
        }
        // An odd count means the last range is still open, so it is closed on the final cursor
        // day, which is today.
        if (moments.size() % 2 == 1) {
            moments.add(cursor);
        }

        LinkedList<DateRange> series = new LinkedList<>();
        for (int i = 0; i < moments.size(); i += 2) {
            DayStamp start = moments.get(i);
            DayStamp end = moments.get(i + 1);
            series.add(new DateRange(start, end));
        }

        // replace the old series with the new series
        DateRange lastSeries = findLatestInterval();
        if (lastSeries != null) {
            UserSession.getInstance().streaks.remove(lastSeries);
        }

        UserSession.getInstance().streaks.addAll(series);
        Collections.sort(UserSession.getInstance().streaks, DateRangeEndComparator.INSTANCE);

        ArrayList<DateRange> allSeries = UserSession.getInstance().streaks;
        // These sorts reorder the session's own streaks list. Collections.sort is stable, so the
        // earlier sort by end makes ranges of equal length keep their end order here. Afterwards
        // the first numMostRecent entries, re-sorted through the subList view, stay in end order
        // inside the session list, and the returned list is a separate copy of them.
        Collections.sort(allSeries, DateRangeLengthComparator.INSTANCE);
        List<DateRange> mostRecentSeries = allSeries.subList(0, Math.min(allSeries.size(), numMostRecent));
        Collections.sort(mostRecentSeries, DateRangeEndComparator.INSTANCE);
        return new ArrayList<DateRange>(mostRecentSeries);
    }

    /**
     * Returns one entry per day from end back to start, inclusive, then sorted by
     * CompletedRoutineTimestampComparator; e.g. Monday to Wednesday gives three entries. Within
     * the span of recorded repetitions a day is YES_MANUAL when any repetition falls on it,
     * YES_AUTO when no routine is scheduled on that weekday, and NO otherwise. Days outside the
     * span are NO.
     */
    public static List<CompletedRoutineEntity> getCompletionHistory(DayStamp start, DayStamp end) {

        // construct a history
        DayStamp newestDate = new DayStamp(0);

        DayStamp oldestDate = new DayStamp(0).plusDays(1000000); // 1000k days from the epoch
        DayStamp dateOfRecentRepetition = DayStamp.EPOCH;
        CompletedRoutineEntity recentRepetition = null;
        // Finds the newest repetition, starting from EPOCH; the strict isAfter means ties keep the
        // first one found.
        for (CompletedRoutineEntity event : UserSession.getInstance().repetitions) {
            if (event.getTimestamp().isAfter(dateOfRecentRepetition)) {
                dateOfRecentRepetition = event.getTimestamp();
                recentRepetition = event;
            }
        }
        CompletedRoutineEntity firstRepetition = findFirstCompletion();
        // newestDate becomes the newest repetition and oldestDate the oldest; they bound the
        // classified span. With no repetitions the defaults match no day, so every day gets 0.
        if (recentRepetition != null) newestDate = recentRepetition.getTimestamp();
        if (firstRepetition != null) oldestDate = firstRepetition.getTimestamp();
        ArrayList<CompletedRoutineEntity> history = new ArrayList<>(Math.max(0, oldestDate.daysUntil(newestDate) + 1));
        for (int i = 0, daysUntilEnd = start.daysUntil(end); i <= daysUntilEnd; i++) {
            DayStamp moment = end.plusDays(-i);
            if (!moment.isAfter(newestDate) && !moment.isBefore(oldestDate)) {
                boolean completed = false;
                for (CompletedRoutineEntity event : UserSession.getInstance().repetitions) {
                    if (DateUtils.isSameDay(moment.toDate(), event.getTimestamp().toDate())) {
                        completed = true;
                        break;
                    }
                }

                if (completed) {
                    history.add(new CompletedRoutineEntity(moment, CompletedRoutineEntity.YES_MANUAL));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(moment.toDate());
                    // The weekday is compared with the raw schedule values, the same
                    // Calendar.DAY_OF_WEEK numbers that scheduleRoutine uses; a day counts as
                    // scheduled when any routine lists it.
                    int day = calendar.get(Calendar.DAY_OF_WEEK);

                    boolean isScheduled = false;
                    for (RoutineEntity routine : UserSession.getInstance().routines) {
                        for (int scheduledDay : routine.getRoutineSchedule()) {
                            if (scheduledDay == day) {
                                isScheduled = true;
                                break;
                            }
                        }
                        if (isScheduled) break;
                    }

                    if (!isScheduled) history.add(new CompletedRoutineEntity(moment, CompletedRoutineEntity.YES_AUTO));
                    else history.add(new CompletedRoutineEntity(moment, CompletedRoutineEntity.NO));
                }
            } else {
                history.add(new CompletedRoutineEntity(moment, CompletedRoutineEntity.NO));
            }
        }

        Collections.sort(history, CompletedRoutineTimestampComparator.INSTANCE);
        return history;
    }

    /**
     * Returns the streak with the latest end, or null when the session has none; the strict
     * isAfter keeps the earliest-listed of equal ends.
     */
    public static DateRange findLatestInterval() {
        DateRange max = null;
        for (DateRange item : UserSession.getInstance().streaks) {
            if (max == null || item.end.isAfter(max.end)) {
                max = item;
            }
        }
        return max;
    }

    /**
     * Returns the repetition with the earliest timestamp, or null when there are none; timestamps
     * at or past the placeholder never qualify, and ties keep the first one found.
     */
    public static CompletedRoutineEntity findFirstCompletion() {
        DayStamp earliestPlaceholder = DayStamp.EPOCH.plusDays(1000000); // 1000k days from the epoch
        CompletedRoutineEntity first = null;
        for (CompletedRoutineEntity event : UserSession.getInstance().repetitions) {
            if (event.getTimestamp().isBefore(earliestPlaceholder)) {
                earliestPlaceholder = event.getTimestamp();
                first = event;
            }
        }
        return first;
    }

    /**
     * Maps getCompletionHistory onto getValue and keeps its order; a start after end returns an
     * empty array without building any history.
     */
    public static int[] getCompletionValues(DayStamp start, DayStamp end) {
        if (start.isAfter(end)) {
            return new int[0];
        }

        List<CompletedRoutineEntity> history = getCompletionHistory(start, end);
        int[] values = new int[history.size()];
        int i = 0;
        for (CompletedRoutineEntity item : history) {
            values[i++] = item.getValue();
        }
        return values;
    }

    /**
     * Builds the backend client on the first call and returns the cached service after that. The
     * base URL preference is read only while building, so a changed setting takes effect only once
     * liveRetrofit has been set back to null.
     */
    public static ApiService getLiveService() {
        if (liveRetrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The "server_base_url" setting, when set, replaces the backend host (value + "api/").
            String serverBaseUrl = MainApp.getInstance().getPreferences().getValue("server_base_url", "");
            retrofitBuilder.baseUrl(serverBaseUrl.isEmpty() ? "https://backend.example/api/" : serverBaseUrl + "api/");
            // Retrofit tries converters in the order they were added, so the scalars converter
            // handles String and primitive bodies and the lenient Gson converter takes the rest.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Interceptors run in the order added, so the logging interceptor records the request
            // before AuthInterceptor handles it; BODY level writes full request and response
            // bodies to the log.
            httpClient.interceptors().add(logging);
            httpClient.interceptors().add(new AuthInterceptor());
            httpClient.callTimeout(20L, TimeUnit.SECONDS);
            httpClient.connectTimeout(20L, TimeUnit.SECONDS);
            retrofitBuilder.client(httpClient.build());
            liveRetrofit = retrofitBuilder.build();
            liveService = liveRetrofit.create(ApiService.class);
        }
        // Recreates only the service when liveService alone was cleared, reusing the existing
        // Retrofit.
        if (liveService == null) {
            liveService = liveRetrofit.create(ApiService.class);
        }

        return liveService;
    }

    /**
     * Same lazy pattern as getLiveService, for the weather API: Gson only, with no logging or auth
     * interceptors.
     */
    public static WeatherApi getWeatherService() {
        if (weatherRetrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The same setting, when set, is the weather host as it stands.
            String serverBaseUrl = MainApp.getInstance().getPreferences().getValue("server_base_url", "");
            // The preference is used as given, without "api/" appended; Retrofit rejects a base
            // URL without a trailing slash, so a value that is set must end in /.
            retrofitBuilder.baseUrl(serverBaseUrl.isEmpty() ? "https://api.openweathermap.org/" : serverBaseUrl);
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            httpClient.callTimeout(20L, TimeUnit.SECONDS);
            httpClient.connectTimeout(20L, TimeUnit.SECONDS);
            retrofitBuilder.client(httpClient.build());
            weatherRetrofit = retrofitBuilder.build();
            weatherService = weatherRetrofit.create(WeatherApi.class);
        }
        if (weatherService == null) {
            weatherService = weatherRetrofit.create(WeatherApi.class);
        }

        return weatherService;
    }

    // END API calls


    public static boolean isNetworkConnected() {
        // True only when an active network exists and reports itself connected; with no active
        // network the first check short-circuits.
        ConnectivityManager connectivityManager = (ConnectivityManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // FIREBASE ANALYTICS ==============================
    public static void logException(String message) {
        // Sends a Firebase Analytics event named Exception, with the message under the exception
        // parameter.
        Bundle params = new Bundle();
        params.putString("exception", message);
        logExceptionFirebase(MainApp.getInstance().getApplicationContext(), "Exception", params);
    }

    private static void logExceptionFirebase(Context context, String eventName, Bundle params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Logs a Firebase Analytics event with the given name and no parameters, using the application
     * context.
     */
    public static void logEvent(String name) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext());
        firebaseAnalytics.logEvent(name, new Bundle());

    }

    // set Language
    public static void setLanguage(Activity activity, String lang) {
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Returns early when the language already matches, which avoids a recreate. Otherwise the
        // new locale becomes both the JVM default and the resources' configuration, and recreate
        // rebuilds the activity so its views load strings for that locale.
        if (conf.locale.getLanguage().equals(lang)) {
            return;
        }
        Locale newLocale = new Locale(lang);
        Locale.setDefault(newLocale);
        conf.locale = newLocale;
        res.updateConfiguration(conf, dm);
        activity.recreate();
    }

    // validate inApp Purchase
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        boolean verified = false;

        // Logs and returns false when any of the three strings is null or empty; otherwise the key
        // is decoded and the signature checked, so true means the signature matches signedData
        // under that key.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            Logger.error("Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key = null;
        try {
            key = generatePublicKey(base64PublicKey);
            if (key != null)
                verified = verify(key, signedData, signature);
        } catch (IOException e) {
            throw e;
        }
        return verified;
    }

    /**
     * Decodes the Base64 text and reads it as an X.509 RSA public key. A malformed key spec is
     * logged and rethrown as IOException, and a missing RSA provider becomes a RuntimeException.
     * Text that is not valid Base64 leaves Base64.decode as an IllegalArgumentException.
     */
    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Logger.error(msg);
            throw new IOException(msg);
        }
    }

    /**
     * Checks a SHA1withRSA signature over the bytes of signedData in the platform default charset.
     * Undecodable Base64, a mismatch, an unusable key and a SignatureException each log and return
     * false; only a missing algorithm throws.
     */
    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Logger.error("Base64 decoding failed.");
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                Logger.error("Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Logger.error("Invalid key specification.");
        } catch (SignatureException e) {
            Logger.error("Signature exception.");
        }
        return false;
    }
}
