/*
 * Implements the remote-key store on a Room database. An insert adapter binds a RemoteKey's label
 * and page into an INSERT OR REPLACE statement, and two label-keyed statements read or delete a
 * row. Each method hands its work to DBUtil.performSuspending with the shared database and the
 * caller's continuation, so results arrive through the coroutine. Reads run read-only, and writes
 * run inside a transaction.
 */
package jp.co.bravoro.alligatorxx.modules;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoteKeyDao_Impl implements RemoteKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RemoteKey> __insertAdapterOfRemoteKey;

  public RemoteKeyDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfRemoteKey = new EntityInsertAdapter<RemoteKey>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final RemoteKey entity) {
        // A null field binds SQL NULL because bindText and bindLong cannot take null. Placeholder
        // 1 is label and 2 is page, matching the column list in createQuery.
        if (entity.getLabel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLabel());
        }
        if (entity.getPage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPage());
        }
      }

      @Override
      protected String createQuery() {
        // On a constraint conflict, SQLite replaces the existing row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `remote_keys` (`label`,`page`) VALUES (?,?)";
      }
    };
  }

  @Override
  public Object insertOrReplace(final RemoteKey remoteKey,
      final Continuation<? super Unit> $completion) {
    // A null key fails here, before any database work is scheduled.
    if (remoteKey == null) throw new NullPointerException();
    // The arguments false, true mean not read-only and wrapped in a transaction. Returning Unit
    // resumes the continuation with no value.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRemoteKey.insert(_connection, remoteKey);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object remoteKeyByQuery(final String query,
      final Continuation<? super RemoteKey> $completion) {
    final String _sql = "SELECT * FROM remote_keys WHERE label = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With a null query the condition becomes label = NULL, which SQL never evaluates as true,
        // so no row comes back.
        if (query == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, query);
        }
        // Columns are looked up by name, so SELECT * works whatever the table's column order. A
        // missing column throws here.
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page");
        final RemoteKey _result;
        // Only the first matching row is read. No match leaves the result null.
        if (_stmt.step()) {
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final Integer _tmpPage;
          if (_stmt.isNull(_columnIndexOfPage)) {
            _tmpPage = null;
          } else {
            // SQLite hands back integers as long, and the value is narrowed to int for RemoteKey's
            // Integer page.
            _tmpPage = (int) (_stmt.getLong(_columnIndexOfPage));
          }
          _result = new RemoteKey(_tmpLabel,_tmpPage);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on both success and exception.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByQuery(final String query, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM remote_keys WHERE label = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (query == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, query);
        }
        // A single step executes the delete. The count of removed rows is not returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Both columns map to plain text and integer, so no type converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
