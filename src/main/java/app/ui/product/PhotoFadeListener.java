/*
 * Completes the preview swap. When the fade-out ends, it sets the new bitmap and starts the
 * fade-in, so the image changes while it is not visible.
 */
package app.ui.product;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

public class PhotoFadeListener implements Animation.AnimationListener
{
    public final ImageView imageView;
    /**
     * Decoded photo, which is null when decoding failed in onActivityResult.
     */
    public final Bitmap bitmap;
    public final Animation fadeInAnimation;

    public PhotoFadeListener(AddCustomProductFragment fragment, ImageView imageView, Bitmap bitmap, Animation fadeInAnimation)
    {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.fadeInAnimation = fadeInAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.startAnimation(this.fadeInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
