/*
 * Holds process-wide state and prepares it at launch. onCreate publishes the instance for
 * getInstance, then creates the executors and preference store that the database and later steps
 * rely on. It applies any stored night mode, starts a one-time product seed and records the
 * current version code. getDatabase and getRepository create shared instances lazily, so the
 * repository is always built over the database that AppDatabase.getInstance returns.
 */
package com.valdador.bomi.application;

import android.app.Application;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.DataRepository;
import app.di.PrefsStore;
import app.cache.task.AppExecutors;
import app.seed.ProductSeedTask;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.valdador.bomi.networking.model.ApplicationData;
import com.valdador.bomi.persistance.db.AppDatabase;

public class MainApp extends Application {
    public AppExecutors appExecutors;
    public PrefsStore preferences;
    public static MainApp instance;

    public ApplicationData appData;
    /** This process began before any launch cleared the stored "first-run" flag. */
    public boolean firstRun;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MainApp getInstance() {
        return instance;
    }


    public PrefsStore getPreferences() {
        return preferences;
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, appExecutors);
    }

    /**
     * The database is fetched first, so a repository created here wraps the shared AppDatabase.
     * The class-level lock with a second null check keeps concurrent first calls from creating two
     * repositories.
     */
    public DataRepository getRepository() {
        AppDatabase database = getDatabase();
        if (DataRepository.instance == null) {
            synchronized (DataRepository.class) {
                if (DataRepository.instance == null) {
                    DataRepository.instance = new DataRepository(database);
                }
            }
        }
        return DataRepository.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the later steps can already use getInstance().
        instance = this;
        appExecutors = new AppExecutors();
        preferences = new PrefsStore(this);
        // SplashNavigationTask clears the stored flag before MainActivity asks whether this is the first run.
        firstRun = preferences.getValue("first-run", true);
        appData = new ApplicationData();
        // The theme chosen on the account screen (ThemeChoiceListener); none stored means System.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("APP_THEME_DARK_MODE"))
            AppCompatDelegate.setDefaultNightMode(preferences.getValue("APP_THEME_DARK_MODE", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        Logger.addLogAdapter(new AndroidLogAdapter());

        //Setup database.
        if (!preferences.getValue("populate-products", false)) {
            preferences.putValue("populate-products", true);
            AsyncTask.execute(new ProductSeedTask(this));
        }


        boolean isAppUpdated = false;
        String msgLog = "isAppUpdated=";

        // -1 when nothing is stored, so a first launch counts as updated. Example: stored 41 gives
        // true and stores 42; stored 42 gives false. The result is only logged.
        int oldVersionCode = preferences.getValue("VERSION_CODE", -1);
        int currentAppVersionCode = 42;
        isAppUpdated = oldVersionCode != currentAppVersionCode;
        if (isAppUpdated) {
            preferences.putValue("VERSION_CODE", currentAppVersionCode);
        }
        msgLog += isAppUpdated;
        Logger.d(msgLog);

    }
}
