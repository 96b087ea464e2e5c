package app.billing.ui;

import android.view.View;

/**
 * Yearly plan button. The SKU id must equal an entry's getSku() in skuDetailsList, or the click
 * does nothing.
 */
public final class YearlyPurchaseListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public YearlyPurchaseListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.launchPurchase("yearly_license_pro");
    }
}
