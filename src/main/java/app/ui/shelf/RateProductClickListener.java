package app.ui.shelf;

import android.view.View;

import java.util.Objects;

public final class RateProductClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public RateProductClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        ShelfProductFragment shelfProductFragment = this.fragment;
        Objects.requireNonNull(shelfProductFragment);
        // The dialog reads its product from this static, so it must be set before the dialog is
        // shown. Request code 1002 matches the check in ShelfProductFragment.onActivityResult.
        RateProductDialog.product = ShelfProductFragment.currentProduct;
        RateProductDialog rateProductDialog = new RateProductDialog();
        rateProductDialog.setTargetFragment(shelfProductFragment, 1002);
        rateProductDialog.show(shelfProductFragment.activity.getSupportFragmentManager(), RateProductDialog.class.getName());
    }
}
