package com.valdador.bomi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.AppDatabase;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.persistance.db.entity.UserEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.DayStamp;
import app.di.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    static <T> T value(LiveData<T> data) {
        Object[] box = new Object[1];
        Observer<T> observer = v -> box[0] = v;
        data.observeForever(observer);
        AppDriver.waitFor(() -> box[0] != null);
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) box[0];
        return result;
    }

    /** The repository, once the first launch's catalogue seed (run on a background thread) is stored. */
    static DataRepository repository() {
        DataRepository repository = MainApp.getInstance().getRepository();
        AppDriver.waitFor(() -> {
            try (Cursor count = repository.database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM products")) {
                return count.moveToFirst() && count.getInt(0) > 0;
            }
        });
        return repository;
    }

    @Test
    public void theFirstLaunchSeedsTheCatalogue() {
        List<ProductListEntity> products = value(repository().database.getShelfDao().getProductList());
        assertEquals(7, products.size());
        assertTrue(products.get(0).getProductName().length() > 0);
    }

    @Test
    public void theRepositoryStoresAndReadsBackEachTable() {
        AppDatabase db = repository().database;
        ProductListEntity product = value(db.getShelfDao().getProductList()).get(0);
        ShelfProductEntity shelfProduct = new ShelfProductEntity(product);
        shelfProduct.setIngredients("water,glycerin");
        shelfProduct.setPrice(12.5);
        repository().saveShelfProduct(shelfProduct);
        ShelfProductEntity stored = value(db.getShelfDao().getShelfProducts()).get(0);
        stored.setNote("morning only");
        db.getShelfDao().updateShelfProduct(stored);
        stored = value(db.getShelfDao().getShelfProducts()).get(0);
        assertEquals("morning only", stored.getNote());
        assertEquals(12.5, stored.getPrice(), 0);
        assertEquals("water, glycerin", stored.getIngredients());

        RoutineEntity routine = new RoutineEntity("Evening", true, new int[]{1, 7}, 72000000L);
        routine.getProducts().add(stored);
        ArrayList<RoutineEntity> routines = new ArrayList<>();
        routines.add(routine);
        repository().saveRoutines(routines);
        RoutineEntity storedRoutine = db.getRatingDao().getAll().get(0);
        assertArrayEquals(new int[]{1, 7}, storedRoutine.getRoutineSchedule());
        assertEquals(product.getProductName(), storedRoutine.getProducts().get(0).getProductName());

        CompletedRoutineEntity completed = new CompletedRoutineEntity(new DayStamp(System.currentTimeMillis()), 2);
        completed.routineId = storedRoutine.getId();
        repository().addCompletedRoutine(completed);
        assertEquals(1, value(repository().getCompletedRoutinesForDate(new Date())).size());

        db.getSubscriptionDao().insert(new UserEntity("ana@example.com", "token", "2027-01-01T00:00:00", "refresh", true, false));
        UserEntity user = db.getSubscriptionDao().getLatest();
        assertEquals("ana@example.com", user.getEmail());
        assertTrue(user.isLoggedIn());
    }

    static final String PRODUCTS_7 = "CREATE TABLE `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `priority` INTEGER NOT NULL, `lastModifiedDate` TEXT, `ingredients` TEXT, `properties` TEXT, `isAddedToShelf` INTEGER NOT NULL, `isSavedToWishlist` INTEGER NOT NULL, `category` TEXT, `ribbon` TEXT, `url` TEXT";
    static final String SHELF_7 = "CREATE TABLE `shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `category` TEXT, `url` TEXT, `note` TEXT, `ingredients` TEXT, `dateOpen` INTEGER, `dateExpiration` INTEGER";
    static final String[] OTHER_TABLES = {
            "CREATE TABLE `routines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isActive` INTEGER NOT NULL, `routineSchedule` TEXT, `time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `showReminder` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `products` TEXT, `isCompletedForDate` INTEGER NOT NULL)",
            "CREATE TABLE `repetition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routineId` INTEGER NOT NULL, `triggerDateTs` INTEGER NOT NULL, `triggerDate` TEXT, `checkedDate` INTEGER NOT NULL, `value` INTEGER)",
            "CREATE TABLE `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `token` TEXT, `refreshTokenExpiration` TEXT, `refreshToken` TEXT, `isLoggedIn` INTEGER NOT NULL, `hasPremium` INTEGER NOT NULL)"};

    /** A database left by versions 7, 12 and 13 of the app opens at 14 with its rows kept. */
    @Test
    public void olderDatabasesAreMigrated() {
        String[][] versions = {
                {"7", PRODUCTS_7 + ")", SHELF_7 + ")", ""},
                {"12", PRODUCTS_7 + ")", SHELF_7 + ", `dbId` INTEGER NOT NULL DEFAULT 0)", ""},
                {"13", PRODUCTS_7 + ", `dbId` INTEGER NOT NULL)", SHELF_7 + ", `dbId` INTEGER NOT NULL)", ", dbId"}};
        repository();
        for (String[] version : versions) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
            File file = MainApp.getInstance().getDatabasePath("bomi-db");
            file.delete();
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL(version[1]);
            old.execSQL(version[2]);
            for (String table : OTHER_TABLES) {
                old.execSQL(table);
            }
            String dbId = version[3];
            old.execSQL("INSERT INTO products (productName, priority, isAddedToShelf, isSavedToWishlist" + dbId + ") VALUES ('Old cream', 1, 0, 0" + dbId.replace(", dbId", ", 3") + ")");
            old.execSQL("INSERT INTO shelf (productName" + dbId + ") VALUES ('Old cream'" + dbId.replace(", dbId", ", 3") + ")");
            old.setVersion(Integer.parseInt(version[0]));
            old.close();

            AppDatabase db = MainApp.getInstance().getDatabase();
            assertEquals(version[0], "Old cream", value(db.getShelfDao().getShelfProducts()).get(0).getProductName());
            assertEquals(version[0], 14, db.getOpenHelper().getReadableDatabase().getVersion());
        }
    }
}
