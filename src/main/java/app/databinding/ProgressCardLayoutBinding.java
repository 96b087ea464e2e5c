package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardLayoutBinding extends ViewDataBinding {
    public final CardView cardRoot;
    public final ImageView productImage;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView brandText;
    public final TextView titleText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView percentText;


    /**
     * Parameters here are not alphabetical: the card comes first, then the image, the dates
     * layout, the bar, and five texts. Three of the texts sit next to each other with the same
     * type, so a swap would compile.
     */
    public ProgressCardLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView, ImageView ivImage, LinearLayout llDates
        , ProgressBar pbProgressLeft, TextView tvBrand, TextView tvTitle
        , TextView tvStartDate, TextView tvEndDate, TextView tvPercentLeft
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardView;
        this.productImage = ivImage;
        // contentLayout is the view passed in as llDates.
        this.contentLayout = llDates;
        this.progressBar = pbProgressLeft;
        this.brandText = tvBrand;
        this.titleText = tvTitle;
        this.startDateText = tvStartDate;
        this.endDateText = tvEndDate;
        this.percentText = tvPercentLeft;
    }

}
