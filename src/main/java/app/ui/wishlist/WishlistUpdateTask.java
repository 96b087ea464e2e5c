/*
 * This Runnable is posted to the main-thread executor by updateList. When it runs, it hands the
 * filtered list to showResults, so the adapter and view changes happen on that thread.
 */
package app.ui.wishlist;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;

public final class WishlistUpdateTask implements Runnable {
    public final WishlistFragment fragment;
    public final ArrayList<ProductListEntity> items;

    @Override
    public final void run() {
        this.fragment.showResults(this.items);
    }

    public WishlistUpdateTask(WishlistFragment fragment, ArrayList<ProductListEntity> items) {
        this.fragment = fragment;
        this.items = items;
    }
}
