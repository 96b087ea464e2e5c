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

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        ShelfProductDialog shelfProductDialog = this.dialog;
        Calendar instance = Calendar.getInstance();
        // Only the date fields change, so the stored timestamp keeps the current time of day
        // rather than midnight.
        instance.set(i, i2, i3);
        // Writes to the static product that the whole dialog shares.
        ShelfProductDialog.product.setDateExpiration(instance.getTime().getTime());
        shelfProductDialog.binding.expirationButton.setText(DateUtils.formatDayMonthYear(instance.getTime().getTime()));
    }
}
