/*
 * Orders products by brand text, ascending, using String.compareTo. The ordering is
 * case-sensitive, with uppercase letters before lowercase ones.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.Comparator;

public final class BrandComparator implements Comparator<ProductListEntity> {
    public static final BrandComparator byBrand = new BrandComparator();

    @Override
    public final int compare(ProductListEntity lhs, ProductListEntity rhs) {
        // A null brand on the left side throws NullPointerException.
        return lhs.getBrand().compareTo(rhs.getBrand());
    }
}
