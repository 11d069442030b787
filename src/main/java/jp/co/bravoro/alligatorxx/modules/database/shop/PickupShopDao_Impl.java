/*
 * Implements the PickupShopDao queries against a Room database for the pickup_shops table. Each of
 * the five DateData values is flattened into three columns (date, timezone type, timezone) on
 * write and rebuilt from them on read. The constructor prepares one insertion adapter and three
 * reusable statements, all bound to the same RoomDatabase. Every write method runs its one
 * statement inside its own transaction and commits only if that statement returns without
 * throwing. getAll returns LiveData that re-runs the select whenever Room sees pickup_shops
 * change.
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

import jp.co.bravoro.alligatorxx.modules.database.DateData;

/**
 * Built around the RoomDatabase passed to the constructor; the adapter and statements created
 * there stay tied to that database for the object's lifetime.
 */
@SuppressWarnings("unchecked")
public final class PickupShopDao_Impl implements PickupShopDao {
  /**
   * Database used for transactions, statement compilation and change tracking in getAll.
   */
  private final RoomDatabase __db;

  /**
   * Binds a PickupShop to the 21-placeholder INSERT OR REPLACE; both save overloads share it.
   */
  private final EntityInsertionAdapter<PickupShop> __insertionAdapterOfPickupShop;

