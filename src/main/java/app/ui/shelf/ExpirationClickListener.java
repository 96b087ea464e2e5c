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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShelfProductDialog shelfProductDialog = this.dialog;
        Calendar instance = Calendar.getInstance();
        // A null or zero expiry date counts as unset, so the picker starts on today.
        if (!(ShelfProductDialog.product.getDateExpiration() == null || ShelfProductDialog.product.getDateExpiration().longValue() == 0)) {
            instance.setTime(new Date(ShelfProductDialog.product.getDateExpiration().longValue()));
        }
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        new DatePickerDialog(shelfProductDialog.requireContext(), new ExpirationDateListener(shelfProductDialog), instance.get(1), instance.get(2), instance.get(5)).show();
    }
}
