/*
 * Forwards a tap to the detail screen's heart button, so tapping this view acts the same as
 * tapping the heart.
 */
package app.ui.productdetail;

import android.view.View;

public final class LikeClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.binding.heartButton.performClick();
    }

    public LikeClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }
}
