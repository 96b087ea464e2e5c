/*
 * Click listener bound to one wishlist row. It keeps that row's product and, when clicked, has the
 * WishlistAdapter show the product's details.
 */
package app.ui.wishlist;

import android.view.View;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

/**
 * A tap opens the product's detail screen through the adapter. It does not change the wishlist.
 */
public final class WishlistItemClickListener implements View.OnClickListener {
    public final WishlistAdapter adapter;
    /**
     * Fixed when the listener is built, so a row bound to a different product needs a new
     * listener.
     */
    public final ProductListEntity product;

    @Override
    public final void onClick(View view) {
        this.adapter.showProductDetail(this.product);
    }

    public WishlistItemClickListener(WishlistAdapter adapter, ProductListEntity product) {
        this.adapter = adapter;
        this.product = product;
    }
}
