/*
 * Stores and reads international popular users and their profile images in two SQLite tables
 * through Room. save and saveProfileImages write a list in their own write transactions with
 * insert-or-replace, and deleteAll and deleteProfileImages each clear one table, so keeping both
 * tables in step means calling both. getPagingSource pages users with the newest date first. For
 * each page, fetchProfileImages loads the images whose public_key matches the page's users in one
 * extra IN query and attaches them. A change to either table invalidates the paging source.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data;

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

public final class InternationalPopularDao_Impl implements InternationalPopularDao {
  /**
   * This database runs every statement here and tracks table changes for the paging source.
   */
  private final RoomDatabase __db;

  /**
   * Both insert adapters are built once in the constructor and reused for every save call.
   */
  private final EntityInsertAdapter<InternationalPopularData> __insertAdapterOfInternationalPopularData;

  private final EntityInsertAdapter<InternationalPopularProfileImage> __insertAdapterOfInternationalPopularProfileImage;

  public InternationalPopularDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInternationalPopularData = new EntityInsertAdapter<InternationalPopularData>() {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row whose key conflicts with an existing row overwrite it
        // rather than fail. nullif(?, 0) sends an id of 0 as NULL instead of the value 0, so an
        // entity whose id is 0 is not stored under key 0.
        return "INSERT OR REPLACE INTO `international_populars` (`id`,`public_key`,`name`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`login_date`,`date`,`count`,`level_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final InternationalPopularData entity) {
        // Placeholders are numbered from 1 and must follow the column list in createQuery, so
        // adding a column means changing both the SQL and these indexes.
        statement.bindLong(1, entity.getId());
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
        // Booleans are stored as 1 or 0, and getPagingSource reads any non-zero value back as
        // true.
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
    this.__insertAdapterOfInternationalPopularProfileImage = new EntityInsertAdapter<InternationalPopularProfileImage>() {
      @Override
      protected String createQuery() {
        // Profile images use the same replace behaviour and the same nullif(?, 0) handling of id 0
        // as the user insert.
        return "INSERT OR REPLACE INTO `international_popular_profile_images` (`id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final InternationalPopularProfileImage entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getImageNumber());
        // is_mask is stored as 1 or 0, which matches the non-zero test in fetchProfileImages.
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
  public Object save(final List<InternationalPopularData> internationalPopulars,
      final Continuation<? super Unit> $completion) {
    // Runs as a write, not read-only, inside a transaction, so a failing row rolls back the whole
    // list instead of leaving part of it saved.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInternationalPopularData.insert(_connection, internationalPopulars);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<InternationalPopularProfileImage> talkProfileImages,
      final Continuation<? super Unit> $completion) {
    // Images are saved in a transaction separate from the users, so a failure here leaves users
    // that were already saved in place.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInternationalPopularProfileImage.insert(_connection, talkProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, InternationalPopular> getPagingSource() {
    // Users with the same date are ordered by the higher level_order first.
    final String _sql = "select * from international_populars order by date desc, level_order desc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql);
    // These two table names are the ones watched for changes: a write to either the users or the
    // profile images invalidates this paging source, so the pager reloads.
    return new LimitOffsetPagingSource<InternationalPopular>(_rawQuery, __db, "international_popular_profile_images", "international_populars") {
      @Override
      protected Object convertRows(final RoomRawQuery _limitOffsetQuery, final int _limit,
          final Continuation<? super List<? extends InternationalPopular>> $completion) {
        // The read-only transaction makes both passes over the page and the image query below see
        // the same database state.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // The page query and its bound limit and offset come from the paging source, not from
          // _sql directly.
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name because the query uses select *, and a
            // missing column throws rather than reading the wrong position.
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
            // Maps each distinct public key on this page to the list that will receive its profile
            // images.
            final ArrayMap<String, ArrayList<InternationalPopularProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<InternationalPopularProfileImage>>();
            // The first pass only collects keys. For example, a page whose rows have keys a, b, a
            // and one null gives the map {a: [], b: []}, so the image query later binds two keys
            // and the null-key row is left out.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<InternationalPopularProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second pass can read the same rows again after the
            // images are fetched.
            _stmt.reset();
            fetchProfileImages(_connection, _collectionProfileImages);
            final List<InternationalPopular> _result = new ArrayList<InternationalPopular>();
            while (_stmt.step()) {
              final InternationalPopular _item;
              final InternationalPopularData _tmpInternationalPopularData;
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
              _tmpInternationalPopularData = new InternationalPopularData(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpLoginDate,_tmpDate,_tmpCount,_tmpLevelOrder);
              // The public key is read again for the lookup, and both rows with key a get the same
              // list object, so those users share one images list.
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final ArrayList<InternationalPopularProfileImage> _tmpProfileImagesCollection;
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                // A user with no public key gets a fresh empty list rather than null, and a key
                // with no matching images keeps the empty list made in the first pass.
                _tmpProfileImagesCollection = new ArrayList<InternationalPopularProfileImage>();
              }
              _item = new InternationalPopular(_tmpInternationalPopularData,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closed in finally so the statement is released even when reading a column throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears only the users table; profile images stay until deleteProfileImages runs.
    final String _sql = "delete from international_populars";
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
  public Object deleteProfileImages(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from international_popular_profile_images";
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

  /**
   * No type converters are needed, because every column maps directly to a string, integer or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the profile images whose public_key equals that list's key,
   * changing the lists in place rather than returning a result.
   */
  private void fetchProfileImages(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<InternationalPopularProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fill, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A map with more than 999 keys is split by RelationUtil.recursiveFetchArrayMap into smaller
    // maps, and this method runs on each one. Because every call repeats this check, a query is
    // only built for a map with 999 keys or fewer.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchProfileImages(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order in this SELECT fixes the constant indexes 0 to 5 used below, so changing
    // one means changing the other.
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `international_popular_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one ? per key, separated by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set iteration order, one per placeholder just appended.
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
      // Without a public_key column, result rows cannot be matched to lists, so nothing is added.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPublicKey = 1;
      final int _cursorIndexOfImageNumber = 2;
      final int _cursorIndexOfIsMask = 3;
      final int _cursorIndexOfFileName = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      // The query has no ORDER BY, so the images in each list come in whatever order the database
      // returns them.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<InternationalPopularProfileImage> _values = _map.get(_tmpKey);
          // Result rows whose key has no list in the map are skipped.
          if (_values != null) {
            final InternationalPopularProfileImage _item_1;
            final long _tmpId;
            _tmpId = _stmt.getLong(_cursorIndexOfId);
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
            _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMask));
            // Any non-zero stored value reads as a masked image.
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new InternationalPopularProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _values.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, which also covers the early return above when public_key is missing.
      _stmt.close();
    }
  }
}
