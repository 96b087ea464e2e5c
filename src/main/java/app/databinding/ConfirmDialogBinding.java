package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.valdador.bomi.R;

public class ConfirmDialogBinding extends DialogLayoutBinding  {
    /**
     * Set to 1 under the lock in the constructor and reset to 0 by executeBindings.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootLayout;

    /**
     * Five view ids take slots 1 to 5 and the ConstraintLayout root takes slot 0, which gives the
     * six passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.tvTitle, 1);
  sViewIds.put(R.id.ivImage, 2);
  sViewIds.put(R.id.tvMessage, 3);
  sViewIds.put(R.id.btnPositive, 4);
  sViewIds.put(R.id.btnNegative, 5);
}
    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (yes, no, icon, title, message), not
        // slot order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5],
                (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        // Lets the binding be looked up later from its root view.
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
