/*
 * Opens a chooser of mail apps with the support address and a fixed subject filled in.
 * ACTION_SENDTO with a mailto URI limits the choices to apps that handle email, and the fragment
 * starts the chooser.
 */
package app.settings.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class EmailClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public EmailClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@productshelf.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "ProductShelf Support Ticket");
        Intent emailChoiceIntent = Intent.createChooser(emailIntent, "Contact ProductShelf");
        settingsFragment.startActivity(emailChoiceIntent);
    }
}
