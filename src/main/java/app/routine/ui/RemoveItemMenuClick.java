/*
 * Popup menu handler for the remove item. It deletes the product at the captured position from the
 * adapter's list, refreshes the affected rows, and updates whether drag handles show.
 */
package app.routine.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

public final class RemoveItemMenuClick implements PopupMenu.OnMenuItemClickListener {
    public final ProductAdapter adapter;
    public final int position;

    public RemoveItemMenuClick(ProductAdapter productAdapter, int position) {
        this.adapter = productAdapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.remove) {
            // False is returned here and after a removal, so the click is never reported as
            // consumed.
            return false;
        }
        adapter.products.remove(position);
        adapter.notifyItemRemoved(position);
        // The drag handle shows only while two products or more are left to reorder.
        adapter.showDragHandles = adapter.products.size() > 1;
        // When handles are hidden, the rows above the removed one are rebound too, so their
        // handles go away. Example: removing position 1 of 2 leaves one product, hides the
        // handles, and rebinds row 0.
        if (!adapter.showDragHandles) adapter.notifyItemRangeChanged(0, position);
        adapter.notifyItemRangeChanged(position, adapter.products.size());
        return false;
    }
}
