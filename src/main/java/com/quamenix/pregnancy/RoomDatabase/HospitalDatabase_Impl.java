/*
 * Concrete HospitalDatabase that creates, validates and opens the SQLite file and lazily makes the
 * two DAOs. createOpenHelper wires a RoomOpenHelper delegate. Room calls createAllTables and
 * onCreate when the file is new, onOpen on every open, and the migrate and validate hooks when the
 * version changes. The invalidation tracker watches both tables; this is what lets LiveData
 * queries rerun after writes. clearAllTables empties both tables in one transaction.
 */
package com.quamenix.pregnancy.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quamenix.pregnancy.RoomDatabase.dao.KickDao;
import com.quamenix.pregnancy.RoomDatabase.dao.KickDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HospitalDatabase_Impl extends HospitalDatabase {
  // volatile so that, with the double-checked lock in kicksDao, a thread that sees a non-null
  // value also sees a fully built DAO.
  private volatile KickDao _kickDao;

  private volatile HospitalBagDao _hospitalBagDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version and has to match the @Database version. The two strings
    // after the delegate are identity hashes. They are compared with the one stored in
    // room_master_table, and a mismatch stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here have to agree with onValidateSchema. noOfKicks may
        // not be null, while the three time columns may be.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kicks_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kickDate` INTEGER, `firstKick` INTEGER, `lastKick` INTEGER, `noOfKicks` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hospital_bag` (`is_checked` INTEGER NOT NULL, `item_name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bag` TEXT, `category` TEXT)");
        // room_master_table holds a single row with this schema's hash, which later opens read
        // back. INSERT OR REPLACE keeps it to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78ddfd75d58fd44dbe5ec5afbe7664f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: both entity tables are dropped, then each registered
        // callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `kicks_counter`");
        _db.execSQL("DROP TABLE IF EXISTS `hospital_bag`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and sets up the invalidation tracker on it before the
        // callbacks are notified.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is name, type, NOT NULL, position in the primary key (0 when not
        // part of it) and default value. Here id is the sole key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsKicksCounter = new HashMap<String, TableInfo.Column>(5);
        _columnsKicksCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicksCounter.put("kickDate", new TableInfo.Column("kickDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicksCounter.put("firstKick", new TableInfo.Column("firstKick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicksCounter.put("lastKick", new TableInfo.Column("lastKick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKicksCounter.put("noOfKicks", new TableInfo.Column("noOfKicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoKicksCounter = new TableInfo("kicks_counter", _columnsKicksCounter, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingKicksCounter = TableInfo.read(_db, "kicks_counter");
        // TableInfo equality covers columns, foreign keys and indices. Any difference makes Room
        // reject the schema after a creation or migration, with this Expected/Found text.
        if (! _infoKicksCounter.equals(_existingKicksCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "kicks_counter(com.quamenix.pregnancy.RoomDatabase.models.KickModel).\n"
                  + " Expected:\n" + _infoKicksCounter + "\n"
                  + " Found:\n" + _existingKicksCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsHospitalBag = new HashMap<String, TableInfo.Column>(5);
        _columnsHospitalBag.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHospitalBag.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHospitalBag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHospitalBag.put("bag", new TableInfo.Column("bag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHospitalBag.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHospitalBag = new TableInfo("hospital_bag", _columnsHospitalBag, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHospitalBag = TableInfo.read(_db, "hospital_bag");
        if (! _infoHospitalBag.equals(_existingHospitalBag)) {
          return new RoomOpenHelper.ValidationResult(false, "hospital_bag(com.quamenix.pregnancy.RoomDatabase.HospitalBagModelClass).\n"
                  + " Expected:\n" + _infoHospitalBag + "\n"
                  + " Found:\n" + _existingHospitalBag);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78ddfd75d58fd44dbe5ec5afbe7664f1", "df793d9081bf8303933a99bc285d0160");
    // The file name comes from the builder, here hospital_database, and the callback above carries
    // all schema work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the two named
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kicks_counter","hospital_bag");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      _db.execSQL("DELETE FROM `kicks_counter`");
      _db.execSQL("DELETE FROM `hospital_bag`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint runs. If no outer transaction is still open,
      // VACUUM then shrinks the file; VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs; both lists are empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KickDao.class, KickDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HospitalBagDao.class, HospitalBagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public KickDao kicksDao() {
    // Once the DAO is built, this fast path returns it without locking. The second null check
    // under the lock stops two threads from each building one.
    if (_kickDao != null) {
      return _kickDao;
    } else {
      synchronized(this) {
        if(_kickDao == null) {
          _kickDao = new KickDao_Impl(this);
        }
        return _kickDao;
      }
    }
  }

  @Override
  public HospitalBagDao hospitalBagDao() {
    // One HospitalBagDao_Impl per database, so its three statement adapters are built once and
    // shared by every caller.
    if (_hospitalBagDao != null) {
      return _hospitalBagDao;
    } else {
      synchronized(this) {
        if(_hospitalBagDao == null) {
          _hospitalBagDao = new HospitalBagDao_Impl(this);
        }
        return _hospitalBagDao;
      }
    }
  }
}
