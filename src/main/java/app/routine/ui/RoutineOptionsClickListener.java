package app.routine.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.valdador.bomi.R;

/**
 * Opens the routine options menu anchored to the "more" icon. The chosen item is handled by
 * RoutineMenuClick for the same fragment.
 */
public final
class RoutineOptionsClickListener
        implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public RoutineOptionsClickListener(final RoutineDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Uses activity and binding, which are set in onCreateView, so clicks arrive only after
        // the view exists.
        PopupMenu popup = new PopupMenu(fragment.activity, fragment.binding.moreImage);
        //Inflating the Popup using xml file
        popup.inflate(R.menu.routine_options);
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new RoutineMenuClick(fragment));
        popup.show();//showing popup menu
    }
}
