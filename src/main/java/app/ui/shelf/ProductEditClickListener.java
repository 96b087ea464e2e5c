/*
 * Price-area click handler, attached only when the product has no price. Like
 * EditProductClickListener, it opens ShelfProductDialog for the current product.
 */
package app.ui.shelf;

import android.view.View;

public final class ProductEditClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public ProductEditClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        ShelfProductDialog.newInstance(ShelfProductFragment.currentProduct).show(fragment.activity.getSupportFragmentManager(), ShelfProductDialog.class.getName());
    }
}
