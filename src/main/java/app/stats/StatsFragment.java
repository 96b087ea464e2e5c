/*
 * Fills the statistics screen from the data held in UserSession. It shows the counts of shelf and
 * wishlist products, the summed shelf price, and an HTML list of shelf products whose expiration
 * is under 30 days away. For a free-trial subscription it also shows the trial's end date. All the
 * work happens once in onViewCreated, reading the session singleton directly, so the figures do
 * not refresh while the view stays shown.
 */
package app.stats;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;
import com.valdador.bomi.utils.SubscriptionType;

import app.databinding.StatsBaseBinding;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.util.Date;
import java.util.Locale;

public class StatsFragment extends Fragment {

    public StatsBaseBinding binding;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_stats, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppHelper.logEvent("Stats Screen");
        binding.shelfCountText.setText(String.format(Locale.getDefault(), "Products in shelf: %d",
                UserSession.getInstance().shelfProducts.size()));
        binding.wishlistCountText.setText(String.format(Locale.getDefault(), "Products in wishlist: %d",
                UserSession.getInstance().wishlistProducts.size()));

        double totalWorth = 0;
        for (ShelfProductEntity product : UserSession.getInstance().shelfProducts) {
            // Prices are summed as doubles and printed with one decimal, so 12.34 and 5.00 give
            // 17.3.
            totalWorth += product.getPrice();
        }
        binding.shelfWorthText.setText(String.format(Locale.getDefault(), "Total shelf worth: %.1f", totalWorth));
        StringBuilder expiringText = new StringBuilder("Products expiring next month: ");

        StringBuilder expiringList = new StringBuilder();

        try {
            for (ShelfProductEntity product : UserSession.getInstance().shelfProducts) {
                // The null check comes before the unboxing on the next step, and a missing or zero
                // expiration skips the product.
                if (product.getDateExpiration() == null || product.getDateExpiration() == 0)
                    continue;
                long dateExpiration = product.getDateExpiration();
                long currentTime = DateUtils.getCurrentTimeWithOffset();
                Date currentDate = new Date(currentTime);
                Date expirationDate = new Date(dateExpiration);
                StringBuilder productLine = new StringBuilder();
                productLine.append("<b>");
                productLine.append(product.getProductName());
                productLine.append("</b> by <b>");
                productLine.append(product.getBrand());
                productLine.append("</b>");
                productLine.append("\n");
                String formatProduct = productLine.toString();
                // A product is listed only when this count is below 30: a count of 29 is included,
                // 30 is not.
                long daysLeft = DateUtils.getDaysBetween(expirationDate, currentDate);
                if (daysLeft < 30) {
                    expiringList.append("<br> ");
                    expiringList.append(formatProduct);
                    expiringList.append(" </br>");
                }
            }
            // When no product matches, the label ends in None.
            if (expiringList.toString().isEmpty())
                expiringList.append("None");
            expiringText.append(expiringList.toString());
        } catch (Exception e) {
            AppHelper.logException(e.getMessage());
            e.printStackTrace();
            // On failure the label gets whatever was collected before the exception, without the
            // None fallback; if the first product failed, the label stands alone.
            expiringText.append(expiringList.toString());
        }
        // Html.fromHtml turns the b and br tags into styled text.
        binding.expiringProductsText.setText(Html.fromHtml(expiringText.toString()));

        if (UserSession.getInstance().subscriptionData.getType() == SubscriptionType.FreeTrial) {
            try {
                // DateUtils formats the trial end date, which is inserted into the free_trial_ends
                // string resource and then parsed as HTML.
                String expirationDate = DateUtils.formatExpirationDate(UserSession.getInstance().subscriptionData.getExpiration());
                binding.freeTrialText.setText(Html.fromHtml(String.format(getString(R.string.free_trial_ends), expirationDate)));
                // This line is reached only when formatting succeeded; after an exception the text
                // keeps its layout visibility.
                binding.freeTrialText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
