package app.routine.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

/**
 * Opens the options popup, anchored to a product row's options button.
 */
public final class ProductMenuClick implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder viewHolder;

    public ProductMenuClick(ProductAdapter productAdapter, ProductAdapter.ProductViewHolder productViewHolder) {
        this.adapter = productAdapter;
        this.viewHolder = productViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter productAdapter = this.adapter;
        ProductAdapter.ProductViewHolder productViewHolder = this.viewHolder;
        // The row position is read when the popup opens and fixed in the remove handler. It is not
        // read again when an item is chosen.
        int bindingAdapterPosition = productViewHolder.getBindingAdapterPosition();
        PopupMenu popupMenu = new PopupMenu(productAdapter.activity, productViewHolder.binding.optionsImage);
        popupMenu.inflate(R.menu.product_options);
        popupMenu.setOnMenuItemClickListener(new RemoveItemMenuClick(productAdapter, bindingAdapterPosition));
        popupMenu.show();
    }
}
