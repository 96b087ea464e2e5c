/*
 * Binding base for a product card layout: a subclass passes in the card's views, and the
 * constructor keeps the card, image, brand text and title text in public final fields for callers
 * to fill.
 */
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
	public final ImageView productImage;
	public final TextView brandText;
	public final TextView titleText;

	public CardLayoutBinding(
		Object _bindingComponent,
		View _root,
		int _localFieldCount,
		CardView card,
		ImageView ivImage,
		LinearLayout llDates,
		ProgressBar pbProgressLeft,
		TextView tvBrand,
		TextView tvEndDate,
		TextView tvStartDate,
		TextView tvTitle
	) {
		super(
			_bindingComponent,
			_root,
			_localFieldCount
		);
		// The fields are final, so these view references are fixed once construction finishes.
		this.cardView = card;
		this.productImage = ivImage;
		this.brandText = tvBrand;
		this.titleText = tvTitle;
	}
}
