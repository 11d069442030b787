/*
 * Stores chat messages and the senders' profile images in two SQLite tables through Room, and
 * reads messages back with their images attached. Writes go through two insert adapters that bind
 * each entity field into an INSERT OR REPLACE statement. Booleans become 1 or 0, enums become
 * their constant names, and dates and URIs pass through converters. The three readers (a paged
 * thread listing, lookup by id, and the row with the lowest id) share one pattern: step the
 * messages query once to collect distinct public_key values, rewind it, load all matching profile
 * images with one IN query, then step again to build each Message from its row and its image list.
 * Every operation is a suspending call through DBUtil.performSuspending inside a transaction,
 * read-write for writes and read-only for reads.
 */
package jp.co.bravoro.alligatorxx.modules.message.data;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType;
import jp.co.bravoro.alligatorxx.modules.message.image.data.UriTypeConverter;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageType;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements each MessageDao operation against the one RoomDatabase passed in. The two insert
 * adapters and the date converter are built once, in the constructor and the field initializer,
 * and every call reuses them.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class MessageDao_Impl implements MessageDao {
  // This database supplies the connection for every operation through DBUtil.performSuspending,
  // and the paging source in get also uses it to watch for table changes.
  private final RoomDatabase __db;

  // Writes Message.Data rows into messages. Its statement lists 22 columns, so bind must fill
  // placeholders 1 to 22 in exactly that column order.
  private final EntityInsertAdapter<Message.Data> __insertAdapterOfData;

  // Writes Message.ProfileImage rows into message_profile_images, binding its five columns in the
  // order of its column list.
  private final EntityInsertAdapter<Message.ProfileImage> __insertAdapterOfProfileImage;

  // One converter serves both directions. from turns a DateObject into a Long for writing, and to
  // turns a Long back into a DateObject when reading date and updated_at.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // Only stores the database and builds the adapters; no SQL runs until a DAO method is called.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills the placeholders for each entity before
    // the statement runs.
    this.__insertAdapterOfData = new EntityInsertAdapter<Message.Data>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a primary or unique key
        // replaces that row instead of raising a conflict error.
        return "INSERT OR REPLACE INTO `messages` (`id`,`thread_key`,`public_key`,`thumbnail`,`is_send`,`is_deletable`,`is_delete`,`message_type`,`message`,`translate_message`,`date`,`image`,`uri`,`is_mask`,`width`,`height`,`latitude`,`longitude`,`call_time`,`call_history_type`,`is_sending`,`is_error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Message.Data entity) {
        // Placeholder indexes are 1-based and follow the column list: id is 1, thread_key is 2,
        // and is_error is 22.
        statement.bindLong(1, entity.getId());
        // Nullable strings are bound as SQL NULL rather than as some default text, so readers get
        // null back for them.
        if (entity.getThreadKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getThreadKey());
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPublicKey());
        }
        // thumbnail is a plain int and is bound as a long without a null check.
        statement.bindLong(4, entity.getThumbnail());
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp = entity.isSend() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isDeletable() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isDelete() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // Enums are stored by constant name; for example, MessageType.LOCATION is stored as the
        // text LOCATION. Reading a stored name that no case of the matching string-to-enum method
        // knows makes the read throw.
        if (entity.getMessageType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, __MessageType_enumToString(entity.getMessageType()));
        }
        if (entity.getMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMessage());
        }
        if (entity.getTranslateMessage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTranslateMessage());
        }
        // A null result from the date converter is bound as NULL in column 11.
        final Long _tmp_3 = __typeConverter.from(entity.getDate());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getImage());
        }
        // The Uri is turned into text by UriTypeConverter, and a null result is stored as NULL.
        final String _tmp_4 = UriTypeConverter.fromUriToString(entity.getUri());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        // isMask is a nullable Boolean, so the column has three states: NULL, 1 for true and 0 for
        // false.
        final Integer _tmp_5;
        if (entity.isMask() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isMask() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        // width and height are nullable integers, and latitude and longitude are nullable doubles.
        // Each absent value is stored as NULL.
        if (entity.getWidth() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getHeight());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getLongitude());
        }
        if (entity.getCallTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCallTime());
        }
        // call_history_type follows the same name scheme as message_type; for example,
        // CallHistoryType.BUSY is stored as BUSY.
        if (entity.getCallHistoryType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, __CallHistoryType_enumToString(entity.getCallHistoryType()));
        }
        // is_sending and is_error are plain booleans, so they are always bound as 1 or 0 and never
        // as NULL.
        final int _tmp_6 = entity.isSending() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        final int _tmp_7 = entity.isError() ? 1 : 0;
        statement.bindLong(22, _tmp_7);
      }
    };
    // The profile image adapter follows the same binding scheme for the five columns of
    // message_profile_images.
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<Message.ProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_profile_images` (`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Message.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        // image_number is always bound, and mask is stored as 1 or 0.
        statement.bindLong(2, entity.getImageNumber());
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // updated_at goes through the same converter as messages.date, so both columns hold values
        // of the same form.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
  }

  // Rejects a null list at once, before any connection is taken. performSuspending runs with
  // read-only false and in-transaction true, so all messages are inserted in one transaction. An
  // exception from any insert rolls back the whole batch, and an empty list inserts nothing.
  @Override
  public Object save(final List<Message.Data> messages,
      final Continuation<? super Unit> $completion) {
    if (messages == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, messages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object save(final Message.Data message, final Continuation<? super Unit> $completion) {
    if (message == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, message);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Stores several profile images in one write transaction; an empty list performs no insert.
  @Override
  public Object saveProfileImage(final List<Message.ProfileImage> profileImages,
      final Continuation<? super Unit> $completion) {
    if (profileImages == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImage(final Message.ProfileImage profileImage,
      final Continuation<? super Unit> $completion) {
    if (profileImage == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImage);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns a paging source over one thread's messages, newest date first. The query is kept as a
  // RoomRawQuery with a binding function so the paging source can prepare it again for each page
  // load.
  @Override
  public PagingSource<Integer, Message> get(
      @Nullable final String publicKey) {
    // A null publicKey is bound as NULL, and thread_key = NULL is never true in SQL, so such a
    // call yields no rows. The sort is on date alone, so rows with equal dates have no fixed
    // relative order.
    final String _sql = "select * from messages where thread_key = ? order by date desc";
    // This function is replayed on each statement prepared from the raw query, so the thread key
    // always lands on placeholder 1.
    RoomRawQuery _rawStmt = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(SQLiteStatement _stmt) {
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
        }
        return Unit.INSTANCE;
      }
    });
    // Naming both tables makes the paging source invalidate and reload when either messages or
    // message_profile_images changes, so newly saved profile images also show up in pages already
    // loaded.
    return new LimitOffsetPagingSource<Message>(_rawStmt, __db, "message_profile_images", "messages") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery, final int _limit,
          final Continuation<? super List<? extends Message>> $completion) {
        // Runs as a read-only transaction, so the key pass, the profile image query and the build
        // pass all see the same database state.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          // Applies the stored bindings to the freshly prepared statement; without this, the
          // thread key placeholder would stay unbound.
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name once, before stepping. An absent column
            // throws here rather than producing wrong values later.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfThreadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thread_key");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfIsSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_send");
            final int _cursorIndexOfIsDeletable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deletable");
            final int _cursorIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_delete");
            final int _cursorIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
            final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
            final int _cursorIndexOfTranslateMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_message");
            final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            final int _cursorIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
            final int _cursorIndexOfIsMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mask");
            final int _cursorIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
            final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _cursorIndexOfCallTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_time");
            final int _cursorIndexOfCallHistoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_history_type");
            final int _cursorIndexOfIsSending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_sending");
            final int _cursorIndexOfIsError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_error");
            // Maps each distinct public_key on this page to the list that will hold its profile
            // images. The map's keys also become the IN list of the profile image query.
            final ArrayMap<String, ArrayList<Message.ProfileImage>> _collectionPublicKey = new ArrayMap<String, ArrayList<Message.ProfileImage>>();
            // First pass: only public_key is read, so the keys are known before any Message is
            // built.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows with a null key add nothing, and a repeated key is added once. For example,
              // keys A, B, A and null give a map with the two entries A and B.
              if (_tmpKey != null) {
                if (!_collectionPublicKey.containsKey(_tmpKey)) {
                  _collectionPublicKey.put(_tmpKey, new ArrayList<Message.ProfileImage>());
                }
              }
            }
            // reset rewinds the statement and keeps its bindings, so the second loop walks the
            // same rows from the start. Without it, the second loop would find no rows.
            _stmt.reset();
            // Fills every list in the map with matching profile images, using one query per 999
            // keys, before any message needs them.
            __fetchRelationshipmessageProfileImagesAsjpCoBravoroAlligatorxxModulesMessageDataMessageProfileImage(_connection, _collectionPublicKey);
            final List<Message> _result = new ArrayList<Message>();
            // Second pass: each row becomes a Message.Data plus its image list, in the order of
            // the page query.
            while (_stmt.step()) {
              final Message.Data _tmp;
              final long _tmpId;
              _tmpId = _stmt.getLong(_cursorIndexOfId);
              final String _tmpThreadKey;
              if (_stmt.isNull(_cursorIndexOfThreadKey)) {
                _tmpThreadKey = null;
              } else {
                _tmpThreadKey = _stmt.getText(_cursorIndexOfThreadKey);
              }
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              // thumbnail is read as a long and cast to int, which keeps only the low 32 bits of a
              // larger stored value.
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              final boolean _tmpIsSend;
              final int _tmp_1;
              // Any nonzero stored value reads as true; for example, 1 or 2 give true and 0 gives
              // false.
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSend));
              _tmpIsSend = _tmp_1 != 0;
              final boolean _tmpIsDeletable;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsDeletable));
              _tmpIsDeletable = _tmp_2 != 0;
              final boolean _tmpIsDelete;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDelete));
              _tmpIsDelete = _tmp_3 != 0;
              final MessageType _tmpMessageType;
              if (_stmt.isNull(_cursorIndexOfMessageType)) {
                _tmpMessageType = null;
              } else {
                final String _tmp_4;
                _tmp_4 = _stmt.getText(_cursorIndexOfMessageType);
                // The enum is found by an exact, case-sensitive name match. TEXT maps to
                // MessageType.TEXT, while any other string throws IllegalArgumentException and
                // fails the whole page load.
                _tmpMessageType = __MessageType_stringToEnum(_tmp_4);
              }
              final String _tmpMessage;
              if (_stmt.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
              }
              final String _tmpTranslateMessage;
              if (_stmt.isNull(_cursorIndexOfTranslateMessage)) {
                _tmpTranslateMessage = null;
              } else {
                _tmpTranslateMessage = _stmt.getText(_cursorIndexOfTranslateMessage);
              }
              final Long _tmp_5;
              if (_stmt.isNull(_cursorIndexOfDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getLong(_cursorIndexOfDate);
              }
              final DateObject _tmpDate;
              // A NULL date column passes null to the converter, which decides the resulting
              // DateObject.
              _tmpDate = __typeConverter.to(_tmp_5);
              final String _tmpImage;
              if (_stmt.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _stmt.getText(_cursorIndexOfImage);
              }
              final android.net.Uri _tmpUri;
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfUri)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfUri);
              }
              // The stored Uri text, or null, goes back through the converter's INSTANCE.
              _tmpUri = UriTypeConverter.INSTANCE.fromStringToUri(_tmp_6);
              final Boolean _tmpIsMask;
              final Integer _tmp_7;
              if (_stmt.isNull(_cursorIndexOfIsMask)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsMask));
              }
              // Restores the three-state isMask: NULL stays null, 0 becomes false and any other
              // number becomes true.
              _tmpIsMask = _tmp_7 == null ? null : _tmp_7 != 0;
              final Integer _tmpWidth;
              if (_stmt.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = (int) (_stmt.getLong(_cursorIndexOfWidth));
              }
              final Integer _tmpHeight;
              if (_stmt.isNull(_cursorIndexOfHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              }
              final Double _tmpLatitude;
              if (_stmt.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_stmt.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
              }
              final String _tmpCallTime;
              if (_stmt.isNull(_cursorIndexOfCallTime)) {
                _tmpCallTime = null;
              } else {
                _tmpCallTime = _stmt.getText(_cursorIndexOfCallTime);
              }
              final CallHistoryType _tmpCallHistoryType;
              if (_stmt.isNull(_cursorIndexOfCallHistoryType)) {
                _tmpCallHistoryType = null;
              } else {
                final String _tmp_8;
                _tmp_8 = _stmt.getText(_cursorIndexOfCallHistoryType);
                _tmpCallHistoryType = __CallHistoryType_stringToEnum(_tmp_8);
              }
              final boolean _tmpIsSending;
              final int _tmp_9;
              _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsSending));
              _tmpIsSending = _tmp_9 != 0;
              final boolean _tmpIsError;
              final int _tmp_10;
              _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsError));
              _tmpIsError = _tmp_10 != 0;
              // Arguments follow the 22 columns in table order. Adding a column means changing the
              // insert adapter, the index list in each reader and this call in each reader.
              _tmp = new Message.Data(_tmpId,_tmpThreadKey,_tmpPublicKey,_tmpThumbnail,_tmpIsSend,_tmpIsDeletable,_tmpIsDelete,_tmpMessageType,_tmpMessage,_tmpTranslateMessage,_tmpDate,_tmpImage,_tmpUri,_tmpIsMask,_tmpWidth,_tmpHeight,_tmpLatitude,_tmpLongitude,_tmpCallTime,_tmpCallHistoryType,_tmpIsSending,_tmpIsError);
              // public_key is read again here to choose the image list for this row.
              final ArrayList<Message.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Messages with the same public_key get the same list object from the map, so they
              // share one list. A null key gets a fresh empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionPublicKey.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<Message.ProfileImage>();
              }
              _result.add(new Message(_tmp,_tmpProfileImagesCollection));
            }
            // One Message per row of the page; an empty page gives an empty list.
            return _result;
          } finally {
            // Closing in finally releases the statement even when a conversion throws partway
            // through the rows.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Looks up one message by id and returns it with its profile images, or null when no row has
  // that id. It repeats the pattern of get: collect keys, rewind, load the images, then build.
  @Override
  public Object find(final long id, final Continuation<? super Message> $completion) {
    final String _sql = "select * from messages where id = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is the only argument. Like every binding here, it stays in effect across the
        // reset below.
        _stmt.bindLong(_argIndex, id);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfThreadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thread_key");
        final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
        final int _cursorIndexOfIsSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_send");
        final int _cursorIndexOfIsDeletable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deletable");
        final int _cursorIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_delete");
        final int _cursorIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfTranslateMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_message");
        final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _cursorIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final int _cursorIndexOfIsMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mask");
        final int _cursorIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _cursorIndexOfCallTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_time");
        final int _cursorIndexOfCallHistoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_history_type");
        final int _cursorIndexOfIsSending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_sending");
        final int _cursorIndexOfIsError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_error");
        final ArrayMap<String, ArrayList<Message.ProfileImage>> _collectionPublicKey = new ArrayMap<String, ArrayList<Message.ProfileImage>>();
        // The key pass steps through every matching row, although only the first row is turned
        // into a Message below.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          if (_tmpKey != null) {
            if (!_collectionPublicKey.containsKey(_tmpKey)) {
              _collectionPublicKey.put(_tmpKey, new ArrayList<Message.ProfileImage>());
            }
          }
        }
        // The rewind is needed because the key pass has already consumed the rows.
        _stmt.reset();
        __fetchRelationshipmessageProfileImagesAsjpCoBravoroAlligatorxxModulesMessageDataMessageProfileImage(_connection, _collectionPublicKey);
        final Message _result;
        // Only the first row is used. With no match, step returns false and the result is null.
        if (_stmt.step()) {
          final Message.Data _tmp;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpThreadKey;
          if (_stmt.isNull(_cursorIndexOfThreadKey)) {
            _tmpThreadKey = null;
          } else {
            _tmpThreadKey = _stmt.getText(_cursorIndexOfThreadKey);
          }
          final String _tmpPublicKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmpThumbnail;
          _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
          final boolean _tmpIsSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSend));
          _tmpIsSend = _tmp_1 != 0;
          final boolean _tmpIsDeletable;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsDeletable));
          _tmpIsDeletable = _tmp_2 != 0;
          final boolean _tmpIsDelete;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDelete));
          _tmpIsDelete = _tmp_3 != 0;
          final MessageType _tmpMessageType;
          if (_stmt.isNull(_cursorIndexOfMessageType)) {
            _tmpMessageType = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _stmt.getText(_cursorIndexOfMessageType);
            _tmpMessageType = __MessageType_stringToEnum(_tmp_4);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          final String _tmpTranslateMessage;
          if (_stmt.isNull(_cursorIndexOfTranslateMessage)) {
            _tmpTranslateMessage = null;
          } else {
            _tmpTranslateMessage = _stmt.getText(_cursorIndexOfTranslateMessage);
          }
          final Long _tmp_5;
          if (_stmt.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getLong(_cursorIndexOfDate);
          }
          final DateObject _tmpDate;
          _tmpDate = __typeConverter.to(_tmp_5);
          final String _tmpImage;
          if (_stmt.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_cursorIndexOfImage);
          }
          final android.net.Uri _tmpUri;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfUri)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfUri);
          }
          _tmpUri = UriTypeConverter.INSTANCE.fromStringToUri(_tmp_6);
          final Boolean _tmpIsMask;
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfIsMask)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsMask));
          }
          _tmpIsMask = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmpWidth;
          if (_stmt.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = (int) (_stmt.getLong(_cursorIndexOfWidth));
          }
          final Integer _tmpHeight;
          if (_stmt.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
          }
          final Double _tmpLatitude;
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpCallTime;
          if (_stmt.isNull(_cursorIndexOfCallTime)) {
            _tmpCallTime = null;
          } else {
            _tmpCallTime = _stmt.getText(_cursorIndexOfCallTime);
          }
          final CallHistoryType _tmpCallHistoryType;
          if (_stmt.isNull(_cursorIndexOfCallHistoryType)) {
            _tmpCallHistoryType = null;
          } else {
            final String _tmp_8;
            _tmp_8 = _stmt.getText(_cursorIndexOfCallHistoryType);
            _tmpCallHistoryType = __CallHistoryType_stringToEnum(_tmp_8);
          }
          final boolean _tmpIsSending;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsSending));
          _tmpIsSending = _tmp_9 != 0;
          final boolean _tmpIsError;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsError));
          _tmpIsError = _tmp_10 != 0;
          _tmp = new Message.Data(_tmpId,_tmpThreadKey,_tmpPublicKey,_tmpThumbnail,_tmpIsSend,_tmpIsDeletable,_tmpIsDelete,_tmpMessageType,_tmpMessage,_tmpTranslateMessage,_tmpDate,_tmpImage,_tmpUri,_tmpIsMask,_tmpWidth,_tmpHeight,_tmpLatitude,_tmpLongitude,_tmpCallTime,_tmpCallHistoryType,_tmpIsSending,_tmpIsError);
          final ArrayList<Message.ProfileImage> _tmpProfileImagesCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
          }
          if (_tmpKey_1 != null) {
            // Takes the list the relation loader filled for this key.
            _tmpProfileImagesCollection = _collectionPublicKey.get(_tmpKey_1);
          } else {
            _tmpProfileImagesCollection = new ArrayList<Message.ProfileImage>();
          }
          _result = new Message(_tmp,_tmpProfileImagesCollection);
        } else {
          // No row with that id: the caller gets null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released whether the build succeeds or throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns a full Message, not a number: the row with the smallest id together with its profile
  // images, or null when messages is empty.
  @Override
  public Object getMinimumMessageId(final Continuation<? super Message> $completion) {
    // Picks the lowest id; for example, ids 7, 3 and 12 yield the message with id 3.
    final String _sql = "select * from messages order by id asc limit 1";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfThreadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thread_key");
        final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
        final int _cursorIndexOfIsSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_send");
        final int _cursorIndexOfIsDeletable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deletable");
        final int _cursorIndexOfIsDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_delete");
        final int _cursorIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
        final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _cursorIndexOfTranslateMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_message");
        final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _cursorIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _cursorIndexOfUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final int _cursorIndexOfIsMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mask");
        final int _cursorIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _cursorIndexOfCallTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_time");
        final int _cursorIndexOfCallHistoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_history_type");
        final int _cursorIndexOfIsSending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_sending");
        final int _cursorIndexOfIsError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_error");
        final ArrayMap<String, ArrayList<Message.ProfileImage>> _collectionPublicKey = new ArrayMap<String, ArrayList<Message.ProfileImage>>();
        // At most one row comes back, so the key map ends with zero or one entry.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          if (_tmpKey != null) {
            if (!_collectionPublicKey.containsKey(_tmpKey)) {
              _collectionPublicKey.put(_tmpKey, new ArrayList<Message.ProfileImage>());
            }
          }
        }
        _stmt.reset();
        // With an empty map the loader returns at once without a query. That happens when the
        // table is empty or when the one row has a null public_key.
        __fetchRelationshipmessageProfileImagesAsjpCoBravoroAlligatorxxModulesMessageDataMessageProfileImage(_connection, _collectionPublicKey);
        final Message _result;
        // The rewound statement is stepped once to read that single row.
        if (_stmt.step()) {
          final Message.Data _tmp;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpThreadKey;
          if (_stmt.isNull(_cursorIndexOfThreadKey)) {
            _tmpThreadKey = null;
          } else {
            _tmpThreadKey = _stmt.getText(_cursorIndexOfThreadKey);
          }
          final String _tmpPublicKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmpThumbnail;
          _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
          final boolean _tmpIsSend;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSend));
          _tmpIsSend = _tmp_1 != 0;
          final boolean _tmpIsDeletable;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsDeletable));
          _tmpIsDeletable = _tmp_2 != 0;
          final boolean _tmpIsDelete;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDelete));
          _tmpIsDelete = _tmp_3 != 0;
          final MessageType _tmpMessageType;
          if (_stmt.isNull(_cursorIndexOfMessageType)) {
            _tmpMessageType = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _stmt.getText(_cursorIndexOfMessageType);
            _tmpMessageType = __MessageType_stringToEnum(_tmp_4);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
          }
          final String _tmpTranslateMessage;
          if (_stmt.isNull(_cursorIndexOfTranslateMessage)) {
            _tmpTranslateMessage = null;
          } else {
            _tmpTranslateMessage = _stmt.getText(_cursorIndexOfTranslateMessage);
          }
          final Long _tmp_5;
          if (_stmt.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getLong(_cursorIndexOfDate);
          }
          final DateObject _tmpDate;
          _tmpDate = __typeConverter.to(_tmp_5);
          final String _tmpImage;
          if (_stmt.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_cursorIndexOfImage);
          }
          final android.net.Uri _tmpUri;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfUri)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfUri);
          }
          _tmpUri = UriTypeConverter.INSTANCE.fromStringToUri(_tmp_6);
          final Boolean _tmpIsMask;
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfIsMask)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsMask));
          }
          _tmpIsMask = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmpWidth;
          if (_stmt.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = (int) (_stmt.getLong(_cursorIndexOfWidth));
          }
          final Integer _tmpHeight;
          if (_stmt.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
          }
          final Double _tmpLatitude;
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpCallTime;
          if (_stmt.isNull(_cursorIndexOfCallTime)) {
            _tmpCallTime = null;
          } else {
            _tmpCallTime = _stmt.getText(_cursorIndexOfCallTime);
          }
          final CallHistoryType _tmpCallHistoryType;
          if (_stmt.isNull(_cursorIndexOfCallHistoryType)) {
            _tmpCallHistoryType = null;
          } else {
            final String _tmp_8;
            _tmp_8 = _stmt.getText(_cursorIndexOfCallHistoryType);
            _tmpCallHistoryType = __CallHistoryType_stringToEnum(_tmp_8);
          }
          final boolean _tmpIsSending;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsSending));
          _tmpIsSending = _tmp_9 != 0;
          final boolean _tmpIsError;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsError));
          _tmpIsError = _tmp_10 != 0;
          _tmp = new Message.Data(_tmpId,_tmpThreadKey,_tmpPublicKey,_tmpThumbnail,_tmpIsSend,_tmpIsDeletable,_tmpIsDelete,_tmpMessageType,_tmpMessage,_tmpTranslateMessage,_tmpDate,_tmpImage,_tmpUri,_tmpIsMask,_tmpWidth,_tmpHeight,_tmpLatitude,_tmpLongitude,_tmpCallTime,_tmpCallHistoryType,_tmpIsSending,_tmpIsError);
          final ArrayList<Message.ProfileImage> _tmpProfileImagesCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
          }
          if (_tmpKey_1 != null) {
            _tmpProfileImagesCollection = _collectionPublicKey.get(_tmpKey_1);
          } else {
            _tmpProfileImagesCollection = new ArrayList<Message.ProfileImage>();
          }
          // The image list is the one loaded for this row's key, or an empty list when the key is
          // null.
          _result = new Message(_tmp,_tmpProfileImagesCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every message whose thread_key equals publicKey, inside a write transaction. Rows in
  // message_profile_images are left alone. A null argument is bound as NULL and deletes nothing,
  // since thread_key = NULL is never true.
  @Override
  public Object delete(@Nullable final String publicKey,
      final Continuation<? super Unit> $completion) {
    final String _sql = "delete from messages where thread_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // A single step runs the delete; the number of rows removed is not passed back to the
        // caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes the message with this id. An unknown id deletes nothing and raises no error.
  @Override
  public Object delete(final long messageId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from messages where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Marks the message with this id as failed by writing 1 to is_error. is_sending and the other
  // columns keep their values, and an unknown id changes nothing.
  @Override
  public Object setError(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "update messages set is_error = 1 where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports no converter classes that must be supplied from outside; the date converter is created
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each MessageType constant to its stored name. It must stay the exact inverse of
  // __MessageType_stringToEnum, or saved rows will fail to load.
  private String __MessageType_enumToString(@NonNull final MessageType _value) {
    switch (_value) {
      case TEXT: return "TEXT";
      case GALLERY_IMAGE: return "GALLERY_IMAGE";
      case CAMERA_IMAGE: return "CAMERA_IMAGE";
      case LOCATION: return "LOCATION";
      case HISTORY_IMAGE: return "HISTORY_IMAGE";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each CallHistoryType constant to its stored name. It must stay the exact inverse of
  // __CallHistoryType_stringToEnum.
  private String __CallHistoryType_enumToString(@NonNull final CallHistoryType _value) {
    switch (_value) {
      case TALK_END: return "TALK_END";
      case CANCEL: return "CANCEL";
      case REJECT: return "REJECT";
      case EXPIRED: return "EXPIRED";
      case UNDELIVERABLE: return "UNDELIVERABLE";
      case BUSY: return "BUSY";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Fills the lists in _map with the profile images whose public_key is a key of the map. Each
  // reader calls it once, between collecting keys and building messages, and then reads the lists
  // back from the same map. An empty map returns without a query.
  private void __fetchRelationshipmessageProfileImagesAsjpCoBravoroAlligatorxxModulesMessageDataMessageProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<Message.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets so each query stays within SQLite's bind-argument limit
    if (_map.size() > 999) {
      // Each smaller map handed to the callback goes through this same method, so every IN query
      // built below binds at most 999 keys.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmessageProfileImagesAsjpCoBravoroAlligatorxxModulesMessageDataMessageProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `message_profile_images` WHERE `public_key` IN (");
    // One placeholder per key; for example, keys A, B and C give IN (?,?,?).
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Keys are bound in key-set order from index 1, matching the placeholders one for one.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // If the result has no public_key column, the method returns and every list stays empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose key is not in this map are skipped. In a chunked call, the map holds only
          // that chunk.
          final ArrayList<Message.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Message.ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_cursorIndexOfImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfMask));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final Long _tmp_1;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            final DateObject _tmpUpdatedAt;
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new Message.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order the query returns them. The query has no ORDER BY,
            // so a list is not sorted by image_number.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed here, including after the early return when the key column is
      // absent.
      _stmt.close();
    }
  }

  // Reverses __MessageType_enumToString by exact, case-sensitive name. Any other text, such as
  // lower-case text, throws IllegalArgumentException and aborts the read that met it.
  private MessageType __MessageType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "TEXT": return MessageType.TEXT;
      case "GALLERY_IMAGE": return MessageType.GALLERY_IMAGE;
      case "CAMERA_IMAGE": return MessageType.CAMERA_IMAGE;
      case "LOCATION": return MessageType.LOCATION;
      case "HISTORY_IMAGE": return MessageType.HISTORY_IMAGE;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __CallHistoryType_enumToString by exact name. An unknown stored value throws
  // IllegalArgumentException and aborts the whole read.
  private CallHistoryType __CallHistoryType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "TALK_END": return CallHistoryType.TALK_END;
      case "CANCEL": return CallHistoryType.CANCEL;
      case "REJECT": return CallHistoryType.REJECT;
      case "EXPIRED": return CallHistoryType.EXPIRED;
      case "UNDELIVERABLE": return CallHistoryType.UNDELIVERABLE;
      case "BUSY": return CallHistoryType.BUSY;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
