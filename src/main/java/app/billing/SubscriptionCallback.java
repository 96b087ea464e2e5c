package app.billing;

import com.valdador.bomi.networking.model.UserSubscriptionData;

import n.Call;
import n.Callback;
import n.Response;

public class SubscriptionCallback implements Callback<UserSubscriptionData> {
    public final PurchaseManager purchaseManager;

    public SubscriptionCallback(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void a(Call<UserSubscriptionData> call, Response<UserSubscriptionData> response) {
        // Every response is passed on, whatever its status; a failure in b is only printed, never
        // reported to the manager.
        PurchaseManager.handleSubscriptionResponse(this.purchaseManager, response);
    }

    @Override
    public void b(Call<UserSubscriptionData> call, Throwable th) {
        th.printStackTrace();
    }
}
