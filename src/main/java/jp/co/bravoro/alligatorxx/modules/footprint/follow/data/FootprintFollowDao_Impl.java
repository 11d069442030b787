/*
 * Stores footprint follow records and their profile images in two SQLite tables through Room, and
 * reads them back paged. Inserts go through two insert adapters that bind each entity's fields in
 * column order. Every operation runs via DBUtil.performSuspending on the shared RoomDatabase
 * inside a transaction, with the result handed to the Kotlin continuation. A page read orders
 * follows newest date first. It gathers the page's public keys, loads the matching images with one
 * batched IN query, and pairs each follow with its image list.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data;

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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootprintFollowDao_Impl implements FootprintFollowDao {
  // Shared database that every insert, delete, reset and page load runs against.
  private final RoomDatabase __db;

  // Writes FootprintFollowData rows into footprint_follows; built once in the constructor and
  // reused by both insert overloads.
  private final EntityInsertAdapter<FootprintFollowData> __insertAdapterOfFootprintFollowData;

  // Writes FootprintFollowProfileImage rows into footprint_follow_profile_images; used only by
  // insertProfileImages.
  private final EntityInsertAdapter<FootprintFollowProfileImage> __insertAdapterOfFootprintFollowProfileImage;

  public FootprintFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFootprintFollowData = new EntityInsertAdapter<FootprintFollowData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity is not stored under the literal
        // key 0. OR REPLACE makes a row that clashes on a unique key overwrite the old one instead
        // of failing.
        return "INSERT OR REPLACE INTO `footprint_follows` (`id`,`public_key`,`name`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final FootprintFollowData entity) {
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
        // Booleans are stored as 1 or 0; the page reader treats any non-zero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getHowlingType());
        statement.bindLong(12, entity.getDate());
        // loginAt is split across three columns (13 to 15) and is dereferenced without a check, so
        // every entity needs a non-null DateObject.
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
    this.__insertAdapterOfFootprintFollowProfileImage = new EntityInsertAdapter<FootprintFollowProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the follows insert, there is no nullif here, so every column comes straight from
        // the entity; a clashing row is replaced.
        return "INSERT OR REPLACE INTO `footprint_follow_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final FootprintFollowProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        // isMask is stored as 1 or 0 and read back as true when non-zero.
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
  public Object insert(final FootprintFollowData footprintFollow,
      final Continuation<? super Unit> $completion) {
    // A null argument fails at once, before any database work starts.
    if (footprintFollow == null) throw new NullPointerException();
    // The flags request a writable connection inside a transaction, so an exception during the
    // insert leaves nothing committed.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFootprintFollowData.insert(_connection, footprintFollow);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insert(final List<FootprintFollowData> footprintFollows,
      final Continuation<? super Unit> $completion) {
    if (footprintFollows == null) throw new NullPointerException();
    // All rows in the list are written within one transaction, so a failing row rolls back the
    // whole list.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFootprintFollowData.insert(_connection, footprintFollows);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<FootprintFollowProfileImage> footprintFollows,
      final Continuation<? super Unit> $completion) {
    if (footprintFollows == null) throw new NullPointerException();
    // Same single-transaction batch insert as the list overload, aimed at the images table.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfFootprintFollowProfileImage.insert(_connection, footprintFollows);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, FootprintFollow> getPagingSource() {
    // Newest footprints first, because rows are sorted by the long date column descending.
    final String _sql = "SELECT * FROM footprint_follows order by date DESC";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql);
    // Both table names are watched, so the paging source is invalidated when either follows or
    // images change; each page's content draws on both.
    return new LimitOffsetPagingSource<FootprintFollow>(_rawQuery, __db, "footprint_follow_profile_images", "footprint_follows") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends FootprintFollow>> $completion) {
        // A read-only transaction keeps the follows page and its image lookup on one consistent
        // view of the data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // limitOffsetQuery carries the LIMIT/OFFSET form of the base query, and its binding
          // function fills in those page bounds.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name once per page, and a missing column throws.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _columnIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            final ArrayMap<String, ArrayList<FootprintFollowProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<FootprintFollowProfileImage>>();
            // First pass only collects keys. For example, rows keyed a, b, a give the map {a: [],
            // b: []}, so each key is queried once however many rows share it.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<FootprintFollowProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second pass walks the same page rows again.
            _stmt.reset();
            // Fills the empty lists in place; the second pass then reads the images from the map.
            fetchProfileImagesForFollows(_connection, _collectionProfileImages);
            final List<FootprintFollow> _result = new ArrayList<FootprintFollow>();
            while (_stmt.step()) {
              final FootprintFollowData _tmpFootprintFollow;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int, which truncates values
              // beyond int range.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final int _tmpCountry;
              _tmpCountry = (int) (_stmt.getLong(_columnIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final int _tmpHowlingType;
              _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              final long _tmpDate;
              _tmpDate = _stmt.getLong(_columnIndexOfDate);
              final String _tmpLoginAtDate;
              if (_stmt.isNull(_columnIndexOfLoginAtDate)) {
                _tmpLoginAtDate = null;
              } else {
                _tmpLoginAtDate = _stmt.getText(_columnIndexOfLoginAtDate);
              }
              final String _tmpLoginAtTimezone;
              if (_stmt.isNull(_columnIndexOfLoginAtTimezone)) {
                _tmpLoginAtTimezone = null;
              } else {
                _tmpLoginAtTimezone = _stmt.getText(_columnIndexOfLoginAtTimezone);
              }
              final int _tmpLoginAtTimezoneType;
              _tmpLoginAtTimezoneType = (int) (_stmt.getLong(_columnIndexOfLoginAtTimezoneType));
              final DateObject _tmpLoginAt;
              // Rebuilds the embedded login time from its three flattened columns.
              _tmpLoginAt = new DateObject(_tmpLoginAtDate,_tmpLoginAtTimezone,_tmpLoginAtTimezoneType);
              _tmpFootprintFollow = new FootprintFollowData(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
              final ArrayList<FootprintFollowProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Rows sharing a key get the same list instance from the map; a row with a null key
              // gets its own new empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<FootprintFollowProfileImage>();
              }
              _result.add(new FootprintFollow(_tmpFootprintFollow,_tmpProfileImagesCollection));
            }
            return _result;
          } finally {
            // The statement is closed even when reading or fetching throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object delete(final String publicKey, final Continuation<? super Unit> $completion) {
    // A null publicKey binds NULL, and "= NULL" matches no row in SQL, so nothing is deleted.
    // Images for the key stay until deleteProfileImage runs.
    final String _sql = "delete from footprint_follows where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears only the follows table; images are removed separately through deleteProfileImages.
    final String _sql = "delete from footprint_follows";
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
  public Object deleteProfileImage(final String publicKey, final Continuation<? super Unit> $completion) {
    // Removes every image row for the key; a null key matches nothing.
    final String _sql = "delete from footprint_follow_profile_images where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteProfileImages(final Continuation<? super Unit> $completion) {
    // Empties the images table without touching follows.
    final String _sql = "delete from footprint_follow_profile_images";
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
  public Object resetFollowsTable(final Continuation<? super Unit> $completion) {
    // Sets the AUTOINCREMENT counter that SQLite keeps in sqlite_sequence back to 0, so the next
    // generated follow id starts again at 1. If footprint_follows has no counter row, the update
    // changes nothing.
    final String _sql = "update sqlite_sequence set seq = 0 where name = 'footprint_follows'";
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

  // No type converters are needed, because DateObject is bound and read column by column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in map with the image rows whose public_key equals that list's key. Keys with
  // no images keep an empty list.
  private void fetchProfileImagesForFollows(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<FootprintFollowProfileImage>> map) {
    final Set<String> __mapKeySet = map.keySet();
    // An empty key set would produce "IN ()", so it returns without a query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // 999 matches SQLite's long-standing default limit on bound parameters. Larger maps are split
    // into smaller maps, and each chunk goes through this method with its results written back.
    if (map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(map, true, (map_) -> {
        fetchProfileImagesForFollows(_connection, map_);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `footprint_follow_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per key; for example, keys {a, b} give "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    {
      int _argIndex = 1;
      if (__mapKeySet == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Keys are bound in key-set iteration order, starting at index 1, which fills exactly the
        // placeholders appended above.
        for (String _item : __mapKeySet) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
      }
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      // If the result has no public_key column, no image can be matched to a key, so it returns
      // with the lists unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the order of the explicit SELECT column list.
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
          // Rows whose key has no list in the map are skipped; images are appended in the order
          // the query returns them.
          final ArrayList<FootprintFollowProfileImage> _tmpRelation = map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FootprintFollowProfileImage _item_1;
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
            _item_1 = new FootprintFollowProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
