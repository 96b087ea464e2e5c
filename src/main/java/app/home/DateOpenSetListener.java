/*
 * Receives the opening date picked for a shelf product being added. It stores the date on the
 * product as epoch milliseconds and shows it, formatted, on the dialog's open-date button.
 */
package app.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateOpenSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddToShelfDialogFragment dialog;

    public final ShelfProductEntity product;

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the time of day from getInstance stays in the
        // stored value. The month arrives zero-based from the picker.
        calendar.set(year, month, dayOfMonth);
        Date dateOpened = calendar.getTime();
        product.setDateOpen(dateOpened.getTime());

        String openDateString = DateUtils.formatDayMonthYear(calendar.getTime().getTime());
        dialog.binding.openDateButton.setText(openDateString);
    }

    public DateOpenSetListener(AddToShelfDialogFragment dialog, ShelfProductEntity product) {
        this.dialog = dialog;
        this.product = product;
    }
}
