/*
 * The caller's list is stored itself, not a copy, so later changes to that list show through the
 * event.
 */
package app.events;

import java.util.ArrayList;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

/** Shelf products picked for a routine (ConfirmSelectionClick -> RoutineFormFragment). */
public class ShelfProductsEvent {

    public final ArrayList<ShelfProductEntity> products;

    public ShelfProductsEvent(ArrayList<ShelfProductEntity> products) {
        this.products = products;
    }
}
