/*
 * Binds a root LinearLayout and nine views found by id to the AbstractSortFilterBinding base.
 * mapBindings fills a ten-slot array, slot 0 for the root and 1 to 9 per sViewsWithIds; the
 * private constructor forwards those nine slots in the base's parameter order, keeps the root,
 * tags it and asks for a first pass. The one-bit dirty flag is set there and by invalidateAll, and
 * executeBindings clears it without writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class SortFilterBinding extends AbstractSortFilterBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
        sViewsWithIds.put(R.id.tvApply, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.rbNewestFirst, 6);
        sViewsWithIds.put(R.id.rbBrandAZ, 7);
        sViewsWithIds.put(R.id.rbBrandZA, 8);
        sViewsWithIds.put(R.id.rbRating, 9);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SortFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the top slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SortFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RadioButtons go as slots 7, 8, 6, 9 (rbBrandAZ, rbBrandZA, rbNewestFirst, rbRating)
        // and the TextViews as 4 then 3 (tvApply, tvBack); the base's parameters decide each one's
        // field, and a swap between same-typed slots would compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                // Its initializer already set -1 after super(); this keeps just the one bit used.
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
