/*
 * Stores and reads album followers and their profile images in SQLite through Room. The two insert
 * adapters write rows with INSERT OR REPLACE, turning dates, statuses, howling types and countries
 * into column values through the converter fields. The paging source reads one page of follower
 * rows, then loads every matching profile image in one batched query through
 * fetchProfileImagesRelation and attaches them by public_key. The update and delete methods each
 * run one statement. Every write runs on a writable connection inside a transaction via
 * DBUtil.performSuspending and hands Kotlin's Unit back to the suspending caller.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data;

import androidx.annotation.IntRange;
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

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumFollowerDao_Impl implements AlbumFollowerDao {
  // Database whose connections every method borrows; the paging source also watches it so that
  // table changes invalidate loaded pages.
  private final RoomDatabase __db;

  // Writes AlbumFollower.Data rows; the parameter order in bind must match the column list in
  // createQuery.
  private final EntityInsertAdapter<AlbumFollower.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<AlbumFollower.ProfileImage> __insertAdapterOfProfileImage;

  // One converter instance shared by both adapters and every reader, so a change to its encoding
  // alters login_at, created_at and updated_at in both tables at once.
  private final DateObject.TypeConverter __dateObject_TypeConverter = new DateObject.TypeConverter();

  // Converts the follower state for the insert adapter and the paging reader; the update methods
  // take the state as a String already and do not pass through it.
  private final AlbumStatus.TypeConverter __albumStatus_TypeConverter = new AlbumStatus.TypeConverter();

  public AlbumFollowerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<AlbumFollower.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL whenever the id is 0, so an entity built with id 0 is never
        // stored under key 0, while id 7 is written as 7. OR REPLACE makes a row that hits a
        // uniqueness conflict overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `album_followers` (`id`,`public_key`,`thumbnail`,`login_at`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`name`,`height`,`weight`,`age`,`country`,`state`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlbumFollower.Data entity) {
        // Parameter 1 is id and each later index follows the column order of the INSERT, so adding
        // a column means shifting every index after it.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getThumbnail());
        // The converter may return null for a date, and NULL is then bound instead of a number.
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
        final Integer _tmp_3 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getName());
        }
        statement.bindLong(9, entity.getHeight());
        statement.bindLong(10, entity.getWeight());
        statement.bindLong(11, entity.getAge());
        // Country has no null branch and is stored as its constant name, for example
        // Country.NEW_ZEALAND becomes "NEW_ZEALAND".
        statement.bindText(12, __Country_enumToString(entity.getCountry()));
        final String _tmp_4 = __albumStatus_TypeConverter.from(entity.getState());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        final Long _tmp_5 = __dateObject_TypeConverter.from(entity.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        final Long _tmp_6 = __dateObject_TypeConverter.from(entity.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_6);
        }
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<AlbumFollower.ProfileImage>() {
      @Override
      protected String createQuery() {
        // Same id rule as the follower insert: an id of 0 becomes NULL, and a conflicting row is
        // replaced.
        return "INSERT OR REPLACE INTO `album_follower_profile_images` (`id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlbumFollower.ProfileImage entity) {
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
  public Object insert(final List<AlbumFollower.Data> albumFollower,
      final Continuation<? super Unit> $completion) {
    // false and true request a writable connection and a transaction, so the whole list commits
    // together and a failure part-way leaves none of it committed.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, albumFollower);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<AlbumFollower.ProfileImage> albumFollower,
      final Continuation<? super Unit> $completion) {
    // Profile images are written with the same transaction rule as followers, but separately from
    // them; calling insert does not store a follower's images.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, albumFollower);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, AlbumFollower> getPagingSource(final String ngStatus) {
    // SQL != against NULL is never true, so a null ngStatus returns no rows, and rows whose own
    // state is NULL are always left out. With no ORDER BY, page order is whatever SQLite returns.
    final String _sql = "select * from album_followers where state != ?";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      if (ngStatus == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindText(1, ngStatus);
      }
      return Unit.INSTANCE;
    });
    // Both table names are observed, so a write to either followers or profile images invalidates
    // this source and the pager reloads.
    return new LimitOffsetPagingSource<AlbumFollower>(_rawStatement, __db, "album_follower_profile_images", "album_followers") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery _limitOffsetQuery,
          @IntRange(from = 0) final int limit, @NonNull final Continuation<? super List<? extends AlbumFollower>> $completion) {
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          // _limitOffsetQuery is the base query wrapped with LIMIT and OFFSET for the current
          // page; its binding function binds ngStatus again on the new statement.
          final SQLiteStatement _limitStmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_limitStmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "public_key");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "thumbnail");
            final int _columnIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "login_at");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "is_breeding_follower");
            final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "howling_type");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "name");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "age");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "country");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "state");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_limitStmt, "updated_at");
            // Maps each public key on the page to the list that fetchProfileImagesRelation fills;
            // followers with the same key share one list object.
            final ArrayMap<String, ArrayList<AlbumFollower.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<AlbumFollower.ProfileImage>>();
            // First pass: collect the public keys of this page so their profile images load in one query.
            while (_limitStmt.step()) {
              final String _tmpKey;
              if (_limitStmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _limitStmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImages.containsKey(_tmpKey)) {
                  _collectionProfileImages.put(_tmpKey, new ArrayList<AlbumFollower.ProfileImage>());
                }
              }
            }
            // reset rewinds the statement so the second loop reads the same page again; the bound
            // values stay in place.
            _limitStmt.reset();
            // Has to run before the second loop, because the lists the loop attaches are filled
            // only here.
            fetchProfileImagesRelation(_connection, _collectionProfileImages);
            final List<AlbumFollower> _result = new ArrayList<AlbumFollower>();
            while (_limitStmt.step()) {
              final AlbumFollower _item;
              final AlbumFollower.Data _tmpFollower;
              final int _tmpId;
              // Integer columns are read as long and cast to int, so stored values outside the int
              // range would be truncated.
              _tmpId = (int) (_limitStmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_limitStmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _limitStmt.getText(_columnIndexOfPublicKey);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_limitStmt.getLong(_columnIndexOfThumbnail));
              final Long _tmp;
              if (_limitStmt.isNull(_columnIndexOfLoginAt)) {
                _tmp = null;
              } else {
                _tmp = _limitStmt.getLong(_columnIndexOfLoginAt);
              }
              final DateObject _tmpLoginAt = __dateObject_TypeConverter.to(_tmp);
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_limitStmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp_1 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_limitStmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_2 != 0;
              final Integer _tmp_3;
              if (_limitStmt.isNull(_columnIndexOfHowlingType)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = (int) (_limitStmt.getLong(_columnIndexOfHowlingType));
              }
              final HowlingType _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_3);
              final String _tmpName;
              if (_limitStmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _limitStmt.getText(_columnIndexOfName);
              }
              final int _tmpHeight;
              _tmpHeight = (int) (_limitStmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_limitStmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_limitStmt.getLong(_columnIndexOfAge));
              final Country _tmpCountry;
              // Country is read without a null check, and text that matches no constant makes
              // __Country_stringToEnum throw, which fails the whole page load.
              _tmpCountry = __Country_stringToEnum(_limitStmt.getText(_columnIndexOfCountry));
              final String _tmpState;
              if (_limitStmt.isNull(_columnIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _limitStmt.getText(_columnIndexOfState);
              }
              final AlbumStatus _tmpState_1 = __albumStatus_TypeConverter.to(_tmpState);
              final Long _tmp_4;
              if (_limitStmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _limitStmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAt = __dateObject_TypeConverter.to(_tmp_4);
              final Long _tmp_5;
              if (_limitStmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _limitStmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_5);
              _tmpFollower = new AlbumFollower.Data(_tmpId,_tmpPublicKey,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpName,_tmpHeight,_tmpWeight,_tmpAge,_tmpCountry,_tmpState_1,_tmpCreatedAt,_tmpUpdatedAt);
              final ArrayList<AlbumFollower.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_limitStmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _limitStmt.getText(_columnIndexOfPublicKey);
              }
              // A follower with a NULL key gets a fresh empty list. Otherwise the map lookup
              // cannot return null, because the first pass added every non-null key.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<AlbumFollower.ProfileImage>();
              }
              _item = new AlbumFollower(_tmpFollower,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a converter or enum lookup
            // throws during either pass.
            _limitStmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object update(final String albumStatus, final String publicKey, final DateObject date,
      final Continuation<? super Unit> $completion) {
    // Sets a new state and stamps updated_at on every follower that has the given public key.
    final String _sql = "update album_followers set state = ?, updated_at = ? where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status is bound as given, without the AlbumStatus converter, so it is compared with
        // getPagingSource's ngStatus as raw text.
        if (albumStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, albumStatus);
        }
        _argIndex = 2;
        final Long _tmp = __dateObject_TypeConverter.from(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        // A null publicKey binds NULL, and public_key = NULL matches no row, so nothing changes.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // One step runs the update; no row count is checked, so an unknown key passes without
        // error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final String albumStatus, final String publicKey,
      final Continuation<? super Unit> $completion) {
    // Same as the other update but leaves updated_at unchanged.
    final String _sql = "update album_followers set state = ? where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (albumStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, albumStatus);
        }
        _argIndex = 2;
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Deletes only follower rows; profile images stay until deleteProfileImages is called.
    final String _sql = "delete from album_followers";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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
    final String _sql = "delete from album_follower_profile_images";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Country to its constant name; the text form is what the database stores, so renaming
  // a constant changes which rows can be read back.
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
      // A Country constant with no case above throws here, which aborts the insert that is binding
      // it.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Fills each list in _map with the profile images whose public_key equals that list's key,
  // adding to the lists in place so that convertRows sees the results.
  private void fetchProfileImagesRelation(@NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<AlbumFollower.ProfileImage>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // No keys means no query, for example a page on which every follower's public_key is NULL.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks to stay under SQLite's bind-variable limit.
    if (_map.size() > 999) {
      // recursiveFetchArrayMap passes sub-maps back into this method; those sub-maps are at or
      // below the limit, so the recursion ends on the next call.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchProfileImagesRelation(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `album_follower_profile_images` WHERE `public_key` IN (");
    // One placeholder per key: three keys produce IN (?,?,?).
    final int _inputSize = _mapKeySet == null ? 1 : _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (_mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in the key set's own iteration order, from the same set that fixed the
      // placeholder count, so each placeholder gets exactly one key.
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
      // If public_key were missing from the result there would be no way to match rows to
      // followers, so the lists stay empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the SELECT column order built above; reordering that column list
      // means renumbering these.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfPublicKey = 1;
      final int _columnIndexOfImageNumber = 2;
      final int _columnIndexOfIsMask = 3;
      final int _columnIndexOfFileName = 4;
      final int _columnIndexOfUpdatedAt = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<AlbumFollower.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose key has a list in the map are added; any other row is skipped.
          if (_tmpRelation != null) {
            final AlbumFollower.ProfileImage _item_1;
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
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
            final Long _tmp_1;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            final DateObject _tmpUpdatedAt;
            _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_1);
            _item_1 = new AlbumFollower.ProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Appends to the shared list; with no ORDER BY in the image query, the order of images
            // within a list is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Exact, case-sensitive reverse of __Country_enumToString; "japan" in lower case would not
  // match.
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
      // Stored text that matches no case throws and fails the read of the row holding it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
