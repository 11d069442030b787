/*
 * Stores video link rows in video_links and serves them back for display. Writes go through
 * suspending calls that Room runs as write transactions: insert binds each VideoLink through one
 * shared adapter, and the delete methods clear the whole table, one category, or only latest or
 * only pickup rows, with or without a category filter. Reads come in two forms. getVideoLinks
 * returns a paging DataSource.Factory whose sources run a category query newest first and rebuild
 * VideoLink objects row by row. getVideoLinksCount runs a read-only COUNT for one category. Dates
 * and booleans travel as Long and 0/1 columns in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to video_links, the table VideoLinkDataDao_Impl reads. Latest links are the rows with
 * pickup = 0 and pickup links those with pickup = 1. Date columns are stored as nullable Long
 * values through DateObject.TypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoLinkDao_Impl implements VideoLinkDao {
  // Shared by bind and convertRows: from turns a DateObject into the stored Long, and to turns a
  // stored Long, or null, back into a DateObject.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // The database that every query and paging source runs against.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VideoLink> __insertAdapterOfVideoLink;

  public VideoLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // One adapter serves both insert overloads, so the column order is defined once.
    this.__insertAdapterOfVideoLink = new EntityInsertAdapter<VideoLink>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause, unlike the author and live tables: a row that
        // collides on a unique constraint makes the insert throw instead of replacing the old row.
        return "INSERT INTO `video_links` (`id`,`video_link_category_id`,`thumbnail`,`title`,`description`,`duration`,`video_url`,`video_author_id`,`author_type`,`pickup`,`published_at`,`created_at`,`updated_at`,`deleted_at`,`is_watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final VideoLink entity) {
        // Bind indexes 1 to 15 must match the column list above one for one.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        if (entity.getThumbnail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getThumbnail());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDuration());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        // authorId goes into the video_author_id column; because it is an int it is always bound,
        // never as NULL.
        statement.bindLong(8, entity.getAuthorId());
        if (entity.getAuthorType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAuthorType());
        }
        // pickup is stored as 1 for true and 0 for false, which the pickup = 0 and pickup = 1
        // filters below depend on.
        final int _tmp = entity.getPickup() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Each date column takes the converter's Long, or SQL NULL when the converter gives null.
        final Long _tmp_1 = __typeConverter.from(entity.getPublishedAt());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Long _tmp_4 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        // is_watched is stored as 1 or 0 in the same way, and convertRows reads any nonzero value
        // back as true.
        final int _tmp_5 = entity.isWatched() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
      }
    };
  }

  // Takes a whole list in one call; an empty list writes nothing.
  @Override
  public Object insert(final List<VideoLink> videoLinks,
      final Continuation<? super Unit> $completion) {
    // Runs on a writable connection inside a transaction, so one failing row undoes the earlier
    // rows of the same call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVideoLink.insert(_connection, videoLinks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insert(final VideoLink videoLink, final Continuation<? super Unit> $completion) {
    // Single-row form of the same insert; a conflict here throws in the same way.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVideoLink.insert(_connection, videoLink);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears every row, whatever its category or pickup value.
    final String _sql = "DELETE FROM video_links";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the statement whether step succeeds or throws.
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final int categoryId, final Continuation<? super Unit> $completion) {
    // Removes both latest and pickup rows of one category.
    final String _sql = "DELETE FROM video_links WHERE video_link_category_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex++;
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteLatestVideoLinks(final Continuation<? super Unit> $completion) {
    // Deletes only latest rows (pickup = 0) across all categories and leaves pickup rows in place;
    // for example, with 3 latest and 2 pickup rows, 2 rows remain.
    final String _sql = "DELETE FROM video_links WHERE pickup = 0";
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

  @Override
  public Object deleteLatestVideoLinks(final int categoryId, final Continuation<? super Unit> $completion) {
    // Same as the method above but limited to one category; latest rows of other categories are
    // kept.
    final String _sql = "DELETE FROM video_links WHERE pickup = 0 AND video_link_category_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex++;
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deletePickupVideoLinks(final Continuation<? super Unit> $completion) {
    // Deletes pickup rows only, in every category; latest rows stay.
    final String _sql = "DELETE FROM video_links WHERE pickup = 1";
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

  @Override
  public Object deletePickupVideoLinks(final int categoryId, final Continuation<? super Unit> $completion) {
    // Deletes the pickup rows of the given category only.
    final String _sql = "DELETE FROM video_links WHERE pickup = 1 AND video_link_category_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex++;
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the factory at once without touching the database; queries run only when a source
  // loads a page.
  @Override
  @NonNull
  public DataSource.Factory<Integer, VideoLink> getVideoLinks(final int categoryId) {
    // The newest rows by created_at come first; rows with a NULL created_at sort after all others
    // because SQLite orders NULL lowest.
    final String _sql = "SELECT * FROM video_links WHERE video_link_category_id = ? ORDER BY created_at DESC";
    // The query is acquired and bound once here and then shared by every DataSource this factory
    // creates, so each page uses the same category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, VideoLink>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<VideoLink> create() {
        // The paging source wraps the query with LIMIT and OFFSET for each page and watches
        // video_links, so any insert or delete on that table invalidates it and the list reloads.
        return new LimitOffsetDataSource<VideoLink>(__db, _statement, false, true, "video_links") {
          @Override
          @NonNull
          protected List<VideoLink> convertRows(@NonNull final SQLiteStatement statement) {
            // Column indexes are looked up by name once per page; a missing column throws before
            // any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_link_category_id");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_url");
            final int _columnIndexOfAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_author_id");
            final int _columnIndexOfAuthorType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author_type");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "published_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
            final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_watched");
            final List<VideoLink> _res = new ArrayList<VideoLink>();
            // Builds one VideoLink per row; an empty page returns an empty list.
            while (statement.step()) {
              final VideoLink _item;
              final int _tmpId;
              // Integer columns come back as long and are narrowed to int.
              _tmpId = (int) (statement.getLong(_columnIndexOfId));
              final int _tmpCategoryId;
              _tmpCategoryId = (int) (statement.getLong(_columnIndexOfCategoryId));
              final String _tmpThumbnail;
              // Text columns that hold NULL become null fields rather than empty strings.
              if (statement.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = statement.getText(_columnIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (statement.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = statement.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (statement.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = statement.getText(_columnIndexOfDescription);
              }
              final String _tmpDuration;
              if (statement.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = statement.getText(_columnIndexOfDuration);
              }
              final String _tmpUrl;
              if (statement.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = statement.getText(_columnIndexOfUrl);
              }
              final int _tmpAuthorId;
              _tmpAuthorId = (int) (statement.getLong(_columnIndexOfAuthorId));
              final String _tmpAuthorType;
              if (statement.isNull(_columnIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = statement.getText(_columnIndexOfAuthorType);
              }
              final boolean _tmpPickup;
              final int _tmp;
              _tmp = (int) (statement.getLong(_columnIndexOfPickup));
              // Any nonzero pickup value reads as true, so 1 gives true and 0 gives false.
              _tmpPickup = _tmp != 0;
              final DateObject _tmpPublishedAt;
              final Long _tmp_1;
              // A NULL date column is passed to the converter as null; the converter decides what
              // DateObject that becomes.
              if (statement.isNull(_columnIndexOfPublishedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = statement.getLong(_columnIndexOfPublishedAt);
              }
              // All four date columns go through the same null check and converter call.
              _tmpPublishedAt = __typeConverter.to(_tmp_1);
              final DateObject _tmpCreatedAt;
              final Long _tmp_2;
              if (statement.isNull(_columnIndexOfCreatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = statement.getLong(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __typeConverter.to(_tmp_2);
              final DateObject _tmpUpdatedAt;
              final Long _tmp_3;
              if (statement.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = statement.getLong(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __typeConverter.to(_tmp_3);
              final DateObject _tmpDeletedAt;
              final Long _tmp_4;
              if (statement.isNull(_columnIndexOfDeletedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = statement.getLong(_columnIndexOfDeletedAt);
              }
              _tmpDeletedAt = __typeConverter.to(_tmp_4);
              final boolean _tmpIsWatched;
              final int _tmp_5;
              _tmp_5 = (int) (statement.getLong(_columnIndexOfIsWatched));
              _tmpIsWatched = _tmp_5 != 0;
              // Values go to the constructor in the order the columns were read, and that order
              // must match the VideoLink constructor's parameters.
              _item = new VideoLink(_tmpId,_tmpCategoryId,_tmpThumbnail,_tmpTitle,_tmpDescription,_tmpDuration,_tmpUrl,_tmpAuthorId,_tmpAuthorType,_tmpPickup,_tmpPublishedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsWatched);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Object getVideoLinksCount(final int categoryId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM video_links WHERE video_link_category_id = ?";
    // Uses a read-only connection with no transaction, since the query only counts rows.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        final int _result;
        // COUNT(*) always yields one row, so step returns true and a category with no links gives
        // 0 from the count itself; the else branch covers the case where no row comes back.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // As in the other DAOs, no external converters are declared.
    return Collections.emptyList();
  }
}
