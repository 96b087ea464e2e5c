/*
 * Abstract ViewDataBinding that holds four views (a MaterialButton, a MaterialRatingBar and two
 * TextViews) as final fields, set once by the constructor after super().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBaseBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton sendRatingButton;
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;
    public final android.widget.TextView brandText;
    public final android.widget.TextView nameText;

    /**
     * brandText and nameText arrive as two TextViews in a row; a subclass that swaps them still
     * compiles but fills the wrong field.
     */
    public RatingBaseBinding (Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton sendRatingButton
        , me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar
        , android.widget.TextView brandText
        , android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendRatingButton = sendRatingButton;
        this.ratingBar = ratingBar;
        this.brandText = brandText;
        this.nameText = nameText;
    }
}
