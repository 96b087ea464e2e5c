package app.billing;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.networking.model.UserSubscriptionData;

import app.di.UserSession;
import app.billing.ui.CurrentSubscriptionFragment;
import app.billing.ui.PaymentFragment;
import app.reminder.AppHelper;

import f.c.a.a.d0;
import f.c.a.a.e0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Owns the billing client for the given activity and receives its callbacks. Purchases pass a
 * signature check before they are acknowledged.
 */
public class PurchaseManager implements f.c.a.a.d_2, f.c.a.a.i_2, f.c.a.a.k_2 {
    public final MainActivity activity;
    public f.c.a.a.b billingClient;

    public PurchaseManager(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * On success the session is marked premium before the data is stored and the dialog and
     * fragment swap follow. Otherwise the error body is read: requireNonNull throws
     * NullPointerException, which is not caught here, when that body is absent, and an IOException
     * is only printed.
     */
    public static void handleSubscriptionResponse(PurchaseManager owner, n.w<UserSubscriptionData> response) {
        if (response.a() && response.a.f_4 == 200) {
            UserSession.getInstance2().hasPremium = true;
            UserSubscriptionData subscriptionResponse = response.b;
            UserSession.getInstance2().setSubscriptionData(subscriptionResponse);
            UiHelper.showCongratulationsDialog(owner.activity, owner.activity.getString(R.string.journey_together), owner.activity.getString(R.string.iap_success_msg));
            owner.activity.replaceFragment(new CurrentSubscriptionFragment());
        } else {
            try {
                String message = Objects.requireNonNull(response.c).x();
                f.l.a.e_2.a_4.a(message);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Does nothing unless logged in. Unlike handleSubscriptionResponse it stores the data without
     * touching hasPremium, and failed responses are dropped.
     */
    public static void refreshSubscription() {
        if (UserSession.getInstance2().loggedIn) {
            AppHelper.getLiveService().getUserSubscription().Y(new n.f_2<UserSubscriptionData>() {
                @Override
                public void a(n.d_2<UserSubscriptionData> call, n.w<UserSubscriptionData> response) {
                    if (response.a() && response.a.f_4 == 200) {
                        UserSubscriptionData subscriptionResponse = response.b;
                        UserSession.getInstance2().setSubscriptionData(subscriptionResponse);
                    }
                }

                @Override
                public void b(n.d_2<UserSubscriptionData> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * A null token throws at once. Every later failure goes to PurchaseAcknowledger instead of
     * being thrown.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.a();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        f.c.a.a.a params = new f.c.a.a.a();
        params.a = purchaseToken;
        PurchaseAcknowledger listener = new PurchaseAcknowledger(this, purchase);
        // Acknowledges through the billing client implementation, reporting failures to the listener
        f.c.a.a.c client = (f.c.a.a.c) billingClient;
        // The cast needs billingClient to be the f.c.a.a.c built in initialize; any other type
        // throws ClassCastException here.
        if (!client.a()) {
            listener.a(f.c.a.a.t.l);
        } else if (TextUtils.isEmpty(params.a)) {
            f.i.a.b.g.f.a.b("BillingClient", "Please provide a valid purchase token.");
            listener.a(f.c.a.a.t.i);
        } else if (!client.l) {
            listener.a(f.c.a.a.t.b);
        } else if (client.h(new d0(client, params, listener), 30000L, new e0(listener)) == null) {
            listener.a(client.f());
        }
    }


    /**
     * Null and empty lists are ignored. An unverified purchase only shows a toast and the loop
     * continues, but any exception ends the loop for the remaining purchases.
     */
    public final void verifyPurchases(List<Purchase> purchases) {
        try {
            if (purchases == null) return;
            if (!purchases.isEmpty()) {
                for (Purchase newPurchase : purchases) {
                    // A state of 4 marks a pending purchase; only completed ones are verified
                    int purchaseState = newPurchase.c.optInt("purchaseState", 1);
                    // This is only a flag: 1 means verify, 2 means skip.
                    int signatureVerification = (purchaseState != 4) ? 1 : 2;

                    if (signatureVerification == 1) {
                        String payload = newPurchase.a;
                        String signature = newPurchase.b;
                        boolean s = false;
                        // An IOException leaves s false, so the purchase counts as unverified.
                        try {
                            s = AppHelper.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAh7nL9wOKysYO/3LnPwk6RJJCGyyA6KswMxFtI76WekLtw3iRR9MXsRbbr0znAemqDZSPZfPvhTf2/j8k3zc/PUw68Fzw9R1A1KBNrZ5VQSYkQWY8u02dK1qvQsXNNzGyS4on6h8YBXBSBMMXOm9AgWGzco+FDgtnj0zYcn5bPejcSljPE4MkSkNLIIWsSu06g/YXS6MbO58sGijEkl/XnloWTGd7aSfidnVqlVt4feCZ1sX6KaSqpJtfu8SC0pmKm/AoyJ2MMEl74jt6oaPgQ6GvDF+C2znMNL+W/MRae5Ut81+SLhIrHMQD5vN0er4MmwUy5nGNM5ivTvb2Mk695wIDAQAB",
                                    payload, signature);
                        } catch (IOException ignored) {
                        }
                        if (s) {
                            // A missing "acknowledged" flag defaults to true, so only purchases
                            // marked false are acknowledged.
                            if (!newPurchase.c.optBoolean("acknowledged", true)) {
                                acknowledgePurchase(newPurchase);
                            }
                        } else {
                            Toast.makeText(activity, "Not Verified", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Any failure is rethrown unchanged to the caller. d(this) is called only when a() returns
     * false.
     */
    public void initialize() {
        try {
            if (activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new f.c.a.a.c(null, activity, this);
            if (!billingClient.a()) {
                billingClient.d(this);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Acts only on result code 0. Prices are queried only with a network connection, as two
     * queries, "subs" and "inapp", both reported to g.
     */
    @Override
    public void e(f.c.a.a.f_2 billingResult) {
        if (billingResult.a == 0) {

            if (billingClient.a() && AppHelper.isNetworkConnected()) {
                List<String> skuList = new ArrayList<>();
                skuList.add("monthly_license_pro");
                skuList.add("yearly_license_pro");
                ArrayList<String> skuListCopy = new ArrayList<>(skuList);
                f.c.a.a.j_2 params = new f.c.a.a.j_2();
                params.a = "subs";
                params.b = skuListCopy;
                billingClient.c(params, this);

                List<String> skuList1 = new ArrayList<>();
                skuList1.add("lifetime_license_pro");
                ArrayList<String> skuListCopy1 = new ArrayList<>(skuList1);
                f.c.a.a.j_2 params1 = new f.c.a.a.j_2();
                params1.a = "inapp";
                params1.b = skuListCopy1;
                billingClient.c(params1, this);
            }


            if (!billingClient.a()) {
                f.l.a.e_2.a("Billing client is not ready to query purchases");
            } else {
                List<Purchase> list = billingClient.b("subs").a;
                // The "inapp" list is read only when the "subs" list is null or empty. Product IDs
                // other than the three listed are skipped.
                if (list != null && !list.isEmpty()) {
                    for (Purchase purchase : list) {
                        if (purchase.b().equals("monthly_license_pro") || purchase.b().equals("yearly_license_pro")) {
                            verifyPurchases(Collections.singletonList(purchase));
                        }
                    }
                } else {
                    list = billingClient.b("inapp").a;
                    if (list != null && !list.isEmpty()) {
                        for (Purchase purchase : list) {
                            if (purchase.b().equals("lifetime_license_pro")) {
                                verifyPurchases(Collections.singletonList(purchase));
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Codes 0 and 7 both verify the list, and a null list is then ignored. Code 1 only logs, and
     * any other code shows billingResult.b.
     */
    @Override
    public void f(f.c.a.a.f_2 billingResult, List<Purchase> list) {
        switch (billingResult.a) {
            case 1:
                f.l.a.e_2.a_4.a("Purchase Cancelled");
                break;
            case 0:
                Toast.makeText(activity, "Purchase Successful", Toast.LENGTH_SHORT).show();
                verifyPurchases(list);
                break;
            case 7:
                verifyPurchases(list);
                f.l.a.e_2.a("Already Purchased");
                break;
            default:
                Toast.makeText(activity, billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Prices are filled in only when a PaymentFragment is registered under its class name;
     * otherwise the details are dropped.
     */
    @Override
    public void g(f.c.a.a.f_2 result, List<SkuDetails> skuDetailsList) {

        switch (result.a) {
            case 0:
                if (skuDetailsList != null) {
                    Fragment frag = activity.getSupportFragmentManager().c(PaymentFragment.class.getName());
                    if (frag instanceof PaymentFragment) {
                        PaymentFragment fragment = (PaymentFragment) frag;
                        // Both queries append here, so the list grows with each callback and every
                        // known price is set again.
                        fragment.skuDetailsList.addAll(skuDetailsList);
                        for (SkuDetails skuDetails : fragment.skuDetailsList) {
                            if (skuDetails.b().equals("monthly_license_pro")) {
                                fragment.binding.monthlyPriceText.setText(skuDetails.a());
                            } else if (skuDetails.b().equals("yearly_license_pro")) {
                                fragment.binding.yearlyPriceText.setText(skuDetails.a());
                            } else if (skuDetails.b().equals("lifetime_license_pro")) {
                                fragment.binding.lifetimePriceText.setText(skuDetails.a());
                            }
                        }
                    }
                }
                break;
            case 7:
                UiHelper.showFancyToast("Item already owned", 3);
                break;
            default:
                UiHelper.showFancyToast(result.b, 4);
        }
    }
}
