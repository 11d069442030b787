/*
 * Stores and reads followed-album records in an SQLite database through Room. Two insert adapters
 * write AlbumFollow.Data rows to album_follows and ProfileImage rows to
 * album_follow_profile_images with INSERT OR REPLACE, and each insert runs inside a suspending
 * write transaction. getPagingSource pages through album_follows and attaches profile images by
 * public_key in three steps: it scans the page to collect keys, fetchProfileImagesForAlbumFollows
 * fills one list per key with a single IN query, and then the rows are read again to build each
 * AlbumFollow. The paging source observes both tables, so writes through insert,
 * insertProfileImages, deleteAll or deleteProfileImages make it reload. Country is stored as its
 * constant name through countryToString and countryFromString, while dates and state go through
 * the two type-converter fields.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data;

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

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumFollowDao_Impl implements AlbumFollowDao {
  // Database that every operation runs against; DBUtil.performSuspending takes its connections and
  // transactions from here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the SQL text and bind logic
  // exist in one place.
  private final EntityInsertAdapter<AlbumFollow.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<AlbumFollow.ProfileImage> __insertAdapterOfProfileImage;

  // Shared by both adapters and by both read paths: it turns a DateObject into a nullable Long for
  // login_at, created_at and updated_at, and turns the Long back; a null on either side is written
  // or read as SQL NULL.
  private final DateObject.TypeConverter __dateObject_TypeConverter = new DateObject.TypeConverter();

  // Converts AlbumStatus to the nullable text kept in the state column and back when reading.
  private final AlbumStatus.TypeConverter __albumStatus_TypeConverter = new AlbumStatus.TypeConverter();

  public AlbumFollowDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<AlbumFollow.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an entity that was never saved gets a new key
        // from SQLite; any other id makes OR REPLACE overwrite the row that has that key. Example:
        // id 0 inserts a fresh row, id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `album_follows` (`id`,`public_key`,`thumbnail`,`login_at`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`name`,`height`,`weight`,`age`,`country`,`state`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final AlbumFollow.Data entity) {
        // Bind positions follow the column order in createQuery (1 id, 2 public_key … 15
        // updated_at); a column added or moved must change in both places.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        final Long _tmp = __dateObject_TypeConverter.from(entity.getLoginAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        final int _tmp_1 = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // The howling type becomes a nullable Integer through Howling.TypeConverter, and a null
        // result is written as SQL NULL.
        final Integer _tmpHowlingType = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmpHowlingType == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpHowlingType);
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getName());
        }
        statement.bindLong(9, entity.getHeight());
        statement.bindLong(10, entity.getWeight());
        statement.bindLong(11, entity.getAge());
        // Country has no null check here; countryToString switches on the enum, so a null country
        // throws NullPointerException before the statement runs.
        statement.bindText(12, AlbumFollowDao_Impl.this.countryToString(entity.getCountry()));
        final String _tmp_3 = AlbumFollowDao_Impl.this.__albumStatus_TypeConverter.from(entity.getState());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_3);
        }
        final Long _tmp_4 = __dateObject_TypeConverter.from(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        final Long _tmp_5 = __dateObject_TypeConverter.from(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_5);
        }
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<AlbumFollow.ProfileImage>() {
      @Override
      protected String createQuery() {
        // Uses the same id rule as the follow table (0 means a new key). Images are linked to
        // follows only through public_key and not through a foreign key in this SQL.
        return "INSERT OR REPLACE INTO `album_follow_profile_images` (`id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final AlbumFollow.ProfileImage entity) {
        statement.bindLong(1, entity.getId());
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
        final Long _tmp_1 = __dateObject_TypeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insert(final List<AlbumFollow.Data> albumFollows,
      final Continuation<? super Unit> $completion) {
    // A null list is rejected at once, before any transaction is opened.
    if (albumFollows == null) throw new NullPointerException();
    // Runs as a write transaction, so the whole list is committed together; if a bind throws
    // partway, the rows already inserted in this call are rolled back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, albumFollows);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<AlbumFollow.ProfileImage> albumFollows,
      final Continuation<? super Unit> $completion) {
    if (albumFollows == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, albumFollows);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, AlbumFollow> getPagingSource() {
    // The query has no ORDER BY, so row order is whatever SQLite returns; LimitOffsetPagingSource
    // adds LIMIT and OFFSET around it for each page.
    final String _sql = "select * from album_follows";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Both tables are observed, so a change to follows or to images invalidates the source and the
    // pager loads again.
    return new LimitOffsetPagingSource<AlbumFollow>(_rawStatement, __db, "album_follow_profile_images","album_follows") {
      @Override
      protected Object convertRows(final RoomRawQuery _sqlQuery, final int limit,
          final Continuation<? super List<? extends AlbumFollow>> $completion) {
        // A read-only transaction covers both the page rows and the image lookup, so both see the
        // same snapshot of the tables.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_sqlQuery.getSql());
          _sqlQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are resolved by name once per page; a missing column throws instead
            // of reading the wrong field.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            // Keys map to the lists that the image fetch fills later; because a key is added only
            // once, follows sharing a public_key end up sharing one list.
            final ArrayMap<String, ArrayList<AlbumFollow.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<AlbumFollow.ProfileImage>>();
            // First pass: collect the public keys whose profile images have to be loaded.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<AlbumFollow.ProfileImage>());
                }
              }
            }
            // reset rewinds the statement so the second loop reads the same page rows from the
            // start. The image fetch has to run between the two passes so that the lists are
            // filled before any AlbumFollow is built.
            _stmt.reset();
            AlbumFollowDao_Impl.this.fetchProfileImagesForAlbumFollows(_connection, _collectionProfileImages);
            final List<AlbumFollow> _result = new ArrayList<AlbumFollow>();
            while (_stmt.step()) {
              final AlbumFollow _item;
              final AlbumFollow.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and narrowed to int.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfLoginAt)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfLoginAt);
              }
              // A NULL login_at reaches the converter as a null Long; what that becomes is up to
              // DateObject.TypeConverter.
              final DateObject _tmpLoginAt = __dateObject_TypeConverter.to(_tmp);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_2 != 0;
              final Integer _tmpHowlingType;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmpHowlingType = null;
              } else {
                _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              final HowlingType _tmpHowlingType_1 = Howling.TypeConverter.INSTANCE.toHowlingType(_tmpHowlingType);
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
              final Country _tmpCountry;
              final String _tmp_3;
              // Country is read without a null check; a NULL or unrecognised value makes
              // countryFromString throw, and that fails the whole page.
              _tmp_3 = _stmt.getText(_columnIndexOfCountry);
              _tmpCountry = AlbumFollowDao_Impl.this.countryFromString(_tmp_3);
              final AlbumStatus _tmpState;
              final String _tmp_4;
              if (_stmt.isNull(_columnIndexOfState)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfState);
              }
              _tmpState = AlbumFollowDao_Impl.this.__albumStatus_TypeConverter.to(_tmp_4);
              final DateObject _tmpCreatedAt;
              final Long _tmp_5;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateObject_TypeConverter.to(_tmp_5);
              final DateObject _tmpUpdatedAt;
              final Long _tmp_6;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_6);
              _tmpData = new AlbumFollow.Data(_tmpId,_tmpPublicKey,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType_1,_tmpName,_tmpHeight,_tmpWeight,_tmpAge,_tmpCountry,_tmpState,_tmpCreatedAt,_tmpUpdatedAt);
              final ArrayList<AlbumFollow.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A row with a NULL public_key gets a new empty list. Otherwise the row gets the
              // list from the map, which is the same object for every row with that key: two
              // follows with key "k" hold one shared list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<AlbumFollow.ProfileImage>();
              }
              _item = new AlbumFollow(_tmpData,_tmpProfileImagesCollection);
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only follow rows are removed; profile images stay until deleteProfileImages also runs.
      final String _sql = "delete from album_follows";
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
  public Object deleteProfileImages(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Clears every profile image regardless of key; the follow rows are left as they are.
      final String _sql = "delete from album_follow_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty, so the database builder needs no converter instances for this DAO; the converters it
  // uses are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Country constant to text equal to its constant name, and countryFromString reverses
  // this. A new constant needs a case in both methods, or else writes reach the default and throw
  // IllegalArgumentException.
  private String countryToString(final Country _value) {
    final String _result;
    switch (_value) {
      case JAPAN: {
        _result = "JAPAN";
      break;
      }
      case TAIWAN: {
        _result = "TAIWAN";
      break;
      }
      case SOUTH_KOREA: {
        _result = "SOUTH_KOREA";
      break;
      }
      case CHINA: {
        _result = "CHINA";
      break;
      }
      case HONG_KONG: {
        _result = "HONG_KONG";
      break;
      }
      case SINGAPORE: {
        _result = "SINGAPORE";
      break;
      }
      case THAILAND: {
        _result = "THAILAND";
      break;
      }
      case INDONESIA: {
        _result = "INDONESIA";
      break;
      }
      case MALAYSIA: {
        _result = "MALAYSIA";
      break;
      }
      case PHILIPPINES: {
        _result = "PHILIPPINES";
      break;
      }
      case USA: {
        _result = "USA";
      break;
      }
      case MONGOLIA: {
        _result = "MONGOLIA";
      break;
      }
      case VIETNAM: {
        _result = "VIETNAM";
      break;
      }
      case INDIA: {
        _result = "INDIA";
      break;
      }
      case BANGLADESH: {
        _result = "BANGLADESH";
      break;
      }
      case CAMBODIA: {
        _result = "CAMBODIA";
      break;
      }
      case LAOS: {
        _result = "LAOS";
      break;
      }
      case PAKISTAN: {
        _result = "PAKISTAN";
      break;
      }
      case MYANMAR: {
        _result = "MYANMAR";
      break;
      }
      case AUSTRALIA: {
        _result = "AUSTRALIA";
      break;
      }
      case NEW_ZEALAND: {
        _result = "NEW_ZEALAND";
      break;
      }
      case UNITED_KINGDOM: {
        _result = "UNITED_KINGDOM";
      break;
      }
      case IRELAND: {
        _result = "IRELAND";
      break;
      }
      case FRANCE: {
        _result = "FRANCE";
      break;
      }
      case RUSSIA: {
        _result = "RUSSIA";
      break;
      }
      case CANADA: {
        _result = "CANADA";
      break;
      }
      case GERMANY: {
        _result = "GERMANY";
      break;
      }
      case ITALY: {
        _result = "ITALY";
      break;
      }
      case SPAIN: {
        _result = "SPAIN";
      break;
      }
      case NORWAY: {
        _result = "NORWAY";
      break;
      }
      case SWEDEN: {
        _result = "SWEDEN";
      break;
      }
      case FINLAND: {
        _result = "FINLAND";
      break;
      }
      case NETHERLANDS: {
        _result = "NETHERLANDS";
      break;
      }
      case BELGIUM: {
        _result = "BELGIUM";
      break;
      }
      case SWITZERLAND: {
        _result = "SWITZERLAND";
      break;
      }
      case DENMARK: {
        _result = "DENMARK";
      break;
      }
      case BRAZIL: {
        _result = "BRAZIL";
      break;
      }
      case MEXICO: {
        _result = "MEXICO";
      break;
      }
      case OTHER_COUNTRIES: {
        _result = "OTHER_COUNTRIES";
      break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  // Adds to each list in _map every image whose public_key is that list's key. Keys with no images
  // keep their empty list, and rows whose key is not in the map are skipped.
  private void fetchProfileImagesForAlbumFollows(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<AlbumFollow.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty page has no keys to look up, so no query is prepared.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks to stay below SQLite's bind-variable limit.
    if (_map.size() > 999) {
      // recursiveFetchArrayMap calls this method again with sub-maps of at most 999 keys and fills
      // the shared lists in place; 2500 keys become calls with 999, 999 and 502.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        AlbumFollowDao_Impl.this.fetchProfileImagesForAlbumFollows(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `album_follow_profile_images` WHERE `public_key` IN (");
    // The key set is non-null here, so this is the key count, with one placeholder per key: 3 keys
    // give IN (?,?,?).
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
      // If the result has no public_key column, the method returns with every list left empty; the
      // finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the order of the SELECT column list written above.
      final int _cursorIndexOfId = 0;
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
          // The image goes into the list shared by every follow with this key, so rows that share
          // a key all see it.
          final ArrayList<AlbumFollow.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AlbumFollow.ProfileImage _item_1;
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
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
            _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_1);
            _item_1 = new AlbumFollow.ProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Inverse of countryToString. The text must match a constant name exactly, including case, or an
  // IllegalArgumentException is thrown; a NULL value throws NullPointerException from the string
  // switch.
  private Country countryFromString(final String _value) {
    final Country _result;
    switch (_value) {
      case "JAPAN": {
        _result = Country.JAPAN;
        break;
      }
      case "TAIWAN": {
        _result = Country.TAIWAN;
        break;
      }
      case "SOUTH_KOREA": {
        _result = Country.SOUTH_KOREA;
        break;
      }
      case "CHINA": {
        _result = Country.CHINA;
        break;
      }
      case "HONG_KONG": {
        _result = Country.HONG_KONG;
        break;
      }
      case "SINGAPORE": {
        _result = Country.SINGAPORE;
        break;
      }
      case "THAILAND": {
        _result = Country.THAILAND;
        break;
      }
      case "INDONESIA": {
        _result = Country.INDONESIA;
        break;
      }
      case "MALAYSIA": {
        _result = Country.MALAYSIA;
        break;
      }
      case "PHILIPPINES": {
        _result = Country.PHILIPPINES;
        break;
      }
      case "USA": {
        _result = Country.USA;
        break;
      }
      case "MONGOLIA": {
        _result = Country.MONGOLIA;
        break;
      }
      case "VIETNAM": {
        _result = Country.VIETNAM;
        break;
      }
      case "INDIA": {
        _result = Country.INDIA;
        break;
      }
      case "BANGLADESH": {
        _result = Country.BANGLADESH;
        break;
      }
      case "CAMBODIA": {
        _result = Country.CAMBODIA;
        break;
      }
      case "LAOS": {
        _result = Country.LAOS;
        break;
      }
      case "PAKISTAN": {
        _result = Country.PAKISTAN;
        break;
      }
      case "MYANMAR": {
        _result = Country.MYANMAR;
        break;
      }
      case "AUSTRALIA": {
        _result = Country.AUSTRALIA;
        break;
      }
      case "NEW_ZEALAND": {
        _result = Country.NEW_ZEALAND;
        break;
      }
      case "UNITED_KINGDOM": {
        _result = Country.UNITED_KINGDOM;
        break;
      }
      case "IRELAND": {
        _result = Country.IRELAND;
        break;
      }
      case "FRANCE": {
        _result = Country.FRANCE;
        break;
      }
      case "RUSSIA": {
        _result = Country.RUSSIA;
        break;
      }
      case "CANADA": {
        _result = Country.CANADA;
        break;
      }
      case "GERMANY": {
        _result = Country.GERMANY;
        break;
      }
      case "ITALY": {
        _result = Country.ITALY;
        break;
      }
      case "SPAIN": {
        _result = Country.SPAIN;
        break;
      }
      case "NORWAY": {
        _result = Country.NORWAY;
        break;
      }
      case "SWEDEN": {
        _result = Country.SWEDEN;
        break;
      }
      case "FINLAND": {
        _result = Country.FINLAND;
        break;
      }
      case "NETHERLANDS": {
        _result = Country.NETHERLANDS;
        break;
      }
      case "BELGIUM": {
        _result = Country.BELGIUM;
        break;
      }
      case "SWITZERLAND": {
        _result = Country.SWITZERLAND;
        break;
      }
      case "DENMARK": {
        _result = Country.DENMARK;
        break;
      }
      case "BRAZIL": {
        _result = Country.BRAZIL;
        break;
      }
      case "MEXICO": {
        _result = Country.MEXICO;
        break;
      }
      case "OTHER_COUNTRIES": {
        _result = Country.OTHER_COUNTRIES;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }
}
