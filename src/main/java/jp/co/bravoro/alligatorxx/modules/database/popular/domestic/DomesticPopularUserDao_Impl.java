/*
 * Reads domestic_popular rows, newest date first, as a paged list. Each row gets the user whose
 * user_public_key matches its domestic_popular_public_key, along with that user's profile images.
 * Loading runs in three levels: convertRows collects the page's keys and calls the user fetch, and
 * the user fetch collects user keys and calls the profile-image fetch. Each level then walks its
 * cursor a second time to build objects from the maps the level below filled in. Both fetch
 * helpers skip an empty map, split an oversized one into recursive chunks, and otherwise fill the
 * map in place from one IN (...) query.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

@SuppressWarnings("unchecked")
public final class DomesticPopularUserDao_Impl implements DomesticPopularUserDao {
  private final RoomDatabase __db;

  public DomesticPopularUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, DomesticPopularUser> get() {
    // Order is by date only, so rows with equal dates come in whatever order SQLite returns them;
    // the paging source wraps this query with LIMIT and OFFSET for each page.
    final String _sql = "select * from domestic_popular order by date desc";
    // Acquired once per call to get and shared by every data source the returned factory creates;
    // it has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, DomesticPopularUser>() {
      @Override
      public LimitOffsetDataSource<DomesticPopularUser> create() {
        // Listing profile_images, user and domestic_popular means a change to any of them
        // invalidates this source so a fresh one is created; the first true runs each page load
        // inside a transaction.
        return new LimitOffsetDataSource<DomesticPopularUser>(__db, _statement, true, true, new String[]{"profile_images","user","domestic_popular"}) {
          @Override
          protected List<DomesticPopularUser> convertRows(Cursor cursor) {
            final int _cursorIndexOfPublicKeyWithCount = CursorUtil.getColumnIndexOrThrow(cursor, "publicKeyWithCount");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "domestic_popular_public_key");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfLevelOrder = CursorUtil.getColumnIndexOrThrow(cursor, "level_order");
            // Maps each distinct public key on the page to its user: the first pass puts every key
            // with a null value, and the fetch below replaces the value for each key that has a
            // user row.
            final androidx.collection.ArrayMap<String, UserWithProfileImage> _collectionUser = new androidx.collection.ArrayMap<String, UserWithProfileImage>();
            while (cursor.moveToNext()) {
              // Rows with a NULL key are left out of the map and later get a null user.
              if (!cursor.isNull(_cursorIndexOfPublicKey)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfPublicKey);
                _collectionUser.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second while loop starts again at row one.
            cursor.moveToPosition(-1);
            // Must run between the two passes, because it needs the full key set and fills the map
            // that the second pass reads.
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_collectionUser);
            final List<DomesticPopularUser> _result = new ArrayList<DomesticPopularUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final DomesticPopularUser _item;
              final DomesticPopular _tmpDomesticPopular;
              // A DomesticPopular is built unless all five columns are NULL; for example, a row
              // with only count set still yields an entry, and its NULL keys stay null strings.
              if (! (cursor.isNull(_cursorIndexOfPublicKeyWithCount) && cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfCount) && cursor.isNull(_cursorIndexOfLevelOrder))) {
                _tmpDomesticPopular = new DomesticPopular();
                final String _tmpPublicKeyWithCount;
                if (cursor.isNull(_cursorIndexOfPublicKeyWithCount)) {
                  _tmpPublicKeyWithCount = null;
                } else {
                  _tmpPublicKeyWithCount = cursor.getString(_cursorIndexOfPublicKeyWithCount);
                }
                _tmpDomesticPopular.setPublicKeyWithCount(_tmpPublicKeyWithCount);
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                }
                _tmpDomesticPopular.setPublicKey(_tmpPublicKey);
                final long _tmpDate;
                // date, count and level_order are read without a NULL check, so Android's SQLite
                // cursor reads a NULL there as 0.
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
                _tmpDomesticPopular.setDate(_tmpDate);
                final int _tmpCount;
                _tmpCount = cursor.getInt(_cursorIndexOfCount);
                _tmpDomesticPopular.setCount(_tmpCount);
                final int _tmpLevelOrder;
                _tmpLevelOrder = cursor.getInt(_cursorIndexOfLevelOrder);
                _tmpDomesticPopular.setLevelOrder(_tmpLevelOrder);
              }  else  {
                _tmpDomesticPopular = null;
              }
              final UserWithProfileImage _tmpUserWithProfileImage;
              if (!cursor.isNull(_cursorIndexOfPublicKey)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
                // A key with no user row is still in the map with a null value, so the entry gets
                // a null userWithProfileImage instead of an error.
                _tmpUserWithProfileImage = _collectionUser.get(_tmpKey_1);
              }  else  {
                _tmpUserWithProfileImage = null;
              }
              _item = new DomesticPopularUser();
              _item.domesticPopular = _tmpDomesticPopular;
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
   * None of these columns need a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the profile_images rows whose profile_image_public_key equals
   * that list's key. The lists are filled in place, so callers that hold them see the results
   * without any return value.
   */
  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final java.util.Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in chunks so each statement stays within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: if the limit were 3 and the map held 7 keys, chunks of 3, 3 and 1 keys are each
      // queried recursively. The chunks carry the caller's own list objects, so rows land straight
      // in _map's lists and nothing needs copying back.
      androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ProfileImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ProfileImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last partial chunk; it is skipped when the key count is an exact multiple of
      // the limit, because the loop has then sent every key already.
      if(_tmpIndex > 0) {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, comma separated; 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow the key set's iteration order, matching the
    // placeholders one to one.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    // The cursor is closed in finally, so an early return or an exception does not leave it open.
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      // Without a key column no row could be matched to a list, so the lists are left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT column order: key, image_number, mask, file_name.
      final int _cursorIndexOfProfileImagePublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
      final int _cursorIndexOfFileName = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose key is not in _map is skipped; each row for a key adds another
          // ProfileImage to the same list, in the order SQLite returns them, since the query has
          // no ORDER BY.
          final ArrayList<ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProfileImage _item_1;
            final String _tmpProfileImagePublicKey;
            if (_cursor.isNull(_cursorIndexOfProfileImagePublicKey)) {
              _tmpProfileImagePublicKey = null;
            } else {
              _tmpProfileImagePublicKey = _cursor.getString(_cursorIndexOfProfileImagePublicKey);
            }
            _item_1 = new ProfileImage();
            _item_1.publicKey = _tmpProfileImagePublicKey;
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            _item_1.imageNumber = _tmpImageNumber;
            final boolean _tmpMask;
            _tmpMask = _cursor.getInt(_cursorIndexOfMask) != 0;
            _item_1.isMask = _tmpMask;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item_1.fileName = _tmpFileName;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each value in _map with a UserWithProfileImage built from the user row whose
   * user_public_key equals the key, together with that user's profile images. Keys with no user
   * row keep their null value.
   */
  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      final androidx.collection.ArrayMap<String, UserWithProfileImage> _map) {
    final java.util.Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in chunks so each statement stays within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk starts with null values for its keys, so its results arrive as new objects in
      // the chunk map, and putAll copies them into _map. With a limit of 3 and 7 keys, chunks of
      // 3, 3 and 1 are fetched and merged.
      androidx.collection.ArrayMap<String, UserWithProfileImage> _tmpInnerMap = new androidx.collection.ArrayMap<String, UserWithProfileImage>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_tmpInnerMap);
          // The merge runs after the chunk's fetch and before the chunk map is replaced, so no
          // results are lost.
          _map.putAll((Map<String, UserWithProfileImage>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, UserWithProfileImage>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_tmpInnerMap);
        _map.putAll((Map<String, UserWithProfileImage>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed indexes below depend on this column order, so adding or moving a column means
    // updating them too.
    _stringBuilder.append("SELECT `user_public_key`,`name`,`thumbnail`,`age`,`height`,`weight`,`unit`,`country`,`territory`,`login_date`,`howling_type`,`howling_message`,`distance`,`is_breeding_follower`,`is_favorite_follower` FROM `user` WHERE `user_public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _itemKeyIndex and index 0 both point at user_public_key: the first picks the map entry to
      // fill, the second fills User and looks up images.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Holds an empty list for each distinct user key found, so a user with no image rows ends up
      // with an empty list instead of null.
      final androidx.collection.ArrayMap<String, ArrayList<ProfileImage>> _collectionProfileImages = new androidx.collection.ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPublicKey);
          // A key repeated on several rows keeps its first list and is not replaced.
          if (_collectionProfileImages.get(_tmpKey) == null) {
            _collectionProfileImages.put(_tmpKey, new ArrayList<ProfileImage>());
          }
        }
      }
      // Rewinds so the second pass starts again from the first row; the image fetch has to run
      // before that pass so the lists are already filled.
      _cursor.moveToPosition(-1);
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_collectionProfileImages);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Rows for keys that were not asked for are ignored; if one key appeared on two rows,
          // the later row's object would replace the earlier one.
          if (_map.containsKey(_tmpKey_1)) {
            final User _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfTerritory) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfHowlingType) && _cursor.isNull(_cursorIndexOfHowlingMessage) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfBreedingFollower) && _cursor.isNull(_cursorIndexOfFavoriteFollower))) {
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
              // The int, long and boolean fields are read without NULL checks, so a NULL column
              // reads as 0, or as false for the two follower flags.
              final int _tmpThumbnail;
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
              final boolean _tmpBreedingFollower;
              // Follower flags are stored as integers, and any non-zero value reads as true.
              _tmpBreedingFollower = _cursor.getInt(_cursorIndexOfBreedingFollower) != 0;
              _tmpUser.setBreedingFollower(_tmpBreedingFollower);
              final boolean _tmpFavoriteFollower;
              _tmpFavoriteFollower = _cursor.getInt(_cursorIndexOfFavoriteFollower) != 0;
              _tmpUser.setFavoriteFollower(_tmpFavoriteFollower);
            }  else  {
              _tmpUser = null;
            }
            final ArrayList<ProfileImage> _tmpProfileImagesCollection;
            if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPublicKey);
              _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_2);
            }  else  {
              _tmpProfileImagesCollection = null;
            }
            // Falls back to an empty list, so a built wrapper never has null profileImages.
            final ArrayList<ProfileImage> _tmpProfileImages = _tmpProfileImagesCollection != null ? _tmpProfileImagesCollection : new ArrayList<ProfileImage>();
            final UserWithProfileImage _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser;
            _item_1.profileImages = _tmpProfileImages;
            // Overwrites this key's null placeholder with the built wrapper, which is what the
            // caller's second pass reads.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
