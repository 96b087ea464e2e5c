/*
 * Click handler on a product row's options icon. It opens a popup menu anchored to that icon,
 * inflated from the product options menu, and sends its item clicks to a RemoveItemMenuClick.
 */
package app.routine.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

public final class ProductMenuClick implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder viewHolder;

    public ProductMenuClick(ProductAdapter productAdapter, ProductAdapter.ProductViewHolder productViewHolder) {
        this.adapter = productAdapter;
        this.viewHolder = productViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is captured when the menu opens and fixed inside RemoveItemMenuClick, so a
        // removal acts on the row's position at that moment.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        PopupMenu popupMenu = new PopupMenu(adapter.activity, viewHolder.binding.optionsImage);
        popupMenu.inflate(R.menu.product_options);
        popupMenu.setOnMenuItemClickListener(new RemoveItemMenuClick(adapter, bindingAdapterPosition));
        popupMenu.show();
    }
}
