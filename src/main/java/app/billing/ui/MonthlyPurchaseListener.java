package app.billing.ui;

import android.view.View;

/**
 * Monthly plan button. The SKU id must equal an entry's getSku() in skuDetailsList, or the click
 * does nothing.
 */
public final class MonthlyPurchaseListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public MonthlyPurchaseListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.launchPurchase("monthly_license_pro");
    }
}
