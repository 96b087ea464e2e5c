/*
 * Generic one-button alert driven by an AlertDialogData, which must be assigned to data before the
 * dialog is created because onCreate reads it unchecked. Parts collapse when their value is
 * absent, so a caller fills only the fields it needs.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valdador.bomi.R;

import app.databinding.DialogLayoutBinding;

import java.util.Objects;

public class ImageAlertDialog extends Dialog {
    public final Activity activity;
    public AlertDialogData data;
    public DialogLayoutBinding binding;

    public ImageAlertDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar. It must be requested before setContentView, which the platform enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.alert_dialog_image, null, false);
        setContentView(this.binding.getRoot());
        TextView textView = this.binding.messageText;
        // A null message gives empty text; anything else is parsed as HTML.
        String message = this.data.message;
        CharSequence displayedMessage = "";
        if (message != null) {
            displayedMessage = Html.fromHtml(message);
        }
        textView.setText(displayedMessage);
        // title must not be null. An empty title hides this view.
        if (!this.data.title.isEmpty()) {
            this.binding.titleText.setText(this.data.title);
        } else {
            this.binding.titleText.setVisibility(View.GONE);
        }
        // Zero means no icon; any other id is loaded as the view's background.
        if (this.data.iconResId != 0) {
            this.binding.iconImage.setBackground(ContextCompat.getDrawable(this.activity, this.data.iconResId));
        } else {
            this.binding.iconImage.setVisibility(View.GONE);
        }
        // The button shows only with a listener, so buttonText alone has no effect; tapping it
        // does not dismiss the dialog unless the listener does.
        if (this.data.clickListener != null) {
            this.binding.negativeButton.setText(this.data.buttonText);
            this.binding.negativeButton.setOnClickListener(this.data.clickListener);
        } else {
            this.binding.negativeButton.setVisibility(View.GONE);
        }
        // This dialog never shows the positive button
        this.binding.positiveButton.setVisibility(View.GONE);
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A 720 by 1280 visible frame yields a 612 by 1088 window, each side scaled by 0.85 and
        // cast down.
        Objects.requireNonNull(getWindow()).setLayout((int) (rect.width() * 0.85d), (int) (rect.height() * 0.85d));
        // Lets only the inflated layout draw, without the default dialog window background.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
