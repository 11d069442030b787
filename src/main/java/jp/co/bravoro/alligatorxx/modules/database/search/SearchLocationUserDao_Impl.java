/*
 * Pages through search_location rows, nearest first, and attaches to each row the user and that
 * user's profile images that share its public key. getAll hands out a paging factory whose page
 * source turns one page of cursor rows into SearchLocationUser items in two passes over the
 * cursor. The first pass collects the page's distinct public keys into a map, the user helper
 * fills that map in one IN query, and the second pass builds the items from it. The user helper in
 * turn gathers the found users' keys and has the image helper fill per-key image lists before it
 * builds each UserWithProfileImage. Both helpers fill the map they are given in place, and both
 * split key sets above the bind-parameter limit into batches.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

import kotlin.Unit;

public final class SearchLocationUserDao_Impl implements SearchLocationUserDao {
  /**
   * Database that the paging sources and both relation helpers query; set once in the constructor
   * and shared by every call.
   */
  private final RoomDatabase __db;

  public SearchLocationUserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, SearchLocationUser> getAll() {
    // Whole rows are read because the row mapper needs id, public key and distance; the paging
    // source adds its own limit and offset to this ordered query for each page.
    final String _sql = "select * from search_location order by distance asc";
    // Acquired once with no bind arguments and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SearchLocationUser>() {
      @Override
      public LimitOffsetDataSource<SearchLocationUser> create() {
        // The three table names are the ones whose changes should invalidate the source, so edits
        // to users or profile images refresh the pages as well as edits to search_location.
        return new LimitOffsetDataSource<SearchLocationUser>(__db, _statement, true, true, "profile_images","user","search_location") {
          @Override
          @NonNull
          protected List<SearchLocationUser> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "search_location_public_key");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            // Keys map to null at first; because it is a map, two rows with the same public key
            // cause only one lookup for that key.
            final ArrayMap<String, UserWithProfileImage> _collectionuserWithProfileImage = new ArrayMap<String, UserWithProfileImage>();
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              // Rows without a public key get no map entry and therefore end up with a null user.
              if (_tmpKey != null) {
                _collectionuserWithProfileImage.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0 after the
            // first loop ran to the end.
            cursor.moveToPosition(-1);
            // Replaces the null values with loaded users; keys with no matching user row keep
            // their null value.
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_collectionuserWithProfileImage);
            // Sized to the page's row count since exactly one item is added per row.
            final List<SearchLocationUser> _result = new ArrayList<SearchLocationUser>(cursor.getCount());
            while (cursor.moveToNext()) {
              final SearchLocationUser _item;
              final SearchLocation _tmpSearchLocation;
              // The search location is null only when all three columns are null; a row with key
              // "k1" and distance 5 yields a SearchLocation with that key and distance 5.
              if ((cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfDistance))) {
                _tmpSearchLocation = null;
              } else {
                _tmpSearchLocation = new SearchLocation();
                _tmpSearchLocation.setId(cursor.getInt(_cursorIndexOfId));
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpSearchLocation.setPublicKey(null);
                } else {
                  _tmpSearchLocation.setPublicKey(cursor.getString(_cursorIndexOfPublicKey));
                }
                _tmpSearchLocation.setDistance(cursor.getLong(_cursorIndexOfDistance));
              }
              final UserWithProfileImage _tmpUserWithProfileImage;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
              }
              // The user comes from the map filled above under the same key, so a key with no user
              // row gives null here.
              if (_tmpKey_1 != null) {
                _tmpUserWithProfileImage = _collectionuserWithProfileImage.get(_tmpKey_1);
              } else {
                _tmpUserWithProfileImage = null;
              }
              _item = new SearchLocationUser();
              _item.searchLocation = _tmpSearchLocation;
              _item.userWithProfileImage = _tmpUserWithProfileImage;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * This DAO reads only plain column types and needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds to each key's list in the map every profile_images row whose key matches; the lists must
   * already exist in the map, because rows whose key has no list are dropped.
   */
  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      @NonNull final ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to look up; returning early also keeps an empty IN clause out of the SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement: the helper splits the map into batches under the limit
      // and runs this method again on each batch.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Writes one placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind positions start at 1 and follow the key set's iteration order.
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
      // The key column is found by name; if it is missing the method returns and every list stays
      // as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that match the column order of the SELECT above; changing that column list
      // means changing these too.
      final int _cursorIndexOfProfileImagePublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      // A key with several image rows gets all of them appended to its list in cursor order.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpProfileImagePublicKey;
            if (_cursor.isNull(_cursorIndexOfProfileImagePublicKey)) {
              _tmpProfileImagePublicKey = null;
            } else {
              _tmpProfileImagePublicKey = _cursor.getString(_cursorIndexOfProfileImagePublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            final boolean _tmpMask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMask);
            // Mask is stored as an integer; any nonzero value reads as true.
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
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final ProfileImage _item_1 = new ProfileImage(_tmpProfileImagePublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Runs even if reading a row throws, so the cursor is always closed.
      _cursor.close();
    }
  }

  /**
   * Replaces the value of each key in the map with a UserWithProfileImage built from the matching
   * user row and that user's profile images; keys with no user row keep their current value.
   */
  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      @NonNull final ArrayMap<String, UserWithProfileImage> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches oversized key sets the same way as the image helper, but the false argument
      // reflects that each key maps to one user rather than a list.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(map);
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the order of the SELECT column list, which puts user_public_key first.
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
      final int _cursorIndexOfBreedingFollower = 13;
      final int _cursorIndexOfFavoriteFollower = 14;
      // Every user found gets an empty list before the image query runs, so a user with no images
      // ends up with an empty list instead of null.
      final ArrayMap<String, ArrayList<ProfileImage>> _collectionprofileImages = new ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_tmpKey != null) {
          if (!_collectionprofileImages.containsKey(_tmpKey)) {
            _collectionprofileImages.put(_tmpKey, new ArrayList<ProfileImage>());
          }
        }
      }
      // Rewinds so the next loop can read the same user rows again after the key-collection pass.
      _cursor.moveToPosition(-1);
      // One nested IN query fills the image lists for every user on this cursor.
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_collectionprofileImages);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Only keys the caller put in the map receive a value; containsKey is true even while
          // the value is still the null placeholder.
          if (_map.containsKey(_tmpKey_1)) {
            final ArrayList<ProfileImage> _tmpProfileImagesCollection;
            final User _tmpUser;
            // The user object is null only when all fifteen columns are null; otherwise each field
            // is copied from its column.
            if ((_cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfTerritory) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfHowlingType) && _cursor.isNull(_cursorIndexOfHowlingMessage) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfBreedingFollower) && _cursor.isNull(_cursorIndexOfFavoriteFollower))) {
              _tmpUser = null;
            } else {
              _tmpUser = new User();
              if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpUser.setPublicKey(null);
              } else {
                _tmpUser.setPublicKey(_cursor.getString(_cursorIndexOfPublicKey));
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpUser.setName(null);
              } else {
                _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
              }
              _tmpUser.setThumbnail(_cursor.getInt(_cursorIndexOfThumbnail));
              _tmpUser.setAge(_cursor.getInt(_cursorIndexOfAge));
              _tmpUser.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpUser.setWeight(_cursor.getInt(_cursorIndexOfWeight));
              _tmpUser.setUnit(_cursor.getInt(_cursorIndexOfUnit));
              _tmpUser.setCountry(_cursor.getInt(_cursorIndexOfCountry));
              if (_cursor.isNull(_cursorIndexOfTerritory)) {
                _tmpUser.setTerritory(null);
              } else {
                _tmpUser.setTerritory(_cursor.getString(_cursorIndexOfTerritory));
              }
              _tmpUser.setLoginDate(_cursor.getLong(_cursorIndexOfLoginDate));
              _tmpUser.setHowlingType(_cursor.getInt(_cursorIndexOfHowlingType));
              if (_cursor.isNull(_cursorIndexOfHowlingMessage)) {
                _tmpUser.setHowlingMessage(null);
              } else {
                _tmpUser.setHowlingMessage(_cursor.getString(_cursorIndexOfHowlingMessage));
              }
              _tmpUser.setDistance(_cursor.getLong(_cursorIndexOfDistance));
              final boolean _tmpIsBreedingFollower;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBreedingFollower);
              // Follower flags are stored as integers; nonzero means true, as with the image mask.
              _tmpIsBreedingFollower = _tmp != 0;
              _tmpUser.setBreedingFollower(_tmpIsBreedingFollower);
              final boolean _tmpFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFavoriteFollower);
              _tmpFavoriteFollower = _tmp_1 != 0;
              _tmpUser.setFavoriteFollower(_tmpFavoriteFollower);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfPublicKey);
            }
            // A user row whose key is null gets a fresh empty image list rather than a lookup.
            if (_tmpKey_2 != null) {
              _tmpProfileImagesCollection = _collectionprofileImages.get(_tmpKey_2);
            } else {
              _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
            }
            final UserWithProfileImage _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser;
            _item_1.profileImages = _tmpProfileImagesCollection;
            // Overwrites the caller's placeholder, which is how the result reaches getAll's row
            // mapper.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
