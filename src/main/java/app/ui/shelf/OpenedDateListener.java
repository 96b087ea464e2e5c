/*
 * Writes the picked day as the open-date timestamp of the dialog's shared product and shows that
 * day on the open-date button.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

public final class OpenedDateListener implements DatePickerDialog.OnDateSetListener {
    public final ShelfProductDialog dialog;

    public OpenedDateListener(ShelfProductDialog shelfProductDialog) {
        this.dialog = shelfProductDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the rest of the current time of day stays in the
        // stored value.
        calendar.set(year, month, dayOfMonth);
        ShelfProductDialog.product.setDateOpen(calendar.getTime().getTime());
        dialog.binding.openDateButton.setText(DateUtils.formatDayMonthYear(calendar.getTime().getTime()));
    }
}
