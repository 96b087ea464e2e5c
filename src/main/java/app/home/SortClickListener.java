package app.home;

import android.view.View;

import java.util.Objects;

public final class SortClickListener implements View.OnClickListener {
    public final ProductListFragment fragment;

    public final void onClick(View v) {
        ProductListFragment productsFragment = this.fragment;
        Objects.requireNonNull(productsFragment);
        SortDialogFragment sortFilterDialog = new SortDialogFragment();
        // Request code 1000 is what ProductListFragment.onActivityResult checks before storing the
        // chosen filter.
        sortFilterDialog.setTargetFragment(productsFragment, 1000);
        sortFilterDialog.show(productsFragment.activity.getSupportFragmentManager(),
                SortDialogFragment.class.getName());
    }

    public SortClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
