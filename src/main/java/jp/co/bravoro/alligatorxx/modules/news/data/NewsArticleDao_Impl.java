/*
 * Stores news articles in the SQLite table news_articles and reads them back, split by the pickup
 * flag into a "pickup" group (pickup = 1) and a "latest" group (pickup = 0). Writes go through one
 * reusable insert adapter that turns each NewsArticle into bound parameters. Reads are exposed as
 * paging sources whose row-mapping code is repeated verbatim in each source. Every operation runs
 * through DBUtil.performSuspending on the shared RoomDatabase, which hands its result back through
 * a Kotlin Continuation. The converter instances held in fields are used on both the write and the
 * read path, so stored text and numbers decode to the same values that were written.
 */
package jp.co.bravoro.alligatorxx.modules.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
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

import jp.co.bravoro.alligatorxx.modules.news.LinkType;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room DAO implementation for news_articles.
//
// Column type mapping:
//   Int → INTEGER
//   Boolean → INTEGER (0 or 1)
//   String → TEXT
//   LinkType → TEXT via LinkType.TypeConverter
//   DateObject → INTEGER via DateObject.TypeConverter
//
//   insertAdapter.bind() → maps NewsArticle entity → SQLiteStatement params
//   convertRows() → maps SQLiteStatement results → NewsArticle list (type conversion happens here)
//   getLatestNewsArticleCount → SQLite INTEGER → Integer (null if no row or NULL)
//   deletePickupNewsArticles / deleteLatestNewsArticles → bulk DELETE by pickup flag
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsArticleDao_Impl implements NewsArticleDao {
  // Shared by every query and by each paging source, which uses it both to run row conversion and
  // to watch news_articles for changes.
  private final RoomDatabase database;

  // Built once in the constructor and reused for the single-article and the list insert, so the
  // INSERT SQL and the binding order live in one place.
  private final EntityInsertAdapter<NewsArticle> insertAdapter;

  // The same instance encodes link_type on insert and decodes it on read; a change to its string
  // form affects rows already stored as well as new ones.
  private final LinkType.TypeConverter linkTypeConverter = new LinkType.TypeConverter();

  // Encodes each DateObject column to a nullable Long on write and decodes it on read; a null
  // DateObject or a null Long stays null in both directions.
  private final DateObject.TypeConverter dateConverter = new DateObject.TypeConverter();

  public NewsArticleDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // The anonymous adapter captures the two converter fields, so those fields must be initialised
    // before any insert runs; field initialisers finish before the constructor body, so this
    // holds.
    this.insertAdapter = new EntityInsertAdapter<NewsArticle>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR REPLACE, an inserted row that conflicts with an existing key or unique value
        // replaces that row rather than failing. The thirteen placeholders follow the column list,
        // and bind() must fill them in exactly this order.
        return "INSERT OR REPLACE INTO `news_articles` (`id`,`media`,`link`,`title`,`file_name`,`link_type`,`published_at`,`started_at`,`ended_at`,`pickup`,`is_read`,`mask`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NewsArticle entity) {
        // SQLite parameter indexes start at 1, so index 1 is `id`, the first column named in the
        // INSERT. The int is widened to long because SQLiteStatement only binds integers as long.
        statement.bindLong(1, (long) entity.getId());
        // Each nullable text field is checked first and bound with bindNull when absent, so a null
        // title or link is stored as SQL NULL rather than passed to bindText.
        if (entity.getMediaName() == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindText(2, entity.getMediaName());
        }
        if (entity.getLink() == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindText(3, entity.getLink());
        }

        if (entity.getTitle() == null) {
          statement.bindNull(4);
        }
        else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        }
        else {
          statement.bindText(5, entity.getFileName());
        }

        // The enum is turned into text before binding; when the converter returns null (for
        // example for a null link type), link_type is stored as NULL.
        final String _tmp = linkTypeConverter.fromLinkTypeToString(entity.getLinkType());
        if (_tmp == null) {
          statement.bindNull(6);
        }
        else {
          statement.bindText(6, _tmp);
        }

        // published_at, started_at, ended_at and updated_at all take this path: DateObject to Long
        // through the converter, then bindLong, or bindNull when the converter yields null.
        final Long _tmp_1 = dateConverter.from(entity.getPublishedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        }
        else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.from(entity.getStartedAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        }
        else {
          statement.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = dateConverter.from(entity.getEndedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        }
        else {
          statement.bindLong(9, _tmp_3);
        }

        // The three flags are stored as 1 for true and 0 for false. The pickup queries below
        // compare against exactly 1 and 0, so this encoding is what puts an article into the
        // pickup or the latest group.
        final int _tmp_4 = entity.getPickup() ? 1 : 0;
        statement.bindLong(10, (long) _tmp_4);
        final int _tmp_5 = entity.isRead() ? 1 : 0;
        statement.bindLong(11, (long) _tmp_5);
        final int _tmp_6 = entity.isMask() ? 1 : 0;
        statement.bindLong(12, (long) _tmp_6);

        // updated_at is bound last, at placeholder 13, matching its last place in the column list.
        final Long _tmp_7 = dateConverter.from(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        }
        else {
          statement.bindLong(13, _tmp_7);
        }
      }
    };
  }

  @Override
  public @Nullable Object insert(@NonNull final List<NewsArticle> newsArticleList,
      @NonNull final Continuation<? super Unit> $completion) {
    // The arguments request a writable connection (not read-only) inside a transaction. Either the
    // whole list is written or, if one row fails, the rows already written are rolled back.
    // Unit.INSTANCE is the value a suspend function returning Unit resumes with.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, newsArticleList);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public @Nullable Object insert(@NonNull final NewsArticle newsArticle,
      @NonNull final Continuation<? super Unit> $completion) {
    // Same write path as the list overload, for one article inside its own transaction.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, newsArticle);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public @NonNull PagingSource<Integer, NewsArticle> getMediaPickupNewsArticlePagingSource() {
    // Selects pickup articles newest first. In SQLite, NULL sorts below every value, so under desc
    // rows with a NULL published_at come last.
    final String _sql = "SELECT * from news_articles WHERE pickup = 1 order by published_at desc limit 5";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Passing "news_articles" makes the source watch that table; any insert or delete through this
    // DAO marks it stale so the pager reloads. The library wraps _sql with its own LIMIT/OFFSET
    // per page, so the inner limit 5 keeps the whole data set to at most five rows.
    return new LimitOffsetPagingSource<NewsArticle>(_rawStatement, database, "news_articles") {
      @Override
      protected @Nullable Object convertRows(
          @NonNull final RoomRawQuery _limitOffsetQuery, final int _itemCount,
          @NonNull final Continuation<? super List<? extends NewsArticle>> $completion) {
        // Rows are read on a read-only connection without a transaction, since nothing is written
        // here.
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
          // _limitOffsetQuery is the paged form of the query, not _sql itself, and its binding
          // function fills the page's limit and offset placeholders; binding has to happen before
          // the first step().
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Indexes are looked up by column name because SELECT * returns columns in table
            // order, which this code does not fix; a missing column throws here before any row is
            // read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media");
            final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
            final int _columnIndexOfLinkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_type");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_read");
            final int _columnIndexOfMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final List<NewsArticle> _result = new ArrayList<NewsArticle>();
            // Each step() moves to the next row and returns false after the last one, so a page
            // with no rows yields an empty list, not null.
            while (_stmt.step()) {
              final NewsArticle _item;
              // id (int) → Int; mediaName (String?) → String?; link (String?) → String?
              // linkType (String?) → string → LinkType enum via converter
              // DateObject conversions: each Long? → DateObject.to() → DateObject?
              // boolean fields: 0/1 → Boolean
              final int _item_id;
              // id is read as a long and narrowed to int; a stored value outside int range wraps,
              // for example 4294967297 becomes 1.
              _item_id = (int) (_stmt.getLong(_columnIndexOfId));
              final String _item_mediaName;
              // isNull is checked before getText so an absent media name reaches the entity as
              // Java null.
              if (_stmt.isNull(_columnIndexOfMediaName)) {
                _item_mediaName = null;
              }
              else {
                _item_mediaName = _stmt.getText(_columnIndexOfMediaName);
              }
              final String _item_link;
              if (_stmt.isNull(_columnIndexOfLink)) {
                _item_link = null;
              }
              else {
                _item_link = _stmt.getText(_columnIndexOfLink);
              }
              final String _item_title;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _item_title = null;
              }
              else {
                _item_title = _stmt.getText(_columnIndexOfTitle);
              }
              final String _item_fileName;
              if (_stmt.isNull(_columnIndexOfFileName)) {
                _item_fileName = null;
              }
              else {
                _item_fileName = _stmt.getText(_columnIndexOfFileName);
              }
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfLinkType)) {
                _tmp = null;
              }
              else {
                _tmp = _stmt.getText(_columnIndexOfLinkType);
              }
              // The converter is called even when the column is NULL, so it decides what a missing
              // link type becomes.
              final LinkType _item_linkType = linkTypeConverter.fromStringToLinkType(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmp_1 = null;
              }
              else {
                _tmp_1 = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              // dateConverter.to receives null for a NULL column, so each date field is only as
              // nullable as the converter allows.
              final DateObject _item_publishedAt = dateConverter.to(_tmp_1);
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfStartedAt)) {
                _tmp_2 = null;
              }
              else {
                _tmp_2 = _stmt.getLong(_columnIndexOfStartedAt);
              }
              final DateObject _item_startedAt = dateConverter.to(_tmp_2);
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfEndedAt)) {
                _tmp_3 = null;
              }
              else {
                _tmp_3 = _stmt.getLong(_columnIndexOfEndedAt);
              }
              final DateObject _item_endedAt = dateConverter.to(_tmp_3);
              final boolean _item_pickup;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPickup));
              // Any non-zero value reads as true, so a stored 2 gives true, and only 0 gives
              // false.
              _item_pickup = _tmp_4 != 0;
              final boolean _item_isRead;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsRead));
              _item_isRead = _tmp_5 != 0;
              final boolean _item_isMask;
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_columnIndexOfMask));
              _item_isMask = _tmp_6 != 0;
              final Long _tmp_7;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_7 = null;
              }
              else {
                _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _item_updatedAt = dateConverter.to(_tmp_7);
              // Arguments are positional and must match the NewsArticle constructor order, which
              // also follows the INSERT column order.
              _item = new NewsArticle(_item_id,_item_mediaName,_item_link,_item_title,_item_fileName,_item_linkType,_item_publishedAt,_item_startedAt,_item_endedAt,_item_pickup,_item_isRead,_item_isMask,_item_updatedAt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a column lookup or a converter
            // throws partway through a page.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public @NonNull PagingSource<Integer, NewsArticle> getMediaLatestNewsArticlePagingSource() {
    // Latest articles (pickup = 0), newest first, capped at five rows the same way as the pickup
    // source; row mapping below matches that source line for line.
    final String _sql = "SELECT * from news_articles WHERE pickup = 0 order by published_at desc limit 5";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<NewsArticle>(_rawStatement, database, "news_articles") {
      @Override
      protected @Nullable Object convertRows(
          @NonNull final RoomRawQuery _limitOffsetQuery, final int _itemCount,
          @NonNull final Continuation<? super List<? extends NewsArticle>> $completion) {
        // Read-only, non-transactional read of one page, the same as the pickup source.
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media");
            final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
            final int _columnIndexOfLinkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_type");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_read");
            final int _columnIndexOfMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final List<NewsArticle> _result = new ArrayList<NewsArticle>();
            // Any change to NewsArticle fields has to be mirrored here, in the other two paging
            // sources, and in bind().
            while (_stmt.step()) {
              final NewsArticle _item;
              // id (int) → Int; mediaName (String?) → String?; link (String?) → String?
              // linkType (String?) → string → LinkType enum via converter
              // DateObject conversions: each Long? → DateObject.to() → DateObject?
              // boolean fields: 0/1 → Boolean
              final int _item_id;
              _item_id = (int) (_stmt.getLong(_columnIndexOfId));
              final String _item_mediaName;
              if (_stmt.isNull(_columnIndexOfMediaName)) {
                _item_mediaName = null;
              }
              else {
                _item_mediaName = _stmt.getText(_columnIndexOfMediaName);
              }
              final String _item_link;
              if (_stmt.isNull(_columnIndexOfLink)) {
                _item_link = null;
              }
              else {
                _item_link = _stmt.getText(_columnIndexOfLink);
              }
              final String _item_title;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _item_title = null;
              }
              else {
                _item_title = _stmt.getText(_columnIndexOfTitle);
              }
              final String _item_fileName;
              if (_stmt.isNull(_columnIndexOfFileName)) {
                _item_fileName = null;
              }
              else {
                _item_fileName = _stmt.getText(_columnIndexOfFileName);
              }
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfLinkType)) {
                _tmp = null;
              }
              else {
                _tmp = _stmt.getText(_columnIndexOfLinkType);
              }
              final LinkType _item_linkType = linkTypeConverter.fromStringToLinkType(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmp_1 = null;
              }
              else {
                _tmp_1 = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _item_publishedAt = dateConverter.to(_tmp_1);
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfStartedAt)) {
                _tmp_2 = null;
              }
              else {
                _tmp_2 = _stmt.getLong(_columnIndexOfStartedAt);
              }
              final DateObject _item_startedAt = dateConverter.to(_tmp_2);
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfEndedAt)) {
                _tmp_3 = null;
              }
              else {
                _tmp_3 = _stmt.getLong(_columnIndexOfEndedAt);
              }
              final DateObject _item_endedAt = dateConverter.to(_tmp_3);
              final boolean _item_pickup;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPickup));
              _item_pickup = _tmp_4 != 0;
              final boolean _item_isRead;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsRead));
              _item_isRead = _tmp_5 != 0;
              final boolean _item_isMask;
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_columnIndexOfMask));
              _item_isMask = _tmp_6 != 0;
              final Long _tmp_7;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_7 = null;
              }
              else {
                _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _item_updatedAt = dateConverter.to(_tmp_7);
              _item = new NewsArticle(_item_id,_item_mediaName,_item_link,_item_title,_item_fileName,_item_linkType,_item_publishedAt,_item_startedAt,_item_endedAt,_item_pickup,_item_isRead,_item_isMask,_item_updatedAt);
              _result.add(_item);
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
  public @NonNull PagingSource<Integer, NewsArticle> getLatestNewsArticlePagingSource() {
    // Without an inner limit, this source pages through every non-pickup article, newest first,
    // one LIMIT/OFFSET window at a time.
    final String _sql = "SELECT * from news_articles WHERE pickup = 0 order by published_at desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<NewsArticle>(_rawStatement, database, "news_articles") {
      @Override
      protected @Nullable Object convertRows(
          @NonNull final RoomRawQuery _limitOffsetQuery, final int _itemCount,
          @NonNull final Continuation<? super List<? extends NewsArticle>> $completion) {
        // Same page read as the other sources: prepare the paged SQL, bind limit and offset, step
        // through rows, close in finally.
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media");
            final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
            final int _columnIndexOfLinkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_type");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_read");
            final int _columnIndexOfMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final List<NewsArticle> _result = new ArrayList<NewsArticle>();
            // Rows come back in published_at desc order within each page, and the pager adds
            // offsets so the pages follow on from each other.
            while (_stmt.step()) {
              final NewsArticle _item;
              // id (int) → Int; mediaName (String?) → String?; link (String?) → String?
              // linkType (String?) → string → LinkType enum via converter
              // DateObject conversions: each Long? → DateObject.to() → DateObject?
              // boolean fields: 0/1 → Boolean
              final int _item_id;
              _item_id = (int) (_stmt.getLong(_columnIndexOfId));
              final String _item_mediaName;
              if (_stmt.isNull(_columnIndexOfMediaName)) {
                _item_mediaName = null;
              }
              else {
                _item_mediaName = _stmt.getText(_columnIndexOfMediaName);
              }
              final String _item_link;
              if (_stmt.isNull(_columnIndexOfLink)) {
                _item_link = null;
              }
              else {
                _item_link = _stmt.getText(_columnIndexOfLink);
              }
              final String _item_title;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _item_title = null;
              }
              else {
                _item_title = _stmt.getText(_columnIndexOfTitle);
              }
              final String _item_fileName;
              if (_stmt.isNull(_columnIndexOfFileName)) {
                _item_fileName = null;
              }
              else {
                _item_fileName = _stmt.getText(_columnIndexOfFileName);
              }
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfLinkType)) {
                _tmp = null;
              }
              else {
                _tmp = _stmt.getText(_columnIndexOfLinkType);
              }
              final LinkType _item_linkType = linkTypeConverter.fromStringToLinkType(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmp_1 = null;
              }
              else {
                _tmp_1 = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _item_publishedAt = dateConverter.to(_tmp_1);
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfStartedAt)) {
                _tmp_2 = null;
              }
              else {
                _tmp_2 = _stmt.getLong(_columnIndexOfStartedAt);
              }
              final DateObject _item_startedAt = dateConverter.to(_tmp_2);
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfEndedAt)) {
                _tmp_3 = null;
              }
              else {
                _tmp_3 = _stmt.getLong(_columnIndexOfEndedAt);
              }
              final DateObject _item_endedAt = dateConverter.to(_tmp_3);
              final boolean _item_pickup;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfPickup));
              _item_pickup = _tmp_4 != 0;
              final boolean _item_isRead;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsRead));
              _item_isRead = _tmp_5 != 0;
              final boolean _item_isMask;
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_columnIndexOfMask));
              _item_isMask = _tmp_6 != 0;
              final Long _tmp_7;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_7 = null;
              }
              else {
                _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _item_updatedAt = dateConverter.to(_tmp_7);
              _item = new NewsArticle(_item_id,_item_mediaName,_item_link,_item_title,_item_fileName,_item_linkType,_item_publishedAt,_item_startedAt,_item_endedAt,_item_pickup,_item_isRead,_item_isMask,_item_updatedAt);
              _result.add(_item);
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
  public @Nullable Object getLatestNewsArticleCount(
      @NonNull final Continuation<? super Integer> $completion) {
    // Counts the same rows that getLatestNewsArticlePagingSource pages through, because both
    // filter on pickup = 0.
    final String _sql = "SELECT COUNT(*) from news_articles where pickup = 0";
    // Runs read-only and outside a transaction; the Integer result is returned through
    // $completion.
    return DBUtil.performSuspending(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) always produces one row, so with no matching articles the caller receives 0
        // rather than null.
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is the count, the only column in the result.
          if (_stmt.isNull(0)) {
            _tmp = null;
          }
          else {
            // The count arrives as a long and is narrowed to int.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        }
        else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public @Nullable Object deletePickupNewsArticles(
      @NonNull final Continuation<? super Unit> $completion) {
    // Removes every pickup article in a single statement, leaving latest articles untouched; an
    // empty table is not an error.
    final String _sql = "DELETE from news_articles WHERE pickup = 1";
    // The delete runs in a writable transaction, and the change notifies paging sources watching
    // news_articles.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step() executes the DELETE; the number of removed rows is not read or returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public @Nullable Object deleteLatestNewsArticles(
      @NonNull final Continuation<? super Unit> $completion) {
    // Clears every latest article (pickup = 0), the counterpart of deletePickupNewsArticles.
    final String _sql = "DELETE from news_articles WHERE pickup = 0";
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the statement, and the finally block closes it even if the delete
        // fails.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns no converter classes; the converters this DAO uses are created directly in its own
    // fields.
    return Collections.emptyList();
  }
}
