package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;


    /**
     * The parameter order is closeButton, sendFeedbackButton, title. Both buttons share one type,
     * so passing them swapped would still compile.
     */
    public DialogButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton closeButton, MaterialButton sendFeedbackButton, TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = closeButton;
        this.positiveButton = sendFeedbackButton;
    }

}
