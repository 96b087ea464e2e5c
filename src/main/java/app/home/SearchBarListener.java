package app.home;

import com.mancj.materialsearchbar.MaterialSearchBar;

/**
 * Registered in ProductListFragment.onViewCreated as the search bar's action listener.
 */
public class SearchBarListener implements MaterialSearchBar.b {
    public final ProductListFragment fragment;

    public SearchBarListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
