/*
 * Runs the shop report type queries against shop_report_types using a Room database. Saves pass
 * one row or a list through a shared INSERT OR REPLACE adapter inside a transaction. deleteAll
 * reuses one compiled statement, acquired and released around the call. getAll returns a LiveData
 * whose query reruns whenever the invalidation tracker sees that table change. The write methods
 * must not be called from a suspending Room transaction.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopReportTypeDao_Impl implements ShopReportTypeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ShopReportType> insertionAdapterOfShopReportType;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public ShopReportTypeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfShopReportType = new EntityInsertionAdapter<ShopReportType>(db) {
      @Override
      public String createQuery() {
        // Column names are quoted with backticks because key is an SQLite keyword and must be
        // quoted to be used as a column name.
        return "INSERT OR REPLACE INTO `shop_report_types` (`id`,`name`,`key`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopReportType value) {
        // id is bound without a null check. name and key may be null, in which case they are bound
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_report_types";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<ShopReportType> shopReportType) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every row of the list is written in one transaction, so one failing row rolls back all of
      // them.
      insertionAdapterOfShopReportType.insert(shopReportType);
      db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful did not run, ending the transaction rolls it back.
      db.endTransaction();
    }
  }

  @Override
  public void save(final ShopReportType shopReportType) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfShopReportType.insert(shopReportType);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Takes the cached compiled delete. It must be released in the finally block so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShopReportType>> getAll() {
    final String _sql = "select * from shop_report_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only shop_report_types is observed. The callable reruns on every invalidation of that table
    // while the LiveData is active.
    return db.getInvalidationTracker().createLiveData(new String[]{"shop_report_types"}, false, new Callable<List<ShopReportType>>() {
      @Override
      public List<ShopReportType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Indices are looked up by column name, so the column order of select * does not matter.
          // A missing column throws.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final List<ShopReportType> _result = new ArrayList<ShopReportType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopReportType _item;
            _item = new ShopReportType();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // A null text column stays null instead of being read with getString.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only once the callable is garbage collected, because the
        // LiveData may run it again until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no column here needs a type converter.
    return Collections.emptyList();
  }
}
