/*
 * Shows the main activity's product list as a two-column grid with a search bar and a sort button.
 * Each edit in the search bar starts a delayed search whose matches replace the adapter's items;
 * an empty result hides the grid and shows the empty layout instead. The sort dialog reports back
 * under request code 1000, the chosen code is stored in preferences, and a sort task runs in the
 * background. On pause, the grid's layout state and any non-empty search term go into the
 * activity's view model; on resume, a restore task is posted when a state was saved.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import app.databinding.SearchListBaseBinding;

import java.util.ArrayList;
import java.util.Objects;

public class ProductListFragment extends Fragment {

    public MainActivity activity;

    /**
     * Created with the fragment, so it exists before onViewCreated attaches it to the skeleton and
     * the grid.
     */
    public ProductListAdapter adapter = new ProductListAdapter();

    public RecyclerViewSkeletonScreen skeleton;

    public SearchListBaseBinding binding;

    public final ProductActionListener itemListener = new ProductActionListener(this);

    /**
     * Keeps the products whose lowercase name or brand contains every space-separated lowercase
     * term. For example, "red lip" keeps "Red Lipstick" but drops "Red Blush" unless its brand
     * contains "lip". Two analytics events are logged before filtering.
     */
    public static ArrayList<ProductListEntity> search(ProductListFragment fragment, String searchTerm) {
        ArrayList<ProductListEntity> productList;
        Bundle bundle = new Bundle();
        bundle.putString("product", searchTerm);
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("SearchProduct", bundle);

        bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("search", bundle);
        // This is a copy, so the retainAll calls below narrow it without touching the activity's
        // list.
        productList = new ArrayList<>(fragment.activity.productList);
        // Consecutive spaces produce empty terms. An empty term is contained in every string, so
        // it removes nothing.
        String[] searchTerms = searchTerm.toLowerCase().split(" ");
        // Keep only products whose name or brand contains every term
        for (String term : searchTerms) {
            ArrayList<ProductListEntity> termResults = new ArrayList<ProductListEntity>();
            // An empty search still splits into one empty element, so the loop runs once and
            // returns the activity's own list, not a copy.
            if (searchTerm.isEmpty()) {
                productList = fragment.activity.productList;
                break;
            }
            // Matches are taken from the full list, not from the narrowed one; the intersection
            // happens in retainAll.
            for (ProductListEntity product : fragment.activity.productList) {
                if (!product.getProductName().toLowerCase().contains(term) && !product.getBrand().toLowerCase().contains(term))
                    continue;
                // A product that appears twice in the source list is added to the matches only
                // once.
                if (termResults.contains(product))
                    continue;
                termResults.add(product);
            }
            // After the last term, only products that matched every term remain, in their original
            // order.
            productList.retainAll(termResults);
        }
        return productList;
    }

    /**
     * This touches the adapter and views, so it must run on the UI thread, where
     * ShowResultsRunnable calls it. When results are empty, only the grid is hidden and the
     * adapter keeps its previous items.
     */
    public static void showResults(ProductListFragment fragment, ArrayList<ProductListEntity> results) {
        if (!results.isEmpty()) {
            fragment.adapter.products = new ArrayList<ProductListEntity>(results);
            fragment.adapter.notifyDataSetChanged();
            fragment.setListVisible(true);
        }
        else {
            fragment.setListVisible(false);
        }
    }

    /**
     * Runs only when the fragment is attached, products are loaded and the search bar is empty.
     * The stored sort code defaults to 0 if none was saved.
     */
    public void applyFilter() {
        if (isAdded() && !this.activity.productList.isEmpty() && this.binding.searchBar.getText().isEmpty()) {
            int filter = MainApp.getInstance().preferences.getValue("filter_type", 0);
            if (!this.activity.productList.isEmpty())
                AsyncTask.execute(new SortProductsRunnable(this, filter));
        }
    }

    /**
     * Each call replaces the view model's bundle. The layout manager state is kept both in
     * layoutState and under "rv_products_state". requireNonNull fails if the grid has no layout
     * manager yet; onViewCreated sets one.
     */
    public void saveScrollState() {
        this.activity.viewModel.savedState = new Bundle();
        ProductListViewModel vm = this.activity.viewModel;
        RecyclerView.LayoutManager layoutManager = this.binding.productsList.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        vm.layoutState = layoutManager.onSaveInstanceState();
        vm.savedState.putParcelable("rv_products_state", vm.layoutState);

        // An empty bar leaves the previously saved search term unchanged.
        if (!this.binding.searchBar.getText().isEmpty())
            this.activity.viewModel.searchTerm = this.binding.searchBar.getText();
    }

    /**
     * Exactly one of the grid and the empty layout is visible. GONE, rather than INVISIBLE, means
     * the hidden one takes no space.
     */
    public final void setListVisible(boolean visible) {
        this.binding.productsList.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.binding.emptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code SortClickListener gives the sort dialog. Other codes,
        // cancellations and missing data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // getInt returns 0, the newest-first code, when the extra is missing. The code is
                // saved first, so a later applyFilter uses the same sort.
                int filter = bundle.getInt("filter_type");
                MainApp.getInstance().preferences.putValue("filter_type", filter);
                if (!this.activity.productList.isEmpty())
                    AsyncTask.execute(new SortProductsRunnable(this, filter));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is MainActivity; this fragment reads its productList,
        // viewModel and binding.
        this.activity = (MainActivity) getActivity();
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_product_list, container, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    public void onPause() {
        super.onPause();
        saveScrollState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // savedState is set on every pause, so after the first pause this posts the restore task,
        // 50 ms later, on each resume.
        if (this.activity.viewModel.savedState != null)
            (new Handler()).postDelayed(new RestoreStateRunnable(this), 50L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity.binding.bottomNav.setVisibility(View.VISIBLE);
        this.activity.binding.bottomNav.setSelectedItemId(R.id.navigation_products);
        this.binding.addCustomButton.setOnClickListener(new OpenNewProductClickListener(this));
        this.binding.requestButton.setOnClickListener(new FeedbackClickListener(this));
        this.binding.filterImage.setOnClickListener(new SortClickListener(this));

        this.binding.productsList.setHasFixedSize(true);
        // This layout manager is the one saveScrollState reads, so it must be set before any
        // pause.
        this.binding.productsList.setLayoutManager(new GridLayoutManager(this.activity, 2));

        // Loading skeleton shown over the product grid
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(this.binding.productsList);
        // The skeleton takes this adapter so it can put the real list back when hidden.
        skeletonBuilder.adapter(this.adapter);
        skeletonBuilder.duration(1500);
        skeletonBuilder.shimmer(false);
        skeletonBuilder.color(R.color.color1_tint2);
        skeletonBuilder.load(R.layout.view_productlist_item_skeleton);
        this.skeleton = skeletonBuilder.show();
        this.skeleton.show();

        this.binding.searchBar.setOnSearchActionListener(new SearchBarListener(this));

        this.binding.searchBar.addTextChangeListener(new SearchTextWatcher(this));

        // Runs the first sort once the views and listeners exist. It does nothing while the
        // activity's product list is empty.
        applyFilter();
    }
}
