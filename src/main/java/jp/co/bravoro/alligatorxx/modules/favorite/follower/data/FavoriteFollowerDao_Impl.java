/*
 * Stores followers, their profile images and a per-key follower count in three SQLite tables
 * through Room, and reads them back. Writes go through three insert adapters, each binding one
 * entity's fields to an INSERT OR REPLACE statement inside a blocking write transaction. Follower
 * reads are paged: each page runs the follower query, gathers that page's public keys, loads the
 * matching image rows with one IN query, and attaches them to each follower. The count comes back
 * as a Flow. The one DateObject converter instance serves both the write and the read paths.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.coroutines.FlowUtil;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO interface over one RoomDatabase; each method gets its connection through
 * DBUtil or FlowUtil rather than holding one between calls.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FavoriteFollowerDao_Impl implements FavoriteFollowerDao {
  // Used by every operation, and handed to the paging source so it can watch the follower and
  // image tables.
  private final RoomDatabase __db;

  // Writes follower rows with fifteen bound columns; the embedded login time is flattened from one
  // DateObject into the three login_at_* columns.
  private final EntityInsertAdapter<FavoriteFollower.Data> __insertAdapterOfData;

  // Writes profile image rows; with INSERT OR REPLACE, a row that clashes with an existing key
  // replaces it instead of failing.
  private final EntityInsertAdapter<FavoriteFollower.ProfileImage> __insertAdapterOfProfileImage;

  // Writes count rows; getCount reads back at most the first row whose public_key matches.
  private final EntityInsertAdapter<FavoriteFollowerCount> __insertAdapterOfFavoriteFollowerCount;

  // Converts DateObject to a nullable Long and back, for both the follower date column and the
  // image updated_at column.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // Builds the three adapters once; in each, the bind positions must match the column order
  // written in its createQuery.
  public FavoriteFollowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<FavoriteFollower.Data>() {
      @Override
      protected @NonNull String createQuery() {
        // An id of 0 is stored as NULL so SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `favorite_followers` (`id`,`public_key`,`name`,`country`,`height`,`weight`,`age`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollower.Data entity) {
        // Positions below follow the column list in createQuery, so moving a column there means
        // renumbering every later bind.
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
        // Country is stored as its constant name and bound without a null branch; a null country
        // throws NullPointerException in the switch before anything is written.
        final String _tmp = __Country_enumToString(entity.getCountry());
        statement.bindText(4, _tmp);
        // The int fields are widened to long for binding; reading narrows them back with an int
        // cast.
        statement.bindLong(5, (long) entity.getHeight());
        statement.bindLong(6, (long) entity.getWeight());
        statement.bindLong(7, (long) entity.getAge());
        statement.bindLong(8, (long) entity.getThumbnail());
        // Booleans are stored as 1 or 0; the reader turns any non-zero value back into true.
        final int _tmp_1 = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, (long) _tmp_1);
        final int _tmp_2 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, (long) _tmp_2);
        // A null result from the howling converter is stored as SQL NULL, and a NULL column is
        // handed back to the converter as null when reading.
        final Integer _tmp_3 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        // The date goes through the shared converter; a null Long binds NULL.
        final Long _tmp_4 = __typeConverter.from(entity.getDate());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        // The login time's fields are read directly, so a null getLoginAt() throws before the
        // insert runs.
        final DateObject _tmpObject = entity.getLoginAt();
        if (_tmpObject.getDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpObject.getDate());
        }
        if (_tmpObject.getTimezone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpObject.getTimezone());
        }
        // timezoneType is a primitive int and is always bound as a number.
        statement.bindLong(15, (long) _tmpObject.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<FavoriteFollower.ProfileImage>() {
      @Override
      protected @NonNull String createQuery() {
        // Five columns, bound in the order listed here.
        return "INSERT OR REPLACE INTO `favorite_follower_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollower.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, (long) entity.getImageNumber());
        // isMask is stored as 1 or 0, like the follower flags.
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, (long) _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // updated_at uses the same converter as the follower date; a null Long binds NULL.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfFavoriteFollowerCount = new EntityInsertAdapter<FavoriteFollowerCount>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        // The count is bound as a number; the public key may be NULL.
        statement.bindLong(2, (long) entity.getCount());
      }
    };
  }

  @Override
  public void insertUsers(@NonNull final List<FavoriteFollower.Data> users) {
    // getClass() makes a null list fail at once with NullPointerException, before any transaction
    // opens.
    users.getClass();
    // The false and true arguments ask for a writable connection inside a transaction, so the
    // whole list goes in one transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter binds and executes its statement once per element of the list.
      __insertAdapterOfData.insert(_connection, users);
      return null;
    });
  }

  @Override
  public void insertProfileImages(@NonNull final List<FavoriteFollower.ProfileImage> images) {
    // Same null check as insertUsers.
    images.getClass();
    // All images in the list are written in one write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, images);
      return null;
    });
  }

  @Override
  public void setCount(@NonNull final FavoriteFollowerCount count) {
    // A null count fails here rather than inside the transaction.
    count.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFavoriteFollowerCount.insert(_connection, count);
      return null;
    });
  }

  @Override
  public PagingSource<Integer, FavoriteFollower> get() {
    // Ordering by id keeps offsets stable between page loads, since rows with larger ids land
    // after the existing ones.
    final String _sql = "select * from favorite_followers order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // The paging source adds limit and offset to this query and invalidates itself when either
    // named table changes, so image-only changes also refresh the list.
    return new LimitOffsetPagingSource<FavoriteFollower>(_rawStmt, __db, "favorite_follower_profile_images", "favorite_followers") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery, final int limit,
          @NonNull final Continuation<? super List<? extends FavoriteFollower>> $completion) {
        // A read-only transaction wraps both passes and the image lookup, so they all see the same
        // rows.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // The query passed in already carries the page's limit and offset, so its SQL and
          // binding function are used, not _sql.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Indexes are looked up by name once per page; a missing column throws here.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _cursorIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _cursorIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _cursorIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _cursorIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _cursorIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _cursorIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // Maps each public key on the page to the list its images will be added to; a key
            // repeated on the page gets a single entry.
            final ArrayMap<String, ArrayList<FavoriteFollower.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<FavoriteFollower.ProfileImage>>();
            // First pass: collect the public keys whose profile images must be loaded.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows with a NULL public key add no entry and get an empty list later.
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<FavoriteFollower.ProfileImage>());
                }
              }
            }
            // reset rewinds the statement so the second loop reads the same page again; the bound
            // limit and offset stay in place.
            _stmt.reset();
            // Fills every list in the map with one query before any follower object is built.
            __fetchRelationshipfavoriteFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowerDataFavoriteFollowerProfileImage(_connection, _collectionProfileImages);
            final List<FavoriteFollower> _result = new ArrayList<FavoriteFollower>();
            while (_stmt.step()) {
              final FavoriteFollower.Data _tmpData;
              final int _tmpId;
              // The row id is narrowed from long to int.
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final String _tmpName;
              if (_stmt.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_cursorIndexOfName);
              }
              final Country _tmpCountry;
              final String _tmp;
              // The country column is read without a null check; a NULL or unknown value makes
              // __Country_stringToEnum throw, which fails the whole page.
              _tmp = _stmt.getText(_cursorIndexOfCountry);
              _tmpCountry = __Country_stringToEnum(_tmp);
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_cursorIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_cursorIndexOfAge));
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              // Any non-zero value means true, e.g. a stored 1 gives true and 0 gives false.
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_2 != 0;
              final HowlingType _tmpHowlingType;
              final Integer _tmp_3;
              if (_stmt.isNull(_cursorIndexOfHowlingType)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfHowlingType));
              }
              // A NULL column is passed to the converter as null.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_3);
              final DateObject _tmpDate;
              final Long _tmp_4;
              if (_stmt.isNull(_cursorIndexOfDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getLong(_cursorIndexOfDate);
              }
              _tmpDate = __typeConverter.to(_tmp_4);
              final DateObject _tmpLoginAt;
              final String _tmpDate_1;
              if (_stmt.isNull(_cursorIndexOfLoginAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _stmt.getText(_cursorIndexOfLoginAtDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_cursorIndexOfLoginAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_cursorIndexOfLoginAtTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfLoginAtTimezoneType));
              // Rebuilds the embedded login time from its three flattened columns.
              _tmpLoginAt = new DateObject(_tmpDate_1,_tmpTimezone,_tmpTimezoneType);
              // The constructor takes the login time right after thumbnail, not in column order.
              _tmpData = new FavoriteFollower.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
              final ArrayList<FavoriteFollower.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              // The public key is read again to look up the list filled by the first pass.
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // A non-null key always has an entry, since the first pass added one, so get never
              // misses here; followers sharing a key receive the same list object.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<FavoriteFollower.ProfileImage>();
              }
              _result.add(new FavoriteFollower(_tmpData,_tmpProfileImagesCollection));
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when reading or conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Flow<FavoriteFollowerCount> getCount(@NonNull final String publicKey) {
    final String _sql = "select * from favorite_follower_count where public_key = ?";
    // The Flow reruns the query and emits a new value each time favorite_follower_count is
    // invalidated; false means the query runs outside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_follower_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL makes the comparison public_key = NULL, which matches no row in SQL, so the
        // Flow would emit null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final FavoriteFollowerCount _result;
        // Only the first matching row is read; with no match the Flow emits null.
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
          _result = new FavoriteFollowerCount(_tmpPublicKey,_tmpCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Clears only the follower table; image rows are removed by deleteAllProfileImages.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_followers";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE; it returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllProfileImages() {
    // Clears every stored profile image regardless of public key, inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_follower_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside: the date converter is created in a field and
    // the howling converter is used through its INSTANCE.
    return Collections.emptyList();
  }

  // Maps each constant to its own name; a Country constant with no case here throws
  // IllegalArgumentException and aborts the insert.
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

  // Matching is exact and case-sensitive, e.g. "JAPAN" gives Country.JAPAN but "Japan" throws
  // IllegalArgumentException.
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

  // Adds to each list in the map the image rows whose public_key equals that list's key; keys with
  // no images keep their empty lists.
  private void __fetchRelationshipfavoriteFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowerDataFavoriteFollowerProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<FavoriteFollower.ProfileImage>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // With no keys there is nothing to look up and no query runs.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind-variable limit.
    if (_map.size() > 999) {
      // Maps above 999 keys are split into smaller maps; this method runs again on each, and each
      // run issues its own IN query.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfavoriteFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowerDataFavoriteFollowerProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `favorite_follower_profile_images` WHERE `public_key` IN (");
    // One placeholder per key, e.g. three keys give IN (?,?,?).
    final int _inputSize = _mapKeySet == null ? 1 : _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (_mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys bind in the key set's iteration order, which does not matter for an IN list.
      for (String _item : _mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // If the result has no public_key column, no row can be matched, so the lists stay as they
      // are.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order of the SELECT built above.
      final int _cursorIndexOfItemPublicKey = 0;
      final int _cursorIndexOfItemImageNumber = 1;
      final int _cursorIndexOfItemIsMask = 2;
      final int _cursorIndexOfItemFileName = 3;
      final int _cursorIndexOfItemUpdatedAt = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row whose key is not in the map has no list and is skipped.
          final ArrayList<FavoriteFollower.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FavoriteFollower.ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_cursorIndexOfItemPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_cursorIndexOfItemPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_cursorIndexOfItemImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfItemIsMask));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfItemFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfItemFileName);
            }
            final DateObject _tmpUpdatedAt;
            final Long _tmp_1;
            if (_stmt.isNull(_cursorIndexOfItemUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_cursorIndexOfItemUpdatedAt);
            }
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new FavoriteFollower.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order SQLite returns them; the query has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed after reading, whether the loop ends normally or throws.
      _stmt.close();
    }
  }
}
