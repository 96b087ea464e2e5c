package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;


    /**
     * It is assigned in a static block, so it is not a compile-time constant and is not inlined
     * into other classes.
     */
    public static final int sFlagNone;
    static {
        sFlagNone = 0;
    }

    /**
     * The description comes before the title here.
     */
    public TitleDescriptionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvDescription, TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = (TextView) tvTitle;
        this.descriptionText = (TextView) tvDescription;
    }

}
