package app.ui.shelf;

import android.view.View;

import java.util.Objects;

/**
 * Same action as EditProductClickListener. It is attached to the price area when the price is 0.
 */
public final class ProductEditClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public ProductEditClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        ShelfProductFragment shelfProductFragment = this.fragment;
        Objects.requireNonNull(shelfProductFragment);
        ShelfProductDialog.newInstance(ShelfProductFragment.currentProduct).show(shelfProductFragment.activity.getSupportFragmentManager(), ShelfProductDialog.class.getName());
    }
}
