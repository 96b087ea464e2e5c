package app.ui.shelf;

/**
 * Declares no state or behaviour beyond its superclass.
 */
public class ShelfViewModel extends e.p.t {
    public ShelfViewModel() {
    }
}
