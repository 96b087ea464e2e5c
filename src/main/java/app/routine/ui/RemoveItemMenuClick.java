package app.routine.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

/**
 * Removes one product row when the popup's remove item is chosen. Other items are ignored.
 */
public final class RemoveItemMenuClick implements PopupMenu.OnMenuItemClickListener {
    public final ProductAdapter adapter;
    public final int position;

    public RemoveItemMenuClick(ProductAdapter productAdapter, int position) {
        this.adapter = productAdapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProductAdapter productAdapter = this.adapter;
        int position = this.position;
        if (menuItem.getItemId() != R.id.remove) {
            return false;
        }
        productAdapter.products.remove(position);
        productAdapter.notifyItemRemoved(position);
        // The drag handle shows only while two products or more are left to reorder.
        productAdapter.showRemoveButton = productAdapter.products.size() > 1;
        if (!productAdapter.showRemoveButton) productAdapter.notifyItemRangeChanged(0, position);
        // Rebinds rows from the removed position on, so later rows pick up their shifted
        // positions.
        productAdapter.notifyItemRangeChanged(position, productAdapter.products.size());
        return false;
    }
}
