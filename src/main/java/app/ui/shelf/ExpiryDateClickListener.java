/*
 * Click listener that opens a date picker for a shelf product and sends the chosen date to an
 * ExpiryDateSetListener bound to the same fragment.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class ExpiryDateClickListener implements View.OnClickListener {
    public final ShelfProductFragment fragment;

    public ExpiryDateClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public final void onClick(View view) {
        // A new Calendar is made on each click, so the date is today's when clicked.
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        new DatePickerDialog(fragment.requireContext(), new ExpiryDateSetListener(fragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
