package app.billing.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

/**
 * Opens a mail composer addressed to support with a fixed subject, so the user can ask for a
 * longer free trial.
 */
public final class ExtendTrialEmailListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public ExtendTrialEmailListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentFragment paymentFragment = this.fragment;
        Objects.requireNonNull(paymentFragment);
        // SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", "Extend Free Trial Glowly");
        try {
            paymentFragment.activity.startActivity(Intent.createChooser(intent, "Extend Free Trial Glowly"));
        } catch (ActivityNotFoundException e) {
            // If no app can handle the intent, the click only logs the stack trace and the user
            // sees nothing.
            e.printStackTrace();
        }
    }
}
