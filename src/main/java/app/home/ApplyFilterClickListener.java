/*
 * Sends the chosen sort code back to the fragment that opened the sort dialog, then closes the
 * dialog.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ApplyFilterClickListener implements View.OnClickListener {
    public final SortDialogFragment host;
    public ApplyFilterClickListener(final SortDialogFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        // Delivers request code 1000, RESULT_OK and the host's filterType under "filter_type"
        // before dismissing. If no target fragment is set, requireNonNull throws
        // NullPointerException.
        Objects.requireNonNull(host.getTargetFragment()).onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("filter_type", host.filterType));
        host.dismiss();
    }
}
