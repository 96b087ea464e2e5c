/*
 * Opens the custom product form by replacing the current screen with a new
 * AddCustomProductFragment through the host's activity. Each click creates a fresh fragment.
 */
package app.home;

import android.view.View;

import app.ui.product.AddCustomProductFragment;

public final class OpenNewProductClickListener implements View.OnClickListener {
    public final ProductListFragment host;
    public OpenNewProductClickListener(final ProductListFragment host) {
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        host.activity.replaceFragment(new AddCustomProductFragment());
    }
}
