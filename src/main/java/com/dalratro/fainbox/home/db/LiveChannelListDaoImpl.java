/*
 * Stores category lists of live channels in the LiveChannelList table and hands them back as
 * LiveData that refreshes itself. On write, the insert adapter flattens each list into seven
 * columns, turning the channel collection into a string with ChannelListJson and lastModifyDate
 * into a long with DateConverter. The read in observeChannelLists reverses both conversions, using
 * the same converter object. Saves and deletes run inside transactions, and any committed change
 * to the table makes the observed list recompute.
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

import com.dalratro.fainbox.home.util.ChannelListJson;
import com.dalratro.fainbox.home.vo.LiveChannelList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LiveChannelListDaoImpl extends LiveChannelListDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfLiveChannelList;
    /**
     * One converter instance serves both bind and compute, so writes and reads use the same
     * serialization.
     */
    private final ChannelListJson channelConverter = new ChannelListJson();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannelLists;

    public LiveChannelListDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLiveChannelList = new EntityInsertionAdapter<LiveChannelList>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LiveChannelList value) {
                // Placeholders 1 to 7 follow the column list in createQuery; reordering either
                // side shifts values into the wrong columns.
                statement.bindLong(1, value.categoryId);
                if (value.textColor == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.textColor);
                }
                if (value.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.name);
                }
                final Long _tmp;
                // A null timestamp from DateConverter is stored as SQL NULL rather than as a
                // number.
                _tmp = DateConverter.toTimestamp(value.lastModifyDate);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }

                // The channels collection is kept as a single text column; a null result from
                // serializeChannels stores NULL.
                String channelsString = channelConverter.serializeChannels(value.channels);
                if (channelsString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, channelsString);
                }

                // orderId, like categoryId, is bound directly as a long with no null branch.
                statement.bindLong(6, value.orderId);

                if (value.type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.type);
                }

            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LiveChannelList`(`categoryId`,`textColor`,`name`,`lastModifyDate`,`channels`,`orderId`,`type`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAllChannelLists = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LiveChannelList";
                return _query;
            }
        };
    }

    @Override
    public void saveChannelLists(ArrayList<LiveChannelList> channelLists) {
        // endTransaction() sits in finally so it runs even if binding or inserting throws; setTransactionSuccessful() is reached only
        // after every list was written.
        this.__db.beginTransaction();
        try {
            // Each list goes through the same compiled statement; because this runs in one
            // transaction, a failure part way leaves none of the lists committed.
            this.__insertionAdapterOfLiveChannelList.insert(channelLists);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllChannelLists() {
        // The shared statement is handed back in finally, after endTransaction(), whether or not the delete
        // succeeded.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllChannelLists.acquire();
        this.__db.beginTransaction();
        try {
            // Clears every category list at once.
            _stmt.executeUpdateDelete();

            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllChannelLists.release(_stmt);
        }
    }

    @Override
    public LiveData<List<LiveChannelList>> observeChannelLists() {
        // The query takes no arguments and is acquired once here, then reused by every compute()
        // call of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LiveChannelList", 0);
        return new ComputableLiveData<List<LiveChannelList>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<LiveChannelList> compute() {
                // The observer is made and registered only on the first compute; the _observer
                // field keeps a strong reference to it, since the tracker holds it only weakly.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("LiveChannelList") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to LiveChannelList marks the data stale, which runs
                            // compute again and posts a fresh list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws if a column is absent, so a table without one
                    // of these seven columns fails here rather than reading wrong data.
                    final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
                    final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("textColor");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfLastModifyDate = _cursor.getColumnIndexOrThrow("lastModifyDate");
                    final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
                    final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");

                    final List<LiveChannelList> _result = new ArrayList<LiveChannelList>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty table yields an empty
                    // list, never null.
                    while(_cursor.moveToNext()) {
                        final LiveChannelList _item;
                        _item = new LiveChannelList();
                        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);

                        _item.textColor = _cursor.getString(_cursorIndexOfTextColor);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        final Long _tmp;
                        // NULL is checked first so that a missing date reaches
                        // DateConverter.fromTimestamp as null and not as a number.
                        if (_cursor.isNull(_cursorIndexOfLastModifyDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastModifyDate);
                        }
                        _item.lastModifyDate = DateConverter.fromTimestamp(_tmp);

                        // The stored string, possibly null, goes back through parseChannels, the
                        // reverse of the serializeChannels call in bind.
                        String channels = _cursor.getString(_cursorIndexOfChannels);
                        _item.channels = channelConverter.parseChannels(channels);


                        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
                        _item.type = _cursor.getString(_cursorIndexOfType);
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

}
