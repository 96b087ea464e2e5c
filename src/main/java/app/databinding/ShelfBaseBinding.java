package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * This class is abstract; a subclass passes in the views of its layout.
 */
public abstract class ShelfBaseBinding extends ViewDataBinding {
    public final MaterialButton searchButton;
    public final MaterialButton addButton;
    public final LinearLayout topBarLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView productsList;
    public final TextView titleText;
    public final TextView totalWorthText;


    /**
     * Parameters are alphabetical by name, so btnAddProduct comes before btnSearchProduct.
     */
    public ShelfBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnAddProduct, MaterialButton btnSearchProduct, ImageView ivEmpty
        , LinearLayout llNoItems, LinearLayout llTopbar, RecyclerView rvProducts
        , TextView tvTitle, TextView tvTotalWorth
    ) {
        // Each cast matches the declared parameter type, so none can fail, and null arguments pass
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.searchButton = (MaterialButton) btnSearchProduct;
        this.addButton = (MaterialButton) btnAddProduct;
        this.topBarLayout = (LinearLayout) llTopbar;
        this.emptyLayout = (LinearLayout) llNoItems;
        this.productsList = (RecyclerView) rvProducts;
        this.titleText = (TextView) tvTitle;
        this.totalWorthText = (TextView) tvTotalWorth;
    }

}
