/*
 * Writes channel rows to the video_link_authors table and removes them, all through suspending
 * calls that Room runs as write transactions. insert turns each Author entity into one INSERT OR
 * REPLACE through a shared insert adapter, which binds columns in the order of its query. delete
 * and deleteAll each prepare their own statement and close it in a finally block. There is no read
 * method here; rows leave only through the two deletes or by being replaced.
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
 * Room access to video_link_authors. Date columns are stored as nullable Long values through
 * DateObject.TypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDao_Impl implements AuthorDao {
  // One converter instance serves every bind call, turning DateObject values into the nullable
  // Long stored in the date columns.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<Author> __insertAdapterOfAuthor;

  public AuthorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused by every insert, so the query text and the bind order are
    // defined in one place.
    this.__insertAdapterOfAuthor = new EntityInsertAdapter<Author>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that hits a unique constraint replace the old row instead
        // of failing, so inserting the same list again raises no error.
        return "INSERT OR REPLACE INTO `video_link_authors` (`id`,`video_link_category_id`,`title`,`description`,`channel_id`,`channel_url`,`channel_thumbnail`,`fetched_at`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Author entity) {
        // Bind indexes 1 to 11 follow the column list of the query; reordering either side puts
        // values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChannelId());
        }
        if (entity.getChannelUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getChannelUrl());
        }
        if (entity.getChannelThumbnail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getChannelThumbnail());
        }
        // When the converter returns null for a date, that date is bound as SQL NULL rather than a
        // number.
        final Long _tmp = __typeConverter.from(entity.getFetchedAt());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
      }
    };
  }

  @Override
  public Object insert(final List<Author> authors, final Continuation<? super Unit> $completion) {
    // The flags ask for a writable connection inside a transaction, so the whole list is written,
    // or none of it is written if an error occurs.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAuthor.insert(_connection, authors);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int categoryId, final Continuation<? super Unit> $completion) {
    // Removes every author whose category matches; a category with no authors deletes nothing and
    // still returns normally.
    final String _sql = "DELETE FROM video_link_authors WHERE video_link_category_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM video_link_authors";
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
    // No extra type converters are required from outside.
    return Collections.emptyList();
  }
}
