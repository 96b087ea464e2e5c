/*
 * Shows the user's current subscription status and, once per install for a premium user, schedules
 * expiry reminders for shelf products. onCreateView inflates the layout and caches the hosting
 * MainActivity, which the click listeners later use to navigate. onViewCreated wires the top bar
 * and footer, reads the expiration timestamp from the session as UTC, and chooses a message by
 * subscription type. A stored preference flag limits the reminder scheduling to the first time a
 * premium user reaches this screen.
 */
package app.billing.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;
import com.valdador.bomi.utils.SubscriptionType;

import app.databinding.SubscriptionBaseBinding;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class CurrentSubscriptionFragment extends Fragment {

    public SubscriptionBaseBinding binding;
    public MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The listeners read this field, so it must be set before onViewCreated; the cast fails if
        // the fragment is hosted by any other activity.
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_pro_subscription, container, false);
        // Lets any LiveData bound in the layout refresh with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppHelper.logEvent("CurrentSubscriptionView Screen");
        // The listeners are attached before anything that can throw, so a bad or null expiration,
        // or missing subscription data, still leaves navigation working while the status text
        // keeps its layout default.
        try {
            binding.topBar.setOnClickListener(new SubscriptionShortcutListener(this));
            binding.footerText.setOnClickListener(new FeedbackClickListener(this));
            // The pattern carries no zone, so UTC is set explicitly; otherwise the stored time
            // would be read in the device's zone and shifted.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(UserSession.getInstance().subscriptionData.getExpiration());
            // Date.toString() renders in the device's default zone, and requireNonNull turns a
            // null parse result into an exception caught below.
            String formattedExpiry = DateUtils.formatExpirationDate(Objects.requireNonNull(date).toString());
            if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.Monthly) {
                // The name is HTML-escaped because Html.fromHtml interprets the whole formatted
                // string, and a fallback greeting is used when no name is stored.
                binding.statusText.setText(Html.fromHtml(String.format("Hi %s! You have a monthly subscription that renews at <b>%s</b>", TextUtils.htmlEncode(UserSession.getInstance().name != null ? UserSession.getInstance().name : "there beauty"), formattedExpiry)));
            } else if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.Yearly) {
                binding.statusText.setText(Html.fromHtml(String.format("Hi %s! You have a yearly subscription that renews at <b>%s</b>", TextUtils.htmlEncode(UserSession.getInstance().name != null ? UserSession.getInstance().name : "there beauty"), formattedExpiry)));
            } else if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.Lifetime) {
                // Lifetime has no expiry and no markup, so plain text is set and the name is not
                // escaped.
                binding.statusText.setText(String.format("Hi %s! You have a lifetime subscription.", UserSession.getInstance().name != null ? UserSession.getInstance().name : "there beauty"));
            } else if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.Custom) {
                binding.statusText.setText(Html.fromHtml(String.format("Subscription will expire at <b>%s</b>", formattedExpiry)));
            } else if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.FreeTrial) {
                // Only a free trial shows the buy link, which opens the payment screen.
                binding.statusText.setText(Html.fromHtml(String.format("Free trial will expire at <b>%s</b>", formattedExpiry)));
                binding.buySubscriptionText.setVisibility(View.VISIBLE);
                binding.buySubscriptionText.setOnClickListener(new PaymentScreenListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is written before the loop, so scheduling never repeats, even if it throws
        // partway through.
        if (UserSession.getInstance().hasPremium && !MainApp.getInstance().preferences.getValue("created_shelf_product_expiration_reminder",
                false)) {
            MainApp.getInstance().preferences.putValue("created_shelf_product_expiration_reminder", true);
            for (ShelfProductEntity shelfProductEntity : UserSession.getInstance().shelfProducts) {
                // Products with a null or zero expiration are skipped because no reminder time can
                // be derived.
                if (shelfProductEntity.getDateExpiration() != null && shelfProductEntity.getDateExpiration() != 0 && UserSession.getInstance().hasPremium)
                    AppHelper.scheduleProductExpiry(activity, shelfProductEntity);
            }
        }
    }
}
