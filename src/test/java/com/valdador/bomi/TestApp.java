/*
 * Gives each Robolectric test a fresh MainApp: onCreate first drops every static singleton a
 * previous test may have left, and only then runs the app's own start-up, so that start-up sees
 * them empty.
 */
package com.valdador.bomi;

import androidx.lifecycle.MutableLiveData;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.AppDatabase;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import app.di.DataRepository;
import app.di.UserSession;
import app.billing.UiUtils;
import app.reminder.AppHelper;

/**
 * The app's own Application for each test, after the process-wide singletons that a real process would start
 * without are cleared: Robolectric keeps static fields from one test to the next.
 */
public class TestApp extends MainApp {
    static {
        // what a device's VM says of itself: Retrofit then answers its callbacks on the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    public void onCreate() {
        // The old database is closed before its reference is dropped, so its connection from the
        // previous test is not left open.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        DataRepository.instance = null;
        // Replaced instead of nulled, giving a new LiveData that starts at false and has no
        // observers left over from earlier tests.
        DataRepository.dataChanged = new MutableLiveData<>(false);
        UserSession.instance = null;
        AppHelper.liveRetrofit = null;
        AppHelper.liveService = null;
        AppHelper.weatherRetrofit = null;
        AppHelper.weatherService = null;
        UiUtils.progressDialog = null;
        try {
            // EventBus keeps its default bus in a private static field with no public reset, so it
            // is cleared by reflection, and the next EventBus.getDefault() builds a new bus
            // without earlier subscribers.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Called last, so the app's start-up runs against the cleared state.
        super.onCreate();
    }
}
