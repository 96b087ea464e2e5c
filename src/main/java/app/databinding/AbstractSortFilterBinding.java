/*
 * Holds the views of a sort-and-filter screen as public final fields, so callers reach the radio
 * options and the apply and back texts without lookups. A subclass passes every view in, and the
 * constructor forwards the first three arguments to ViewDataBinding and keeps seven of the nine
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSortFilterBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final RadioButton brandAzButton;
    public final RadioButton brandZaButton;
    public final RadioButton newestFirstButton;
    public final RadioButton ratingButton;
    public final TextView applyText;
    public final TextView backText;

    /**
     * backImage and topBarLayout come first but are not kept as fields. The four RadioButtons
     * share a type, so argument order alone decides which option each field holds.
     */
    public AbstractSortFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage, LinearLayout topBarLayout, RadioGroup radioGroup
            , RadioButton brandAzButton, RadioButton brandZaButton
            , RadioButton newestFirstButton, RadioButton ratingButton, TextView applyText
            , TextView backText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once from its matching argument, and since all are final, a
        // binding never points at a different view after construction.
        this.radioGroup = radioGroup;
        this.brandAzButton = brandAzButton;
        this.brandZaButton = brandZaButton;
        this.newestFirstButton = newestFirstButton;
        this.ratingButton = ratingButton;
        this.applyText = applyText;
        this.backText = backText;
    }
}
