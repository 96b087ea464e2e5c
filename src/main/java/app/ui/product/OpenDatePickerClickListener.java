package app.ui.product;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

/**
 * Opens a date picker for the opening date, starting at today.
 */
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
        AddCustomProductFragment  _this = this.fragment;
        Objects.requireNonNull(_this);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
        DatePickerDialog datePicker = new DatePickerDialog(_this.requireContext(), new OpenDateListener(_this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        datePicker.show();
    }
}
