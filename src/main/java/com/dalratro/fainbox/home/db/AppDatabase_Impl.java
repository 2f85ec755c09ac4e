/*
 * Defines the SQLite schema behind AppDatabase and hands out its data-access objects.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that creates, drops and validates
 * fifteen app tables plus room_master_table. That delegate becomes the callback of a
 * SupportSQLiteOpenHelper built by the configured factory. The same fifteen table names appear in
 * createAllTables, dropAllTables, validateMigration, clearAllTables and createInvalidationTracker,
 * so adding or renaming a table means changing all five. Each of the nine DAO getters builds its
 * object on first call, passing this database into the constructor, and caches it in a volatile
 * field so later calls return that same instance.
 */
package com.dalratro.fainbox.home.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class holding the schema, the open helper, table clearing, change tracking and
 * one cached DAO per getter; unchecked and deprecation warnings are suppressed for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is assigned at most once, inside the synchronized block of its
  // getter. Volatile lets the unsynchronized null check in that getter see a fully constructed
  // object written by another thread.
  private volatile AppStorage appStorage;

  private volatile MainBgImageDao mainBgImageDao;

  private volatile StbConfigDao stbConfigDao;

  private volatile MainMenuDao mainMenuDao;

  private volatile ImageDao imageDao;

  private volatile WeatherDao weatherDao;

  private volatile LiveChannelListDao liveChannelListDao;

  private volatile LastTimeEpisodeDao lastTimeEpisodeDao;

  // Declared as AnalyticsLogCache but filled with an AnalyticsLogDaoImpl by getAnalyticsLogDao.
  private volatile AnalyticsLogCache analyticsLogDao;

  // Builds the helper the database opens through. The delegate carries the version-1 schema,
  // RoomOpenHelper wraps it together with two hash strings, and that wrapper is set as the
  // callback of a helper configuration. The helper itself comes from
  // _config.sqliteOpenHelperFactory, so the configured factory picks the SQLite implementation
  // while the delegate still decides the tables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
    // The 1 passed to Delegate is the schema version this delegate describes.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(1) {
      // Runs against a fresh database. Each statement makes one table whose column types, NOT NULL
      // flags and primary keys must match the TableInfo entries in validateMigration exactly,
      // because that check compares column by column. IF NOT EXISTS leaves a table that is already
      // present untouched instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by id alone; token and expiryDate may be null, while every INTEGER column is NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BoxInfo` (`token` TEXT, `expiryDate` TEXT, `id` INTEGER NOT NULL, `isBound` INTEGER NOT NULL, `platformType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // DealerDetail and StbConfig each have their own defultPinCode TEXT column, and nothing
        // here links the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DealerDetail` (`id` INTEGER NOT NULL, `svcEmail` TEXT, `defultPinCode` TEXT, `svcMenuMode` INTEGER NOT NULL, `svcPhone` TEXT, `addrCity` TEXT, `addrDistrict` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StbConfig` (`id` INTEGER NOT NULL, `bannerImage` TEXT, `adultBlockMode` INTEGER NOT NULL, `defultPinCode` TEXT, `throttleFirstTime` INTEGER NOT NULL, `throttleAgainTime` INTEGER NOT NULL, `throttleStayTime` INTEGER NOT NULL, `inactivityTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainMenu` (`id` INTEGER NOT NULL, `name` TEXT, `iconSrc` TEXT, `rank` INTEGER NOT NULL, `packageName` TEXT, PRIMARY KEY(`id`))");
        // Composite key: a row is identified by the pair (tableName, iconSrc), so one iconSrc can
        // appear once for each tableName. image holds raw bytes as a BLOB, and updateTime has no
        // NOT NULL so it may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`tableName` TEXT NOT NULL, `iconSrc` TEXT NOT NULL, `image` BLOB, `updateTime` INTEGER, PRIMARY KEY(`tableName`, `iconSrc`))");
        // Keyed by the (startTime, endTime) pair, so a second row with the same pair conflicts
        // with the first; every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Weather` (`iconUrl` TEXT NOT NULL, `highTemperature` TEXT NOT NULL, `lowTemperature` TEXT NOT NULL, `city` TEXT NOT NULL, `site` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, PRIMARY KEY(`startTime`, `endTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER NOT NULL, `city` TEXT NOT NULL, `site` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same columns as Weather plus temperature, but keyed by id rather than by the time pair,
        // so startTime and endTime need not be unique here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentWeather` (`id` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `highTemperature` TEXT NOT NULL, `lowTemperature` TEXT NOT NULL, `city` TEXT NOT NULL, `site` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `temperature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // imageName is the key; tableName may be null while rank may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainBgImage` (`imageName` TEXT NOT NULL, `tableName` TEXT, `rank` INTEGER NOT NULL, PRIMARY KEY(`imageName`))");
        // Keyed by type, not by password, so there is at most one row for each type value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Password` (`password` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // channels is stored as a single TEXT value; lastModifyDate has no NOT NULL and may be
        // null, unlike orderId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelList` (`categoryId` INTEGER NOT NULL, `textColor` TEXT, `name` TEXT, `lastModifyDate` INTEGER, `channels` TEXT, `orderId` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastTimeEpisode` (`programId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, PRIMARY KEY(`programId`))");
        // id is the only key column; only id and classId are NOT NULL, and the other nine TEXT
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsLog` (`id` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `action` TEXT, `accessType` TEXT, `value` TEXT, `startTime` TEXT, `endTime` TEXT, `expiryDate` TEXT, `token` TEXT, `appId` TEXT, `appVer` TEXT, PRIMARY KEY(`id`))");
        // DeviceId and Account are both keyed by id and hold one nullable TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceId` (`id` INTEGER NOT NULL, `deviceId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `accountId` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash apart from the app tables; no other
        // method in this class drops, clears or tracks it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, overwriting any earlier hash. The
        // string written here is the same as the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9b96bc1338647bb05a79d1a080b2fcda\")");
      }

      // Drops the fifteen app tables but leaves room_master_table alone. IF EXISTS stops a
      // statement from failing when its table is already gone. The list mirrors createAllTables; a
      // table left out here would survive a drop of the schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BoxInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `DealerDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `StbConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `MainMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `Image`");
        _db.execSQL("DROP TABLE IF EXISTS `Weather`");
        _db.execSQL("DROP TABLE IF EXISTS `Address`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrentWeather`");
        _db.execSQL("DROP TABLE IF EXISTS `MainBgImage`");
        _db.execSQL("DROP TABLE IF EXISTS `Password`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveChannelList`");
        _db.execSQL("DROP TABLE IF EXISTS `LastTimeEpisode`");
        _db.execSQL("DROP TABLE IF EXISTS `AnalyticsLog`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceId`");
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
      }

      // Passes creation on to each callback in mCallbacks, in list order. A null list means none
      // were registered, and the loop is skipped. The size is read once, before the loop starts.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database in mDatabase and sets up the invalidation tracker on it before
      // any callback runs, so callbacks that query through this database already have change
      // tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks that the tables on disk match the expected schema. For each table it builds the
      // expected TableInfo, reads the actual one from _db, and throws IllegalStateException naming
      // both on the first mismatch. Tables are checked in a fixed order, so only the first bad
      // table is reported. Each Column takes the name, the type, whether it is NOT NULL, and its
      // position in the primary key, where 0 means not part of the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 5 equals the column count. id is the only column with key position 1; the other
        // four get 0.
        final HashMap<String, TableInfo.Column> _columnsBoxInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsBoxInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsBoxInfo.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0));
        _columnsBoxInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBoxInfo.put("isBound", new TableInfo.Column("isBound", "INTEGER", true, 0));
        _columnsBoxInfo.put("platformType", new TableInfo.Column("platformType", "INTEGER", true, 0));
        // No foreign keys and no indices are expected, so the empty sets must also match what the
        // database reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoxInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoxInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoxInfo = new TableInfo("BoxInfo", _columnsBoxInfo, _foreignKeysBoxInfo, _indicesBoxInfo);
        final TableInfo _existingBoxInfo = TableInfo.read(_db, "BoxInfo");
        // Any difference in a column's type, NOT NULL flag or key position makes equals false and
        // stops validation with both descriptions in the message.
        if (! _infoBoxInfo.equals(_existingBoxInfo)) {
          throw new IllegalStateException("Migration didn't properly handle BoxInfo(com.dalratro.fainbox.home.vo.BoxInfo).\n"
                  + " Expected:\n" + _infoBoxInfo + "\n"
                  + " Found:\n" + _existingBoxInfo);
        }
        // DealerDetail has eight columns. Only id and svcMenuMode pass true for NOT NULL, matching
        // their INTEGER NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsDealerDetail = new HashMap<String, TableInfo.Column>(8);
        _columnsDealerDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDealerDetail.put("svcEmail", new TableInfo.Column("svcEmail", "TEXT", false, 0));
        _columnsDealerDetail.put("defultPinCode", new TableInfo.Column("defultPinCode", "TEXT", false, 0));
        _columnsDealerDetail.put("svcMenuMode", new TableInfo.Column("svcMenuMode", "INTEGER", true, 0));
        _columnsDealerDetail.put("svcPhone", new TableInfo.Column("svcPhone", "TEXT", false, 0));
        _columnsDealerDetail.put("addrCity", new TableInfo.Column("addrCity", "TEXT", false, 0));
        _columnsDealerDetail.put("addrDistrict", new TableInfo.Column("addrDistrict", "TEXT", false, 0));
        _columnsDealerDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealerDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealerDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealerDetail = new TableInfo("DealerDetail", _columnsDealerDetail, _foreignKeysDealerDetail, _indicesDealerDetail);
        final TableInfo _existingDealerDetail = TableInfo.read(_db, "DealerDetail");
        if (! _infoDealerDetail.equals(_existingDealerDetail)) {
          throw new IllegalStateException("Migration didn't properly handle DealerDetail(com.dalratro.fainbox.home.vo.DealerDetail).\n"
                  + " Expected:\n" + _infoDealerDetail + "\n"
                  + " Found:\n" + _existingDealerDetail);
        }
        // All five INTEGER columns in StbConfig pass true, while both TEXT columns pass false.
        final HashMap<String, TableInfo.Column> _columnsStbConfig = new HashMap<String, TableInfo.Column>(8);
        _columnsStbConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStbConfig.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", false, 0));
        _columnsStbConfig.put("adultBlockMode", new TableInfo.Column("adultBlockMode", "INTEGER", true, 0));
        _columnsStbConfig.put("defultPinCode", new TableInfo.Column("defultPinCode", "TEXT", false, 0));
        _columnsStbConfig.put("throttleFirstTime", new TableInfo.Column("throttleFirstTime", "INTEGER", true, 0));
        _columnsStbConfig.put("throttleAgainTime", new TableInfo.Column("throttleAgainTime", "INTEGER", true, 0));
        _columnsStbConfig.put("throttleStayTime", new TableInfo.Column("throttleStayTime", "INTEGER", true, 0));
        _columnsStbConfig.put("inactivityTime", new TableInfo.Column("inactivityTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStbConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStbConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStbConfig = new TableInfo("StbConfig", _columnsStbConfig, _foreignKeysStbConfig, _indicesStbConfig);
        final TableInfo _existingStbConfig = TableInfo.read(_db, "StbConfig");
        if (! _infoStbConfig.equals(_existingStbConfig)) {
          throw new IllegalStateException("Migration didn't properly handle StbConfig(com.dalratro.fainbox.home.vo.StbConfig).\n"
                  + " Expected:\n" + _infoStbConfig + "\n"
                  + " Found:\n" + _existingStbConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsMainMenu = new HashMap<String, TableInfo.Column>(5);
        _columnsMainMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMainMenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMainMenu.put("iconSrc", new TableInfo.Column("iconSrc", "TEXT", false, 0));
        _columnsMainMenu.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        _columnsMainMenu.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainMenu = new TableInfo("MainMenu", _columnsMainMenu, _foreignKeysMainMenu, _indicesMainMenu);
        final TableInfo _existingMainMenu = TableInfo.read(_db, "MainMenu");
        if (! _infoMainMenu.equals(_existingMainMenu)) {
          throw new IllegalStateException("Migration didn't properly handle MainMenu(com.dalratro.fainbox.home.vo.MainMenu).\n"
                  + " Expected:\n" + _infoMainMenu + "\n"
                  + " Found:\n" + _existingMainMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1 and 2 mirror PRIMARY KEY(`tableName`, `iconSrc`) in that order; swapping
        // them would fail against a table built by createAllTables.
        _columnsImage.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1));
        _columnsImage.put("iconSrc", new TableInfo.Column("iconSrc", "TEXT", true, 2));
        _columnsImage.put("image", new TableInfo.Column("image", "BLOB", false, 0));
        // updateTime is INTEGER but nullable, so notNull is false.
        _columnsImage.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (! _infoImage.equals(_existingImage)) {
          throw new IllegalStateException("Migration didn't properly handle Image(com.dalratro.fainbox.home.vo.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        final HashMap<String, TableInfo.Column> _columnsWeather = new HashMap<String, TableInfo.Column>(7);
        // Every Weather column passes true for NOT NULL, including iconUrl, which is not part of
        // the key.
        _columnsWeather.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0));
        _columnsWeather.put("highTemperature", new TableInfo.Column("highTemperature", "TEXT", true, 0));
        _columnsWeather.put("lowTemperature", new TableInfo.Column("lowTemperature", "TEXT", true, 0));
        _columnsWeather.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsWeather.put("site", new TableInfo.Column("site", "TEXT", true, 0));
        // startTime gets key position 1 and endTime gets 2, following PRIMARY KEY(`startTime`,
        // `endTime`).
        _columnsWeather.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1));
        _columnsWeather.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeather = new TableInfo("Weather", _columnsWeather, _foreignKeysWeather, _indicesWeather);
        final TableInfo _existingWeather = TableInfo.read(_db, "Weather");
        if (! _infoWeather.equals(_existingWeather)) {
          throw new IllegalStateException("Migration didn't properly handle Weather(com.dalratro.fainbox.home.vo.Weather).\n"
                  + " Expected:\n" + _infoWeather + "\n"
                  + " Found:\n" + _existingWeather);
        }
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(3);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsAddress.put("site", new TableInfo.Column("site", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle Address(com.dalratro.fainbox.home.vo.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrentWeather = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrentWeather.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCurrentWeather.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0));
        _columnsCurrentWeather.put("highTemperature", new TableInfo.Column("highTemperature", "TEXT", true, 0));
        _columnsCurrentWeather.put("lowTemperature", new TableInfo.Column("lowTemperature", "TEXT", true, 0));
        _columnsCurrentWeather.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsCurrentWeather.put("site", new TableInfo.Column("site", "TEXT", true, 0));
        // Here startTime and endTime get key position 0, because CurrentWeather is keyed by id
        // alone.
        _columnsCurrentWeather.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
        _columnsCurrentWeather.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
        _columnsCurrentWeather.put("temperature", new TableInfo.Column("temperature", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentWeather = new TableInfo("CurrentWeather", _columnsCurrentWeather, _foreignKeysCurrentWeather, _indicesCurrentWeather);
        final TableInfo _existingCurrentWeather = TableInfo.read(_db, "CurrentWeather");
        if (! _infoCurrentWeather.equals(_existingCurrentWeather)) {
          throw new IllegalStateException("Migration didn't properly handle CurrentWeather(com.dalratro.fainbox.home.vo.CurrentWeather).\n"
                  + " Expected:\n" + _infoCurrentWeather + "\n"
                  + " Found:\n" + _existingCurrentWeather);
        }
        final HashMap<String, TableInfo.Column> _columnsMainBgImage = new HashMap<String, TableInfo.Column>(3);
        // imageName is both NOT NULL and key position 1; tableName alone is nullable.
        _columnsMainBgImage.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 1));
        _columnsMainBgImage.put("tableName", new TableInfo.Column("tableName", "TEXT", false, 0));
        _columnsMainBgImage.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainBgImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainBgImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainBgImage = new TableInfo("MainBgImage", _columnsMainBgImage, _foreignKeysMainBgImage, _indicesMainBgImage);
        final TableInfo _existingMainBgImage = TableInfo.read(_db, "MainBgImage");
        if (! _infoMainBgImage.equals(_existingMainBgImage)) {
          throw new IllegalStateException("Migration didn't properly handle MainBgImage(com.dalratro.fainbox.home.vo.MainBgImage).\n"
                  + " Expected:\n" + _infoMainBgImage + "\n"
                  + " Found:\n" + _existingMainBgImage);
        }
        final HashMap<String, TableInfo.Column> _columnsPassword = new HashMap<String, TableInfo.Column>(2);
        _columnsPassword.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        // type carries key position 1 while password carries 0, matching PRIMARY KEY(`type`).
        _columnsPassword.put("type", new TableInfo.Column("type", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassword = new TableInfo("Password", _columnsPassword, _foreignKeysPassword, _indicesPassword);
        final TableInfo _existingPassword = TableInfo.read(_db, "Password");
        if (! _infoPassword.equals(_existingPassword)) {
          throw new IllegalStateException("Migration didn't properly handle Password(com.dalratro.fainbox.home.vo.Password).\n"
                  + " Expected:\n" + _infoPassword + "\n"
                  + " Found:\n" + _existingPassword);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveChannelList = new HashMap<String, TableInfo.Column>(7);
        _columnsLiveChannelList.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsLiveChannelList.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0));
        _columnsLiveChannelList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // lastModifyDate is INTEGER but nullable, so notNull is false, unlike orderId below.
        _columnsLiveChannelList.put("lastModifyDate", new TableInfo.Column("lastModifyDate", "INTEGER", false, 0));
        _columnsLiveChannelList.put("channels", new TableInfo.Column("channels", "TEXT", false, 0));
        _columnsLiveChannelList.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsLiveChannelList.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveChannelList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelList = new TableInfo("LiveChannelList", _columnsLiveChannelList, _foreignKeysLiveChannelList, _indicesLiveChannelList);
        final TableInfo _existingLiveChannelList = TableInfo.read(_db, "LiveChannelList");
        if (! _infoLiveChannelList.equals(_existingLiveChannelList)) {
          throw new IllegalStateException("Migration didn't properly handle LiveChannelList(com.dalratro.fainbox.home.vo.LiveChannelList).\n"
                  + " Expected:\n" + _infoLiveChannelList + "\n"
                  + " Found:\n" + _existingLiveChannelList);
        }
        final HashMap<String, TableInfo.Column> _columnsLastTimeEpisode = new HashMap<String, TableInfo.Column>(2);
        // programId is the key; videoId is NOT NULL but not part of the key.
        _columnsLastTimeEpisode.put("programId", new TableInfo.Column("programId", "INTEGER", true, 1));
        _columnsLastTimeEpisode.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastTimeEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastTimeEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastTimeEpisode = new TableInfo("LastTimeEpisode", _columnsLastTimeEpisode, _foreignKeysLastTimeEpisode, _indicesLastTimeEpisode);
        final TableInfo _existingLastTimeEpisode = TableInfo.read(_db, "LastTimeEpisode");
        if (! _infoLastTimeEpisode.equals(_existingLastTimeEpisode)) {
          throw new IllegalStateException("Migration didn't properly handle LastTimeEpisode(com.dalratro.fainbox.home.vo.LastTimeEpisode).\n"
                  + " Expected:\n" + _infoLastTimeEpisode + "\n"
                  + " Found:\n" + _existingLastTimeEpisode);
        }
        // Capacity 11 matches the eleven columns. Only id and classId pass true.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsLog = new HashMap<String, TableInfo.Column>(11);
        _columnsAnalyticsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAnalyticsLog.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0));
        _columnsAnalyticsLog.put("action", new TableInfo.Column("action", "TEXT", false, 0));
        _columnsAnalyticsLog.put("accessType", new TableInfo.Column("accessType", "TEXT", false, 0));
        _columnsAnalyticsLog.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsAnalyticsLog.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsAnalyticsLog.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsAnalyticsLog.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0));
        _columnsAnalyticsLog.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsAnalyticsLog.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        _columnsAnalyticsLog.put("appVer", new TableInfo.Column("appVer", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsLog = new TableInfo("AnalyticsLog", _columnsAnalyticsLog, _foreignKeysAnalyticsLog, _indicesAnalyticsLog);
        final TableInfo _existingAnalyticsLog = TableInfo.read(_db, "AnalyticsLog");
        if (! _infoAnalyticsLog.equals(_existingAnalyticsLog)) {
          throw new IllegalStateException("Migration didn't properly handle AnalyticsLog(com.dalratro.fainbox.home.vo.AnalyticsLog).\n"
                  + " Expected:\n" + _infoAnalyticsLog + "\n"
                  + " Found:\n" + _existingAnalyticsLog);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceId = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceId.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeviceId.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceId = new TableInfo("DeviceId", _columnsDeviceId, _foreignKeysDeviceId, _indicesDeviceId);
        final TableInfo _existingDeviceId = TableInfo.read(_db, "DeviceId");
        if (! _infoDeviceId.equals(_existingDeviceId)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceId(com.dalratro.fainbox.home.vo.DeviceId).\n"
                  + " Expected:\n" + _infoDeviceId + "\n"
                  + " Found:\n" + _existingDeviceId);
        }
        // Account is the last table checked; if every comparison passed, the method returns
        // normally.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(2);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        if (! _infoAccount.equals(_existingAccount)) {
          throw new IllegalStateException("Migration didn't properly handle Account(com.dalratro.fainbox.home.vo.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
      }
    }, "9b96bc1338647bb05a79d1a080b2fcda", "50172534ff75b7b81a29d9cd9f4ee093");
    // The configuration names the database with _config.name and routes SQLite's open events to
    // _openHelper, which is how the delegate methods above get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_config.context).name(_config.name).callback(_openHelper).build();
    // The configured factory builds the real helper. It is returned without being opened, so no
    // table work happens until a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = _config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every app table inside one transaction. Rows are deleted, but the tables and
  // room_master_table stay. assertNotMainThread makes it refuse to run on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BoxInfo`");
      _db.execSQL("DELETE FROM `DealerDetail`");
      _db.execSQL("DELETE FROM `StbConfig`");
      _db.execSQL("DELETE FROM `MainMenu`");
      _db.execSQL("DELETE FROM `Image`");
      _db.execSQL("DELETE FROM `Weather`");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `CurrentWeather`");
      _db.execSQL("DELETE FROM `MainBgImage`");
      _db.execSQL("DELETE FROM `Password`");
      _db.execSQL("DELETE FROM `LiveChannelList`");
      _db.execSQL("DELETE FROM `LastTimeEpisode`");
      _db.execSQL("DELETE FROM `AnalyticsLog`");
      _db.execSQL("DELETE FROM `DeviceId`");
      _db.execSQL("DELETE FROM `Account`");
      // Success is marked only after all fifteen deletes. If any statement throws first,
      // endTransaction in finally rolls back every delete, so tables are never left partly
      // cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // Registers the fifteen app tables for change tracking and leaves room_master_table out. A table
  // missing from this list would not be tracked for changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "BoxInfo","DealerDetail","StbConfig","MainMenu","Image","Weather","Address","CurrentWeather","MainBgImage","Password","LiveChannelList","LastTimeEpisode","AnalyticsLog","DeviceId","Account");
  }

  // Returns the shared AppStorage, built as a HomeDao on first call. Double-checked locking: once
  // the field is set, the first read skips the lock. The second check inside the lock stops two
  // threads that both saw null from each building an instance.
  @Override
  public AppStorage getAppStorage() {
    if (appStorage != null) {
      return appStorage;
    } else {
      // The lock is the database object itself, so all nine getters share one monitor and
      // first-time construction of different DAOs happens one at a time.
      synchronized(this) {
        if(appStorage == null) {
          appStorage = new HomeDao(AppDatabase_Impl.this);
        }
        return appStorage;
      }
    }
  }

  // Same lazy pattern; despite its name, this getter returns the MainBgImageDao, built as
  // MainBgImageDao_Impl.
  @Override
  public MainBgImageDao getTokenDao() {
    if (mainBgImageDao != null) {
      return mainBgImageDao;
    } else {
      synchronized(this) {
        if(mainBgImageDao == null) {
          mainBgImageDao = new MainBgImageDao_Impl(AppDatabase_Impl.this);
        }
        return mainBgImageDao;
      }
    }
  }

  // Returns the StbConfigDao, built as StbConfigDaoImpl on first call.
  @Override
  public StbConfigDao getBoxInfoDao() {
    if (stbConfigDao != null) {
      return stbConfigDao;
    } else {
      synchronized(this) {
        if(stbConfigDao == null) {
          stbConfigDao = new StbConfigDaoImpl(AppDatabase_Impl.this);
        }
        return stbConfigDao;
      }
    }
  }

  // Returns the MainMenuDao, built as MainMenuDaoImpl on first call.
  @Override
  public MainMenuDao getAccountDao() {
    if (mainMenuDao != null) {
      return mainMenuDao;
    } else {
      synchronized(this) {
        if(mainMenuDao == null) {
          mainMenuDao = new MainMenuDaoImpl(AppDatabase_Impl.this);
        }
        return mainMenuDao;
      }
    }
  }

  // Returns the ImageDao, built as ImageDao_Impl on first call.
  @Override
  public ImageDao getConfigDao() {
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          imageDao = new ImageDao_Impl(AppDatabase_Impl.this);
        }
        return imageDao;
      }
    }
  }

  // Returns the WeatherDao, built as WeatherDao_Impl on first call.
  @Override
  public WeatherDao getStorageDao() {
    if (weatherDao != null) {
      return weatherDao;
    } else {
      synchronized(this) {
        if(weatherDao == null) {
          weatherDao = new WeatherDao_Impl(AppDatabase_Impl.this);
        }
        return weatherDao;
      }
    }
  }

  // Returns the LiveChannelListDao, built as LiveChannelListDaoImpl on first call.
  @Override
  public LiveChannelListDao getProfileDao() {
    if (liveChannelListDao != null) {
      return liveChannelListDao;
    } else {
      synchronized(this) {
        if(liveChannelListDao == null) {
          liveChannelListDao = new LiveChannelListDaoImpl(AppDatabase_Impl.this);
        }
        return liveChannelListDao;
      }
    }
  }

  // Returns the LastTimeEpisodeDao, built as LastTimeEpisodeDaoImpl on first call.
  @Override
  public LastTimeEpisodeDao getRegisterDao() {
    if (lastTimeEpisodeDao != null) {
      return lastTimeEpisodeDao;
    } else {
      synchronized(this) {
        if(lastTimeEpisodeDao == null) {
          lastTimeEpisodeDao = new LastTimeEpisodeDaoImpl(AppDatabase_Impl.this);
        }
        return lastTimeEpisodeDao;
      }
    }
  }

  // Returns the AnalyticsLogCache, built as an AnalyticsLogDaoImpl on first call. Like every
  // getter here, each call after the first returns the same object.
  @Override
  public AnalyticsLogCache getAnalyticsLogDao() {
    if (analyticsLogDao != null) {
      return analyticsLogDao;
    } else {
      synchronized(this) {
        if(analyticsLogDao == null) {
          analyticsLogDao = new AnalyticsLogDaoImpl(AppDatabase_Impl.this);
        }
        return analyticsLogDao;
      }
    }
  }
}
