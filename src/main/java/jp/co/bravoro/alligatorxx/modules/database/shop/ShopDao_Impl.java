/*
 * Stores Shop objects in the SQLite table shops through Room and reads them back. The insert
 * adapter flattens each Shop, its nested State and its four DateData values into 27 positional
 * columns, and getAll reverses that mapping column by column, so the column list, the bind indices
 * and the read-back code must stay in step. Three delete statements are reused across calls
 * through acquire and release. Every write runs in its own transaction after checking it is not
 * inside a suspending one, while getAll returns LiveData whose query reruns when the shops table
 * is invalidated.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDao_Impl implements ShopDao {
  // Database that every statement, transaction and tracked query in this class goes through; it is
  // set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Builds and binds the insert-or-replace statement that both save overloads use.
  private final EntityInsertionAdapter<Shop> __insertionAdapterOfShop;

  // Statement for deleteAll; like the two below, it is taken with acquire and must be handed back
  // with release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteManagementShops;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ShopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShop = new EntityInsertionAdapter<Shop>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing one under the table's unique
        // constraints replace it instead of failing. The column order fixes the placeholder
        // positions: id is 1, the State columns are 12 to 15 and the four dates take 16 to 27,
        // three each.
        return "INSERT OR REPLACE INTO `shops` (`id`,`name`,`description`,`address`,`url`,`sns`,`promotion`,`latitude`,`longitude`,`distance`,`is_management`,`state_id`,`state_name`,`state_key`,`state_value`,`shop_created_atdate`,`shop_created_attimezone_type`,`shop_created_attimezone`,`shop_updated_atdate`,`shop_updated_attimezone_type`,`shop_updated_attimezone`,`shop_deleted_atdate`,`shop_deleted_attimezone_type`,`shop_deleted_attimezone`,`shop_ended_atdate`,`shop_ended_attimezone_type`,`shop_ended_attimezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shop value) {
        // Id, latitude, longitude and distance are bound without a null check, while each String
        // below gets bindNull when absent so its column stores SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getSns() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSns());
        }
        if (value.getPromotion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromotion());
        }
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getDistance());
        // The nullable Boolean is stored as an integer: true becomes 1, false 0, and null stays
        // NULL, which deleteManagementShops and getAll rely on.
        final Integer _tmp;
        if (value.isManagement() == null) {
          _tmp = null;
        } else {
          _tmp = value.isManagement() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // A null State fills all four of its columns with NULL, and getAll treats exactly that
        // all-NULL pattern as a missing State. A non-null State always writes its id and value, so
        // it reads back as non-null even when name and key are null.
        final Shop.State _tmpState = value.getState();
        if (_tmpState != null) {
          stmt.bindLong(12, _tmpState.getId());
          if (_tmpState.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpState.getName());
          }
          if (_tmpState.getKey() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpState.getKey());
          }
          stmt.bindLong(15, _tmpState.getValue());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Each DateData takes three columns: the date text, the timezone type and the timezone
        // text. Created uses 16 to 18, updated 19 to 21, deleted 22 to 24 and ended 25 to 27; a
        // null DateData writes NULL in all three, and a non-null one always writes its timezone
        // type.
        final DateData _tmpCreatedAt = value.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCreatedAt.getDate());
          }
          stmt.bindLong(17, _tmpCreatedAt.getTimezoneType());
          if (_tmpCreatedAt.getTimezone() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCreatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final DateData _tmpUpdatedAt = value.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUpdatedAt.getDate());
          }
          stmt.bindLong(20, _tmpUpdatedAt.getTimezoneType());
          if (_tmpUpdatedAt.getTimezone() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpUpdatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final DateData _tmpDeletedAt = value.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDeletedAt.getDate());
          }
          stmt.bindLong(23, _tmpDeletedAt.getTimezoneType());
          if (_tmpDeletedAt.getTimezone() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDeletedAt.getTimezone());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final DateData _tmpEndedAt = value.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpEndedAt.getDate());
          }
          stmt.bindLong(26, _tmpEndedAt.getTimezoneType());
          if (_tmpEndedAt.getTimezone() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpEndedAt.getTimezone());
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Each shared statement supplies its SQL through createQuery and is compiled when acquire
    // needs it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shops";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteManagementShops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose is_management was bound from true as 1; rows holding 0 or NULL
        // stay.
        final String _query = "delete from shops where is_management = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder is bound by delete before each run.
        final String _query = "delete from shops where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final Shop shopData) {
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShop.insert(shopData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction, so a failure on any element rolls back the rows already
  // written in this call; an empty list commits nothing.
  @Override
  public void save(final List<Shop> shopData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShop.insert(shopData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteManagementShops() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteManagementShops.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteManagementShops.release(_stmt);
    }
  }

  @Override
  public void delete(final int shopId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The id is bound before the transaction opens; an id with no row deletes nothing and raises
    // no error.
    _stmt.bindLong(1, shopId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Shop>> getAll() {
    // The query takes no arguments, hence the zero bind count passed to acquire.
    final String _sql = "select * from shops";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable on its query executor whenever the shops table changes while the
    // LiveData is active; false means the query is not wrapped in a transaction. getAll itself
    // reads no rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shops"}, false, new Callable<List<Shop>>() {
      @Override
      public List<Shop> call() throws Exception {
        // The cursor is read directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row; a missing
          // column throws before any row is read.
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
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
          final int _cursorIndexOfStateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_atdate");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone_type");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_created_attimezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_atdate");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone_type");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_updated_attimezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_atdate");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone_type");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_deleted_attimezone");
          final int _cursorIndexOfEndedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_atdate");
          final int _cursorIndexOfEndedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone_type");
          final int _cursorIndexOfEndedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_ended_attimezone");
          // Sized to the row count so the list does not grow while filling.
          final List<Shop> _result = new ArrayList<Shop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shop _item;
            final Shop.State _tmpState;
            // A State is built unless all four of its columns are NULL, mirroring how bind writes
            // a null State; once built, its id and value are read with getInt without a null
            // check.
            if (! (_cursor.isNull(_cursorIndexOfStateId) && _cursor.isNull(_cursorIndexOfStateName) && _cursor.isNull(_cursorIndexOfStateKey) && _cursor.isNull(_cursorIndexOfStateValue))) {
              _tmpState = new Shop.State();
              _tmpState.setId(_cursor.getInt(_cursorIndexOfStateId));
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfStateName)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfStateName);
              }
              _tmpState.setName(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStateKey)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfStateKey);
              }
              _tmpState.setKey(_tmp_1);
              _tmpState.setValue(_cursor.getInt(_cursorIndexOfStateValue));
            } else {
              _tmpState = null;
            }
            final DateData _tmpCreatedAt;
            // Same all-NULL rule for each DateData: a row with only the timezone set still yields
            // a DateData whose date is null.
            if (! (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = new DateData();
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              _tmpCreatedAt.setDate(_tmp_2);
              _tmpCreatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfCreatedAtTimezoneType));
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt.setTimezone(_tmp_3);
            } else {
              _tmpCreatedAt = null;
            }
            final DateData _tmpUpdatedAt;
            if (! (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = new DateData();
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              _tmpUpdatedAt.setDate(_tmp_4);
              _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt.setTimezone(_tmp_5);
            } else {
              _tmpUpdatedAt = null;
            }
            final DateData _tmpDeletedAt;
            if (! (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
              _tmpDeletedAt = new DateData();
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              _tmpDeletedAt.setDate(_tmp_6);
              _tmpDeletedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfDeletedAtTimezoneType));
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt.setTimezone(_tmp_7);
            } else {
              _tmpDeletedAt = null;
            }
            final DateData _tmpEndedAt;
            if (! (_cursor.isNull(_cursorIndexOfEndedAtDate) && _cursor.isNull(_cursorIndexOfEndedAtTimezoneType) && _cursor.isNull(_cursorIndexOfEndedAtTimezone))) {
              _tmpEndedAt = new DateData();
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfEndedAtDate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfEndedAtDate);
              }
              _tmpEndedAt.setDate(_tmp_8);
              _tmpEndedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfEndedAtTimezoneType));
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfEndedAtTimezone)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfEndedAtTimezone);
              }
              _tmpEndedAt.setTimezone(_tmp_9);
            } else {
              _tmpEndedAt = null;
            }
            // The Shop is created after its nested values so each can be set directly; getInt and
            // getDouble below read the non-String columns without null checks.
            _item = new Shop();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfSns)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfSns);
            }
            _item.setSns(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfPromotion)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPromotion);
            }
            _item.setPromotion(_tmp_15);
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setDistance(_cursor.getDouble(_cursorIndexOfDistance));
            // Reverses the Boolean encoding: NULL gives null, 0 gives false and any other number,
            // such as 2, gives true.
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfIsManagement)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsManagement);
            }
            final Boolean _tmp_17;
            if (_tmp_16 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_16 != 0;
            }
            _item.setManagement(_tmp_17);
            _item.setState(_tmpState);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            _item.setEndedAt(_tmpEndedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is kept for every rerun of the callable and only handed back when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, as this class reads and writes every column without converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
