/*
 * Base binding for a screen whose constructor takes a button, an image, two layouts, a scroll
 * view, a text view and a video view. It forwards the binding component, root and field count to
 * ViewDataBinding and keeps only the root LinearLayout as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractAddPhotosBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public AbstractAddPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton selectPhotosButton, ImageView backButton, LinearLayout rootLayout
            , LinearLayout topBarLayout, ScrollView scrollView, TextView titleText
            , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
