/*
 * Stores and reads album image rows for a profile in the user_profile_album_images table through
 * Room. save writes a whole list, get exposes the rows for one public key as a Flow that
 * re-queries when that table changes, and clear deletes that key's rows. All three share the one
 * RoomDatabase. The insert and read paths pass updated_at through the same DateObject converter,
 * so a date written by save comes back through get in matching form.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumImageDao_Impl implements AlbumImageDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every save call; it holds the INSERT OR REPLACE
  // text and the per-row binding.
  private final EntityInsertAdapter<AlbumUser.UserProfileAlbumImage> __insertAdapterOfUserProfileAlbumImage;

  // Converts updated_at between DateObject and a nullable Long column value, in both directions.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public AlbumImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserProfileAlbumImage = new EntityInsertAdapter<AlbumUser.UserProfileAlbumImage>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so entities without an id do not collide on key 0; a
        // row with id 7 instead replaces any existing row it conflicts with.
        return "INSERT OR REPLACE INTO `user_profile_album_images` (`id`,`public_key`,`file_name`,`mask_file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final AlbumUser.UserProfileAlbumImage entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFileName());
        }
        if (entity.getMaskFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMaskFileName());
        }
        // A null Long from the converter is written as SQL NULL rather than unboxed, which would
        // throw.
        final Long _tmp = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
  }

  @Override
  public Object save(final List<AlbumUser.UserProfileAlbumImage> albumUsers,
      final Continuation<? super Unit> $completion) {
    // The flags run the block on a writable connection inside a transaction, so the list is stored
    // all together or, if a row fails, not at all; an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUserProfileAlbumImage.insert(_connection, albumUsers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<AlbumUser.UserProfileAlbumImage>> get(final String publicKey) {
    final String _sql = "select * from user_profile_album_images where public_key = ?";
    // The query reruns and emits a new list whenever user_profile_album_images is written,
    // including by save and clear here.
    return FlowUtil.createFlow(__db, true, new String[] {"user_profile_album_images"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null key binds NULL, and public_key = NULL is never true in SQL, so a null key yields
        // an empty list rather than rows whose key is null.
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfMaskFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask_file_name");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<AlbumUser.UserProfileAlbumImage> _result = new ArrayList<AlbumUser.UserProfileAlbumImage>();
        // One entity per result row; no rows gives an empty list, never null.
        while (_stmt.step()) {
          final AlbumUser.UserProfileAlbumImage _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final String _tmpMaskFileName;
          if (_stmt.isNull(_columnIndexOfMaskFileName)) {
            _tmpMaskFileName = null;
          } else {
            _tmpMaskFileName = _stmt.getText(_columnIndexOfMaskFileName);
          }
          final DateObject _tmpUpdatedAt;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp);
          _item = new AlbumUser.UserProfileAlbumImage(_tmpId,_tmpPublicKey,_tmpFileName,_tmpMaskFileName,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object clear(final String publicKey, final Continuation<? super Unit> $completion) {
    // Removes every row for the key, with the same null rule as get: a null key deletes nothing.
    final String _sql = "delete from user_profile_album_images where public_key = ?";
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

  // Nothing has to be supplied from outside, since the only converter is created here as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
