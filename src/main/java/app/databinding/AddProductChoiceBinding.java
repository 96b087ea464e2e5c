package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class AddProductChoiceBinding extends AbstractAddProductChoiceBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnSearchProduct, 1);
        viewIds.put(R.id.btnAddProduct, 2);
    }
    /**
     * The root comes from slot 0 and is held here, because the superclass has no field for it.
     */
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public AddProductChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private AddProductChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (btnAddProduct) goes first as addProductButton and slot 1 (btnSearchProduct)
        // second. This follows the superclass order.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2], (com.google.android.material.button.MaterialButton) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the untyped tag on the root. The binding is then stored under the separate
        // R.id.dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
