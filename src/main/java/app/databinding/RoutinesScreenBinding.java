/*
 * Concrete binding for the routines screen: viewIds assigns each child view a slot, the public
 * constructor asks ViewDataBinding.mapBindings for an 11-slot array from the root, and the private
 * constructor passes the slots to RoutinesLayoutBinding in the order its parameters require.
 * Nothing is bound to data, so executeBindings, invalidateAll and hasPendingBindings only manage
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.valdador.bomi.R;

public class RoutinesScreenBinding extends RoutinesLayoutBinding {

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		// Slot 0 is left for the root LinearLayout, so child slots run from 1 to 10 and the array
		// needs 11 entries.
		viewIds.put(R.id.llTopbar, 1);
		viewIds.put(R.id.tvTitle, 2);
		viewIds.put(R.id.tvAdd, 3);
		viewIds.put(R.id.clCalendar, 4);
		viewIds.put(R.id.rvRoutines, 5);
		viewIds.put(R.id.llNoItems, 6);
		viewIds.put(R.id.avAnimation, 7);
		viewIds.put(R.id.btnAddRoutine, 8);
		viewIds.put(R.id.llNoRoutinesForDay, 9);
		viewIds.put(R.id.tvNoRoutinesForDay, 10);
	}

	public RoutinesScreenBinding(DataBindingComponent bindingComponent, View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, viewIds));
	}

	private RoutinesScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		// Slots are matched by viewIds, not by position: tvAdd is at 3, so bindings[3] goes in the
		// tvAdd position and becomes addTextView.
		super(bindingComponent, rootView, 0, (LottieAnimationView) bindings[7], (MaterialButton) bindings[8], (CollapsibleCalendar) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Lets DataBindingUtil.getBinding return this binding when given the root view.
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
		// Marks the binding dirty and schedules a pass; because executeBindings only clears the
		// flag, no view changes.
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
