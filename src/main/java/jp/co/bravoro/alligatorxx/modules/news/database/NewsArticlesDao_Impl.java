/*
 * Stores news articles in the SQLite table news_articles through Room and reads them back as
 * NewsArticle objects. Every write goes through one insert-or-replace adapter that flattens an
 * article into sixteen bound parameters, with the two nullable DateData values each spread over
 * three columns; the read paths rebuild that same shape from cursor rows. The pickup column splits
 * the table into two sets, pickup = 1 and pickup = 0, and each set has its own delete statement
 * and paging queries. Suspending methods hand their work to CoroutinesRoom.execute with the
 * caller's Continuation, while paging sources are returned at once and only query when the paging
 * library loads a page.
 */
package jp.co.bravoro.alligatorxx.modules.news.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;
import jp.co.bravoro.alligatorxx.modules.news.LinkType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All methods share the one RoomDatabase given to the constructor. The adapter and the two delete
 * statements are built once and reused on every call, so the class keeps no per-call state of its
 * own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsArticlesDao_Impl implements NewsArticlesDao {
  // Used for transactions, for queries, and as the invalidation source that paging sources watch
  // for changes to news_articles.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding logic; both insert overloads reuse it.
  private final EntityInsertionAdapter<NewsArticle> __insertionAdapterOfNewsArticle;

  // Reusable statement that removes every row whose pickup flag is 1. Callers must acquire it and
  // release it around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeletePickupNewsArticles;

  // Reusable counterpart that removes every row whose pickup flag is 0, acquired and released the
  // same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLatestNewsArticles;

  // Only defines SQL text and binding rules; nothing runs against the database until one of the
  // methods below is called.
  public NewsArticlesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 16 must stay in the same order as the column list in createQuery;
    // swapping two of them would silently store values in the wrong columns.
    this.__insertionAdapterOfNewsArticle = new EntityInsertionAdapter<NewsArticle>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final NewsArticle entity) {
        // The id is the key that INSERT OR REPLACE matches on. Inserting an article with id 7
        // twice leaves one row holding the values from the second insert.
        statement.bindLong(1, entity.getId());
        // Nullable text fields are bound with an explicit bindNull, because bindString on an
        // Android statement does not accept a null value.
        if (entity.getMediaName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMediaName());
        }
        if (entity.getLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLink());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileName());
        }
        // The link type is stored as text produced by the shared converter, and a null result from
        // that converter is stored as SQL NULL. Reads map it back with fromStringToLinkType, so
        // both converter directions must agree.
        String _tmp = LinkTypeTypeConverter.INSTANCE.fromLinkTypeToString(entity.getLinkType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Stored as a raw long; the paging queries sort on this column in descending order, so
        // larger values come first.
        statement.bindLong(7, entity.getPublishedAt());
        // Booleans are stored as 1 or 0. The delete and select statements test for exactly pickup
        // = 1 or pickup = 0, so an article with getPickup() true is written as 1 and falls into
        // the pickup set.
        final int _tmp_1 = entity.getPickup() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isRead() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isMask() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // The start DateData is flattened into the started_at-prefixed columns 11 to 13. A null
        // object writes three NULLs, and on read three NULLs become a null object again. A
        // non-null DateData whose three fields are all null therefore comes back as null.
        DateData _tmpStartedAt = entity.getStartedAt();
        if (_tmpStartedAt != null) {
          if (_tmpStartedAt.getDate() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpStartedAt.getDate());
          }
          if (_tmpStartedAt.getTimezoneType() == null) {
            statement.bindNull(12);
          } else {
            // The Integer timezone type is widened to a long for binding, and reads narrow it back
            // with getInt.
            statement.bindLong(12, _tmpStartedAt.getTimezoneType());
          }
          if (_tmpStartedAt.getTimezone() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpStartedAt.getTimezone());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The end DateData follows the same rule as the start value, using the ended_at columns at
        // positions 14 to 16.
        DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }

      // Sixteen placeholders match the sixteen bind calls above. OR REPLACE makes a duplicate id
      // overwrite the existing row instead of failing the insert.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `news_articles` (`id`,`media`,`link`,`title`,`file_name`,`link_type`,`published_at`,`pickup`,`is_read`,`mask`,`started_atdate`,`started_attimezoneType`,`started_attimezone`,`ended_atdate`,`ended_attimezoneType`,`ended_attimezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Clears the pickup set only; rows with pickup = 0 stay in the table.
    this.__preparedStmtOfDeletePickupNewsArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from news_articles WHERE pickup = 1";
        return _query;
      }
    };
    // Clears the set with pickup = 0 and leaves pickup rows in place.
    this.__preparedStmtOfDeleteLatestNewsArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from news_articles WHERE pickup = 0";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every row is stored or none is. If any row
  // fails to insert, endTransaction runs without setTransactionSuccessful and everything is rolled
  // back. An empty list commits a transaction that changes nothing.
  @Override
  public Object insert(final List<NewsArticle> newsArticleList,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this block as a transaction on its write dispatcher; the
    // explicit begin and end calls below mark the commit point.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewsArticle.insert(newsArticleList);
          // Must come after the insert and before endTransaction. Without it, endTransaction rolls
          // back even when the insert succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-article form with the same transaction handling. A row with an existing id is replaced.
  @Override
  public Object insert(final NewsArticle newsArticle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewsArticle.insert(newsArticle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes all pickup rows inside a transaction and completes with Unit once the delete commits.
  @Override
  public Object deletePickupNewsArticles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. The outer finally releases it
        // even if beginning or ending the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePickupNewsArticles.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is returned by the call but discarded here. Deleting from
            // an empty set is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing hands the statement back for reuse. It must not be touched after this point.
          __preparedStmtOfDeletePickupNewsArticles.release(_stmt);
        }
      }
    }, $completion);
  }

  // Mirrors deletePickupNewsArticles but targets rows with pickup = 0.
  @Override
  public Object deleteLatestNewsArticles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLatestNewsArticles.acquire();
        try {
          __db.beginTransaction();
          try {
            // As in the pickup delete, the affected row count is dropped, and the method completes
            // with Unit whether zero or many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteLatestNewsArticles.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a paging source over the newest pickup articles. The query runs only when the paging
  // library asks for a page, and writes to news_articles invalidate the source so a fresh one is
  // requested.
  @Override
  public PagingSource<Integer, NewsArticle> getMediaPickupNewsArticlePagingSource() {
    // The LIMIT 5 sits inside the query that LimitOffsetPagingSource wraps with its own limit,
    // offset and count. With 12 pickup rows, the reported total is 5 and pages only ever cover the
    // five newest.
    final String _sql = "SELECT * from news_articles WHERE pickup = 1 order by published_at desc limit 5";
    // The query takes no arguments, so the acquired statement has zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<NewsArticle>(_statement, __db, "news_articles") {
      @Override
      protected List<NewsArticle> convertRows(final Cursor cursor) {
        // getColumnIndexOrThrow throws if a column is missing, so loading fails instead of reading
        // the wrong column.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "link_type");
        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
        final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(cursor, "pickup");
        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        final int _cursorIndexOfMaskNeedArticle = CursorUtil.getColumnIndexOrThrow(cursor, "mask");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "started_atdate");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezoneType");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_atdate");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezoneType");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezone");
        // The list is pre-sized to the page's row count. An empty page yields an empty list.
        final List<NewsArticle> _result = new ArrayList<NewsArticle>(cursor.getCount());
        while(cursor.moveToNext()) {
          final NewsArticle _item;
          final int _tmpId;
          // The id is written with bindLong but read with getInt, matching the int field on
          // NewsArticle.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpMediaName;
          if (cursor.isNull(_cursorIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = cursor.getString(_cursorIndexOfMediaName);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFileName;
          if (cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          }
          final LinkType _tmpLinkType;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfLinkType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfLinkType);
          }
          // Gets null when link_type is NULL. What it returns for that case depends on the
          // converter.
          _tmpLinkType = LinkTypeTypeConverter.INSTANCE.fromStringToLinkType(_tmp);
          final long _tmpPublishedAt;
          _tmpPublishedAt = cursor.getLong(_cursorIndexOfPublishedAt);
          final boolean _tmpPickup;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfPickup);
          // Any nonzero stored value counts as true, not only 1.
          _tmpPickup = _tmp_1 != 0;
          final boolean _tmpRead;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_2 != 0;
          final boolean _tmpMaskNeedArticle;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMaskNeedArticle);
          _tmpMaskNeedArticle = _tmp_3 != 0;
          final DateData _tmpStartedAt;
          // The start value is null only when all three columns are NULL. If any one column holds
          // a value, a DateData is built and its missing parts are left null.
          if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpStartedAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpStartedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpEndedAt;
          // Same all-three-NULL rule for the end value, using the ended_at columns.
          if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1)) {
            _tmpEndedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpEndedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          // The constructor takes startedAt and endedAt before pickup, read and mask, which
          // differs from the column order in the table.
          _item = new NewsArticle(_tmpId,_tmpMediaName,_tmpLink,_tmpTitle,_tmpFileName,_tmpLinkType,_tmpPublishedAt,_tmpStartedAt,_tmpEndedAt,_tmpPickup,_tmpRead,_tmpMaskNeedArticle);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Same as the pickup paging source, but for rows with pickup = 0, again capped at the five
  // newest by published_at.
  @Override
  public PagingSource<Integer, NewsArticle> getMediaLatestNewsArticlePagingSource() {
    // With fewer than five matching rows, the source simply reports that smaller total.
    final String _sql = "SELECT * from news_articles WHERE pickup = 0 order by published_at desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<NewsArticle>(_statement, __db, "news_articles") {
      @Override
      protected List<NewsArticle> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "link_type");
        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
        final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(cursor, "pickup");
        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        final int _cursorIndexOfMaskNeedArticle = CursorUtil.getColumnIndexOrThrow(cursor, "mask");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "started_atdate");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezoneType");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_atdate");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezoneType");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezone");
        final List<NewsArticle> _result = new ArrayList<NewsArticle>(cursor.getCount());
        while(cursor.moveToNext()) {
          final NewsArticle _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpMediaName;
          if (cursor.isNull(_cursorIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = cursor.getString(_cursorIndexOfMediaName);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFileName;
          if (cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          }
          final LinkType _tmpLinkType;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfLinkType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfLinkType);
          }
          _tmpLinkType = LinkTypeTypeConverter.INSTANCE.fromStringToLinkType(_tmp);
          final long _tmpPublishedAt;
          _tmpPublishedAt = cursor.getLong(_cursorIndexOfPublishedAt);
          final boolean _tmpPickup;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfPickup);
          _tmpPickup = _tmp_1 != 0;
          final boolean _tmpRead;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_2 != 0;
          final boolean _tmpMaskNeedArticle;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMaskNeedArticle);
          _tmpMaskNeedArticle = _tmp_3 != 0;
          final DateData _tmpStartedAt;
          // The all-three-NULL check decides between a null start value and a partly filled
          // DateData.
          if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpStartedAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpStartedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpEndedAt;
          if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1)) {
            _tmpEndedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpEndedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          // Argument order matches the other sources: dates before the three flags.
          _item = new NewsArticle(_tmpId,_tmpMediaName,_tmpLink,_tmpTitle,_tmpFileName,_tmpLinkType,_tmpPublishedAt,_tmpStartedAt,_tmpEndedAt,_tmpPickup,_tmpRead,_tmpMaskNeedArticle);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Unlike the two capped sources, this one pages through every row with pickup = 0, newest first.
  // The total grows with the table.
  @Override
  public PagingSource<Integer, NewsArticle> getLatestNewsArticlePagingSource() {
    // No LIMIT here, so the page size and offset from LimitOffsetPagingSource alone decide which
    // rows each load returns.
    final String _sql = "SELECT * from news_articles WHERE pickup = 0 order by published_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<NewsArticle>(_statement, __db, "news_articles") {
      @Override
      protected List<NewsArticle> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(cursor, "media");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "link_type");
        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
        final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(cursor, "pickup");
        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        final int _cursorIndexOfMaskNeedArticle = CursorUtil.getColumnIndexOrThrow(cursor, "mask");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "started_atdate");
        final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezoneType");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "started_attimezone");
        final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_atdate");
        final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezoneType");
        final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "ended_attimezone");
        final List<NewsArticle> _result = new ArrayList<NewsArticle>(cursor.getCount());
        while(cursor.moveToNext()) {
          final NewsArticle _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpMediaName;
          if (cursor.isNull(_cursorIndexOfMediaName)) {
            _tmpMediaName = null;
          } else {
            _tmpMediaName = cursor.getString(_cursorIndexOfMediaName);
          }
          final String _tmpLink;
          if (cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFileName;
          if (cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          }
          final LinkType _tmpLinkType;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfLinkType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfLinkType);
          }
          _tmpLinkType = LinkTypeTypeConverter.INSTANCE.fromStringToLinkType(_tmp);
          final long _tmpPublishedAt;
          _tmpPublishedAt = cursor.getLong(_cursorIndexOfPublishedAt);
          final boolean _tmpPickup;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfPickup);
          _tmpPickup = _tmp_1 != 0;
          final boolean _tmpRead;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_2 != 0;
          final boolean _tmpMaskNeedArticle;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMaskNeedArticle);
          _tmpMaskNeedArticle = _tmp_3 != 0;
          final DateData _tmpStartedAt;
          // A start value whose columns are all NULL becomes null on the returned article.
          if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpStartedAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
            }
            _tmpStartedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpEndedAt;
          if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1)) {
            _tmpEndedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfDate_1)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfTimezoneType_1)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfTimezone_1)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
            }
            _tmpEndedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          // Builds the article exactly as the other two sources do.
          _item = new NewsArticle(_tmpId,_tmpMediaName,_tmpLink,_tmpTitle,_tmpFileName,_tmpLinkType,_tmpPublishedAt,_tmpStartedAt,_tmpEndedAt,_tmpPickup,_tmpRead,_tmpMaskNeedArticle);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Counts rows with pickup = 0 on a read dispatcher, without a transaction, and completes with
  // that count.
  @Override
  public Object getLatestNewsArticleCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields one row even when no rows match. An empty set gives 0, not an empty result.
    final String _sql = "SELECT COUNT(*) from news_articles where pickup = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branch is reached only if the cursor has no row or the count column is NULL.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including when reading
          // throws. The statement must not be reused afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so Room requires no type converters to be supplied for this DAO; the
  // link-type converter is reached through its INSTANCE field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
