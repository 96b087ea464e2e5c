/*
 * Remove-from-shelf click handler. It shows a yes/no confirmation dialog, so nothing is deleted
 * until the user confirms: the positive button runs DeleteConfirmListener, and the negative button
 * only closes the dialog.
 */
package app.ui.shelf;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valdador.bomi.R;

public final class DeleteClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public DeleteClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        // The activity is the dialog's context, and the app's button-bar alert style is its theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity, R.style.Widget_AppCompat_ButtonBar_AlertDialog);
        String message = fragment.getString(R.string.delete_shelf_product_confirmation);
        // The message and both buttons are set on the builder. The dialog is built only after all
        // three are set.
        builder.setMessage(message);

        String yesText = fragment.activity.getString(R.string.yes);
        builder.setPositiveButton(yesText, new DeleteConfirmListener(fragment));

        String noText = fragment.activity.getString(R.string.no);
        // One shared stateless listener is enough here, because "no" does nothing but dismiss.
        builder.setNegativeButton(noText, DismissDialogListener.INSTANCE);

        builder.create().show();
    }
}
