/*
 * Reads and writes push-notification rows in a Room database. message_notification rows can be
 * saved, looked up by message id, listed by public key when active, and deleted, while
 * push_notifications ids are exposed as a Flow. The constructor builds one insert adapter whose
 * bind method maps a MessageNotification's seven fields onto the INSERT placeholders in order, and
 * the read methods map the same seven columns back by name. Suspending methods hand their work to
 * DBUtil.performSuspending with a Continuation, get(long) blocks the caller through
 * performBlocking, and the Flow re-runs its query when its table changes. Each query prepares its
 * own statement and closes it in a finally block.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PushNotificationDao_Impl implements PushNotificationDao {
  /**
   * Database that every query and write in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by save for every insert.
   */
  private final EntityInsertAdapter<MessageNotification> __insertAdapterOfMessageNotification;


  public PushNotificationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessageNotification = new EntityInsertAdapter<MessageNotification>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means a save that collides with an existing row on a unique or primary key
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `message_notification` (`message_id`,`public_key`,`user_name`,`public_message`,`private_message`,`message`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final MessageNotification entity) {
        // Placeholder positions are 1-based and follow the column list in the query, so reordering
        // only one side would put values into the wrong columns.
        statement.bindLong(1, entity.getMessageId());
        // Nullable text fields bind SQL NULL explicitly; the same pattern repeats for positions 3
        // to 6.
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserName());
        }
        if (entity.getPublicMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPublicMessage());
        }
        if (entity.getPrivateMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPrivateMessage());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMessage());
        }
        // SQLite has no boolean type, so active is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
  }

  @Override
  public Object save(final MessageNotification messageNotification,
      final Continuation<? super Unit> $completion) {
    // Runs as a write (not read-only) inside a transaction; the suspending call completes through
    // $completion once the insert finishes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageNotification.insert(_connection, messageNotification);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<PushNotification>> get() {
    final String _sql = "select * from push_notifications";
    // Only changes to push_notifications trigger a new emission; each emission re-runs the query
    // and yields a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"push_notifications"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because the query uses select *, and a missing id column
        // throws instead of reading a wrong index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<PushNotification> _result = new ArrayList<PushNotification>();
        while (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final PushNotification _item = new PushNotification(_tmpId);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public MessageNotification get(final long messageId) {
    final String _sql = "select * from message_notification where message_id = ? limit 1";
    // Blocks the calling thread until the read finishes; runs read-only and outside a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, messageId);
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfPublicMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_message");
        final int _columnIndexOfPrivateMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "private_message");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active");
        final MessageNotification _result;
        // Because of limit 1 there is at most one step. When no row has this message id the method
        // returns null, so callers must check for it.
        if (_stmt.step()) {
          final long _tmpMessageId;
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          final String _tmpPublicMessage;
          if (_stmt.isNull(_columnIndexOfPublicMessage)) {
            _tmpPublicMessage = null;
          } else {
            _tmpPublicMessage = _stmt.getText(_columnIndexOfPublicMessage);
          }
          final String _tmpPrivateMessage;
          if (_stmt.isNull(_columnIndexOfPrivateMessage)) {
            _tmpPrivateMessage = null;
          } else {
            _tmpPrivateMessage = _stmt.getText(_columnIndexOfPrivateMessage);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final boolean _tmpActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfActive));
          // Any nonzero value maps to true (a stored 2 reads as true); only 0 maps to false.
          _tmpActive = _tmp != 0;
          _result = new MessageNotification(_tmpMessageId,_tmpPublicKey,_tmpUserName,_tmpPublicMessage,_tmpPrivateMessage,_tmpMessage,_tmpActive);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getActive(final String publicKey,
      final Continuation<? super List<MessageNotification>> $completion) {
    // active = 1 matches only rows saved with isActive true, since bind writes exactly 1 or 0.
    final String _sql = "select * from message_notification where public_key = ? and active = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null key is bound as NULL. Because a comparison with NULL is never true in SQL, the
        // query then matches no rows and returns an empty list.
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
        }
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfPublicMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_message");
        final int _columnIndexOfPrivateMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "private_message");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active");
        final List<MessageNotification> _result = new ArrayList<MessageNotification>();
        while (_stmt.step()) {
          final MessageNotification _item;
          final long _tmpMessageId;
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          final String _tmpPublicMessage;
          if (_stmt.isNull(_columnIndexOfPublicMessage)) {
            _tmpPublicMessage = null;
          } else {
            _tmpPublicMessage = _stmt.getText(_columnIndexOfPublicMessage);
          }
          final String _tmpPrivateMessage;
          if (_stmt.isNull(_columnIndexOfPrivateMessage)) {
            _tmpPrivateMessage = null;
          } else {
            _tmpPrivateMessage = _stmt.getText(_columnIndexOfPrivateMessage);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final boolean _tmpActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfActive));
          _tmpActive = _tmp != 0;
          _item = new MessageNotification(_tmpMessageId,_tmpPublicKey,_tmpUserName,_tmpPublicMessage,_tmpPrivateMessage,_tmpMessage,_tmpActive);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final long messageId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from message_notification where message_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, messageId);
        // One step executes the delete. An id with no matching row deletes nothing and still
        // returns normally.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reports that this DAO depends on no type converter classes; every column here maps directly to
   * a long, text or integer value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
