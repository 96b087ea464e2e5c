package app.ui.product;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;
import java.util.Objects;

/**
 * Stores the picked expiry date on the fragment's product and shows it on the expiry button.
 */
public final class ExpirationDateListener implements DatePickerDialog.OnDateSetListener
{
    public final AddCustomProductFragment fragment;

    public ExpirationDateListener(AddCustomProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Objects.requireNonNull(fragment);
        Calendar myCalendar = Calendar.getInstance();
        // Only the date changes. Hour, minute and millisecond keep the current time, so the stored
        // millis fall inside the picked day.
        myCalendar.set(year, month, dayOfMonth);
        fragment.product.setDateExpiration(myCalendar.getTime().getTime());

        String myFormat = DateUtils.formatDayMonthYear(myCalendar.getTime().getTime());
        fragment.binding.dateExpiredButton.setText(myFormat);
    }
}
