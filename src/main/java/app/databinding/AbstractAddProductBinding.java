/*
 * Base binding for a product form. The constructor forwards the binding component, root and field
 * count to ViewDataBinding, then stores eleven of its fourteen view arguments as public final
 * fields. The subclass decides which inflated view fills each parameter, so the argument order is
 * the only link between a view and its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractAddProductBinding extends ViewDataBinding {
    public final Button dateExpiredButton;
    public final Button dateOpenedButton;
    public final MaterialButton saveButton;
    public final EditText noteInput;
    public final EditText brandInput;
    public final EditText nameInput;
    public final ImageView backButton;
    public final ImageView customImage;
    public final LinearLayout takePhotoLayout;
    public final TextView takePhotoText;
    public final TextView titleText;

    /**
     * Two Buttons, three EditTexts, three ImageViews, three LinearLayouts and two TextViews share
     * types, so swapping two same-typed arguments still compiles and silently binds the wrong view
     * to a field.
     */
    public AbstractAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button dateExpiredButton, Button dateOpenedButton, MaterialButton saveButton
            , EditText noteInput, EditText brandInput, EditText nameInput, ImageView backButton
            , ImageView customImage, ImageView customProductImage, LinearLayout contentLayout
            , LinearLayout takePhotoLayout, LinearLayout topbarLayout, TextView takePhotoText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateExpiredButton = dateExpiredButton;
        this.dateOpenedButton = dateOpenedButton;
        this.saveButton = saveButton;
        this.noteInput = noteInput;
        this.brandInput = brandInput;
        this.nameInput = nameInput;
        this.backButton = backButton;
        this.customImage = customImage;
        this.takePhotoLayout = takePhotoLayout;
        this.takePhotoText = takePhotoText;
        this.titleText = titleText;
    }
}
