package app.home;

/**
 * Stored by ProductListAdapter; the click listeners reach the list screen through fragment.
 */
public class ProductActionListener {
    public final ProductListFragment fragment;

    public ProductActionListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
