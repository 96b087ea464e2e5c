/*
 * Moves from the login screen to the sign-up screen by replacing the current fragment when the
 * register text is tapped.
 */
package app.ui.login;

import android.view.View;

import app.register.SignUpFragment;

public final class RegisterClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public RegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.mainActivity.replaceFragment(new SignUpFragment());
    }
}
