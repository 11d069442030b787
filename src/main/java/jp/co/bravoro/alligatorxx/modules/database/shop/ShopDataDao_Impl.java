/*
 * Loads shops from a Room database and turns each row of the shops table into a ShopData that
 * bundles a Shop with its images and its categories, each category carrying its names. All four
 * queries (every shop, managed shops, one shop by id, and a paged list of shops whose state_value
 * is 1) follow one mapping path. A first cursor pass collects shop ids into sparse maps of empty
 * lists, private relation fetchers fill those lists with extra IN queries, the cursor is rewound,
 * and a second pass builds the objects and attaches the filled lists. The LiveData queries do all
 * of this inside one transaction and re-run when any of the five listed tables changes. The
 * relation fetchers split id sets larger than the bind parameter limit into chunks, and the
 * category fetcher runs a further fetch for category names.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDataDao_Impl implements ShopDataDao {
  // Database handle shared by every query here, including the private relation fetchers. The
  // fetchers run their IN queries on it while the calling LiveData load's transaction is still
  // open, so they read the same state as the shop rows.
  private final RoomDatabase __db;

  // Takes the database the DAO reads from and stores nothing else; each query method acquires its
  // own statement when it is called.
  public ShopDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns every shop, ordered by ascending id, as observable data. The query does not run here.
  // It runs in the callable below each time the LiveData becomes active or a watched table is
  // invalidated, and every run builds a new list of new ShopData objects.
  @Override
  public LiveData<List<ShopData>> getShops() {
    // The select * result is read by column name below. The shops table must therefore expose the
    // flattened state and date columns, such as state_id and shop_created_atdate, that the index
    // lookups expect.
    final String _sql = "select * from shops order by id asc";
    // Acquired with zero bind arguments and kept for the life of the LiveData, because the
    // callable reuses this statement on every re-run. It is handed back only in finalize at the
    // end of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Besides shops, the watched tables include shop_images, shop_category_name,
    // shop_category_xref and shop_category, because the result holds rows from all of them. A
    // change to any one of them re-runs the whole load. The true argument marks the callable as
    // transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shop_images","shop_category_name","shop_category_xref","shop_category","shops"}, true, new Callable<List<ShopData>>() {
      @Override
      public List<ShopData> call() throws Exception {
        // The shops query and every relation query that follows run inside this single
        // transaction. The images and categories attached to a shop are therefore read from the
        // same database state as the shop row itself.
        __db.beginTransaction();
        try {
          // The cursor holds every matching shop row. It is walked twice below, once to collect
          // keys and once to build objects, so its position is reset between the passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up once, by name, before any row is read.
            // getColumnIndexOrThrow fails the whole load if a column is absent. A renamed column
            // that is not renamed here surfaces as an exception on the first query rather than as
            // silently empty fields.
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
            final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            // The _1 suffix marks the second column that maps to a field called id or name. These
            // four state_ columns feed the nested Shop.State, not the Shop itself.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
            // Each of the four DateData groups is stored as three flat columns whose names join a
            // prefix to the field name. For example, shop_created_at plus date gives
            // shop_created_atdate. The suffixes _1, _2 and _3 that follow track updated, deleted
            // and ended, in that order.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
            // Both maps are keyed by shop id and hold one list per shop. They receive an empty
            // list per id in the first pass and are filled in place by the relation fetchers. The
            // list objects that end up inside ShopData are the very ones created in that pass.
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategories = new LongSparseArray<ArrayList<ShopCategoryData>>();
            // First pass: it only registers keys and builds no objects. A shop id seen twice finds
            // its list already present and reuses it, so each id gets exactly one list in each
            // map.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
                if (_tmpShopImagesCollection == null) {
                  _tmpShopImagesCollection = new ArrayList<ShopImage>();
                  _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
                }
              }
              // The id is checked and read again for the second map. The two relations are tracked
              // in separate maps, so either can change without affecting the other.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ShopCategoryData> _tmpShopCategoriesCollection = _collectionShopCategories.get(_tmpKey_1);
                if (_tmpShopCategoriesCollection == null) {
                  _tmpShopCategoriesCollection = new ArrayList<ShopCategoryData>();
                  _collectionShopCategories.put(_tmpKey_1, _tmpShopCategoriesCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext lands on row zero.
            // Without this the cursor would already be past the last row, and the result would be
            // empty even though shops matched.
            _cursor.moveToPosition(-1);
            // Must run after the key pass and before the build pass. The fetchers only append to
            // lists already in the maps, so any key registered later would get no images or
            // categories.
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_collectionShopImages);
            // The category fetcher loads each category's names before it returns. By the time the
            // build loop runs, every ShopCategoryData already carries its name list.
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_collectionShopCategories);
            // Sized to the row count, which equals the number of items added, because exactly one
            // ShopData is added per row.
            final List<ShopData> _result = new ArrayList<ShopData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShopData _item;
              final ArrayList<ShopImage> _tmpShopImagesCollection_1;
              // Looks up the filled image list for this row's shop. A null id, or an id absent
              // from the map, falls back to a new empty list just below, so shopImages is never
              // null on a returned item.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpShopImagesCollection_1 = _collectionShopImages.get(_tmpKey_2);
              } else {
                _tmpShopImagesCollection_1 = null;
              }
              ArrayList<ShopImage> _tmpShopImagesCollection_2 = _tmpShopImagesCollection_1;
              if (_tmpShopImagesCollection_2 == null) {
                _tmpShopImagesCollection_2 = new ArrayList<ShopImage>();
              }
              // Same lookup for categories. A shop with no rows in shop_category_xref still has
              // its registered list, which simply stays empty.
              final ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpShopCategoriesCollection_1 = _collectionShopCategories.get(_tmpKey_3);
              } else {
                _tmpShopCategoriesCollection_1 = null;
              }
              ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_2 = _tmpShopCategoriesCollection_1;
              if (_tmpShopCategoriesCollection_2 == null) {
                _tmpShopCategoriesCollection_2 = new ArrayList<ShopCategoryData>();
              }
              // A ShopData is created for every row even when the Shop inside it ends up null, so
              // the list length always equals the cursor's row count.
              _item = new ShopData();
              final Shop _tmpShop;
              // Shop is left null only when all 27 mapped columns are NULL: 11 shop fields, 4
              // state columns and 12 date columns. A single non-null column, say name alone, still
              // produces a Shop. Its other strings are then null, and its numeric fields come from
              // getInt or getDouble on NULL columns.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSns) && _cursor.isNull(_cursorIndexOfPromotion) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfManagement) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1) && _cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2) && _cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                _tmpShop = null;
              } else {
                final Shop.State _tmpState;
                // A State is built when at least one of its four columns is non-null. A row with
                // only state_value set still yields a State, with a null name and key.
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue)) {
                  _tmpState = null;
                } else {
                  _tmpState = new Shop.State();
                  final int _tmpId;
                  // id and value are primitive ints read without a null check. name and key below
                  // keep a NULL column as null.
                  _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                  _tmpState.setId(_tmpId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName_1);
                  }
                  _tmpState.setName(_tmpName);
                  final String _tmpKey_4;
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey_4 = null;
                  } else {
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
                  }
                  _tmpState.setKey(_tmpKey_4);
                  final int _tmpValue;
                  _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  _tmpState.setValue(_tmpValue);
                }
                final DateData _tmpCreatedAt;
                // Each date follows an all-or-nothing rule: DateData is null only when date,
                // timezone_type and timezone are all NULL. If only the date string is present, the
                // DateData is still built, and timezone_type is read through getInt regardless.
                if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = new DateData();
                  final String _tmpDate;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpCreatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpCreatedAt.setTimezone(_tmpTimezone);
                }
                final DateData _tmpUpdatedAt;
                // updated_at uses the _1 columns with the same three-column rule, so a shop never
                // updated in the table gets a null UpdatedAt rather than a DateData full of nulls.
                if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = new DateData();
                  final String _tmpDate_1;
                  if (_cursor.isNull(_cursorIndexOfDate_1)) {
                    _tmpDate_1 = null;
                  } else {
                    _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                  }
                  _tmpUpdatedAt.setDate(_tmpDate_1);
                  final int _tmpTimezoneType_1;
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                  _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
                  final String _tmpTimezone_1;
                  if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                    _tmpTimezone_1 = null;
                  } else {
                    _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                  }
                  _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
                }
                // deleted_at reads the _2 columns. A non-null DeletedAt reflects whatever the
                // table holds; nothing in this mapping filters out rows that carry a deletion
                // date.
                final DateData _tmpDeletedAt;
                if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = new DateData();
                  final String _tmpDate_2;
                  if (_cursor.isNull(_cursorIndexOfDate_2)) {
                    _tmpDate_2 = null;
                  } else {
                    _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                  }
                  _tmpDeletedAt.setDate(_tmpDate_2);
                  final int _tmpTimezoneType_2;
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                  _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
                  final String _tmpTimezone_2;
                  if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                    _tmpTimezone_2 = null;
                  } else {
                    _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                  }
                  _tmpDeletedAt.setTimezone(_tmpTimezone_2);
                }
                // ended_at reads the _3 columns under the same rule, so a shop without an end date
                // gets a null EndedAt.
                final DateData _tmpEndedAt;
                if (_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpEndedAt = null;
                } else {
                  _tmpEndedAt = new DateData();
                  final String _tmpDate_3;
                  if (_cursor.isNull(_cursorIndexOfDate_3)) {
                    _tmpDate_3 = null;
                  } else {
                    _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                  }
                  _tmpEndedAt.setDate(_tmpDate_3);
                  final int _tmpTimezoneType_3;
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                  _tmpEndedAt.setTimezoneType(_tmpTimezoneType_3);
                  final String _tmpTimezone_3;
                  if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                    _tmpTimezone_3 = null;
                  } else {
                    _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                  }
                  _tmpEndedAt.setTimezone(_tmpTimezone_3);
                }
                // The Shop is created only after State and the four dates are resolved. Those
                // nested objects are attached through setters at the end of this block.
                _tmpShop = new Shop();
                final int _tmpId_1;
                // The shop id is read as an int here, while the key passes above read the same
                // column as a long for the maps.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
                _tmpShop.setId(_tmpId_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                _tmpShop.setName(_tmpName_1);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpShop.setDescription(_tmpDescription);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpShop.setAddress(_tmpAddress);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpShop.setUrl(_tmpUrl);
                final String _tmpSns;
                if (_cursor.isNull(_cursorIndexOfSns)) {
                  _tmpSns = null;
                } else {
                  _tmpSns = _cursor.getString(_cursorIndexOfSns);
                }
                _tmpShop.setSns(_tmpSns);
                final String _tmpPromotion;
                if (_cursor.isNull(_cursorIndexOfPromotion)) {
                  _tmpPromotion = null;
                } else {
                  _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
                }
                _tmpShop.setPromotion(_tmpPromotion);
                final double _tmpLatitude;
                // Latitude, longitude and distance are primitive doubles read with no null check,
                // unlike the string fields above.
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpShop.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpShop.setLongitude(_tmpLongitude);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                _tmpShop.setDistance(_tmpDistance);
                final Boolean _tmpManagement;
                final Integer _tmp;
                // is_management keeps three states: NULL becomes a null Boolean, 0 becomes false,
                // and any other integer becomes true. A stored 2 therefore reads as true, just
                // like 1.
                if (_cursor.isNull(_cursorIndexOfManagement)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfManagement);
                }
                _tmpManagement = _tmp == null ? null : _tmp != 0;
                _tmpShop.setManagement(_tmpManagement);
                // The nested objects resolved earlier are attached last. Any of them may be null
                // under the all-NULL rules above.
                _tmpShop.setState(_tmpState);
                _tmpShop.setCreatedAt(_tmpCreatedAt);
                _tmpShop.setUpdatedAt(_tmpUpdatedAt);
                _tmpShop.setDeletedAt(_tmpDeletedAt);
                _tmpShop.setEndedAt(_tmpEndedAt);
              }
              // The lists assigned here are the shared objects from the maps, already filled by
              // the fetchers.
              _item.shop = _tmpShop;
              _item.shopImages = _tmpShopImagesCollection_2;
              _item.shopCategories = _tmpShopCategoriesCollection_2;
              _result.add(_item);
            }
            // Marking success before returning lets endTransaction commit. If anything above
            // throws, this line is skipped and endTransaction rolls back instead. Because the work
            // only reads, that just discards the transaction, and the exception propagates out of
            // call.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, whether mapping succeeded or threw.
            _cursor.close();
          }
        } finally {
          // Runs on every exit path, including exceptions from the column lookups, so the
          // transaction opened at the top of call is never left open.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to its pool only when this callable is garbage-collected. The
        // LiveData may invoke call many times, and each run reuses this same statement.
        _statement.release();
      }
    });
  }

  // Same observable load as the full shop list, narrowed to shops whose is_management column
  // equals 1. The mapping code is a separate copy, so any change to how ShopData is assembled has
  // to be made in each query method.
  @Override
  public LiveData<List<ShopData>> getManagementShops() {
    // Only rows storing exactly 1 match. A row with is_management 2 is excluded here, even though
    // the mapping reads that value back as true.
    final String _sql = "select * from shops where is_management = 1 order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same five tables as the full list, so editing an image or category of an
    // unmanaged shop still re-runs this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shop_images","shop_category_name","shop_category_xref","shop_category","shops"}, true, new Callable<List<ShopData>>() {
      @Override
      public List<ShopData> call() throws Exception {
        // Same transaction scope as the full list: the shop rows and their relations come from one
        // consistent read.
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
            // is_management is looked up like every other column even though the filter fixes its
            // value. The mapping still reads it and turns it into the Shop's Boolean.
            final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
            // These maps only ever receive ids of managed shops, so the relation queries fetch
            // images and categories just for those.
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategories = new LongSparseArray<ArrayList<ShopCategoryData>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
                if (_tmpShopImagesCollection == null) {
                  _tmpShopImagesCollection = new ArrayList<ShopImage>();
                  _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // The category list for a managed shop is registered here even when it has no
                // categories. The fetcher then leaves that list empty instead of leaving the key
                // missing.
                ArrayList<ShopCategoryData> _tmpShopCategoriesCollection = _collectionShopCategories.get(_tmpKey_1);
                if (_tmpShopCategoriesCollection == null) {
                  _tmpShopCategoriesCollection = new ArrayList<ShopCategoryData>();
                  _collectionShopCategories.put(_tmpKey_1, _tmpShopCategoriesCollection);
                }
              }
            }
            // The rewind is needed for the same reason as in the full list: the build loop relies
            // on starting before row zero.
            _cursor.moveToPosition(-1);
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_collectionShopImages);
            // Categories are fetched only after images, but the two fetches are independent. Each
            // fills its own map, and neither reads the other's lists.
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_collectionShopCategories);
            final List<ShopData> _result = new ArrayList<ShopData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShopData _item;
              final ArrayList<ShopImage> _tmpShopImagesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                // Worked case: a managed shop with id 7 and no rows in shop_images has the empty
                // list registered for key 7. Its ShopData gets that empty list rather than null.
                _tmpShopImagesCollection_1 = _collectionShopImages.get(_tmpKey_2);
              } else {
                _tmpShopImagesCollection_1 = null;
              }
              ArrayList<ShopImage> _tmpShopImagesCollection_2 = _tmpShopImagesCollection_1;
              if (_tmpShopImagesCollection_2 == null) {
                _tmpShopImagesCollection_2 = new ArrayList<ShopImage>();
              }
              final ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                // Categories for the same shop come from the second map. If shop 7 is linked to
                // two categories through the junction table, this list holds two ShopCategoryData
                // items by now.
                _tmpShopCategoriesCollection_1 = _collectionShopCategories.get(_tmpKey_3);
              } else {
                _tmpShopCategoriesCollection_1 = null;
              }
              ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_2 = _tmpShopCategoriesCollection_1;
              if (_tmpShopCategoriesCollection_2 == null) {
                _tmpShopCategoriesCollection_2 = new ArrayList<ShopCategoryData>();
              }
              _item = new ShopData();
              final Shop _tmpShop;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSns) && _cursor.isNull(_cursorIndexOfPromotion) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfManagement) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1) && _cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2) && _cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                _tmpShop = null;
              } else {
                final Shop.State _tmpState;
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue)) {
                  _tmpState = null;
                } else {
                  _tmpState = new Shop.State();
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                  // The nested State mapping is identical to the full list's. The state_id column
                  // lands in State.id, separate from the shop's own id.
                  _tmpState.setId(_tmpId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName_1);
                  }
                  _tmpState.setName(_tmpName);
                  final String _tmpKey_4;
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey_4 = null;
                  } else {
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
                  }
                  _tmpState.setKey(_tmpKey_4);
                  final int _tmpValue;
                  _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  // state_value becomes State.value here. The paged query further down filters on
                  // this same column.
                  _tmpState.setValue(_tmpValue);
                }
                final DateData _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = new DateData();
                  final String _tmpDate;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpCreatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpCreatedAt.setTimezone(_tmpTimezone);
                }
                final DateData _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = new DateData();
                  final String _tmpDate_1;
                  if (_cursor.isNull(_cursorIndexOfDate_1)) {
                    _tmpDate_1 = null;
                  } else {
                    _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                  }
                  _tmpUpdatedAt.setDate(_tmpDate_1);
                  final int _tmpTimezoneType_1;
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                  _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
                  final String _tmpTimezone_1;
                  if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                    _tmpTimezone_1 = null;
                  } else {
                    _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                  }
                  _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
                }
                final DateData _tmpDeletedAt;
                if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = new DateData();
                  final String _tmpDate_2;
                  if (_cursor.isNull(_cursorIndexOfDate_2)) {
                    _tmpDate_2 = null;
                  } else {
                    _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                  }
                  _tmpDeletedAt.setDate(_tmpDate_2);
                  final int _tmpTimezoneType_2;
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                  _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
                  final String _tmpTimezone_2;
                  if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                    _tmpTimezone_2 = null;
                  } else {
                    _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                  }
                  _tmpDeletedAt.setTimezone(_tmpTimezone_2);
                }
                final DateData _tmpEndedAt;
                if (_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpEndedAt = null;
                } else {
                  _tmpEndedAt = new DateData();
                  final String _tmpDate_3;
                  if (_cursor.isNull(_cursorIndexOfDate_3)) {
                    _tmpDate_3 = null;
                  } else {
                    _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                  }
                  _tmpEndedAt.setDate(_tmpDate_3);
                  final int _tmpTimezoneType_3;
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                  _tmpEndedAt.setTimezoneType(_tmpTimezoneType_3);
                  final String _tmpTimezone_3;
                  if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                    _tmpTimezone_3 = null;
                  } else {
                    _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                  }
                  _tmpEndedAt.setTimezone(_tmpTimezone_3);
                }
                _tmpShop = new Shop();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
                _tmpShop.setId(_tmpId_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                _tmpShop.setName(_tmpName_1);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpShop.setDescription(_tmpDescription);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpShop.setAddress(_tmpAddress);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpShop.setUrl(_tmpUrl);
                final String _tmpSns;
                if (_cursor.isNull(_cursorIndexOfSns)) {
                  _tmpSns = null;
                } else {
                  _tmpSns = _cursor.getString(_cursorIndexOfSns);
                }
                _tmpShop.setSns(_tmpSns);
                final String _tmpPromotion;
                if (_cursor.isNull(_cursorIndexOfPromotion)) {
                  _tmpPromotion = null;
                } else {
                  _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
                }
                _tmpShop.setPromotion(_tmpPromotion);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpShop.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpShop.setLongitude(_tmpLongitude);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                _tmpShop.setDistance(_tmpDistance);
                final Boolean _tmpManagement;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfManagement)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfManagement);
                }
                // Every row returned by this query stores 1 here, so _tmp is 1 and the Shop's
                // management flag comes out true.
                _tmpManagement = _tmp == null ? null : _tmp != 0;
                _tmpShop.setManagement(_tmpManagement);
                _tmpShop.setState(_tmpState);
                _tmpShop.setCreatedAt(_tmpCreatedAt);
                _tmpShop.setUpdatedAt(_tmpUpdatedAt);
                _tmpShop.setDeletedAt(_tmpDeletedAt);
                _tmpShop.setEndedAt(_tmpEndedAt);
              }
              // Attaches the Shop, which is null only under the all-NULL rule.
              _item.shop = _tmpShop;
              _item.shopImages = _tmpShopImagesCollection_2;
              _item.shopCategories = _tmpShopCategoriesCollection_2;
              _result.add(_item);
            }
            // Committed only after the whole list is built, so a partially mapped list is never
            // returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Same late release as the other LiveData queries. The statement must outlive every re-run
        // of the callable.
        _statement.release();
      }
    });
  }

  // Observes a single shop by id and emits null when no shop has that id. It shares the key-pass,
  // fetch, rewind pattern with the list queries but builds at most one item.
  @Override
  public LiveData<ShopData> get(final int shopId) {
    // limit 1 caps the result at one row. The relation maps therefore hold at most one key, and
    // each fetcher issues one small IN query.
    final String _sql = "select * from shops where id = ? limit 1";
    // One bind argument, for the single ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, and shopId is widened from int to long for binding. The value is
    // bound once here and stays bound for every re-run of the callable below.
    _statement.bindLong(_argIndex, shopId);
    // Invalidation is table-wide, not per row. A change to any shop, or to any shop's images or
    // categories, re-runs this lookup even when the shop with shopId was untouched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shop_images","shop_category_name","shop_category_xref","shop_category","shops"}, true, new Callable<ShopData>() {
      @Override
      public ShopData call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction just opened, so the shop row and its relations are read
          // together.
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
            final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
            final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
            final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
            final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
            final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
            final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
            final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
            // With at most one row, these maps end up with zero or one entry. For an unknown id
            // the cursor is empty, the maps stay empty, and both fetchers return at once without
            // querying.
            final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
            final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategories = new LongSparseArray<ArrayList<ShopCategoryData>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
                if (_tmpShopImagesCollection == null) {
                  _tmpShopImagesCollection = new ArrayList<ShopImage>();
                  _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ShopCategoryData> _tmpShopCategoriesCollection = _collectionShopCategories.get(_tmpKey_1);
                if (_tmpShopCategoriesCollection == null) {
                  _tmpShopCategoriesCollection = new ArrayList<ShopCategoryData>();
                  _collectionShopCategories.put(_tmpKey_1, _tmpShopCategoriesCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_collectionShopImages);
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_collectionShopCategories);
            final ShopData _result;
            // moveToFirst is false on an empty cursor, and that is how a missing id becomes a null
            // emission. When a row exists, it is mapped exactly as in the list queries.
            if(_cursor.moveToFirst()) {
              final ArrayList<ShopImage> _tmpShopImagesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                // The id read here is the key the key pass registered, so this lookup returns the
                // list the image fetcher just filled.
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpShopImagesCollection_1 = _collectionShopImages.get(_tmpKey_2);
              } else {
                _tmpShopImagesCollection_1 = null;
              }
              ArrayList<ShopImage> _tmpShopImagesCollection_2 = _tmpShopImagesCollection_1;
              if (_tmpShopImagesCollection_2 == null) {
                _tmpShopImagesCollection_2 = new ArrayList<ShopImage>();
              }
              final ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpShopCategoriesCollection_1 = _collectionShopCategories.get(_tmpKey_3);
              } else {
                _tmpShopCategoriesCollection_1 = null;
              }
              ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_2 = _tmpShopCategoriesCollection_1;
              // The fallback empty list is used only if the single row has a null id, because a
              // non-null id always has a registered list.
              if (_tmpShopCategoriesCollection_2 == null) {
                _tmpShopCategoriesCollection_2 = new ArrayList<ShopCategoryData>();
              }
              _result = new ShopData();
              final Shop _tmpShop;
              // If a row is found but every mapped column is NULL, the result is a ShopData whose
              // shop is null. Callers can tell that apart from the null emitted for a missing id.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSns) && _cursor.isNull(_cursorIndexOfPromotion) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfManagement) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1) && _cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2) && _cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                _tmpShop = null;
              } else {
                final Shop.State _tmpState;
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue)) {
                  _tmpState = null;
                } else {
                  _tmpState = new Shop.State();
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                  _tmpState.setId(_tmpId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName_1);
                  }
                  _tmpState.setName(_tmpName);
                  final String _tmpKey_4;
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey_4 = null;
                  } else {
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
                  }
                  _tmpState.setKey(_tmpKey_4);
                  final int _tmpValue;
                  _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  _tmpState.setValue(_tmpValue);
                }
                final DateData _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = new DateData();
                  final String _tmpDate;
                  if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpCreatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpCreatedAt.setTimezone(_tmpTimezone);
                }
                final DateData _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = new DateData();
                  final String _tmpDate_1;
                  if (_cursor.isNull(_cursorIndexOfDate_1)) {
                    _tmpDate_1 = null;
                  } else {
                    _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
                  }
                  _tmpUpdatedAt.setDate(_tmpDate_1);
                  final int _tmpTimezoneType_1;
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
                  _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
                  final String _tmpTimezone_1;
                  if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                    _tmpTimezone_1 = null;
                  } else {
                    _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
                  }
                  _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
                }
                final DateData _tmpDeletedAt;
                if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = new DateData();
                  final String _tmpDate_2;
                  if (_cursor.isNull(_cursorIndexOfDate_2)) {
                    _tmpDate_2 = null;
                  } else {
                    _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
                  }
                  _tmpDeletedAt.setDate(_tmpDate_2);
                  final int _tmpTimezoneType_2;
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
                  _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
                  final String _tmpTimezone_2;
                  if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                    _tmpTimezone_2 = null;
                  } else {
                    _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
                  }
                  _tmpDeletedAt.setTimezone(_tmpTimezone_2);
                }
                final DateData _tmpEndedAt;
                if (_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
                  _tmpEndedAt = null;
                } else {
                  _tmpEndedAt = new DateData();
                  final String _tmpDate_3;
                  if (_cursor.isNull(_cursorIndexOfDate_3)) {
                    _tmpDate_3 = null;
                  } else {
                    _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
                  }
                  _tmpEndedAt.setDate(_tmpDate_3);
                  final int _tmpTimezoneType_3;
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
                  _tmpEndedAt.setTimezoneType(_tmpTimezoneType_3);
                  final String _tmpTimezone_3;
                  if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                    _tmpTimezone_3 = null;
                  } else {
                    _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
                  }
                  _tmpEndedAt.setTimezone(_tmpTimezone_3);
                }
                _tmpShop = new Shop();
                final int _tmpId_1;
                // The id set on the Shop comes from the row, which equals the requested shopId
                // whenever a row was found.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
                _tmpShop.setId(_tmpId_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                _tmpShop.setName(_tmpName_1);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpShop.setDescription(_tmpDescription);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpShop.setAddress(_tmpAddress);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpShop.setUrl(_tmpUrl);
                final String _tmpSns;
                if (_cursor.isNull(_cursorIndexOfSns)) {
                  _tmpSns = null;
                } else {
                  _tmpSns = _cursor.getString(_cursorIndexOfSns);
                }
                _tmpShop.setSns(_tmpSns);
                final String _tmpPromotion;
                if (_cursor.isNull(_cursorIndexOfPromotion)) {
                  _tmpPromotion = null;
                } else {
                  _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
                }
                _tmpShop.setPromotion(_tmpPromotion);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpShop.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpShop.setLongitude(_tmpLongitude);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                _tmpShop.setDistance(_tmpDistance);
                final Boolean _tmpManagement;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfManagement)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfManagement);
                }
                _tmpManagement = _tmp == null ? null : _tmp != 0;
                _tmpShop.setManagement(_tmpManagement);
                _tmpShop.setState(_tmpState);
                _tmpShop.setCreatedAt(_tmpCreatedAt);
                _tmpShop.setUpdatedAt(_tmpUpdatedAt);
                _tmpShop.setDeletedAt(_tmpDeletedAt);
                _tmpShop.setEndedAt(_tmpEndedAt);
              }
              // The single result takes the Shop and both filled lists directly; no list is built
              // for this query.
              _result.shop = _tmpShop;
              _result.shopImages = _tmpShopImagesCollection_2;
              _result.shopCategories = _tmpShopCategoriesCollection_2;
            } else {
              // No row matched, so the whole ShopData is null rather than an empty wrapper.
              _result = null;
            }
            // Even a null result marks the transaction successful. A missing shop is a normal
            // outcome here, not an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, so the bound shopId stays in place for
        // every re-run until then.
        _statement.release();
      }
    });
  }

  // Pages through shops whose state_value is 1, nearest first by the distance column. The paging
  // source loads each page by adding limit and offset to the query. convertRows then turns that
  // page's cursor into ShopData with the same two-pass mapping as the other queries.
  @Override
  public PagingSource<Integer, ShopData> getPagingSource() {
    // distance is sorted on as stored, not computed in this query. id breaks ties, so rows with
    // equal distance keep a fixed order and offsets stay consistent from page to page. For
    // example, shops 4 and 9, both at distance 1.5, always come as 4 and then 9.
    final String _sql = "select * from shops where state_value = 1 order by distance, id asc";
    // No bind arguments here. The paging source applies its own limit and offset to this statement
    // for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same five tables are passed, so a change to shops or to any of their images or
    // categories invalidates this paging source, and the pager has to obtain a new one and reload.
    return new LimitOffsetPagingSource<ShopData>(_statement, __db, new String[]{"shop_images","shop_category_name","shop_category_xref","shop_category","shops"}) {
      @Override
      protected List<ShopData> convertRows(Cursor _cursor) {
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
        final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "is_management");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
        final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
        final int _cursorIndexOfTimezoneType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
        final int _cursorIndexOfTimezone_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
        final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
        final int _cursorIndexOfTimezoneType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
        final int _cursorIndexOfTimezone_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
        // The maps are built per page: only ids on the current page are registered. Each page load
        // therefore triggers relation queries sized to that page, not to the whole table.
        final LongSparseArray<ArrayList<ShopImage>> _collectionShopImages = new LongSparseArray<ArrayList<ShopImage>>();
        final LongSparseArray<ArrayList<ShopCategoryData>> _collectionShopCategories = new LongSparseArray<ArrayList<ShopCategoryData>>();
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ShopImage> _tmpShopImagesCollection = _collectionShopImages.get(_tmpKey);
            if (_tmpShopImagesCollection == null) {
              _tmpShopImagesCollection = new ArrayList<ShopImage>();
              _collectionShopImages.put(_tmpKey, _tmpShopImagesCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ShopCategoryData> _tmpShopCategoriesCollection = _collectionShopCategories.get(_tmpKey_1);
            if (_tmpShopCategoriesCollection == null) {
              _tmpShopCategoriesCollection = new ArrayList<ShopCategoryData>();
              _collectionShopCategories.put(_tmpKey_1, _tmpShopCategoriesCollection);
            }
          }
        }
        // The rewind matters here too. convertRows walks the cursor it receives once for keys and
        // must then start again from the top.
        _cursor.moveToPosition(-1);
        // The relation fetchers query the same database from inside convertRows, so they run again
        // on every page load.
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_collectionShopImages);
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_collectionShopCategories);
        // The returned list follows cursor order, which is the query's distance-then-id ordering.
        final List<ShopData> _result = new ArrayList<ShopData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShopData _item;
          final ArrayList<ShopImage> _tmpShopImagesCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpShopImagesCollection_1 = _collectionShopImages.get(_tmpKey_2);
          } else {
            _tmpShopImagesCollection_1 = null;
          }
          // As elsewhere, a shop on the page with no images gets its registered empty list, never
          // null.
          ArrayList<ShopImage> _tmpShopImagesCollection_2 = _tmpShopImagesCollection_1;
          if (_tmpShopImagesCollection_2 == null) {
            _tmpShopImagesCollection_2 = new ArrayList<ShopImage>();
          }
          final ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            // Category lookups on a page only see categories linked to shops on that page.
            _tmpShopCategoriesCollection_1 = _collectionShopCategories.get(_tmpKey_3);
          } else {
            _tmpShopCategoriesCollection_1 = null;
          }
          ArrayList<ShopCategoryData> _tmpShopCategoriesCollection_2 = _tmpShopCategoriesCollection_1;
          if (_tmpShopCategoriesCollection_2 == null) {
            _tmpShopCategoriesCollection_2 = new ArrayList<ShopCategoryData>();
          }
          _item = new ShopData();
          final Shop _tmpShop;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSns) && _cursor.isNull(_cursorIndexOfPromotion) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfManagement) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1) && _cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2) && _cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
            _tmpShop = null;
          } else {
            final Shop.State _tmpState;
            // The State for a paged row always has state_value 1, which the query requires, so
            // this all-NULL check finds that column non-null.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue)) {
              _tmpState = null;
            } else {
              _tmpState = new Shop.State();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId_1);
              _tmpState.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpState.setName(_tmpName);
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpState.setKey(_tmpKey_4);
              final int _tmpValue;
              // Read as a plain int; on these pages it is the 1 the query filtered on.
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              _tmpState.setValue(_tmpValue);
            }
            final DateData _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = new DateData();
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpCreatedAt.setDate(_tmpDate);
              final int _tmpTimezoneType;
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
              _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              _tmpCreatedAt.setTimezone(_tmpTimezone);
            }
            final DateData _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = new DateData();
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfDate_1)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
              }
              _tmpUpdatedAt.setDate(_tmpDate_1);
              final int _tmpTimezoneType_1;
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
              _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
              }
              _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
            }
            final DateData _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = new DateData();
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDate_2)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
              }
              _tmpDeletedAt.setDate(_tmpDate_2);
              final int _tmpTimezoneType_2;
              _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
              _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
              }
              _tmpDeletedAt.setTimezone(_tmpTimezone_2);
            }
            final DateData _tmpEndedAt;
            if (_cursor.isNull(_cursorIndexOfDate_3) && _cursor.isNull(_cursorIndexOfTimezoneType_3) && _cursor.isNull(_cursorIndexOfTimezone_3)) {
              _tmpEndedAt = null;
            } else {
              _tmpEndedAt = new DateData();
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfDate_3)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfDate_3);
              }
              _tmpEndedAt.setDate(_tmpDate_3);
              final int _tmpTimezoneType_3;
              _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfTimezoneType_3);
              _tmpEndedAt.setTimezoneType(_tmpTimezoneType_3);
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfTimezone_3)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfTimezone_3);
              }
              _tmpEndedAt.setTimezone(_tmpTimezone_3);
            }
            // Shop construction matches the LiveData queries field for field, so items from the
            // pager and from the other queries look the same to callers.
            _tmpShop = new Shop();
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
            _tmpShop.setId(_tmpId_1);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName);
            }
            _tmpShop.setName(_tmpName_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpShop.setDescription(_tmpDescription);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpShop.setAddress(_tmpAddress);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _tmpShop.setUrl(_tmpUrl);
            final String _tmpSns;
            if (_cursor.isNull(_cursorIndexOfSns)) {
              _tmpSns = null;
            } else {
              _tmpSns = _cursor.getString(_cursorIndexOfSns);
            }
            _tmpShop.setSns(_tmpSns);
            final String _tmpPromotion;
            if (_cursor.isNull(_cursorIndexOfPromotion)) {
              _tmpPromotion = null;
            } else {
              _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
            }
            _tmpShop.setPromotion(_tmpPromotion);
            final double _tmpLatitude;
            // The distance read here is the value the page was sorted by.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _tmpShop.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpShop.setLongitude(_tmpLongitude);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _tmpShop.setDistance(_tmpDistance);
            final Boolean _tmpManagement;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfManagement)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfManagement);
            }
            _tmpManagement = _tmp == null ? null : _tmp != 0;
            _tmpShop.setManagement(_tmpManagement);
            _tmpShop.setState(_tmpState);
            _tmpShop.setCreatedAt(_tmpCreatedAt);
            _tmpShop.setUpdatedAt(_tmpUpdatedAt);
            _tmpShop.setDeletedAt(_tmpDeletedAt);
            _tmpShop.setEndedAt(_tmpEndedAt);
          }
          _item.shop = _tmpShop;
          _item.shopImages = _tmpShopImagesCollection_2;
          _item.shopCategories = _tmpShopCategoriesCollection_2;
          // Items are appended in cursor order, one per row on the page.
          _result.add(_item);
        }
        // An empty page cursor yields an empty list. The maps stay empty, and neither fetcher
        // queries.
        return _result;
      }
    };
  }

  // Reports that this DAO needs no type converters. Every mapped field is a string, a number or a
  // boolean, or a DateData spread over plain columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds each image whose shop_id is a key of _map to that key's list. The lists must
  // already exist and are appended to, never cleared. Keys with no images keep their lists
  // unchanged.
  private void __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(
      final LongSparseArray<ArrayList<ShopImage>> _map) {
    // An empty map means no shops were collected. Returning early also keeps the SQL from being
    // built with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied in order into an inner map holding at most MAX_BIND_PARAMETER_CNT entries.
      // Each full chunk goes to a recursive call, which takes the unchunked path below. With the
      // constant at 999 and 2,100 keys, the calls cover 999, 999 and then 102 keys.
      LongSparseArray<ArrayList<ShopImage>> _tmpInnerMap = new LongSparseArray<ArrayList<ShopImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The inner map receives the same list objects as the outer map, so images appended during
        // the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_tmpInnerMap);
          // After each flush a new inner map is started rather than the old one being cleared, and
          // _tmpIndex resets to count the next chunk.
          _tmpInnerMap = new LongSparseArray<ArrayList<ShopImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesDatabaseShopShopImage(_tmpInnerMap);
      }
      // Returns so that the oversized map is never bound as a single query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so their positions are fixed. The indices 0 to 4 used below
    // depend on this order.
    _stringBuilder.append("SELECT `shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at` FROM `shop_images` WHERE `shop_id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, comma-separated: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, one per placeholder, starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Opens no transaction of its own. When called from the LiveData loads, it runs inside their
    // open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up shop_id by name even though it also sits at index 0. If the column is missing,
      // the method returns with the lists unchanged, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions taken from the select list above; reordering those columns without
      // changing these would put values into the wrong fields.
      final int _cursorIndexOfShopId = 0;
      final int _cursorIndexOfImageId = 1;
      final int _cursorIndexOfThumbnail = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while(_cursor.moveToNext()) {
        // Rows with a NULL shop_id cannot belong to any shop and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ShopImage> _tmpRelation = _map.get(_tmpKey);
        // Rows whose shop_id is not a key of this map are ignored. Within a chunked call, that
        // covers ids from other chunks.
        if (_tmpRelation != null) {
          final ShopImage _item_1;
          _item_1 = new ShopImage();
          final int _tmpShopId;
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
          _item_1.setShopId(_tmpShopId);
          final int _tmpImageId;
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
          _item_1.setImageId(_tmpImageId);
          final boolean _tmpThumbnail;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfThumbnail);
          // is_thumbnail is stored as an integer, and any non-zero value becomes true.
          _tmpThumbnail = _tmp != 0;
          _item_1.setThumbnail(_tmpThumbnail);
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          // file_name and updated_at are nullable strings; updated_at on an image is a plain
          // string, not a DateData.
          _item_1.setFileName(_tmpFileName);
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          // The query has no ORDER BY, so a shop's images are appended in whatever order SQLite
          // returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each list in _map the shop_category_name rows whose shop_category_id equals that
  // list's key. Keys are category ids, not shop ids. The category fetcher further down builds this
  // map from the categories it has just loaded. Lists are appended to, never replaced.
  private void __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryName(
      final LongSparseArray<ArrayList<ShopCategoryName>> _map) {
    // No lookup is needed when no categories were found for the shops in question.
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the image fetcher, with category ids as keys. Each full or trailing chunk
      // becomes one recursive call that runs the direct query.
      LongSparseArray<ArrayList<ShopCategoryName>> _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryName(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryName(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen explicit columns; the fixed indices 0 to 12 below follow this order. The key
    // column, shop_category_id, sits at index 1.
    _stringBuilder.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`category_name_created_at_date`,`category_name_created_at_timezone_type`,`category_name_created_at_timezone`,`category_name_updated_at_date`,`category_name_updated_at_timezone_type`,`category_name_updated_at_timezone`,`category_name_deleted_at_date`,`category_name_deleted_at_timezone_type`,`category_name_deleted_at_timezone` FROM `shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each category id in index order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If shop_category_id is missing from the result, the method returns without adding any
      // names.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Each row's shop_category_id selects its category's list. A row for a category not in
        // this map is skipped by the null check on the next lookup.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ShopCategoryName> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShopCategoryName _item_1;
          final DateData _tmpCreatedAt;
          // Each of the three dates is null only when its three columns are all NULL, the same
          // rule used for shop dates.
          if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = new DateData();
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpCreatedAt.setDate(_tmpDate);
            final int _tmpTimezoneType;
            // timezone_type is a primitive int read without a null check, while the date and
            // timezone strings keep NULL as null.
            _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
            _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt.setTimezone(_tmpTimezone);
          }
          final DateData _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = new DateData();
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
            }
            _tmpUpdatedAt.setDate(_tmpDate_1);
            final int _tmpTimezoneType_1;
            _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
            _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
          }
          final DateData _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = new DateData();
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
            }
            _tmpDeletedAt.setDate(_tmpDate_2);
            final int _tmpTimezoneType_2;
            _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
            _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt.setTimezone(_tmpTimezone_2);
          }
          // The ShopCategoryName is built after its dates and then given every field; id,
          // shop_category_id and language_id are plain ints.
          _item_1 = new ShopCategoryName();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpShopCategoryId;
          _tmpShopCategoryId = _cursor.getInt(_cursorIndexOfShopCategoryId);
          _item_1.setShopCategoryId(_tmpShopCategoryId);
          final int _tmpLanguageId;
          _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
          // language_id is stored as a plain number on each name. Nothing here picks one language;
          // every language's row is kept.
          _item_1.setLanguageId(_tmpLanguageId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          _item_1.setCreatedAt(_tmpCreatedAt);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          _item_1.setDeletedAt(_tmpDeletedAt);
          // All names of a category end up in one list regardless of language, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each shop's list with ShopCategoryData found through the shop_category_xref junction
  // table; each item carries its category row and that category's names. Keys are shop ids. The
  // lists must already exist and are only appended to.
  private void __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(
      final LongSparseArray<ArrayList<ShopCategoryData>> _map) {
    // No shops means no junction lookup. This also skips the nested name fetch entirely.
    if (_map.isEmpty()) {
      return;
    }
    // Split oversized key sets into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunked like the other fetchers. Each chunk's recursive call also runs its own name fetch
      // for that chunk's categories, so a category shared by shops in two chunks has its names
      // fetched once per chunk.
      LongSparseArray<ArrayList<ShopCategoryData>> _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ShopCategoryData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to shop_category, selecting twelve category columns plus the
    // junction's shop_id last. A category linked to three shops comes back as three rows, one per
    // shop_id, so each of those shops gets its own ShopCategoryData for it.
    _stringBuilder.append("SELECT `shop_category`.`id` AS `id`,`shop_category`.`key` AS `key`,`shop_category`.`priority` AS `priority`,`shop_category`.`shop_category_created_at_date` AS `shop_category_created_at_date`,`shop_category`.`shop_category_created_at_timezone_type` AS `shop_category_created_at_timezone_type`,`shop_category`.`shop_category_created_at_timezone` AS `shop_category_created_at_timezone`,`shop_category`.`shop_category_updated_at_date` AS `shop_category_updated_at_date`,`shop_category`.`shop_category_updated_at_timezone_type` AS `shop_category_updated_at_timezone_type`,`shop_category`.`shop_category_updated_at_timezone` AS `shop_category_updated_at_timezone`,`shop_category`.`shop_category_deleted_at_date` AS `shop_category_deleted_at_date`,`shop_category`.`shop_category_deleted_at_timezone_type` AS `shop_category_deleted_at_timezone_type`,`shop_category`.`shop_category_deleted_at_timezone` AS `shop_category_deleted_at_timezone`,_junction.`shop_id` FROM `shop_category_xref` AS _junction INNER JOIN `shop_category` ON (_junction.`shop_category_id` = `shop_category`.`id`) WHERE _junction.`shop_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds shop ids, not category ids: the IN filter applies to the junction's shop_id column.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // This cursor is walked twice, first for category ids and then to build the objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Keyed by category id from column 0, not by shop id. It collects one names list per
      // distinct category across all shops in this batch.
      final LongSparseArray<ArrayList<ShopCategoryName>> _collectionShopCategoryName = new LongSparseArray<ArrayList<ShopCategoryName>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Column 0 is shop_category.id. A category that appears for several shops is registered
        // only once, because the list is reused when already present.
        _tmpKey = _cursor.getLong(0);
        ArrayList<ShopCategoryName> _tmpShopCategoryNamesCollection = _collectionShopCategoryName.get(_tmpKey);
        if (_tmpShopCategoryNamesCollection == null) {
          _tmpShopCategoryNamesCollection = new ArrayList<ShopCategoryName>();
          _collectionShopCategoryName.put(_tmpKey, _tmpShopCategoryNamesCollection);
        }
      }
      // Rewinds so the build loop below starts again at the first row.
      _cursor.moveToPosition(-1);
      // Names are fetched before any ShopCategoryData is built, so the name lists attached below
      // are already complete.
      __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesDatabaseShopShopCategoryName(_collectionShopCategoryName);
      // the junction's shop_id is the last selected column
      final int _itemKeyIndex = 12;
      // Fixed indices follow the select list: id, key and priority, then three dates of three
      // columns each, with the junction's shop_id at 12.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfKey = 1;
      final int _cursorIndexOfPriority = 2;
      final int _cursorIndexOfDate = 3;
      final int _cursorIndexOfTimezoneType = 4;
      final int _cursorIndexOfTimezone = 5;
      final int _cursorIndexOfDate_1 = 6;
      final int _cursorIndexOfTimezoneType_1 = 7;
      final int _cursorIndexOfTimezone_1 = 8;
      final int _cursorIndexOfDate_2 = 9;
      final int _cursorIndexOfTimezoneType_2 = 10;
      final int _cursorIndexOfTimezone_2 = 11;
      while(_cursor.moveToNext()) {
        // Junction rows with a NULL shop_id are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Finds the list for the shop this junction row belongs to. Shops outside this batch or
        // chunk have no entry and are ignored.
        final ArrayList<ShopCategoryData> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ShopCategory _tmpShopCategory;
          final DateData _tmpCreatedAt;
          // The category's created, updated and deleted dates follow the same rule: null only when
          // all three of a date's columns are NULL.
          if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = new DateData();
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpCreatedAt.setDate(_tmpDate);
            final int _tmpTimezoneType;
            _tmpTimezoneType = _cursor.getInt(_cursorIndexOfTimezoneType);
            _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpCreatedAt.setTimezone(_tmpTimezone);
          }
          final DateData _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = new DateData();
            final String _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDate_1);
            }
            _tmpUpdatedAt.setDate(_tmpDate_1);
            final int _tmpTimezoneType_1;
            _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfTimezoneType_1);
            _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
            final String _tmpTimezone_1;
            if (_cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
          }
          final DateData _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDate_2) && _cursor.isNull(_cursorIndexOfTimezoneType_2) && _cursor.isNull(_cursorIndexOfTimezone_2)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = new DateData();
            final String _tmpDate_2;
            if (_cursor.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _cursor.getString(_cursorIndexOfDate_2);
            }
            _tmpDeletedAt.setDate(_tmpDate_2);
            final int _tmpTimezoneType_2;
            _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfTimezoneType_2);
            _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
            final String _tmpTimezone_2;
            if (_cursor.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _cursor.getString(_cursorIndexOfTimezone_2);
            }
            _tmpDeletedAt.setTimezone(_tmpTimezone_2);
          }
          // The ShopCategory is built after its dates. key is a nullable string, while id and
          // priority are plain ints.
          _tmpShopCategory = new ShopCategory();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _tmpShopCategory.setId(_tmpId);
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
          }
          _tmpShopCategory.setKey(_tmpKey_2);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          // priority is stored on the category but not used for ordering here; the categories in a
          // shop's list keep cursor order.
          _tmpShopCategory.setPriority(_tmpPriority);
          _tmpShopCategory.setCreatedAt(_tmpCreatedAt);
          _tmpShopCategory.setUpdatedAt(_tmpUpdatedAt);
          _tmpShopCategory.setDeletedAt(_tmpDeletedAt);
          // Looks up names by this row's category id. When the same category appears for several
          // shops, every one of its ShopCategoryData items gets the same ArrayList object. Adding
          // to or removing from one shop's category names therefore changes what every other shop
          // sees.
          ArrayList<ShopCategoryName> _tmpShopCategoryNamesCollection_1 = _collectionShopCategoryName.get(_cursor.getLong(0));
          // Falls back to a new empty list when no names list is found for the id, so
          // shopCategoryNames is never null.
          if (_tmpShopCategoryNamesCollection_1 == null) {
            _tmpShopCategoryNamesCollection_1 = new ArrayList<ShopCategoryName>();
          }
          ShopCategoryData _item = new ShopCategoryData();
          _item.shopCategory = _tmpShopCategory;
          _item.shopCategoryNames = _tmpShopCategoryNamesCollection_1;
          // Each junction row adds one ShopCategoryData to its shop's list, in cursor order. The
          // query has no ORDER BY, so neither priority nor id decides the order.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closed on every path, including an exception thrown by the nested name fetch or by the
      // mapping above.
      _cursor.close();
    }
  }
}
