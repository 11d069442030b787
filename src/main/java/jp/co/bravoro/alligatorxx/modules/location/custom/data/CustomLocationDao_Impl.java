/*
 * Implements CustomLocationDao on a Room database. It writes location rows and profile-image rows
 * into two tables through insert-or-replace adapters, and it deletes each table on its own. It
 * reads locations one page at a time. Each page is built in two passes over one limit/offset
 * query: the first pass collects the distinct public keys, a second query loads every image whose
 * public_key matches one of those keys, and the next pass pairs each location row with its list of
 * images. Every operation runs through DBUtil.performSuspending inside a transaction, so callers
 * await it as a coroutine.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data;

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
public final class CustomLocationDao_Impl implements CustomLocationDao {
  // Every query and transaction runs against this database, and the paging source watches its
  // tables for changes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every save call, binding one entity per inserted
  // row.
  private final EntityInsertAdapter<CustomLocationData> __insertAdapterOfCustomLocationData;

  private final EntityInsertAdapter<CustomLocationProfileImage> __insertAdapterOfCustomLocationProfileImage;

  public CustomLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCustomLocationData = new EntityInsertAdapter<CustomLocationData>() {
      @Override
      protected @NonNull String createQuery() {
        // The nullif turns an id of 0 into NULL, so the database picks a new key instead of
        // storing 0. OR REPLACE makes a row that collides on a unique key, such as an existing id,
        // overwrite the old row rather than fail.
        return "INSERT OR REPLACE INTO `custom_locations` (`id`,`public_key`,`thumbnail`,`login_date`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomLocationData entity) {
        statement.bindLong(1, entity.getId());
        // A null public key is stored as NULL, so that location matches no image and later gets an
        // empty image list.
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        statement.bindLong(4, entity.getLoginDate());
        statement.bindLong(5, entity.getDistance());
        // SQLite has no boolean type, so each flag is stored as 1 or 0, and the reader maps any
        // nonzero value back to true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getHowlingType());
      }
    };
    this.__insertAdapterOfCustomLocationProfileImage = new EntityInsertAdapter<CustomLocationProfileImage>() {
      @Override
      protected @NonNull String createQuery() {
        // Follows the same nullif and replace rules as the location insert, so an id of 0 asks for
        // a new key.
        return "INSERT OR REPLACE INTO `custom_location_profile_images` (`id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomLocationProfileImage entity) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to a long, text or boolean
    // value.
    return Collections.emptyList();
  }

  @Override
  public Object save(final List<CustomLocationData> customLocationData,
      final Continuation<? super Unit> $completion) {
    // The arguments mean read-only false and in-transaction true, so the whole list is written in
    // one write transaction and a failure part way through rolls back the batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomLocationData.insert(_connection, customLocationData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<CustomLocationProfileImage> customLocationProfileImage,
      final Continuation<? super Unit> $completion) {
    // Uses the same single write transaction as save, but for image rows; locations and images are
    // saved by separate calls and separate transactions.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomLocationProfileImage.insert(_connection, customLocationProfileImage);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, CustomLocation> getPagingSource() {
    // The paging source runs this query with a limit and offset for each page, and the fixed order
    // by id keeps those offsets pointing at the same rows between loads.
    final String _sql = "select * from custom_locations order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Both table names are observed, so a write to either table invalidates the source and the
    // list reloads when images change, even though the base query reads only locations.
    return new LimitOffsetPagingSource<CustomLocation>(_rawStmt, __db, "custom_location_profile_images", "custom_locations") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends CustomLocation>> $completion) {
        // Runs read-only inside a transaction, so both passes and the image lookup see the same
        // data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the limit and offset values for the requested page.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final ArrayMap<String, ArrayList<CustomLocationProfileImage>> _collectionImages = new ArrayMap<String, ArrayList<CustomLocationProfileImage>>();
            // The first pass only collects keys, putting one empty list in the ArrayMap for each
            // distinct non-null public key; rows with keys A, B, A leave two entries, A and B.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionImages.containsKey(_tmpKey)) {
                  _collectionImages.put(_tmpKey, new ArrayList<CustomLocationProfileImage>());
                }
              }
            }
            // Rewinds the statement so the same page can be stepped again, with the same bindings,
            // after the images are loaded.
            _stmt.reset();
            // Fills the lists in the map in place, so afterwards each key's list holds its
            // matching images or stays empty.
            __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationCustomDataCustomLocationProfileImage(_connection, _collectionImages);
            final List<CustomLocation> _result = new ArrayList<CustomLocation>();
            while (_stmt.step()) {
              final CustomLocationData _tmpDataModel;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              // The value is stored as a 64-bit integer but held as an int, so the cast truncates
              // anything outside int range.
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final long _tmpLoginDate;
              _tmpLoginDate = _stmt.getLong(_columnIndexOfLoginDate);
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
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
              _tmpDataModel = new CustomLocationData(_tmpId,_tmpPublicKey,_tmpThumbnail,_tmpLoginDate,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType);
              final ArrayList<CustomLocationProfileImage> _tmpImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Locations that share a public key receive the same list object, so a change to one
              // location's list shows in the other; a null key gets a fresh empty list.
              if (_tmpKey_1 != null) {
                _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
              } else {
                _tmpImagesCollection = new ArrayList<CustomLocationProfileImage>();
              }
              _result.add(new CustomLocation(_tmpDataModel,_tmpImagesCollection));
            }
            return _result;
          } finally {
            // Closed in finally so the statement is released even when a column lookup throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears only custom_locations; profile images stay until deleteProfileImages runs.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from custom_locations";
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
      final String _sql = "delete from custom_location_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads the profile images for every key in the map with one IN query and appends each image to
  // its key's list, while keys without images keep their empty list. The lists must already exist,
  // since an image whose key has no entry in the map is dropped.
  private void __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationCustomDataCustomLocationProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<CustomLocationProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // A map with no keys, such as a page where no row has a public key, runs no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within the bind argument limit
    if (_map.size() > 999) {
      // The helper splits the map into smaller maps and calls back into this method for each one,
      // and the results are carried back into this map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationCustomDataCustomLocationProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `custom_location_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one ? per key, joined by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in the key set's iteration order starting at index 1, matching the
      // placeholders one for one.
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      // Without a public_key column the images can't be matched to keys, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order written in the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPublicKey = 1;
      final int _cursorIndexOfImageNumber = 2;
      final int _cursorIndexOfMask = 3;
      final int _cursorIndexOfFileName = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<CustomLocationProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CustomLocationProfileImage _item_1;
            final int _tmpId;
            // Image ids are narrowed to int here, although insert binds them as long.
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
            final String _tmpPublicKey;
            if (_stmt.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_cursorIndexOfImageNumber));
            final boolean _tmpMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfMask));
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new CustomLocationProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            // Several images with the same key are appended in the order the query returns them,
            // and this SQL has no ORDER BY to fix that order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
