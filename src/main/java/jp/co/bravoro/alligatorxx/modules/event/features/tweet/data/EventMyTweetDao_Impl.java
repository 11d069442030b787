/*
 * Room DAO that saves and reads EventMyTweet rows in the event_my_tweets table. save writes
 * through a single insert adapter inside a suspending write transaction. find returns a Flow that
 * re-runs its query whenever event_my_tweets changes and emits the matching row, or null.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data;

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

public final class EventMyTweetDao_Impl implements EventMyTweetDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EventMyTweet> __insertAdapterOfEventMyTweet;

  public EventMyTweetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once in the constructor and reused by every save call.
    this.__insertAdapterOfEventMyTweet = new EntityInsertAdapter<EventMyTweet>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final EventMyTweet entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        // A null message is bound as SQL NULL, because bindText is only reached with non-null
        // text.
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMessage());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so EventMyTweet(0, 5, "hi") is inserted with a NULL
        // id rather than 0. OR REPLACE overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `event_my_tweets` (`id`,`event_id`,`message`) VALUES (nullif(?, 0),?,?)";
      }
    };
  }

  @Override
  public Object save(final EventMyTweet eventMyTweet,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEventMyTweet.insert(_connection, eventMyTweet);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<EventMyTweet> find(final int eventId) {
    final String _sql = "select * from event_my_tweets where event_id = ?";
    // The table array tells Room which table's changes re-trigger this query.
    return FlowUtil.createFlow(__db, false, new String[] {"event_my_tweets"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final EventMyTweet _result;
        // Only the first row is read; further rows with the same event_id are ignored, and no row
        // yields null.
        if (_stmt.step()) {
          final int _tmpId;
          // Narrows the stored long to int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpEventId;
          _tmpEventId = (int) (_stmt.getLong(_columnIndexOfEventId));
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _result = new EventMyTweet(_tmpId,_tmpEventId,_tmpMessage);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws.
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
