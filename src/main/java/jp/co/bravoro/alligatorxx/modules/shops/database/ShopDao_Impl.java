/*
 * Persists Shop objects into the SQLite table shops and reads them back, splitting rows into two
 * groups by the is_management flag, stored as 0 or 1. Writes go through an upsert that first tries
 * a 28-column INSERT and, on a unique-constraint conflict, falls back to an UPDATE matched on both
 * id and is_management. Every public operation is a suspend-style method that hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given Continuation
 * with the result. All statements share the one RoomDatabase handle passed to the constructor, and
 * every writing method wraps its work in a transaction on it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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

import jp.co.bravoro.alligatorxx.modules.database.DateData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each Shop is flattened into 28 columns: ten scalar fields, the is_management and is_draft flags,
 * four columns for the nested State, and three columns for each of the four DateData timestamps
 * (created, updated, deleted, ended). The write-side bind methods and the read-side cursor mapping
 * must agree on these column names and meanings, so a schema change has to be made on both sides
 * or values stop round-tripping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDao_Impl implements ShopDao {
  // Every statement, adapter and transaction in this class runs against this one instance, and
  // each begin/end and acquire/release pair must use it.
  private final RoomDatabase __db;

  // Wraps the insert adapter and the update adapter built in the constructor; both insert
  // overloads write through it.
  private final EntityUpsertionAdapter<Shop> __upsertionAdapterOfShop;

  // Removes every non-management row and leaves management rows untouched. A SharedSQLiteStatement
  // keeps one compiled statement and hands it out on acquire, so each use must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShops;

  // Mirror of the previous statement for rows with is_management = 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteManagementShops;

  // Deletes one non-management row by id; a management row with the same id survives because the
  // filter also requires is_management = 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShop;

  // Deletes one management row by id; the is_management = 1 filter leaves a non-management row
  // with the same id in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteManagementShop;

  // Only builds statement and adapter objects; no SQL is compiled or run here, because the
  // statements compile their query text when first acquired.
  public ShopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteShops = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The query has no placeholders, so deleteShops executes it without binding anything.
        final String _query = "delete from shops where is_management = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteManagementShops = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shops where is_management = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShop = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder receives the shop id that deleteShop binds on every call.
        final String _query = "delete from shops where id = ? and is_management = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteManagementShop = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shops where id = ? and is_management = 1";
        return _query;
      }
    };
    // The insert half uses a plain INSERT with no OR REPLACE, so a row whose key already exists
    // raises a constraint error; the upsertion adapter answers a unique-constraint conflict by
    // running the UPDATE adapter below with the same entity, and lets other errors propagate.
    this.__upsertionAdapterOfShop = new EntityUpsertionAdapter<Shop>(new EntityInsertionAdapter<Shop>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 28 placeholders are filled by bind below in exactly this column order; adding a
        // column needs a new placeholder here and a matching bind call at the next index.
        return "INSERT INTO `shops` (`id`,`name`,`description`,`address`,`url`,`sns`,`promotion`,`latitude`,`longitude`,`distance`,`is_management`,`is_draft`,`shop_state_id`,`shop_state_name`,`shop_state_key`,`shop_state_value`,`shop_created_at_date`,`shop_created_at_timezoneType`,`shop_created_at_timezone`,`shop_updated_at_date`,`shop_updated_at_timezoneType`,`shop_updated_at_timezone`,`shop_deleted_at_date`,`shop_deleted_at_timezoneType`,`shop_deleted_at_timezone`,`shop_ended_at_date`,`shop_ended_at_timezoneType`,`shop_ended_at_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Shop entity) {
        // Placeholder indexes start at 1. Each nullable string is checked first so that a null
        // field is stored as SQL NULL; the int id is bound directly.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getSns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSns());
        }
        if (entity.getPromotion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPromotion());
        }
        // Coordinates and distance are primitive doubles and are always written as values, never
        // as NULL.
        statement.bindDouble(8, entity.getLatitude());
        statement.bindDouble(9, entity.getLongitude());
        statement.bindDouble(10, entity.getDistance());
        // SQLite has no boolean type, so flags are written as 1 for true and 0 for false; the
        // delete statements and the management query compare against exactly these values.
        final int _tmp = entity.isManagement() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isDraft() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // State is dereferenced without a null check, so a Shop passed here must have a non-null
        // state or bind throws and the write fails; its id and value are ints bound as is, while
        // its name and key may be stored as NULL.
        final Shop.State _tmpState = entity.getState();
        statement.bindLong(13, _tmpState.getId());
        if (_tmpState.getName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpState.getName());
        }
        if (_tmpState.getKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpState.getKey());
        }
        statement.bindLong(16, _tmpState.getValue());
        // A null DateData writes NULL into all three of its columns; a non-null one writes each
        // part separately, with timezoneType unboxed to a long. Since the read side turns three
        // NULLs back into a null DateData, both null and DateData(null, null, null) are stored the
        // same way and both read back as null.
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Placeholders 20 to 22 hold the updated timestamp with the same null handling as the
        // created one.
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        // Placeholders 23 to 25 hold the deleted timestamp, same three-column pattern.
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Placeholders 26 to 28 hold the ended timestamp, the last columns of the INSERT.
        final DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<Shop>(__db) {
      // The update statement sets all 28 columns and then selects the row through two extra
      // placeholders, so it changes only the row whose id and is_management both match the entity.
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 28 repeat the insert's column order, which lets bind reuse the same
        // indexes; placeholders 29 and 30 carry the WHERE values.
        return "UPDATE `shops` SET `id` = ?,`name` = ?,`description` = ?,`address` = ?,`url` = ?,`sns` = ?,`promotion` = ?,`latitude` = ?,`longitude` = ?,`distance` = ?,`is_management` = ?,`is_draft` = ?,`shop_state_id` = ?,`shop_state_name` = ?,`shop_state_key` = ?,`shop_state_value` = ?,`shop_created_at_date` = ?,`shop_created_at_timezoneType` = ?,`shop_created_at_timezone` = ?,`shop_updated_at_date` = ?,`shop_updated_at_timezoneType` = ?,`shop_updated_at_timezone` = ?,`shop_deleted_at_date` = ?,`shop_deleted_at_timezoneType` = ?,`shop_deleted_at_timezone` = ?,`shop_ended_at_date` = ?,`shop_ended_at_timezoneType` = ?,`shop_ended_at_timezone` = ? WHERE `id` = ? AND `is_management` = ?";
      }

      // Bindings 1 to 28 must stay identical to the insert adapter's bind, since both halves of
      // one upsert write the same entity.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Shop entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getSns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSns());
        }
        if (entity.getPromotion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPromotion());
        }
        statement.bindDouble(8, entity.getLatitude());
        statement.bindDouble(9, entity.getLongitude());
        statement.bindDouble(10, entity.getDistance());
        final int _tmp = entity.isManagement() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isDraft() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final Shop.State _tmpState = entity.getState();
        statement.bindLong(13, _tmpState.getId());
        if (_tmpState.getName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpState.getName());
        }
        if (_tmpState.getKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpState.getKey());
        }
        statement.bindLong(16, _tmpState.getValue());
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        final DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // Because is_management is part of the match, upserting a management Shop with id 7 never
        // overwrites the non-management row with id 7. The SET id equals the WHERE id, so a row's
        // key never changes through this path.
        statement.bindLong(29, entity.getId());
        final int _tmp_2 = entity.isManagement() ? 1 : 0;
        statement.bindLong(30, _tmp_2);
      }
    });
  }

  // The true flag makes CoroutinesRoom run the Callable on the database's transaction dispatcher;
  // the number of deleted rows is discarded and the method completes with Unit, also when nothing
  // matched.
  @Override
  public Object deleteShops(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use;
        // the outer finally returns it through release even when the delete or the transaction
        // fails, otherwise the shared statement would stay marked as busy.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShops.acquire();
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
          // rolls the delete back; the success mark must come before endTransaction for the delete
          // to commit.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteShops.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release sequence as deleteShops, aimed at the management rows.
  @Override
  public Object deleteManagementShops(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteManagementShops.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteManagementShops.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deleting an id that does not exist, or one that belongs only to a management row, changes
  // nothing and still completes normally with Unit.
  @Override
  public Object deleteShop(final int shopId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShop.acquire();
        // Bound on every call before the transaction opens, overwriting whatever id the shared
        // statement held from an earlier call.
        _stmt.bindLong(1, shopId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteShop.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counterpart of deleteShop for management rows; a non-management row with the same id is left
  // untouched.
  @Override
  public Object deleteManagementShop(final int shopId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteManagementShop.acquire();
        _stmt.bindLong(1, shopId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteManagementShop.release(_stmt);
        }
      }
    }, $completion);
  }

  // Despite its name it upserts: a new Shop is inserted, and one whose key conflicts with an
  // existing row is updated in place through the adapter built in the constructor. The surrounding
  // transaction makes the insert attempt and the fallback update one atomic step.
  @Override
  public Object insert(final Shop shop, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfShop.upsert(shop);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is upserted inside one transaction, so if any element fails, for example a Shop
  // with a null state, nothing from the list is committed; an empty list just commits an empty
  // transaction.
  @Override
  public Object insert(final List<Shop> shops, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfShop.upsert(shops);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every management row in whatever order SQLite yields, since the query has no ORDER BY;
  // the false flag runs the read without a transaction.
  @Override
  public Object getManagementShops(final Continuation<? super List<Shop>> $completion) {
    final String _sql = "select * from shops where is_management = 1";
    // Zero arguments because the query has no placeholders; the pooled RoomSQLiteQuery is handed
    // back by release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Shop>>() {
      @Override
      @NonNull
      public List<Shop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, so select * works
          // whatever the table's column order; a missing column throws here instead of producing
          // partly filled Shops.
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
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_id");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_name");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_key");
          final int _cursorIndexOfStateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_state_value");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
          final int _cursorIndexOfEndedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
          final int _cursorIndexOfEndedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
          final int _cursorIndexOfEndedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
          // Presized to the row count; with no management rows the loop never runs and an empty
          // list, not null, is returned.
          final List<Shop> _result = new ArrayList<Shop>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            // Int and double columns are read without isNull checks, unlike the nullable text
            // columns, which map SQL NULL to a null field.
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
            // Any nonzero value reads as true, so the stored 1 gives true and 0 gives false,
            // matching what the bind methods write.
            _tmpIsManagement = _tmp != 0;
            final boolean _tmpIsDraft;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpIsDraft = _tmp_1 != 0;
            final Shop.State _tmpState;
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfStateId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfStateKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfStateKey);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfStateValue);
            // The four State columns always produce a State object, never null, which keeps the
            // non-null state that bind needs when the Shop is written back.
            _tmpState = new Shop.State(_tmpId_1,_tmpName_1,_tmpKey,_tmpValue);
            final DateData _tmpCreatedAt;
            // A DateData becomes null only when all three of its columns are NULL; if any one
            // holds a value, for example only the date string, a DateData is built with the other
            // two parts null. timezoneType is read into an Integer so a NULL can stay null.
            if (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpCreatedAt = null;
            } else {
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              final Integer _tmpTimezoneType;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
                _tmpTimezoneType = null;
              } else {
                _tmpTimezoneType = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
            }
            final DateData _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpUpdatedAt = null;
            } else {
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              final Integer _tmpTimezoneType_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
                _tmpTimezoneType_1 = null;
              } else {
                _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              }
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
            }
            final DateData _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpDeletedAt = null;
            } else {
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              final Integer _tmpTimezoneType_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
                _tmpTimezoneType_2 = null;
              } else {
                _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
              }
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
            }
            final DateData _tmpEndedAt;
            if (_cursor.isNull(_cursorIndexOfEndedAtDate) && _cursor.isNull(_cursorIndexOfEndedAtTimezoneType) && _cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
              _tmpEndedAt = null;
            } else {
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfEndedAtDate)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfEndedAtDate);
              }
              final Integer _tmpTimezoneType_3;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezoneType)) {
                _tmpTimezoneType_3 = null;
              } else {
                _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfEndedAtTimezoneType);
              }
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfEndedAtTimezone);
              }
              _tmpEndedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
            }
            // The Shop constructor takes state after distance and before the two flags, which
            // differs from the column order, so these arguments must follow the constructor's
            // parameter order, not the table's.
            final Shop _item = new Shop(_tmpId,_tmpName,_tmpDescription,_tmpAddress,_tmpUrl,_tmpSns,_tmpPromotion,_tmpLatitude,_tmpLongitude,_tmpDistance,_tmpState,_tmpIsManagement,_tmpIsDraft,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpEndedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on any exception, so a failure while mapping a row still closes
          // the cursor and returns the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No TypeConverter is needed, because every Shop field maps directly to an integer, real or text
  // column or is flattened into several such columns.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
