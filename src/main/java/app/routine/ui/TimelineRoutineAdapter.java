/*
 * Lists shelf products as numbered timeline steps, each with brand, name and image, flagging and
 * dimming any product whose progress percent between its open and expiration dates has reached
 * 100.
 */
package app.routine.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.UiUtils;
import app.databinding.CardItemBaseBinding;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.ArrayList;

public class TimelineRoutineAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; row positions follow this list's order.
     */
    public final ArrayList<ShelfProductEntity> products;
    public final MainActivity activity;

    public TimelineRoutineAdapter(MainActivity activity, ArrayList<ShelfProductEntity> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TimelineRoutineViewHolder itemViewHolder = (TimelineRoutineViewHolder) holder;
        final ShelfProductEntity product = products.get(position);
        // Steps are numbered from one, so position 0 shows 1.
        itemViewHolder.binding.numberText.setText(String.valueOf(position + 1));
        itemViewHolder.binding.brandText.setText(product.getBrand());
        itemViewHolder.binding.productNameText.setText(product.getProductName());

        // A reused row may have shown an expired product.
        itemViewHolder.binding.expiredText.setVisibility(View.GONE);
        itemViewHolder.binding.cardView.setAlpha(1f);
        // Products lacking an open or expiration date, null or zero, skip the check and stay
        // undimmed.
        if (product.getDateOpen() != null && product.getDateExpiration() != null
                && product.getDateOpen()!=0 && product.getDateExpiration()!=0) {
            long openDate = product.getDateOpen(), expDate = product.getDateExpiration();
            // Only a percent of 100 or more changes the row; lower values leave the reset state.
            int progress = DateUtils.getProgressPercent(openDate, expDate);
            // Expired products are flagged and dimmed
            if (progress >= 100) {
                itemViewHolder.binding.expiredText.setVisibility(View.VISIBLE);
                itemViewHolder.binding.cardView.setAlpha(0.6f);
            }
        }
        // The image is loaded on every bind, after the expiry state is set.
        UiUtils.loadShelfProductImage(product, itemViewHolder.binding.imageView, false);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new TimelineRoutineViewHolder(activity, DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_timeline_routine_item, parent, false));
    }

    /**
     * Keeps the row's data binding so binds set views directly.
     */
    public static class TimelineRoutineViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBaseBinding binding;

        public TimelineRoutineViewHolder(MainActivity activity, CardItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
