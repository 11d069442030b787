/*
 * Persists location search results in two Room tables: users in location_search_users and their
 * profile images in location_search_user_profile_images, linked by public_key. save and
 * saveProfileImages write whole lists through the insert adapters, and the two delete methods each
 * clear only their own table. get exposes users ordered by id as a PagingSource. For each page it
 * reads the rows, gathers their distinct public keys, loads the images for those keys in batched
 * IN queries, and attaches each user's list before building LocationSearchUser objects. The paging
 * source watches both tables, so a write to either one invalidates it.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data;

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

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LocationSearchUserDao_Impl implements LocationSearchUserDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LocationSearchUser.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<LocationSearchUser.ProfileImage> __insertAdapterOfProfileImage;

  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public LocationSearchUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<LocationSearchUser.Data>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationSearchUser.Data entity) {
        // Because of nullif, an id of 0 is inserted as NULL instead of 0, while any other id makes
        // INSERT OR REPLACE overwrite that row.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        final Long _tmp = __typeConverter.from(entity.getLoginDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        statement.bindLong(5, entity.getDistance());
        // Booleans are stored as 1 for true and 0 for false, and the reading code in get treats
        // any nonzero value as true.
        final int _tmp_1 = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getHowlingType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `location_search_users` (`id`,`public_key`,`thumbnail`,`login_date`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<LocationSearchUser.ProfileImage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationSearchUser.ProfileImage entity) {
        // The same nullif rule applies here, so an image with id 0 is written with a NULL id
        // rather than replacing a row with id 0.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getImageNumber());
        // mask is stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFileName());
        }
        // A null result from the converter is bound as SQL NULL.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `location_search_user_profile_images` (`id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object save(final List<LocationSearchUser.Data> locationSearchUsers,
      final Continuation<? super Unit> $completion) {
    // Calling getClass throws NullPointerException on a null list before the transaction opens.
    locationSearchUsers.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every element is written with INSERT OR REPLACE in one write transaction. An empty list
      // writes nothing.
      __insertAdapterOfData.insert(_connection, locationSearchUsers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<LocationSearchUser.ProfileImage> profileImages,
      final Continuation<? super Unit> $completion) {
    profileImages.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Images are saved on their own. They join a user only through a matching public_key when a
      // page is read.
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, LocationSearchUser> get() {
    // Ordering by id gives the offset-based pages a stable sequence between loads.
    final String _sql = "select * from location_search_users order by id asc";
    // The table names passed here make any change to users or images invalidate the paging source,
    // which prompts a reload.
    return new LimitOffsetPagingSource<LocationSearchUser>(new RoomRawQuery(_sql), __db, "location_search_user_profile_images", "location_search_users") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends LocationSearchUser>> $completion) {
        // The arguments request a read-only connection inside a transaction, so both passes over
        // the page and the image query see the same data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final String _sql_1 = _rawQuery.getSql();
          final SQLiteStatement _stmt = _connection.prepare(_sql_1);
          // _rawQuery is the query the paging source hands in for the current page, and its
          // binding function supplies that query's arguments.
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            // Maps each public key to the list of images that will be attached to it. ArrayMap
            // keeps each key once, so repeated keys share one entry.
            final ArrayMap<String, ArrayList<LocationSearchUser.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<LocationSearchUser.ProfileImage>>();
            // The first pass only collects keys. Rows with a NULL public_key add nothing to the
            // map.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<LocationSearchUser.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so that the second pass reads the same page rows again from
            // the start.
            _stmt.reset();
            // Fills the lists in the map with images, which is why the keys have to be gathered
            // before any user is built.
            __fetchRelationshiplocationSearchUserProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSearchDataLocationSearchUserProfileImage(_connection, _collectionProfileImages);
            final List<LocationSearchUser> _result = new ArrayList<LocationSearchUser>();
            while (_stmt.step()) {
              final LocationSearchUser _item;
              final LocationSearchUser.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int to match the entity's fields.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final DateObject _tmpLoginDate;
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfLoginDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfLoginDate);
              }
              _tmpLoginDate = __typeConverter.to(_tmp);
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_2 != 0;
              final int _tmpHowlingType;
              _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              _tmpData = new LocationSearchUser.Data(_tmpId, _tmpPublicKey, _tmpThumbnail, _tmpLoginDate, _tmpDistance, _tmpIsFavoriteFollower, _tmpIsBreedingFollower, _tmpHowlingType);
              final ArrayList<LocationSearchUser.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Example: for keys "a", "b", "a", the map holds two lists, and both users keyed "a"
              // receive the very same list object.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                // A user with no public key gets its own empty list and is never left with null.
                _tmpProfileImagesCollection = new ArrayList<LocationSearchUser.ProfileImage>();
              }
              _item = new LocationSearchUser(_tmpData, _tmpProfileImagesCollection);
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
    // Removes only the user rows and leaves the image table untouched. deleteProfileImages clears
    // that table separately.
    final String _sql = "delete from location_search_users";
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
    final String _sql = "delete from location_search_user_profile_images";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the DateObject converter used here is created by this class
    // itself.
    return Collections.emptyList();
  }

  // Loads every image whose public_key is a key of _map and appends each image to that key's list,
  // changing the lists in place.
  private void __fetchRelationshiplocationSearchUserProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSearchDataLocationSearchUserProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<LocationSearchUser.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more than 999 keys, RelationUtil.recursiveFetchArrayMap splits the map into
    // smaller maps and calls this method on each one, so no single IN list goes over that bound.
    // For example, 1500 keys lead to several recursive queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplocationSearchUserProfileImagesAsjpCoBravoroAlligatorxxModulesLocationSearchDataLocationSearchUserProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `location_search_user_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one placeholder per key, for example "?,?,?" for three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in the key set's iteration order, which fills the placeholders left to
      // right.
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
      // If the result has no public_key column, no images are attached. The finally block still
      // closes the statement.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT written above, so both must
      // change together.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfPublicKey = 1;
      final int _columnIndexOfImageNumber = 2;
      final int _columnIndexOfMask = 3;
      final int _columnIndexOfFileName = 4;
      final int _columnIndexOfUpdatedAt = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // An image whose key has no list in the map is skipped. Each matching image is appended
          // in the order the query returns it.
          final ArrayList<LocationSearchUser.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
            final boolean _tmpMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfMask));
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_columnIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            }
            final DateObject _tmpUpdatedAt;
            final Long _tmp_1;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            final LocationSearchUser.ProfileImage _item_1;
            _item_1 = new LocationSearchUser.ProfileImage(_tmpId, _tmpPublicKey, _tmpImageNumber, _tmpMask, _tmpFileName, _tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the statement on every path, including the early return and any exception thrown
      // while reading rows.
      _stmt.close();
    }
  }
}
