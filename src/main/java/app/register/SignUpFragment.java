/*
 * Hosts the sign-up form: onCreateView takes the hosting MainActivity, gets a SignUpViewModel from
 * a ViewModelFactory and inflates the bound layout, and onViewCreated then attaches the submit and
 * login-link listeners. Those listeners read the public activity, viewModel and binding fields
 * directly, so the fields must be set before any click can arrive, which the
 * onCreateView-then-onViewCreated order provides.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.billing.ViewModelFactory;
import app.databinding.AbstractRegisterBinding;

public class SignUpFragment extends Fragment {
    public MainActivity activity;
    public SignUpViewModel viewModel;
    public AbstractRegisterBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (MainActivity) getActivity();

        ViewModelProvider.Factory factory = new ViewModelFactory();
        // The ViewModel is scoped to this fragment, so the same SignUpViewModel and its repository
        // are kept across a configuration change while the fragment lives.
        this.viewModel = new ViewModelProvider(this, factory).get(SignUpViewModel.class);


        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_signup, container, false);
        binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.registerButton.setOnClickListener(new SignUpSubmitClickListener(this));
        binding.loginText.setOnClickListener(new SignUpNavClickListener(this));

    }
}
