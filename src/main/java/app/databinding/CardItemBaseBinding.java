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
    public final android.widget.TextView nameText;
    public final android.widget.TextView brandText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView noteText;

    /**
     * The four TextViews arrive in a row: name, brand, date, note. Subclasses must keep that
     * order, since a swap compiles but fills the wrong text.
     */
    public CardItemBaseBinding (Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView
        , android.widget.TextView nameText
        , android.widget.TextView brandText
        , android.widget.TextView dateText
        , android.widget.TextView noteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.nameText = nameText;
        this.brandText = brandText;
        this.dateText = dateText;
        this.noteText = noteText;
    }
}
