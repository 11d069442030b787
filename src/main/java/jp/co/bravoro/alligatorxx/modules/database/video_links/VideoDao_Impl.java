/*
 * Stores and reads video link rows through Room. save inserts or replaces a list of Video objects
 * and flattens each one's optional Author and Live into prefixed columns of the same video_link
 * row. delete and deleteAll remove rows, and get returns a paging factory that reads one
 * category's rows back into Video objects. The constructor builds the insertion adapter and the
 * two shared delete statements once, and every call reuses them against the same RoomDatabase.
 * Each write runs in its own transaction, and reading reverses the flattening by rebuilding an
 * Author or Live only when at least one of its columns holds a value.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Database shared by the adapter, both delete statements and every paging source; each write
  // method opens and closes its transaction on it.
  private final RoomDatabase __db;

  // Binds one Video to the 32-placeholder insert below; save runs it once per list element.
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  // Reusable compiled statement for deleteAll; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement for delete, carrying one placeholder for the category id.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: 1 to 14 are the video's own
        // columns, 15 to 24 the author_ columns and 25 to 32 the live_ columns. OR REPLACE means a
        // row that clashes with an existing row on a unique constraint replaces it instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `video_link` (`id`,`video_link_category_id`,`thumbnail`,`title`,`description`,`duration`,`video_url`,`author_id`,`author_type`,`pickup`,`published_at`,`created_at`,`updated_at`,`deleted_at`,`author_video_link_category_id`,`author_title`,`author_description`,`author_channel_id`,`author_channel_url`,`author_channel_thumbnail`,`author_fetched_at`,`author_created_at`,`author_updated_at`,`author_deleted_at`,`live_id`,`live_video_link_id`,`live_state`,`live_scheduled_start_time`,`live_actual_start_time`,`live_created_at`,`live_updated_at`,`live_deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // The id, category id and author id are bound with bindLong and no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoLinkCategoryId());
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        stmt.bindLong(8, value.getAuthorId());
        if (value.getAuthorType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthorType());
        }
        final int _tmp;
        // SQLite has no boolean type, so pickup is stored as 1 or 0; get turns any non-zero value
        // back into true.
        _tmp = value.isPickup() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublishedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeletedAt());
        }
        // The embedded Author fills columns 15 to 24. The author category id is always bound as a
        // number, so a non-null Author leaves at least column 15 non-null, and get restores it as
        // non-null.
        final Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          stmt.bindLong(15, _tmpAuthor.getVideoLinkListCategoryId());
          if (_tmpAuthor.getTitle() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAuthor.getTitle());
          }
          if (_tmpAuthor.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAuthor.getDescription());
          }
          if (_tmpAuthor.getChannelId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAuthor.getChannelId());
          }
          if (_tmpAuthor.getChannelUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAuthor.getChannelUrl());
          }
          if (_tmpAuthor.getChannelThumbnail() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAuthor.getChannelThumbnail());
          }
          if (_tmpAuthor.getFetchedAt() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAuthor.getFetchedAt());
          }
          if (_tmpAuthor.getCreatedAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAuthor.getCreatedAt());
          }
          if (_tmpAuthor.getUpdatedAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAuthor.getUpdatedAt());
          }
          if (_tmpAuthor.getDeletedAt() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAuthor.getDeletedAt());
          }
        } else {
          // With no Author, all ten author columns are NULL; this is the exact pattern get checks
          // for to read the author back as null.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The embedded Live fills columns 25 to 32. Its id and video link id are always bound as
        // numbers, so a stored Live always reads back as non-null.
        final Live _tmpLive = value.getLive();
        if (_tmpLive != null) {
          stmt.bindLong(25, _tmpLive.getId());
          stmt.bindLong(26, _tmpLive.getVideoLinkId());
          // The state is stored as text through the shared converter; a null result is stored as
          // NULL.
          final String _tmp_1 = DatabaseTypeConverter.fromLiveStateToString(_tmpLive.getState());
          if (_tmp_1 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_1);
          }
          if (_tmpLive.getScheduledStartTime() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpLive.getScheduledStartTime());
          }
          if (_tmpLive.getActualStartTime() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLive.getActualStartTime());
          }
          if (_tmpLive.getCreatedAt() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLive.getCreatedAt());
          }
          if (_tmpLive.getUpdatedAt() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLive.getUpdatedAt());
          }
          if (_tmpLive.getDeletedAt() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpLive.getDeletedAt());
          }
        } else {
          // With no Live, all eight live columns are NULL, and get reads that back as a null Live.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and removes every row regardless of category.
        final String _query = "delete from video_link";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the rows whose category matches the single bound argument are removed.
        final String _query = "delete from video_link where video_link_category_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<Video> videos) {
    // Room's guard that this blocking write is not run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row fails, setTransactionSuccessful
      // is skipped and endTransaction rolls every row back. An empty list commits with nothing
      // written.
      __insertionAdapterOfVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and given back in finally, after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the delete throws; otherwise the shared statement would stay checked
      // out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int videoLinkCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binds the category id to the only placeholder. For example, delete(3) removes only rows with
    // video_link_category_id 3, and a category with no rows changes nothing.
    _stmt.bindLong(_argIndex, videoLinkCategoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Video> get(final int videoLinkCategoryId) {
    // Picked-up rows (pickup 1) come before the rest, and each group is ordered by published_at
    // descending. Because published_at is stored as text, the comparison is by string. SQLite
    // sorts NULL lowest, so rows without a publish time come last within each group.
    final String _sql = "select * from video_link where video_link_category_id = ? order by pickup desc, published_at desc";
    // The query is bound once here, and every data source the factory creates shares it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoLinkCategoryId);
    // Each create() call returns a fresh data source over the same query. The paging library asks
    // for a new one after the previous source is invalidated.
    return new DataSource.Factory<Integer, Video>() {
      @Override
      public LimitOffsetDataSource<Video> create() {
        // Passing the table name ties the source to changes in video_link, so writes made through
        // save, delete or deleteAll invalidate it and the paged list reloads.
        return new LimitOffsetDataSource<Video>(__db, _statement, false, true, "video_link") {
          @Override
          protected List<Video> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfVideoLinkCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "video_link_category_id");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
            final int _cursorIndexOfAuthorType = CursorUtil.getColumnIndexOrThrow(cursor, "author_type");
            final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(cursor, "pickup");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
            final int _cursorIndexOfVideoLinkListCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "author_video_link_category_id");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_title");
            final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_description");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "author_channel_id");
            final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author_channel_url");
            final int _cursorIndexOfChannelThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "author_channel_thumbnail");
            final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(cursor, "author_fetched_at");
            final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_created_at");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_updated_at");
            final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_deleted_at");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "live_id");
            final int _cursorIndexOfVideoLinkId = CursorUtil.getColumnIndexOrThrow(cursor, "live_video_link_id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "live_state");
            final int _cursorIndexOfScheduledStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "live_scheduled_start_time");
            final int _cursorIndexOfActualStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "live_actual_start_time");
            final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(cursor, "live_created_at");
            final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(cursor, "live_updated_at");
            final int _cursorIndexOfDeletedAt_2 = CursorUtil.getColumnIndexOrThrow(cursor, "live_deleted_at");
            // Sized to the page's row count so the list does not grow while rows are added.
            final List<Video> _result = new ArrayList<Video>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Video _item;
              final Author _tmpAuthor;
              // An Author is built only if at least one of its ten columns is non-null; when all
              // are NULL the video gets no Author. This mirrors save, which writes ten NULLs for a
              // missing Author.
              if (! (cursor.isNull(_cursorIndexOfVideoLinkListCategoryId) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfChannelId) && cursor.isNull(_cursorIndexOfChannelUrl) && cursor.isNull(_cursorIndexOfChannelThumbnail) && cursor.isNull(_cursorIndexOfFetchedAt) && cursor.isNull(_cursorIndexOfCreatedAt_1) && cursor.isNull(_cursorIndexOfUpdatedAt_1) && cursor.isNull(_cursorIndexOfDeletedAt_1))) {
                _tmpAuthor = new Author();
                // getInt on a NULL column yields 0. For example, a row with only author_title set
                // produces an Author whose category id is 0.
                _tmpAuthor.setVideoLinkListCategoryId(cursor.getInt(_cursorIndexOfVideoLinkListCategoryId));
                if (cursor.isNull(_cursorIndexOfTitle_1)) {
                  _tmpAuthor.setTitle(null);
                } else {
                  _tmpAuthor.setTitle(cursor.getString(_cursorIndexOfTitle_1));
                }
                if (cursor.isNull(_cursorIndexOfDescription_1)) {
                  _tmpAuthor.setDescription(null);
                } else {
                  _tmpAuthor.setDescription(cursor.getString(_cursorIndexOfDescription_1));
                }
                if (cursor.isNull(_cursorIndexOfChannelId)) {
                  _tmpAuthor.setChannelId(null);
                } else {
                  _tmpAuthor.setChannelId(cursor.getString(_cursorIndexOfChannelId));
                }
                if (cursor.isNull(_cursorIndexOfChannelUrl)) {
                  _tmpAuthor.setChannelUrl(null);
                } else {
                  _tmpAuthor.setChannelUrl(cursor.getString(_cursorIndexOfChannelUrl));
                }
                if (cursor.isNull(_cursorIndexOfChannelThumbnail)) {
                  _tmpAuthor.setChannelThumbnail(null);
                } else {
                  _tmpAuthor.setChannelThumbnail(cursor.getString(_cursorIndexOfChannelThumbnail));
                }
                if (cursor.isNull(_cursorIndexOfFetchedAt)) {
                  _tmpAuthor.setFetchedAt(null);
                } else {
                  _tmpAuthor.setFetchedAt(cursor.getString(_cursorIndexOfFetchedAt));
                }
                if (cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                  _tmpAuthor.setCreatedAt(null);
                } else {
                  _tmpAuthor.setCreatedAt(cursor.getString(_cursorIndexOfCreatedAt_1));
                }
                if (cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                  _tmpAuthor.setUpdatedAt(null);
                } else {
                  _tmpAuthor.setUpdatedAt(cursor.getString(_cursorIndexOfUpdatedAt_1));
                }
                if (cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                  _tmpAuthor.setDeletedAt(null);
                } else {
                  _tmpAuthor.setDeletedAt(cursor.getString(_cursorIndexOfDeletedAt_1));
                }
              }  else  {
                _tmpAuthor = null;
              }
              final Live _tmpLive;
              // The same all-NULL test over the eight live columns decides whether the video gets
              // a Live.
              if (! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfVideoLinkId) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfScheduledStartTime) && cursor.isNull(_cursorIndexOfActualStartTime) && cursor.isNull(_cursorIndexOfCreatedAt_2) && cursor.isNull(_cursorIndexOfUpdatedAt_2) && cursor.isNull(_cursorIndexOfDeletedAt_2))) {
                _tmpLive = new Live();
                // Missing ids read as 0 here rather than null.
                _tmpLive.setId(cursor.getInt(_cursorIndexOfId_1));
                _tmpLive.setVideoLinkId(cursor.getInt(_cursorIndexOfVideoLinkId));
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfState)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfState);
                }
                // A NULL state is passed to the converter as a null string, and whatever it
                // returns becomes the Live's state.
                _tmpLive.setState(DatabaseTypeConverter.fromStringToLiveState(_tmp));
                if (cursor.isNull(_cursorIndexOfScheduledStartTime)) {
                  _tmpLive.setScheduledStartTime(null);
                } else {
                  _tmpLive.setScheduledStartTime(cursor.getString(_cursorIndexOfScheduledStartTime));
                }
                if (cursor.isNull(_cursorIndexOfActualStartTime)) {
                  _tmpLive.setActualStartTime(null);
                } else {
                  _tmpLive.setActualStartTime(cursor.getString(_cursorIndexOfActualStartTime));
                }
                if (cursor.isNull(_cursorIndexOfCreatedAt_2)) {
                  _tmpLive.setCreatedAt(null);
                } else {
                  _tmpLive.setCreatedAt(cursor.getString(_cursorIndexOfCreatedAt_2));
                }
                if (cursor.isNull(_cursorIndexOfUpdatedAt_2)) {
                  _tmpLive.setUpdatedAt(null);
                } else {
                  _tmpLive.setUpdatedAt(cursor.getString(_cursorIndexOfUpdatedAt_2));
                }
                if (cursor.isNull(_cursorIndexOfDeletedAt_2)) {
                  _tmpLive.setDeletedAt(null);
                } else {
                  _tmpLive.setDeletedAt(cursor.getString(_cursorIndexOfDeletedAt_2));
                }
              }  else  {
                _tmpLive = null;
              }
              _item = new Video();
              final int _tmpId;
              // The video's own id and category id are read with getInt, so a NULL would become 0.
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final int _tmpVideoLinkCategoryId;
              _tmpVideoLinkCategoryId = cursor.getInt(_cursorIndexOfVideoLinkCategoryId);
              _item.setVideoLinkCategoryId(_tmpVideoLinkCategoryId);
              final String _tmpThumbnail;
              if (cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
              }
              _item.setThumbnail(_tmpThumbnail);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpDuration;
              if (cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = cursor.getString(_cursorIndexOfDuration);
              }
              _item.setDuration(_tmpDuration);
              final String _tmpVideoUrl;
              if (cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = cursor.getString(_cursorIndexOfVideoUrl);
              }
              _item.setVideoUrl(_tmpVideoUrl);
              final int _tmpAuthorId;
              _tmpAuthorId = cursor.getInt(_cursorIndexOfAuthorId);
              _item.setAuthorId(_tmpAuthorId);
              final String _tmpAuthorType;
              if (cursor.isNull(_cursorIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = cursor.getString(_cursorIndexOfAuthorType);
              }
              _item.setAuthorType(_tmpAuthorType);
              final boolean _tmpPickup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfPickup);
              // Any non-zero value counts as picked up: 1 gives true and 0 gives false.
              _tmpPickup = _tmp_1 != 0;
              _item.setPickup(_tmpPickup);
              final String _tmpPublishedAt;
              if (cursor.isNull(_cursorIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              }
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpCreatedAt;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              }
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpDeletedAt;
              if (cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = cursor.getString(_cursorIndexOfDeletedAt);
              }
              _item.setDeletedAt(_tmpDeletedAt);
              // Author and Live are attached last and may be null, following the tests above.
              _item.setAuthor(_tmpAuthor);
              _item.setLive(_tmpLive);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns no converter classes, because DatabaseTypeConverter is called through static methods
  // in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
