/*
 * Keeps device state in a Room database: one BoxInfo row with id 0, Password rows keyed by an
 * integer type, and DeviceId and Account rows. Each insert method runs one adapter insert inside a
 * transaction. Each update and delete method borrows a shared compiled statement, binds its
 * arguments, executes it and releases it in finally. The observe methods return LiveData that
 * reruns its query whenever the invalidation tracker reports a change to the watched table, while
 * the get methods run the same query once on the calling thread and return the result directly.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.vo.Account;
import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.Password;
import com.dalratro.fainbox.home.vo.Token;

import java.util.Set;

public class HomeDao extends AppStorage{
    /**
     * Database that every adapter, statement and query runs against; each write is wrapped in its
     * beginTransaction/endTransaction pair.
     */
    private final android.arch.persistence.room.RoomDatabase __db;
    /**
     * BoxInfo uses INSERT OR IGNORE, so an insert that hits a uniqueness conflict keeps the
     * existing row unchanged; the update statements below are the way to change token, expiry or
     * bound state afterwards.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<BoxInfo> __insertionAdapterOfBoxInfo;
    /**
     * Password, DeviceId and Account use INSERT OR REPLACE, so a conflicting existing row is
     * removed and the new values take its place.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Password> __insertionAdapterOfPassword;
    private final android.arch.persistence.room.EntityInsertionAdapter<DeviceId> __insertionAdapterOfDeviceId;
    private final android.arch.persistence.room.EntityInsertionAdapter<Account> __insertionAdapterOfAccount;
    /**
     * All three BoxInfo update statements have id=0 written into their SQL, so they change only
     * that row, and they change nothing if it does not exist yet.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement __updateAdapterOfBoundAndPlatformTypeAsBoxInfo;
    private final android.arch.persistence.room.SharedSQLiteStatement __updateAdapterOfBoundAsBoxInfo;
    private final android.arch.persistence.room.SharedSQLiteStatement __updateAdapterOfTokenAsBoxInfo;
    /**
     * Deletes only Password rows whose type is 0.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement __deletionAdapterOfDefaultPasswordsAsPassword;
    /**
     * Deletes every Password row, whatever its type.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement __deletionAdapterOfAllPasswordsAsPassword;

    /**
     * Builds every insertion adapter and shared statement once against the given database so the
     * methods below can reuse them on each call.
     */
    public HomeDao(android.arch.persistence.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBoxInfo = new android.arch.persistence.room.EntityInsertionAdapter<BoxInfo>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indices used in bind(): token=1, expiryDate=2, id=3,
                // isBound=4, platformType=5.
                return "INSERT OR IGNORE INTO `BoxInfo`(`token`,`expiryDate`,`id`,`isBound`,`platformType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, BoxInfo value) {
                // Android's bindString does not accept null, so each nullable string column is
                // bound as SQL NULL explicitly.
                if (value.token == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.token);
                }
                if (value.expiryDate == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.expiryDate);
                }
                stmt.bindLong(3, value.id);
                final int _tmp;
                // SQLite has no boolean type, so isBound is stored as 1 or 0; the readers below
                // turn any nonzero value back into true.
                _tmp = value.isBound ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.platformType);
            }
        };
        this.__insertionAdapterOfPassword = new android.arch.persistence.room.EntityInsertionAdapter<Password>(__db) {
            @Override
            public String createQuery() {
                // The type column is what getSetting and the type-0 delete select on.
                return "INSERT OR REPLACE INTO `Password`(`password`,`type`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Password value) {
                if (value.password == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.password);
                }
                stmt.bindLong(2, value.type);
            }
        };
        this.__insertionAdapterOfDeviceId = new android.arch.persistence.room.EntityInsertionAdapter<DeviceId>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DeviceId`(`id`,`deviceId`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DeviceId value) {
                // id is a primitive int, so it is bound directly with no null check.
                stmt.bindLong(1, value.id);
                if (value.deviceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceId);
                }
            }
        };
        this.__insertionAdapterOfAccount = new android.arch.persistence.room.EntityInsertionAdapter<Account>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Account`(`id`,`accountId`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Account value) {
                stmt.bindLong(1, value.id);
                if (value.accountId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.accountId);
                }
            }
        };
        this.__updateAdapterOfBoundAndPlatformTypeAsBoxInfo = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // isBound is bound at index 1 and platformType at index 2, matching the two
                // placeholders in order.
                final String _query = "UPDATE BoxInfo SET isBound=?, platformType =? where id=0";
                return _query;
            }
        };
        this.__updateAdapterOfBoundAsBoxInfo = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE BoxInfo SET isBound=? where id=0";
                return _query;
            }
        };
        this.__updateAdapterOfTokenAsBoxInfo = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Token and expiry are written together, so a caller cannot update one without
                // supplying the other.
                final String _query = "UPDATE BoxInfo SET token=?,expiryDate=? where id=0";
                return _query;
            }
        };
        this.__deletionAdapterOfDefaultPasswordsAsPassword = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Password where type = 0";
                return _query;
            }
        };
        this.__deletionAdapterOfAllPasswordsAsPassword = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Password";
                return _query;
            }
        };
    }

    /**
     * The insert commits only if setTransactionSuccessful runs; if insert throws, finally ends the
     * transaction without it and the change is rolled back.
     */
    @Override
    public void insertBoxInfo(BoxInfo boxInfo) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoxInfo.insert(boxInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertBoxInfo; because of OR REPLACE a conflicting Password row
     * is overwritten rather than kept.
     */
    @Override
    public void insertPassword(Password password) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfPassword.insert(password);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertDeviceId(DeviceId id) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceId.insert(id);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAccount(Account account) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccount.insert(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the AppStorage version of saveBoxInfo inside one transaction, so all database calls it
     * makes commit together, or none do if it throws.
     */
    @Override
    public void saveBoxInfo(BoxInfo boxInfo) {
        __db.beginTransaction();
        try {
            super.saveBoxInfo(boxInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same wrapping as saveBoxInfo, applied to the AppStorage version of saveAccount.
     */
    @Override
    public void saveAccount(Account account) {
        __db.beginTransaction();
        try {
            super.saveAccount(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction starts and released in finally after it
     * ends, so it goes back to the shared pool even when execution fails. Example:
     * setBoundPlatform(true, 2) binds 1 and 2 and runs UPDATE BoxInfo SET isBound=1,
     * platformType=2 where id=0.
     */
    @Override
    public void setBoundPlatform(final boolean isBound, final int platformType) {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = __updateAdapterOfBoundAndPlatformTypeAsBoxInfo.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isBound ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, platformType);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfBoundAndPlatformTypeAsBoxInfo.release(_stmt);
        }
    }

    /**
     * Changes only the isBound column of row 0 and leaves platformType as it was; false is stored
     * as 0.
     */
    @Override
    public void setActivated(final boolean isBound) {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = __updateAdapterOfBoundAsBoxInfo.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isBound ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfBoundAsBoxInfo.release(_stmt);
        }
    }

    /**
     * A null argument writes SQL NULL into its column. Example: storeToken("abc", null) sets token
     * to 'abc' and clears expiryDate on row 0.
     */
    @Override
    public void storeToken(String token, String expiryDate) {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = __updateAdapterOfTokenAsBoxInfo.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (token == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, token);
            }
            _argIndex = 2;
            if (expiryDate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, expiryDate);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAdapterOfTokenAsBoxInfo.release(_stmt);
        }
    }

    /**
     * Removes Password rows with type 0 through the shared delete statement; the Account table
     * itself is not touched by this method.
     */
    @Override
    public void clearAccount() {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = __deletionAdapterOfDefaultPasswordsAsPassword.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapterOfDefaultPasswordsAsPassword.release(_stmt);
        }
    }

    /**
     * Unlike the get methods, the query object is held for the whole life of the LiveData and
     * released only in finalize, because compute may run many times and reuses it each time.
     */
    @Override
    public LiveData<BoxInfo> observeBoxInfo() {
        final String _sql = "select * from BoxInfo where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        return new android.arch.lifecycle.ComputableLiveData<BoxInfo>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected BoxInfo compute() {
                // The observer is created on the first compute and registered weakly, so the
                // tracker does not keep this LiveData alive; its invalidate call makes compute run
                // again and publish a fresh value.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("BoxInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // A new cursor is opened on every compute and closed in finally, while the query
                // object is reused.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfIsBound = _cursor.getColumnIndexOrThrow("isBound");
                    final int _cursorIndexOfPlatformType = _cursor.getColumnIndexOrThrow("platformType");
                    final BoxInfo _result;
                    // When no row with id 0 exists, null is delivered to observers rather than an
                    // empty BoxInfo.
                    if(_cursor.moveToFirst()) {
                        _result = new BoxInfo();
                        _result.token = _cursor.getString(_cursorIndexOfToken);
                        _result.expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBound);
                        _result.isBound = _tmp != 0;
                        _result.platformType = _cursor.getInt(_cursorIndexOfPlatformType);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the query object to the shared pool once this LiveData source is garbage
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<Token> observeToken() {
        // Reads only two columns but watches the whole BoxInfo table, so a change such as
        // setActivated also triggers a recompute and a re-emit of the same token.
        final String _sql = "select token, expiryDate from BoxInfo where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        return new android.arch.lifecycle.ComputableLiveData<Token>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected Token compute() {
                if (_observer == null) {
                    // The table name given here decides which writes wake this LiveData up; it has
                    // to match the table in the query.
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("BoxInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
                    final Token _result;
                    if(_cursor.moveToFirst()) {
                        _result = new Token();
                        _result.token = _cursor.getString(_cursorIndexOfToken);
                        _result.expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Runs synchronously on the calling thread and returns null when row 0 is missing; the query
     * object is released right away in finally.
     */
    @Override
    public BoxInfo getBoxInfo() {
        final String _sql = "select * from BoxInfo where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsBound = _cursor.getColumnIndexOrThrow("isBound");
            final int _cursorIndexOfPlatformType = _cursor.getColumnIndexOrThrow("platformType");
            final BoxInfo _result;
            if(_cursor.moveToFirst()) {
                _result = new BoxInfo();
                _result.token = _cursor.getString(_cursorIndexOfToken);
                _result.expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBound);
                _result.isBound = _tmp != 0;
                _result.platformType = _cursor.getInt(_cursorIndexOfPlatformType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, so the pooled query is not reused while its
            // results are still being read.
            _statement.release();
        }
    }

    /**
     * Synchronous form of observeToken: null when row 0 is missing, otherwise a Token whose fields
     * may themselves be null.
     */
    @Override
    public Token getToken() {
        final String _sql = "select token, expiryDate from BoxInfo where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
            final Token _result;
            if(_cursor.moveToFirst()) {
                _result = new Token();
                _result.token = _cursor.getString(_cursorIndexOfToken);
                _result.expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports row 0's isBound flag and returns false, not an error, when the row does not exist
     * yet.
     */
    @Override
    public boolean isLoggedIn() {
        final String _sql = "select isBound from BoxInfo where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            if(_cursor.moveToFirst()) {
                final int _tmp;
                // Column index 0 is used directly because the query selects only isBound.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the password text stored for the given type, or null if there is none. When several
     * rows share the type, only the first row the cursor returns is read. Example: getSetting(0)
     * binds 0 and returns the type-0 password.
     */
    @Override
    public String getSetting(final int type) {
        final String _sql = "select password from Password where type=?";
        // The argument count 1 passed to acquire matches the single placeholder bound just below.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Watches only the DeviceId table, so writes to BoxInfo or Password do not make this LiveData
     * recompute.
     */
    @Override
    public LiveData<DeviceId> observeDeviceId() {
        final String _sql = "select * from DeviceId where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        return new android.arch.lifecycle.ComputableLiveData<DeviceId>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected DeviceId compute() {
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("DeviceId") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
                    final DeviceId _result;
                    if(_cursor.moveToFirst()) {
                        _result = new DeviceId();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        // A null deviceId column comes back as a null field, not an empty string.
                        _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Synchronous read of the DeviceId row with id 0, returning null when no such row exists.
     */
    @Override
    public DeviceId getDeviceId() {
        final String _sql = "select * from DeviceId where id=0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
            final DeviceId _result;
            if(_cursor.moveToFirst()) {
                _result = new DeviceId();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Synchronous read of the Account row with id 0; its accountId may be null even when the row
     * exists.
     */
    @Override
    public Account getAccount() {
        final String _sql = "select * from Account where id = 0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
            final Account _result;
            if(_cursor.moveToFirst()) {
                _result = new Account();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.accountId = _cursor.getString(_cursorIndexOfAccountId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
