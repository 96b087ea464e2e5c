/*
 * Abstract ViewDataBinding that keeps a MaterialButton and a TextView as final fields, set by the
 * constructor after it forwards the component, root and field count to super.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectLocationBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton selectLocationButton;
    public final android.widget.TextView backText;

    public SelectLocationBaseBinding (Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton selectLocationButton
        , android.widget.TextView backText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.selectLocationButton = selectLocationButton;
        this.backText = backText;
    }
}
