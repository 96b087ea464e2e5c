package app.logger;

/**
 * Settings handed to PrettyPrinter through its Builder.
 */
public class PrettyConfig {
}
