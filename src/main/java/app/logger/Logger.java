/*
 * Static entry point to one shared LogDispatcher. error and info pass a format string and
 * arguments through at ERROR and INFO, and json pretty-prints JSON text at DEBUG. The dispatcher
 * field is public and reassignable, so every call goes to whichever instance the field holds at
 * that moment.
 */
package app.logger;

import android.util.Log;

import app.util.StringHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frontend for the pretty logger.
 */
public final class Logger {

    public static LogDispatcher dispatcher = new LogDispatcher();


    public static void error(String message, Object... args) {
        dispatcher.printf(Log.ERROR, null, message, args);
    }

    public static void info(String message, Object... args) {
        dispatcher.printf(Log.INFO, null, message, args);
    }

    /**
     * Pretty-prints a JSON object or array; anything else is logged as invalid.
     */
    public static void json(String json) {
        if (StringHelper.isEmpty(json)) {
            dispatcher.logObject("Empty/Null json content");
        } else {
            try {
                // Input is trimmed first, so "  [1,2]" is read as an array and printed with
                // two-space indentation; parse errors and any other leading character both log
                // Invalid Json at ERROR.
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    dispatcher.logObject(new JSONObject(trimmed).toString(2));
                } else if (trimmed.startsWith("[")) {
                    dispatcher.logObject(new JSONArray(trimmed).toString(2));
                } else {
                    dispatcher.printf(Log.ERROR, null, "Invalid Json");
                }
            } catch (JSONException e) {
                dispatcher.printf(Log.ERROR, null, "Invalid Json");
            }
        }
    }


}
