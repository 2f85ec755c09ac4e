/*
 * Persists dealer service details and each dealer's list of main background images in Room tables,
 * with the dealer id held in the tableName column. The constructor builds two INSERT OR REPLACE
 * adapters and two shared statements that later calls reuse. getDealerDetail returns a single row.
 * The two observe methods wrap a bound query in ComputableLiveData, which runs it on activation
 * and reruns it whenever Room's InvalidationTracker reports a change to the watched tables.
 * observeImages lists only backgrounds that have a matching Image row, while observeImagesByDealer
 * lists all of them.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.MainBgImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes DealerDetail and MainBgImage rows. Every write here runs between beginTransaction() and endTransaction(),
 * and setTransactionSuccessful() is reached only when the write returns without throwing.
 */
public class MainBgImageDao_Impl extends MainBgImageDao {
  private final android.arch.persistence.room.RoomDatabase database;

  private final android.arch.persistence.room.EntityInsertionAdapter<DealerDetail> dealerDetailInsertionAdapter;

  private final android.arch.persistence.room.EntityInsertionAdapter<MainBgImage> mainBgImageInsertionAdapter;

  private final android.arch.persistence.room.SharedSQLiteStatement deleteMainBgImageStatement;

  private final android.arch.persistence.room.SharedSQLiteStatement updateImageStatement;

