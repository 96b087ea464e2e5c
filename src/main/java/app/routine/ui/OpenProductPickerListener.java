/*
 * Opens SelectProductsDialog from the routine form, handing it the form's current product picks so
 * the sheet starts with them.
 */
package app.routine.ui;

import android.os.Bundle;
import android.view.View;

public final
class OpenProductPickerListener
        implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public OpenProductPickerListener(final RoutineFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        SelectProductsDialog dialog = new SelectProductsDialog();
        Bundle bundle = new Bundle();
        // The list goes in as a Serializable under "selected_products"; the dialog reads it back
        // only if it is an ArrayList.
        bundle.putSerializable("selected_products", fragment.selectedProducts);
        dialog.setArguments(bundle);
        dialog.show(fragment.activity.getSupportFragmentManager(), SelectProductsDialog.class.getName());
    }
}
