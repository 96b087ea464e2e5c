package app.home;

import com.mancj.materialsearchbar.MaterialSearchBar;

/**
 * Registered in ProductListFragment.onViewCreated as the search bar's action listener.
 */
public class SearchBarListener implements MaterialSearchBar.OnSearchActionListener {
    public final ProductListFragment fragment;

    public SearchBarListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    // The search itself runs from SearchTextWatcher on every edit, so the bar's actions add nothing.
    @Override
    public void onSearchStateChanged(boolean enabled) {
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
    }

    @Override
    public void onButtonClicked(int buttonCode) {
    }
}
