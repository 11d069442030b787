/*
 * Writes shop categories and their per-language names as rows in two tables, and reads them back
 * as categories paired with their name lists. Both insert methods write a whole list in one write
 * transaction, and a row that collides on a unique key replaces the stored row instead of failing.
 * get() returns a Flow that queries again whenever either table changes. Each run reads every
 * category by descending priority, loads the names of all those categories with one batched IN
 * query, and attaches each name to the category matching its shop_category_id. Each delete method
 * empties one table.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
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

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to management_shop_category and its child rows in management_shop_category_name.
 * Date columns are stored as nullable Long values through DateObject.TypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagementShopCategoryDao_Impl implements ManagementShopCategoryDao {
  // One converter instance serves both insert adapters and every read path: from() turns a
  // DateObject into a nullable Long for writing, and to() turns the Long back when reading.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<ManagementShopCategory.Data> __insertAdapterOfData;

  private final EntityInsertAdapter<ManagementShopCategory.Name> __insertAdapterOfName;

  // Both adapters are built once here; each one pairs a fixed SQL string with a bind step and is
  // reused for every list passed to insert or insertNames.
  public ManagementShopCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfData = new EntityInsertAdapter<ManagementShopCategory.Data>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `management_shop_category` (`id`,`key`,`priority`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ManagementShopCategory.Data entity) {
        // Placeholders are 1-based and follow the query's column list: 1 id, 2 key, 3 priority,
        // and 4 to 6 for created, updated and deleted dates.
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        statement.bindLong(3, entity.getPriority());
        // When the converter yields null the column gets SQL NULL; otherwise the Long is bound.
        // The same pattern repeats for the other two dates.
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__insertAdapterOfName = new EntityInsertAdapter<ManagementShopCategory.Name>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `management_shop_category_name` (`id`,`shop_category_id`,`language_id`,`name`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ManagementShopCategory.Name entity) {
        // Order: 1 id, 2 shop_category_id, 3 language_id, 4 name, 5 to 7 dates. shop_category_id
        // is the value get() later uses to attach this name to its category.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopCategoryId());
        statement.bindLong(3, entity.getLanguageId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
      }
    };
  }

  // The flags ask for a writable connection inside a transaction, so the whole list commits
  // together or not at all.
  @Override
  public Object insert(final List<ManagementShopCategory.Data> categories,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfData.insert(_connection, categories);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Uses the same single-transaction batch as insert, for name rows.
  @Override
  public Object insertNames(final List<ManagementShopCategory.Name> names,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfName.insert(_connection, names);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<ManagementShopCategory>> get() {
    final String _sql = "SELECT * FROM management_shop_category ORDER BY priority DESC";
    // Because both tables are watched, a change to names alone also triggers a new emission. The
    // read runs in a transaction, so categories and names come from one consistent state.
    return FlowUtil.createFlow(__db, true, new String[] {"management_shop_category_name","management_shop_category"}, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        // Every category id is seeded with an empty list before names are loaded. As a result, a
        // category with no names gets an empty list rather than null.
        final LongSparseArray<ArrayList<ManagementShopCategory.Name>> _collectionName = new LongSparseArray<ArrayList<ManagementShopCategory.Name>>();
        // The first pass only collects ids; containsKey keeps an id that appears twice from
        // getting a second list.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          if (!_collectionName.containsKey(_tmpKey)) {
            _collectionName.put(_tmpKey, new ArrayList<ManagementShopCategory.Name>());
          }
        }
        // Rewinds the same result set so the second pass can step through the rows again after the
        // names are loaded.
        _stmt.reset();
        // Fills the seeded lists with matching name rows before the second pass reads them.
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopManagementShopDataCategoryManagementShopCategoryName(_connection, _collectionName);
        final List<ManagementShopCategory> _result = new ArrayList<ManagementShopCategory>();
        while (_stmt.step()) {
          final ManagementShopCategory _item_1;
          final ManagementShopCategory.Data _tmpData;
          final int _tmpId;
          // Integer columns are read as 64-bit values and narrowed to int by a cast.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfKey);
          }
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_columnIndexOfPriority));
          final DateObject _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __typeConverter.to(_tmp);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          final DateObject _tmpDeletedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          _tmpDeletedAt = __typeConverter.to(_tmp_2);
          _tmpData = new ManagementShopCategory.Data(_tmpId,_tmpKey_1,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Every id was seeded in the first pass, so this lookup finds a list. For example,
          // categories 3 and 5 with names only for 3 get the names of 3 and an empty list.
          final ArrayList<ManagementShopCategory.Name> _tmpNamesCollection = _collectionName.get(_stmt.getLong(_columnIndexOfId));
          _item_1 = new ManagementShopCategory(_tmpData,_tmpNamesCollection);
          _result.add(_item_1);
        }
        // Rows keep the query's priority DESC order; for example, priorities 1, 10 and 5 come out
        // as 10, 5, 1.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Only the category table is targeted; name rows are cleared separately by deleteAllNames.
    final String _sql = "DELETE FROM management_shop_category";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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
  public Object deleteAllNames(final Continuation<? super Unit> $completion) {
    // Empties the names table regardless of which categories still exist.
    final String _sql = "DELETE FROM management_shop_category_name";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the only converter used, DateObject.TypeConverter, is created in
    // this class.
    return Collections.emptyList();
  }

  // Appends each name row to the list of its shop_category_id in _map. An empty map returns at
  // once, since an IN clause with no placeholders is not valid SQL.
  private void __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopManagementShopDataCategoryManagementShopCategoryName(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ManagementShopCategory.Name>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // The helper splits the keys into smaller maps and calls this method on each one, so no
      // single query binds more than 999 ids. For example, 2,500 categories take several queries.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipshopCategoryNameAsjpCoBravoroAlligatorxxModulesShopManagementShopDataCategoryManagementShopCategoryName(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`shop_category_id`,`language_id`,`name`,`created_at`,`updated_at`,`deleted_at` FROM `management_shop_category_name` WHERE `shop_category_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Keys are bound in the map's own order starting at index 1, matching the placeholders one for
    // one.
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // If the linking column is missing, the lists stay empty; the return is inside try, so the
      // finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "shop_category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions mirror the explicit column list in the SELECT above and hold only
      // while that order is kept.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfManagementShopCategoryId = 1;
      final int _columnIndexOfLanguageId = 2;
      final int _columnIndexOfName = 3;
      final int _columnIndexOfCreatedAt = 4;
      final int _columnIndexOfUpdatedAt = 5;
      final int _columnIndexOfDeletedAt = 6;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A null lookup means the row's category was not among the requested keys, and the row is
        // dropped.
        final ArrayList<ManagementShopCategory.Name> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ManagementShopCategory.Name _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpManagementShopCategoryId;
          _tmpManagementShopCategoryId = (int) (_stmt.getLong(_columnIndexOfManagementShopCategoryId));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final DateObject _tmpCreatedAt;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __typeConverter.to(_tmp);
          final DateObject _tmpUpdatedAt;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __typeConverter.to(_tmp_1);
          final DateObject _tmpDeletedAt;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          _tmpDeletedAt = __typeConverter.to(_tmp_2);
          _item_1 = new ManagementShopCategory.Name(_tmpId,_tmpManagementShopCategoryId,_tmpLanguageId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Names are appended in the order SQLite returns them. The query has no ORDER BY, so the
          // order of names within a category is not fixed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The statement is closed even if reading a row throws.
      _stmt.close();
    }
  }
}
