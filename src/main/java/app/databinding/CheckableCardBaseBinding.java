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
    public final TextView titleText;
    public final TextView messageText;
    public final TextView detailsText;


    /**
     * The parameter order is checkBox, card, image, then title, message, details. The three
     * TextViews share a type, so a swap among them compiles.
     */
    public CheckableCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox, CardView cardView, ImageView ivImage
        , TextView tvTitle, TextView tvMessage, TextView tvDetails
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cardRoot = cardView;
        this.imageView = ivImage;
        this.titleText = tvTitle;
        this.messageText = tvMessage;
        this.detailsText = tvDetails;
    }

}
