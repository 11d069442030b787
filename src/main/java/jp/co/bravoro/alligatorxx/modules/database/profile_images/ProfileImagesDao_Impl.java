/*
 * Implements profile image storage on a Room database. Saves bind entity fields to a prepared
 * INSERT OR REPLACE statement, and reads map result rows back into ProfileImage objects. Writes
 * block the calling thread inside a transaction. getAll returns LiveData that the database's
 * invalidation tracker re-queries whenever profile_images changes.
 */
package jp.co.bravoro.alligatorxx.modules.database.profile_images;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileImagesDao_Impl implements ProfileImagesDao {
  // Database that supplies the connections, transactions and invalidation tracker every method
  // uses.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both save overloads. Its placeholder positions 1
  // to 5 must follow the column list in createQuery, or values land in the wrong columns.
  private final EntityInsertAdapter<ProfileImage> __insertAdapterOfProfileImage;

  public ProfileImagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<ProfileImage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProfileImage entity) {
        // Nullable fields bind an explicit SQL NULL. The primitive imageNumber and isMask need no
        // null check.
        if (entity.publicKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.publicKey);
        }
        statement.bindLong(2, entity.imageNumber);
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isMask ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.fileName == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.fileName);
        }
        if (entity.updatedAt == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.updatedAt);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `profile_images` (`profile_image_public_key`,`image_number`,`mask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @Override
  public void save(final ProfileImage profileImage) {
    // The flags ask for a writable connection inside a transaction. The call returns only after
    // the insert commits, and an exception from the insert reaches the caller.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImage);
      return null;
    });
  }

  @Override
  public void save(final List<ProfileImage> profileImage) {
    // The whole list is inserted in one transaction, so a failure partway rolls back the rows
    // already written. An empty list writes nothing.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImage);
      return null;
    });
  }

  @Override
  public LiveData<List<ProfileImage>> getAll() {
    final String _sql = "select * from profile_images";
    // Registering profile_images here means any write to that table makes active observers re-run
    // this lambda and receive a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"profile_images"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, so the column order of select * does not matter. A missing
        // column throws before any row is read.
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile_image_public_key");
        final int _columnIndexOfImageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_number");
        final int _columnIndexOfIsMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<ProfileImage> _result = new ArrayList<ProfileImage>();
        while (_stmt.step()) {
          final ProfileImage _item;
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final int _tmpImageNumber;
          // The stored long is narrowed to int, so a value beyond int range would wrap.
          _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
          final boolean _tmpIsMask;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMask));
          // Any nonzero value reads as true, so a stored 2 maps to true, consistent with the 1 or
          // 0 written by bind.
          _tmpIsMask = _tmp != 0;
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          _item = new ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even if reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from profile_images";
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
    // No type converters are needed because every column maps straight to text or integer.
    return Collections.emptyList();
  }
}
