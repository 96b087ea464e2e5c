/*
 * Holds typed references to the views of a product card with a progress bar and start and end
 * dates. A subclass assigns them once through the constructor.
 */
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
    public final LinearLayout datesLayout;
    public final ProgressBar progressBar;
    public final TextView brandText;
    public final TextView titleText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView expiredText;


    /**
     * Five TextView parameters come in a row: brand, title, start date, end date and expired
     * label. A swap among them compiles and only shows up as text in the wrong view.
     */
    public ProgressCardLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView, ImageView ivImage, LinearLayout llDates
        , ProgressBar pbProgressLeft, TextView tvBrand, TextView tvTitle
        , TextView tvStartDate, TextView tvEndDate, TextView tvExpiredRibbon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardView;
        this.productImage = ivImage;
        this.datesLayout = llDates;
        this.progressBar = pbProgressLeft;
        this.brandText = tvBrand;
        this.titleText = tvTitle;
        this.startDateText = tvStartDate;
        this.endDateText = tvEndDate;
        this.expiredText = tvExpiredRibbon;
    }

}
