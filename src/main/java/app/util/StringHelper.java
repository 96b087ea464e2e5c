/*
 * Static helpers with no state. Each one wraps a single framework call or a short check, so forms
 * and screens share one way of doing these steps. The class cannot be instantiated.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

/**
 * Small text and screen helpers shared by the logger, the forms and the screens.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        // Null is checked first, so length is read only on real text. Text made only of spaces,
        // such as " ", counts as not empty.
        return text == null || text.length() == 0;
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(EditText editText) {
        // The field itself must not be null, because its text is read directly.
        return isEmpty(editText.getText());
    }

    /** The throwable's stack trace as text, as android.util.Log prints it. */
    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /** Leaves the current screen the way the Back key does in MainActivity. */
    public static void goBack(Activity activity) {
        activity.onBackPressed();
    }

    /** Opens the shelf through the bottom bar, as tapping its tab does. */
    public static void showShelf(MainActivity activity) {
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_shelf);
    }

    /**
     * The builder starts with the given text and has room to append more.
     */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A bundle of string values from key, value pairs. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Walks the arguments two at a time. With an odd count the last key has no value and is
        // dropped: a, 1, b gives only a mapped to 1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A repeated key keeps the value from its last pair, because putString replaces the
            // earlier one.
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
