/*
 * Room DAO implementation that writes shops and their images into the mapped_shops and
 * mapped_shop_images tables, and deletes them by shop id or all at once. Two insert adapters hold
 * the column order of each INSERT OR REPLACE statement and bind an entity's fields to it, sharing
 * one date converter for the timestamp columns. Every public operation hands its work to
 * DBUtil.performSuspending on the same database, so each call is a suspending write and the DAO
 * keeps no other state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MappedShopDao_Impl implements MappedShopDao {
  /**
   * One converter instance turns every DateObject timestamp into a nullable Long, for columns 11
   * to 14 of mapped_shops and column 5 of mapped_shop_images.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods. Its statement replaces any
   * row whose key conflicts, so inserting a shop that is already stored overwrites it rather than
   * failing.
   */
  private final EntityInsertAdapter<MappedShop.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<MappedShop.ShopImage> __insertAdapterOfShopImage;

  public MappedShopDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<MappedShop.Data>() {
      @Override
      protected String createQuery() {
        // The 18 placeholders are filled by bind in exactly this order, so adding a column means
        // changing both this list and every bind index after it.
        return "INSERT OR REPLACE INTO `mapped_shops` (`id`,`name`,`description`,`address`,`url`,`sns`,`promotion`,`latitude`,`longitude`,`distance`,`created_at`,`updated_at`,`deleted_at`,`ended_at`,`shop_state_id`,`shop_state_name`,`shop_state_key`,`shop_state_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final MappedShop.Data entity) {
        // Indices are 1-based. Each nullable text field gets bindNull when its getter returns null
        // and bindText otherwise.
        statement.bindLong(1, entity.getId());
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
        if (entity.getSns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSns());
        }
        if (entity.getPromotion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPromotion());
        }
        statement.bindDouble(8, entity.getLatitude());
        statement.bindDouble(9, entity.getLongitude());
        statement.bindDouble(10, entity.getDistance());
        // When the converter returns null for createdAt, created_at is stored as NULL; any other
        // result is stored as that Long.
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getEndedAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        // The nested state is flattened into the shop_state_* columns. getState() is used without
        // a null check, so it must be non-null for every shop inserted.
        final MappedShop.Data.State _state = entity.getState();
        statement.bindLong(15, _state.getId());
        if (_state.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _state.getName());
        }
        if (_state.getKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _state.getKey());
        }
        statement.bindLong(18, _state.getValue());
      }
    };
    this.__insertAdapterOfShopImage = new EntityInsertAdapter<MappedShop.ShopImage>() {
      @Override
      protected String createQuery() {
        // The five placeholders are filled by the bind below in this order. Replacement on
        // conflict lets images that are sent again overwrite their stored rows.
        return "INSERT OR REPLACE INTO `mapped_shop_images` (`shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final MappedShop.ShopImage entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getImageId());
        // The thumbnail flag is stored as an integer: 1 for true, 0 for false.
        final int _tmp = entity.isThumbnail() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
  }

  /**
   * Returns Object because it implements a Kotlin suspending function. The false and true
   * arguments ask for a writable connection inside a transaction, and the block's Unit result
   * resumes $completion.
   */
  @Override
  public Object insert(final MappedShop.Data mappedShop,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, mappedShop);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * The adapter writes every element of the list on the same connection inside one transaction. An
   * empty list writes nothing.
   */
  @Override
  public Object insert(final List<MappedShop.Data> shops,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, shops);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Image rows are written on their own, and nothing here checks that each shop_id refers to a
   * stored shop.
   */
  @Override
  public Object insertShopImages(final List<MappedShop.ShopImage> mappedShopImages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShopImage.insert(_connection, mappedShopImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Removes the shop row with this id. An id with no row deletes nothing and raises no error. The
   * shop's image rows are removed separately by deleteShopImages.
   */
  @Override
  public Object delete(final int shopId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from mapped_shops where id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        // One step runs the DELETE, and the finally block closes the statement even if the step
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * This statement clears only mapped_shops. mapped_shop_images is emptied by deleteAllShopImages.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from mapped_shops";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Removes every image row whose shop_id matches, which may be zero, one or many rows.
   */
  @Override
  public Object deleteShopImages(final int shopId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from mapped_shop_images where shop_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllShopImages(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from mapped_shop_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empty because the only converter this class uses is created in its own field, not supplied by
   * the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
