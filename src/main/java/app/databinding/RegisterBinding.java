package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.component.BindingComponent;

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

    public RegisterBinding(BindingComponent bindingComponent, View root) {
        // The 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 6, viewIds));
    }
    private RegisterBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // etEmail (slot 2) becomes emailInput and etName (slot 1) becomes nameInput. This matches
        // AbstractRegisterBinding's parameter order.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[3], (android.widget.TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // This class names its flag dirtyFlags. b() and f() read this same field under the
            // same lock.
            dirtyFlags = 0x1L;
        }
        p();
    }
    // Nothing is bound here, so running the bindings only clears the dirty flags.
    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // True while bindings are still pending.
    @Override
    public boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
