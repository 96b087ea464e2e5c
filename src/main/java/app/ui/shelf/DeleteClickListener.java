package app.ui.shelf;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valdador.bomi.R;

/**
 * Asks for confirmation before removing. Yes runs DeleteConfirmListener; no only dismisses the
 * dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final ShelfProductFragment fragment;

    public DeleteClickListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(View view) {
        ShelfProductFragment shelfProductFragment = this.fragment;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(shelfProductFragment.activity, R.style.Widget_AppCompat_ButtonBar_AlertDialog);
        String message = shelfProductFragment.getString(com.valdador.bomi.R.string.delete_shelf_product_confirmation);
        // The message and both buttons are set on the builder. The dialog is built only after all
        // three are set.
        builder.setMessage(message);

        String yesText = shelfProductFragment.activity.getString(com.valdador.bomi.R.string.yes);
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(shelfProductFragment);
        builder.setPositiveButton(yesText, deleteConfirmListener);

        String noText = shelfProductFragment.activity.getString(com.valdador.bomi.R.string.no);
        DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
        builder.setNegativeButton(noText, dismissDialogListener);

        builder.create().show();
    }
}
