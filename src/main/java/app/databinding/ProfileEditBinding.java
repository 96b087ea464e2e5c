/*
 * Binds the profile edit layout. mapBindings fills a 7-slot array from the root and the 6 ids in
 * sViewIds, and the private constructor passes slots 1 to 6 to FormLayoutBinding and keeps slot 0
 * as mRootLayout. mDirtyFlags, guarded by the instance lock, is 1 from construction or
 * invalidateAll until executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.valdador.bomi.R;

public class ProfileEditBinding extends FormLayoutBinding  {
    public long mDirtyFlags = -1;
    public final LinearLayout mRootLayout;

    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.llTopbar, 1);
  sViewIds.put(R.id.ivBack, 2);
  sViewIds.put(R.id.tvTitle, 3);
  sViewIds.put(R.id.llRoot, 4);
  sViewIds.put(R.id.etName, 5);
  sViewIds.put(R.id.tvEmail, 6);
}
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter type at that position. Slot 5, the name
        // field, goes first as TextInputEditText, and a wrong cast throws ClassCastException when
        // the binding is built.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[5], (ImageView) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[6],
                (TextView) bindings[3]);
        mRootLayout = (LinearLayout) bindings[0];
        // Clears the root view's own tag; the binding is stored under R.id.dataBinding on the next
        // line instead.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit and schedules a rebind.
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
