/*
 * Opens an email chooser addressed to support with a fixed subject, so a user on the payment
 * screen can ask to extend the free trial.
 */
package app.billing.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ExtendTrialEmailListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public ExtendTrialEmailListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_SENDTO with a mailto Uri matches only apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Extend Free Trial Glowly");
        try {
            // If no activity can be started, the exception is printed and the click has no other
            // effect.
            fragment.activity.startActivity(Intent.createChooser(intent, "Extend Free Trial Glowly"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
