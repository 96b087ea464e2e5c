package app.routine.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.UiUtils;
import app.databinding.CheckableCardBaseBinding;

import com.valdador.bomi.R;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.ArrayList;
import androidx.fragment.app.FragmentActivity;

/**
 * Checkable list of shelf products. The checked ones live in selectedProducts and are matched with
 * contains, so ShelfProductEntity equality (the shelf row id) decides what counts as checked.
 */
public class ShelfProductAdapter extends RecyclerView.Adapter {

    public final ArrayList<ShelfProductEntity> products;
    public ArrayList<ShelfProductEntity> selectedProducts = new ArrayList<>();

    public ShelfProductAdapter(FragmentActivity activity, ArrayList<ShelfProductEntity> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShelfProductViewHolder itemViewHolder = (ShelfProductViewHolder) holder;
        final ShelfProductEntity product = products.get(position);
        itemViewHolder.binding.titleText.setText(product.getProductName());
        itemViewHolder.binding.brandText.setText(product.getBrand());
        itemViewHolder.binding.cardRoot.setOnClickListener(new ToggleItemCheckClick(itemViewHolder));
        UiUtils.loadShelfProductImage(product, itemViewHolder.binding.imageView, false);
        // Holders are reused, so the checked state is restored from selectedProducts on every
        // bind.
        // The previous product's listener goes first, so restoring the state does not toggle it.
        itemViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        itemViewHolder.binding.checkBox.setChecked(selectedProducts.contains(product));
        itemViewHolder.binding.checkBox.setOnCheckedChangeListener(new ShelfCheckChangeListener(this, product));
        // A reused row may have shown an expired product.
        itemViewHolder.binding.expiredText.setVisibility(View.GONE);
        itemViewHolder.binding.cardRoot.setAlpha(1f);
        // A null or 0 open or expiration date means there is no date range, so the expiry display
        // is skipped.
        if (product.getDateOpen() == null || product.getDateExpiration() == null
                || product.getDateOpen()==0 || product.getDateExpiration()==0)
            return;
        long openDate = product.getDateOpen(), expDate = product.getDateExpiration();
        // Reached only with both dates set and nonzero; a result of 100 or more counts as expired.
        int progress = DateUtils.getProgressPercent(openDate, expDate);
        // Expired products are flagged and dimmed
        if (progress >= 100) {
            itemViewHolder.binding.expiredText.setVisibility(View.VISIBLE);
            itemViewHolder.binding.cardRoot.setAlpha(0.6f);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShelfProductViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.select_routine_product_table_item, parent, false));
    }

    public static class ShelfProductViewHolder extends RecyclerView.ViewHolder {
        public final CheckableCardBaseBinding binding;

        public ShelfProductViewHolder(CheckableCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
