package app.billing.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.billing.PurchaseManager;
import app.billing.UiUtils;
import app.databinding.PlansLayoutBinding;
import app.reminder.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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

        // The PurchaseManager lives on the activity and is reused on later visits. initialize
        // still runs every time this view is created.
        if (activity.syncManager == null)
            activity.syncManager = new PurchaseManager(activity);
        activity.syncManager.initialize();

        binding.topBar.setOnClickListener(new PaymentScreenShortcutListener(this));
        binding.monthlyPlan.setOnClickListener(new MonthlyPurchaseListener(this));
        binding.yearlyPlan.setOnClickListener(new YearlyPurchaseListener(this));
        binding.lifetimePlan.setOnClickListener(new LifetimePurchaseListener(this));
        binding.feedbackPlan.setOnClickListener(new ExtendTrialEmailListener(this));
    }

    /**
     * Starts the purchase for the first entry whose getSku() equals sku, then returns. A non-empty
     * list with no match does nothing and shows nothing.
     */
    public final void launchPurchase(String sku) {
        if (!skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.getSku().equals(sku)) {
                    PurchaseManager purchaseManager = activity.syncManager;
                    // Throws NullPointerException at once if the activity holds no
                    // PurchaseManager.
                    Objects.requireNonNull(purchaseManager);

                    // Builds the flow params for the chosen SKU and launches the billing flow. Every
                    // result, failures included, reaches the PurchaseManager's onPurchasesUpdated.
                    purchaseManager.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                    return;
                }
            }
        } else {
            // With no SKU details no plan can be bought, so the message asks the user to reconnect
            // and retry.
            UiUtils.showFancyToast("SKU Details are empty. Please enable internet connection and try again", 3);
        }
    }

}
