/*
 * Holds typed references to the views of a product detail screen as public final fields. A
 * subclass resolves the views and passes them to the constructor. The constructor hands the
 * binding component, root and field count to ViewDataBinding, then copies the views into the
 * fields, which stay fixed for the life of the object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.like.LikeButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public final MaterialButton addToShelfButton;
    public final ImageView backButton;
    public final LikeButton heartButton;
    public final ImageView productImage;
    public final LinearLayout detailsLayout;
    public final LinearLayout rootLayout;
    public final MaterialRatingBar ratingBar;
    public final TextView brandNameText;
    public final TextView nrOfRatingsText;
    public final TextView productNameText;


    /**
     * Parameters come in alphabetical order of their names, not in slot order. The two ImageViews,
     * the three LinearLayouts and the three TextViews each share a type, so a swap within a group
     * still compiles.
     */
    public ProductDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton btnAddToShelf, ImageView ivBack, LikeButton ivHeart
        , ImageView ivImage, LinearLayout llDetails, LinearLayout llRating
        , LinearLayout llRoot, MaterialRatingBar ratingBar, RelativeLayout rlTopbar
        , ScrollView scrollview, TextView tvBrandName, TextView tvNrOfRatings
        , TextView tvProductName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addToShelfButton = btnAddToShelf;
        this.backButton = ivBack;
        this.heartButton = ivHeart;
        this.productImage = ivImage;
        this.detailsLayout = llDetails;
        this.rootLayout = llRoot;
        this.ratingBar = ratingBar;
        this.brandNameText = tvBrandName;
        this.nrOfRatingsText = tvNrOfRatings;
        this.productNameText = tvProductName;
    }

}
