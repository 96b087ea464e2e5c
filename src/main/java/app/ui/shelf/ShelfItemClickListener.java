/*
 * Opens the product page for one shelf card. On click it asks the holder's MainActivity to replace
 * the current fragment with ShelfProductFragment for the product captured when the card was bound.
 */
package app.ui.shelf;

import android.view.View;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

public final class ShelfItemClickListener implements View.OnClickListener {
    public final ShelfProductAdapter.ProductViewHolder holder;
    public final ShelfProductEntity product;

    public ShelfItemClickListener(ShelfProductAdapter.ProductViewHolder productViewHolder, ShelfProductEntity shelfProductEntity) {
        this.holder = productViewHolder;
        this.product = shelfProductEntity;
    }

    @Override
    public final void onClick(View view) {
        holder.activity.replaceFragment(ShelfProductFragment.newInstance(this.product));
    }
}
