/*
 * Implements KickDao on top of a RoomDatabase. The constructor prepares one statement adapter per
 * write, and each write then runs inside its own transaction. Reads go through the database's
 * invalidation tracker, so the returned LiveData runs its query again whenever a write touches
 * kicks_counter. The adapters are built once and reused on every call.
 */
package com.quamenix.pregnancy.RoomDatabase.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quamenix.pregnancy.RoomDatabase.models.KickModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class KickDao_Impl implements KickDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<KickModel> __insertionAdapterOfKickModel;

  private final EntityDeletionOrUpdateAdapter<KickModel> __deletionAdapterOfKickModel;

  private final EntityDeletionOrUpdateAdapter<KickModel> __updateAdapterOfKickModel;

  public KickDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfKickModel = new EntityInsertionAdapter<KickModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next rowid. A KickModel with id
        // 0 gets a fresh id. One with id 7 is inserted as 7, and if row 7 already exists, OR ABORT
        // raises a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `kicks_counter` (`id`,`kickDate`,`firstKick`,`lastKick`,`noOfKicks`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KickModel value) {
        stmt.bindLong(1, value.getId());
        // The three Long columns may be null, so a null field is bound as SQL NULL rather than
        // unboxed, which would throw a NullPointerException.
        if (value.getKickDate()== null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKickDate());
        }
        if (value.getFirstKick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFirstKick());
        }
        if (value.getLastKick() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastKick());
        }
        stmt.bindLong(5, value.getNoOfKicks());
      }
    };
    this.__deletionAdapterOfKickModel = new EntityDeletionOrUpdateAdapter<KickModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row: the other fields of the passed model are ignored, and an id
        // that matches no row deletes nothing.
        return "DELETE FROM `kicks_counter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KickModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfKickModel = new EntityDeletionOrUpdateAdapter<KickModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `kicks_counter` SET `id` = ?,`kickDate` = ?,`firstKick` = ?,`lastKick` = ?,`noOfKicks` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KickModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getKickDate()== null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKickDate());
        }
        if (value.getFirstKick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFirstKick());
        }
        if (value.getLastKick() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastKick());
        }
        stmt.bindLong(5, value.getNoOfKicks());
        // The id is bound twice, once to rewrite the id column with its unchanged value and once
        // in the WHERE clause, so a model whose id matches no row updates nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final KickModel kick) {
    db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    db.beginTransaction();
    try {
      __insertionAdapterOfKickModel.insert(kick);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final KickModel kick) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfKickModel.handle(kick);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final KickModel kick) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfKickModel.handle(kick);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<KickModel>> getAllKicks() {
    final String _sql = "SELECT * FROM kicks_counter ORDER BY id ASC";
    // The query has no bind arguments, so the statement is acquired once and reused by every
    // re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which writes invalidate this LiveData, and false means the
    // query is not wrapped in a transaction. The callable runs again after each change to
    // kicks_counter while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"kicks_counter"}, false, new Callable<List<KickModel>>() {
      @Override
      public List<KickModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "kickDate");
          final int _cursorIndexOfFirstKick = CursorUtil.getColumnIndexOrThrow(_cursor, "firstKick");
          final int _cursorIndexOfLastKick = CursorUtil.getColumnIndexOrThrow(_cursor, "lastKick");
          final int _cursorIndexOfNoOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfKicks");
          // The list is sized to the row count up front, and an empty table yields an empty list,
          // never null.
          final List<KickModel> _result = new ArrayList<KickModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KickModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpKickDate;
            // A NULL column stays a null Long, so a missing value is not confused with a stored 0.
            if (_cursor.isNull(_cursorIndexOfKickDate)) {
              _tmpKickDate = null;
            } else {
              _tmpKickDate = _cursor.getLong(_cursorIndexOfKickDate);
            }
            final Long _tmpFirstKick;
            if (_cursor.isNull(_cursorIndexOfFirstKick)) {
              _tmpFirstKick = null;
            } else {
              _tmpFirstKick = _cursor.getLong(_cursorIndexOfFirstKick);
            }
            final Long _tmpLastKick;
            if (_cursor.isNull(_cursorIndexOfLastKick)) {
              _tmpLastKick = null;
            } else {
              _tmpLastKick = _cursor.getLong(_cursorIndexOfLastKick);
            }
            final int _tmpNoOfKicks;
            _tmpNoOfKicks = _cursor.getInt(_cursorIndexOfNoOfKicks);
            _item = new KickModel(_tmpId,_tmpKickDate,_tmpFirstKick,_tmpLastKick,_tmpNoOfKicks);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, because every
        // re-query still needs it.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to int or Long without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
