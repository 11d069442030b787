package jp.co.bravoro.alligatorxx.modules.database.location;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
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

import javax.annotation.processing.Generated;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  public LocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, Location> getPagingSource() {
    final String _sql = "select * from geolocations order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<Location>(_rawStmt, __db, "profile_images", "user", "geolocations") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends Location>> $completion) {
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geolocation_public_key");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geolocation_distance");
            final ArrayMap<String, UserWithProfileImage> _collectionuserWithProfileImage = new ArrayMap<String, UserWithProfileImage>();
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                _collectionuserWithProfileImage.put(_tmpKey, null);
              }
            }
            _stmt.reset();
            __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_connection, _collectionuserWithProfileImage);
            final List<Location> _result = new ArrayList<Location>();
            while (_stmt.step()) {
              final Location _item;
              final Geolocation _tmpGeolocation;
              final boolean _tmp;
              _tmp = _stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfPublicKey) && _stmt.isNull(_columnIndexOfDistance);
              if (_tmp) {
                _tmpGeolocation = null;
              } else {
                _tmpGeolocation = new Geolocation();
                final int _tmpId;
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                _tmpGeolocation.setId(_tmpId);
                final String _tmpPublicKey;
                if (_stmt.isNull(_columnIndexOfPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
                }
                _tmpGeolocation.setPublicKey(_tmpPublicKey);
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
                _tmpGeolocation.setDistance(_tmpDistance);
              }
              final UserWithProfileImage _tmpUserWithProfileImage;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                _tmpUserWithProfileImage = _collectionuserWithProfileImage.get(_tmpKey_1);
              } else {
                _tmpUserWithProfileImage = null;
              }
              _item = new Location();
              _item.setGeolocation(_tmpGeolocation);
              _item.setUserWithProfileImage(_tmpUserWithProfileImage);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `profile_images` WHERE `profile_image_public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "profile_image_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProfileImagePublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfMask = 2;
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
          final ArrayList<ProfileImage> _values = _map.get(_tmpKey);
          if (_values != null) {
            final ProfileImage _item_1;
            final String _tmpProfileImagePublicKey;
            if (_stmt.isNull(_cursorIndexOfProfileImagePublicKey)) {
              _tmpProfileImagePublicKey = null;
            } else {
              _tmpProfileImagePublicKey = _stmt.getText(_cursorIndexOfProfileImagePublicKey);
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
            final Long _tmpUpdatedAt;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1 = new ProfileImage(_tmpProfileImagePublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _values.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private void __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, UserWithProfileImage> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipuserAsjpCoBravoroAlligatorxxModulesDatabaseUserWithProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `user_public_key`,`name`,`thumbnail`,`age`,`height`,`weight`,`unit`,`country`,`territory`,`login_date`,`howling_type`,`howling_message`,`distance`,`is_breeding_follower`,`is_favorite_follower` FROM `user` WHERE `user_public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "user_public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<ProfileImage>> _collectionprofileImages = new ArrayMap<String, ArrayList<ProfileImage>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (!_collectionprofileImages.containsKey(_tmpKey)) {
            _collectionprofileImages.put(_tmpKey, new ArrayList<ProfileImage>());
          }
        }
      }
      _stmt.reset();
      __fetchRelationshipprofileImagesAsjpCoBravoroAlligatorxxModulesDatabaseProfileImagesProfileImage(_connection, _collectionprofileImages);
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
      while (_stmt.step()) {
        final String _tmpKey_1;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          if (_map.containsKey(_tmpKey_1)) {
            final UserWithProfileImage _item_1;
            final User _tmpUser;
            final boolean _tmp;
            _tmp = _stmt.isNull(_cursorIndexOfPublicKey) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfThumbnail) && _stmt.isNull(_cursorIndexOfAge) && _stmt.isNull(_cursorIndexOfHeight) && _stmt.isNull(_cursorIndexOfWeight) && _stmt.isNull(_cursorIndexOfUnit) && _stmt.isNull(_cursorIndexOfCountry) && _stmt.isNull(_cursorIndexOfTerritory) && _stmt.isNull(_cursorIndexOfLoginDate) && _stmt.isNull(_cursorIndexOfHowlingType) && _stmt.isNull(_cursorIndexOfHowlingMessage) && _stmt.isNull(_cursorIndexOfDistance) && _stmt.isNull(_cursorIndexOfIsBreedingFollower) && _stmt.isNull(_cursorIndexOfIsFavoriteFollower);
            if (_tmp) {
              _tmpUser = null;
            } else {
              _tmpUser = new User();
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              _tmpUser.setPublicKey(_tmpPublicKey);
              final String _tmpName;
              if (_stmt.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_cursorIndexOfName);
              }
              _tmpUser.setName(_tmpName);
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              _tmpUser.setThumbnail(_tmpThumbnail);
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_cursorIndexOfAge));
              _tmpUser.setAge(_tmpAge);
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              _tmpUser.setHeight(_tmpHeight);
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_cursorIndexOfWeight));
              _tmpUser.setWeight(_tmpWeight);
              final int _tmpUnit;
              _tmpUnit = (int) (_stmt.getLong(_cursorIndexOfUnit));
              _tmpUser.setUnit(_tmpUnit);
              final int _tmpCountry;
              _tmpCountry = (int) (_stmt.getLong(_cursorIndexOfCountry));
              _tmpUser.setCountry(_tmpCountry);
              final String _tmpTerritory;
              if (_stmt.isNull(_cursorIndexOfTerritory)) {
                _tmpTerritory = null;
              } else {
                _tmpTerritory = _stmt.getText(_cursorIndexOfTerritory);
              }
              _tmpUser.setTerritory(_tmpTerritory);
              final long _tmpLoginDate;
              _tmpLoginDate = _stmt.getLong(_cursorIndexOfLoginDate);
              _tmpUser.setLoginDate(_tmpLoginDate);
              final int _tmpHowlingType;
              _tmpHowlingType = (int) (_stmt.getLong(_cursorIndexOfHowlingType));
              _tmpUser.setHowlingType(_tmpHowlingType);
              final String _tmpHowlingMessage;
              if (_stmt.isNull(_cursorIndexOfHowlingMessage)) {
                _tmpHowlingMessage = null;
              } else {
                _tmpHowlingMessage = _stmt.getText(_cursorIndexOfHowlingMessage);
              }
              _tmpUser.setHowlingMessage(_tmpHowlingMessage);
              final long _tmpDistance;
              _tmpDistance = _stmt.getLong(_cursorIndexOfDistance);
              _tmpUser.setDistance(_tmpDistance);
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              _tmpUser.setBreedingFollower(_tmpIsBreedingFollower);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp_2 != 0;
              _tmpUser.setFavoriteFollower(_tmpIsFavoriteFollower);
            }
            final ArrayList<ProfileImage> _tmpProfileImagesCollection;
            final String _tmpKey_2;
            if (_stmt.isNull(_cursorIndexOfPublicKey)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _stmt.getText(_cursorIndexOfPublicKey);
            }
            if (_tmpKey_2 != null) {
              _tmpProfileImagesCollection = _collectionprofileImages.get(_tmpKey_2);
            } else {
              _tmpProfileImagesCollection = new ArrayList<ProfileImage>();
            }
            _item_1 = new UserWithProfileImage();
            _item_1.user = _tmpUser;
            _item_1.profileImages = _tmpProfileImagesCollection;
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
