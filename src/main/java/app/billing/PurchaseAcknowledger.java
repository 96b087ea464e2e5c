/*
 * Handles the billing client's answer to acknowledging a purchase. On success it copies the
 * purchase into JSON, wraps it in ValidationInfo and sends it to the server. Auto-renewing
 * purchases go to the subscription endpoint and others to the one-time product endpoint. The
 * chosen Retrofit callback hands the reply to PurchaseManager, and the product callback also
 * consumes the purchase; any other billing status is only logged.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valdador.bomi.networking.model.ValidationInfo;

import app.logger.Logger;
import app.reminder.AppHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseAcknowledger implements AcknowledgePurchaseResponseListener {
    public final PurchaseManager purchaseManager;
    public final Purchase purchase;

    public PurchaseAcknowledger(PurchaseManager purchaseManager, Purchase purchase) {
        this.purchaseManager = purchaseManager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        handleAcknowledgeResult(billingResult);
    }

    public final void handleAcknowledgeResult(BillingResult billingResult) {
        PurchaseManager purchaseManager = this.purchaseManager;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(purchaseManager);
        int i = billingResult.getResponseCode();
        String str = "acknowledgePurchase: status = " + i;
        Logger.dispatcher.logObject(str);
        // 0 is BillingResponseCode.OK and 7 is ITEM_ALREADY_OWNED; in both cases the purchase is
        // held, so validation goes ahead.
        if (i == 0 || i == 7) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("orderId", purchase.getOrderId());
                jSONObject.put("packageName", "com.valdador.bomi");
                // Only the first SKU is sent, so a purchase with several SKUs reports just that
                // one.
                jSONObject.put("productId", purchase.getSkus().get(0));
                jSONObject.put("purchaseTime", purchase.getPurchaseTime());
                // 1 is purchased and 2 is pending.
                jSONObject.put("purchaseState", purchase.getPurchaseState());
                jSONObject.put("purchaseToken", purchase.getPurchaseToken());
                jSONObject.put("autoRenewing", purchase.isAutoRenewing());
                jSONObject.put("acknowledged", purchase.isAcknowledged());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jSONObject2 = jSONObject.toString();
            ValidationInfo validationInfo = new ValidationInfo(jSONObject2);
            // Subscriptions are not consumed; products reach SubscriptionValidationCallback, which
            // consumes them after a 200 reply.
            if (purchase.isAutoRenewing()) {
                AppHelper.getLiveService().createGooglePlaySubscription(validationInfo).enqueue(new SubscriptionCallback(purchaseManager));
            } else {
                AppHelper.getLiveService().createGooglePlayProduct(validationInfo).enqueue(new SubscriptionValidationCallback(purchaseManager, purchase));
            }
        } else {
            Logger.error(billingResult.getDebugMessage());
        }
    }
}
