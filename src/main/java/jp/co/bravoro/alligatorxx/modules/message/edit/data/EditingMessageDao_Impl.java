/*
 * Stores one draft text per public key in the editing_messages table through Room. save writes a
 * row with INSERT OR REPLACE, so a row that conflicts on a unique constraint is overwritten rather
 * than causing an error. find reads back the first row for a key or null, and delete removes the
 * rows for a key. Each method runs its work inside DBUtil.performSuspending and reports its result
 * through the coroutine Continuation.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EditingMessageDao_Impl implements EditingMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EditingMessage> __insertAdapterOfEditingMessage;

  public EditingMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter binds the public key to placeholder 1 and the text to placeholder 2,
    // matching the column order in the query.
    this.__insertAdapterOfEditingMessage = new EntityInsertAdapter<EditingMessage>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `editing_messages` (`public_key`,`editing_message`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final EditingMessage entity) {
        // Null fields are stored as SQL NULL instead of being rejected.
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getText());
        }
      }
    };
  }

  @Override
  public Object save(final EditingMessage editingMessage, final Continuation<? super Unit> $completion) {
    // Runs the upsert on a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEditingMessage.insert(_connection, editingMessage);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final String publicKey, final Continuation<? super EditingMessage> $completion) {
    final String _sql = "select * from editing_messages where public_key = ?";
    // Read-only work with no transaction, unlike the writes in save and delete.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL, and `public_key = NULL` matches no row in SQL, so find returns
        // null and delete removes nothing.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // Columns are located by name, and a missing column throws instead of returning wrong
        // data.
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editing_message");
        final EditingMessage _result;
        // Only the first matching row is read; any further rows are ignored, and no row yields
        // null.
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          _result = new EditingMessage(_tmpPublicKey,_tmpText);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when a column lookup or read throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String publicKey, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from editing_messages where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // The delete runs in one step, and its row count is not checked, so deleting an absent key
        // succeeds silently.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The list is empty, so this DAO needs no extra type converters supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
