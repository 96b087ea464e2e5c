package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.valdador.bomi.R;

public class FeedbackDialogBinding extends DialogButtonsBaseBinding  {
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootLayout;

    /**
     * Three ids in slots 1 to 3 plus the root at slot 0 give the four passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.tvTitle, 1);
  sViewIds.put(R.id.btnSendFeedback, 2);
  sViewIds.put(R.id.btnClose, 3);
}
    public FeedbackDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private FeedbackDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnClose (slot 3) goes to the superclass's closeButton parameter and btnSendFeedback
        // (slot 2) goes to sendFeedbackButton. Both are MaterialButton, so the compiler cannot
        // catch a swap.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[2],
                (TextView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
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
     * Reads the flag under the same lock that executeBindings writes under.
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
