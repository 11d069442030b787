/*
 * Reads every shop category together with its name rows and publishes the combined result as
 * LiveData. getShopCategories walks the category cursor twice inside one transaction. The first
 * pass registers each category id with an empty list in a LongSparseArray.
 * fetchRelationshipShopCategoryName then fills those lists from `shop_category_name` with an IN
 * query. The second pass builds each ShopCategory and pairs it with its list in a
 * ShopCategoryData. The map is the state shared between the passes and the helper, so the helper
 * must run after the first pass and before the second.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

@SuppressWarnings("unchecked")
public final class ShopCategoryDataDao_Impl implements ShopCategoryDataDao {
  /**
   * Database used by both the observed query and the relation helper.
   */
  private final RoomDatabase db;

  public ShopCategoryDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public LiveData<List<ShopCategoryData>> getShopCategories() {
    // Categories come back sorted by priority, lowest first; rows with equal priority have no
    // guaranteed order.
    final String _sql = "select * from shop_category order by priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so editing only a name row also re-runs the whole read. The
    // callable opens its own transaction so the category rows and the name rows are read from one
    // consistent database state.
    return db.getInvalidationTracker().createLiveData(new String[]{"shop_category_name","shop_category"}, true, new Callable<List<ShopCategoryData>>() {
      @Override
      public List<ShopCategoryData> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
            final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone_type");
            final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
            final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
            final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone_type");
            final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
            final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
            final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone_type");
            final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
            // Maps each category id to the list its names will be added to. The same list objects
            // end up in the results, so filling them in the helper is how names reach each
            // ShopCategoryData.
            final LongSparseArray<ArrayList<ShopCategoryName>> _collectionShopCategoryNames = new LongSparseArray<ArrayList<ShopCategoryName>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShopCategoryName> _tmpShopCategoryNamesCollection = _collectionShopCategoryNames.get(_tmpKey);
              // A list is created only for an id not yet present, so rows sharing an id would
              // share one list.
              if (_tmpShopCategoryNamesCollection == null) {
                _tmpShopCategoryNamesCollection = new ArrayList<ShopCategoryName>();
                _collectionShopCategoryNames.put(_tmpKey, _tmpShopCategoryNamesCollection);
              }
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row 0
            // again; without this the second pass would read nothing.
            _cursor.moveToPosition(-1);
            // Must run between the two passes, because it needs every id collected and it fills
            // the lists the second pass attaches.
            fetchRelationshipShopCategoryName(_collectionShopCategoryNames);
            final List<ShopCategoryData> _result = new ArrayList<ShopCategoryData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DateData _tmpCreatedAt;
              if (!(_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
                _tmpCreatedAt = new DateData();
                _tmpCreatedAt.setDate(_cursor.isNull(_cursorIndexOfCreatedAtDate) ? null : _cursor.getString(_cursorIndexOfCreatedAtDate));
                _tmpCreatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfCreatedAtTimezoneType));
                _tmpCreatedAt.setTimezone(_cursor.isNull(_cursorIndexOfCreatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfCreatedAtTimezone));
              }  else  {
                _tmpCreatedAt = null;
              }
              final DateData _tmpUpdatedAt;
              if (!(_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
                _tmpUpdatedAt = new DateData();
                _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfUpdatedAtDate) ? null : _cursor.getString(_cursorIndexOfUpdatedAtDate));
                _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType));
                _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfUpdatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfUpdatedAtTimezone));
              }  else  {
                _tmpUpdatedAt = null;
              }
              final DateData _tmpDeletedAt;
              if (!(_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
                _tmpDeletedAt = new DateData();
                _tmpDeletedAt.setDate(_cursor.isNull(_cursorIndexOfDeletedAtDate) ? null : _cursor.getString(_cursorIndexOfDeletedAtDate));
                _tmpDeletedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfDeletedAtTimezoneType));
                _tmpDeletedAt.setTimezone(_cursor.isNull(_cursorIndexOfDeletedAtTimezone) ? null : _cursor.getString(_cursorIndexOfDeletedAtTimezone));
              }  else  {
                _tmpDeletedAt = null;
              }
              final ShopCategory _tmpShopCategory;
              _tmpShopCategory = new ShopCategory();
              final int _tmpId;
              // The id is read as an int for the entity but as a long for the map key on the next
              // lookup; both come from the same column.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpShopCategory.setId(_tmpId);
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpShopCategory.setKey(_tmpKey);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              _tmpShopCategory.setPriority(_tmpPriority);
              _tmpShopCategory.setCreatedAt(_tmpCreatedAt);
              _tmpShopCategory.setUpdatedAt(_tmpUpdatedAt);
              _tmpShopCategory.setDeletedAt(_tmpDeletedAt);
              // Looks up the list filled by the helper. The empty-list fallback means
              // shopCategoryNames is never null, so a category without names gets an empty list.
              ArrayList<ShopCategoryName> _tmpShopCategoryNamesCollection_1 = _collectionShopCategoryNames.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpShopCategoryNamesCollection_1 == null) {
                _tmpShopCategoryNamesCollection_1 = new ArrayList<ShopCategoryName>();
              }
              final ShopCategoryData _item = new ShopCategoryData();
              _item.shopCategory = _tmpShopCategory;
              _item.shopCategoryNames = _tmpShopCategoryNamesCollection_1;
              _result.add(_item);
            }
            // Commits the read. If building any row throws, this is skipped and endTransaction
            // rolls back, while the inner finally still closes the cursor first.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query object shared by every re-run is released only when this callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists in _map with the `shop_category_name` rows whose `shop_category_id` is one of
   * its keys. An empty map returns at once, so no query with an empty IN list is ever built.
   */
  private void fetchRelationshipShopCategoryName(
      final LongSparseArray<ArrayList<ShopCategoryName>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement can bind are split into chunks of at most
    // MAX_BIND_PARAMETER_CNT, each handled by a recursive call. With a limit of 999 and 2500 keys,
    // the loop flushes two chunks of 999 and the remaining 502 are flushed after the loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ShopCategoryName>> _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk maps hold the same list objects as _map, so names added through a chunk appear in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipShopCategoryName(_tmpInnerMap);
          // A fresh map starts each chunk; reusing the old one would query the already-handled
          // keys again.
          _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last, partly filled chunk. It is skipped when the key count is an exact
      // multiple of the limit, because the loop has already flushed every key.
      if (_tmpIndex > 0) {
        fetchRelationshipShopCategoryName(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`category_name_created_at_date`,`category_name_created_at_timezone_type`,`category_name_created_at_timezone`,`category_name_updated_at_date`,`category_name_updated_at_timezone_type`,`category_name_updated_at_timezone`,`category_name_deleted_at_date`,`category_name_deleted_at_timezone_type`,`category_name_deleted_at_timezone` FROM `shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so three keys give "IN (?,?,?)". The bind loop below fills
    // them from index 1 in the map's key order.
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
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the result has no `shop_category_id` column, no row can be matched, so the lists stay
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above, so changing that
      // column list requires changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShopCategoryId = 1;
      final int _cursorIndexOfLanguageId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfCreatedAtDate = 4;
      final int _cursorIndexOfCreatedAtTimezoneType = 5;
      final int _cursorIndexOfCreatedAtTimezone = 6;
      final int _cursorIndexOfUpdatedAtDate = 7;
      final int _cursorIndexOfUpdatedAtTimezoneType = 8;
      final int _cursorIndexOfUpdatedAtTimezone = 9;
      final int _cursorIndexOfDeletedAtDate = 10;
      final int _cursorIndexOfDeletedAtTimezoneType = 11;
      final int _cursorIndexOfDeletedAtTimezone = 12;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose category id is not a key in this map are skipped. Each match is appended, so
        // names keep the cursor's row order, which the query does not sort.
        final ArrayList<ShopCategoryName> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShopCategoryName _item_1;
          final DateData _tmpCreatedAt;
          // As for categories, a DateData is built unless all three of its columns are NULL, and a
          // NULL timezone type then reads as 0.
          if (!(_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
            _tmpCreatedAt = new DateData();
            _tmpCreatedAt.setDate(_cursor.isNull(_cursorIndexOfCreatedAtDate) ? null : _cursor.getString(_cursorIndexOfCreatedAtDate));
            _tmpCreatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfCreatedAtTimezoneType));
            _tmpCreatedAt.setTimezone(_cursor.isNull(_cursorIndexOfCreatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfCreatedAtTimezone));
          }  else  {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          if (!(_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
            _tmpUpdatedAt = new DateData();
            _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfUpdatedAtDate) ? null : _cursor.getString(_cursorIndexOfUpdatedAtDate));
            _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType));
            _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfUpdatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfUpdatedAtTimezone));
          }  else  {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          if (!(_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
            _tmpDeletedAt = new DateData();
            _tmpDeletedAt.setDate(_cursor.isNull(_cursorIndexOfDeletedAtDate) ? null : _cursor.getString(_cursorIndexOfDeletedAtDate));
            _tmpDeletedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfDeletedAtTimezoneType));
            _tmpDeletedAt.setTimezone(_cursor.isNull(_cursorIndexOfDeletedAtTimezone) ? null : _cursor.getString(_cursorIndexOfDeletedAtTimezone));
          }  else  {
            _tmpDeletedAt = null;
          }
          _item_1 = new ShopCategoryName();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpShopCategoryId;
          _tmpShopCategoryId = _cursor.getInt(_cursorIndexOfShopCategoryId);
          _item_1.setShopCategoryId(_tmpShopCategoryId);
          final int _tmpLanguageId;
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          _item_1.setLanguageId(_tmpLanguageId);
          final String _tmpName;
          // A NULL name stays null; id, category id and language id are read as ints, so a NULL in
          // any of them becomes 0.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          _item_1.setCreatedAt(_tmpCreatedAt);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          _item_1.setDeletedAt(_tmpDeletedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
