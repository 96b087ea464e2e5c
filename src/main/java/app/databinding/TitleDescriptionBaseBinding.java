/*
 * Holds references to a title TextView and a description TextView, set once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;


    /**
     * Description comes before title, and both are TextView, so a swap compiles.
     */
    public TitleDescriptionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvDescription, TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = tvTitle;
        this.descriptionText = tvDescription;
    }

}
