package app.billing;

import com.android.billingclient.api.Purchase;
import com.valdador.bomi.networking.model.UserSubscriptionData;

import f.c.a.a.BillingClient;
import f.c.a.a.BillingClientImpl;
import f.c.a.a.a0;
import f.c.a.a.g_2;
import f.c.a.a.t;
import f.c.a.a.z;

import java.util.Objects;

import n.Call;
import n.Callback;
import n.Response;

public class SubscriptionValidationCallback implements Callback<UserSubscriptionData> {
    public final PurchaseManager purchaseManager;
    public final Purchase purchase;

    public SubscriptionValidationCallback(PurchaseManager purchaseManager, Purchase purchase) {
        this.purchaseManager = purchaseManager;
        this.purchase = purchase;
    }

    @Override
    public void a(Call<UserSubscriptionData> call, Response<UserSubscriptionData> response) {
        // The purchase is consumed only when response.a() holds and the value read from the
        // response equals 200. Otherwise it is passed on unconsumed.
        if (response.a() && response.a.f_4 == 200) {
            BillingClient billingClient = this.purchaseManager.billingClient;
            String purchaseToken = this.purchase.a();
            if (purchaseToken != null) {
                g_2 consumeParams = new g_2();
                consumeParams.a = purchaseToken;
                Objects.requireNonNull(this.purchaseManager);
                ConsumeResultLogger consumeResultLogger = ConsumeResultLogger.INSTANCE;
                BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                // If the client check fails, the logger gets t.l at once. A null from h gets f()
                // instead, so every path reaches the logger.
                if (!billingClientImpl.a()) {
                    consumeResultLogger.a(t.l, consumeParams.a);
                } else if (billingClientImpl.h(new z(billingClientImpl, consumeParams, consumeResultLogger), 30000, new a0(consumeResultLogger, consumeParams)) == null) {
                    consumeResultLogger.a(billingClientImpl.f(), consumeParams.a);
                }
            } else {
                // Thrown before handleSubscriptionResponse, so the manager never sees this
                // response.
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
        PurchaseManager.handleSubscriptionResponse(this.purchaseManager, response);
    }

    @Override
    public void b(Call<UserSubscriptionData> call, Throwable th) {
        th.printStackTrace();
    }
}
