/*
 * Serves a paged list of album-follow rows, newest created_at_date first, each paired with a user
 * and that user's profile images. The paging factory builds a limit/offset source that watches the
 * profile_images, user and album_follows tables. For each page, convertRows gathers the distinct
 * album_follow_public_key values into a map. The user fetch loads matching user rows with one IN
 * query, and before building them it calls the profile-image fetch to fill a list for each user.
 * Both fetch methods fill the map they receive in place, so callers read results back from that
 * same map, and cursors are rewound between a key-gathering pass and a building pass.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import android.database.Cursor;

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

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumFollowUserDao_Impl implements AlbumFollowUserDao {
  // Database handle used to run every query here and to build the paging sources.
  private final RoomDatabase __db;

  // One converter instance shared by all rows; it turns the stored state string into an
  // AlbumStatus.
  private final AlbumStatus.TypeConverter __albumStatus_typeConverter = new AlbumStatus.TypeConverter();

  public AlbumFollowUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The statement is acquired once, outside create(), so every source this factory creates reuses
  // the same query object. A change to any of the three listed tables invalidates the current
  // source, and the pager then asks the factory for a new one.
  @Override
  public DataSource.Factory<Integer, AlbumFollowUser> getAll() {
    final String _sql = "select * from album_follows order by created_at_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AlbumFollowUser>() {
      @Override
      public LimitOffsetDataSource<AlbumFollowUser> create() {
        return new LimitOffsetDataSource<AlbumFollowUser>(__db, _statement, true, true, "profile_images","user","album_follows") {
          @Override
          protected List<AlbumFollowUser> convertRows(Cursor cursor) {
            // Indexes are looked up by name and throw if a column is missing, so a renamed
            // album_follows column fails here rather than reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "album_follow_public_key");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_timezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_timezone");
            final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_date");
            final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_timezone_type");
            final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_timezone");
            // Keyed by public key with null placeholder values until the user fetch fills them; a
            // key repeated on several rows collapses into one entry, so each user is queried once.
            final androidx.collection.ArrayMap<String, UserWithProfileImage> _collectionUser = new androidx.collection.ArrayMap<String, UserWithProfileImage>();
            // First pass only collects keys; null keys are skipped so they never reach the IN
            // query.
            while(cursor.moveToNext()) {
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
            // Rewinds to before the first row; without it the building loop below would start at
            // the end and return an empty list.
            cursor.moveToPosition(-1);
            // Fills the map in place; a key with no matching user row keeps its null placeholder.
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_collectionUser);
            final List<AlbumFollowUser> _result = new ArrayList<AlbumFollowUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AlbumFollowUser _item;
              final AlbumFollow _tmpAlbumFollow;
              // AlbumFollow is null only when all nine columns are null; a single non-null column,
              // e.g. just id, still yields an object with the other fields unset or null.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone) && cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1))) {
                final AlbumFollow.CreatedAt _tmpCreatedAt;
                // CreatedAt is built unless all three created_at columns are null, e.g. a null
                // date with a non-null timezone still gives an object whose date is null.
                if (! (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone))) {
                  _tmpCreatedAt = new AlbumFollow.CreatedAt();
                  final String _tmpDate;
                  if (cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpCreatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  // The timezone type is read with getInt and no null check, so a NULL here is not
                  // kept as null in the int field.
                  _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpCreatedAt.setTimezone(_tmpTimezone);
                } else {
                  _tmpCreatedAt = null;
                }
                final AlbumFollow.UpdatedAt _tmpUpdatedAt;
                // Same rule as created_at: the UpdatedAt object is omitted only when all three
                // updated_at columns are null.
                if (! (cursor.isNull(_cursorIndexOfDate_1) && cursor.isNull(_cursorIndexOfTimezoneType_1) && cursor.isNull(_cursorIndexOfTimezone_1))) {
                  _tmpUpdatedAt = new AlbumFollow.UpdatedAt();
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
                } else {
                  _tmpUpdatedAt = null;
                }
                _tmpAlbumFollow = new AlbumFollow();
                final int _tmpId;
                // id is read as a plain int without a null check.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _tmpAlbumFollow.setId(_tmpId);
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                }
                _tmpAlbumFollow.setPublicKey(_tmpPublicKey);
                final AlbumStatus _tmpState;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfState)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfState);
                }
                // The raw state string, possibly null, is handed to the converter; what a null
                // becomes depends on that converter.
                _tmpState = __albumStatus_typeConverter.to(_tmp);
                _tmpAlbumFollow.setState(_tmpState);
                _tmpAlbumFollow.setCreatedAt(_tmpCreatedAt);
                _tmpAlbumFollow.setUpdatedAt(_tmpUpdatedAt);
              } else  {
                _tmpAlbumFollow = null;
              }
              // The user is found by reading the public key again; a null key, or a key with no
              // user row, leaves the user null.
              final UserWithProfileImage _tmpUser;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                _tmpUser = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUser = null;
              }
              // Every cursor row yields an item even when both parts are null, so the list length
              // always equals the page's row count.
              _item = new AlbumFollowUser();
              _item.albumFollow = _tmpAlbumFollow;
              _item.userWithProfileImage = _tmpUser;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Appends to each list in the map the profile_images rows whose key matches. Every list must
  // already exist; rows whose key is absent or maps to null are ignored, and a key with no image
  // rows keeps its empty list.
  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final java.util.Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit the map is split into smaller maps and this method is re-run
    // on each; the flag is true here where values are lists, unlike the user fetch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(map);
        return kotlin.Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    // One placeholder per key, e.g. three keys give "IN (?,?,?)" and three bound arguments.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, and keys are bound in key-set order.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is not in the result, nothing is added and the finally block still
      // closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order above; reordering that column list requires
      // changing these together.
      final int _cursorIndexOfProfileImagePublicKey = 0;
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
        if (_tmpKey != null) {
          // Looks up the target list by this row's key; several rows with the same key all append
          // to one list.
          final ArrayList<ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfProfileImagePublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfProfileImagePublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            final boolean _tmpMask;
            final int _tmp;
            // mask is stored as an integer; any nonzero value reads as true, e.g. 2 gives true and
            // 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfMask);
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            // updated_at is boxed as Long so a NULL column stays null instead of becoming 0.
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1 = new ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally covers the early return above and any exception while reading rows.
      _cursor.close();
    }
  }

  // Replaces each map value with a UserWithProfileImage built from the matching user row; keys
  // with no row keep their previous value. One cursor is read twice: first to gather user keys for
  // the nested image fetch, then to build the results.
  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      final androidx.collection.ArrayMap<String, UserWithProfileImage> _map) {
    final java.util.Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the image fetch, with the flag false because each value is a single
      // object rather than a list.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(map);
        return kotlin.Unit.INSTANCE;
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
    // Unlike the image fetch, this query passes true as its third argument.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Keyed by user_public_key with empty lists; the nested fetch fills these before any user
      // object is built.
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _collectionProfileImages = new androidx.collection.ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Column 0 is user_public_key, per the SELECT order.
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          // containsKey stops a repeated user row from replacing a list that is already in the
          // map.
          if (!_collectionProfileImages.containsKey(_tmpKey)) {
            _collectionProfileImages.put(_tmpKey, new ArrayList<ProfileImage>());
          }
        }
      }
      // Rewinds so the building loop rereads every row from the start after the first pass
      // consumed the cursor.
      _cursor.moveToPosition(-1);
      // Must run before the building loop, since that loop attaches these lists directly to each
      // user.
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_collectionProfileImages);
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfThumbnail = 2;
      final int _cursorIndexOfAge = 3;
      final int _cursorIndexOfHeight = 4;
      final int _cursorIndexOfWeight = 5;
      final int _cursorIndexOfUnit = 6;
      final int _cursorIndexOfCountry = 7;
      final int _cursorIndexOfTerritory = 8;
      final int _cursorIndexOfLoginDate = 9;
      final int _cursorIndexOfHowlingType = 10;
      final int _cursorIndexOfHowlingMessage = 11;
      final int _cursorIndexOfDistance = 12;
      final int _cursorIndexOfIsBreedingFollower = 13;
      final int _cursorIndexOfIsFavoriteFollower = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Only keys the caller asked for are built; rows for other keys are skipped.
          if (_map.containsKey(_tmpKey_1)) {
            final UserWithProfileImage _item_1;
            final ArrayList<ProfileImage> _tmpProfileImagesCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfPublicKey);
            }
            // A non-null key was added to the image map in the first pass, so it finds a list; a
            // null key gets a fresh empty list.
            if (_tmpKey_2 != null) {
              _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_2);
            } else {
              _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
            }
            final User _tmpUser;
            // User is null only when all fifteen columns are null; otherwise a User is built from
            // the row.
            if (! (_cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfTerritory) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfHowlingType) && _cursor.isNull(_cursorIndexOfHowlingMessage) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfIsBreedingFollower) && _cursor.isNull(_cursorIndexOfIsFavoriteFollower))) {
              _tmpUser = new User();
              final String _tmpPublicKey;
              if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
              }
              _tmpUser.setPublicKey(_tmpPublicKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpUser.setName(_tmpName);
              final int _tmpThumbnail;
              // Numeric columns from here on are read without null checks.
              _tmpThumbnail = _cursor.getInt(_cursorIndexOfThumbnail);
              _tmpUser.setThumbnail(_tmpThumbnail);
              final int _tmpAge;
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
              _tmpUser.setAge(_tmpAge);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpUser.setHeight(_tmpHeight);
              final int _tmpWeight;
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              _tmpUser.setWeight(_tmpWeight);
              final int _tmpUnit;
              _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
              _tmpUser.setUnit(_tmpUnit);
              final int _tmpCountry;
              _tmpCountry = _cursor.getInt(_cursorIndexOfCountry);
              _tmpUser.setCountry(_tmpCountry);
              final String _tmpTerritory;
              if (_cursor.isNull(_cursorIndexOfTerritory)) {
                _tmpTerritory = null;
              } else {
                _tmpTerritory = _cursor.getString(_cursorIndexOfTerritory);
              }
              _tmpUser.setTerritory(_tmpTerritory);
              final long _tmpLoginDate;
              _tmpLoginDate = _cursor.getLong(_cursorIndexOfLoginDate);
              _tmpUser.setLoginDate(_tmpLoginDate);
              final int _tmpHowlingType;
              _tmpHowlingType = _cursor.getInt(_cursorIndexOfHowlingType);
              _tmpUser.setHowlingType(_tmpHowlingType);
              final String _tmpHowlingMessage;
              if (_cursor.isNull(_cursorIndexOfHowlingMessage)) {
                _tmpHowlingMessage = null;
              } else {
                _tmpHowlingMessage = _cursor.getString(_cursorIndexOfHowlingMessage);
              }
              _tmpUser.setHowlingMessage(_tmpHowlingMessage);
              final long _tmpDistance;
              _tmpDistance = _cursor.getLong(_cursorIndexOfDistance);
              _tmpUser.setDistance(_tmpDistance);
              final boolean _tmpIsBreedingFollower;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsBreedingFollower);
              // Both follower flags are stored as integers; nonzero means true.
              _tmpIsBreedingFollower = _tmp != 0;
              _tmpUser.setBreedingFollower(_tmpIsBreedingFollower);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavoriteFollower);
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              _tmpUser.setFavoriteFollower(_tmpIsFavoriteFollower);
            } else  {
              _tmpUser = null;
            }
            _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser;
            _item_1.profileImages = _tmpProfileImagesCollection;
            // Overwrites the placeholder for this key; if two rows share the key, the later row's
            // value is the one kept.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this class needs no converters passed in from outside; the AlbumStatus converter
  // is created in a field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
