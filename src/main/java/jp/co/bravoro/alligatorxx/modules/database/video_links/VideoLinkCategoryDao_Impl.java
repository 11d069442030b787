/*
 * Implements the video link category DAO on a Room database by turning entity objects into bound
 * SQL statements and turning cursor rows back into entities. The constructor builds three reusable
 * statement holders: an insert-or-replace adapter, an update-by-id adapter and a shared delete-all
 * statement. Each write method checks it is not inside a suspending transaction, opens a
 * transaction, runs its statement and marks success before ending it, so a failure rolls back the
 * whole operation. getAll returns LiveData that runs the select again whenever the invalidation
 * tracker reports a change to the video_link_category table.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoLinkCategoryDao_Impl implements VideoLinkCategoryDao {
    /**
     * Provides the connections, transactions and invalidation tracking that the DAO methods use.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VideoLinkCategory> __insertionAdapterOfVideoLinkCategory;

    private final EntityDeletionOrUpdateAdapter<VideoLinkCategory> __updateAdapterOfVideoLinkCategory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VideoLinkCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoLinkCategory = new EntityInsertionAdapter<VideoLinkCategory>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row whose id already exists instead of raising a
                // conflict, so save acts as an upsert keyed on id.
                return "INSERT OR REPLACE INTO `video_link_category` (`id`,`name`,`priority`,`video_link_count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoLinkCategory value) {
                // Placeholders 1 to 4 follow the column list of the insert. A null name is bound
                // explicitly as SQL NULL through bindNull.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getPriority());
                stmt.bindLong(4, value.getVideoLinkCount());
            }
        };
        this.__updateAdapterOfVideoLinkCategory = new EntityDeletionOrUpdateAdapter<VideoLinkCategory>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT undoes this statement on a constraint conflict. id is bound both
                // as a SET value and in the WHERE clause, so the row keeps its own key.
                return "UPDATE OR ABORT `video_link_category` SET `id` = ?,`name` = ?,`priority` = ?,`video_link_count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoLinkCategory value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getPriority());
                stmt.bindLong(4, value.getVideoLinkCount());
                // The fifth placeholder is the WHERE id. An entity with no matching row changes
                // nothing and raises no error.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from video_link_category";
                return _query;
            }
        };
    }

    @Override
    public void save(final List<VideoLinkCategory> videoLinkCategories) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so either every category is stored
            // or, if one insert throws, none are. An empty list commits no rows.
            __insertionAdapterOfVideoLinkCategory.insert(videoLinkCategories);
            __db.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, which happens when the statement threw,
            // rolls the changes back.
            __db.endTransaction();
        }
    }

    @Override
    public void update(final VideoLinkCategory videoLinkCategory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the one row whose id matches the entity, inside its own transaction.
            __updateAdapterOfVideoLinkCategory.handle(videoLinkCategory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block, so
        // it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<VideoLinkCategory>> getAll() {
        // Ascending priority puts lower numbers first. Rows with equal priority come back in no
        // defined order.
        final String _sql = "select * from video_link_category order by priority asc";
        // The second argument, zero, means the query takes no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only video_link_category is watched, so changes to other tables never re-query. The
        // false argument means the callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"video_link_category"}, false, new Callable<List<VideoLinkCategory>>() {
            @Override
            public List<VideoLinkCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once, before the loop. A missing column makes
                    // getColumnIndexOrThrow throw IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfVideoLinkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_link_count");
                    // Sized to the row count. An empty table gives an empty list, not null.
                    final List<VideoLinkCategory> _result = new ArrayList<VideoLinkCategory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VideoLinkCategory _item;
                        _item = new VideoLinkCategory();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        // name is the only column checked for NULL; the other three are read with
                        // getInt.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final int _tmpVideoLinkCount;
                        _tmpVideoLinkCount = _cursor.getInt(_cursorIndexOfVideoLinkCount);
                        _item.setVideoLinkCount(_tmpVideoLinkCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws, so each re-query leaves no
                    // cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage collected,
                // because the LiveData may run it again on every invalidation.
                _statement.release();
            }
        });
    }

    /**
     * Reports no type converters, since every column maps to an int or String field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
