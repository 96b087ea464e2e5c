/*
 * Opens a date picker preselected to today. The chosen date goes to OpenDateSetListener, which
 * stores it as the product's open date.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class OpenDateClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public OpenDateClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value is passed
        // through without adjustment.
        DatePickerDialog picker = new DatePickerDialog(fragment.requireContext(), new OpenDateSetListener(fragment), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        picker.show();
    }
}
