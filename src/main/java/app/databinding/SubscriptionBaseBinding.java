/*
 * Holds typed references to the views of a subscription screen, set once by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {
    public final LinearLayout topBar;
    public final TextView buySubscriptionText;
    public final TextView footerText;
    public final TextView statusText;


    /**
     * The four TextView parameters share one type, so the compiler does not check their order: buy
     * subscription, footer, status, title.
     */
    public SubscriptionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack, LinearLayout llTopbar
        , TextView tvBuySubscription, TextView tvFooter, TextView tvStatus
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = llTopbar;
        this.buySubscriptionText = tvBuySubscription;
        this.footerText = tvFooter;
        this.statusText = tvStatus;
    }

}
