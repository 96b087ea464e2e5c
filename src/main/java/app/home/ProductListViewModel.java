package app.home;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * savedState is null until ProductListFragment first pauses, and restore is skipped while it is
 * null.
 */
public class ProductListViewModel extends e.p.t {
    public Bundle savedState;
    public Parcelable layoutState = null;

    /**
     * Only overwritten when the search bar has text at pause.
     */
    public String searchTerm = "";

    public final ListStateHolder stateHolder = new ListStateHolder();
}
