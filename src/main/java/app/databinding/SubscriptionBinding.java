package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class SubscriptionBinding extends SubscriptionBaseBinding  {
    public long mDirtyFlags = -1;
    /**
     * The root here is a ScrollView, so bindings[0] must be one.
     */
    public final ScrollView mScrollRoot;

    /**
     * Six ids in slots 1 to 6 plus the root at slot 0 make the seven passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
static {
  sViewIds.put(R.id.llTopbar, 1);
  sViewIds.put(R.id.ivBack, 2);
  sViewIds.put(R.id.tvTitle, 3);
  sViewIds.put(R.id.tvStatus, 4);
  sViewIds.put(R.id.tvBuySubscription, 5);
  sViewIds.put(R.id.tvFooter, 6);
}
    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: ivBack is slot 2 but goes first, and
        // llTopbar is slot 1 but goes second.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        mScrollRoot = (ScrollView) bindings[0];
        mScrollRoot.setTag(null);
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
     * Any nonzero value means dirty. The lock matches the one executeBindings clears under.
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
