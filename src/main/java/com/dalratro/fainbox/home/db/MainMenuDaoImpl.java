/*
 * Implements MainMenuDao over the MainMenu table of a Room database. insertAll and deleteAll each
 * run inside their own transaction. replaceAll opens an outer transaction around the inherited
 * delete-then-insert, so both inner transactions nest in it and are committed together. getAll
 * returns LiveData that re-reads all rows whenever the table changes, and hasMenu checks once
 * whether a row with id 5 exists.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.vo.MainMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainMenuDaoImpl extends MainMenuDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfMainMenu;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public MainMenuDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMainMenu = new EntityInsertionAdapter<MainMenu>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MainMenu value) {
                // Placeholders 1 to 5 follow the column order in createQuery; id and rank are
                // bound as longs, and the three strings as text or NULL.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getIconSrc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIconSrc());
                }
                statement.bindLong(4, value.getRank());
                if (value.getPackageName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPackageName());
                }
            }

            @Override
            public String createQuery() {
                // A row that clashes on a unique constraint is replaced rather than making the
                // insert fail.
                return "INSERT OR REPLACE INTO `MainMenu`(`id`,`name`,`iconSrc`,`rank`,`packageName`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MainMenu";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(ArrayList<MainMenu> menus) {
        // endTransaction() runs in finally even if an insert throws; setTransactionSuccessful() is reached only after all menus were
        // written.
        this.__db.beginTransaction();
        try {
            // Each menu is written with the same compiled statement; the whole list is committed
            // or none of it.
            this.__insertionAdapterOfMainMenu.insert(menus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every menu row.
            _stmt.executeUpdateDelete();

            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void replaceAll(ArrayList<MainMenu> menus) {
        // Puts the delete and insert inside one more beginTransaction()/setTransactionSuccessful()/endTransaction() bracket; if either throws, setTransactionSuccessful() is
        // skipped and endTransaction() still runs.
        this.__db.beginTransaction();
        try {
            // Example: with three stored menus and a new list of two, deleteAll clears the three
            // and insertAll writes the two, and the nested transactions are committed together at
            // endTransaction(). With a null list nothing happens and the empty transaction just
            // ends.
            super.replaceAll(menus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<MainMenu>> getAll() {
        // A no-argument query, acquired once and reused by each recompute of the returned
        // LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MainMenu", 0);
        return new ComputableLiveData<List<MainMenu>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<MainMenu> compute() {
                // The observer is created and registered only on the first compute; the field
                // holds the strong reference that the weakly held tracker entry needs.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("MainMenu") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // A change to MainMenu marks the data stale, so compute runs again.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by name once per query; a missing column throws
                    // here.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfIconSrc = _cursor.getColumnIndexOrThrow("iconSrc");
                    final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
                    final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
                    final List<MainMenu> _result = new ArrayList<MainMenu>(_cursor.getCount());
                    // An empty table gives an empty list, not null.
                    while(_cursor.moveToNext()) {
                        final MainMenu _item;
                        _item = new MainMenu();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setIconSrc(_cursor.getString(_cursorIndexOfIconSrc));
                        _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                        _result.add(_item);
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
    public Boolean hasMenu() {
        // COUNT(*) > 0 yields 1 or 0 under the name my_bool, and the id is fixed in the query
        // text. Example: if a row with id 5 exists, COUNT(*) is 1, the comparison gives 1 and the
        // method returns true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select COUNT(*) > 0 AS my_bool from MainMenu where id = 5", 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final Boolean _result;
            if(_cursor.moveToFirst()) {

                final Integer _tmp;
                // isNull is checked so that a NULL value becomes null rather than false.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // Any nonzero int maps to true and 0 maps to false; a NULL column or a missing row
                // leaves the result null.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This query runs once, so _statement goes to release() in finally right after the cursor
            // closes.
            _statement.release();
        }
    }
}
