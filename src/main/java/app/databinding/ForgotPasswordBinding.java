/*
 * Binds a layout of a root ConstraintLayout and five views found by id. mapBindings fills a
 * six-slot array, with slot 0 for the root and slots 1 to 5 per sViewsWithIds; the private
 * constructor casts each slot, passes five to the base, tags the root and requests a first pass.
 * One dirty bit is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which writes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding  {

    /**
     * Slot 0 is left for the root, so the ids take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avKeys, 1);
        sViewsWithIds.put(R.id.tvForgot, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvPassword, 4);
        sViewsWithIds.put(R.id.tvResetPassword, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the top slot, 5, plus one; a new view needs both a put above and a larger count
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tvDescription) comes before slot 2 (tvForgot) to match the base's
        // descriptionText then forgotText; both are TextViews, so a swap would still compile.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                // Field initializers run just after super(), so the flag is already -1 here and is
                // cut to the one bit used.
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
