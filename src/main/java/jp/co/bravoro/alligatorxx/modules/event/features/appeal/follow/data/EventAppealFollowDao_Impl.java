/*
 * Stores and reads an event's follower records and their profile images in a Room database. Two
 * insert adapters write rows with INSERT OR REPLACE, and the insert and delete calls run as
 * blocking write transactions through DBUtil.performBlocking. The get method returns a paging
 * source whose convertRows reads one page of follows and collects their public keys. It then runs
 * one batched image query, keeping only rows of the same event, and attaches each image list to
 * its follow by public key. The converter fields are shared by the write path (from) and the read
 * path (to).
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data;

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
public final class EventAppealFollowDao_Impl implements EventAppealFollowDao {
  // All reads and writes in this class go through this database by way of DBUtil.
  private final RoomDatabase __db;

  // Binds the sixteen columns of event_appeal_follows by position, so the index used in each bind
  // call must match the column order in createQuery.
  private final EntityInsertAdapter<EventAppealFollow.Data> __insertAdapterOfData;

  // Binds the six columns of event_appeal_follow_profile_images by position, in the same order as
  // createQuery's column list.
  private final EntityInsertAdapter<EventAppealFollow.ProfileImage> __insertAdapterOfProfileImage;

  // A single instance serves both binding (from) and row reading (to), so a status value takes the
  // same mapping on its way into the table and on its way out.
  private final EventAppealState.TypeConverter __eventAppealState_TypeConverter = new EventAppealState.TypeConverter();

  // Turns a profile image's updatedAt into a nullable Long for binding, and turns it back when
  // images are read in the relation fetch.
  private final DateObject.TypeConverter __dateObject_TypeConverter = new DateObject.TypeConverter();

  public EventAppealFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<EventAppealFollow.Data>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventAppealFollow.Data entity) {
        // Position 1 feeds nullif(?, 0) in the insert SQL, so an entity whose id is 0 is written
        // with a NULL id instead of 0.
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
        // Country is stored as the enum constant's name. Switching on a null enum throws
        // NullPointerException in Java, so getCountry must not return null here.
        statement.bindText(6, __Country_enumToString(entity.getCountry()));
        statement.bindLong(7, entity.getHeight());
        statement.bindLong(8, entity.getWeight());
        statement.bindLong(9, entity.getAge());
        // Booleans are stored as 1 or 0, and the read path treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // The converter may return null, and a null is bound as SQL NULL rather than as a number.
        final Integer _tmpHowlingType = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmpHowlingType == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpHowlingType);
        }
        final Integer _tmpStatus = __eventAppealState_TypeConverter.from(entity.getStatus());
        if (_tmpStatus == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmpStatus);
        }
        // loginAt is flattened into three columns (login_at_date, login_at_timezone,
        // login_at_timezoneType). It is dereferenced without a null check, so every entity must
        // carry a non-null loginAt.
        final DateObject _tmpLoginAt = entity.getLoginAt();
        if (_tmpLoginAt.getDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpLoginAt.getDate());
        }
        if (_tmpLoginAt.getTimezone() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpLoginAt.getTimezone());
        }
        statement.bindLong(16, _tmpLoginAt.getTimezoneType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that hits an existing key or unique constraint replaces the old
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `event_appeal_follows` (`id`,`event_id`,`public_key`,`username`,`thumbnail`,`country`,`height`,`weight`,`age`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`status`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<EventAppealFollow.ProfileImage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventAppealFollow.ProfileImage entity) {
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
        // A null result from the converter is bound as SQL NULL, and the read path passes that
        // null back through the converter's to method.
        final Long _tmp_1 = __dateObject_TypeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The id column is absent here, so which rows count as conflicts, and get replaced,
        // depends on the key the table declares.
        return "INSERT OR REPLACE INTO `event_appeal_follow_profile_images` (`event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(@NonNull final List<EventAppealFollow.Data> eventAppealFollowers) {
    // Passing false then true means not read-only and inside a transaction, so the whole list is
    // written in one transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, eventAppealFollowers);
      return null;
    });
  }

  @Override
  public void insertProfileImages(
      @NonNull final List<EventAppealFollow.ProfileImage> profileImages) {
    // Runs as a write transaction, in the same way as insert.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return null;
    });
  }

  @Override
  @NonNull
  public PagingSource<Integer, EventAppealFollow> get(final int eventId) {
    // Only the event filter is written here. The paging source adds the page limits around this
    // query.
    final String _sql = "select * from event_appeal_follows where event_id = ?";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
        _stmt.bindLong(1, eventId);
        return Unit.INSTANCE;
    });
    // Both table names are passed so the paging source is invalidated when either table changes,
    // including writes that touch only images.
    return new LimitOffsetPagingSource<EventAppealFollow>(_rawStatement, __db, "event_appeal_follow_profile_images","event_appeal_follows") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery, final int _itemCount,
          @NonNull final Continuation<? super List<? extends EventAppealFollow>> $completion) {
        // The connection is read-only and inside a transaction, so the follow query and the image
        // query read the same snapshot.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // _rawQuery is the per-page query the paging source builds from _rawStatement, so its
          // binding function is invoked to bind all of its arguments.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // getColumnIndexOrThrow fails the page load if a column is missing from the result,
            // instead of reading a wrong index.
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
            // First pass: collect public keys so the related profile images can be fetched in one go.
            final ArrayMap<String, ArrayList<EventAppealFollow.ProfileImage>> _collectionProfileImages = new ArrayMap<>();
            // Null keys are skipped, and repeated keys keep the single list created for them on
            // first sight.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<EventAppealFollow.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop reads the same page rows again.
            // sqlite3_reset keeps the bound values, so no rebinding is needed.
            _stmt.reset();
            // Fills the lists inside _collectionProfileImages in place, and only with images whose
            // event_id equals the eventId passed to get.
            __fetchRelationshipevent_appeal_follow_profile_imagesAscomJpCoBravoroAlligatorxxModulesEventFeaturesAppealFollowDataEventAppealFollow$ProfileImage(_connection, eventId, _collectionProfileImages);
            final List<EventAppealFollow> _result = new ArrayList<EventAppealFollow>();
            while (_stmt.step()) {
              final EventAppealFollow.Data _item;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int.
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
              final String _tmp;
              // The country column is read without a null check, and __Country_stringToEnum throws
              // IllegalArgumentException for a name it does not list.
              _tmp = _stmt.getText(_columnIndexOfCountry);
              _tmpCountry = __Country_stringToEnum(_tmp);
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_2 != 0;
              final HowlingType _tmpHowlingType;
              final Integer _tmpHowlingType_1;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmpHowlingType_1 = null;
              } else {
                _tmpHowlingType_1 = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              // A NULL column reaches the converter as null, and the converter decides the
              // resulting HowlingType.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmpHowlingType_1);
              final EventAppealState _tmpStatus;
              final Integer _tmpStatus_1;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus_1 = null;
              } else {
                _tmpStatus_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _tmpStatus = __eventAppealState_TypeConverter.to(_tmpStatus_1);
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
              // Rebuilds the value that insert split across three columns.
              _tmpLoginAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
              _item = new EventAppealFollow.Data(_tmpId,_tmpEventId,_tmpPublicKey,_tmpUsername,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpStatus);
              final List<EventAppealFollow.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                // Rows that share a public key receive the same list instance from the map. For
                // example, two follows with key "k" both point to one list of k's images.
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                // A follow with no public key cannot match any image, so it gets its own empty
                // list.
                _tmpProfileImagesCollection = new ArrayList<EventAppealFollow.ProfileImage>();
              }
              _result.add(new EventAppealFollow(_item,_tmpProfileImagesCollection));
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
    // Removes only follows. Rows in event_appeal_follow_profile_images are left alone until
    // deleteProfileImages runs.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from event_appeal_follows where event_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletion here is scoped by event_id, as reads attach only the page's event_id images.
  @Override
  public void deleteProfileImages(final int eventId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from event_appeal_follow_profile_images where event_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Reports no converters to be supplied from outside, because this class creates the ones it uses
  // as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each listed constant to its name, and the default case throws for any constant the switch
  // does not list.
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

  // The inverse of __Country_enumToString. A stored name matching no case throws, and that fails
  // the whole page load.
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

  // Fills each list in _map, which is keyed by public key, with the matching images of one event.
  // An empty map returns at once without running a query.
  private void __fetchRelationshipevent_appeal_follow_profile_imagesAscomJpCoBravoroAlligatorxxModulesEventFeaturesAppealFollowDataEventAppealFollow$ProfileImage(
      @NonNull final SQLiteConnection _connection, final int eventId,
      @NonNull final ArrayMap<String, ArrayList<EventAppealFollow.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // RelationUtil splits the map into chunks of at most 999 keys and calls this method on each
      // chunk, so 2500 keys become chunks of 999, 999 and 502. It then copies the filled lists
      // back into _map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipevent_appeal_follow_profile_imagesAscomJpCoBravoroAlligatorxxModulesEventFeaturesAppealFollowDataEventAppealFollow$ProfileImage(_connection, eventId, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Images are matched on public_key; rows of another event_id are skipped below, so a follow
    // gets only the images stored for its own event.
    _stringBuilder.append("SELECT `event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `event_appeal_follow_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Writes one placeholder per key, so three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds keys in key-set iteration order, one per placeholder, which keeps the bind count
      // equal to the placeholder count.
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
      // If the result has no public_key column, the method returns and the lists stay empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices that follow the column order of the SELECT built above.
      final int _cursorIndexOfEventId = 0;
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
        if (_tmpKey != null) {
          final ArrayList<EventAppealFollow.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null && _stmt.getLong(_cursorIndexOfEventId) == eventId) {
            final EventAppealFollow.ProfileImage _item_1;
            final int _tmpEventId;
            _tmpEventId = (int) (_stmt.getLong(_cursorIndexOfEventId));
            final String _tmpPublicKey;
            if (_stmt.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_cursorIndexOfImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfMask));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final DateObject _tmpUpdatedAt;
            final Long _tmp_1;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            // A NULL updated_at reaches the converter as null.
            _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_1);
            _item_1 = new EventAppealFollow.ProfileImage(_tmpEventId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order SQLite returns them, because the query has no ORDER
            // BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
