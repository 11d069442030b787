/*
 * Stores and reads an event's tweets and their profile images in two SQLite tables through Room.
 * The two insert methods bind each entity field to a fixed position of an INSERT OR REPLACE
 * statement, and the two deletes clear a table by event_id. get returns a paging source whose page
 * loader works in three steps: it scans the page for distinct public keys, runs one extra query
 * that collects this event's images for those keys, and then builds each EventTweet from its row
 * plus its image list. Country values are stored as their enum names and turned back into enums by
 * two matching switch tables.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data;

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

import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTweetDao_Impl implements EventTweetDao {
  // Database used by every method here; each one hands it to DBUtil.performSuspending, which
  // supplies the connection and the transaction.
  private final RoomDatabase __db;

  // Writes one event_tweets row per EventTweet.Data; the column list in its query and the bind
  // positions below must match one for one.
  private final EntityInsertAdapter<EventTweet.Data> __insertAdapterOfData;

  // Writes one event_tweet_profile_images row per ProfileImage, with the same one-for-one match
  // between column list and bind positions.
  private final EntityInsertAdapter<EventTweet.ProfileImage> __insertAdapterOfProfileImage;

  // Converts ProfileImage.updatedAt to and from the Long kept in updated_at; one instance serves
  // both the insert binding and the relation read.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public EventTweetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<EventTweet.Data>() {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with a stored row on a unique key overwrites it.
        // nullif turns an id of 0 into NULL, so SQLite picks the id when id is an integer primary
        // key, while any other id is written as given.
        return "INSERT OR REPLACE INTO `event_tweets` (`id`,`event_id`,`public_key`,`thumbnail`,`country`,`height`,`weight`,`age`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`message`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventTweet.Data entity) {
        // Positions 1 to 16 follow the column list above; the loginAt object is spread over the
        // last three positions.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPublicKey());
        }
        statement.bindLong(4, entity.getThumbnail());
        // Country is stored as its enum name, for example Country.JAPAN as the text JAPAN.
        statement.bindText(5, __Country_enumToString(entity.getCountry()));
        statement.bindLong(6, entity.getHeight());
        statement.bindLong(7, entity.getWeight());
        statement.bindLong(8, entity.getAge());
        statement.bindLong(9, entity.getDistance());
        // Booleans are stored as 1 or 0, and the read side treats any non-zero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // howling_type holds the Integer returned by Howling.TypeConverter; a null result is
        // stored as NULL.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessage());
        }
        // loginAt itself is used without a null check, so a Data with a null loginAt throws here;
        // only its date and timezone may be null.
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
        // timezoneType is a primitive int, so this position is always bound, never NULL.
        statement.bindLong(16, _tmpLoginAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<EventTweet.ProfileImage>() {
      @Override
      protected String createQuery() {
        // Six columns, bound in this order below; unlike event_tweets there is no id column.
        return "INSERT OR REPLACE INTO `event_tweet_profile_images` (`event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventTweet.ProfileImage entity) {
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
        // updatedAt goes through DateObject.TypeConverter to a Long; a null Long is stored as
        // NULL.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insert(final List<EventTweet.Data> eventTweets,
      final Continuation<? super Unit> $completion) {
    // Runs as a write inside one transaction, so if any row fails the whole list is rolled back.
    // The adapter runs the INSERT once per list element, and an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, eventTweets);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<EventTweet.ProfileImage> profileImages,
      final Continuation<? super Unit> $completion) {
    // Same write-transaction pattern as insert, applied to the image table.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Pages all tweets of one event, each with the event's profile images that share its public_key.
  @Override
  public PagingSource<Integer, EventTweet> get(final int eventId) {
    // Base query only; LimitOffsetPagingSource wraps it with the page's LIMIT and OFFSET.
    final String _sql = "select * from event_tweets where event_id = ?";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      _stmt.bindLong(1, eventId);
      return Unit.INSTANCE;
    });
    // Both tables are watched, so a change to either tweets or images invalidates the source and
    // the pager reloads.
    return new LimitOffsetPagingSource<EventTweet>(_rawStatement, __db, "event_tweet_profile_images", "event_tweets") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery, final int _limit,
          @NonNull final Continuation<? super List<? extends EventTweet>> $completion) {
        // Read-only but inside a transaction, so the tweet rows and the image rows come from the
        // same state of the database.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          // Applies the page query's own bindings to the freshly prepared statement.
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Indices are looked up by name because select * gives no fixed column order; a
            // missing column throws.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _cursorIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _cursorIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _cursorIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _cursorIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _cursorIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
            final int _cursorIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _cursorIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _cursorIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // Maps each distinct public key of the page to the list its images will be put in; the
            // same list object later goes into every tweet that has that key.
            final ArrayMap<String, ArrayList<EventTweet.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<EventTweet.ProfileImage>>();
            // First pass only collects keys; for example, rows with keys A, B, A give {A: [], B:
            // []}, and rows with a null key add nothing.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<EventTweet.ProfileImage>());
                }
              }
            }
            // Rewinds the statement for the second pass; SQLite keeps bound values across a reset,
            // so the same page query runs again.
            _stmt.reset();
            // Fills the map's lists in place before any EventTweet is built, so each tweet sees
            // its images; eventId limits them to this event.
            __fetchRelationshipevent_tweet_profile_imagesAsjpCoBravoroAlligatorxxModulesEventFeaturesTweetDataEventTweetProfileImage(_connection, eventId, _collectionProfileImages);
            final List<EventTweet> _result = new ArrayList<EventTweet>();
            while (_stmt.step()) {
              final EventTweet _item;
              final EventTweet.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int.
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
              final int _tmpEventId;
              _tmpEventId = (int) (_stmt.getLong(_cursorIndexOfEventId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              final Country _tmpCountry;
              // Unknown country text throws IllegalArgumentException, which fails the whole page
              // load.
              _tmpCountry = __Country_stringToEnum(_stmt.getText(_cursorIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_cursorIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_cursorIndexOfAge));
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_cursorIndexOfDistance));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final HowlingType _tmpHowlingType;
              final Integer _tmp_2;
              if (_stmt.isNull(_cursorIndexOfHowlingType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfHowlingType));
              }
              // A NULL howling_type reaches toHowlingType as a null Integer.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final String _tmpMessage;
              if (_stmt.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
              }
              final DateObject _tmpLoginAt;
              final String _tmpDate;
              if (_stmt.isNull(_cursorIndexOfLoginAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _stmt.getText(_cursorIndexOfLoginAtDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_cursorIndexOfLoginAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_cursorIndexOfLoginAtTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfLoginAtTimezoneType));
              // The three login_at columns are rebuilt into one DateObject, the reverse of how
              // insert spread it.
              _tmpLoginAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
              // Constructor order differs from the column order: loginAt comes after age and
              // before distance.
              _tmpData = new EventTweet.Data(_tmpId,_tmpEventId,_tmpPublicKey,_tmpThumbnail,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpLoginAt,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpMessage);
              final ArrayList<EventTweet.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // A tweet with a key gets the shared list from the map, which may be empty; a tweet
              // without a key gets a new empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<EventTweet.ProfileImage>();
              }
              _item = new EventTweet(_tmpData,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closed in finally so the statement is released even when a conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object delete(final int eventId, final Continuation<? super Unit> $completion) {
    // Removes only tweet rows; their images are removed by deleteProfileImages.
    final String _sql = "delete from event_tweets where event_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        // A single step runs the DELETE; if no rows match, nothing is deleted and no error
        // follows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes images by event_id. Tweets of other events with the same public_key keep their own
  // images, which are stored under their event_id.
  @Override
  public Object deleteProfileImages(final int eventId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from event_tweet_profile_images where event_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventId);
        // As with delete, a single step runs the statement, and an event with no images deletes
        // nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Tells the database that no extra type converters have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes each Country as its exact name; this switch and __Country_stringToEnum must list the
  // same constants, or a value could be written but not read back.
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
      // Only reached by a Country constant missing from the cases above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __Country_enumToString. Matching is case-sensitive, so for example "japan" throws.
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

  // Adds to each list in _map the images whose public_key equals the map key and whose event_id
  // equals eventId; keys with no such image keep an empty list.
  private void __fetchRelationshipevent_tweet_profile_imagesAsjpCoBravoroAlligatorxxModulesEventFeaturesTweetDataEventTweetProfileImage(
      @NonNull final SQLiteConnection _connection, final int eventId,
      @NonNull final ArrayMap<String, ArrayList<EventTweet.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map, such as a page whose tweets all lack a key, needs no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method on each, so
      // every chunk's images reach the same lists in _map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipevent_tweet_profile_imagesAsjpCoBravoroAlligatorxxModulesEventFeaturesTweetDataEventTweetProfileImage(_connection, eventId, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Matches on public_key; rows of another event_id are skipped below.
    _stringBuilder.append("SELECT `event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `event_tweet_profile_images` WHERE `public_key` IN (");
    // One placeholder per key; for example, keys A and B give IN (?,?).
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in key-set iteration order, one per placeholder.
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
      // The key column is found by name; if it is absent, the method adds nothing.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the column order of the SELECT above.
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfPublicKey = 1;
      final int _cursorIndexOfImageNumber = 2;
      final int _cursorIndexOfIsMask = 3;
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
        final ArrayList<EventTweet.ProfileImage> _tmpRelation = _map.get(_tmpKey);
        // Example with eventId 5 and key A: rows (5, A) and (7, A) both pass the IN filter, but
        // only the first is added.
        if (_tmpRelation == null || _stmt.getLong(_cursorIndexOfEventId) != eventId) {
          continue;
        }
        final EventTweet.ProfileImage _item_1;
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
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMask));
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
        // A NULL updated_at becomes a null Long before conversion.
        _tmpUpdatedAt = __typeConverter.to(_tmp_1);
        _item_1 = new EventTweet.ProfileImage(_tmpEventId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
        // Appending in place is the only way results reach the caller, because the method returns
        // nothing.
        _tmpRelation.add(_item_1);
      }
    } finally {
      // Closed in finally so the statement is released even if reading a row throws.
      _stmt.close();
    }
  }
}
