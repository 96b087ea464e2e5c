/*
 * Forwards each product-list change to the fragment's updateList together with the shared
 * wishlist. updateList clears and refills that list in place, so the adapter holding the same list
 * sees the new contents.
 */
package app.ui.wishlist;

import androidx.lifecycle.Observer;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.List;

public final class WishlistObserver implements Observer<List<ProductListEntity>> {
    public final WishlistFragment fragment;
    public final ArrayList<ProductListEntity> wishlist;

    @Override
    public final void onChanged(List<ProductListEntity> products) {
        this.fragment.updateList(this.wishlist, products);
    }

    public WishlistObserver(WishlistFragment fragment, ArrayList<ProductListEntity> wishlist) {
        this.fragment = fragment;
        this.wishlist = wishlist;
    }
}
