/*
 * Receives the date chosen in the expiration picker, stores it on the shared product as epoch
 * milliseconds and shows it formatted on the expiration button.
 */
package app.ui.product;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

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
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so hour, minute, second and milliseconds stay
        // those of the current moment; month is zero-based, as the picker delivers it.
        calendar.set(year, month, dayOfMonth);
        fragment.product.setDateExpiration(calendar.getTime().getTime());

        String dateText = DateUtils.formatDayMonthYear(calendar.getTime().getTime());
        fragment.binding.dateExpiredButton.setText(dateText);
    }
}
