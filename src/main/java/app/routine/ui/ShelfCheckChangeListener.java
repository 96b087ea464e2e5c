/*
 * Checkbox listener for one shelf product row. It keeps the adapter's selected products in step
 * with the box: checking adds the product and unchecking removes it.
 */
package app.routine.ui;

import android.widget.CompoundButton;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

public final class ShelfCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ShelfProductAdapter adapter;
    public final ShelfProductEntity shelfProduct;

    public ShelfCheckChangeListener(ShelfProductAdapter shelfProductAdapter, ShelfProductEntity shelfProductEntity) {
        this.adapter = shelfProductAdapter;
        this.shelfProduct = shelfProductEntity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            adapter.selectedProducts.add(shelfProduct);
        } else {
            // Removal matches by the collection's equality check for the entity. Unchecking a
            // product that is not in the collection leaves it unchanged.
            adapter.selectedProducts.remove(shelfProduct);
        }
    }
}
