/*
 * Binds a root LinearLayout and seven views found by id to the AddToShelfBinding base. mapBindings
 * fills an eight-slot array, with slot 0 for the root and slots 1 to 7 per sViewsWithIds; the
 * private constructor casts and forwards seven slots, keeps the root in mboundView0, tags it and
 * requests a first pass. A one-bit dirty flag marks that pending pass, which executeBindings ends
 * without writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class ProductFormBinding extends AddToShelfBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProductBrand, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.btnDateOpened, 3);
        sViewsWithIds.put(R.id.btnDateExpired, 4);
        sViewsWithIds.put(R.id.etPrice, 5);
        sViewsWithIds.put(R.id.etNote, 6);
        sViewsWithIds.put(R.id.btnAction, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ProductFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the top slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProductFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 7, 4, 3, 6, 5, 1, 2: btnDateExpired before btnDateOpened, etNote
        // before etPrice, tvProductBrand before tvProductName; each pair shares a type, so a swap
        // would compile and land in the wrong field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The R.id.dataBinding tag lets the binding be fetched from the root view later.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
