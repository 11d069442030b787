/*
 * Stores and reads howling users and their profile images in SQLite through Room, and reads each
 * user's sensitive record when paging. The constructor builds two insert adapters that bind an
 * entity's fields to the positions of an INSERT OR REPLACE statement, and the insert methods run
 * those adapters over whole lists. The paging source reads one page of howling_users in two
 * passes: it first collects the page's public keys, then fills per-key image lists and sensitive
 * records with two IN queries, and finally builds the Howling objects. Every database call runs
 * inside DBUtil.performSuspending, which finishes the caller's Continuation.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data;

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

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HowlingDao_Impl implements HowlingDao {
  // The single database handle that every method and the paging source run their work on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertUsers for every list it writes.
  private final EntityInsertAdapter<Howling.Data> __insertAdapterOfData;

  // Built once in the constructor and reused by insertProfileImages.
  private final EntityInsertAdapter<Howling.ProfileImage> __insertAdapterOfProfileImage;

  public HowlingDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfData = new EntityInsertAdapter<Howling.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the key for a new row, while a
        // nonzero id is stored as given. OR REPLACE overwrites a row whose unique key matches
        // instead of failing.
        return "INSERT OR REPLACE INTO `howling_users` (`id`,`public_key`,`name`,`height`,`weight`,`age`,`profile_image`,`thumbnail`,`login_date`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`icon_type`,`howling_type`,`icon_message`,`howling_message`,`icon_start_date`,`howling_sensitivity`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Howling.Data entity) {
        // Bind positions 1 to 24 must follow the column list in createQuery exactly, so a column
        // added there needs its own bind at the matching position here.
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
        statement.bindLong(4, entity.getHeight());
        statement.bindLong(5, entity.getWeight());
        statement.bindLong(6, entity.getAge());
        statement.bindLong(7, entity.getProfileImage());
        statement.bindLong(8, entity.getThumbnail());
        statement.bindLong(9, entity.getLoginDate());
        statement.bindLong(10, entity.getDistance());
        // Booleans are stored as 1 or 0, and the paging reader turns them back with != 0.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, entity.getIconType());
        // The converter turns the howling type into a nullable Integer, and a null result is
        // written as SQL NULL in column 14.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getIconMessage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getIconMessage());
        }
        if (entity.getHowlingMessage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getHowlingMessage());
        }
        statement.bindLong(17, entity.getIconStartDate());
        final int _tmp_3 = entity.getHowlingSensitivity() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        // The login DateObject is flattened into the three login_at_* columns. Its getters are
        // called directly, so getLoginAt() must not return null here, and the same holds for
        // getHowlingEndedAt() below.
        final DateObject _tmpLoginAt = entity.getLoginAt();
        if (_tmpLoginAt.getDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmpLoginAt.getDate());
        }
        if (_tmpLoginAt.getTimezone() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmpLoginAt.getTimezone());
        }
        statement.bindLong(21, _tmpLoginAt.getTimezoneType());
        final DateObject _tmpHowlingEndedAt = entity.getHowlingEndedAt();
        if (_tmpHowlingEndedAt.getDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmpHowlingEndedAt.getDate());
        }
        if (_tmpHowlingEndedAt.getTimezone() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmpHowlingEndedAt.getTimezone());
        }
        statement.bindLong(24, _tmpHowlingEndedAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<Howling.ProfileImage>() {
      @Override
      protected String createQuery() {
        // The five placeholders bind in order public_key, image_number, mask, file_name,
        // updated_at, and this table has no nullif step for an id column.
        return "INSERT OR REPLACE INTO `howling_profile_images` (`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Howling.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        // mask is stored as 1 or 0, and the relation fetch reads it back with != 0.
        final int _tmp = entity.getMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public Object insertUsers(final List<Howling.Data> howlings,
      final Continuation<? super Unit> $completion) {
    // Arguments false and true ask for a write transaction, so the whole list is inserted within
    // one transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, howlings);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<Howling.ProfileImage> howlingProfileImage,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, howlingProfileImage);
      return Unit.INSTANCE;
    }, $completion);
  }

  // The page query is built here, and LimitOffsetPagingSource adds LIMIT and OFFSET to it for each
  // page. The three table names are the tables watched for changes, so a write to any of them
  // invalidates the source and paging reloads.
  @Override
  public PagingSource<Integer, Howling> getPagingSource() {
    final String _sql = "SELECT * FROM howling_users";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<Howling>(_rawStmt, __db, "howling_profile_images", "howling_sensitives", "howling_users") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _tempQuery, final int limit,
          @NonNull final Continuation<? super List<? extends Howling>> $completion) {
        // A read-only transaction covers the page query and both relation queries, so they all
        // read the same state of the database.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_tempQuery.getSql());
          _tempQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name once per page, and a missing column throws
            // before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfProfileImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_image");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfIconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_type");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfIconMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_message");
            final int _columnIndexOfHowlingMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_message");
            final int _columnIndexOfIconStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_start_date");
            final int _columnIndexOfHowlingSensitivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_sensitivity");
            final int _columnIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            final int _columnIndexOfHowlingEndedAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_ended_at_date");
            final int _columnIndexOfHowlingEndedAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_ended_at_timezone");
            final int _columnIndexOfHowlingEndedAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_ended_at_timezoneType");
            // Both maps are keyed by public key. The image map holds lists that the fetch fills in
            // place, while the sensitive map starts with null values that the fetch replaces with
            // records.
            final ArrayMap<String, ArrayList<Howling.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<Howling.ProfileImage>>();
            final ArrayMap<String, HowlingSensitive> _collectionSensitives = new ArrayMap<String, HowlingSensitive>();
            // The first pass only gathers keys. A row with a NULL public_key adds nothing, so it
            // later gets an empty image list and a null sensitive record.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              // The containsKey check keeps the first list for a key that repeats, so every row
              // with that key later shares one list.
              if (_tmpKey != null && !_collectionProfileImages.containsKey(_tmpKey)) {
                _collectionProfileImages.put(_tmpKey, new ArrayList<Howling.ProfileImage>());
              }
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                // A null value marks the key to fetch, and a repeated key just puts null again.
                _collectionSensitives.put(_tmpKey_1, null);
              }
            }
            // Rewinding the statement lets the second loop step over the same page rows again, and
            // the relation fetches use their own statements on the same connection.
            _stmt.reset();
            // Both maps must be filled before the second pass, because that pass only looks values
            // up.
            __fetchRelationshiphowlingProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingDataHowlingProfileImage(_connection, _collectionProfileImages);
            __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(_connection, _collectionSensitives);
            final List<Howling> _result = new ArrayList<Howling>();
            while (_stmt.step()) {
              final Howling _item;
              final Howling.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and cast to int, so a stored value outside the
              // int range is truncated to its low 32 bits.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final int _tmpProfileImage;
              _tmpProfileImage = (int) (_stmt.getLong(_columnIndexOfProfileImage));
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final long _tmpLoginDate;
              _tmpLoginDate = _stmt.getLong(_columnIndexOfLoginDate);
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
              final int _tmpIconType;
              _tmpIconType = (int) (_stmt.getLong(_columnIndexOfIconType));
              final HowlingType _tmpHowlingType;
              final Integer _tmp_2;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              // The converter receives null when the howling_type column is NULL, which mirrors
              // the null case in bind.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final String _tmpIconMessage;
              if (_stmt.isNull(_columnIndexOfIconMessage)) {
                _tmpIconMessage = null;
              } else {
                _tmpIconMessage = _stmt.getText(_columnIndexOfIconMessage);
              }
              final String _tmpHowlingMessage;
              if (_stmt.isNull(_columnIndexOfHowlingMessage)) {
                _tmpHowlingMessage = null;
              } else {
                _tmpHowlingMessage = _stmt.getText(_columnIndexOfHowlingMessage);
              }
              final long _tmpIconStartDate;
              _tmpIconStartDate = _stmt.getLong(_columnIndexOfIconStartDate);
              final boolean _tmpHowlingSensitivity;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_columnIndexOfHowlingSensitivity));
              _tmpHowlingSensitivity = _tmp_3 != 0;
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
              // Each DateObject is rebuilt from the same three columns that bind flattened it
              // into.
              _tmpLoginAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
              final DateObject _tmpHowlingEndedAt;
              final String _tmpDate_1;
              if (_stmt.isNull(_columnIndexOfHowlingEndedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _stmt.getText(_columnIndexOfHowlingEndedAtDate);
              }
              final String _tmpTimezone_1;
              if (_stmt.isNull(_columnIndexOfHowlingEndedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _stmt.getText(_columnIndexOfHowlingEndedAtTimezone);
              }
              final int _tmpTimezoneType_1;
              _tmpTimezoneType_1 = (int) (_stmt.getLong(_columnIndexOfHowlingEndedAtTimezoneType));
              _tmpHowlingEndedAt = new DateObject(_tmpDate_1,_tmpTimezone_1,_tmpTimezoneType_1);
              // Arguments follow the constructor's parameter order, not the column order: loginAt
              // comes right after loginDate, and howlingEndedAt comes before iconStartDate.
              _tmpData = new Howling.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpHeight,_tmpWeight,_tmpAge,_tmpProfileImage,_tmpThumbnail,_tmpLoginDate,_tmpLoginAt,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpIconType,_tmpHowlingType,_tmpIconMessage,_tmpHowlingMessage,_tmpHowlingEndedAt,_tmpIconStartDate,_tmpHowlingSensitivity);
              final ArrayList<Howling.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_2;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A row with a NULL key gets a fresh empty list. A keyed row gets the list collected
              // in the first pass, which stays empty when no image rows matched.
              if (_tmpKey_2 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_2);
              } else {
                _tmpProfileImagesCollection = new ArrayList<Howling.ProfileImage>();
              }
              final HowlingSensitive _tmpSensitiveCollection;
              final String _tmpKey_3;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_3 != null) {
                // This stays null when no howling_sensitives row matched the key, because the
                // placeholder put in the first pass is then never replaced.
                _tmpSensitiveCollection = _collectionSensitives.get(_tmpKey_3);
              } else {
                _tmpSensitiveCollection = null;
              }
              _item = new Howling(_tmpData,_tmpProfileImagesCollection,_tmpSensitiveCollection);
              // Rows are added in the order the page query returns them.
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed even when reading a row throws, and the exception then
            // leaves the transaction.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteUsers(final Continuation<? super Unit> $completion) {
    // Removes every user row in a write transaction and leaves howling_profile_images untouched.
    // One step runs the delete, since it returns no rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_users";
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
  public Object deleteUser(@NonNull final String publicKey,
      final Continuation<? super Unit> $completion) {
    // Deletes only the rows whose public_key equals the argument, and a key with no rows changes
    // nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_users where public_key = ?";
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
  public Object deleteImages(final Continuation<? super Unit> $completion) {
    // Clears the whole image table and leaves user rows in place.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_profile_images";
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
  public Object deleteImages(@NonNull final String publicKey,
      final Continuation<? super Unit> $completion) {
    // Removes only the images stored under one public key, and an unknown key is a no-op.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_profile_images where public_key = ?";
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
  public Object resetUsersTable(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Setting the howling_users counter in sqlite_sequence back to 0 lets ids restart from 1 for
      // rows inserted with id 0 after the table is emptied. If the table has no entry in
      // sqlite_sequence, the update matches no row and does nothing.
      final String _sql = "update sqlite_sequence set seq = 0 where name = 'howling_users'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The howling type converter is reached through its INSTANCE, so no converter objects need to be
  // supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in the map the howling_profile_images rows whose public_key equals that
  // list's key. The lists are changed in place, and the map's keys are never changed.
  private void __fetchRelationshiphowlingProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingDataHowlingProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<Howling.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and an IN list with zero placeholders is never
    // built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys would exceed SQLite's common limit on bound parameters, so the helper
    // splits the map into smaller maps and calls this method again for each one. The argument true
    // tells it the values are lists filled in place.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiphowlingProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingDataHowlingProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `howling_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // The statement gets one placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound from index 1 upward in key set order, which lines up one to one with the
      // placeholders.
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
      // If the result has no public_key column, the method returns without adding anything, and
      // the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys that were requested get an entry, so an image row is added only to a list
          // already present in the map.
          final ArrayList<Howling.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Howling.ProfileImage _item_1;
            final String _tmpPublicKey;
            // Fixed indexes 0 to 4 follow the column order of the SELECT built above.
            if (_stmt.isNull(0)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(0);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(1));
            final boolean _tmpMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(2));
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(3)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(3);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(4);
            _item_1 = new Howling.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Replaces each null placeholder in the map with the howling_sensitives record for that key.
  // Keys with no matching row keep their null.
  @SuppressWarnings("checkstyle:UnnecessaryParentheses")
  private void __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, HowlingSensitive> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // The argument false marks single-record values, which the split calls replace instead of
      // filling in place.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list gets one placeholder per key, the same way as the image query.
    _stringBuilder.append("SELECT `public_key`,`allowed`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType` FROM `howling_sensitives` WHERE `public_key` IN (");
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
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // If several rows share a key, each one overwrites the last, so the row stepped last wins.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final HowlingSensitive _item_1;
          final String _tmpPublicKey;
          if (_stmt.isNull(0)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(0);
          }
          final boolean _tmpAllowed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(1));
          _tmpAllowed = _tmp != 0;
          final DateObject _tmpHowlingEndedAt;
          final String _tmpDate;
          // Columns 2 to 4 rebuild the ended-at DateObject in the same way the user rows rebuild
          // theirs.
          if (_stmt.isNull(2)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(2);
          }
          final String _tmpTimezone;
          if (_stmt.isNull(3)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _stmt.getText(3);
          }
          final int _tmpTimezoneType;
          _tmpTimezoneType = (int) (_stmt.getLong(4));
          _tmpHowlingEndedAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
          _item_1 = new HowlingSensitive(_tmpPublicKey,_tmpAllowed,_tmpHowlingEndedAt);
          // Replaces the null placeholder, or an earlier record for the same key, with the record
          // just read.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
