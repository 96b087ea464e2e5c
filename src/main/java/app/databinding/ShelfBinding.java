/*
 * Binds the shelf layout. mapBindings fills a 9-slot array, and the private constructor casts
 * slots 1 to 8 for ShelfBaseBinding and keeps slot 0 as mRootLayout. The constructor and
 * invalidateAll set mDirtyFlags to 1 under the instance lock and request a rebind; executeBindings
 * only sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdador.bomi.R;

public class ShelfBinding extends ShelfBaseBinding  {
    public long mDirtyFlags = -1;
    public final LinearLayout mRootLayout;

    /**
     * Slot numbers must match the indexes the private constructor reads. R.id.btnAddProduct at
     * slot 8 is the first button argument, and R.id.btnSearchProduct at slot 7 is the second.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.llTopbar, 1);
  sViewIds.put(R.id.tvTitle, 2);
  sViewIds.put(R.id.tvTotalWorth, 3);
  sViewIds.put(R.id.rvProducts, 4);
  sViewIds.put(R.id.llNoItems, 5);
  sViewIds.put(R.id.ivEmpty, 6);
  sViewIds.put(R.id.btnSearchProduct, 7);
  sViewIds.put(R.id.btnAddProduct, 8);
}
    public ShelfBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are the 8 ids in sViewIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    private ShelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the title and total-worth TextViews in that order; swapping them
        // would still compile.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7],
                (ImageView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[1],
                (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // nothing is bound here, so only the dirty flags are cleared
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
