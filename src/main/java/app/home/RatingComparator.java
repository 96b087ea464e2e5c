/*
 * Orders products by rating, highest first.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.Comparator;

public final class RatingComparator implements Comparator<ProductListEntity> {
    public static final RatingComparator byRating = new RatingComparator();

    @Override
    public final int compare(ProductListEntity lhs, ProductListEntity rhs) {
        // Equal ratings give 0. For ratings 4.5 and 3.0 the left one gets -1 and sorts first.
        return lhs.getRating() == rhs.getRating() ? 0 : lhs.getRating() > rhs.getRating() ? -1 : 1;
    }
}
