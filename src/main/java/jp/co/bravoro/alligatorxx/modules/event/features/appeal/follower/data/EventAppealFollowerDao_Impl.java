/*
 * Stores and reads event followers and their profile images in two Room tables. Inserts use INSERT
 * OR REPLACE through two reusable adapters, and each delete clears one table by event id. get
 * returns a paging source for one event's followers, and each page is read in two passes over the
 * same statement. The first pass collects the distinct public keys, a batched IN query then loads
 * that event's images for those keys, and the second pass builds each follower with its image
 * list. Each delete's SQL touches only its own table, so clearing an event takes both
 * deleteProfileImages and delete.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data;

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

import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventAppealFollowerDao_Impl implements EventAppealFollowerDao {
  // Converters live as long as the DAO. The status one maps EventAppealState to and from the
  // Integer status column, and the date one maps an image's updatedAt to and from a Long.
  private final EventAppealState.TypeConverter eventAppealStateConverter = new EventAppealState.TypeConverter();

  private final DateObject.TypeConverter dateObjectConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  // Holds the INSERT SQL and binding for follower rows and is reused on every insert call. The
  // image adapter below works the same way for the image table.
  private final EntityInsertAdapter<EventAppealFollower.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<EventAppealFollower.ProfileImage> __insertAdapterOfProfileImage;

  public EventAppealFollowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<EventAppealFollower.Data>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) binds an id of 0 as SQL NULL and any other id as given. OR REPLACE
        // overwrites an existing row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `event_appeal_followers` (`id`,`event_id`,`public_key`,`username`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`status`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventAppealFollower.Data entity) {
        // Parameter indexes follow the column order in createQuery, so adding or moving a column
        // means renumbering every later bind.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPublicKey());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        statement.bindLong(5, entity.getThumbnail());
        // Country is stored as its enum constant name. A constant missing from the switch below
        // throws IllegalArgumentException and aborts the insert.
        statement.bindText(6, __EventAppealFollower_Country_enumToString(entity.getCountry()));
        statement.bindLong(7, entity.getHeight());
        statement.bindLong(8, entity.getWeight());
        statement.bindLong(9, entity.getAge());
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // The converter may yield null, which is stored as SQL NULL rather than a default number.
        Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        Integer _tmp_3 = eventAppealStateConverter.from(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        // loginAt is flattened into three columns. It is dereferenced without a null check, so
        // every follower must carry a non-null DateObject.
        final DateObject _tmp_4 = entity.getLoginAt();
        if (_tmp_4.getDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_4.getDate());
        }
        if (_tmp_4.getTimezone() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4.getTimezone());
        }
        // timezoneType is a primitive int, so it is always bound and never NULL.
        statement.bindLong(16, _tmp_4.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<EventAppealFollower.ProfileImage>() {
      @Override
      protected @NonNull String createQuery() {
        // There is no id column here, so any replacement depends entirely on the unique keys of
        // the image table.
        return "INSERT OR REPLACE INTO `event_appeal_follower_profile_images` (`event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventAppealFollower.ProfileImage entity) {
        statement.bindLong(1, entity.getEventId());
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
        // A null converted value is stored as NULL; a non-null one is stored as a long.
        final Long _tmp_1 = dateObjectConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final List<EventAppealFollower.Data> eventAppealFollowers) {
    // Runs writable and inside a transaction, so if one row of the list fails, the rows already
    // written in this call roll back with it.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, eventAppealFollowers);
      return null;
    });
  }

  @Override
  public void insertProfileImages(
      @NonNull final List<EventAppealFollower.ProfileImage> profileImages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return null;
    });
  }

  @Override
  public PagingSource<Integer, EventAppealFollower> get(final int eventId) {
    // SELECT * is why column positions are looked up by name in convertRows rather than fixed.
    final String _sql = "select * from event_appeal_followers where event_id = ?";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, eventId);
      return Unit.INSTANCE;
    });
    // The source observes both tables, so a write to either one invalidates it and makes the pager
    // reload.
    return new LimitOffsetPagingSource<EventAppealFollower>(_rawStatement, __db, "event_appeal_follower_profile_images", "event_appeal_followers") {
      @Override
      protected @NonNull Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int _limit, @NonNull final Continuation<? super List<? extends EventAppealFollower>> $completion) {
        // Runs read-only in one transaction, so both passes and the image query see the same data.
        // The raw query passed in is the paged form of the SQL above.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Each lookup throws if the column is missing from the result, so a renamed column
            // fails here before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // Maps each distinct non-null public key to one image list, which is filled before
            // followers are built.
            final ArrayMap<String, ArrayList<EventAppealFollower.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<EventAppealFollower.ProfileImage>>();
            // The first pass only gathers keys; no follower objects are made yet.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<EventAppealFollower.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second pass steps over the same page rows again, with
            // the event id binding still in place.
            _stmt.reset();
            // Fills every list in the map before the second pass looks them up.
            __fetchRelationshipEventAppealFollowerProfileImages(_connection, eventId, _collectionProfileImages);
            final List<EventAppealFollower> _result = new ArrayList<EventAppealFollower>();
            while (_stmt.step()) {
              final EventAppealFollower.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int, so values outside int range
              // wrap.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpEventId;
              _tmpEventId = (int) (_stmt.getLong(_columnIndexOfEventId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpUsername;
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final Country _tmpCountry;
              // Country is read with getText and no null check, and a name missing from the switch
              // throws, failing the whole page load.
              _tmpCountry = __EventAppealFollower_Country_stringToEnum(_stmt.getText(_columnIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final HowlingType _tmpHowlingType;
              final Integer _tmp_2;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final EventAppealState _tmpStatus;
              final Integer _tmp_3;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _tmpStatus = eventAppealStateConverter.to(_tmp_3);
              final DateObject _tmpLoginAt;
              final String _tmpDate;
              if (_stmt.isNull(_columnIndexOfLoginAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _stmt.getText(_columnIndexOfLoginAtDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_columnIndexOfLoginAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_columnIndexOfLoginAtTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfLoginAtTimezoneType));
              // A DateObject is always built, even when both of its text columns are NULL.
              _tmpLoginAt = new DateObject(_tmpDate, _tmpTimezone, _tmpTimezoneType);
              _tmpData = new EventAppealFollower.Data(_tmpId,_tmpEventId,_tmpPublicKey,_tmpUsername,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpStatus);
              final ArrayList<EventAppealFollower.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Followers that share a public key get the same list instance. For example, two
              // rows with key "k" both point at the one list holding all of k's images for this
              // event. A null key gets a fresh empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<EventAppealFollower.ProfileImage>();
              }
              final EventAppealFollower _item = new EventAppealFollower(_tmpData,_tmpProfileImagesCollection);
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
  public void delete(final int eventId) {
    // Same shape as deleteProfileImages: one writable transaction and one statement step. Matching
    // no rows is not an error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from event_appeal_followers where event_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        // A single step runs the whole DELETE.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteProfileImages(final int eventId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from event_appeal_follower_profile_images where event_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converters this DAO uses are created in its own fields rather than
    // supplied by the database.
    return Collections.emptyList();
  }

  // Maps each constant to its exact name, for example NEW_ZEALAND to "NEW_ZEALAND". This must stay
  // the inverse of the string-to-enum method below.
  private String __EventAppealFollower_Country_enumToString(@NonNull final Country _value) {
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
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Fills each list in _map with the profile images of eventId whose public_key equals its key.
  // Keys with no images keep their empty list.
  private void __fetchRelationshipEventAppealFollowerProfileImages(
      @NonNull final SQLiteConnection _connection, final int eventId,
      @NonNull final ArrayMap<String, ArrayList<EventAppealFollower.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no followers with a public key, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over 999 keys, recursiveFetchArrayMap calls back with sub-maps of at most 999 entries,
    // keeping each IN list within SQLite's bound-parameter limit. For example, 2500 keys give
    // three queries of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipEventAppealFollowerProfileImages(_connection, eventId, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN clause filters by key only; rows for other events are filtered out below.
    _stringBuilder.append("SELECT `event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `event_appeal_follower_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one "?" per key, separated by commas. For example, 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in key-set order to placeholders 1 through n.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // If the result has no public_key column, the method returns and every list stays empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order of the SELECT built above.
      final int _columnIndexOfEventId = 0;
      final int _columnIndexOfPublicKey = 1;
      final int _columnIndexOfImageNumber = 2;
      final int _columnIndexOfIsMask = 3;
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
          final ArrayList<EventAppealFollower.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          // Images whose key is not in this map, or whose event differs, are skipped. For example,
          // if key "k" has images for events 5 and 7, a call with eventId 5 adds only the event-5
          // rows.
          if (_tmpRelation != null && _stmt.getLong(_columnIndexOfEventId) == eventId) {
            final EventAppealFollower.ProfileImage _item_1;
            final int _tmpEventId;
            _tmpEventId = (int) (_stmt.getLong(_columnIndexOfEventId));
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsMask));
            _tmpIsMask = _tmp != 0;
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
            // A NULL updated_at reaches the converter as null, and the converter decides the
            // resulting DateObject.
            _tmpUpdatedAt = dateObjectConverter.to(_tmp_1);
            _item_1 = new EventAppealFollower.ProfileImage(_tmpEventId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Inverse of the enum-to-string method. A stored name with no matching case throws, which fails
  // the whole page load.
  private Country __EventAppealFollower_Country_stringToEnum(@NonNull final String _value) {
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
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
