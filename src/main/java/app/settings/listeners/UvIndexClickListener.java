/*
 * Click listener on the account screen that sends the user to the city picker or, without premium,
 * to the payment screen. The chosen fragment is shown through the AccountFragment's activity.
 */
package app.settings.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.UserSession;
import app.billing.ui.PaymentFragment;
import app.weather.CityPickerFragment;

public final class UvIndexClickListener implements android.view.View.OnClickListener {
    public final AccountFragment settingsFragment;

    public UvIndexClickListener(AccountFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The city picker needs premium; without premium the click leads to the payment screen,
        // read at click time.
        Fragment fragment = (Fragment)(UserSession.getInstance().hasPremium ? new CityPickerFragment() : (Fragment)(new PaymentFragment()));
        // A new fragment instance is built and passed to replaceFragment on every click, and
        // nothing is reused between clicks.
        settingsFragment.activity.replaceFragment(fragment);
    }
}
