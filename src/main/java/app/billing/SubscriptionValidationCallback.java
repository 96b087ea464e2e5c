/*
 * Receives the server's answer to validating a one-time product. A 200 reply starts an
 * asynchronous consume through the manager's billing client, whose result goes to
 * ConsumeResultLogger. Every reply is then handed to PurchaseManager.handleSubscriptionResponse.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.valdador.bomi.networking.model.UserSubscriptionData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionValidationCallback implements Callback<UserSubscriptionData> {
    public final PurchaseManager purchaseManager;
    public final Purchase purchase;

    public SubscriptionValidationCallback(PurchaseManager purchaseManager, Purchase purchase) {
        this.purchaseManager = purchaseManager;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Call<UserSubscriptionData> call, Response<UserSubscriptionData> response) {
        // The purchase is consumed only when the response is successful and its code equals
        // 200. Otherwise it is passed on unconsumed.
        if (response.isSuccessful() && response.code() == 200) {
            BillingClient billingClient = this.purchaseManager.billingClient;
            String purchaseToken = this.purchase.getPurchaseToken();
            if (purchaseToken != null) {
                Objects.requireNonNull(this.purchaseManager);
                // The billing client reports every result, failures included, to the logger.
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), ConsumeResultLogger.INSTANCE);
            } else {
                // Throwing here skips handleSubscriptionResponse, so the manager hears nothing
                // about this reply.
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
        // consumeAsync returns at once, so this runs before the consume has finished.
        PurchaseManager.handleSubscriptionResponse(this.purchaseManager, response);
    }

    @Override
    public void onFailure(Call<UserSubscriptionData> call, Throwable th) {
        // Transport failures are only printed; the manager is not told and nothing here retries.
        th.printStackTrace();
    }
}
