/*
 * Implements HospitalBagDao on SQLite through Room. The constructor builds three statement
 * adapters, one per write, each pairing its SQL with a binder. insert, update and delete each run
 * their adapter inside a transaction that commits only if no exception escapes. getMomData binds
 * the bag argument once and hands a Callable to the invalidation tracker, which reruns it and
 * publishes a new list after each change to hospital_bag. bindColumns is shared by the insert and
 * the update, so both statements must keep the same first five columns in the same order.
 */
package com.quamenix.pregnancy.RoomDatabase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HospitalBagDao_Impl implements HospitalBagDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<HospitalBagModelClass> __insertionAdapterOfHospitalBagModelClass;

  private final EntityDeletionOrUpdateAdapter<HospitalBagModelClass> __deletionAdapterOfHospitalBagModelClass;

  private final EntityDeletionOrUpdateAdapter<HospitalBagModelClass> __updateAdapterOfHospitalBagModelClass;

  public HospitalBagDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfHospitalBagModelClass = new EntityInsertionAdapter<HospitalBagModelClass>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, and SQLite then assigns the next key to
        // the AUTOINCREMENT column. For example, an item built with id 0 gets a new key, while an
        // item carrying id 5 keeps 5. OR ABORT makes a clash on an existing id throw, which rolls
        // back the caller's transaction.
        return "INSERT OR ABORT INTO `hospital_bag` (`is_checked`,`item_name`,`id`,`bag`,`category`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HospitalBagModelClass value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfHospitalBagModelClass = new EntityDeletionOrUpdateAdapter<HospitalBagModelClass>(__db) {
      @Override
      public String createQuery() {
        // Only the item's id is used; its other fields are ignored.
        return "DELETE FROM `hospital_bag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HospitalBagModelClass value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHospitalBagModelClass = new EntityDeletionOrUpdateAdapter<HospitalBagModelClass>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 are the new values from bindColumns, and parameter 6 is the WHERE id.
        // Both come from the same getId, so an update never moves a row to another id.
        return "UPDATE OR ABORT `hospital_bag` SET `is_checked` = ?,`item_name` = ?,`id` = ?,`bag` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HospitalBagModelClass value) {
        bindColumns(stmt, value);
        // Bound after bindColumns because index 6 lies past its five columns.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * Binds the five columns in table order; the insert and the update share it.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, HospitalBagModelClass value) {
    // SQLite has no boolean type, so the flag is stored as 1 or 0; getMomData reads any non-zero
    // value back as true.
    final int _tmp = value.getIs_checked() ? 1 : 0;
    stmt.bindLong(1, _tmp);
    bindString(stmt, 2, value.getItem_name());
    // The raw id is bound here. For the insert the SQL turns 0 into NULL, and for the update the
    // same value also fills the SET clause.
    stmt.bindLong(3, value.getId());
    bindString(stmt, 4, value.getBag());
    bindString(stmt, 5, value.getCategory());
  }

  /**
   * The three TEXT columns are nullable, and a null has to go through bindNull rather than
   * bindString.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final HospitalBagModelClass item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHospitalBagModelClass.insert(item);
      // Reached only when the write returned normally; if it threw, endTransaction in finally
      // rolls the change back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final HospitalBagModelClass item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An item whose id matches no row updates nothing and does not throw.
      __updateAdapterOfHospitalBagModelClass.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final HospitalBagModelClass item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfHospitalBagModelClass.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HospitalBagModelClass>> getMomData(final String bag) {
    final String _sql = "SELECT * FROM hospital_bag WHERE bag = ? ORDER BY id ASC";
    // A pooled statement sized for one argument. It is released only in the Callable's finalize,
    // so it stays bound for as long as the LiveData may rerun the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bag binds NULL, and since bag = NULL is never true in SQL, the list is then empty
    // rather than holding the rows whose bag is null.
    if (bag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bag);
    }
    // hospital_bag is the only watched table; false means the query does not run inside a
    // transaction. Each change to the table reruns call off the main thread and posts the result.
    return db.getInvalidationTracker().createLiveData(new String[]{"hospital_bag"}, false, new Callable<List<HospitalBagModelClass>>() {
      @Override
      public List<HospitalBagModelClass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBag = CursorUtil.getColumnIndexOrThrow(_cursor, "bag");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // An empty bag gives an empty list, never null.
          final List<HospitalBagModelClass> _result = new ArrayList<HospitalBagModelClass>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HospitalBagModelClass _item;
            final boolean _tmpIs_checked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIs_checked = _tmp != 0;
            final String _tmpItem_name = _cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName);
            final int _tmpId;
            // id is NOT NULL in the schema, so it is read without an isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBag = _cursor.isNull(_cursorIndexOfBag) ? null : _cursor.getString(_cursorIndexOfBag);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            _item = new HospitalBagModelClass(_tmpIs_checked,_tmpItem_name,_tmpId,_tmpBag,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when mapping a row fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the garbage collector finalizes
        // this Callable.
        _statement.release();
      }
    });
  }

  /**
   * Every field maps straight to an SQLite type, so no converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
