/*
 * Touch handler on a product row that starts an ItemTouchHelper drag of that row when a finger
 * goes down. The holder's listener is cast to RoutineFormFragment, so this needs that fragment as
 * the listener.
 */
package app.routine.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final ProductAdapter.ProductViewHolder viewHolder;

    public DragStartTouchListener(ProductAdapter.ProductViewHolder productViewHolder) {
        this.viewHolder = productViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Start dragging the item as soon as it is pressed
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((RoutineFormFragment) viewHolder.listener).itemTouchHelper.startDrag(viewHolder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
