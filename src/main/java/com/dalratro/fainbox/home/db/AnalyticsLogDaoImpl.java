/*
 * Stores analytics log rows in the AnalyticsLog table through the Room database passed to the
 * constructor, and reads them back. The constructor builds two reusable statements: an insert
 * adapter that binds an AnalyticsLog's eleven fields in column order, and a shared delete-all
 * statement. insertLog and clearLogs run these inside a database transaction, and recordLog wraps
 * the inherited recordLog in one. getLogs and getLogCount each acquire a one-off query and read a
 * Cursor, then close the cursor and release the query in a finally block, so both are freed even
 * when reading throws.
 */
package com.dalratro.fainbox.home.db;

import android.database.Cursor;

import com.dalratro.fainbox.home.vo.AnalyticsLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AnalyticsLogDaoImpl extends AnalyticsLogCache {
    /**
     * The Room database that every statement and query in this class runs against; transactions
     * are begun and ended on it.
     */
    private final android.arch.persistence.room.RoomDatabase database;
    /**
     * Built once in the constructor, so each insertLog reuses the same insert SQL.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<AnalyticsLog> insertionAdapter;
    /**
     * Shared delete-all statement; each acquire in clearLogs must be paired with a release.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement deleteStatement;

    public AnalyticsLogDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<AnalyticsLog>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts with an existing key or unique
                // constraint replace that row instead of failing. The eleven placeholders are
                // numbered 1 to 11 in the order of the column list, and bind must follow that
                // order.
                return "INSERT OR REPLACE INTO `AnalyticsLog`(`id`,`classId`,`action`,`accessType`,`value`,`startTime`,`endTime`,`expiryDate`,`token`,`appId`,`appVer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields by placeholder index: id and classId as longs, and each string field as
            // a string, or as SQL NULL when it is null. A log with token == null therefore stores
            // NULL in column 9.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, AnalyticsLog value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.classId);
                if (value.action == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.action);
                }
                if (value.accessType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.accessType);
                }
                if (value.value == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.value);
                }
                if (value.startTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.startTime);
                }
                if (value.endTime == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.endTime);
                }
                if (value.expiryDate == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.expiryDate);
                }
                if (value.token == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.token);
                }
                if (value.appId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.appId);
                }
                if (value.appVer == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.appVer);
                }
            }
        };
        // The delete has no WHERE clause, so executing it removes every row of AnalyticsLog.
        this.deleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete From AnalyticsLog";
            }
        };
    }

    @Override
    public long insertLog(AnalyticsLog log) {
        // setTransactionSuccessful() is reached only when the insert returns normally, while endTransaction() runs in every case,
        // including after an exception.
        this.database.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the inserted or replacing row.
            long _result = this.insertionAdapter.insertAndReturnId(log);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long recordLog(AnalyticsLog log) {
        // Same bracket as insertLog around the base-class recordLog: setTransactionSuccessful() only on a normal return,
        // endTransaction() always.
        this.database.beginTransaction();
        try {
            long result = super.recordLog(log);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearLogs() {
        // The statement is acquired before the transaction starts and released only after
        // endTransaction in the finally block, so it is handed back even if the delete throws.
        final android.arch.persistence.db.SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows that this call returns is not used, and clearLogs reports
            // nothing to its caller.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public List<AnalyticsLog> getLogs() {
        // The 0 is the number of bind arguments; this query has none.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("Select * From AnalyticsLog", 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indexes are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing, so a table without, say,
            // appVer fails here rather than partway through the rows.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
            final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
            final int _cursorIndexOfAccessType = _cursor.getColumnIndexOrThrow("accessType");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
            final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("appVer");
            // Sized to the row count so the list need not grow. With an empty table the loop never
            // runs, and an empty list, not null, is returned.
            final List<AnalyticsLog> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AnalyticsLog _item;
                _item = new AnalyticsLog();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.classId = _cursor.getInt(_cursorIndexOfClassId);
                _item.action = _cursor.getString(_cursorIndexOfAction);
                _item.accessType = _cursor.getString(_cursorIndexOfAccessType);
                _item.value = _cursor.getString(_cursorIndexOfValue);
                _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _item.expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                _item.token = _cursor.getString(_cursorIndexOfToken);
                _item.appId = _cursor.getString(_cursorIndexOfAppId);
                _item.appVer = _cursor.getString(_cursorIndexOfAppVer);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released back to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getLogCount() {
        // count(*) yields exactly one row, holding 0 for an empty table.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("Select count(*) From AnalyticsLog", 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // The else branch returns 0 when the cursor has no first row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
