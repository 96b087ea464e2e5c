/*
 * Opens a date picker starting at today for the date the product was opened; the choice goes to
 * OpenDateListener.
 */
package app.ui.product;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class OpenDatePickerClickListener implements View.OnClickListener
{
    public final AddCustomProductFragment fragment;

    public OpenDatePickerClickListener(AddCustomProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        Calendar cal = Calendar.getInstance();
        // Each tap builds a new dialog and listener bound to the fragment's context;
        // requireContext throws if the fragment is detached.
        DatePickerDialog datePicker = new DatePickerDialog(fragment.requireContext(), new OpenDateListener(fragment), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        datePicker.show();
    }
}
