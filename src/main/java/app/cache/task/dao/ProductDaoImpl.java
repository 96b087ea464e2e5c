/*
 * Stores and reads products and shelf rows through Room statements built once in the constructor.
 * Insert, update and delete calls each take one of those prebuilt statements and run it, for one
 * entity or a whole list, inside its own transaction, so a failure rolls back everything that call
 * wrote. The two list readers return LiveData whose Callable re-queries one table whenever it
 * changes. Shelf rows are filled through setters, and product rows through a constructor followed
 * by setters. getDbIdByNameAndBrand is the one blocking read and returns a plain long. Properties
 * are stored as JSON text, booleans as 1 or 0, and unset shelf dates as NULL.
 */
package app.cache.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

/**
 * Maps the products and shelf tables to their entities. Each adapter binds one value per
 * placeholder, in the same order as the column list in its SQL string.
 */
public final class ProductDaoImpl implements ProductDao {
    /**
     * The database every statement runs against; its asserts and transaction calls frame each
     * write.
     */
    public final RoomDatabase __db;

    /**
     * Serves both insertProduct and insertProducts, so the single and batch paths write products
     * with one shared bind order.
     */
    public final EntityInsertionAdapter<ProductListEntity> __insertionAdapterOfProductListEntity;

    /**
     * Shared by insertShelfProduct, which returns the new row id, and by insertShelfProducts for
     * whole lists.
     */
    public final EntityInsertionAdapter<ShelfProductEntity> __insertionAdapterOfShelfProductEntity;

    /**
     * Used by updateProduct; its bind keeps indexes 1 to 15 identical to the product insert
     * adapter.
     */
    public final EntityDeletionOrUpdateAdapter<ProductListEntity> __updateAdapterOfProductListEntity;