  public MainBgImageDao_Impl(final android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.dealerDetailInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<DealerDetail>(database) {
      @Override
      public String createQuery() {
        // A conflicting row, on a key or unique column, is deleted and the new one inserted.
        // Fields left null on the new object therefore become NULL rather than keeping their
        // stored values.
        return "INSERT OR REPLACE INTO `DealerDetail`(`id`,`svcEmail`,`defultPinCode`,`svcMenuMode`,`svcPhone`,`addrCity`,`addrDistrict`,`address`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DealerDetail value) {
        // id and svcMenuMode go through bindLong with no null check, unlike the string columns.
        stmt.bindLong(1, value.getId());
        if (value.getSvcEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSvcEmail());
        }
        if (value.getDefultPinCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDefultPinCode());
        }
        stmt.bindLong(4, value.getSvcMenuMode());
        if (value.getSvcPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSvcPhone());
        }
        if (value.getAddrCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddrCity());
        }
        if (value.getAddrDistrict() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddrDistrict());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
      }
    };
    this.mainBgImageInsertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<MainBgImage>(database) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule; rank is always bound as a number.
        return "INSERT OR REPLACE INTO `MainBgImage`(`imageName`,`tableName`,`rank`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, MainBgImage value) {
        if (value.imageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.imageName);
        }
        if (value.tableName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tableName);
        }
        stmt.bindLong(3, value.rank);
      }
    };
    // Deletes all background rows of one dealer, matched on the tableName column.
    this.deleteMainBgImageStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("DELETE FROM MainBgImage where tableName=?");
        return _sqlBuilder.toString();
      }
    };
    this.updateImageStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sqlBuilder = new StringBuilder();
        _sqlBuilder.append("Update Image set updateTime =? ");
        _sqlBuilder.append("Where EXISTS (Select * From MainBgImage LEFT JOIN Image ON MainBgImage.imageName = Image.iconSrc)");
        return _sqlBuilder.toString();
      }
    };
  }

  /**
   * A single insert in its own transaction; conflicts are resolved as described at the adapter
   * above.
   */
  @Override
  public void insertDealerDetail(DealerDetail dealInfo) {
    this.database.beginTransaction();
    try {
      this.dealerDetailInsertionAdapter.insert(dealInfo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The adapter inserts each list element with one compiled statement inside this transaction, so
   * a failure part way leaves none of the list written. An empty list commits nothing.
   */
  @Override
  public void insertImages(ArrayList<MainBgImage> bgImages) {
    this.database.beginTransaction();
    try {
      this.mainBgImageInsertionAdapter.insert(bgImages);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The inherited replaceImages runs wholly between beginTransaction() and endTransaction(). If it throws, setTransactionSuccessful() is never
   * reached and endTransaction() still runs.
   */
  @Override
  public void replaceImages(ArrayList<MainBgImage> bgImages, String dealerId) {
    this.database.beginTransaction();
    try {
      super.replaceImages(bgImages, dealerId);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * With a null dealerId the statement binds NULL, and tableName=NULL matches no row, so nothing
   * is deleted.
   */
  @Override
  public void deleteImagesByDealer(String dealerId) {
    // The statement is taken before the try, so the finally can always hand it back with a(_stmt),
    // after endTransaction().
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteMainBgImageStatement.acquire();
    database.beginTransaction();
    try {
      if (dealerId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, dealerId);
      }
      // executeUpdateDelete returns the number of removed rows, which is discarded here.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteMainBgImageStatement.release(_stmt);
    }
  }

  /**
   * Reads only the row whose id is 0 and returns null when it is absent. The query takes no
   * arguments, hence acquire with a count of 0.
   */
  @Override
  public DealerDetail getDealerDetail() {
    final String _sql = "select * from DealerDetail where id = 0";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = database.query(_statement);
    try {
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      int _cursorIndexOfSvcEmail = _cursor.getColumnIndexOrThrow("svcEmail");
      int _cursorIndexOfDefultPinCode = _cursor.getColumnIndexOrThrow("defultPinCode");
      int _cursorIndexOfSvcMenuMode = _cursor.getColumnIndexOrThrow("svcMenuMode");
      int _cursorIndexOfSvcPhone = _cursor.getColumnIndexOrThrow("svcPhone");
      int _cursorIndexOfAddrCity = _cursor.getColumnIndexOrThrow("addrCity");
      int _cursorIndexOfAddrDistrict = _cursor.getColumnIndexOrThrow("addrDistrict");
      int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");

      final DealerDetail _result;
      // Only the first row is read; any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DealerDetail();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSvcEmail(_cursor.getString(_cursorIndexOfSvcEmail));
        _result.setDefultPinCode(_cursor.getString(_cursorIndexOfDefultPinCode));
        _result.setSvcMenuMode(_cursor.getInt(_cursorIndexOfSvcMenuMode));
        _result.setSvcPhone(_cursor.getString(_cursorIndexOfSvcPhone));
        _result.setAddrCity(_cursor.getString(_cursorIndexOfAddrCity));
        _result.setAddrDistrict(_cursor.getString(_cursorIndexOfAddrDistrict));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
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
   * The inner join drops backgrounds whose imageName has no Image row with that iconSrc. For
   * example, with backgrounds a and b under dealer d1 and only a stored in Image, the list holds
   * just a. It grows to both once b's Image row is inserted, because the observer also watches
   * Image.
   */
  @Override
  public LiveData<List<MainBgImage>> observeImages(String dealerId) {
    final String _sql = "select MainBgImage.* from MainBgImage Inner JOIN Image ON MainBgImage.imageName = Image.iconSrc where MainBgImage.tableName = ?";
    // The statement is bound once here and reused by every later compute, so it must stay alive as
    // long as the LiveData does; it is released only in finalize.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (dealerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dealerId);
    }
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadImages();
      }

      protected List<MainBgImage> loadImages() {
        // Registered on the first compute and kept in a field, because addWeakObserver holds it
        // only weakly. invalidate() then marks the data stale and schedules compute again.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("MainBgImage", "Image") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
          final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
          // Presized with the row count. moveToNext starts before the first row and visits every
          // row, so an empty result gives an empty list, never null.
          final List<MainBgImage> _result = new ArrayList<MainBgImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainBgImage _item;
            _item = new MainBgImage();
            _item.imageName = _cursor.getString(_cursorIndexOfImageName);
            _item.tableName = _cursor.getString(_cursorIndexOfTableName);
            _item.rank = _cursor.getInt(_cursorIndexOfRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release waits for garbage collection of this object, since the LiveData may recompute
      // at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Unlike observeImages, there is no join and only MainBgImage is watched. Backgrounds without an
   * Image row are therefore included, and inserting Image rows does not trigger a reload.
   */
  @Override
  public LiveData<List<MainBgImage>> observeImagesByDealer(String dealerId) {
    final String _sql = "select * from MainBgImage where tableName = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (dealerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dealerId);
    }
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadImages();
      }

      protected List<MainBgImage> loadImages() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("MainBgImage") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
          final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
          final List<MainBgImage> _result = new ArrayList<MainBgImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainBgImage _item;
            _item = new MainBgImage();
            _item.imageName = _cursor.getString(_cursorIndexOfImageName);
            _item.tableName = _cursor.getString(_cursorIndexOfTableName);
            _item.rank = _cursor.getInt(_cursorIndexOfRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release as in observeImages.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
