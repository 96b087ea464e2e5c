/*
 * Runs as a JUnit test so the whole start sequence happens under Robolectric, and uses NATIVE
 * graphics mode so the screenshot is drawn with real pixels.
 */
package com.valdador.bomi;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, points the app at it, launches the launcher activity,
 * follows the activities it starts, then prints the texts of the screen it ends on and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + AppDriver.server().baseUrl());
        Activity activity = AppDriver.launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.textsOnScreen(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory; the absolute path printed below shows
        // where the file was written.
        File png = new File("target/start-screen.png");
        AppDriver.screenshot(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
