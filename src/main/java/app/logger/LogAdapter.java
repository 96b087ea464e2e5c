package app.logger;

/**
 * Any class which wants act as a LogAdapter should have posses this interface
 */
public interface LogAdapter {
}
