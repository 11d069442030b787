/*
 * Implements PhraseDao over a Room database for the phrases table, with columns id and phrase.
 * Saves and delete run through DBUtil.performSuspending on a writable connection inside a
 * transaction. Reads run read-only without one, and every method is a suspending call taking a
 * Continuation. get and the paging source map rows the same way, building Phrase(id, phrase) and
 * turning SQL NULL into a null phrase. getPagingSource leaves page sizing to
 * LimitOffsetPagingSource and supplies only the row conversion.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.data;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PhraseDao_Impl implements PhraseDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both save overloads, so the insert SQL is defined
   * in one place.
   */
  private final EntityInsertAdapter<Phrase> __insertAdapterOfPhrase;

  public PhraseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhrase = new EntityInsertAdapter<Phrase>() {
      @Override
      protected String createQuery() {
        // On a constraint conflict, such as a repeated key, the existing row is replaced instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `phrases` (`id`,`phrase`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Phrase entity) {
        // Placeholders are 1-based: index 1 is id and index 2 is phrase, matching the column order
        // in createQuery.
        statement.bindLong(1, entity.getId());
        // A null phrase is bound as SQL NULL, so the column stores NULL rather than text.
        if (entity.getPhrase() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPhrase());
        }
      }
    };
  }

  @Override
  public Object save(final Phrase phrase, final Continuation<? super Unit> $completion) {
    // The flags request a writable connection (not read-only) inside a transaction; Unit is
    // returned because save has no result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPhrase.insert(_connection, phrase);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object save(final List<Phrase> phrases, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All rows in the list go in within one transaction, so a failure rolls back the whole
      // batch; an empty list writes nothing.
      __insertAdapterOfPhrase.insert(_connection, phrases);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Phrase> getPagingSource() {
    // Base query without limits; LimitOffsetPagingSource adds a limit and offset per page and
    // watches the phrases table to invalidate the source when it changes.
    final String _sql = "select * from phrases";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<Phrase>(_rawStatement, __db, "phrases") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery,
          final int itemCount, final Continuation<? super List<? extends Phrase>> $completion) {
        return DBUtil.performSuspending(PhraseDao_Impl.this.__db, true, false, (_connection) -> {
          // The SQL comes from limitOffsetQuery, not _sql, because it carries this page's limit
          // and offset, which the binding function binds next.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are resolved by name once before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPhrase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phrase");
            final List<Phrase> _result = new ArrayList<Phrase>();
            while (_stmt.step()) {
              final Phrase _item;
              final int _tmpId;
              // The stored long is narrowed to int, so a value outside the int range wraps.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPhrase;
              if (_stmt.isNull(_columnIndexOfPhrase)) {
                _tmpPhrase = null;
              } else {
                _tmpPhrase = _stmt.getText(_columnIndexOfPhrase);
              }
              _item = new Phrase(_tmpId,_tmpPhrase);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object get(final Continuation<? super List<Phrase>> $completion) {
    final String _sql = "select * from phrases";
    // Read-only and outside a transaction, the query returns every row in one list, which is empty
    // when the table has no rows.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPhrase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phrase");
        final List<Phrase> _result = new ArrayList<Phrase>();
        while (_stmt.step()) {
          final Phrase _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPhrase;
          if (_stmt.isNull(_columnIndexOfPhrase)) {
            _tmpPhrase = null;
          } else {
            _tmpPhrase = _stmt.getText(_columnIndexOfPhrase);
          }
          _item = new Phrase(_tmpId,_tmpPhrase);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // No WHERE clause, so every phrase row is removed.
    final String _sql = "delete from phrases";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the delete; it produces no rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no type converters are needed: both columns map directly to int
   * and String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
