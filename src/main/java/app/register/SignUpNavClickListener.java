/*
 * Replaces the current screen with LoginFragment when the view it is attached to (the fragment's
 * loginText) is tapped, using the activity field set in onCreateView.
 */
package app.register;

import android.view.View;

import app.ui.login.LoginFragment;

public final class SignUpNavClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public SignUpNavClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.replaceFragment(new LoginFragment());
    }
}
