/*
 * Implements user table access on a Room database. A shared insert adapter turns User getters into
 * a fifteen-parameter INSERT OR REPLACE, and two LiveData queries turn rows back into User objects
 * through its setters. Saves and deleteAll block the caller inside a write transaction. getAll and
 * find register the table with the invalidation tracker, so their observers are re-queried after
 * any write to it, including writes made here. getAll and find repeat the same row-to-User
 * mapping, so a new column must be added to the insert adapter and to both read paths.
 */
package jp.co.bravoro.alligatorxx.modules.database.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that supplies connections, transactions and the invalidation tracker to every method.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by both save overloads.
  private final EntityInsertAdapter<User> __insertAdapterOfUser;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // Numeric fields bind directly as SQLite integers, with no null checks.
        statement.bindLong(3, entity.getThumbnail());
        statement.bindLong(4, entity.getAge());
        statement.bindLong(5, entity.getHeight());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getUnit());
        statement.bindLong(8, entity.getCountry());
        if (entity.getTerritory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTerritory());
        }
        statement.bindLong(10, entity.getLoginDate());
        statement.bindLong(11, entity.getHowlingType());
        if (entity.getHowlingMessage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getHowlingMessage());
        }
        statement.bindLong(13, entity.getDistance());
        // Booleans become 1 or 0 because SQLite stores them as integers; a user who is a favorite
        // but not a breeding follower binds 0 at position 14 and 1 at position 15.
        final int _tmp = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts the new one instead of raising a
        // constraint error, which is how save overwrites an existing user.
        return "INSERT OR REPLACE INTO `user` (`user_public_key`,`name`,`thumbnail`,`age`,`height`,`weight`,`unit`,`country`,`territory`,`login_date`,`howling_type`,`howling_message`,`distance`,`is_breeding_follower`,`is_favorite_follower`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void save(final User user) {
    // The flags ask for a writable connection inside a transaction. The method returns only after
    // the insert commits, and an exception from the insert reaches the caller.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void save(final List<User> user) {
    // All users in the list are inserted in one transaction, so a failure partway undoes the
    // earlier rows. When two entries conflict on a key, the later one's values remain.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return null;
    });
  }

  @Override
  public LiveData<List<User>> getAll() {
    // SQLite identifiers are case-insensitive, so User here names the same table as `user` in the
    // insert and the delete.
    final String _sql = "select * from User";
    // The false argument leaves the query outside a transaction. The list is rebuilt and
    // re-emitted each time the tracker sees the User table change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"User"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indices are resolved by name once, before the loop, so the column order of select * does
        // not matter. An absent column throws before any row is read.
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_public_key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "territory");
        final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
        final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
        final int _columnIndexOfHowlingMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_message");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
        final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
        final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
        final List<User> _result = new ArrayList<User>();
        // Each step advances one row. An empty table ends the loop at once and emits an empty
        // list, not null.
        while (_stmt.step()) {
          final User _item;
          // Each User starts empty and is filled field by field through its setters.
          _item = new User();
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          _item.setPublicKey(_tmpPublicKey);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final int _tmpThumbnail;
          // Integer columns are read as long and narrowed to int, so a stored 2147483648 would
          // wrap to -2147483648.
          _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
          _item.setThumbnail(_tmpThumbnail);
          final int _tmpAge;
          _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
          _item.setAge(_tmpAge);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final int _tmpWeight;
          _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
          _item.setWeight(_tmpWeight);
          final int _tmpUnit;
          _tmpUnit = (int) (_stmt.getLong(_columnIndexOfUnit));
          _item.setUnit(_tmpUnit);
          final int _tmpCountry;
          _tmpCountry = (int) (_stmt.getLong(_columnIndexOfCountry));
          _item.setCountry(_tmpCountry);
          final String _tmpTerritory;
          if (_stmt.isNull(_columnIndexOfTerritory)) {
            _tmpTerritory = null;
          } else {
            _tmpTerritory = _stmt.getText(_columnIndexOfTerritory);
          }
          _item.setTerritory(_tmpTerritory);
          final long _tmpLoginDate;
          // login_date and distance are kept as long, so no narrowing happens for them.
          _tmpLoginDate = _stmt.getLong(_columnIndexOfLoginDate);
          _item.setLoginDate(_tmpLoginDate);
          final int _tmpHowlingType;
          _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
          _item.setHowlingType(_tmpHowlingType);
          final String _tmpHowlingMessage;
          if (_stmt.isNull(_columnIndexOfHowlingMessage)) {
            _tmpHowlingMessage = null;
          } else {
            _tmpHowlingMessage = _stmt.getText(_columnIndexOfHowlingMessage);
          }
          _item.setHowlingMessage(_tmpHowlingMessage);
          final long _tmpDistance;
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance);
          _item.setDistance(_tmpDistance);
          final boolean _tmpIsBreedingFollower;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
          // Nonzero means true. bind writes only 1 or 0, but a row holding 5 would still read as
          // true.
          _tmpIsBreedingFollower = _tmp != 0;
          _item.setBreedingFollower(_tmpIsBreedingFollower);
          final boolean _tmpIsFavoriteFollower;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
          _tmpIsFavoriteFollower = _tmp_1 != 0;
          _item.setFavoriteFollower(_tmpIsFavoriteFollower);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The finally block closes the statement even when a getter or setter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<User> find(final String publicKey) {
    // The key binds at position 1. The lambda captures publicKey, so every re-query after an
    // invalidation uses the same key.
    final String _sql = "select * from User where user_public_key = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"User"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL, and because = NULL is never true in SQL, the query matches
        // nothing and the LiveData holds null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_public_key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "territory");
        final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
        final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
        final int _columnIndexOfHowlingMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_message");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
        final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
        final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
        final User _result;
        // A single step reads only the first matching row; any further rows sharing the key are
        // not read.
        if (_stmt.step()) {
          _result = new User();
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          _result.setPublicKey(_tmpPublicKey);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final int _tmpThumbnail;
          _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
          _result.setThumbnail(_tmpThumbnail);
          final int _tmpAge;
          _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
          _result.setAge(_tmpAge);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _result.setHeight(_tmpHeight);
          final int _tmpWeight;
          _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
          _result.setWeight(_tmpWeight);
          final int _tmpUnit;
          _tmpUnit = (int) (_stmt.getLong(_columnIndexOfUnit));
          _result.setUnit(_tmpUnit);
          final int _tmpCountry;
          _tmpCountry = (int) (_stmt.getLong(_columnIndexOfCountry));
          _result.setCountry(_tmpCountry);
          final String _tmpTerritory;
          if (_stmt.isNull(_columnIndexOfTerritory)) {
            _tmpTerritory = null;
          } else {
            _tmpTerritory = _stmt.getText(_columnIndexOfTerritory);
          }
          _result.setTerritory(_tmpTerritory);
          final long _tmpLoginDate;
          _tmpLoginDate = _stmt.getLong(_columnIndexOfLoginDate);
          _result.setLoginDate(_tmpLoginDate);
          final int _tmpHowlingType;
          _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
          _result.setHowlingType(_tmpHowlingType);
          final String _tmpHowlingMessage;
          if (_stmt.isNull(_columnIndexOfHowlingMessage)) {
            _tmpHowlingMessage = null;
          } else {
            _tmpHowlingMessage = _stmt.getText(_columnIndexOfHowlingMessage);
          }
          _result.setHowlingMessage(_tmpHowlingMessage);
          final long _tmpDistance;
          _tmpDistance = _stmt.getLong(_columnIndexOfDistance);
          _result.setDistance(_tmpDistance);
          final boolean _tmpIsBreedingFollower;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
          _tmpIsBreedingFollower = _tmp != 0;
          _result.setBreedingFollower(_tmpIsBreedingFollower);
          final boolean _tmpIsFavoriteFollower;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
          _tmpIsFavoriteFollower = _tmp_1 != 0;
          _result.setFavoriteFollower(_tmpIsFavoriteFollower);
        } else {
          // With no matching row the LiveData value is null, as it will be after deleteAll.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from user";
    // Runs the delete in a write transaction. The change invalidates the User table, so getAll
    // observers receive an empty list and find observers receive null.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE. It yields no rows, so the step result is not used.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all fifteen columns are plain text or integers.
    return Collections.emptyList();
  }
}
