/*
 * Stores and reads breeding followers, their profile images and a per-key follower count in Room
 * tables. Writes go through three insert adapters, each running INSERT OR REPLACE inside a
 * blocking write transaction. Followers are read in pages, and each page takes two passes over the
 * same statement. The first pass collects distinct public keys, a batched IN query fills each
 * key's image list, and the second pass builds BreedingFollower objects that pick up those lists.
 * The count is exposed as a Flow that queries again whenever its table changes.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data;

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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreedingFollowerDao_Impl implements BreedingFollowerDao {
  // Database handle shared by every query and transaction in this class.
  private final RoomDatabase __db;

  // One converter instance serves both directions of the profile image updated_at column: writing
  // it as a Long and reading it back into a DateObject.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  // The adapters are built once in the constructor and reused for every insert call; each pairs a
  // fixed SQL string with a bind method that fills its placeholders.
  private final EntityInsertAdapter<BreedingFollower.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<BreedingFollower.ProfileImage> __insertAdapterOfProfileImage;

  private final EntityInsertAdapter<BreedingFollowerCount> __insertAdapterOfBreedingFollowerCount;

  public BreedingFollowerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<BreedingFollower.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, leaving the id to the database; any other id is
        // written as given, and OR REPLACE removes an existing row that conflicts with it.
        return "INSERT OR REPLACE INTO `breeding_followers` (`id`,`public_key`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`distance`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final BreedingFollower.Data entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        // Booleans are stored as 1 for true and 0 for false; the read path treats any nonzero
        // value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // The howling type goes through the shared Howling converter; a null result is written as
        // SQL NULL rather than a number.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        statement.bindLong(7, entity.getDistance());
        // The login time is spread over three columns. The DateObject itself is dereferenced
        // without a check, so loginAt must be non-null, though its date and timezone may each be
        // null.
        final DateObject _tmpLoginAt = entity.getLoginAt();
        if (_tmpLoginAt.getDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmpLoginAt.getDate());
        }
        if (_tmpLoginAt.getTimezone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmpLoginAt.getTimezone());
        }
        statement.bindLong(10, _tmpLoginAt.getTimezoneType());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<BreedingFollower.ProfileImage>() {
      @Override
      protected String createQuery() {
        // The public_key written here is what the paged read matches against each follower's
        // public_key to attach images.
        return "INSERT OR REPLACE INTO `breeding_follower_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final BreedingFollower.ProfileImage entity) {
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
        // updated_at is stored as the Long produced by the DateObject converter, or as NULL when
        // the converter yields null.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfBreedingFollowerCount = new EntityInsertAdapter<BreedingFollowerCount>() {
      @Override
      protected String createQuery() {
        // OR REPLACE lets setCount overwrite a stored count when the new row conflicts with an
        // existing one, rather than failing.
        return "INSERT OR REPLACE INTO `breeding_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final BreedingFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }
    };
  }

  @Override
  public void insertUsers(final List<BreedingFollower.Data> breedingFollowers) {
    // Runs on the calling thread as a write transaction, so the whole list is inserted atomically;
    // an exception on any element rolls back the rows inserted before it.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, breedingFollowers);
      return null;
    });
  }

  @Override
  public void insertProfileImages(final List<BreedingFollower.ProfileImage> breedingFollowerProfileImages) {
    // Same blocking transactional write as insertUsers, applied to profile image rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, breedingFollowerProfileImages);
      return null;
    });
  }

  @Override
  public void setCount(final BreedingFollowerCount breedingFollowerCount) {
    // Inserts a single count row in its own write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBreedingFollowerCount.insert(_connection, breedingFollowerCount);
      return null;
    });
  }

  @Override
  public PagingSource<Integer, BreedingFollower> get() {
    // The base query has no LIMIT; the paging source appends limit and offset for each page, and
    // ordering by id keeps page boundaries stable between loads.
    final String _sql = "select * from breeding_followers order by id asc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Both table names are watched, so a write to either the followers or their profile images
    // invalidates the source and reloads the pages.
    return new LimitOffsetPagingSource<BreedingFollower>(_rawStatement, __db, "breeding_follower_profile_images", "breeding_followers") {
      @Override
      @SuppressWarnings("LocalVariableDeclarationSideEffects")
      protected Object convertRows(final RoomRawQuery limitOffsetQuery,
          final int itemCount, final Continuation<? super List<? extends BreedingFollower>> $completion) {
        // The page is read inside a read-only transaction so the two passes and the image query
        // all see the same data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _cursorIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _cursorIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _cursorIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _cursorIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _cursorIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // Maps each distinct non-null public key on this page to the list its images will be
            // added to.
            final ArrayMap<String, ArrayList<BreedingFollower.ProfileImage>> _collectionprofileImages = new ArrayMap<String, ArrayList<BreedingFollower.ProfileImage>>();
            // The first pass only gathers keys; a key repeated on several rows gets a single list.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionprofileImages.containsKey(_tmpKey)) {
                  _collectionprofileImages.put(_tmpKey, new ArrayList<BreedingFollower.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second pass steps through the same page rows again;
            // without it the second loop would find no rows.
            _stmt.reset();
            // Fills every list in the map before any BreedingFollower is built, so each item
            // receives its images complete.
            __fetchRelationshipbreedingFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesBreedingFollowerDataBreedingFollowerProfileImage(_connection, _collectionprofileImages);
            final ArrayList<BreedingFollower> _result = new ArrayList<BreedingFollower>();
            while (_stmt.step()) {
              final BreedingFollower _item;
              final int _tmpId;
              // Stored integers are read as long and narrowed to int.
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_cursorIndexOfThumbnail));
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
              // A NULL howling_type column reaches the converter as null, and its result is used
              // as is.
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
              final long _tmpDistance;
              _tmpDistance = _stmt.getLong(_cursorIndexOfDistance);
              final DateObject _tmpLoginAt;
              final String _tmpDate;
              if (_stmt.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _stmt.getText(_cursorIndexOfDate);
              }
              final String _tmpTimezone;
              if (_stmt.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _stmt.getText(_cursorIndexOfTimezone);
              }
              final int _tmpTimezoneType;
              _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfTimezoneType));
              _tmpLoginAt = new DateObject(_tmpDate, _tmpTimezone, _tmpTimezoneType);
              // The Data constructor takes loginAt fourth, ahead of the two flags, unlike the
              // column order used by the insert.
              final BreedingFollower.Data _tmpData = new BreedingFollower.Data(_tmpId, _tmpPublicKey, _tmpThumbnail, _tmpLoginAt, _tmpIsFavoriteFollower, _tmpIsBreedingFollower, _tmpHowlingType, _tmpDistance);
              final ArrayList<BreedingFollower.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // A non-null key always finds its list, since the first pass added every key from
              // these same rows; rows sharing a key receive the same list object. A null key gets
              // a new empty list, since images are never fetched for it.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionprofileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<BreedingFollower.ProfileImage>();
              }
              _item = new BreedingFollower(_tmpData, _tmpProfileImagesCollection);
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
  public Flow<BreedingFollowerCount> getCount(final String publicKey) {
    final String _sql = "select * from breeding_follower_count where public_key = ?";
    // The Flow runs this block again whenever breeding_follower_count changes, emitting the
    // current row each time.
    return FlowUtil.createFlow(__db, false, new String[] {"breeding_follower_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key is bound as NULL, and since NULL never equals anything in SQL, the Flow then
        // emits null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final BreedingFollowerCount _result;
        // Only the first row is read; with no matching row the Flow emits null rather than
        // failing.
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
          _result = new BreedingFollowerCount(_tmpPublicKey, _tmpCount);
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
    // Clears only the followers table; profile images stay until deleteAllProfileImages is called,
    // so a full reset needs both calls.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from breeding_followers";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllProfileImages() {
    // Clears every stored profile image in its own write transaction, independent of the followers
    // table.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from breeding_follower_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns no converter classes because this class creates its converters directly or uses them
  // as singletons.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads profile images for every key in the map with IN queries and appends each image to its
  // key's list; the lists are filled in place and nothing is returned.
  private void __fetchRelationshipbreedingFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesBreedingFollowerDataBreedingFollowerProfileImage(
      final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<BreedingFollower.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into smaller maps and this method is called on each, keeping every
    // IN list within 999 bound parameters; for example, 2,500 keys become queries of 999, 999 and
    // 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipbreedingFollowerProfileImagesAsjpCoBravoroAlligatorxxModulesBreedingFollowerDataBreedingFollowerProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `breeding_follower_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key set iteration order, one per placeholder; the order does not matter
      // because rows are matched back by key.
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
      // If the result has no public_key column, rows cannot be matched to keys, so the lists are
      // left as they are.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT built above.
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
          // An image is added only when its key has a list in the map.
          final ArrayList<BreedingFollower.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BreedingFollower.ProfileImage _item_1;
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
            // The stored Long, or null for a NULL column, is turned back into a DateObject by the
            // same converter used on insert.
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new BreedingFollower.ProfileImage(_tmpPublicKey, _tmpImageNumber, _tmpIsMask, _tmpFileName, _tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed even when reading fails or returns early.
      _stmt.close();
    }
  }
}
