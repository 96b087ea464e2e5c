/*
 * An empty interface with no methods, so it carries no behaviour of its own.
 */
package app.ui.touch;

public interface TouchMarker {
}
