/*
 * Persists the breeding state of a profile in user_profile_breedings through Room. save upserts
 * one Breeding in a transaction, find exposes the newest row for a public key as a Flow that
 * re-reads after table changes, and completed sets the completed flag on every row of a key. The
 * completed flag is kept as 0 or 1 and the privacy mode as an integer via the PublicBreeding
 * converter, and find reverses both conversions.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreedingDao_Impl implements BreedingDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Breeding> __insertAdapterOfBreeding;

  private final PublicBreeding.TypeConverter __typeConverter = new PublicBreeding.TypeConverter();

  public BreedingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBreeding = new EntityInsertAdapter<Breeding>() {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so a new entity gets its own key, while a
        // nonzero id replaces the conflicting row.
        return "INSERT OR REPLACE INTO `user_profile_breedings` (`id`,`public_key`,`completed`,`privacy_mode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final Breeding entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        // Stored as 1 for true and 0 for false; find treats any nonzero value as true, so a stored
        // 2 reads back as true.
        final int _tmp = entity.getCompleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The converter yields a primitive value that is bound directly, so privacy_mode is never
        // written as NULL.
        statement.bindLong(4, __typeConverter.from(entity.getPrivacyMode()));
      }
    };
  }

  @Override
  public Object save(final Breeding breeding, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfBreeding.insert(_connection, breeding);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<Breeding> find(final String publicKey) {
    final String _sql = "select * from user_profile_breedings where public_key = ? order by id desc";
    // Unlike the album list query, this flow runs without a transaction; it emits again whenever
    // user_profile_breedings is written.
    return FlowUtil.createFlow(__db, false, new String[] {"user_profile_breedings"}, (_connection) -> {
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
        final int _columnIndexOfCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed");
        final int _columnIndexOfPrivacyMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "privacy_mode");
        final Breeding _result;
        // Only the newest row is read. Older rows with the same public_key are ignored.
        if (_stmt.step()) {
          final int _tmpId;
          // The cast keeps only the low 32 bits, so ids above Integer.MAX_VALUE would not
          // round-trip.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final boolean _tmpCompleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfCompleted));
          _tmpCompleted = _tmp != 0;
          final PublicBreeding _tmpPrivacyMode;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfPrivacyMode));
          _tmpPrivacyMode = __typeConverter.to(_tmp_1);
          _result = new Breeding(_tmpId,_tmpPublicKey,_tmpCompleted,_tmpPrivacyMode);
        } else {
          // No matching row emits null, and so does a null publicKey, since public_key = NULL
          // never matches.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object completed(final String publicKey, final Continuation<? super Unit> $completion) {
    // Updates all rows for the key, not only the newest one that find returns; an unknown or null
    // key changes nothing.
    final String _sql = "update user_profile_breedings set completed = 1 where public_key = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
