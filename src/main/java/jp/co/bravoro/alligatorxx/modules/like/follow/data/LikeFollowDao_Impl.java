/*
 * Stores and reads liked-follow users, their profile images and per-key counts through Room's
 * connection-based API. Three insert adapters upsert rows into like_follows,
 * like_follow_profile_images and like_follow_count, and raw SQL statements handle the deletes. The
 * paging query reads like_follows in id order and, for each page, attaches profile images in
 * memory by matching public_key through a second batched query. The paging source watches both
 * follow tables and the count flow watches like_follow_count, so writes through the insert and
 * delete methods make them reload. Country is stored as its constant name, and dates pass through
 * one shared DateObject converter.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data;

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
public final class LikeFollowDao_Impl implements LikeFollowDao {
    // Database every statement runs on. All reads and writes go through it via DBUtil or FlowUtil,
    // which pick the connection and transaction.
    private final RoomDatabase __db;

    // Upserts like_follows rows for insertUsers. It holds only the SQL text and the binding logic,
    // so one instance is reused for every call.
    private final EntityInsertAdapter<LikeFollow.Data> __insertAdapterOfData;

    private final EntityInsertAdapter<LikeFollow.ProfileImage> __insertAdapterOfProfileImage;

    private final EntityInsertAdapter<LikeFollowCount> __insertAdapterOfLikeFollowCount;

    // Single converter instance used by both the follow and image adapters and by both readers. It
    // turns a DateObject into a nullable Long and back.
    private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

    public LikeFollowDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfData = new EntityInsertAdapter<LikeFollow.Data>() {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns a fresh row id for it.
                // Any other id is stored as given and, under OR REPLACE, overwrites the row
                // holding that key.
                return "INSERT OR REPLACE INTO `like_follows` (`id`,`public_key`,`name`,`country`,`height`,`weight`,`age`,`thumbnail`,`is_favorite_follower`,`is_breeding_follower`,`howling_type`,`date`,`login_at_date`,`login_at_timezone`,`login_at_timezoneType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final LikeFollow.Data entity) {
                // Parameter positions 1 to 15 follow the column list in createQuery. Reordering
                // the columns on either side would store values in the wrong columns.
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
                // Country is stored as its enum constant name. It must be non-null, since a switch
                // on null throws NullPointerException.
                statement.bindText(4, __Country_enumToString(entity.getCountry()));
                statement.bindLong(5, entity.getHeight());
                statement.bindLong(6, entity.getWeight());
                statement.bindLong(7, entity.getAge());
                statement.bindLong(8, entity.getThumbnail());
                // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into
                // true.
                final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                // The howling type goes through the Howling converter as an Integer. A null result
                // is stored as SQL NULL rather than 0.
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
                // The login-at DateObject is flattened into the three login_at_* columns, and the
                // paging reader rebuilds it from them. getLoginAt must not return null, because
                // the next line dereferences it.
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
                // The timezone type is a primitive, so this column is always bound and never NULL.
                statement.bindLong(15, _tmpLoginAt.getTimezoneType());
            }
        };
        this.__insertAdapterOfProfileImage = new EntityInsertAdapter<LikeFollow.ProfileImage>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Images are stored as separate rows keyed by public_key and are not tied to a
                // follow row at insert time. The paging reader joins them by key.
                return "INSERT OR REPLACE INTO `like_follow_profile_images` (`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final LikeFollow.ProfileImage entity) {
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
                // updated_at holds the converter's Long, or NULL when the converter returns null
                // for the date.
                final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
            }
        };
        this.__insertAdapterOfLikeFollowCount = new EntityInsertAdapter<LikeFollowCount>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Used by setCount. OR REPLACE overwrites a row that clashes on a table key
                // instead of failing.
                return "INSERT OR REPLACE INTO `like_follow_count` (`public_key`,`count`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final LikeFollowCount entity) {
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
    public void insertUsers(final List<LikeFollow.Data> likeFollows) {
        // Runs on the calling thread as a writable transaction, so the whole list is written
        // together. If one row fails, none of the rows are kept.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfData.insert(_connection, likeFollows);
            return null;
        });
    }

    @Override
    public void insertProfileImages(final List<LikeFollow.ProfileImage> likeFollowProfileImages) {
        // Images can be inserted before or after their user row, because nothing links them until
        // the paging reader matches public_key.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfProfileImage.insert(_connection, likeFollowProfileImages);
            return null;
        });
    }

    @Override
    public void setCount(final LikeFollowCount likeFollowCount) {
        // Writes one count row in its own writable transaction.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfLikeFollowCount.insert(_connection, likeFollowCount);
            return null;
        });
    }

    @Override
    @NonNull
    public PagingSource<Integer, LikeFollow> get() {
        // Pages are ordered by ascending id. LimitOffsetPagingSource adds LIMIT and OFFSET to this
        // query for each page it loads.
        final String _sql = "select * from like_follows order by id asc";
        final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
        // The paging source is invalidated by changes to either listed table. New or deleted
        // images therefore reload pages just as follow-row changes do.
        return new LimitOffsetPagingSource<LikeFollow>(_rawStmt, __db, "like_follow_profile_images", "like_follows") {
            @Override
            @NonNull
            protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
                    final int itemCount, @NonNull final Continuation<? super List<? extends LikeFollow>> $completion) {
                // limitOffsetQuery is this page's query with its LIMIT and OFFSET already attached
                // by the paging source.
                final RoomRawQuery _rawStmt_1 = limitOffsetQuery;
                // Runs as a read-only transaction, so the row pass and the image fetch see the
                // same snapshot of both tables.
                return DBUtil.performSuspending(__db, true, true, (_connection_1) -> {
                    final SQLiteStatement _stmt = _connection_1.prepare(_rawStmt_1.getSql());
                    _rawStmt_1.getBindingFunction().invoke(_stmt);
                    try {
                        // Columns are looked up by name once per page. A missing column throws
                        // here, before any row is read.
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
                        final int _columnIndexOfDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_date");
                        final int _columnIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezone");
                        final int _columnIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_at_timezoneType");
                        // Maps each public_key on the page to its image list. It is filled in two
                        // steps: empty lists first, then the image rows.
                        final ArrayMap<String, ArrayList<LikeFollow.ProfileImage>> _collectionLikeFollowProfileImages = new ArrayMap<String, ArrayList<LikeFollow.ProfileImage>>();
                        // The first pass only gathers the page's distinct non-null public keys,
                        // each with an empty list. Rows whose key is NULL add nothing.
                        while (_stmt.step()) {
                            final String _tmpKey;
                            if (_stmt.isNull(_columnIndexOfPublicKey)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionLikeFollowProfileImages.containsKey(_tmpKey)) {
                                    _collectionLikeFollowProfileImages.put(_tmpKey, new ArrayList<LikeFollow.ProfileImage>());
                                }
                            }
                        }
                        // reset rewinds the statement so the second pass reads the same page rows
                        // again. SQLite keeps the bound LIMIT and OFFSET values across a reset.
                        _stmt.reset();
                        // One batched query fills every list in the map before any LikeFollow is
                        // built, so each entity receives a complete image list.
                        __fetchRelationshiplikeFollowProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowDataLikeFollowProfileImage(_connection_1, _collectionLikeFollowProfileImages);
                        final List<LikeFollow> _result = new ArrayList<LikeFollow>();
                        // The second pass builds a LikeFollow for each row, in id order.
                        while (_stmt.step()) {
                            final LikeFollow.Data _tmpData;
                            final int _tmpId;
                            // SQLite integers come back as long and are narrowed to int. A stored
                            // value outside int range would wrap.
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
                            // The text must match a Country constant name exactly, case included.
                            // Otherwise __Country_stringToEnum throws IllegalArgumentException and
                            // the page load fails.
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
                            // A NULL column passes null to the Howling converter, which decides
                            // the resulting HowlingType.
                            _tmpHowlingType = Howling.TypeConverter.INSTANCE.toHowlingType(_tmp_2);
                            final DateObject _tmpDate;
                            final Long _tmp_3;
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfDate);
                            }
                            _tmpDate = __typeConverter.to(_tmp_3);
                            final DateObject _tmpLoginAt;
                            final String _tmpDate_1;
                            if (_stmt.isNull(_columnIndexOfDate_1)) {
                                _tmpDate_1 = null;
                            } else {
                                _tmpDate_1 = _stmt.getText(_columnIndexOfDate_1);
                            }
                            final String _tmpTimezone;
                            if (_stmt.isNull(_columnIndexOfTimezone)) {
                                _tmpTimezone = null;
                            } else {
                                _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
                            }
                            final int _tmpTimezoneType;
                            _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfTimezoneType));
                            // Rebuilds the login-at DateObject from the three login_at_* columns,
                            // mirroring how the insert adapter flattened it.
                            _tmpLoginAt = new DateObject(_tmpDate_1,_tmpTimezone,_tmpTimezoneType);
                            // The constructor takes loginAt right after thumbnail, unlike the
                            // column order, so arguments must follow the constructor and not the
                            // table.
                            _tmpData = new LikeFollow.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpCountry,_tmpHeight,_tmpWeight,_tmpAge,_tmpThumbnail,_tmpLoginAt,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpHowlingType,_tmpDate);
                            final ArrayList<LikeFollow.ProfileImage> _tmpProfileImagesCollection;
                            final String _tmpKey_1;
                            if (_stmt.isNull(_columnIndexOfPublicKey)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
                            }
                            // Rows with a key take the list the fetch filled, and rows sharing one
                            // public_key share the same list instance. Rows with a NULL key get a
                            // fresh empty list.
                            if (_tmpKey_1 != null) {
                                _tmpProfileImagesCollection = _collectionLikeFollowProfileImages.get(_tmpKey_1);
                            } else {
                                _tmpProfileImagesCollection = new ArrayList<LikeFollow.ProfileImage>();
                            }
                            _result.add(new LikeFollow(_tmpData,_tmpProfileImagesCollection));
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the statement even when a converter or enum
                        // lookup throws partway through the page.
                        _stmt.close();
                    }
                }, $completion);
            }
        };
    }

    @Override
    @NonNull
    public Flow<LikeFollowCount> getCount(final String publicKey) {
        // The flow re-runs this query whenever like_follow_count changes and emits the current row
        // each time.
        final String _sql = "select * from like_follow_count where public_key = ?";
        return FlowUtil.createFlow(__db, false, new String[] {"like_follow_count"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A null publicKey binds NULL, and in SQL "public_key = NULL" matches no row, so
                // the flow then emits null.
                if (publicKey == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, publicKey);
                }
                final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
                final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
                final LikeFollowCount _result;
                // Only the first matching row is read. With no match the flow emits null, so
                // collectors must handle a null count.
                if (_stmt.step()) {
                    final String _tmpPublicKey;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    final int _tmpCount;
                    _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
                    _result = new LikeFollowCount(_tmpPublicKey,_tmpCount);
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
        // Removes only follow rows. Images for the same key stay in like_follow_profile_images
        // until deleteProfileImages is called with that key.
        final String _sql = "delete from like_follows where public_key = ?";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (publicKey == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, publicKey);
                }
                // A single step executes the delete; no rows come back, so its result is not read.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteProfileImages(final String publicKey) {
        final String _sql = "delete from like_follow_profile_images where public_key = ?";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (publicKey == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, publicKey);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Clears every follow row but leaves profile images and counts in place.
        // deleteAllProfileImages clears the images separately.
        final String _sql = "delete from like_follows";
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

    @Override
    public void deleteAllProfileImages() {
        final String _sql = "delete from like_follow_profile_images";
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

    // The DAO declares no converters that must be supplied from outside; it creates its DateObject
    // converter itself.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Writes each Country constant as its exact name, the inverse of __Country_stringToEnum. A new
    // Country constant needs a case in both switches, or the default branch throws here.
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

    // Loads images for every key in the map and appends each image to its key's list. The map is
    // both the input and the output.
    private void __fetchRelationshiplikeFollowProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowDataLikeFollowProfileImage(
            @NonNull final SQLiteConnection _connection,
            @NonNull final ArrayMap<String, ArrayList<LikeFollow.ProfileImage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // A page with no non-null keys runs no query and leaves the map unchanged.
        if (__mapKeySet.isEmpty()) return;
        // More than 999 keys would exceed SQLite's bound-parameter limit. RelationUtil splits the
        // map into chunks of at most 999 and calls this method once per chunk, so 2500 keys run
        // three queries of 999, 999 and 502 keys.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshiplikeFollowProfileImagesAsjpCoBravoroAlligatorxxModulesLikeFollowDataLikeFollowProfileImage(_connection, map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `like_follow_profile_images` WHERE `public_key` IN (");
        // Adds one placeholder per key, so three keys give "IN (?,?,?)".
        final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        // Keys are bound from index 1 in key-set order. The order does not matter, because results
        // are matched back by key, not by position.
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
            // getColumnIndex returns -1 rather than throwing when a column is absent, and in that
            // case no images are attached.
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
            if (_columnIndexOfPublicKey == -1) {
                return;
            }
            while (_stmt.step()) {
                final String _tmpKey;
                if (_stmt.isNull(_columnIndexOfPublicKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
                }
                if (_tmpKey != null) {
                    // Only keys present in the map receive rows, which is every key queried, since
                    // the IN list came from the same map.
                    final ArrayList<LikeFollow.ProfileImage> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final String _tmpPublicKey;
                        // Indices 0 to 4 follow the column order of the SELECT built above, not a
                        // lookup by name.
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
                        _tmpIsMask = _tmp != 0;
                        final String _tmpFileName;
                        if (_stmt.isNull(3)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _stmt.getText(3);
                        }
                        final DateObject _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_stmt.isNull(4)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getLong(4);
                        }
                        // A NULL updated_at passes null to the converter, which produces the
                        // stored DateObject or null.
                        _tmpUpdatedAt = __typeConverter.to(_tmp_1);
                        _tmpRelation.add(new LikeFollow.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt));
                    }
                }
            }
        } finally {
            _stmt.close();
        }
    }

    // Turns stored text back into a Country by exact, case-sensitive match: "JAPAN" gives
    // Country.JAPAN, while "Japan" falls to the default branch and throws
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
}
