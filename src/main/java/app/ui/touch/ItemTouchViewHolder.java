package app.ui.touch;

/**
 * Row holders must implement this, since ItemMoveCallback casts to it after a drag.
 */
public interface ItemTouchViewHolder {
    void onDragFinished();

    void onSelected();
}
