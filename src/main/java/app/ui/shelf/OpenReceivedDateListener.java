package app.ui.shelf;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class OpenReceivedDateListener implements View.OnClickListener {
    public final ShelfProductFragment fragment;

    public OpenReceivedDateListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShelfProductFragment shelfProductFragment = this.fragment;
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today's date.
        new DatePickerDialog(shelfProductFragment.requireContext(), new ExpiryDateSetListener(shelfProductFragment), instance.get(1), instance.get(2), instance.get(5)).show();
    }
}
