/*
 * Gives the account screen typed access to its views and to the fragment that handles their
 * actions. A subclass supplies all 23 views, and the constructor keeps 18 of them under role
 * names. It drops cvAppearance, both LinearLayouts, tvAppearance and tvSlideshow. setHandler only
 * stores the fragment in mHandler for subclasses to read, and it requests no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.settings.listeners.AccountFragment;

/**
 * Base for the account screen. The 23 views arrive in name order; the rows that open something
 * are kept under the name of what they do.
 */
public abstract class AccountBinding extends ViewDataBinding {
    public final CardView logoutButton;
    public final TextView emailButton;
    public final TextView facebookButton;
    public final TextView feedbackButton;
    public final TextView copyrightText;
    public final TextView instagramButton;
    public final TextView languageButton;
    public final TextView profileButton;
    public final TextView privacyButton;
    public final TextView rateButton;
    public final TextView proAccountButton;
    public final TextView themeButton;
    /**
     * Filled from tvTitle, not from tvContact, which becomes emailButton.
     */
    public final TextView emailText;
    public final TextView termsButton;
    public final TextView twitterButton;
    public final TextView uvIndexButton;
    public final TextView versionText;
    public final TextView wishlistButton;

    /**
     * This is null until setHandler is called, and nothing here checks it, so code that reads it
     * must allow for null.
     */
    protected AccountFragment mHandler;

    public AccountBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cvAppearance, CardView cvLogout, LinearLayout llRoot, LinearLayout llTopbar
            , TextView tvAppearance, TextView tvContact, TextView tvFacebook, TextView tvFeedback
            , TextView tvFooter, TextView tvInstagram, TextView tvLanguage
            , TextView tvPersonalDetails, TextView tvPrivacyPolicy, TextView tvRateUs
            , TextView tvSlideshow, TextView tvSubscription, TextView tvTheme, TextView tvTitle
            , TextView tvTos, TextView tvTwitter, TextView tvUvIndex, TextView tvVersion
            , TextView tvWishlist) {
        super(bindingComponent, root, localFieldCount);
        // Parameter order is the only link between a view and its field, so swapping two TextView
        // arguments still compiles but wires the wrong row.
        this.logoutButton = cvLogout;
        this.emailButton = tvContact;
        this.facebookButton = tvFacebook;
        this.feedbackButton = tvFeedback;
        this.copyrightText = tvFooter;
        this.instagramButton = tvInstagram;
        this.languageButton = tvLanguage;
        this.profileButton = tvPersonalDetails;
        this.privacyButton = tvPrivacyPolicy;
        this.rateButton = tvRateUs;
        this.proAccountButton = tvSubscription;
        this.themeButton = tvTheme;
        this.emailText = tvTitle;
        this.termsButton = tvTos;
        this.twitterButton = tvTwitter;
        this.uvIndexButton = tvUvIndex;
        this.versionText = tvVersion;
        this.wishlistButton = tvWishlist;
    }

    /**
     * This is a plain assignment: passing null clears the handler, and a second call replaces the
     * first.
     */
    public void setHandler(AccountFragment handler) {
        mHandler = handler;
    }
}
