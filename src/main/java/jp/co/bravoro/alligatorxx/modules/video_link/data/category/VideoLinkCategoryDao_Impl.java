/*
 * Implements VideoLinkCategoryDao on a RoomDatabase. Each write runs through
 * DBUtil.performSuspending as a suspending call inside a write transaction. It uses either one of
 * two statement adapters built once in the constructor, or a one-off prepared statement that it
 * closes itself. getCategories returns a Flow from FlowUtil.createFlow that reruns its query
 * whenever video_link_categories is invalidated, so each insert, update or delete made here pushes
 * a freshly sorted list to collectors. getTotalVideoLinkCount is a one-shot read-only query.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data.category;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to video_link_categories (id, name, priority, video_link_count).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoLinkCategoryDao_Impl implements VideoLinkCategoryDao {
  // Every query and write runs against this database; createFlow also uses it to watch the table
  // for changes.
  private final RoomDatabase __db;

  // Shared by both insert overloads. INSERT OR REPLACE replaces a row whose id already exists
  // instead of failing: inserting id 3 over a stored id 3 leaves one row with the new name,
  // priority and count.
  private final EntityInsertAdapter<VideoLinkCategory> __insertAdapterOfVideoLinkCategory;

  // Used by update. It matches the row by id, so an entity whose id is not stored changes nothing
  // and raises no error; OR ABORT makes a constraint conflict throw and undo the statement.
  private final EntityDeleteOrUpdateAdapter<VideoLinkCategory> __updateAdapterOfVideoLinkCategory;

  public VideoLinkCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVideoLinkCategory = new EntityInsertAdapter<VideoLinkCategory>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `video_link_categories` (`id`,`name`,`priority`,`video_link_count`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VideoLinkCategory entity) {
        // Positions 1 to 4 follow the column order in the INSERT above; name is the only value
        // bound as NULL, and getCategories maps that back to null.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getPriority());
        statement.bindLong(4, entity.getVideoLinkCount());
      }
    };
    this.__updateAdapterOfVideoLinkCategory = new EntityDeleteOrUpdateAdapter<VideoLinkCategory>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `video_link_categories` SET `id` = ?,`name` = ?,`priority` = ?,`video_link_count` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VideoLinkCategory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getPriority());
        statement.bindLong(4, entity.getVideoLinkCount());
        // The fifth placeholder is the WHERE key and gets the same id as the SET clause, so an
        // entity with id 5 rewrites only row 5 and its id stays 5.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final VideoLinkCategory category,
      final Continuation<? super Unit> $completion) {
    // Not read-only and in a transaction; the Object return carries either the result or the
    // coroutine-suspended marker.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVideoLinkCategory.insert(_connection, category);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insert(final List<VideoLinkCategory> categories,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All categories go in under one transaction, so an exception partway rolls back the rows
      // already inserted.
      __insertAdapterOfVideoLinkCategory.insert(_connection, categories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final VideoLinkCategory videoLinkCategory,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfVideoLinkCategory.handle(_connection, videoLinkCategory);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // No WHERE clause: every row goes, and getCategories collectors then receive an empty list.
    final String _sql = "DELETE FROM video_link_categories";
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
  public Object updateCount(final int categoryId, final int count, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE video_link_categories SET video_link_count = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bound in placeholder order, count first and then id: updateCount(4, 12) sets
        // video_link_count to 12 on row 4, and an unknown id updates nothing.
        _stmt.bindLong(_argIndex, count);
        _argIndex++;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex++;
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object markAsRead(final int categoryId, final Continuation<? super Unit> $completion) {
    // Same effect as updateCount(categoryId, 0), with the zero fixed in the SQL.
    final String _sql = "UPDATE video_link_categories SET video_link_count = 0 WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex++;
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<List<VideoLinkCategory>> getCategories() {
    // Lowest priority first; SQLite promises no order among rows with equal priority.
    final String _sql = "SELECT * FROM video_link_categories ORDER BY priority ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"video_link_categories"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name on each run, so a column missing from the table throws
        // here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfVideoLinkCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_link_count");
        final List<VideoLinkCategory> _result = new ArrayList<VideoLinkCategory>();
        while (_stmt.step()) {
          final VideoLinkCategory _item;
          final int _tmpId;
          // Each column is read as a long and narrowed to int, which keeps only the low 32 bits.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_columnIndexOfPriority));
          final int _tmpVideoLinkCount;
          _tmpVideoLinkCount = (int) (_stmt.getLong(_columnIndexOfVideoLinkCount));
          _item = new VideoLinkCategory(_tmpId,_tmpName,_tmpPriority,_tmpVideoLinkCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getTotalVideoLinkCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT SUM(video_link_count) FROM video_link_categories";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // SUM without GROUP BY yields exactly one row, holding NULL when the table is empty; the 0
        // branch covers a step that finds no row.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The mapped columns are only integers and text, so no type converters are listed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
