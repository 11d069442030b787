/*
 * Stores a history of sent images in the send_image_histories table through Room, one row per id
 * with uri, send count, created and sent timestamps. save upserts a row, and delete removes rows
 * by id, singly or as a list. get exposes the history as a PagingSource, getItemsAfter reads one
 * fixed-size slice, and find looks a row up by uri. Every read orders by sent_at descending,
 * except find. Values pass through UriTypeConverter and the shared DateObject.TypeConverter in
 * both directions, so a uri or date written by save comes back in the same form from every query.
 */
package jp.co.bravoro.alligatorxx.modules.message.image.data;

import android.net.Uri;

import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SendImageHistoryDao_Impl implements SendImageHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SendImageHistory> __insertAdapterOfSendImageHistory;

  private final EntityDeleteOrUpdateAdapter<SendImageHistory> __deleteAdapterOfSendImageHistory;

  /**
   * One converter instance serves the insert binding and all three readers, turning a DateObject
   * into a nullable Long and back.
   */
  private final DateObject.TypeConverter __dateObject_TypeConverter = new DateObject.TypeConverter();

  public SendImageHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSendImageHistory = new EntityInsertAdapter<SendImageHistory>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id when the column is an
        // integer primary key. Any other id, such as 5, is written as given, and INSERT OR REPLACE
        // overwrites an existing row with that id.
        return "INSERT OR REPLACE INTO `send_image_histories` (`id`,`uri`,`send_count`,`created_at`,`sent_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SendImageHistory entity) {
        // Bind positions 1 to 5 follow the column list: id, uri, send_count, created_at, sent_at.
        statement.bindLong(1, entity.getId());
        final UriTypeConverter _uriTypeConverter = UriTypeConverter.INSTANCE;
        // The uri is stored as text through the same converter that find uses, so stored and
        // searched strings match; a null result binds NULL.
        final String _tmp = UriTypeConverter.fromUriToString(entity.getUri());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getSendCount());
        // Each date is turned into a Long first; when the converter returns null, the column gets
        // NULL.
        final Long _tmp_1 = __dateObject_TypeConverter.from(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = __dateObject_TypeConverter.from(entity.getSentAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
      }
    };
    // The delete adapter matches on id alone; the entity's other fields play no part in which row
    // is removed.
    this.__deleteAdapterOfSendImageHistory = new EntityDeleteOrUpdateAdapter<SendImageHistory>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `send_image_histories` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SendImageHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object save(final SendImageHistory sendImageHistory,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSendImageHistory.insert(_connection, sendImageHistory);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final SendImageHistory sendImageHistory,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Deletes the one row with this entity's id; if no such row exists, nothing changes and no
      // error is raised.
      __deleteAdapterOfSendImageHistory.handle(_connection, sendImageHistory);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final List<SendImageHistory> sendImageHistories,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every entity in the list is deleted inside the single transaction opened here, so an empty
      // list does nothing.
      __deleteAdapterOfSendImageHistory.handleMultiple(_connection, sendImageHistories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, SendImageHistory> get() {
    // SQLite sorts NULL below every value, so rows with a null sent_at come last in this
    // descending order.
    final String _sql = "select * from send_image_histories order by sent_at desc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // The paging source is tied to the send_image_histories table, so changes to that table can
    // invalidate loaded pages. Each page is read by convertRows below.
    return new LimitOffsetPagingSource<SendImageHistory>(_rawStmt, __db, "send_image_histories") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends SendImageHistory>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // limitOffsetQuery is the paged form of the query; its binding function must run before
          // stepping so the limit and offset placeholders are filled.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
            final int _columnIndexOfSendCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_count");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfSentAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_at");
            final List<SendImageHistory> _result = new ArrayList<SendImageHistory>();
            // Reads every row of the page into a list; the last page may hold fewer than itemCount
            // rows.
            while (_stmt.step()) {
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final Uri _tmpUri;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfUri)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfUri);
              }
              final UriTypeConverter _uriTypeConverter = UriTypeConverter.INSTANCE;
              _tmpUri = _uriTypeConverter.fromStringToUri(_tmp);
              final int _tmpSendCount;
              // send_count is read as a long and narrowed to int, so a stored value outside the
              // int range would wrap.
              _tmpSendCount = (int) (_stmt.getLong(_columnIndexOfSendCount));
              final DateObject _tmpCreatedAt;
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              // A NULL column reaches the converter as a null Long; the resulting DateObject is
              // whatever the converter returns for null.
              _tmpCreatedAt = __dateObject_TypeConverter.to(_tmp_1);
              final DateObject _tmpSentAt;
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfSentAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfSentAt);
              }
              _tmpSentAt = __dateObject_TypeConverter.to(_tmp_2);
              _result.add(new SendImageHistory(_tmpId,_tmpUri,_tmpSendCount,_tmpCreatedAt,_tmpSentAt));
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
  public Object getItemsAfter(final int index,
      final Continuation<? super List<SendImageHistory>> $completion) {
    // Returns up to 21 rows starting after skipping index rows. For example, index 40 yields rows
    // 41 to 61 in sent_at order, or fewer near the end of the table.
    final String _sql = "select * from send_image_histories order by sent_at desc limit 21 offset ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int index is widened to a long for the offset placeholder.
        _stmt.bindLong(_argIndex, index);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final int _columnIndexOfSendCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_count");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfSentAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_at");
        // The read and conversion steps per row match convertRows above, so both paths build
        // identical SendImageHistory objects.
        final List<SendImageHistory> _result = new ArrayList<SendImageHistory>();
        while (_stmt.step()) {
          final SendImageHistory _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Uri _tmpUri;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfUri);
          }
          final UriTypeConverter _uriTypeConverter = UriTypeConverter.INSTANCE;
          _tmpUri = _uriTypeConverter.fromStringToUri(_tmp);
          final int _tmpSendCount;
          _tmpSendCount = (int) (_stmt.getLong(_columnIndexOfSendCount));
          final DateObject _tmpCreatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateObject_TypeConverter.to(_tmp_1);
          final DateObject _tmpSentAt;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfSentAt);
          }
          _tmpSentAt = __dateObject_TypeConverter.to(_tmp_2);
          _item = new SendImageHistory(_tmpId,_tmpUri,_tmpSendCount,_tmpCreatedAt,_tmpSentAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final Uri uri, final Continuation<? super SendImageHistory> $completion) {
    final String _sql = "select * from send_image_histories where uri = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final UriTypeConverter _uriTypeConverter = UriTypeConverter.INSTANCE;
        // The uri is encoded exactly as save encodes it so the text comparison can match; a null
        // uri binds NULL, matches no row, and gives null.
        final String _tmp = UriTypeConverter.fromUriToString(uri);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final int _columnIndexOfSendCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_count");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfSentAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_at");
        final SendImageHistory _result;
        // Only the first matching row is used; with no match the result is null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Uri _tmpUri;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUri);
          }
          final UriTypeConverter _uriTypeConverter_1 = UriTypeConverter.INSTANCE;
          _tmpUri = _uriTypeConverter_1.fromStringToUri(_tmp_1);
          final int _tmpSendCount;
          _tmpSendCount = (int) (_stmt.getLong(_columnIndexOfSendCount));
          final DateObject _tmpCreatedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateObject_TypeConverter.to(_tmp_2);
          final DateObject _tmpSentAt;
          final Long _tmp_3;
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfSentAt);
          }
          _tmpSentAt = __dateObject_TypeConverter.to(_tmp_3);
          _result = new SendImageHistory(_tmpId,_tmpUri,_tmpSendCount,_tmpCreatedAt,_tmpSentAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The list is empty, so the database supplies no extra converters to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
