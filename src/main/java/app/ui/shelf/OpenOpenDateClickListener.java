/*
 * Opens a date picker for the day the shown product was opened. The picker starts on the stored
 * open date when it is set and on today otherwise, and the choice goes to OpenedDateListener.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class OpenOpenDateClickListener implements View.OnClickListener {
    public final ShelfProductDialog dialog;

    public OpenOpenDateClickListener(ShelfProductDialog shelfProductDialog) {
        this.dialog = shelfProductDialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Null and 0 both count as no open date, which leaves the picker on today.
        if (!(ShelfProductDialog.product.getDateOpen() == null || ShelfProductDialog.product.getDateOpen() == 0)) {
            calendar.setTime(new Date(ShelfProductDialog.product.getDateOpen()));
        }
        new DatePickerDialog(dialog.requireContext(), new OpenedDateListener(dialog), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
