/*
 * Runs when the shelf product list changes. It copies the list into the user session, then walks
 * it and shows at most one reminder dialog per product, recording each in preferences so it
 * appears once. Finally, if the activity asked to open the shelf and the list has items, it opens
 * the shelf and clears that request.
 */
package app.tasks;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import androidx.lifecycle.Observer;

import app.billing.AlertDismissListener;
import app.di.UserSession;
import app.logger.Logger;
import app.reminder.AppHelper;
import app.ui.dialog.AlertDialogData;
import app.ui.dialog.ImageAlertDialog;

import app.util.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stores the shelf products in the user session and shows a one-time reminder dialog
 * for each product that expires within 10 or 30 days.
 */
public final class ExpiryReminderObserver implements Observer {
    public final MainActivity activity;

    public ExpiryReminderObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Logger.error("Populated user singleton with shelf products from db");
        UserSession.getInstance().shelfProducts = new ArrayList<>((List<ShelfProductEntity>) t);

        try {
            for (ShelfProductEntity product : UserSession.getInstance().shelfProducts) {
                // Products with no expiry date, stored as null or 0, get no reminder.
                if (product.getDateExpiration() == null || product.getDateExpiration() == 0)
                    continue;

                final long expiringAt = product.getDateExpiration();
                final Date now = new Date(DateUtils.getCurrentTimeWithOffset());
                final Date expiry = new Date(expiringAt);
                final String prodDetails = "<b>" + product.getProductName() + "</b> by <b>" + product.getBrand() + "</b>";

                final int days = DateUtils.getDaysBetween(expiry, now);

                int daysMinimum = 10;
                int daysExpected = 30;
                String message = "";
                String preferenceKey = "";
                // Example: days 4 shows 4 under the _days10 key; days 0 or -3 shows 1; days 15
                // shows 15 under the _days30 key; days 30 or more sets no message.
                if (days < daysMinimum) {
                    if (days <= 0) {
                        daysMinimum = 1;
                    } else {
                        daysMinimum = days;
                    }

                    message = activity.getString(R.string.product_expiry_reminder_description, prodDetails, daysMinimum);
                    // Keys are built from the product name, so products that share a name share
                    // one reminder flag per window.
                    preferenceKey = "expiry_reminder_" + product.getProductName() + "_days10";

                } else if (days < daysExpected) {

                    message = activity.getString(R.string.product_expiry_reminder_description, prodDetails, days);
                    preferenceKey = "expiry_reminder_" + product.getProductName() + "_days" + daysExpected;
                }

                // Each reminder is shown only once per product and interval
                if (!message.isEmpty() && !MainApp.getInstance().preferences.getValue(preferenceKey, false)) {
                    ImageAlertDialog dialog = new ImageAlertDialog(activity);

                    AlertDialogData alertDialogData = new AlertDialogData();
                    alertDialogData.title = activity.getString(R.string.hey_there_beautiful);
                    alertDialogData.message = message;
                    alertDialogData.buttonText = activity.getString(R.string.ok);
                    alertDialogData.clickListener = new AlertDismissListener(dialog);
                    dialog.data = alertDialogData;
                    dialog.show();

                    // The flag is written only after show() returns, so an exception while
                    // building or showing the dialog leaves the reminder to be tried on a later
                    // change.
                    MainApp.getInstance().preferences.putValue(preferenceKey, true);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop for the remaining products, but the shelf-opening step
            // below still runs.
            AppHelper.logException(e.getMessage());
            e.printStackTrace();
        }
        if (!((List<ShelfProductEntity>) t).isEmpty() && activity.openShelf) {
            // The flag is cleared first, so later list changes do not open the shelf again.
            activity.openShelf = false;
            StringHelper.showShelf(activity);
        }
    }
}
