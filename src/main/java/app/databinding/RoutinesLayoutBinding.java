/*
 * Binding base for a routines screen with a calendar, a RecyclerView of routines, an add button
 * and two empty-state layouts; a subclass passes these views in, and the constructor keeps them in
 * public final fields for callers to show, hide and wire.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

public abstract class RoutinesLayoutBinding extends ViewDataBinding {

	public final MaterialButton addRoutineButton;
	public final CollapsibleCalendar calendar;
	public final LinearLayout noItemsLayout;
	public final LinearLayout noRoutinesLayout;
	public final RecyclerView routinesRecycler;
	public final TextView addTextView;

	/**
	 * Argument order must match RoutinesScreenBinding. The three LinearLayouts and three TextViews
	 * are interchangeable to the compiler, so a swap binds the wrong view silently.
	 */
	public RoutinesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView avAnimation, MaterialButton btnAddRoutine, CollapsibleCalendar clCalendar, LinearLayout llNoItems, LinearLayout llNoRoutinesForDay, LinearLayout llTopbar, RecyclerView rvRoutines, TextView tvAdd, TextView tvNoRoutinesForDay, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.addRoutineButton = btnAddRoutine;
		this.calendar = clCalendar;
		// noItemsLayout and noRoutinesLayout are separate empty states: one comes from llNoItems,
		// the other from llNoRoutinesForDay.
		this.noItemsLayout = llNoItems;
		this.noRoutinesLayout = llNoRoutinesForDay;
		this.routinesRecycler = rvRoutines;
		// addTextView comes from tvAdd, the first of the three TextView arguments.
		this.addTextView = tvAdd;
	}
}
