package jp.co.bravoro.alligatorxx.modules.talk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import javax.annotation.processing.Generated;

import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalkDao_Impl implements TalkDao {
  private final RoomDatabase __db;

  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final EntityInsertAdapter<Talk.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<Talk.ProfileImage> __insertAdapterOfProfileImage;

  public TalkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<Talk.Data>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `talks` (`id`,`public_key`,`name`,`thumbnail`,`height`,`weight`,`age`,`country`,`is_favorite_follower`,`is_breeding_follower`,`login_at`,`date`,`message_count`,`howling_type`,`pinned_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Talk.Data entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getThumbnail());
        statement.bindLong(5, entity.getHeight());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getAge());
        statement.bindText(8, TalkDao_Impl.this.__Country_enumToString(entity.getCountry()));
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final Long _tmp_2 = __typeConverter.from(entity.getLoginAt());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        statement.bindLong(12, entity.getDate());
        statement.bindLong(13, entity.getMessageCount());
        final Integer _tmp_3 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = __typeConverter.from(entity.getPinnedAt());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<Talk.ProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `talk_profile_images` (`id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Talk.ProfileImage entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getImageNumber());
        final int _tmp = entity.getMask() ? 1 : 0;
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

  @Override
  @Nullable
  public Object saveTalks(final List<Talk.Data> talk,
      @NonNull final Continuation<? super Unit> $completion) {
    talk.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, talk);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object saveTalkProfileImages(final List<Talk.ProfileImage> talkProfileImages,
      @NonNull final Continuation<? super Unit> $completion) {
    talkProfileImages.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, talkProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public PagingSource<Integer, Talk> getPagingSource() {
    final String _sql = "select * from talks order by pinned_at desc, date desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<Talk>(_rawStatement, __db, "talk_profile_images","talks") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends Talk>> $completion) {
        return DBUtil.performSuspending(TalkDao_Impl.this.__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_count");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfPinnedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinned_at");
            final ArrayMap<String, ArrayList<Talk.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<Talk.ProfileImage>>();
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<Talk.ProfileImage>());
                }
              }
            }
            _stmt.reset();
            TalkDao_Impl.this.__fetchRelationshipTalkProfileImages(_connection, _collectionProfileImages);
            final List<Talk> _result = new ArrayList<Talk>();
            while (_stmt.step()) {
              final String _tmpKey_1;
              final Talk.Data _item_1;
              final int _tmp = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmp_2;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_columnIndexOfName);
              }
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_columnIndexOfAge));
              final Country _tmp_7;
              final String _tmp_8;
              _tmp_8 = _stmt.getText(_columnIndexOfCountry);
              _tmp_7 = TalkDao_Impl.this.__Country_stringToEnum(_tmp_8);
              final boolean _tmp_9;
              final int _tmp_10;
              _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmp_9 = _tmp_10 != 0;
              final boolean _tmp_11;
              final int _tmp_12;
              _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmp_11 = _tmp_12 != 0;
              final DateObject _tmp_13;
              final Long _tmp_14;
              if (_stmt.isNull(_columnIndexOfLoginAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _stmt.getLong(_columnIndexOfLoginAt);
              }
              _tmp_13 = __typeConverter.to(_tmp_14);
              final long _tmp_15;
              _tmp_15 = _stmt.getLong(_columnIndexOfDate);
              final int _tmp_16;
              _tmp_16 = (int) (_stmt.getLong(_columnIndexOfMessageCount));
              final HowlingType _tmp_17;
              final Integer _tmp_18;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              _tmp_17 = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_18);
              final DateObject _tmp_19;
              final Long _tmp_20;
              if (_stmt.isNull(_columnIndexOfPinnedAt)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _stmt.getLong(_columnIndexOfPinnedAt);
              }
              _tmp_19 = __typeConverter.to(_tmp_20);
              _item_1 = new Talk.Data(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_7, _tmp_9, _tmp_11, _tmp_13, _tmp_15, _tmp_16, _tmp_17, _tmp_19);
              final Talk.Data _tmpMain = _item_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              final ArrayList<Talk.ProfileImage> _tmpProfileImagesCollection = _tmpKey_1 != null ? _collectionProfileImages.get(_tmpKey_1) : new ArrayList<Talk.ProfileImage>();
              final Talk _item_2 = new Talk(_tmpMain,_tmpProfileImagesCollection);
              _result.add(_item_2);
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
  @Nullable
  public Object read(@Nullable final String publicKey,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "update talks set message_count = 0 where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object pin(@Nullable final String publicKey, final long pinnedAt,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "update talks set pinned_at = ? where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pinnedAt);
        _argIndex = 2;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object unpin(@Nullable final String publicKey,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "update talks set pinned_at = null where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object delete(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from talks";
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
  @Nullable
  public Object deleteTalkProfileImages(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from talk_profile_images";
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
    return Collections.emptyList();
  }

  private String __Country_enumToString(@NonNull final Country _value) {
    switch (_value) {
      case JAPAN: return "JAPAN";
      case TAIWAN: return "TAIWAN";
      case SOUTH_KOREA: return "SOUTH_KOREA";
      case CHINA: return "CHINA";
      case HONG_KONG: return "HONG_KONG";
      case SINGAPORE: return "SINGAPORE";
      case THAILAND: return "THAILAND";
      case INDONESIA: return "INDONESIA";
      case MALAYSIA: return "MALAYSIA";
      case PHILIPPINES: return "PHILIPPINES";
      case USA: return "USA";
      case MONGOLIA: return "MONGOLIA";
      case VIETNAM: return "VIETNAM";
      case INDIA: return "INDIA";
      case BANGLADESH: return "BANGLADESH";
      case CAMBODIA: return "CAMBODIA";
      case LAOS: return "LAOS";
      case PAKISTAN: return "PAKISTAN";
      case MYANMAR: return "MYANMAR";
      case AUSTRALIA: return "AUSTRALIA";
      case NEW_ZEALAND: return "NEW_ZEALAND";
      case UNITED_KINGDOM: return "UNITED_KINGDOM";
      case IRELAND: return "IRELAND";
      case FRANCE: return "FRANCE";
      case RUSSIA: return "RUSSIA";
      case CANADA: return "CANADA";
      case GERMANY: return "GERMANY";
      case ITALY: return "ITALY";
      case SPAIN: return "SPAIN";
      case NORWAY: return "NORWAY";
      case SWEDEN: return "SWEDEN";
      case FINLAND: return "FINLAND";
      case NETHERLANDS: return "NETHERLANDS";
      case BELGIUM: return "BELGIUM";
      case SWITZERLAND: return "SWITZERLAND";
      case DENMARK: return "DENMARK";
      case BRAZIL: return "BRAZIL";
      case MEXICO: return "MEXICO";
      case OTHER_COUNTRIES: return "OTHER_COUNTRIES";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private void __fetchRelationshipTalkProfileImages(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<Talk.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTalkProfileImages(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `talk_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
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
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<Talk.ProfileImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Talk.ProfileImage _item_1;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfImageNumber));
          final boolean _tmp_3;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfMask));
          _tmp_3 = _tmp_4 != 0;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfFileName)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfFileName);
          }
          final long _tmp_6;
          _tmp_6 = _stmt.getLong(_cursorIndexOfUpdatedAt);
          _item_1 = new Talk.ProfileImage(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_5, _tmp_6);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private Country __Country_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "JAPAN": return Country.JAPAN;
      case "TAIWAN": return Country.TAIWAN;
      case "SOUTH_KOREA": return Country.SOUTH_KOREA;
      case "CHINA": return Country.CHINA;
      case "HONG_KONG": return Country.HONG_KONG;
      case "SINGAPORE": return Country.SINGAPORE;
      case "THAILAND": return Country.THAILAND;
      case "INDONESIA": return Country.INDONESIA;
      case "MALAYSIA": return Country.MALAYSIA;
      case "PHILIPPINES": return Country.PHILIPPINES;
      case "USA": return Country.USA;
      case "MONGOLIA": return Country.MONGOLIA;
      case "VIETNAM": return Country.VIETNAM;
      case "INDIA": return Country.INDIA;
      case "BANGLADESH": return Country.BANGLADESH;
      case "CAMBODIA": return Country.CAMBODIA;
      case "LAOS": return Country.LAOS;
      case "PAKISTAN": return Country.PAKISTAN;
      case "MYANMAR": return Country.MYANMAR;
      case "AUSTRALIA": return Country.AUSTRALIA;
      case "NEW_ZEALAND": return Country.NEW_ZEALAND;
      case "UNITED_KINGDOM": return Country.UNITED_KINGDOM;
      case "IRELAND": return Country.IRELAND;
      case "FRANCE": return Country.FRANCE;
      case "RUSSIA": return Country.RUSSIA;
      case "CANADA": return Country.CANADA;
      case "GERMANY": return Country.GERMANY;
      case "ITALY": return Country.ITALY;
      case "SPAIN": return Country.SPAIN;
      case "NORWAY": return Country.NORWAY;
      case "SWEDEN": return Country.SWEDEN;
      case "FINLAND": return Country.FINLAND;
      case "NETHERLANDS": return Country.NETHERLANDS;
      case "BELGIUM": return Country.BELGIUM;
      case "SWITZERLAND": return Country.SWITZERLAND;
      case "DENMARK": return Country.DENMARK;
      case "BRAZIL": return Country.BRAZIL;
      case "MEXICO": return Country.MEXICO;
      case "OTHER_COUNTRIES": return Country.OTHER_COUNTRIES;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
