package app.ui.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import e.s.b.k_2;

public class ClearViewCallback extends k_2.d_2 {
    public final TouchHandler handler;

    public ClearViewCallback(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        // Restore the elevation stored while the item was being dragged
        Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            itemView.setElevation((Float) originalElevation);
        }
        // With the tag cleared, the next read finds no stored elevation unless a new one is saved.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);
        ((ItemTouchViewHolder) viewHolder).onDragFinished();
    }
}
