package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdador.bomi.R;

public class MainScreenBinding extends BottomNavBinding {

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;
	/**
	 * Each id maps to the bindings slot the private constructor casts. Slot 0 is the root layout,
	 * so the count 3 covers slots 0 to 2.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.container, 1);
		viewIds.put(R.id.nav, 2);
	}

	public MainScreenBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIds));
	}

	private MainScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, 0, (FrameLayout) bindings[1], (BottomNavigationView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
