/*
 * Binding base for a two-button dialog layout, holding its buttons, icon, title and message views
 * in public final fields for callers to fill and wire.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogLayoutBinding extends ViewDataBinding {

	public final MaterialButton positiveButton;
	public final MaterialButton negativeButton;
	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView messageText;

	public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnYes, MaterialButton btnNo, ImageView ivIcon, TextView tvTitle, TextView tvMessage) {
		super(_bindingComponent, _root, _localFieldCount);
		// btnYes becomes positiveButton and btnNo becomes negativeButton; both are MaterialButton,
		// so swapping the two arguments still compiles.
		this.positiveButton = btnYes;
		this.negativeButton = btnNo;
		this.iconImage = ivIcon;
		this.titleText = tvTitle;
		this.messageText = tvMessage;
	}

}
