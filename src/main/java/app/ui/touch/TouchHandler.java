package app.ui.touch;

/**
 * ItemMoveCallback reports each drag step to it.
 */
public interface TouchHandler {
    void onItemMove(int fromPosition, int toPosition);
}
