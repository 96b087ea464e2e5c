/*
 * Login screen that inflates its bound layout, obtains its view model and hands itself to three
 * click listeners for login, sign-up and password reset. The listeners read the fragment's public
 * fields, which onCreateView fills before onViewCreated wires them, so that order must hold.
 */
package app.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.databinding.ViewLoginBinding;
import app.billing.ViewModelFactory;

public class LoginFragment extends Fragment {
    public LoginViewModel viewModel;
    public ViewLoginBinding binding;
    public MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The host must be a MainActivity, or this cast throws; the listeners use it for
        // navigation and dialogs.
        this.mainActivity = (MainActivity) getActivity();
        ViewModelProvider.Factory factory = new ViewModelFactory();
        // Reuses the stored view model, or creates and stores a new one.
        this.viewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_login, parent, false);
        // Lets bound LiveData in the layout update the views while this fragment is alive.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login screen hides the activity's bottom bar.
        this.mainActivity.binding.bottomNav.setVisibility(View.GONE);
        this.binding.loginButton.setOnClickListener(new LoginClickListener(this));
        this.binding.registerText.setOnClickListener(new RegisterClickListener(this));
        this.binding.forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
