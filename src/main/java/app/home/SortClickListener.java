package app.home;

import android.view.View;

/**
 * Opens the sort bottom sheet when the filter icon is tapped.
 */
public final class SortClickListener implements View.OnClickListener {
    public final ProductListFragment fragment;

    public final void onClick(View v) {
        SortDialogFragment sortFilterDialog = new SortDialogFragment();
        // ProductListFragment.onActivityResult applies a sort only under request code 1000.
        sortFilterDialog.setTargetFragment(fragment, 1000);
        sortFilterDialog.show(fragment.activity.getSupportFragmentManager(),
                SortDialogFragment.class.getName());
    }

    public SortClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
