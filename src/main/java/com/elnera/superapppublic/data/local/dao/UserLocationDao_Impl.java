/*
 * Stores and loads user location rows in the UserLocation table through Room. The constructor
 * builds four statement adapters over one database: insert-or-replace, insert-or-ignore, delete by
 * id and update by id. Each public method wraps one private helper in a lambda and hands it to
 * DBUtil, which supplies the connection. Writes pass flags for a writable connection inside a
 * transaction, while the single query passes read-only with no transaction. Suspending variants
 * deliver their result through the Continuation, and blocking variants return directly on the
 * calling thread.
 */
package com.elnera.superapppublic.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapppublic.data.local.entity.UserLocationEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class UserLocationDao_Impl implements UserLocationDao {
  /**
   * Database that every DBUtil call runs against; all four adapters prepare their statements on
   * connections it provides.
   */
  private final RoomDatabase __db;

  /**
   * Backs every plain insert path: single, array and list, blocking and suspending.
   */
  private final EntityInsertAdapter<UserLocationEntity> __insertOrReplaceAdapterOfUserLocationEntity;

  /**
   * Used only by insertWithIgnore and insertAllWithIgnore.
   */
  private final EntityInsertAdapter<UserLocationEntity> __insertOrIgnoreAdapterOfUserLocationEntity;

  private final EntityDeleteOrUpdateAdapter<UserLocationEntity> __deleteAdapterOfUserLocationEntity;

  /**
   * Shared by update and suspendUpdate; it rewrites every column of the row whose id matches.
   */
  private final EntityDeleteOrUpdateAdapter<UserLocationEntity> __updateAdapterOfUserLocationEntity;

  public UserLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfUserLocationEntity = new EntityInsertAdapter<UserLocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif makes an id of 0 bind as NULL, so an unsaved entity with id 0 gets a key chosen
        // by SQLite if id is the table's integer primary key. An entity with id 5 is written as 5
        // and replaces any existing row 5.
        return "INSERT OR REPLACE INTO `UserLocation` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLocationEntity entity) {
        // Bound as a plain long; the nullif in the SQL does the 0 check, not this code.
        statement.bindLong(1, entity.getId());
        // Latitude, longitude and timestamp are boxed or nullable values, so each binds as SQL
        // NULL when absent instead of being unboxed, which would throw a NullPointerException.
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTimestamp());
        }
      }
    };
    this.__insertOrIgnoreAdapterOfUserLocationEntity = new EntityInsertAdapter<UserLocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and nullif rule as the replace query, but a row whose key already
        // exists is left untouched and the new values are dropped.
        return "INSERT OR IGNORE INTO `UserLocation` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLocationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTimestamp());
        }
      }
    };
    this.__deleteAdapterOfUserLocationEntity = new EntityDeleteOrUpdateAdapter<UserLocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only; the other fields of the passed entity play no part in choosing the
        // row to remove.
        return "DELETE FROM `UserLocation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLocationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserLocationEntity = new EntityDeleteOrUpdateAdapter<UserLocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops this statement on a constraint conflict and undoes its own change. The id
        // is both set and matched, so a row's key never changes through this query.
        return "UPDATE OR ABORT `UserLocation` SET `id` = ?,`latitude` = ?,`longitude` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLocationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTimestamp());
        }
        // Fifth parameter is the WHERE id, the same value as parameter 1, which keeps the key
        // fixed; an entity whose id has no row updates nothing.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  private Long insertIgnoreEntityId(final UserLocationEntity entity, final SQLiteConnection _connection) {
    return __insertOrIgnoreAdapterOfUserLocationEntity.insertAndReturnId(_connection, entity);
  }

  /**
   * Inserts each list entry with replace semantics; ids are discarded and Unit is returned for the
   * suspending caller.
   */
  private Unit insertListUnit(final List list, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfUserLocationEntity.insert(_connection, list);
    return Unit.INSTANCE;
  }

  private Unit insertArrayIgnoreUnit(final UserLocationEntity[] entity,
      final SQLiteConnection _connection) {
    __insertOrIgnoreAdapterOfUserLocationEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit deleteEntityUnit(final UserLocationEntity entity, final SQLiteConnection _connection)
       {
    __deleteAdapterOfUserLocationEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Long insertEntityId(final UserLocationEntity entity, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfUserLocationEntity.insertAndReturnId(_connection, entity);
  }

  /**
   * Returns null only because the lambda must yield a value; the blocking void insertAll ignores
   * it.
   */
  private Object insertArrayNullable(final UserLocationEntity[] entity,
      final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfUserLocationEntity.insert(_connection, entity);
    return null;
  }

  /**
   * Yields one id per entity, in the same order as the input list.
   */
  private List insertListIds(final List list, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfUserLocationEntity.insertAndReturnIdsList(_connection, list);
  }

  private Unit updateEntityUnit(final UserLocationEntity entity, final SQLiteConnection _connection)
       {
    __updateAdapterOfUserLocationEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  /**
   * Same work as insertEntityId; this copy serves the suspending insert.
   */
  private Long insertEntityReturningId(final UserLocationEntity entity,
      final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfUserLocationEntity.insertAndReturnId(_connection, entity);
  }

  private Unit insertArrayUnit(final UserLocationEntity[] entity,
      final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfUserLocationEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Object deleteEntityNullable(final UserLocationEntity entity,
      final SQLiteConnection _connection) {
    __deleteAdapterOfUserLocationEntity.handle(_connection, entity);
    return null;
  }

  private Object updateEntityNullable(final UserLocationEntity entity,
      final SQLiteConnection _connection) {
    __updateAdapterOfUserLocationEntity.handle(_connection, entity);
    return null;
  }

  @Override
  public Object suspendInsert(final UserLocationEntity entity,
      final Continuation<? super Long> $completion) {
    // The false and true flags ask for a writable connection inside a transaction, so a failure
    // rolls the insert back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertEntityReturningId(entity, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final UserLocationEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayUnit(entities, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends UserLocationEntity> list,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertListUnit(list, _connection), $completion);
  }

  @Override
  public Object suspendUpdate(final UserLocationEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateEntityUnit(entity, _connection), $completion);
  }

  @Override
  public Object suspendDelete(final UserLocationEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteEntityUnit(entity, _connection), $completion);
  }

  @Override
  public void update(final UserLocationEntity entity) {
    // The row count from handle is dropped, so an update that matches no row passes without any
    // signal.
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateEntityNullable(entity, _connection));
  }

  @Override
  public void delete(final UserLocationEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteEntityNullable(entity, _connection));
  }

  @Override
  public long insert(final UserLocationEntity entity) {
    // The Long from the helper is unboxed to the primitive return type.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertEntityId(entity, _connection));
  }

  @Override
  public void insertAll(final UserLocationEntity... entities) {
    // All entities are written in one transaction, so an exception partway through leaves none of
    // them stored.
    DBUtil.performBlocking(__db, false, true, (_connection) -> insertArrayNullable(entities, _connection));
  }

  @Override
  public List<Long> insertAll(final List<? extends UserLocationEntity> entities) {
    // Returns the new ids in the order of the given list.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertListIds(entities, _connection));
  }

  @Override
  public Object insertAllWithIgnore(final UserLocationEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayIgnoreUnit(entities, _connection), $completion);
  }

  @Override
  public Object insertWithIgnore(final UserLocationEntity entity,
      final Continuation<? super Long> $completion) {
    // The id reaches the caller through the continuation; with OR IGNORE an existing key leaves
    // the stored row as it was.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertIgnoreEntityId(entity, _connection), $completion);
  }

  @Override
  public Object getUserLocations(final Continuation<? super List<UserLocationEntity>> $completion) {
    final String _sql = "SELECT * FROM UserLocation";
    // The true and false flags ask for a read-only connection without a transaction, since this
    // query changes nothing.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name because the order of SELECT * follows the table
        // definition; a missing column throws here, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<UserLocationEntity> _result = new ArrayList<UserLocationEntity>();
        // Each step advances one row, so an empty table yields an empty list, never null.
        while (_stmt.step()) {
          final UserLocationEntity _item;
          final long _tmpId;
          // Read without a null check, matching the entity's primitive long id.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Double _tmpLatitude;
          // Checked first because reading a NULL column as a double gives 0.0, which would turn a
          // missing coordinate into a real point at 0.
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          }
          // Timestamp is kept as stored text; no parsing or format check happens here.
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          // Constructor argument order must match id, latitude, longitude, timestamp.
          _item = new UserLocationEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so a failure while reading rows still releases the prepared statement.
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
