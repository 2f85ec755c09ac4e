/*
 * Maps three SQLite tables, Weather, Address and CurrentWeather, to value objects through one
 * shared RoomDatabase, with each write inside its own transaction. The constructor builds one
 * reusable statement adapter per write. Each save method passes its entity to an adapter, which
 * binds the fields to positional placeholders and turns null fields into SQL NULL. One-shot reads
 * return objects straight from a cursor. The LiveData reads wrap a query in a ComputableLiveData
 * that runs again whenever Room's invalidation tracker reports a change to the watched table.
 * Cursors are closed in finally blocks, and query objects are released after use or, for LiveData
 * reads, on finalize.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalratro.fainbox.home.vo.Address;
import com.dalratro.fainbox.home.vo.CurrentWeather;
import com.dalratro.fainbox.home.vo.Weather;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every field is set once in the constructor and shared by all calls, so the only per-call state
 * is the cursors and query objects that each method creates locally.
 */
public class WeatherDao_Impl extends WeatherDao {
  /**
   * The single database that builds every adapter and runs every transaction and query below.
   */
  private final android.arch.persistence.room.RoomDatabase database;
  /**
   * INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary key
   * replaces the old row instead of making the insert fail.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Weather> weatherInserter;
  private final android.arch.persistence.room.EntityInsertionAdapter<Address> addressInserter;
  private final android.arch.persistence.room.EntityInsertionAdapter<CurrentWeather> currentWeatherInserter;
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Weather> weatherDeleter;
  /**
   * A SharedSQLiteStatement hands out one compiled statement, so each acquire() must be paired
   * with a release().
   */
  private final android.arch.persistence.room.SharedSQLiteStatement addressClearer;
  private final android.arch.persistence.room.SharedSQLiteStatement currentWeatherClearer;

