/*
 * Launcher activity whose only work is to post the navigation task to the main thread.
 */
package com.valdador.bomi.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.SplashNavigationTask;

/**
 * Launcher: hands over to SplashNavigationTask, which opens the intro or the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting instead of calling directly means navigation runs only after onCreate has
        // returned and the activity is fully created.
        new Handler(Looper.getMainLooper()).post(new SplashNavigationTask(this));
    }
}
