package app.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateOpenSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddToShelfDialogFragment dialog;

    public final ShelfProductEntity product;

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AddToShelfDialogFragment shelfProductDialog = this.dialog;

        ShelfProductEntity product = this.product;

        Objects.requireNonNull(shelfProductDialog);
        Calendar shelfProductCal = Calendar.getInstance();
        // set(year, month, day) keeps the current time of day, so the stored millis carry today's
        // hours, not midnight.
        shelfProductCal.set(year, month, dayOfMonth);
        Date dateOpened = shelfProductCal.getTime();
        // Only the in-memory product changes here; SaveShelfProductClickListener sends it on when
        // saved.
        product.setDateOpen(dateOpened.getTime());

        String openDateString = DateUtils.formatDayMonthYear(shelfProductCal.getTime().getTime());
        shelfProductDialog.binding.openDateButton.setText(openDateString);
    }

    public DateOpenSetListener(AddToShelfDialogFragment shelfProductDialog, ShelfProductEntity product) {
        this.dialog = shelfProductDialog;
        this.product = product;
    }
}
