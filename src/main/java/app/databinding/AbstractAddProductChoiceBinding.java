/*
 * Base binding for a screen with two MaterialButtons. It forwards the binding component, root and
 * field count to ViewDataBinding and keeps both buttons as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractAddProductChoiceBinding extends ViewDataBinding {
    public final MaterialButton addProductButton;
    public final MaterialButton searchProductButton;

    /**
     * Both parameters are MaterialButtons, so passing them swapped still compiles.
     */
    public AbstractAddProductChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton addProductButton, MaterialButton searchProductButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductButton = addProductButton;
        this.searchProductButton = searchProductButton;
    }
}
