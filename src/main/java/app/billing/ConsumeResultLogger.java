package app.billing;

import app.logger.Logger;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeResultLogger implements ConsumeResponseListener {
    public static final ConsumeResultLogger INSTANCE = new ConsumeResultLogger();

    /**
     * Status 0 counts as success; any other status logs its message. The token passed as str is
     * not logged.
     */
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        int i = billingResult.getResponseCode();
        StringBuilder setupMessage = new StringBuilder("onBillingSetupFinished: ").append(i).append(" ");
        setupMessage.append(billingResult.getDebugMessage());
        Logger.dispatcher.logObject(setupMessage.toString());
        if (i == 0) {
            Logger.dispatcher.logObject("consumed purchase successfully");
            return;
        }
        StringBuilder errorMessage = new StringBuilder("handle error! ");
        errorMessage.append(billingResult.getDebugMessage());
        Logger.dispatcher.logObject(errorMessage.toString());
    }
}
