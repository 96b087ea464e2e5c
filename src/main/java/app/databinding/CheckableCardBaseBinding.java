package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableCardBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final CardView cardRoot;
    public final ImageView imageView;
    public final TextView brandText;
    public final TextView expiredText;
    public final TextView titleText;


    /**
     * The parameter order is checkBox, card, image, then brand, expired label, title. The three
     * TextViews share a type, so a swap among them compiles.
     */
    public CheckableCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox, CardView cardView, ImageView ivImage
        , TextView tvBrand, TextView tvExpiredRibbon, TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cardRoot = cardView;
        this.imageView = ivImage;
        this.brandText = tvBrand;
        this.expiredText = tvExpiredRibbon;
        this.titleText = tvTitle;
    }

}
