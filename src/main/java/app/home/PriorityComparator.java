/*
 * Orders products by priority, highest first.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<ProductListEntity> {
    public static final PriorityComparator byPriority = new PriorityComparator();

    @Override
    public final int compare(ProductListEntity lhs, ProductListEntity rhs) {
        // Equal priorities give 0; otherwise the larger value gets -1. For priorities 5 and 2 this
        // returns -1, so 5 comes first.
        return lhs.getPriority() == rhs.getPriority() ? 0 : lhs.getPriority() > rhs.getPriority() ? -1 : 1;
    }
}
