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
        implements Observer {

    public static final ShelfProductsObserver INSTANCE = new ShelfProductsObserver();

    @Override
    public final void onChanged(final Object object) {
        // Observer is raw, so this cast assumes the emitted value is a List of ShelfProductEntity.
        List<ShelfProductEntity> shelfProducts = (List)object;
        UserSession.getInstance().shelfProducts = new ArrayList<>(shelfProducts);
    }
}
