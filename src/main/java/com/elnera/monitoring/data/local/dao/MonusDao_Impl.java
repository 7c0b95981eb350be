/*
 * Implements MonusDao for the Monus table and for the Task rows that Monus rows refer to by
 * taskId. Single-row and batch writes go through four statement adapters built in the constructor:
 * replace-insert, ignore-insert, delete by taskId and update by taskId. Blocking methods run
 * through DBUtil.performBlocking and suspend methods through DBUtil.performSuspending, which take
 * a Kotlin Continuation. Each observe method returns a Flow from FlowUtil.createFlow that reruns
 * its query when the Monus or Task table changes. Each observe query reads the matching Task rows
 * in two passes: the first collects task ids, fillEntitiesByTaskId batch-loads their Monus rows
 * into a LongSparseArray, and the second pass decodes every Task column through the shared
 * converter fields and pairs each Task with its Monus row. The V2 queries also work out a
 * currentStatus per task, choosing between the Task status and the Monus status by comparing their
 * updatedAt text.
 */
package com.elnera.monitoring.data.local.dao;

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
import com.elnera.monitoring.data.local.entity.DetailMonusModel;
import com.elnera.monitoring.data.local.entity.MonusEntity;
import com.elnera.monitoring.data.local.entity.MonusWithTask;
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2;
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
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MonusDao. Each public method borrows a connection from __db for the
 * length of one call and closes every statement it prepares before returning. The converter fields
 * are set by field initialisers, which run before the constructor body builds the adapters, so the
 * adapters' bind methods can use them. The SuppressWarnings list covers the unchecked raw-type
 * return in emptyClassList and the casts applied to the result lists.
 */
@SuppressWarnings({"unchecked", "deprecation", "incomplete-switch"})
@Instrumented
public final class MonusDao_Impl implements MonusDao {
  // Database handle shared by every method. No method keeps a connection or statement between
  // calls: DBUtil and FlowUtil hand a connection to each lambda, and the lambda's statements are
  // closed before it returns, so no per-call state survives in this object.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter. insert, both blocking insertAll overloads, suspendInsert and both
  // suspendInsertAll overloads use it, so a row that breaks a uniqueness constraint replaces the
  // stored row instead of failing. Its status and updatedAt then overwrite the stored ones.
  private final EntityInsertAdapter<MonusEntity> __insertAdapterOfMonusEntity;

  // INSERT OR IGNORE adapter, used only by insertWithIgnore and insertAllWithIgnore. A row that
  // breaks a uniqueness constraint is skipped and the stored status and updatedAt are kept, the
  // opposite outcome from the replace adapter above.
  private final EntityInsertAdapter<MonusEntity> __insertAdapterOfMonusEntity_1;

  // Delete adapter that matches on taskId alone. The other fields of the entity passed in are
  // never bound, so an entity carrying only the right taskId deletes the stored row whatever its
  // status or updatedAt.
  private final EntityDeleteOrUpdateAdapter<MonusEntity> __deleteAdapterOfMonusEntity;

  // Update adapter for update and suspendUpdate. It rewrites status and updatedAt of the row whose
  // taskId equals the entity's taskId and rewrites taskId with the same value.
  private final EntityDeleteOrUpdateAdapter<MonusEntity> __updateAdapterOfMonusEntity;

  // Converts TaskStatus to and from its stored text. It is used in every adapter bind, in
  // updateStatus, in the status filters of both V2 queries, and when Monus and Task status columns
  // are read back. Stored text and filter text therefore come from the same mapping.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // Turns the Task type column text into a TaskType for each Task built by the observe methods and
  // for DetailMonusModel in getDetailMonus.
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  // Turns stored location text back into LocationData. The observe methods call it for four Task
  // columns: scheduledLocation, actualLocation, borrowerAddressGeotagging and
  // borrowerJobAddressGeotagging.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  // Turns the schedules column text into a List<Schedule>. Like the other list converters below,
  // it receives null whenever the cell is NULL, and whatever it returns for null goes straight
  // into Task.
  private final ListScheduleConverter __listScheduleConverter = new ListScheduleConverter();

  private final ListParticipantConverter __listParticipantConverter = new ListParticipantConverter();

  private final ListStatusHistoryConverter __listStatusHistoryConverter = new ListStatusHistoryConverter();

