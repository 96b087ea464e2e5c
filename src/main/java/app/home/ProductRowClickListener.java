/*
 * Picks the screen to open when a product row is tapped. A product already on the shelf opens its
 * shelf entry through ShelfProductFragment. Any other product opens the detail screen with source
 * "to_products", so its back button leads to a new product list.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.di.UserSession;
import app.ui.productdetail.ProductDetailFragment;
import app.ui.shelf.ShelfProductFragment;

import java.util.Iterator;
import java.util.Objects;

public final class ProductRowClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;

    public final ProductListEntity product;

    public final ProductListAdapter.ProductViewHolder holder;

    @Override
    public final void onClick(View v) {
        ProductActionListener listener = adapter.listener;

        // Fails with a NullPointerException if the adapter has no action listener.
        Objects.requireNonNull(listener);
        if (product.isAddedToShelf()) {
            // Open the matching shelf entry, or a new one built from the product
            Iterator<ShelfProductEntity> iterator = UserSession.getInstance().shelfProducts.iterator();
            ShelfProductEntity shelfProduct;
            // The first shelf entry whose database id equals the product's wins. hasNext is
            // checked before each next, so an empty shelf goes straight to the new-entry branch.
            do {
                if (!iterator.hasNext()) {
                    listener.fragment.activity.replaceFragment(ShelfProductFragment.newInstance(new ShelfProductEntity(product)));
                    return;
                }
                shelfProduct = iterator.next();
            } while (shelfProduct.getDbId() != product.getDbId());
            listener.fragment.activity.replaceFragment(ShelfProductFragment.newInstance(shelfProduct));
        }
        else {
            // The detail screen reads these static fields when its view is created, so they must
            // be set before the replace.
            ProductDetailFragment.selectedProduct = product;
            ProductDetailFragment.source = "to_products";
            Fragment productDetailsFragment = new ProductDetailFragment();
            listener.fragment.activity.replaceFragment(productDetailsFragment);
        }
    }

    public ProductRowClickListener(ProductListAdapter adapter, ProductListEntity product, ProductListAdapter.ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }
}
