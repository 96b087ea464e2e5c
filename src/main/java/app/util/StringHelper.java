package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * Small text and screen helpers shared by the logger, the forms and the screens.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(EditText editText) {
        return isEmpty(editText.getText());
    }

    /**
     * The throwable's stack trace as text; empty for null, and empty when an UnknownHostException
     * is in the cause chain (no network, nothing worth printing).
     */
    public static String getStackTraceString2(Throwable tr) {
        if (tr == null) {
            return "";
        }
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Leaves the current screen the way the Back key does in MainActivity. */
    public static void goBack(Activity activity) {
        activity.onBackPressed();
    }

    /** Same as goBack. */
    public static void navigateBack(Activity activity) {
        goBack(activity);
    }

    /** Opens the shelf through the bottom bar, as tapping its tab does. */
    public static void showShelf(MainActivity activity) {
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_shelf);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A bundle of string values from key, value pairs. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
