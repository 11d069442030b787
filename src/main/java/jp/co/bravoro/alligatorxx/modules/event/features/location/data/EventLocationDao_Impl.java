/*
 * Reads and writes event location rows and their profile images in two tables: event_locations and
 * event_location_profile_images. The tables are linked by event_id and public_key. The constructor
 * builds two insert adapters, which write entities with INSERT OR REPLACE. Booleans become 1/0,
 * and dates and howling types go through converters. get pages the locations of one event, loads
 * the matching images for each page in one batched IN query through the private fetch helper, and
 * joins them by public key. Each delete clears only its own table for an event, so removing
 * everything takes both calls.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data;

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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventLocationDao_Impl implements EventLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EventLocation.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<EventLocation.ProfileImage> __insertAdapterOfProfileImage;

  // Converts DateObject to and from the Long stored in updated_at. It is created here instead of
  // being passed in, which is why getRequiredConverters returns an empty list.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public EventLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<EventLocation.Data>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. With an INTEGER PRIMARY KEY column, SQLite then
        // assigns a fresh id instead of storing or replacing row 0.
        return "INSERT OR REPLACE INTO `event_locations` (`id`,`event_id`,`public_key`,`thumbnail`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final EventLocation.Data entity) {
        // Parameter indexes follow the column list in createQuery, so changing one side alone
        // writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPublicKey());
        }
        statement.bindLong(4, entity.getThumbnail());
        statement.bindLong(5, entity.getDistance());
        // Booleans are stored as 1 or 0, and reads treat any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // The howling type goes through the same converter that get uses to read it back, and a
        // null result is stored as NULL.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        // loginAt is spread across the three login_at_* columns, and a DateObject is rebuilt from
        // them on read.
        final DateObject _loginAt = entity.getLoginAt();
        if (_loginAt.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _loginAt.getDate());
        }
        if (_loginAt.getTimezone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _loginAt.getTimezone());
        }
        statement.bindLong(11, _loginAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<EventLocation.ProfileImage>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `event_location_profile_images` (`event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final EventLocation.ProfileImage entity) {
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
        // updatedAt is stored as a Long through the DateObject converter, and a null result
        // becomes NULL.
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
  public void insert(final List<EventLocation.Data> entities) {
    // Throws NullPointerException on a null list before any database work starts.
    entities.getClass();
    // Runs on a writable connection inside one transaction, so the whole list is committed
    // together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void insertProfileImages(final List<EventLocation.ProfileImage> profileImages) {
    // Checks for null before opening a transaction, the same way insert does.
    profileImages.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return null;
    });
  }

  @Override
  public PagingSource<Integer, EventLocation> get(final int eventId) {
    // Only the event filter is bound here, and the paging source adds the page limits around this
    // query.
    final String _sql = "select * from event_locations where event_id = ?";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      public Unit invoke(final SQLiteStatement _stmt) {
        _stmt.bindLong(1, eventId);
        return Unit.INSTANCE;
      }
    });
    // Both table names are watched, so a change to either the locations or the images invalidates
    // the paging source and reloads the pages.
    return new LimitOffsetPagingSource<EventLocation>(_rawQuery, __db, "event_location_profile_images", "event_locations") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends EventLocation>> $completion) {
        // A read-only transaction keeps the location rows and the image query on the same
        // snapshot.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // The page query carries its own bindings, so the eventId bound above is applied again
          // to the page statement.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Each lookup throws if the column is missing from the result, so the read fails
            // before any row is built.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // First pass: collect the public keys whose profile images are fetched in one query
            final ArrayMap<String, ArrayList<EventLocation.ProfileImage>> _collectionProfileImageList = new ArrayMap<String, ArrayList<EventLocation.ProfileImage>>();
            // Keys are deduplicated, so five rows with the same public_key give one map entry, and
            // rows with a NULL key add nothing.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImageList.containsKey(_tmpKey)) {
                  _collectionProfileImageList.put(_tmpKey, new ArrayList<EventLocation.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop walks the same page rows again.
            _stmt.reset();
            // Fills every collected list before any location is built, so each row below finds its
            // images ready.
            __fetchRelationshipeventLocationProfileImagesAsjpCoBravoroAlligatorxxModulesEventFeaturesLocationDataEventLocationProfileImage(_connection, eventId, _collectionProfileImageList);
            final List<EventLocation> _result = new ArrayList<EventLocation>();
            while (_stmt.step()) {
              final EventLocation.Data _tmpData;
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
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final Integer _tmpHowlingType;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmpHowlingType = null;
              } else {
                _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              // The stored Integer, which may be null, is mapped back through the converter used
              // on insert.
              final HowlingType _tmpHowlingType_1 = Howling.TypeConverter.INSTANCE.toHowlingType(_tmpHowlingType);
              final String _tmpDate;
              if (_stmt.isNull(_columnIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _stmt.getText(_columnIndexOfDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_columnIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfTimezoneType));
              final DateObject _tmpLoginAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
              _tmpData = new EventLocation.Data(_tmpId,_tmpEventId,_tmpPublicKey,_tmpThumbnail,_tmpLoginAt,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType_1);
              final ArrayList<EventLocation.ProfileImage> _tmpProfileImageList;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                // Rows that share a public_key get the same list instance, not copies.
                _tmpProfileImageList = _collectionProfileImageList.get(_tmpKey_1);
              } else {
                // A location with a NULL public_key gets an empty image list instead of null.
                _tmpProfileImageList = new ArrayList<EventLocation.ProfileImage>();
              }
              _result.add(new EventLocation(_tmpData,_tmpProfileImageList));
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
    // Removes only event_locations rows for the event, and its images stay until
    // deleteProfileImages runs.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("delete from event_locations where event_id = ?");
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, eventId);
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
      // Removes only the images of this event, even when the same public_key has images under
      // other events.
      final SQLiteStatement _stmt = _connection.prepare("delete from event_location_profile_images where event_id = ?");
      int _argIndex = 1;
      try {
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
    // No converter has to be supplied from outside, because the only one used is the field created
    // above.
    return Collections.emptyList();
  }

  // Adds to each list in _map the images of eventId whose public_key equals that list's key;
  // images stored for other events are skipped.
  private void __fetchRelationshipeventLocationProfileImagesAsjpCoBravoroAlligatorxxModulesEventFeaturesLocationDataEventLocationProfileImage(
      @NonNull final SQLiteConnection _connection, final int eventId,
      @NonNull final ArrayMap<String, ArrayList<EventLocation.ProfileImage>> _map) {
    // With no keys collected, no query is run and the lists stay empty.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks to stay under SQLite's bind parameter limit
    if (_map.size() > 999) {
      // RelationUtil calls this method again on smaller sub-maps. For example, 1500 keys become
      // batches that each pass the size check and run the IN query below, and the results land in
      // the same lists.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipeventLocationProfileImagesAsjpCoBravoroAlligatorxxModulesEventFeaturesLocationDataEventLocationProfileImage(_connection, eventId, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `event_id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `event_location_profile_images` WHERE `public_key` IN (");
    // One placeholder per key, so three keys give "?,?,?".
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set iteration order, which matches the placeholders one to one.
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
      // If no public_key column is found, the method returns with the lists unchanged, and the
      // finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the order of the SELECT list above.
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
        if (_tmpKey != null) {
          final ArrayList<EventLocation.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          // The IN clause filters only by public_key, so this check applies the eventId limit.
          // Rows whose key has no map entry are ignored.
          if (_tmpRelation != null && _stmt.getLong(_cursorIndexOfEventId) == eventId) {
            final EventLocation.ProfileImage _item_1;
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
            final Long _tmp_1;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            // Rebuilds updatedAt from the stored Long through the same converter the insert
            // adapter uses.
            final DateObject _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new EventLocation.ProfileImage(_tmpEventId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the statement on every exit path, including the early return and any exception.
      _stmt.close();
    }
  }
}
