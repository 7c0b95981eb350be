/*
 * Maps MitraQualityEntity objects to and from the MitraQualityEntity table through Room's SQLite
 * connection API. The constructor builds four statement adapters: two inserts that differ only in
 * conflict policy (replace or ignore), plus a delete and an update that both match rows on the
 * index column. Private helpers each run one adapter on a given connection. Each public DAO method
 * hands either a helper or an inline query to DBUtil in blocking or suspending form, where writes
 * ask for a transaction and reads run read-only without one.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.entity.MitraQualityEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Instrumented
public final class MitraQualityDao_Impl implements MitraQualityDao {
  /**
   * Database passed to every DBUtil call; apart from the adapters built in the constructor, it is
   * the only state the methods share.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE: a new row that conflicts with a stored one on a
   * uniqueness constraint replaces it. Every insert method without WithIgnore in its name goes
   * through this adapter.
   */
  private final EntityInsertAdapter<MitraQualityEntity> __insertAdapterOfMitraQualityEntity;

  /**
   * Same columns and binding as the replace adapter but with INSERT OR IGNORE, so a conflicting
   * row leaves the stored one untouched; only insertWithIgnore and insertAllWithIgnore use it.
   */
  private final EntityInsertAdapter<MitraQualityEntity> __insertAdapterOfMitraQualityEntity_1;

  /**
   * Deletes by the index column alone, so only the entity's index is read; its other fields play
   * no part in which row goes.
   */
  private final EntityDeleteOrUpdateAdapter<MitraQualityEntity> __deleteAdapterOfMitraQualityEntity;

  /**
   * Rewrites all four columns of the row whose index equals the entity's; an entity whose index
   * matches no row changes nothing and raises no error.
   */
  private final EntityDeleteOrUpdateAdapter<MitraQualityEntity> __updateAdapterOfMitraQualityEntity;

  public MitraQualityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMitraQualityEntity = new EntityInsertAdapter<MitraQualityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MitraQualityEntity` (`index`,`label`,`currentNumber`,`isPercentage`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MitraQualityEntity entity) {
        // Positions 1 to 4 follow the column list in the query above; index is always bound as a
        // number, while the nullable fields below get NULL when absent.
        statement.bindLong(1, entity.getIndex());
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getLabel());
        }
        if (entity.getCurrentNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCurrentNumber());
        }
        // Boolean is stored as 1/0, null stays null
        final Integer _tmp;
        if (entity.isPercentage() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPercentage() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__insertAdapterOfMitraQualityEntity_1 = new EntityInsertAdapter<MitraQualityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `MitraQualityEntity` (`index`,`label`,`currentNumber`,`isPercentage`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MitraQualityEntity entity) {
        // Binding is identical to the replace adapter so both insert paths store the same values;
        // only the conflict clause in the query differs.
        statement.bindLong(1, entity.getIndex());
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getLabel());
        }
        if (entity.getCurrentNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCurrentNumber());
        }
        final Integer _tmp;
        if (entity.isPercentage() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPercentage() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__deleteAdapterOfMitraQualityEntity = new EntityDeleteOrUpdateAdapter<MitraQualityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MitraQualityEntity` WHERE `index` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MitraQualityEntity entity) {
        // Binds only the key, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.getIndex());
      }
    };
    this.__updateAdapterOfMitraQualityEntity = new EntityDeleteOrUpdateAdapter<MitraQualityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error, which
        // propagates out of the calling DAO method.
        return "UPDATE OR ABORT `MitraQualityEntity` SET `index` = ?,`label` = ?,`currentNumber` = ?,`isPercentage` = ? WHERE `index` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MitraQualityEntity entity) {
        // Position 1 sets index to its own value, so the key is written back unchanged while
        // position 5 picks the row.
        statement.bindLong(1, entity.getIndex());
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getLabel());
        }
        if (entity.getCurrentNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getCurrentNumber());
        }
        final Integer _tmp;
        if (entity.isPercentage() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPercentage() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // key for the WHERE clause
        statement.bindLong(5, entity.getIndex());
      }
    };
  }

  /**
   * Returns one row id per list element, in list order, from the replace adapter; backs the
   * blocking insertAll(List).
   */
  private List<Long> insertEntityListReturningIds(
      final List<? extends MitraQualityEntity> list, final SQLiteConnection _connection) {
    return __insertAdapterOfMitraQualityEntity.insertAndReturnIdsList(_connection, list);
  }

  /**
   * Inserts the array with the ignore adapter; conflicting rows are skipped without error and no
   * ids are returned.
   */
  private Unit insertEntitiesIgnoringConflicts(final MitraQualityEntity[] entitys,
      final SQLiteConnection _connection) {
    __insertAdapterOfMitraQualityEntity_1.insert(_connection, entitys);
    return Unit.INSTANCE;
  }

  private Long insertEntityIgnoringConflicts(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    return __insertAdapterOfMitraQualityEntity_1.insertAndReturnId(_connection, entity);
  }

  /**
   * Returns Unit.INSTANCE because the suspending caller's callback must produce the Unit result
   * its Continuation expects.
   */
  private Unit deleteEntity(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    __deleteAdapterOfMitraQualityEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Long insertEntity(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    return __insertAdapterOfMitraQualityEntity.insertAndReturnId(_connection, entity);
  }

  private Unit insertEntities(final MitraQualityEntity[] entitys,
      final SQLiteConnection _connection) {
    __insertAdapterOfMitraQualityEntity.insert(_connection, entitys);
    return Unit.INSTANCE;
  }

  private Unit insertEntityList(final List<? extends MitraQualityEntity> list,
      final SQLiteConnection _connection) {
    __insertAdapterOfMitraQualityEntity.insert(_connection, list);
    return Unit.INSTANCE;
  }

  private Unit updateEntity(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    __updateAdapterOfMitraQualityEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  /**
   * Blocking twin of updateEntity; returns null because the public update() is void and discards
   * the lambda's result.
   */
  private Object updateEntityBlocking(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    __updateAdapterOfMitraQualityEntity.handle(_connection, entity);
    return null;
  }

  /**
   * Empty because every column is bound and read directly as long, double or text, with the
   * Boolean converted inline, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Object deleteEntityBlocking(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    __deleteAdapterOfMitraQualityEntity.handle(_connection, entity);
    return null;
  }

  private Long insertEntityBlocking(final MitraQualityEntity entity,
      final SQLiteConnection _connection) {
    return __insertAdapterOfMitraQualityEntity.insertAndReturnId(_connection, entity);
  }

  private Object insertEntitiesBlocking(final MitraQualityEntity[] entitys,
      final SQLiteConnection _connection) {
    __insertAdapterOfMitraQualityEntity.insert(_connection, entitys);
    return null;
  }

  @Override
  public Object getAll(final Continuation<? super List<MitraQualityEntity>> $completion) {
    // Read-only and outside a transaction; the returned Object is either the finished list or the
    // coroutine suspension marker, with the list then delivered through $completion.
    return DBUtil.performSuspending(__db, true, false, new Function1<SQLiteConnection, List<MitraQualityEntity>>() {
      @NonNull
      public List<MitraQualityEntity> invoke(@NonNull final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM MitraQualityEntity";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Columns are looked up by name rather than by position, so a missing column throws here
          // before any row is read.
          final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
          final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
          final int _columnIndexOfCurrentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentNumber");
          final int _columnIndexOfIsPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPercentage");
          // An empty table yields an empty list, never null.
          final List<MitraQualityEntity> _result = new ArrayList<MitraQualityEntity>();
          while (_stmt.step()) {
            final MitraQualityEntity _item;
            final int _tmpIndex;
            // The stored integer is narrowed to int to match the entity constructor's index
            // parameter.
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
            final String _tmpLabel;
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel);
            }
            final Double _tmpCurrentNumber;
            if (_stmt.isNull(_columnIndexOfCurrentNumber)) {
              _tmpCurrentNumber = null;
            } else {
              _tmpCurrentNumber = (double) (_stmt.getDouble(_columnIndexOfCurrentNumber));
            }
            final Boolean _tmpIsPercentage;
            final Integer _tmp;
            // Reverses the 1/0 encoding: any nonzero value reads as true, so a stored 2 also gives
            // true, and NULL stays null.
            if (_stmt.isNull(_columnIndexOfIsPercentage)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsPercentage));
            }
            if (_tmp == null) {
              _tmpIsPercentage = null;
            } else {
              _tmpIsPercentage = _tmp != 0;
            }
            _item = new MitraQualityEntity(_tmpIndex,_tmpLabel,_tmpCurrentNumber,_tmpIsPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object suspendDelete(final MitraQualityEntity entity,
      final Continuation<? super Unit> $completion) {
    // Write path: not read-only and wrapped in a transaction, so an exception from the delete
    // leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true,
        _connection -> deleteEntity(entity, _connection), $completion);
  }

  @Override
  public Object suspendInsert(final MitraQualityEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true,
        _connection -> insertEntity(entity, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final MitraQualityEntity[] entitys,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true,
        _connection -> insertEntities(entitys, _connection), $completion);
  }

  @Override
  public Object suspendUpdate(final MitraQualityEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true,
        _connection -> updateEntity(entity, _connection), $completion);
  }

  @Override
  public void update(final MitraQualityEntity entity) {
    // Blocks the calling thread until the update's transaction finishes.
    DBUtil.performBlocking(__db, false, true,
        _connection -> updateEntityBlocking(entity, _connection));
  }

  @Override
  public int getCount() {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM MitraQualityEntity");
      try {
        // COUNT(*) always yields one row, so the 0 fallback only covers a step that returns no
        // row.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM MitraQualityEntity");
      try {
        // A single step runs the DELETE; it yields no rows, so the step's result is not checked.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // null stands in for the void result that deleteAll discards.
      return null;
    });
  }

  @Override
  public void delete(final MitraQualityEntity entity) {
    DBUtil.performBlocking(__db, false, true,
        _connection -> deleteEntityBlocking(entity, _connection));
  }

  @Override
  public long insert(final MitraQualityEntity entity) {
    // Returns the id reported by the replace adapter, unboxed from the helper's Long.
    return DBUtil.performBlocking(__db, false, true,
        _connection -> insertEntityBlocking(entity, _connection));
  }

  @Override
  public void insertAll(final MitraQualityEntity... entitys) {
    // Varargs overload that returns nothing; insertAll(List) is the variant that returns ids.
    DBUtil.performBlocking(__db, false, true,
        _connection -> insertEntitiesBlocking(entitys, _connection));
  }

  @Override
  public Object insertAllWithIgnore(final MitraQualityEntity[] entitys,
      final Continuation<? super Unit> $completion) {
    // Array insert with the ignore adapter inside one transaction, so some rows may be skipped
    // while the rest are stored.
    return DBUtil.performSuspending(__db, false, true,
        _connection -> insertEntitiesIgnoringConflicts(entitys, _connection), $completion);
  }

  @Override
  public Object insertWithIgnore(final MitraQualityEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true,
        _connection -> insertEntityIgnoringConflicts(entity, _connection), $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends MitraQualityEntity> list) {
    // The whole list is inserted in one transaction, so an exception on any row undoes every row
    // of the call.
    return DBUtil.performBlocking(__db, false, true,
        _connection -> insertEntityListReturningIds(list, _connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends MitraQualityEntity> list,
      final Continuation<? super Unit> $completion) {
    // Suspending list overload of suspendInsertAll; unlike the blocking insertAll(List), it
    // returns no ids.
    return DBUtil.performSuspending(__db, false, true,
        _connection -> insertEntityList(list, _connection), $completion);
  }
}
