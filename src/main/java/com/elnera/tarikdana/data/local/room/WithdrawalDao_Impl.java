/*
 * Stores and reads Withdrawal rows in SQLite through Room, and pairs them with Task rows for task
 * lists. Writes go through four statement adapters built once in the constructor, and each binds
 * the same ten Withdrawal columns in one fixed order. Blocking methods run on the caller's thread,
 * suspending ones resume a Kotlin continuation, and Flow methods run their query again whenever a
 * table they watch changes. The task-list queries read Task rows, collect their ids into a
 * LongSparseArray, then call the shared relation helper to load matching Withdrawal rows before
 * pairing each Task with its Withdrawal.
 */
package com.elnera.tarikdana.data.local.room;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.common.domain.model.WorkingStatusWithTaskId;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListScheduleConverter;
import com.elnera.superapp.data.local.ListStatusHistoryConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.data.local.entity.Schedule;
import com.elnera.superapppublic.data.local.entity.StatusHistory;
import com.elnera.superapppublic.data.local.entity.Task;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.tarikdana.data.local.entity.Withdrawal;
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTask;
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTaskV2;
import com.elnera.tarikdana.data.local.model.DetailWithdrawalDataModel;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava", "cast", "suppress"})
public final class WithdrawalDao_Impl implements WithdrawalDao {
  // The database every call runs against. DBUtil and FlowUtil take it to get a connection, to open
  // a transaction where asked, and, for Flows, to register table observers that re-run the query.
  private final RoomDatabase __db;

  // Replacing insert: on a uniqueness conflict SQLite deletes the stored row and inserts the new
  // one, so every column is overwritten, including columns the new entity leaves null. insert,
  // both insertAll overloads, suspendInsert and both suspendInsertAll overloads use it.
  private final EntityInsertAdapter<Withdrawal> __insertAdapterOfWithdrawal;

  // Skipping insert with the same ten columns and binds as the replacing adapter. A conflicting
  // row is left as stored and the new entity is dropped without an error. Only insertWithIgnore
  // and insertAllWithIgnore use it.
  private final EntityInsertAdapter<Withdrawal> __insertAdapterOfWithdrawal_1;

  // Deletes by the entity's taskId alone; no other field of the passed entity is read, so a partly
  // filled entity with the right id is enough.
  private final EntityDeleteOrUpdateAdapter<Withdrawal> __deleteAdapterOfWithdrawal;

  // Rewrites all ten columns of the row whose taskId equals the entity's taskId. An entity with no
  // stored row changes nothing and raises nothing.
  private final EntityDeleteOrUpdateAdapter<Withdrawal> __updateAdapterOfWithdrawal;

  // Converters are plain instances made here rather than supplied to the database builder, which
  // is why getRequiredConverters returns an empty list. This one handles every LocationData
  // column, in both the Withdrawal table and the Task table.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  // Formats TaskStatus to text for binds and parses text back for reads. The status IN (...)
  // filters bind values through this same converter, so the compared text only matches stored text
  // while both sides use it.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // Task type and target type are read only by the task-list queries; this file never writes Task
  // rows, so only the parse side of these converters is called here.
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  // The four list converters turn a Task column's stored text into a Java list; each receives null
  // when the column is NULL and its result is passed straight to the Task constructor.
  private final ListScheduleConverter __listScheduleConverter = new ListScheduleConverter();

  private final ListParticipantConverter __listParticipantConverter = new ListParticipantConverter();

