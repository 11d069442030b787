package jp.co.bravoro.alligatorxx.modules.database.match_history;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchesDao_Impl implements MatchesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Match> __insertAdapterOfMatch;

  public MatchesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMatch = new EntityInsertAdapter<Match>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Match entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getTargetId());
        final String _tmp = DatabaseTypeConverter.INSTANCE.fromEvaluationTypeToString(entity.getEvaluationType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final Match.EvaluatedAt _tmpEvaluatedAt = entity.getEvaluatedAt();
        if (_tmpEvaluatedAt != null) {
          if (_tmpEvaluatedAt.getDate() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, _tmpEvaluatedAt.getDate());
          }
          statement.bindLong(5, _tmpEvaluatedAt.getTimezoneType());
          if (_tmpEvaluatedAt.getTimezone() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, _tmpEvaluatedAt.getTimezone());
          }
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `matches` (`match_public_key`,`target_id`,`evaluation_type`,`evaluated_date`,`evaluated_timezone_type`,`evaluated_timezone`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void save(final List<Match> matches) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfMatch.insert(_connection, matches);
      return null;
    });
  }

  @Override
  public void update(final EvaluationType evaluationType, final String publicKey) {
    final String _sql = "update matches set evaluation_type = ? where match_public_key = ?";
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
    return Collections.emptyList();
  }
}
