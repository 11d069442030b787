/*
 * Implements the writes on international_popular against a RoomDatabase. The constructor prepares
 * an insert adapter, an update adapter and a shared delete statement once. Each method asserts it
 * is not inside a suspending transaction, begins a transaction, runs its statement, marks success
 * and ends the transaction in a finally block. If the statement throws, success is never marked,
 * so endTransaction rolls the work back.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InternationalPopularDao_Impl implements InternationalPopularDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InternationalPopular> __insertionAdapterOfInternationalPopular;

  private final EntityDeletionOrUpdateAdapter<InternationalPopular> __updateAdapterOfInternationalPopular;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InternationalPopularDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the column list. Null strings become SQL NULL, while
    // date, count and level order are primitives and are always bound as numbers. OR REPLACE
    // removes any existing row that clashes on a unique key before the new row goes in.
    this.__insertionAdapterOfInternationalPopular = new EntityInsertionAdapter<InternationalPopular>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `international_popular` (`publicKeyWithCount`,`international_popular_public_key`,`date`,`count`,`level_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternationalPopular value) {
        if (value.getPublicKeyWithCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKeyWithCount());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicKey());
        }
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getLevelOrder());
      }
    };
    this.__updateAdapterOfInternationalPopular = new EntityDeletionOrUpdateAdapter<InternationalPopular>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `international_popular` SET `publicKeyWithCount` = ?,`international_popular_public_key` = ?,`date` = ?,`count` = ?,`level_order` = ? WHERE `publicKeyWithCount` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternationalPopular value) {
        if (value.getPublicKeyWithCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKeyWithCount());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicKey());
        }
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getLevelOrder());
        // Parameter 6 is the WHERE key and is read from the same object, so the row matched is the
        // one whose publicKeyWithCount equals the object's current value.
        if (value.getPublicKeyWithCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicKeyWithCount());
        }
      }
    };
    // One statement object is kept and reused; deleteAll borrows it with acquire and hands it back
    // with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from international_popular";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<InternationalPopular> internationalPopulars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements are inserted under the one transaction, so if any insert throws, none of
      // them are committed; an empty list writes nothing.
      __insertionAdapterOfInternationalPopular.insert(internationalPopulars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InternationalPopular internationalPopular) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this object; when no row has its key, zero rows change and no
      // error is raised.
      __updateAdapterOfInternationalPopular.handle(internationalPopular);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally and only after endTransaction, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
