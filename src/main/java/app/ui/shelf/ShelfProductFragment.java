/*
 * Detail screen for one shelf product. The product lives in the static currentProduct, which
 * newInstance sets and which is restored from saved state. Listeners such as DeleteConfirmListener
 * and the date setters read or change the product through that field. onViewCreated fills the
 * name, image, rating, note, price, catalogue properties and dates, and it wires the listeners
 * that open dialogs, date pickers and the delete flow. Date picks set hasChanges so that onPause
 * saves on the disk executor. A ShelfProductUpdatedEvent rebuilds the view, and a rating result
 * with code 1002 updates the rating row.
 */
package app.ui.shelf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.UiUtils;
import app.databinding.AbstractProductDetailBinding;
import app.databinding.TitleDescriptionBaseBinding;
import app.events.ShelfProductUpdatedEvent;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShelfProductFragment extends Fragment {

    /**
     * Static, so it outlives any one fragment and is shared by all instances. Each newInstance
     * call overwrites it for every listener that reads it.
     */
    public static ShelfProductEntity currentProduct;
    public MainActivity activity;
    /**
     * Set to true only by the open- and expiry-date listeners and never reset, so every pause
     * after a date pick saves again.
     */
    public boolean hasChanges = false;

    public AbstractProductDetailBinding binding;

    /**
     * Use this factory rather than the constructor. The product is passed through the static, not
     * through arguments, so a bare constructor keeps whatever product was set before.
     */
    public static ShelfProductFragment newInstance(ShelfProductEntity product) {
        currentProduct = product;
        return new ShelfProductFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the process was killed, the static is empty: the product comes from the saved state.
        if (savedInstanceState != null) currentProduct = (ShelfProductEntity) savedInstanceState.getSerializable("product");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "product" must match the one read in onCreate, and the entity must be
        // Serializable for this to work.
        outState.putSerializable("product", currentProduct);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field because listeners read the activity's productList, its fragment manager
        // and its window.
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_product_shelf, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Zero and null both mean a date is unset. Each date that is set is written as "MMM d, yyyy".
     * With both set, the progress bar is shown; otherwise every missing date gets a prompt text
     * plus a click listener that opens its picker.
     */
    public final void updateDates(ShelfProductEntity product) {
        if (product.getDateOpen() != null && product.getDateOpen() != 0) {
            binding.startDateText.setText(DateUtils.formatTimestamp(product.getDateOpen(), "MMM d, yyyy"));
        }

        if (product.getDateExpiration() != null && product.getDateExpiration() != 0) {
            binding.endDateText.setText(DateUtils.formatTimestamp(product.getDateExpiration(), "MMM d, yyyy"));
        }

        if (product.getDateOpen() != null && product.getDateExpiration() != null && product.getDateOpen() != 0 && product.getDateExpiration() != 0) {
            // At 100 or more the bar and both date texts turn red. Nothing here sets them back, so
            // they stay red for this view.
            int progress = DateUtils.getProgressPercent(product.getDateOpen(), product.getDateExpiration());
            binding.progressBar.setProgress(progress);
            binding.datesLayout.setVisibility(View.VISIBLE);
            if (progress >= 100) {
                binding.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                binding.startDateText.setTextColor(Color.RED);
                binding.endDateText.setTextColor(Color.RED);
            }
        } else {
            if (product.getDateOpen() == null || product.getDateOpen() == 0) {
                binding.startDateText.setText(getString(R.string.select_open_date));
                binding.startDateText.setOnClickListener(new OpenDateClickListener(this));
            }
            if (product.getDateExpiration() == null || product.getDateExpiration() == 0) {
                binding.endDateText.setText(getString(R.string.select_expiry_date));
                binding.endDateText.setOnClickListener(new ExpiryDateClickListener(this));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // currentProduct must be non-null by now. It comes from newInstance or from restored
        // state.
        binding.brandNameText.setText(currentProduct.getBrand());
        binding.productNameText.setText(currentProduct.getProductName());
        UiUtils.loadShelfProductImage(currentProduct, binding.productImage, true);
        // The cast drops the fraction, so a rating of 0.9 counts as unrated.
        if ((int)currentProduct.getRating() == 0) {
            binding.ratingCountText.setText(getString(R.string.rate_product));
            // Both branches make the bar an indicator that ignores touches. Rating is done through
            // ratingLayout's listener.
            binding.ratingBar.setIsIndicator(true);
        } else {
            binding.ratingBar.setIsIndicator(true);
            binding.ratingBar.setRating((float) currentProduct.getRating());
            binding.ratingCountText.setText(String.format(Locale.getDefault(), "%d rating(s)", currentProduct.getNumberOfRatings()));
            binding.ratingCountText.setVisibility(View.VISIBLE);
        }

        binding.removeFromShelfButton.setOnClickListener(new DeleteClickListener(this));
        binding.moreButton.setOnClickListener(new MenuClickListener(this));
        binding.backButton.setOnClickListener(new CloseClickListener(this));
        binding.ratingLayout.setOnClickListener(new RateProductClickListener(this));

        // The note must not be null, because isEmpty on null throws. An empty note instead makes
        // the area open the edit dialog.
        if (!currentProduct.getNote().isEmpty()) {
            binding.noteText.setText(currentProduct.getNote());
        } else {
            binding.noteLayout.setOnClickListener(new EditProductClickListener(this));
        }

        // Exactly 0.0 counts as no price. %s prints Double.toString, so 4 shows as "4.0" and 4.5
        // as "4.5".
        if (currentProduct.getPrice() != 0.d) {
            binding.priceText.setText(String.format("%s", currentProduct.getPrice()));
        } else {
            binding.priceLayout.setOnClickListener(new ProductEditClickListener(this));
        }

        // Finds the catalogue entry whose database id matches the current product. Without a match
        // no property rows are added.
        ProductListEntity entry = activity.productList.stream().filter(element -> element.getDbId() == currentProduct.getDbId()).findFirst().orElse(null);
        if (entry != null) {
            try {
                JSONArray properties = entry.getProperties();
                for (int index = 0; index < properties.length(); index++) {
                    JSONObject property = properties.getJSONObject(index);
                    // optString returns "" for a missing key, so a property without a title still
                    // adds a row.
                    addPropertyRow(property.optString("title"), property.optString("description"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        updateDates(currentProduct);

        // Null ingredients show "N/A"; otherwise the text is lowercased in the default locale.
        binding.ingredientsText.setText(currentProduct.getIngredients() != null ? currentProduct.getIngredients().toLowerCase() : "N/A");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request 1002, the code RateProductClickListener uses, is handled. A
        // missing intent or missing extras leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // getDouble gives 0.0 when "RATING" is absent. The count text below reuses the
                    // stored getNumberOfRatings, which is not changed here.
                    double newRating = extras.getDouble("RATING");
                    currentProduct.setRating(newRating);
                    binding.ratingBar.setIsIndicator(true);
                    binding.ratingBar.setRating((float) currentProduct.getRating());
                    binding.ratingCountText.setText(String.format(Locale.getDefault(), "%d rating(s)", currentProduct.getNumberOfRatings()));
                    binding.ratingCountText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Inflates a title/description row with no parent and appends it to detailsLayout, so the rows
     * appear in call order.
     */
    public final void addPropertyRow(String title, String text) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws at once if no inflater service is returned.
        Objects.requireNonNull(layoutInflater);

        TitleDescriptionBaseBinding rowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.property_linear_layout, null, false);

        rowBinding.titleText.setText(title);
        rowBinding.descriptionText.setText(text);
        this.binding.detailsLayout.addView(rowBinding.getRoot());
    }

    /**
     * Delivered on the main thread between onStart and onStop. The fragment is looked up by its
     * class-name tag, so it must have been added under that tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditedShelfProduct(ShelfProductUpdatedEvent event) {
        Fragment fragment = getFragmentManager().findFragmentByTag(ShelfProductFragment.class.getName());
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.detach(fragment);
        // Detach and attach in one transaction cancel out, so the detach is committed on its own.
        fragmentTransaction.commitNow();
        fragmentTransaction = fragmentManager.beginTransaction();
        // re-attach the detached fragment so its views are rebuilt
        fragmentTransaction.attach(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves once per pause for as long as hasChanges is true. The write runs on the disk
        // executor, off the main thread.
        if (hasChanges) {
            MainApp.getInstance().appExecutors.diskIO.execute(ProductSaver.INSTANCE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
