/*
 * Implements DomesticPopularDao with Room against the domestic_popular table. The constructor
 * builds one insert adapter, one update adapter and one shared delete statement over the same
 * database. Each public method first checks that it is not inside a suspending transaction, then
 * runs its one statement inside its own transaction. The transaction is marked successful only
 * after the statement returns, so a thrown exception leaves endTransaction to roll the work back.
 * Insert and update bind the same five columns in the same order, and bind either string key as
 * NULL when it is absent.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DomesticPopularDao_Impl implements DomesticPopularDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DomesticPopular> __insertionAdapterOfDomesticPopular;

  private final EntityDeletionOrUpdateAdapter<DomesticPopular> __updateAdapterOfDomesticPopular;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DomesticPopularDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomesticPopular = new EntityInsertionAdapter<DomesticPopular>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary
        // key replaces it instead of failing, so saving the same entries twice leaves one copy of
        // each.
        return "INSERT OR REPLACE INTO `domestic_popular` (`publicKeyWithCount`,`domestic_popular_public_key`,`date`,`count`,`level_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DomesticPopular value) {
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
    this.__updateAdapterOfDomesticPopular = new EntityDeletionOrUpdateAdapter<DomesticPopular>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 gets the same publicKeyWithCount as parameter 1, so the row is found by its
        // current key and that key is written back unchanged; an entry with no matching row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `domestic_popular` SET `publicKeyWithCount` = ?,`domestic_popular_public_key` = ?,`date` = ?,`count` = ?,`level_order` = ? WHERE `publicKeyWithCount` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DomesticPopular value) {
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
        if (value.getPublicKeyWithCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicKeyWithCount());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from domestic_popular";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<DomesticPopular> domesticPopulars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any element fails, none of the list is
      // kept, and an empty list commits with no change.
      __insertionAdapterOfDomesticPopular.insert(domesticPopulars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DomesticPopular domesticPopular) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDomesticPopular.handle(domesticPopular);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, even on
    // failure, so later calls can reuse it.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
