/*
 * Binding base for a screen with a bottom navigation bar: the constructor keeps the navigation
 * view in a public final field, and setActivity stores the activity for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdador.bomi.activities.MainActivity;

public abstract class BottomNavBinding extends ViewDataBinding {

	public final BottomNavigationView bottomNav;

	/**
	 * Null until setActivity is called.
	 */
	protected MainActivity mActivity;

	public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, BottomNavigationView nav) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNav = nav;
	}

	public void setActivity(MainActivity activity) {
		mActivity = activity;
	}
}
