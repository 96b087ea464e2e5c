/*
 * Builds the sort bottom sheet. It inflates the sort layout into the dialog, checks the radio
 * button for the sort code stored in preferences, and hands this fragment to the listeners on the
 * radio group, the apply text and the back text.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;

import app.databinding.AbstractSortFilterBinding;

public class SortDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set to the stored code in onCreateDialog, before the listeners are attached.
     */
    public int filterType = 0;

    public AbstractSortFilterBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View dialogLayout = View.inflate(getContext(), R.layout.view_sort_products, null);
        // bind attaches a binding to the view just inflated, and that view then becomes the
        // dialog's content.
        this.binding = DataBindingUtil.bind(dialogLayout);
        dialog.setContentView(dialogLayout);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
        // Defaults to 0, newest first, when no code has been stored.
        int filter = MainApp.getInstance().preferences.getValue("filter_type", 0);
        this.filterType = filter;
        // Codes map to buttons out of order: 0 is newest first, 1 brand A-Z, 2 brand Z-A, 3
        // rating; any other value checks none.
        if (filter == 0) {
            this.binding.newestFirstButton.setChecked(true);
        }
        else if (filter == 1) {
            this.binding.brandAzButton.setChecked(true);
        }
        else if (filter == 2) {
            this.binding.brandZaButton.setChecked(true);
        }
        else if (filter == 3) {
            this.binding.ratingButton.setChecked(true);
        }
        this.binding.radioGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));
        this.binding.applyText.setOnClickListener(new ApplyFilterClickListener(this));
        this.binding.backText.setOnClickListener(new DismissClickListener(this));
        return dialog;
    }
}
