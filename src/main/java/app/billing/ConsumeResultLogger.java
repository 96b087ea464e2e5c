package app.billing;

import app.logger.Logger;
import f.c.a.a.BillingResult;
import f.c.a.a.h_2;

public final class ConsumeResultLogger implements h_2 {
    public static final ConsumeResultLogger INSTANCE = new ConsumeResultLogger();

    /**
     * Status 0 counts as success; any other status logs its message. The token passed as str is
     * not logged.
     */
    public final void a(BillingResult billingResult, String str) {
        int i = billingResult.a;
        StringBuilder setupMessage = new StringBuilder("onBillingSetupFinished: ").append(i).append(" ");
        setupMessage.append(billingResult.b);
        Logger.INSTANCE.log(setupMessage.toString());
        if (i == 0) {
            Logger.INSTANCE.log("consumed purchase successfully");
            return;
        }
        StringBuilder errorMessage = new StringBuilder("handle error! ");
        errorMessage.append(billingResult.b);
        Logger.INSTANCE.log(errorMessage.toString());
    }
}
