/*
 * Holds the product list screen's saved state in the activity's view model: the layout bundle, the
 * layout manager state and the last non-empty search term. Its sort helpers each pass a comparator
 * to sorted, which sorts a copy.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductListViewModel extends ViewModel {
    /**
     * Null until the first saveScrollState; ProductListFragment.onResume posts a restore only once
     * this is set.
     */
    public Bundle savedState;
    public Parcelable layoutState = null;

    /**
     * Written by saveScrollState only when the search bar is non-empty, so it holds the last
     * non-empty term.
     */
    public String searchTerm = "";

    public final ListStateHolder stateHolder = new ListStateHolder();

    public ArrayList<ProductListEntity> sortByBrand(ArrayList<ProductListEntity> products) {
        return sorted(products, BrandComparator.byBrand);
    }

    public ArrayList<ProductListEntity> sortByModifiedDate(ArrayList<ProductListEntity> products) {
        return sorted(products, ModifiedDateComparator.byModifiedDate);
    }

    public ArrayList<ProductListEntity> sortByBrandDesc(ArrayList<ProductListEntity> products) {
        return sorted(products, BrandDescComparator.byBrandDesc);
    }

    public ArrayList<ProductListEntity> sortByRating(ArrayList<ProductListEntity> products) {
        return sorted(products, RatingComparator.byRating);
    }

    public ArrayList<ProductListEntity> sortByPriority(ArrayList<ProductListEntity> products) {
        return sorted(products, PriorityComparator.byPriority);
    }

    /**
     * A sorted copy, so the list the current adapter shows is left as it is.
     */
    public static ArrayList<ProductListEntity> sorted(ArrayList<ProductListEntity> products, Comparator<ProductListEntity> comparator) {
        ArrayList<ProductListEntity> copy = new ArrayList<>(products);
        // Collections.sort is stable, so products that the comparator ranks equal keep their input
        // order.
        Collections.sort(copy, comparator);
        return copy;
    }
}
