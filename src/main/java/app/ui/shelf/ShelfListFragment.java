/*
 * Shows the user's shelf as a list. The field starts from the session's cached shelf list, and the
 * fragment then observes the DAO's shelf query. On each emission it rebuilds the adapter and
 * switches between the list and an empty layout. It also puts the product count in the title and
 * sums the prices into a total-worth line. The search and add buttons open other screens through
 * their listeners, and the host's bottom navigation gets its shelf tab selected and its badge
 * cleared.
 */
package app.ui.shelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.databinding.ShelfBaseBinding;
import app.di.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own observer. LiveData calls onChanged on the main thread, and only while
 * the view lifecycle is at least started.
 */
public class ShelfListFragment extends Fragment implements Observer<List<ShelfProductEntity>> {
    public MainActivity activity;
    public ShelfBaseBinding binding;
    /**
     * Replaced by a fresh copy on every onChanged. The session list only supplies the starting
     * value and is never written back.
     */
    public ArrayList<ShelfProductEntity> shelfProducts;

    public ShelfListFragment() {
        shelfProducts = UserSession.getInstance().shelfProducts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MainActivity, or this cast throws. onViewCreated and the adapter both
        // rely on it.
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_shelf_list, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Selecting the shelf tab here keeps the bottom navigation in step when this screen is
        // reached in some other way.
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_shelf);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.productsList.setLayoutManager(layoutManager);
        // setHasFixedSize assumes that item changes never resize the RecyclerView itself.
        binding.productsList.setHasFixedSize(true);

        // The list below is drawn again each time the stored shelf changes.
        MainApp.getInstance().getRepository().database.getProductDao().getShelfProducts().observe(getViewLifecycleOwner(), this);

        binding.searchButton.setOnClickListener(new OpenProductListClickListener(this));

        binding.addButton.setOnClickListener(new OpenCustomProductClickListener(this));

        // hide badge
        activity.binding.bottomNav.removeBadge(R.id.navigation_shelf);
    }

    @Override
    public void onChanged(List<ShelfProductEntity> products) {
        // Copying the list keeps the adapter's data apart from the list that LiveData handed over.
        shelfProducts = new ArrayList<>(products);
        ShelfProductAdapter productAdapter = new ShelfProductAdapter(activity, shelfProducts);
        // Swapped without recycling the rows, so a redraw keeps the scroll position.
        binding.productsList.swapAdapter(productAdapter, false);

        // For an empty shelf the list and top bar are hidden and the empty layout is shown. The
        // worth line is hidden too, because its sum is 0.
        boolean hasProducts = !shelfProducts.isEmpty();

        binding.emptyLayout.setVisibility(hasProducts ? View.GONE : View.VISIBLE);
        binding.productsList.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
        binding.topBarLayout.setVisibility(hasProducts ? View.VISIBLE : View.GONE);

        if (hasProducts) {
            // Three products give "<my_shelf text> (3 products)". For an empty shelf the title is
            // not updated and keeps its previous text.
            binding.titleText.setText(String.format(Locale.getDefault(),"%s (%d products)", getString(R.string.my_shelf), shelfProducts.size()));
        }

        // Calculate total worth
        double worth = 0.d;
        // Prices 2.5 and 4.0 add up to 6.5, shown as "<total_worth text>: 6.5". The one-decimal
        // format follows the device locale, so some locales print 6,5.
        for (ShelfProductEntity product : shelfProducts) {
            worth += product.getPrice();
        }
        // A total of 0 or less, as when no product has a price, hides the line.
        if (worth > 0.d) {
            binding.totalWorthText.setText(String.format(Locale.getDefault(),"%s: %.1f", getString(R.string.total_worth), worth));
            binding.totalWorthText.setVisibility(View.VISIBLE);
        } else {
            binding.totalWorthText.setVisibility(View.GONE);
        }
    }
}
