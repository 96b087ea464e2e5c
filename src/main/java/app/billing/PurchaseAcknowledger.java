package app.billing;

import com.android.billingclient.api.Purchase;
import com.valdador.bomi.networking.model.ValidationInfo;

import app.logger.Logger;
import app.reminder.AppHelper;
import f.c.a.a.BillingResult;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseAcknowledger {
    public final PurchaseManager purchaseManager;
    public final Purchase purchase;

    public PurchaseAcknowledger(PurchaseManager purchaseManager, Purchase purchase) {
        this.purchaseManager = purchaseManager;
        this.purchase = purchase;
    }

    /**
     * Only statuses 0 and 7 lead to server validation; any other status is logged with its message
     * and nothing is sent.
     */
    public final void handleAcknowledgeResult(BillingResult billingResult) {
        PurchaseManager purchaseManager = this.purchaseManager;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(purchaseManager);
        int i = billingResult.a;
        String str = "acknowledgePurchase: status = " + i;
        Logger.INSTANCE.log(str);
        if (i == 0 || i == 7) {
            JSONObject jSONObject = new JSONObject();
            // A JSONException is only printed, so a partly filled object is still sent.
            try {
                jSONObject.put("orderId", purchase.c.optString("orderId"));
                jSONObject.put("packageName", "com.valdador.bomi");
                jSONObject.put("productId", purchase.b());
                jSONObject.put("purchaseTime", purchase.c.optLong("purchaseTime"));
                // 4 maps to 2; any other value, or a missing one (default 1), maps to 1.
                jSONObject.put("purchaseState", purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2);
                jSONObject.put("purchaseToken", purchase.a());
                jSONObject.put("autoRenewing", purchase.c.optBoolean("autoRenewing"));
                jSONObject.put("acknowledged", purchase.c.optBoolean("acknowledged", true));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jSONObject2 = jSONObject.toString();
            ValidationInfo validationInfo = new ValidationInfo(jSONObject2);
            // Auto-renewing purchases go to subscription validation. Others go to purchase
            // validation, whose callback also consumes the purchase.
            if (purchase.c.optBoolean("autoRenewing")) {
                AppHelper.getApiService().validateSubscription(validationInfo).Y(new SubscriptionCallback(purchaseManager));
            } else {
                AppHelper.getApiService().validatePurchase(validationInfo).Y(new SubscriptionValidationCallback(purchaseManager, purchase));
            }
        } else {
            Logger.error(billingResult.b);
        }
    }
}
