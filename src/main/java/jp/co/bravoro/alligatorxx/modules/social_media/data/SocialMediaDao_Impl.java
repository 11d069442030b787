/*
 * Stores and reads social media entries in the social_media table through Room. insert writes a
 * list in one suspending write transaction. get returns a Flow that reruns the full-table query
 * when that table changes. deleteAll empties the table. The three date fields pass through a
 * DateObject converter both ways: to Long when binding and back to DateObject when reading.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SocialMediaDao_Impl implements SocialMediaDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SocialMedia> __insertAdapterOfSocialMedia;

  /**
   * Converts between DateObject and Long for the three date columns. Both the insert adapter and
   * the read path share this one instance.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public SocialMediaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter prepares the statement once per insert call and binds each entity in the
    // list to the six placeholders in turn.
    this.__insertAdapterOfSocialMedia = new EntityInsertAdapter<SocialMedia>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means an entity that conflicts with an existing row, for example on its key,
        // overwrites that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `social_media` (`id`,`name`,`url`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SocialMedia entity) {
        // The id is bound unconditionally. Each other column checks for null first, because a null
        // must go in as SQL NULL, not through bindText or bindLong.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        // A null converted value, possibly from a null date, is stored as NULL. Otherwise the
        // converter's Long is stored in created_at.
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
  }

  @Override
  public Object insert(final List<SocialMedia> socialMedia,
      final Continuation<? super Unit> $completion) {
    // The block runs with the database writable and inside a transaction. A failure while binding
    // any list element rolls back the whole batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSocialMedia.insert(_connection, socialMedia);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<SocialMedia>> get() {
    final String _sql = "SELECT * FROM social_media";
    // The table name array tells the flow which table to watch, so writes through insert or
    // deleteAll trigger a fresh query and a new list emission.
    return FlowUtil.createFlow(__db, false, new String[] {"social_media"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by column name, so the order of columns in SELECT * does not
        // matter. A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final List<SocialMedia> _result = new ArrayList<SocialMedia>();
        // An empty table leaves the loop untouched and emits an empty list, not null.
        while (_stmt.step()) {
          final SocialMedia _item;
          final int _tmpId;
          // The column is read as long and narrowed to int, so stored ids are expected to fit the
          // int range.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          // A NULL column reaches the converter as a null Long. The converter decides what
          // DateObject, if any, results.
          final DateObject _tmpCreatedAt = __typeConverter.to(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final DateObject _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          final DateObject _tmpDeletedAt = __typeConverter.to(_tmp_2);
          _item = new SocialMedia(_tmpId,_tmpName,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or row read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Uses the same writable, transactional mode as insert. A single step executes the delete,
    // since it returns no rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from social_media";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The DAO creates its own DateObject converter, so no converter needs to be supplied from
   * outside and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
