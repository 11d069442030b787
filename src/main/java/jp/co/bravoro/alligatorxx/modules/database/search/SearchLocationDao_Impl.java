/*
 * Writes search_location rows on the given Room database: save inserts a list and deleteAll
 * empties the table, each blocking the caller inside a write transaction.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchLocationDao_Impl implements SearchLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchLocation> __insertAdapterOfSearchLocation;

  public SearchLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchLocation = new EntityInsertAdapter<SearchLocation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: a row that clashes with a stored one on a unique or primary key replaces it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `search_location` (`id`,`search_location_public_key`,`distance`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SearchLocation entity) {
        // The entity's id is bound as is, so callers decide the id of each row.
        statement.bindLong(1, entity.getId());
        // A null public key is stored as NULL in search_location_public_key.
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getDistance());
      }
    };
  }

  @Override
  public void save(final List<SearchLocation> searchLocations) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The list is inserted in one transaction, so a failure partway saves none of it.
      __insertAdapterOfSearchLocation.insert(_connection, searchLocations);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from search_location";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
