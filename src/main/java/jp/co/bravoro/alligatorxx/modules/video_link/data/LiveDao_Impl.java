/*
 * Stores live broadcast rows in video_link_lives and clears them, using suspending calls that Room
 * runs as write transactions. insert passes each Live through one shared adapter, which binds ids,
 * dates and the state name in query order. deleteAll empties the table in a single statement.
 * State text comes from a private switch, so the stored values are exactly the three names it
 * returns.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to video_link_lives. state is stored as the LiveState constant name; date columns
 * are stored as nullable Long values through DateObject.TypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveDao_Impl implements LiveDao {
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<Live> __insertAdapterOfLive;

  public LiveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLive = new EntityInsertAdapter<Live>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE replaces a row that collides on a unique constraint instead of
        // failing.
        return "INSERT OR REPLACE INTO `video_link_lives` (`id`,`video_link_id`,`scheduled_start_time`,`state`,`actual_start_time`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Live entity) {
        // Bind positions 1 to 8 match the column list above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVideoLinkId());
        final Long _tmp = __typeConverter.from(entity.getScheduledStartTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // state is always bound as text, never as NULL; a null state makes the switch below throw.
        statement.bindText(4, __LiveState_enumToString(entity.getState()));
        final Long _tmp_1 = __typeConverter.from(entity.getActualStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Long _tmp_4 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
      }
    };
  }

  @Override
  public Object insert(final List<Live> lives, final Continuation<? super Unit> $completion) {
    // Uses a writable connection inside a transaction, so a failed bind or insert leaves the table
    // as it was.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLive.insert(_connection, lives);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so every live row is removed, whatever video link it belongs to.
    final String _sql = "DELETE FROM video_link_lives";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each enum constant to its name; for example, LIVE is stored as LIVE. A constant added to
  // LiveState without a case here reaches default and throws IllegalArgumentException at insert
  // time.
  private String __LiveState_enumToString(@NonNull final LiveState _value) {
    switch (_value) {
      case NONE: return "NONE";
      case UPCOMING: return "UPCOMING";
      case LIVE: return "LIVE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
