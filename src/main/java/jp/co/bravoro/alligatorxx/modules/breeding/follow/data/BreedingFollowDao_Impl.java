/*
 * Stores and reads breeding-follow data in three Room tables: follow rows, their profile images,
 * and a count per public key. Three insert adapters write rows with INSERT OR REPLACE inside
 * blocking write transactions. The blocking delete methods remove rows from one table at a time,
 * by public key or all at once. get() pages follow rows ordered by id and reads each page twice:
 * the first pass gathers public keys, then the images for those keys are loaded in batches into a
 * shared map, and the second pass pairs each row with its list. getCount emits a Flow that runs
 * its query again whenever the count table changes.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data;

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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreedingFollowDao_Impl implements BreedingFollowDao {
  // Database that every statement runs against; the DBUtil and FlowUtil helpers hand its
  // connections to each lambda below.
  private final RoomDatabase __db;

  // Writes BreedingFollow.Data into breeding_follows, binding ten placeholders in the column order
  // of its createQuery.
  private final EntityInsertAdapter<BreedingFollow.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<BreedingFollow.ProfileImage> __insertAdapterOfProfileImage;

  private final EntityInsertAdapter<BreedingFollowCount> __insertAdapterOfBreedingFollowCount;

  // One converter instance shared by the image insert (DateObject to Long via from) and the image
  // read (Long back to DateObject via to).
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public BreedingFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<BreedingFollow.Data>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BreedingFollow.Data entity) {
        // The first placeholder is wrapped in nullif(?, 0) in the query, so an id of 0 reaches
        // SQLite as NULL instead of 0; any other id is stored as given.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // The howling type goes through the Howling converter to a nullable Integer, and a null
        // result is stored as SQL NULL.
        final Integer _tmp_2 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        statement.bindLong(7, entity.getDistance());
        // loginAt is split into three columns (date, timezone, timezoneType). It must be non-null,
        // because its getters are called without a check.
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

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `breeding_follows` (`id`,`public_key`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`distance`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<BreedingFollow.ProfileImage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BreedingFollow.ProfileImage entity) {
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
        // updatedAt becomes a nullable Long through the shared converter, and null is bound as SQL
        // NULL.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `breeding_follow_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfBreedingFollowCount = new EntityInsertAdapter<BreedingFollowCount>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BreedingFollowCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, setCount overwrites the stored count for a conflicting key rather than
        // adding to it.
        return "INSERT OR REPLACE INTO `breeding_follow_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
  }

  @Override
  public void insertUsers(final List<BreedingFollow.Data> breedingFollows) {
    // The arguments request a write (not read-only) inside a transaction, so the whole list is
    // inserted as one unit and a failure part-way rolls back the batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, breedingFollows);
      return null;
    });
  }

  @Override
  public void insertProfileImages(final List<BreedingFollow.ProfileImage> breedingFollowProfileImages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, breedingFollowProfileImages);
      return null;
    });
  }

  @Override
  public void setCount(final BreedingFollowCount breedingFollowCount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBreedingFollowCount.insert(_connection, breedingFollowCount);
      return null;
    });
  }

  @Override
  public PagingSource<Integer, BreedingFollow> get() {
    // The base query has no limit. The paging source adds LIMIT/OFFSET per page, and ordering by
    // id keeps page boundaries stable between loads.
    final String _sql = "select * from breeding_follows order by id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Both table names are observed, so a change to follows or to their images invalidates this
    // source and pages load again.
    return new LimitOffsetPagingSource<BreedingFollow>(_rawStmt, __db, "breeding_follow_profile_images", "breeding_follows") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends BreedingFollow>> $completion) {
        // Both passes run in one read-only transaction, so the image lookup sees the same rows as
        // the page it decorates.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the limit and offset values for the page being loaded.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
            final int _columnIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
            final int _columnIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
            // Maps each public key to its image list. This map carries state from the first pass
            // to the fetch and then to the second pass.
            final ArrayMap<String, ArrayList<BreedingFollow.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<BreedingFollow.ProfileImage>>();
            // First pass: registers every distinct non-null public key with an empty list. Two
            // rows with key "k" still produce one entry.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<BreedingFollow.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop steps over the same page rows again.
            _stmt.reset();
            // Fills the lists already in the map in place. The second pass depends on this
            // finishing before it starts.
            __fetchRelationshipbreedingFollowProfileImages(_connection, _collectionProfileImages);
            final List<BreedingFollow> _result = new ArrayList<BreedingFollow>();
            while (_stmt.step()) {
              final BreedingFollow.Data _item;
              final int _tmpId;
              // SQLite returns a long; the id is narrowed to int.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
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
              final Integer _tmpHowlingType;
              if (_stmt.isNull(_columnIndexOfHowlingType)) {
                _tmpHowlingType = null;
              } else {
                _tmpHowlingType = (int) (_stmt.getLong(_columnIndexOfHowlingType));
              }
              // A NULL column passes null to the Howling converter, which decides the resulting
              // HowlingType.
              final HowlingType _tmpHowlingType_1 = Howling.TypeConverter.INSTANCE.toHowlingType(_tmpHowlingType);
              final long _tmpDistance;
              _tmpDistance = _stmt.getLong(_columnIndexOfDistance);
              final DateObject _tmpLoginAt;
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
              // Rebuilds loginAt from the three flattened columns written by the insert adapter.
              _tmpLoginAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
              _item = new BreedingFollow.Data(_tmpId,_tmpPublicKey,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType_1,_tmpDistance);
              final ArrayList<BreedingFollow.ProfileImage> _tmpItemImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A row with a null key gets a fresh empty list. Rows that share a key receive the
              // same list instance from the map.
              if (_tmpKey_1 != null) {
                _tmpItemImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpItemImagesCollection = new ArrayList<BreedingFollow.ProfileImage>();
              }
              _result.add(new BreedingFollow(_item,_tmpItemImagesCollection));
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
  public Flow<BreedingFollowCount> getCount(final String publicKey) {
    final String _sql = "select * from breeding_follow_count where public_key = ?";
    // The false argument runs the query outside a transaction. The flow runs it again and emits
    // each time breeding_follow_count changes.
    return FlowUtil.createFlow(__db, false, new String[] {"breeding_follow_count"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL. In SQL "public_key = NULL" matches nothing, so the flow then
        // emits null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final BreedingFollowCount _result;
        // Only the first matching row is read; with no row the emitted value is null.
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          _result = new BreedingFollowCount(_tmpPublicKey,_tmpCount);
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
  public void delete(final String publicKey) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes only follow rows; images for the key stay until deleteProfileImages is called.
      final String _sql = "delete from breeding_follows where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // One step runs the DELETE; it returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteProfileImages(final String publicKey) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from breeding_follow_profile_images where public_key = ?";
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

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Clears every follow row but leaves breeding_follow_profile_images and
      // breeding_follow_count untouched.
      final String _sql = "delete from breeding_follows";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllProfileImages() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from breeding_follow_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because this DAO creates its own DateObject converter and uses the
    // Howling converter singleton, so nothing has to be supplied from outside.
    return Collections.emptyList();
  }

  // Loads images for every key in the map and appends each one to the list stored under its public
  // key, changing the caller's lists in place.
  private void __fetchRelationshipbreedingFollowProfileImages(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<BreedingFollow.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, and the lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split into chunks of at most 999, matching SQLite's usual
    // bound-parameter limit. Each chunk is passed back into this method, so 2500 keys run as 999,
    // 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipbreedingFollowProfileImages(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `breeding_follow_profile_images` WHERE `public_key` IN (");
    // Emits one placeholder per key; for example, three keys give "IN (?,?,?)".
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in key-set iteration order, which matches the placeholders one for one.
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
      // If the key column can't be found, the method returns and every list stays empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT built above and must change with it.
      final int _columnIndexOfPublicKey = 0;
      final int _columnIndexOfImageNumber = 1;
      final int _columnIndexOfIsMask = 2;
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
          // The image is added to the shared list for its key, so every follow row on the page
          // with that key sees it.
          final ArrayList<BreedingFollow.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BreedingFollow.ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsMask));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_columnIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_columnIndexOfFileName);
            }
            final Long _tmpUpdatedAt;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            // The stored Long is converted back to a DateObject; NULL passes null to the
            // converter.
            final DateObject _tmpUpdatedAt_1 = __typeConverter.to(_tmpUpdatedAt);
            _item_1 = new BreedingFollow.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt_1);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
