/*
 * Stores and reads like-follower records, their profile images and a per-key follower count in
 * SQLite through Room. Writes go through three insert adapters built once in the constructor, each
 * an INSERT OR REPLACE run inside a blocking write transaction. Reads come back either as a
 * PagingSource, which loads a page of follower rows and then attaches profile images by public key
 * with a second query, or as a Flow that re-runs the count query whenever the like_follower_count
 * table changes. The deletes are single SQL statements, and followers and their images are removed
 * by separate methods over their own tables.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data;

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
public final class LikeFollowerDao_Impl implements LikeFollowerDao {
  // Database that every method here runs against, for blocking writes, suspending paged reads and
  // observed Flow queries alike.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LikeFollower.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<LikeFollower.ProfileImage> __insertAdapterOfProfileImage;

  private final EntityInsertAdapter<LikeFollowerCount> __insertAdapterOfLikeFollowerCount;

  // One DateObject converter shared by both insert adapters and both read paths; it maps a
  // DateObject to a nullable Long column value and back, so the date and updated_at columns use
  // the same encoding.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // Builds the three insert adapters once; each pairs a fixed SQL string with a bind method that
  // fills the placeholders by 1-based index in the same order as the column list.
  public LikeFollowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<LikeFollower.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Data built with id 0 is written without an
        // id and the table's key decides it, while a nonzero id is written as given and, under OR
        // REPLACE, overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `like_followers` (`id`,`public_key`,`name`,`country`,`height`,`weight`,`age`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LikeFollower.Data entity) {
        // Bound as the raw id; the 0-to-NULL mapping happens in the SQL, not here.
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
        // Country is stored as its constant name through the switch below; a null country would
        // fail in that switch, so entities must carry one.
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
        // Howling type is stored as an integer code from Howling.TypeConverter, and a null code
        // becomes SQL NULL.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getDate());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // loginAt is flattened into the three login_at_* columns; it is dereferenced without a
        // null check, so every Data must have a non-null loginAt even if its fields are null.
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
        // Timezone type is a primitive and is always bound as a number, never NULL.
        statement.bindLong(15, _tmpLoginAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<LikeFollower.ProfileImage>() {
      @Override
      protected String createQuery() {
        // Columns map to placeholders 1 to 5 in order; there is no generated id here, so which
        // existing row OR REPLACE overwrites depends only on the table's own keys.
        return "INSERT OR REPLACE INTO `like_follower_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LikeFollower.ProfileImage entity) {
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
        // updatedAt goes through the same shared converter as the follower date column, so both
        // read back with the same to() call.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfLikeFollowerCount = new EntityInsertAdapter<LikeFollowerCount>() {
      @Override
      protected String createQuery() {
        // Used by setCount; with OR REPLACE, storing a count that conflicts with an existing row
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `like_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LikeFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }
    };
  }

  // Inserts the whole list in one write transaction, so a failure on any row leaves none of the
  // list written.
  @Override
  public void insertUsers(final List<LikeFollower.Data> likeFollowers) {
    // Rejects a null list before any connection or transaction is opened.
    if (likeFollowers == null) throw new NullPointerException();
    // The arguments mark the block as not read-only and wrapped in a transaction; the call blocks
    // the calling thread until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, likeFollowers);
      return null;
    });
  }

  // Same pattern as insertUsers but for image rows; callers that replace a user's images can clear
  // the old ones first with deleteProfileImages.
  @Override
  public void insertProfileImages(final List<LikeFollower.ProfileImage> likeFollowerProfileImages) {
    if (likeFollowerProfileImages == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, likeFollowerProfileImages);
      return null;
    });
  }

  // Writes a single count row in its own transaction; observers of getCount for that key are
  // re-queried after the commit.
  @Override
  public void setCount(final LikeFollowerCount likeFollowerCount) {
    if (likeFollowerCount == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLikeFollowerCount.insert(_connection, likeFollowerCount);
      return null;
    });
  }

  // Ordering by id ascending keeps LIMIT/OFFSET pages stable between loads; the source observes
  // both follower and image tables, so a write to either invalidates it and paging reloads.
  @Override
  public PagingSource<Integer, LikeFollower> get() {
    final String _sql = "select * from like_followers order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<LikeFollower>(_rawStmt, __db, "like_follower_profile_images", "like_followers") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _cursorQuery, final int limit,
          @NonNull final Continuation<? super List<? extends LikeFollower>> $completion) {
        // Runs read-only inside a transaction, so the two passes over the page and the image query
        // all see the same snapshot of the database.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_cursorQuery.getSql());
          // Applies the arguments carried by the page query handed in by the paging source, which
          // differs from the plain SQL above by its page bounds.
          _cursorQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _columnIndexOfLoginAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfLoginAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfLoginAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // First pass: collects each distinct non-null public key of the page as a map key with
            // an empty list, which the relation fetch then fills.
            final ArrayMap<String, ArrayList<LikeFollower.ProfileImage>> _collectionLikeFollowerProfileImages = new ArrayMap<String, ArrayList<LikeFollower.ProfileImage>>();
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                // Duplicate keys within a page share one list; for example, two rows with key "a"
                // produce a single map entry.
                if (!_collectionLikeFollowerProfileImages.containsKey(_tmpKey)) {
                  _collectionLikeFollowerProfileImages.put(_tmpKey, new ArrayList<LikeFollower.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop reads the same page rows again after the
            // image lookup has used the connection.
            _stmt.reset();
            // Fills every list in the map with one IN query, or several when the page has more
            // than 999 distinct keys.
            __fetchRelationshiplikeFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowerDataLikeFollowerProfileImage(_connection, _collectionLikeFollowerProfileImages);
            final List<LikeFollower> _result = new ArrayList<LikeFollower>();
            // Second pass: rebuilds each LikeFollower from its columns and attaches the image list
            // collected for its key.
            while (_stmt.step()) {
              final LikeFollower _item;
              final int _tmpId;
              // Stored as a long but narrowed to int to match the Data constructor.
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
              final Country _tmpCountry;
              // Read without a null check; a NULL or an unlisted country name makes
              // __Country_stringToEnum throw and the whole page load fails.
              _tmpCountry = __Country_stringToEnum(_stmt.getText(_columnIndexOfCountry));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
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
              // A NULL howling_type column is passed on as a null code, leaving the converter to
              // decide the resulting type.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfDate);
              }
              final DateObject _tmpDate;
              _tmpDate = __typeConverter.to(_tmp_3);
              final DateObject _tmpLoginAt;
              final String _tmpDate_1;
              if (_stmt.isNull(_columnIndexOfLoginAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _stmt.getText(_columnIndexOfLoginAtDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_columnIndexOfLoginAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_columnIndexOfLoginAtTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfLoginAtTimezoneType));
              // loginAt is always rebuilt as an object, even when all three login_at columns are
              // NULL, which matches the write path's need for a non-null loginAt.
              _tmpLoginAt = new DateObject(_tmpDate_1,_tmpTimezone,_tmpTimezoneType);
              final LikeFollower.Data _tmpData;
              _tmpData = new LikeFollower.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
              final ArrayList<LikeFollower.ProfileImage> _tmpProfileImages;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A follower with a NULL key gets a fresh empty list; otherwise it receives the
              // map's list instance, so two rows sharing a key hold the same list object.
              if (_tmpKey_1 != null) {
                _tmpProfileImages = _collectionLikeFollowerProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImages = new ArrayList<LikeFollower.ProfileImage>();
              }
              _item = new LikeFollower(_tmpData,_tmpProfileImages);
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

  // Emits the count row for one key, or null when no row exists, and emits again after each change
  // to like_follower_count.
  @Override
  public Flow<LikeFollowerCount> getCount(final String publicKey) {
    final String _sql = "select * from like_follower_count where public_key = ?";
    // Not wrapped in a transaction; the table name array is what ties re-queries to writes such as
    // setCount.
    return FlowUtil.createFlow(__db, false, new String[] {"like_follower_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL makes the condition public_key = NULL, which matches no row in SQL, so a
        // null key always yields a null emission.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final LikeFollowerCount _result;
        // Only the first matching row is read; any further rows for the same key are ignored.
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          _result = new LikeFollowerCount(_tmpPublicKey,_tmpCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes follower rows for one key only; image rows for that key are removed by
  // deleteProfileImages.
  @Override
  public void delete(final String publicKey) {
    final String _sql = "delete from like_followers where public_key = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in getCount, a null key matches nothing, so the statement deletes no rows.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // A single step runs the DELETE; it returns no rows, so the result of step is not needed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteProfileImages(final String publicKey) {
    final String _sql = "delete from like_follower_profile_images where public_key = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the follower table in one statement; the image table is cleared separately by
  // deleteAllProfileImages.
  @Override
  public void deleteAll() {
    final String _sql = "delete from like_followers";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the image table; any open paging source is invalidated because it observes this table
  // too.
  @Override
  public void deleteAllProfileImages() {
    final String _sql = "delete from like_follower_profile_images";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Maps each Country constant to its exact name for storage; the default branch throws for any
  // constant not listed, so a new constant added to Country fails at insert until it is mapped
  // here.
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

  // Reverse of the method above; the switch on strings is exact and case-sensitive, so a stored
  // "Japan" rather than "JAPAN" throws IllegalArgumentException, and case order here has no
  // effect.
  private Country __Country_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SOUTH_KOREA": return Country.SOUTH_KOREA;
      case "MYANMAR": return Country.MYANMAR;
      case "INDONESIA": return Country.INDONESIA;
      case "DENMARK": return Country.DENMARK;
      case "MEXICO": return Country.MEXICO;
      case "NORWAY": return Country.NORWAY;
      case "RUSSIA": return Country.RUSSIA;
      case "SWEDEN": return Country.SWEDEN;
      case "TAIWAN": return Country.TAIWAN;
      case "IRELAND": return Country.IRELAND;
      case "SWITZERLAND": return Country.SWITZERLAND;
      case "AUSTRALIA": return Country.AUSTRALIA;
      case "NETHERLANDS": return Country.NETHERLANDS;
      case "FINLAND": return Country.FINLAND;
      case "PHILIPPINES": return Country.PHILIPPINES;
      case "USA": return Country.USA;
      case "LAOS": return Country.LAOS;
      case "CHINA": return Country.CHINA;
      case "INDIA": return Country.INDIA;
      case "ITALY": return Country.ITALY;
      case "JAPAN": return Country.JAPAN;
      case "SPAIN": return Country.SPAIN;
      case "MONGOLIA": return Country.MONGOLIA;
      case "BELGIUM": return Country.BELGIUM;
      case "CAMBODIA": return Country.CAMBODIA;
      case "GERMANY": return Country.GERMANY;
      case "MALAYSIA": return Country.MALAYSIA;
      case "NEW_ZEALAND": return Country.NEW_ZEALAND;
      case "VIETNAM": return Country.VIETNAM;
      case "SINGAPORE": return Country.SINGAPORE;
      case "OTHER_COUNTRIES": return Country.OTHER_COUNTRIES;
      case "HONG_KONG": return Country.HONG_KONG;
      case "PAKISTAN": return Country.PAKISTAN;
      case "THAILAND": return Country.THAILAND;
      case "BRAZIL": return Country.BRAZIL;
      case "CANADA": return Country.CANADA;
      case "BANGLADESH": return Country.BANGLADESH;
      case "FRANCE": return Country.FRANCE;
      case "UNITED_KINGDOM": return Country.UNITED_KINGDOM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in the map with the image rows whose public_key equals that map key; the map's
  // keys define the query and its values receive the results in place.
  private void __fetchRelationshiplikeFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowerDataLikeFollowerProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<LikeFollower.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's classic limit on bound parameters is 999, so larger maps are split into sub-maps of
    // at most 999 keys and this method runs once per sub-map; for example, 2500 keys become
    // queries of 999, 999 and 502 placeholders.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplikeFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowerDataLikeFollowerProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `like_follower_profile_images` WHERE `public_key` IN (");
    // The key set is non-null here because isEmpty was already called on it, so the size branch is
    // the one taken: three keys give IN (?,?,?).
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
        // Keys are bound in key-set iteration order starting at index 1, one per placeholder, so
        // the counts always match.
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
      // If the result set has no public_key column the method returns early and every list stays
      // empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT built above and must change with it.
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
          // A row whose key has no map entry is skipped; lookup is an exact string match on the
          // key.
          final ArrayList<LikeFollower.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LikeFollower.ProfileImage _item_1;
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
            // Any nonzero is_mask value reads as true.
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
            final DateObject _tmpUpdatedAt;
            // NULL updated_at is passed to the shared converter as a null Long.
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new LikeFollower.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Images are appended in the order the query returns them; the SQL has no ORDER BY, so
            // the order within a list is not fixed by this query.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Returns an empty list because the DateObject converter is created directly in this class and
  // no converter has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
