/*
 * Wraps the newly added shelf product. Subscribers read it through getProduct, and the reference
 * cannot be replaced after construction.
 */
package app.events;

import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

/** A product was added to the shelf (SaveShelfProductClickListener -> MainActivity). */
public class ShelfProductEvent {

    private final ShelfProductEntity product;

    public ShelfProductEvent(ShelfProductEntity product) {
        this.product = product;
    }

    public ShelfProductEntity getProduct() {
        return product;
    }
}
