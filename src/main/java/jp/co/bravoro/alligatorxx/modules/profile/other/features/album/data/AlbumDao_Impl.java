/*
 * Stores album users in the SQLite table user_profile_album_users and reads them back together
 * with their images from user_profile_album_images, matched by public_key. save, clear and the two
 * status setters are suspending writes run through DBUtil.performSuspending on a writable
 * connection inside a transaction. find returns a Flow that reruns its query whenever either table
 * changes. It first scans the result rows to collect public keys, loads the matching images in one
 * batched IN query into a shared map, then rewinds and builds at most one AlbumUser from the first
 * row.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  // AlbumStatus values travel to the database as text through from and come back through to; both
  // converters are created here, not supplied by the database.
  private final AlbumStatus.TypeConverter __albumStatus_TypeConverter = new AlbumStatus.TypeConverter();

  private final DateObject.TypeConverter __dateObject_TypeConverter = new DateObject.TypeConverter();

  // Insert adapter for AlbumUser.Data; its column list and bind order define what save writes.
  private final EntityInsertAdapter<AlbumUser.Data> __insertAdapterOfData;

  public AlbumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<AlbumUser.Data>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on id or another constraint overwrite the old one.
        // nullif(?, 0) stores id 0 as NULL, so an entity with id 0 is written as a new row, while
        // id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `user_profile_album_users` (`id`,`public_key`,`user_state`,`target_state`,`file_name`,`mask_file_name`,`count`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final AlbumUser.Data entity) {
        // Bind indexes are 1-based and follow the column list; id and count are primitives and are
        // never bound as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        // The converter may return null, in which case the column gets SQL NULL instead of text.
        final String _tmp = __albumStatus_TypeConverter.from(entity.getUserState());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __albumStatus_TypeConverter.from(entity.getTargetState());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFileName());
        }
        if (entity.getMaskFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMaskFileName());
        }
        // count goes last, matching the seventh placeholder.
        statement.bindLong(7, entity.getCount());
      }
    };
  }

  @Override
  public Object save(final AlbumUser.Data albumUser, final Continuation<? super Unit> $completion) {
    // Runs the insert on a writable connection inside a transaction and returns Unit to the
    // caller's coroutine once done.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, albumUser);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<AlbumUser> find(final String publicKey) {
    final String _sql = "select * from user_profile_album_users where public_key = ?";
    // Both tables are watched, so the Flow emits again when images change, not only when the user
    // row does; the true flag runs each query in a transaction, which keeps the user read and the
    // image read consistent.
    return FlowUtil.createFlow(__db, true, new String[] {"user_profile_album_images",
        "user_profile_album_users"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
        }
        // Indexes are looked up by name because select * gives no fixed column order; a missing
        // column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
        final int _columnIndexOfUserState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_state");
        final int _columnIndexOfTargetState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_state");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfMaskFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mask_file_name");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        // Maps each public key to the list its images will be appended to; it is filled before any
        // AlbumUser is built.
        final ArrayMap<String, ArrayList<AlbumUser.UserProfileAlbumImage>> _collectionUserProfileAlbumImages = new ArrayMap<String, ArrayList<AlbumUser.UserProfileAlbumImage>>();
        // First pass: collects the distinct non-null keys of all matching rows; repeated keys
        // share one list.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          if (_tmpKey != null && !_collectionUserProfileAlbumImages.containsKey(_tmpKey)) {
            _collectionUserProfileAlbumImages.put(_tmpKey, new ArrayList<AlbumUser.UserProfileAlbumImage>());
          }
        }
        // Rewinds the statement so the second pass reads the rows again from the first one.
        _stmt.reset();
        // Loads the images for every collected key and appends them to the lists in the map.
        __fetchRelationshipuserProfileAlbumImagesAsjpCoBravoroAlligatorxxModulesProfileOtherFeaturesAlbumDataAlbumUserUserProfileAlbumImage(_connection, _collectionUserProfileAlbumImages);
        final AlbumUser _result;
        // Only the first row becomes the result; further rows are ignored, and with no match the
        // Flow emits null.
        if (_stmt.step()) {
          final AlbumUser.Data _tmpData;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final AlbumStatus _tmpUserState;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfUserState)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfUserState);
          }
          _tmpUserState = __albumStatus_TypeConverter.to(_tmp);
          final AlbumStatus _tmpTargetState;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetState);
          }
          _tmpTargetState = __albumStatus_TypeConverter.to(_tmp_1);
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
          final int _tmpCount;
          // SQLite returns integers as long, so the value is cast to the int field.
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          _tmpData = new AlbumUser.Data(_tmpId,_tmpPublicKey,_tmpUserState,_tmpTargetState,_tmpFileName,_tmpMaskFileName,_tmpCount);
          final ArrayList<AlbumUser.UserProfileAlbumImage> _tmpImages;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
          }
          // A null key gets a fresh empty list because the image query only ran for non-null keys;
          // a non-null key always finds the list created in the first pass.
          if (_tmpKey_1 != null) {
            _tmpImages = _collectionUserProfileAlbumImages.get(_tmpKey_1);
          } else {
            _tmpImages = new ArrayList<AlbumUser.UserProfileAlbumImage>();
          }
          _result = new AlbumUser(_tmpData,_tmpImages);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object clear(final String publicKey, final Continuation<? super Unit> $completion) {
    // Deletes every user row for the key; a key with no rows changes nothing, and rows in
    // user_profile_album_images are not touched by this statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from user_profile_album_users where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null key is bound as NULL, and since public_key = NULL is never true in SQL, nothing
        // is deleted.
        if (publicKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setUserAlbumStatus(final String publicKey, final String userState,
      final Continuation<? super Unit> $completion) {
    // userState is written as given, without the AlbumStatus converter, so callers must pass the
    // same text form that the converter produces.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "update user_profile_album_users set user_state = ? where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (userState == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, userState);
        }
        if (publicKey == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object setTargetAlbumStatus(final String publicKey, final String targetState,
      final Continuation<? super Unit> $completion) {
    // Like setUserAlbumStatus, but for target_state; the text bypasses the converter and a null
    // key matches no row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "update user_profile_album_users set target_state = ? where public_key = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (targetState == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, targetState);
        }
        if (publicKey == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, publicKey);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: no converter has to be supplied from outside, because both are
  // constructed in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to the lists in _map the image rows whose public_key is one of the map's keys; it
  // returns at once when the map is empty.
  private void __fetchRelationshipuserProfileAlbumImagesAsjpCoBravoroAlligatorxxModulesProfileOtherFeaturesAlbumDataAlbumUserUserProfileAlbumImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<AlbumUser.UserProfileAlbumImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split: recursiveFetchArrayMap calls this method again on sub-maps of
    // at most 999 entries, so 2500 keys become batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipuserProfileAlbumImagesAsjpCoBravoroAlligatorxxModulesProfileOtherFeaturesAlbumDataAlbumUserUserProfileAlbumImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`file_name`,`mask_file_name`,`updated_at` FROM `user_profile_album_images` WHERE `public_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma separated, so 3 keys give ?,?,? to match the binding
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order from index 1; that order does not matter because
    // rows are matched back by key.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      // Without a public_key column no row can be matched, so the lists stay empty.
      if (_columnIndexOfPublicKey == -1) {
        return;
      }
      // Columns follow the order of the SELECT list above
      final int _columnIndexOfId = 0;
      final int _columnIndexOfPublicKey_1 = 1;
      final int _columnIndexOfFileName = 2;
      final int _columnIndexOfMaskFileName = 3;
      final int _columnIndexOfUpdatedAt = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfPublicKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
        }
        // Rows whose key is null or not in the map are skipped; the others are appended in the
        // order the query returns them.
        if (_tmpKey != null) {
          final ArrayList<AlbumUser.UserProfileAlbumImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AlbumUser.UserProfileAlbumImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_columnIndexOfPublicKey_1)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey_1);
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
            final Long _tmp_1;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
            }
            // updated_at is a nullable long, and the converter receives null for a NULL cell.
            _tmpUpdatedAt = __dateObject_TypeConverter.to(_tmp_1);
            _item_1 = new AlbumUser.UserProfileAlbumImage(_stmt.getLong(_columnIndexOfId),_tmpPublicKey,_tmpFileName,_tmpMaskFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the statement on every exit from the try block, including the early return above.
      _stmt.close();
    }
  }
}
