/*
 * Wraps the app database's DAOs to store products, shelf products, routines and completed
 * routines, to observe one day's completions, and to turn a JSON array into products. saveProduct,
 * saveShelfProduct and addCompletedRoutine post true to the static dataChanged flag after their
 * insert, so observers learn that something was written. saveRoutines inserts without posting.
 * parseProducts builds entities from the JSON and orders them with ProductDateComparator.
 */
package app.di;

import com.valdador.bomi.persistance.db.AppDatabase;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * helper class to contain local database related logics
 */
public class DataRepository {

    public static DataRepository instance;
    public final AppDatabase database;
    /**
     * Static, so every repository shares this one flag; it starts at false and is only ever posted
     * true here. postValue rather than setValue lets the save methods run on background threads.
     */
    public static MutableLiveData<Boolean> dataChanged = new MutableLiveData<>(false);

    public DataRepository(final AppDatabase database) {
        this.database = database;
    }

    public void saveProduct(ProductListEntity product) {
        database.getProductDao().insertProduct(product);
        dataChanged.postValue(true);
    }

    public void saveRoutines(final ArrayList<RoutineEntity> routines) {
        // Inserts one row per routine; unlike the other save methods it does not post to
        // dataChanged.
        for (RoutineEntity routine: routines) {
            database.getRoutineDao().insert(routine);
        }
    }

    public void saveShelfProduct(ShelfProductEntity product) {
        database.getProductDao().insertShelfProduct(product);
        dataChanged.postValue(true);
    }

    public void addCompletedRoutine(CompletedRoutineEntity completedRoutine) {
        database.getCompletedRoutineDao().insert(completedRoutine);
        dataChanged.postValue(true);
    }

    /**
     * Completions stored for the day of the given date, matched on triggerDate (dd-MM-yyyy).
     */
    public LiveData<List<CompletedRoutineEntity>> getCompletedRoutinesForDate(Date date) {
        // The formatter uses the device's default time zone, so the key is the local calendar day
        // of the given instant, and it must match the string form stored in triggerDate.
        return database.getCompletedRoutineDao().observeByTriggerDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date));
    }

    public ArrayList<ProductListEntity> parseProducts(JSONArray res) {
        ArrayList<ProductListEntity> products = new ArrayList<>();
        // A JSONException on any element leaves the loop and skips the sort, so the returned list
        // holds only the products parsed before the bad item, in input order; an empty array gives
        // an empty list.
        try {
            for (int i = 0; i < res.length(); i++) {
                JSONObject item = res.getJSONObject(i);
                products.add(new ProductListEntity(item));
            }

            // sorting by last modified date, newest first
            Collections.sort(products, ProductDateComparator.instance);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return products;
    }
}
