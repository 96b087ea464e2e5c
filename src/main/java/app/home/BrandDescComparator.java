package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.util.Comparator;

public final class BrandDescComparator implements Comparator {
    public static final BrandDescComparator byBrandDesc = new BrandDescComparator();

    @Override

    public final int compare(Object firstInstance, Object secondInstance) {
        ProductListEntity lhs = (ProductListEntity) firstInstance;
        ProductListEntity rhs = (ProductListEntity) secondInstance;
        // Operands are swapped for reverse brand order; a null brand on either
        // side throws a NullPointerException.
        return rhs.getBrand().compareTo(lhs.getBrand());
    }
}
