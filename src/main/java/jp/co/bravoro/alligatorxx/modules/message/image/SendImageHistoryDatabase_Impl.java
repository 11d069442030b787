/*
 * Supplies the Room support for SendImageHistoryDatabase: an open delegate that creates, drops and
 * checks the send_image_history table, an invalidation tracker for that table, and a lazily
 * created DAO. A new file gets its tables from createAllTables. onValidateSchema compares the real
 * table with the expected one, so the column list here and the insert and query strings in
 * SendImageHistoryDao_Impl must describe the same five columns.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SendImageHistoryDatabase_Impl extends SendImageHistoryDatabase {
  private volatile SendImageHistoryDao _sendImageHistoryDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the @Database annotation. The identity hash passed here is also written
    // into room_master_table, which lets Room detect a file that was created from a different
    // schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "5d49c2b4556d901e60b7557fadc72887", "5d49c2b4556d901e60b7557fadc72887") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is AUTOINCREMENT, which is what gives a new value to the NULL id the insert binds for
        // 0. Apart from id, send_count is the only NOT NULL column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `send_image_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT, `send_date` INTEGER, `send_count` INTEGER NOT NULL, `create_date` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the hash, and INSERT OR REPLACE keeps it a single row if this
        // statement runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d49c2b4556d901e60b7557fadc72887')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Dropping the table deletes every stored history row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `send_image_history`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking each time the file is opened, so observers of send_image_history
        // are told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of the table: the booleans are the NOT NULL flags, and 1 marks id as the
        // first primary key column.
        final Map<String, TableInfo.Column> _columnsSendImageHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSendImageHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistory.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistory.put("send_date", new TableInfo.Column("send_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistory.put("send_count", new TableInfo.Column("send_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistory.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSendImageHistory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSendImageHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSendImageHistory = new TableInfo("send_image_history", _columnsSendImageHistory, _foreignKeysSendImageHistory, _indicesSendImageHistory);
        final TableInfo _existingSendImageHistory = TableInfo.read(connection, "send_image_history");
        // Any difference in columns, types, nullability, keys, foreign keys or indices fails
        // validation. Example: a file whose send_count column allows NULL is reported with both
        // the expected and the found table.
        if (!_infoSendImageHistory.equals(_existingSendImageHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "send_image_history(jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistory).\n"
                  + " Expected:\n" + _infoSendImageHistory + "\n"
                  + " Found:\n" + _existingSendImageHistory);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only send_image_history is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "send_image_history");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear there are no foreign keys to handle while it deletes the rows.
    super.performClear(false, "send_image_history");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SendImageHistoryDao.class, SendImageHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the database is at version 1 and declares no auto migrations.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SendImageHistoryDao getSendImageHistoryDao() {
    // Double-checked locking: once the volatile field is set, reads need no lock. The second check
    // inside synchronized stops two threads from each building a DAO, so one instance serves this
    // database.
    if (_sendImageHistoryDao != null) {
      return _sendImageHistoryDao;
    } else {
      synchronized(this) {
        if(_sendImageHistoryDao == null) {
          _sendImageHistoryDao = new SendImageHistoryDao_Impl(this);
        }
        return _sendImageHistoryDao;
      }
    }
  }
}
