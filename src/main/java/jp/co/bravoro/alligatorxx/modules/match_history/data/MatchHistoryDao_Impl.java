/*
 * Implements MatchHistoryDao on Room. Two insert adapters write MatchHistory.Data rows into
 * match_histories and MatchHistory.ProfileImage rows into match_history_profile_images, turning
 * enums, dates, booleans and evaluation types into SQL values. get() returns a paging source that
 * reads one page of match_histories at a time and attaches to each row the profile images that
 * share its public_key. Each read and write runs through DBUtil.performSuspending as suspending
 * work inside a transaction. The converter fields serve both the writers and the readers, so a
 * value is read back by the same converter that stored it.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data;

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
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchHistoryDao_Impl implements MatchHistoryDao {
  // Database that all statements run on; the paging source also reaches it through
  // MatchHistoryDao_Impl.this.
  private final RoomDatabase __db;

  // One instance serves every DateObject column in both tables (login_at, evaluated_at,
  // updated_at), for writing with from() and for reading with to().
  private final DateObject.TypeConverter __dateObjectTypeConverter = new DateObject.TypeConverter();

  private final EvaluationType.TypeConverter __evaluationTypeTypeConverter = new EvaluationType.TypeConverter();

  // Built once in the constructor and reused by each save call; it prepares the INSERT text from
  // createQuery() and calls bind() for each entity in the list.
  private final EntityInsertAdapter<MatchHistory.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<MatchHistory.ProfileImage> __insertAdapterOfProfileImage;

  public MatchHistoryDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfData = new EntityInsertAdapter<MatchHistory.Data>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as the number 0, so an entity that
        // has no id yet does not write 0 into the id column. INSERT OR REPLACE means a row that
        // clashes with an existing key replaces it rather than failing.
        return "INSERT OR REPLACE INTO `match_histories` (`id`,`public_key`,`name`,`country`,`height`,`weight`,`age`,`thumbnail`,`login_at`,`distance`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`user_evaluation`,`target_evaluation`,`evaluated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MatchHistory.Data entity) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT text above;
        // adding or reordering a column means shifting every index after it.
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
        // Country is bound as its constant name, with no null branch. Renaming an enum constant
        // therefore changes the stored text, and rows saved under the old name no longer match
        // __Country_stringToEnum.
        statement.bindText(4, __Country_enumToString(entity.getCountry()));
        statement.bindLong(5, entity.getHeight());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getAge());
        statement.bindLong(8, entity.getThumbnail());
        // The converter may return null, and a null is bound as SQL NULL rather than unboxed,
        // which would throw.
        final Long _tmp = __dateObjectTypeConverter.from(entity.getLoginAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        statement.bindLong(10, entity.getDistance());
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        final int _tmp_1 = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // Howling types are stored as integers through the shared Howling.TypeConverter singleton
        // rather than a field of this class.
        final Integer _tmp_3 = Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        // Both evaluation columns are stored as text produced by the same converter, so user and
        // target evaluations use one encoding.
        final String _tmp_4 = __evaluationTypeTypeConverter.from(entity.getUserEvaluation());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_4);
        }
        final String _tmp_5 = __evaluationTypeTypeConverter.from(entity.getTargetEvaluation());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_5);
        }
        final Long _tmp_6 = __dateObjectTypeConverter.from(entity.getEvaluatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
      }
    };
    // Writes profile images keyed by public_key, the same key that get() uses to attach them to
    // match_histories rows.
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<MatchHistory.ProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `match_history_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MatchHistory.ProfileImage entity) {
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
        // updated_at goes through the same DateObject converter as the match_histories dates, and
        // a null result is bound as NULL.
        final Long _tmp_1 = __dateObjectTypeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
  }

  // Kotlin suspend function seen from Java: the Continuation resumes the caller, and the returned
  // Object is either Unit or the coroutine suspension marker.
  @Override
  public Object save(final List<MatchHistory.Data> matchHistories,
      final Continuation<? super Unit> $completion) {
    // The arguments false, true ask for a write (not read-only) inside a transaction, so the whole
    // list is inserted together or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, matchHistories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveProfileImages(final List<MatchHistory.ProfileImage> profileImages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, MatchHistory> get() {
    // Sorting by evaluated_at and then id gives rows with equal timestamps a fixed order, so
    // LIMIT/OFFSET pages neither repeat nor skip them. SQLite sorts NULL lowest, so rows with no
    // evaluated_at come last in descending order.
    final String _sql = "select *  from match_histories order by evaluated_at desc, id asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql);
    // Both table names are observed, so the paging source is invalidated and reloads when either
    // match histories or their images change.
    return new LimitOffsetPagingSource<MatchHistory>(_rawQuery, __db, "match_history_profile_images","match_histories") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends MatchHistory>> $completion) {
        // Read-only but still in a transaction, so the two passes over the page and the image
        // query all see the same data.
        return DBUtil.performSuspending(MatchHistoryDao_Impl.this.__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the LIMIT and OFFSET values that the paging source adds to the base query for
          // the requested page.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _cursorIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _cursorIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _cursorIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _cursorIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _cursorIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at");
            final int _cursorIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _cursorIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _cursorIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _cursorIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
            final int _cursorIndexOfUserEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_evaluation");
            final int _cursorIndexOfTargetEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_evaluation");
            final int _cursorIndexOfEvaluatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evaluated_at");
            // Keyed by public_key; each value is the list of images for that key, filled by the
            // relation fetch and then handed to the MatchHistory objects.
            final ArrayMap<String, ArrayList<MatchHistory.ProfileImage>> _collectionProfileImagesList = new ArrayMap<String, ArrayList<MatchHistory.ProfileImage>>();
            // First pass only gathers the distinct non-null public keys of this page. Gathering
            // them before building any objects lets a single batched query fetch all images rather
            // than one query per row.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_cursorIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileImagesList.containsKey(_tmpKey)) {
                  _collectionProfileImagesList.put(_tmpKey, new ArrayList<MatchHistory.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop steps over the same page rows again.
            _stmt.reset();
            // Fills each list in the map in place; keys with no images keep the empty list created
            // above.
            MatchHistoryDao_Impl.this.__fetchRelationshipmatchHistoryProfileImagesAsjpCoBravoroAlligatorxxModulesMatchHistoryDataMatchHistoryProfileImage(_connection, _collectionProfileImagesList);
            final List<MatchHistory> _result = new ArrayList<MatchHistory>();
            // Second pass builds one MatchHistory per row, in the query's order, pairing its Data
            // with the image list gathered for its key.
            while (_stmt.step()) {
              final String _tmpPublicKey;
              final MatchHistory.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and cast to int, so a stored value outside the
              // int range would be truncated.
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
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
              // country has no null check and is converted by name; a stored text outside the
              // known list makes __Country_stringToEnum throw IllegalArgumentException and the
              // whole page load fails.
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
              final Long _tmp_1;
              if (_stmt.isNull(_cursorIndexOfLoginAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_cursorIndexOfLoginAt);
              }
              final DateObject _tmpLoginAt;
              _tmpLoginAt = __dateObjectTypeConverter.to(_tmp_1);
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_cursorIndexOfDistance));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsFavoriteFollower));
              // Any nonzero stored value reads as true, for example 2 becomes true.
              _tmpIsFavoriteFollower = _tmp_2 != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_3 != 0;
              final HowlingType _tmpHowlingType;
              final Integer _tmp_4;
              if (_stmt.isNull(_cursorIndexOfHowlingType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfHowlingType));
              }
              _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_4);
              final EvaluationType _tmpUserEvaluation;
              final String _tmp_5;
              if (_stmt.isNull(_cursorIndexOfUserEvaluation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getText(_cursorIndexOfUserEvaluation);
              }
              _tmpUserEvaluation = __evaluationTypeTypeConverter.to(_tmp_5);
              final EvaluationType _tmpTargetEvaluation;
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfTargetEvaluation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfTargetEvaluation);
              }
              _tmpTargetEvaluation = __evaluationTypeTypeConverter.to(_tmp_6);
              final DateObject _tmpEvaluatedAt;
              final Long _tmp_7;
              if (_stmt.isNull(_cursorIndexOfEvaluatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _stmt.getLong(_cursorIndexOfEvaluatedAt);
              }
              _tmpEvaluatedAt = __dateObjectTypeConverter.to(_tmp_7);
              _tmpData = new MatchHistory.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpThumbnail,_tmpLoginAt,_tmpDistance,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpUserEvaluation,_tmpTargetEvaluation,_tmpEvaluatedAt);
              final ArrayList<MatchHistory.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_cursorIndexOfPublicKey);
              }
              // Rows that share a public_key receive the same list instance from the map. A row
              // with a null key gets its own new empty list, because null keys were never added to
              // the map.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImagesList.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<MatchHistory.ProfileImage>();
              }
              _result.add(new MatchHistory(_tmpData,_tmpProfileImagesCollection));
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even when a column lookup or
            // conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Removes every row from match_histories in one write transaction; the statement has no WHERE
  // clause.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from match_histories";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty because every converter used here is either created by this class or is a singleton, so
  // none has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Country constant to its exact name, the text form stored in the country column; the
  // default branch is reached only by a constant missing from this list.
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

  // Fills the lists in _map with the profile images whose public_key is one of the map's keys,
  // using IN queries. The caller must have put every key in the map with an empty list beforehand.
  private void __fetchRelationshipmatchHistoryProfileImagesAsjpCoBravoroAlligatorxxModulesMatchHistoryDataMatchHistoryProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<MatchHistory.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means there is nothing to look up; returning here also keeps an empty IN ()
    // list from being built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys, the map is handed to RelationUtil.recursiveFetchArrayMap, which calls this
    // method again on smaller batches so each IN list stays within SQLite's long-standing
    // 999-parameter limit. For example, 2500 keys are fetched in several batches of at most 999
    // each.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmatchHistoryProfileImagesAsjpCoBravoroAlligatorxxModulesMatchHistoryDataMatchHistoryProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `match_history_profile_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one ? per key, separated by commas, so 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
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
      // Locates the public_key column used to route each image row to its list; if it is not
      // found, nothing is attached and the method returns.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order written in the SELECT above.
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
          final ArrayList<MatchHistory.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          // Skips any result row whose key has no list in the map; since the IN list is built from
          // the map's keys, this acts only as a guard.
          if (_tmpRelation != null) {
            final MatchHistory.ProfileImage _item_1;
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
            _tmpUpdatedAt = __dateObjectTypeConverter.to(_tmp_1);
            _item_1 = new MatchHistory.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            // Appends in the order SQLite returns the rows. The query has no ORDER BY, so the
            // order of images within a list is not fixed by this code.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Inverse of __Country_enumToString: accepts only the exact constant names and throws
  // IllegalArgumentException for any other text, including a different case such as "Japan".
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
