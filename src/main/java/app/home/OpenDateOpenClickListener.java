/*
 * When the open-date button is tapped, opens a date picker that starts on today's date. The chosen
 * date goes to a DateOpenSetListener tied to the same dialog and shelf product.
 */
package app.home;

import android.app.DatePickerDialog;
import android.view.View;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import java.util.Calendar;

public final class OpenDateOpenClickListener implements View.OnClickListener {
    public final AddToShelfDialogFragment dialog;
    public final ShelfProductEntity product;

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(dialog.requireContext(), new DateOpenSetListener(dialog, product), currentYear, currentMonth, currentDay).show();
    }

    public OpenDateOpenClickListener(AddToShelfDialogFragment dialog, ShelfProductEntity product) {
        this.dialog = dialog;
        this.product = product;
    }
}
