/*
 * Opens AccountFragment when the weather screen's account button is tapped, using the activity set
 * in WeatherFragment.onCreateView.
 */
package app.weather;

import android.view.View;

import app.settings.listeners.AccountFragment;

public final class WeatherNavClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public WeatherNavClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new AccountFragment());
    }
}
