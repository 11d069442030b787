/*
 * Reads popular entries newest first from three tables for paging, each joined with its user and
 * that user's profile images. get returns a factory whose data sources page through
 * international_popular by date descending. For each page, convertRows gathers the distinct public
 * keys and loads the matching users with one IN query. That user loader first loads all of those
 * users' profile images with another IN query, then builds each UserWithProfileImage. Key sets
 * larger than 999 are split into batches that go back through the same loaders recursively.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InternationalPopularUserDao_Impl implements InternationalPopularUserDao {
  private final RoomDatabase __db;

  public InternationalPopularUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, InternationalPopularUser> get() {
    final String _sql = "select * from international_popular order by date desc";
    // The query has no arguments, so zero bind slots are acquired; this one statement is captured
    // by the factory and shared by every data source it creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, InternationalPopularUser>() {
      @Override
      public LimitOffsetDataSource<InternationalPopularUser> create() {
        // The first true flag runs each page load in a transaction, so a page and its related rows
        // are read together. The three table names are watched, so a write to profile_images, user
        // or international_popular invalidates the source and paging reloads.
        return new LimitOffsetDataSource<InternationalPopularUser>(__db, _statement, true, true, new String[] {"profile_images","user","international_popular"}) {
          @Override
          protected List<InternationalPopularUser> convertRows(Cursor cursor) {
            // Indexes are resolved by name once per page; a missing column throws instead of
            // reading the wrong field.
            final int _cursorIndexOfPublicKeyWithCount = CursorUtil.getColumnIndexOrThrow(cursor, "publicKeyWithCount");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "international_popular_public_key");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfLevelOrder = CursorUtil.getColumnIndexOrThrow(cursor, "level_order");
            final ArrayMap<String, UserWithProfileImage> _collectionUserWithProfileImage = new ArrayMap<String, UserWithProfileImage>();
            // First pass: record each non-null public key once, mapped to null as a placeholder.
            // Duplicate keys collapse, so ten rows for the same user cause only one lookup.
            while(cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfPublicKey)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfPublicKey);
                _collectionUserWithProfileImage.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second pass sees every row again.
            cursor.moveToPosition(-1);
            // Swaps the placeholders for loaded users; a key with no user row keeps null.
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_collectionUserWithProfileImage);
            final List<InternationalPopularUser> _result = new ArrayList<InternationalPopularUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InternationalPopularUser _item;
              InternationalPopular _tmpInternationalPopular;
              // An entry is built unless all five columns are NULL; a row with every column NULL
              // yields a null internationalPopular.
              if (!(cursor.isNull(_cursorIndexOfPublicKeyWithCount) && cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfCount) && cursor.isNull(_cursorIndexOfLevelOrder))) {
                _tmpInternationalPopular = new InternationalPopular();
                final String _tmpPublicKeyWithCount;
                if (cursor.isNull(_cursorIndexOfPublicKeyWithCount)) {
                  _tmpPublicKeyWithCount = null;
                } else {
                  _tmpPublicKeyWithCount = cursor.getString(_cursorIndexOfPublicKeyWithCount);
                }
                _tmpInternationalPopular.setPublicKeyWithCount(_tmpPublicKeyWithCount);
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                }
                _tmpInternationalPopular.setPublicKey(_tmpPublicKey);
                final long _tmpDate;
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
                _tmpInternationalPopular.setDate(_tmpDate);
                final int _tmpCount;
                _tmpCount = cursor.getInt(_cursorIndexOfCount);
                _tmpInternationalPopular.setCount(_tmpCount);
                final int _tmpLevelOrder;
                _tmpLevelOrder = cursor.getInt(_cursorIndexOfLevelOrder);
                _tmpInternationalPopular.setLevelOrder(_tmpLevelOrder);
              }  else  {
                _tmpInternationalPopular = null;
              }
              final UserWithProfileImage _tmpUserWithProfileImage;
              // Keyed by the same column as the first pass; a null key gives a null user even
              // though the entry itself is still built.
              if (!cursor.isNull(_cursorIndexOfPublicKey)) {
                final String _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
                _tmpUserWithProfileImage = _collectionUserWithProfileImage.get(_tmpKey_1);
              } else {
                _tmpUserWithProfileImage = null;
              }
              _item = new InternationalPopularUser();
              _item.internationalPopular = _tmpInternationalPopular;
              _item.userWithProfileImage = _tmpUserWithProfileImage;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the profile images whose profile_image_public_key equals its key.
  // The lists must already exist as values. Rows for keys absent from the map are dropped, and a
  // key with no images keeps its list as given.
  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      final ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returning here also keeps an empty IN () clause from being sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite builds commonly cap a statement at 999 bound parameters, so larger key sets are
    // split. For example, 2,100 keys go out as batches of 999, 999 and 102, each through a
    // recursive call that takes the small-set path.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProfileImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProfileImage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch holds the very list objects from _map, so images added by the recursive call
        // land in the caller's lists and nothing has to be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProfileImage>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; skipped when the size is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key joined by commas, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; results are matched back by key, not by
    // position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      // Without the key column no row can be matched, so the lists stay unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT column list above; changing its order means changing
      // these indexes too.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
      final int _cursorIndexOfFileName = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Null for keys outside this map, and such rows are skipped.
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
            // Stored as an integer; any nonzero value reads as true.
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item_1 = new ProfileImage();
            _item_1.publicKey = _tmpPublicKey;
            _item_1.imageNumber = _tmpImageNumber;
            _item_1.isMask = _tmpMask;
            _item_1.fileName = _tmpFileName;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Sets each value in _map to a UserWithProfileImage for the user whose user_public_key equals
  // the key. Keys with no matching user row keep whatever value they had, which convertRows sets
  // to null.
  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      final ArrayMap<String, UserWithProfileImage> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of 999 as in the image loader, but here the values are new objects rather than
    // shared lists. Each batch therefore starts with null values, and its results are copied back
    // with putAll; 1,500 keys give batches of 999 and 501.
    if (_map.size() > 999) {
      ArrayMap<String, UserWithProfileImage> _tmpInnerMap = new ArrayMap<String, UserWithProfileImage>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_tmpInnerMap);
          // Every key in the batch already exists in _map, so putAll only replaces values; size
          // and key order stay fixed and the index loop is undisturbed.
          _map.putAll((Map<? extends String, ? extends UserWithProfileImage>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, UserWithProfileImage>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends UserWithProfileImage>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      // With no key column nothing can be matched, and every value in _map stays as it was.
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
      final int _cursorIndexOfIsBreedingFollower = 13;
      final int _cursorIndexOfIsFavoriteFollower = 14;
      // First pass over the user rows gives each distinct non-null user key an empty list, so the
      // image loader has a list to fill and every found user ends up with one.
      final ArrayMap<String, ArrayList<ProfileImage>> _collectionprofileImages = new ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPublicKey);
          ArrayList<ProfileImage> _tmpProfileImagesCollection = _collectionprofileImages.get(_tmpKey);
          if (_tmpProfileImagesCollection == null) {
            _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
            _collectionprofileImages.put(_tmpKey, _tmpProfileImagesCollection);
          }
        }
      }
      // Rewinds so the building pass below starts from the first row.
      _cursor.moveToPosition(-1);
      // All images for these users load in one batched query before any user is built, filling the
      // lists in place.
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_collectionprofileImages);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only requested keys are stored; rows for other keys are ignored.
          if (_map.containsKey(_tmpKey_1)) {
            final User _tmpUser;
            // A User is built unless every one of the 15 columns is NULL.
            if (!(_cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfTerritory) && _cursor.isNull(_cursorIndexOfLoginDate) && _cursor.isNull(_cursorIndexOfHowlingType) && _cursor.isNull(_cursorIndexOfHowlingMessage) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfIsBreedingFollower) && _cursor.isNull(_cursorIndexOfIsFavoriteFollower))) {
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
              // Both follower flags are stored as integers; nonzero reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsBreedingFollower);
              _tmpIsBreedingFollower = _tmp != 0;
              _tmpUser.setBreedingFollower(_tmpIsBreedingFollower);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavoriteFollower);
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              _tmpUser.setFavoriteFollower(_tmpIsFavoriteFollower);
            }  else  {
              _tmpUser = null;
            }
            ArrayList<ProfileImage> _tmpProfileImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPublicKey);
              _tmpProfileImagesCollection_1 = _collectionprofileImages.get(_tmpKey_2);
            } else {
              _tmpProfileImagesCollection_1 = null;
            }
            // A found user without images gets an empty list, never null.
            if (_tmpProfileImagesCollection_1 == null) {
              _tmpProfileImagesCollection_1 = new ArrayList<ProfileImage>();
            }
            final UserWithProfileImage _item_1;
            _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser;
            _item_1.profileImages = _tmpProfileImagesCollection_1;
            // Overwrites the placeholder for this key; if two user rows shared one key, the later
            // row would win.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
