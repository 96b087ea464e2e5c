/*
 * Forgets the saved city by writing empty strings to the three preference keys, which stops
 * CityPickerFragment from forwarding straight back to the weather screen, then opens the picker.
 */
package app.weather;

import android.view.View;

public final class ResetCityClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public ResetCityClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.preferences.putValue("city_name", "");
        fragment.preferences.putValue("city_lat", "");
        fragment.preferences.putValue("city_lon", "");
        fragment.activity.replaceFragment(new CityPickerFragment());
    }
}
