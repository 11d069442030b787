/*
 * Carries out each NotificationDao call as SQL on the message_notification table of the given Room
 * database. The constructor prepares an insert adapter and a reusable delete statement once; save
 * and deleteMessageNotification run these inside their own transaction. The two query methods each
 * take a pooled RoomSQLiteQuery, read a cursor and turn rows into MessageNotification objects with
 * the same column mapping. Every path closes the cursor or releases the statement in a finally
 * block, so pooled objects are returned even when a step throws.
 */
package jp.co.bravoro.alligatorxx.modules.database.notification;

import android.database.Cursor;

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

public final class NotificationDao_Impl implements NotificationDao {
    /**
     * Every statement runs on this database, and the transactions below are opened and ended on
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused by save for each insert.
     */
    private final EntityInsertionAdapter<MessageNotification> __insertionAdapterOfMessageNotification;

    /**
     * Holds one compiled delete statement that deleteMessageNotification borrows and gives back on
     * each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessageNotification;

    public NotificationDao_Impl(final RoomDatabase db) {
        this.__db = db;
        // The placeholder order in the insert SQL must match the indices in bind(): 1 message_id,
        // 2 public_key, 3 user_name, 4 public_message, 5 private_message, 6 message, 7 active.
        this.__insertionAdapterOfMessageNotification = new EntityInsertionAdapter<MessageNotification>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that clashes on a unique or primary key and writes
                // the new one, which gives save its insert-or-update behaviour.
                return "INSERT OR REPLACE INTO `message_notification` (`message_id`,`public_key`,`user_name`,`public_message`,`private_message`,`message`,`active`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MessageNotification value) {
                // message_id is a primitive long and is always bound; each string field below is
                // checked because bindString rejects null, so SQL NULL has to be bound explicitly.
                statement.bindLong(1, value.getMessageId());
                if (value.getPublicKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPublicKey());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserName());
                }
                if (value.getPublicMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPublicMessage());
                }
                if (value.getPrivateMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPrivateMessage());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMessage());
                }
                final int _tmp;
                // SQLite has no boolean type, so active is stored as 1 for true and 0 for false,
                // which the active = 1 filter in the query depends on.
                _tmp = value.isActive() ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.__preparedStmtOfDeleteMessageNotification = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The single ? is bound to messageId on each call because the compiled statement
                // is shared.
                final String _query = "delete from message_notification where message_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void save(final MessageNotification messageNotification) {
        // Fails fast if called inside a suspending Room transaction, which this blocking call
        // would not join.
        __db.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached; if insert throws,
        // the write is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageNotification.insert(messageNotification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMessageNotification(final long messageId) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement; the finally block returns it even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageNotification.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageId);
        __db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is returned only once the write
            // is finished.
            __preparedStmtOfDeleteMessageNotification.release(_stmt);
        }
    }

    @Override
    public List<MessageNotification> getActiveMessageNotification(final String publicKey) {
        final String _sql = "select * from message_notification where public_key = ? and active = 1";
        // Takes a pooled query object sized for one argument; it goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null publicKey binds SQL NULL, and public_key = NULL is never true in SQL, so the
        // result is an empty list, not the rows whose key is null.
        if (publicKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, publicKey);
        }
        __db.assertNotSuspendingTransaction();
        // false returns the cursor without first copying its rows, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once, before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong data.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPublicMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "public_message");
            final int _cursorIndexOfPrivateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "private_message");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            // The list is sized to the row count; no matches give an empty list, never null.
            final List<MessageNotification> _result = new ArrayList<MessageNotification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageNotification _item;
                _item = new MessageNotification();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _item.setMessageId(_tmpMessageId);
                final String _tmpPublicKey;
                // Each nullable text column is tested with isNull first, so a stored NULL stays
                // null in the object.
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _tmpPublicKey = null;
                } else {
                    _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                }
                _item.setPublicKey(_tmpPublicKey);
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                _item.setUserName(_tmpUserName);
                final String _tmpPublicMessage;
                if (_cursor.isNull(_cursorIndexOfPublicMessage)) {
                    _tmpPublicMessage = null;
                } else {
                    _tmpPublicMessage = _cursor.getString(_cursorIndexOfPublicMessage);
                }
                _item.setPublicMessage(_tmpPublicMessage);
                final String _tmpPrivateMessage;
                if (_cursor.isNull(_cursorIndexOfPrivateMessage)) {
                    _tmpPrivateMessage = null;
                } else {
                    _tmpPrivateMessage = _cursor.getString(_cursorIndexOfPrivateMessage);
                }
                _item.setPrivateMessage(_tmpPrivateMessage);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                // Any non-zero integer reads back as true: 1 or 2 both give true, and only 0 gives
                // false.
                _tmpActive = _tmp != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the mapping succeeds or throws, so the cursor never stays open and the
            // query object always returns to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageNotification getMessageNotification(final long messageId) {
        // limit 1 stops at the first match, so at most one row is mapped.
        final String _sql = "select * from message_notification where message_id = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, messageId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPublicMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "public_message");
            final int _cursorIndexOfPrivateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "private_message");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final MessageNotification _result;
            // moveToFirst is false when no row matches, which leads to the null result below.
            if (_cursor.moveToFirst()) {
                _result = new MessageNotification();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _result.setMessageId(_tmpMessageId);
                final String _tmpPublicKey;
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _tmpPublicKey = null;
                } else {
                    _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                }
                _result.setPublicKey(_tmpPublicKey);
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                _result.setUserName(_tmpUserName);
                final String _tmpPublicMessage;
                if (_cursor.isNull(_cursorIndexOfPublicMessage)) {
                    _tmpPublicMessage = null;
                } else {
                    _tmpPublicMessage = _cursor.getString(_cursorIndexOfPublicMessage);
                }
                _result.setPublicMessage(_tmpPublicMessage);
                final String _tmpPrivateMessage;
                if (_cursor.isNull(_cursorIndexOfPrivateMessage)) {
                    _tmpPrivateMessage = null;
                } else {
                    _tmpPrivateMessage = _cursor.getString(_cursorIndexOfPrivateMessage);
                }
                _result.setPrivateMessage(_tmpPrivateMessage);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.setMessage(_tmpMessage);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                _result.setActive(_tmpActive);
            } else {
                // An unknown messageId yields null rather than an exception, so callers must check
                // for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps straight to a long, boolean or String and
     * needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
