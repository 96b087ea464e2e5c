/*
 * Takes the expiry date chosen in a date picker and stores it on the current product as epoch
 * milliseconds. It then shows the date formatted and refreshes the date section once both dates
 * exist. It also flags the fragment so that onPause saves the product.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ShelfProductFragment fragment;

    public ExpiryDateSetListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        // Only the year, month and day are replaced, and the month is zero-based (0 is January).
        // The time of day stays at the moment of picking.
        selectedDate.set(year, month, dayOfMonth);
        ShelfProductFragment.currentProduct.setDateExpiration(selectedDate.getTime().getTime());
        String dateString = DateUtils.formatDayMonthYear(selectedDate.getTime().getTime());
        fragment.binding.endDateText.setText(dateString);
        // Only with both dates non-null and non-zero does updateDates draw the progress bar.
        // Otherwise the text set just above stays as it is.
        if (ShelfProductFragment.currentProduct.getDateOpen() != null && ShelfProductFragment.currentProduct.getDateExpiration() != null && ShelfProductFragment.currentProduct.getDateOpen() != 0 && ShelfProductFragment.currentProduct.getDateExpiration() != 0) {
            fragment.updateDates(ShelfProductFragment.currentProduct);
        }
        fragment.hasChanges = true;
    }
}
