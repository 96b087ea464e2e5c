/*
 * Copies every shelf list that the observed LiveData emits into the user session, so code that
 * reads the session gets the latest shelf without observing the data itself.
 */
package app.routine.ui;

import androidx.lifecycle.Observer;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.di.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared observer that copies each emitted shelf list into the session, where SelectProductsDialog
 * reads it.
 */
public final
class ShelfProductsObserver
        implements Observer<List<ShelfProductEntity>> {

    /**
     * One shared instance is enough because the observer holds no state.
     */
    public static final ShelfProductsObserver INSTANCE = new ShelfProductsObserver();

    @Override
    public final void onChanged(final List<ShelfProductEntity> shelfProducts) {
        // The session gets its own copy, so later changes to the emitted list do not reach it.
        UserSession.getInstance().shelfProducts = new ArrayList<>(shelfProducts);
    }
}
