/*
 * Binds a root LinearLayout and fifteen views found by id to ReminderFormBaseBinding. mapBindings
 * fills a sixteen-slot array, slot 0 for the root and slots 1 to 15 per sViewsWithIds; the private
 * constructor casts those fifteen slots, forwards them in the base's parameter order, keeps the
 * root in mboundView0, tags it and asks for a first pass. The one-bit dirty flag is set there and
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which writes no
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class ReminderFormBinding extends ReminderFormBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.tilName, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.llDetails, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvSchedule, 10);
        sViewsWithIds.put(R.id.weekdayPicker, 11);
        sViewsWithIds.put(R.id.chboxRemind, 12);
        sViewsWithIds.put(R.id.tvReminder, 13);
        sViewsWithIds.put(R.id.btnAddProducts, 14);
        sViewsWithIds.put(R.id.rvProducts, 15);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ReminderFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the top slot, 15, plus one; a new id needs a put above and a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ReminderFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base's order, not the id order: the TextViews go 13, 4, 10, 9, 3
        // (tvReminder, tvSave, tvSchedule, tvTime, tvTitle) and the LinearLayouts 8 then 1
        // (llDetails, llTopbar); a slip between same-typed slots would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.dpro.widgets.WeekdaysPicker) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be fetched from the root view later.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                // The initializer already set -1 just after super(); this leaves only the one bit
                // used.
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
