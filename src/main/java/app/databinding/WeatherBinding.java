/*
 * Binds a root LinearLayout, an ImageView and twelve TextViews found by id to the
 * WeatherBaseBinding base. mapBindings fills a fourteen-slot array, slot 0 for the root and 1 to
 * 13 per sViewsWithIds; the private constructor forwards those thirteen slots, keeps the root in
 * mboundView0, tags it and asks for a first pass. A one-bit dirty flag marks that pass, and
 * executeBindings clears it without writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class WeatherBinding extends WeatherBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvCity, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvDegrees, 5);
        sViewsWithIds.put(R.id.tvSpf, 6);
        sViewsWithIds.put(R.id.tvAdvice, 7);
        sViewsWithIds.put(R.id.tvSunrise, 8);
        sViewsWithIds.put(R.id.tvSunset, 9);
        sViewsWithIds.put(R.id.tvPressure, 10);
        sViewsWithIds.put(R.id.tvHumidity, 11);
        sViewsWithIds.put(R.id.tvChangeCity, 12);
        sViewsWithIds.put(R.id.tvFreeTrialEnds, 13);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public WeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the top slot, 13, plus one; a new id needs a put above and a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private WeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the ImageView (slot 4), the twelve TextViews go as 7, 1, 12, 3, 2, 5, 13, 11, 10,
        // 6, 8, 9, which is tvAdvice through tvSunset in alphabetical id order; all share one
        // type, so a swap compiles but fills the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // invalidateAll repeats the constructor's last two steps, so the one bit is set again and
        // a pass is requested.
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
