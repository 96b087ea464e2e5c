/*
 * ItemTouchHelper callback for drag-to-reorder in a RecyclerView. Each step of a drag is reported
 * to a TouchHandler as a from and to position. The dragged view holder, which must implement
 * ItemTouchViewHolder or the casts fail, is told when a drag starts and when it ends, and its view
 * is reset afterwards.
 */
package app.ui.touch;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move step of a drag.
     */
    public final TouchHandler handler;

    public ItemMoveCallback(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows are dragged up and down; swiping is off.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both binding-adapter positions are read at move time. Either one can be
        // RecyclerView.NO_POSITION (-1) when a holder is being removed, and that value is passed
        // on unchanged.
        handler.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so it continues from the new
        // position. A drag across two rows therefore gives two calls, for example 0 to 1 and then
        // 1 to 2.
        return true;
    }

    /**
     * Left empty: with zero swipe flags, ItemTouchHelper has no swipe to report.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, the idle state comes with a null view holder, so the cast is done only
        // for an active state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ((ItemTouchViewHolder) viewHolder).onSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        // Restore the elevation stored while the item was being dragged
        Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // instanceof also rejects null, so a view whose elevation was never stored keeps its
        // current elevation.
        if (originalElevation instanceof Float) {
            itemView.setElevation((Float) originalElevation);
        }
        // With the tag cleared, the next read finds no stored elevation unless a new one is saved.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        // Clears the drag offsets so the row sits at its layout position again, even if the view
        // is reused for another item.
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);
        ((ItemTouchViewHolder) viewHolder).onDragFinished();
    }
}
