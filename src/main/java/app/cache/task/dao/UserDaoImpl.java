/*
 * Saves and reads rows of the `user` table through a Room database. insert runs the adapter inside
 * a transaction off the main thread, replacing any row that clashes on a unique key. getLatest
 * reads at most one row, the one with the highest ROWID, and maps its columns onto a new
 * UserEntity through setters. It returns null when the table is empty. Text fields that are null
 * in Java are stored as SQL NULL, and booleans are stored as 1 or 0.
 */
package app.cache.task.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.valdador.bomi.persistance.db.entity.UserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase __db;
    /**
     * Binds one UserEntity to the insert SQL, following the column order in createQuery.
     */
    public final EntityInsertionAdapter<UserEntity> __insertionAdapter;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 to 7 follow this column list. An id of 0 is turned into NULL by
                // nullif(?, 0).
                return "INSERT OR REPLACE INTO `user` (`id`,`email`,`token`,`refreshTokenExpiration`,`refreshToken`,`isLoggedIn`,`hasPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // The id is bound as given, and the SQL's nullif turns 0 into NULL.
                stmt.bindLong(1, value.getId());
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getToken());
                }
                // The refresh-token expiry is kept as text, so its format is whatever the entity
                // holds.
                if (value.getRefreshTokenExpiration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRefreshTokenExpiration());
                }
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRefreshToken());
                }
                // Both flags are stored as 1 or 0, and getLatest reads any non-zero value as true.
                stmt.bindLong(6, value.isLoggedIn() ? 1 : 0);
                stmt.bindLong(7, value.isHasPremium() ? 1 : 0);
            }
        };
    }

    @Override
    public void insert(UserEntity user) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The row id from the insert is discarded here, unlike RoutineDaoImpl.insert, which
            // returns it.
            __insertionAdapter.insert(user);
            // Without this call, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserEntity getLatest() {
        // Only the row with the largest rowid is read. If several user rows exist, the others are
        // ignored.
        final String _sql = "SELECT * FROM user ORDER BY ROWID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfRefreshTokenExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiration");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoggedIn");
            final int _cursorIndexOfHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPremium");
            final UserEntity _result;
            // moveToFirst is false on an empty table, which leads to the null result, so callers
            // must handle null.
            if (_cursor.moveToFirst()) {
                // The no-argument constructor plus setters fill every column, including the id.
                _result = new UserEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final String _tmpRefreshTokenExpiration;
                if (_cursor.isNull(_cursorIndexOfRefreshTokenExpiration)) {
                    _tmpRefreshTokenExpiration = null;
                } else {
                    _tmpRefreshTokenExpiration = _cursor.getString(_cursorIndexOfRefreshTokenExpiration);
                }
                _result.setRefreshTokenExpiration(_tmpRefreshTokenExpiration);
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                _result.setRefreshToken(_tmpRefreshToken);
                final boolean _tmpIsLoggedIn;
                _tmpIsLoggedIn = _cursor.getInt(_cursorIndexOfIsLoggedIn) != 0;
                _result.setLoggedIn(_tmpIsLoggedIn);
                final boolean _tmpHasPremium;
                _tmpHasPremium = _cursor.getInt(_cursorIndexOfHasPremium) != 0;
                _result.setHasPremium(_tmpHasPremium);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on both the found and empty
            // paths, and also when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
