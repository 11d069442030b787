/*
 * Reads and writes Favorite rows in the user_profile_favorites table through a Room database. save
 * inserts or replaces a row, completed sets the completed flag on every row with a given public
 * key, and find streams the newest row for a key. The writes run as suspending calls through
 * DBUtil.performSuspending. find returns a Flow that Room queries again whenever the table
 * changes, so a later save or completed call shows up in its output.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Favorite> __insertAdapterOfFavorite;

  public FavoriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds one Favorite into the insert. nullif(?, 0) turns an id of 0 into NULL, so
    // a Favorite with id 0 is stored without an explicit id. A Favorite with id 5 is bound as 5
    // and, because the statement is INSERT OR REPLACE, overwrites any row it conflicts with.
    this.__insertAdapterOfFavorite = new EntityInsertAdapter<Favorite>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile_favorites` (`id`,`public_key`,`completed`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Favorite entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        // SQLite has no boolean type, so completed is stored as 1 for true and 0 for false; find
        // reads any nonzero value back as true.
        final int _tmp = entity.getCompleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public Object save(final Favorite favorite, final Continuation<? super Unit> $completion) {
    // The flags false and true run the insert as a write, not read-only, inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFavorite.insert(_connection, favorite);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<Favorite> find(final String publicKey) {
    final String _sql = "select * from user_profile_favorites where public_key = ? order by id desc";
    // Naming the table lets the Flow emit again whenever user_profile_favorites is written, and
    // the false flag runs the query outside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"user_profile_favorites"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL, and since "= NULL" never matches in SQL, find then yields null,
        // even for rows whose public_key is null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed");
        final Favorite _result;
        // Only the newest matching row is read, and older rows with the same key are ignored.
        // With no match the result is null.
        if (_stmt.step()) {
          final int _tmpId;
          // The column is read as a long and cast to int to fit Favorite's int id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final boolean _tmpCompleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCompleted));
          _tmpCompleted = _tmp != 0;
          _result = new Favorite(_tmpId,_tmpPublicKey,_tmpCompleted);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when the column lookup throws because a
        // column is missing.
        _stmt.close();
      }
    });
  }

  @Override
  public Object completed(final String publicKey, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every row with the key is updated, not only the newest one that find reads. When no row
      // matches, nothing changes and no error is raised.
      final String _sql = "update user_profile_favorites set completed = 1 where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // A single step() runs the update; the result is ignored because UPDATE returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Favorite needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
