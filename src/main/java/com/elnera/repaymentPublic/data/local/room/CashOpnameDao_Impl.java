/*
 * Stores CashOpname rows in a Room database through four prepared statements: an insert that
 * replaces on conflict, an insert that ignores conflicts, an update by taskId and a delete by
 * taskId. Each write sends three columns, with the details and task type turned into text by two
 * converters that all the statements share. Blocking methods run on the caller's thread, and
 * suspending methods pass a Kotlin continuation to Room; each call does its work inside one write
 * transaction on a connection Room supplies.
 */
package com.elnera.repaymentPublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.repaymentPublic.data.local.entity.CashOpname;
import com.elnera.superapp.data.local.CashOpnameDetailConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class CashOpnameDao_Impl implements CashOpnameDao {
  private final RoomDatabase database;

  /**
   * One converter of each kind per DAO, used by three adapters below; a null result from either
   * one is stored as SQL NULL.
   */
  private final CashOpnameDetailConverter cashOpnameDetailConverter = new CashOpnameDetailConverter();

  private final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();

  private final EntityInsertAdapter<CashOpname> insertAdapter;

  private final EntityDeleteOrUpdateAdapter<CashOpname> deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<CashOpname> updateAdapter;

  private final EntityInsertAdapter<CashOpname> insertIgnoreAdapter;

  /**
   * All four adapters are built here once and reused for every call on this instance.
   */
  public CashOpnameDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<CashOpname>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders are bound in column order, 1 taskId, 2 cashOpnameDetails, 3 taskType, so
        // the indexes in bind must match it. When the new row clashes with an existing one, SQLite
        // deletes the old row and inserts this one.
        return "INSERT OR REPLACE INTO `CashOpname` (`taskId`,`cashOpnameDetails`,`taskType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CashOpname entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = cashOpnameDetailConverter.serialize(entity.getCashOpnameDetails());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<CashOpname>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the entity's taskId is used; its other fields play no part, and a taskId with no
        // matching row deletes nothing.
        return "DELETE FROM `CashOpname` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CashOpname entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<CashOpname>() {
      @Override
      @NonNull
      protected String createQuery() {
        // taskId is bound both as the new value and in the WHERE clause, so the row is matched by
        // its current taskId and the key stays the same; a taskId with no row changes nothing. OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `CashOpname` SET `taskId` = ?,`cashOpnameDetails` = ?,`taskType` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CashOpname entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = cashOpnameDetailConverter.serialize(entity.getCashOpnameDetails());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        statement.bindLong(4, entity.getTaskId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertAdapter<CashOpname>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and bindings as the replacing insert, but a clashing row keeps its old
        // values and the new one is skipped.
        return "INSERT OR IGNORE INTO `CashOpname` (`taskId`,`cashOpnameDetails`,`taskType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CashOpname entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = cashOpnameDetailConverter.serialize(entity.getCashOpnameDetails());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public long insert(final CashOpname cashOpname) {
    // Runs on the calling thread inside a write transaction and returns the rowid SQLite gives the
    // inserted row.
    return DBUtil.performBlocking(database, false, true, (_connection) -> {
      return insertAdapter.insertAndReturnId(_connection, cashOpname);
    });
  }

  @Override
  public void insertAll(final CashOpname... cashOpname) {
    // All entities go in one transaction, so an exception on any of them rolls back the whole
    // batch.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, cashOpname);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends CashOpname> opnames) {
    return DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Returns one id per entity, in list order.
      return insertAdapter.insertAndReturnIdsList(_connection, opnames);
    });
  }

  @Override
  public void update(final CashOpname cashOpname) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateAdapter.handle(_connection, cashOpname);
      return null;
    });
  }

  @Override
  public void delete(final CashOpname cashOpname) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      deleteAdapter.handle(_connection, cashOpname);
      return null;
    });
  }

  @Override
  public Object insertAllWithIgnore(final CashOpname[] opnames,
      final Continuation<? super Unit> $completion) {
    // The returned Object is either the result or the coroutine suspension marker, and the
    // continuation receives Unit when done. Clashing rows are skipped, so the batch succeeds even
    // when some rows already exist.
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      insertIgnoreAdapter.insert(_connection, opnames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final CashOpname opname, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      // Resolves to -1 when the row was skipped because of a conflict, otherwise to the new rowid.
      return insertIgnoreAdapter.insertAndReturnId(_connection, opname);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final CashOpname[] opnames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      // Uses the replacing adapter, unlike insertAllWithIgnore, so rows that clash with existing
      // ones are overwritten.
      insertAdapter.insert(_connection, opnames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends CashOpname> opnames,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      insertAdapter.insert(_connection, opnames);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsert(final CashOpname cashOpname, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      return insertAdapter.insertAndReturnId(_connection, cashOpname);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final CashOpname cashOpname,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      updateAdapter.handle(_connection, cashOpname);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final CashOpname cashOpname,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true,
        (_connection) -> {
      deleteAdapter.handle(_connection, cashOpname);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Empty because the two converters are created directly by this class rather than supplied to
   * the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }
}
