/*
 * Observer for the product list. Each emission is stored on MainActivity as a copy. If the product
 * list screen is visible, it is then asked to apply its filter again, so the shown list follows
 * the new data.
 */
package app.tasks;

import androidx.fragment.app.Fragment;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import androidx.lifecycle.Observer;

import app.home.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

public final class ProductListObserver implements Observer {
    /**
     * The activity that holds the copied list and whose fragment manager is searched for the
     * product list screen.
     */
    public final MainActivity activity;

    public ProductListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // Keeps a copy, so edits to activity.productList never change the emitted list.
        activity.productList = new ArrayList<>((List<ProductListEntity>) t);
        // Returns null when no fragment was added under this tag, and the instanceof check below
        // also rules out that case.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ProductListFragment.class.getName());
        // Refilters only when the fragment found under its class-name tag is a ProductListFragment
        // and is visible.
        if (fragment instanceof ProductListFragment && fragment.isVisible()) {
            ProductListFragment productListFragment = (ProductListFragment) fragment;
            productListFragment.applyFilter();
        }
    }
}
