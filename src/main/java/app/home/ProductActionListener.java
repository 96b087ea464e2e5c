package app.home;

/**
 * Empty type; ProductListAdapter only stores it.
 */
public interface ProductActionListener {
}
