package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class ProductCardItemBinding extends CheckableCardBaseBinding  {

    /**
     * Maps layout ids to slots 1 to 5. Slot 0 is kept for the root card.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivImage, 1);
        viewIds.put(R.id.tvBrand, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.checkbox, 4);
        viewIds.put(R.id.tvExpiredRibbon, 5);
    }
    public long mDirtyFlags = -1L;

    public ProductCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private ProductCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the CheckBox from slot 4 goes
        // first. The TextViews from slots 2, 5 and 3 share a type, so a swapped index still
        // compiles.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[4], (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
        this.cardRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one binding pending, under the lock that executeBindings() and hasPendingBindings() share.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Nothing is bound here, so running the bindings only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // True while bindings are still pending.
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
