package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class ProgressCardBinding extends CardLayoutBinding  {
    public long mDirtyFlags = -1;

    /**
     * These ids map to slots 1 to 7 and the card root takes slot 0, so there are eight slots. The
     * super call casts the same indices.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.ivImage, 1);
  sViewIds.put(R.id.tvBrand, 2);
  sViewIds.put(R.id.tvTitle, 3);
  sViewIds.put(R.id.llDates, 4);
  sViewIds.put(R.id.tvStartDate, 5);
  sViewIds.put(R.id.pbProgressLeft, 6);
  sViewIds.put(R.id.tvEndDate, 7);
}
    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1],
                (LinearLayout) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        // cardView is read from the superclass here. It must have been set during the super call,
        // where bindings[0] goes first, or this line throws NullPointerException.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called last, once the tags and the dirty flag are in place.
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
     * Any nonzero value counts as dirty, including the -1 the field starts with.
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
