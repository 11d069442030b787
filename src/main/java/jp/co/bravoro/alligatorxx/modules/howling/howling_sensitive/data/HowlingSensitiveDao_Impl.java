/*
 * Writes HowlingSensitive records into the howling_sensitives table through Room. Each record maps
 * to one row: the public key, the allowed flag as 0 or 1, and the nested howlingEndedAt DateObject
 * spread across its own date, timezone and timezone-type columns. The insert method runs the
 * shared insert adapter as a writable call inside a transaction, and the OR REPLACE clause makes a
 * clash on a primary key or unique constraint replace the existing row.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HowlingSensitiveDao_Impl implements HowlingSensitiveDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<HowlingSensitive> __insertAdapterOfHowlingSensitive;

  public HowlingSensitiveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHowlingSensitive = new EntityInsertAdapter<HowlingSensitive>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HowlingSensitive entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        // SQLite has no boolean type, so allowed is stored as the integer 1 for true and 0 for
        // false.
        final int _tmp = entity.getAllowed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // howlingEndedAt is read with no null check, so every entity must carry a DateObject; its
        // fields fill placeholders 3 to 5.
        final DateObject _tmpHowlingEndedAt = entity.getHowlingEndedAt();
        if (_tmpHowlingEndedAt.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmpHowlingEndedAt.getDate());
        }
        if (_tmpHowlingEndedAt.getTimezone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmpHowlingEndedAt.getTimezone());
        }
        // timezoneType is bound as a number with no null branch, unlike the date and timezone text
        // columns.
        statement.bindLong(5, _tmpHowlingEndedAt.getTimezoneType());
      }

      @NonNull
      @Override
      protected String createQuery() {
        // The five columns must stay in the same order as the bind indices 1 to 5 above.
        return "INSERT OR REPLACE INTO `howling_sensitives` (`public_key`,`allowed`,`howling_ended_at_date`,`howling_ended_at_timezone`,`howling_ended_at_timezoneType`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final HowlingSensitive howlingSensitive,
      final Continuation<? super Unit> $completion) {
    // Passing false then true requests a writable connection inside a transaction for this
    // single-row insert.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfHowlingSensitive.insert(_connection, howlingSensitive);
      return Unit.INSTANCE;
    }, $completion);
  }
}
