/*
 * Binds the product detail layout. The public constructor has mapBindings fill a 13-slot array,
 * and the private one casts each slot to its view type and passes it to ProductDetailBaseBinding.
 * mDirtyFlags, read and written under the instance lock, marks a pending rebind: the constructor
 * and invalidateAll set it to 1 and call requestRebind, and executeBindings clears it to 0 without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.like.LikeButton;
import com.valdador.bomi.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProductDetailBinding extends ProductDetailBaseBinding  {
    public long mDirtyFlags = -1;

    /**
     * Maps each view id to its slot in the array. The private constructor reads the same numbers,
     * so R.id.ratingBar at slot 6 must be cast to MaterialRatingBar there.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.rlTopbar, 1);
  sViewIds.put(R.id.ivBack, 2);
  sViewIds.put(R.id.ivHeart, 3);
  sViewIds.put(R.id.ivImage, 4);
  sViewIds.put(R.id.llRating, 5);
  sViewIds.put(R.id.ratingBar, 6);
  sViewIds.put(R.id.tvNrOfRatings, 7);
  sViewIds.put(R.id.btnAddToShelf, 8);
  sViewIds.put(R.id.tvBrandName, 9);
  sViewIds.put(R.id.tvProductName, 10);
  sViewIds.put(R.id.scrollview, 11);
  sViewIds.put(R.id.llDetails, 12);
}
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the 12 ids in sViewIds plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (ImageView) bindings[2],
                (LikeButton) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[12],
                (LinearLayout) bindings[5], (LinearLayout) bindings[0], (MaterialRatingBar) bindings[6],
                (RelativeLayout) bindings[1], (ScrollView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[10]);
        // rootLayout was set by the superclass from slot 0 during the super call, so it is
        // non-null here.
        rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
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
