package app.ui.wishlist;

import java.util.ArrayList;

/**
 * Posted to the main thread so that showResults updates the views there.
 */
public final class WishlistUpdateTask implements Runnable {
    public final WishlistFragment fragment;
    public final ArrayList items;

    @Override
    public final void run() {
        this.fragment.showResults(this.items);
    }

    public WishlistUpdateTask(WishlistFragment wishlistFragment, ArrayList arrayList) {
        this.fragment = wishlistFragment;
        this.items = arrayList;
    }
}
