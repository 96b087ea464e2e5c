/*
 * Orders products newest first by parsing each last-modified timestamp text into a Date.
 */
package app.home;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class ModifiedDateComparator implements Comparator<ProductListEntity> {
    public static final ModifiedDateComparator byModifiedDate = new ModifiedDateComparator();

    @Override
    public final int compare(ProductListEntity lhs, ProductListEntity rhs) {
        try {
            // A new SimpleDateFormat is built on each call instead of sharing one instance, since
            // that class is not thread-safe. Parsing uses the device's default locale.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS", Locale.getDefault()).parse(lhs.getLastModifiedDate());
            Date date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS", Locale.getDefault()).parse(rhs.getLastModifiedDate());

            // Returns -1 when lhs is later, 1 when it is earlier, and 0 when the dates are equal
            // or either one is null. For example, lhs one hour after rhs gives -1, so lhs sorts
            // first.
            return !(date1 == null || date2 == null) && date1.compareTo(date2) != 0 ? date1.after(date2) ? -1 : 1 : 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so unparseable timestamps compare as equal.
        return 0;
    }
}
