/*
 * Writes text to the Android log. printLines splits a message on the system line separator and
 * sends each piece to printLine with a "│ " prefix. printLine substitutes NO_TAG for a null tag.
 * The config comes from a Builder, whose constructor is private.
 */
package app.logger;

import android.util.Log;

import java.util.Objects;

public class PrettyPrinter implements LogAdapter {

    public final int priority = Log.VERBOSE;
    public final boolean showThreadInfo = true;
    public final PrettyConfig config;
    public final String tag = "PRETTY_LOGGER";


    private PrettyPrinter(Builder builder) {
        config = builder.config;

    }

    public final void printLine(int level, String tag, String message) {
        // Both checks throw NullPointerException, so no line prints without a message and a
        // config.
        Objects.requireNonNull(message);
        Objects.requireNonNull(config);

        Log.println(level, tag == null ? "NO_TAG" : tag, message);
    }

    public final void printLines(int level, String tag, String message) {
        String[] lines = message.split(System.getProperty("line.separator"));
        int numLines = lines.length;
        for (int i = 0; i < numLines; ++i) {
            this.printLine(level, tag, "│ " + lines[i]);
        }
    }

    public static class Builder {
        public PrettyConfig config;


        private Builder() {

        }

    }
}
