/*
 * Defines the Room database "bomi-db", its four DAOs and the migrations between schema versions,
 * and keeps one shared instance. getInstance builds it once with the application context. build
 * allows queries on the main thread and registers a callback that queues DatabaseInitTask on the
 * disk executor when Room first creates the file. isDatabaseCreated lets observers learn the
 * database exists; it is posted true when the file is already present at first access.
 */
package com.valdador.bomi.persistance.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.cache.task.AppExecutors;
import app.cache.task.DatabaseInitTask;
import app.cache.task.dao.CompletedRoutineDao;
import app.cache.task.dao.ProductDao;
import app.cache.task.dao.RoutineDao;
import app.cache.task.dao.UserDao;

import androidx.lifecycle.MutableLiveData;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract CompletedRoutineDao getCompletedRoutineDao();

    public abstract ProductDao getProductDao();

    public abstract RoutineDao getRoutineDao();

    public abstract UserDao getUserDao();

    /**
     * Jumps straight from 7 to 13: adds dbId to shelf and products, then copies each product's id
     * into dbId for rows still at the default 0. Together with MIGRATION_13_14, Room can reach 14
     * from 7 by going 7→13→14.
     */
    public static final Migration MIGRATION_7_13 = new Migration(7, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE shelf ADD COLUMN dbId INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE products ADD COLUMN dbId INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("Update products SET dbId = id Where dbId = 0");
        }
    };
    /**
     * Makes the same products change as MIGRATION_7_13 without touching shelf, for databases
     * already at version 12.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE products ADD COLUMN dbId INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("Update products SET dbId = id Where dbId = 0");
        }
    };
    /**
     * Adds rating and numberOfRatings to products and shelf, and price to shelf, all NOT NULL with
     * default 0, so existing rows receive 0.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE products ADD COLUMN rating DOUBLE DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE products ADD COLUMN numberOfRatings INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE shelf ADD COLUMN rating DOUBLE DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE shelf ADD COLUMN numberOfRatings INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE shelf ADD COLUMN price DOUBLE DEFAULT 0 NOT NULL");
        }
    };

    public final MutableLiveData<Boolean> isDatabaseCreated = new MutableLiveData<>();

    public static AppDatabase build(final Context context, final AppExecutors appExecutors) {
        return Room.databaseBuilder(context, AppDatabase.class, "bomi-db")
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Runs only when Room creates the database file, not on later opens, and
                        // does the init work on the diskIO executor instead of the caller's
                        // thread.
                        appExecutors.diskIO.execute(new DatabaseInitTask(context, appExecutors));
                    }
                })
                .addMigrations(MIGRATION_7_13)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_14)
                .build();
    }

    public static AppDatabase getInstance(Context context, final AppExecutors appExecutors) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // volatile plus the locked second null check make concurrent first callers
                    // share one build. The application context keeps the singleton from holding on
                    // to an Activity.
                    instance = build(context.getApplicationContext(), appExecutors);
                    instance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Marks the database as created when its file already exists.
     */
    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath("bomi-db").exists()) {
            setDatabaseCreated();
        }
    }

    /**
     * postValue can be called from any thread and delivers on the main thread, so observers may
     * see true only after getInstance has returned.
     */
    private void setDatabaseCreated() {
        isDatabaseCreated.postValue(true);
    }
}
