/*
 * Tap handler for the photo area; it starts the permission request, and the camera opens from
 * there.
 */
package app.ui.product;

import android.view.View;

public final class PhotoClickListener implements View.OnClickListener
{
    public final AddCustomProductFragment fragment;

    public PhotoClickListener(AddCustomProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        this.fragment.requestCameraPermissions();
    }
}
