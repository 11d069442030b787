/*
 * Stores and reads notifications and their profile images in a SQLite database through Room. Two
 * insert adapters write whole lists with insert-or-replace semantics. A paging source reads
 * notifications newest first and, for each page, loads the matching profile images with one
 * batched IN query on public_key, then attaches them to each notification by that key. Two delete
 * methods each empty one table without touching the other. Every operation runs through
 * DBUtil.performSuspending, so callers invoke it as a suspending call that completes through the
 * passed Continuation.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data;

import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Shared database; every method obtains its connection and transaction from it, and the paging
  // source observes its tables for changes.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<NotificationData> __insertAdapterOfNotificationData;

  private final EntityInsertAdapter<NotificationProfileImage> __insertAdapterOfNotificationProfileImage;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose key already exists instead of failing, so saving a
    // notification again updates it in place.
    this.__insertAdapterOfNotificationData = new EntityInsertAdapter<NotificationData>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `notifications` (`id`,`public_key`,`name`,`thumbnail`,`attribute`,`breeder`,`is_favorite_follower`,`is_breeding_follower`,`login_date`,`date`,`action`,`notify_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationData entity) {
        // Bind indices 1 to 12 must follow the column order in the query string above; reordering
        // either side silently writes values into the wrong columns.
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
        statement.bindLong(5, entity.getAttribute());
        statement.bindLong(6, entity.getBreeder());
        // Booleans are stored as 1 or 0; the read path treats any nonzero value as true.
        final int _tmp = entity.isFavoriteFollower() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isBreedingFollower() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, entity.getLoginDate());
        statement.bindLong(10, entity.getDate());
        statement.bindLong(11, entity.getAction());
        statement.bindLong(12, entity.getNotifyCount());
      }
    };
    this.__insertAdapterOfNotificationProfileImage = new EntityInsertAdapter<NotificationProfileImage>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, so an unsaved image with id 0 lets the
        // database choose the key instead of always replacing row 0, while any other id replaces
        // the row with that id.
        return "INSERT OR REPLACE INTO `notification_profile_images` (`id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationProfileImage entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getImageNumber());
        final int _tmp = entity.isMask() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFileName());
        }
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
  }

  // The bindings convert booleans to integers themselves, so no type converters are required and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveNotifications(final List<NotificationData> notificationData,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(notificationData, "notificationData");
    // Arguments false and true request a writable connection inside a transaction, so the whole
    // list is written as one unit; an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationData.insert(_connection, notificationData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveNotificationProfileImages(final List<NotificationProfileImage> notificationProfileImages,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(notificationProfileImages, "notificationProfileImages");
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNotificationProfileImage.insert(_connection, notificationProfileImages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Notification> getPagingSource() {
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this query for each page, so ordering by
    // date desc makes page 0 hold the newest notifications.
    final String _sql = "select * from notifications order by date desc";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // Both table names are passed so that a change to either table invalidates the paging source,
    // since each Notification also carries profile images.
    return new LimitOffsetPagingSource<Notification>(_rawStmt, __db, "notification_profile_images", "notifications") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _limitOffsetQuery,
          final int _itemCount, @NonNull final Continuation<? super List<? extends Notification>> _continuation) {
        // A read-only transaction makes the page query and the image query below see the same
        // snapshot of both tables.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public_key");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail");
            final int _columnIndexOfAttribute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute");
            final int _columnIndexOfBreeder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breeder");
            final int _columnIndexOfIsFavoriteFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite_follower");
            final int _columnIndexOfIsBreedingFollower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_breeding_follower");
            final int _columnIndexOfLoginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "login_date");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final int _columnIndexOfAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "action");
            final int _columnIndexOfNotifyCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_count");
            final ArrayMap<String, ArrayList<NotificationProfileImage>> _collectionnotificationProfileImages = new ArrayMap<String, ArrayList<NotificationProfileImage>>();
            // First pass over the page only collects distinct non-null public keys, each mapped to
            // an empty list; for example, rows with keys A, B, A and null give {A: [], B: []}.
            while (_stmt.step()) {
              final String _tmpKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              if (_tmpKey != null) {
                if (!_collectionnotificationProfileImages.containsKey(_tmpKey)) {
                  _collectionnotificationProfileImages.put(_tmpKey, new ArrayList<NotificationProfileImage>());
                }
              }
            }
            // Rewinding the statement lets the second loop step through the same page rows again
            // to build the results.
            _stmt.reset();
            // Fills the lists in the map in place; it must run before the second pass, which reads
            // those lists.
            __fetchRelationshipnotificationProfileImagesAsjpCoBravoroAlligatorxxModulesNotificationDataNotificationProfileImage(_connection, _collectionnotificationProfileImages);
            final List<Notification> _result = new ArrayList<Notification>();
            while (_stmt.step()) {
              final Notification _item_1;
              final NotificationData _item;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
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
              // Integer columns are read as long and narrowed to int, so any stored value outside
              // the int range would wrap.
              _tmpThumbnail = (int) (_stmt.getLong(_columnIndexOfThumbnail));
              final int _tmpAttribute;
              _tmpAttribute = (int) (_stmt.getLong(_columnIndexOfAttribute));
              final int _tmpBreeder;
              _tmpBreeder = (int) (_stmt.getLong(_columnIndexOfBreeder));
              final boolean _tmpIsFavoriteFollower;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavoriteFollower));
              _tmpIsFavoriteFollower = _tmp != 0;
              final boolean _tmpIsBreedingFollower;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBreedingFollower));
              _tmpIsBreedingFollower = _tmp_1 != 0;
              final long _tmpLoginDate;
              _tmpLoginDate = _stmt.getLong(_columnIndexOfLoginDate);
              final long _tmpDate;
              _tmpDate = _stmt.getLong(_columnIndexOfDate);
              final int _tmpAction;
              _tmpAction = (int) (_stmt.getLong(_columnIndexOfAction));
              final int _tmpNotifyCount;
              _tmpNotifyCount = (int) (_stmt.getLong(_columnIndexOfNotifyCount));
              // Constructor arguments follow the NotificationData parameter order and must stay
              // aligned with it.
              _item = new NotificationData(_tmpId,_tmpPublicKey,_tmpName,_tmpThumbnail,_tmpAttribute,_tmpBreeder,_tmpIsFavoriteFollower,_tmpIsBreedingFollower,_tmpLoginDate,_tmpDate,_tmpAction,_tmpNotifyCount);
              final String _tmpKey_1;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _stmt.getText(_columnIndexOfPublicKey);
              }
              final ArrayList<NotificationProfileImage> _tmpNotificationProfileImagesCollection;
              // Notifications that share a public key receive the same list instance from the map;
              // a key with no images gets its still-empty list, and a null key gets a new empty
              // list.
              if (_tmpKey_1 != null) {
                _tmpNotificationProfileImagesCollection = _collectionnotificationProfileImages.get(_tmpKey_1);
              } else {
                _tmpNotificationProfileImagesCollection = new ArrayList<NotificationProfileImage>();
              }
              _item_1 = new Notification(_item,_tmpNotificationProfileImagesCollection);
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, _continuation);
      }
    };
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // Removes every notification row but leaves notification_profile_images untouched;
    // deleteNotificationProfileImages clears that table separately.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from notifications";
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
  public Object deleteNotificationProfileImages(final Continuation<? super Unit> $completion) {
    // Empties the profile image table in one write transaction; any page loaded afterwards finds
    // no images for its notifications.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from notification_profile_images";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads every profile image whose public_key is a key of the map and appends each image to that
  // key's list, mutating the caller's map instead of returning a result.
  private void __fetchRelationshipnotificationProfileImagesAsjpCoBravoroAlligatorxxModulesNotificationDataNotificationProfileImage(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<NotificationProfileImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // A page whose notifications all have null keys yields an empty map, and no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // For large key sets RelationUtil splits the map into smaller maps and calls this method again
    // for each one, so no single IN clause binds more than 999 keys; 2500 keys, for example, take
    // several queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipnotificationProfileImagesAsjpCoBravoroAlligatorxxModulesNotificationDataNotificationProfileImage(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`public_key`,`image_number`,`is_mask`,`file_name`,`updated_at` FROM `notification_profile_images` WHERE `public_key` IN (");
    // One placeholder per key, so three keys build "IN (?,?,?)".
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    if (__mapKeySet == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      // Placeholders are bound in key-set iteration order, starting at index 1.
      for (final String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // getColumnIndex returns -1 when the column is absent, in which case nothing is attached and
      // the lists stay empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "public_key");
      if (_itemKeyIndex == (-1)) {
        return;
      }
      // Fixed indices match the column order of the SELECT built above and must change together
      // with it.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfPublicKey = 1;
      final int _columnIndexOfImageNumber = 2;
      final int _columnIndexOfIsMask = 3;
      final int _columnIndexOfFileName = 4;
      final int _columnIndexOfUpdatedAt = 5;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows with a null key or a key missing from the map have no list to join, so they are
        // skipped.
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<NotificationProfileImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation == null) {
          continue;
        }
        final NotificationProfileImage _item_1;
        final int _tmpId;
        // The image id is narrowed from long to int to match the NotificationProfileImage
        // constructor.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpPublicKey;
        if (_stmt.isNull(_columnIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
        }
        final int _tmpImageNumber;
        _tmpImageNumber = (int) (_stmt.getLong(_columnIndexOfImageNumber));
        final boolean _tmpIsMask;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMask));
        _tmpIsMask = _tmp_1 != 0;
        final String _tmpFileName;
        if (_stmt.isNull(_columnIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _stmt.getText(_columnIndexOfFileName);
        }
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
        _item_1 = new NotificationProfileImage(_tmpId,_tmpPublicKey,_tmpImageNumber,_tmpIsMask,_tmpFileName,_tmpUpdatedAt);
        // Appending to the shared list makes the image visible to every notification on the page
        // with that public key.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _stmt.close();
    }
  }
}
