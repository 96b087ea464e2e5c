package app.billing.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.toast.CustomToast;
import app.billing.PurchaseManager;
import app.billing.UiUtils;
import app.databinding.PlansLayoutBinding;
import app.reminder.AppHelper;

import f.c.a.a.k0;
import f.c.a.a.l0;
import f.c.a.a.l_2;
import f.c.a.a.t;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plan picker. Each plan button calls launchPurchase with its SKU id, which builds a billing flow
 * for the matching entry in skuDetailsList and starts it.
 */
public class PaymentFragment extends Fragment {

    /**
     * launchPurchase reads this list. While it is empty, every plan button only shows a toast.
     */
    public final List<SkuDetails> skuDetailsList = new ArrayList<>();
    public PlansLayoutBinding binding;
    public MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_payment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppHelper.logEvent("Payment Screen");

        // The PurchaseManager lives on the activity and is reused on later visits. startConnection
        // still runs every time this view is created.
        if (activity.syncManager == null)
            activity.syncManager = new PurchaseManager(activity);
        activity.syncManager.startConnection();

        binding.topBar.setOnClickListener(new PaymentScreenShortcutListener(this));
        binding.monthlyPlan.setOnClickListener(new MonthlyPurchaseListener(this));
        binding.yearlyPlan.setOnClickListener(new YearlyPurchaseListener(this));
        binding.lifetimePlan.setOnClickListener(new LifetimePurchaseListener(this));
        binding.feedbackPlan.setOnClickListener(new ExtendTrialEmailListener(this));
    }

    /**
     * Starts the purchase for the first entry whose b() equals sku, then returns. A non-empty list
     * with no match does nothing and shows nothing. Each failure below is passed either to the
     * PurchaseManager's f(...) or to billingClient.g(...) and ends the call early, so only one
     * result is reported per click.
     */
    public final void launchPurchase(String sku) {
        if (!skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.b().equals(sku)) {
                    MainActivity mainActivity = activity;
                    PurchaseManager purchaseManager = mainActivity.syncManager;
                    // Throws NullPointerException at once if the activity holds no
                    // PurchaseManager.
                    Objects.requireNonNull(purchaseManager);

                    // Builds the flow params for the chosen SKU and launches the billing flow
                    ArrayList<SkuDetails> selected = new ArrayList<>();
                    selected.add(skuDetails);
                    if (selected.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int count = selected.size();
                    for (int i = 0; i < count; i++) {
                        if (selected.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // With several entries, all must share c() and d(). The check is skipped for
                    // any pair where either side's c() is "play_pass_subs". Here selected always
                    // holds exactly one entry.
                    if (selected.size() > 1) {
                        SkuDetails first = selected.get(0);
                        String firstType = first.c();
                        int typeCount = selected.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = selected.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                                    && !firstType.equals(other.c())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = first.d();
                        int packageCount = selected.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = selected.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                                    && !firstPackage.equals(other.d())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    f.c.a.a.e_2 flowParams = new f.c.a.a.e_2();
                    // a is true whenever the SKU's d() is non-empty. That makes the extra-params
                    // check below require k.
                    flowParams.a = !selected.get(0).d().isEmpty();
                    flowParams.b = null;
                    flowParams.e = null;
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.f = 0;
                    flowParams.g = selected;
                    flowParams.h = false;

                    f.c.a.a.c billingClient = (f.c.a.a.c) purchaseManager.billingClient;
                    // If a() is false, nothing is requested and t.l is reported.
                    if (!billingClient.a()) {
                        f.c.a.a.f_2 billingResult = t.l;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    ArrayList skus = new ArrayList<>();
                    skus.addAll(flowParams.g);
                    SkuDetails firstSku = (SkuDetails) skus.get(0);
                    String skuType = firstSku.c();
                    // The checks run in this order and stop at the first failure: a "subs" SKU
                    // without h, a SKU to replace without i, any extra param without k, then
                    // several SKUs without p.
                    if (skuType.equals("subs") && !billingClient.h) {
                        f.i.a.b.g.f.a.b("BillingClient", "Current client doesn't support subscriptions.");
                        f.c.a.a.f_2 billingResult = t.n;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    // flowParams.c is null for every call from this class. So this check passes,
                    // and the non-k branch below picks l_2.
                    String oldSku = flowParams.c;
                    if (oldSku != null && !billingClient.i) {
                        f.i.a.b.g.f.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                        f.c.a.a.f_2 billingResult = t.o;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a)
                            && !billingClient.k) {
                        f.i.a.b.g.f.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                        f.c.a.a.f_2 billingResult = t.g;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    if (skus.size() > 1 && !billingClient.p) {
                        f.i.a.b.g.f.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                        f.c.a.a.f_2 billingResult = t.p;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    // Joins the SKU strings with ", ". One SKU gives just its String.valueOf text;
                    // two give "A, B".
                    String skuDescription = "";
                    for (int i = 0; i < skus.size(); i++) {
                        String prefix = String.valueOf(skuDescription);
                        String item = String.valueOf(skus.get(i));
                        skuDescription = f.c.b.a.a.j(new StringBuilder(prefix.length() + item.length()), prefix, item);
                        if (i < skus.size() - 1) {
                            skuDescription = String.valueOf(skuDescription).concat(", ");
                        }
                    }
                    // Capacity 41 is the length of "Constructing buy intent for " (28) plus ",
                    // item type: " (13). It is only a starting size.
                    f.i.a.b.g.f.a.a("BillingClient",
                            new StringBuilder(String.valueOf(skuDescription).length() + 41 + skuType.length())
                                    .append("Constructing buy intent for ").append(skuDescription)
                                    .append(", item type: ").append(skuType).toString());
                    Future future;
                    // The extra params are built only when k is set. Otherwise the request carries
                    // none of them.
                    if (billingClient.k) {
                        boolean pendingEnabled = billingClient.l;
                        boolean pendingSupported = billingClient.q;
                        // extraParams starts with a playBillingLibraryVersion entry taken from
                        // billingClient.b.
                        Bundle extraParams = f.c.b.a.a.m("playBillingLibraryVersion", billingClient.b);
                        int prorationMode = flowParams.f;
                        if (prorationMode != 0) {
                            extraParams.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            extraParams.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.e)) {
                            extraParams.putString("obfuscatedProfileId", flowParams.e);
                        }
                        if (flowParams.h) {
                            extraParams.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("paymentsPurchaseParams", null);
                        }
                        // Pending purchases are flagged only when both l and q are set.
                        if (pendingEnabled && pendingSupported) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        int skuCount = skus.size();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        // offerIdTokens, offerIds and offerTypes get one entry per SKU, using ""
                        // or 0 when a value is absent, so their positions line up with skus.
                        // skuDetailsTokens gets only the non-empty tokens.
                        for (int i = 0; i < skuCount; i++) {
                            SkuDetails details = (SkuDetails) skus.get(i);
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                detailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            String originalJson = details.a;
                            String offerIdToken = "";
                            try {
                                // The token is read from a fresh parse of the raw JSON in a, not
                                // from b. If that JSON cannot be parsed, the token stays "".
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException e) {
                                // an unparsable entry keeps the empty token
                            }
                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                        }
                        // Each list is sent only if at least one entry is non-empty or non-zero.
                        // An offer id token also requires n; without it t.h is reported and no
                        // intent is requested.
                        if (!detailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        if (hasOfferIdToken) {
                            if (!billingClient.n) {
                                f.c.a.a.f_2 billingResult = t.h;
                                ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        boolean hasPackageName;
                        // hasPackageName feeds the version choice below, because 15 needs it.
                        if (!TextUtils.isEmpty(firstSku.d())) {
                            extraParams.putString("skuPackageName", firstSku.d());
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        if (skus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                            for (int i = 1; i < skus.size(); i++) {
                                additionalSkus.add(((SkuDetails) skus.get(i)).b());
                                additionalSkuTypes.add(((SkuDetails) skus.get(i)).c());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // The proxy package comes from the activity's launching intent. If the
                        // PackageManager cannot find that package, "package not found" is sent
                        // instead of failing.
                        if (!TextUtils.isEmpty(mainActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = mainActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);
                            try {
                                extraParams.putString("proxyPackageVersion",
                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // o together with a package name gives 15; otherwise l gives 9.
                        // flowParams.h is false here, so every other case gives 6.
                        int apiVersion = billingClient.o && hasPackageName ? 15 : billingClient.l ? 9 : flowParams.h ? 7 : 6;
                        // The request runs through h with a 5000 ms limit, and future.get below
                        // uses the same limit.
                        future = billingClient.h(new k0(billingClient, apiVersion, firstSku, skuType, flowParams, extraParams), 5000L, null);
                    } else {
                        future = oldSku != null ? billingClient.h(new l0(billingClient, flowParams, firstSku), 5000L, null)
                                : billingClient.h(new l_2(billingClient, firstSku, skuType), 5000L, null);
                    }
                    try {
                        // Waits up to 5000 ms for the buy bundle.
                        Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = f.i.a.b.g.f.a.d(buyBundle, "BillingClient");
                        String debugMessage = f.i.a.b.g.f.a.e(buyBundle, "BillingClient");
                        // A non-zero response code is passed to billingClient.g with its debug
                        // message, and no purchase screen opens.
                        if (responseCode != 0) {
                            // Capacity 52 is 41 characters of fixed text plus up to 11 for an int
                            // such as -2147483648.
                            f.i.a.b.g.f.a.b("BillingClient",
                                    new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode)
                                            .toString());
                            f.c.a.a.f_2 billingResult = new f.c.a.a.f_2();
                            billingResult.a = responseCode;
                            billingResult.b = debugMessage;
                            billingClient.g(billingResult);
                            return;
                        }
                        // On success, the buy PendingIntent is handed to ProxyBillingActivity,
                        // which the activity starts.
                        Intent intent = new Intent(mainActivity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                        mainActivity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        // A timeout or cancellation reports t.m. The 68 is the length of the fixed
                        // text around skuDescription (50 + 18).
                        f.i.a.b.g.f.a.b("BillingClient",
                                new StringBuilder(String.valueOf(skuDescription).length() + 68)
                                        .append("Time out while launching billing flow: ; for sku: ")
                                        .append(skuDescription).append("; try to reconnect").toString());
                        f.c.a.a.f_2 billingResult = t.m;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    } catch (Exception e) {
                        // Any other failure reports t.l. The 69 is one more than above because
                        // "Exception" is one character longer than "Time out".
                        f.i.a.b.g.f.a.b("BillingClient",
                                new StringBuilder(String.valueOf(skuDescription).length() + 69)
                                        .append("Exception while launching billing flow: ; for sku: ")
                                        .append(skuDescription).append("; try to reconnect").toString());
                        f.c.a.a.f_2 billingResult = t.l;
                        ((PurchaseManager) billingClient.d.b.a_4).f(billingResult, null);
                        return;
                    }
                    f.c.a.a.f_2 okResult = t.k;
                    return;
                }
            }
        } else {
            // With no SKU details no plan can be bought, so the message asks the user to reconnect
            // and retry.
            int toastLength = CustomToast.LENGTH_SHORT;
            UiUtils.showFancyToast("SKU Details are empty. Please enable internet connection and try again", 3);
        }
    }

}
