/*
 * Receives the expiration date picked for a shelf product being added. It stores the date on the
 * product as epoch milliseconds and shows it, formatted, on the dialog's expiration button.
 */
package app.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateExpirationSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddToShelfDialogFragment dialog;
    public final ShelfProductEntity product;


    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set changes only the date fields, so the stored value keeps the time of day
        // when the pick happened. The month is zero-based, as the picker delivers it; for example,
        // 5 means June.
        calendar.set(year, month, dayOfMonth);
        Date dateExpiration = calendar.getTime();
        product.setDateExpiration(dateExpiration.getTime());

        String expDateString = DateUtils.formatDayMonthYear(calendar.getTime().getTime());
        dialog.binding.expirationButton.setText(expDateString);
    }

    public DateExpirationSetListener(AddToShelfDialogFragment dialog, ShelfProductEntity product) {
        this.dialog = dialog;
        this.product = product;
    }
}
