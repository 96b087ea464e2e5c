package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractThemeBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final RadioButton optionOneButton;
    public final RadioButton optionTwoButton;
    public final RadioButton optionThreeButton;
    public final RadioButton optionFourButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * themeImage and themeLayout come first but are not kept as fields. The four RadioButtons
     * share a type, so argument order alone decides which option each field holds.
     */
    public AbstractThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView themeImage, LinearLayout themeLayout, RadioGroup radioGroup
            , RadioButton optionOneButton, RadioButton optionTwoButton
            , RadioButton optionThreeButton, RadioButton optionFourButton, TextView primaryText
            , TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.optionFourButton = optionFourButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
