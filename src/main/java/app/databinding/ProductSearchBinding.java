/*
 * Binds the product search layout. mapBindings fills an 8-slot array, the private constructor
 * casts the slots and passes them to SearchListBaseBinding, and slot 0 is kept as mRootLayout.
 * mDirtyFlags, guarded by the instance lock, is 1 while a rebind is pending and 0 once
 * executeBindings has run; that pass sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.valdador.bomi.R;

public class ProductSearchBinding extends SearchListBaseBinding  {
    public long mDirtyFlags = -1;
    public final LinearLayout mRootLayout;

    /**
     * Slot numbers here must match the indexes the private constructor reads. For example,
     * R.id.avAnimation is slot 5 and is cast to LottieAnimationView.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.searchBar, 1);
  sViewIds.put(R.id.ivFilter, 2);
  sViewIds.put(R.id.rvProducts, 3);
  sViewIds.put(R.id.llNoItems, 4);
  sViewIds.put(R.id.avAnimation, 5);
  sViewIds.put(R.id.btnAddCustom, 6);
  sViewIds.put(R.id.btnRequestProduct, 7);
}
    public ProductSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the 7 ids in sViewIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private ProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 5 comes first and slot 1, the
        // search bar, comes last.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[5], (MaterialButton) bindings[6],
                (MaterialButton) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[4],
                (RecyclerView) bindings[3], (MaterialSearchBar) bindings[1]);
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

    /**
     * Returns true for any nonzero flag, reading under the same lock that executeBindings writes under.
     */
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit, so hasPendingBindings reports true until the rebind
            // clears it.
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