  /**
   * Each SharedSQLiteStatement hands back one compiled statement on acquire while it is free, so
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfResetTable;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called.
   */
  public PickupShopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickupShop = new EntityInsertionAdapter<PickupShop>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind positions below must stay in the same order. nullif(?, 0)
        // turns an id of 0 into NULL, so SQLite chooses the id itself.
        return "INSERT OR REPLACE INTO `pickup_shops` (`id`,`pickup_id`,`shop_id`,`name`,`file_name`,`description`,`shop_created_atdate`,`shop_created_attimezone_type`,`shop_created_attimezone`,`shop_updated_atdate`,`shop_updated_attimezone_type`,`shop_updated_attimezone`,`shop_deleted_atdate`,`shop_deleted_attimezone_type`,`shop_deleted_attimezone`,`shop_started_atdate`,`shop_started_attimezone_type`,`shop_started_attimezone`,`shop_ended_atdate`,`shop_ended_attimezone_type`,`shop_ended_attimezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupShop value) {
        // Example: an id of 0 is stored as NULL and SQLite assigns the next id. An id of 7 is
        // written as 7, and OR REPLACE removes any row that the new row conflicts with before
        // inserting.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPickupId());
        stmt.bindLong(3, value.getShopId());
        // A null string is bound with bindNull because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Each DateData takes three consecutive positions: created 7-9, updated 10-12, deleted
        // 13-15, started 16-18, ended 19-21. A non-null object always writes its timezone type as
        // a number. So a DateData with null date, null timezone and type 0 is stored as NULL, 0,
        // NULL, not as three NULLs.
        final DateData _tmpCreatedAt = value.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCreatedAt.getDate());
          }
          // The timezone type is a primitive int, so it gets no null branch.
          stmt.bindLong(8, _tmpCreatedAt.getTimezoneType());
          if (_tmpCreatedAt.getTimezone() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCreatedAt.getTimezone());
          }
        } else {
          // Three NULLs stand for a missing object; getAll relies on exactly this pattern to read
          // it back as null.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Same three-column layout as created-at, at positions 10-12.
        final DateData _tmpUpdatedAt = value.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUpdatedAt.getDate());
          }
          stmt.bindLong(11, _tmpUpdatedAt.getTimezoneType());
          if (_tmpUpdatedAt.getTimezone() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUpdatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Same layout at positions 13-15.
        final DateData _tmpDeletedAt = value.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDeletedAt.getDate());
          }
          stmt.bindLong(14, _tmpDeletedAt.getTimezoneType());
          if (_tmpDeletedAt.getTimezone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDeletedAt.getTimezone());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Same layout at positions 16-18.
        final DateData _tmpStartedAt = value.getStartedAt();
        if (_tmpStartedAt != null) {
          if (_tmpStartedAt.getDate() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpStartedAt.getDate());
          }
          stmt.bindLong(17, _tmpStartedAt.getTimezoneType());
          if (_tmpStartedAt.getTimezone() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpStartedAt.getTimezone());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Same layout at positions 19-21, the last placeholders in the statement.
        final DateData _tmpEndedAt = value.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEndedAt.getDate());
          }
          stmt.bindLong(20, _tmpEndedAt.getTimezoneType());
          if (_tmpEndedAt.getTimezone() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpEndedAt.getTimezone());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // The statement has no placeholders, so the compiled statement is reused without binding
    // anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from pickup_shops";
        return _query;
      }
    };
    // The single placeholder is bound to the requested id in delete before each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from pickup_shops where id = ?";
        return _query;
      }
    };
    // Touches only the sqlite_sequence row named pickup_shops. If that row does not exist, nothing
    // changes, and no shop rows are ever touched.
    this.__preparedStmtOfResetTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update sqlite_sequence set seq = 0 where name = 'pickup_shops'";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one shop in its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void save(final PickupShop pickupShop) {
    // Room's check against a blocking call made inside a suspending transaction; it runs before
    // any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickupShop.insert(pickupShop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so one failing row rolls back every row before
   * it. An empty list commits with no rows changed.
   */
  @Override
  public void save(final List<PickupShop> pickupShops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickupShop.insert(pickupShops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row but leaves the counter in sqlite_sequence untouched; resetTable clears that
   * counter as a separate call.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction. This returns it to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * An id that matches no row deletes nothing and still commits.
   */
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Index 1 is the statement's only placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Example: after deleteAll then resetTable, saving a shop with id 0 makes SQLite assign id 1
   * again.
   */
  @Override
  public void resetTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released last so the holder can lend the same compiled statement to the next resetTable
      // call.
      __preparedStmtOfResetTable.release(_stmt);
    }
  }

  /**
   * Nothing is queried here. The returned LiveData runs the callable while it is observed, and
   * again each time the invalidation tracker reports a write to pickup_shops.
   */
  @Override
  public LiveData<List<PickupShop>> getAll() {
    final String _sql = "select * from pickup_shops order by id asc";
    // The query takes no arguments, hence 0. The same RoomSQLiteQuery object is reused on every
    // re-run and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each re-run of the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pickup_shops"}, false, new Callable<List<PickupShop>>() {
      @Override
      public List<PickupShop> call() throws Exception {
        // The cursor is used as returned, without copying, and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so table column order does not matter. A renamed or
          // missing column throws here instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
          final int _cursorIndexOfStartedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_atdate");
          final int _cursorIndexOfStartedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_attimezone_type");
          final int _cursorIndexOfStartedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_started_attimezone");
          final int _cursorIndexOfEndedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
          final int _cursorIndexOfEndedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
          final int _cursorIndexOfEndedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
          // Presized from the row count; with no rows the result is an empty list, never null.
          final List<PickupShop> _result = new ArrayList<PickupShop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateData _tmpCreatedAt;
            // A DateData is rebuilt unless all three of its columns are NULL, mirroring the write
            // side. A stored NULL, 0, NULL comes back as an object with type 0, while NULL, NULL,
            // NULL comes back as null.
            if (! (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = new DateData();
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              _tmpCreatedAt.setDate(_tmpDate);
              final int _tmpTimezoneType;
              // No null check here: if only this column is NULL while date or timezone is set,
              // getInt on an Android cursor yields 0.
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt.setTimezone(_tmpTimezone);
            } else {
              _tmpCreatedAt = null;
            }
            final DateData _tmpUpdatedAt;
            // The same all-NULL rule applies to the updated, deleted, started and ended values
            // below.
            if (! (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = new DateData();
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              _tmpUpdatedAt.setDate(_tmpDate_1);
              final int _tmpTimezoneType_1;
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
            } else {
              _tmpUpdatedAt = null;
            }
            final DateData _tmpDeletedAt;
            if (! (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
              _tmpDeletedAt = new DateData();
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              _tmpDeletedAt.setDate(_tmpDate_2);
              final int _tmpTimezoneType_2;
              _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
              _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_2);
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt.setTimezone(_tmpTimezone_2);
            } else {
              _tmpDeletedAt = null;
            }
            final DateData _tmpStartedAt;
            if (! (_cursor.isNull(_cursorIndexOfStartedAtDate) && _cursor.isNull(_cursorIndexOfStartedAtTimezoneType) && _cursor.isNull(_cursorIndexOfStartedAtTimezone))) {
              _tmpStartedAt = new DateData();
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfStartedAtDate)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfStartedAtDate);
              }
              _tmpStartedAt.setDate(_tmpDate_3);
              final int _tmpTimezoneType_3;
              _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfStartedAtTimezoneType);
              _tmpStartedAt.setTimezoneType(_tmpTimezoneType_3);
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfStartedAtTimezone)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfStartedAtTimezone);
              }
              _tmpStartedAt.setTimezone(_tmpTimezone_3);
            } else {
              _tmpStartedAt = null;
            }
            final DateData _tmpEndedAt;
            if (! (_cursor.isNull(_cursorIndexOfEndedAtDate) && _cursor.isNull(_cursorIndexOfEndedAtTimezoneType) && _cursor.isNull(_cursorIndexOfEndedAtTimezone))) {
              _tmpEndedAt = new DateData();
              final String _tmpDate_4;
              if (_cursor.isNull(_cursorIndexOfEndedAtDate)) {
                _tmpDate_4 = null;
              } else {
                _tmpDate_4 = _cursor.getString(_cursorIndexOfEndedAtDate);
              }
              _tmpEndedAt.setDate(_tmpDate_4);
              final int _tmpTimezoneType_4;
              _tmpTimezoneType_4 = _cursor.getInt(_cursorIndexOfEndedAtTimezoneType);
              _tmpEndedAt.setTimezoneType(_tmpTimezoneType_4);
              final String _tmpTimezone_4;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
                _tmpTimezone_4 = null;
              } else {
                _tmpTimezone_4 = _cursor.getString(_cursorIndexOfEndedAtTimezone);
              }
              _tmpEndedAt.setTimezone(_tmpTimezone_4);
            } else {
              _tmpEndedAt = null;
            }
            final PickupShop _item;
            _item = new PickupShop();
            final int _tmpId;
            // Id, pickup id and shop id are int columns read directly, with no null branch.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPickupId;
            _tmpPickupId = _cursor.getInt(_cursorIndexOfPickupId);
            _item.setPickupId(_tmpPickupId);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpName;
            // Nullable string columns map NULL back to a Java null, matching the bindNull calls on
            // the write side.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            // The DateData objects built above are attached last; any of them may be null.
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            _item.setStartedAt(_tmpStartedAt);
            _item.setEndedAt(_tmpEndedAt);
            // Items are appended in cursor order, so the list keeps the id-ascending order from
            // the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the shared query object to Room once the callable, and with it the LiveData
      // holding it, is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty list, since every column maps directly to an int or a String and no Room type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
