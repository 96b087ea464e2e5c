/*
 * Robolectric tests of the app's storage layer. One checks the products catalogue written on first
 * launch. The other builds databases by hand in the older schemas, then checks that the app opens
 * each at version 14 with its rows kept. value() turns a LiveData into a plain result by waiting
 * for a non-null emission. repository() waits until the background seed has stored rows. The
 * migration test closes and clears the static AppDatabase.instance before each hand-built file, so
 * the next getDatabase() call opens that file.
 */
package com.valdador.bomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.AppDatabase;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Blocks until the LiveData has delivered a non-null value, then detaches and returns it. A
     * LiveData that only ever emits null keeps AppDriver.waitFor polling.
     */
    static <T> T value(LiveData<T> data) {
        // A one-slot array lets the lambda store the value, since captured locals must be
        // effectively final.
        Object[] box = new Object[1];
        Observer<T> observer = v -> box[0] = v;
        data.observeForever(observer);
        AppDriver.waitFor(() -> box[0] != null);
        // Detaching stops this throwaway observer from staying attached to the LiveData after the
        // value is read.
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) box[0];
        return result;
    }

    /** The repository, once the first launch's catalogue seed (run on a background thread) is stored. */
    static DataRepository repository() {
        DataRepository repository = MainApp.getInstance().getRepository();
        AppDriver.waitFor(() -> {
            // Counts rows with raw SQL through the open helper rather than a DAO query.
            // Try-with-resources closes the cursor on every poll.
            try (Cursor count = repository.database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM products")) {
                return count.moveToFirst() && count.getInt(0) > 0;
            }
        });
        return repository;
    }

    @Test
    public void theFirstLaunchSeedsTheCatalogue() {
        List<ProductListEntity> products = value(repository().database.getProductDao().getProductList());
        // The seed stores exactly seven catalogue entries.
        assertEquals(7, products.size());
        assertTrue(products.get(0).getProductName().length() > 0);
    }

    /**
     * The column lists are left unclosed so each version row can append a dbId column before
     * adding the closing parenthesis.
     */
    static final String PRODUCTS_7 = "CREATE TABLE `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `priority` INTEGER NOT NULL, `lastModifiedDate` TEXT, `ingredients` TEXT, `properties` TEXT, `isAddedToShelf` INTEGER NOT NULL, `isSavedToWishlist` INTEGER NOT NULL, `category` TEXT, `ribbon` TEXT, `url` TEXT";
    static final String SHELF_7 = "CREATE TABLE `shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `category` TEXT, `url` TEXT, `note` TEXT, `ingredients` TEXT, `dateOpen` INTEGER, `dateExpiration` INTEGER";
    static final String[] OTHER_TABLES = {
            "CREATE TABLE `routines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isActive` INTEGER NOT NULL, `routineSchedule` TEXT, `time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `showReminder` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `products` TEXT, `isCompletedForDate` INTEGER NOT NULL)",
            "CREATE TABLE `repetition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routineId` INTEGER NOT NULL, `triggerDateTs` INTEGER NOT NULL, `triggerDate` TEXT, `checkedDate` INTEGER NOT NULL, `value` INTEGER)",
            "CREATE TABLE `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `token` TEXT, `refreshTokenExpiration` TEXT, `refreshToken` TEXT, `isLoggedIn` INTEGER NOT NULL, `hasPremium` INTEGER NOT NULL)"};

    /** A database left by versions 7, 12 and 13 of the app opens at 14 with its rows kept. */
    @Test
    public void olderDatabasesAreMigrated() {
        // Each row holds the version number, the products DDL, the shelf DDL and the extra insert
        // column. In 12, only shelf has dbId, with DEFAULT 0. In 13, both tables have dbId NOT
        // NULL with no default, so the inserts must supply it.
        String[][] versions = {
                {"7", PRODUCTS_7 + ")", SHELF_7 + ")", ""},
                {"12", PRODUCTS_7 + ")", SHELF_7 + ", `dbId` INTEGER NOT NULL DEFAULT 0)", ""},
                {"13", PRODUCTS_7 + ", `dbId` INTEGER NOT NULL)", SHELF_7 + ", `dbId` INTEGER NOT NULL)", ", dbId"}};
        // Waits for the first-launch seed to finish writing before the open database is closed and
        // its file deleted below.
        repository();
        for (String[] version : versions) {
            // Closing and nulling the static instance makes getDatabase() below build a new
            // database from the file written here.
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
            // A placeholder is added only when a dbId column is named. For 13 the products insert
            // becomes "(productName, priority, isAddedToShelf, isSavedToWishlist, dbId) VALUES (?,
            // ?, ?, ?, ?)" with dbId 3.
            String dbIdValue = dbId.isEmpty() ? "" : ", ?";
            old.execSQL("INSERT INTO products (productName, priority, isAddedToShelf, isSavedToWishlist" + dbId + ") VALUES (?, ?, ?, ?" + dbIdValue + ")",
                    dbId.isEmpty() ? new Object[]{"Old cream", 1, 0, 0} : new Object[]{"Old cream", 1, 0, 0, 3});
            old.execSQL("INSERT INTO shelf (productName" + dbId + ") VALUES (?" + dbIdValue + ")",
                    dbId.isEmpty() ? new Object[]{"Old cream"} : new Object[]{"Old cream", 3});
            // Writes SQLite's user_version, which Room reads to decide which migrations run up to
            // 14.
            old.setVersion(Integer.parseInt(version[0]));
            old.close();

            AppDatabase db = MainApp.getInstance().getDatabase();
            // The version string is the assertion message, so a failure names the schema that did
            // not migrate.
            assertEquals(version[0], "Old cream", value(db.getProductDao().getShelfProducts()).get(0).getProductName());
            assertEquals(version[0], 14, db.getOpenHelper().getReadableDatabase().getVersion());
        }
    }
}
