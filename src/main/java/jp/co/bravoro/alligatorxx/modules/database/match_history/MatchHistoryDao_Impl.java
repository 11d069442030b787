/*
 * Room implementation of MatchHistoryDao. getAll returns a paging factory whose data sources read
 * pages of the matches table, newest first. For each page, a second query attaches each row's user
 * by match_public_key, and a third attaches that user's profile images by user_public_key. The
 * relation fetchers take an ArrayMap whose keys are the wanted public keys and fill its values in
 * place: the user fetcher replaces null placeholders, and the image fetcher appends to lists. A
 * match whose key finds no user row keeps a null user.
 */
package jp.co.bravoro.alligatorxx.modules.database.match_history;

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

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;
import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

import kotlin.Unit;

public final class MatchHistoryDao_Impl implements MatchHistoryDao {
  /**
   * Shared by every query and data source created in this class.
   */
  private final RoomDatabase __db;

  public MatchHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, MatchHistoryUser> getAll() {
    // Only match columns are selected; the user and images are not joined in SQL but loaded for
    // each page by the relation fetchers below.
    final String _sql = "select * " +
                    " from matches" +
                    " order by matches.evaluated_date desc";
    // Acquired once with no bind arguments and reused by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, MatchHistoryUser>() {
      @Override
      public LimitOffsetDataSource<MatchHistoryUser> create() {
        // The two true flags run each page load in a transaction and register the table observer
        // at once. Listing profile_images, user and matches means a write to any of them
        // invalidates the source, since each row depends on all three tables.
        return new LimitOffsetDataSource<MatchHistoryUser>(__db, _statement, true, true, new String[]{"profile_images",
            "user","matches"}) {
          @Override
          protected List<MatchHistoryUser> convertRows(final Cursor cursor) {
            // Each lookup throws if its column is missing, so these names must match the columns
            // of the matches table.
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "match_public_key");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "target_id");
            final int _cursorIndexOfEvaluationType = CursorUtil.getColumnIndexOrThrow(cursor, "evaluation_type");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "evaluated_date");
            final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "evaluated_timezone_type");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "evaluated_timezone");
            // Keys are the page's public keys, with null values as placeholders; the user fetch
            // below replaces them with loaded users.
            final ArrayMap<String, UserWithProfileImage> _collectionUser = new ArrayMap<String, UserWithProfileImage>();
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              // Null keys are skipped, and a key seen on several rows is stored once, so a page
              // with three matches of the same user asks for that user only once.
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop sees every row again; without
            // this, the cursor would already be exhausted and the result would be empty.
            cursor.moveToPosition(-1);
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_collectionUser);
            final List<MatchHistoryUser> _result = new ArrayList<MatchHistoryUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Match _tmpMatch;
              // A row whose six match columns are all NULL yields a null match rather than an
              // empty Match.
              if (cursor.isNull(_cursorIndexOfPublicKey) && cursor.isNull(_cursorIndexOfTargetId) && cursor.isNull(_cursorIndexOfEvaluationType) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpMatch = null;
              } else {
                final Match.EvaluatedAt _tmpEvaluatedAt;
                // EvaluatedAt is created when any one of its three columns is non-null; a lone
                // non-null timezone still gives an object with a null date.
                if (cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfTimezoneType) && cursor.isNull(_cursorIndexOfTimezone)) {
                  _tmpEvaluatedAt = null;
                } else {
                  _tmpEvaluatedAt = new Match.EvaluatedAt();
                  final String _tmpDate;
                  if (cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                  } else {
                    _tmpDate = cursor.getString(_cursorIndexOfDate);
                  }
                  _tmpEvaluatedAt.setDate(_tmpDate);
                  final int _tmpTimezoneType;
                  // No null check here: on an SQLite cursor a NULL reads as 0, so a missing
                  // timezone type, like a missing target_id below, becomes 0.
                  _tmpTimezoneType = cursor.getInt(_cursorIndexOfTimezoneType);
                  _tmpEvaluatedAt.setTimezoneType(_tmpTimezoneType);
                  final String _tmpTimezone;
                  if (cursor.isNull(_cursorIndexOfTimezone)) {
                    _tmpTimezone = null;
                  } else {
                    _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
                  }
                  _tmpEvaluatedAt.setTimezone(_tmpTimezone);
                }
                _tmpMatch = new Match();
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                }
                _tmpMatch.setPublicKey(_tmpPublicKey);
                final int _tmpTargetId;
                _tmpTargetId = cursor.getInt(_cursorIndexOfTargetId);
                _tmpMatch.setTargetId(_tmpTargetId);
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfEvaluationType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfEvaluationType);
                }
                final EvaluationType _tmpEvaluationType;
                // The evaluation type is stored as text and converted through
                // DatabaseTypeConverter's shared INSTANCE.
                _tmpEvaluationType = DatabaseTypeConverter.INSTANCE.fromStringToEvaluationType(_tmp_1);
                _tmpMatch.setEvaluationType(_tmpEvaluationType);
                _tmpMatch.setEvaluatedAt(_tmpEvaluatedAt);
              }
              final UserWithProfileImage _tmpUser;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                // Reads the user that the fetch stored under this key; if no user row had that
                // key, the null placeholder remains and the item gets a null userWithProfileImage.
                _tmpUser = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUser = null;
              }
              final MatchHistoryUser _item;
              _item = new MatchHistoryUser();
              _item.match = _tmpMatch;
              _item.userWithProfileImage = _tmpUser;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * No type converters need to be supplied to this DAO; DatabaseTypeConverter is reached directly
   * through its INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the profile_images rows whose profile_image_public_key equals
   * its key; a key with no images keeps its empty list.
   */
  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      final ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bound parameters by default, so RelationUtil splits a larger map
    // into chunks of up to 999 keys and passes each chunk back into this method. The value true
    // tells it that the values are lists filled in place.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: three keys give IN (?,?,?), bound below in key-set order starting
    // at index 1.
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
    // false asks DBUtil not to copy the cursor into memory, since this cursor is read only once;
    // the user query passes true.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profile_image_public_key");
      // Without the key column no row can be matched to a list, so the lists stay empty; the
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT list above; reordering that list
      // requires changing them too.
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
          // Rows are added only under keys already in the map; when a user has several images,
          // each row appends to the same list.
          final ArrayList<ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProfileImage _item_1;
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
            // mask is stored as an integer; any non-zero value means true.
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Long _tmpUpdatedAt;
            // updated_at may be NULL, so it is read into a boxed Long; a NULL stays null instead
            // of becoming 0.
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1 = new ProfileImage(_tmpProfileImagePublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with a UserWithProfileImage built from the user row
   * with that key, after first loading those users' profile images through the fetcher above. Keys
   * with no user row keep their null value.
   */
  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      final ArrayMap<String, UserWithProfileImage> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999-key split as for images. false is passed because values here are replaced with put,
    // so the helper copies each chunk's results back into the full map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(map);
        return Unit.INSTANCE;
      });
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
    // true lets DBUtil copy the result into memory, since this cursor is read twice and a nested
    // query runs between the two reads.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // First pass: each user row's key (column 0, user_public_key) becomes a key of the image
      // map, with an empty list as its value.
      final ArrayMap<String, ArrayList<ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<ProfileImage>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          // The containsKey check keeps a single list per key even if the key appears on more than
          // one row.
          if (!_collectionProfileImages.containsKey(_tmpKey)) {
            _collectionProfileImages.put(_tmpKey, new ArrayList<ProfileImage>());
          }
        }
      }
      // Rewinds so the second pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // Fills the empty lists with the users' profile images before any UserWithProfileImage is
      // built.
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_collectionProfileImages);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Only keys the caller asked for are written, so the map gains no new keys.
          if (_map.containsKey(_tmpKey_1)) {
            final UserWithProfileImage _item_1;
            final User _tmpUser_1;
            // When all fifteen columns are NULL, the user is null rather than an empty User.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)) {
              _tmpUser_1 = null;
            } else {
              _tmpUser_1 = new User();
              final String _tmpPublicKey;
              if (_cursor.isNull(0)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _cursor.getString(0);
              }
              _tmpUser_1.setPublicKey(_tmpPublicKey);
              final String _tmpName;
              if (_cursor.isNull(1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(1);
              }
              _tmpUser_1.setName(_tmpName);
              final int _tmpThumbnail;
              // Integer and long columns are read without a null check, so a NULL here becomes 0.
              _tmpThumbnail = _cursor.getInt(2);
              _tmpUser_1.setThumbnail(_tmpThumbnail);
              final int _tmpAge;
              _tmpAge = _cursor.getInt(3);
              _tmpUser_1.setAge(_tmpAge);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(4);
              _tmpUser_1.setHeight(_tmpHeight);
              final int _tmpWeight;
              _tmpWeight = _cursor.getInt(5);
              _tmpUser_1.setWeight(_tmpWeight);
              final int _tmpUnit;
              _tmpUnit = _cursor.getInt(6);
              _tmpUser_1.setUnit(_tmpUnit);
              final int _tmpCountry;
              _tmpCountry = _cursor.getInt(7);
              _tmpUser_1.setCountry(_tmpCountry);
              final String _tmpTerritory;
              if (_cursor.isNull(8)) {
                _tmpTerritory = null;
              } else {
                _tmpTerritory = _cursor.getString(8);
              }
              _tmpUser_1.setTerritory(_tmpTerritory);
              final long _tmpLoginDate;
              _tmpLoginDate = _cursor.getLong(9);
              _tmpUser_1.setLoginDate(_tmpLoginDate);
              final int _tmpHowlingType;
              _tmpHowlingType = _cursor.getInt(10);
              _tmpUser_1.setHowlingType(_tmpHowlingType);
              final String _tmpHowlingMessage;
              if (_cursor.isNull(11)) {
                _tmpHowlingMessage = null;
              } else {
                _tmpHowlingMessage = _cursor.getString(11);
              }
              _tmpUser_1.setHowlingMessage(_tmpHowlingMessage);
              final long _tmpDistance;
              _tmpDistance = _cursor.getLong(12);
              _tmpUser_1.setDistance(_tmpDistance);
              final boolean _tmpIsBreedingFollower;
              final int _tmp;
              _tmp = _cursor.getInt(13);
              // Follower flags are stored as integers; non-zero means true.
              _tmpIsBreedingFollower = _tmp != 0;
              _tmpUser_1.setBreedingFollower(_tmpIsBreedingFollower);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(14);
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              _tmpUser_1.setFavoriteFollower(_tmpIsFavoriteFollower);
            }
            final ArrayList<ProfileImage> _tmpProfileImagesCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            // Takes the list filled by the image fetch, which is empty when the user has no
            // images.
            if (_tmpKey_2 != null) {
              _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_2);
            } else {
              _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
            }
            _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser_1;
            _item_1.profileImages = _tmpProfileImagesCollection;
            // put replaces the caller's null placeholder; this is how the loaded user reaches
            // convertRows.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      // Runs on every path, including the early return when the key column is missing.
      _cursor.close();
    }
  }
}
