/*
 * Orders products by brand text, descending, by swapping the operands of String.compareTo. For
 * brands "Apple" and "Zest", "Zest" sorts first.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.Comparator;

public final class BrandDescComparator implements Comparator<ProductListEntity> {
    public static final BrandDescComparator byBrandDesc = new BrandDescComparator();

    @Override
    public final int compare(ProductListEntity lhs, ProductListEntity rhs) {
        return rhs.getBrand().compareTo(lhs.getBrand());
    }
}
