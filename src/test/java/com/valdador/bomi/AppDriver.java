/*
 * Starts the app the way its launcher does and observes it for the tests. server() starts one
 * StandInServer per JVM and re-points the app at it on every call, and loggedIn() prepares a
 * stored session before a launch. launch() and follow() build SplashActivity and then each
 * activity it starts in turn, while idle() and waitFor() advance Robolectric's main looper.
 * texts() and textsOnScreen() read back the visible text for assertions, and screenshot() renders
 * a window to a PNG.
 */
package com.valdador.bomi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdador.bomi.activities.SplashActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Drives the app under Robolectric, its host here: the launcher, the activities it starts, the screen. */
public final class AppDriver {
    /**
     * Static, so a single server started on first use serves every test in the JVM.
     */
    private static StandInServer server;

    private AppDriver() {
    }

    /** The backend and weather stand-in, one for the JVM, with the app's setting pointed at it. */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
        }
        // The preference is written on every call, not only on creation, because each test gets a
        // fresh application and some tests point the setting elsewhere.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_base_url", server.baseUrl()).commit();
        return server;
    }

    /**
     * A user the backend knows and the app has stored as logged in (the row MainActivity restores the session
     * from), past the first launch: what the app holds after an earlier log-in.
     */
    public static void loggedIn(String email) throws Exception {
        // Registers with a fixed name and the password "secret1", which the tests' log-in helpers
        // also type.
        server().registerUser("Ana", email, "secret1");
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + "api/user/token").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"Email\":\"" + email + "\",\"Password\":\"secret1\"}").getBytes(StandardCharsets.UTF_8));
        // The refresh token arrives only as a cookie, while the access token and its expiry come
        // from the JSON body.
        String cookie = http.getHeaderField("Set-Cookie");
        JsonObject body = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        UserEntity user = new UserEntity();
        user.setEmail(email);
        user.setToken(body.get("token").getAsString());
        // Keeps what lies between the cookie's name prefix and the first ';', so
        // "refreshToken=abc; Path=/" yields "abc".
        user.setRefreshToken(cookie.substring("refreshToken=".length(), cookie.indexOf(';')));
        user.setRefreshTokenExpiration(body.get("refreshTokenExpiration").getAsString());
        user.setLoggedIn(true);
        // Inserted directly through the DAO, so the app meets a stored logged-in user without
        // going through its own log-in screen.
        MainApp.getInstance().getRepository().database.getUserDao().insert(user);
        MainApp.getInstance().getPreferences().putValue("first-run", false);
    }

    /** Starts the launcher activity as the host does and follows the activities it starts. */
    public static Activity launch() {
        // setup() takes the activity through create, start and resume before its started intents
        // are followed.
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Runs posted work, then starts each activity the current one asked for, until none is asked for. */
    public static Activity follow(Activity activity) {
        while (true) {
            idle();
            // Each call consumes the next recorded intent, so the loop moves one activity forward
            // per round. A chain such as splash to MainActivity returns the MainActivity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as an implicit one, ends the chain instead of
            // being built.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Building with the intent itself passes its extras to the new activity.
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        // Runs every task due within the next 3 s of looper time and advances the clock by that
        // much, so a single call also runs posts delayed by up to 3 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Idles the main looper until the condition holds (background threads and the stand-in answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        // The 15 s deadline is wall-clock time. Each round also idles the looper and sleeps 50 ms,
        // letting real threads and the server progress between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the condition or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts of the shown TextViews (and their subclasses: buttons, inputs) under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    /** The same, of the views within the window's bounds only (not, say, a pager's next page). */
    public static List<String> textsOnScreen(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        // An invisible or gone view prunes its whole subtree. In on-screen mode, a view whose area
        // is entirely clipped out is pruned too, and the rect is only computed in that mode.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank and whitespace-only texts are skipped, and the rest are stored trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        // Depth-first, parent before children and children in index order, so the list follows
        // layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, onScreen);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the window has zero size, so a fixed 480 by 800 canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
