/*
 * Holds one row of a routine's product list. inflate builds the layout through DataBindingUtil,
 * which ends in this class's constructors. mapBindings fills slots from sViewIds, and the private
 * constructor casts each slot into its field, with the root at 0 and the options image at 6. No
 * data is bound, so the dirty flag only marks whether the first executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

/**
 * Row of a routine's product list. The root LinearLayout is kept as productLayout.
 */
public class RoutineProductItemBinding extends ViewDataBinding {
    public final LinearLayout productLayout;
    public final ImageView productImage;
    public final ImageView dragImage;
    public final ImageView optionsImage;
    public final TextView productNameText;
    public final TextView brandNameText;
    public final TextView expiredText;
    /**
     * This is overwritten with 1 in the constructor, and any non-zero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1;

    /**
     * Six ids in slots 1 to 6 plus the root at slot 0 give the seven passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.ivImage, 1);
        sViewIds.put(R.id.tvProductName, 2);
        sViewIds.put(R.id.tvBrandName, 3);
        sViewIds.put(R.id.tvExpiredRibbon, 4);
        sViewIds.put(R.id.ivDrag, 5);
        sViewIds.put(R.id.ivMore, 6);
    }

    public RoutineProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 sizes the array. A slot whose id is missing from the layout stays null, and so
        // does its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private RoutineProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productLayout = (LinearLayout) bindings[0];
        this.productImage = (ImageView) bindings[1];
        this.productNameText = (TextView) bindings[2];
        this.brandNameText = (TextView) bindings[3];
        this.expiredText = (TextView) bindings[4];
        this.dragImage = (ImageView) bindings[5];
        this.optionsImage = (ImageView) bindings[6];
        // Clears the root's tag and stores this binding on it under R.id.dataBinding, so the
        // binding can be fetched from the row view.
        productLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static RoutineProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the row to root at once, while false uses
        // root only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.view_routine_product_item, root, attachToRoot);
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
                // After construction this returns true until the requested pass runs
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores the same single bit the constructor sets and schedules a new pass, which
            // clears it again.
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
