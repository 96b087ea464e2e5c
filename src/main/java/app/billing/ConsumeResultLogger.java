/*
 * Logs how consuming a purchase went: it first logs the response code and debug message, then a
 * success line for status OK or an error line for any other status.
 */
package app.billing;

import app.logger.Logger;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeResultLogger implements ConsumeResponseListener {
    /**
     * Stateless, so this single instance is what SubscriptionValidationCallback passes to
     * consumeAsync.
     */
    public static final ConsumeResultLogger INSTANCE = new ConsumeResultLogger();

    /**
     * Status OK counts as success; any other status logs its message. The purchase token is not
     * logged.
     */
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        StringBuilder setupMessage = new StringBuilder("onBillingSetupFinished: ").append(responseCode).append(" ");
        setupMessage.append(billingResult.getDebugMessage());
        Logger.dispatcher.logObject(setupMessage.toString());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.dispatcher.logObject("consumed purchase successfully");
            return;
        }
        // Reached for every non-OK code; the code itself appears only in the first log line.
        StringBuilder errorMessage = new StringBuilder("handle error! ");
        errorMessage.append(billingResult.getDebugMessage());
        Logger.dispatcher.logObject(errorMessage.toString());
    }
}
