/*
 * Holds typed references to the views of a shelf screen: a top bar with a title and total worth, a
 * product list, an empty-state layout, and add and search buttons. They are set once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ShelfBaseBinding extends ViewDataBinding {
    public final MaterialButton searchButton;
    public final MaterialButton addButton;
    public final LinearLayout topBarLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView productsList;
    public final TextView titleText;
    public final TextView totalWorthText;


    /**
     * btnAddProduct comes before btnSearchProduct, although the fields are assigned the other way
     * round. Both are MaterialButton, so a swapped call compiles.
     */
    public ShelfBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnAddProduct, MaterialButton btnSearchProduct, ImageView ivEmpty
        , LinearLayout llNoItems, LinearLayout llTopbar, RecyclerView rvProducts
        , TextView tvTitle, TextView tvTotalWorth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = btnSearchProduct;
        this.addButton = btnAddProduct;
        this.topBarLayout = llTopbar;
        this.emptyLayout = llNoItems;
        this.productsList = rvProducts;
        this.titleText = tvTitle;
        this.totalWorthText = tvTotalWorth;
    }

}
