/*
 * Implements BlockDao with Room's SQLite connection API over two tables linked by public_key:
 * block_follows for blocked users and block_follow_profile_images for their images. Writes go
 * through DBUtil.performSuspending as write transactions, using two insert adapters whose bind()
 * order must match their INSERT column lists. get() pages users by id. For each page it loads the
 * images for all of the page's public keys with one IN query, or several when there are more than
 * 999 keys, and attaches them to each Block. __typeConverter turns DateObject values into nullable
 * Long columns in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.block.data;

import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class BlockDao_Impl implements BlockDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Block.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<Block.ProfileImage> __insertAdapterOfProfileImage;

  /**
   * Converts updated_at between DateObject and a nullable Long, both for image inserts and for
   * image reads.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public BlockDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<Block.Data>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0: id 0 binds as NULL while id 12 stays 12.
        // OR REPLACE makes a row that conflicts on a unique key overwrite the existing row instead
        // of failing.
        return "INSERT OR REPLACE INTO `block_follows` (`id`,`public_key`,`name`,`thumbnail`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Block.Data entity) {
        // Parameter indexes 1 to 4 follow the column list above (id, public_key, name, thumbnail),
        // and null strings bind as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getThumbnail());
      }
    };
    this.__insertAdapterOfProfileImage = new EntityInsertAdapter<Block.ProfileImage>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `block_follow_profile_images` (`public_key`,`image_number`,`isMask`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final Block.ProfileImage entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getImageNumber());
        // SQLite has no boolean type, so isMask is stored as 1 or 0, and any nonzero value reads
        // back as true.
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        // When the converter yields null, NULL is bound instead, because bindLong takes a
        // primitive long and unboxing null would throw.
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertUsers(final List<Block.Data> blockUsers,
      final Continuation<? super Unit> $completion) {
    // The flags mark a write run inside a transaction, so if one row fails, none of the list is
    // kept.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, blockUsers);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProfileImages(final List<Block.ProfileImage> profileImages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProfileImage.insert(_connection, profileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Block> get() {
    // Ordering by id keeps the LIMIT/OFFSET pages from overlapping as long as the data is
    // unchanged.
    final String _sql = "select * from block_follows order by id";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Naming both tables makes the paging source invalidate and reload when either the users or
    // their images change.
    return new LimitOffsetPagingSource<Block>(_rawStmt, __db, "block_follow_profile_images", "block_follows") {
      @Override
      protected Object convertRows(final RoomRawQuery _rawQuery, final int limit,
          final Continuation<? super List<? extends Block>> $completion) {
        // Read-only but transactional, so both passes over the users and the image query see the
        // same data.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            // Maps each distinct non-null public key to an empty list, which the relation fetch
            // then fills in place.
            final ArrayMap<String, ArrayList<Block.ProfileImage>> _collectionBlockFollowProfileImages = new ArrayMap<String, ArrayList<Block.ProfileImage>>();
            // The first pass only collects keys, adding each key once: rows keyed A, B, A give a
            // map with two entries.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionBlockFollowProfileImages.containsKey(_tmpKey)) {
                  _collectionBlockFollowProfileImages.put(_tmpKey, new ArrayList<Block.ProfileImage>());
                }
              }
            }
            // Rewinds the statement so that the second pass can read the same rows again to build
            // the results.
            _stmt.reset();
            // Must run between the two passes, because it fills the lists that the second pass
            // attaches to each Block.
            __fetchRelationshipblockFollowProfileImagesAsjpCoBravoroAlligatorxxModulesBlockDataBlockProfileImage(_connection, _collectionBlockFollowProfileImages);
            final List<Block> _result = new ArrayList<Block>();
            while (_stmt.step()) {
              final Block.Data _tmpData;
              final int _tmpId;
              // The id is read as a long and cast to int, which keeps only its low 32 bits.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final int _tmpThumbnail;
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              _tmpData = new Block.Data(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail);
              final ArrayList<Block.ProfileImage> _tmpProfileImagesCollection;
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              // Users sharing a public key receive the same list object, while a user without a
              // key gets its own empty list.
              if (_tmpKey_1 != null) {
                _tmpProfileImagesCollection = _collectionBlockFollowProfileImages.get(_tmpKey_1);
              } else {
                _tmpProfileImagesCollection = new ArrayList<Block.ProfileImage>();
              }
              _result.add(new Block(_tmpData,_tmpProfileImagesCollection));
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes only user rows. Image rows stay until deleteProfileImages runs, so clearing both
    // tables takes both calls.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from block_follows";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteProfileImages(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from block_follow_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String publicKey, final Continuation<? super Unit> $completion) {
    // Both deletes run in one write transaction, users first, so the two tables change together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // With a null key the condition becomes public_key = NULL, which SQL never treats as true,
      // so nothing is deleted.
      // The user row goes so the list drops the unblocked user; its images go with it.
      for (final String _sql : new String[] {"delete from block_follows where public_key = ?", "delete from block_follow_profile_images where public_key = ?"}) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          if (publicKey == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindText(1, publicKey);
          }
          _stmt.step();
        } finally {
          _stmt.close();
        }
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Returns no classes, so no converter instance has to be handed to the database builder;
   * __typeConverter is created here with new instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in _map the image rows whose public_key equals that list's key. The lists
   * are changed in place and nothing is returned.
   */
  private void __fetchRelationshipblockFollowProfileImagesAsjpCoBravoroAlligatorxxModulesBlockDataBlockProfileImage(
      final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<Block.ProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to load, so no query is prepared and the lists stay as they
    // are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // 999 keeps each IN list within SQLite's long-standing default limit of bound parameters.
    // Larger maps are split: RelationUtil.recursiveFetchArrayMap passes chunks of at most 999 keys
    // back into this method, so 2,500 keys become queries for 999, 999 and 502 keys.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true,
          (map) -> {
        __fetchRelationshipblockFollowProfileImagesAsjpCoBravoroAlligatorxxModulesBlockDataBlockProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `public_key`,`image_number`,`isMask`,`file_name`,`updated_at` FROM `block_follow_profile_images` WHERE `public_key` IN (");
    // One placeholder is added per key; three keys produce IN (?,?,?).
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // SQLite parameter indexes start at 1, and keys are bound in the key set's iteration order.
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // If the result has no public_key column, no row can be matched to a list, so the lists are
      // left unchanged.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions hold because the SELECT above names the five columns in this order.
      final int _cursorIndexOfPublicKey = 0;
      final int _cursorIndexOfImageNumber = 1;
      final int _cursorIndexOfIsMask = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Block.ProfileImage> _tmpRelation = _map.get(_tmpKey);
          // Rows whose key is not in the map are skipped, and matching rows are appended in the
          // order the query returns them.
          if (_tmpRelation != null) {
            final Block.ProfileImage _item_1;
            final String _tmpPublicKey;
            if (_stmt.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _stmt.getText(_cursorIndexOfPublicKey);
            }
            final int _tmpImageNumber;
            _tmpImageNumber = (int) (_stmt.getLong(_cursorIndexOfImageNumber));
            final boolean _tmpIsMask;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_cursorIndexOfIsMask));
            _tmpIsMask = _tmp != 0;
            final String _tmpFileName;
            if (_stmt.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
            }
            final DateObject _tmpUpdatedAt;
            final Long _tmp_1;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            // A NULL updated_at passes null to the converter, which decides the resulting
            // DateObject.
            _tmpUpdatedAt = __typeConverter.to(_tmp_1);
            _item_1 = new Block.ProfileImage(_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
