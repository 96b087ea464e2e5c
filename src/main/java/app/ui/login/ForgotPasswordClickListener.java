/*
 * Opens the account password-reset web page inside the app by swapping in a web fragment titled
 * Login when the forgot-password text is tapped.
 */
package app.ui.login;

import android.view.View;

import app.navigation.WebFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public ForgotPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.mainActivity.replaceFragment(WebFragment.newInstance("Login", "https://account.example/Identity/Account/forgotpassword"));
    }
}
