/*
 * Room data access for the album_images table. Rows are written through an INSERT OR REPLACE
 * adapter, read back as a Flow ordered by image_number, and deleted either by image number or all
 * at once. One DateObject.TypeConverter maps updated_at to a nullable Long on write and back on
 * read. The save methods block the calling thread, the deletes suspend, and get returns a Flow
 * that reruns its query when album_images changes.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.data;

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

public final class AlbumImageDao_Impl implements AlbumImageDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AlbumImage> __insertAdapterOfAlbumImage;

  /**
   * The insert adapter and the read path share this converter, so updated_at is encoded and
   * decoded the same way.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public AlbumImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAlbumImage = new EntityInsertAdapter<AlbumImage>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity is inserted without an explicit
        // id and the table assigns the key. Any other id that matches an existing row replaces
        // that row.
        return "INSERT OR REPLACE INTO `album_images` (`id`,`image_number`,`file_name`,`mask_file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final AlbumImage entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getImageNumber());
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
        // The converter returns a boxed Long. A null result stores NULL in updated_at instead of
        // failing on unboxing.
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
  public void save(final AlbumImage albumImage) {
    // The flags request a writable connection inside a transaction, and the work runs on the
    // calling thread.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAlbumImage.insert(_connection, albumImage);
      return null;
    });
  }

  @Override
  public void save(final List<AlbumImage> albumImages) {
    // Because the whole list goes into one transaction, a failure partway through rolls back the
    // rows already inserted.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAlbumImage.insert(_connection, albumImages);
      return null;
    });
  }

  @Override
  public Flow<List<AlbumImage>> get() {
    final String _sql = "select * from album_images order by image_number asc";
    // The flow observes album_images, so a save or delete makes it emit a fresh list. The true
    // flag runs each query in a transaction.
    return FlowUtil.createFlow(__db, true, new String[] {"album_images"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfImageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_number");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfMaskFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask_file_name");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final List<AlbumImage> _result = new ArrayList<AlbumImage>();
        while (_stmt.step()) {
          final AlbumImage _item;
          final int _tmpId;
          // id and image_number are read as 64-bit values and narrowed to the entity's int fields.
          // Stored values outside the int range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpImageNumber;
          _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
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
          // A NULL updated_at reaches the converter as null rather than being skipped, so the
          // converter decides what the entity receives.
          _tmpUpdatedAt = __typeConverter.to(_tmp);
          _item = new AlbumImage(_tmpId,_tmpImageNumber,_tmpFileName,_tmpMaskFileName,_tmpUpdatedAt);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object delete(final int imageNumber, final Continuation<? super Unit> $completion) {
    // This is the suspending counterpart of the saves: a writable, transactional connection, with
    // the caller resumed with Unit after the statement steps. A number that matches no rows
    // deletes nothing and raises no error.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from album_images where image_number = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, imageNumber);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every row, after which collectors of get receive an empty list.
      final String _sql = "delete from album_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empty because the only converter this DAO uses is created inline rather than supplied by the
   * database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
