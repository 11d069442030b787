/*
 * Stores footprint followers and their profile images in two tables that are linked by public key.
 * Two insert adapters write rows with INSERT OR REPLACE. The paging source reads followers one
 * page at a time and, for each page, loads the matching images in a second query and attaches them
 * to their follower. The delete methods each empty one table, and resetFollowersTable sets the
 * follower table's sequence counter back to zero. Every operation runs through
 * DBUtil.performSuspending, so callers use these methods as suspending Kotlin calls.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data;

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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootprintFollowerDao_Impl implements FootprintFollowerDao {
  // Every statement runs against this database. The paging source also watches it for changes to
  // the two tables.
  private final RoomDatabase __db;

  // Writes FootprintFollowerData rows. The column order in its query fixes the bind indexes 1 to
  // 15 used in bind().
  private final EntityInsertAdapter<FootprintFollowerData> __insertAdapterOfFootprintFollowerData;

  private final EntityInsertAdapter<FootprintFollowerProfileImage> __insertAdapterOfFootprintFollowerProfileImage;

  public FootprintFollowerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFootprintFollowerData = new EntityInsertAdapter<FootprintFollowerData>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a new rowid. A
        // nonzero id instead replaces the row that has that id. For example, id 0 inserts a new
        // row with the next id, while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `footprint_followers` (`id`,`public_key`,`name`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final FootprintFollowerData entity) {
        // The id is always bound as a number; the SQL itself maps 0 to NULL.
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
        // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getHowlingType());
        statement.bindLong(12, entity.getDate());
        // loginAt is flattened into the three login_at_ columns. Its fields are read without a
        // check, so loginAt must be non-null or this throws NullPointerException.
        final DateObject _tmpLoginAt = entity.getLoginAt();
        if (_tmpLoginAt.getDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpLoginAt.getDate());
        }
        if (_tmpLoginAt.getTimezone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpLoginAt.getTimezone());
        }
        statement.bindLong(15, _tmpLoginAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfFootprintFollowerProfileImage = new EntityInsertAdapter<FootprintFollowerProfileImage>() {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary
        // key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `footprint_follower_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final FootprintFollowerProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public Object insert(final List<FootprintFollowerData> footprintFollowers,
      final Continuation<? super Unit> $completion) {
    // The arguments false and true mean a writable connection inside a transaction. The whole list
    // is therefore written together, and a failure on any row rolls back the rest. An empty list
    // writes no rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFootprintFollowerData.insert(_connection, footprintFollowers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<FootprintFollowerProfileImage> footprintFollowers,
      final Continuation<? super Unit> $completion) {
    // Runs the same kind of writable transaction as insert, but against the image table.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFootprintFollowerProfileImage.insert(_connection, footprintFollowers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, FootprintFollower> getPagingSource() {
    final String _sql = "SELECT * FROM footprint_followers";
    // The two table names tell the paging source what to watch. A write to either table
    // invalidates the loaded pages and causes a reload, so changes to images also refresh the
    // follower list.
    return new LimitOffsetPagingSource<FootprintFollower>(new RoomRawQuery(_sql), __db, "footprint_follower_profile_images", "footprint_followers") {
      @Override
      protected Object convertRows(final RoomRawQuery query, final int limit,
          final Continuation<? super List<? extends FootprintFollower>> $completion) {
        // The page is read on a read-only connection inside one transaction. Both passes over the
        // rows and the image lookup therefore see the same data. The query passed in is the page
        // query, with this page's limit and offset applied by the paging source.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(query.getSql());
          query.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws here instead of giving wrong values later.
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
            final int _cursorIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _cursorIndexOfDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _cursorIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _cursorIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // The first pass collects the distinct non-null public keys on this page. Each key is
            // mapped to an empty list that the relation fetch fills.
            final ArrayMap<String, ArrayList<FootprintFollowerProfileImage>> _collectionFootprintFollowerProfileImages = new ArrayMap<String, ArrayList<FootprintFollowerProfileImage>>();
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows with a null key are left out of the map. Such followers get their own empty
              // list in the second pass.
              if (_tmpKey != null) {
                if (!_collectionFootprintFollowerProfileImages.containsKey(_tmpKey)) {
                  _collectionFootprintFollowerProfileImages.put(_tmpKey, new ArrayList<FootprintFollowerProfileImage>());
                }
              }
            }
            // reset rewinds the statement so the second pass walks the same rows again. SQLite
            // keeps the bound page values across a reset.
            _stmt.reset();
            // Every list in the map is filled before any follower is built. That is why the rows
            // are walked twice.
            __fetchRelationshipfootprintFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFootprintFollowerDataFootprintFollowerProfileImage(_connection, _collectionFootprintFollowerProfileImages);
            final List<FootprintFollower> _result = new ArrayList<FootprintFollower>();
            while (_stmt.step()) {
              final FootprintFollowerData _tmpFootprintFollowerData;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int. A stored value outside int
              // range would lose its high bits.
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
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
              // Any nonzero stored value reads as true, so both 1 and 5 become true.
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final int _tmpHowlingType;
              _tmpHowlingType = (int) (_stmt.getLong(_cursorIndexOfHowlingType));
              final long _tmpDate;
              _tmpDate = _stmt.getLong(_cursorIndexOfDate);
              final DateObject _tmpLoginAt;
              final String _tmpDate_1;
              if (_stmt.isNull(_cursorIndexOfDate_1)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _stmt.getText(_cursorIndexOfDate_1);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_cursorIndexOfTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfTimezoneType));
              // The three login_at_ columns are rebuilt into one DateObject, the reverse of how
              // bind() flattened it.
              _tmpLoginAt = new DateObject(_tmpDate_1,_tmpTimezone,_tmpTimezoneType);
              // The constructor takes loginAt before the two flags, which is not the column order,
              // so arguments follow the constructor rather than the table.
              _tmpFootprintFollowerData = new FootprintFollowerData(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
              final ArrayList<FootprintFollowerProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Followers that share a public key get the same list instance from the map. For
              // example, two rows with key "k" both hold the one list of k's images.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionFootprintFollowerProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<FootprintFollowerProfileImage>();
              }
              final FootprintFollower _item;
              _item = new FootprintFollower(_tmpFootprintFollowerData,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            // The result keeps the row order of the page query.
            return _result;
          } finally {
            // The statement is closed even if reading a row throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // This removes only follower rows and leaves sqlite_sequence unchanged. resetFollowersTable
      // handles the counter separately.
      final String _sql = "delete from footprint_followers";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; no rows come back.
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
      // In the SQL shown, this method and deleteAll each touch only their own table, so clearing
      // both needs both calls.
      final String _sql = "delete from footprint_follower_profile_images";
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
  public Object resetFollowersTable(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Sets the stored counter for footprint_followers to 0. After deleteAll and then this call,
      // the next insert with id 0 gets id 1. If no sqlite_sequence row exists for the table,
      // nothing changes.
      final String _sql = "update sqlite_sequence set seq = 0 where name = 'footprint_followers'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entities use no type converters; every field maps to a plain column.
    return Collections.emptyList();
  }

  // Loads the profile images for every key in _map and appends each image to the list under its
  // public key. Keys that have no images keep their empty list. Lists are changed in place, so
  // callers see the results through the map they passed in.
  private void __fetchRelationshipfootprintFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFootprintFollowerDataFootprintFollowerProfileImage(
      final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<FootprintFollowerProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty page, or one where every key was null, skips the query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind arguments: fetch in smaller batches.
    if (_map.size() > 999) {
      // Each smaller map that recursiveFetchArrayMap produces is passed back into this method,
      // where it falls under the limit and is queried directly.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfootprintFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFootprintFollowerDataFootprintFollowerProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `footprint_follower_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder is added per key, so 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Keys are bound from index 1 in key-set iteration order, matching the placeholders one for
      // one.
      for (final String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // public_key is found by name so each result row can be matched to its list. If the column
      // is absent, no images are attached.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the explicit column list in the SELECT built above.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfIsMask = 2;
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
          // Rows whose key has no list in this map are skipped.
          final ArrayList<FootprintFollowerProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FootprintFollowerProfileImage _item_1;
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
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new FootprintFollowerProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order the query returns them. With no ORDER BY, that
            // order is not fixed by SQL.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed whether the loop finishes or throws.
      _stmt.close();
    }
  }
}
