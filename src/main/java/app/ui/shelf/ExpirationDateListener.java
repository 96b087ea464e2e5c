/*
 * Stores the picked day as the expiry timestamp on the dialog's shared product and shows that day
 * on the expiry button.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

public final class ExpirationDateListener implements DatePickerDialog.OnDateSetListener {
    public final ShelfProductDialog dialog;

    public ExpirationDateListener(ShelfProductDialog shelfProductDialog) {
        this.dialog = shelfProductDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based in both the picker and Calendar. Hour, minute and second stay those
        // of now, so the stored timestamp carries the current clock time.
        calendar.set(year, month, dayOfMonth);
        ShelfProductDialog.product.setDateExpiration(calendar.getTime().getTime());
        dialog.binding.expirationButton.setText(DateUtils.formatDayMonthYear(calendar.getTime().getTime()));
    }
}
