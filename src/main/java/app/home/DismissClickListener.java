/*
 * Closes the sort dialog without reporting a result, so this click never calls the target
 * fragment's onActivityResult.
 */
package app.home;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SortDialogFragment host;
    public DismissClickListener(final SortDialogFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        host.dismiss();
    }
}
