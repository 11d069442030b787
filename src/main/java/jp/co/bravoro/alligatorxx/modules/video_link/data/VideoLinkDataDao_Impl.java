/*
 * Reads video links for paged lists. Each of the four query methods wraps one SQL query in a
 * LimitOffsetPagingSource, and when a page loads, convertRows runs that page's query inside a
 * read-only transaction on the shared database. Each page is read in two passes over the same
 * statement. The first pass collects author ids and link ids into sparse arrays, the two private
 * fetch methods fill those arrays with Author and Live rows through IN queries, and the second
 * pass builds a VideoLink per row and pairs it with its relations in a VideoLinkData. The fetches
 * must come between the two passes, because the second pass reads only what they left in the
 * arrays.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements VideoLinkDataDao on top of a RoomDatabase; the four query methods differ only in
 * their SQL and bindings, while their row conversion and relation loading are identical.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoLinkDataDao_Impl implements VideoLinkDataDao {
  // The database that every paging source observes and every page load runs against; it is
  // supplied once and never replaced.
  private final RoomDatabase __db;

  // One converter instance shared by all reads in this class; it turns each nullable Long
  // timestamp column (published, created, updated, deleted, fetched, scheduled and actual start
  // times) into a DateObject.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // Holds the database only; no statements are prepared here, so building the DAO does no I/O.
  public VideoLinkDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Pages through the non-pickup links of one category, newest first, each with its author and any
  // live entry attached; the caller gets a fresh paging source per call.
  @Override
  @NonNull
  public PagingSource<Integer, VideoLinkData> getLatestVideoLinkPagingSource(final int categoryId) {
    // pickup = 0 keeps only rows stored with a zero flag. In SQLite, NULL sorts below every value,
    // so rows with no published_at come last under desc ordering.
    final String _sql = "SELECT * from video_links where video_link_category_id = ? and pickup = 0 order by published_at desc";
    // The binder fills placeholder 1 with categoryId; it is stored with the query and re-applied
    // to each statement prepared for a page, since convertRows invokes it after prepare.
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql, _bindStmt -> {
      _bindStmt.bindLong(1, categoryId);
      return Unit.INSTANCE;
    });
    // These three table names are what the source watches; a write to authors, lives or links
    // invalidates it, so the pager reloads and relations stay current, not just the link rows.
    return new LimitOffsetPagingSource<VideoLinkData>(_rawStmt, __db, "video_link_authors", "video_link_lives", "video_links") {
      // Called for each page with the base query already wrapped in a limit and offset; it turns
      // that page's rows into VideoLinkData objects.
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends VideoLinkData>> continuation) {
        // The two true flags ask for a read-only connection and a transaction, so the page rows
        // and both relation queries see the same database state even if another writer commits in
        // between.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // The page query is prepared and bound on the transaction's connection; binding must
          // happen before the first step or placeholder 1 would be unset.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // The query uses SELECT *, so column positions are resolved by name; a missing column
            // throws here before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfVideoLinkCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_link_category_id");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
            final int _columnIndexOfVideoAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_author_id");
            final int _columnIndexOfAuthorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_type");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_watched");
            // Keys map to null at first; the fetch methods replace each null with the loaded
            // object. A key stays null when no matching row exists.
            final LongSparseArray<Author> _collectionAuthor = new LongSparseArray<Author>();
            final LongSparseArray<Live> _collectionLive = new LongSparseArray<Live>();
            // First pass: only keys are gathered. Sparse-array keys are unique, so links by
            // authors 7, 7 and 9 yield keys {7, 9}, and author 7 is queried once.
            while (_stmt.step()) {
              final long _key = _stmt.getLong(_columnIndexOfVideoAuthorId);
              _collectionAuthor.put(_key, null);
              // Lives are keyed by the link's own id, not by an author or live id, because the
              // live table refers back to links.
              final long _key_1 = _stmt.getLong(_columnIndexOfId);
              _collectionLive.put(_key_1, null);
            }
            // Reset rewinds the statement to before its first row; in SQLite this keeps the bound
            // category id, so the second pass sees the same rows without rebinding.
            _stmt.reset();
            // Must run before the second pass; afterwards each author key maps to its Author or
            // stays null.
            __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(_connection, _collectionAuthor);
            // Fills the live array the same way, matching on video_link_id in the live table.
            __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(_connection, _collectionLive);
            final List<VideoLinkData> _result = new ArrayList<VideoLinkData>();
            // Second pass: one VideoLinkData per page row, added in query order, so the list keeps
            // the published_at desc ordering.
            while (_stmt.step()) {
              final VideoLinkData _item;
              final VideoLink _tmpVideoLink;
              final int _tmpId;
              // Integer columns are read as 64-bit values and narrowed to int to match the
              // VideoLink constructor.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpVideoLinkCategoryId;
              _tmpVideoLinkCategoryId = (int) (_stmt.getLong(_columnIndexOfVideoLinkCategoryId));
              final String _tmpThumbnail;
              // Text columns are checked for NULL first, so a NULL reaches the model as a Java
              // null rather than as text.
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpDuration;
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _stmt.getText(_columnIndexOfDuration);
              }
              final String _tmpVideoUrl;
              if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
              }
              final int _tmpVideoAuthorId;
              _tmpVideoAuthorId = (int) (_stmt.getLong(_columnIndexOfVideoAuthorId));
              final String _tmpAuthorType;
              if (_stmt.isNull(_columnIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = _stmt.getText(_columnIndexOfAuthorType);
              }
              final boolean _tmpPickup;
              final int _tmp;
              // SQLite has no boolean type; any nonzero stored value counts as true, so 1 and 2
              // both give pickup = true and only 0 gives false.
              _tmp = (int) (_stmt.getLong(_columnIndexOfPickup));
              _tmpPickup = _tmp != 0;
              // Timestamps go through a boxed Long so a NULL column stays null instead of becoming
              // 0.
              final Long _tmpPublishedAt;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _tmpPublishedAtConverted;
              // The converter receives the raw Long even when it is null; whatever DateObject it
              // returns for null is what the model holds.
              _tmpPublishedAtConverted = __typeConverter.to(_tmpPublishedAt);
              final Long _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAtConverted;
              _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
              final Long _tmpUpdatedAt;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAtConverted;
              _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
              final Long _tmpDeletedAt;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              final DateObject _tmpDeletedAtConverted;
              _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
              final boolean _tmpIsWatched;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
              _tmpIsWatched = _tmp_1 != 0;
              // Arguments are positional and must follow the VideoLink constructor's parameter
              // order; swapping two same-typed columns here would not fail to compile.
              _tmpVideoLink = new VideoLink(_tmpId,_tmpVideoLinkCategoryId,_tmpThumbnail,_tmpTitle,_tmpDescription,_tmpDuration,_tmpVideoUrl,_tmpVideoAuthorId,_tmpAuthorType,_tmpPickup,_tmpPublishedAtConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted,_tmpIsWatched);
              final Author _tmpAuthor;
              final long _key_2 = _stmt.getLong(_columnIndexOfVideoAuthorId);
              // Looks up the author filled in by the fetch; a link whose author id has no row gets
              // a null Author.
              _tmpAuthor = _collectionAuthor.get(_key_2);
              final Live _tmpLive;
              final long _key_3 = _stmt.getLong(_columnIndexOfId);
              // Same lookup for the live entry; links with no live row get null.
              _tmpLive = _collectionLive.get(_key_3);
              _item = new VideoLinkData(_tmpVideoLink,_tmpAuthor,_tmpLive);
              _result.add(_item);
            }
            // The list can be shorter than the page size and is empty when the page has no rows;
            // both passes see the same row set, so every page row appears exactly once.
            return _result;
          } finally {
            // The statement is closed even when a column lookup, relation fetch or enum conversion
            // throws partway through.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Same pipeline as the category variant, but across every category and with no bound parameter.
  @Override
  @NonNull
  public PagingSource<Integer, VideoLinkData> getLatestVideoLinkPagingSource() {
    // The inner limit 5 stays in force under the pager's outer limit and offset, so this source
    // yields at most the five newest non-pickup links, whatever page size is requested.
    final String _sql = "SELECT * from video_links where pickup = 0 order by published_at desc limit 5";
    // No binder is given because the SQL has no placeholder; the paging source adds its own limit
    // and offset around it.
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Watches the same three tables, so changes to authors or lives also refresh this short list.
    return new LimitOffsetPagingSource<VideoLinkData>(_rawStmt, __db, "video_link_authors", "video_link_lives", "video_links") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends VideoLinkData>> continuation) {
        // As above, a read-only transaction keeps the page rows and the relation lookups
        // consistent with each other.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfVideoLinkCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_link_category_id");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
            final int _columnIndexOfVideoAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_author_id");
            final int _columnIndexOfAuthorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_type");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_watched");
            final LongSparseArray<Author> _collectionAuthor = new LongSparseArray<Author>();
            final LongSparseArray<Live> _collectionLive = new LongSparseArray<Live>();
            // Collects unique author ids and link ids for at most five rows, so each relation
            // fetch uses a short IN list.
            while (_stmt.step()) {
              final long _key = _stmt.getLong(_columnIndexOfVideoAuthorId);
              _collectionAuthor.put(_key, null);
              final long _key_1 = _stmt.getLong(_columnIndexOfId);
              _collectionLive.put(_key_1, null);
            }
            // Rewinds for the second pass; there are no bindings to keep, so the statement simply
            // re-runs the same query.
            _stmt.reset();
            __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(_connection, _collectionAuthor);
            __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(_connection, _collectionLive);
            final List<VideoLinkData> _result = new ArrayList<VideoLinkData>();
            // Builds rows exactly as in the category variant; the published_at desc order is kept
            // in the result list.
            while (_stmt.step()) {
              final VideoLinkData _item;
              final VideoLink _tmpVideoLink;
              final int _tmpId;
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpVideoLinkCategoryId;
              _tmpVideoLinkCategoryId = (int) (_stmt.getLong(_columnIndexOfVideoLinkCategoryId));
              final String _tmpThumbnail;
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpDuration;
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _stmt.getText(_columnIndexOfDuration);
              }
              final String _tmpVideoUrl;
              if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
              }
              final int _tmpVideoAuthorId;
              _tmpVideoAuthorId = (int) (_stmt.getLong(_columnIndexOfVideoAuthorId));
              final String _tmpAuthorType;
              if (_stmt.isNull(_columnIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = _stmt.getText(_columnIndexOfAuthorType);
              }
              final boolean _tmpPickup;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfPickup));
              _tmpPickup = _tmp != 0;
              final Long _tmpPublishedAt;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _tmpPublishedAtConverted;
              _tmpPublishedAtConverted = __typeConverter.to(_tmpPublishedAt);
              final Long _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAtConverted;
              _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
              final Long _tmpUpdatedAt;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAtConverted;
              _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
              final Long _tmpDeletedAt;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              final DateObject _tmpDeletedAtConverted;
              _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
              final boolean _tmpIsWatched;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
              _tmpIsWatched = _tmp_1 != 0;
              _tmpVideoLink = new VideoLink(_tmpId,_tmpVideoLinkCategoryId,_tmpThumbnail,_tmpTitle,_tmpDescription,_tmpDuration,_tmpVideoUrl,_tmpVideoAuthorId,_tmpAuthorType,_tmpPickup,_tmpPublishedAtConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted,_tmpIsWatched);
              final Author _tmpAuthor;
              final long _key_2 = _stmt.getLong(_columnIndexOfVideoAuthorId);
              // A null author here means no author row had this link's video_author_id when the
              // fetch ran.
              _tmpAuthor = _collectionAuthor.get(_key_2);
              final Live _tmpLive;
              final long _key_3 = _stmt.getLong(_columnIndexOfId);
              // A null live entry means no live row pointed at this link's id.
              _tmpLive = _collectionLive.get(_key_3);
              _item = new VideoLinkData(_tmpVideoLink,_tmpAuthor,_tmpLive);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Pages through one category's pickup links, newest first, with the same relation loading as the
  // non-pickup variant.
  @Override
  @NonNull
  public PagingSource<Integer, VideoLinkData> getPickupVideoLinkPagingSource(final int categoryId) {
    // pickup = 1 matches only a stored value of exactly 1, while reading treats any nonzero value
    // as true; a row stored with 2 is therefore skipped here but would read back as a pickup.
    final String _sql = "SELECT * from video_links where video_link_category_id = ? and pickup = 1 order by published_at desc";
    // Binds categoryId to the single placeholder each time a page statement is prepared.
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql, _bindStmt -> {
      _bindStmt.bindLong(1, categoryId);
      return Unit.INSTANCE;
    });
    // A write to any of the three tables invalidates this source, just as for the non-pickup
    // lists.
    return new LimitOffsetPagingSource<VideoLinkData>(_rawStmt, __db, "video_link_authors", "video_link_lives", "video_links") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends VideoLinkData>> continuation) {
        // Read-only transactional access, as in the other sources, so both relation queries match
        // the page rows.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfVideoLinkCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_link_category_id");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
            final int _columnIndexOfVideoAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_author_id");
            final int _columnIndexOfAuthorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_type");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_watched");
            final LongSparseArray<Author> _collectionAuthor = new LongSparseArray<Author>();
            final LongSparseArray<Live> _collectionLive = new LongSparseArray<Live>();
            // First pass over the page, gathering keys only; duplicate author ids collapse into
            // one key.
            while (_stmt.step()) {
              final long _key = _stmt.getLong(_columnIndexOfVideoAuthorId);
              _collectionAuthor.put(_key, null);
              final long _key_1 = _stmt.getLong(_columnIndexOfId);
              _collectionLive.put(_key_1, null);
            }
            // Rewinds while keeping the category binding, so the second pass walks the same page
            // rows.
            _stmt.reset();
            __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(_connection, _collectionAuthor);
            __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(_connection, _collectionLive);
            final List<VideoLinkData> _result = new ArrayList<VideoLinkData>();
            // Second pass; the fetch calls above have already replaced the null placeholders
            // wherever matching rows exist.
            while (_stmt.step()) {
              final VideoLinkData _item;
              final VideoLink _tmpVideoLink;
              final int _tmpId;
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpVideoLinkCategoryId;
              _tmpVideoLinkCategoryId = (int) (_stmt.getLong(_columnIndexOfVideoLinkCategoryId));
              final String _tmpThumbnail;
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpDuration;
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _stmt.getText(_columnIndexOfDuration);
              }
              final String _tmpVideoUrl;
              if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
              }
              final int _tmpVideoAuthorId;
              _tmpVideoAuthorId = (int) (_stmt.getLong(_columnIndexOfVideoAuthorId));
              final String _tmpAuthorType;
              if (_stmt.isNull(_columnIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = _stmt.getText(_columnIndexOfAuthorType);
              }
              final boolean _tmpPickup;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfPickup));
              // Nonzero means true, so in this query every row normally reads back with pickup
              // set.
              _tmpPickup = _tmp != 0;
              final Long _tmpPublishedAt;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _tmpPublishedAtConverted;
              _tmpPublishedAtConverted = __typeConverter.to(_tmpPublishedAt);
              final Long _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAtConverted;
              _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
              final Long _tmpUpdatedAt;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAtConverted;
              _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
              final Long _tmpDeletedAt;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              final DateObject _tmpDeletedAtConverted;
              _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
              final boolean _tmpIsWatched;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
              _tmpIsWatched = _tmp_1 != 0;
              _tmpVideoLink = new VideoLink(_tmpId,_tmpVideoLinkCategoryId,_tmpThumbnail,_tmpTitle,_tmpDescription,_tmpDuration,_tmpVideoUrl,_tmpVideoAuthorId,_tmpAuthorType,_tmpPickup,_tmpPublishedAtConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted,_tmpIsWatched);
              final Author _tmpAuthor;
              final long _key_2 = _stmt.getLong(_columnIndexOfVideoAuthorId);
              // The author is taken from the shared array, so links with the same author receive
              // the same Author instance.
              _tmpAuthor = _collectionAuthor.get(_key_2);
              final Live _tmpLive;
              final long _key_3 = _stmt.getLong(_columnIndexOfId);
              _tmpLive = _collectionLive.get(_key_3);
              _item = new VideoLinkData(_tmpVideoLink,_tmpAuthor,_tmpLive);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Released in all cases, including when the live state text cannot be converted.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Pickup counterpart of the all-category query, limited to the five newest pickup links.
  @Override
  @NonNull
  public PagingSource<Integer, VideoLinkData> getPickupVideoLinkPagingSource() {
    // As with the non-pickup version, the inner limit caps the whole list at five rows across all
    // pages.
    final String _sql = "SELECT * from video_links where pickup = 1 order by published_at desc limit 5";
    // Built without a binder; the query has nothing to bind.
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<VideoLinkData>(_rawStmt, __db, "video_link_authors", "video_link_lives", "video_links") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends VideoLinkData>> continuation) {
        // Same transactional read as the other three sources.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfVideoLinkCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_link_category_id");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_url");
            final int _columnIndexOfVideoAuthorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_author_id");
            final int _columnIndexOfAuthorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author_type");
            final int _columnIndexOfPickup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup");
            final int _columnIndexOfPublishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_watched");
            final LongSparseArray<Author> _collectionAuthor = new LongSparseArray<Author>();
            final LongSparseArray<Live> _collectionLive = new LongSparseArray<Live>();
            // Gathers keys for the capped row set before any relation query runs.
            while (_stmt.step()) {
              final long _key = _stmt.getLong(_columnIndexOfVideoAuthorId);
              _collectionAuthor.put(_key, null);
              final long _key_1 = _stmt.getLong(_columnIndexOfId);
              _collectionLive.put(_key_1, null);
            }
            // Rewinds so the same rows can be stepped again for conversion.
            _stmt.reset();
            __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(_connection, _collectionAuthor);
            __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(_connection, _collectionLive);
            final List<VideoLinkData> _result = new ArrayList<VideoLinkData>();
            // Converts each row into a VideoLink plus its relations, in query order.
            while (_stmt.step()) {
              final VideoLinkData _item;
              final VideoLink _tmpVideoLink;
              final int _tmpId;
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpVideoLinkCategoryId;
              _tmpVideoLinkCategoryId = (int) (_stmt.getLong(_columnIndexOfVideoLinkCategoryId));
              final String _tmpThumbnail;
              if (_stmt.isNull(_columnIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpDuration;
              if (_stmt.isNull(_columnIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _stmt.getText(_columnIndexOfDuration);
              }
              final String _tmpVideoUrl;
              if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
              }
              final int _tmpVideoAuthorId;
              _tmpVideoAuthorId = (int) (_stmt.getLong(_columnIndexOfVideoAuthorId));
              final String _tmpAuthorType;
              if (_stmt.isNull(_columnIndexOfAuthorType)) {
                _tmpAuthorType = null;
              } else {
                _tmpAuthorType = _stmt.getText(_columnIndexOfAuthorType);
              }
              final boolean _tmpPickup;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfPickup));
              _tmpPickup = _tmp != 0;
              final Long _tmpPublishedAt;
              if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = _stmt.getLong(_columnIndexOfPublishedAt);
              }
              final DateObject _tmpPublishedAtConverted;
              _tmpPublishedAtConverted = __typeConverter.to(_tmpPublishedAt);
              final Long _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAtConverted;
              _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
              final Long _tmpUpdatedAt;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAtConverted;
              _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
              final Long _tmpDeletedAt;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              final DateObject _tmpDeletedAtConverted;
              _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
              final boolean _tmpIsWatched;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
              _tmpIsWatched = _tmp_1 != 0;
              _tmpVideoLink = new VideoLink(_tmpId,_tmpVideoLinkCategoryId,_tmpThumbnail,_tmpTitle,_tmpDescription,_tmpDuration,_tmpVideoUrl,_tmpVideoAuthorId,_tmpAuthorType,_tmpPickup,_tmpPublishedAtConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted,_tmpIsWatched);
              final Author _tmpAuthor;
              final long _key_2 = _stmt.getLong(_columnIndexOfVideoAuthorId);
              // Null when the author row is absent.
              _tmpAuthor = _collectionAuthor.get(_key_2);
              final Live _tmpLive;
              final long _key_3 = _stmt.getLong(_columnIndexOfId);
              // Null when no live row refers to this link.
              _tmpLive = _collectionLive.get(_key_3);
              _item = new VideoLinkData(_tmpVideoLink,_tmpAuthor,_tmpLive);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the page statement whether or not conversion succeeds.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Returns no converter classes, because this DAO builds its own DateObject.TypeConverter rather
  // than taking one from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in the map with the Author whose id equals the key, using the same
  // connection, and so the same transaction, as the caller.
  private void __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<Author> _map) {
    // With no keys there is nothing to look up, and an empty IN list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets go to RelationUtil, which splits the map into smaller batches and calls back
    // into this method for each one, so no single IN list exceeds 999 placeholders; results land
    // back in the caller's map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipvideoLinkAuthorsAsjpCoBravoroAlligatorxxModulesVideoLinkDataAuthor(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column list is fixed, and the reads below use positions 0 to 10 in this order;
    // reordering or adding a column here means changing those indexes to match.
    _stringBuilder.append("SELECT `id`,`video_link_category_id`,`title`,`description`,`channel_id`,`channel_url`,`channel_thumbnail`,`fetched_at`,`created_at`,`updated_at`,`deleted_at` FROM `video_link_authors` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key, so three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1, and keys are bound in the map's index order, one per
    // placeholder.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Finds the id column by name so its value can be matched back to a map key; if it cannot be
      // found, the map keeps its null placeholders.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only ids asked for are stored, so the map never gains keys the caller did not put in.
        if (_map.containsKey(_tmpKey)) {
          final Author _tmpRelation;
          final int _tmpId;
          // Column 0 is id; it is narrowed to int for the Author constructor.
          _tmpId = (int) (_stmt.getLong(0));
          final int _tmpVideoLinkCategoryId;
          _tmpVideoLinkCategoryId = (int) (_stmt.getLong(1));
          final String _tmpTitle;
          if (_stmt.isNull(2)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(2);
          }
          final String _tmpDescription;
          if (_stmt.isNull(3)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(3);
          }
          final String _tmpChannelId;
          if (_stmt.isNull(4)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(4);
          }
          final String _tmpChannelUrl;
          if (_stmt.isNull(5)) {
            _tmpChannelUrl = null;
          } else {
            _tmpChannelUrl = _stmt.getText(5);
          }
          final String _tmpChannelThumbnail;
          if (_stmt.isNull(6)) {
            _tmpChannelThumbnail = null;
          } else {
            _tmpChannelThumbnail = _stmt.getText(6);
          }
          final Long _tmpFetchedAt;
          if (_stmt.isNull(7)) {
            _tmpFetchedAt = null;
          } else {
            _tmpFetchedAt = _stmt.getLong(7);
          }
          final DateObject _tmpFetchedAtConverted;
          // Fetched time follows the same nullable Long to DateObject path as the other
          // timestamps.
          _tmpFetchedAtConverted = __typeConverter.to(_tmpFetchedAt);
          final Long _tmpCreatedAt;
          if (_stmt.isNull(8)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(8);
          }
          final DateObject _tmpCreatedAtConverted;
          _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(9)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(9);
          }
          final DateObject _tmpUpdatedAtConverted;
          _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
          final Long _tmpDeletedAt;
          if (_stmt.isNull(10)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(10);
          }
          final DateObject _tmpDeletedAtConverted;
          _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
          // Positional arguments must follow the Author constructor order.
          _tmpRelation = new Author(_tmpId,_tmpVideoLinkCategoryId,_tmpTitle,_tmpDescription,_tmpChannelId,_tmpChannelUrl,_tmpChannelThumbnail,_tmpFetchedAtConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted);
          // Overwrites the null placeholder for this id; the caller later reads it by the link's
          // video_author_id.
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      // The relation statement is closed even if reading a row fails.
      _stmt.close();
    }
  }

  // Maps the stored state text onto LiveState by exact, case-sensitive match, so "live" in lower
  // case does not match LIVE.
  private LiveState __LiveState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return LiveState.NONE;
      case "UPCOMING": return LiveState.UPCOMING;
      case "LIVE": return LiveState.LIVE;
      // Any other text throws, which fails the whole page load rather than leaving one live entry
      // without a state.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Replaces each null value in the map, keyed by link id, with the Live row that refers to that
  // link; it shares the caller's connection and transaction.
  private void __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<Live> _map) {
    // Skips the query entirely when the page had no rows.
    if (_map.isEmpty()) {
      return;
    }
    // Over 999 keys, the work is split into batches through the same recursive helper as for
    // authors.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipvideoLinkLivesAsjpCoBravoroAlligatorxxModulesVideoLinkDataLive(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Matches on video_link_id, not on the live row's own id, because the map keys are link ids
    // collected from the page.
    _stringBuilder.append("SELECT `id`,`video_link_id`,`scheduled_start_time`,`state`,`actual_start_time`,`created_at`,`updated_at`,`deleted_at` FROM `video_link_lives` WHERE `video_link_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per link id, for example two links give "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds each link id to its placeholder, starting at 1.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key comes from video_link_id, so each Live row is stored under the link it belongs to.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "video_link_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Rows for links outside this page or batch are ignored.
        if (_map.containsKey(_tmpKey)) {
          final Live _tmpRelation;
          final int _tmpId;
          // Columns are read by fixed position in the order of the SELECT above.
          _tmpId = (int) (_stmt.getLong(0));
          final int _tmpVideoLinkId;
          _tmpVideoLinkId = (int) (_stmt.getLong(1));
          final Long _tmpScheduledStartTime;
          if (_stmt.isNull(2)) {
            _tmpScheduledStartTime = null;
          } else {
            _tmpScheduledStartTime = _stmt.getLong(2);
          }
          final DateObject _tmpScheduledStartTimeConverted;
          _tmpScheduledStartTimeConverted = __typeConverter.to(_tmpScheduledStartTime);
          final LiveState _tmpState;
          final String _tmp;
          // The state text is read without a NULL check and passed straight to the enum mapping.
          _tmp = _stmt.getText(3);
          _tmpState = __LiveState_stringToEnum(_tmp);
          final Long _tmpActualStartTime;
          if (_stmt.isNull(4)) {
            _tmpActualStartTime = null;
          } else {
            _tmpActualStartTime = _stmt.getLong(4);
          }
          final DateObject _tmpActualStartTimeConverted;
          _tmpActualStartTimeConverted = __typeConverter.to(_tmpActualStartTime);
          final Long _tmpCreatedAt;
          if (_stmt.isNull(5)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(5);
          }
          final DateObject _tmpCreatedAtConverted;
          _tmpCreatedAtConverted = __typeConverter.to(_tmpCreatedAt);
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(6)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(6);
          }
          final DateObject _tmpUpdatedAtConverted;
          _tmpUpdatedAtConverted = __typeConverter.to(_tmpUpdatedAt);
          final Long _tmpDeletedAt;
          if (_stmt.isNull(7)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getLong(7);
          }
          final DateObject _tmpDeletedAtConverted;
          _tmpDeletedAtConverted = __typeConverter.to(_tmpDeletedAt);
          // Positional arguments must follow the Live constructor order.
          _tmpRelation = new Live(_tmpId,_tmpVideoLinkId,_tmpScheduledStartTimeConverted,_tmpState,_tmpActualStartTimeConverted,_tmpCreatedAtConverted,_tmpUpdatedAtConverted,_tmpDeletedAtConverted);
          // Stores the row under its link id; if several live rows share one link id, each put
          // replaces the previous, so the row stepped last is the one attached.
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      // Closes the statement on every path, including the early return when the key column is
      // missing.
      _stmt.close();
    }
  }
}
