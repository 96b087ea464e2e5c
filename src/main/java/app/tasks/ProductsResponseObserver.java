/*
 * Handles a product download response: a successful response updates the stored product date, and
 * a non-empty JSON array body is parsed into entities and handed to the disk executor for
 * insertion.
 */
package app.tasks;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.utils.DateUtils;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProductsResponseObserver implements Observer {
    public static final ProductsResponseObserver instance = new ProductsResponseObserver();

    @Override
    public void onChanged(Object t) {
        // When isSuccessful() is false nothing happens. When it is true, the update date is stored
        // even if the body is null or an empty array.
        if (((Response) t).isSuccessful()) {
            final String date = DateUtils.getCurrentUtcTimestamp();
            MainApp.getInstance().preferences.putValue("update_products_date", date);

            if (((Response) t).body() != null) {
                try {
                    // The body is read as a String; text that is not a JSON array is only printed,
                    // and the date stored above stays.
                    final JSONArray array = new JSONArray((String) ((Response) t).body());
                    if (array.length() > 0) {
                        final ArrayList<ProductListEntity> products = MainApp.getInstance().getRepository().parseProducts(array);
                        // The insertion runs on diskIO, not in this callback.
                        MainApp.getInstance().appExecutors.diskIO.execute(new ProductUpdateTask(products));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
