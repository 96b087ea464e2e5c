package app.routine.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
            // Delete asks for confirmation first. Only the Yes button runs DeleteConfirmListener, and
            // No just dismisses the dialog.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(routineDetailsFragment.activity, R.style.Widget_AppCompat_ButtonBar_AlertDialog);
            String string = routineDetailsFragment.getString(R.string.delete_routine_confirmation);
            dialogBuilder.setMessage(string);
            String string2 = routineDetailsFragment.activity.getString(R.string.yes);
            DeleteConfirmListener deleteClick = new DeleteConfirmListener(routineDetailsFragment);
            dialogBuilder.setPositiveButton(string2, deleteClick);
            String string3 = routineDetailsFragment.activity.getString(R.string.no);
            DismissDialogClick dismissClick = DismissDialogClick.instance;
            dialogBuilder.setNegativeButton(string3, dismissClick);
            dialogBuilder.create().show();
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }
}
