/*
 * Opens AccountFragment in the host activity when the city picker's back text is tapped, using the
 * activity field the picker sets.
 */
package app.weather;

import android.view.View;

import app.settings.listeners.AccountFragment;

public final class ChangeCityNavClickListener implements View.OnClickListener {
    public final CityPickerFragment fragment;

    public ChangeCityNavClickListener(CityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new AccountFragment());
    }
}
