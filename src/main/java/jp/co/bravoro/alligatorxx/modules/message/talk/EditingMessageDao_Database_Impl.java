/*
 * Implements EditingMessageDao on a RoomDatabase. save runs INSERT OR REPLACE inside a
 * transaction, and delete runs a reusable prepared statement inside a transaction.
 * findMatchPublicKey queries synchronously and returns the first row or null. get wraps the same
 * query in LiveData that runs again whenever editing_messages is invalidated. A null argument is
 * bound as SQL NULL, and because public_key = NULL matches no row, a null key deletes nothing and
 * finds nothing.
 */
package jp.co.bravoro.alligatorxx.modules.message.talk;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EditingMessageDao_Database_Impl implements EditingMessageDao {
  // Database that owns every statement, transaction and invalidation listener used here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EditingMessage> __insertionAdapterOfEditingMessage;

  // One compiled delete statement shared across calls; each call acquires it and releases it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public EditingMessageDao_Database_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the column list: slot 1 is public_key and slot 2 is
    // editing_message. Null fields are bound as SQL NULL.
    this.__insertionAdapterOfEditingMessage = new EntityInsertionAdapter<EditingMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `editing_messages` (`public_key`,`editing_message`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditingMessage value) {
        if (value.publicKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.publicKey);
        }
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from editing_messages where public_key = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final EditingMessage editingMessage) {
    // Room's guard, run before blocking database work on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditingMessage.insert(editingMessage);
      // Marks success only after the insert returns. If insert throws, endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String publicKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // delete(null) binds NULL, which the equality test never matches, so no row is removed.
    if (publicKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, publicKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned only after the transaction ends, so the next delete can reuse
      // it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public EditingMessage findMatchPublicKey(final String publicKey) {
    final String _sql = "select * from editing_messages where public_key = ?";
    // Takes a query holding one argument slot from Room's pool; it must be released after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks either column, rather than reading the wrong index.
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "editing_message");
      final EditingMessage _result;
      // public_key is the primary key, so there is at most one row. With no row, the result is
      // null.
      if(_cursor.moveToFirst()) {
        _result = new EditingMessage();
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _result.publicKey = null;
        } else {
          _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfText)) {
          _result.text = null;
        } else {
          _result.text = _cursor.getString(_cursorIndexOfText);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query after the cursor is closed; it must not be used afterwards.
      _statement.release();
    }
  }

  @Override
  public LiveData<EditingMessage> get(final String publicKey) {
    final String _sql = "select * from editing_messages where public_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // The callable runs again each time editing_messages changes. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"editing_messages"}, false, new Callable<EditingMessage>() {
      @Override
      public EditingMessage call() throws Exception {
        // The same bound statement serves every re-query, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "editing_message");
          final EditingMessage _result;
          if(_cursor.moveToFirst()) {
            _result = new EditingMessage();
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _result.publicKey = null;
            } else {
              _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfText)) {
              _result.text = null;
            } else {
              _result.text = _cursor.getString(_cursorIndexOfText);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
