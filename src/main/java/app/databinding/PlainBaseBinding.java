package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields; only the root and localFieldCount reach ViewDataBinding.
 */
public abstract class PlainBaseBinding extends ViewDataBinding {

    public PlainBaseBinding (Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
