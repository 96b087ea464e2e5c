/*
 * Sends the picker's checked shelf products on the default EventBus, then closes the picker.
 */
package app.routine.ui;

import android.view.View;

import app.events.ShelfProductsEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The list sent is the adapter's own selectedProducts, not a copy.
 */
public final class ConfirmSelectionClick implements View.OnClickListener {
    public final SelectProductsDialog dialog;

    public ConfirmSelectionClick(SelectProductsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The checked products are read from the adapter before the picker closes.
        EventBus.getDefault().post(new ShelfProductsEvent(dialog.adapter.selectedProducts));
        dialog.dismiss();
    }
}
