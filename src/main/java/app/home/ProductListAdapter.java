/*
 * Feeds the product list into a RecyclerView. Each row shows the name, the brand, an optional
 * rating and the product image, plus either an add-to-shelf button or an in-shelf marker.
 * onCreateViewHolder creates rows as ProductViewHolder instances, and onBindViewHolder fills them
 * and attaches a fresh add-to-shelf listener and row click listener for the bound product. The
 * list, activity and ProductActionListener are held by reference, so the adapter shows whatever
 * list object it was given.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.UiUtils;
import app.databinding.AbstractSearchResultBinding;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    public ArrayList<ProductListEntity> products;
    public MainActivity activity;
    public ProductActionListener listener;
    /**
     * Leaves every field null, so the adapter reports zero items.
     */
    public ProductListAdapter() {

    }
    public ProductListAdapter(MainActivity activity, ArrayList<ProductListEntity> products,
                       ProductActionListener listener) {
        this.activity = activity;
        this.products = products;
        this.listener = listener;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public final AbstractSearchResultBinding binding;
        public final MainActivity activity;
        /**
         * Lets listeners created with the holder reach the enclosing adapter.
         */
        public final ProductListAdapter adapter = ProductListAdapter.this;

        public ProductViewHolder(MainActivity activity, AbstractSearchResultBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
        }
    }

    @Override public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder only returns ProductViewHolder.
        ProductViewHolder itemHolder = (ProductViewHolder) holder;

        ProductListEntity product = products.get(position);

        itemHolder.binding.titleText.setText(product.getProductName());
        itemHolder.binding.brandText.setText(product.getBrand());

        // A rating of exactly 0 hides the text. Otherwise %s prints the number as is, so 4.5
        // becomes "4.5".
        if (product.getRating() != 0d) {
            itemHolder.binding.ratingText.setText(String.format("%s", product.getRating()));
            itemHolder.binding.ratingText.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.ratingText.setVisibility(View.GONE);
        }

        // Exactly one of the add button and the in-shelf layout is visible, decided by
        // isAddedToShelf.
        itemHolder.binding.addToShelfButton.setVisibility(
                product.isAddedToShelf()?View.GONE:View.VISIBLE);
        itemHolder.binding.inShelfLayout.setVisibility(
                product.isAddedToShelf()?View.VISIBLE:View.GONE);

        UiUtils.loadProductImage(product, itemHolder.binding.productImage, false);

        // Listeners are set on every bind because holders are recycled. Replacing them keeps a
        // reused row from acting on the product it showed before.
        itemHolder.binding.addToShelfButton
                .setOnClickListener(new AddProductClickListener(itemHolder, product));

        itemHolder.binding.rootCard.setOnClickListener(
                new ProductRowClickListener(this, product, itemHolder));
    }


    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AbstractSearchResultBinding binding = AbstractSearchResultBinding
                .inflate(layoutInflater, parent, false);
        // The holder gets the adapter's activity, which is null when the no-argument constructor
        // was used.
        return new ProductViewHolder(activity, binding);
    }
}
