/*
 * Implements EditingMessageDao on Room. save upserts a row, delete removes the row for one public
 * key, and findByPublicKey returns LiveData that re-runs its query while observed whenever the
 * editing_messages table is invalidated. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused on every call. Each write first asserts it is not
 * inside a suspending transaction and then runs in its own transaction.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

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
public final class EditingMessageDao_Impl implements EditingMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EditingMessage> __insertionAdapterOfEditingMessage;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public EditingMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditingMessage = new EntityInsertionAdapter<EditingMessage>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final EditingMessage value) {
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

      @Override
      protected String createQuery() {
        // OR REPLACE makes save overwrite an existing row with the same public_key instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `editing_messages` (`public_key`,`editing_message`) VALUES (?,?)";
      }
    };
    // This shared statement is compiled once and handed out through acquire and release, so delete
    // has to release it after each use.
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditingMessage.insert(editingMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String publicKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (publicKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, publicKey);
    }
    // The release in the outer finally returns the statement even if the delete throws, so a later
    // acquire can reuse it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<EditingMessage> findByPublicKey(final String publicKey) {
    final String _sql = "select * from editing_messages where public_key = ?";
    // The query holds one bind argument and lives as long as the LiveData; it is released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // The false flag means the callable does not run inside a transaction, and the tracker watches
    // only the tables named in the array.
    return __db.getInvalidationTracker().createLiveData(new String[]{"editing_messages"}, false, new Callable<EditingMessage>() {
      @Override
      public EditingMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "editing_message");
          final EditingMessage _result;
          // Only the first row is read, since public_key is the primary key and at most one row
          // can match; no match gives a null value.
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
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
