/*
 * Stores and reads popular-user rows and their profile images in a Room SQLite database. Two
 * insert adapters, built once in the constructor over the shared RoomDatabase, turn entity objects
 * into INSERT OR REPLACE statements for the domestic_populars and domestic_popular_profile_images
 * tables. Reads go through a paging source that loads one page of popular rows, collects their
 * public keys, fetches the images whose public_key matches in one IN query per batch of keys, and
 * joins them into DomesticPopular objects. Writes and deletes run as suspending calls in a write
 * transaction, and the paging source watches both tables, so a change to either invalidates it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data;

import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DomesticPopularDao_Impl implements DomesticPopularDao {
  // Every method takes its connections from this database, and the paging source also uses it to
  // observe changes to its tables.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DomesticPopularData> __insertAdapterOfDomesticPopularData;

  private final EntityInsertAdapter<DomesticPopularProfileImage> __insertAdapterOfDomesticPopularProfileImage;

  // Both adapters are built here once and reused by every save call; each supplies only SQL and
  // bindings, and the connection comes from the call.
  public DomesticPopularDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDomesticPopularData = new EntityInsertAdapter<DomesticPopularData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit key; OR REPLACE makes a row that clashes with an existing key or
        // unique column overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `domestic_populars` (`id`,`public_key`,`name`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`login_date`,`date`,`count`,`level_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DomesticPopularData entity) {
        // Placeholders are 1-based and follow the column list above; changing the order on one
        // side without the other shifts values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // A null string is bound as SQL NULL, a non-null one as text.
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getThumbnail());
        statement.bindLong(5, entity.getCountry());
        statement.bindLong(6, entity.getHeight());
        statement.bindLong(7, entity.getWeight());
        statement.bindLong(8, entity.getAge());
        // Booleans are stored as 1 or 0 in an integer column; the read path treats any nonzero
        // value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getLoginDate());
        statement.bindLong(12, entity.getDate());
        statement.bindLong(13, entity.getCount());
        statement.bindLong(14, entity.getLevelOrder());
      }
    };
    this.__insertAdapterOfDomesticPopularProfileImage = new EntityInsertAdapter<DomesticPopularProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif and OR REPLACE rules as the popular-row insert: an image with id 0 goes in
        // without an explicit key.
        return "INSERT OR REPLACE INTO `domestic_popular_profile_images` (`id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DomesticPopularProfileImage entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getImageNumber());
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFileName());
        }
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public Object save(final List<DomesticPopularData> domesticPopulars,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted in one write transaction (read-only false, in-transaction true);
    // the call suspends through the continuation until that work is done.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDomesticPopularData.insert(_connection, domesticPopulars);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<DomesticPopularProfileImage> talkProfileImages,
      final Continuation<? super Unit> $completion) {
    // Same write-transaction pattern as save, applied to the image table; images saved here are
    // joined to popular rows later only by public_key.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDomesticPopularProfileImage.insert(_connection, talkProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, DomesticPopular> getPagingSource() {
    // Newest date first; rows with an equal date come in order of level_order, highest first.
    final String _sql = "select * from domestic_populars order by date desc, level_order desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Both table names are observed, so a write to either one invalidates this source and the next
    // load picks up new images as well as new rows.
    return new LimitOffsetPagingSource<DomesticPopular>(_rawStatement, __db, "domestic_popular_profile_images", "domestic_populars") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int limit, @NonNull final Continuation<? super List<? extends DomesticPopular>> $completion) {
        // Runs read-only but inside one transaction, so both passes over the page and the image
        // query see the same database state.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // _rawQuery is the query for this page as built by the paging source, and its binding
          // function applies whatever arguments that query carries.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are looked up by name once, before stepping, because select * gives no fixed
            // positions; a missing column throws rather than reading the wrong one.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _cursorIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _cursorIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _cursorIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _cursorIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
            final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
            final int _cursorIndexOfLevelOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "level_order");
            // Maps each distinct public key on this page to the list that will receive its images;
            // a key seen on several rows gets a single list.
            final ArrayMap<String, ArrayList<DomesticPopularProfileImage>> _collectionDomesticPopularProfileImages = new ArrayMap<String, ArrayList<DomesticPopularProfileImage>>();
            // First pass only collects keys and builds no objects, so the images for the whole
            // page come from one query (or one per batch) rather than one per row.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows with a NULL public_key add no key and take no part in the image query.
              if (_tmpKey != null) {
                if (!_collectionDomesticPopularProfileImages.containsKey(_tmpKey)) {
                  _collectionDomesticPopularProfileImages.put(_tmpKey, new ArrayList<DomesticPopularProfileImage>());
                }
              }
            }
            // reset rewinds the same prepared statement to its first row and keeps its bindings,
            // so the second pass sees the page's rows again; without it step() would keep
            // returning false.
            _stmt.reset();
            // Fills the lists in the map, so it must run before the second pass reads them.
            __fetchRelationshipdomesticPopularProfileImagesAsjpCoBravoroAlligatorxxModulesPopularDomesticDataDomesticPopularProfileImage(_connection, _collectionDomesticPopularProfileImages);
            final List<DomesticPopular> _result = new ArrayList<DomesticPopular>();
            // Second pass builds one DomesticPopular per row, in the order set by the SQL ORDER
            // BY.
            while (_stmt.step()) {
              final DomesticPopular _item;
              final DomesticPopularData _tmpData;
              final long _tmpId;
              _tmpId = _stmt.getLong(_cursorIndexOfId);
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final String _tmpName;
              if (_stmt.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_cursorIndexOfName);
              }
              final int _tmpThumbnail;
              // Integer columns are read as long and narrowed to int, which keeps only the low 32
              // bits.
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              final int _tmpCountry;
              _tmpCountry = (int) (_stmt.getLong(_cursorIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_cursorIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_cursorIndexOfAge));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              // Any nonzero stored value reads as true, e.g. 1 or 2; only 0 reads as false.
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final long _tmpLoginDate;
              _tmpLoginDate = _stmt.getLong(_cursorIndexOfLoginDate);
              final long _tmpDate;
              _tmpDate = _stmt.getLong(_cursorIndexOfDate);
              final int _tmpCount;
              _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
              final int _tmpLevelOrder;
              _tmpLevelOrder = (int) (_stmt.getLong(_cursorIndexOfLevelOrder));
              // Arguments are positional in the table's column order, the same order the insert
              // adapter binds.
              _tmpData = new DomesticPopularData(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpLoginDate,_tmpDate,_tmpCount,_tmpLevelOrder);
              final ArrayList<DomesticPopularProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // A non-null key always has an entry from the first pass, so this lookup returns
              // that list, shared by every row with the same key; a row with a NULL key gets its
              // own empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionDomesticPopularProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<DomesticPopularProfileImage>();
              }
              _item = new DomesticPopular(_tmpData,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            // An empty page gives an empty list, and in that case the image query is skipped
            // because the map is empty.
            return _result;
          } finally {
            // The statement is closed even when a column lookup throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears only the popular rows; images stay until deleteProfileImages runs, and the two calls
    // are separate transactions.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from domestic_populars";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteProfileImages(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from domestic_popular_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are needed, since every column maps to a primitive, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the images whose public_key equals its key; an empty map returns
  // at once, so no empty IN () query is ever built.
  private void __fetchRelationshipdomesticPopularProfileImagesAsjpCoBravoroAlligatorxxModulesPopularDomesticDataDomesticPopularProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<DomesticPopularProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over 999 keys, recursiveFetchArrayMap splits the map into smaller maps and calls this method
    // on each, so every IN list built below holds at most 999 placeholders.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipdomesticPopularProfileImagesAsjpCoBravoroAlligatorxxModulesPopularDomesticDataDomesticPopularProfileImage(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order here fixes the indexes 0 to 5 read below.
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `domestic_popular_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one ? per key, comma-separated; e.g. 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Keys are bound in the key set's iteration order, starting at index 1, one for each
      // placeholder.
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
      // If the result has no public_key column, nothing can be matched, so the lists stay as they
      // are.
      final int _tmpIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_tmpIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_tmpIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_tmpIndex);
        }
        // Each image row is added to the list for its key, and rows whose key is not in this map
        // are skipped; with no ORDER BY, the order of images inside a list is whatever order
        // SQLite returns.
        if (_tmpKey != null) {
          final ArrayList<DomesticPopularProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final long _tmpId;
            _tmpId = _stmt.getLong(0);
            final String _tmpPublicKey;
            if (_stmt.isNull(1)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(1);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(2));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(3));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(4)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(4);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(5);
            _tmpRelation.add(new DomesticPopularProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt));
          }
        }
      }
    } finally {
      // Closes the statement on every path, including the early return when public_key is missing.
      _stmt.close();
    }
  }
}
