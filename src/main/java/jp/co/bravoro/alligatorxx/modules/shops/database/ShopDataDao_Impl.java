/*
 * Implements the ShopDataDao interface on a Room database. It reads shop rows together with their
 * images and their categories, and each category carries its names with a language id. It also
 * counts shops through the shop_category_xref table and deletes cross-references, images of
 * unlinked shops and shops left without any category. Flow and PagingSource readers are re-run by
 * Room whenever one of the five tables they list changes, while the one-shot suspend methods go
 * through CoroutinesRoom.execute. The six ShopData readers share one path: a first cursor pass
 * gathers shop ids into maps of empty lists, private fetch helpers fill those lists with batched
 * IN queries, and a second pass builds each ShopData from the row plus the filled lists.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDataDao_Impl implements ShopDataDao {
  // Database handle shared by every query below; transactions, statement compilation and
  // invalidation tracking all go through it.
  private final RoomDatabase __db;

  // One reusable compiled DELETE, acquired and released around each call of
  // deleteShopsWithNoCategories so the SQL is not recompiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShopsWithNoCategories;

  // Only wires the database and prepares the shared delete statement; no query runs until a DAO
  // method is called.
  public ShopDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // SharedSQLiteStatement compiles createQuery() lazily and hands out the same statement while
    // it is not in use, so concurrent callers get a fresh one instead of clobbering bound state.
    this.__preparedStmtOfDeleteShopsWithNoCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every shop whose id has no row in shop_category_xref. Example: with xref rows
        // for shops 1 and 3, shops 2 and 4 go. If the xref subquery yields a NULL shop_id, NOT IN
        // matches no row at all, so nothing is deleted.
        final String _query = "\n"
                + "        DELETE FROM shops WHERE id NOT IN (\n"
                + "            SELECT DISTINCT shop_id FROM shop_category_xref\n"
                + "        )\n"
                + "    ";
        return _query;
      }
    };
  }

  // Runs the interface's default body inside one Room transaction, so all of its database steps
  // commit together or roll back together if any of them throws.
  @Override
  public Object deleteShopDataByCategoryIds(final List<Integer> shopCategoryIds,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the transaction finishes and passes the continuation __cont
    // on, so the default body's own suspend DAO calls join this same transaction instead of
    // opening separate ones.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShopDataDao.super.deleteShopDataByCategoryIds(shopCategoryIds, __cont), $completion);
  }

  // Suspend delete of shops with no category link; Room notifies the observers of shops when it
  // commits, which re-runs the Flow readers below.
  @Override
  public Object deleteShopsWithNoCategories(final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor so the write does not
    // compete with other writers on a reader thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrow the shared statement; it must be returned in the outer finally even if the delete
        // throws, or later callers would compile new copies each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShopsWithNoCategories.acquire();
        try {
          // Transaction is opened after acquiring the statement and closed before releasing it,
          // keeping the acquire/release pair outermost.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if executeUpdateDelete
            // throws, this line is skipped and the delete rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release hands the statement back to the shared pool so the next call reuses the
          // compiled SQL.
          __preparedStmtOfDeleteShopsWithNoCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the non-management shop with the given id, with its images and categories, and emits
  // again after any change to the listed tables. Emits null when no row matches, for example for a
  // management shop's id.
  @Override
  public Flow<ShopData> getShop(final int id) {
    // is_management = 0 restricts this reader to ordinary shops; getManagementShop is the same
    // read with 1.
    final String _sql = "select * from shops where id = ? and is_management = 0";
    // Acquires a pooled query with one bind slot; it stays alive for the whole life of the Flow
    // because each re-emission runs it again, and it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // These five table names are what Room watches; a write to any of them, including category
    // names two relations away, re-runs call() and emits a fresh ShopData.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_images",
        "shop_category_name","shop_category_xref","shop_category","shops"}, new Callable<ShopData>() {
      @Override
      @Nullable
      public ShopData call() throws Exception {
        // The transaction keeps the shop row and the relation queries run by the fetch helpers on
        // one consistent snapshot, so images and categories match the row read here.
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the result into memory when it would not fit one cursor
          // window, so the second pass below reads the same rows as the first.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws if a column the mapping needs is missing from select *.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(_cursor, "sns");
            final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
            // The four shop_state_* columns are flattened parts of the shop row and are read back
            // into one Shop.State object.
            final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_value");
            // Each of the four dates is stored as three columns (date text, timezone type number,
            // timezone text) under its own prefix; the suffixes _1, _2 and _3 mark updated,
            // deleted and ended.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
            // Two maps keyed by shop id; each value list is filled later by a fetch helper and
            // then handed as is to ShopData, so it ends up in the result.
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
            // First pass: register an empty list per shop id before any relation query. A shop
            // with no images or categories therefore still gets an empty list, not null.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
              if (_tmpShopImagesCollection == null) {
                _tmpShopImagesCollection = new ArrayList<ShopImage>();
                _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
              }
              // The id is read a second time for the second map; both maps end up holding the same
              // set of keys.
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
              if (_tmpShopCategoryCollection == null) {
                _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
                _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
              }
            }
            // Rewind to before the first row so the moveToFirst or moveToNext below starts from
            // the top after the first pass used the cursor up.
            _cursor.moveToPosition(-1);
            // Fills each shop's image list in place with one batched query over all collected ids,
            // rather than one query per shop.
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
            // Fills the category lists the same way; that helper also loads each category's names,
            // so the category data comes back complete.
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
            final ShopData _result;
            // Only the first row becomes the result; if more rows matched, they are ignored,
            // though the first pass still loaded their relations.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              // TEXT columns map NULL to a Java null explicitly, since getString on a NULL cell
              // does not give a reliable null on every cursor type.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSns;
              if (_cursor.isNull(_cursorIndexOfSns)) {
                _tmpSns = null;
              } else {
                _tmpSns = _cursor.getString(_cursorIndexOfSns);
              }
              final String _tmpPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotion)) {
                _tmpPromotion = null;
              } else {
                _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
              }
              // Coordinates and distance are read as plain doubles; a NULL in these columns would
              // come back as 0.0 from the SQLite cursor.
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final boolean _tmpIsManagement;
              // Booleans are stored as integers and any non-zero value reads as true: 0 gives
              // false, 1 or 2 give true.
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsManagement);
              _tmpIsManagement = _tmp != 0;
              final boolean _tmpIsDraft;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDraft);
              _tmpIsDraft = _tmp_1 != 0;
              final int _tmpId_1;
              // Shop.State is built even when its columns are NULL; the integer parts then read as
              // 0 and the text parts as null, so _tmpState is never null.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfIdState);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpValue;
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
              final DateData _tmpCreatedAt;
              // A DateData is created if at least one of its three columns is non-NULL and null
              // only when all three are NULL. Example: a date text with NULL timezone type and
              // timezone gives DateData(date, null, null).
              if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final Integer _tmpTimezoneType;
                if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  // Timezone type is boxed so a NULL cell stays null instead of becoming 0.
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                // Argument order date, timezone type, timezone must match the DateData
                // constructor; swapping the two text values would not fail to compile.
                _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              } else {
                _tmpCreatedAt = null;
              }
              final DateData _tmpUpdatedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfDate_1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                }
                final Integer _tmpTimezoneType_1;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                }
                _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              } else {
                _tmpUpdatedAt = null;
              }
              final DateData _tmpDeletedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfDate_2)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                }
                final Integer _tmpTimezoneType_2;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
                  _tmpTimezoneType_2 = null;
                } else {
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                }
                _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
              } else {
                _tmpDeletedAt = null;
              }
              final DateData _tmpEndedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3))) {
                final String _tmpDate_3;
                if (_cursor.isNull(_cursorIndexOfDate_3)) {
                  _tmpDate_3 = null;
                } else {
                  _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                }
                final Integer _tmpTimezoneType_3;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_3)) {
                  _tmpTimezoneType_3 = null;
                } else {
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                }
                final String _tmpTimezone_3;
                if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpTimezone_3 = null;
                } else {
                  _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                }
                _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
              } else {
                _tmpEndedAt = null;
              }
              // The constructor takes 17 values by position; the state sits between distance and
              // the two flags, and the four dates come last in created, updated, deleted, ended
              // order.
              final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
              // Lists are looked up by the row's id, so each ShopData gets the very list objects
              // filled earlier, never copies.
              final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(_cursor.getLong(_cursorIndexOfId));
              _result = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
            } else {
              // No matching row yields null, which the Flow emits as is.
              _result = null;
            }
            // The read transaction is marked successful only after mapping completes; an exception
            // while mapping skips this and ends the transaction without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, following the nesting of the try
            // blocks.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when the callable is garbage collected, since the Flow
      // may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same read as getShop but for management shops (is_management = 1); emits null when the id
  // belongs to a non-management shop or to no shop.
  @Override
  public Flow<ShopData> getManagementShop(final int id) {
    // The only difference from getShop is this flag value; all mapping below must stay in step
    // with getShop's if the shops columns change.
    final String _sql = "select * from shops where id = ? and is_management = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_images",
        "shop_category_name","shop_category_xref","shop_category","shops"}, new Callable<ShopData>() {
      @Override
      @Nullable
      public ShopData call() throws Exception {
        // Transaction for a consistent snapshot across the shop row and both relation helpers.
        __db.beginTransaction();
        try {
          // May copy the cursor into memory so the two passes below see identical rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(_cursor, "sns");
            final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
            final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
            // First pass reserves an empty image list and an empty category list per shop id.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
              if (_tmpShopImagesCollection == null) {
                _tmpShopImagesCollection = new ArrayList<ShopImage>();
                _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
              if (_tmpShopCategoryCollection == null) {
                _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
                _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
              }
            }
            // Rewind so the mapping pass starts before the first row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
            final ShopData _result;
            // Only the first matching row is mapped; none gives null.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSns;
              if (_cursor.isNull(_cursorIndexOfSns)) {
                _tmpSns = null;
              } else {
                _tmpSns = _cursor.getString(_cursorIndexOfSns);
              }
              final String _tmpPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotion)) {
                _tmpPromotion = null;
              } else {
                _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final boolean _tmpIsManagement;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsManagement);
              _tmpIsManagement = _tmp != 0;
              final boolean _tmpIsDraft;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDraft);
              _tmpIsDraft = _tmp_1 != 0;
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfIdState);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpValue;
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
              final DateData _tmpCreatedAt;
              // Created date is null only when all three of its columns are NULL; any single
              // non-NULL column yields a DateData with nulls for the rest.
              if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final Integer _tmpTimezoneType;
                if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              } else {
                _tmpCreatedAt = null;
              }
              final DateData _tmpUpdatedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfDate_1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                }
                final Integer _tmpTimezoneType_1;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                }
                _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              } else {
                _tmpUpdatedAt = null;
              }
              final DateData _tmpDeletedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfDate_2)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                }
                final Integer _tmpTimezoneType_2;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
                  _tmpTimezoneType_2 = null;
                } else {
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                }
                _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
              } else {
                _tmpDeletedAt = null;
              }
              final DateData _tmpEndedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3))) {
                final String _tmpDate_3;
                if (_cursor.isNull(_cursorIndexOfDate_3)) {
                  _tmpDate_3 = null;
                } else {
                  _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                }
                final Integer _tmpTimezoneType_3;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_3)) {
                  _tmpTimezoneType_3 = null;
                } else {
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                }
                final String _tmpTimezone_3;
                if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpTimezone_3 = null;
                } else {
                  _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                }
                _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
              } else {
                _tmpEndedAt = null;
              }
              // Same 17-value positional order as in getShop.
              final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
              final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(_cursor.getLong(_cursorIndexOfId));
              // The image and category lists come from the maps filled above; they are empty, not
              // null, for a shop with no related rows.
              _result = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
            } else {
              _result = null;
            }
            // Commit marker for the read transaction; skipped if mapping throws.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query once the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all non-management shops, nearest first, each with images and categories; emits an empty
  // list when there are none, and a new list after any change to the five watched tables.
  @Override
  public Flow<List<ShopData>> getShops() {
    // Sorting uses the stored distance column; rows with equal distance come in whatever order
    // SQLite returns them.
    final String _sql = "select * from shops where is_management = 0 order by distance asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_images",
        "shop_category_name","shop_category_xref","shop_category","shops"}, new Callable<List<ShopData>>() {
      @Override
      @NonNull
      public List<ShopData> call() throws Exception {
        // One transaction spans the shop query and the relation queries so all shops in one
        // emission come from the same snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(_cursor, "sns");
            final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
            final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
            // First pass registers every shop id; with n shops the helpers then run one IN query
            // each for up to 999 ids.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
              if (_tmpShopImagesCollection == null) {
                _tmpShopImagesCollection = new ArrayList<ShopImage>();
                _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
              if (_tmpShopCategoryCollection == null) {
                _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
                _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
              }
            }
            // Rewinding is required because the mapping loop below uses moveToNext, which would
            // return false at once on an exhausted cursor.
            _cursor.moveToPosition(-1);
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
            // Capacity is the row count, so the list does not grow while adding.
            final List<ShopData> _result = new ArrayList<ShopData>(_cursor.getCount());
            // Second pass builds one ShopData per row in the sorted order of the query.
            while (_cursor.moveToNext()) {
              final ShopData _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSns;
              if (_cursor.isNull(_cursorIndexOfSns)) {
                _tmpSns = null;
              } else {
                _tmpSns = _cursor.getString(_cursorIndexOfSns);
              }
              final String _tmpPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotion)) {
                _tmpPromotion = null;
              } else {
                _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final boolean _tmpIsManagement;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsManagement);
              _tmpIsManagement = _tmp != 0;
              final boolean _tmpIsDraft;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDraft);
              _tmpIsDraft = _tmp_1 != 0;
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfIdState);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpValue;
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
              final DateData _tmpCreatedAt;
              // Created date follows the all-three-NULL rule: DateData only when some part is
              // present.
              if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final Integer _tmpTimezoneType;
                if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              } else {
                _tmpCreatedAt = null;
              }
              final DateData _tmpUpdatedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfDate_1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                }
                final Integer _tmpTimezoneType_1;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                }
                _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              } else {
                _tmpUpdatedAt = null;
              }
              final DateData _tmpDeletedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfDate_2)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                }
                final Integer _tmpTimezoneType_2;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
                  _tmpTimezoneType_2 = null;
                } else {
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                }
                _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
              } else {
                _tmpDeletedAt = null;
              }
              final DateData _tmpEndedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3))) {
                final String _tmpDate_3;
                if (_cursor.isNull(_cursorIndexOfDate_3)) {
                  _tmpDate_3 = null;
                } else {
                  _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                }
                final Integer _tmpTimezoneType_3;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_3)) {
                  _tmpTimezoneType_3 = null;
                } else {
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                }
                final String _tmpTimezone_3;
                if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpTimezone_3 = null;
                } else {
                  _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                }
                _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
              } else {
                _tmpEndedAt = null;
              }
              // Positional Shop construction, same order as the single-shop readers.
              final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
              final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(_cursor.getLong(_cursorIndexOfId));
              // Each item shares the lists from the maps; mutating one changes what the maps hold,
              // which matters only within this call.
              _item = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
              _result.add(_item);
            }
            // Commit marker; an exception anywhere above leaves it unset and ends the transaction
            // without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query stays pooled for the Flow's whole life and is released here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages the non-management shops in distance order. LimitOffsetPagingSource wraps the query with
  // LIMIT and OFFSET per page and invalidates itself when any of the five tables changes.
  @Override
  public PagingSource<Integer, ShopData> getPagingSource() {
    // Same filter and order as getShops, so paged and flowing lists agree on order.
    final String _sql = "select * from shops where is_management = 0 order by distance asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names passed here are the ones whose changes invalidate this source and make the
    // pager load a new one.
    return new LimitOffsetPagingSource<ShopData>(_statement, __db, "shop_images","shop_category_name","shop_category_xref","shop_category","shops") {
      // Maps one page's cursor to ShopData. Relation lookups cover only the ids on this page, so a
      // 20-row page runs at most two relation queries, however many shops exist.
      @Override
      @NonNull
      protected List<ShopData> convertRows(@NonNull final Cursor cursor) {
        // Indexes are looked up on the page cursor; the paging wrapper keeps the shops columns, so
        // the same names resolve.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(cursor, "sns");
        final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotion");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(cursor, "is_management");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(cursor, "is_draft");
        final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_id");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_name");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_key");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_value");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_date");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezoneType");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_date");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezoneType");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezone");
        final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_date");
        final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezoneType");
        final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezone");
        final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_date");
        final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezoneType");
        final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezone");
        final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
        final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
        // First pass over the page registers an empty image list and category list per shop id.
        while (cursor.moveToNext()) {
          final long _tmpKey = cursor.getLong(_cursorIndexOfId);
          ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
          if (_tmpShopImagesCollection == null) {
            _tmpShopImagesCollection = new ArrayList<ShopImage>();
            _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
          }
          final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
          ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
          if (_tmpShopCategoryCollection == null) {
            _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
            _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
          }
        }
        // Rewind before the mapping pass; without it the loop below would add nothing.
        cursor.moveToPosition(-1);
        // No transaction is opened in this method, so these helper queries run in whatever context
        // the paging library loads the page.
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
        // Result size equals the page's row count, keeping one ShopData per row in page order.
        final List<ShopData> _result = new ArrayList<ShopData>(cursor.getCount());
        // Second pass maps each row of the page.
        while (cursor.moveToNext()) {
          final ShopData _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpSns;
          if (cursor.isNull(_cursorIndexOfSns)) {
            _tmpSns = null;
          } else {
            _tmpSns = cursor.getString(_cursorIndexOfSns);
          }
          final String _tmpPromotion;
          if (cursor.isNull(_cursorIndexOfPromotion)) {
            _tmpPromotion = null;
          } else {
            _tmpPromotion = cursor.getString(_cursorIndexOfPromotion);
          }
          final double _tmpLatitude;
          _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          final double _tmpDistance;
          _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
          final boolean _tmpIsManagement;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsManagement);
          _tmpIsManagement = _tmp != 0;
          final boolean _tmpIsDraft;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsDraft);
          _tmpIsDraft = _tmp_1 != 0;
          final int _tmpId_1;
          _tmpId_1 = cursor.getInt(_cursorIndexOfIdState);
          final String _tmpName_1;
          if (cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpValue;
          _tmpValue = cursor.getInt(_cursorIndexOfValue);
          final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
          final DateData _tmpCreatedAt;
          // Created date: null only when date, timezone type and timezone are all NULL.
          if (!(cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone))) {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1))) {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_2) && cursor.isNull(_cursorIndexOfTimezoneType_2) && cursor.isNull(_cursorIndexOfTimezone_2))) {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfDate_2);
            }
            final Integer _tmpTimezoneType_2;
            if (cursor.isNull(_cursorIndexOfTimezoneType_2)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfTimezoneType_2);
            }
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          } else {
            _tmpDeletedAt = null;
          }
          final DateData _tmpEndedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_3) && cursor.isNull(_cursorIndexOfTimezoneType_3) && cursor.isNull(_cursorIndexOfTimezone_3))) {
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDate_3)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDate_3);
            }
            final Integer _tmpTimezoneType_3;
            if (cursor.isNull(_cursorIndexOfTimezoneType_3)) {
              _tmpTimezoneType_3 = null;
            } else {
              _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfTimezoneType_3);
            }
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfTimezone_3)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfTimezone_3);
            }
            _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
          } else {
            _tmpEndedAt = null;
          }
          // Same positional constructor order as every other shop reader.
          final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
          final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(cursor.getLong(_cursorIndexOfId));
          final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(cursor.getLong(_cursorIndexOfId));
          _item = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
          _result.add(_item);
        }
        // The returned list is the page's content in distance order.
        return _result;
      }
    };
  }

  // Emits all management shops in id order, with images and categories, re-emitting after changes
  // to the five watched tables.
  @Override
  public Flow<List<ShopData>> getManagementShops() {
    // name != '' drops rows whose name is empty, and also rows whose name is NULL, because the
    // comparison with NULL is not true.
    final String _sql = "select * from shops where is_management = 1 and name != '' order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_images",
        "shop_category_name","shop_category_xref","shop_category","shops"}, new Callable<List<ShopData>>() {
      @Override
      @NonNull
      public List<ShopData> call() throws Exception {
        // Transaction for one consistent snapshot per emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(_cursor, "sns");
            final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
            final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
            // First pass registers an empty list per shop id in both maps.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
              if (_tmpShopImagesCollection == null) {
                _tmpShopImagesCollection = new ArrayList<ShopImage>();
                _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
              if (_tmpShopCategoryCollection == null) {
                _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
                _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
              }
            }
            // Rewind so the mapping loop starts at the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
            // Sized to the number of rows that passed the name filter.
            final List<ShopData> _result = new ArrayList<ShopData>(_cursor.getCount());
            // Builds one ShopData per row in ascending id order.
            while (_cursor.moveToNext()) {
              final ShopData _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSns;
              if (_cursor.isNull(_cursorIndexOfSns)) {
                _tmpSns = null;
              } else {
                _tmpSns = _cursor.getString(_cursorIndexOfSns);
              }
              final String _tmpPromotion;
              if (_cursor.isNull(_cursorIndexOfPromotion)) {
                _tmpPromotion = null;
              } else {
                _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final boolean _tmpIsManagement;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsManagement);
              _tmpIsManagement = _tmp != 0;
              final boolean _tmpIsDraft;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDraft);
              _tmpIsDraft = _tmp_1 != 0;
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfIdState);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpValue;
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
              final DateData _tmpCreatedAt;
              // Created date is built when any of its three columns holds a value.
              if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final Integer _tmpTimezoneType;
                if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                }
                _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              } else {
                _tmpCreatedAt = null;
              }
              final DateData _tmpUpdatedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfDate_1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                }
                final Integer _tmpTimezoneType_1;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                }
                _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              } else {
                _tmpUpdatedAt = null;
              }
              final DateData _tmpDeletedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfDate_2)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                }
                final Integer _tmpTimezoneType_2;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
                  _tmpTimezoneType_2 = null;
                } else {
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                }
                _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
              } else {
                _tmpDeletedAt = null;
              }
              final DateData _tmpEndedAt;
              if (!(_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3))) {
                final String _tmpDate_3;
                if (_cursor.isNull(_cursorIndexOfDate_3)) {
                  _tmpDate_3 = null;
                } else {
                  _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                }
                final Integer _tmpTimezoneType_3;
                if (_cursor.isNull(_cursorIndexOfTimezoneType_3)) {
                  _tmpTimezoneType_3 = null;
                } else {
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                }
                final String _tmpTimezone_3;
                if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpTimezone_3 = null;
                } else {
                  _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                }
                _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
              } else {
                _tmpEndedAt = null;
              }
              // Positional Shop construction, same 17-value order.
              final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
              final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
              _result.add(_item);
            }
            // Commit marker; skipped if mapping throws.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Pooled query released when the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages management shops in id order with images and categories, invalidated by changes to the
  // five listed tables.
  @Override
  public PagingSource<Integer, ShopData> getManagementShopPagingSource() {
    // This query has no name filter, so paging includes management shops with an empty or NULL
    // name that getManagementShops leaves out.
    final String _sql = "select * from shops where is_management = 1 order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tables whose changes invalidate this source.
    return new LimitOffsetPagingSource<ShopData>(_statement, __db, "shop_images","shop_category_name","shop_category_xref","shop_category","shops") {
      @Override
      @NonNull
      protected List<ShopData> convertRows(@NonNull final Cursor cursor) {
        // Column positions resolved once per page.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfSns = CursorUtil.getColumnIndexOrThrow(cursor, "sns");
        final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotion");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfIsManagement = CursorUtil.getColumnIndexOrThrow(cursor, "is_management");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(cursor, "is_draft");
        final int _cursorIndexOfIdState = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_id");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_name");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_key");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "shop_state_value");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_date");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezoneType");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_date");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezoneType");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezone");
        final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_date");
        final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezoneType");
        final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezone");
        final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_date");
        final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezoneType");
        final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezone");
        final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
        final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategory = new LongSparseArray<ArrayList<ShopCategoryData>>();
        // First pass over the page registers empty lists per shop id.
        while (cursor.moveToNext()) {
          final long _tmpKey = cursor.getLong(_cursorIndexOfId);
          ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
          if (_tmpShopImagesCollection == null) {
            _tmpShopImagesCollection = new ArrayList<ShopImage>();
            _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
          }
          final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
          ArrayList<ShopCategoryData> _tmpShopCategoryCollection = _collectionShopCategory.get(_tmpKey_1);
          if (_tmpShopCategoryCollection == null) {
            _tmpShopCategoryCollection = new ArrayList<ShopCategoryData>();
            _collectionShopCategory.put(_tmpKey_1, _tmpShopCategoryCollection);
          }
        }
        // Rewind before mapping.
        cursor.moveToPosition(-1);
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(_collectionShopImages);
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(_collectionShopCategory);
        // One ShopData per row of the page.
        final List<ShopData> _result = new ArrayList<ShopData>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ShopData _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpSns;
          if (cursor.isNull(_cursorIndexOfSns)) {
            _tmpSns = null;
          } else {
            _tmpSns = cursor.getString(_cursorIndexOfSns);
          }
          final String _tmpPromotion;
          if (cursor.isNull(_cursorIndexOfPromotion)) {
            _tmpPromotion = null;
          } else {
            _tmpPromotion = cursor.getString(_cursorIndexOfPromotion);
          }
          final double _tmpLatitude;
          _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          final double _tmpDistance;
          _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
          final boolean _tmpIsManagement;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsManagement);
          _tmpIsManagement = _tmp != 0;
          final boolean _tmpIsDraft;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsDraft);
          _tmpIsDraft = _tmp_1 != 0;
          final int _tmpId_1;
          _tmpId_1 = cursor.getInt(_cursorIndexOfIdState);
          final String _tmpName_1;
          if (cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpValue;
          _tmpValue = cursor.getInt(_cursorIndexOfValue);
          final Shop.State _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
          final DateData _tmpCreatedAt;
          // Created date: all three NULL gives null, otherwise a DateData with any missing part as
          // null.
          if (!(cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone))) {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1))) {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_2) && cursor.isNull(_cursorIndexOfTimezoneType_2) && cursor.isNull(_cursorIndexOfTimezone_2))) {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfDate_2);
            }
            final Integer _tmpTimezoneType_2;
            if (cursor.isNull(_cursorIndexOfTimezoneType_2)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfTimezoneType_2);
            }
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          } else {
            _tmpDeletedAt = null;
          }
          final DateData _tmpEndedAt;
          if (!(cursor.isNull(_cursorIndexOfDate_3) && cursor.isNull(_cursorIndexOfTimezoneType_3) && cursor.isNull(_cursorIndexOfTimezone_3))) {
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDate_3)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDate_3);
            }
            final Integer _tmpTimezoneType_3;
            if (cursor.isNull(_cursorIndexOfTimezoneType_3)) {
              _tmpTimezoneType_3 = null;
            } else {
              _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfTimezoneType_3);
            }
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfTimezone_3)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfTimezone_3);
            }
            _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
          } else {
            _tmpEndedAt = null;
          }
          // Positional Shop construction, same order as the other readers.
          final Shop _tmpShop = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
          final ArrayList<ShopImage> _tmpShopImagesCollection_1 = _collectionShopImages.get(cursor.getLong(_cursorIndexOfId));
          final ArrayList<ShopCategoryData> _tmpShopCategoryCollection_1 = _collectionShopCategory.get(cursor.getLong(_cursorIndexOfId));
          _item = new ShopData(_tmpShop,_tmpShopImagesCollection_1,_tmpShopCategoryCollection_1);
          _result.add(_item);
        }
        // Page content in ascending id order.
        return _result;
      }
    };
  }

  // Counts join rows between shops and shop_category_xref whose category is in the list, so a shop
  // linked to two of the given categories counts twice. Example: ids [1, 2], shop A in both, shop
  // B in 2 only, gives 3.
  @Override
  public Object getShopCountByCategoryIds(final List<Integer> shopCategoryIds,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is completed below with one placeholder per id; an inner join drops xref rows
    // whose shop_id has no shop.
    _stringBuilder.append("select count(*) from shops inner join shop_category_xref on shops.id = shop_category_xref.shop_id where shop_category_xref.shop_category_id in (");
    final int _inputSize = shopCategoryIds.size();
    // appendPlaceholders writes n comma-separated question marks: 3 ids give "(?,?,?)". With 0 ids
    // the list is "()", which SQLite accepts and which matches nothing, giving a count of 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Bind slot count equals the list size, since the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow list order; a null entry binds NULL, which matches no
    // category id because IN with NULL is never true.
    for (Integer _item : shopCategoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable on Room's transaction executor; the explicit transaction
    // below is opened on that thread.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // A transaction around a single read keeps it consistent with any writes queued on the
        // same executor.
        __db.beginTransaction();
        try {
          // No copy flag, as the single count row is read once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) returns one row, so the result is a number: 0 when nothing matches.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Unlike the Flow readers, this one-shot query is released right after its single run.
            _statement.release();
          }
        } finally {
          // The transaction ends after the cursor closes and the statement is released.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts all shop-to-category links that point to an existing shop: a shop in 3 categories adds
  // 3, and a shop with no category adds 0.
  @Override
  public Object getShopCount(final Continuation<? super Integer> $completion) {
    // No parameters, so the pooled query is acquired with zero bind slots.
    final String _sql = "select count(*) from shops inner join shop_category_xref on shops.id = shop_category_xref.shop_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation interrupt the count query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Transaction executor, as for the category-filtered count.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // The single count row is read from column 0.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after this one run; the method builds a new query on every call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the shop_id of every xref row whose category is in the list, one entry per link, so a
  // shop in two of the given categories appears twice. Order is whatever SQLite returns, since
  // there is no ORDER BY.
  @Override
  public Object getShopsByCategoryIds(final List<Integer> shopCategoryIds,
      final Continuation<? super List<Integer>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id is appended below; an empty list gives "in ()" and an empty result.
    _stringBuilder.append("select shop_id from shop_category_xref where shop_category_id in (");
    final int _inputSize = shopCategoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : shopCategoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs on Room's query executor without a transaction, as this is a single
    // read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count so the list holds exactly one entry per xref row.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item_1;
            // A NULL shop_id is kept as a null entry instead of being skipped or turned into 0.
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getInt(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every cross-reference row whose category id is in the list; shops and images are left
  // untouched. An empty list deletes nothing, and null entries match no row.
  @Override
  public Object deleteShopCategoryXRefsByCategoryIds(final List<Integer> shopCategoryIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built inside the callable because its length depends on the list size, so no
        // shared statement can be reused.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from shop_category_xref where shop_category_id in (");
        final int _inputSize = shopCategoryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call with one placeholder per id; 3 ids give "in (?,?,?)".
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind positions start at 1 in list order; a null entry binds NULL.
        for (Integer _item : shopCategoryIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs in a transaction so Room sends one invalidation to the watchers of
        // shop_category_xref on commit.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the image rows of the shops in shopIds that have no row left in shop_category_xref. An
  // empty list deletes nothing, and null entries match nothing.
  @Override
  public Object deleteShopImagesByShopIds(final List<Integer> shopIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN clause limits the delete to the given shop ids, and the NOT IN subquery keeps
        // images of any shop that still has a category link. Example: ids [5, 6] with 6 still
        // linked deletes only shop 5's images.
        _stringBuilder.append("delete from shop_images where shop_id in (");
        final int _inputSize = shopIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and shop_id not in (select distinct shop_id from shop_category_xref)");
        final String _sql = _stringBuilder.toString();
        // Compiled per call because the number of placeholders follows the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Positions from 1 in list order; NULL binds match nothing.
        for (Integer _item : shopIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Transaction so the delete commits as one step and triggers invalidation of shop_images
        // observers.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports no type converter classes: every column here is read directly as a number, text or a
  // flattened object, so Room needs no converter instances for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills, in place, the image list of every shop id key in _map with that shop's shop_images
  // rows. Callers must put an empty list under each key first; rows for keys missing from the map
  // are skipped.
  private void __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(
      @NonNull final LongSparseArray<ArrayList<ShopImage>> _map) {
    // Nothing to load; also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split so no IN list binds more than 999 ids, SQLite's long-standing
    // default cap on host parameters. Example: 2,500 ids become chunks of 999, 999 and 502, each
    // handled by a recursive call.
    if (_map.size() > 999) {
      // The true flag keeps the caller's list objects in each chunk, so rows added during the
      // recursive calls land in the lists the caller holds.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopsDatabaseShopImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly in a fixed order; the fixed indices 0 to 4 below depend on
    // this order.
    _stringBuilder.append("SELECT `shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at` FROM `shop_images` WHERE `shop_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Bind count equals the number of keys, at most 999 here after the split above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order; order does not matter for IN.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The shop_id column is looked up by name to match rows back to map keys; if it were absent,
      // the lists would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices match the SELECT list above; reordering either without the other would read the
      // wrong columns.
      final int _cursorIndexOfShopId = 0;
      final int _cursorIndexOfImageId = 1;
      final int _cursorIndexOfIsThumbnail = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      // No ORDER BY, so each shop's images appear in the order SQLite returns them.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the row's shop id is not among the requested keys; such rows are
        // skipped.
        final ArrayList<ShopImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShopImage _item_1;
          final int _tmpShopId;
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
          final int _tmpImageId;
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
          final boolean _tmpIsThumbnail;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsThumbnail);
          // is_thumbnail reads as true for any non-zero value.
          _tmpIsThumbnail = _tmp != 0;
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // Positional ShopImage construction: shop id, image id, thumbnail flag, file name,
          // updated-at text.
          _item_1 = new ShopImage(_tmpShopId,_tmpImageId,_tmpIsThumbnail,_tmpFileName,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each category id's list in _map with its shop_category_name rows. It is
  // called only from the category helper, which supplies an empty list per category id.
  private void __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(
      @NonNull final LongSparseArray<ArrayList<ShopCategoryName>> _map) {
    // Empty key set: return before building an IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-id split as the image helper, keeping the caller's list objects in each chunk.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 13-column list; the fixed indices 0 to 12 below follow this order, with three date
    // triples after the name.
    _stringBuilder.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`category_name_created_at_date`,`category_name_created_at_timezoneType`,`category_name_created_at_timezone`,`category_name_updated_at_date`,`category_name_updated_at_timezoneType`,`category_name_updated_at_timezone`,`category_name_deleted_at_date`,`category_name_deleted_at_timezoneType`,`category_name_deleted_at_timezone` FROM `shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // Binds category ids from the map's keys, positions from 1.
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass over the names, so no copy flag.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are matched to map keys by shop_category_id; if that column were absent, the lists
      // would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT list; _1 and _2 mark the updated and deleted date
      // triples.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShopCategoryId = 1;
      final int _cursorIndexOfLanguageId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfTimezoneType = 5;
      final int _cursorIndexOfTimezone = 6;
      final int _cursorIndexOfDate_1 = 7;
      final int _cursorIndexOfTimezoneType_1 = 8;
      final int _cursorIndexOfTimezone_1 = 9;
      final int _cursorIndexOfDate_2 = 10;
      final int _cursorIndexOfTimezoneType_2 = 11;
      final int _cursorIndexOfTimezone_2 = 12;
      // Each name row is appended to its category's list in the order SQLite returns it.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose category id is not a requested key are skipped.
        final ArrayList<ShopCategoryName> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShopCategoryName _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpShopCategoryId;
          _tmpShopCategoryId = _cursor.getInt(_cursorIndexOfShopCategoryId);
          final int _tmpLanguageId;
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateData _tmpCreatedAt;
          // Created date follows the rule used throughout: null only when date, timezone type and
          // timezone are all NULL.
          if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
            }
            final Integer _tmpTimezoneType_2;
            if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
            }
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          } else {
            _tmpDeletedAt = null;
          }
          // Positional construction: id, category id, language id, name, then created, updated and
          // deleted dates.
          _item_1 = new ShopCategoryName(_tmpId,_tmpShopCategoryId,_tmpLanguageId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, in place, each shop id's list in _map with that shop's categories, found through
  // shop_category_xref, and loads every category's names first so each ShopCategoryData comes back
  // complete.
  private void __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(
      @NonNull final LongSparseArray<ArrayList<ShopCategoryData>> _map) {
    // Empty key set: nothing to join.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 shop ids: recurse in chunks of at most 999, each with the caller's own list
    // objects.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins xref to shop_category and appends the junction's shop_id as column 13, so each row is
    // one category for one requested shop. A category linked to three of the requested shops
    // yields three rows.
    _stringBuilder.append("SELECT `shop_category`.`id` AS `id`,`shop_category`.`key` AS `key`,`shop_category`.`priority` AS `priority`,`shop_category`.`is_selected` AS `is_selected`,`shop_category`.`shop_category_created_at_date` AS `shop_category_created_at_date`,`shop_category`.`shop_category_created_at_timezoneType` AS `shop_category_created_at_timezoneType`,`shop_category`.`shop_category_created_at_timezone` AS `shop_category_created_at_timezone`,`shop_category`.`shop_category_updated_at_date` AS `shop_category_updated_at_date`,`shop_category`.`shop_category_updated_at_timezoneType` AS `shop_category_updated_at_timezoneType`,`shop_category`.`shop_category_updated_at_timezone` AS `shop_category_updated_at_timezone`,`shop_category`.`shop_category_deleted_at_date` AS `shop_category_deleted_at_date`,`shop_category`.`shop_category_deleted_at_timezoneType` AS `shop_category_deleted_at_timezoneType`,`shop_category`.`shop_category_deleted_at_timezone` AS `shop_category_deleted_at_timezone`,_junction.`shop_id` FROM `shop_category_xref` AS _junction INNER JOIN `shop_category` ON (_junction.`shop_category_id` = `shop_category`.`id`) WHERE _junction.`shop_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag may copy the result into memory because the cursor is walked twice: once for
    // category ids, once for mapping.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Map from category id to its name list, filled by the name helper before any
      // ShopCategoryData is built.
      final LongSparseArray<ArrayList<ShopCategoryName>> _collectionNames = new LongSparseArray<ArrayList<ShopCategoryName>>();
      while (_cursor.moveToNext()) {
        // Column 0 is shop_category.id; each distinct category id gets one empty name list, even
        // if it appears on several rows.
        final long _tmpKey = _cursor.getLong(0);
        ArrayList<ShopCategoryName> _tmpNamesCollection = _collectionNames.get(_tmpKey);
        if (_tmpNamesCollection == null) {
          _tmpNamesCollection = new ArrayList<ShopCategoryName>();
          _collectionNames.put(_tmpKey, _tmpNamesCollection);
        }
      }
      // Rewind so the mapping pass below starts at the first row.
      _cursor.moveToPosition(-1);
      // Loads names for all collected category ids with one batched query.
      __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(_collectionNames);
      // Fixed positions follow the aliased SELECT list; position 0 is the id, read inside the
      // loop.
      final int _cursorIndexOfKey = 1;
      final int _cursorIndexOfPriority = 2;
      final int _cursorIndexOfIsSelected = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfTimezoneType = 5;
      final int _cursorIndexOfTimezone = 6;
      final int _cursorIndexOfDate_1 = 7;
      final int _cursorIndexOfTimezoneType_1 = 8;
      final int _cursorIndexOfTimezone_1 = 9;
      final int _cursorIndexOfDate_2 = 10;
      final int _cursorIndexOfTimezoneType_2 = 11;
      final int _cursorIndexOfTimezone_2 = 12;
      // Position 13 is the junction's shop_id, which links each row back to a key of _map.
      final int _cursorIndexOfShopId = 13;
      while (_cursor.moveToNext()) {
        // The row's shop id picks which shop's list receives this category.
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShopId);
        final ArrayList<ShopCategoryData> _tmpRelation = _map.get(_tmpKey_1);
        // Rows for shop ids outside the requested keys are skipped.
        if (_tmpRelation != null) {
          final ShopCategoryData _item_1;
          // Category id sits at position 0, the same column used as the key in the first pass.
          final int _cursorIndexOfId = 0;
          final ShopCategory _tmpShopCategory;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpIsSelected;
          final int _tmp;
          // is_selected reads as true for any non-zero value.
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp != 0;
          final DateData _tmpCreatedAt;
          if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (_cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          if (!(_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (_cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          if (!(_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2))) {
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
            }
            final Integer _tmpTimezoneType_2;
            if (_cursor.isNull(_cursorIndexOfTimezoneType_2)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
            }
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          } else {
            _tmpDeletedAt = null;
          }
          // is_selected is read before the dates but passed last; the constructor order is id,
          // key, priority, created, updated, deleted, selected flag.
          _tmpShopCategory = new ShopCategory(_tmpId,_tmpKey_2,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsSelected);
          // Names are looked up by category id, so every ShopCategoryData for the same category,
          // even under different shops, holds the same list object.
          final ArrayList<ShopCategoryName> _tmpNamesCollection_1 = _collectionNames.get(_cursor.getLong(_cursorIndexOfId));
          // Each category is appended to its shop's list in row order, which carries no ORDER BY.
          _item_1 = new ShopCategoryData(_tmpShopCategory,_tmpNamesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
