/*
 * Stores and reads GraduationLoanDisbursementTask rows in one SQLite table through Room, mapping
 * sixteen entity properties to columns of the same names. The constructor builds four statement
 * adapters: replace-insert, ignore-insert, delete by key and full-row update. All of them bind
 * values in the column order written in their SQL strings. The public methods wrap those adapters,
 * or hand-written queries, in blocking or coroutine-suspending database calls. Two converter
 * fields are shared by every adapter and query and turn task status and location objects into text
 * and back. Reads either rebuild a whole entity by column name or return a three-column location
 * projection as a Flow that re-queries when the table changes.
 */
package com.elnera.gradloan.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements GraduationLoanDisbursementTaskDao on top of the RoomDatabase given to the
 * constructor. Every write runs inside a transaction, and the adapters are created once and reused
 * for every call.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class GraduationLoanDisbursementTaskDao_Impl implements GraduationLoanDisbursementTaskDao {
  // Database every call runs against. The blocking helpers, the suspending helpers and the Flow
  // builder all take it as their first argument.
  private final RoomDatabase __db;

  // Backs insert, both insertAll overloads, suspendInsert and both suspendInsertAll overloads. On
  // a primary-key conflict the existing row is replaced by the new one.
  private final EntityInsertAdapter<GraduationLoanDisbursementTask> __insertAdapterOfGraduationLoanDisbursementTask;

  // INSERT OR IGNORE variant
  private final EntityInsertAdapter<GraduationLoanDisbursementTask> __insertAdapterOfGraduationLoanDisbursementTask_1;

  // Matches rows on taskId alone, so only the key of the passed entity matters for a delete.
  private final EntityDeleteOrUpdateAdapter<GraduationLoanDisbursementTask> __deleteAdapterOfGraduationLoanDisbursementTask;

  // Rewrites every column of the row whose taskId equals the entity's taskId. A conflict caused by
  // the update aborts the statement.
  private final EntityDeleteOrUpdateAdapter<GraduationLoanDisbursementTask> __updateAdapterOfGraduationLoanDisbursementTask;

  // One converter instance shared by all three adapters and by getTaskById. Status values are
  // written and read as text through it.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // Shared location converter. It serializes scheduledLocation to text on every write path,
  // including updateLocation, and parses it back in both read paths.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  // All adapters are created eagerly here and hold no per-call state, so one DAO instance can
  // serve repeated calls.
  public GraduationLoanDisbursementTaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGraduationLoanDisbursementTask = new EntityInsertAdapter<GraduationLoanDisbursementTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order is taskId, loanId, participantId, fullName, plafond, taskStatus,
        // scheduledLocation, assigneeName, radius, validationStage, address,
        // pendingAttemptsRemaining, pendingAttemptsMax, isPendingable, branchName, suppFileUrl.
        // The bind method below must use the same 1-based positions.
        return "INSERT OR REPLACE INTO `GraduationLoanDisbursementTask` (`taskId`,`loanId`,`participantId`,`fullName`,`plafond`,`taskStatus`,`scheduledLocation`,`assigneeName`,`radius`,`validationStage`,`address`,`pendingAttemptsRemaining`,`pendingAttemptsMax`,`isPendingable`,`branchName`,`suppFileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementTask entity) {
        // taskId is bound with no null check because the getter feeds bindLong directly. Every
        // other column is nullable and is bound as SQL NULL when its getter returns null.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        // A null result from the converter is stored as SQL NULL rather than as text.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // Location is kept as a single text column. Reads pass it back through
        // deserializeLocationData.
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPendingAttemptsMax());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null becomes SQL
        // NULL. Reads map any non-zero value back to true.
        final Integer _tmp_2 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBranchName());
        }
        if (entity.getSuppFileUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSuppFileUrl());
        }
      }
    };
    // Same columns and binding as the replace adapter above. Only the conflict clause differs, so
    // a row whose taskId already exists is left untouched.
    this.__insertAdapterOfGraduationLoanDisbursementTask_1 = new EntityInsertAdapter<GraduationLoanDisbursementTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GraduationLoanDisbursementTask` (`taskId`,`loanId`,`participantId`,`fullName`,`plafond`,`taskStatus`,`scheduledLocation`,`assigneeName`,`radius`,`validationStage`,`address`,`pendingAttemptsRemaining`,`pendingAttemptsMax`,`isPendingable`,`branchName`,`suppFileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementTask entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_2 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBranchName());
        }
        if (entity.getSuppFileUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSuppFileUrl());
        }
      }
    };
    // Deletes by primary key only. An entity whose taskId matches no row deletes nothing.
    this.__deleteAdapterOfGraduationLoanDisbursementTask = new EntityDeleteOrUpdateAdapter<GraduationLoanDisbursementTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GraduationLoanDisbursementTask` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementTask entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    // The SET list mirrors the insert column order. Placeholder 17 is the WHERE key, so this
    // binding covers seventeen positions.
    this.__updateAdapterOfGraduationLoanDisbursementTask = new EntityDeleteOrUpdateAdapter<GraduationLoanDisbursementTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `GraduationLoanDisbursementTask` SET `taskId` = ?,`loanId` = ?,`participantId` = ?,`fullName` = ?,`plafond` = ?,`taskStatus` = ?,`scheduledLocation` = ?,`assigneeName` = ?,`radius` = ?,`validationStage` = ?,`address` = ?,`pendingAttemptsRemaining` = ?,`pendingAttemptsMax` = ?,`isPendingable` = ?,`branchName` = ?,`suppFileUrl` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementTask entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_2 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBranchName());
        }
        if (entity.getSuppFileUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSuppFileUrl());
        }
        // The WHERE key is bound from the same taskId as position 1, so the row is matched and
        // rewritten under the same key. Passing a task whose id is not stored changes no row.
        statement.bindLong(17, entity.getTaskId());
      }
    };
  }

  // The converters are built directly as fields above, so none need to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs on the calling thread as a write in a transaction. It returns the row id from
  // insertAndReturnId for the replacing insert.
  @Override
  public long insert(final GraduationLoanDisbursementTask task) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursementTask.insertAndReturnId(_connection, task);
    });
  }

  // Inserts the varargs array inside one transaction and returns no ids. A failure on any element
  // rolls the whole batch back.
  @Override
  public void insertAll(final GraduationLoanDisbursementTask... tasks) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementTask.insert(_connection, tasks);
      return null;
    });
  }

  // Returns one row id per list element, in input order, all taken in a single transaction.
  @Override
  public List<Long> insertAll(final List<? extends GraduationLoanDisbursementTask> tasks) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursementTask.insertAndReturnIdsList(_connection, tasks);
    });
  }

  // Suspending form that uses the ignore adapter, so tasks whose taskId already exists are skipped
  // while the rest of the array is still inserted.
  @Override
  public Object insertAllWithIgnore(final GraduationLoanDisbursementTask[] tasks,
      final Continuation<? super Unit> $completion) {
    // This is the same array reference, not a copy, so changes to the array before the block runs
    // are seen by the insert.
    final GraduationLoanDisbursementTask[] _global_tasks = tasks;
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementTask_1.insert(_connection, _global_tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspends until the ignore-insert completes. When the row already exists nothing is written and
  // insertAndReturnId yields -1 instead of a row id.
  @Override
  public Object insertWithIgnore(final GraduationLoanDisbursementTask task,
      final Continuation<? super Long> $completion) {
    final GraduationLoanDisbursementTask _global_task = task;
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursementTask_1.insertAndReturnId(_connection, _global_task);
    }, $completion);
  }

  // Suspending counterpart of insert, with the same replace-on-conflict behavior and returned row
  // id.
  @Override
  public Object suspendInsert(final GraduationLoanDisbursementTask task,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursementTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  // Suspending batch replace-insert over an array. It completes with Unit and returns no ids.
  @Override
  public Object suspendInsertAll(final GraduationLoanDisbursementTask[] tasks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // List overload of the suspending batch insert, likewise all in one transaction.
  @Override
  public Object suspendInsertAll(final List<? extends GraduationLoanDisbursementTask> tasks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking delete in a write transaction. The adapter binds only the entity's taskId.
  @Override
  public void delete(final GraduationLoanDisbursementTask task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfGraduationLoanDisbursementTask.handle(_connection, task);
      return null;
    });
  }

  // Suspending form of delete with the same key-only match.
  @Override
  public Object suspendDelete(final GraduationLoanDisbursementTask task,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfGraduationLoanDisbursementTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking full-row update. Every column, including nullable ones left null in the entity,
  // overwrites the stored value.
  @Override
  public void update(final GraduationLoanDisbursementTask task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfGraduationLoanDisbursementTask.handle(_connection, task);
      return null;
    });
  }

  // Suspending form of update with the same full-row overwrite.
  @Override
  public Object suspendUpdate(final GraduationLoanDisbursementTask task,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfGraduationLoanDisbursementTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads a single task by key on the calling thread, as a read-only call outside a transaction.
  @Override
  public GraduationLoanDisbursementTask getTaskById(final int taskId) {
    final String _sql = "SELECT * FROM GraduationLoanDisbursementTask WHERE taskId = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Because SELECT * column order follows the table definition, positions are looked up by
        // name. A missing column throws before any row is read.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfAssigneeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeName");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfPendingAttemptsRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsRemaining");
        final int _columnIndexOfPendingAttemptsMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsMax");
        final int _columnIndexOfIsPendingable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPendingable");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final int _columnIndexOfSuppFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "suppFileUrl");
        final GraduationLoanDisbursementTask _result;
        // Only the first row is read, which is enough since taskId is the key. When no row
        // matches, the method returns null.
        if (_stmt.step()) {
          final int _tmpTaskId;
          // Integer columns are read as long and narrowed to int, so a stored value outside the
          // int range would wrap. For example, 2147483648 reads back as -2147483648.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          // plafond stays a Long and is the only numeric column read without narrowing to int.
          final Long _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getLong(_columnIndexOfPlafond);
          }
          final TaskStatus _tmpTaskStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskStatus);
          }
          // A NULL column reaches the converter as null. Its result becomes the entity's status
          // unchanged.
          _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final LocationData _tmpScheduledLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpPendingAttemptsRemaining;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsRemaining)) {
            _tmpPendingAttemptsRemaining = null;
          } else {
            _tmpPendingAttemptsRemaining = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsRemaining));
          }
          final Integer _tmpPendingAttemptsMax;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsMax)) {
            _tmpPendingAttemptsMax = null;
          } else {
            _tmpPendingAttemptsMax = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsMax));
          }
          final Boolean _tmpIsPendingable;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsPendingable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPendingable));
          }
          // Example: stored 0 gives false, stored 1 or 2 gives true, and NULL stays null.
          _tmpIsPendingable = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final String _tmpSuppFileUrl;
          if (_stmt.isNull(_columnIndexOfSuppFileUrl)) {
            _tmpSuppFileUrl = null;
          } else {
            _tmpSuppFileUrl = _stmt.getText(_columnIndexOfSuppFileUrl);
          }
          // Arguments follow the entity constructor's order, which matches the sixteen-column
          // order used by the insert adapters.
          _result = new GraduationLoanDisbursementTask(_tmpTaskId,_tmpLoanId,_tmpParticipantId,_tmpFullName,_tmpPlafond,_tmpTaskStatus,_tmpScheduledLocation,_tmpAssigneeName,_tmpRadius,_tmpValidationStage,_tmpAddress,_tmpPendingAttemptsRemaining,_tmpPendingAttemptsMax,_tmpIsPendingable,_tmpBranchName,_tmpSuppFileUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or
        // converter throws.
        _stmt.close();
      }
    });
  }

  // Returns a Flow that runs the query against taskId and re-runs it each time the
  // GraduationLoanDisbursementTask table is reported as changed. Any write made through this DAO
  // can therefore trigger a new emission.
  @Override
  public Flow<GraduationLoanDisbursementTaskLocation> observeTaskLocation(final int taskId) {
    final String _sql = "SELECT fullName, scheduledLocation, address FROM GraduationLoanDisbursementTask WHERE taskId = ? ";
    // The false argument means the query is not run in a transaction. The string array lists the
    // tables whose changes re-trigger the query.
    return FlowUtil.createFlow(__db, false, new String[] {
        "GraduationLoanDisbursementTask"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Fixed indices match the order of the SELECT list: fullName, scheduledLocation, address.
        // Reordering those columns requires changing these three constants.
        final int _cursorIndexOfFullName = 0;
        final int _cursorIndexOfScheduledLocation = 1;
        final int _cursorIndexOfAddress = 2;
        final GraduationLoanDisbursementTaskLocation _result;
        if (_stmt.step()) {
          final String _tmpFullName;
          if (_stmt.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_cursorIndexOfFullName);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          _result = new GraduationLoanDisbursementTaskLocation(_tmpFullName,_tmpScheduledLocation,_tmpAddress);
        } else {
          // When the task does not exist, the Flow emits null rather than completing or failing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes only the location and address columns of one task, as a blocking write in a
  // transaction. A taskId with no row updates nothing and reports nothing.
  @Override
  public void updateLocation(final int taskId, final LocationData location, final String address) {
    final String _sql = "UPDATE GraduationLoanDisbursementTask SET scheduledLocation = ?, address = ? WHERE taskId = ? ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The location goes through the same serializer as the adapters, so observeTaskLocation
        // and getTaskById can parse what is written here.
        final String _tmp = __locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskId);
        // step runs the UPDATE once. The number of changed rows is not read or returned.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // Returning null satisfies the block's return type for a method that returns void.
      return null;
    });
  }
}
