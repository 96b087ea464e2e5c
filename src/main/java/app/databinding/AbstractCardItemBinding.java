package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Only rootCard is kept. It is the second parameter, after addToShelfButton, so a caller must
 * pass its card in that position.
 */
public abstract class AbstractCardItemBinding extends ViewDataBinding {
    public final CardView rootCard;

    public AbstractCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addToShelfButton, CardView rootCard, ImageView productImage, TextView brandText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
    }
}
