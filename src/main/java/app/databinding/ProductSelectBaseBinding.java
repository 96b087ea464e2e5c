/*
 * Holds typed references to the views of a product selection screen. A subclass sets them once
 * through the constructor, and they are exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ProductSelectBaseBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public final MaterialButton doneButton;
    public final LinearLayout emptyLayout;
    public final RecyclerView productsList;
    public final TextView cancelText;


    /**
     * btnAdd and btnDone are both MaterialButton, so passing them swapped still compiles.
     * ProductSelectBinding passes slot 5, then slot 6.
     */
    public ProductSelectBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnAdd, MaterialButton btnDone, ImageView ivEmpty
        , LinearLayout llNoItems, RecyclerView rvProducts, TextView tvCancel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = btnAdd;
        this.doneButton = btnDone;
        this.emptyLayout = llNoItems;
        this.productsList = rvProducts;
        this.cancelText = tvCancel;
    }

}
