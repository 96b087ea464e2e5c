/*
 * Binds a ten-view layout to the StatsBaseBinding base, with no root field of its own: slot 0, the
 * root LinearLayout, is forwarded like the rest. mapBindings fills ten slots, 0 for the root and 1
 * to 9 per sViewsWithIds; the private constructor casts and forwards them all, clears the tag on
 * the inherited rootLayout, tags the root and requests a first pass. A one-bit dirty flag marks
 * that pass, and executeBindings clears it without touching a view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class StatsBinding extends StatsBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvFreeTrialEnds, 4);
        sViewsWithIds.put(R.id.tvShelfProducts, 5);
        sViewsWithIds.put(R.id.tvWishlistProducts, 6);
        sViewsWithIds.put(R.id.tvTotalWorth, 7);
        sViewsWithIds.put(R.id.tvExpiryProducts, 8);
        sViewsWithIds.put(R.id.historyChart, 9);
    }

    public StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the top slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six TextViews go as slots 8, 4, 5, 3, 7, 6 (tvExpiryProducts, tvFreeTrialEnds,
        // tvShelfProducts, tvTitle, tvTotalWorth, tvWishlistProducts), and the two LinearLayouts
        // as 0 then 1; a swap within either run compiles but fills the wrong field.
        super(bindingComponent, root, 0
            , (com.valdador.bomi.view.stats.HistoryChart) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                // The initializer already set -1 after super(); this keeps one bit.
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
