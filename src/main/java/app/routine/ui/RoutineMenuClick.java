package app.routine.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertController;

import com.valdador.bomi.R;

/**
 * Popup menu handler for a routine's details screen, covering edit and delete.
 */
public final class RoutineMenuClick implements PopupMenu.OnMenuItemClickListener {
    public final RoutineDetailsFragment fragment;

    public RoutineMenuClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RoutineDetailsFragment routineDetailsFragment = this.fragment;
        if (menuItem.getItemId() == R.id.edit) {
            // Edit passes the routine id under the routine_id key to a new form fragment.
            Bundle bundle = new Bundle();
            bundle.putInt("routine_id", routineDetailsFragment.routineId);
            RoutineFormFragment routineFormFragment = new RoutineFormFragment();
            routineFormFragment.setArguments(bundle);
            routineDetailsFragment.activity.replaceFragment(routineFormFragment);
        } else if (menuItem.getItemId() == R.id.delete) {
            // Delete asks for confirmation first. Only the Yes button runs DeleteRoutineClick, and
            // No just dismisses the dialog.
            f.i.a.c.p.b dialogBuilder = new f.i.a.c.p.b(routineDetailsFragment.activity, com.karumi.dexter.R.style.Widget_AppCompat_ButtonBar_AlertDialog);
            String string = routineDetailsFragment.getString(R.string.delete_routine_confirmation);
            dialogBuilder.a_4.f = string;
            String string2 = routineDetailsFragment.activity.getString(R.string.yes);
            DeleteRoutineClick deleteClick = new DeleteRoutineClick(routineDetailsFragment);
            AlertController.b params = dialogBuilder.a_4;
            params.g = string2;
            params.h = deleteClick;
            String string3 = routineDetailsFragment.activity.getString(R.string.no);
            DismissDialogClick dismissClick = DismissDialogClick.instance;
            AlertController.b params2 = dialogBuilder.a_4;
            params2.i = string3;
            params2.j = dismissClick;
            dialogBuilder.a().show();
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }
}
