package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.settings.listeners.PersonalDetailsFragment;

public abstract class FormLayoutBinding extends ViewDataBinding {

	public final TextInputEditText inputField;
	public final ImageView iconImage;
	public final TextView labelText;
	public final TextView hintText;

	protected PersonalDetailsFragment mHandler;

	/**
	 * The four LinearLayout and TextView arguments come in same-typed pairs, so a wrong order
	 * compiles and binds the wrong view.
	 */
	public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etInput, ImageView ivSecondaryIcon, LinearLayout llInputContainer, LinearLayout llLabelContainer, TextView tvLabel, TextView tvSecondary) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputField = etInput;
		this.iconImage = ivSecondaryIcon;
		this.labelText = tvLabel;
		this.hintText = tvSecondary;
	}

	public void setHandler(PersonalDetailsFragment handler) {
		mHandler = handler;
	}

}
