package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

	public final CardView cardView;
	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView subtitleText;

	/**
	 * Four TextViews follow one another, so callers must keep this exact order. A swap compiles
	 * but binds the wrong text view.
	 */
	public CardLayoutBinding(
		Object _bindingComponent,
		View _root,
		int _localFieldCount,
		CardView card,
		ImageView ivIcon,
		LinearLayout llContentContainer,
		ProgressBar pbProgress,
		TextView tvPrimaryLabel,
		TextView tvSecondary,
		TextView tvSecondaryHint,
		TextView tvTertiary
	) {
		super(
			_bindingComponent,
			_root,
			_localFieldCount
		);
		this.cardView = card;
		this.iconImage = ivIcon;
		this.titleText = tvPrimaryLabel;
		this.subtitleText = tvTertiary;
	}
}
