/*
 * Maps ExternalLink entities to and from the external_links table of a Room database. save writes
 * a whole list in one suspending write transaction with INSERT OR REPLACE, so an incoming row that
 * conflicts on a key overwrites the stored one. get returns a Flow that reruns a select-all query
 * whenever Room reports a change to external_links. Each DateObject is flattened into date,
 * timezone and timezoneType columns under the created_at, updated_at and deleted_at prefixes, and
 * deleted_at is the only group that may be entirely absent.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.datastore.proto.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"deprecation","removal", "ALL"})
public final class ExternalLinkDao_Impl implements ExternalLinkDao {
  // Both save and get run their work on connections taken from this database.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ExternalLink> __insertAdapterOfExternalLink;

  public ExternalLinkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the INSERT text with the binding of twelve positional parameters, so the
    // bind order below must stay aligned with the column list in createQuery.
    this.__insertAdapterOfExternalLink = new EntityInsertAdapter<ExternalLink>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `external_links` (`id`,`key`,`url`,`created_at_date`,`created_at_timezone`,`created_at_timezoneType`,`updated_at_date`,`updated_at_timezone`,`updated_at_timezoneType`,`deleted_at_date`,`deleted_at_timezone`,`deleted_at_timezoneType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ExternalLink entity) {
        // Parameters 1 to 3 are id, key and url; the int id is widened to long, and a null key or
        // url is bound as SQL NULL.
        statement.bindLong(1, (long) entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        // createdAt is dereferenced without a null check, so the entity must carry one; only its
        // date and timezone strings may be null.
        final DateObject _junction = entity.getCreatedAt();
        if (_junction.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _junction.getDate());
        }
        if (_junction.getTimezone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _junction.getTimezone());
        }
        // timezoneType is a primitive int, so for createdAt and updatedAt parameters 6 and 9
        // always receive a number and never NULL.
        statement.bindLong(6, (long) _junction.getTimezoneType());
        final DateObject _junction_1 = entity.getUpdatedAt();
        if (_junction_1.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _junction_1.getDate());
        }
        if (_junction_1.getTimezone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _junction_1.getTimezone());
        }
        statement.bindLong(9, (long) _junction_1.getTimezoneType());
        // A null deletedAt binds NULL to all three of parameters 10 to 12, which is exactly the
        // pattern get treats as no deletedAt.
        final DateObject _junction_2 = entity.getDeletedAt();
        if (_junction_2 != null) {
          if (_junction_2.getDate() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, _junction_2.getDate());
          }
          if (_junction_2.getTimezone() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _junction_2.getTimezone());
          }
          statement.bindLong(12, (long) _junction_2.getTimezoneType());
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
  }

  @Override
  public Object save(final List<ExternalLink> externalLinks,
      final Continuation<? super Unit> $completion) {
    // A null list is rejected before any database work is scheduled.
    if (externalLinks == null) throw new NullPointerException();
    // The false and true arguments request a write connection and a transaction, so the whole list
    // is inserted inside a single transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfExternalLink.insert(_connection, externalLinks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<ExternalLink>> get() {
    final String _sql = "select * from external_links";
    // The table name array is what Room watches for invalidation; each change to external_links
    // reruns this block and emits a newly built list, and the false argument means the read is not
    // wrapped in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"external_links"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are resolved by name once per query, so a result set that lacks any of these
        // twelve columns throws here instead of reading the wrong position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_date");
        final int _cursorIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_timezone");
        final int _cursorIndexOfTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_timezoneType");
        final int _cursorIndexOfDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at_date");
        final int _cursorIndexOfTimezone_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at_timezone");
        final int _cursorIndexOfTimezoneType_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at_timezoneType");
        final int _cursorIndexOfDate_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at_date");
        final int _cursorIndexOfTimezone_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at_timezone");
        final int _cursorIndexOfTimezoneType_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at_timezoneType");
        final List<ExternalLink> _result = new ArrayList<ExternalLink>();
        // Each step advances one row; an empty table leaves the loop immediately and emits an
        // empty list, not null.
        while (_stmt.step()) {
          final int _tmpId;
          // The stored long is narrowed to int to fit the entity's id type.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final DateObject _tmpCreatedAt;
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
          // getLong on a NULL column yields 0, so a missing created_at_timezoneType comes back as
          // timezoneType 0, not as an error.
          _tmpTimezoneType = (int) (_stmt.getLong(_cursorIndexOfTimezoneType));
          _tmpCreatedAt = new DateObject(_tmpDate,_tmpTimezone,_tmpTimezoneType);
          final DateObject _tmpUpdatedAt;
          final String _tmpDate_1;
          if (_stmt.isNull(_cursorIndexOfDate_1)) {
            _tmpDate_1 = null;
          } else {
            _tmpDate_1 = _stmt.getText(_cursorIndexOfDate_1);
          }
          final String _tmpTimezone_1;
          if (_stmt.isNull(_cursorIndexOfTimezone_1)) {
            _tmpTimezone_1 = null;
          } else {
            _tmpTimezone_1 = _stmt.getText(_cursorIndexOfTimezone_1);
          }
          final int _tmpTimezoneType_1;
          _tmpTimezoneType_1 = (int) (_stmt.getLong(_cursorIndexOfTimezoneType_1));
          _tmpUpdatedAt = new DateObject(_tmpDate_1,_tmpTimezone_1,_tmpTimezoneType_1);
          final DateObject _tmpDeletedAt_1;
          // deletedAt becomes null only when all three of its columns are NULL, which matches what
          // save writes for a null deletedAt. If any one column is set, an object is still built;
          // for example, a row with deleted_at_date set and the other two NULL yields
          // DateObject(date, null, 0).
          if (_stmt.isNull(_cursorIndexOfDate_2) && _stmt.isNull(_cursorIndexOfTimezone_2) && _stmt.isNull(_cursorIndexOfTimezoneType_2)) {
            _tmpDeletedAt_1 = null;
          } else {
            final String _tmpDate_2;
            if (_stmt.isNull(_cursorIndexOfDate_2)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = _stmt.getText(_cursorIndexOfDate_2);
            }
            final String _tmpTimezone_2;
            if (_stmt.isNull(_cursorIndexOfTimezone_2)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = _stmt.getText(_cursorIndexOfTimezone_2);
            }
            final int _tmpTimezoneType_2;
            _tmpTimezoneType_2 = (int) (_stmt.getLong(_cursorIndexOfTimezoneType_2));
            _tmpDeletedAt_1 = new DateObject(_tmpDate_2,_tmpTimezone_2,_tmpTimezoneType_2);
          }
          final ExternalLink _item = new ExternalLink(_tmpId,_tmpKey,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws midway through the rows.
        _stmt.close();
      }
    });
  }

  // The list is empty because every column here maps directly to a String or a number, including
  // the flattened DateObject fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