    /**
     * Used by updateShelfProduct; it binds the 13 shelf columns and then the id again for the
     * WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<ShelfProductEntity> __updateAdapterOfShelfProductEntity;

    /**
     * Single compiled DELETE reused across calls; every acquire() must be paired with a release()
     * after the transaction.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteShelfProductById;

    /**
     * Only builds the adapters and the shared delete statement from this database; no SQL runs
     * here until a DAO method uses one of them.
     */
    public ProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery and bind below must agree on the 15 columns and their order; the batch and
        // single product inserts both go through this adapter.
        this.__insertionAdapterOfProductListEntity = new EntityInsertionAdapter<ProductListEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that clashes on a key or unique
                // column and puts this one in its place, so inserting a product again overwrites
                // it. nullif turns an id of 0 into NULL, so 0 means "no id yet" rather than a real
                // key.
                return "INSERT OR REPLACE INTO `products` (`id`,`productName`,`brand`,`priority`,`lastModifiedDate`,`ingredients`,`properties`,`isAddedToShelf`,`isSavedToWishlist`,`category`,`ribbon`,`url`,`dbId`,`rating`,`numberOfRatings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductListEntity value) {
                // Index 1 feeds nullif. Indexes 2 to 15 follow the column list, so a new column
                // needs a new placeholder at the matching position.
                statement.bindLong(1, value.getId());
                // Every nullable field is checked here: null takes the first call, and only
                // non-null strings reach the second.
                if (value.getProductName() == null) {
                    // Example: a product named "Cream" with a null brand binds "Cream" at index 2
                    // and NULL at index 3, and reads back as "Cream" and null.
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProductName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                // priority has no null branch, so it is always stored as a number.
                statement.bindLong(4, value.getPriority());
                if (value.getLastModifiedDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLastModifiedDate());
                }
                if (value.getIngredients() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIngredients());
                }
                final String _tmp;
                // Null properties are stored as an empty string, never as NULL. getProductList
                // reads an empty string back as an empty JSONArray, so null and empty both come
                // back empty.
                final JSONArray jsonArray = value.getProperties();
                _tmp = jsonArray == null ? "" : jsonArray.toString();
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final int _tmp_1;
                // Booleans are stored as 1 or 0. Readers treat any non-zero value as true.
                _tmp_1 = value.isAddedToShelf() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSavedToWishlist() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                if (value.getCategory() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCategory());
                }
                if (value.getRibbon() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getRibbon());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUrl());
                }
                // dbId, rating and numberOfRatings bind with no null check; rating goes in as a
                // double, so 4.5 is stored as 4.5 and not rounded.
                statement.bindLong(13, value.getDbId());
                statement.bindDouble(14, value.getRating());
                statement.bindLong(15, value.getNumberOfRatings());
            }
        };
        this.__insertionAdapterOfShelfProductEntity = new EntityInsertionAdapter<ShelfProductEntity>(__db) {
            @Override
            public String createQuery() {
                // Same rules as the products insert: an existing clashing row is replaced, and an
                // id of 0 becomes NULL. There are 13 columns here.
                return "INSERT OR REPLACE INTO `shelf` (`id`,`productName`,`brand`,`category`,`url`,`note`,`ingredients`,`dateOpen`,`dateExpiration`,`dbId`,`rating`,`numberOfRatings`,`price`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShelfProductEntity value) {
                // The same nullif rule applies at index 1; indexes 2 to 13 follow the shelf column
                // list in order.
                statement.bindLong(1, value.getId());
                if (value.getProductName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProductName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategory());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUrl());
                }
                if (value.getNote() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNote());
                }
                if (value.getIngredients() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.ingredients);
                }
                // A missing date stays NULL rather than becoming 0. getShelfProducts reads NULL
                // back as null, so an unset date stays distinct from 0.
                if (value.getDateOpen() == null) {
                    statement.bindNull(8);
                } else {
                    // Example: a dateOpen of 1000 binds 1000 at index 8, while a null dateOpen
                    // binds NULL, so the two stay distinct in storage.
                    statement.bindLong(8, value.getDateOpen());
                }
                if (value.getDateExpiration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getDateExpiration());
                }
                // dbId is read from the field directly; rating and price bind as doubles and
                // numberOfRatings as a long, none with a null check.
                statement.bindLong(10, value.dbId);
                statement.bindDouble(11, value.getRating());
                statement.bindLong(12, value.getNumberOfRatings());
                statement.bindDouble(13, value.getPrice());
            }
        };
        // Used only by updateProduct; handle() binds one entity and runs this UPDATE once for it.
        this.__updateAdapterOfProductListEntity = new EntityDeletionOrUpdateAdapter<ProductListEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id. UPDATE OR REPLACE deletes any other row whose unique
                // value would clash with the new values. id is set to itself because placeholders
                // 1 and 16 both take getId().
                return "UPDATE OR REPLACE `products` SET `id` = ?,`productName` = ?,`brand` = ?,`priority` = ?,`lastModifiedDate` = ?,`ingredients` = ?,`properties` = ?,`isAddedToShelf` = ?,`isSavedToWishlist` = ?,`category` = ?,`ribbon` = ?,`url` = ?,`dbId` = ?,`rating` = ?,`numberOfRatings` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductListEntity value) {
                // Indexes 1 to 15 bind exactly as in the insert. Index 16 is the WHERE id.
                statement.bindLong(1, value.getId());
                if (value.getProductName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProductName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                statement.bindLong(4, value.getPriority());
                if (value.getLastModifiedDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLastModifiedDate());
                }
                if (value.getIngredients() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIngredients());
                }
                final String _tmp;
                final JSONArray jsonArray = value.getProperties();
                // Null properties become an empty string here too, so an update and an insert
                // store the same text for the same entity.
                _tmp = jsonArray == null ? "" :jsonArray.toString();
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final int _tmp_1;
                // Example: isAddedToShelf true and isSavedToWishlist false bind 1 and 0 at indexes
                // 8 and 9.
                _tmp_1 = value.isAddedToShelf() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSavedToWishlist() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                if (value.getCategory() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCategory());
                }
                if (value.getRibbon() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getRibbon());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUrl());
                }
                statement.bindLong(13, value.getDbId());
                statement.bindDouble(14, value.getRating());
                statement.bindLong(15, value.getNumberOfRatings());
                // Must equal the value at index 1. Otherwise the row found by its old id would be
                // moved to a new id.
                statement.bindLong(16, value.getId());
            }
        };
        // Used only by updateShelfProduct, for one entity per handle() call.
        this.__updateAdapterOfShelfProductEntity = new EntityDeletionOrUpdateAdapter<ShelfProductEntity>(__db) {
            @Override
            public String createQuery() {
                // Same pattern for shelf: 13 SET placeholders, then the WHERE id at 14.
                return "UPDATE OR REPLACE `shelf` SET `id` = ?,`productName` = ?,`brand` = ?,`category` = ?,`url` = ?,`note` = ?,`ingredients` = ?,`dateOpen` = ?,`dateExpiration` = ?,`dbId` = ?,`rating` = ?,`numberOfRatings` = ?,`price` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShelfProductEntity value) {
                // Bound as-is, without the nullif the insert uses, so an entity still at id 0
                // updates only a row whose stored id is 0.
                statement.bindLong(1, value.getId());
                if (value.getProductName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProductName());
                }
                if (value.getBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBrand());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategory());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUrl());
                }
                if (value.getNote() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNote());
                }
                if (value.getIngredients() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.ingredients);
                }
                // Null dates stay NULL on update as well, so clearing a date on the entity also
                // clears it in the row.
                if (value.getDateOpen() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getDateOpen());
                }
                if (value.getDateExpiration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getDateExpiration());
                }
                statement.bindLong(10, value.dbId);
                statement.bindDouble(11, value.getRating());
                statement.bindLong(12, value.getNumberOfRatings());
                statement.bindDouble(13, value.getPrice());
                // Must equal the id bound at index 1 so the row keeps its id.
                statement.bindLong(14, value.getId());
            }
        };
        // One compiled DELETE kept for reuse; deleteShelfProductById binds only the id and must
        // release it after each call.
        this.__preparedStmtOfDeleteShelfProductById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deleting an id that has no row changes nothing and raises no error.
                final String _query = "DELETE from shelf where id = ?";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<ShelfProductEntity>> getShelfProducts() {
        // There is no ORDER BY, so list order follows SQLite's scan order and is not guaranteed.
        final String _sql = "SELECT * FROM shelf";
        // The query has no placeholders, so nothing is bound before the LiveData is built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming only shelf means shelf changes re-run call() and push a new list, while changes
        // to products do not.
        return __db.getInvalidationTracker().createLiveData(new String[]{"shelf"}, false, new Callable<List<ShelfProductEntity>>() {
            @Override
            public List<ShelfProductEntity> call() throws Exception {
                // The cursor is closed in finally, so an exception while mapping a row still
                // releases it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are fetched once before the loop, keyed by column name, not
                    // once per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
                    final int _cursorIndexOfDateOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOpen");
                    final int _cursorIndexOfDateExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpiration");
                    final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfNumberOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfRatings");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    // getCount only sizes the list. An empty table gives an empty list, never
                    // null.
                    final List<ShelfProductEntity> _result = new ArrayList<ShelfProductEntity>(_cursor.getCount());
                    // Example: two stored shelf rows give a two-element list, each entity filled
                    // only through its setters and the dbId field.
                    while(_cursor.moveToNext()) {
                        final ShelfProductEntity _item;
                        _item = new ShelfProductEntity();
                        final int _tmpId;
                        // id, dbId, rating, numberOfRatings and price are read as primitives, with
                        // no null check.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpProductName;
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        }
                        _item.setProductName(_tmpProductName);
                        final String _tmpBrand;
                        if (_cursor.isNull(_cursorIndexOfBrand)) {
                            _tmpBrand = null;
                        } else {
                            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        }
                        _item.setBrand(_tmpBrand);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.setNote(_tmpNote);
                        final String _tmpIngredients;
                        if (_cursor.isNull(_cursorIndexOfIngredients)) {
                            _tmpIngredients = null;
                        } else {
                            _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
                        }
                        _item.setIngredients(_tmpIngredients);
                        final Long _tmpDateOpen;
                        // Dates keep NULL as null, unlike the primitive columns.
                        if (_cursor.isNull(_cursorIndexOfDateOpen)) {
                            _tmpDateOpen = null;
                        } else {
                            _tmpDateOpen = _cursor.getLong(_cursorIndexOfDateOpen);
                        }
                        _item.setDateOpen(_tmpDateOpen);
                        final Long _tmpDateExpiration;
                        if (_cursor.isNull(_cursorIndexOfDateExpiration)) {
                            _tmpDateExpiration = null;
                        } else {
                            _tmpDateExpiration = _cursor.getLong(_cursorIndexOfDateExpiration);
                        }
                        _item.setDateExpiration(_tmpDateExpiration);
                        final int _tmpDbId;
                        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
                     // dbId is assigned to the field directly rather than through a setter, unlike
                     // the other shelf columns.
                     _item.dbId = _tmpDbId    ;
                        final double _tmpRating;
                        _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                        _item.setRating(_tmpRating);
                        final int _tmpNumberOfRatings;
                        _tmpNumberOfRatings = _cursor.getInt(_cursorIndexOfNumberOfRatings);
                        _item.setNumberOfRatings(_tmpNumberOfRatings);
                        final double _tmpPrice;
                        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        _item.setPrice(_tmpPrice);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // call() reuses _statement each time, so release() is left to finalize, which runs only when
            // the garbage collector reclaims this Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public long insertShelfProduct(final ShelfProductEntity shelfProductEntity) {
        // Order: the three calls before try, then the adapter. setTransactionSuccessful() runs only if the adapter did
        // not throw, and endTransaction() runs in finally either way.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for this insert, read before the transaction
            // commits.
            final long _result = __insertionAdapterOfShelfProductEntity.insertAndReturnId(shelfProductEntity);
            __db.setTransactionSuccessful();
            // Returned from inside try: the finally still ends the transaction before the value
            // reaches the caller.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ProductListEntity>> getProductList() {
        // There is no ORDER BY here either, so product order is not guaranteed.
        final String _sql = "SELECT * FROM products";
        // No placeholders here either; the pooled query lives as long as the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Tied only to products, so writes to shelf never re-run this query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<ProductListEntity>>() {
            @Override
            public List<ProductListEntity> call() throws Exception {
                // The cursor is closed in finally, so a bad row still releases it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                // Column indexes are looked up once per run; a missing column throws before any
                // row is mapped.
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
                    final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
                    final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                    final int _cursorIndexOfAddedToShelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToShelf");
                    final int _cursorIndexOfSavedToWishlist = CursorUtil.getColumnIndexOrThrow(_cursor, "isSavedToWishlist");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfRibbon = CursorUtil.getColumnIndexOrThrow(_cursor, "ribbon");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfNumberOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfRatings");
                    final List<ProductListEntity> _result = new ArrayList<ProductListEntity>(_cursor.getCount());
                    // Each pass builds one ProductListEntity; the LiveData receives the list only
                    // after every row has been mapped.
                    while(_cursor.moveToNext()) {
                        final ProductListEntity _item;
                        // Fields the constructor needs are read first. The remaining fields are
                        // set after construction.
                        final String _tmpProductName;
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        }
                        final String _tmpBrand;
                        if (_cursor.isNull(_cursorIndexOfBrand)) {
                            _tmpBrand = null;
                        } else {
                            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        }
                        final int _tmpPriority;
                        // priority, rating and numberOfRatings are read as primitives with no null
                        // check before they reach the constructor.
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final String _tmpIngredients;
                        if (_cursor.isNull(_cursorIndexOfIngredients)) {
                            _tmpIngredients = null;
                        } else {
                            _tmpIngredients = _cursor.getString(_cursorIndexOfIngredients);
                        }
                        final boolean _tmpAddedToShelf;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAddedToShelf);
                        _tmpAddedToShelf = _tmp != 0;
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final String _tmpRibbon;
                        if (_cursor.isNull(_cursorIndexOfRibbon)) {
                            _tmpRibbon = null;
                        } else {
                            _tmpRibbon = _cursor.getString(_cursorIndexOfRibbon);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final double _tmpRating;
                        _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                        final int _tmpNumberOfRatings;
                        _tmpNumberOfRatings = _cursor.getInt(_cursorIndexOfNumberOfRatings);
                        // Several arguments are Strings, so the compiler does not catch a wrong
                        // order. They must follow the constructor's parameters, not the column
                        // order.
                        _item = new ProductListEntity(_tmpProductName,_tmpBrand,_tmpIngredients,_tmpCategory,_tmpRibbon,_tmpUrl,_tmpAddedToShelf,_tmpPriority,_tmpRating,_tmpNumberOfRatings);                        final int _tmpId;
                        // id is not among the constructor arguments, so it is read here and
                        // applied with setId after construction; lastModifiedDate and properties
                        // are set the same way.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpLastModifiedDate;
                        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
                            _tmpLastModifiedDate = null;
                        } else {
                            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
                        }
                        _item.setLastModifiedDate(_tmpLastModifiedDate);
                        final JSONArray _tmpProperties;
                        final String _tmp_1;
                        // Null and empty text both become a new empty JSONArray, which matches the
                        // empty string the adapters write for null properties.
                        if (_cursor.isNull(_cursorIndexOfProperties)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
                        }
                        if(_tmp_1 == null || _tmp_1.isEmpty()) {
                            _tmpProperties = new JSONArray();
                        } else {
                            // Malformed stored text makes the JSONArray constructor throw
                            // JSONException. That exception leaves call() and loses the whole
                            // list, not just one row.
                            _tmpProperties = new JSONArray(_tmp_1);
                        }
                        _item.setProperties(_tmpProperties);
                        final boolean _tmpSavedToWishlist;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSavedToWishlist);
                        // The wishlist flag is not a constructor argument, so it is set here after
                        // construction.
                        _tmpSavedToWishlist = _tmp_2 != 0;
                        _item.setSavedToWishlist(_tmpSavedToWishlist);
                        final int _tmpDbId;
                        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
                        // dbId is read as an int here but bound from getDbId() on write.
                        _item.setDbId(_tmpDbId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same lifetime rule as the shelf query: the pooled query is released only when this
            // Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insertShelfProducts(final ArrayList<ShelfProductEntity> entityList) {
        // Same guard order as the single shelf insert. An empty list still opens and commits a
        // transaction that writes nothing.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The whole list goes through one adapter call inside the try, so an exception on any
            // row skips setTransactionSuccessful() for the entire batch.
            __insertionAdapterOfShelfProductEntity.insert(entityList);
            __db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, this rolls back every row of the batch,
            // not just the one that failed.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteShelfProductById(final int id) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE; the finally below returns it once the transaction
        // has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShelfProductById.acquire();
        int _argIndex = 1;
        // The DELETE has a single placeholder, so only index 1 is bound.
        _stmt.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so callers cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release the shared statement if it is the cached one
            __preparedStmtOfDeleteShelfProductById.release(_stmt);
        }
    }

    @Override
    public void insertProduct(final ProductListEntity product) {
        // One product goes through the same OR REPLACE adapter as insertProducts, inside its own
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProductListEntity.insert(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertProducts(final ArrayList<ProductListEntity> entityList) {
        // Guards run in the same order as the shelf batch insert before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // As with shelf rows, an exception on any product skips setTransactionSuccessful() for the whole list.
            __insertionAdapterOfProductListEntity.insert(entityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateShelfProduct(final ShelfProductEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Matches by the entity's id. An id with no stored row changes nothing.
            __updateAdapterOfShelfProductEntity.handle(entity);
            // As with products, OR REPLACE in the SQL lets this update remove another shelf row
            // whose unique value clashes with the new values.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateProduct(final ProductListEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        // Example: an entity with id 7 rewrites all 15 columns of row 7, binding 7 at both index 1
        // and index 16.
        __db.beginTransaction();
        try {
            // The row is found by getId(). The adapter binds that same id again at index 16.
            __updateAdapterOfProductListEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long getDbIdByNameAndBrand(final String name, final String brand) {
        // There is no ORDER BY and no LIMIT, so when several rows share a name and brand, which
        // dbId comes back is not defined. A null name or brand matches nothing, because SQL '='
        // with NULL is never true.
        final String _sql = "SELECT dbId FROM products where productName =? and brand =?";
        // Pooled query sized for the two placeholders; it is released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Index 2 is brand, matching the second placeholder in the WHERE clause.
        _argIndex = 2;
        if (brand == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, brand);
        }
        // No transaction wraps this single read, and the result is returned directly to the
        // caller.
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread and returns a plain value, unlike the LiveData queries above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // No matching row gives 0, so a stored dbId of 0 looks the same as no match.
            if (_cursor.moveToFirst()) {
                // Column 0 is dbId, the only column selected.
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            // Example: a matching row with dbId 42 returns 42L.
            return _result;
        } finally {
            // The cursor close and release() both run even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
