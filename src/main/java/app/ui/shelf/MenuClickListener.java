/*
 * Opens the overflow popup anchored to the more button and routes its items to
 * OptionsMenuClickListener.
 */
package app.ui.shelf;

import android.view.View;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

public final class MenuClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public MenuClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(fragment.activity, fragment.binding.moreButton);
        popup.inflate(R.menu.shelf_product_options);
        popup.setOnMenuItemClickListener(new OptionsMenuClickListener(fragment));
        // Ratings are sent to the service by database id (see RatingSubmitListener), so a product
        // whose id is 0 gets the rate item disabled.
        if (ShelfProductFragment.currentProduct.getDbId() == 0) {
            popup.getMenu().findItem(R.id.rate).setEnabled(false);
        }
        popup.show();
    }
}
