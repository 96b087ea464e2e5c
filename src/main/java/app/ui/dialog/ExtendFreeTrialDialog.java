/*
 * Shows a dialog inflated from a fixed layout, taking no caller content. The positive button opens
 * a support email chooser and the negative button just dismisses, each through a listener holding
 * this dialog. The window is then sized from the host activity's visible area.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.valdador.bomi.R;

import app.databinding.DialogButtonsBaseBinding;

import java.util.Objects;

public class ExtendFreeTrialDialog extends Dialog {
    /**
     * Kept so the support listener can start the chooser from the host activity.
     */
    public final Activity activity;
    public DialogButtonsBaseBinding binding;

    public ExtendFreeTrialDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.extend_free_trial_dialog, null, false);
        setContentView(this.binding.getRoot());
        this.binding.positiveButton.setOnClickListener(new ContactSupportClickListener(this));
        this.binding.negativeButton.setOnClickListener(new DismissClickListener(this));
        Rect displayFrame = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        // 1080 by 1920 visible pixels give a 918 by 1632 window; the casts truncate.
        Objects.requireNonNull(getWindow()).setLayout((int) (displayFrame.width() * 0.85d), (int) (displayFrame.height() * 0.85d));
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
