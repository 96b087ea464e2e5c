/*
 * Feeds the shelf RecyclerView with one card per product, followed by a single footer row. Each
 * card shows name, brand and image. When both dates are set, it also shows an open-to-expiry
 * progress bar, which turns red and dims the card once it reaches 100 percent. Tapping a card
 * opens its product page through ShelfItemClickListener, and the footer's two buttons get their
 * own listeners.
 */
package app.ui.shelf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import app.billing.UiUtils;
import app.databinding.ProgressCardLayoutBinding;

import java.util.ArrayList;

public class ShelfProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    /**
     * This field is not final and may be null; in that case getItemCount reports no rows at all,
     * not even the footer.
     */
    public ArrayList<ShelfProductEntity> products;

    public ShelfProductAdapter(MainActivity activity, ArrayList<ShelfProductEntity> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer
        if (this.products != null) {
            // Three products give 4 rows: positions 0 to 2 are cards and position 3 is the footer.
            return this.products.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a product card and type 2 is the footer, which sits at index products.size().
        // With 3 products, only position 3 is type 2.
        return position == this.products.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProductViewHolder) {
            // Only card holders reach this line, so position is always below products.size().
            ShelfProductEntity shelfProductEntity = this.products.get(position);
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
            productViewHolder.binding.titleText.setText(shelfProductEntity.getProductName());
            productViewHolder.binding.brandText.setText(shelfProductEntity.getBrand());
            UiUtils.loadShelfProductImage(shelfProductEntity, productViewHolder.binding.productImage, false);
            // A reused card may have shown an expired product: back to the plain bar, no ribbon,
            // full opacity.
            productViewHolder.binding.progressBar.getProgressDrawable().clearColorFilter();
            productViewHolder.binding.expiredText.setVisibility(View.GONE);
            productViewHolder.binding.cardRoot.setAlpha(1f);
            // Both dates must be present and non-zero; otherwise the whole dates row is hidden.
            if (!(shelfProductEntity.getDateOpen() == null || shelfProductEntity.getDateExpiration() == null || shelfProductEntity.getDateOpen() == 0 || shelfProductEntity.getDateExpiration() == 0)) {
                // The percent comes from DateUtils and is used as given. The bar shows it
                // directly, and 100 or more counts as expired.
                int progressPercent = DateUtils.getProgressPercent(shelfProductEntity.getDateOpen(), shelfProductEntity.getDateExpiration());
                productViewHolder.binding.progressBar.setProgress(progressPercent);
                productViewHolder.binding.datesLayout.setVisibility(View.VISIBLE);
                // startDateText shows the open date and endDateText the expiry date.
                productViewHolder.binding.startDateText.setText(DateUtils.formatTimestamp(shelfProductEntity.getDateOpen(), "MMM d, yyyy"));
                productViewHolder.binding.endDateText.setText(DateUtils.formatTimestamp(shelfProductEntity.getDateExpiration(), "MMM d, yyyy"));
                // At 100 percent or more the bar turns red, the expired ribbon (expiredText) appears
                // and the card dims to 60 percent.
                if (progressPercent >= 100) {
                    productViewHolder.binding.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    productViewHolder.binding.expiredText.setVisibility(View.VISIBLE);
                    productViewHolder.binding.cardRoot.setAlpha(0.6f);
                }
            } else {
                productViewHolder.binding.datesLayout.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled card opens the product it now
            // shows.
            productViewHolder.binding.cardRoot.setOnClickListener(new ShelfItemClickListener(productViewHolder, shelfProductEntity));
            return;
        }
        // Any holder that is not a card is taken to be the footer.
        ShelfFooterViewHolder shelfFooterViewHolder = (ShelfFooterViewHolder) viewHolder;
        shelfFooterViewHolder.binding.searchProductButton.setOnClickListener(new FooterProductListClickListener(shelfFooterViewHolder));
        shelfFooterViewHolder.binding.addProductButton.setOnClickListener(new FooterCustomProductClickListener(shelfFooterViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // These type numbers must match getItemViewType. The card layout is inflated as the
        // ProgressCardLayoutBinding the holder's constructor takes.
        if (viewType == 1) {
            return new ProductViewHolder(this.activity, DataBindingUtil.inflate(layoutInflater, R.layout.view_shelflist_item, viewGroup, false));
        }
        if (viewType == 2) {
            return new ShelfFooterViewHolder(this.activity, DataBindingUtil.inflate(layoutInflater, R.layout.shelf_footer, viewGroup, false));
        }
        return null;
    }

    /**
     * Card row holder. It keeps the activity so that ShelfItemClickListener can swap fragments.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final MainActivity activity;
        public final ProgressCardLayoutBinding binding;

        public ProductViewHolder(MainActivity activity, ProgressCardLayoutBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
        }
    }
}
