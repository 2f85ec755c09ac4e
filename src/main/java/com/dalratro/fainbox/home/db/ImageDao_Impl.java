/*
 * Stores Image rows in a Room SQLite database, each holding an icon source, its bytes and an
 * update time, tagged with a tableName value. The constructor prepares one insertion adapter and
 * three reusable statements. Each write method acquires its statement, binds the arguments, runs
 * it inside a transaction and releases it afterwards. The two reads build a pooled
 * RoomSQLiteQuery, read the cursor and release both in finally. Dates pass through DateConverter,
 * so updateTime is stored as a number or NULL.
 */
package com.dalratro.fainbox.home.db;

import android.database.Cursor;

import com.dalratro.fainbox.home.vo.Image;

import java.util.Date;

public class ImageDao_Impl extends ImageDao {
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * INSERT OR REPLACE: a new row that conflicts with an existing one on a key or unique column
   * replaces it instead of failing.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Image> imageInsertionAdapter;

  private final android.arch.persistence.room.SharedSQLiteStatement updateImageTimeStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement deleteOldestImageStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement deleteAllImagesStatement;

  public ImageDao_Impl(final android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.imageInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Image>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Image`(`tableName`,`iconSrc`,`image`,`updateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Image value) {
        // Each nullable field is bound as SQL NULL rather than passed to bindString or bindBlob,
        // which do not accept null.
        if (value.tableName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tableName);
        }
        if (value.iconSrc == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.iconSrc);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.image);
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.updateImageTimeStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("Update Image SET updateTime=? where iconSrc=? and tableName=?");
        return _sqlBuilder.toString();
      }
    };
    // The subquery picks the iconSrc of the row with the smallest updateTime in the given
    // tableName. The outer DELETE then removes every row with that iconSrc, whatever its
    // tableName. Rows with a NULL updateTime sort first in SQLite's ascending order.
    this.deleteOldestImageStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("Delete From Image ");
        _sqlBuilder.append(
            "where iconSrc = (SELECT iconSrc From Image WHERE tableName=? ORDER BY updateTime ASC LIMIT 1)");
        return _sqlBuilder.toString();
      }
    };
    this.deleteAllImagesStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("Delete From Image");
        return _sqlBuilder.toString();
      }
    };
  }

  @Override
  public void insertImage(Image image) {
    this.database.beginTransaction();
    try {
      this.imageInsertionAdapter.insert(image);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Wraps the inherited recordImage so all its database steps commit together, or roll back
   * together if it throws.
   */
  @Override
  public void recordImage(Image image) {
    this.database.beginTransaction();
    try {
      super.recordImage(image);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Only updates: sets updateTime on rows matching both iconSrc and, through the third argument,
   * tableName. When no row matches, nothing changes and no row is added.
   */
  @Override
  public void insertImageRecord(String iconSrc, Date updateTime, String dealerId) {
    // The shared statement is borrowed here and handed back at the end of the finally, after the
    // transaction has closed.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = updateImageTimeStatement.acquire();
    database.beginTransaction();
    try {
      final Long _tmp;
      _tmp = DateConverter.toTimestamp(updateTime);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, _tmp);
      }
      if (iconSrc == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, iconSrc);
      }
      if (dealerId == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, dealerId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateImageTimeStatement.release(_stmt);
    }
  }

  /**
   * Removes one icon per call, the oldest in dealerId's table, as traced at
   * deleteOldestImageStatement. With an empty table or a null dealerId the subquery yields NULL,
   * so nothing is deleted.
   */
  @Override
  public void deleteImagesByTable(String dealerId) {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteOldestImageStatement.acquire();
    database.beginTransaction();
    try {
      if (dealerId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, dealerId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteOldestImageStatement.release(_stmt);
    }
  }

  /**
   * Deletes every Image row, whatever its tableName.
   */
  @Override
  public void clearImages() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllImagesStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllImagesStatement.release(_stmt);
    }
  }

  /**
   * Returns the first row whose iconSrc matches, or null when none does. A null iconSrc binds
   * NULL, which the = comparison never matches, so that case also returns null.
   */
  @Override
  public Image getImage(String iconSrc) {
    final String _sql = "Select * from Image where iconSrc=?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (iconSrc == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, iconSrc);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
      final int _cursorIndexOfIconSrc = _cursor.getColumnIndexOrThrow("iconSrc");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final Image _result;
      if (_cursor.moveToFirst()) {
        _result = new Image();
        _result.tableName = _cursor.getString(_cursorIndexOfTableName);
        _result.iconSrc = _cursor.getString(_cursorIndexOfIconSrc);
        _result.image = _cursor.getBlob(_cursorIndexOfImage);
        final Long _tmp;
        // Checked first so a NULL column becomes a null Date instead of whatever number getLong
        // returns for NULL.
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.updateTime = DateConverter.fromTimestamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getImageCount(String tableName) {
    final String _sql = "Select count(*) from Image where tableName=?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (tableName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tableName);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // count(*) always yields one row, so this reads the count, and the 0 fallback only covers
        // an empty cursor. For example, three rows with tableName "a" give 3, and a null tableName
        // gives 0.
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
