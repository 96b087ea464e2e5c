package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

/**
 * Binds a shelf item card. Slot 0 of the bindings array is the root card, and slots 1 to 8 come
 * from viewIds.
 */
public class ProductShelfItemBinding extends ProgressCardLayoutBinding  {

    /**
     * Maps each layout id to its slot in the bindings array. Entries start at 1 because slot 0 is
     * the root view.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivImage, 1);
        viewIds.put(R.id.tvBrand, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.llDates, 4);
        viewIds.put(R.id.tvStartDate, 5);
        viewIds.put(R.id.pbProgressLeft, 6);
        viewIds.put(R.id.tvEndDate, 7);
        viewIds.put(R.id.tvExpiredRibbon, 8);
    }
    public long mDirtyFlags = -1L;

    public ProductShelfItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the highest slot, 8, plus one. Change it together with viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private ProductShelfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and follow the superclass parameter order, not slot order.
        // Five of them are TextViews, so swapping two indices still compiles but wires the wrong
        // view.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (android.widget.ProgressBar) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]);
        this.cardRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one binding pending. This uses the same lock as executeBindings() and hasPendingBindings().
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
