/*
 * Receives the date chosen in the opened-date picker, writes it to the product's open date as
 * epoch milliseconds and shows it formatted on the opened-date button.
 */
package app.ui.product;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

public final class OpenDateListener implements DatePickerDialog.OnDateSetListener
{
    public final AddCustomProductFragment fragment;

    public OpenDateListener(AddCustomProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        // Only the date fields change, so the stored value carries the current time of day; month
        // is zero-based, so the third month arrives as 2.
        calendar.set(year, month, dayOfMonth);
        this.fragment.product.setDateOpen(calendar.getTime().getTime());

        String dateText = DateUtils.formatDayMonthYear(calendar.getTime().getTime());
        this.fragment.binding.dateOpenedButton.setText(dateText);
    }
}
