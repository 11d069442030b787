/*
 * Stores and reads PickupShop rows in the pickup_shops table through Room, splitting each of the
 * five DateData values into three columns (date text, integer timezone type, timezone text) and
 * rebuilding them on read. The constructor prepares three reusable SQL statements (delete all
 * rows, delete one row by id, reset the table's autoincrement counter) and an upsertion adapter
 * that pairs an INSERT with a full-row UPDATE. Every write runs as a suspend call through
 * CoroutinesRoom.execute inside an explicit transaction on the shared RoomDatabase. Reads come
 * from getAll, a Flow that re-runs its query when pickup_shops changes, and getPagingSource, a
 * LimitOffsetPagingSource. Both reads order by shop_created_at_date and map columns to fields with
 * the same logic.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.pickup;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Final implementation of PickupShopDao. It keeps no state beyond the database handle and the
 * statements and adapter built once in the constructor, which all methods share.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickupShopDao_Impl implements PickupShopDao {
  // Database that every statement is compiled against and whose transactions wrap each write. The
  // Flow and the PagingSource also watch its invalidation tracker for changes to pickup_shops.
  private final RoomDatabase __db;

  // Reusable statement for clearing the table. A SharedSQLiteStatement hands out a compiled
  // statement through acquire and must get it back through release, which each write method does
  // in an outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes one row. Its single placeholder is bound to the requested id
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that zeroes the AUTOINCREMENT counter kept for pickup_shops in
  // sqlite_sequence.
  private final SharedSQLiteStatement __preparedStmtOfResetTable;

  // Handles both insert overloads. upsert first tries the INSERT, and when that fails on a
  // uniqueness conflict it runs the UPDATE for the same entity instead. The result is
  // insert-or-replace without deleting the old row.
  private final EntityUpsertionAdapter<PickupShop> __upsertionAdapterOfPickupShop;

  // Only wires up the statements and adapters here, and runs no SQL. Each query string is compiled
  // when its statement or adapter is first used.
  public PickupShopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row but leaves the autoincrement counter alone, so new rows keep counting
        // up from the old highest id unless resetTable runs as well.
        final String _query = "delete from pickup_shops";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes at most one row, since id is the key used by the insert and update below.
        final String _query = "delete from pickup_shops where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite picks the next AUTOINCREMENT id as one more than the larger of this counter and
        // the current highest id. After deleteAll has emptied the table, a later insert with id 0
        // therefore receives id 1. If sqlite_sequence has no entry for pickup_shops, the update
        // changes nothing.
        final String _query = "update sqlite_sequence set seq = 0 where name = 'pickup_shops'";
        return _query;
      }
    };
    this.__upsertionAdapterOfPickupShop = new EntityUpsertionAdapter<PickupShop>(new EntityInsertionAdapter<PickupShop>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a fresh id. A nonzero
        // id is inserted as given. For example, id 0 yields a new row, while id 12 colliding with
        // an existing row 12 makes the upsert fall back to the UPDATE.
        return "INSERT INTO `pickup_shops` (`id`,`pickup_id`,`shop_id`,`name`,`file_name`,`description`,`shop_created_at_date`,`shop_created_at_timezoneType`,`shop_created_at_timezone`,`shop_updated_at_date`,`shop_updated_at_timezoneType`,`shop_updated_at_timezone`,`shop_deleted_at_date`,`shop_deleted_at_timezoneType`,`shop_deleted_at_timezone`,`shop_started_at_date`,`shop_started_at_timezoneType`,`shop_started_at_timezone`,`shop_ended_at_date`,`shop_ended_at_timezoneType`,`shop_ended_at_timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions must follow the column order of the INSERT exactly: the three ints at
      // 1-3, the three strings at 4-6, then five groups of three for createdAt, updatedAt,
      // deletedAt, startedAt and endedAt (7-9, 10-12, 13-15, 16-18, 19-21). A shifted index would
      // write values into the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupShop entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPickupId());
        statement.bindLong(3, entity.getShopId());
        // Nullable strings need an explicit bindNull, because bindString does not take a null
        // value.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        // A null DateData writes NULL to all three of its columns. A non-null one binds each part
        // on its own. A DateData whose three parts are all null therefore stores the same row as a
        // null DateData, and the read path turns it back into null.
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(8);
          } else {
            // timezoneType is a boxed Integer. It is unboxed and widened to long for binding,
            // which is why the null check has to come first.
            statement.bindLong(8, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        // updatedAt occupies positions 10-12, using the same null rules as createdAt.
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // deletedAt occupies positions 13-15, using the same null rules.
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // startedAt occupies positions 16-18, using the same null rules.
        final DateData _tmpStartedAt = entity.getStartedAt();
        if (_tmpStartedAt != null) {
          if (_tmpStartedAt.getDate() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpStartedAt.getDate());
          }
          if (_tmpStartedAt.getTimezoneType() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpStartedAt.getTimezoneType());
          }
          if (_tmpStartedAt.getTimezone() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpStartedAt.getTimezone());
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // endedAt occupies positions 19-21, using the same null rules.
        final DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<PickupShop>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 21 columns, including id, for the row whose id matches parameter 22.
        // Because both id parameters receive the same value, the key never changes. If no row has
        // that id, zero rows are updated.
        return "UPDATE `pickup_shops` SET `id` = ?,`pickup_id` = ?,`shop_id` = ?,`name` = ?,`file_name` = ?,`description` = ?,`shop_created_at_date` = ?,`shop_created_at_timezoneType` = ?,`shop_created_at_timezone` = ?,`shop_updated_at_date` = ?,`shop_updated_at_timezoneType` = ?,`shop_updated_at_timezone` = ?,`shop_deleted_at_date` = ?,`shop_deleted_at_timezoneType` = ?,`shop_deleted_at_timezone` = ?,`shop_started_at_date` = ?,`shop_started_at_timezoneType` = ?,`shop_started_at_timezone` = ?,`shop_ended_at_date` = ?,`shop_ended_at_timezoneType` = ?,`shop_ended_at_timezone` = ? WHERE `id` = ?";
      }

      // Binds parameters 1-21 the same way the INSERT binding does, except that id goes in raw
      // with no nullif. Parameter 22 then supplies the WHERE key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickupShop entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPickupId());
        statement.bindLong(3, entity.getShopId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final DateData _tmpStartedAt = entity.getStartedAt();
        if (_tmpStartedAt != null) {
          if (_tmpStartedAt.getDate() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpStartedAt.getDate());
          }
          if (_tmpStartedAt.getTimezoneType() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpStartedAt.getTimezoneType());
          }
          if (_tmpStartedAt.getTimezone() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpStartedAt.getTimezone());
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        final DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // The WHERE key reuses the entity's id, so the UPDATE targets the row that the INSERT
        // collided with on id.
        statement.bindLong(22, entity.getId());
      }
    });
  }

  // Clears the table as a suspend call. CoroutinesRoom.execute with true runs the callable on
  // Room's transaction executor and resumes the caller with Unit when it finishes.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally block. It is therefore returned even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an already empty table completes the same
            // way as a full one.
            _stmt.executeUpdateDelete();
            // Only reached when the delete succeeds. If it throws, endTransaction runs without
            // this mark and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the row with the given id inside a transaction. An id that matches no row deletes
  // nothing and still completes normally.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Bound before the transaction opens. Since the shared statement is reused across calls,
        // every call must bind its own id here.
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the counter reset from the prepared statement in its own transaction. It only affects the
  // id given to later inserts whose id is 0, not the existing rows.
  @Override
  public Object resetTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Executes an UPDATE on sqlite_sequence, so this goes through executeUpdateDelete like
            // the deletes do.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts or replaces one PickupShop through the upsertion adapter, so calling it with an
  // existing id overwrites that row instead of failing.
  @Override
  public Object insert(final PickupShop pickupShop, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction keeps the attempted INSERT and any fallback UPDATE atomic.
        // Either the final row state is committed or nothing is.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPickupShop.upsert(pickupShop);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts the whole list in a single transaction. If any element throws, the transaction is not
  // marked successful and the rows already written for earlier elements are rolled back. An empty
  // list writes nothing.
  @Override
  public Object insert(final List<PickupShop> pickupShops,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is tried with the INSERT and, on a conflict, with the UPDATE, in list
          // order. If two elements share a nonzero id, the later one overwrites the earlier one.
          __upsertionAdapterOfPickupShop.upsert(pickupShops);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the full table as a list, then emits again whenever pickup_shops is
  // invalidated by a write. Passing false means the reads do not run inside a transaction.
  @Override
  public Flow<List<PickupShop>> getAll() {
    // shop_created_at_date is stored as text, so rows are sorted as strings. In ascending order
    // SQLite puts rows whose date is NULL, including rows with no createdAt at all, first.
    final String _sql = "select * from pickup_shops order by shop_created_at_date asc";
    // The query takes no arguments. A single RoomSQLiteQuery is acquired here and reused each time
    // the Flow re-runs the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pickup_shops"}, new Callable<List<PickupShop>>() {
      @Override
      @NonNull
      public List<PickupShop> call() throws Exception {
        // Opens a cursor with no copying and no cancellation signal. The cursor is closed in the
        // finally block below on every path, including a failed column lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, not once per row.
          // getColumnIndexOrThrow throws if select * does not return a column, so the table must
          // have all 21 names the mapping expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezoneType");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezoneType");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_at_timezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_date");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezoneType");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_at_timezone");
          final int _cursorIndexOfStartedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_at_date");
          final int _cursorIndexOfStartedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_at_timezoneType");
          final int _cursorIndexOfStartedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_at_timezone");
          final int _cursorIndexOfEndedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_date");
          final int _cursorIndexOfEndedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezoneType");
          final int _cursorIndexOfEndedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_at_timezone");
          // Presizes the list to the row count so that appends never need to grow it.
          final List<PickupShop> _result = new ArrayList<PickupShop>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PickupShop _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPickupId;
            _tmpPickupId = _cursor.getInt(_cursorIndexOfPickupId);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final String _tmpName;
            // Each nullable text column is checked with isNull before it is read, so a database
            // NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // A DateData is rebuilt unless all three of its columns are NULL. For example, a
            // stored date text with NULL timezoneType and NULL timezone becomes DateData(date,
            // null, null), while three NULLs become a null createdAt.
            final DateData _tmpCreatedAt;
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
                // The int from getInt is boxed into the Integer that DateData takes. This only
                // happens after the NULL check, so a missing type stays null and is never read as
                // 0.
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
            // updatedAt is rebuilt from its three columns under the same all-NULL rule.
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
            // deletedAt is rebuilt from its three columns under the same all-NULL rule.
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
            // startedAt is rebuilt from its three columns under the same all-NULL rule.
            final DateData _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAtDate) && _cursor.isNull(_cursorIndexOfStartedAtTimezoneType) && _cursor.isNull(_cursorIndexOfStartedAtTimezone)) {
              _tmpStartedAt = null;
            } else {
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfStartedAtDate)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfStartedAtDate);
              }
              final Integer _tmpTimezoneType_3;
              if (_cursor.isNull(_cursorIndexOfStartedAtTimezoneType)) {
                _tmpTimezoneType_3 = null;
              } else {
                _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfStartedAtTimezoneType);
              }
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfStartedAtTimezone)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfStartedAtTimezone);
              }
              _tmpStartedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
            }
            // endedAt is rebuilt from its three columns under the same all-NULL rule.
            final DateData _tmpEndedAt;
            if (_cursor.isNull(_cursorIndexOfEndedAtDate) && _cursor.isNull(_cursorIndexOfEndedAtTimezoneType) && _cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
              _tmpEndedAt = null;
            } else {
              final String _tmpDate_4;
              if (_cursor.isNull(_cursorIndexOfEndedAtDate)) {
                _tmpDate_4 = null;
              } else {
                _tmpDate_4 = _cursor.getString(_cursorIndexOfEndedAtDate);
              }
              final Integer _tmpTimezoneType_4;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezoneType)) {
                _tmpTimezoneType_4 = null;
              } else {
                _tmpTimezoneType_4 = _cursor.getInt(_cursorIndexOfEndedAtTimezoneType);
              }
              final String _tmpTimezone_4;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
                _tmpTimezone_4 = null;
              } else {
                _tmpTimezone_4 = _cursor.getString(_cursorIndexOfEndedAtTimezone);
              }
              _tmpEndedAt = new DateData(_tmpDate_4,_tmpTimezoneType_4,_tmpTimezone_4);
            }
            // The constructor argument order (ids, texts, then the five dates) has to match
            // PickupShop's constructor. Mixing up two DateData arguments would still compile but
            // swap their meanings.
            _item = new PickupShop(_tmpId,_tmpPickupId,_tmpShopId,_tmpName,_tmpFileName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpStartedAt,_tmpEndedAt);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the callable, because the Flow can re-run it any number
      // of times. It goes back to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Each call returns a new paging source over the same ordered query. LimitOffsetPagingSource
  // adds LIMIT and OFFSET for each page and invalidates itself when pickup_shops changes, and the
  // pager then has to create a new source.
  @Override
  public PagingSource<Integer, PickupShop> getPagingSource() {
    // The ordering must stay identical to getAll and stay stable, because pages are sliced by
    // offset over this order.
    final String _sql = "select * from pickup_shops order by shop_created_at_date asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<PickupShop>(_statement, __db, "pickup_shops") {
      @Override
      @NonNull
      protected List<PickupShop> convertRows(@NonNull final Cursor cursor) {
        // Column lookup is the same as in getAll. Any change to the table's columns or to DateData
        // must be made in both mappings.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(cursor, "pickup_id");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_date");
        final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezoneType");
        final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_created_at_timezone");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_date");
        final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezoneType");
        final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_updated_at_timezone");
        final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_date");
        final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezoneType");
        final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_deleted_at_timezone");
        final int _cursorIndexOfStartedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_started_at_date");
        final int _cursorIndexOfStartedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_started_at_timezoneType");
        final int _cursorIndexOfStartedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_started_at_timezone");
        final int _cursorIndexOfEndedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_date");
        final int _cursorIndexOfEndedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezoneType");
        final int _cursorIndexOfEndedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_ended_at_timezone");
        // Presized to the page's row count, not to the size of the whole table.
        final List<PickupShop> _result = new ArrayList<PickupShop>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PickupShop _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpPickupId;
          _tmpPickupId = cursor.getInt(_cursorIndexOfPickupId);
          final int _tmpShopId;
          _tmpShopId = cursor.getInt(_cursorIndexOfShopId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpFileName;
          if (cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          // Uses the same all-NULL rule as getAll: three NULL columns give a null createdAt, and
          // any non-NULL part produces a DateData that keeps nulls for the missing parts.
          final DateData _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAtDate) && cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
            _tmpCreatedAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfCreatedAtDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfCreatedAtTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          // updatedAt uses the same three-column rule.
          final DateData _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate) && cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
            _tmpUpdatedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfUpdatedAtDate);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfUpdatedAtTimezone);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          // deletedAt uses the same three-column rule.
          final DateData _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAtDate) && cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
            _tmpDeletedAt = null;
          } else {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfDeletedAtDate)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfDeletedAtDate);
            }
            final Integer _tmpTimezoneType_2;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
            }
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfDeletedAtTimezone);
            }
            _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          }
          // startedAt uses the same three-column rule.
          final DateData _tmpStartedAt;
          if (cursor.isNull(_cursorIndexOfStartedAtDate) && cursor.isNull(_cursorIndexOfStartedAtTimezoneType) && cursor.isNull(_cursorIndexOfStartedAtTimezone)) {
            _tmpStartedAt = null;
          } else {
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfStartedAtDate)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfStartedAtDate);
            }
            final Integer _tmpTimezoneType_3;
            if (cursor.isNull(_cursorIndexOfStartedAtTimezoneType)) {
              _tmpTimezoneType_3 = null;
            } else {
              _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfStartedAtTimezoneType);
            }
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfStartedAtTimezone)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfStartedAtTimezone);
            }
            _tmpStartedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
          }
          // endedAt uses the same three-column rule.
          final DateData _tmpEndedAt;
          if (cursor.isNull(_cursorIndexOfEndedAtDate) && cursor.isNull(_cursorIndexOfEndedAtTimezoneType) && cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
            _tmpEndedAt = null;
          } else {
            final String _tmpDate_4;
            if (cursor.isNull(_cursorIndexOfEndedAtDate)) {
              _tmpDate_4 = null;
            } else {
              _tmpDate_4 = cursor.getString(_cursorIndexOfEndedAtDate);
            }
            final Integer _tmpTimezoneType_4;
            if (cursor.isNull(_cursorIndexOfEndedAtTimezoneType)) {
              _tmpTimezoneType_4 = null;
            } else {
              _tmpTimezoneType_4 = cursor.getInt(_cursorIndexOfEndedAtTimezoneType);
            }
            final String _tmpTimezone_4;
            if (cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
              _tmpTimezone_4 = null;
            } else {
              _tmpTimezone_4 = cursor.getString(_cursorIndexOfEndedAtTimezone);
            }
            _tmpEndedAt = new DateData(_tmpDate_4,_tmpTimezoneType_4,_tmpTimezone_4);
          }
          // Builds each item with the same constructor argument order as getAll, so both reads
          // return equal objects for the same row.
          _item = new PickupShop(_tmpId,_tmpPickupId,_tmpShopId,_tmpName,_tmpFileName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpStartedAt,_tmpEndedAt);
          _result.add(_item);
        }
        // A page past the last row comes back as an empty list.
        return _result;
      }
    };
  }

  // Returns an empty list because every column maps directly to int, Integer or String, or to
  // DateData through its three flattened columns, so no type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
