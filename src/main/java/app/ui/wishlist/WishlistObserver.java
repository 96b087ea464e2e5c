package app.ui.wishlist;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each change of the observed product list to updateList, along with the shared wishlist
 * list, which updateList refills in place.
 */
public final class WishlistObserver implements Observer {
    public final WishlistFragment fragment;
    public final ArrayList wishlist;

    @Override
    public final void onChanged(Object obj) {
        this.fragment.updateList(this.wishlist, (List) obj);
    }

    public WishlistObserver(WishlistFragment wishlistFragment, ArrayList arrayList) {
        this.fragment = wishlistFragment;
        this.wishlist = arrayList;
    }
}
