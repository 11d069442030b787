/*
 * Implements AdvertisementsDao on a Room database, storing each Advertisement as one row of the
 * advertisements table with its two DateData values flattened into three columns apiece. Writes go
 * through one insert adapter built in the constructor. The paging source and find map rows back to
 * Advertisement objects with the same column-by-column null handling. Every operation runs through
 * DBUtil.performSuspending on the held database, so each is a Kotlin suspend call whose Object
 * return is either the result or the coroutine suspension marker.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.data;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdvertisementsDao_Impl implements AdvertisementsDao {
  /**
   * Database that every statement here runs on and whose advertisements table the paging source
   * watches for changes.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the SQL text and binding
   * logic live in one place.
   */
  private final EntityInsertAdapter<Advertisement> __insertAdapterOfAdvertisement;

  public AdvertisementsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdvertisement = new EntityInsertAdapter<Advertisement>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row whose key already exists overwrite the stored row instead of
        // failing the insert; the thirteen placeholders follow the column list order that bind
        // relies on.
        return "INSERT OR REPLACE INTO `advertisements` (`id`,`type`,`file`,`width`,`height`,`promotion_text`,`url`,`advertisement_started_at_date`,`advertisement_started_at_timezoneType`,`advertisement_started_at_timezone`,`advertisement_ended_at_date`,`advertisement_ended_at_timezoneType`,`advertisement_ended_at_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final Advertisement entity) {
        // Placeholder positions are 1-based and must match the column order in createQuery, so id
        // goes to 1 and the ended-at timezone to 13.
        statement.bindLong(1, entity.getId());
        // The enum is stored as text through the shared converter instance; if the converter
        // yields null, the column gets NULL.
        final String _tmp = AdvertisementTypeConverter.INSTANCE.fromAdvertisementType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getFile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFile());
        }
        // Width and height are primitive ints, so they are bound directly with no null branch.
        statement.bindLong(4, entity.getWidth());
        statement.bindLong(5, entity.getHeight());
        if (entity.getPromotionText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPromotionText());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        // The started-at DateData is flattened into columns 8 to 10; each of its fields may be
        // null on its own.
        final DateData _tmpStartedAt = entity.getStartedAt();
        if (_tmpStartedAt != null) {
          if (_tmpStartedAt.getDate() == null) {
            statement.bindNull(8);
          } else {
            statement.bindText(8, _tmpStartedAt.getDate());
          }
          if (_tmpStartedAt.getTimezoneType() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpStartedAt.getTimezoneType());
          }
          if (_tmpStartedAt.getTimezone() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, _tmpStartedAt.getTimezone());
          }
        } else {
          // A null DateData writes three NULLs. A DateData whose three fields are all null is
          // stored the same way, so it reads back as a null startedAt rather than an empty object.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Same flattening as startedAt, into columns 11 to 13.
        final DateData _tmpEndedAt = entity.getEndedAt();
        if (_tmpEndedAt != null) {
          if (_tmpEndedAt.getDate() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _tmpEndedAt.getDate());
          }
          if (_tmpEndedAt.getTimezoneType() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpEndedAt.getTimezoneType());
          }
          if (_tmpEndedAt.getTimezone() == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpEndedAt.getTimezone());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    };
  }

  @Override
  public Object insert(final List<Advertisement> advertisements,
      final Continuation<? super Unit> $completion) {
    // The write runs inside a transaction, so the whole list is inserted as one unit. A failure on
    // any row rolls back the rows already written in this call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAdvertisement.insert(_connection, advertisements);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Advertisement> getPagingSource() {
    // Descending id order puts the highest ids first. With ids 1 to 50, a page of 20 at offset 20
    // returns ids 30 down to 11.
    final String _sql = "SELECT * from advertisements order by id desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // The table name lets the source be invalidated when advertisements changes, for example after
    // insert or delete, so paging reloads.
    return new LimitOffsetPagingSource<Advertisement>(_rawStatement, __db, "advertisements") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends Advertisement>> $completion) {
        // Each page is read with the read-only flag and no transaction.
        return DBUtil.performSuspending(AdvertisementsDao_Impl.this.__db, true, false, (_connection) -> {
          // The paged query carries its own SQL and its LIMIT and OFFSET arguments. The binding
          // function must run before step, or the placeholders stay unbound.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are looked up by name once per page, not per row; a column missing from
            // SELECT * makes this throw before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
            final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
            final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            final int _columnIndexOfPromotionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion_text");
            final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            final int _columnIndexOfStartedAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_date");
            final int _columnIndexOfStartedAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_timezoneType");
            final int _columnIndexOfStartedAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_timezone");
            final int _columnIndexOfEndedAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_date");
            final int _columnIndexOfEndedAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_timezoneType");
            final int _columnIndexOfEndedAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_timezone");
            final List<Advertisement> _result = new ArrayList<Advertisement>();
            // Each step advances one row and returns false after the last row, so an empty page
            // yields an empty list.
            while (_stmt.step()) {
              final Advertisement _item;
              final int _tmpId;
              // SQLite integers come back as long and are narrowed to int, so a stored 2147483648
              // would read as -2147483648.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final AdvertisementType _tmpType;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfType);
              }
              // A NULL type column reaches the converter as null, and the converter decides what
              // enum value, if any, that becomes.
              _tmpType = AdvertisementTypeConverter.INSTANCE.toAdvertisementType(_tmp);
              final String _tmpFile;
              if (_stmt.isNull(_columnIndexOfFile)) {
                _tmpFile = null;
              } else {
                _tmpFile = _stmt.getText(_columnIndexOfFile);
              }
              final int _tmpWidth;
              _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
              final int _tmpHeight;
              _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
              final String _tmpPromotionText;
              if (_stmt.isNull(_columnIndexOfPromotionText)) {
                _tmpPromotionText = null;
              } else {
                _tmpPromotionText = _stmt.getText(_columnIndexOfPromotionText);
              }
              final String _tmpUrl;
              if (_stmt.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _stmt.getText(_columnIndexOfUrl);
              }
              final DateData _tmpStartedAt;
              // A DateData is rebuilt unless all three of its columns are NULL. If only some are
              // NULL, the object is created with just those fields null.
              if ((_stmt.isNull(_columnIndexOfStartedAtDate) && _stmt.isNull(_columnIndexOfStartedAtTimezoneType) && _stmt.isNull(_columnIndexOfStartedAtTimezone))) {
                _tmpStartedAt = null;
              } else {
                final String _tmpDate;
                if (_stmt.isNull(_columnIndexOfStartedAtDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _stmt.getText(_columnIndexOfStartedAtDate);
                }
                final Integer _tmpTimezoneType;
                if (_stmt.isNull(_columnIndexOfStartedAtTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfStartedAtTimezoneType));
                }
                final String _tmpTimezone;
                if (_stmt.isNull(_columnIndexOfStartedAtTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _stmt.getText(_columnIndexOfStartedAtTimezone);
                }
                _tmpStartedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              }
              final DateData _tmpEndedAt;
              if ((_stmt.isNull(_columnIndexOfEndedAtDate) && _stmt.isNull(_columnIndexOfEndedAtTimezoneType) && _stmt.isNull(_columnIndexOfEndedAtTimezone))) {
                _tmpEndedAt = null;
              } else {
                final String _tmpDate_1;
                if (_stmt.isNull(_columnIndexOfEndedAtDate)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _stmt.getText(_columnIndexOfEndedAtDate);
                }
                final Integer _tmpTimezoneType_1;
                if (_stmt.isNull(_columnIndexOfEndedAtTimezoneType)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = (int) (_stmt.getLong(_columnIndexOfEndedAtTimezoneType));
                }
                final String _tmpTimezone_1;
                if (_stmt.isNull(_columnIndexOfEndedAtTimezone)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _stmt.getText(_columnIndexOfEndedAtTimezone);
                }
                _tmpEndedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              }
              _item = new Advertisement(_tmpId,_tmpType,_tmpFile,_tmpWidth,_tmpHeight,_tmpPromotionText,_tmpUrl,_tmpStartedAt,_tmpEndedAt);
              _result.add(_item);
            }
            // Rows are appended in cursor order, so the list keeps the descending id order of the
            // query.
            return _result;
          } finally {
            // The statement is closed in finally, so a failed column lookup or conversion still
            // releases it.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object find(final int id, final Continuation<? super Advertisement> $completion) {
    // Looks up rows by id; the mapping below reads at most the first matching row.
    final String _sql = "select * from advertisements where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The id is bound to the single placeholder at position 1 before the statement is stepped.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfPromotionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotion_text");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfStartedAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_date");
        final int _columnIndexOfStartedAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_timezoneType");
        final int _columnIndexOfStartedAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_started_at_timezone");
        final int _columnIndexOfEndedAtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_date");
        final int _columnIndexOfEndedAtTimezoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_timezoneType");
        final int _columnIndexOfEndedAtTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertisement_ended_at_timezone");
        final Advertisement _result;
        // One step reads only the first matching row. If no row matches, the result is null rather
        // than an exception.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final AdvertisementType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = AdvertisementTypeConverter.INSTANCE.toAdvertisementType(_tmp);
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          final String _tmpPromotionText;
          if (_stmt.isNull(_columnIndexOfPromotionText)) {
            _tmpPromotionText = null;
          } else {
            _tmpPromotionText = _stmt.getText(_columnIndexOfPromotionText);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final DateData _tmpStartedAt;
          if ((_stmt.isNull(_columnIndexOfStartedAtDate) && _stmt.isNull(_columnIndexOfStartedAtTimezoneType) && _stmt.isNull(_columnIndexOfStartedAtTimezone))) {
            _tmpStartedAt = null;
          } else {
            final String _tmpDate;
            if (_stmt.isNull(_columnIndexOfStartedAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _stmt.getText(_columnIndexOfStartedAtDate);
            }
            final Integer _tmpTimezoneType;
            if (_stmt.isNull(_columnIndexOfStartedAtTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = (int) (_stmt.getLong(_columnIndexOfStartedAtTimezoneType));
            }
            final String _tmpTimezone;
            if (_stmt.isNull(_columnIndexOfStartedAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _stmt.getText(_columnIndexOfStartedAtTimezone);
            }
            _tmpStartedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpEndedAt;
          if ((_stmt.isNull(_columnIndexOfEndedAtDate) && _stmt.isNull(_columnIndexOfEndedAtTimezoneType) && _stmt.isNull(_columnIndexOfEndedAtTimezone))) {
            _tmpEndedAt = null;
          } else {
            final String _tmpDate_1;
            if (_stmt.isNull(_columnIndexOfEndedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _stmt.getText(_columnIndexOfEndedAtDate);
            }
            final Integer _tmpTimezoneType_1;
            if (_stmt.isNull(_columnIndexOfEndedAtTimezoneType)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = (int) (_stmt.getLong(_columnIndexOfEndedAtTimezoneType));
            }
            final String _tmpTimezone_1;
            if (_stmt.isNull(_columnIndexOfEndedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = _stmt.getText(_columnIndexOfEndedAtTimezone);
            }
            _tmpEndedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          _result = new Advertisement(_tmpId,_tmpType,_tmpFile,_tmpWidth,_tmpHeight,_tmpPromotionText,_tmpUrl,_tmpStartedAt,_tmpEndedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from advertisements";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which has no WHERE clause and so removes every
        // advertisement. It runs in a write transaction, and the paging source sees the table
        // change.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * No converter has to be registered with the database builder, because
   * AdvertisementTypeConverter is reached through its INSTANCE field rather than supplied from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
