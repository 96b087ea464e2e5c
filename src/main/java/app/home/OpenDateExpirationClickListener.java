package app.home;

import android.app.DatePickerDialog;
import android.view.View;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import java.util.Calendar;
import java.util.Objects;

public final class OpenDateExpirationClickListener implements View.OnClickListener {
    public final AddToShelfDialogFragment dialog;

    public final ShelfProductEntity product;

    /**
     * The picker opens on today's date; DateExpirationSetListener writes the chosen date to the
     * product and the text.
     */
    public final void onClick(View v) {
        AddToShelfDialogFragment shelfProductDialog = this.dialog;

        ShelfProductEntity product = this.product;

        Objects.requireNonNull(shelfProductDialog);
        Calendar calendar = Calendar.getInstance();

        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH, in the order
        // the picker takes them.
        int currentYear = calendar.get(1);
        int currentMonth = calendar.get(2);
        int currentDay = calendar.get(5);
        (new DatePickerDialog(shelfProductDialog
                .requireContext(), new DateExpirationSetListener(shelfProductDialog, product), currentYear, currentMonth, currentDay))
                .show();
    }

    public OpenDateExpirationClickListener(AddToShelfDialogFragment shelfProductDialog, ShelfProductEntity product) {
        this.dialog = shelfProductDialog;
        this.product = product;
    }
}
