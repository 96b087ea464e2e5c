/*
 * Handles a tap on a product card's add button. It saves the list's scroll state, puts the tapped
 * product into the add-to-shelf dialog's static field, and shows that dialog.
 */
package app.home;

import android.view.View;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

public final class AddProductClickListener implements View.OnClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ProductListEntity product;

    @Override
    public final void onClick(View v) {
        holder.adapter.listener.fragment.saveScrollState();
        // This is a static field, so only one selected product exists at a time and each tap
        // overwrites the last one.
        AddToShelfDialogFragment.selectedProduct = product;
        AddToShelfDialogFragment addToShelf = new AddToShelfDialogFragment();
        addToShelf.show(holder.activity.getSupportFragmentManager(),
                AddToShelfDialogFragment.class.getName());
    }

    public AddProductClickListener(ProductListAdapter.ProductViewHolder holder, ProductListEntity product) {
        this.holder = holder;
        this.product = product;
    }
}
