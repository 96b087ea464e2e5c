/*
 * Abstract ViewDataBinding that keeps eight views of a list item as final fields: a CheckBox, a
 * CardView, two ImageViews and four TextViews. The constructor takes ten views after the
 * component, root and field count and assigns the fields after super().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReminderItemBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.CheckBox checkBox;
    /**
     * Fields are final, so each holds the view given to the constructor for the binding's life.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView scheduleText;
    public final android.widget.TextView timeText;

    /**
     * titleText, nameText, scheduleText and timeText arrive as four TextViews in a row, and
     * imageView follows iconView. A swap in a subclass compiles but shows content in the wrong
     * view.
     */
    public ReminderItemBaseBinding (Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView extraImage
        , android.widget.ImageView iconView
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        , android.widget.TextView nameText
        , android.widget.TextView scheduleText
        , android.widget.TextView timeText
        , com.dpro.widgets.WeekdaysPicker weekdayPicker
    ) {
        // super() must run before the assignments, so the fields are still null while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.scheduleText = scheduleText;
        this.timeText = timeText;
    }
}
