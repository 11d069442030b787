/*
 * Stores followed users, their profile images and a per-public-key count in SQLite through Room,
 * and reads them back. Three upsert adapters write rows to favorite_follows,
 * favorite_follow_profile_images and favorite_follow_count. The paging read returns users ordered
 * by id and joins each one to its profile images by public key in a second query. A Flow watches
 * the count row for one key, and plain DELETE statements clear rows by key or clear a whole table.
 * Writes run blocking inside a write transaction. The paging read runs as a suspending read
 * transaction, and the same DateObject converter instance turns dates into longs and back for both
 * tables.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteFollowDao_Impl implements FavoriteFollowDao {
  // Database every statement here runs against; each operation borrows a connection from it
  // through DBUtil or FlowUtil.
  private final RoomDatabase __db;

  // Upserts users into favorite_follows; INSERT OR REPLACE means a row that clashes with an
  // existing one on a key or unique constraint replaces it instead of failing.
  private final EntityInsertAdapter<FavoriteFollow.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<FavoriteFollow.ProfileImage> __insertAdapterOfProfileImage;

  private final EntityInsertAdapter<FavoriteFollowCount> __insertAdapterOfFavoriteFollowCount;

  // One converter instance shared by the bind and read paths of both tables, so a date written as
  // a long by from() is rebuilt by to() from that same long.
  private final DateObject.TypeConverter typeConverter = new DateObject.TypeConverter();

  public FavoriteFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<FavoriteFollow.Data>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the id when the column
        // is the integer primary key; any other id, e.g. 7, is written as 7 and replaces an
        // existing row 7.
        return "INSERT OR REPLACE INTO `favorite_follows` (`id`,`public_key`,`name`,`country`,`height`,`weight`,`age`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollow.Data entity) {
        // Binding indices 1 to 15 follow the column order in createQuery; adding or moving a
        // column means shifting every later index.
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
        // Country is stored as the text of its enum constant name; a null country throws inside
        // the switch instead of binding NULL.
        statement.bindText(4, __Country_enumToString(entity.getCountry()));
        statement.bindLong(5, entity.getHeight());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getAge());
        statement.bindLong(8, entity.getThumbnail());
        // Booleans are stored as 1 or 0; the read path treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        // The howling type goes through its converter first; when the converter yields null, the
        // column gets SQL NULL.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = typeConverter.from(entity.getDate());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // loginAt is flattened into the three login_at_* columns; it is dereferenced directly, so
        // a user whose loginAt is null throws here.
        final DateObject _tmpLoginAt = entity.getLoginAt();
        if (_tmpLoginAt.getDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpLoginAt.getDate());
        }
        if (_tmpLoginAt.getTimezone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpLoginAt.getTimezone());
        }
        // Timezone type is a primitive, so this column is always bound and never NULL.
        statement.bindLong(15, _tmpLoginAt.getTimezoneType());
      }
    };
    // Upserts profile image rows; there is no id column, so which row gets replaced depends on the
    // keys the table declares.
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<FavoriteFollow.ProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_follow_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollow.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // updatedAt goes through the shared date converter; a null result becomes SQL NULL.
        final Long _tmp_1 = typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    // Upserts the count row for one public key; a clash on the table's key replaces the old count.
    this.__insertAdapterOfFavoriteFollowCount = new EntityInsertAdapter<FavoriteFollowCount>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_follow_count` (`public_key`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FavoriteFollowCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }
    };
  }

  // Writes the whole list inside one write transaction, so a failure partway rolls back the users
  // already inserted in this call.
  @Override
  public void insertUsers(final List<FavoriteFollow.Data> favoriteFollows) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, favoriteFollows);
      return null;
    });
  }

  @Override
  public void insertProfileImages(final List<FavoriteFollow.ProfileImage> favoriteFollowProfileImages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, favoriteFollowProfileImages);
      return null;
    });
  }

  // Blocking upsert of a single count row in its own write transaction.
  @Override
  public void setCount(final FavoriteFollowCount favoriteFollowCount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFavoriteFollowCount.insert(_connection, favoriteFollowCount);
      return null;
    });
  }

  // The paging source adds LIMIT/OFFSET to this query and watches both tables, so any change to
  // users or images invalidates the current pages. Ordering by id keeps page boundaries stable
  // between loads.
  @Override
  public PagingSource<Integer, FavoriteFollow> get() {
    final String _sql = "select * from favorite_follows order by id asc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<FavoriteFollow>(_rawStatement, __db, "favorite_follow_profile_images", "favorite_follows") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery sqLiteQuery,
          final int limit, @NonNull final Continuation<? super List<? extends FavoriteFollow>> $completion) {
        // Each page is converted inside a read transaction, so the user rows and the image rows
        // come from one consistent snapshot.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(sqLiteQuery.getSql());
          // The binding function fills in the limit and offset values the paging source appended
          // to the SQL.
          sqLiteQuery.getBindingFunction().invoke(_stmt);
          try {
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
            final ArrayMap<String, ArrayList<FavoriteFollow.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<FavoriteFollow.ProfileImage>>();
            // First pass: collect the public keys so the related images can be loaded in one go.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows without a public key add no map entry; the second pass gives them a fresh
              // empty list.
              if (_tmpKey != null) {
                // Duplicate keys collapse into one entry, so two users sharing a key end up
                // sharing the same image list instance.
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<FavoriteFollow.ProfileImage>());
                }
              }
            }
            // Rewinds the statement while keeping its bindings, so the second pass re-reads
            // exactly the same page rows.
            _stmt.reset();
            // All image lists are filled before any user item is built, so each item gets its
            // complete list.
            __fetchRelationshipfavoriteFollowProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowDataFavoriteFollowProfileImage(_connection, _collectionProfileImages);
            final List<FavoriteFollow> _result = new ArrayList<FavoriteFollow>();
            while (_stmt.step()) {
              final FavoriteFollow _item;
              final FavoriteFollow.Data _tmpData;
              final int _tmpId;
              // Ids are read as long and narrowed to int to match the entity field.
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
              // The stored text must exactly match a constant name; anything else throws
              // IllegalArgumentException and fails the whole page load.
              _tmpCountry = __Country_stringToEnum(_stmt.getText(_cursorIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_cursorIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_cursorIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_cursorIndexOfAge));
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              // Any nonzero value counts as true, e.g. a stored 2 reads as true.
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
              // A NULL howling_type column reaches the converter as null, and the converter
              // decides the resulting type.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final DateObject _tmpDate;
              final Long _tmp_3;
              if (_stmt.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_cursorIndexOfDate);
              }
              // A NULL date column is passed to the converter as null rather than skipped.
              _tmpDate = typeConverter.to(_tmp_3);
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
              // Rebuilds the embedded login object from the three flattened columns.
              _tmpLoginAt = new DateObject(_tmpDate_1,_tmpTimezone,_tmpTimezoneType);
              // Constructor argument order differs from column order: loginAt comes right after
              // thumbnail, ahead of the two flags.
              _tmpData = new FavoriteFollow.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
              final ArrayList<FavoriteFollow.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // A non-null key always got an entry in the first pass, so this returns that entry's
              // list, possibly empty.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<FavoriteFollow.ProfileImage>();
              }
              _item = new FavoriteFollow(_tmpData,_tmpProfileImagesCollection);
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

  // The Flow re-runs the query whenever favorite_follow_count changes and emits the first matching
  // row, or null when there is none.
  @Override
  public Flow<FavoriteFollowCount> getCount(final String publicKey) {
    final String _sql = "select * from favorite_follow_count where public_key = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"favorite_follow_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL, and because public_key = NULL matches no row in SQL, the Flow
        // emits null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final FavoriteFollowCount _result;
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
          _result = new FavoriteFollowCount(_tmpPublicKey,_tmpCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes only the user rows for the key; that key's images and count rows remain until they are
  // deleted separately.
  @Override
  public void delete(final String publicKey) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_follows where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // A single step executes the DELETE; it produces no result rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteProfileImages(final String publicKey) {
    // Deletes every image row for the key; a null key binds NULL and so deletes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_follow_profile_images where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties favorite_follows only; the image and count tables keep their rows.
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_follows";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties the image table only; user and count rows are untouched.
  @Override
  public void deleteAllProfileImages() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from favorite_follow_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The database needs no extra converter classes for this DAO, because it builds its own
  // DateObject converter and uses the Howling converter's INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant maps to its exact name; these strings must stay in step with
  // __Country_stringToEnum so that stored rows read back as the same constant.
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

  // Fills each list in _map with the image rows whose public_key equals that entry's key. Keys
  // with no images keep an empty list, and the lists are mutated in place so that callers holding
  // them see the results.
  private void __fetchRelationshipfavoriteFollowProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowDataFavoriteFollowProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<FavoriteFollow.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and an empty IN () list would not be valid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // Splits the map into chunks of at most 999 keys and feeds each chunk back into this method;
      // for example, 2,500 keys run as chunks of 999, 999 and 502.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfavoriteFollowProfileImagesAsjpCoBravoroAlligatorxxModulesFavoriteFollowDataFavoriteFollowProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `favorite_follow_profile_images` WHERE `public_key` IN (");
    // One placeholder per key, e.g. three keys give IN (?,?,?).
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    {
      int _argIndex = 1;
      if (__mapKeySet == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Keys are bound in the set's iteration order, one per placeholder, starting at index 1.
        for (String _item : __mapKeySet) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
      }
    }
    try {
      // Locates the key column among the results; if it is absent, the method returns and every
      // list stays empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the SELECT column order above, so that order and these values must
      // change together.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfIsMask = 2;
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
          // Rows whose key has no entry in the map are skipped rather than added to a new list.
          final ArrayList<FavoriteFollow.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FavoriteFollow.ProfileImage _item_1;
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
            _tmpUpdatedAt = typeConverter.to(_tmp_1);
            _item_1 = new FavoriteFollow.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order SQLite returns them; the query has no ORDER BY, so
            // the order within a list is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Reverse of __Country_enumToString. Text that names no constant throws, so renaming a constant
  // leaves rows already stored under the old name unreadable.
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
