/*
 * Binds the shelf product detail layout. mapBindings fills a twenty-one slot array from viewIds.
 * The slots are cast and passed to AbstractProductDetailBinding, which holds the typed view
 * fields. No data is bound. The constructor sets the dirty flag to 1 and calls requestRebind;
 * executeBindings later resets the flag to 0, and invalidateAll starts the cycle again. Every
 * access to mDirtyFlags holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

/**
 * Supplies only the slot table and the dirty-flag cycle. The view fields, including the rootLayout
 * used in the constructor, come from AbstractProductDetailBinding.
 */
public class ViewProductShelfBinding extends AbstractProductDetailBinding  {

    /**
     * Maps layout ids to slots 1 to 20. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds;
    static {
        // Filled once in the static block when the class loads, before any constructor can read
        // the table.
        viewIds = new SparseIntArray();

        // Slots run without gaps from 1 to 20. An id missing from the layout leaves a null slot,
        // and the cast in the constructor passes that null on to the superclass.
        viewIds.put(R.id.rlTopbar, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.ivMore, 3);

        viewIds.put(R.id.ivImage, 4);
        viewIds.put(R.id.llRating, 5);

        viewIds.put(R.id.ratingBar, 6);
        viewIds.put(R.id.tvNrOfRatings, 7);

        viewIds.put(R.id.btnRemoveFromShelf, 8);
        viewIds.put(R.id.tvBrandName, 9);
        viewIds.put(R.id.tvProductName, 10);

        viewIds.put(R.id.llDates, 11);
        viewIds.put(R.id.tvStartDate, 12);

        viewIds.put(R.id.pbProgressLeft, 13);
        viewIds.put(R.id.tvEndDate, 14);

        // The note, price and details rows each take two slots, the container first and its text
        // view second, for example llNote at 15 and tvNote at 16.
        viewIds.put(R.id.llNote, 15);
        viewIds.put(R.id.tvNote, 16);
        viewIds.put(R.id.llPrice, 17);
        viewIds.put(R.id.tvPrice, 18);
        viewIds.put(R.id.llDetails, 19);
        viewIds.put(R.id.tvIngredients, 20);
    }
    /**
     * Every bit is set at first, but the constructor replaces the value with 1 before any binding
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public ViewProductShelfBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIds));
    }
    private ViewProductShelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow AbstractProductDetailBinding's parameter order, not slot order. For
        // example, slot 8 (btnRemoveFromShelf) goes first and slot 0 becomes rootLayout in tenth
        // place. Any change to viewIds means rechecking every index here.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[0], (android.widget.ProgressBar) bindings[13], (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[6], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12]);
        // This clears the untyped tag on the slot 0 view. The keyed tag set next is a separate
        // slot on View, so this call does not touch it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one binding pending, under the same lock as executeBindings() and hasPendingBindings().
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. For this layout that call only clears the flag.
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

    /**
     * Marks one binding pending again and schedules a pass. The pass touches no view.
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
