/*
 * Stores nearby users and their profile images in Room tables and reads them back page by page for
 * paging. The two insert adapters write whole lists with INSERT OR REPLACE. Each delete or
 * sequence-reset method runs one statement inside DBUtil.performSuspending. Each page of the
 * paging source is read in three steps: a first pass over the page's rows collects public keys,
 * two batched queries then load matching profile images and sensitivity rows keyed by public_key,
 * and a second pass over the same rows builds HowlingSpot objects with those relations attached.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data;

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
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HowlingSpotDao_Impl implements HowlingSpotDao {
  // Shared database handle; every DAO method and the paging source get their connection from it
  // through DBUtil.performSuspending.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insertUsers call.
  private final EntityInsertAdapter<HowlingSpot.Data> __insertAdapterOfData;

  // Built once in the constructor and reused by each insertProfileImages call.
  private final EntityInsertAdapter<HowlingSpot.ProfileImage> __insertAdapterOfProfileImage;

  public HowlingSpotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<HowlingSpot.Data>() {
      @Override
      protected String createQuery() {
        // Wrapping the id in nullif(?, 0) turns an id of 0 into NULL, so the database assigns the
        // key, while any other id, such as 7, is written as given. With OR REPLACE, a row that
        // conflicts on a unique key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `howling_spot_users` (`id`,`public_key`,`name`,`height`,`weight`,`age`,`profile_image`,`thumbnail`,`login_date`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`icon_type`,`howling_type`,`icon_message`,`howling_message`,`icon_start_date`,`howling_sensitivity`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 24 in the same order as the column list in createQuery, so a column
      // added or moved there must be mirrored here. Nullable text values bind SQL NULL instead of
      // text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HowlingSpot.Data entity) {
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
        // Booleans are stored as integers, 1 for true and 0 for false, and the read path turns any
        // nonzero value back into true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, entity.getIconType());
        // The howling type goes through the shared converter to a nullable Integer; a null result
        // is stored as SQL NULL and read back through toHowlingType.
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
        // The embedded loginAt object is spread over columns 19 to 21. It is dereferenced without
        // a null check, so an entity whose getLoginAt returns null throws NullPointerException
        // here.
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
        // howlingEndedAt is spread the same way over columns 22 to 24, and it likewise must not be
        // null.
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
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<HowlingSpot.ProfileImage>() {
      @Override
      protected String createQuery() {
        // All five columns come from the entity, with no generated key, so whether a row is
        // replaced depends on the table's own unique constraints.
        return "INSERT OR REPLACE INTO `howling_spot_profile_images` (`public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HowlingSpot.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        // The mask flag is stored as 1 or 0, matching the nonzero check in the relation fetch.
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

  // The flags passed to performSuspending make this a writable call inside a transaction, so the
  // whole list is written as one unit. The returned Object is the coroutine result for the
  // suspending interface method.
  @Override
  public Object insertUsers(final List<HowlingSpot.Data> howlingSpotUsers,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, howlingSpotUsers);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Uses the same writable, transactional call as insertUsers, applied to the profile image
  // adapter.
  @Override
  public Object insertProfileImages(final List<HowlingSpot.ProfileImage> howlingSpotProfileImages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, howlingSpotProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  // The three table names register invalidation. A write to users, profile images or sensitives
  // invalidates the source, so the pager reloads and attached relations never go stale.
  // LimitOffsetPagingSource adds LIMIT and OFFSET for each page and hands the bound query to
  // convertRows.
  @Override
  public PagingSource<Integer, HowlingSpot> getPagingSource() {
    final String _sql = "SELECT * FROM howling_spot_users";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<HowlingSpot>(_rawStatement, __db, "howling_spot_profile_images", "howling_sensitives", "howling_spot_users") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends HowlingSpot>> $completion) {
        // A read-only transaction makes the page scan and both relation queries see the same
        // database state.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Applies the LIMIT and OFFSET bindings that the paging source attached to the query.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are found by name once per page; getColumnIndexOrThrow throws if a column is
            // missing from SELECT *.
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
            // Both maps are keyed by public_key. The first pass fills in keys only, and the fetch
            // helpers then fill in the values.
            final ArrayMap<String, ArrayList<HowlingSpot.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<HowlingSpot.ProfileImage>>();
            final ArrayMap<String, HowlingSensitive> _collectionSensitives = new ArrayMap<String, HowlingSensitive>();
            // The first pass only gathers keys, because the relation queries need the full key set
            // of the page before any HowlingSpot can be built.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A row with a NULL public_key gets no map entry, so no relation query is made for
              // it.
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<HowlingSpot.ProfileImage>());
                }
              }
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey_1 != null) {
                // A null value marks the key as wanted. It stays null if no sensitivity row exists
                // for that key.
                _collectionSensitives.put(_tmpKey_1, null);
              }
            }
            // Rewinding the statement lets the second loop read the same page rows again.
            // Resetting a SQLite statement keeps its bound LIMIT and OFFSET values.
            _stmt.reset();
            // Both fetches must finish before the second pass, which only reads from the maps they
            // fill.
            __fetchRelationshiphowlingSpotProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSpotDataHowlingSpotProfileImage(_connection, _collectionProfileImages);
            __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(_connection, _collectionSensitives);
            final List<HowlingSpot> _result = new ArrayList<HowlingSpot>();
            // The second pass maps each row to a HowlingSpot in query order.
            while (_stmt.step()) {
              final HowlingSpot _item;
              final int _tmpId;
              // Integer columns are narrowed from long with a cast, so a stored value outside the
              // int range would wrap.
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
              // A NULL column becomes a null Integer before conversion, mirroring how
              // fromHowlingType's null is stored on insert.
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
              final String _tmpLoginAtDate;
              if (_stmt.isNull(_columnIndexOfLoginAtDate)) {
                _tmpLoginAtDate = null;
              } else {
                _tmpLoginAtDate = _stmt.getText(_columnIndexOfLoginAtDate);
              }
              final String _tmpLoginAtTimezone;
              if (_stmt.isNull(_columnIndexOfLoginAtTimezone)) {
                _tmpLoginAtTimezone = null;
              } else {
                _tmpLoginAtTimezone = _stmt.getText(_columnIndexOfLoginAtTimezone);
              }
              final int _tmpLoginAtTimezoneType;
              _tmpLoginAtTimezoneType = (int) (_stmt.getLong(_columnIndexOfLoginAtTimezoneType));
              final DateObject _tmpLoginAt;
              // A DateObject is always built, even when all three of its columns are NULL, so
              // getLoginAt never yields null for rows read here.
              _tmpLoginAt = new DateObject(_tmpLoginAtDate,_tmpLoginAtTimezone,_tmpLoginAtTimezoneType);
              final String _tmpHowlingEndedAtDate;
              if (_stmt.isNull(_columnIndexOfHowlingEndedAtDate)) {
                _tmpHowlingEndedAtDate = null;
              } else {
                _tmpHowlingEndedAtDate = _stmt.getText(_columnIndexOfHowlingEndedAtDate);
              }
              final String _tmpHowlingEndedAtTimezone;
              if (_stmt.isNull(_columnIndexOfHowlingEndedAtTimezone)) {
                _tmpHowlingEndedAtTimezone = null;
              } else {
                _tmpHowlingEndedAtTimezone = _stmt.getText(_columnIndexOfHowlingEndedAtTimezone);
              }
              final int _tmpHowlingEndedAtTimezoneType;
              _tmpHowlingEndedAtTimezoneType = (int) (_stmt.getLong(_columnIndexOfHowlingEndedAtTimezoneType));
              final DateObject _tmpHowlingEndedAt;
              _tmpHowlingEndedAt = new DateObject(_tmpHowlingEndedAtDate,_tmpHowlingEndedAtTimezone,_tmpHowlingEndedAtTimezoneType);
              final HowlingSpot.Data _tmpData;
              // Constructor arguments do not follow column order: loginAt comes right after
              // loginDate, and howlingEndedAt comes before iconStartDate.
              _tmpData = new HowlingSpot.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpHeight,_tmpWeight,_tmpAge,_tmpProfileImage,_tmpThumbnail,_tmpLoginDate,_tmpLoginAt,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpIconType,_tmpHowlingType,_tmpIconMessage,_tmpHowlingMessage,_tmpHowlingEndedAt,_tmpIconStartDate,_tmpHowlingSensitivity);
              final ArrayList<HowlingSpot.ProfileImage> _tmpImagesCollection;
              final String _tmpKey_2;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A non-null key always has a list from the first pass, which may be empty. A NULL
              // key gets a fresh empty list, so images are never null.
              if (_tmpKey_2 != null) {
                _tmpImagesCollection = _collectionProfileImages.get(_tmpKey_2);
              } else {
                _tmpImagesCollection = new ArrayList<HowlingSpot.ProfileImage>();
              }
              final HowlingSensitive _tmpSensitiveCollection;
              final String _tmpKey_3;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // The sensitive relation is null both for a NULL key and for a key with no matching
              // row in howling_sensitives.
              if (_tmpKey_3 != null) {
                _tmpSensitiveCollection = _collectionSensitives.get(_tmpKey_3);
              } else {
                _tmpSensitiveCollection = null;
              }
              _item = new HowlingSpot(_tmpData,_tmpImagesCollection,_tmpSensitiveCollection);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed even if reading a row throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Removes every user row in one write transaction. It leaves profile images, sensitives and the
  // key sequence untouched; resetUsersTable resets the sequence separately.
  @Override
  public Object deleteUsers(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_spot_users";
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
  public Object deleteUser(final String publicKey, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_spot_users where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null key binds NULL, and public_key = NULL is never true in SQL, so no row is deleted.
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Clears all profile images regardless of owner; the invalidation registered by the paging
  // source reloads pages that showed them.
  @Override
  public Object deleteImages(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_spot_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every image whose public_key equals the given one; as in deleteUser, a null key
  // deletes nothing.
  @Override
  public Object deleteImages(final String publicKey, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_spot_profile_images where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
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
      // Sets the stored AUTOINCREMENT counter of howling_spot_users back to 0, so later inserts
      // with id 0 start numbering again from the low end. If the table has no sqlite_sequence row,
      // nothing is updated.
      final String _sql = "update sqlite_sequence set seq = 0 where name = 'howling_spot_users'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports that this DAO needs no type converter instances passed in; Howling.TypeConverter is
  // reached through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the list of each key in the map with its profile images, one-to-many, using IN queries
  // over the keys.
  private void __fetchRelationshiphowlingSpotProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSpotDataHowlingSpotProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<HowlingSpot.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys no query runs, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys would exceed the bind-parameter limit this code keeps, so RelationUtil
    // splits the map into smaller maps and calls back here for each. The true flag marks the
    // values as collections, and each recursive call gets at most 999 keys.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshiphowlingSpotProfileImagesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSpotDataHowlingSpotProfileImage(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`mask`,`file_name`,`updated_at` FROM `howling_spot_profile_images` WHERE `public_key` IN (");
    // The key set is never null at this point, so the placeholder count equals the key count; for
    // example, 3 keys give "IN (?,?,?)".
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set iteration order, one per placeholder, starting at index 1.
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
      // If the key column cannot be found, the method returns and every list keeps whatever it
      // already holds.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns use fixed positions matching the order of the SELECT list above, so
      // that list and these indexes must change together.
      final int _columnIndexOfPublicKey = 0;
      final int _columnIndexOfImageNumber = 1;
      final int _columnIndexOfMask = 2;
      final int _columnIndexOfFileName = 3;
      final int _columnIndexOfUpdatedAt = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Each matching row is appended to its owner's list, so one user may collect many
          // images, in whatever order SQLite returns them; rows for unknown keys are skipped.
          final ArrayList<HowlingSpot.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final HowlingSpot.ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
            final boolean _tmpMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfMask));
            _tmpMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_columnIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            _item_1 = new HowlingSpot.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Replaces each key's null placeholder with the matching HowlingSensitive, one-to-one. The false
  // flag tells RelationUtil that the values are single objects.
  private void __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, HowlingSensitive> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshiphowlingSensitivesAsjpCoBravoroAlligatorxxModulesHowlingHowlingSensitiveDataHowlingSensitive(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`allowed`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType` FROM `howling_sensitives` WHERE `public_key` IN (");
    // As in the image fetch, this yields one placeholder per key.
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
      // A missing key column leaves every placeholder null, so each user gets no sensitive
      // relation.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list order of this query.
      final int _columnIndexOfPublicKey = 0;
      final int _columnIndexOfAllowed = 1;
      final int _columnIndexOfHowlingEndedAtDate = 2;
      final int _columnIndexOfHowlingEndedAtTimezone = 3;
      final int _columnIndexOfHowlingEndedAtTimezoneType = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is needed because every value is still a null placeholder, and get could
          // not tell a wanted key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final HowlingSensitive _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
            }
            final boolean _tmpAllowed;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfAllowed));
            _tmpAllowed = _tmp != 0;
            final DateObject _tmpHowlingEndedAt;
            final String _tmpHowlingEndedAtDate;
            if (_stmt.isNull(_columnIndexOfHowlingEndedAtDate)) {
              _tmpHowlingEndedAtDate = null;
            } else {
              _tmpHowlingEndedAtDate = _stmt.getText(_columnIndexOfHowlingEndedAtDate);
            }
            final String _tmpHowlingEndedAtTimezone;
            if (_stmt.isNull(_columnIndexOfHowlingEndedAtTimezone)) {
              _tmpHowlingEndedAtTimezone = null;
            } else {
              _tmpHowlingEndedAtTimezone = _stmt.getText(_columnIndexOfHowlingEndedAtTimezone);
            }
            final int _tmpHowlingEndedAtTimezoneType;
            _tmpHowlingEndedAtTimezoneType = (int) (_stmt.getLong(_columnIndexOfHowlingEndedAtTimezoneType));
            // The embedded end date is rebuilt from its three columns, with nulls kept for NULL
            // text columns.
            _tmpHowlingEndedAt = new DateObject(_tmpHowlingEndedAtDate,_tmpHowlingEndedAtTimezone,_tmpHowlingEndedAtTimezoneType);
            _item_1 = new HowlingSensitive(_tmpPublicKey,_tmpAllowed,_tmpHowlingEndedAt);
            // If several rows share a key, each put overwrites the previous one, and the last row
            // read wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
