/*
 * Stores a StbConfig in the StbConfig table of a Room database and reads it back in two ways.
 * saveConfig writes any config under its own id with insert-or-replace. getConfig and loadConfig,
 * however, both select only the row whose id is 0, so a config saved under another id is stored
 * yet never returned by either. getConfig gives LiveData that re-reads the row whenever the table
 * changes, while loadConfig reads it once and returns directly. Both reads map the same eight
 * columns onto a new StbConfig, or give null when no row with id 0 exists.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.vo.StbConfig;

import java.util.Set;

public class StbConfigDaoImpl extends StbConfigDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfStbConfig;
    public StbConfigDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The adapter and its compiled insert are built once per DAO and reused by every
        // saveConfig call.
        this.__insertionAdapterOfStbConfig = new EntityInsertionAdapter<StbConfig>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, StbConfig value) {
                // Placeholders 1 to 8 follow the column list in createQuery; id is the value the
                // reads filter on.
                statement.bindLong(1, value.getId());
                if (value.getBannerImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBannerImage());
                }

                // adultBlockMode and the four time values are bound as longs with no null branch.
                statement.bindLong(3, value.getAdultBlockMode());

                // The pin code string is stored as text, or as NULL when absent.
                if (value.getDefultPinCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDefultPinCode());
                }

                statement.bindLong(5, value.getThrottleFirstTime());

                statement.bindLong(6, value.getThrottleAgainTime());

                statement.bindLong(7, value.getThrottleStayTime());

                statement.bindLong(8, value.getInactivityTime());
            }

            @Override
            public String createQuery() {
                // A save whose row clashes on a unique constraint replaces the stored row instead
                // of failing.
                return "INSERT OR REPLACE INTO `StbConfig`(`id`,`bannerImage`,`adultBlockMode`,`defultPinCode`,`throttleFirstTime`,`throttleAgainTime`,`throttleStayTime`,`inactivityTime`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void saveConfig(StbConfig config) {
        // endTransaction() runs in finally even if the insert throws; setTransactionSuccessful() is reached only after a successful
        // insert.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStbConfig.insert(config);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<StbConfig> getConfig() {
        // Acquired once with no arguments and reused by every recompute; the filter id = 0 is
        // fixed in the query text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from StbConfig where id = 0", 0);
        return new ComputableLiveData<StbConfig>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected StbConfig compute() {
                // Created and registered on the first compute only; the field keeps the observer
                // strongly reachable because the tracker holds it weakly.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("StbConfig") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // A change anywhere in StbConfig marks the data stale and runs compute
                            // again, even if row 0 itself did not change.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Every column index is resolved by name; a missing column throws here before
                    // any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
                    final int _cursorIndexOfAdultBlockMode = _cursor.getColumnIndexOrThrow("adultBlockMode");
                    final int _cursorIndexOfDefultPinCode = _cursor.getColumnIndexOrThrow("defultPinCode");
                    final int _cursorIndexOfThrottleFirstTime = _cursor.getColumnIndexOrThrow("throttleFirstTime");
                    final int _cursorIndexOfThrottleAgainTime = _cursor.getColumnIndexOrThrow("throttleAgainTime");
                    final int _cursorIndexOfThrottleStayTime = _cursor.getColumnIndexOrThrow("throttleStayTime");

                    final int _cursorIndexOfInactivityTime = _cursor.getColumnIndexOrThrow("inactivityTime");


                    final StbConfig _result;
                    // Only the first row is mapped. With no row for id 0, for example before any
                    // config with id 0 was saved, the result is null and the LiveData emits null.
                    if(_cursor.moveToFirst()) {
                        _result = new StbConfig();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setBannerImage(_cursor.getString(_cursorIndexOfBannerImage));
                        _result.setAdultBlockMode(_cursor.getInt(_cursorIndexOfAdultBlockMode));
                        _result.setDefultPinCode(_cursor.getString(_cursorIndexOfDefultPinCode));
                        _result.setThrottleFirstTime(_cursor.getInt(_cursorIndexOfThrottleFirstTime));
                        _result.setThrottleAgainTime(_cursor.getInt(_cursorIndexOfThrottleAgainTime));
                        _result.setThrottleStayTime(_cursor.getInt(_cursorIndexOfThrottleStayTime));
                        _result.setInactivityTime(_cursor.getInt(_cursorIndexOfInactivityTime));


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
                // Every recomputation reuses _statement, so it goes to release() only when this object
                // is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public StbConfig loadConfig() {
        // A separate, one-shot query with the same text as getConfig; it runs on the caller's
        // thread, and its result is not updated afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from StbConfig where id = 0", 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // The same column lookup as in compute; a missing column throws.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBannerImage = _cursor.getColumnIndexOrThrow("bannerImage");
            final int _cursorIndexOfAdultBlockMode = _cursor.getColumnIndexOrThrow("adultBlockMode");
            final int _cursorIndexOfDefultPinCode = _cursor.getColumnIndexOrThrow("defultPinCode");
            final int _cursorIndexOfThrottleFirstTime = _cursor.getColumnIndexOrThrow("throttleFirstTime");
            final int _cursorIndexOfThrottleAgainTime = _cursor.getColumnIndexOrThrow("throttleAgainTime");
            final int _cursorIndexOfThrottleStayTime = _cursor.getColumnIndexOrThrow("throttleStayTime");
            final int _cursorIndexOfInactivityTime = _cursor.getColumnIndexOrThrow("inactivityTime");

            final StbConfig _result;

            // The mapping repeats compute field for field, so a column added to StbConfig must be
            // added in both places.
            if(_cursor.moveToFirst()) {
                _result = new StbConfig();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setBannerImage(_cursor.getString(_cursorIndexOfBannerImage));
                _result.setAdultBlockMode(_cursor.getInt(_cursorIndexOfAdultBlockMode));
                _result.setDefultPinCode(_cursor.getString(_cursorIndexOfDefultPinCode));
                _result.setThrottleFirstTime(_cursor.getInt(_cursorIndexOfThrottleFirstTime));
                _result.setThrottleAgainTime(_cursor.getInt(_cursorIndexOfThrottleAgainTime));
                _result.setThrottleStayTime(_cursor.getInt(_cursorIndexOfThrottleStayTime));
                _result.setInactivityTime(_cursor.getInt(_cursorIndexOfInactivityTime));


            } else {
                // No row with id 0 gives null, so callers must handle a config that was never
                // saved.
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            // This query runs once, so _statement goes to release() in finally after the cursor closes.
            _statement.release();
        }
    }
}
