/*
 * Opens the add-to-shelf dialog for the product on the detail screen. It copies the product into
 * the dialog's static field and sets the detail fragment as target under request code 1001, the
 * code the save button reports back with.
 */
package app.ui.productdetail;

import android.view.View;

import app.home.AddToShelfDialogFragment;

public final class AddToShelfClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        AddToShelfDialogFragment.selectedProduct = ProductDetailFragment.selectedProduct;

        AddToShelfDialogFragment shelfProductDialog = new AddToShelfDialogFragment();
        shelfProductDialog.setTargetFragment(fragment, 1001);
        shelfProductDialog.show(fragment.activity.getSupportFragmentManager(),
                AddToShelfDialogFragment.class.getName());
    }

    public AddToShelfClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }
}
