/*
 * Concrete binding for the plans screen. The static viewIds table maps each view id to a slot, the
 * public constructor has ViewDataBinding.mapBindings fill a 12-slot array from the inflated root,
 * and the private constructor hands the slots to PlansLayoutBinding in its argument order. No
 * variables or observable fields are bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class PlansScreenBinding extends PlansLayoutBinding {

	public final ScrollView scrollView;
	public long dirtyFlags = -1L;
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		// Child slots start at 1 because slot 0 holds the root ScrollView; the highest slot, 11,
		// is why mapBindings is asked for 12 entries.
		viewIds.put(R.id.llTopbar, 1);
		viewIds.put(R.id.ivBack, 2);
		viewIds.put(R.id.tvTitle, 3);
		viewIds.put(R.id.llMonthlyPlan, 4);
		viewIds.put(R.id.tvMonthlyPrice, 5);
		viewIds.put(R.id.llYearlyPlan, 6);
		viewIds.put(R.id.tvYearlyPrice, 7);
		viewIds.put(R.id.llLifetimePlan, 8);
		viewIds.put(R.id.tvLifetimePrice, 9);
		viewIds.put(R.id.llFeedbackPlan, 10);
		viewIds.put(R.id.tvFeedbackPrice, 11);
	}

	public PlansScreenBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, viewIds));
	}

	private PlansScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		// Each cast takes its slot from viewIds: tvMonthlyPrice is stored at 5, so bindings[5] is
		// the ninth view argument and becomes monthlyPrice.
		super(bindingComponent, rootView, 0, (ImageView) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7]);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		// Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
		// view.
		rootView.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// dirtyFlags starts at -1 and is set to 1 here. executeBindings() resets it to 0, and hasPendingBindings() returns
			// true while it is non-zero.
			dirtyFlags = 1L;
		}
		// Schedules executeBindings, which clears the flag set just above.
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
