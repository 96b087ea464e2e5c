/*
 * Concrete Room database. It tells Room how to create, drop, check and open five tables at schema
 * version 14, which tables to watch for changes, and how to empty them all, and it hands out one
 * lazily built DAO of each kind. On first open Room calls createAllTables. On every open each
 * table is checked against the expected shape before use. onOpen stores the database and starts
 * the invalidation tracker, which observable queries rely on to refresh when these tables change.
 */
package com.valdador.bomi.persistance.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.task.dao.CompletedRoutineDao;
import app.cache.task.dao.CompletedRoutineDaoImpl;
import app.cache.task.dao.ProductDao;
import app.cache.task.dao.ProductDaoImpl;
import app.cache.task.dao.RoutineDao;
import app.cache.task.dao.RoutineDaoImpl;
import app.cache.task.dao.UserDao;
import app.cache.task.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The implementation Room loads by name for AppDatabase, in the form Room 2.6 generates: schema
 * version 14, five tables, and the hand-written DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unlocked first check in the getter sees a DAO only after another thread
    // has fully built it. The same holds for the three fields below.
    private volatile CompletedRoutineDao _completedRoutineDao;

    private volatile ProductDao _productDao;

    private volatile RoutineDao _routineDao;

    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate carries version 14, which RoomOpenHelper compares with the file's version
        // to choose between creating, migrating and just opening. The two hash arguments at the
        // end are the same identity string that createAllTables stores. RoomOpenHelper checks them
        // against the stored one, so a schema change without a new version is caught when the
        // database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // products: id is assigned by SQLite. NOT NULL columns such as flags, counts and
                // rating always hold a value, and booleans like isAddedToShelf are stored as
                // INTEGER 0 or 1. The text columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `priority` INTEGER NOT NULL, `lastModifiedDate` TEXT, `ingredients` TEXT, `properties` TEXT, `isAddedToShelf` INTEGER NOT NULL, `isSavedToWishlist` INTEGER NOT NULL, `category` TEXT, `ribbon` TEXT, `url` TEXT, `dbId` INTEGER NOT NULL, `rating` REAL NOT NULL, `numberOfRatings` INTEGER NOT NULL)");
                // shelf: dateOpen and dateExpiration are nullable INTEGER columns, so an item can
                // have neither date. price, rating and numberOfRatings are NOT NULL and always
                // hold a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `brand` TEXT, `category` TEXT, `url` TEXT, `note` TEXT, `ingredients` TEXT, `dateOpen` INTEGER, `dateExpiration` INTEGER, `dbId` INTEGER NOT NULL, `rating` REAL NOT NULL, `numberOfRatings` INTEGER NOT NULL, `price` REAL NOT NULL)");
                // routines: the routine's products are kept in one TEXT column, with no separate
                // table linking routines to products. The booleans and the time are NOT NULL
                // integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `routines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isActive` INTEGER NOT NULL, `routineSchedule` TEXT, `time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `showReminder` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `products` TEXT, `isCompletedForDate` INTEGER NOT NULL)");
                // repetition: routineId points to a routine only by value. No foreign key is
                // declared, so SQLite does not tie these rows to a routine's lifetime. value is
                // the only nullable number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `repetition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routineId` INTEGER NOT NULL, `triggerDateTs` INTEGER NOT NULL, `triggerDate` TEXT, `checkedDate` INTEGER NOT NULL, `value` INTEGER)");
                // user: tokens, their expiry text, and the login and premium flags are kept in one
                // row per user, and both flags are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT, `token` TEXT, `refreshTokenExpiration` TEXT, `refreshToken` TEXT, `isLoggedIn` INTEGER NOT NULL, `hasPremium` INTEGER NOT NULL)");
                // Room's own bookkeeping table for the schema identity hash. The fixed id with
                // INSERT OR REPLACE keeps it at one row, and RoomOpenHelper reads that row on
                // later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3b7985996f035ec3a64a32ddcaec42c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // With no foreign keys between the tables, the drop order has no effect.
                db.execSQL("DROP TABLE IF EXISTS `products`");
                db.execSQL("DROP TABLE IF EXISTS `shelf`");
                db.execSQL("DROP TABLE IF EXISTS `routines`");
                db.execSQL("DROP TABLE IF EXISTS `repetition`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // The callbacks are copied to a local before the null check. They learn of the
                // destructive migration only after every table is gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs only when the database file is first created, after the tables exist, and
                // passes that event on to every registered callback.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored before change tracking is set up and before the callbacks
                // run, so anything they trigger through Room already has the open database.
                mDatabase = db;
                // Prepares change tracking on this connection, so observers of the five tables are
                // told about writes.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run. There are no FTS tables here,
                // so none are expected.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty: nothing extra follows a migration.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected shape of products. In each TableInfo.Column, the boolean marks NOT
                // NULL, the number is the column's place in the primary key (1 for id, 0 for the
                // rest), and the null means no default value is expected. The map capacity matches
                // the 15 columns.
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(15);
                _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("isAddedToShelf", new TableInfo.Column("isAddedToShelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("isSavedToWishlist", new TableInfo.Column("isSavedToWishlist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ribbon", new TableInfo.Column("ribbon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("numberOfRatings", new TableInfo.Column("numberOfRatings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, matching the CREATE statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                // Reads the table as it actually exists in the database file.
                final TableInfo _existingProducts = TableInfo.read(db, "products");
                // Any difference in columns, types, nullability, key or indices counts as a
                // mismatch. Any edit to the CREATE statement above must be copied into this map,
                // or every open fails.
                if (!_infoProducts.equals(_existingProducts)) {
                    // The message names the entity class and prints both shapes, so the differing
                    // column can be seen. Room fails the open with it, and the tables after this
                    // one are not checked.
                    return new RoomOpenHelper.ValidationResult(false, "products(com.valdador.bomi.persistance.db.entity.ProductListEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }

                // Same check for shelf, with 13 columns. dateOpen and dateExpiration must be
                // expected nullable here because they are nullable in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsShelf = new HashMap<String, TableInfo.Column>(13);
                _columnsShelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("dateOpen", new TableInfo.Column("dateOpen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("dateExpiration", new TableInfo.Column("dateExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("numberOfRatings", new TableInfo.Column("numberOfRatings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelf.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShelf = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShelf = new HashSet<TableInfo.Index>(0);
                // Built from the shelf map and empty key sets, then compared with what the file
                // holds.
                final TableInfo _infoShelf = new TableInfo("shelf", _columnsShelf, _foreignKeysShelf, _indicesShelf);
                final TableInfo _existingShelf = TableInfo.read(db, "shelf");
                if (!_infoShelf.equals(_existingShelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "shelf(com.valdador.bomi.persistance.db.entity.ShelfProductEntity).\n"
                            + " Expected:\n" + _infoShelf + "\n"
                            + " Found:\n" + _existingShelf);
                }

                // Same check for routines, with 10 columns. Only name, routineSchedule and
                // products may be null.
                final HashMap<String, TableInfo.Column> _columnsRoutines = new HashMap<String, TableInfo.Column>(10);
                _columnsRoutines.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("routineSchedule", new TableInfo.Column("routineSchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("showReminder", new TableInfo.Column("showReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoutines.put("isCompletedForDate", new TableInfo.Column("isCompletedForDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoutines = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoutines = new HashSet<TableInfo.Index>(0);
                // Built from the routines map, and any difference from the stored table fails the
                // open.
                final TableInfo _infoRoutines = new TableInfo("routines", _columnsRoutines, _foreignKeysRoutines, _indicesRoutines);
                final TableInfo _existingRoutines = TableInfo.read(db, "routines");
                if (!_infoRoutines.equals(_existingRoutines)) {
                    return new RoomOpenHelper.ValidationResult(false, "routines(com.valdador.bomi.persistance.db.entity.RoutineEntity).\n"
                            + " Expected:\n" + _infoRoutines + "\n"
                            + " Found:\n" + _existingRoutines);
                }

                // Same check for repetition, with 6 columns. triggerDate and value are the
                // nullable ones, while triggerDateTs and checkedDate must be present.
                final HashMap<String, TableInfo.Column> _columnsRepetition = new HashMap<String, TableInfo.Column>(6);
                _columnsRepetition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepetition.put("routineId", new TableInfo.Column("routineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepetition.put("triggerDateTs", new TableInfo.Column("triggerDateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepetition.put("triggerDate", new TableInfo.Column("triggerDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepetition.put("checkedDate", new TableInfo.Column("checkedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepetition.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRepetition = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRepetition = new HashSet<TableInfo.Index>(0);
                // Built from the repetition map and compared with the stored table.
                final TableInfo _infoRepetition = new TableInfo("repetition", _columnsRepetition, _foreignKeysRepetition, _indicesRepetition);
                final TableInfo _existingRepetition = TableInfo.read(db, "repetition");
                if (!_infoRepetition.equals(_existingRepetition)) {
                    return new RoomOpenHelper.ValidationResult(false, "repetition(com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity).\n"
                            + " Expected:\n" + _infoRepetition + "\n"
                            + " Found:\n" + _existingRepetition);
                }

                // Same check for user, with 7 columns. Both flags are NOT NULL, and the four text
                // columns may be null.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("refreshTokenExpiration", new TableInfo.Column("refreshTokenExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isLoggedIn", new TableInfo.Column("isLoggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("hasPremium", new TableInfo.Column("hasPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                // Built from the user map and compared with the stored table.
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.valdador.bomi.persistance.db.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Reached only when all five tables match. A null message means the open may go
                // on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b3b7985996f035ec3a64a32ddcaec42c", "b3b7985996f035ec3a64a32ddcaec42c");
        // The file name comes from config. A null name gives an in-memory database, which lasts
        // only while the process runs.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory given to the Room builder creates the helper. No connection is opened here;
        // the open callbacks run on first access.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. The names listed
        // are the tables whose writes notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","shelf","routines","repetition","user");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the deletes, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so on an exception none of the tables is
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `products`");
            _db.execSQL("DELETE FROM `shelf`");
            _db.execSQL("DELETE FROM `routines`");
            _db.execSQL("DELETE FROM `repetition`");
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, this commits only if setTransactionSuccessful was reached and otherwise
            // rolls back. The steps below run in both cases.
            super.endTransaction();
            // Forces a full checkpoint so the deletions are written from the write-ahead log into
            // the main file before VACUUM. The cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this method was called within an outer
            // transaction, for example from runInTransaction, that transaction is still open and
            // VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the space freed by the deletes is released.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CompletedRoutineDao getCompletedRoutineDao() {
        // Double-checked locking. The fast path reads the volatile field without a lock; the
        // locked recheck makes sure that two threads racing here build only one
        // CompletedRoutineDaoImpl and get the same instance.
        if (_completedRoutineDao != null) {
            return _completedRoutineDao;
        } else {
            // Locks on this database instance, which the other three getters also use, so at most
            // one DAO is being built at a time.
            synchronized (this) {
                if (_completedRoutineDao == null) {
                    _completedRoutineDao = new CompletedRoutineDaoImpl(this);
                }
                return _completedRoutineDao;
            }
        }
    }

    @Override
    public ProductDao getProductDao() {
        // Same pattern for the ProductDao: a plain read once it exists, and a locked recheck
        // before the first construction.
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized (this) {
                if (_productDao == null) {
                    _productDao = new ProductDaoImpl(this);
                }
                return _productDao;
            }
        }
    }

    @Override
    public RoutineDao getRoutineDao() {
        // Same pattern for the RoutineDao, so every caller shares one RoutineDaoImpl.
        if (_routineDao != null) {
            return _routineDao;
        } else {
            synchronized (this) {
                if (_routineDao == null) {
                    _routineDao = new RoutineDaoImpl(this);
                }
                return _routineDao;
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        // Same pattern for the UserDao, built at most once for this database instance.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
