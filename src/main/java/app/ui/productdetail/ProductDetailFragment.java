/*
 * Shows the detail screen for the static selectedProduct, which callers set before creating the
 * fragment. When the view is created, it fills in name, brand, heart, rating and image, and marks
 * the product as on the shelf if a session shelf entry has the same database id. It then adds a
 * row for each JSON property and for ingredients, and wires the like, add-to-shelf and back
 * actions. The shared-element move transition postponed in onCreate is released at the end of
 * onViewCreated. A result under code 1001 hides the add button.
 */
package app.ui.productdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.databinding.ProductDetailBaseBinding;
import app.databinding.TitleDescriptionBaseBinding;
import app.di.UserSession;
import app.billing.UiUtils;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailFragment extends Fragment {
    /**
     * A static field, so one selected product is shared across screens. ProductRowClickListener
     * and AddToShelfClickListener use it, and ProductStoreRunnable saves it.
     */
    public static ProductListEntity selectedProduct;

    /**
     * Read by the back button: "to_wishlist" returns to the wishlist, and any other value returns
     * to the product list.
     */
    public static String source = "";

    public MainActivity activity;

    public ProductDetailBaseBinding binding;

    public final OnLikeListener likeListener = new OnLikeListener() {
        // Saves the wishlist flag on the product in the background, as the shelf flag is saved.
        @Override
        public void liked(LikeButton likeButton) {
            selectedProduct.setSavedToWishlist(true);
            AsyncTask.execute(LikeSaver.INSTANCE);
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            selectedProduct.setSavedToWishlist(false);
            AsyncTask.execute(UnlikeSaver.INSTANCE);
        }
    };

    // Adds a title/description row; rows with an empty description are skipped
    public final void addPropertyRow(String titleText, String descriptionText) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The row is always inflated but is added to detailsLayout only when it has a description.
        TitleDescriptionBaseBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.property_linear_layout, null, false);
        // The literal "null" is skipped as well, because optString returns it for a JSON null
        // value.
        if (descriptionText != null && !descriptionText.isEmpty() && !descriptionText.equals("null")) {
            inflatedBinding.titleText.setText(titleText);
            inflatedBinding.descriptionText.setText(descriptionText);
            binding.detailsLayout.addView(inflatedBinding.getRoot());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the code AddToShelfClickListener sets, and SaveShelfProductClickListener
            // sends "added_to_shelf" true under it.
            if (requestCode == 1001 && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    boolean addedToShelf = bundle.getBoolean("added_to_shelf");
                    if (addedToShelf) {
                        binding.addToShelfButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The move transition stays on hold until onViewCreated calls startPostponedEnterTransition.
        postponeEnterTransition();
        Transition sharedEnterTransition = TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.move);
        setSharedElementEnterTransition(sharedEnterTransition);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The cast assumes the host is MainActivity, whose fragment manager and replaceFragment
        // the listeners use.
        this.activity = (MainActivity) getActivity();
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_product, container, false);
        this.binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        binding.productNameText.setText(selectedProduct.getProductName());
        binding.brandNameText.setText(selectedProduct.getBrand());
        binding.heartButton.setLiked(selectedProduct.isSavedToWishlist());

        int databaseId = selectedProduct.getDbId();
        // The loop stops at the first entry with a matching database id, setting the flag and
        // saving the product in the background. With no match, the existing flag is left as it is.
        for (ShelfProductEntity shelfProduct : UserSession.getInstance().shelfProducts) {
            if (shelfProduct.getDbId() == databaseId) {
                selectedProduct.setAddedToShelf(true);
                AsyncTask.execute(ProductStoreRunnable.INSTANCE);
                break;
            }
        }

        // Read after the loop, so a match just found hides the button.
        binding.addToShelfButton.setVisibility(selectedProduct.isAddedToShelf() ? View.GONE : View.VISIBLE);
        // A rating of exactly 0.0 counts as unrated and hides both the stars and the count. For
        // example, 4.5 with 12 ratings shows 4.5 stars and "12 rating(s)".
        if (selectedProduct.getRating() == 0.0D) {
            binding.ratingBar.setVisibility(View.GONE);
            binding.nrOfRatingsText.setVisibility(View.GONE);
        }
        else {
            binding.ratingBar.setIsIndicator(true);
            binding.ratingBar.setRating((float) selectedProduct.getRating());
            binding.nrOfRatingsText.setText(String.format(Locale.getDefault(), "%d rating(s)", selectedProduct.getNumberOfRatings()));
            binding.nrOfRatingsText.setVisibility(View.VISIBLE);
        }

        UiUtils.loadProductImage(selectedProduct, binding.productImage, true);

        Bundle bundle = new Bundle();
        bundle.putString("product_name", selectedProduct.getProductName());
        bundle.putString("brand_name", selectedProduct.getBrand());
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("ViewProduct", bundle);
        // A JSON error stops the loop at that property; rows already added stay, and the
        // ingredients row is still added after the catch.
        try {
            JSONArray properties = selectedProduct.getProperties();
            for (int index = 0; index < properties.length(); index++) {
                JSONObject property = properties.getJSONObject(index);
                String key = property.optString("title");
                // optString returns an empty string for a missing key, so a property without a
                // description adds no row.
                String value = property.optString("description");
                addPropertyRow(key, value);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Ingredients are shown in lowercase. Missing ingredients become "N/A", which is not
        // empty, so the ingredients row is always added.
        String ingredients = selectedProduct.getIngredients();
        if (ingredients != null) {
            ingredients = ingredients.toLowerCase();
        }
        else {
            ingredients = "N/A";
        }
        addPropertyRow("Ingredients", ingredients);

        binding.heartButton.setOnLikeListener(this.likeListener);

        binding.addToShelfButton.setOnClickListener(new AddToShelfClickListener(this));

        binding.backButton.setOnClickListener(new NavigateClickListener(this));
        // Called last, so the postponed transition starts only after every row has been added.
        startPostponedEnterTransition();
    }
}
