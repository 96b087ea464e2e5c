/*
 * Open-date counterpart of ExpiryDateSetListener. It stores the picked day on the current product
 * as epoch milliseconds and shows it in the start-date text. It refreshes the date section once
 * both dates exist and marks the fragment changed so that onPause saves it.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valdador.bomi.utils.DateUtils;

import java.util.Calendar;

public final class OpenDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ShelfProductFragment fragment;

    public OpenDateSetListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        // The Calendar starts at the current moment, so picking the same day twice gives two
        // different timestamps on that day.
        selectedDate.set(year, month, dayOfMonth);
        ShelfProductFragment.currentProduct.setDateOpen(selectedDate.getTime().getTime());
        String dateString = DateUtils.formatDayMonthYear(selectedDate.getTime().getTime());
        fragment.binding.startDateText.setText(dateString);
        // Zero counts as unset, the same as null. Only when both dates are set is the progress bar
        // computed.
        if (ShelfProductFragment.currentProduct.getDateOpen() != null && ShelfProductFragment.currentProduct.getDateExpiration() != null && ShelfProductFragment.currentProduct.getDateOpen() != 0 && ShelfProductFragment.currentProduct.getDateExpiration() != 0) {
            fragment.updateDates(ShelfProductFragment.currentProduct);
        }
        fragment.hasChanges = true;
    }
}
