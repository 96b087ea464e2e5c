/*
 * Handles the overflow menu. Edit opens ShelfProductDialog for the current product, rate runs the
 * same handler as a tap on the rating area, and any other item does nothing.
 */
package app.ui.shelf;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

public final class OptionsMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ShelfProductFragment fragment;

    public OptionsMenuClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.edit) {
            ShelfProductDialog.newInstance(ShelfProductFragment.currentProduct).show(fragment.activity.getSupportFragmentManager(), ShelfProductDialog.class.getName());
            // Every branch returns false, which tells PopupMenu the click was not consumed.
            return false;
        } else if (menuItem.getItemId() != R.id.rate) {
            return false;
        } else {
            // As the rating-area tap, so that onActivityResult with 1002 redraws the item.
            new RateProductClickListener(fragment).onClick(null);
            return false;
        }
    }
}
