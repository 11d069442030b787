/*
 * Stores match rows and their profile images in SQLite through Room's runtime, and reads them back
 * as MatchUser objects. Each MatchUser pairs one matches row with every match_profile_images row
 * that has the same public_key. Writes go through two insert adapters that bind each entity field
 * to a numbered parameter: enums are stored as their constant names, and lists, dates and
 * evaluations go through the converter fields. Every read makes two passes over one statement: it
 * gathers the distinct public keys, fetches their images in one IN query, then rewinds and builds
 * each MatchUser. The literal evaluation texts 'none', 'nope' and 'like' in the SQL decide which
 * rows get, getNope, the counts, the deletes and the updates touch.
 */
package jp.co.bravoro.alligatorxx.modules.match.data;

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

import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType;
import jp.co.bravoro.alligatorxx.modules.profile.data.Country;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby;
import jp.co.bravoro.alligatorxx.modules.profile.data.Position;
import jp.co.bravoro.alligatorxx.modules.profile.data.Race;
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MatchDao over one RoomDatabase. Each method borrows a connection for one block, and
 * each statement it prepares is closed in a finally block, so a row that fails to convert still
 * releases its statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchDao_Impl implements MatchDao {
  // Supplies the connections, transactions and table-change tracking used by every method in this
  // class.
  private final RoomDatabase __db;

  // Writes MatchUser.Data rows into matches. It is built once in the constructor and reused by
  // every save call.
  private final EntityInsertAdapter<MatchUser.Data> __insertAdapterOfData;

  // Writes MatchUser.ProfileImage rows into match_profile_images. It is built once and reused by
  // every saveProfileImages call.
  private final EntityInsertAdapter<MatchUser.ProfileImage> __insertAdapterOfProfileImage;

  // Turns the hobby list into one text column and back. Its to method is used when writing and
  // from when reading, which is the reverse of how dateConverter and evaluationConverter are used.
  private final Hobby.TypeConverter hobbiesConverter = new Hobby.TypeConverter();

  // Turns the relationship list into one text column and back, with to for writing and from for
  // reading, as for hobbies.
  private final Relationship.TypeConverter relationshipsConverter = new Relationship.TypeConverter();

  // Maps a DateObject to a Long column value with from, and a Long back to a DateObject with to.
  // It is shared by login_at and evaluated_at in matches and by updated_at in
  // match_profile_images.
  private final DateObject.TypeConverter dateConverter = new DateObject.TypeConverter();

  // Maps an EvaluationType to text with from and back with to. The text it writes must equal the
  // literals 'none', 'nope' and 'like' in this class's SQL, or those queries will not find the
  // rows.
  private final EvaluationType.TypeConverter evaluationConverter = new EvaluationType.TypeConverter();

  // Stores the database and builds both insert adapters. Nothing touches the database until one of
  // the methods runs.
  public MatchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<MatchUser.Data>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, and any other id is inserted as given. A row that
        // clashes with an existing primary key or unique constraint replaces the old row instead
        // of failing. The 23 placeholders are filled by position, so bind must follow this column
        // order exactly.
        return "INSERT OR REPLACE INTO `matches` (`id`,`public_key`,`name`,`thumbnail`,`height`,`weight`,`age`,`country`,`race`,`distance`,`position`,`territory`,`hobbies`,`relationships`,`x`,`facebook`,`line`,`instagram`,`personal`,`login_at`,`user_evaluation`,`target_evaluation`,`evaluated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MatchUser.Data entity) {
        // Position 1 feeds nullif, so an id of 0 reaches the table as NULL rather than 0.
        statement.bindLong(1, entity.getId());
        // Each nullable text field binds NULL explicitly, so bindText is only ever given a
        // non-null string.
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
        statement.bindLong(4, entity.getThumbnail());
        statement.bindLong(5, entity.getHeight());
        statement.bindLong(6, entity.getWeight());
        statement.bindLong(7, entity.getAge());
        // Country, race and position are bound with no null check. Switching on a null enum throws
        // NullPointerException, so these three must be set before saving. Each is stored by
        // constant name: for example, Country.NEW_ZEALAND becomes the text NEW_ZEALAND.
        statement.bindText(8, __Country_enumToString(entity.getCountry()));
        statement.bindText(9, __Race_enumToString(entity.getRace()));
        statement.bindLong(10, entity.getDistance());
        statement.bindText(11, __Position_enumToString(entity.getPosition()));
        if (entity.getTerritory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTerritory());
        }
        // The converter's result decides between NULL and text. If it returns null for a list, the
        // column holds NULL, and on reading hobbiesConverter.from receives null.
        final String _tmp = hobbiesConverter.to(entity.getHobbies());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp);
        }
        // Relationships follow the same rule as hobbies: whatever string the converter returns is
        // stored, and a null result becomes NULL.
        final String _tmp_1 = relationshipsConverter.to(entity.getRelationships());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        if (entity.getX() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getX());
        }
        if (entity.getFacebook() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getFacebook());
        }
        if (entity.getLine() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getLine());
        }
        if (entity.getInstagram() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getInstagram());
        }
        if (entity.getPersonal() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPersonal());
        }
        // The login time is stored as whatever Long dateConverter.from returns, and a null result
        // stores NULL. Reading passes that NULL back to dateConverter.to.
        final Long _tmp_2 = dateConverter.from(entity.getLoginAt());
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        // Both evaluation columns use the same converter, so the user's and the target's
        // evaluations share one text format.
        final String _tmp_3 = evaluationConverter.from(entity.getUserEvaluation());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        // target_evaluation is not read by any query here. It only round-trips through save and
        // the read methods.
        final String _tmp_4 = evaluationConverter.from(entity.getTargetEvaluation());
        if (_tmp_4 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_4);
        }
        // evaluated_at is the sort key of get, so the Long that dateConverter.from returns sets
        // the order of the paged list.
        final Long _tmp_5 = dateConverter.from(entity.getEvaluatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_5);
        }
      }
    };
    // Builds the image adapter. It binds five parameters in column order, and a null public key or
    // file name binds NULL.
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<MatchUser.ProfileImage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes with an existing primary key or unique constraint in
        // match_profile_images replaces the old row.
        return "INSERT OR REPLACE INTO `match_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MatchUser.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        // isMask is stored as the integer 1 or 0. On reading, any non-zero value counts as true.
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // The update time uses the same Long mapping as the date columns of matches.
        final Long _tmp_1 = dateConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
  }

  // Returns an empty list: no converter instances have to be supplied from outside, because the
  // ones used here are created as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list inside one write transaction. If any bind or insert throws, none of the
  // rows are kept. An empty list runs a transaction that writes nothing.
  @Override
  public Object save(final List<MatchUser.Data> matches,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, matches);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts all the images in one write transaction, like save. It does not check that a matching
  // row exists in matches.
  @Override
  public Object saveProfileImages(final List<MatchUser.ProfileImage> matchProfileImages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, matchProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Pages through unevaluated matches, meaning rows whose user_evaluation is exactly 'none'. Rows
  // with NULL in that column are left out, because NULL = 'none' is never true.
  @Override
  public PagingSource<Integer, MatchUser> get() {
    // id asc breaks ties so that the order is fixed from one page to the next. SQLite sorts NULL
    // lowest, so descending puts NULL evaluated_at last. Example: ids 1, 2, 3 with evaluated_at
    // NULL, 5, 5 come out as 2, 3, 1.
    final String _sql = "select * from matches where user_evaluation = 'none' order by evaluated_at desc, id asc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Both tables are watched, so a change to matches or to match_profile_images invalidates the
    // source and the pages reload.
    return new LimitOffsetPagingSource<MatchUser>(_rawStmt, __db, "match_profile_images", "matches") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int itemCount, final Continuation<? super List<? extends MatchUser>> $completion) {
        return DBUtil.performSuspending(MatchDao_Impl.this.__db, true, true, (_connection) -> {
          // Any bindings the page query carries are applied before the first step.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are found by name because the query is select *. A missing column throws
            // here instead of reading the wrong position.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
            final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
            final int _columnIndexOfRace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "race");
            final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
            final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
            final int _columnIndexOfTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "territory");
            final int _columnIndexOfHobbies = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hobbies");
            final int _columnIndexOfRelationships = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationships");
            final int _columnIndexOfX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "x");
            final int _columnIndexOfFacebook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebook");
            final int _columnIndexOfLine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "line");
            final int _columnIndexOfInstagram = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instagram");
            final int _columnIndexOfPersonal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personal");
            final int _columnIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at");
            final int _columnIndexOfUserEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_evaluation");
            final int _columnIndexOfTargetEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_evaluation");
            final int _columnIndexOfEvaluatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evaluated_at");
            // Maps each public_key to an empty list that the relation fetch then fills with
            // images.
            final ArrayMap<String, ArrayList<MatchUser.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<MatchUser.ProfileImage>>();
            // The first pass only collects keys. Each distinct non-null public_key is added once,
            // however many rows carry it.
            while (_stmt.step()) {
              final String _key;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _key = null;
              } else {
                _key = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_key != null) {
                if (!_collectionProfileImages.containsKey(_key)) {
                  _collectionProfileImages.put(_key, new ArrayList<MatchUser.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so the second loop starts again at the first row. reset keeps
            // the bound parameters, so the same page is read again.
            _stmt.reset();
            // Runs before the second pass, so every list in the map is already complete when it is
            // attached to a MatchUser.
            __fetchRelationshipmatchProfileImagesAsjpCoBravoroAlligatorxxModulesMatchDataMatchUserProfileImage(_connection, _collectionProfileImages);
            final List<MatchUser> _result = new ArrayList<MatchUser>();
            while (_stmt.step()) {
              final MatchUser _item;
              final MatchUser.Data _tmpData;
              final int _tmpId;
              // Integer columns are read as long and cast to int, which keeps only the low 32
              // bits. Values must stay within the int range to come back unchanged.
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
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final int _tmpWeight;
              _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
              final int _tmpAge;
              _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
              final Country _tmpCountry;
              // Country, race and position are read with getText and no null check, then decoded
              // by exact constant name. Unknown text throws IllegalArgumentException, which fails
              // the whole page load.
              _tmpCountry = __Country_stringToEnum(_stmt.getText(_columnIndexOfCountry));
              final Race _tmpRace;
              _tmpRace = __Race_stringToEnum(_stmt.getText(_columnIndexOfRace));
              final int _tmpDistance;
              _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
              final Position _tmpPosition;
              _tmpPosition = __Position_stringToEnum(_stmt.getText(_columnIndexOfPosition));
              final String _tmpTerritory;
              if (_stmt.isNull(_columnIndexOfTerritory)) {
                _tmpTerritory = null;
              } else {
                _tmpTerritory = _stmt.getText(_columnIndexOfTerritory);
              }
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfHobbies)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfHobbies);
              }
              final List<Hobby> _tmpHobbies;
              // The converter receives null when the column is NULL, and its own handling decides
              // the resulting list.
              _tmpHobbies = hobbiesConverter.from(_tmp);
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfRelationships)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfRelationships);
              }
              final List<Relationship> _tmpRelationships;
              _tmpRelationships = relationshipsConverter.from(_tmp_1);
              final String _tmpX;
              if (_stmt.isNull(_columnIndexOfX)) {
                _tmpX = null;
              } else {
                _tmpX = _stmt.getText(_columnIndexOfX);
              }
              final String _tmpFacebook;
              if (_stmt.isNull(_columnIndexOfFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _stmt.getText(_columnIndexOfFacebook);
              }
              final String _tmpLine;
              if (_stmt.isNull(_columnIndexOfLine)) {
                _tmpLine = null;
              } else {
                _tmpLine = _stmt.getText(_columnIndexOfLine);
              }
              final String _tmpInstagram;
              if (_stmt.isNull(_columnIndexOfInstagram)) {
                _tmpInstagram = null;
              } else {
                _tmpInstagram = _stmt.getText(_columnIndexOfInstagram);
              }
              final String _tmpPersonal;
              if (_stmt.isNull(_columnIndexOfPersonal)) {
                _tmpPersonal = null;
              } else {
                _tmpPersonal = _stmt.getText(_columnIndexOfPersonal);
              }
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfLoginAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfLoginAt);
              }
              final DateObject _tmpLoginAt;
              // A NULL login_at reaches dateConverter.to as a null Long.
              _tmpLoginAt = dateConverter.to(_tmp_2);
              final String _tmp_3;
              if (_stmt.isNull(_columnIndexOfUserEvaluation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfUserEvaluation);
              }
              final EvaluationType _tmpUserEvaluation;
              // A NULL evaluation is handed to evaluationConverter.to as null instead of being
              // rejected here.
              _tmpUserEvaluation = evaluationConverter.to(_tmp_3);
              final String _tmp_4;
              if (_stmt.isNull(_columnIndexOfTargetEvaluation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfTargetEvaluation);
              }
              final EvaluationType _tmpTargetEvaluation;
              _tmpTargetEvaluation = evaluationConverter.to(_tmp_4);
              final Long _tmp_5;
              if (_stmt.isNull(_columnIndexOfEvaluatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _stmt.getLong(_columnIndexOfEvaluatedAt);
              }
              final DateObject _tmpEvaluatedAt;
              _tmpEvaluatedAt = dateConverter.to(_tmp_5);
              // Arguments follow the MatchUser.Data constructor order, which differs from the
              // order of the column-index lookups only in naming.
              _tmpData = new MatchUser.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpHeight,_tmpWeight,_tmpAge,_tmpCountry,_tmpRace,_tmpDistance,_tmpPosition,_tmpTerritory,_tmpHobbies,_tmpRelationships,_tmpX,_tmpFacebook,_tmpLine,_tmpInstagram,_tmpPersonal,_tmpLoginAt,_tmpUserEvaluation,_tmpTargetEvaluation,_tmpEvaluatedAt);
              final ArrayList<MatchUser.ProfileImage> _tmpProfileImagesCollection;
              final String _key_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _key_1 = null;
              } else {
                _key_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // A non-null key always finds its list, because the first pass put an entry in the
              // map for every non-null key. Rows that share a public_key also share the same list
              // object. A row with a null key gets its own empty list, since no image can match
              // it.
              if (_key_1 != null) {
                _tmpProfileImagesCollection = _collectionProfileImages.get(_key_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<MatchUser.ProfileImage>();
              }
              _item = new MatchUser(_tmpData,_tmpProfileImagesCollection);
              _result.add(_item);
            }
            // The list is in page order and is empty when the page has no rows.
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Loads every match marked 'nope' in one read, not paged, and in no order set by the SQL. It
  // builds the objects in the same two passes as get. The list is empty when no row matches.
  @Override
  public Object getNope(final Continuation<? super List<MatchUser>> $completion) {
    final String _sql = "select * from matches where user_evaluation = 'nope'";
    // Runs in a read transaction, so the match rows and the image query see the same state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfRace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "race");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfTerritory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "territory");
        final int _columnIndexOfHobbies = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hobbies");
        final int _columnIndexOfRelationships = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationships");
        final int _columnIndexOfX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "x");
        final int _columnIndexOfFacebook = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebook");
        final int _columnIndexOfLine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "line");
        final int _columnIndexOfInstagram = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instagram");
        final int _columnIndexOfPersonal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personal");
        final int _columnIndexOfLoginAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at");
        final int _columnIndexOfUserEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_evaluation");
        final int _columnIndexOfTargetEvaluation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_evaluation");
        final int _columnIndexOfEvaluatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evaluated_at");
        final ArrayMap<String, ArrayList<MatchUser.ProfileImage>> _collectionProfileImages = new ArrayMap<String, ArrayList<MatchUser.ProfileImage>>();
        // Collects the distinct non-null public keys of all nope rows before any object is built.
        while (_stmt.step()) {
          final String _key;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _key = null;
          } else {
            _key = _stmt.getText(_columnIndexOfPublicKey);
          }
          if (_key != null) {
            if (!_collectionProfileImages.containsKey(_key)) {
              _collectionProfileImages.put(_key, new ArrayList<MatchUser.ProfileImage>());
            }
          }
        }
        // Rewinds to the first row and keeps the statement's state for the building pass.
        _stmt.reset();
        // Fills every key's list before the building loop reads it.
        __fetchRelationshipmatchProfileImagesAsjpCoBravoroAlligatorxxModulesMatchDataMatchUserProfileImage(_connection, _collectionProfileImages);
        final List<MatchUser> _result = new ArrayList<MatchUser>();
        while (_stmt.step()) {
          final MatchUser _item;
          final MatchUser.Data _tmpData;
          final int _tmpId;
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
          final int _tmpThumbnail;
          _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          final int _tmpWeight;
          _tmpWeight = (int) (_stmt.getLong(_columnIndexOfWeight));
          final int _tmpAge;
          _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
          final Country _tmpCountry;
          _tmpCountry = __Country_stringToEnum(_stmt.getText(_columnIndexOfCountry));
          final Race _tmpRace;
          _tmpRace = __Race_stringToEnum(_stmt.getText(_columnIndexOfRace));
          final int _tmpDistance;
          _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
          final Position _tmpPosition;
          _tmpPosition = __Position_stringToEnum(_stmt.getText(_columnIndexOfPosition));
          final String _tmpTerritory;
          if (_stmt.isNull(_columnIndexOfTerritory)) {
            _tmpTerritory = null;
          } else {
            _tmpTerritory = _stmt.getText(_columnIndexOfTerritory);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHobbies)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHobbies);
          }
          final List<Hobby> _tmpHobbies;
          _tmpHobbies = hobbiesConverter.from(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfRelationships)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfRelationships);
          }
          final List<Relationship> _tmpRelationships;
          _tmpRelationships = relationshipsConverter.from(_tmp_1);
          final String _tmpX;
          if (_stmt.isNull(_columnIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _stmt.getText(_columnIndexOfX);
          }
          final String _tmpFacebook;
          if (_stmt.isNull(_columnIndexOfFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook);
          }
          final String _tmpLine;
          if (_stmt.isNull(_columnIndexOfLine)) {
            _tmpLine = null;
          } else {
            _tmpLine = _stmt.getText(_columnIndexOfLine);
          }
          final String _tmpInstagram;
          if (_stmt.isNull(_columnIndexOfInstagram)) {
            _tmpInstagram = null;
          } else {
            _tmpInstagram = _stmt.getText(_columnIndexOfInstagram);
          }
          final String _tmpPersonal;
          if (_stmt.isNull(_columnIndexOfPersonal)) {
            _tmpPersonal = null;
          } else {
            _tmpPersonal = _stmt.getText(_columnIndexOfPersonal);
          }
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfLoginAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLoginAt);
          }
          final DateObject _tmpLoginAt;
          _tmpLoginAt = dateConverter.to(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUserEvaluation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUserEvaluation);
          }
          final EvaluationType _tmpUserEvaluation;
          _tmpUserEvaluation = evaluationConverter.to(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTargetEvaluation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTargetEvaluation);
          }
          final EvaluationType _tmpTargetEvaluation;
          _tmpTargetEvaluation = evaluationConverter.to(_tmp_4);
          final Long _tmp_5;
          if (_stmt.isNull(_columnIndexOfEvaluatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfEvaluatedAt);
          }
          final DateObject _tmpEvaluatedAt;
          _tmpEvaluatedAt = dateConverter.to(_tmp_5);
          _tmpData = new MatchUser.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpHeight,_tmpWeight,_tmpAge,_tmpCountry,_tmpRace,_tmpDistance,_tmpPosition,_tmpTerritory,_tmpHobbies,_tmpRelationships,_tmpX,_tmpFacebook,_tmpLine,_tmpInstagram,_tmpPersonal,_tmpLoginAt,_tmpUserEvaluation,_tmpTargetEvaluation,_tmpEvaluatedAt);
          final ArrayList<MatchUser.ProfileImage> _tmpProfileImagesCollection;
          final String _key_1;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _key_1 = null;
          } else {
            _key_1 = _stmt.getText(_columnIndexOfPublicKey);
          }
          if (_key_1 != null) {
            // Every non-null key was registered in the first pass, so this lookup never misses.
            // Rows with the same key share one list.
            _tmpProfileImagesCollection = _collectionProfileImages.get(_key_1);
          } else {
            _tmpProfileImagesCollection = new ArrayList<MatchUser.ProfileImage>();
          }
          _item = new MatchUser(_tmpData,_tmpProfileImagesCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the number of rows in matches, and emits again each time that table changes. count(*)
  // always yields exactly one row, so the value is a number, and 0 for an empty table.
  @Override
  public Flow<Integer> count() {
    final String _sql = "select count(*) from matches";
    // false means the query runs outside a transaction. The table array names the table whose
    // changes trigger a new emission.
    return FlowUtil.createFlow(__db, false, new String[] {"matches"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts rows whose user_evaluation is set and is not 'none'. Rows holding NULL are not counted,
  // because a comparison with NULL is never true. Example: like, none, NULL and nope give 2.
  @Override
  public Flow<Integer> evaluatedCount() {
    final String _sql = "select count(*) from matches where user_evaluation <> 'none'";
    // Re-runs whenever matches changes, including the updates made by like and nope.
    return FlowUtil.createFlow(__db, false, new String[] {"matches"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row from matches in one write transaction. The statement names only the matches
  // table.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from matches";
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

  // Removes only the rows counted by evaluatedCount. Rows with 'none' or NULL stay: from like,
  // none, NULL, nope, two rows remain.
  @Override
  public Object deleteEvaluated(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from matches where user_evaluation <> 'none'";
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

  // Sets user_evaluation to 'nope' on every row with this public key, and an unknown key changes
  // nothing without error. A null key binds NULL, which public_key = ? never matches, so no row
  // changes.
  @Override
  public Object nope(final String publicKey, final Continuation<? super Unit> $completion) {
    final String _sql = "update matches set user_evaluation = 'nope' where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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

  // Same as nope but writes 'like'. Afterwards the row leaves the results of get and joins the
  // results of evaluatedCount.
  @Override
  public Object like(final String publicKey, final Continuation<? super Unit> $completion) {
    final String _sql = "update matches set user_evaluation = 'like' where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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

  // Writes each country as its constant name. Every case here needs a matching case in
  // __Country_stringToEnum, or saved rows could not be read back.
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
      // Reached only by a constant that has no case above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes each race as its constant name. This must stay in step with __Race_stringToEnum.
  private String __Race_enumToString(@NonNull final Race _value) {
    switch (_value) {
      case ASIAN: return "ASIAN";
      case BLACK: return "BLACK";
      case CAUCASIAN: return "CAUCASIAN";
      case LATINO: return "LATINO";
      case MIDDLE_EASTERN: return "MIDDLE_EASTERN";
      case HYBRID: return "HYBRID";
      case PACIFIC_ISLANDER: return "PACIFIC_ISLANDER";
      case OTHER: return "OTHER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes each position as its constant name. This must stay in step with
  // __Position_stringToEnum.
  private String __Position_enumToString(@NonNull final Position _value) {
    switch (_value) {
      case SECRET: return "SECRET";
      case TOP: return "TOP";
      case NEAR_TOP: return "NEAR_TOP";
      case REVERSE: return "REVERSE";
      case NEAR_BOTTOM: return "NEAR_BOTTOM";
      case BOTTOM: return "BOTTOM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Adds to each list in _map the match_profile_images rows whose public_key equals that list's
  // key. An empty map returns at once. A map with more than 999 keys is split into smaller maps.
  // Otherwise one IN query runs with one placeholder per key.
  private void __fetchRelationshipmatchProfileImagesAsjpCoBravoroAlligatorxxModulesMatchDataMatchUserProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<MatchUser.ProfileImage>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Splitting keeps each statement within 999 bound parameters. For example, 2,500 keys are
    // fetched as maps of 999, 999 and 502 keys, each handled by the branch below.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmatchProfileImagesAsjpCoBravoroAlligatorxxModulesMatchDataMatchUserProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `match_profile_images` WHERE `public_key` IN (");
    final int _inputSize = _keySet == null ? 1 : _keySet.size();
    // Appends one comma-separated ? per key: three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    if (_keySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in the key set's iteration order, one for each placeholder.
      for (String _item : _keySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // Looks up public_key by name. If the result has no such column, the method returns and the
      // lists stay empty, and the finally block still closes the statement.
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
          // Each row is appended to the list for its own key. The images end up in the order the
          // query returns them, which the SQL does not fix.
          final ArrayList<MatchUser.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MatchUser.ProfileImage _item_1;
            final String _tmpPublicKey;
            // The remaining fields are read by position 0 to 4, following the column order written
            // in the SELECT.
            if (_stmt.isNull(0)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(0);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(1));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(2));
            // Any non-zero stored value counts as masked, matching the 1 or 0 written by the image
            // adapter.
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(3)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(3);
            }
            final Long _tmp_1;
            if (_stmt.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(4);
            }
            final DateObject _tmpUpdatedAt;
            _tmpUpdatedAt = dateConverter.to(_tmp_1);
            _item_1 = new MatchUser.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Decodes a stored country name by exact, case-sensitive match. For example, "JAPAN" gives
  // Country.JAPAN, while "Japan" falls through to the exception.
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
      // An unknown name throws, so a row written with a newer constant list fails to load instead
      // of getting a default.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes a stored race name by exact match, the reverse of __Race_enumToString.
  private Race __Race_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ASIAN": return Race.ASIAN;
      case "BLACK": return Race.BLACK;
      case "CAUCASIAN": return Race.CAUCASIAN;
      case "LATINO": return Race.LATINO;
      case "MIDDLE_EASTERN": return Race.MIDDLE_EASTERN;
      case "HYBRID": return Race.HYBRID;
      case "PACIFIC_ISLANDER": return Race.PACIFIC_ISLANDER;
      case "OTHER": return Race.OTHER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes a stored position name by exact match, the reverse of __Position_enumToString.
  private Position __Position_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "SECRET": return Position.SECRET;
      case "TOP": return Position.TOP;
      case "NEAR_TOP": return Position.NEAR_TOP;
      case "REVERSE": return Position.REVERSE;
      case "NEAR_BOTTOM": return Position.NEAR_BOTTOM;
      case "BOTTOM": return Position.BOTTOM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
