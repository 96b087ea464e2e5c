/*
 * Orders products by last-modified timestamp, newest first, by parsing both strings with a
 * yyyy-MM-dd'T'HH:mm:ss.SSSSS pattern on every comparison. A later e1 gives -1 so it sorts ahead
 * of e2. Equal dates, a null parse result or a ParseException on either string give 0, so such
 * pairs count as equal.
 */
package app.di;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class ProductDateComparator implements Comparator<ProductListEntity> {

    public static final ProductDateComparator instance = new ProductDateComparator();

    @Override
    public final int compare(ProductListEntity e1, ProductListEntity e2) {
        int returnVal = 0;
        String date1 = e1.getLastModifiedDate();
        String date2 = e2.getLastModifiedDate();

        // Built on each call, so the shared instance holds no formatter state between comparisons.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS", Locale.getDefault());

        // parsing String objects to Date and comparing
        try {
            Date result1 = sdf.parse(date1);
            Date result2 = sdf.parse(date2);
            if (result1 != null && result2 != null) {
                if (result1.compareTo(result2) == 0) {
                    returnVal = 0;
                } else if (result1.after(result2)) {
                    // For example, if e1 parses later than e2 the result is -1, placing e1 first
                    // in an ascending sort.
                    returnVal =  -1;
                } else {
                    returnVal =  1;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnVal;
    }
}
