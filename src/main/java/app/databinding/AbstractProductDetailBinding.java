/*
 * Base binding for a product detail screen that keeps twenty views as public final fields. The
 * constructor forwards the binding component, root and field count to ViewDataBinding first, as
 * Java requires, and then copies each view argument into its field. It takes twenty-one views but
 * keeps no field for the RelativeLayout top bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so a binding cannot be pointed at
     * other views after it is built.
     */
    public final MaterialButton removeFromShelfButton;
    public final ImageView backButton;
    public final ImageView productImage;
    public final ImageView moreButton;
    public final LinearLayout datesLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout noteLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout ratingLayout;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * This is the rating bar from the imported material rating bar library, not the platform
     * RatingBar, so code using it calls that library's API.
     */
    public final MaterialRatingBar ratingBar;
    public final TextView brandNameText;
    public final TextView endDateText;
    public final TextView ingredientsText;
    public final TextView noteText;
    public final TextView ratingCountText;
    public final TextView priceText;
    public final TextView productNameText;
    public final TextView startDateText;

    /**
     * Subclasses pass views in exactly this order. Six LinearLayouts and eight TextViews share
     * types, so passing two in the wrong order compiles and binds the wrong view without error.
     */
    public AbstractProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton removeFromShelfButton, ImageView backButton, ImageView productImage
            , ImageView moreButton, LinearLayout datesLayout, LinearLayout detailsLayout
            , LinearLayout noteLayout, LinearLayout priceLayout, LinearLayout ratingLayout
            , LinearLayout rootLayout, ProgressBar progressBar, MaterialRatingBar ratingBar
            , RelativeLayout topBarLayout, TextView brandNameText, TextView endDateText
            , TextView ingredientsText, TextView noteText, TextView ratingCountText
            , TextView priceText, TextView productNameText, TextView startDateText) {
        // The binding component, root and local field count go straight to ViewDataBinding.
        // ViewProductShelfBinding passes 0 as the count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the field of the same name, in parameter order. topBarLayout
        // is the one view parameter left out.
        this.removeFromShelfButton = removeFromShelfButton;
        this.backButton = backButton;
        this.productImage = productImage;
        this.moreButton = moreButton;
        this.datesLayout = datesLayout;
        this.detailsLayout = detailsLayout;
        this.noteLayout = noteLayout;
        this.priceLayout = priceLayout;
        this.ratingLayout = ratingLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.brandNameText = brandNameText;
        this.endDateText = endDateText;
        this.ingredientsText = ingredientsText;
        this.noteText = noteText;
        this.ratingCountText = ratingCountText;
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.startDateText = startDateText;
    }
}