  private final ListStatusHistoryConverter __listStatusHistoryConverter = new ListStatusHistoryConverter();

  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  // Builds the four adapters once. Each adapter owns its SQL text and a bind method; the adapter
  // base classes prepare the statement on whatever connection a DAO method hands them, so no
  // statement outlives a call.
  public WithdrawalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter behind the replacing inserts. Its bind method reads each getter once, except
    // isLocationMatched, which it calls twice.
    this.__insertAdapterOfWithdrawal = new EntityInsertAdapter<Withdrawal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the placeholders must stay in the same order as the bind indices
        // below: placeholder 1 is taskId and placeholder 10 is updatedAt. Adding a Withdrawal
        // column means extending the list, the VALUES count and bind together.
        return "INSERT OR REPLACE INTO `Withdrawal` (`taskId`,`actualDateTime`,`actualLocation`,`scheduledLocation`,`isLocationMatched`,`cashHandover`,`urlSlip`,`reason`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Withdrawal entity) {
        // taskId is bound with no null check, so every inserted row gets a concrete id; the read
        // paths likewise cast it back to int without a NULL test.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getActualDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getActualDateTime());
        }
        // The location is turned into text by the converter before binding. Whenever the converter
        // returns null the column gets SQL NULL, so reads later hand null back to the same
        // converter.
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // The nullable Boolean becomes one of three stored values: true gives 1, false gives 0,
        // null gives NULL. The reads map any non-zero integer back to true, so the round trip
        // keeps all three states.
        final Integer _tmp_2 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // cashHandover is a nullable Integer widened to a long for binding; NULL keeps an unset
        // amount apart from a stored 0.
        if (entity.getCashHandover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCashHandover());
        }
        if (entity.getUrlSlip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlSlip());
        }
        if (entity.getReason() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getReason());
        }
        // Status text comes from the shared TaskStatus converter, which keeps it in the form that
        // updateWorkingStatus writes and the IN (...) filters compare against.
        final String _tmp_3 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdatedAt());
        }
      }
    };
    // Adapter behind the skipping inserts; only its SQL differs from the replacing adapter above.
    this.__insertAdapterOfWithdrawal_1 = new EntityInsertAdapter<Withdrawal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: when a row with the same key already exists, the statement writes nothing and
        // raises no error, so existing local data survives a bulk load.
        return "INSERT OR IGNORE INTO `Withdrawal` (`taskId`,`actualDateTime`,`actualLocation`,`scheduledLocation`,`isLocationMatched`,`cashHandover`,`urlSlip`,`reason`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Withdrawal entity) {
        // The bind order here is identical to the replacing adapter. The two must change together,
        // or one insert path would write values into the wrong columns.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getActualDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getActualDateTime());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // Same three-state Boolean mapping as the replacing adapter, so rows written by either
        // insert read back the same way.
        final Integer _tmp_2 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        if (entity.getCashHandover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCashHandover());
        }
        if (entity.getUrlSlip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlSlip());
        }
        if (entity.getReason() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getReason());
        }
        final String _tmp_3 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdatedAt());
        }
      }
    };
    // Delete adapter; its single parameter is the key.
    this.__deleteAdapterOfWithdrawal = new EntityDeleteOrUpdateAdapter<Withdrawal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The single placeholder is the key. handle returns the number of rows removed, which the
        // callers below throw away.
        return "DELETE FROM `Withdrawal` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Withdrawal entity) {
        // Only the key is bound, so any other field the entity carries has no effect on which row
        // goes.
        statement.bindLong(1, entity.getTaskId());
      }
    };
    // Update adapter; its SQL has eleven parameters, ten new column values followed by the key.
    this.__updateAdapterOfWithdrawal = new EntityDeleteOrUpdateAdapter<Withdrawal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a constraint failure aborts this statement and surfaces as an exception
        // instead of being skipped or replaced. The WHERE placeholder is parameter 11, after the
        // ten SET values.
        return "UPDATE OR ABORT `Withdrawal` SET `taskId` = ?,`actualDateTime` = ?,`actualLocation` = ?,`scheduledLocation` = ?,`isLocationMatched` = ?,`cashHandover` = ?,`urlSlip` = ?,`reason` = ?,`status` = ?,`updatedAt` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Withdrawal entity) {
        // taskId is bound both as the new value (1) and as the key (11) from the same getter, so
        // this adapter can never move a row to another id.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getActualDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getActualDateTime());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final Integer _tmp_2 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        if (entity.getCashHandover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCashHandover());
        }
        if (entity.getUrlSlip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrlSlip());
        }
        if (entity.getReason() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getReason());
        }
        final String _tmp_3 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUpdatedAt());
        }
        // The key for the WHERE clause. It is the same value as parameter 1, so the matched row
        // keeps its id.
        statement.bindLong(11, entity.getTaskId());
      }
    };
  }

  @Override
  public long insert(final Withdrawal withdrawal) {
    // Arguments false, true mean a writable connection inside a transaction, run on the calling
    // thread. insertAndReturnId yields the inserted row's id; with OR REPLACE a conflict still
    // reports the id of the freshly inserted replacement.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // A conflicting stored row is replaced whole, not merged, so fields the new entity leaves
      // null become NULL in the table.
      return __insertAdapterOfWithdrawal.insertAndReturnId(_connection, withdrawal);
    });
  }

  @Override
  public void update(final Withdrawal withdrawal) {
    // The changed-row count from handle is dropped, so an update for a taskId with no row finishes
    // silently.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfWithdrawal.handle(_connection, withdrawal);
      return null;
    });
  }

  @Override
  public void delete(final Withdrawal withdrawal) {
    // Like update, the count of deleted rows is dropped; deleting an entity that is not stored
    // does nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfWithdrawal.handle(_connection, withdrawal);
      return null;
    });
  }

  @Override
  public void insertAll(final Withdrawal... withdrawal) {
    // All entities go in inside one transaction, so an exception part way rolls back the rows
    // already inserted from this call. An empty array inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWithdrawal.insert(_connection, withdrawal);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends Withdrawal> withdrawal) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns one id per input element, in input order; an empty list yields an empty list.
      return __insertAdapterOfWithdrawal.insertAndReturnIdsList(_connection, withdrawal);
    });
  }

  @Override
  public Object suspendInsert(final Withdrawal withdrawal,
      final Continuation<? super Long> $completion) {
    // Suspending twin of insert: performSuspending runs the block with a connection and resumes
    // $completion with the id. The Object returned to Java is either that value or the coroutine
    // suspension marker.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfWithdrawal.insertAndReturnId(_connection, withdrawal);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final Withdrawal withdrawal,
      final Continuation<? super Unit> $completion) {
    // The block must return a value, so Unit.INSTANCE is returned and becomes the Unit result of
    // the suspend function.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfWithdrawal.handle(_connection, withdrawal);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final Withdrawal withdrawal,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfWithdrawal.handle(_connection, withdrawal);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final Withdrawal[] withdrawal,
      final Continuation<? super Unit> $completion) {
    // Array overload; same replacing adapter and single transaction as the blocking insertAll, but
    // no ids are returned.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWithdrawal.insert(_connection, withdrawal);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends Withdrawal> withdrawal,
      final Continuation<? super Unit> $completion) {
    // List overload of the same batch insert; both overloads behave alike and differ only in the
    // argument type.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfWithdrawal.insert(_connection, withdrawal);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final Withdrawal[] withdrawal,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Rows whose key already exists stay untouched and the rest are inserted, all in one
      // transaction; no ids come back, so callers cannot tell which rows were skipped.
      __insertAdapterOfWithdrawal_1.insert(_connection, withdrawal);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final Withdrawal withdrawal,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // When the row is skipped, Room's insertAndReturnId reports -1 because no row changed; any
      // other value is the new row's id, so callers can tell a fresh insert from an existing row.
      return __insertAdapterOfWithdrawal_1.insertAndReturnId(_connection, withdrawal);
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every Withdrawal row in one statement and leaves Task rows alone. Afterwards the
      // task-list queries pair each task with a null Withdrawal until new rows are inserted.
      final String _sql = "DELETE FROM Withdrawal";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // For a DELETE, step runs the statement to completion; its boolean result carries no rows
        // and is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so the
        // connection does not keep a live statement.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateWorkingStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Changes only status, not updatedAt. The filtered queries pick the Withdrawal status only
      // when its updatedAt is set and not older than the Task's, so callers usually pair this with
      // updateWorkingUpdatedAt.
      final String _sql = "UPDATE Withdrawal SET status = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The enum goes through the shared converter; a null from the converter sets the column to
        // NULL.
        final String _tmp = __taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        // The int taskId is widened to long for the bind. A taskId with no row changes nothing and
        // raises nothing.
        _stmt.bindLong(2, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateWorkingUpdatedAt(final int taskId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Passing null clears updatedAt, which makes the filtered queries fall back to the Task
      // status for this row.
      final String _sql = "UPDATE Withdrawal SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null updatedAt is bound as SQL NULL rather than as text, so the IS NULL test in the
        // currentStatus CASE sees it.
        if (updatedAt == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, updatedAt);
        }
        _stmt.bindLong(2, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getWorkingStatusById(final int taskId,
      final Continuation<? super TaskStatus> $completion) {
    // The SQL is fixed, so it is built once outside the block; the block only prepares, binds and
    // reads.
    final String _sql = "SELECT status FROM Withdrawal WHERE taskId = ?";
    // Arguments true, false mean a read-only connection with no wrapping transaction, which suits
    // a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final TaskStatus _result;
        // step false means no row, giving null. A row whose status is NULL also hands null to
        // parseTaskStatus, so a null result alone does not prove the row is missing.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // Only the first matching row is read; any later row with the same taskId is not looked
          // at.
          _result = __taskStatusConverter.parseTaskStatus(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<WorkingStatusWithTaskId>> getWorkingStatusWithTaskId() {
    // The alias renames status to workingStatus, but the loop reads by position 0, 1 and 2, so it
    // is the select order taskId, status, updatedAt that the code depends on.
    final String _sql = "SELECT taskId, status workingStatus, updatedAt FROM Withdrawal";
    // Runs the query again and emits a new list each time the Withdrawal table is invalidated by a
    // write. An empty table emits an empty list, not null.
    return FlowUtil.createFlow(__db, false, new String[] {"Withdrawal"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<WorkingStatusWithTaskId> _result = new ArrayList<WorkingStatusWithTaskId>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          // The (int) cast keeps the low 32 bits of the stored integer, so an id outside the int
          // range would come back altered.
          _tmpTaskId = (int) (_stmt.getLong(0));
          final TaskStatus _tmpWorkingStatus;
          final String _tmp;
          if (_stmt.isNull(1)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(1);
          }
          // A NULL status column reaches the converter as null; whatever it returns goes into the
          // item unchanged.
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(2)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(2);
          }
          // Arguments follow WorkingStatusWithTaskId's constructor order: id, status, then
          // updatedAt text.
          _result.add(new WorkingStatusWithTaskId(_tmpTaskId, _tmpWorkingStatus, _tmpUpdatedAt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Withdrawal getWithdrawalByTaskId(final int taskId) {
    // Blocking read of one full row; the caller's thread waits for the query.
    final String _sql = "SELECT * FROM Withdrawal WHERE taskId = ?";
    // Read-only and outside a transaction, like the other single-table reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Indices are looked up by name because SELECT * returns columns in table order.
        // getColumnIndexOrThrow throws when an expected column is absent, so a schema mismatch
        // fails here instead of returning wrong fields.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfCashHandover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashHandover");
        final int _columnIndexOfUrlSlip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "urlSlip");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final Withdrawal _result;
        // Only the first row is mapped; with no match the method returns null rather than
        // throwing.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final LocationData _tmpActualLocation;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          // Text is handed to the converter even when it is null, so how an absent location is
          // represented is left to the converter.
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpScheduledLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            // Any non-zero integer reads as true: 1 and 2 both give true, 0 gives false, and NULL
            // stays null.
            _tmp_3 = _tmp_2 != 0;
          }
          _tmpIsLocationMatched = _tmp_3;
          final Integer _tmpCashHandover;
          if (_stmt.isNull(_columnIndexOfCashHandover)) {
            _tmpCashHandover = null;
          } else {
            // The stored long is cut to int, matching the Integer field; it is widened back to
            // long on write.
            _tmpCashHandover = (int) (_stmt.getLong(_columnIndexOfCashHandover));
          }
          final String _tmpUrlSlip;
          if (_stmt.isNull(_columnIndexOfUrlSlip)) {
            _tmpUrlSlip = null;
          } else {
            _tmpUrlSlip = _stmt.getText(_columnIndexOfUrlSlip);
          }
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStatus);
          }
          // Status text is parsed by the same converter that formatted it on insert and update.
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // Arguments must follow Withdrawal's constructor order. Several neighbours share a type,
          // such as urlSlip and reason, so a swap would still compile and quietly mix the fields.
          _result = new Withdrawal(_tmpTaskId,_tmpActualDateTime,_tmpActualLocation,_tmpScheduledLocation,_tmpIsLocationMatched,_tmpCashHandover,_tmpUrlSlip,_tmpReason,_tmpStatus,_tmpUpdatedAt);
        } else {
          // No row for this taskId gives a null Withdrawal, which callers must check.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getDetailWithdrawal(final int taskId,
      final Continuation<? super DetailWithdrawalDataModel> $completion) {
    // Reads the Task table, not Withdrawal: id is aliased to taskId and the three values are read
    // by position, so the order id, startDateTime, endDateTime matters.
    final String _sql = "SELECT id taskId, startDateTime, endDateTime FROM Task WHERE id = ?";
    // A suspending read-only query with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final DetailWithdrawalDataModel _result;
        // No task with this id returns null; date columns that are NULL come through as null
        // strings.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(0));
          final String _tmpStartDateTime;
          if (_stmt.isNull(1)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(1);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(2)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(2);
          }
          // Constructor order is taskId, start, end; both dates stay as stored text.
          _result = new DetailWithdrawalDataModel(_tmpTaskId,_tmpStartDateTime,_tmpEndDateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<WithdrawalWithTask>> getWithdrawalWithTaskToday(final String startDateTimeFrom,
      final String startDateTimeTo) {
    // A half-open range: startDateTime must be at least the first value and below the second,
    // compared as SQLite values. A task with NULL startDateTime, or a null bound, never passes, so
    // a null bound gives an empty list.
    final String _sql = "SELECT * FROM Task t WHERE t.startDateTime >= ? AND t.startDateTime < ? AND t.type = 'TARIK_DANA'";
    // Watches both tables, so a write to either Task or Withdrawal re-runs the query and emits a
    // fresh list; the Withdrawal rows come from the relation helper, not this SQL.
    return FlowUtil.createFlow(__db, false, new String[] {"Withdrawal",
        "Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null bound is bound as NULL, which makes the comparison unknown and filters out every
        // row.
        if (startDateTimeFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeFrom);
        }
        _argIndex = 2;
        if (startDateTimeTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeTo);
        }
        // Every Task column is resolved by name once, before the loops. A Task column missing from
        // the table makes the query throw on each run rather than yield a partly filled Task.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // First pass: one map entry per task id with a null value, marking which Withdrawal rows
        // to fetch. Repeated ids fold into one key.
        final LongSparseArray<Withdrawal> _collectionWithdrawal = new LongSparseArray<Withdrawal>();
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          // The key is read as a long straight from the column, the same width LongSparseArray and
          // the relation query use.
          _collectionWithdrawal.put(_tmpKey, null);
        }
        // reset rewinds the statement to before its first row but keeps the bound parameters, so
        // the second loop reads the same result set without binding again. Without it the second
        // loop would see no rows.
        _stmt.reset();
        // Fills the map values in place with the Withdrawal for each key; keys with no Withdrawal
        // row keep null.
        __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(_connection, _collectionWithdrawal);
        final List<WithdrawalWithTask> _result = new ArrayList<WithdrawalWithTask>();
        // Second pass: one Task and one WithdrawalWithTask per row, in the order SQLite returns
        // them, since this query has no ORDER BY.
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          // The Task id is cut to int while the map key below is read again as a long, so the
          // lookup uses the full stored value.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // A NULL type reaches the converter as null; its result becomes the Task's type
          // unchanged.
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmp_5;
          if (_tmp_4 == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmp_4 != 0;
          }
          _tmpIsLocationMatched = _tmp_5;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          // The schedule list is stored as one text column and rebuilt on every emission, so each
          // Flow emission carries new list objects.
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          // Participants use a different converter method name but the same pattern: stored text
          // in, list out, with null passed through for NULL.
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          // Status history is rebuilt from text here; this query never filters on it.
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          final Boolean _tmp_11;
          if (_tmp_10 == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmp_10 != 0;
          }
          _tmpIsAbsenAll = _tmp_11;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          final Boolean _tmp_13;
          if (_tmp_12 == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmp_12 != 0;
          }
          _tmpIsKetuaAll = _tmp_13;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          final Boolean _tmp_15;
          if (_tmp_14 == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmp_14 != 0;
          }
          _tmpIsSignAll = _tmp_15;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            // isTaskSuccess stays an Integer rather than a Boolean, so values other than 0 and 1
            // reach the Task unchanged.
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          final Boolean _tmp_17;
          if (_tmp_16 == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmp_16 != 0;
          }
          _tmpIsTaskNew = _tmp_17;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_18;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          final Boolean _tmp_19;
          if (_tmp_18 == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmp_18 != 0;
          }
          _tmpIsQuestionDone = _tmp_19;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_20;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          final Boolean _tmp_21;
          if (_tmp_20 == null) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _tmp_20 != 0;
          }
          _tmpIsJadwalDone = _tmp_21;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_22;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_22);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_23);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            // documentId is kept as a full 64-bit Long, unlike the other numeric ids, which are
            // cut to int.
            _tmpDocumentId = (long) (_stmt.getLong(_columnIndexOfDocumentId));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_24;
          // isSchedulePlan has no NULL check because the Task field is a primitive boolean; a NULL
          // column reads as 0 and so as false.
          _tmp_24 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_24 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfTags);
          }
          // The tags column is text turned into a TaskTag list; the priority query below filters
          // on this same column's length before this conversion.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_25);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Fifty arguments in Task's constructor order; many neighbours share a type, so a
          // misplaced argument would still compile.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final Withdrawal _tmpWithdrawalEntity;
          // The key is read from the id column again instead of reusing the int id, so it matches
          // the long stored in the first pass.
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // get returns null both for an id with no Withdrawal row and when the relation fetch
          // returned early, so WithdrawalWithTask may hold a null Withdrawal.
          _tmpWithdrawalEntity = _collectionWithdrawal.get(_tmpKey_1);
          // The Task is always present; only the Withdrawal side may be missing.
          final WithdrawalWithTask _item = new WithdrawalWithTask(_tmpTask,_tmpWithdrawalEntity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<WithdrawalWithTask>> getWithdrawalWithTaskTodayPrio(
      final String startDateTimeFrom, final String startDateTimeTo) {
    // Same as the daily query plus four filters: tags must be non-NULL with text length above
    // zero, and score non-NULL and above zero, so a task with score 0 or below is left out. No
    // ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "\n        SELECT *\n        FROM Task t\n        WHERE t.startDateTime >= ?\n            AND t.startDateTime < ?\n            AND t.type = 'TARIK_DANA'\n            AND tags IS NOT NULL\n            AND LENGTH(tags) > 0\n            AND score IS NOT NULL\n            AND score > 0\n        ";
    // Watches the same two tables as the daily query, so it emits again after any write to tasks
    // or withdrawals.
    return FlowUtil.createFlow(__db, false, new String[] {"Withdrawal",
        "Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (startDateTimeFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeFrom);
        }
        _argIndex = 2;
        if (startDateTimeTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeTo);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // The first pass here collects only the ids that passed the tag and score filters, so the
        // relation fetch loads fewer rows than the daily query would.
        final LongSparseArray<Withdrawal> _collectionWithdrawal = new LongSparseArray<Withdrawal>();
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionWithdrawal.put(_tmpKey, null);
        }
        // The rewind keeps the two date parameters bound for the second pass.
        _stmt.reset();
        // The shared helper fills the map before any Task is built, so each lookup below is a
        // plain map read.
        __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(_connection, _collectionWithdrawal);
        final List<WithdrawalWithTask> _result = new ArrayList<WithdrawalWithTask>();
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmp_5;
          if (_tmp_4 == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmp_4 != 0;
          }
          _tmpIsLocationMatched = _tmp_5;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          final Boolean _tmp_11;
          if (_tmp_10 == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmp_10 != 0;
          }
          _tmpIsAbsenAll = _tmp_11;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          final Boolean _tmp_13;
          if (_tmp_12 == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmp_12 != 0;
          }
          _tmpIsKetuaAll = _tmp_13;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          final Boolean _tmp_15;
          if (_tmp_14 == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmp_14 != 0;
          }
          _tmpIsSignAll = _tmp_15;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          final Boolean _tmp_17;
          if (_tmp_16 == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmp_16 != 0;
          }
          _tmpIsTaskNew = _tmp_17;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_18;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          final Boolean _tmp_19;
          if (_tmp_18 == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmp_18 != 0;
          }
          _tmpIsQuestionDone = _tmp_19;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_20;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          final Boolean _tmp_21;
          if (_tmp_20 == null) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _tmp_20 != 0;
          }
          _tmpIsJadwalDone = _tmp_21;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_22;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_22);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_23);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = (long) (_stmt.getLong(_columnIndexOfDocumentId));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_24;
          _tmp_24 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_24 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags are non-empty text for every row here by the query's filter; the list the
          // converter builds from it is passed through unchecked.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_25);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same fifty-argument order as in the daily query; a change to Task's constructor must
          // be mirrored in every copy of this call.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final Withdrawal _tmpWithdrawalEntity;
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // A task that passed the priority filters but has no Withdrawal row gets null here.
          _tmpWithdrawalEntity = _collectionWithdrawal.get(_tmpKey_1);
          final WithdrawalWithTask _item = new WithdrawalWithTask(_tmpTask,_tmpWithdrawalEntity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<WithdrawalWithTaskV2>> getWithdrawalFilteredTaskRangeSchedule(
      final List<? extends TaskStatus> status, final Integer assigneeId,
      final String startDateTimeFrom, final String startDateTimeTo) {
    // The SQL is built at call time because the length of the IN list depends on status.size().
    // The finished string is fixed for the life of the returned Flow.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    // Selects every task column and every Withdrawal column; the left join keeps tasks with no
    // Withdrawal row, whose Withdrawal columns come back NULL.
    _stringBuilder.append("    SELECT task.*, Withdrawal.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("   COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    // With no Withdrawal updatedAt, including no joined row, the Task status wins. When
    // task.updatedAt sorts after Withdrawal.updatedAt the Task status also wins. Otherwise, with
    // equal stamps or a NULL task stamp, the Withdrawal status wins. Example: task stamp B and
    // withdrawal stamp A gives task.status; swapped, Withdrawal.status.
    _stringBuilder.append("            WHEN Withdrawal.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN task.updatedAt > Withdrawal.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE Withdrawal.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    // COALESCE falls back to task.status when the chosen branch is NULL, such as a Withdrawal row
    // whose own status is NULL.
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM task ");
    _stringBuilder.append("\n");
    // The join key is task.id = Withdrawal.taskId, the same key the relation helper uses to load
    // the Withdrawal objects.
    _stringBuilder.append("    LEFT JOIN Withdrawal ON task.id = Withdrawal.taskId ");
    _stringBuilder.append("\n");
    // The WHERE clause filters on the currentStatus alias from the select list, which SQLite
    // resolves, so a task is kept or dropped by its chosen status, not its raw status.
    _stringBuilder.append("    WHERE (currentStatus IN (");
    // _inputSize sets the placeholder count: two statuses give IN (?,?), then assigneeId is
    // parameter 3, the start bound 4 and the end bound 5. An empty list gives IN (), which SQLite
    // accepts and which matches nothing.
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.type = 'TARIK_DANA'");
    _stringBuilder.append("\n");
    // A null assigneeId is bound as NULL; comparing with = NULL is never true, so that case yields
    // an empty list.
    _stringBuilder.append("    AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // The explicit IS NOT NULL test states what the range comparisons already imply: tasks without
    // a startDateTime never appear in this list.
    _stringBuilder.append("    AND task.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("   SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Sort key: IN_PROGRESS first, then PENDING, FINISHED, COMPLETED and SENT; every other status,
    // including NULL, shares rank 6. These literals must match the text the status converter
    // writes.
    _stringBuilder.append("                CASE currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'IN_PROGRESS' THEN 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'PENDING' THEN 2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'FINISHED' THEN 3 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'COMPLETED' THEN 4 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'SENT' THEN 5 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE 6 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END, ");
    _stringBuilder.append("\n");
    // Within one rank, the higher startDateTime comes first.
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    // The status list itself is captured by the block below and iterated on every run, so its size
    // must stay equal to _inputSize.
    final String _sql = _stringBuilder.toString();
    // Watches Withdrawal and task, so a status or updatedAt change on either side re-runs the
    // query and may move a row to another rank.
    return FlowUtil.createFlow(__db, false, new String[] {"Withdrawal",
        "task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the statuses in list order from index 1, each formatted by the converter, so the
        // bound text matches what the status columns hold.
        for (TaskStatus _item : status) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The fixed parameters are placed right after the status placeholders, at 1 + n, 2 + n and
        // 3 + n, matching the order in which the SQL was built.
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        if (startDateTimeFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeFrom);
        }
        _argIndex = 3 + _inputSize;
        if (startDateTimeTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeTo);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // currentStatus exists only in this query's output, so it is looked up alongside the table
        // columns and read separately from the Task.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        final LongSparseArray<Withdrawal> _collectionWithdrawal = new LongSparseArray<Withdrawal>();
        // The first pass keys only tasks that passed the status, assignee and date filters.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionWithdrawal.put(_tmpKey, null);
        }
        // The rewind keeps every status, assignee and date parameter bound for the second pass.
        _stmt.reset();
        // This helper issues a separate SELECT on Withdrawal, so the Withdrawal objects come from
        // that query rather than from the joined columns.
        __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(_connection, _collectionWithdrawal);
        final List<WithdrawalWithTaskV2> _result = new ArrayList<WithdrawalWithTaskV2>();
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmp_6;
          if (_tmp_5 == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmp_5 != 0;
          }
          _tmpIsLocationMatched = _tmp_6;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_7);
          final List<Schedule> _tmpSchedules;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_8);
          final List<Participants> _tmpParticipants;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_9);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_10);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          final Boolean _tmp_12;
          if (_tmp_11 == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmp_11 != 0;
          }
          _tmpIsAbsenAll = _tmp_12;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          final Boolean _tmp_14;
          if (_tmp_13 == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmp_13 != 0;
          }
          _tmpIsKetuaAll = _tmp_14;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          final Boolean _tmp_16;
          if (_tmp_15 == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _tmp_15 != 0;
          }
          _tmpIsSignAll = _tmp_16;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_17;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          final Boolean _tmp_18;
          if (_tmp_17 == null) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _tmp_17 != 0;
          }
          _tmpIsTaskNew = _tmp_18;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_19;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          final Boolean _tmp_20;
          if (_tmp_19 == null) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _tmp_19 != 0;
          }
          _tmpIsQuestionDone = _tmp_20;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_21;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          final Boolean _tmp_22;
          if (_tmp_21 == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmp_21 != 0;
          }
          _tmpIsJadwalDone = _tmp_22;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_23);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_24);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = (long) (_stmt.getLong(_columnIndexOfDocumentId));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_25;
          _tmp_25 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_25 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_26);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final Withdrawal _tmpWithdrawalEntity;
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // A null here means the task has no Withdrawal row or the fetch returned early;
          // currentStatus is still set, from task.status.
          _tmpWithdrawalEntity = _collectionWithdrawal.get(_tmpKey_1);
          // currentStatus is passed on as raw text, not parsed into TaskStatus, so
          // WithdrawalWithTaskV2 gets exactly the string the CASE produced.
          final String _tmpStatus_1;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _stmt.getText(_columnIndexOfCurrentStatus);
          }
          // The third argument is the derived status, so callers can show the chosen status
          // without repeating the timestamp rule.
          final WithdrawalWithTaskV2 _item = new WithdrawalWithTaskV2(_tmpTask,_tmpWithdrawalEntity,_tmpStatus_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same status, type and assignee filters and the same ordering as the range query, but it keeps
  // tasks with no startDateTime or with one strictly before the given value. A null
  // startDateTimeBefore still keeps tasks with NULL startDateTime, since the IS NULL branch
  // ignores the bound.
  @Override
  public Flow<List<WithdrawalWithTaskV2>> getWithdrawalFilteredTaskWithoutSchedule(
      final List<? extends TaskStatus> status, final Integer assigneeId,
      final String startDateTimeBefore) {
    // Built per call for the same reason as the range query: the IN list length follows
    // status.size().
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT task.*, Withdrawal.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("    COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    // This CASE must stay identical to the one in the range query, or the same task could show
    // different currentStatus values in the two lists.
    _stringBuilder.append("            WHEN Withdrawal.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN task.updatedAt > Withdrawal.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE Withdrawal.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM task ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Withdrawal ON task.id = Withdrawal.taskId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.type = 'TARIK_DANA'");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // A NULL startDateTime passes through the first branch; otherwise the value must sort below
    // the bound, so a task exactly at the bound is left out.
    _stringBuilder.append("    AND (task.startDateTime IS NULL OR task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("   SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'IN_PROGRESS' THEN 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'PENDING' THEN 2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'FINISHED' THEN 3 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'COMPLETED' THEN 4 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'SENT' THEN 5 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE 6 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    // The finished SQL has n + 2 parameters, one fewer than the range query.
    final String _sql = _stringBuilder.toString();
    // Watches the same two tables as the range query.
    return FlowUtil.createFlow(__db, false, new String[] {"Withdrawal",
        "task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (TaskStatus _item : status) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // Only two fixed parameters follow the statuses here: assigneeId at n + 1 and the cutoff
        // at n + 2; with three statuses they are 4 and 5.
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        // A null cutoff is bound as NULL, so only tasks with no startDateTime can pass the date
        // test.
        if (startDateTimeBefore == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTimeBefore);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // currentStatus is resolved by name like the table columns, so its place in the result
        // columns does not matter.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        final LongSparseArray<Withdrawal> _collectionWithdrawal = new LongSparseArray<Withdrawal>();
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionWithdrawal.put(_tmpKey, null);
        }
        // Rewinding keeps the status, assignee and cutoff bindings for the second pass.
        _stmt.reset();
        // Loads the Withdrawal rows for the undated and earlier tasks before any Task object is
        // built.
        __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(_connection, _collectionWithdrawal);
        final List<WithdrawalWithTaskV2> _result = new ArrayList<WithdrawalWithTaskV2>();
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmp_6;
          if (_tmp_5 == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmp_5 != 0;
          }
          _tmpIsLocationMatched = _tmp_6;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_7);
          final List<Schedule> _tmpSchedules;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_8);
          final List<Participants> _tmpParticipants;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_9);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_10);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          final Boolean _tmp_12;
          if (_tmp_11 == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmp_11 != 0;
          }
          _tmpIsAbsenAll = _tmp_12;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          final Boolean _tmp_14;
          if (_tmp_13 == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmp_13 != 0;
          }
          _tmpIsKetuaAll = _tmp_14;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          final Boolean _tmp_16;
          if (_tmp_15 == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _tmp_15 != 0;
          }
          _tmpIsSignAll = _tmp_16;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_17;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          final Boolean _tmp_18;
          if (_tmp_17 == null) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _tmp_17 != 0;
          }
          _tmpIsTaskNew = _tmp_18;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_19;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          final Boolean _tmp_20;
          if (_tmp_19 == null) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _tmp_19 != 0;
          }
          _tmpIsQuestionDone = _tmp_20;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_21;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          final Boolean _tmp_22;
          if (_tmp_21 == null) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _tmp_21 != 0;
          }
          _tmpIsJadwalDone = _tmp_22;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_23);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_24);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = (long) (_stmt.getLong(_columnIndexOfDocumentId));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_25;
          _tmp_25 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_25 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_26);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final Withdrawal _tmpWithdrawalEntity;
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // The lookup uses the long key, so it matches the entry made in the first pass for this
          // row.
          _tmpWithdrawalEntity = _collectionWithdrawal.get(_tmpKey_1);
          final String _tmpStatus_1;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _stmt.getText(_columnIndexOfCurrentStatus);
          }
          // Pairs the Task, its Withdrawal or null, and the derived status text, in that
          // constructor order.
          final WithdrawalWithTaskV2 _item = new WithdrawalWithTaskV2(_tmpTask,_tmpWithdrawalEntity,_tmpStatus_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads Withdrawal rows for the keys of the given map and writes them into that map in place;
  // callers read the values once it returns. The map must already hold every wanted key, usually
  // with null values.
  private void __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<Withdrawal> _map) {
    // An empty map needs no query, and returning here also keeps an empty IN () out of the SQL
    // below.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one IN (...) list: fetch in chunks instead.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray splits the keys into smaller maps, calls this method for
      // each, and copies the loaded values back into _map. The false flag marks each value as a
      // single entity rather than a list.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipWithdrawalAscomAmfTarikdanaDataLocalEntityWithdrawal(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The query is built per call because its IN list has one placeholder per key.
    final StringBuilder _stringBuilder = new StringBuilder();
    // The explicit column list fixes the positions 0 to 9 used below, so they do not depend on the
    // table's column order.
    _stringBuilder.append("SELECT `taskId`,`actualDateTime`,`actualLocation`,`scheduledLocation`,`isLocationMatched`,`cashHandover`,`urlSlip`,`reason`,`status`,`updatedAt` FROM `Withdrawal` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; for a map of three keys the list reads (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is prepared and bound before the try block; only reading the rows is covered
    // by the closing finally.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // keyAt walks LongSparseArray's keys in ascending order, so the placeholders are bound from
    // the smallest id up.
    for (int _i = 0; _i < _map.size(); _i++) {
      long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // getColumnIndex returns -1 when no taskId column exists. The method then returns and leaves
      // every value null instead of throwing, and finally still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirror the select list above; taskId is both the key column and position
      // 0.
      final int _cursorIndexOfTaskId = 0;
      final int _cursorIndexOfActualDateTime = 1;
      final int _cursorIndexOfActualLocation = 2;
      final int _cursorIndexOfScheduledLocation = 3;
      final int _cursorIndexOfIsLocationMatched = 4;
      final int _cursorIndexOfCashHandover = 5;
      final int _cursorIndexOfUrlSlip = 6;
      final int _cursorIndexOfReason = 7;
      final int _cursorIndexOfStatus = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      while (_stmt.step()) {
        // The key is read by the looked-up index, which is position 0 given the select list.
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // The containsKey check skips any row whose key is not in the map, so stray rows cannot
        // add entries.
        if (_map.containsKey(_tmpKey)) {
          final Withdrawal _item_1;
          final int _tmpTaskId;
          // The id kept on the Withdrawal is cut to int, while the map key stays the full long.
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final String _tmpActualDateTime;
          if (_stmt.isNull(_cursorIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_cursorIndexOfActualDateTime);
          }
          final LocationData _tmpActualLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpScheduledLocation;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfScheduledLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
          }
          final Boolean _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmp_2 != 0;
          }
          _tmpIsLocationMatched = _tmp_3;
          final Integer _tmpCashHandover;
          if (_stmt.isNull(_cursorIndexOfCashHandover)) {
            _tmpCashHandover = null;
          } else {
            _tmpCashHandover = (int) (_stmt.getLong(_cursorIndexOfCashHandover));
          }
          final String _tmpUrlSlip;
          if (_stmt.isNull(_cursorIndexOfUrlSlip)) {
            _tmpUrlSlip = null;
          } else {
            _tmpUrlSlip = _stmt.getText(_cursorIndexOfUrlSlip);
          }
          final String _tmpReason;
          if (_stmt.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_cursorIndexOfReason);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfStatus);
          }
          // Status text is parsed by the shared converter, as in getWithdrawalByTaskId.
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          // Same ten-argument Withdrawal constructor order as in getWithdrawalByTaskId; both must
          // change together with the entity.
          _item_1 = new Withdrawal(_tmpTaskId,_tmpActualDateTime,_tmpActualLocation,_tmpScheduledLocation,_tmpIsLocationMatched,_tmpCashHandover,_tmpUrlSlip,_tmpReason,_tmpStatus,_tmpUpdatedAt);
          // put replaces the null placeholder for this key; if two rows shared a key, the later
          // row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally frees the statement whether the loop ends normally, returns early or
      // throws.
      _stmt.close();
    }
  }

  // Empty because every converter this class uses is made in its own field initializer, so none
  // has to be supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
