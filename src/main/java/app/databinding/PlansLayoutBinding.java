/*
 * Binding base for a plan selection screen: the constructor takes the screen's views in a fixed
 * order and keeps the top bar, four plan rows and three price labels in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlansLayoutBinding extends ViewDataBinding {

	public final LinearLayout feedbackPlan;
	public final LinearLayout lifetimePlan;
	public final LinearLayout monthlyPlan;
	public final LinearLayout topBar;
	public final LinearLayout yearlyPlan;
	public final TextView lifetimePrice;
	public final TextView monthlyPrice;
	public final TextView yearlyPrice;

	/**
	 * The five LinearLayout and five TextView arguments share types, so the order
	 * PlansScreenBinding passes them in is all that ties each field to the right view.
	 */
	public PlansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llFeedbackPlan, LinearLayout llLifetimePlan, LinearLayout llMonthlyPlan, LinearLayout llTopbar, LinearLayout llYearlyPlan, TextView tvFeedbackPrice, TextView tvLifetimePrice, TextView tvMonthlyPrice, TextView tvTitle, TextView tvYearlyPrice) {
		super(_bindingComponent, _root, _localFieldCount);
		this.feedbackPlan = llFeedbackPlan;
		this.lifetimePlan = llLifetimePlan;
		this.monthlyPlan = llMonthlyPlan;
		this.topBar = llTopbar;
		this.yearlyPlan = llYearlyPlan;
		this.lifetimePrice = tvLifetimePrice;
		this.monthlyPrice = tvMonthlyPrice;
		this.yearlyPrice = tvYearlyPrice;
	}
}
