package app.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import app.databinding.ViewLoginBinding;
import app.billing.ViewModelFactory;

/**
 * Login screen. The host activity must be a MainActivity, or the cast in onCreateView fails.
 */
public class LoginFragment extends Fragment {
    public LoginViewModel viewModel;
    public ViewLoginBinding binding;
    public MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.mainActivity = (MainActivity) getActivity();
        ViewModelProvider.Factory factory = new ViewModelFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // getCanonicalName is null for local and anonymous classes, which leads to the exception
        // below.
        String canonicalName = LoginViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            // Reuse the stored view model under the provider's default key, or create and store a new one
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel model = viewModelStore.mMap.get(key);
            if (!LoginViewModel.class.isInstance(model)) {
                // A KeyedFactory receives the same key that is used for storage.
                if (factory instanceof ViewModelProvider.KeyedFactory) {
                    model = ((ViewModelProvider.KeyedFactory) factory).create(key, LoginViewModel.class);
                } else {
                    model = factory.create(LoginViewModel.class);
                }
                // Replacing a stored model of another type clears the old one.
                ViewModel previous = viewModelStore.mMap.put(key, model);
                if (previous != null) {
                    previous.onCleared();
                }
            }
            this.viewModel = (LoginViewModel) model;
            this.binding = (ViewLoginBinding) DataBindingUtil.inflate(inflater, R.layout.view_login, parent, false);
            // Lets LiveData bound in the layout update with this fragment's lifecycle.
            this.binding.setLifecycleOwner(this);
            return this.binding.getRoot();
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login screen hides the activity toolbar, since 8 is GONE.
        this.mainActivity.binding.toolbar.setVisibility(8);
        this.binding.loginButton.setOnClickListener(new LoginClickListener(this));
        this.binding.registerText.setOnClickListener(new RegisterClickListener(this));
        this.binding.forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
