package app.billing.ui;

import android.view.View;

/**
 * Lifetime plan button. The SKU id must equal an entry's getSku() in skuDetailsList, or the click
 * does nothing.
 */
public final class LifetimePurchaseListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public LifetimePurchaseListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.launchPurchase("lifetime_license_pro");
    }
}
