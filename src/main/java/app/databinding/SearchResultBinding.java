/*
 * Concrete binding for a product list item. The public constructor gathers seven views with
 * mapBindings, and the private one passes them to the parent by slot. It then tags the root with
 * this binding and schedules a first binding pass. No variable or observable is bound, so each
 * pass has no views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.valdador.bomi.R;

public class SearchResultBinding extends AbstractSearchResultBinding  {

    /**
     * tvRating takes slot 1 and btnAddToShelf slot 5. Slot 0 is the root card, which has no entry
     * here.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvRating, 1);
        viewIds.put(R.id.ivImage, 2);
        viewIds.put(R.id.tvBrand, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.btnAddToShelf, 5);
        viewIds.put(R.id.rlInShelf, 6);
    }
    public long mDirtyFlags = -1L;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] comes first because addToShelfButton is the parent's first view parameter.
        // rootCard takes slot 0 and ratingText slot 1.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4]);
        // rootCard is the parent's field, filled by the super call above, which is why it can be
        // used here.
        this.rootCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks one binding pending, under the same lock that hasPendingBindings and invalidateAll
        // take.
        synchronized(this) {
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
            // Any nonzero value counts, so -1 from the field initializer and 1 from invalidateAll
            // both report pending.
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
