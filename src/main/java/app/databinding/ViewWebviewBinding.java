/*
 * Binds the web page layout by id, with no data binding. mapBindings fills five slots: the root at
 * 0 and the four ids from sViewIds at 1 to 4. The private constructor casts them into the public
 * fields. It then sets the dirty flag and calls requestRebind, so executeBindings later clears it.
 * All flag reads and writes hold the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

/**
 * Web page binding: a back button, a title, the page and a loading indicator under a
 * LinearLayout root.
 */
public class ViewWebviewBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public final WebView webView;
    public final View loadingView;
    public final LinearLayout mRootLayout;
    /**
     * Starts at -1 with every bit set, and the constructor sets it to 1 before any check.
     */
    public long mDirtyFlags = -1;

    /**
     * Four ids in slots 1 to 4 plus the root at slot 0 give the five passed below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.ivBack, 1);
        sViewIds.put(R.id.tvTitle, 2);
        sViewIds.put(R.id.webView, 3);
        sViewIds.put(R.id.progressBar, 4);
    }

    public ViewWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // A view missing from the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ViewWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.webView = (WebView) bindings[3];
        // Cast to plain View only, so the view under the progressBar id may be of any view type
        // without failing here.
        this.loadingView = (View) bindings[4];
        // The root must be a LinearLayout, and it must be present, because setTag is called on it
        // next.
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        // Keyed tag that lets this binding be retrieved from the root view. It is separate from
        // the untyped tag cleared just before.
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

    /**
     * Sets the flag and schedules a pass that only clears it again.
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
