package app.ui.productdetail;

import android.view.View;

import app.home.AddToShelfDialogFragment;

import java.util.Objects;

public final class AddToShelfClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        ProductDetailFragment productDetailsFragment;

        productDetailsFragment = this.fragment;
        Objects.requireNonNull(productDetailsFragment);
        // The dialog reads its product from its own static field, so this must be set before the
        // dialog is created.
        AddToShelfDialogFragment.selectedProduct = ProductDetailFragment.selectedProduct;

        AddToShelfDialogFragment shelfProductDialog = new AddToShelfDialogFragment();
        // Request code 1001 is what ProductDetailFragment.onActivityResult checks before hiding
        // the add button.
        shelfProductDialog.setTargetFragment(productDetailsFragment, 1001);
        shelfProductDialog.show(productDetailsFragment.activity.getSupportFragmentManager(),
                AddToShelfDialogFragment.class.getName());
    }

    public AddToShelfClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }
}
