/*
 * Saves, deletes and reads rows of the `routines` table through a Room database. The constructor
 * builds one insertion adapter and two reusable delete statements, which later calls share. Each
 * write checks that it is not on the main thread and runs in its own transaction. Reads turn each
 * cursor row into a RoutineEntity, using Gson to convert the schedule and product list from JSON
 * text. getAll runs its query once, while observeAll hands its query to the invalidation tracker,
 * so the returned LiveData re-runs it whenever `routines` changes.
 */
package app.cache.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.cache.types.IntArrayTypeToken;
import app.cache.types.ShelfProductListTypeToken;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoutineDaoImpl implements RoutineDao {
    /**
     * Database that every statement, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Compiles the insert SQL and binds one RoutineEntity to it for each insert call.
     */
    public final EntityInsertionAdapter<RoutineEntity> __insertionAdapter;
    /**
     * Delete statements are compiled once and reused, so every acquire() has to be matched by a
     * release() before another caller can use the statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByName;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public RoutineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapter = new EntityInsertionAdapter<RoutineEntity>(__db) {
            @Override
            public String createQuery() {
                // Bind positions 1..10 in bind() follow this column list. An id of 0 goes in as NULL
                // through nullif(?, 0). A row clashing on a unique key replaces the old one.
                return "INSERT OR REPLACE INTO `routines` (`id`,`name`,`isActive`,`routineSchedule`,`time`,`position`,`showReminder`,`createdOn`,`products`,`isCompletedForDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoutineEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Booleans are stored as 1 or 0, and reads turn any non-zero value back into true.
                stmt.bindLong(3, value.isActive() ? 1 : 0);
                final String _tmp;
                // The schedule is stored as JSON text, so an int array {1,3,5} is written as
                // [1,3,5]. A new Gson instance is made on every bind.
                _tmp = new Gson().toJson(value.getRoutineSchedule());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getTime());
                // position and showReminder are read as fields directly, while the other columns
                // come from getters.
                stmt.bindLong(6, value.position);
                stmt.bindLong(7, value.showReminder ? 1 : 0);
                stmt.bindLong(8, value.getCreatedOn());
                final String _tmp_1;
                // The product list is stored as one JSON array of product objects in a single text
                // column, and getAll and observeAll read it back with the list type token.
                _tmp_1 = new Gson().toJson(value.getProducts());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                stmt.bindLong(10, value.isCompletedForDate() ? 1 : 0);
            }
        };
        __preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL name binds as `name = NULL`, which matches no row in SQL, so
                // deleteByName(null) deletes nothing.
                final String query = "DELETE from routines where name = ?";
                return query;
            }
        };
        __preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from routines where id = ?";
            }
        };
    }

    @Override
    public long insert(RoutineEntity routineEntity) {
        // Throws if this blocking call is made from inside a suspending transaction on another
        // thread.
        __db.assertNotSuspendingTransaction();
        // If the insert throws, the exception leaves the method after the finally block, so this 0
        // is never returned for a failed insert.
        long _result = 0;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the rowid that SQLite reports for the inserted row, which is the new id when
            // the entity's id was 0.
            _result = __insertionAdapter.insertAndReturnId(routineEntity);
            // Only a transaction marked successful is committed by endTransaction; if the insert
            // throws, this line is skipped and the transaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void deleteByName(String name) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends, so it goes back for reuse even when the delete fails.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteByName.acquire();
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so a name that matches nothing passes
            // silently.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByName.release(stmt);
        }
    }

    @Override
    public void deleteById(int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteById.acquire();
        // The int id is widened to long for binding, and an id with no matching row deletes
        // nothing.
        stmt.bindLong(1, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(stmt);
        }
    }

    @Override
    public List<RoutineEntity> getAll() {
        final String _sql = "SELECT * FROM routines";
        // Takes a pooled query object with no arguments, which the finally block returns to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is neither copied nor cancellable here (false, null), so it must be closed,
        // as the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order of SELECT *. Each lookup throws if the column is
            // missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfRoutineSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "routineSchedule");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfShowReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "showReminder");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfIsCompletedForDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletedForDate");
            // The list is sized to the row count up front, and an empty table gives an empty list,
            // not null.
            final List<RoutineEntity> _result = new ArrayList<RoutineEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RoutineEntity _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsActive;
                _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                final int[] _tmpRoutineSchedule;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfRoutineSchedule)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRoutineSchedule);
                }
                // A NULL schedule column gives a null string, which Gson turns into a null array,
                // not an empty one.
                _tmpRoutineSchedule = new Gson().fromJson(_tmp, new IntArrayTypeToken().getType());
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // The constructor takes only name, active flag, schedule and time. The other
                // columns are applied through setters or fields afterwards, so a new column must
                // be added to this sequence.
                _item = new RoutineEntity(_tmpName, _tmpIsActive, _tmpRoutineSchedule, _tmpTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.position = _tmpPosition;
                final boolean _tmpShowReminder;
                _tmpShowReminder = _cursor.getInt(_cursorIndexOfShowReminder) != 0;
                _item.showReminder = _tmpShowReminder;
                final long _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                _item.setCreatedOn(_tmpCreatedOn);
                final ArrayList<ShelfProductEntity> _tmpProducts;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfProducts);
                }
                // The type token carries the generic element type, so Gson builds
                // ShelfProductEntity items instead of untyped maps.
                final Type _type_1 = new ShelfProductListTypeToken().getType();
                _tmpProducts = new Gson().fromJson(_tmp_1, _type_1);
                _item.setProducts(_tmpProducts);
                final boolean _tmpIsCompletedForDate;
                _tmpIsCompletedForDate = _cursor.getInt(_cursorIndexOfIsCompletedForDate) != 0;
                _item.setCompletedForDate(_tmpIsCompletedForDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool whether the mapping finishes
            // or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<RoutineEntity>> observeAll() {
        final String _sql = "SELECT * FROM routines";
        // One pooled query is acquired here and reused on every re-run of the LiveData, so it is
        // released only in the callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing `routines` means any write to that table marks the LiveData stale, and it runs
        // call() again while it has active observers. The false means the query is not wrapped in
        // a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"routines"}, false, new Callable<List<RoutineEntity>>() {
            @Override
            public List<RoutineEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfRoutineSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "routineSchedule");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfShowReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "showReminder");
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
                    final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
                    final int _cursorIndexOfIsCompletedForDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletedForDate");
                    final List<RoutineEntity> _result = new ArrayList<RoutineEntity>(_cursor.getCount());
                    // The row mapping copies getAll line for line, so a column change must be made
                    // in both places or the two methods will disagree.
                    while (_cursor.moveToNext()) {
                        final RoutineEntity _item;
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIsActive;
                        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        final int[] _tmpRoutineSchedule;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRoutineSchedule)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRoutineSchedule);
                        }
                        _tmpRoutineSchedule = new Gson().fromJson(_tmp, new IntArrayTypeToken().getType());
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item = new RoutineEntity(_tmpName, _tmpIsActive, _tmpRoutineSchedule, _tmpTime);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.position = _tmpPosition;
                        final boolean _tmpShowReminder;
                        _tmpShowReminder = _cursor.getInt(_cursorIndexOfShowReminder) != 0;
                        _item.showReminder = _tmpShowReminder;
                        final long _tmpCreatedOn;
                        _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                        _item.setCreatedOn(_tmpCreatedOn);
                        final ArrayList<ShelfProductEntity> _tmpProducts;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfProducts)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfProducts);
                        }
                        final Type _type_1 = new ShelfProductListTypeToken().getType();
                        _tmpProducts = new Gson().fromJson(_tmp_1, _type_1);
                        _item.setProducts(_tmpProducts);
                        final boolean _tmpIsCompletedForDate;
                        _tmpIsCompletedForDate = _cursor.getInt(_cursorIndexOfIsCompletedForDate) != 0;
                        _item.setCompletedForDate(_tmpIsCompletedForDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run, and the query stays held for the
                    // next re-run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query goes back to the pool only when the callable is finalized by
                // the garbage collector.
                _statement.release();
            }
        });
    }
}
