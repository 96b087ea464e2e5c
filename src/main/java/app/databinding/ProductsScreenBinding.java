package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdador.bomi.R;

public class ProductsScreenBinding extends ProductsLayoutBinding {

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;
	/**
	 * Ids map to slots 1 to 6, which the constructor casts. Slot 0 is the root LinearLayout, hence
	 * the count 7.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.llTopbar, 1);
		viewIds.put(R.id.ivBack, 2);
		viewIds.put(R.id.tvTitle, 3);
		viewIds.put(R.id.rvProducts, 4);
		viewIds.put(R.id.llNoItems, 5);
		viewIds.put(R.id.avAnimation, 6);
	}

	public ProductsScreenBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, viewIds));
	}

	private ProductsScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		// Casts must follow ProductsLayoutBinding's parameter order. Slot 6 (avAnimation) comes
		// first.
		super(bindingComponent, rootView, 0, (LottieAnimationView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// dirtyFlags starts at -1 and is set to 1 here. executeBindings() resets it to 0, and hasPendingBindings() returns
			// true while it is non-zero.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	// No variable is bound through an id, so none is handled here.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	// No observable fields are bound, so no change needs a rebind.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
