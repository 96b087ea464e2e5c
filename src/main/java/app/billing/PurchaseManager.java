/*
 * Drives Google Play Billing for MainActivity. initialize builds the client and connects;
 * onBillingSetupFinished then queries prices and existing purchases, and purchase results arrive
 * in onPurchasesUpdated. Completed purchases go through verifyPurchases, which checks each
 * signature and acknowledges verified ones through acknowledgePurchase. Price results are written
 * into a visible PaymentFragment, while the two static methods fetch or apply the server's
 * subscription data in UserSession. The billingClient field is shared by every billing call and is
 * assigned only in initialize, so initialize must run first.
 */
package app.billing;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.networking.model.UserSubscriptionData;

import app.di.UserSession;
import app.billing.ui.CurrentSubscriptionFragment;
import app.billing.ui.PaymentFragment;
import app.reminder.AppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the client's purchases listener and connection listener, and is passed as the listener
 * for both price queries.
 */
public class PurchaseManager implements BillingClientStateListener, PurchasesUpdatedListener, SkuDetailsResponseListener {
    public final MainActivity activity;
    /**
     * Null until initialize runs; each call to initialize replaces it with a new client.
     */
    public BillingClient billingClient;

    public PurchaseManager(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Only a 200 response counts as success: it sets hasPremium, stores the body, congratulates
     * the user and switches to CurrentSubscriptionFragment. Any other response only logs the error
     * body.
     */
    public static void handleSubscriptionResponse(PurchaseManager owner, Response<UserSubscriptionData> response) {
        if (response.isSuccessful() && response.code() == 200) {
            UserSession.getInstance().hasPremium = true;
            UserSubscriptionData subscriptionResponse = response.body();
            UserSession.getInstance().setSubscriptionData(subscriptionResponse);
            UiUtils.showCongratulationsDialog(owner.activity, owner.activity.getString(R.string.journey_together), owner.activity.getString(R.string.iap_success_msg));
            owner.activity.replaceFragment(new CurrentSubscriptionFragment());
        } else {
            try {
                // A failure while reading the error body is printed and otherwise ignored.
                String message = Objects.requireNonNull(response.errorBody()).string();
                com.orhanobut.logger.Logger.d(message);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public static void refreshSubscription() {
        // Skipped entirely for a logged-out session, so no request is sent.
        if (UserSession.getInstance().loggedIn) {
            AppHelper.getLiveService().getUserSubscription().enqueue(new Callback<UserSubscriptionData>() {
                @Override
                public void onResponse(Call<UserSubscriptionData> call, Response<UserSubscriptionData> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        UserSubscriptionData subscriptionResponse = response.body();
                        // Unlike handleSubscriptionResponse, this only replaces the stored data
                        // and leaves hasPremium untouched.
                        UserSession.getInstance().setSubscriptionData(subscriptionResponse);
                    }
                }

                @Override
                public void onFailure(Call<UserSubscriptionData> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        // Checked before any billing call, so a purchase without a token never reaches the client.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        PurchaseAcknowledger listener = new PurchaseAcknowledger(this, purchase);
        // The billing client reports every result, failures included, to the listener
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(), listener);
    }


    public final void verifyPurchases(List<Purchase> purchases) {
        try {
            // A null list is ignored quietly, and an empty list skips the loop.
            if (purchases == null) return;
            if (!purchases.isEmpty()) {
                for (Purchase newPurchase : purchases) {
                    // State 1 is purchased and 2 is pending; only completed ones are verified
                    int signatureVerification = newPurchase.getPurchaseState();

                    if (signatureVerification == 1) {
                        String payload = newPurchase.getOriginalJson();
                        String signature = newPurchase.getSignature();
                        boolean s = false;
                        try {
                            // The constant string, the purchase's original JSON and its signature
                            // are passed to AppHelper.verifyPurchase; an IOException leaves s
                            // false, so that purchase is treated as unverified.
                            s = AppHelper.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAh7nL9wOKysYO/3LnPwk6RJJCGyyA6KswMxFtI76WekLtw3iRR9MXsRbbr0znAemqDZSPZfPvhTf2/j8k3zc/PUw68Fzw9R1A1KBNrZ5VQSYkQWY8u02dK1qvQsXNNzGyS4on6h8YBXBSBMMXOm9AgWGzco+FDgtnj0zYcn5bPejcSljPE4MkSkNLIIWsSu06g/YXS6MbO58sGijEkl/XnloWTGd7aSfidnVqlVt4feCZ1sX6KaSqpJtfu8SC0pmKm/AoyJ2MMEl74jt6oaPgQ6GvDF+C2znMNL+W/MRae5Ut81+SLhIrHMQD5vN0er4MmwUy5nGNM5ivTvb2Mk695wIDAQAB",
                                    payload, signature);
                        } catch (IOException ignored) {
                        }
                        if (s) {
                            // Purchases already marked acknowledged are skipped.
                            if (!newPurchase.isAcknowledged()) {
                                acknowledgePurchase(newPurchase);
                            }
                        } else {
                            // An unverified purchase is not acknowledged; only this toast reports
                            // it.
                            Toast.makeText(activity, "Not Verified", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, so later purchases in the same list are not verified;
            // the message is shown and the stack trace printed.
            Toast.makeText(activity, "Exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Any failure is rethrown unchanged to the caller. startConnection(this) is called only when
     * isReady() returns false.
     */
    public void initialize() {
        try {
            if (activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // The billing library requires enablePendingPurchases before build; pending purchases
            // (state 2) then arrive too, and verifyPurchases skips them.
            billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
            if (!billingClient.isReady()) {
                billingClient.startConnection(this);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Acts only on result code 0. Prices are queried only with a network connection, as two
     * queries, "subs" and "inapp", both reported to onSkuDetailsResponse.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {

            if (billingClient.isReady() && AppHelper.isNetworkConnected()) {
                List<String> skuList = new ArrayList<>();
                skuList.add("monthly_license_pro");
                skuList.add("yearly_license_pro");
                ArrayList<String> skuListCopy = new ArrayList<>(skuList);
                // Both queries run asynchronously and report to onSkuDetailsResponse separately.
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuListCopy).build(), this);

                List<String> skuList1 = new ArrayList<>();
                skuList1.add("lifetime_license_pro");
                ArrayList<String> skuListCopy1 = new ArrayList<>(skuList1);
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuListCopy1).build(), this);
            }


            // Checked apart from the price queries, so existing purchases are still checked while
            // offline.
            if (!billingClient.isReady()) {
                com.orhanobut.logger.Logger.d("Billing client is not ready to query purchases");
            } else {
                List<Purchase> list = billingClient.queryPurchases("subs").getPurchasesList();
                if (list != null && !list.isEmpty()) {
                    for (Purchase purchase : list) {
                        // Each match is verified in its own call, so an exception on one purchase
                        // does not stop the others.
                        if (purchase.getSkus().contains("monthly_license_pro") || purchase.getSkus().contains("yearly_license_pro")) {
                            verifyPurchases(Collections.singletonList(purchase));
                        }
                    }
                } else {
                    // In-app purchases are read only when no subscription purchase comes back. For
                    // example, an account holding both a monthly subscription and the lifetime
                    // license has only the subscription verified here.
                    list = billingClient.queryPurchases("inapp").getPurchasesList();
                    if (list != null && !list.isEmpty()) {
                        for (Purchase purchase : list) {
                            if (purchase.getSkus().contains("lifetime_license_pro")) {
                                verifyPurchases(Collections.singletonList(purchase));
                            }
                        }

                    }
                }
            }

        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Codes 0 and 7 both verify the list, and a null list is then ignored. Code 1 only logs, and
     * any other code shows billingResult.getDebugMessage().
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        switch (billingResult.getResponseCode()) {
            case 1:
                com.orhanobut.logger.Logger.d("Purchase Cancelled");
                break;
            case 0:
                // The success toast is shown before verification, even when the list is null or
                // fails to verify.
                Toast.makeText(activity, "Purchase Successful", Toast.LENGTH_SHORT).show();
                verifyPurchases(list);
                break;
            case 7:
                verifyPurchases(list);
                com.orhanobut.logger.Logger.d("Already Purchased");
                break;
            default:
                Toast.makeText(activity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {

        switch (result.getResponseCode()) {
            case 0:
                if (skuDetailsList != null) {
                    // Looked up by tag, using the fragment's class name; if no PaymentFragment is
                    // shown, the details are dropped.
                    Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getName());
                    if (frag instanceof PaymentFragment) {
                        PaymentFragment fragment = (PaymentFragment) frag;
                        // Appended rather than replaced, because the subs and inapp queries each
                        // deliver part of the list. The loop then sets every price collected so
                        // far: for example, monthly and yearly from the first reply, then lifetime
                        // once the second reply adds it.
                        fragment.skuDetailsList.addAll(skuDetailsList);
                        for (SkuDetails skuDetails : fragment.skuDetailsList) {
                            if (skuDetails.getSku().equals("monthly_license_pro")) {
                                fragment.binding.monthlyPrice.setText(skuDetails.getPrice());
                            } else if (skuDetails.getSku().equals("yearly_license_pro")) {
                                fragment.binding.yearlyPrice.setText(skuDetails.getPrice());
                            } else if (skuDetails.getSku().equals("lifetime_license_pro")) {
                                fragment.binding.lifetimePrice.setText(skuDetails.getPrice());
                            }
                        }
                    }
                }
                break;
            case 7:
                // Code 7 shows a fixed message; every other code shows the result's debug message.
                UiUtils.showFancyToast("Item already owned", 3);
                break;
            default:
                UiUtils.showFancyToast(result.getDebugMessage(), 4);
        }
    }
}
