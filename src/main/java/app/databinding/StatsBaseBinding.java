/*
 * Abstract holder that gives the stats screen's root layout and five text views to subclasses as
 * public final fields. A subclass passes every view into the constructor. The constructor forwards
 * the binding component, root and field count to ViewDataBinding and stores each kept reference
 * once. Nothing in this class binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdador.bomi.view.stats.HistoryChart;

/**
 * Base for the stats screen. The root LinearLayout arrives third and is kept as rootLayout.
 */
public abstract class StatsBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView expiringProductsText;
    public final TextView freeTrialText;
    public final TextView shelfCountText;
    public final TextView shelfWorthText;
    public final TextView wishlistCountText;

    /**
     * Views are matched to fields by position alone. A subclass that swaps two TextView arguments
     * still compiles, but the worth value would then land in the count field.
     */
    public StatsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , HistoryChart historyChart, ImageView ivBack, LinearLayout rootLayout
            , LinearLayout llTopbar, TextView tvExpiryProducts, TextView tvFreeTrialEnds
            , TextView tvShelfProducts, TextView tvTitle, TextView tvTotalWorth
            , TextView tvWishlistProducts) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.expiringProductsText = tvExpiryProducts;
        this.freeTrialText = tvFreeTrialEnds;
        this.shelfCountText = tvShelfProducts;
        this.shelfWorthText = tvTotalWorth;
        this.wishlistCountText = tvWishlistProducts;
    }
}
