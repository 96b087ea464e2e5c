/*
 * Handles the free-trial dialog's positive button: it closes the dialog, then opens a chooser for
 * an email draft to the support address with a fixed subject.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final ExtendFreeTrialDialog dialog;

    public ContactSupportClickListener(ExtendFreeTrialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog closes even if no email app can take the intent.
        dialog.dismiss();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@trialhelp.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Extend Free Trial Bomi");
        try {
            dialog.activity.startActivity(Intent.createChooser(emailIntent, "Extend Free Trial Bomi"));
        } catch (ActivityNotFoundException e) {
            // Only logged, so a missing email handler leaves the user on the screen instead of
            // crashing.
            e.printStackTrace();
        }
    }
}
