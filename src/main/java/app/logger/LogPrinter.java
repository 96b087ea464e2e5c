/*
 * isLoggable decides from priority and tag whether to print; println writes one message.
 */
package app.logger;

/**
 * A printer registered with LogDispatcher; it decides per message whether to print it.
 */
public interface LogPrinter {
    boolean isLoggable(int priority, String tag);

    void println(int priority, String tag, String message);
}
