/*
 * Concrete binding for a settings screen of text rows and cards inside a scroll view. The public
 * constructor has mapBindings gather twenty-four views. The private constructor passes
 * twenty-three of them to AccountBinding's constructor and keeps the ScrollView root itself. It
 * then tags the root with this binding and schedules a first pass. No variable or observable is
 * bound, so setVariable accepts no id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class SettingsBinding extends AccountBinding  {

    /**
     * The ids take slots 1 to 23. Slot 0, the ScrollView root, has no entry here.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llTopbar, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.llRoot, 3);
        viewIds.put(R.id.tvPersonalDetails, 4);
        viewIds.put(R.id.tvWishlist, 5);
        viewIds.put(R.id.tvUvIndex, 6);
        viewIds.put(R.id.tvLanguage, 7);
        viewIds.put(R.id.tvSubscription, 8);
        viewIds.put(R.id.tvSlideshow, 9);
        viewIds.put(R.id.tvAppearance, 10);
        viewIds.put(R.id.cvAppearance, 11);
        viewIds.put(R.id.tvTheme, 12);
        viewIds.put(R.id.tvRateUs, 13);
        viewIds.put(R.id.tvInstagram, 14);
        viewIds.put(R.id.tvFacebook, 15);
        viewIds.put(R.id.tvTwitter, 16);
        viewIds.put(R.id.tvFeedback, 17);
        viewIds.put(R.id.tvContact, 18);
        viewIds.put(R.id.tvPrivacyPolicy, 19);
        viewIds.put(R.id.tvTos, 20);
        viewIds.put(R.id.cvLogout, 21);
        viewIds.put(R.id.tvFooter, 22);
        viewIds.put(R.id.tvVersion, 23);
    }
    /**
     * Filled from slot 0, which is not among the views passed to AccountBinding, so this is the
     * only field for the root.
     */
    public final ScrollView scrollRoot;
    public long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots: the root plus ids 1 to 23. The casts below read up to bindings[23],
        // so the count must stay above the highest id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the view ids, not the slot numbers.
        // cvAppearance (slot 11) and cvLogout (21) come first, then llRoot (3) and llTopbar (1),
        // then nineteen TextViews from tvAppearance (10) to tvWishlist (5). Those TextViews share
        // one type, so a swap compiles.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[11], (androidx.cardview.widget.CardView) bindings[21], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[5]);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the scroll root's plain tag, which held the marker mapBindings used to find it.
        this.scrollRoot.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one binding pending, under the same lock as executeBindings() and hasPendingBindings().
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that calls executeBindings, which resets the flag just set.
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
            // Any nonzero value reads as pending, so hasPendingBindings returns true until the
            // next pass runs.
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
