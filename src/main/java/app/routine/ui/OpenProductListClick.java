/*
 * Closes the product picker, then asks the hosting MainActivity to replace the current fragment
 * with a new ProductListFragment.
 */
package app.routine.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.ProductListFragment;
import com.valdador.bomi.activities.MainActivity;

import java.util.Objects;

/**
 * Closes the product picker, then shows the product list.
 */
public final class OpenProductListClick implements View.OnClickListener {
    public final SelectProductsDialog dialog;

    public OpenProductListClick(SelectProductsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The picker is dismissed before navigating, so it does not stay above the product list.
        // The host activity must be a MainActivity, or the cast below throws.
        dialog.dismiss();
        FragmentActivity activity = dialog.getActivity();
        // This throws at once if the dialog has no activity, before the cast to MainActivity.
        Objects.requireNonNull(activity);
        ((MainActivity) activity).replaceFragment(new ProductListFragment());
    }
}
