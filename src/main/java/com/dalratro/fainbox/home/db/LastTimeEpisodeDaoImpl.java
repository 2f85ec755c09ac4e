/*
 * Keeps, for each program id, the id of a video in the LastTimeEpisode table of a Room database.
 * The constructor builds one insert adapter and one shared delete statement and keeps them for the
 * object's lifetime. saveLastTimeEpisode and clearLastTimeEpisodes run them inside a transaction.
 * getLastTimeEpisode runs its own one-off query and turns an absent row into 0.
 */
package com.dalratro.fainbox.home.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dalratro.fainbox.home.vo.LastTimeEpisode;

public class LastTimeEpisodeDaoImpl extends LastTimeEpisodeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfLastTimeEpisode;
    private final SharedSQLiteStatement __preparedStmtOfClearLastTimeEpisodes;
    public LastTimeEpisodeDaoImpl(RoomDatabase database) {
        this.__db = database;
        // INSERT OR REPLACE means that a row clashing with an existing one on a unique constraint
        // replaces it, instead of making the insert fail.
        this.__insertionAdapterOfLastTimeEpisode = new EntityInsertionAdapter<LastTimeEpisode>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LastTimeEpisode value) {
                // Placeholder 1 takes programId and placeholder 2 takes videoId, matching the
                // column order in createQuery; both are bound as long.
                statement.bindLong(1, value.programId);
                statement.bindLong(2, value.videoId);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastTimeEpisode`(`programId`,`videoId`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfClearLastTimeEpisodes = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Delete From LastTimeEpisode";
                return _query;
            }
        };
    }

    @Override
    public void saveLastTimeEpisode(LastTimeEpisode episode) {
        // endTransaction() runs in finally even if the insert throws.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLastTimeEpisode.insert(episode);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearLastTimeEpisodes() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearLastTimeEpisodes.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row for every program, not just one.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearLastTimeEpisodes.release(_stmt);
        }
    }

    @Override
    public int getLastTimeEpisode(int programId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select videoId from LastTimeEpisode where programId=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, programId);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _result;
            // Only the first matching row is read; with none the method returns 0, so a caller
            // cannot tell a stored videoId of 0 from no entry. Example: with a row (3, 12) and
            // none for 7, getLastTimeEpisode(3) gives 12 and getLastTimeEpisode(7) gives 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // This query runs once, so _statement goes to release() in finally after the cursor closes.
            _statement.release();
        }
    }
}
