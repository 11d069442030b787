/*
 * Turns ShopDao's suspend calls, Flow and paging source into SQLite work on one RoomDatabase.
 * Every write binds entity fields into an INSERT OR REPLACE or DELETE statement and runs it in a
 * write transaction. Reads step the shop rows twice. The first pass registers each shop id with
 * empty lists, the relation methods fill those lists with batched IN queries, and the second pass
 * builds each Shop from its row plus the lists for its id. Categories add one more level, because
 * their names are fetched keyed by category id. All timestamps pass through the one
 * DateObject.TypeConverter held in a field.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ShopDao. Writes go to shops and shop_images. Reads assemble a Shop from
 * the shop row plus its images, its categories with their names, and its social media accounts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDao_Impl implements ShopDao {
  // Every statement runs on this database; performSuspending and createFlow take it to get a
  // connection, and the Flow and paging source use it to learn of table changes.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE for shops and binds one Shop.Data per execution; both insert
  // overloads share it.
  private final EntityInsertAdapter<Shop.Data> __insertAdapterOfData;

  // Writes Shop.Image rows; only insertShopImages uses it.
  private final EntityInsertAdapter<Shop.Image> __insertAdapterOfImage;

  // One converter instance shared by the adapters and every read: from turns a DateObject into a
  // nullable Long for a column, and to turns a column's Long, or null, back into a DateObject.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // Builds both insert adapters once, so each write reuses them.
  public ShopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameters are bound by position, so bind index n must match the n-th column named in
    // createQuery; adding or reordering a column means changing both places together.
    this.__insertAdapterOfData = new EntityInsertAdapter<Shop.Data>() {
      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull Shop.Data entity) {
        // With OR REPLACE, a row that clashes on a key is replaced instead of making the insert
        // fail.
        statement.bindLong(1, (long) entity.getId());
        // A null text field is stored as SQL NULL rather than passed to bindText; the same check
        // repeats for each text column.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUrl());
        }
        if (entity.getOther() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOther());
        }
        if (entity.getPromotion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPromotion());
        }
        // Latitude, longitude and distance are primitive doubles, so they are always bound and
        // never stored as NULL.
        statement.bindDouble(8, entity.getLatitude());
        statement.bindDouble(9, entity.getLongitude());
        statement.bindDouble(10, entity.getDistance());
        // A null timestamp, or one the converter maps to null, is stored as NULL; otherwise the
        // converter's Long is stored. The updated, deleted and ended times follow the same
        // pattern.
        final Long _tmp_1 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Long _tmp_4 = __typeConverter.from(entity.getEndedAt());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        // The state is stored flattened into the four shop_state_ columns of the same row. Its
        // getters are called without a check, so getState() must not return null or binding throws
        // a NullPointerException.
        final Shop.Data.State _tmpState = entity.getState();
        statement.bindLong(15, (long) _tmpState.getId());
        if (_tmpState.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmpState.getName());
        }
        if (_tmpState.getKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmpState.getKey());
        }
        // Example: a State with id 2 and value 5 binds 2 to parameter 15 and 5 to parameter 18,
        // with its name and key text in 16 and 17.
        statement.bindLong(18, (long) _tmpState.getValue());
      }

      @Override
      protected @NonNull String createQuery() {
        // Eighteen columns and eighteen placeholders, one for each bind call above.
        return "INSERT OR REPLACE INTO `shops` (`id`,`name`,`description`,`address`,`url`,`other`,`promotion`,`latitude`,`longitude`,`distance`,`created_at`,`updated_at`,`deleted_at`,`ended_at`,`shop_state_id`,`shop_state_name`,`shop_state_key`,`shop_state_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfImage = new EntityInsertAdapter<Shop.Image>() {
      @Override
      protected void bind(@NonNull SQLiteStatement statement,
          @NonNull Shop.Image entity) {
        // Both ids are bound as integers; an image row that clashes on a key is replaced.
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getImageId());
        // The flag is stored as 1 or 0; the read side turns any non-zero value back into true.
        final int _tmp = entity.isThumbnail() ? 1 : 0;
        statement.bindLong(3, (long) _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // The image's update time goes through the same converter, and null becomes a NULL column.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }

      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `shop_images` (`shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }
    };
  }

  // Writes one shop row. Only the shops table is written here; images, categories and accounts are
  // not.
  @Override
  public Object insert(final Shop.Data shop, final Continuation<? super Unit> $completion) {
    // A null argument fails with a NullPointerException before any database work starts.
    Objects.requireNonNull(shop, "entity");
    // The flags ask for a writable connection inside a transaction; the block runs on that
    // connection, and the call suspends until it finishes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, shop);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Writes every shop in the list inside one transaction, so if any row fails, the rows already
  // written by this call are rolled back. An empty list writes nothing.
  @Override
  public Object insert(final List<Shop.Data> shops,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(shops, "entities");
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, shops);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Adds or replaces image rows in one transaction. Images that are not in the list stay in the
  // table; clearing a shop's set takes deleteShopImages.
  @Override
  public Object insertShopImages(final List<Shop.Image> images,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(images, "entities");
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfImage.insert(_connection, images);
      return Unit.INSTANCE;
    }, $completion);
  }

  // The returned Flow runs the query when collected and again whenever any of the six listed
  // tables changes. Each run emits the shop with this id, or null when no row has it.
  @Override
  public Flow<Shop> get(final int id) {
    final String _sql = "select * from shops where id = ?";
    // The list covers every table the read touches, including the category name and junction
    // tables, so a change to a shop's images, categories or accounts also makes the Flow emit
    // again.
    return FlowUtil.createFlow(__db, true, new String[] {"shop_images",
        "shop_category_name", "shop_category_xref", "shop_category",
        "shop_social_media_accounts", "shops"}, (_connection) -> {
      // A fresh statement is prepared on each run and closed in finally, whether the read returns
      // or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) id);
        // Columns are found by name because the query selects *; a missing column throws here
        // instead of reading the wrong position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfOther = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other");
        final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_id");
        final int _columnIndexOfStateName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_name");
        final int _columnIndexOfStateKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_key");
        final int _columnIndexOfStateValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_value");
        // One map per relation, keyed by shop id; the relation methods fill each list, and the
        // lists are then handed to the Shop.
        final LongSparseArray<ArrayList<Shop.Image>> _collectionImages = new LongSparseArray<ArrayList<Shop.Image>>();
        final LongSparseArray<ArrayList<ShopCategory>> _collectionCategory = new LongSparseArray<ArrayList<ShopCategory>>();
        final LongSparseArray<ArrayList<ShopSocialMediaAccount>> _collectionAccounts = new LongSparseArray<ArrayList<ShopSocialMediaAccount>>();
        // First pass: register each returned id with an empty list in all three maps. Because of
        // this, a shop with no images, categories or accounts still gets an empty list rather than
        // null.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          if (!_collectionImages.containsKey(_tmpKey)) {
            _collectionImages.put(_tmpKey, new ArrayList<Shop.Image>());
          }
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionCategory.containsKey(_tmpKey_1)) {
            _collectionCategory.put(_tmpKey_1, new ArrayList<ShopCategory>());
          }
          final long _tmpKey_2 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionAccounts.containsKey(_tmpKey_2)) {
            _collectionAccounts.put(_tmpKey_2, new ArrayList<ShopSocialMediaAccount>());
          }
        }
        // Rewinds the statement so the second pass starts again at the first row; the bound id
        // stays bound.
        _stmt.reset();
        // Each relation is a separate query on the same connection and in the same transaction as
        // the main read, so the lists match the shop row read below.
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopShopDataShopImage(_connection, _collectionImages);
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategory(_connection, _collectionCategory);
        __fetchRelationshipshopSocialMediaAccountsAsjpCoBravoroAlligatorxxModulesShopShopDataSocialMediaShopSocialMediaAccount(_connection, _collectionAccounts);
        final Shop _result;
        // Only the first row is read, and with no row for the id the result is null. Example: id 7
        // with two image rows, one category and no accounts gives a Shop whose lists hold 2, 1 and
        // 0 items.
        if (_stmt.step()) {
          final Shop.Data _tmpData;
          final int _tmpId;
          // Integer columns come back as long and are narrowed to int; a stored value outside the
          // int range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpOther;
          if (_stmt.isNull(_columnIndexOfOther)) {
            _tmpOther = null;
          } else {
            _tmpOther = _stmt.getText(_columnIndexOfOther);
          }
          final String _tmpPromotion;
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmpPromotion = null;
          } else {
            _tmpPromotion = _stmt.getText(_columnIndexOfPromotion);
          }
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final double _tmpDistance;
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance);
          final DateObject _tmpCreatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          // Each timestamp column is read as a nullable Long, with NULL giving null, and passed to
          // the converter, the reverse of the write side.
          _tmpCreatedAt = __typeConverter.to(_tmp_1);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_2);
          final DateObject _tmpDeletedAt;
          final Long _tmp_3;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          _tmpDeletedAt = __typeConverter.to(_tmp_3);
          final DateObject _tmpEndedAt;
          final Long _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfEndedAt);
          }
          _tmpEndedAt = __typeConverter.to(_tmp_4);
          final Shop.Data.State _tmpState;
          final int _tmpId_1;
          _tmpId_1 = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpName_1;
          if (_stmt.isNull(_columnIndexOfStateName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _stmt.getText(_columnIndexOfStateName);
          }
          final String _tmpKey_3;
          if (_stmt.isNull(_columnIndexOfStateKey)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfStateKey);
          }
          final int _tmpValue;
          _tmpValue = (int) (_stmt.getLong(_columnIndexOfStateValue));
          // The four flattened state columns are rebuilt into one State object, the reverse of the
          // binding in the insert adapter.
          _tmpState = new Shop.Data.State(_tmpId_1,_tmpName_1,_tmpKey_3,_tmpValue);
          _tmpData = new Shop.Data(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpOther,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
          final ArrayList<Shop.Image> _tmpImagesCollection;
          final long _tmpKey_4;
          // The id is read again from the row to pick this shop's lists out of the maps filled
          // earlier.
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_4);
          final ArrayList<ShopCategory> _tmpCategoryCollection;
          final long _tmpKey_5;
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId);
          _tmpCategoryCollection = _collectionCategory.get(_tmpKey_5);
          final ArrayList<ShopSocialMediaAccount> _tmpAccountsCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId);
          _tmpAccountsCollection = _collectionAccounts.get(_tmpKey_6);
          _result = new Shop(_tmpData,_tmpImagesCollection,_tmpCategoryCollection,_tmpAccountsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Pages through all shops in id order. Each page is assembled the same way as in get, with
  // relations fetched only for the ids on that page.
  @Override
  public PagingSource<Integer, Shop> getPagingSource() {
    // Sorting by id keeps the row order stable between page loads; limit/offset paging relies on
    // that to avoid gaps or repeated rows.
    final String _sql = "select * from shops order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Changes to any of these tables invalidate the paging source, so the pager reloads after a
    // write to shops or to any related table.
    return new LimitOffsetPagingSource<Shop>(_rawStmt, __db, "shop_images", "shop_category_name", "shop_category_xref", "shop_category", "shop_social_media_accounts", "shops") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount,
          @NonNull final Continuation<? super List<? extends Shop>> $completion) {
        // A read-only connection inside a transaction, so the page rows and their relation rows
        // are read from the same state of the database.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // limitOffsetQuery is the base query wrapped with a limit and offset for this page; its
          // binding function puts those values into the statement before any step.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            final int _columnIndexOfOther = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "other");
            final int _columnIndexOfPromotion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion");
            final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_id");
            final int _columnIndexOfStateName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_name");
            final int _columnIndexOfStateKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_key");
            final int _columnIndexOfStateValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_state_value");
            final LongSparseArray<ArrayList<Shop.Image>> _collectionImages = new LongSparseArray<ArrayList<Shop.Image>>();
            final LongSparseArray<ArrayList<ShopCategory>> _collectionCategory = new LongSparseArray<ArrayList<ShopCategory>>();
            final LongSparseArray<ArrayList<ShopSocialMediaAccount>> _collectionAccounts = new LongSparseArray<ArrayList<ShopSocialMediaAccount>>();
            // First pass over the page collects its shop ids, as in get; ids from other pages are
            // not fetched.
            while (_stmt.step()) {
              final long _tmpKey = _stmt.getLong(_columnIndexOfId);
              if (!_collectionImages.containsKey(_tmpKey)) {
                _collectionImages.put(_tmpKey, new ArrayList<Shop.Image>());
              }
              final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
              if (!_collectionCategory.containsKey(_tmpKey_1)) {
                _collectionCategory.put(_tmpKey_1, new ArrayList<ShopCategory>());
              }
              final long _tmpKey_2 = _stmt.getLong(_columnIndexOfId);
              if (!_collectionAccounts.containsKey(_tmpKey_2)) {
                _collectionAccounts.put(_tmpKey_2, new ArrayList<ShopSocialMediaAccount>());
              }
            }
            // Rewinds, then fetches relations for only this page's ids.
            _stmt.reset();
            __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopShopDataShopImage(_connection, _collectionImages);
            __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategory(_connection, _collectionCategory);
            __fetchRelationshipshopSocialMediaAccountsAsjpCoBravoroAlligatorxxModulesShopShopDataSocialMediaShopSocialMediaAccount(_connection, _collectionAccounts);
            final List<Shop> _result = new ArrayList<Shop>();
            // Second pass: each row of the page becomes one Shop, in query order.
            while (_stmt.step()) {
              final Shop _item;
              final Shop.Data _tmpData;
              final int _tmpId;
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpUrl;
              if (_stmt.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _stmt.getText(_columnIndexOfUrl);
              }
              final String _tmpOther;
              if (_stmt.isNull(_columnIndexOfOther)) {
                _tmpOther = null;
              } else {
                _tmpOther = _stmt.getText(_columnIndexOfOther);
              }
              final String _tmpPromotion;
              if (_stmt.isNull(_columnIndexOfPromotion)) {
                _tmpPromotion = null;
              } else {
                _tmpPromotion = _stmt.getText(_columnIndexOfPromotion);
              }
              final double _tmpLatitude;
              _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
              final double _tmpDistance;
              _tmpDistance = _stmt.getDouble(_columnIndexOfDistance);
              final DateObject _tmpCreatedAt;
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __typeConverter.to(_tmp_1);
              final DateObject _tmpUpdatedAt;
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __typeConverter.to(_tmp_2);
              final DateObject _tmpDeletedAt;
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              _tmpDeletedAt = __typeConverter.to(_tmp_3);
              final DateObject _tmpEndedAt;
              final Long _tmp_4;
              if (_stmt.isNull(_columnIndexOfEndedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getLong(_columnIndexOfEndedAt);
              }
              _tmpEndedAt = __typeConverter.to(_tmp_4);
              final Shop.Data.State _tmpState;
              final int _tmpId_1;
              _tmpId_1 = (int) (_stmt.getLong(_columnIndexOfState));
              final String _tmpName_1;
              if (_stmt.isNull(_columnIndexOfStateName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _stmt.getText(_columnIndexOfStateName);
              }
              final String _tmpKey_3;
              if (_stmt.isNull(_columnIndexOfStateKey)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _stmt.getText(_columnIndexOfStateKey);
              }
              final int _tmpValue;
              _tmpValue = (int) (_stmt.getLong(_columnIndexOfStateValue));
              _tmpState = new Shop.Data.State(_tmpId_1,_tmpName_1,_tmpKey_3,_tmpValue);
              _tmpData = new Shop.Data(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpOther,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
              final ArrayList<Shop.Image> _tmpImagesCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _stmt.getLong(_columnIndexOfId);
              _tmpImagesCollection = _collectionImages.get(_tmpKey_4);
              final ArrayList<ShopCategory> _tmpCategoryCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _stmt.getLong(_columnIndexOfId);
              _tmpCategoryCollection = _collectionCategory.get(_tmpKey_5);
              final ArrayList<ShopSocialMediaAccount> _tmpAccountsCollection;
              final long _tmpKey_6;
              _tmpKey_6 = _stmt.getLong(_columnIndexOfId);
              _tmpAccountsCollection = _collectionAccounts.get(_tmpKey_6);
              // Example: a page of 3 shops yields 3 Shop items, each holding the lists keyed by
              // its own id.
              _item = new Shop(_tmpData,_tmpImagesCollection,_tmpCategoryCollection,_tmpAccountsCollection);
              _result.add(_item);
            }
            // An empty page gives an empty list, and each relation method returns at once on its
            // empty map.
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Touches only shops. Images are removed through deleteShopImages.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    // An id with no row deletes nothing and does not fail.
    final String _sql = "delete from shops where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // This statement names only the shops table; shop images have their own deleteAllShopImages.
    final String _sql = "delete from shops";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteShopImages(final int shopId, final Continuation<? super Unit> $completion) {
    // Removes every image row for one shop; for a shop with no images it deletes nothing.
    final String _sql = "delete from shop_images where shop_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, (long) shopId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllShopImages(final Continuation<? super Unit> $completion) {
    // Clears the whole shop_images table, whatever the shop.
    final String _sql = "delete from shop_images";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No converter has to be supplied from outside: the only one this class uses is the DateObject
  // converter it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the image rows whose shop_id equals that list's key. The keys and
  // empty lists must already be in the map; this method only adds to the lists.
  private void __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopShopDataShopImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<Shop.Image>> _map) {
    // With no keys there is nothing to fill, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Keeps each query within 999 bound parameters, the traditional SQLite limit, by splitting the
    // map and running this method on each chunk. Example: 2,500 keys run as chunks of 999, 999 and
    // 502. With the true flag, the chunks keep pointing at the caller's own lists, so the rows
    // land where the caller reads them.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopImagesAsjpCoBravoroAlligatorxxModulesShopShopDataShopImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT `shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at` FROM `shop_images` WHERE `shop_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: for keys 4, 9 and 12 the text ends in IN (?,?,?) and the three ids
    // are bound as parameters 1, 2 and 3.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's own order; the order of result rows does not matter, because
    // each row is matched back by key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // If the statement has no shop_id column, the lists are left empty; the return still runs
      // the finally block that closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "shop_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order written in the SELECT above.
      final int _cursorIndexOfShopId = 0;
      final int _cursorIndexOfImageId = 1;
      final int _cursorIndexOfIsThumbnail = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while (_stmt.step()) {
        // Each row is matched to its list by shop_id; a row whose key is not in the map is
        // skipped.
        final ArrayList<Shop.Image> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Shop.Image _item_1;
          final int _tmpShopId;
          _tmpShopId = (int) (_stmt.getLong(_cursorIndexOfShopId));
          final int _tmpImageId;
          _tmpImageId = (int) (_stmt.getLong(_cursorIndexOfImageId));
          final boolean _tmpIsThumbnail;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsThumbnail));
          // Any non-zero stored value counts as a thumbnail.
          _tmpIsThumbnail = _tmp != 0;
          final String _tmpFileName;
          if (_stmt.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
          }
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          _item_1 = new Shop.Image(_tmpShopId,_tmpImageId,_tmpIsThumbnail,_tmpFileName,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills lists keyed by category id with that category's names. Rows for every language are
  // loaded; nothing here filters by language_id.
  private void __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategoryName(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ShopCategory.Name>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategoryName(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`created_at`,`updated_at`,`deleted_at` FROM `shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Without a shop_category_id column, the name lists stay empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShopCategoryId = 1;
      final int _cursorIndexOfLanguageId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      final int _cursorIndexOfDeletedAt = 6;
      while (_stmt.step()) {
        // Each name is attached to the category whose id equals its shop_category_id.
        final ArrayList<ShopCategory.Name> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ShopCategory.Name _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpShopCategoryId;
          _tmpShopCategoryId = (int) (_stmt.getLong(_cursorIndexOfShopCategoryId));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_cursorIndexOfLanguageId));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final DateObject _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __typeConverter.to(_tmp);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          final DateObject _tmpDeletedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = __typeConverter.to(_tmp_2);
          _item_1 = new ShopCategory.Name(_tmpId,_tmpShopCategoryId,_tmpLanguageId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills each shop's list with its categories by joining the shop_category_xref junction to
  // shop_category, then loads each category's names with one nested fetch.
  private void __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategory(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ShopCategory>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategory(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder();
    // The join returns one row per link, so a category linked to two shops in the map appears
    // twice, once for each shop_id, and becomes a separate ShopCategory in each shop's list.
    _sb.append("SELECT `shop_category`.`id` AS `id`,`shop_category`.`key` AS `key`,`shop_category`.`priority` AS `priority`,`shop_category`.`created_at` AS `created_at`,`shop_category`.`updated_at` AS `updated_at`,`shop_category`.`deleted_at` AS `deleted_at`,`shop_category`.`is_selected` AS `is_selected`,_junction.`shop_id` FROM `shop_category_xref` AS _junction INNER JOIN `shop_category` ON (_junction.`shop_category_id` = `shop_category`.`id`) WHERE _junction.`shop_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Maps category id to its names; it is built from the joined rows before any category object
      // is made.
      final LongSparseArray<ArrayList<ShopCategory.Name>> _collectionName = new LongSparseArray<ArrayList<ShopCategory.Name>>();
      while (_stmt.step()) {
        // Column 0 is the category id. Names are keyed by it because shop_category_name
        // rows point at their category through shop_category_id, not at a shop.
        final long _tmpKey = _stmt.getLong(0);
        if (!_collectionName.containsKey(_tmpKey)) {
          _collectionName.put(_tmpKey, new ArrayList<ShopCategory.Name>());
        }
      }
      // Rewinds; the names are fetched before the second pass so each category can take its list
      // there.
      _stmt.reset();
      __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopShopDataCategoryShopCategoryName(_connection, _collectionName);
      // Column 7 is the junction's shop_id, the eighth selected column. Each category row is
      // matched by it to the shop that links to it, not by the category's own id in column 0.
      final int _resultKeyIndex = 7;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfKey = 1;
      final int _cursorIndexOfPriority = 2;
      final int _cursorIndexOfCreatedAt = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      final int _cursorIndexOfDeletedAt = 5;
      final int _cursorIndexOfIsSelected = 6;
      while (_stmt.step()) {
        // Rows for shops outside the map are skipped.
        final ArrayList<ShopCategory> _tmpRelation = _map.get(_stmt.getLong(_resultKeyIndex));
        if (_tmpRelation != null) {
          final ShopCategory _item_1;
          final ShopCategory.Data _tmpData;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfKey);
          }
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_cursorIndexOfPriority));
          final DateObject _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __typeConverter.to(_tmp);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          final DateObject _tmpDeletedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = __typeConverter.to(_tmp_2);
          final boolean _tmpIsSelected;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsSelected));
          // is_selected is true for any non-zero value. It comes from the shop_category row, so it
          // is the same for every shop linked to that category.
          _tmpIsSelected = _tmp_3 != 0;
          _tmpData = new ShopCategory.Data(_tmpId,_tmpKey_1,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsSelected);
          final ArrayList<ShopCategory.Name> _tmpNameCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfId);
          // The lookup uses the category's own id. When two shops share a category, both
          // ShopCategory objects receive the same names list instance from this map.
          _tmpNameCollection = _collectionName.get(_tmpKey_2);
          _item_1 = new ShopCategory(_tmpData,_tmpNameCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills each shop's list with its social media accounts, matched by the accounts' shop_id
  // column; the steps follow the image fetch, including the 999-key split.
  private void __fetchRelationshipshopSocialMediaAccountsAsjpCoBravoroAlligatorxxModulesShopShopDataSocialMediaShopSocialMediaAccount(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ShopSocialMediaAccount>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopSocialMediaAccountsAsjpCoBravoroAlligatorxxModulesShopShopDataSocialMediaShopSocialMediaAccount(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT `id`,`shop_id`,`social_media_id`,`account_identifier`,`created_at`,`updated_at` FROM `shop_social_media_accounts` WHERE `shop_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Without a shop_id column, the account lists stay empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "shop_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShopId = 1;
      final int _cursorIndexOfSocialMediaId = 2;
      final int _cursorIndexOfAccountIdentifier = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      while (_stmt.step()) {
        // Each account goes into its shop's list; a shop may receive several accounts, in the
        // order SQLite returns them.
        final ArrayList<ShopSocialMediaAccount> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ShopSocialMediaAccount _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpShopId;
          _tmpShopId = (int) (_stmt.getLong(_cursorIndexOfShopId));
          final int _tmpSocialMediaId;
          _tmpSocialMediaId = (int) (_stmt.getLong(_cursorIndexOfSocialMediaId));
          final String _tmpAccountIdentifier;
          if (_stmt.isNull(_cursorIndexOfAccountIdentifier)) {
            _tmpAccountIdentifier = null;
          } else {
            _tmpAccountIdentifier = _stmt.getText(_cursorIndexOfAccountIdentifier);
          }
          final DateObject _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __typeConverter.to(_tmp);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          // The ids were narrowed from long to int, like the other integer columns.
          _item_1 = new ShopSocialMediaAccount(_tmpId,_tmpShopId,_tmpSocialMediaId,_tmpAccountIdentifier,_tmpCreatedAt,_tmpUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
