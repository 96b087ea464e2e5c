/*
 * Handles the detail screen's back button by replacing the screen with the one chosen from the
 * static source field.
 */
package app.ui.productdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.ProductListFragment;
import app.ui.wishlist.WishlistFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    public final void onClick(View v) {
        Fragment nextFragment;

        // Only "to_wishlist" leads to the wishlist. Every other value, including the initial empty
        // string and "to_products", opens a new product list.
        if (ProductDetailFragment.source.equals("to_wishlist")) {
            nextFragment = new WishlistFragment();
        } else {
            nextFragment = new ProductListFragment();
        }
        this.fragment.activity.replaceFragment(nextFragment);
    }

    public NavigateClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }
}
