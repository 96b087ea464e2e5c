/*
 * Binding base for a form screen with a name input, back button, email text and title text; it
 * keeps those views in final fields and holds a PersonalDetailsFragment handler set through
 * setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.settings.listeners.PersonalDetailsFragment;

public abstract class FormLayoutBinding extends ViewDataBinding {

	public final TextInputEditText nameInput;
	public final ImageView backButton;
	public final TextView emailText;
	public final TextView titleText;

	/**
	 * Null until setHandler runs; the fragment is stored as given.
	 */
	protected PersonalDetailsFragment mHandler;

	public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etName, ImageView ivBack, LinearLayout llRoot, LinearLayout llTopbar, TextView tvEmail, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nameInput = etName;
		this.backButton = ivBack;
		this.emailText = tvEmail;
		this.titleText = tvTitle;
	}

	public void setHandler(PersonalDetailsFragment handler) {
		mHandler = handler;
	}

}
