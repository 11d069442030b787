/*
 * Carries out the matches writes on the Room database it is given; save, update and deleteAll each
 * block the caller inside a write transaction. save passes the list to one update adapter that
 * rewrites user_evaluation and evaluated_at on the row with the same public_key, while update
 * changes only user_evaluation. Evaluation types become text through DatabaseTypeConverter, and
 * dates become a long through DateObject.
 */
package jp.co.bravoro.alligatorxx.modules.database.match_history;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchesDao_Impl implements MatchesDao {
  private final RoomDatabase __db;

  // Built once here and reused by every save call; it prepares the UPDATE below for each Match it
  // is handed.
  private final EntityDeleteOrUpdateAdapter<Match> __updateAdapterOfMatch;

  public MatchesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The schema's matches rows carry the profile columns NOT NULL, which Match doesn't hold, so a
    // Match can't make a row: it writes its evaluation and date onto the row of its public_key.
    this.__updateAdapterOfMatch = new EntityDeleteOrUpdateAdapter<Match>() {
      @Override
      @NonNull
      protected String createQuery() {
        // public_key is set to the same value the WHERE clause matches, so the key never changes;
        // OR ABORT makes a constraint failure end the statement with an exception.
        return "UPDATE OR ABORT `matches` SET `public_key` = ?,`user_evaluation` = ?,`evaluated_at` = ? WHERE `public_key` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Match entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        final String _tmp = DatabaseTypeConverter.INSTANCE.fromEvaluationTypeToString(entity.getEvaluationType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final Match.EvaluatedAt _tmpEvaluatedAt = entity.getEvaluatedAt();
        // A missing EvaluatedAt or a null date writes NULL, clearing evaluated_at on that row.
        if (_tmpEvaluatedAt == null || _tmpEvaluatedAt.getDate() == null) {
          statement.bindNull(3);
        } else {
          // A null timezone falls back to "UTC" before DateObject turns the date into the long
          // stored in evaluated_at.
          statement.bindLong(3, new DateObject(_tmpEvaluatedAt.getDate(), _tmpEvaluatedAt.getTimezone() == null ? "UTC" : _tmpEvaluatedAt.getTimezone(), _tmpEvaluatedAt.getTimezoneType()).getTimestamp());
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPublicKey());
        }
      }
    };
  }

  @Override
  public void save(final List<Match> matches) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // A Match with no row for its public_key updates nothing and raises no error.
      __updateAdapterOfMatch.handleMultiple(_connection, matches);
      return null;
    });
  }

  @Override
  public void update(final EvaluationType evaluationType, final String publicKey) {
    // Only user_evaluation changes here; evaluated_at keeps its value.
    final String _sql = "update matches set user_evaluation = ? where public_key = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = DatabaseTypeConverter.INSTANCE.fromEvaluationTypeToString(evaluationType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null publicKey binds NULL, and public_key = NULL is never true in SQL, so no row
        // changes.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from matches";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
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
    // No converters are needed from the database; evaluation types go through the
    // DatabaseTypeConverter instance directly.
    return Collections.emptyList();
  }
}