  public WeatherDao_Impl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.weatherInserter = new android.arch.persistence.room.EntityInsertionAdapter<Weather>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices in bind() below, with iconUrl at 1 through
        // endTime at 7. Reordering one without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `Weather`(`iconUrl`,`highTemperature`,`lowTemperature`,`city`,`site`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Weather entity) {
        // Every string field goes through this null check, so a missing value is stored as SQL
        // NULL instead of being passed to bindString.
        if (entity.getIconUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIconUrl());
        }
        if (entity.getHighTemperature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getHighTemperature());
        }
        if (entity.getLowTemperature() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getLowTemperature());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCity());
        }
        if (entity.getSite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSite());
        }
        if (entity.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getEndTime());
        }
      }
    };
    this.addressInserter = new android.arch.persistence.room.EntityInsertionAdapter<Address>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Address`(`id`,`city`,`site`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Address entity) {
        // id is bound with bindLong and no null check, unlike the string columns that follow.
        stmt.bindLong(1, entity.getId());
        if (entity.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCity());
        }
        if (entity.getSite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSite());
        }
      }
    };
    this.currentWeatherInserter = new android.arch.persistence.room.EntityInsertionAdapter<CurrentWeather>(database) {
      @Override
      public String createQuery() {
        // Because id takes slot 1, each field shared with the Weather insert sits one index higher
        // here. For example, startTime is 6 in Weather but 7 here, and temperature takes the last
        // slot, 9.
        return "INSERT OR REPLACE INTO `CurrentWeather`(`id`,`iconUrl`,`highTemperature`,`lowTemperature`,`city`,`site`,`startTime`,`endTime`,`temperature`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CurrentWeather entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getIconUrl());
        }
        if (entity.getHighTemperature() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getHighTemperature());
        }
        if (entity.getLowTemperature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getLowTemperature());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCity());
        }
        if (entity.getSite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSite());
        }
        if (entity.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getEndTime());
        }
        if (entity.getTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getTemperature());
        }
      }
    };
    this.weatherDeleter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Weather>(database) {
      @Override
      public String createQuery() {
        // Rows are matched only on startTime and endTime, so every other field of the passed
        // entity is ignored, and all rows sharing that pair are deleted.
        return "DELETE FROM `Weather` WHERE `startTime` = ? AND `endTime` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Weather entity) {
        // If either time is null, NULL is bound. In SQL, "= NULL" is never true, so such an entity
        // deletes no rows.
        if (entity.getStartTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getEndTime());
        }
      }
    };
    this.addressClearer = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every Address row.
        return "DELETE FROM Address";
      }
    };
    this.currentWeatherClearer = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM CurrentWeather";
      }
    };
  }

  @Override
  public void saveWeather(Weather weather) {
    // The insert runs before setTransactionSuccessful(), so an exception skips setTransactionSuccessful(); endTransaction() in finally runs either way.
    this.database.beginTransaction();
    try {
      // insert() binds the entity through the adapter above and runs the INSERT OR REPLACE.
      this.weatherInserter.insert(weather);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void saveAddress(Address address) {
    // Same ordering as saveWeather: setTransactionSuccessful() only after a successful insert, endTransaction() always.
    this.database.beginTransaction();
    try {
      this.addressInserter.insert(address);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void saveCurrentWeather(CurrentWeather weather) {
    // Same ordering as saveWeather: setTransactionSuccessful() only after a successful insert, endTransaction() always.
    this.database.beginTransaction();
    try {
      this.currentWeatherInserter.insert(weather);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Deletes the given rows, matched by start and end time.
  @Override
  public void saveWeatherList(List<Weather> weathers) {
    // Same ordering as saveWeather: setTransactionSuccessful() only after the deletes succeed, endTransaction() always.
    this.database.beginTransaction();
    try {
      // handleMultiple runs the delete once per element, all inside one transaction, so an
      // exception partway rolls back earlier deletes. An empty list commits an empty transaction,
      // and the returned row count is dropped.
      this.weatherDeleter.handleMultiple(weathers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Empties the Address table.
  @Override
  public void clearWeather() {
    // stmt is taken before the try, so it exists in finally; it is handed back only after endTransaction().
    final android.arch.persistence.db.SupportSQLiteStatement stmt = this.addressClearer.acquire();
    this.database.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used.
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.addressClearer.release(stmt);
    }
  }

  @Override
  public List<Weather> getWeatherList() {
    final String _sql = "Select * from Weather";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, because Select * leaves column
      // positions to the table definition. getColumnIndexOrThrow fails before any row is read if a
      // column is missing.
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfHighTemperature = _cursor.getColumnIndexOrThrow("highTemperature");
      final int _cursorIndexOfLowTemperature = _cursor.getColumnIndexOrThrow("lowTemperature");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      // getCount() sizes the list up front. An empty table returns an empty list, not null.
      final List<Weather> _result = new ArrayList<Weather>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpIconUrl;
        // getString gives null for a NULL column, so a field saved as null comes back as null.
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpHighTemperature;
        _tmpHighTemperature = _cursor.getString(_cursorIndexOfHighTemperature);
        final String _tmpLowTemperature;
        _tmpLowTemperature = _cursor.getString(_cursorIndexOfLowTemperature);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        // The argument order must match Weather's constructor, not the column order used for the
        // cursor lookups.
        final Weather _item = new Weather(_tmpIconUrl,_tmpHighTemperature,_tmpLowTemperature,_tmpCity,_tmpSite,_tmpStartTime,_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Address> getAddressLiveData() {
    // The fixed id=1 reads at most one Address row, and the LiveData carries null while that row
    // is absent.
    final String _sql = "Select * from Address where id=1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    // compute() supplies each value of the returned LiveData, and invalidate() from the observer
    // asks for compute() to run again.
    return new android.arch.lifecycle.ComputableLiveData<Address>() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Address compute() {
        // The null check means one observer per returned LiveData, so later runs of compute() do not
        // register again.
        if (observer == null) {
          // Watches the "Address" table; any reported change calls invalidate().
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("Address") {
            @Override
            public void onInvalidated(@NonNull final Set<String> tables) {
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so the observer field is what keeps the
          // observer reachable while this ComputableLiveData exists.
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Each run of compute() opens a fresh cursor and closes it in finally, while _statement is
        // reused across runs.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
          final Address _result;
          // moveToFirst() is false when no row has id 1, which gives a null result. Only the first
          // row is ever read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            _result = new Address(_tmpId,_tmpCity,_tmpSite);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement.release() is put off to here because compute() may run many times against the same
      // _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Address getAddress() {
    // Runs the same query as getAddressLiveData, but once and on the calling thread, with no
    // observer, so later changes are not reported.
    final String _sql = "Select * from Address where id=1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
      final Address _result;
      // Returns null when the table has no row with id 1, for example right after clearWeather()
      // empties Address.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        _result = new Address(_tmpId,_tmpCity,_tmpSite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, _statement is used once, so release() runs right after the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<CurrentWeather> getCurrentWeatherLiveData() {
    // Only the CurrentWeather row with id 1 is read, so callers treat that table as holding at
    // most one current record.
    final String _sql = "Select * from CurrentWeather where id=1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<CurrentWeather>() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected CurrentWeather compute() {
        // Follows the same observer setup as getAddressLiveData, but watches the CurrentWeather
        // table. A write through saveCurrentWeather therefore triggers a fresh compute().
        if (observer == null) {
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("CurrentWeather") {
            @Override
            public void onInvalidated(@NonNull final Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
          final int _cursorIndexOfHighTemperature = _cursor.getColumnIndexOrThrow("highTemperature");
          final int _cursorIndexOfLowTemperature = _cursor.getColumnIndexOrThrow("lowTemperature");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfSite = _cursor.getColumnIndexOrThrow("site");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final CurrentWeather _result;
          // With no row at id 1, the LiveData publishes null rather than keeping its previous
          // value.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final String _tmpHighTemperature;
            _tmpHighTemperature = _cursor.getString(_cursorIndexOfHighTemperature);
            final String _tmpLowTemperature;
            _tmpLowTemperature = _cursor.getString(_cursorIndexOfLowTemperature);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpTemperature;
            _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
            // The arguments follow the insert's column order, with id first and temperature last.
            // A change to that constructor's parameter order has to be mirrored here.
            _result = new CurrentWeather(_tmpId,_tmpIconUrl,_tmpHighTemperature,_tmpLowTemperature,_tmpCity,_tmpSite,_tmpStartTime,_tmpEndTime,_tmpTemperature);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred for the same reason as in getAddressLiveData: compute() reuses _statement on every run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
