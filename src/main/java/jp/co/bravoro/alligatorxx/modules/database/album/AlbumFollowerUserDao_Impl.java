/*
 * Loads the album follower rows as a paged data source and attaches to each row its user and that
 * user's profile images. getAll returns a factory whose data sources run a fixed query, and for
 * every page convertRows makes two passes over the cursor. The first pass collects follower public
 * keys. fetchUsers then fills a key-to-user map, and the second pass builds one AlbumFollowerUser
 * per row. fetchUsers does the same one level down: it gathers user keys and calls
 * fetchProfileImages to fill per-user image lists before it builds each user.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumFollowerUserDao_Impl implements AlbumFollowerUserDao {
  // The one database handle, used both by the paged follower query and by the relation lookups in
  // fetchUsers and fetchProfileImages.
  private final RoomDatabase db;

  // Turns the stored state text into the value that AlbumFollower.setState takes; the same
  // instance serves every page load.
  private final AlbumStatus.TypeConverter typeConverter = new AlbumStatus.TypeConverter();

  public AlbumFollowerUserDao_Impl(final RoomDatabase db) {
    this.db = db;
  }

  // Empty because the only converter this DAO needs is created in the field above, so none has to
  // be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DataSource.Factory<Integer, AlbumFollowerUser> getAll() {
    // Drops rows whose state is 'ng' and sorts newest created_at_date first; under SQL comparison
    // rules a row with a NULL state is dropped as well, since NULL != 'ng' is not true.
    final String _sql = "select * from album_followers where state != 'ng' order by created_at_date desc";
    // Acquired once with zero bind arguments and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AlbumFollowerUser>() {
      @Override
      public LimitOffsetDataSource<AlbumFollowerUser> create() {
        // The table list names what the source watches, so a change to profile_images or user, not
        // only album_followers, invalidates the loaded pages.
        return new LimitOffsetDataSource<AlbumFollowerUser>(db, _statement, true, true, "profile_images","user","album_followers") {
          @Override
          protected List<AlbumFollowerUser> convertRows(final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "album_follower_public_key");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_timezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_timezone_type");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_timezone");
            // Keys map to null placeholders until fetchUsers fills them; the ArrayMap removes
            // duplicates, so two rows with the same follower key cause one lookup.
            final androidx.collection.ArrayMap<String, UserWithProfileImage> _collectionUser = new androidx.collection.ArrayMap<String, UserWithProfileImage>();
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row; without this the second loop would start at the end
            // and return an empty list.
            cursor.moveToPosition(-1);
            // Replaces placeholders with loaded users; a key with no user row keeps its null
            // value.
            fetchUsers(_collectionUser);
            final List<AlbumFollowerUser> _result = new ArrayList<AlbumFollowerUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AlbumFollower _tmpAlbumFollower;
              // The follower is null only when all nine of its columns are null; a single non-null
              // column is enough to build it.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone) && cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1))) {
                final AlbumFollower.CreatedAt _tmpCreatedAt;
                // CreatedAt is null only when date, timezone type and timezone are all null. If
                // only some are null, the object is still built, and a null timezone type reads as
                // 0 through getInt.
                if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = new AlbumFollower.CreatedAt();
                  final String _tmpDate;
                  if (cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpCreatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpCreatedAt.setTimezone(_tmpTimezone);
                }
                final AlbumFollower.UpdatedAt _tmpUpdatedAt;
                // Same all-null rule as CreatedAt, applied to the three updated_at columns.
                if (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = new AlbumFollower.UpdatedAt();
                  final String _tmpDate_1;
                  if (cursor.isNull(_cursorIndexOfDate_1)) {
                    _tmpDate_1 = null;
                  } else {
                    _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1);
                  }
                  _tmpUpdatedAt.setDate(_tmpDate_1);
                  final int _tmpTimezoneType_1;
                  _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfTimezoneType_1);
                  _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
                  final String _tmpTimezone_1;
                  if (cursor.isNull(_cursorIndexOfTimezone_1)) {
                    _tmpTimezone_1 = null;
                  } else {
                    _tmpTimezone_1 = cursor.getString(_cursorIndexOfTimezone_1);
                  }
                  _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
                }
                _tmpAlbumFollower = new AlbumFollower();
                // Read with getInt, so a NULL id becomes 0.
                _tmpAlbumFollower.setId(cursor.getInt(_cursorIndexOfId));
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                }
                _tmpAlbumFollower.setPublicKey(_tmpPublicKey);
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfState)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfState);
                }
                // A NULL state is passed to the converter as null.
                _tmpAlbumFollower.setState(typeConverter.to(_tmp));
                _tmpAlbumFollower.setCreatedAt(_tmpCreatedAt);
                _tmpAlbumFollower.setUpdatedAt(_tmpUpdatedAt);
              }  else  {
                _tmpAlbumFollower = null;
              }
              final UserWithProfileImage _tmpUserWithProfileImage;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
              }
              // A null key or a key with no loaded user gives a null userWithProfileImage, not an
              // exception.
              if (_tmpKey_1 != null) {
                _tmpUserWithProfileImage = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUserWithProfileImage = null;
              }
              // Built for every row even when both parts are null, so the result size always
              // equals cursor.getCount().
              final AlbumFollowerUser _item = new AlbumFollowerUser();
              _item.albumFollower = _tmpAlbumFollower;
              _item.userWithProfileImage = _tmpUserWithProfileImage;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Appends ProfileImage objects to lists the caller has already put in the map under each profile
  // image public key; keys whose list is null get nothing.
  private void fetchProfileImages(
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // Returns on an empty map so that no query with an empty IN list is ever built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over the bind limit, RelationUtil splits the keys into chunks no larger than the limit and
    // calls back for each. The true flag marks the values as collections, so each chunk carries
    // the caller's own list objects and images land in them directly.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchProfileImages(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    // One placeholder per key: three keys produce IN (?,?,?) and three arguments.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds keys in key-set order starting at index 1, matching the placeholders appended above.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      // Returns without adding anything if the result has no key column; the finally block still
      // closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the column order of the SELECT above; reordering that SELECT
      // means changing these too.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose key is absent from the map are skipped. Several rows with one key all append
        // to the same list, in the order the cursor returns them; the query has no ORDER BY.
        if (_tmpKey != null) {
          final ArrayList<ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            final boolean _tmpMask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMask);
            // Mask is stored as an integer; any non-zero value reads as true.
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              // Unlike the int columns, a NULL updated_at stays null in the Long instead of
              // becoming 0.
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1 = new ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is released on the early return and on any exception.
      _cursor.close();
    }
  }

  // Replaces each map value with a UserWithProfileImage for every key that has a user row; keys
  // with no row keep their existing value.
  private void fetchUsers(final androidx.collection.ArrayMap<String, UserWithProfileImage> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The false flag means each chunk gets fresh null placeholders, and the helper writes the
      // filled entries back into this map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        fetchUsers(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_public_key`,`name`,`thumbnail`,`age`,`height`,`weight`,`unit`,`country`,`territory`,`login_date`,`howling_type`,`howling_message`,`distance`,`is_breeding_follower`,`is_favorite_follower` FROM `user` WHERE `user_public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Second-level map from user key to an empty list that fetchProfileImages fills in place.
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _collectionProfileImage = new androidx.collection.ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        // containsKey keeps a duplicate user key from replacing a list already created for it.
        if (_tmpKey != null && !_collectionProfileImage.containsKey(_tmpKey)) {
          _collectionProfileImage.put(_tmpKey, new ArrayList<ProfileImage>());
        }
      }
      // Rewinds so the building loop below starts again at the first user row.
      _cursor.moveToPosition(-1);
      // Must run before the loop below, because each user takes its already filled image list from
      // this map.
      fetchProfileImages(_collectionProfileImage);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        // Only keys the caller asked for are filled; any other rows are ignored.
        if (_tmpKey_1 != null && _map.containsKey(_tmpKey_1)) {
          final User _tmpUser;
          // The user is null only when all fifteen selected columns are null.
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)) {
            _tmpUser = null;
          } else {
            _tmpUser = new User();
            final String _tmpPublicKey;
            if (_cursor.isNull(0)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(0);
            }
            _tmpUser.setPublicKey(_tmpPublicKey);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _tmpUser.setName(_tmpName);
            final int _tmpThumbnail;
            // Numeric columns are read with getInt or getLong, so a NULL becomes 0 rather than
            // null.
            _tmpThumbnail = _cursor.getInt(2);
            _tmpUser.setThumbnail(_tmpThumbnail);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(3);
            _tmpUser.setAge(_tmpAge);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(4);
            _tmpUser.setHeight(_tmpHeight);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(5);
            _tmpUser.setWeight(_tmpWeight);
            final int _tmpUnit;
            _tmpUnit = _cursor.getInt(6);
            _tmpUser.setUnit(_tmpUnit);
            final int _tmpCountry;
            _tmpCountry = _cursor.getInt(7);
            _tmpUser.setCountry(_tmpCountry);
            final String _tmpTerritory;
            if (_cursor.isNull(8)) {
              _tmpTerritory = null;
            } else {
              _tmpTerritory = _cursor.getString(8);
            }
            _tmpUser.setTerritory(_tmpTerritory);
            final long _tmpLoginDate;
            _tmpLoginDate = _cursor.getLong(9);
            _tmpUser.setLoginDate(_tmpLoginDate);
            final int _tmpHowlingType;
            _tmpHowlingType = _cursor.getInt(10);
            _tmpUser.setHowlingType(_tmpHowlingType);
            final String _tmpHowlingMessage;
            if (_cursor.isNull(11)) {
              _tmpHowlingMessage = null;
            } else {
              _tmpHowlingMessage = _cursor.getString(11);
            }
            _tmpUser.setHowlingMessage(_tmpHowlingMessage);
            final long _tmpDistance;
            _tmpDistance = _cursor.getLong(12);
            _tmpUser.setDistance(_tmpDistance);
            final boolean _tmpIsBreedingFollower;
            final int _tmp;
            _tmp = _cursor.getInt(13);
            _tmpIsBreedingFollower = _tmp != 0;
            _tmpUser.setBreedingFollower(_tmpIsBreedingFollower);
            final boolean _tmpIsFavoriteFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(14);
            _tmpIsFavoriteFollower = _tmp_1 != 0;
            _tmpUser.setFavoriteFollower(_tmpIsFavoriteFollower);
          }
          final ArrayList<ProfileImage> _tmpProfileImagesCollection;
          final String _tmpKey_2;
          if (_cursor.isNull(0)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(0);
          }
          // A null key gives a fresh empty list. A known key gets its list from the map, which is
          // empty if the user has no images.
          if (_tmpKey_2 != null) {
            _tmpProfileImagesCollection = _collectionProfileImage.get(_tmpKey_2);
          } else {
            _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
          }
          final UserWithProfileImage _item_1 = new UserWithProfileImage();
          _item_1.user = _tmpUser;
          _item_1.profileImages = _tmpProfileImagesCollection;
          // Overwrites the placeholder under the key the caller requested.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
