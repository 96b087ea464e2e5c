/*
 * Builds the account screen. It inflates the account layout through data binding. In onViewCreated
 * it fills in the email from the user session, starts subscription handling for a logged-in user,
 * and gives each settings button its own listener. Every listener receives this fragment, so it
 * can reach the host MainActivity and the binding through the public fields. The activity field is
 * set in onCreateView, so onViewCreated depends on that call having run first.
 */
package app.settings.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.billing.PurchaseManager;
import app.databinding.AccountBinding;
import app.di.UserSession;
import app.reminder.AppHelper;

import java.util.Calendar;

public class AccountFragment extends Fragment {
    /**
     * Host activity, cast once in onCreateView; the cast requires the fragment to be hosted by
     * MainActivity.
     */
    public MainActivity activity;

    public AccountBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_account, container, false);
        binding.setHandler(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppHelper.logEvent("Account Screen");

        // Selects the account tab in the host's bottom navigation, so the tab matches this screen
        // however it was reached.
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_account);

        binding.emailText.setText(UserSession.getInstance().email);

        // Only a logged-in session refreshes the subscription. The PurchaseManager lives on the
        // activity and is built and initialized only while that field is still null, so later
        // visits reuse the same instance.
        if (UserSession.getInstance().loggedIn) {
            PurchaseManager.refreshSubscription();
            if (activity.syncManager == null) {
                activity.syncManager = new PurchaseManager(activity);
                activity.syncManager.initialize();
            }
        }

        // With no logged-in user the logout button is GONE, taking no space, rather than just
        // hidden.
        binding.logoutButton.setVisibility(UserSession.getInstance().loggedIn ? View.VISIBLE : View.GONE);
        binding.logoutButton.setOnClickListener(new ClearDataClickListener(this));

        binding.profileButton.setOnClickListener(new ProfileClickListener(this));

        binding.wishlistButton.setOnClickListener(new WishlistClickListener(this));

        binding.languageButton.setOnClickListener(new LanguageClickListener(this));

        binding.themeButton.setOnClickListener(new ThemeDialogClickListener(this));

        binding.proAccountButton.setOnClickListener(new ProAccountClickListener(this));

        binding.emailButton.setOnClickListener(new EmailClickListener(this));

        binding.uvIndexButton.setOnClickListener(new UvIndexClickListener(this));

        binding.feedbackButton.setOnClickListener(new FeedbackClickListener(this));

        binding.rateButton.setOnClickListener(new RateAppClickListener(this));

        binding.instagramButton.setOnClickListener(new InstagramClickListener(this));

        binding.twitterButton.setOnClickListener(new TwitterClickListener(this));

        binding.facebookButton.setOnClickListener(new FacebookClickListener(this));

        binding.termsButton.setOnClickListener(new TermsClickListener(this));

        binding.privacyButton.setOnClickListener(new PrivacyClickListener(this));

        // The year is read from the device clock each time the view is built, so the notice
        // follows the current calendar year.
        binding.copyrightText.setText(String.format("© %s Bomi, all rights reserved.\nMade with ❤ for a better life.", Calendar.getInstance().get(Calendar.YEAR)));
        binding.versionText.setText(String.format("Version: %s", "1.11.0"));
    }
}
