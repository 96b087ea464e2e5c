package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class RegisterBinding extends AbstractRegisterBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.etName, 1);
        viewIds.put(R.id.etEmail, 2);
        viewIds.put(R.id.etPassword, 3);
        viewIds.put(R.id.btnRegister, 4);
        viewIds.put(R.id.tvLogin, 5);
    }
    /**
     * The root ConstraintLayout comes from slot 0 and is held here, because the superclass has no
     * field for it.
     */
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etEmail (slot 2) becomes emailInput and etName (slot 1) becomes nameInput. This matches
        // AbstractRegisterBinding's parameter order.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[3], (android.widget.TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // This class names its flag dirtyFlags. executeBindings() and hasPendingBindings() read this same field under the
            // same lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Nothing is bound here, so running the bindings only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
