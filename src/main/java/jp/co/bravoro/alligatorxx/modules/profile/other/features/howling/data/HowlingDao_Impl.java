/*
 * Persists and reads profile howling entries for a public key, using the Room library over SQLite.
 * save converts a Howling.Data into one row of user_profile_howlings through a prebuilt insert
 * adapter. find and findSync run the same query, newest id first. find returns a Flow that runs
 * again when either table it watches changes; findSync returns the result directly. Each read
 * first collects the public keys of the matching rows and loads the related howling_sensitives
 * rows for them with fetchRelationshipHowlingSensitives. It then builds a Howling from the newest
 * row and its sensitive entry. The DateObject converter instance is used both when binding inserts
 * and when reading end times.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HowlingDao_Impl implements HowlingDao {
    // Database used to open connections and run every query and insert in this class.
    private final RoomDatabase __db;

    // Turns a DateObject into the Long stored in howling_end_time and back; bind and both readers
    // use this one instance.
    private final DateObject.TypeConverter typeConverter = new DateObject.TypeConverter();

    // Built once in the constructor and reused by every save call.
    private final EntityInsertAdapter<Howling.Data> __insertAdapterOfData;

    public HowlingDao_Impl(@org.jetbrains.annotations.NotNull
    RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfData = new EntityInsertAdapter<Howling.Data>() {
            @Override
            @androidx.annotation.NonNull
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL so the table can assign the key, and OR
                // REPLACE makes a row that clashes on a unique key replace the old row instead of
                // failing.
                return "INSERT OR REPLACE INTO `user_profile_howlings` (`id`,`public_key`,`howling_type`,`howling_message`,`howling_end_time`,`howling_sensitivity`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(@androidx.annotation.NonNull
            final SQLiteStatement statement,
            @org.jetbrains.annotations.NotNull
            final Howling.Data entity) {
                // Parameters are 1-based and follow the column list in the query: id, public_key,
                // howling_type, howling_message, howling_end_time, howling_sensitivity.
                statement.bindLong(1, entity.getId());
                if (entity.getPublicKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPublicKey());
                }
                // The HowlingType is stored as an Integer; if the converter returns null, the
                // column is written as NULL.
                final Integer _tmp = jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.TypeConverter.INSTANCE.fromHowlingType(entity.getHowlingType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp.longValue());
                }
                if (entity.getHowlingMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getHowlingMessage());
                }
                // The end time is stored as a Long from the converter, or NULL when the converter
                // gives null.
                final Long _tmp_1 = HowlingDao_Impl.this.typeConverter.from(entity.getHowlingEndTime());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1.longValue());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // treat any nonzero value as true.
                final int _tmp_2 = entity.getHowlingSensitivity() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
            }
        };
    }

    @Override
    public Object save(@org.jetbrains.annotations.NotNull
    final Howling.Data howling, @org.jetbrains.annotations.NotNull
    final Continuation<? super Unit> $completion) {
        // Runs the insert on a writable connection inside a transaction and resumes the caller's
        // coroutine when it is done.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfData.insert(_connection, howling);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Flow<Howling> find(@org.jetbrains.annotations.NotNull
    final String publicKey) {
        final String _sql = "select * from user_profile_howlings where public_key = ? order by id desc";
        // Both table names are given so the Flow runs the query again when either table changes,
        // including edits to the related howling_sensitives rows.
        return FlowUtil.createFlow(__db, true, new String[] {"howling_sensitives", "user_profile_howlings"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (publicKey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, publicKey);
                }
                // Missing columns throw here, before any row is read, rather than failing partway
                // through mapping.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
                final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
                final int _columnIndexOfHowlingMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_message");
                final int _columnIndexOfHowlingEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_end_time");
                final int _columnIndexOfHowlingSensitivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_sensitivity");
                // Keys collected in the first pass start with null values;
                // fetchRelationshipHowlingSensitives then fills in the entries it finds.
                final ArrayMap<String, HowlingSensitive> _collectionHowlingSensitives = new ArrayMap<String, HowlingSensitive>();
                // First pass: every matching row's public_key is added. The WHERE clause fixes the
                // key, so the map ends up with at most one entry.
                while (_stmt.step()) {
                    final String _tmpKey;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    if (_tmpKey != null) {
                        _collectionHowlingSensitives.put(_tmpKey, null);
                    }
                }
                // Rewinds the statement so the second step below starts again at the first
                // (newest) row.
                _stmt.reset();
                fetchRelationshipHowlingSensitives(_connection, _collectionHowlingSensitives);
                final Howling _result;
                // Only the newest matching row becomes the result. If no row matches, null is
                // emitted.
                if (_stmt.step()) {
                    final Howling.Data _tmpData;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPublicKey;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    final HowlingType _tmpHowlingType;
                    final Integer _tmp;
                    if (_stmt.isNull(_columnIndexOfHowlingType)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(_columnIndexOfHowlingType));
                    }
                    // A NULL howling_type reaches the converter as null, and the converter decides
                    // the HowlingType.
                    _tmpHowlingType = jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.TypeConverter.INSTANCE.toHowlingType(_tmp);
                    final String _tmpHowlingMessage;
                    if (_stmt.isNull(_columnIndexOfHowlingMessage)) {
                        _tmpHowlingMessage = null;
                    } else {
                        _tmpHowlingMessage = _stmt.getText(_columnIndexOfHowlingMessage);
                    }
                    final DateObject _tmpHowlingEndTime;
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfHowlingEndTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfHowlingEndTime);
                    }
                    // A NULL end time reaches the converter as null, and the converter builds the
                    // DateObject.
                    _tmpHowlingEndTime = this.typeConverter.to(_tmp_1);
                    final boolean _tmpHowlingSensitivity;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHowlingSensitivity));
                    _tmpHowlingSensitivity = _tmp_2 != 0;
                    _tmpData = new Howling.Data(_tmpId, _tmpPublicKey, _tmpHowlingType, _tmpHowlingMessage, _tmpHowlingEndTime, _tmpHowlingSensitivity);
                    final HowlingSensitive _tmpHowlingSensitives;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    // If no howling_sensitives row was found for this key, the map value stays
                    // null, so the Howling gets a null sensitive part.
                    if (_tmpKey_1 != null) {
                        _tmpHowlingSensitives = _collectionHowlingSensitives.get(_tmpKey_1);
                    } else {
                        _tmpHowlingSensitives = null;
                    }
                    _result = new Howling(_tmpData, _tmpHowlingSensitives);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The statement is closed on both the success and the exception path.
                _stmt.close();
            }
        });
    }

    @Override
    public Howling findSync(@org.jetbrains.annotations.NotNull
    final String publicKey) {
        final String _sql = "select * from user_profile_howlings where public_key = ? order by id desc";
        // Blocks the calling thread and runs the query read-only inside a transaction, so the key
        // pass and the row pass see the same data.
        return DBUtil.performBlocking(__db, true, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (publicKey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, publicKey);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
                final int _columnIndexOfHowlingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_type");
                final int _columnIndexOfHowlingMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_message");
                final int _columnIndexOfHowlingEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_end_time");
                final int _columnIndexOfHowlingSensitivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "howling_sensitivity");
                final ArrayMap<String, HowlingSensitive> _collectionHowlingSensitives = new ArrayMap<String, HowlingSensitive>();
                while (_stmt.step()) {
                    final String _tmpKey;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    if (_tmpKey != null) {
                        _collectionHowlingSensitives.put(_tmpKey, null);
                    }
                }
                // Required for the same reason as in find: the key-collecting loop has already
                // stepped past every row.
                _stmt.reset();
                fetchRelationshipHowlingSensitives(_connection, _collectionHowlingSensitives);
                final Howling _result;
                // As in find, only the newest row is used, and null means no match.
                if (_stmt.step()) {
                    final Howling.Data _tmpData;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPublicKey;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    final HowlingType _tmpHowlingType;
                    final Integer _tmp;
                    if (_stmt.isNull(_columnIndexOfHowlingType)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) (_stmt.getLong(_columnIndexOfHowlingType));
                    }
                    _tmpHowlingType = jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.TypeConverter.INSTANCE.toHowlingType(_tmp);
                    final String _tmpHowlingMessage;
                    if (_stmt.isNull(_columnIndexOfHowlingMessage)) {
                        _tmpHowlingMessage = null;
                    } else {
                        _tmpHowlingMessage = _stmt.getText(_columnIndexOfHowlingMessage);
                    }
                    final DateObject _tmpHowlingEndTime;
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfHowlingEndTime)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfHowlingEndTime);
                    }
                    _tmpHowlingEndTime = this.typeConverter.to(_tmp_1);
                    final boolean _tmpHowlingSensitivity;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHowlingSensitivity));
                    _tmpHowlingSensitivity = _tmp_2 != 0;
                    _tmpData = new Howling.Data(_tmpId, _tmpPublicKey, _tmpHowlingType, _tmpHowlingMessage, _tmpHowlingEndTime, _tmpHowlingSensitivity);
                    final HowlingSensitive _tmpHowlingSensitives;
                    final String _tmpKey_1;
                    if (_stmt.isNull(_columnIndexOfPublicKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
                    }
                    if (_tmpKey_1 != null) {
                        _tmpHowlingSensitives = _collectionHowlingSensitives.get(_tmpKey_1);
                    } else {
                        _tmpHowlingSensitives = null;
                    }
                    _result = new Howling(_tmpData, _tmpHowlingSensitives);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Returns an empty list because no converter has to be supplied from outside: the DateObject
    // converter is created in a field and the HowlingType converter is a shared INSTANCE.
    @org.jetbrains.annotations.NotNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private void fetchRelationshipHowlingSensitives(@org.jetbrains.annotations.NotNull
    final SQLiteConnection _connection,
    @org.jetbrains.annotations.NotNull
    final ArrayMap<String, HowlingSensitive> _map) {
        // The key set is a view of _map, so it always matches the map's current keys.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split into batches that stay within SQLite's bind parameter limit
        if (_map.size() > 999) {
            // Calls this method again on smaller sub-maps, each of which fits the limit. For
            // example, 1500 keys lead to queries of at most 999 placeholders each.
            RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
                fetchRelationshipHowlingSensitives(_connection, map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `public_key`,`allowed`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType` FROM `howling_sensitives` WHERE `public_key` IN (");
        // One placeholder is added per key; with three keys the clause becomes IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, __mapKeySet == null ? 1 : __mapKeySet.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        if (__mapKeySet == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // Keys are bound in the order the set is iterated, filling placeholders 1..n.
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
            // If the result has no public_key column, the map is left with its null values.
            final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions that match the order of the columns in the SELECT above.
            final int _cursorIndexOfPublicKey = 0;
            final int _cursorIndexOfAllowed = 1;
            final int _cursorIndexOfHowlingEndedAtDate = 2;
            final int _cursorIndexOfHowlingEndedAtTimezone = 3;
            final int _cursorIndexOfHowlingEndedAtTimezoneType = 4;
            while (_stmt.step()) {
                final String _tmpKey;
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex);
                }
                // Rows whose key is not in the map are skipped. If several rows share a key, the
                // last one read wins.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    final HowlingSensitive _item_1;
                    final String _tmpPublicKey;
                    if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
                    }
                    final boolean _tmpAllowed;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_cursorIndexOfAllowed));
                    _tmpAllowed = _tmp != 0;
                    final DateObject _tmpHowlingEndedAt;
                    final String _tmpDate;
                    if (_stmt.isNull(_cursorIndexOfHowlingEndedAtDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _stmt.getText(_cursorIndexOfHowlingEndedAtDate);
                    }
                    final String _tmpTimezone;
                    if (_stmt.isNull(_cursorIndexOfHowlingEndedAtTimezone)) {
                        _tmpTimezone = null;
                    } else {
                        _tmpTimezone = _stmt.getText(_cursorIndexOfHowlingEndedAtTimezone);
                    }
                    final int _tmpTimezoneType;
                    _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfHowlingEndedAtTimezoneType));
                    // In this table the end time is spread across three columns (date, timezone,
                    // timezone type), not stored as the single Long used in user_profile_howlings.
                    _tmpHowlingEndedAt = new DateObject(_tmpDate, _tmpTimezone, _tmpTimezoneType);
                    _item_1 = new HowlingSensitive(_tmpPublicKey, _tmpAllowed, _tmpHowlingEndedAt);
                    // Replaces the placeholder null for this key, which the callers later read
                    // back with get.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closed even when the early return above is taken inside the try.
            _stmt.close();
        }
    }
}
