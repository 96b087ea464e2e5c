/*
 * Popup menu handler on the routine details screen. Edit replaces the screen with
 * RoutineFormFragment for the current routine id. Delete shows a confirmation dialog whose Yes
 * button hands off to DeleteConfirmListener. Any other item does nothing.
 */
package app.routine.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valdador.bomi.R;

public final class RoutineMenuClick implements PopupMenu.OnMenuItemClickListener {
    public final RoutineDetailsFragment fragment;

    public RoutineMenuClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.edit) {
            // The form receives only the routine id in its arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("routine_id", fragment.routineId);
            RoutineFormFragment routineFormFragment = new RoutineFormFragment();
            routineFormFragment.setArguments(bundle);
            fragment.activity.replaceFragment(routineFormFragment);
        } else if (menuItem.getItemId() == R.id.delete) {
            // Delete asks for confirmation first. Only the Yes button runs DeleteConfirmListener, and
            // No just dismisses the dialog.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.activity, R.style.Widget_AppCompat_ButtonBar_AlertDialog);
            dialogBuilder.setMessage(fragment.getString(R.string.delete_routine_confirmation));
            dialogBuilder.setPositiveButton(fragment.activity.getString(R.string.yes), new DeleteConfirmListener(fragment));
            dialogBuilder.setNegativeButton(fragment.activity.getString(R.string.no), DismissDialogClick.instance);
            dialogBuilder.create().show();
        }
        // False is returned whether or not an item matched, so the click is never reported as
        // consumed.
        return false;
    }
}
