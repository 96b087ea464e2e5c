/*
 * Abstract ViewDataBinding that keeps eleven views of a form as final fields, among them a
 * TextInputEditText, a RecyclerView, a ProgressBar and a WeekdaysPicker. Subclasses pass the views
 * to the constructor in one fixed order after the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReminderFormBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton addProductsButton;
    /**
     * Fields are final, so each holds the one view given at construction for the binding's life.
     */
    public final android.widget.CheckBox remindCheckBox;
    public final com.google.android.material.textfield.TextInputEditText nameEdit;
    public final android.widget.ImageView backButton;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView productsList;
    public final android.widget.TextView reminderText;
    public final android.widget.TextView saveText;
    public final android.widget.TextView scheduleText;
    public final android.widget.TextView timeText;
    public final com.dpro.widgets.WeekdaysPicker weekdayPicker;

    /**
     * The five TextViews come in the order reminderText, saveText, scheduleText, timeText,
     * titleText, and the two LinearLayouts as detailsLayout then topbarLayout; a subclass that
     * swaps same-typed arguments compiles but fills the wrong field.
     */
    public ReminderFormBaseBinding (Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton addProductsButton
        , android.widget.CheckBox remindCheckBox
        , com.google.android.material.textfield.TextInputEditText nameEdit
        , android.widget.ImageView backButton
        , android.widget.LinearLayout detailsLayout
        , android.widget.LinearLayout topbarLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView productsList
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , android.widget.TextView reminderText
        , android.widget.TextView saveText
        , android.widget.TextView scheduleText
        , android.widget.TextView timeText
        , android.widget.TextView titleText
        , com.dpro.widgets.WeekdaysPicker weekdayPicker
    ) {
        // Java runs super() first, so these fields are still null while ViewDataBinding's
        // constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.addProductsButton = addProductsButton;
        this.remindCheckBox = remindCheckBox;
        this.nameEdit = nameEdit;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.productsList = productsList;
        this.reminderText = reminderText;
        this.saveText = saveText;
        this.scheduleText = scheduleText;
        this.timeText = timeText;
        this.weekdayPicker = weekdayPicker;
    }
}
