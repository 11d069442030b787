/*
 * Stores and reads the rows of the send_image_history table through Room. The constructor builds
 * two reusable statement adapters on the given database: one inserts or replaces a whole row, and
 * one deletes a row by id. save and both delete overloads run their adapter call inside a
 * transaction that commits only if the call returns normally. findAll runs one ordered query and
 * maps each cursor row back into a SendImageHistory. URI and date fields go through
 * UriTypeConverter and DatabaseTypeConverter in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SendImageHistoryDao_Impl implements SendImageHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SendImageHistory> __insertionAdapterOfSendImageHistory;

  private final EntityDeletionOrUpdateAdapter<SendImageHistory> __deletionAdapterOfSendImageHistory;

  public SendImageHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSendImageHistory = new EntityInsertionAdapter<SendImageHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id,
        // while any other id replaces the row that has that id. Example: id 0 adds a new row, and
        // id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `send_image_history` (`id`,`uri`,`send_date`,`send_count`,`create_date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SendImageHistory value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        _tmp = UriTypeConverter.fromUriToString(value.uri);
        // A null URI or date is written as SQL NULL, which these three columns allow under the
        // table schema; send_count is NOT NULL and is always bound.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DatabaseTypeConverter.INSTANCE.fromDateToLong(value.sendDate);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.sendCount);
        final Long _tmp_2;
        _tmp_2 = DatabaseTypeConverter.INSTANCE.fromDateToLong(value.createDate);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfSendImageHistory = new EntityDeletionOrUpdateAdapter<SendImageHistory>(__db) {
      @Override
      protected String createQuery() {
        // Only the id picks the row, so the entity's other fields are ignored, and an id with no
        // matching row deletes nothing.
        return "DELETE FROM `send_image_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SendImageHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void save(final SendImageHistory sendImageHistory) {
    // Fails if called while a suspending Room transaction is active, because this call blocks. The
    // transaction commits only when setTransactionSuccessful runs before endTransaction, so an
    // exception from insert rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSendImageHistory.insert(sendImageHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SendImageHistory sendImageHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSendImageHistory.handle(sendImageHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<SendImageHistory> sendImageHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the deletions share one transaction, so a failure part way through leaves every row in
      // place; an empty list commits without touching the table.
      __deletionAdapterOfSendImageHistory.handleMultiple(sendImageHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SendImageHistory> findAll() {
    // Newest send comes first, and because SQLite sorts NULL below every value, rows without a
    // send_date come last.
    final String _sql = "SELECT * FROM send_image_history ORDER BY send_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws here instead of reading the wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "send_date");
      final int _cursorIndexOfSendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "send_count");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      // An empty table gives an empty list, never null.
      final List<SendImageHistory> _result = new ArrayList<SendImageHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SendImageHistory _item;
        _item = new SendImageHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUri);
        }
        _item.uri = UriTypeConverter.fromStringToUri(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSendDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSendDate);
        }
        _item.sendDate = DatabaseTypeConverter.INSTANCE.fromLongToDate(_tmp_1);
        _item.sendCount = _cursor.getInt(_cursorIndexOfSendCount);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        _item.createDate = DatabaseTypeConverter.INSTANCE.fromLongToDate(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query is released on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because both converters are called statically here, so no converter instance has to be
  // given to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
