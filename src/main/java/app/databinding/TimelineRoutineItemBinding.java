/*
 * Binds one timeline row's views by id and binds no data. The public constructor has mapBindings
 * fill a six-slot array from sViewIds. The private constructor casts each slot and hands it to
 * CardItemBaseBinding. It then sets the dirty flag to 1 and calls requestRebind, so the first
 * executeBindings pass clears the flag; invalidateAll repeats that cycle. Every read and write of
 * mDirtyFlags holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

/**
 * Row of a routine's timeline: the root card with the step number, image, brand, product name and
 * expired label.
 */
public class TimelineRoutineItemBinding extends CardItemBaseBinding {
    /**
     * Starts as -1, with every bit set, but the constructor replaces it with 1 before any pending
     * check can read it.
     */
    public long mDirtyFlags = -1;

    /**
     * Five ids in slots 1 to 5 plus the root card at slot 0 give the six passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tvNumber, 1);
        sViewIds.put(R.id.ivImage, 2);
        sViewIds.put(R.id.tvBrand, 3);
        sViewIds.put(R.id.tvTitle, 4);
        sViewIds.put(R.id.tvExpiredRibbon, 5);
    }

    /**
     * The null argument means the row has no included layouts. Slot i receives the view whose id
     * sViewIds maps to i.
     */
    public TimelineRoutineItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private TimelineRoutineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: card, image, brand, expired label, step number
        // and product name.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[4]);
        // This clears only the untyped tag on the slot 0 card. The keyed tag set on the next line
        // stays separate.
        cardView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1;
        }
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
     * Returns true from construction or invalidateAll until executeBindings resets the flag.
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
