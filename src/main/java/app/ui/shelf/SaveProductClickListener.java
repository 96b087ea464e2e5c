/*
 * Saves the edits made in ShelfProductDialog. The note and price go onto the shared product, which
 * is then stored on the disk executor and swapped into the user's cached routines. The routines
 * are saved too, and the change is announced through EventBus before the sheet closes.
 */
package app.ui.shelf;

import android.view.View;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.billing.UiUtils;
import app.di.UserSession;
import app.events.ShelfProductUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public final class SaveProductClickListener implements View.OnClickListener {
    public final ShelfProductDialog dialog;

    public SaveProductClickListener(ShelfProductDialog shelfProductDialog) {
        this.dialog = shelfProductDialog;
    }

    @Override
    public final void onClick(View view) {
        ShelfProductDialog.product.setNote(dialog.binding.noteInput.getText().toString());
        String priceInput = dialog.binding.priceInput.getText().toString();
        if (!priceInput.isEmpty()) {
            // Keeps only digits, dots, question marks and exclamation marks, so "$12.50" becomes
            // "12.50" and is stored as 12.5. If what is left does not parse, the exception is
            // caught and the old price stays.
            String digits = priceInput.replaceAll("[^0-9?!\\.]", "");
            if (digits != null && !digits.isEmpty()) {
                try {
                    ShelfProductDialog.product.setPrice(Double.parseDouble(digits));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // SaveProductRunnable reads the static product when it runs on the executor, not at this
        // moment.
        MainApp.getInstance().appExecutors.diskIO.execute(SaveProductRunnable.INSTANCE);
        ShelfProductEntity shelfProductEntity = ShelfProductDialog.product;
        // Replace the stale copy of this product inside every routine
        for (RoutineEntity routine : UserSession.getInstance().routines) {
            for (int i = 0; i < routine.getProducts().size(); i++) {
                // Only the first match in each routine is replaced, and it is replaced by this
                // same object, not a copy.
                if (routine.getProducts().get(i).getDbId() == shelfProductEntity.getDbId()) {
                    routine.getProducts().set(i, shelfProductEntity);
                    break;
                }
            }
        }
        MainApp.getInstance().getRepository().saveRoutines(UserSession.getInstance().routines);
        EventBus.getDefault().post(new ShelfProductUpdatedEvent(ShelfProductDialog.product));
        UiUtils.showAlert(dialog.getActivity(), dialog.getString(R.string.product_updated));
        dialog.dismiss();
    }
}
