/*
 * Routes log messages to every registered LogPrinter. printf reads and clears the calling thread's
 * one-shot tag, applies String.format only when arguments are given, and hands the text to log.
 * log folds any throwable's stack trace into the text, replaces an empty result with a
 * placeholder, and offers it to each printer in list order, printing only where isLoggable accepts
 * the priority and tag. logObject turns any value, arrays included, into text and sends it at
 * DEBUG. printf and log both synchronize on the dispatcher.
 */
package app.logger;

import android.util.Log;

import app.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This is a simple log dispatcher that works as an api gateway to dispatch logs to all connected
 * printers. Each one of them will make their own decision whether to print/drop the message or not.
 *
 */
public class LogDispatcher {

    /**
     * Set by a caller before a log call; the next printf on the same thread reads and removes it,
     * so it tags exactly one message.
     */
    public final ThreadLocal<String> tag = new ThreadLocal<>();
    public final List<LogPrinter> printers = new ArrayList<>();


    /**
     * Arrays go through Arrays.toString or deepToString so their contents print instead of an
     * identity string, e.g. int[]{1, 2} gives "[1, 2]" and null gives "null".
     */
    public void logObject(Object object) {
        String objectString;

        if (object == null) {
            objectString = "null";
        } else {
            if (!object.getClass().isArray()) {
                objectString = object.toString();
            } else {
                if (object instanceof boolean[]) {
                    objectString = Arrays.toString((boolean[]) object);
                } else if (object instanceof byte[]) {
                    objectString = Arrays.toString((byte[]) object);
                } else if (object instanceof char[]) {
                    objectString = Arrays.toString((char[]) object);
                } else if (object instanceof short[]) {
                    objectString = Arrays.toString((short[]) object);
                } else if (object instanceof int[]) {
                    objectString = Arrays.toString((int[]) object);
                } else if (object instanceof long[]) {
                    objectString = Arrays.toString((long[]) object);
                } else if (object instanceof float[]) {
                    objectString = Arrays.toString((float[]) object);
                } else if (object instanceof double[]) {
                    objectString = Arrays.toString((double[]) object);
                } else if (object instanceof Object[]) {
                    objectString = Arrays.deepToString((Object[]) object);
                } else {
                    objectString = "Couldn't find a correct type for the object";
                }
            }
        }
        printf(Log.DEBUG, null, objectString);
    }


    /**
     * Examples: message "failed" with a throwable becomes "failed : <stack trace>"; a null message
     * with a throwable becomes the trace alone; a null or empty message with no throwable becomes
     * the placeholder.
     */
    public synchronized void log(int priority, String tag, String message, Throwable t) {
        if (t != null && message != null) {
            message += " : " + StringHelper.getStackTraceString(t);
        }
        if (t != null && message == null) {
            message = StringHelper.getStackTraceString(t);
        }
        if (StringHelper.isEmpty(message)) {
            message = "Empty/NULL log message";
        }


        for (LogPrinter printer : printers) {
            if (printer.isLoggable(priority, tag)) {
                printer.println(priority, tag, message);
            }
        }
    }


    /**
     * msg must be non-null; with no arguments it is passed unformatted, so a lone % in it is
     * printed as written instead of being read as a format specifier.
     */
    public final synchronized void printf(int priority, Throwable throwable, String msg, Object... args) {
        Objects.requireNonNull(msg);
        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
        }
        log(priority, tag, args != null && args.length != 0 ? String.format(msg, args) : msg, throwable);
    }

}
