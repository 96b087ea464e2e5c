package app.ui.shelf;

/**
 * Declares no state or behavior of its own.
 */
public class ShelfListViewModel extends e.p.t {
}
