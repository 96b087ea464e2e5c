package app.billing;

import com.valdador.bomi.networking.model.UserSubscriptionData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionCallback implements Callback<UserSubscriptionData> {
    public final PurchaseManager purchaseManager;

    public SubscriptionCallback(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onResponse(Call<UserSubscriptionData> call, Response<UserSubscriptionData> response) {
        // Every response is passed on, whatever its status; a failure in handleSubscriptionResponse
        // is only printed, never reported to the manager.
        PurchaseManager.handleSubscriptionResponse(this.purchaseManager, response);
    }

    @Override
    public void onFailure(Call<UserSubscriptionData> call, Throwable th) {
        th.printStackTrace();
    }
}
