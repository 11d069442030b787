package jp.co.bravoro.alligatorxx.modules.database.location;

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

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeolocationDao_Impl implements GeolocationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Geolocation> __insertAdapterOfGeolocation;

  public GeolocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGeolocation = new EntityInsertAdapter<Geolocation>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `geolocations` (`id`,`geolocation_public_key`,`geolocation_distance`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Geolocation entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPublicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPublicKey());
        }
        statement.bindLong(3, entity.getDistance());
      }
    };
  }

  @Override
  public void save(final Geolocation geolocation) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGeolocation.insert(_connection, geolocation);
      return null;
    });
  }

  @Override
  public void save(final List<Geolocation> geolocations) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGeolocation.insert(_connection, geolocations);
      return null;
    });
  }

  @Override
  public LiveData<List<Geolocation>> getAll() {
    final String _sql = "select * from geolocations";
    return __db.getInvalidationTracker().createLiveData(new String[] {"geolocations"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geolocation_public_key");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geolocation_distance");
        final List<Geolocation> _result = new ArrayList<Geolocation>();
        while (_stmt.step()) {
          final Geolocation _item;
          _item = new Geolocation();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          _item.setPublicKey(_tmpPublicKey);
          final int _tmpDistance;
          _tmpDistance = (int) (_stmt.getLong(_columnIndexOfDistance));
          _item.setDistance(_tmpDistance);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "delete from geolocations";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void resetTable() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "update sqlite_sequence set seq = 0 where name = 'geolocations'";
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
