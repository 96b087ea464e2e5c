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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShelfProductDialog shelfProductDialog = this.dialog;
        Calendar instance = Calendar.getInstance();
        // A null or zero open date counts as unset. The picker then starts on today, otherwise on
        // the stored date.
        if (!(ShelfProductDialog.product.getDateOpen() == null || ShelfProductDialog.product.getDateOpen().longValue() == 0)) {
            instance.setTime(new Date(ShelfProductDialog.product.getDateOpen().longValue()));
        }
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        new DatePickerDialog(shelfProductDialog.requireContext(), new OpenedDateListener(shelfProductDialog), instance.get(1), instance.get(2), instance.get(5)).show();
    }
}
