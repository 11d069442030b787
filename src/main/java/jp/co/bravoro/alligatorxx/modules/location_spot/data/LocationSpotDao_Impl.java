/*
 * Stores location spots and their profile images in two SQLite tables through Room and reads them
 * back one page at a time. The two save methods upsert whole lists with INSERT OR REPLACE inside
 * write transactions, and each delete method clears only its own table. The paging source reads a
 * page of custom_locations rows, gathers their public keys, loads the matching image rows with IN
 * queries, and attaches each key's image list to its spot. Dates cross the boundary through a
 * DateObject converter as nullable longs.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data;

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
public final class LocationSpotDao_Impl implements LocationSpotDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LocationSpot.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<LocationSpot.ProfileImage> __insertAdapterOfProfileImage;

  // One converter instance is shared by the image insert binding and the image read path; it maps
  // DateObject to a nullable Long and back.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public LocationSpotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Upsert binding for spot rows: placeholders 1 to 8 follow the column list in createQuery, so
    // changing the order on one side only would misbind columns.
    this.__insertAdapterOfData = new EntityInsertAdapter<LocationSpot.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so a zero id is never stored as 0; OR
        // REPLACE deletes any row that conflicts on a unique key before inserting the new one.
        return "INSERT OR REPLACE INTO `custom_locations` (`id`,`public_key`,`thumbnail`,`login_date`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LocationSpot.Data entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        statement.bindLong(4, entity.getLoginDate());
        statement.bindLong(5, entity.getDistance());
        // Booleans are stored as 1 or 0; the read path treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getHowlingType());
      }
    };
    // Same upsert pattern for image rows; public key, file name and the converted date each bind
    // SQL NULL when they are null.
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<LocationSpot.ProfileImage>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `custom_location_profile_images` (`id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LocationSpot.ProfileImage entity) {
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
        // Checking for null before binding avoids unboxing a null Long, which would throw.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object save(final List<LocationSpot.Data> locationSpotData,
      final Continuation<? super Unit> $completion) {
    // The flags request a writable connection inside a transaction, so the whole list is written
    // as one unit and an insert that throws leaves none of the list committed.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, locationSpotData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<LocationSpot.ProfileImage> locationSpotProfileImage,
      final Continuation<? super Unit> $completion) {
    // Same transactional write as save, applied to image rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, locationSpotProfileImage);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, LocationSpot> getPagingSource() {
    // Ordering by id keeps row positions stable, so LIMIT/OFFSET pages don't skip or repeat rows
    // between loads.
    final String _sql = "select * from custom_locations order by id asc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Both table names are watched, so a change to either table invalidates this source and the
    // pager reloads; the base class adds the LIMIT and OFFSET to this query.
    return new LimitOffsetPagingSource<LocationSpot>(_rawStatement, __db, "custom_location_profile_images", "custom_locations") {
      @NonNull
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends LocationSpot>> $completion) {
        // A read-only transaction keeps both passes over the page and the image lookup on one
        // consistent view of the data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the page's limit and offset arguments before the first step.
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
            // Maps each distinct public key on this page to the list that its image rows will
            // fill.
            final ArrayMap<String, ArrayList<LocationSpot.ProfileImage>> _collectionCustomLocationProfileImages = new ArrayMap<String, ArrayList<LocationSpot.ProfileImage>>();
            // The first pass only collects keys: a page whose keys are A, B, A and null yields map
            // entries for A and B, each with an empty list.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionCustomLocationProfileImages.containsKey(_tmpKey)) {
                  _collectionCustomLocationProfileImages.put(_tmpKey, new ArrayList<LocationSpot.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second pass re-reads the same page rows after the
            // images are loaded.
            _stmt.reset();
            __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSpotDataLocationSpotProfileImage(_connection, _collectionCustomLocationProfileImages);
            final ArrayList<LocationSpot> _result = new ArrayList<LocationSpot>();
            // The second pass builds each spot; int fields are narrowed from the stored long with
            // a plain cast.
            while (_stmt.step()) {
              final LocationSpot _item;
              final LocationSpot.Data _tmpData;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final int _tmpThumbnail;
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
              _tmpData = new LocationSpot.Data(_tmpId,_tmpPublicKey,_tmpThumbnail,_tmpLoginDate,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType);
              final ArrayList<LocationSpot.ProfileImage> _tmpProfileImage;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Spots that share a key receive the same list instance from the map; a spot with a
              // null key gets its own new empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImage = _collectionCustomLocationProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImage = new ArrayList<LocationSpot.ProfileImage>();
              }
              _item = new LocationSpot(_tmpData,_tmpProfileImage);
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes only spot rows; image rows stay until deleteProfileImages runs.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from custom_locations";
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

  // The date converter is created inside this class, so no converter has to be supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map in place with the image rows whose public_key equals that list's
  // key; keys with no matching rows keep an empty list.
  private void __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSpotDataLocationSpotProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<LocationSpot.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and returning here avoids building an empty IN
    // list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys the map is split into batches and this method runs once per batch, keeping
    // each IN list within 999 bound parameters, the long-standing SQLite default.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipcustomLocationProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSpotDataLocationSpotProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `custom_location_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per key: three keys give IN (?,?,?), and the loop below binds them as
    // arguments 1 to 3 in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // Without a public_key column in the result the rows can't be matched to keys, so the lists
      // are left as they are.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above.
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
        // Rows with no key, or with a key that is not in this batch's map, are skipped.
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<LocationSpot.ProfileImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation == null) {
          continue;
        }
        final LocationSpot.ProfileImage _item_1;
        final int _tmpId;
        // The image id is read back as an int, although insert binds it as a long.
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
        final DateObject _tmpUpdatedAt;
        final Long _tmp_1;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
        }
        // A NULL updated_at reaches the converter as null.
        _tmpUpdatedAt = __typeConverter.to(_tmp_1);
        _item_1 = new LocationSpot.ProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
        _tmpRelation.add(_item_1);
      }
    } finally {
      _stmt.close();
    }
  }
}
