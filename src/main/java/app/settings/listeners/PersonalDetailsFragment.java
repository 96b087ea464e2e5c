/*
 * Shows an editable name next to the read-only session email. The name is loaded from app
 * preferences under "user_name" and written back by saveDetails. The title and the back button
 * both run the same save listener, so leaving by either control stores the name before the account
 * screen returns.
 */
package app.settings.listeners;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;

import app.databinding.FormLayoutBinding;
import app.di.UserSession;

import java.util.Objects;

public class PersonalDetailsFragment extends Fragment {
    public MainActivity activity;

    public FormLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.view_personal_details, container, false);
        binding.setHandler(this);

        return binding.getRoot();
    }

    /**
     * Writes the name to preferences before queuing UserInsertRunnable. It then returns to the
     * account screen without waiting for that task.
     */
    public final void saveDetails() {
        // requireNonNull throws only if the field has no text object; an empty field is still
        // saved, as a zero-length name.
        MainApp.getInstance().preferences.putValue("user_name", Objects.requireNonNull(binding.nameInput.getText()).toString());
        AsyncTask.execute(UserInsertRunnable.INSTANCE);

        activity.replaceFragment(new AccountFragment());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.binding.bottomNav.setSelectedItemId(R.id.navigation_account);

        // A name that was never saved shows as a blank field through the empty default.
        binding.nameInput.setText(MainApp.getInstance().preferences.getValue("user_name", ""));

        binding.emailText.setText(UserSession.getInstance().email);

        binding.titleText.setOnClickListener(new SaveDetailsClickListener(this));

        // Both exits share the save path, so backing out never drops an edit.
        binding.backButton.setOnClickListener(new SaveDetailsClickListener(this));
    }
}
