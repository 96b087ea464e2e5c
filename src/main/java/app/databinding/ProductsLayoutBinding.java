/*
 * Binding base for a product list screen: it keeps the empty-state layout, the top bar and the
 * products RecyclerView from its constructor arguments in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProductsLayoutBinding extends ViewDataBinding {

	public final LinearLayout noItemsLayout;
	public final LinearLayout topBar;
	public final RecyclerView productsRecycler;

	public ProductsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView avAnimation, ImageView ivBack, LinearLayout llNoItems, LinearLayout llTopbar, RecyclerView rvProducts, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		// llNoItems and llTopbar are both LinearLayout, so their argument order alone decides
		// which field gets which view.
		this.noItemsLayout = llNoItems;
		this.topBar = llTopbar;
		this.productsRecycler = rvProducts;
	}
}
