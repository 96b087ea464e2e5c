/*
 * Binds the product selection layout. mapBindings fills a 7-slot array, and the private
 * constructor casts slots 1 to 6 for ProductSelectBaseBinding and keeps slot 0 as mRootLayout. A
 * rebind is requested at construction and by invalidateAll, and both set mDirtyFlags to 1 under
 * the instance lock; executeBindings only resets it to 0.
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

public class ProductSelectBinding extends ProductSelectBaseBinding  {
    public long mDirtyFlags = -1;
    public final LinearLayout mRootLayout;

    /**
     * Each slot number is the index the private constructor casts. For example, R.id.tvCancel at
     * slot 1 becomes the TextView argument.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.tvCancel, 1);
  sViewIds.put(R.id.rvProducts, 2);
  sViewIds.put(R.id.llNoItems, 3);
  sViewIds.put(R.id.ivEmpty, 4);
  sViewIds.put(R.id.btnAdd, 5);
  sViewIds.put(R.id.btnDone, 6);
}
    public ProductSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 slots are the 6 ids in sViewIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ProductSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in this slot order, 5 and 6 first and then 4 down to 1, to match the
        // superclass parameter order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
                (ImageView) bindings[4], (LinearLayout) bindings[3], (RecyclerView) bindings[2],
                (TextView) bindings[1]);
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
            // After construction this is true until the first executeBindings.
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
