/*
 * Shows the user's wishlist and keeps it in step with the product database. onViewCreated takes
 * the session's wishlist list and hands that same instance to both the adapter and a
 * WishlistObserver. On each database change, updateList clears and refills that list in place,
 * then posts a WishlistUpdateTask to the main-thread executor. The task calls showResults, which
 * either swaps in a new adapter or shows the empty layout. Tapping the top bar opens the account
 * screen.
 */
package app.ui.wishlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import app.databinding.ProductsLayoutBinding;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class WishlistFragment extends Fragment {

    public WishlistAdapter adapter;
    public MainActivity activity;
    public ProductsLayoutBinding binding;

    /**
     * true shows the recycler and hides the empty layout; false does the opposite.
     */
    public final void setListVisible(boolean visible) {
        this.binding.noItemsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        this.binding.productsRecycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = (MainActivity) getActivity();
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_wishlist, viewGroup, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppHelper.logEvent("Wishlist Screen");
        ArrayList<ProductListEntity> wishlist = UserSession.getInstance().wishlistProducts;
        this.binding.productsRecycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.binding.productsRecycler.setHasFixedSize(true);
        MainApp.getInstance().getRepository()
                .database.getProductDao().getProductList()
                .observe(getViewLifecycleOwner(), new WishlistObserver(this, wishlist));
        this.adapter = new WishlistAdapter(this.activity, wishlist);
        this.binding.productsRecycler.setAdapter(this.adapter);
        // The initial visibility follows the session's list before any database change arrives.
        setListVisible(!wishlist.isEmpty());
        this.binding.topBar.setOnClickListener(new NavigationClickListener(this));
    }

    // Keeps only the products saved to the wishlist, then updates the list on the main thread.
    public void updateList(ArrayList<ProductListEntity> products, List<ProductListEntity> productsToUpdate) {
        // Copying first keeps the loop's source intact even if productsToUpdate is the same list
        // as products, which is cleared next.
        ArrayList<ProductListEntity> newProducts = new ArrayList<>(productsToUpdate);
        products.clear();
        for (ProductListEntity product : newProducts) {
            // Only products flagged as saved are kept, and contains drops duplicates by equals: A,
            // A and an unsaved B become just A.
            if (product.isSavedToWishlist() && !products.contains(product))
                products.add(product);
        }
        MainApp.getInstance().appExecutors.mainThread.execute(new WishlistUpdateTask(this, products));
    }

    /**
     * An empty result leaves the adapter and the session field as they were, and shows the empty
     * layout.
     */
    public void showResults(ArrayList<ProductListEntity> products) {
        if (!products.isEmpty()) {
            this.adapter = new WishlistAdapter(this.activity, products);
            this.binding.productsRecycler.setAdapter(this.adapter);
            setListVisible(true);
            // The session now points at the refilled list, which is also the new adapter's list.
            UserSession.getInstance().wishlistProducts = products;
        } else {
            // The adapter's list was emptied in place: its rows go too.
            this.adapter.notifyDataSetChanged();
            setListVisible(false);
        }
    }
}
