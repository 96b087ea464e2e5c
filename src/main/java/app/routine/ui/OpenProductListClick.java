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
    public final SelectProductsDialog fragment;

    public OpenProductListClick(SelectProductsDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        FragmentActivity activity = fragment.getActivity();
        // This throws at once if the fragment has no activity, before the cast to MainActivity.
        Objects.requireNonNull(activity);
        ((MainActivity) activity).replaceFragment(new ProductListFragment());
    }
}
