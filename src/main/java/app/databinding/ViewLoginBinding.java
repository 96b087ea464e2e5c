/*
 * Binds the login layout by id without binding any data. The public constructor has mapBindings
 * walk the tree under root and fill six slots, slot 0 being the root. The private constructor
 * casts slots 1 to 5 into the public view fields. It then sets the dirty flag and calls
 * requestRebind, and the resulting executeBindings pass only clears that flag. All flag access is
 * guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdador.bomi.R;

/**
 * Login screen binding: five views found by id under a LinearLayout root.
 */
public class ViewLoginBinding extends ViewDataBinding {
    public final EditText emailEditText;
    public final EditText passwordEditText;
    public final MaterialButton loginButton;
    public final TextView registerText;
    public final TextView forgotPasswordText;
    public final LinearLayout mRootLayout;
    /**
     * Starts at -1 but is overwritten with 1 in the constructor before any binding pass reads it.
     */
    public long mDirtyFlags = -1;

    /**
     * Five ids in slots 1 to 5 plus the root at slot 0 give the six passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.etEmail, 1);
        sViewIds.put(R.id.etPassword, 2);
        sViewIds.put(R.id.btnLogin, 3);
        sViewIds.put(R.id.tvRegister, 4);
        sViewIds.put(R.id.tvForgotPassword, 5);
    }

    /**
     * A view whose id is absent from the layout leaves its slot null, and the matching field is
     * then null.
     */
    public ViewLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ViewLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emailEditText = (EditText) bindings[1];
        this.passwordEditText = (EditText) bindings[2];
        // The cast requires a MaterialButton in the layout under btnLogin. Any other view type
        // throws ClassCastException while the binding is built.
        this.loginButton = (MaterialButton) bindings[3];
        this.registerText = (TextView) bindings[4];
        this.forgotPasswordText = (TextView) bindings[5];
        // A null slot 0 would make the setTag call below throw, so the layout must have a root at
        // slot 0.
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        // Stores this binding under the keyed R.id.dataBinding tag, so it can be recovered from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules a binding pass. The pass only resets mDirtyFlags to 0.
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
     * Returns true from construction or invalidateAll until executeBindings has run.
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

    /**
     * Marks the binding dirty and schedules a pass. The pass changes no view.
     */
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
