/*
 * Binds a fourteen-view layout to TimelineBaseBinding with no root field of its own: slot 0 goes
 * to the base as contentLayout. mapBindings fills fourteen slots, 0 for the root and 1 to 13 per
 * sViewsWithIds; the private constructor casts and forwards them all, clears contentLayout's tag,
 * tags the root and requests a first pass. A one-bit dirty flag marks that pass, is set again by
 * invalidateAll and is cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class TimelineBinding extends TimelineBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.topSpace, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvSchedule, 8);
        sViewsWithIds.put(R.id.weekdayPicker, 9);
        sViewsWithIds.put(R.id.rvTimeline, 10);
        sViewsWithIds.put(R.id.btnPlayMusic, 11);
        sViewsWithIds.put(R.id.btnComplete, 12);
        sViewsWithIds.put(R.id.btnUndo, 13);
    }

    public TimelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the top slot, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private TimelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base's order: buttons 12, 11, 13 (btnComplete, btnPlayMusic, btnUndo),
        // ImageViews 2 then 5 (ivBack, ivMore) and TextViews 8, 7, 3 (tvSchedule, tvTime,
        // tvTitle); a swap within a same-typed run would compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.dpro.widgets.WeekdaysPicker) bindings[9]
            );
        // contentLayout is slot 0, so this clears the root-level view's tag, where sibling
        // bindings use mboundView0.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                // The initializer already set -1 after super(); this keeps the single bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
