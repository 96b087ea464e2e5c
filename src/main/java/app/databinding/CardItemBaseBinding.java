package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for card list items holding a card, an image and four texts.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView brandText;
    public final android.widget.TextView expiredText;
    public final android.widget.TextView numberText;
    public final android.widget.TextView productNameText;

    /**
     * The four TextViews arrive in a row: brand, expired label, step number, product name.
     * Subclasses must keep that order, since a swap compiles but fills the wrong text.
     */
    public CardItemBaseBinding (Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView
        , android.widget.TextView brandText
        , android.widget.TextView expiredText
        , android.widget.TextView numberText
        , android.widget.TextView productNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.brandText = brandText;
        this.expiredText = expiredText;
        this.numberText = numberText;
        this.productNameText = productNameText;
    }
}
