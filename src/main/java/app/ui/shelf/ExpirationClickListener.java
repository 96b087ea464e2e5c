/*
 * Opens a date picker for the shown product's expiry date. The picker starts on the stored date
 * when there is one and on today otherwise, and the chosen day goes to ExpirationDateListener.
 */
package app.ui.shelf;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class ExpirationClickListener implements View.OnClickListener {
    public final ShelfProductDialog dialog;

    public ExpirationClickListener(ShelfProductDialog shelfProductDialog) {
        this.dialog = shelfProductDialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Null and 0 both mean no expiry is set, so the calendar keeps the current date.
        if (!(ShelfProductDialog.product.getDateExpiration() == null || ShelfProductDialog.product.getDateExpiration() == 0)) {
            calendar.setTime(new Date(ShelfProductDialog.product.getDateExpiration()));
        }
        new DatePickerDialog(dialog.requireContext(), new ExpirationDateListener(dialog), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
