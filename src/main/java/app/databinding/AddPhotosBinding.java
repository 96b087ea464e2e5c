package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class AddPhotosBinding extends AbstractAddPhotosBinding  {

    public static final SparseIntArray viewIds;
    static {
        // Maps layout ids to slots 1 to 6. Slot 0 is the root LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llTopbar, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.scrollView, 4);
        viewIds.put(R.id.btnSelectPhotos, 5);
        viewIds.put(R.id.videoView, 6);
    }
    public long mDirtyFlags = -1L;

    public AddPhotosBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private AddPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (btnSelectPhotos) goes first, and slot 0 is the third argument, which becomes
        // rootLayout. The order must match AbstractAddPhotosBinding's parameters.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[1], (android.widget.ScrollView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.VideoView) bindings[6]);
        // rootLayout is the slot 0 view, so this clears the root's untyped tag before the binding
        // is stored under its own key.
        this.rootLayout.setTag(null);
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
