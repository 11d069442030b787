/*
 * Stores and loads chat messages in the SQLite `message` table through a Room database. Writes use
 * an insert-or-replace adapter that binds twenty columns in a fixed order, plus two reusable
 * prepared statements. One statement removes every row of a thread. The other rewrites one row as
 * a deleted message. Reads either page through one thread's rows, newest first, or fetch one row
 * by id. Both read paths rebuild a Message column by column, including its nested ProfileImage.
 * Each write runs in its own transaction, and every method except the paging factory checks that
 * it is not inside a suspending transaction.
 */
package jp.co.bravoro.alligatorxx.modules.database.message;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MessageDao on top of one RoomDatabase. All statements and adapters are built once in
 * the constructor and shared by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Every query, statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Because the query uses INSERT OR REPLACE, saving a Message whose id already has a row
  // overwrites that row rather than failing with a constraint error.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // A SharedSQLiteStatement hands out one compiled statement at a time through acquire() and
  // release(). The callers below must release it in a finally block so that it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Used by the two-argument delete, which keeps the row but marks it as deleted instead of
  // removing it.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Only builds the adapter and statements. No SQL runs until a save or delete method acquires
  // them.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order must match the bind indexes 1 to 20 below. A column added here
        // needs its own bind call at the same position.
        return "INSERT OR REPLACE INTO `message` (`id`,`thread_key`,`target_public_key`,`isSend`,`deletable`,`isDelete`,`message`,`translate_message`,`date`,`image`,`image_mask`,`width`,`height`,`latitude`,`longitude`,`call_time`,`call_history_type`,`is_caution`,`file_name`,`thumbnail_mask`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.id);
        // Nullable strings are bound as NULL explicitly, because Android's bindString rejects a
        // null value.
        if (value.threadKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.threadKey);
        }
        if (value.targetPublicKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.targetPublicKey);
        }
        // Booleans are stored as 1 or 0. The readers below map any non-zero value back to true.
        final int _tmp;
        _tmp = value.isSend ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDelete ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.message);
        }
        if (value.translateMessage == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.translateMessage);
        }
        stmt.bindLong(9, value.date);
        if (value.image == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.image);
        }
        final int _tmp_3;
        _tmp_3 = value.isImageMask() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        stmt.bindLong(12, value.width);
        stmt.bindLong(13, value.height);
        // Latitude and longitude are boxed Doubles, so a missing coordinate stays NULL instead of
        // becoming 0.0.
        if (value.latitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.longitude);
        }
        if (value.callTime == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.callTime);
        }
        if (value.callHistoryType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.callHistoryType);
        }
        final int _tmp_4;
        _tmp_4 = value.isCaution ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // The ProfileImage fields live in columns 19 and 20 of the same row. A null ProfileImage
        // writes NULL to both columns, and the readers treat that case as having no ProfileImage.
        // A non-null ProfileImage with a null fileName still writes 0 or 1 to column 20, so it
        // reads back as a ProfileImage with a null fileName, not as null.
        final Message.ProfileImage _tmpProfileImage = value.profileImage;
        if (_tmpProfileImage != null) {
          if (_tmpProfileImage.fileName == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProfileImage.fileName);
          }
          final int _tmp_5;
          _tmp_5 = _tmpProfileImage.isThumbnailMask() ? 1 : 0;
          stmt.bindLong(20, _tmp_5);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Matches on thread_key, not on target_public_key, even though the method's parameter is
    // called publicKey.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from message where thread_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row stays in the table. Its text is replaced by the given string, its translation
        // becomes an empty string rather than NULL, and it is marked not deletable and deleted.
        // For example, delete(5, "x") leaves row 5 with message "x", translate_message "",
        // deletable 0 and isDelete 1.
        final String _query = "update message set message = ?, translate_message = '', deletable = 0, isDelete = 1 where id = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row from this call.
  @Override
  public void save(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list version but for one row. Because of OR REPLACE, an existing id is
  // overwritten.
  @Override
  public void save(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose thread_key equals the argument. A null argument binds NULL, and
  // `thread_key = NULL` matches nothing in SQL, so null deletes no rows.
  @Override
  public void delete(final String publicKey) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. The outer finally releases it even when
    // beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (publicKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, publicKey);
    }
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

  // Soft-deletes the single row with the given id, using deleteMessage as its new text. If no row
  // has that id, nothing changes and no error is raised.
  @Override
  public void delete(final int id, final String deleteMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    if (deleteMessage == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deleteMessage);
    }
    // The int id is widened to a long for binding. Parameter 2 is the id and parameter 1 is the
    // replacement text, matching their order in the UPDATE.
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // The query is bound once, when the factory is built. Every create() call returns a new
  // LimitOffsetDataSource that reuses that same bound statement and reads it in pages. Naming the
  // "message" table lets the data source be invalidated when that table changes, so a paged list
  // reloads after saves or deletes. Rows are ordered by date descending. Rows with equal dates
  // have no defined order among themselves.
  @Override
  public DataSource.Factory<Integer, Message> getMessage(final String publicKey) {
    final String _sql = "select * from message where thread_key = ? order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (publicKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, publicKey);
    }
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true, "message") {
          @Override
          protected List<Message> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page rather than once per row.
            // getColumnIndexOrThrow throws if any listed column is missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfThreadKey = CursorUtil.getColumnIndexOrThrow(cursor, "thread_key");
            final int _cursorIndexOfTargetPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "target_public_key");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(cursor, "deletable");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfTranslateMessage = CursorUtil.getColumnIndexOrThrow(cursor, "translate_message");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfIsImageMask = CursorUtil.getColumnIndexOrThrow(cursor, "image_mask");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(cursor, "call_time");
            final int _cursorIndexOfCallHistoryType = CursorUtil.getColumnIndexOrThrow(cursor, "call_history_type");
            final int _cursorIndexOfIsCaution = CursorUtil.getColumnIndexOrThrow(cursor, "is_caution");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfIsThumbnailMask = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_mask");
            // Capacity is the page's row count, so the list does not need to grow while rows are
            // added.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Message.ProfileImage _tmpProfileImage;
              // A ProfileImage is rebuilt unless both embedded columns are NULL. If file_name has
              // a value but thumbnail_mask is NULL, getInt on Android's SQLite cursor returns 0,
              // so the mask reads as false.
              if ((cursor.isNull(_cursorIndexOfFileName) && cursor.isNull(_cursorIndexOfIsThumbnailMask))) {
                _tmpProfileImage = null;
              } else {
                final String _tmpFileName;
                if (cursor.isNull(_cursorIndexOfFileName)) {
                  _tmpFileName = null;
                } else {
                  _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                }
                final boolean _tmpIsThumbnailMask;
                _tmpIsThumbnailMask = cursor.getInt(_cursorIndexOfIsThumbnailMask) != 0;
                _tmpProfileImage = new Message.ProfileImage(_tmpFileName,_tmpIsThumbnailMask);
              }
              final Message _item;
              _item = new Message();
              // The id comes straight from the row, so a Message read here and saved again
              // replaces the same row.
              _item.id = cursor.getLong(_cursorIndexOfId);
              if (cursor.isNull(_cursorIndexOfThreadKey)) {
                _item.threadKey = null;
              } else {
                _item.threadKey = cursor.getString(_cursorIndexOfThreadKey);
              }
              if (cursor.isNull(_cursorIndexOfTargetPublicKey)) {
                _item.targetPublicKey = null;
              } else {
                _item.targetPublicKey = cursor.getString(_cursorIndexOfTargetPublicKey);
              }
              final boolean _tmpIsSend;
              _tmpIsSend = cursor.getInt(_cursorIndexOfIsSend) != 0;
              _item.isSend = _tmpIsSend;
              final boolean _tmpIsDeletable;
              _tmpIsDeletable = cursor.getInt(_cursorIndexOfIsDeletable) != 0;
              _item.setDeletable(_tmpIsDeletable);
              final boolean _tmpIsDelete;
              _tmpIsDelete = cursor.getInt(_cursorIndexOfIsDelete) != 0;
              _item.isDelete = _tmpIsDelete;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _item.message = null;
              } else {
                _item.message = cursor.getString(_cursorIndexOfMessage);
              }
              if (cursor.isNull(_cursorIndexOfTranslateMessage)) {
                _item.translateMessage = null;
              } else {
                _item.translateMessage = cursor.getString(_cursorIndexOfTranslateMessage);
              }
              // Date is the sort key of this query. It is read as a long and never null-checked,
              // so a NULL date reads as 0.
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfImage)) {
                _item.image = null;
              } else {
                _item.image = cursor.getString(_cursorIndexOfImage);
              }
              final boolean _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsImageMask) != 0;
              _item.setImageMask(_tmp);
              // Width and height are not null-checked either, so NULL values read as 0.
              _item.width = cursor.getInt(_cursorIndexOfWidth);
              _item.height = cursor.getInt(_cursorIndexOfHeight);
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _item.latitude = null;
              } else {
                _item.latitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _item.longitude = null;
              } else {
                _item.longitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              if (cursor.isNull(_cursorIndexOfCallTime)) {
                _item.callTime = null;
              } else {
                _item.callTime = cursor.getString(_cursorIndexOfCallTime);
              }
              if (cursor.isNull(_cursorIndexOfCallHistoryType)) {
                _item.callHistoryType = null;
              } else {
                _item.callHistoryType = cursor.getString(_cursorIndexOfCallHistoryType);
              }
              final boolean _tmpIsCaution;
              _tmpIsCaution = cursor.getInt(_cursorIndexOfIsCaution) != 0;
              _item.isCaution = _tmpIsCaution;
              // The ProfileImage built at the top of the loop is attached last. It is null when
              // both of its columns were NULL.
              _item.profileImage = _tmpProfileImage;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Runs synchronously on the calling thread and returns a fully built Message, or null when no
  // row has this id.
  @Override
  public Message getMessage(final long id) {
    final String _sql = "select * from message where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any transaction. The finally block below closes it whether
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same name-based lookups as in the paged reader, so both paths fail alike if
      // the schema drops a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThreadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_key");
      final int _cursorIndexOfTargetPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "target_public_key");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTranslateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_message");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIsImageMask = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_history_type");
      final int _cursorIndexOfIsCaution = CursorUtil.getColumnIndexOrThrow(_cursor, "is_caution");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfIsThumbnailMask = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_mask");
      final Message _result;
      // Only the first matching row is read. If no row matches, moveToFirst returns false and the
      // method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final Message.ProfileImage _tmpProfileImage;
        // The rule for an absent ProfileImage is the same as in the paged reader: both embedded
        // columns must be NULL.
        if ((_cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfIsThumbnailMask))) {
          _tmpProfileImage = null;
        } else {
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final boolean _tmpIsThumbnailMask;
          _tmpIsThumbnailMask = _cursor.getInt(_cursorIndexOfIsThumbnailMask) != 0;
          _tmpProfileImage = new Message.ProfileImage(_tmpFileName,_tmpIsThumbnailMask);
        }
        _result = new Message();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfThreadKey)) {
          _result.threadKey = null;
        } else {
          _result.threadKey = _cursor.getString(_cursorIndexOfThreadKey);
        }
        if (_cursor.isNull(_cursorIndexOfTargetPublicKey)) {
          _result.targetPublicKey = null;
        } else {
          _result.targetPublicKey = _cursor.getString(_cursorIndexOfTargetPublicKey);
        }
        final boolean _tmpIsSend;
        _tmpIsSend = _cursor.getInt(_cursorIndexOfIsSend) != 0;
        _result.isSend = _tmpIsSend;
        final boolean _tmpIsDeletable;
        _tmpIsDeletable = _cursor.getInt(_cursorIndexOfIsDeletable) != 0;
        _result.setDeletable(_tmpIsDeletable);
        final boolean _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete) != 0;
        _result.isDelete = _tmpIsDelete;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfTranslateMessage)) {
          _result.translateMessage = null;
        } else {
          _result.translateMessage = _cursor.getString(_cursorIndexOfTranslateMessage);
        }
        // A NULL date would read as 0 here as well, because the column is not null-checked.
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
        }
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageMask) != 0;
        // The image_mask flag goes through the Message setter, mirroring isImageMask() on the
        // write side.
        _result.setImageMask(_tmp);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfCallTime)) {
          _result.callTime = null;
        } else {
          _result.callTime = _cursor.getString(_cursorIndexOfCallTime);
        }
        if (_cursor.isNull(_cursorIndexOfCallHistoryType)) {
          _result.callHistoryType = null;
        } else {
          _result.callHistoryType = _cursor.getString(_cursorIndexOfCallHistoryType);
        }
        final boolean _tmpIsCaution;
        _tmpIsCaution = _cursor.getInt(_cursorIndexOfIsCaution) != 0;
        _result.isCaution = _tmpIsCaution;
        // The Message is complete only after this line. Until then, profileImage keeps whatever
        // default Message gives it.
        _result.profileImage = _tmpProfileImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement returns the query object to Room's pool.
      // _statement must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every Message field is bound and read with primitive, String or
  // Double column calls, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
