/*
 * Reads and writes completed-routine rows in the repetition table. The constructor builds one
 * insert adapter and one shared delete statement, and the write methods reuse them, each inside
 * its own transaction. getByTriggerDate runs a single query on the calling thread. The observe
 * methods instead bind a pooled query once and hand it to the invalidation tracker, which re-runs
 * it whenever repetition changes. Every reader maps rows the same way, and only triggerDate and
 * value can come back as null.
 */
package app.cache.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the `repetition` table. Every reader looks up columns by name before the loop, so the
 * column order that SELECT * returns does not matter.
 */
public final class CompletedRoutineDaoImpl implements CompletedRoutineDao {
    /**
     * The database that every statement and query in this class runs against; its assert,
     * transaction and query calls frame each method.
     */
    public final RoomDatabase __db;
    /**
     * Built once with the INSERT text and binder below and reused by insert() for every entity, so
     * the bind order is defined in one place.
     */
    public final EntityInsertionAdapter<CompletedRoutineEntity> __insertionAdapter;
    /**
     * One compiled DELETE shared across calls; every acquire() must be paired with a release(),
     * which deleteByRoutineIdDate does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRoutineIdDate;

    /**
     * Builds the insert adapter and the shared delete statement from the given database, so the
     * write methods reuse them instead of rebuilding SQL text each call.
     */
    public CompletedRoutineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapter = new EntityInsertionAdapter<CompletedRoutineEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and the bind positions 1..6 in bind() must stay in step. nullif(?,
                // 0) sends an id of 0 as NULL, so an entity left at id 0 never claims the literal
                // key 0. OR REPLACE makes a row that clashes on a unique key overwrite the old row
                // instead of failing.
                return "INSERT OR REPLACE INTO `repetition` (`id`,`routineId`,`triggerDateTs`,`triggerDate`,`checkedDate`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompletedRoutineEntity value) {
                // Indexes 1, 2, 3 and 5 take id, routineId, triggerDateTs and checkedDate with no
                // null branch, so they are always written as numbers.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.routineId);
                stmt.bindLong(3, value.triggerDateTs);
                // A null triggerDate is stored as NULL. Such a row can never be matched by the
                // `triggerDate = ?` queries below, because NULL = NULL is not true in SQL.
                if (value.triggerDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.triggerDate);
                }
                stmt.bindLong(5, value.checkedDate);
                // value is nullable, so a missing value stays NULL in storage and never collapses
                // to 0.
                if (value.value == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.value);
                }
            }
        };
        // Wrapped in SharedSQLiteStatement so the compiled DELETE is kept and handed out again on
        // later calls rather than being rebuilt each time.
        __preparedStmtOfDeleteByRoutineIdDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row that matches both the routine and the date, so duplicates for
                // one day all go in one call.
                final String query = "DELETE from repetition where routineId = ? and triggerDate = ?";
                return query;
            }
        };
    }

    @Override
    public void deleteByRoutineIdDate(int routineId, String date) {
        // Runs before the shared statement is acquired, so if this check throws there is nothing
        // yet to release.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteByRoutineIdDate.acquire();
        stmt.bindLong(1, routineId);
        // Binding NULL here makes the WHERE clause match no row at all, so a null date deletes
        // nothing, not even rows whose triggerDate is NULL.
        if (date == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, date);
        }
        // Writes must not run on the main thread; this check comes before any transaction is
        // opened.
        __db.assertNotMainThread();
        // setTransactionSuccessful is reached only if the delete returns, so a delete that throws
        // is rolled back when endTransaction runs.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the shared holder only after the transaction has ended,
            // on success or failure, so the next call can reuse it.
            __preparedStmtOfDeleteByRoutineIdDate.release(stmt);
        }
    }

    @Override
    public void insert(CompletedRoutineEntity completedRoutine) {
        // Same guard order as deleteByRoutineIdDate, but there is no shared statement to take
        // beforehand: the adapter acquires and binds its own inside the try.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(completedRoutine);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success or exception; without the success mark the inserted row is rolled
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public List<CompletedRoutineEntity> getByTriggerDate(String date) {
        // Returns an empty list, never null, when nothing matches. A null date always gives an
        // empty list.
        final String _sql = "SELECT * FROM repetition where triggerDate = ?";
        // Pooled query holder sized for one argument; it must be released, which the finally below
        // does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // No transaction is opened here; the rows come from one query on the calling thread, and
        // the result is a plain list.
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor as returned instead of copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // If any of these six columns were missing, the whole call would throw here, before a
            // single row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRoutineId = CursorUtil.getColumnIndexOrThrow(_cursor, "routineId");
            final int _cursorIndexOfTriggerDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDateTs");
            final int _cursorIndexOfTriggerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDate");
            final int _cursorIndexOfCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedDate");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Sized from the row count so the list does not grow while rows are added.
            final List<CompletedRoutineEntity> _result = new ArrayList<CompletedRoutineEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompletedRoutineEntity _item;
                _item = new CompletedRoutineEntity();
                final int _tmpId;
                // Example: a row with id 5, routineId 12 and value NULL becomes an entity with id
                // 5, routineId 12 and value null, while a stored value of 3 becomes Integer 3.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpRoutineId;
                _tmpRoutineId = _cursor.getInt(_cursorIndexOfRoutineId);
                _item.routineId = _tmpRoutineId;
                final long _tmpTriggerDateTs;
                _tmpTriggerDateTs = _cursor.getLong(_cursorIndexOfTriggerDateTs);
                _item.triggerDateTs = _tmpTriggerDateTs;
                final String _tmpTriggerDate;
                if (_cursor.isNull(_cursorIndexOfTriggerDate)) {
                    _tmpTriggerDate = null;
                } else {
                    _tmpTriggerDate = _cursor.getString(_cursorIndexOfTriggerDate);
                }
                _item.triggerDate = _tmpTriggerDate;
                final long _tmpCheckedDate;
                // checkedDate is read as a plain long and has no null check, unlike triggerDate
                // and value.
                _tmpCheckedDate = _cursor.getLong(_cursorIndexOfCheckedDate);
                _item.checkedDate = _tmpCheckedDate;
                final Integer _tmpValue;
                // The isNull check keeps a stored NULL as a null Integer instead of reading it as
                // a number.
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                }
                _item.value = _tmpValue;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so a failure part-way through the rows still releases the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<CompletedRoutineEntity>> observeByTriggerDate(String date) {
        // Same query and null-date rule as getByTriggerDate.
        final String _sql = "SELECT * FROM repetition where triggerDate = ?";
        // Acquired and bound once here, then reused by every run of call() below; only finalize
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // Each run of call() opens a new cursor and closes it before returning, so no cursor
        // outlives one evaluation.
        return __db.getInvalidationTracker().createLiveData(new String[]{"repetition"}, false, new Callable<List<CompletedRoutineEntity>>() {
            @Override
            public List<CompletedRoutineEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRoutineId = CursorUtil.getColumnIndexOrThrow(_cursor, "routineId");
                    final int _cursorIndexOfTriggerDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDateTs");
                    final int _cursorIndexOfTriggerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDate");
                    final int _cursorIndexOfCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedDate");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<CompletedRoutineEntity> _result = new ArrayList<CompletedRoutineEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CompletedRoutineEntity _item;
                        _item = new CompletedRoutineEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final int _tmpRoutineId;
                        _tmpRoutineId = _cursor.getInt(_cursorIndexOfRoutineId);
                        _item.routineId = _tmpRoutineId;
                        final long _tmpTriggerDateTs;
                        _tmpTriggerDateTs = _cursor.getLong(_cursorIndexOfTriggerDateTs);
                        _item.triggerDateTs = _tmpTriggerDateTs;
                        final String _tmpTriggerDate;
                        if (_cursor.isNull(_cursorIndexOfTriggerDate)) {
                            _tmpTriggerDate = null;
                        } else {
                            _tmpTriggerDate = _cursor.getString(_cursorIndexOfTriggerDate);
                        }
                        _item.triggerDate = _tmpTriggerDate;
                        final long _tmpCheckedDate;
                        _tmpCheckedDate = _cursor.getLong(_cursorIndexOfCheckedDate);
                        _item.checkedDate = _tmpCheckedDate;
                        final Integer _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        }
                        _item.value = _tmpValue;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound because the next
                    // run of call() needs the same argument.
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this Callable is garbage-collected, since any
            // later call() would still read from it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> observeCount() {
        // COUNT(*) counts all rows, so an empty table gives 0.
        final String _sql = "SELECT COUNT(*) FROM repetition";
        // Zero arguments: the count takes no filter, so every row in repetition is counted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"repetition"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) with no GROUP BY always yields exactly one non-null row, so the
                    // null branches below act only as a fallback; three stored rows give 3.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CompletedRoutineEntity>> observeAll() {
        // No ORDER BY is given, so rows come back in whatever order SQLite yields.
        final String _sql = "SELECT * FROM repetition";
        // No placeholders, so nothing is bound before the LiveData is built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Like the other observers, this re-runs on any change to repetition and maps each row
        // exactly as the date queries do.
        return __db.getInvalidationTracker().createLiveData(new String[]{"repetition"}, false, new Callable<List<CompletedRoutineEntity>>() {
            @Override
            public List<CompletedRoutineEntity> call() throws Exception {
                // A new cursor is opened on every run, so each emitted list reflects the table at
                // that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRoutineId = CursorUtil.getColumnIndexOrThrow(_cursor, "routineId");
                    final int _cursorIndexOfTriggerDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDateTs");
                    final int _cursorIndexOfTriggerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDate");
                    final int _cursorIndexOfCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedDate");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<CompletedRoutineEntity> _result = new ArrayList<CompletedRoutineEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CompletedRoutineEntity _item;
                        _item = new CompletedRoutineEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final int _tmpRoutineId;
                        _tmpRoutineId = _cursor.getInt(_cursorIndexOfRoutineId);
                        _item.routineId = _tmpRoutineId;
                        final long _tmpTriggerDateTs;
                        _tmpTriggerDateTs = _cursor.getLong(_cursorIndexOfTriggerDateTs);
                        _item.triggerDateTs = _tmpTriggerDateTs;
                        final String _tmpTriggerDate;
                        if (_cursor.isNull(_cursorIndexOfTriggerDate)) {
                            _tmpTriggerDate = null;
                        } else {
                            _tmpTriggerDate = _cursor.getString(_cursorIndexOfTriggerDate);
                        }
                        _item.triggerDate = _tmpTriggerDate;
                        final long _tmpCheckedDate;
                        _tmpCheckedDate = _cursor.getLong(_cursorIndexOfCheckedDate);
                        _item.checkedDate = _tmpCheckedDate;
                        final Integer _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        }
                        _item.value = _tmpValue;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same lifetime rule as the other observers: the query is released only when this
            // Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
