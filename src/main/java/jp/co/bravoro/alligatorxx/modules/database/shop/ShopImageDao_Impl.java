/*
 * Stores and reads shop image rows in the shop_images table through a Room database. Each write
 * method runs inside its own transaction, which commits only if the statement completes, and the
 * caller must not be inside a suspending Room transaction. Inserts go through one shared adapter
 * that replaces conflicting rows. Deletes reuse two compiled statements that are acquired and
 * released around each call. getAll returns a LiveData that reruns the select whenever the
 * database's invalidation tracker reports a change to shop_images.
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
public final class ShopImageDao_Impl implements ShopImageDao {
  // Every statement and the LiveData query run against the database passed to the constructor.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ShopImage> insertionAdapterOfShopImage;

  private final SharedSQLiteStatement preparedStmtOfDelete;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public ShopImageDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfShopImage = new EntityInsertionAdapter<ShopImage>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts with the new one on a key or
        // unique constraint, then inserts the new row. Saving the same image twice therefore
        // leaves one row.
        return "INSERT OR REPLACE INTO `shop_images` (`shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopImage value) {
        // Placeholders are 1-based and follow the column order in the query above, so the five
        // bind calls must stay in that order.
        stmt.bindLong(1, value.getShopId());
        stmt.bindLong(2, value.getImageId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. getAll
        // reads any non-zero value back as true.
        _tmp = value.isThumbnail() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null string is bound as SQL NULL because bindString does not accept null.
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
      }
    };
    // The statement is compiled once and then reused. acquire hands out the cached statement and
    // release returns it, so every use must release it in a finally block.
    this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_images where shop_id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_images";
        return _query;
      }
    };
  }

  @Override
  public void save(final ShopImage shopImage) {
    // Fails fast if the calling thread is inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfShopImage.insert(shopImage);
      // Marks the transaction for commit. If insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void save(final List<ShopImage> shops) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows of the list are inserted in one transaction, so a failure on any row rolls back
      // the whole batch. An empty list writes nothing.
      insertionAdapterOfShopImage.insert(shops);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final int shopId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The shop id fills the single placeholder. A shop with no images deletes zero rows and raises
    // no error.
    _stmt.bindLong(_argIndex, shopId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement goes back to the shared slot even if the delete threw, so the next call can
      // reuse it.
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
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
  public LiveData<List<ShopImage>> getAll() {
    final String _sql = "select * from shop_images";
    // Takes zero arguments because the select has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again after each write that
    // invalidates shop_images. The false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"shop_images"}, false, new Callable<List<ShopImage>>() {
      @Override
      public List<ShopImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once per query, not once per row. A column missing from
          // the result throws here.
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // getCount presizes the list. An empty table yields an empty list, never null.
          final List<ShopImage> _result = new ArrayList<ShopImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopImage _item;
            _item = new ShopImage();
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            _item.setImageId(_tmpImageId);
            final boolean _tmpThumbnail;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThumbnail);
            _tmpThumbnail = _tmp != 0;
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room's pool only when this callable is garbage collected,
        // because the LiveData may rerun it until then.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to an int, a boolean or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
