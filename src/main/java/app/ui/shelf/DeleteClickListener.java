package app.ui.shelf;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.karumi.dexter.R;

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
        f.i.a.c.p.b builder = new f.i.a.c.p.b(shelfProductFragment.activity, R.style.Widget_AppCompat_ButtonBar_AlertDialog);
        String message = shelfProductFragment.getString(com.valdador.bomi.R.string.delete_shelf_product_confirmation);
        // The message and both buttons are written into the same params object of the builder. The
        // dialog is built only after all three are set.
        AlertController.b messageParams = builder.a_4;
        messageParams.f = message;

        String yesText = shelfProductFragment.activity.getString(com.valdador.bomi.R.string.yes);
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(shelfProductFragment);
        AlertController.b positiveParams = builder.a_4;
        positiveParams.g = yesText;
        positiveParams.h = deleteConfirmListener;

        String noText = shelfProductFragment.activity.getString(com.valdador.bomi.R.string.no);
        DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
        AlertController.b negativeParams = builder.a_4;
        negativeParams.i = noText;
        negativeParams.j = dismissDialogListener;

        builder.a().show();
    }
}
