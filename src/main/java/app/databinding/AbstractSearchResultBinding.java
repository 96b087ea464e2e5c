/*
 * Base binding for one product list item. The constructor forwards the binding component, root and
 * field count to ViewDataBinding and keeps seven views as public final fields. The static inflate
 * method builds a binding from the product list item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.R;

public abstract class AbstractSearchResultBinding extends ViewDataBinding {
    public final TextView addToShelfButton;
    public final CardView rootCard;
    public final ImageView productImage;
    public final RelativeLayout inShelfLayout;
    public final TextView brandText;
    public final TextView ratingText;
    public final TextView titleText;

    public AbstractSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addToShelfButton, CardView rootCard, ImageView productImage
            , RelativeLayout inShelfLayout, TextView brandText, TextView ratingText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToShelfButton = addToShelfButton;
        this.rootCard = rootCard;
        this.productImage = productImage;
        this.inShelfLayout = inShelfLayout;
        this.brandText = brandText;
        this.ratingText = ratingText;
        this.titleText = titleText;
    }

    /**
     * DataBindingUtil.inflate infers its generic result as AbstractSearchResultBinding from this
     * return type. If that layout's binding is another class, the call fails at runtime with a
     * ClassCastException. With attachToRoot true, the inflated view is added to root.
     */
    public static AbstractSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_productlist_item, root, attachToRoot);
    }
}
