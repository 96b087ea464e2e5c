/*
 * Binds wishlist products to card rows in a RecyclerView and opens a product's detail screen. The
 * adapter keeps the list it is given without copying it, so changes made to that list elsewhere
 * appear after a notify call. Each bind attaches a click listener that carries that row's product
 * and this adapter.
 */
package app.ui.wishlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import app.billing.UiUtils;
import app.databinding.CardLayoutBinding;
import app.ui.productdetail.ProductDetailFragment;

import java.util.ArrayList;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {

    public final ArrayList<ProductListEntity> products;
    public final MainActivity activity;

    public WishlistAdapter(MainActivity activity, ArrayList<ProductListEntity> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return this.products != null ? this.products.size() : 0;
    }

    @Override
    public void onBindViewHolder(WishlistViewHolder wishlistViewHolder, int position) {
        ProductListEntity product = this.products.get(position);
        wishlistViewHolder.binding.titleText.setText(product.getProductName());
        wishlistViewHolder.binding.brandText.setText(product.getBrand());
        UiUtils.loadProductImage(product, wishlistViewHolder.binding.productImage, false);

        // A new listener on each bind keeps the clicked product tied to the row's current
        // position.
        wishlistViewHolder.binding.cardView.setOnClickListener(
                new WishlistItemClickListener(this, product));
    }

    @Override
    public WishlistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new WishlistViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.view_wishlist_item, viewGroup, false));
    }

    public void showProductDetail(final ProductListEntity product) {
        // The product and source reach ProductDetailFragment through its static fields, which are
        // set before the fragment is created and shown.
        ProductDetailFragment.selectedProduct = product;
        ProductDetailFragment.source = "to_wishlist";
        this.activity.replaceFragment(new ProductDetailFragment());
    }

    public static class WishlistViewHolder extends RecyclerView.ViewHolder {
        public final CardLayoutBinding binding;

        public WishlistViewHolder(CardLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
