package app.cache.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.cache.types.IntArrayTypeToken;
import app.cache.types.ShelfProductListTypeToken;

import e.t.l_2;
import e.t.o;

import f.i.c.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over `routines`. routineSchedule and products are kept as Gson JSON text, and booleans as
 * the integers 1 and 0.
 */
public final class RoutineDaoImpl implements RoutineDao2 {
    public final RoomDatabase __db;
    public final e.t.f_2<RoutineEntity> __insertionAdapter;
    public final o __preparedStmtOfDeleteByName;

    public RoutineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapter = new e.t.f_2<RoutineEntity>(__db) {
            @Override
            public String c() {
                // Bind positions 1..10 in e() follow this column list. An id of 0 goes in as NULL
                // through nullif(?, 0). A row clashing on a unique key replaces the old one.
                return "INSERT OR REPLACE INTO `routines` (`id`,`name`,`isActive`,`routineSchedule`,`time`,`position`,`showReminder`,`createdOn`,`products`,`isCompletedForDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e.v.a.f_2 stmt, RoutineEntity value) {
                stmt.Q(1, value.getId());
                if (value.getName() == null) {
                    stmt.y(2);
                } else {
                    stmt.q(2, value.getName());
                }
                // Booleans are written as 1/0 and read back with != 0, so any nonzero stored value
                // reads as true.
                stmt.Q(3, value.isActive() ? 1 : 0);
                final String _tmp;
                // Gson writes a null schedule as the text "null", which reads back as null. An
                // empty array is written as "[]" and reads back as an empty array.
                _tmp = new Gson().toJson(value.getRoutineSchedule());
                if (_tmp == null) {
                    stmt.y(4);
                } else {
                    stmt.q(4, _tmp);
                }
                stmt.Q(5, value.getTime());
                stmt.Q(6, value.position);
                stmt.Q(7, value.showReminder ? 1 : 0);
                stmt.Q(8, value.getCreatedOn());
                final String _tmp_1;
                // The whole product list is stored in this one column, so any change to the list
                // rewrites this row.
                _tmp_1 = new Gson().toJson(value.getProducts());
                if (_tmp_1 == null) {
                    stmt.y(9);
                } else {
                    stmt.q(9, _tmp_1);
                }
                stmt.Q(10, value.isCompletedForDate() ? 1 : 0);
            }
        };
        __preparedStmtOfDeleteByName = new o(__db) {
            @Override
            public String c() {
                // Removes every routine with the given name. A null name matches nothing.
                final String query = "DELETE from routines where name = ?";
                return query;
            }
        };
    }

    @Override
    public long insert(RoutineEntity routineEntity) {
        __db.b();
        long _result = 0;
        __db.a();
        __db.g();
        try {
            _result = __insertionAdapter.h(routineEntity);
            __db.k();
        } finally {
            __db.h();
        }
        return _result;
    }

    @Override
    public void deleteByName(String name) {
        __db.b();
        final e.v.a.f_2 stmt = __preparedStmtOfDeleteByName.a();
        if (name == null) {
            stmt.y(1);
        } else {
            stmt.q(1, name);
        }
        __db.a();
        __db.g();
        try {
            stmt.s();
            __db.k();
        } finally {
            __db.h();
            __preparedStmtOfDeleteByName.d(stmt);
        }
    }

    @Override
    public List<RoutineEntity> getAll() {
        final String _sql = "SELECT * FROM routines";
        final l_2 _statement = l_2.f(_sql, 0);
        __db.b();
        final Cursor _cursor = e.t.r.b.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = e.h.b.e_2.y(_cursor, "id");
            final int _cursorIndexOfName = e.h.b.e_2.y(_cursor, "name");
            final int _cursorIndexOfIsActive = e.h.b.e_2.y(_cursor, "isActive");
            final int _cursorIndexOfRoutineSchedule = e.h.b.e_2.y(_cursor, "routineSchedule");
            final int _cursorIndexOfTime = e.h.b.e_2.y(_cursor, "time");
            final int _cursorIndexOfPosition = e.h.b.e_2.y(_cursor, "position");
            final int _cursorIndexOfShowReminder = e.h.b.e_2.y(_cursor, "showReminder");
            final int _cursorIndexOfCreatedOn = e.h.b.e_2.y(_cursor, "createdOn");
            final int _cursorIndexOfProducts = e.h.b.e_2.y(_cursor, "products");
            final int _cursorIndexOfIsCompletedForDate = e.h.b.e_2.y(_cursor, "isCompletedForDate");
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
                // A NULL column reaches Gson as null and yields a null array. Text that is not a
                // JSON int array makes fromJson throw, which ends the whole read after the cursor
                // is closed.
                _tmpRoutineSchedule = new Gson().fromJson(_tmp, new IntArrayTypeToken().type);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // Only name, isActive, schedule and time go through the constructor, in that
                // order. The remaining fields are set afterwards.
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
                // The type token keeps the element type as ShelfProductEntity. With a raw list
                // type, Gson would build generic maps instead.
                final Type _type_1 = new ShelfProductListTypeToken().type;
                _tmpProducts = new Gson().fromJson(_tmp_1, _type_1);
                _item.setProducts(_tmpProducts);
                final boolean _tmpIsCompletedForDate;
                _tmpIsCompletedForDate = _cursor.getInt(_cursorIndexOfIsCompletedForDate) != 0;
                _item.setCompletedForDate(_tmpIsCompletedForDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public LiveData<List<RoutineEntity>> observeAll() {
        final String _sql = "SELECT * FROM routines";
        final l_2 _statement = l_2.f(_sql, 0);
        // Each run of call() decodes every row afresh, including both JSON columns.
        return __db.e_3.b(new String[]{"routines"}, false, new Callable<List<RoutineEntity>>() {
            @Override
            public List<RoutineEntity> call() throws Exception {
                final Cursor _cursor = e.t.r.b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e.h.b.e_2.y(_cursor, "id");
                    final int _cursorIndexOfName = e.h.b.e_2.y(_cursor, "name");
                    final int _cursorIndexOfIsActive = e.h.b.e_2.y(_cursor, "isActive");
                    final int _cursorIndexOfRoutineSchedule = e.h.b.e_2.y(_cursor, "routineSchedule");
                    final int _cursorIndexOfTime = e.h.b.e_2.y(_cursor, "time");
                    final int _cursorIndexOfPosition = e.h.b.e_2.y(_cursor, "position");
                    final int _cursorIndexOfShowReminder = e.h.b.e_2.y(_cursor, "showReminder");
                    final int _cursorIndexOfCreatedOn = e.h.b.e_2.y(_cursor, "createdOn");
                    final int _cursorIndexOfProducts = e.h.b.e_2.y(_cursor, "products");
                    final int _cursorIndexOfIsCompletedForDate = e.h.b.e_2.y(_cursor, "isCompletedForDate");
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
                        _tmpRoutineSchedule = new Gson().fromJson(_tmp, new IntArrayTypeToken().type);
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
                        final Type _type_1 = new ShelfProductListTypeToken().type;
                        _tmpProducts = new Gson().fromJson(_tmp_1, _type_1);
                        _item.setProducts(_tmpProducts);
                        final boolean _tmpIsCompletedForDate;
                        _tmpIsCompletedForDate = _cursor.getInt(_cursorIndexOfIsCompletedForDate) != 0;
                        _item.setCompletedForDate(_tmpIsCompletedForDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.l();
            }
        });
    }
}
