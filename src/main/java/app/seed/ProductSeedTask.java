/*
 * The bundled asset is read whole into a string and parsed as a JSON object. Its update date is
 * saved to preferences, and the repository turns its product array into entities. The resulting
 * list is then inserted through the product DAO.
 */
package app.seed;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.utils.DateUtils;

import app.di.DataRepository;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inserts the products bundled in {@code products.json} into the local db.
 * An empty list is inserted when the asset cannot be read or parsed.
 */
public final class ProductSeedTask implements Runnable {

    public final MainApp app;

    public ProductSeedTask(MainApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        DataRepository repository = app.getRepository();
        String json = null;

        try {
            InputStream is = MainApp.getInstance().getAssets().open("products.json");
            // available() is taken as the full asset size, and one read fills the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<ProductListEntity> products;
        try {
            if (json != null) {
                JSONObject object = new JSONObject(json);
                // The file's own update_products_date wins; the current UTC timestamp is used only
                // when that key is absent.
                String currentDate = object.optString("update_products_date", DateUtils.getCurrentUtcTimestamp());
                // The date is stored before the products array is read, so a JSONException from
                // getJSONArray still leaves the preference written.
                MainApp.getInstance().preferences.putValue("update_products_date", currentDate);
                products = repository.parseProducts(object.getJSONArray("products"));
            } else {
                products = new ArrayList<>();
            }
            repository.database.getProductDao().insertProducts(products);

        } catch (final JSONException e) {
            e.printStackTrace();
            products = new ArrayList<>();
            repository.database.getProductDao().insertProducts(products);
        }
    }
}
