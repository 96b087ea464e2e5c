package app.ui.touch;

/**
 * Interface with no members; ClearViewCallback only stores an instance of it.
 */
public interface TouchHandler {}
