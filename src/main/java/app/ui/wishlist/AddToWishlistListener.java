package app.ui.wishlist;

import android.view.View;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

/**
 * A tap opens the product's detail screen through the adapter. It does not change the wishlist.
 */
public final class AddToWishlistListener implements View.OnClickListener {
    public final WishlistAdapter adapter;
    public final ProductListEntity product;

    @Override
    public final void onClick(View view) {
        this.adapter.showProductDetail(this.product);
    }

    public AddToWishlistListener(WishlistAdapter adapter2, ProductListEntity product2) {
        this.adapter = adapter2;
        this.product = product2;
    }
}
