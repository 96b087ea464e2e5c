/*
 * Note-area click handler, attached only when the product has no note. It opens ShelfProductDialog
 * for the current product in the activity's fragment manager, tagged with the dialog's class name.
 */
package app.ui.shelf;

import android.view.View;

public final class EditProductClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public EditProductClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        ShelfProductDialog.newInstance(ShelfProductFragment.currentProduct).show(fragment.activity.getSupportFragmentManager(), ShelfProductDialog.class.getName());
    }
}
