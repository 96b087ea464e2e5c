/*
 * Opens RateProductDialog for the current product, which is handed over through the dialog's
 * static field. The fragment is set as the dialog's target with request code 1002, the code that
 * the fragment's onActivityResult checks. The view argument is never read, so passing null is
 * fine.
 */
package app.ui.shelf;

import android.view.View;

public final class RateProductClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public RateProductClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        RateProductDialog.product = ShelfProductFragment.currentProduct;
        RateProductDialog rateProductDialog = new RateProductDialog();
        rateProductDialog.setTargetFragment(fragment, 1002);
        rateProductDialog.show(fragment.activity.getSupportFragmentManager(), RateProductDialog.class.getName());
    }
}
