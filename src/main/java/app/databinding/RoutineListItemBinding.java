/*
 * Binds one routine row by looking up its ten views once and handing them to
 * ReminderItemBaseBinding. The public constructor calls mapBindings with sViewIds to fill an array
 * indexed by slot. The private constructor then casts each slot into the superclass's argument
 * order. Nothing is bound afterwards: the dirty flag is set to 1, a rebind is requested, and
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

/**
 * Row of the routine list: the root card, its check box, three images, four texts and the
 * weekday picker.
 */
public class RoutineListItemBinding extends ReminderItemBaseBinding {
    /**
     * Any non-zero value means a pass is pending. The constructor and invalidateAll set it to 1,
     * executeBindings sets it to 0, and every access holds the object's lock.
     */
    public long mDirtyFlags = -1;

    /**
     * Nine ids in slots 1 to 9 plus the root card at slot 0 give the ten passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.ivImage, 1);
        sViewIds.put(R.id.ivIcon, 2);
        sViewIds.put(R.id.ivExtra, 3);
        sViewIds.put(R.id.tvName, 4);
        sViewIds.put(R.id.tvTime, 5);
        sViewIds.put(R.id.tvSchedule, 6);
        sViewIds.put(R.id.weekdayPicker, 7);
        sViewIds.put(R.id.tvTitle, 8);
        sViewIds.put(R.id.checkbox, 9);
    }

    public RoutineListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root once and returns them by slot. An id absent from
        // the layout leaves its slot null, and the cast passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private RoutineListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: check box, card, extra, icon and image, then
        // title (the done label), name, schedule and time.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[9],
                (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5],
                (com.dpro.widgets.WeekdaysPicker) bindings[7]);
        // Clears the card's tag, then tags root with this binding so the binding can later be
        // found from the view.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The pass this schedules runs executeBindings, which sets the flag back to 0.
        requestRebind();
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
