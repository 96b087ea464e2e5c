/*
 * Concrete binding for the add-product form. The public constructor has mapBindings walk the
 * inflated view tree and gather fifteen views into an array. The private constructor passes them
 * to the parent by slot, keeps the root, tags the root view with this binding and schedules a
 * first binding pass. No variable or observable is bound here, so the class mainly gives typed
 * access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class AddProductBinding extends AbstractAddProductBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * it has no entry and the ids run from 1 to 14.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llTopbar, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.llRoot, 4);
        viewIds.put(R.id.llTakePhoto, 5);
        viewIds.put(R.id.ivCustom, 6);
        viewIds.put(R.id.tvTakePhoto, 7);
        viewIds.put(R.id.etProductName, 8);
        viewIds.put(R.id.etProductBrand, 9);
        viewIds.put(R.id.btnDateOpened, 10);
        viewIds.put(R.id.btnDateExpired, 11);
        viewIds.put(R.id.etNote, 12);
        viewIds.put(R.id.ivCustomProductImage, 13);
        viewIds.put(R.id.btnSave, 14);
    }
    public final LinearLayout rootLayout;
    /**
     * Java runs this initializer after the parent constructor returns, so during that call the
     * field is still 0. The constructor body then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AddProductBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at index 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
    }
    private AddProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the view ids, not the slot numbers. For
        // example, btnDateExpired is slot 11 but comes first, so bindings[11] becomes
        // dateExpiredButton.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[11], (android.widget.Button) bindings[10], (com.google.android.material.button.MaterialButton) bindings[14], (android.widget.EditText) bindings[12], (android.widget.EditText) bindings[9], (android.widget.EditText) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        // DataBindingUtil.getBinding reads this keyed tag to return this binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one binding pending, under the lock that executeBindings() and hasPendingBindings() share.
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass that calls executeBindings, which clears the flag just set.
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
            // Marks the binding pending again. requestRebind then runs after the lock is released.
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
