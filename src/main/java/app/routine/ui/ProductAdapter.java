/*
 * Adapter for the routine form's ordered product list. Each row shows the product's name, brand
 * and image, an options button, a drag handle and an expired marker. Dragging goes through
 * TouchHandler.onItemMove, which reorders the very list the adapter was given. ProductViewHolder
 * starts drags from the handle and tints the row while it is held.
 */
package app.routine.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import app.billing.UiUtils;
import app.databinding.RoutineProductItemBinding;
import app.ui.touch.ItemTouchViewHolder;
import app.ui.touch.TouchHandler;
import app.ui.touch.TouchMarker;

import java.util.ArrayList;
import java.util.Collections;

public
class ProductAdapter extends RecyclerView.Adapter implements TouchHandler {

    public final MainActivity activity;
    /**
     * Set from the list size when the adapter is built; whoever later swaps in another list must
     * set it again.
     */
    public boolean showDragHandles;
    /**
     * Held by reference, not copied, so every move here also reorders the caller's list.
     */
    public ArrayList<ShelfProductEntity> products;
    public final TouchMarker listener;

    public ProductAdapter(MainActivity mainActivity, ArrayList<ShelfProductEntity> products, TouchMarker listener) {
        this.activity = mainActivity;
        this.products = products;
        this.listener = listener;
        this.showDragHandles = products.size() > 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries rather than shifting the ones between them: swap(0, 2) on [A,
        // B, C] gives [C, B, A].
        Collections.swap(products, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        return (this.products != null) ? this.products.size() : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RoutineProductItemBinding productItemBinding = RoutineProductItemBinding.inflate(layoutInflater, parent, false);
        return new ProductViewHolder(productItemBinding, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int boundPosition) {
        ProductViewHolder viewHolder = (ProductViewHolder)holder;
        // Uses the holder's current binding position rather than the boundPosition parameter.
        int position = viewHolder.getBindingAdapterPosition();
        ShelfProductEntity productItem = products.get(position);
        viewHolder.binding.productNameText.setText(productItem.getProductName());
        viewHolder.binding.brandNameText.setText(productItem.getBrand());
        UiUtils.loadShelfProductImage(productItem, viewHolder.binding.productImage, false);
        viewHolder.binding.dragImage.setVisibility(showDragHandles ? View.VISIBLE : View.GONE);
        // Each bind makes a new menu listener tied to this holder.
        viewHolder.binding.optionsImage.setOnClickListener(new ProductMenuClick(this, viewHolder));
        // A reused row may have shown an expired product.
        viewHolder.binding.expiredText.setVisibility(View.GONE);
        // Full opacity is restored for the same reason, since an expired row is dimmed below.
        viewHolder.binding.productLayout.setAlpha(1f);
        // A null or 0 date counts as missing. Such a row returns here and keeps the reset look, so
        // it never shows as expired.
        if (productItem.getDateOpen() == null // no open date
                || productItem.getDateExpiration() == null // no expiration date
                || productItem.getDateOpen() == 0
                || productItem.getDateExpiration() == 0) return;
        long progress = DateUtils.getProgressPercent(productItem.getDateOpen(), productItem.getDateExpiration());
        // A value of 100 or more from getProgressPercent shows the expired text and dims the row to 60%
        // opacity.
        if (progress >= 100) {
            // show expired text
            viewHolder.binding.expiredText.setVisibility(View.VISIBLE);
            viewHolder.binding.productLayout.setAlpha(0.6f);
        }
    }

    /**
     * Row holder, also used by the touch code. It keeps the TouchMarker that its drag handle
     * reports to.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder {

        public final RoutineProductItemBinding binding;
        public final TouchMarker listener;

        ProductViewHolder(RoutineProductItemBinding binding, TouchMarker listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            // The handle's touch listener is set once per holder, not on every bind.
            binding.dragImage.setOnTouchListener(new DragStartTouchListener(this));
        }

        @Override
        public void onSelected() {
            // Light gray marks the row while it is being dragged, and white restores it when the
            // drag ends.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onDragFinished() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

}
