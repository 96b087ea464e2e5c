/*
 * Immutable payload that carries the edited shelf product to its subscriber.
 */
package app.events;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

/** A shelf product was edited (SaveProductClickListener -> ShelfProductFragment). */
public class ShelfProductUpdatedEvent {

    public final ShelfProductEntity product;

    public ShelfProductUpdatedEvent(ShelfProductEntity product) {
        this.product = product;
    }
}