  // Turns the tags column text into a List<TaskTag>. observeMonusWithTasks only passes non-empty
  // text here because of its WHERE clause. The other observe queries do not filter on tags and can
  // pass null.
  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  // Builds the four adapters once for each DAO instance. Each anonymous adapter reads
  // __taskStatusConverter through MonusDao_Impl.this, so all of them share this instance's
  // converter. Only the SQL text and the placeholder layout differ between them.
  public MonusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMonusEntity = new EntityInsertAdapter<MonusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order taskId, status, updatedAt fixes the placeholder numbers 1 to 3 that
        // bind below must follow. Reordering one without the other writes each value into the
        // wrong column.
        return "INSERT OR REPLACE INTO `Monus` (`taskId`,`status`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        // The status enum goes through the converter before binding. When the converter returns
        // null the column gets SQL NULL; otherwise it gets the converter's text. The V2 queries
        // later compare that same text against the Task status.
        final String _tmp = MonusDao_Impl.this.__taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // updatedAt is stored as plain text. The V2 queries compare it as text with Task.updatedAt
        // to decide which status becomes currentStatus, so the text ordering of the two values is
        // what matters.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUpdatedAt());
        }
      }
    };
    // Second insert adapter. It has the same columns and the same bind layout as the replace
    // adapter and differs only in the conflict clause of its SQL.
    this.__insertAdapterOfMonusEntity_1 = new EntityInsertAdapter<MonusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a conflicting row is a silent no-op. For example, insertAllWithIgnore
        // with three entities, one of which clashes, stores the other two and raises no error.
        return "INSERT OR IGNORE INTO `Monus` (`taskId`,`status`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = MonusDao_Impl.this.__taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUpdatedAt());
        }
      }
    };
    // Delete adapter. Its SQL has a single placeholder, filled with the entity's taskId in bind.
    this.__deleteAdapterOfMonusEntity = new EntityDeleteOrUpdateAdapter<MonusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A taskId with no stored row deletes nothing and raises no error. delete and
        // suspendDelete therefore have no effect on rows that were never inserted.
        return "DELETE FROM `Monus` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusEntity entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    this.__updateAdapterOfMonusEntity = new EntityDeleteOrUpdateAdapter<MonusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // taskId fills both placeholder 1 (the new value) and placeholder 4 (the WHERE key) from
        // the same getter, so an update never moves a row to another taskId. OR ABORT undoes just
        // this statement on a constraint violation and raises an error to the caller.
        return "UPDATE OR ABORT `Monus` SET `taskId` = ?,`status` = ?,`updatedAt` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = MonusDao_Impl.this.__taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUpdatedAt());
        }
        // Placeholder 4 is the WHERE key. If no stored row has this taskId, the update changes
        // nothing and does not insert a row.
        statement.bindLong(4, entity.getTaskId());
      }
    };
  }

  // Blocking write in a transaction: the first flag passed to DBUtil marks the work as not
  // read-only and the second asks for a transaction. Returns the id the replace adapter reports
  // for the row it wrote.
  @Override
  public long insert(final MonusEntity monus) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusEntity.insertAndReturnId(_connection, monus);
    });
  }

  // Varargs insert. All entities go through the replace adapter inside one transaction, so an
  // exception thrown by one insert ends the transaction without committing any of the rows.
  @Override
  public void insertAll(final MonusEntity... activePermit) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusEntity.insert(_connection, activePermit);
      return null;
    });
  }

  // Suspending batch insert with the ignore adapter. Conflicting entities are skipped and the rest
  // are stored in the same transaction. Completion delivers Unit through the continuation.
  @Override
  public Object insertAllWithIgnore(final MonusEntity[] items,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusEntity_1.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending single insert with the ignore adapter. The Long delivered to the continuation is
  // whatever insertAndReturnId returns for this statement.
  @Override
  public Object insertWithIgnore(final MonusEntity item,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusEntity_1.insertAndReturnId(_connection, item);
    }, $completion);
  }

  // Blocking delete matched only on the entity's taskId, run in a write transaction like the other
  // write methods.
  @Override
  public void delete(final MonusEntity activePermit) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfMonusEntity.handle(_connection, activePermit);
      return null;
    });
  }

  // Suspending form of delete with the same taskId-only match. It resumes the continuation with
  // Unit once the statement has run.
  @Override
  public Object suspendDelete(final MonusEntity activePermit,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMonusEntity.handle(_connection, activePermit);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Binds note to the updatedAt column of the Monus row whose taskId equals id. A null note stores
  // NULL. No row is inserted when none matches. The V2 queries compare this column with
  // Task.updatedAt, so the value written here also decides whether the Monus or the Task status
  // becomes currentStatus.
  @Override
  public Object updateNote(final int id, final String note,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Monus SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1. note fills placeholder 1 and id fills placeholder 2,
        // matching their order in the SQL text.
        int _argIndex = 1;
        if (note == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, note);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // step runs the UPDATE once. Its boolean result is ignored because an UPDATE returns no
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking update through the update adapter, inside a write transaction.
  @Override
  public void update(final MonusEntity activePermit) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfMonusEntity.handle(_connection, activePermit);
      return null;
    });
  }

  // Suspending form of update. It writes all three columns of the row matched by taskId and
  // resumes the continuation with Unit.
  @Override
  public Object suspendUpdate(final MonusEntity activePermit,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfMonusEntity.handle(_connection, activePermit);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Emits, and emits again after any Monus or Task change, today's tasks of type MU or MU_1 for
  // assigneeId, each paired with its Monus row or with null. A null assigneeId binds SQL NULL.
  // assigneeId = NULL is never true in SQL, so that flow emits only empty lists.
  @Override
  public Flow<List<MonusWithTask>> observeActiveMonusWithTasks(final Integer assigneeId) {
    return FlowUtil.createFlow(__db, true, new String[] {"Monus",
        "Task"}, (_connection) -> {
      // The day window comes from strftime on 'now' in local time. The lower bound is the local
      // date followed by the fixed text ' 00:00:00+07:00'; the upper bound is the same text for
      // the next day. startDateTime is compared as text, so a start whose stored string is that
      // local date, time 09:30 and the same suffix sorts between the two bounds and passes.
      final String _sql = "SELECT * FROM Task t WHERE \n            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n         AND t.type IN ('MU', 'MU_1') AND t.assigneeId =?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The null check is needed because bindLong takes a primitive long, and unboxing a null
        // Integer would throw a NullPointerException.
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow fails the whole query if a listed column is missing from the
        // result, so renaming a Task column means updating every lookup here.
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
        // Keys are the Task ids of this result and every value starts as null.
        // fillEntitiesByTaskId replaces a value only when a Monus row exists, so tasks without one
        // keep null.
        final LongSparseArray<MonusEntity> _collectionMonus = new LongSparseArray<MonusEntity>();
        // The first pass reads only each row's id to collect the keys. The rest of the row is
        // decoded in the second pass, after the Monus rows are known.
        while (_stmt.step()) {
          final long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          _collectionMonus.put(_key, null);
        }
        // reset rewinds the statement and keeps its bindings, so the second step loop sees the
        // same rows again. Without it the loop below would find no rows and the flow would emit an
        // empty list.
        _stmt.reset();
        // Monus rows are loaded on the same connection while this statement is still open, inside
        // the flow's transaction.
        fillEntitiesByTaskId(_connection, _collectionMonus);
        final List<MonusWithTask> _result = new ArrayList<MonusWithTask>();
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          // Narrowing to int keeps only the low 32 bits, so an id stored as 4294967301 becomes 5.
          // The map lookup below reads the id again as a long, so the key itself is never
          // narrowed.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          // Each nullable column follows the same pattern. isNull is tested first because getLong
          // would return 0 for NULL. Then null or the raw value is passed on, and converters
          // receive the raw text or null.
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // The type text goes to parseTaskType even when it is null. Whatever the converter
          // returns for null or for unknown text is what Task receives.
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
            // Nullable integer columns are unboxed into Integer only when the cell is not NULL,
            // which keeps SQL NULL distinct from 0.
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
          // The scheduled location text is parsed here. The same converter also handles
          // actualLocation and both borrower geotagging columns further down.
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
          // Booleans are stored as integers. 0 gives false, any other value (1, 2 or -1) gives
          // true, and NULL stays null in the Boolean.
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStatus);
          }
          // This status is the Task's own stored status. The Monus status for the same task
          // reaches the caller separately, through the MonusEntity paired below.
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          // The participants text goes through stringToParticipantList, a different naming from
          // the other list converters but the same null-or-text contract.
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          if (_tmp_9 == null) {
            _tmpIsAbsenAll = null;
          } else {
            _tmpIsAbsenAll = _tmp_9 != 0;
          }
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          if (_tmp_10 == null) {
            _tmpIsKetuaAll = null;
          } else {
            _tmpIsKetuaAll = _tmp_10 != 0;
          }
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          if (_tmp_11 == null) {
            _tmpIsSignAll = null;
          } else {
            _tmpIsSignAll = _tmp_11 != 0;
          }
          // Unlike the neighbouring flags, isTaskSuccess is passed to Task as an Integer, so a
          // stored 2 stays 2 instead of collapsing to true.
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          if (_tmp_12 == null) {
            _tmpIsTaskNew = null;
          } else {
            _tmpIsTaskNew = _tmp_12 != 0;
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_13 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_13 != 0;
          }
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          if (_tmp_14 == null) {
            _tmpIsJadwalDone = null;
          } else {
            _tmpIsJadwalDone = _tmp_14 != 0;
          }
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
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_16);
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
          // documentId is read as a full long with no narrowing, unlike the other numeric columns,
          // which are cast to int.
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          // isSchedulePlan has no null check. A NULL cell reads as 0 and becomes false, so Task
          // always gets a primitive boolean here.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_17 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Constructor arguments follow Task's parameter order, not the column lookup order.
          // Adding a Task column means adding a lookup above, a decoding block and an argument at
          // the matching position.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final MonusEntity _tmpMonusEntity;
          final long _tmpKey;
          // The key is read again as a long so it matches exactly the keys stored in the first
          // pass.
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          // get returns the MonusEntity filled in by fillEntitiesByTaskId, or null when no Monus
          // row had this taskId.
          _tmpMonusEntity = _collectionMonus.get(_tmpKey);
          _result.add(new MonusWithTask(_tmpTask,_tmpMonusEntity));
        }
        // The list keeps the order in which SQLite returned the rows. This query has no ORDER BY,
        // so the SQL itself does not fix that order.
        return (List<MonusWithTask>)_result;
      } finally {
        // The statement is closed on every path, including exceptions thrown by converters or
        // constructors during decoding.
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<MonusWithTask>> observeMonusWithTasks(final Integer assigneeId) {
    // The flow re-runs on any Monus or Task change and pairs each of today's tasks for
    // assigneeId with its Monus row or with null.
    return FlowUtil.createFlow(__db, true, new String[] {"Monus",
        "Task"}, (_connection) -> {
      // "Today" is the device's local day, as in observeActiveMonusWithTasks. Empty tags text and
      // a score of zero or less are also excluded.
      final String _sql = "\n        SELECT *\n        FROM Task t\n        WHERE \n            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n         AND t.type IN ('MU', 'MU_1')\n            AND t.assigneeId =?\n            AND tags IS NOT NULL\n            AND LENGTH(tags) > 0\n            AND score IS NOT NULL\n            AND score > 0\n        ";
      // Prepared inside the flow block, so each rerun after a table change prepares, binds and
      // closes its own statement.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null assigneeId binds NULL, and the equality test then matches nothing, so the emitted
        // list is empty.
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        // Lookups by name mirror observeActiveMonusWithTasks. Both methods select every Task
        // column with SELECT *, so a schema change affects them alike.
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
        // Same id-to-Monus map as in the method above. Only this query's filtered rows become
        // keys, so Monus rows of tasks excluded by the tags or score rules are never loaded.
        final LongSparseArray<MonusEntity> _collectionMonus = new LongSparseArray<MonusEntity>();
        while (_stmt.step()) {
          final long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          _collectionMonus.put(_key, null);
        }
        // Without this rewind the second loop would start past the last row and find nothing.
        _stmt.reset();
        // The batch lookup runs before decoding so that each Task can be paired with its Monus row
        // in a single pass.
        fillEntitiesByTaskId(_connection, _collectionMonus);
        final List<MonusWithTask> _result = new ArrayList<MonusWithTask>();
        while (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          // The same int narrowing applies here: the Task gets the low 32 bits of the id, while
          // the map key stays a long.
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
          // NULL isLocationMatched stays null, 0 gives false and any other integer gives true.
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          if (_tmp_9 == null) {
            _tmpIsAbsenAll = null;
          } else {
            _tmpIsAbsenAll = _tmp_9 != 0;
          }
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          if (_tmp_10 == null) {
            _tmpIsKetuaAll = null;
          } else {
            _tmpIsKetuaAll = _tmp_10 != 0;
          }
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          if (_tmp_11 == null) {
            _tmpIsSignAll = null;
          } else {
            _tmpIsSignAll = _tmp_11 != 0;
          }
          // isTaskSuccess stays an Integer, as in the method above, rather than becoming a
          // Boolean.
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          if (_tmp_12 == null) {
            _tmpIsTaskNew = null;
          } else {
            _tmpIsTaskNew = _tmp_12 != 0;
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_13 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_13 != 0;
          }
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          if (_tmp_14 == null) {
            _tmpIsJadwalDone = null;
          } else {
            _tmpIsJadwalDone = _tmp_14 != 0;
          }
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
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_16);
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
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          // A NULL isSchedulePlan cell reads as 0 and therefore as false.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_17 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfTags);
          }
          // The WHERE clause requires LENGTH(tags) > 0, so in this method deserializeTaskTags
          // never receives NULL or empty text.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            // The WHERE clause excludes NULL and non-positive scores, so _tmpScore is never null
            // here and is always at least 1.
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final MonusEntity _tmpMonusEntity;
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          // A task that passed every filter but has no Monus row is still returned, paired with
          // null.
          _tmpMonusEntity = _collectionMonus.get(_tmpKey);
          _result.add(new MonusWithTask(_tmpTask,_tmpMonusEntity));
        }
        // The row order is whatever SQLite returns, since this query has no ORDER BY.
        return (List<MonusWithTask>)_result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The SQL is built once per call, outside the flow, because the number of status placeholders
  // depends on inputStatus.size(). The flow then reruns that same text after every Monus or task
  // change. Each item carries the Task, its Monus row or null, and the derived currentStatus text.
  @Override
  public Flow<List<MonusWithTaskV2>> observeMonusWithTasksV2(
      final List<? extends TaskStatus> inputStatus, final Integer assigneeId,
      final String todayDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        task.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Monus.*,");
    _stringBuilder.append("\n");
    // currentStatus rule: with no Monus row, or a Monus row whose updatedAt is NULL, the Task
    // status wins. If Task.updatedAt sorts after Monus.updatedAt as text, the Task status wins.
    // Otherwise the Monus status wins. For example, Task '12:00' against Monus '11:30' gives the
    // Task status; swapping the two gives the Monus status.
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("         CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN Monus.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN task.updatedAt > Monus.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    // The ELSE branch is also reached when task.updatedAt is NULL, because a comparison with NULL
    // is not true. The Monus status is then used.
    _stringBuilder.append("            ELSE Monus.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    // COALESCE falls back to the Task status when the chosen Monus status is NULL, so
    // currentStatus is NULL only when the Task status itself is NULL.
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM task ");
    _stringBuilder.append("\n");
    // The LEFT JOIN keeps tasks that have no Monus row. Their Monus columns are NULL, which the
    // first CASE branch handles.
    _stringBuilder.append("    LEFT JOIN Monus ON task.id = Monus.taskId ");
    _stringBuilder.append("\n");
    // currentStatus, an alias from this same SELECT, is used in WHERE; SQLite accepts that. The
    // filter therefore applies to the derived status, not to the stored Task status.
    _stringBuilder.append("   WHERE (currentStatus IN (");
    // inputStatus.size() sets how many placeholders are appended. A null list throws here, before
    // any flow is created. An empty list produces IN (), which SQLite treats as false, so every
    // emission is empty.
    final int _inputSize = inputStatus.size();
    // appendPlaceholders writes n comma-separated question marks. With 3 statuses the text becomes
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.type IN ('MU', 'MU_1')");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // A NULL startDateTime always passes this condition. Any other start must sort before
    // todayDate as text. With a null todayDate the comparison is never true, so only tasks without
    // a startDateTime are returned.
    _stringBuilder.append("    AND (task.startDateTime IS NULL OR task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    // Rows are ranked by status first: IN_PROGRESS 1, PENDING 2, FINISHED 3, COMPLETED 4, SENT 5,
    // anything else including NULL 6. Ties are broken by startDateTime descending, so a PENDING
    // task at 10:00 comes before a PENDING one at 08:00 and both come after every IN_PROGRESS
    // task. NULL starts sort last within their rank.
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
    // The finished text is captured by the flow lambda. A different number of statuses needs a new
    // call, not a rerun.
    final String _sql = _stringBuilder.toString();
    return FlowUtil.createFlow(__db, true, new String[] {"Monus",
        "task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statuses are bound to placeholders 1..n in list order through the same converter as the
        // Monus writes. A status that the converter maps to null binds NULL, which matches nothing
        // in IN.
        for (TaskStatus _item : inputStatus) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The index is worked out from _inputSize, not taken from the loop counter. With 3
        // statuses, assigneeId is bound at 4 and todayDate at 5.
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        if (todayDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, todayDate);
        }
        // Lookups by name run against the CTE output, which carries task.*, Monus.* and
        // currentStatus.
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
        // currentStatus is the extra column that only the V2 queries read. It stays raw text and
        // is not passed through the status converter.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        // The Monus entity attached to each item comes from fillEntitiesByTaskId, not from the
        // Monus.* columns already present in the joined row.
        final LongSparseArray<MonusEntity> _collectionMonus = new LongSparseArray<MonusEntity>();
        while (_stmt.step()) {
          final long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          _collectionMonus.put(_key, null);
        }
        _stmt.reset();
        // The Monus lookup uses the ids of the rows that passed the status, assignee and date
        // filters only.
        fillEntitiesByTaskId(_connection, _collectionMonus);
        final List<MonusWithTaskV2> _result = new ArrayList<MonusWithTaskV2>();
        while (_stmt.step()) {
          // currentStatus is read before the Task fields. NULL here means the Task status itself
          // was NULL.
          final String _tmpCurrentStatus;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            _tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus);
          }
          final Task _tmpTask;
          final int _tmpId;
          // The Task id is narrowed to int for Task, while the map key below is read again as a
          // long.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_2);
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
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_4);
          final LocationData _tmpActualLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_6 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_6 != 0;
          }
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
          // This status is the Task column decoded into an enum. It can differ from the
          // currentStatus text carried alongside it when the Monus status won.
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
          if (_tmp_11 == null) {
            _tmpIsAbsenAll = null;
          } else {
            _tmpIsAbsenAll = _tmp_11 != 0;
          }
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          if (_tmp_12 == null) {
            _tmpIsKetuaAll = null;
          } else {
            _tmpIsKetuaAll = _tmp_12 != 0;
          }
          final Boolean _tmpIsSignAll;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          if (_tmp_13 == null) {
            _tmpIsSignAll = null;
          } else {
            _tmpIsSignAll = _tmp_13 != 0;
          }
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          if (_tmp_14 == null) {
            _tmpIsTaskNew = null;
          } else {
            _tmpIsTaskNew = _tmp_14 != 0;
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_15 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_15 != 0;
          }
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          if (_tmp_16 == null) {
            _tmpIsJadwalDone = null;
          } else {
            _tmpIsJadwalDone = _tmp_16 != 0;
          }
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
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_17);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_18);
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
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          // Any non-zero integer, or a NULL read as 0, gives the primitive boolean here.
          _tmpIsSchedulePlan = _tmp_19 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_20);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final MonusEntity _tmpMonusEntity_1;
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          // null here means no Monus row exists for this task. currentStatus then equals the Task
          // status text.
          _tmpMonusEntity_1 = _collectionMonus.get(_tmpKey);
          // The derived status text is stored alongside the unchanged Task and Monus values, so
          // callers see both stored statuses and the one the query filtered and sorted by.
          _result.add(new MonusWithTaskV2(_tmpTask,_tmpMonusEntity_1,_tmpCurrentStatus));
        }
        // The order follows the ORDER BY: status rank, then the latest start first.
        return (List<MonusWithTaskV2>)_result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same as observeMonusWithTasksV2 but with a half-open start window, startDateFrom <=
  // startDateTime < startDateTo, compared as text. Tasks without a startDateTime are excluded. A
  // null bound binds NULL, which makes the window match nothing.
  @Override
  public Flow<List<MonusWithTaskV2>> observeMonusWithTasksV2ByDateRange(
      final List<? extends TaskStatus> inputStatus, final Integer assigneeId,
      final String startDateFrom, final String startDateTo) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        task.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Monus.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("         CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN Monus.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN task.updatedAt > Monus.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE Monus.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM task ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Monus ON task.id = Monus.taskId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = inputStatus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.type IN ('MU', 'MU_1')");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // Tasks without a start are excluded here, unlike observeMonusWithTasksV2, which lets them
    // through.
    _stringBuilder.append("    AND task.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    // The window is half-open: a start exactly at startDateFrom is included and one exactly at
    // startDateTo is excluded. Adjacent ranges that share a bound therefore never list a task
    // twice.
    _stringBuilder.append("    AND task.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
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
    final String _sql = _stringBuilder.toString();
    return FlowUtil.createFlow(__db, true, new String[] {"Monus",
        "task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (TaskStatus _item : inputStatus) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        if (startDateFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateFrom);
        }
        // With 2 statuses, the statuses are bound at 1 and 2, assigneeId at 3, startDateFrom at 4
        // and startDateTo at 5.
        _argIndex = 3 + _inputSize;
        if (startDateTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTo);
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
        // currentStatus is present because the CTE adds it. This lookup throws if the query text
        // stops producing it.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        final LongSparseArray<MonusEntity> _collectionMonus = new LongSparseArray<MonusEntity>();
        while (_stmt.step()) {
          final long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          _collectionMonus.put(_key, null);
        }
        _stmt.reset();
        // The rewind on the line above lets this method decode the same filtered rows again after
        // the batch Monus lookup.
        fillEntitiesByTaskId(_connection, _collectionMonus);
        final List<MonusWithTaskV2> _result = new ArrayList<MonusWithTaskV2>();
        while (_stmt.step()) {
          final String _tmpCurrentStatus;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            // currentStatus text is passed on exactly as stored, with no enum conversion.
            _tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus);
          }
          final Task _tmpTask;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_2);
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
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_4);
          final LocationData _tmpActualLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_6 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_6 != 0;
          }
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
          if (_tmp_11 == null) {
            _tmpIsAbsenAll = null;
          } else {
            _tmpIsAbsenAll = _tmp_11 != 0;
          }
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          if (_tmp_12 == null) {
            _tmpIsKetuaAll = null;
          } else {
            _tmpIsKetuaAll = _tmp_12 != 0;
          }
          final Boolean _tmpIsSignAll;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          if (_tmp_13 == null) {
            _tmpIsSignAll = null;
          } else {
            _tmpIsSignAll = _tmp_13 != 0;
          }
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          if (_tmp_14 == null) {
            _tmpIsTaskNew = null;
          } else {
            _tmpIsTaskNew = _tmp_14 != 0;
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_15 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_15 != 0;
          }
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          if (_tmp_16 == null) {
            _tmpIsJadwalDone = null;
          } else {
            _tmpIsJadwalDone = _tmp_16 != 0;
          }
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
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_17);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_18);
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
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_19;
          // A NULL isSchedulePlan reads as 0, which gives false.
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_19 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_20);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final MonusEntity _tmpMonusEntity_1;
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          // Tasks in range without a Monus row are paired with null.
          _tmpMonusEntity_1 = _collectionMonus.get(_tmpKey);
          _result.add(new MonusWithTaskV2(_tmpTask,_tmpMonusEntity_1,_tmpCurrentStatus));
        }
        // Ordered by status rank and then by start descending; within the window NULL starts
        // cannot occur.
        return (List<MonusWithTaskV2>)_result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads only the Monus status of one task, on a read-only connection without a transaction. A
  // missing row gives null. A row whose status is NULL passes null to the converter, and its
  // result is returned.
  @Override
  public Object getTaskStatus(final int id, final Continuation<? super TaskStatus> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT status FROM Monus WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final TaskStatus _result;
        // Only the first row is read. If several Monus rows shared a taskId, the rest would be
        // ignored.
        if (_stmt.step()) {
          final String _tmp;
          // Index 0 is the single selected column, status.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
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

  // Sets the Monus status for taskId id and leaves updatedAt alone. A Task whose updatedAt sorts
  // after the Monus updatedAt therefore still shows its own status as currentStatus in the V2
  // queries. If no row matches, the table is unchanged.
  @Override
  public Object updateStatus(final int id, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Monus SET status = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same converter as the adapters, so the text written here matches what the V2
        // filters compare against.
        final String _tmp = __taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads one Task joined to its MonusLoan row by targetId and packs selected fields into
  // DetailMonusModel. Returns null when no Task has this id. Runs read-only without a transaction.
  @Override
  public Object getDetailMonus(final int id, final Continuation<? super DetailMonusModel> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The LEFT JOIN keeps the Task even when no MonusLoan row matches targetId; plafond,
      // borrowerName and both addresses then come back NULL. Columns are read by position 0 to 8
      // below, so the SELECT list order must not change unless those indices change with it.
      final String _sql = "\n    SELECT l.plafond, l.borrowerName, t.id taskId, t.type type, t.startDateTime, t.endDateTime,\n           l.clientAddress homeAddress, l.clientJobAddress bussinessAddress, t.targetId loanId\n    FROM Task t \n    LEFT JOIN MonusLoan l ON t.targetId = l.id\n    WHERE t.id = ?\n    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final DetailMonusModel _result;
        if (_stmt.step()) {
          // plafond is read as text. If the cell holds an integer, SQLite returns its decimal
          // text, so 5000000 becomes "5000000".
          final String _tmpPlafond;
          if (_stmt.isNull(0)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(0);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(1)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(1);
          }
          // t.id cannot be NULL for a row matched by t.id = ?, but it is still read into a
          // nullable Integer.
          final Integer _tmpId;
          if (_stmt.isNull(2)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(2));
          }
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(3);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpStartDateTime;
          if (_stmt.isNull(4)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(4);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(5)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(5);
          }
          final String _tmpHomeAddress;
          if (_stmt.isNull(6)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _stmt.getText(6);
          }
          final String _tmpBussinessAddress;
          if (_stmt.isNull(7)) {
            _tmpBussinessAddress = null;
          } else {
            _tmpBussinessAddress = _stmt.getText(7);
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(8)) {
            _tmpLoanId = null;
          } else {
            // loanId comes from t.targetId, not from the loan row, so it is set even when no
            // MonusLoan row matched.
            _tmpLoanId = (int) (_stmt.getLong(8));
          }
          // Arguments follow DetailMonusModel's parameter order, not the SELECT order. Two
          // parameters receive null because this query selects nothing for them.
          _result = new DetailMonusModel(_tmpId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,_tmpPlafond,_tmpHomeAddress,_tmpBussinessAddress,_tmpBorrowerName,null,null,_tmpLoanId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking batch insert with the replace adapter inside one transaction. The list holds the ids
  // that insertAndReturnIdsList reports for the entities.
  @Override
  public List<Long> insertAll(final List<? extends MonusEntity> activePermits) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusEntity.insertAndReturnIdsList(_connection, activePermits);
    });
  }

  // Suspending single insert with the replace adapter. A conflicting row replaces the stored one.
  @Override
  public Object suspendInsert(final MonusEntity activePermit,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusEntity.insertAndReturnId(_connection, activePermit);
    }, $completion);
  }

  // Suspending list insert with replace semantics. The whole list is written in one transaction.
  @Override
  public Object suspendInsertAll(final List<? extends MonusEntity> activePermit,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusEntity.insert(_connection, activePermit);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Array overload of suspendInsertAll, with the same replace semantics and the same single
  // transaction.
  @Override
  public Object suspendInsertAll(final MonusEntity[] activePermit,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusEntity.insert(_connection, activePermit);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes every Monus row in a write transaction and leaves Task rows untouched. Afterwards the
  // observe methods pair every task with null, and the V2 queries use the Task status as
  // currentStatus.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Monus";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Fills the values of _map in place. Keys are Task ids, and each key with a Monus row of that
  // taskId gets a MonusEntity built from the row. Keys without a row keep their current value,
  // which every caller sets to null. Keys are never added or removed by the direct query path.
  private void fillEntitiesByTaskId(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<MonusEntity> _map) {
    // Nothing to look up. Returning early also avoids preparing an IN () with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched recursively in smaller batches.
    if (_map.size() > 999) {
      // false tells RelationUtil that each key maps to a single entity, not a collection. It calls
      // this method again on smaller maps and copies their values back into _map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        fillEntitiesByTaskId(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Columns are selected in the fixed order taskId, status, updatedAt, which the hard-coded
    // cursor indices 0, 1 and 2 below depend on.
    _stringBuilder.append("SELECT `taskId`,`status`,`updatedAt` FROM `Monus` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order. LongSparseArray keeps its keys sorted, so ids 7, 3,
    // 9 bind as 3, 7, 9. Order has no effect on IN.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // taskId is looked up by name. -1 would mean the column is absent; the method then returns,
      // every value stays null, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTaskId = 0;
      final int _cursorIndexOfStatus = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // IN already limits rows to requested keys; the check keeps put from adding any key the
        // caller did not ask for.
        if (_map.containsKey(_tmpKey)) {
          final MonusEntity _item_1;
          final int _tmpTaskId;
          // taskId is read twice: as a long for the map key and narrowed to int for the entity.
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final TaskStatus _tmpStatus;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          // The entity is rebuilt with the same three columns that the adapters write, so a row
          // written by insert reads back with the same status text and updatedAt.
          _item_1 = new MonusEntity(_tmpTaskId,_tmpStatus,_tmpUpdatedAt);
          // put replaces the null placeholder. If two Monus rows shared a taskId, the later row
          // read would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The statement is closed here whether the loop finishes, returns early or throws.
      _stmt.close();
    }
  }

  // Returns the shared immutable Collections.EMPTY_LIST. Adding to the result throws
  // UnsupportedOperationException, and its raw type is one reason unchecked warnings are
  // suppressed on the class.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.EMPTY_LIST;
  }
}
