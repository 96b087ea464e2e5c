/*
 * Holds typed references to the views of a searchable product list: a search bar, a filter icon, a
 * results list, an empty-state layout and two action buttons. They are set once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mancj.materialsearchbar.MaterialSearchBar;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    public final MaterialButton addCustomButton;
    public final MaterialButton requestButton;
    public final ImageView filterImage;
    public final LinearLayout emptyLayout;
    public final RecyclerView productsList;
    public final MaterialSearchBar searchBar;


    /**
     * Parameters are in alphabetical order of their names. btnAddCustom and btnRequestProduct are
     * both MaterialButton, so a swap compiles; ProductSearchBinding passes slot 6, then slot 7.
     */
    public SearchListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView avAnimation, MaterialButton btnAddCustom, MaterialButton btnRequestProduct
        , ImageView ivFilter, LinearLayout llNoItems, RecyclerView rvProducts
        , MaterialSearchBar searchBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addCustomButton = btnAddCustom;
        this.requestButton = btnRequestProduct;
        this.filterImage = ivFilter;
        this.emptyLayout = llNoItems;
        this.productsList = rvProducts;
        this.searchBar = searchBar;
    }

}
