package app.ui.touch;

/**
 * ClearViewCallback reports each drag step to it.
 */
public interface TouchHandler {
    void onItemMove(int fromPosition, int toPosition);
}
