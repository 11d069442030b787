/*
 * Reads shop categories from the shop_category table together with their names from
 * shop_category_name, and offers them as reactive Flows and as a paged source. Each read follows
 * the same shape. A first pass over the category cursor collects every id into a LongSparseArray
 * of empty lists, and the private relation fetch fills those lists with one IN query. A second
 * pass then builds a ShopCategory per row and pairs it with its list. The Flow reads wrap both
 * queries in one transaction and re-run when either table changes. The only shared state is the
 * RoomDatabase handle.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no state beyond the database handle, so one instance can serve every query; each call
 * acquires its own statement.
 */
@SuppressWarnings("unchecked")
public final class ShopCategoryDataDao_Impl implements ShopCategoryDataDao {
  /**
   * The database that every query and the relation fetch run against; it is set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  public ShopCategoryDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits all categories ordered by ascending priority, each with its names; rows with equal
   * priority come in whatever order SQLite returns them.
   */
  @Override
  public Flow<List<ShopCategoryData>> getShopCategories() {
    final String _sql = "select * from shop_category order by priority asc";
    // Zero bind arguments, as the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs call() inside a transaction. Listing both table names makes the Flow
    // query again when either shop_category or shop_category_name changes, so editing a name alone
    // also refreshes the result.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_category_name","shop_category"}, new Callable<List<ShopCategoryData>>() {
      @Override
      public List<ShopCategoryData> call() throws Exception {
        // Opening the transaction here keeps the category read and the name read on the same
        // snapshot, so the names always belong to the categories just read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name and throw if absent, so a renamed column fails at
            // query time instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            // Each date is spread across three columns (date, timezoneType, timezone), which are
            // combined into one DateData below.
            final int _cursorIndexOfShopCategoryCreatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
            final int _cursorIndexOfShopCategoryCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezoneType");
            final int _cursorIndexOfShopCategoryCreatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
            final int _cursorIndexOfShopCategoryUpdatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
            final int _cursorIndexOfShopCategoryUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezoneType");
            final int _cursorIndexOfShopCategoryUpdatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
            final int _cursorIndexOfShopCategoryDeletedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
            final int _cursorIndexOfShopCategoryDeletedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezoneType");
            final int _cursorIndexOfShopCategoryDeletedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
            // Maps each category id to the list that will hold its names. LongSparseArray keeps
            // its keys sorted, which also sets the order of the IN-clause arguments in the
            // relation fetch.
            final LongSparseArray<ArrayList<ShopCategoryName>> _collectionShopCategoryName = new LongSparseArray<ArrayList<ShopCategoryName>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The containsKey guard makes a repeated id keep its first list instead of replacing
              // it, so every row with that id shares the same names.
              if (!_collectionShopCategoryName.containsKey(_tmpKey)) {
                _collectionShopCategoryName.put(_tmpKey, new ArrayList<ShopCategoryName>());
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row 0
            // again; without this the loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place. The same list objects are handed to each
            // ShopCategoryData below, so no copy step is needed afterwards.
            __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(_collectionShopCategoryName);
            // Presized to the row count, which is also the final size, since exactly one item is
            // added per row.
            final List<ShopCategoryData> _result = new ArrayList<ShopCategoryData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShopCategoryData _item;
              final ShopCategory _tmpShopCategory;
              final int _tmpId;
              // The id is read as an int for the entity but as a long for map lookups; both come
              // from the same column value.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpKey_1;
              // A null key column stays null rather than becoming an empty string.
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              // Any nonzero stored value counts as selected: 1 and 2 both give true, and only 0
              // gives false.
              _tmpIsSelected = _tmp != 0;
              final DateData _tmpCreated_at;
              // DateData is null only when all three parts are null. If the date is present but
              // both timezone columns are null, the result is DateData(date, null, null).
              if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
                _tmpCreated_at = null;
              } else {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt1);
                }
                final Integer _tmpTimezone_type;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2)) {
                  _tmpTimezone_type = null;
                } else {
                  // The timezone type is a boxed Integer, so a null column stays null instead of
                  // becoming 0.
                  _tmpTimezone_type = _cursor.getInt(_cursorIndexOfShopCategoryCreatedAt2);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt3);
                }
                _tmpCreated_at = new DateData(_tmpDate,_tmpTimezone_type,_tmpTimezone);
              }
              final DateData _tmpUpdated_at;
              // updated_at follows the same rule: it is null only when its date, type and zone
              // columns are all null.
              if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
                _tmpUpdated_at = null;
              } else {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt1);
                }
                final Integer _tmpTimezone_type_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2)) {
                  _tmpTimezone_type_1 = null;
                } else {
                  _tmpTimezone_type_1 = _cursor.getInt(_cursorIndexOfShopCategoryUpdatedAt2);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt3);
                }
                _tmpUpdated_at = new DateData(_tmpDate_1,_tmpTimezone_type_1,_tmpTimezone_1);
              }
              final DateData _tmpDeleted_at;
              // A fully null deleted_at gives a null DateData. The query does not filter on these
              // columns, so rows that carry a deletion date are still returned.
              if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
                _tmpDeleted_at = null;
              } else {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt1);
                }
                final Integer _tmpTimezone_type_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2)) {
                  _tmpTimezone_type_2 = null;
                } else {
                  _tmpTimezone_type_2 = _cursor.getInt(_cursorIndexOfShopCategoryDeletedAt2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt3);
                }
                _tmpDeleted_at = new DateData(_tmpDate_2,_tmpTimezone_type_2,_tmpTimezone_2);
              }
              // Arguments follow the ShopCategory constructor order, with is_selected passed last
              // even though it is read fourth.
              _tmpShopCategory = new ShopCategory(_tmpId,_tmpKey_1,_tmpPriority,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpIsSelected);
              // This lookup finds a list for every id seen in the first pass, so each item gets a
              // list, which is empty when the category has no names.
              final ArrayList<ShopCategoryName> _tmpCategoryNamesCollection = _collectionShopCategoryName.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ShopCategoryData(_tmpShopCategory,_tmpCategoryNamesCollection);
              _result.add(_item);
            }
            // Marked successful only after every row has been converted. If any step throws,
            // endTransaction runs without this flag and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing in finally releases the cursor even when conversion throws.
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, after the cursor has already been closed.
          __db.endTransaction();
        }
      }

      // Returns the statement to RoomSQLiteQuery's pool once the callable is garbage-collected,
      // because the Flow may call call() many times with the same statement.
      @Override
      protected void finalize() {
         _statement.release(); 
      }
    });
  }

  /**
   * Emits only rows whose is_selected column equals 1, each with its names. The query has no ORDER
   * BY, so it does not fix the order of the rows.
   */
  @Override
  public Flow<List<ShopCategoryData>> getSelectedShopCategories() {
    final String _sql = "select * from shop_category where is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same invalidation on both tables as getShopCategories, so toggling a selection or
    // editing a name re-runs this query.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"shop_category_name","shop_category"}, new Callable<List<ShopCategoryData>>() {
      @Override
      public List<ShopCategoryData> call() throws Exception {
        // One transaction covers the selected-category read and the name read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfShopCategoryCreatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
            final int _cursorIndexOfShopCategoryCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezoneType");
            final int _cursorIndexOfShopCategoryCreatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
            final int _cursorIndexOfShopCategoryUpdatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
            final int _cursorIndexOfShopCategoryUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezoneType");
            final int _cursorIndexOfShopCategoryUpdatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
            final int _cursorIndexOfShopCategoryDeletedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
            final int _cursorIndexOfShopCategoryDeletedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezoneType");
            final int _cursorIndexOfShopCategoryDeletedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
            // The map holds only the ids of selected rows, so the name query fetches names for
            // those categories only.
            final LongSparseArray<ArrayList<ShopCategoryName>> _collectionShopCategoryName = new LongSparseArray<ArrayList<ShopCategoryName>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionShopCategoryName.containsKey(_tmpKey)) {
                _collectionShopCategoryName.put(_tmpKey, new ArrayList<ShopCategoryName>());
              }
            }
            // Rewinds the cursor so the building loop starts again from the first selected row.
            _cursor.moveToPosition(-1);
            // After this call every list in the map holds the names of its category.
            __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(_collectionShopCategoryName);
            final List<ShopCategoryData> _result = new ArrayList<ShopCategoryData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShopCategoryData _item;
              final ShopCategory _tmpShopCategory;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              // Always true here, because the WHERE clause admits only rows where this column is
              // 1.
              _tmpIsSelected = _tmp != 0;
              final DateData _tmpCreated_at;
              // Same all-null rule for created_at as in getShopCategories.
              if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
                _tmpCreated_at = null;
              } else {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt1);
                }
                final Integer _tmpTimezone_type;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2)) {
                  _tmpTimezone_type = null;
                } else {
                  _tmpTimezone_type = _cursor.getInt(_cursorIndexOfShopCategoryCreatedAt2);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt3);
                }
                _tmpCreated_at = new DateData(_tmpDate,_tmpTimezone_type,_tmpTimezone);
              }
              final DateData _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
                _tmpUpdated_at = null;
              } else {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt1);
                }
                final Integer _tmpTimezone_type_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2)) {
                  _tmpTimezone_type_1 = null;
                } else {
                  _tmpTimezone_type_1 = _cursor.getInt(_cursorIndexOfShopCategoryUpdatedAt2);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt3);
                }
                _tmpUpdated_at = new DateData(_tmpDate_1,_tmpTimezone_type_1,_tmpTimezone_1);
              }
              final DateData _tmpDeleted_at;
              if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
                _tmpDeleted_at = null;
              } else {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt1);
                }
                final Integer _tmpTimezone_type_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2)) {
                  _tmpTimezone_type_2 = null;
                } else {
                  _tmpTimezone_type_2 = _cursor.getInt(_cursorIndexOfShopCategoryDeletedAt2);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt3);
                }
                _tmpDeleted_at = new DateData(_tmpDate_2,_tmpTimezone_type_2,_tmpTimezone_2);
              }
              _tmpShopCategory = new ShopCategory(_tmpId,_tmpKey_1,_tmpPriority,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpIsSelected);
              // Each selected row receives the list filled for its id.
              final ArrayList<ShopCategoryName> _tmpCategoryNamesCollection = _collectionShopCategoryName.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ShopCategoryData(_tmpShopCategory,_tmpCategoryNamesCollection);
              _result.add(_item);
            }
            // Marked successful only after every selected row has been converted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the callable is collected.
      @Override
      protected void finalize() {
         _statement.release(); 
      }
    });
  }

  /**
   * Pages through all categories by ascending priority. LimitOffsetPagingSource adds LIMIT and
   * OFFSET to this query for each page and invalidates the source when either listed table
   * changes.
   */
  @Override
  public PagingSource<Integer, ShopCategoryData> getPagingSource() {
    final String _sql = "select * from shop_category order by priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // convertRows receives the cursor for a single page, so the relation map and the name query
    // below cover only that page's ids.
    return new LimitOffsetPagingSource<ShopCategoryData>(_statement, __db, "shop_category_name","shop_category") {
      @Override
      protected List<ShopCategoryData> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
        final int _cursorIndexOfShopCategoryCreatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
        final int _cursorIndexOfShopCategoryCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezoneType");
        final int _cursorIndexOfShopCategoryCreatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
        final int _cursorIndexOfShopCategoryUpdatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
        final int _cursorIndexOfShopCategoryUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezoneType");
        final int _cursorIndexOfShopCategoryUpdatedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
        final int _cursorIndexOfShopCategoryDeletedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
        final int _cursorIndexOfShopCategoryDeletedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezoneType");
        final int _cursorIndexOfShopCategoryDeletedAt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
        // One list per id on this page; for a page of 20 rows with distinct ids, the name query
        // binds 20 arguments.
        final LongSparseArray<ArrayList<ShopCategoryName>> _collectionShopCategoryName = new LongSparseArray<ArrayList<ShopCategoryName>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionShopCategoryName.containsKey(_tmpKey)) {
            _collectionShopCategoryName.put(_tmpKey, new ArrayList<ShopCategoryName>());
          }
        }
        // Rewinds so that the page is walked a second time to build the items.
        _cursor.moveToPosition(-1);
        // Fills the page's lists before the items are built.
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(_collectionShopCategoryName);
        final List<ShopCategoryData> _result = new ArrayList<ShopCategoryData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ShopCategoryData _item;
          final ShopCategory _tmpShopCategory;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpIsSelected;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
          // Nonzero means selected, as in the Flow queries.
          _tmpIsSelected = _tmp != 0;
          final DateData _tmpCreated_at;
          // Null only when all three created_at columns are null.
          if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
            _tmpCreated_at = null;
          } else {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt1)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt1);
            }
            final Integer _tmpTimezone_type;
            if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt2)) {
              _tmpTimezone_type = null;
            } else {
              _tmpTimezone_type = _cursor.getInt(_cursorIndexOfShopCategoryCreatedAt2);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfShopCategoryCreatedAt3)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfShopCategoryCreatedAt3);
            }
            _tmpCreated_at = new DateData(_tmpDate,_tmpTimezone_type,_tmpTimezone);
          }
          final DateData _tmpUpdated_at;
          if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
            _tmpUpdated_at = null;
          } else {
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt1);
            }
            final Integer _tmpTimezone_type_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt2)) {
              _tmpTimezone_type_1 = null;
            } else {
              _tmpTimezone_type_1 = _cursor.getInt(_cursorIndexOfShopCategoryUpdatedAt2);
            }
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryUpdatedAt3)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfShopCategoryUpdatedAt3);
            }
            _tmpUpdated_at = new DateData(_tmpDate_1,_tmpTimezone_type_1,_tmpTimezone_1);
          }
          final DateData _tmpDeleted_at;
          if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
            _tmpDeleted_at = null;
          } else {
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt1)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt1);
            }
            final Integer _tmpTimezone_type_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt2)) {
              _tmpTimezone_type_2 = null;
            } else {
              _tmpTimezone_type_2 = _cursor.getInt(_cursorIndexOfShopCategoryDeletedAt2);
            }
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryDeletedAt3)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfShopCategoryDeletedAt3);
            }
            _tmpDeleted_at = new DateData(_tmpDate_2,_tmpTimezone_type_2,_tmpTimezone_2);
          }
          _tmpShopCategory = new ShopCategory(_tmpId,_tmpKey_1,_tmpPriority,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpIsSelected);
          // Every id on the page was collected in the first pass, so this lookup finds a list for
          // each one.
          final ArrayList<ShopCategoryName> _tmpCategoryNamesCollection = _collectionShopCategoryName.get(_cursor.getLong(_cursorIndexOfId));
          _item = new ShopCategoryData(_tmpShopCategory,_tmpCategoryNamesCollection);
          _result.add(_item);
        }
        // One item per cursor row, in the page's priority order.
        return _result;
      }
    };
  }

  /**
   * Returns an empty list, since each column maps to a primitive, a String or a DateData that is
   * built inline, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads the shop_category_name rows whose shop_category_id is a key of _map and appends each one
   * to that key's list, skipping rows for other ids. It changes the lists in place and returns
   * nothing.
   */
  private void __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(
      final LongSparseArray<ArrayList<ShopCategoryName>> _map) {
    // Nothing to query when the parent cursor had no rows; returning here also avoids building an
    // empty IN ().
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters per statement, so above RoomDatabase.MAX_BIND_PARAMETER_CNT
    // the map is split into smaller maps and each is fetched by calling this method again. With a
    // limit of 999, for example, 2500 ids are fetched in batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag marks the values as collections, so each batch holds the caller's own list
      // objects and appends into them directly.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopsDatabaseCategoryShopCategoryName(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, in the order that the fixed indexes 0 to 12 below depend
    // on.
    _stringBuilder.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`category_name_created_at_date`,`category_name_created_at_timezoneType`,`category_name_created_at_timezone`,`category_name_updated_at_date`,`category_name_updated_at_timezoneType`,`category_name_updated_at_timezone`,`category_name_deleted_at_date`,`category_name_deleted_at_timezoneType`,`category_name_deleted_at_timezone` FROM `shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, as the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 because SQLite parameters are 1-based, and keys are bound in the
    // map's ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor opens no transaction of its own; when called from the Flow queries, it runs
    // inside their transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is not found, getColumnIndex returns -1 instead of throwing, and the
      // method returns with every list still empty; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT list: id 0, shop_category_id 1, language_id 2, name
      // 3, then three columns each for the created, updated and deleted dates.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShopCategoryId = 1;
      final int _cursorIndexOfLanguageId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfShopCategoryNameCreatedAt1 = 4;
      final int _cursorIndexOfShopCategoryNameCreatedAt2 = 5;
      final int _cursorIndexOfShopCategoryNameCreatedAt3 = 6;
      final int _cursorIndexOfShopCategoryNameUpdatedAt1 = 7;
      final int _cursorIndexOfShopCategoryNameUpdatedAt2 = 8;
      final int _cursorIndexOfShopCategoryNameUpdatedAt3 = 9;
      final int _cursorIndexOfShopCategoryNameDeletedAt1 = 10;
      final int _cursorIndexOfShopCategoryNameDeletedAt2 = 11;
      final int _cursorIndexOfShopCategoryNameDeletedAt3 = 12;
      while (_cursor.moveToNext()) {
        // The key is read as a long to match the map's key type.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ShopCategoryName> _tmpRelation = _map.get(_tmpKey);
        // A null list means the row's category id is not in this batch, and such rows are skipped.
        if (_tmpRelation != null) {
          final ShopCategoryName _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpShopCategoryId;
          _tmpShopCategoryId = _cursor.getInt(_cursorIndexOfShopCategoryId);
          final int _tmpLanguageId;
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          final String _tmpName;
          // A null name column stays null in the entity.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateData _tmpCreated_at;
          // A DateData is built when at least one of its three columns has a value; only an
          // all-null triple gives null.
          if (_cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt3)) {
            _tmpCreated_at = null;
          } else {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt1)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfShopCategoryNameCreatedAt1);
            }
            final Integer _tmpTimezone_type;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt2)) {
              _tmpTimezone_type = null;
            } else {
              _tmpTimezone_type = _cursor.getInt(_cursorIndexOfShopCategoryNameCreatedAt2);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameCreatedAt3)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfShopCategoryNameCreatedAt3);
            }
            _tmpCreated_at = new DateData(_tmpDate,_tmpTimezone_type,_tmpTimezone);
          }
          final DateData _tmpUpdated_at;
          if (_cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt3)) {
            _tmpUpdated_at = null;
          } else {
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfShopCategoryNameUpdatedAt1);
            }
            final Integer _tmpTimezone_type_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt2)) {
              _tmpTimezone_type_1 = null;
            } else {
              _tmpTimezone_type_1 = _cursor.getInt(_cursorIndexOfShopCategoryNameUpdatedAt2);
            }
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameUpdatedAt3)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfShopCategoryNameUpdatedAt3);
            }
            _tmpUpdated_at = new DateData(_tmpDate_1,_tmpTimezone_type_1,_tmpTimezone_1);
          }
          final DateData _tmpDeleted_at;
          if (_cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt1) && _cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt2) && _cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt3)) {
            _tmpDeleted_at = null;
          } else {
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt1)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfShopCategoryNameDeletedAt1);
            }
            final Integer _tmpTimezone_type_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt2)) {
              _tmpTimezone_type_2 = null;
            } else {
              _tmpTimezone_type_2 = _cursor.getInt(_cursorIndexOfShopCategoryNameDeletedAt2);
            }
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfShopCategoryNameDeletedAt3)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfShopCategoryNameDeletedAt3);
            }
            _tmpDeleted_at = new DateData(_tmpDate_2,_tmpTimezone_type_2,_tmpTimezone_2);
          }
          // Constructor order: id, shop_category_id, language_id, name, then the created, updated
          // and deleted dates.
          _item_1 = new ShopCategoryName(_tmpId,_tmpShopCategoryId,_tmpLanguageId,_tmpName,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at);
          // Appending to the map's list is what makes this name appear in the ShopCategoryData
          // built for that id; names for one category keep the order in which the cursor returns
          // them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the name cursor on every path, including the early return above.
      _cursor.close();
    }
  }
}
