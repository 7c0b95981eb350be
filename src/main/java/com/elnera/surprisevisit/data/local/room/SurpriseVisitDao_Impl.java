/*
 * Stores and reads the local working state of tasks in the SurpriseVisit table, keyed by taskId,
 * and joins it with Task and AgentMonitoringEntity rows to build TaskModel lists. The constructor
 * builds four statement adapters: replace-insert, ignore-insert, delete and update. All four share
 * one TaskStatusConverter for the workingStatus column. The public write methods run these
 * adapters, or hand-written UPDATE statements, inside blocking or suspending DBUtil calls that
 * open a write transaction. Reads run either once as read-only queries or as Flows that re-run
 * when any of the three joined tables changes. Two list queries derive a current status per task
 * from whichever status carries the later timestamp, then filter and sort on it.
 */
package com.elnera.surprisevisit.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModel;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel;
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurpriseVisitDao_Impl implements SurpriseVisitDao {
  // Database handle passed to every DBUtil and FlowUtil call, so all statements here run on
  // connections that this RoomDatabase hands out.
  private final RoomDatabase __db;

  // Adapter for INSERT OR REPLACE. It is used by insert, insertAll and every suspendInsert
  // variant, so writing an existing taskId overwrites that row instead of failing.
  private final EntityInsertAdapter<SurpriseVisitEntity> __insertAdapter;

  // Adapter for INSERT OR IGNORE, used only by the WithIgnore methods. A row whose taskId already
  // exists is skipped and the stored values stay as they are.
  private final EntityInsertAdapter<SurpriseVisitEntity> __insertAdapterOfSurpriseVisitEntity;

  // Adapter for deleting by primary key. Only the entity's taskId is bound, so the other fields of
  // the passed entity have no effect on which row goes.
  private final EntityDeleteOrUpdateAdapter<SurpriseVisitEntity> __deleteAdapterOfSurpriseVisitEntity;

  // Adapter for updating the whole row found by taskId. It is shared by the blocking update and by
  // suspendUpdate.
  private final EntityDeleteOrUpdateAdapter<SurpriseVisitEntity> __updateAdapterOfSurpriseVisitEntity;

  // Converters are created here once and reused by the adapters' bind methods and by every row
  // reader, so enum-to-text and text-to-enum mapping stays the same for writes and reads.
  private final TaskStatusConverter taskStatusConverter = new TaskStatusConverter();

  private final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();

  private final TargetTypeConverter targetTypeConverter = new TargetTypeConverter();

  private final ListTaskTagConverter listTaskTagConverter = new ListTaskTagConverter();

  // Only builds the adapters; no SQL runs until a DAO method is called. Each adapter's bind
  // reaches the outer converter field through SurpriseVisitDao_Impl.this.
  public SurpriseVisitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<SurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order in this statement fixes the placeholder order that bind follows: 1 is
        // taskId, 2 is workingStatus, 3 is workingUpdatedAt.
        return "INSERT OR REPLACE INTO `SurpriseVisit` (`taskId`,`workingStatus`,`workingUpdatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitEntity entity) {
        // taskId is bound as a primitive long with no null check, so every stored row has a key.
        statement.bindLong(1, entity.getTaskId());
        // The enum is turned into text by the converter, and a null result is written as SQL NULL.
        // The list queries later compare this text against the task's own status values.
        final String _tmp = SurpriseVisitDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // A missing timestamp is stored as NULL. The list queries treat NULL as "no local change"
        // and fall back to the task's own status.
        if (entity.getWorkingUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWorkingUpdatedAt());
        }
      }
    };
    this.__insertAdapterOfSurpriseVisitEntity = new EntityInsertAdapter<SurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same three columns and bind order as the replace adapter. Only the conflict rule
        // differs, so an existing row wins over the new one.
        return "INSERT OR IGNORE INTO `SurpriseVisit` (`taskId`,`workingStatus`,`workingUpdatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = SurpriseVisitDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getWorkingUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWorkingUpdatedAt());
        }
      }
    };
    this.__deleteAdapterOfSurpriseVisitEntity = new EntityDeleteOrUpdateAdapter<SurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes at most the row whose key equals the entity's taskId. If no row has that key,
        // the statement changes nothing.
        return "DELETE FROM `SurpriseVisit` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitEntity entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    this.__updateAdapterOfSurpriseVisitEntity = new EntityDeleteOrUpdateAdapter<SurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure roll back this statement and raise an error instead
        // of skipping the row. If no row has the taskId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `SurpriseVisit` SET `taskId` = ?,`workingStatus` = ?,`workingUpdatedAt` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = SurpriseVisitDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getWorkingUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWorkingUpdatedAt());
        }
        // The fourth parameter is the WHERE key and gets the same taskId as parameter 1. An update
        // can therefore rewrite status and timestamp but never move a row to a different key.
        statement.bindLong(4, entity.getTaskId());
      }
    };
  }

  // Returns an empty list because the converters are created directly as fields above and are not
  // supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final SurpriseVisitEntity... entities) {
    // Blocking write with the replace adapter: the flags ask for a read-write connection inside a
    // transaction, so all entities are written together or the call fails as a whole.
    DBUtil.performBlocking(__db, false, true, (__connection) -> insertEntities(entities, __connection));
  }

  @Override
  public Object insertAllWithIgnore(final SurpriseVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    // Suspending batch insert with the ignore adapter. Entities whose taskId is already stored are
    // skipped, and the rest are inserted in the same transaction.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> insertEntitiesWithIgnore(entities, __connection), $completion);
  }

  @Override
  public Object insertWithIgnore(final SurpriseVisitEntity entity,
      final Continuation<? super Long> $completion) {
    // Suspending single insert with the ignore adapter. The Long given to the continuation comes
    // from insertAndReturnId.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> insertEntityWithIgnore(entity, __connection), $completion);
  }

  @Override
  public Object suspendDelete(final SurpriseVisitEntity entity,
      final Continuation<? super Unit> $completion) {
    // Suspending counterpart of delete. It runs the same key-only delete adapter in a write
    // transaction.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> suspendDeleteEntity(entity, __connection), $completion);
  }

  @Override
  public Object suspendInsert(final SurpriseVisitEntity entity,
      final Continuation<? super Long> $completion) {
    // Suspending single insert with the replace adapter, so an existing row with this taskId is
    // overwritten. The row id is returned through the continuation.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> suspendInsertEntity(entity, __connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final SurpriseVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    // Array form of the suspending batch insert. It also uses the replace adapter, unlike
    // insertAllWithIgnore.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> suspendInsertEntities(entities, __connection), $completion);
  }

  @Override
  public Object suspendUpdate(final SurpriseVisitEntity entity,
      final Continuation<? super Unit> $completion) {
    // Suspending full-row update by taskId through the OR ABORT adapter.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> suspendUpdateEntity(entity, __connection), $completion);
  }

  @Override
  public void update(final SurpriseVisitEntity entity) {
    // Blocking counterpart of suspendUpdate. It must not be called on a thread that may not block.
    DBUtil.performBlocking(__db, false, true, (__connection) -> updateEntity(entity, __connection));
  }

  @Override
  public Object updateStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    // The lambda passes status before taskId because updateWorkingStatus takes its arguments in
    // that order. Only the status column changes; workingUpdatedAt keeps its old value.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> updateWorkingStatus(status, taskId, __connection), $completion);
  }

  @Override
  public Object updateActualDateTime(final int taskId, final String actualDateTime,
      final Continuation<? super Unit> $completion) {
    // Sets only the local timestamp for one task. Passing null clears it, which makes the list
    // queries fall back to the task's own status for that task.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final String _sql = "UPDATE SurpriseVisit SET workingUpdatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (actualDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, actualDateTime);
        }
        _argIndex = 2;
        // Parameter 2 is the WHERE key. If the task has no SurpriseVisit row, step finds nothing
        // to update and no row is created.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getStatus(final int taskId, final Continuation<? super TaskStatus> $completion) {
    // One-shot read on a read-only connection without a transaction. The continuation receives
    // null when the task has no SurpriseVisit row.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> queryWorkingStatus(taskId, __connection), $completion);
  }

  // Builds the SQL text at call time, because the IN list needs exactly one placeholder per filter
  // entry. The Flow then binds the filters, assignee and date window each time it re-queries.
  @Override
  public Flow<List<TaskModel>> observeTasks(final List<? extends TaskStatus> filterList,
      final Integer assignedId, final String startDate, final String endDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.id as taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause as rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        s.workingStatus as workingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        s.workingUpdatedAt as workingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.endDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        a.agentName as title, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        a.branchName as branchName, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        a.branchId as branchId,");
    _stringBuilder.append("\n");
    // The derived status works in three steps. With no local timestamp the task status is used. If
    // Task.updatedAt is greater than workingUpdatedAt, the task status wins. Otherwise the local
    // workingStatus wins. The outer COALESCE replaces a NULL result with t.status. This happens,
    // for example, when the ELSE branch picks a NULL workingStatus.
    _stringBuilder.append("       COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN s.workingUpdatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    // Both timestamps are compared as text. For example, with updatedAt 'B' and workingUpdatedAt
    // 'A', the task status is taken; with 'A' against 'B', the local status is taken. When
    // t.updatedAt is NULL, the comparison is not true and the ELSE branch runs.
    _stringBuilder.append("            WHEN t.updatedAt > s.workingUpdatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE s.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    // A LEFT JOIN keeps tasks that have no SurpriseVisit row. Their s columns are NULL, which
    // makes the first CASE branch choose the task status.
    _stringBuilder.append("    LEFT JOIN SurpriseVisit s ON t.id = s.taskId ");
    _stringBuilder.append("\n");
    // Tasks with no matching agent still appear; title, branchName and branchId then come back
    // NULL.
    _stringBuilder.append("    LEFT JOIN AgentMonitoringEntity a ON t.targetId = a.agentId  ");
    _stringBuilder.append("\n");
    // Filters on the derived alias, which SQLite resolves to the CASE expression above. The
    // placeholders are filled from filterList in list order starting at index 1.
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = filterList.size();
    // With an empty filterList this produces IN (). SQLite accepts an empty IN list and treats it
    // as false, so the Flow then emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.type = 'SV'");
    _stringBuilder.append("\n");
    // When assignedId is null, NULL is bound here. Equality with NULL is never true, so no rows
    // are returned.
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // The window is half-open and compared as text, start inclusive and end exclusive. A null
    // startDate or endDate binds NULL and removes every row.
    _stringBuilder.append("    AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime < ");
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
    // Sort order for the derived status: IN_PROGRESS first, then PENDING, FINISHED, COMPLETED and
    // SENT. Any other value goes last. Within a rank, later startDateTime text comes first.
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
    // The Flow re-runs the query whenever Task, SurpriseVisit or AgentMonitoringEntity is written.
    // A table read by the SQL but missing from this array would not trigger updates.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "SurpriseVisit", "AgentMonitoringEntity"},
        (__connection) -> queryCurrentStatusTasks(_sql, filterList, _inputSize, assignedId, startDate, endDate, __connection));
  }

  @Override
  public Flow<List<TaskModel>> observeAllTasks() {
    // Same invalidation tables as observeTasks, but with a fixed query: today's SV tasks with no
    // status, assignee or tag filter.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "SurpriseVisit", "AgentMonitoringEntity"},
        (__connection) -> queryTodaysSurpriseVisits(__connection));
  }

  @Override
  public Object getDetail(final int taskId, final Continuation<? super DetailSurpriseVisitModel> $completion) {
    // One-shot read-only lookup of a task with its agent, branch, area and region fields.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      // WHERE taskId uses the alias of t.id. Because of the LEFT JOIN, a task without a matching
      // agent still returns a row, with the agent columns set to NULL.
      final String _sql = "SELECT t.id taskId, t.startDateTime,t.endDateTime ,a.agentName ,a.agentId, a.branchId, a.branchName,a.areaId,a.areaName, a.regionId, a.regionName\nFROM Task t \nLEFT JOIN AgentMonitoringEntity a ON t.targetId = a.agentId  \nWHERE taskId =?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final DetailSurpriseVisitModel _result;
        // Only the first row is read; if the join yields several rows, the rest are ignored. No
        // row at all gives a null result.
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(0)) {
            _tmpTaskId = null;
          } else {
            // The column is read as a 64-bit value and cast to int, which keeps only the low 32
            // bits of a larger value.
            _tmpTaskId = (int) (_stmt.getLong(0));
          }
          final String _tmpStartDate;
          if (_stmt.isNull(1)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(1);
          }
          final String _tmpEndDate;
          if (_stmt.isNull(2)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getText(2);
          }
          final String _tmpAgentName;
          if (_stmt.isNull(3)) {
            _tmpAgentName = null;
          } else {
            _tmpAgentName = _stmt.getText(3);
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(4)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(4));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(5)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(5));
          }
          final String _tmpBranchName;
          if (_stmt.isNull(6)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(6);
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(7)) {
            _tmpAreaId = null;
          } else {
            _tmpAreaId = (int) (_stmt.getLong(7));
          }
          final String _tmpAreaName;
          if (_stmt.isNull(8)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(8);
          }
          final Integer _tmpRegionId;
          if (_stmt.isNull(9)) {
            _tmpRegionId = null;
          } else {
            _tmpRegionId = (int) (_stmt.getLong(9));
          }
          final String _tmpRegionName;
          if (_stmt.isNull(10)) {
            _tmpRegionName = null;
          } else {
            _tmpRegionName = _stmt.getText(10);
          }
          // The constructor takes its arguments in a different order from the SELECT columns:
          // start and end dates come last. Reordering either side means matching the other by
          // hand.
          _result = new DetailSurpriseVisitModel(_tmpTaskId, _tmpAgentId, _tmpAgentName, _tmpBranchId, _tmpBranchName, _tmpAreaId, _tmpAreaName, _tmpRegionId, _tmpRegionName, _tmpStartDate, _tmpEndDate);
        } else {
          // A task id with no Task row gives null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same columns as queryTodaysSurpriseVisits, plus filters that drop rows without tags or with no
  // positive score.
  @Override
  public Flow<List<TaskModel>> observeOpenTasks() {
    // "Today" is the device's local day, as in queryTodaysSurpriseVisits. Tags must be non-empty
    // text, so a stored "[]" (length 2) still passes. Rows with a null or non-positive score are
    // left out.
    final String _sql = "\n        SELECT \n            t.id taskId,\n            t.type,\n            t.status incomingStatus,\n            t.updatedAt incomingUpdatedAt,\n            t.targetType,\n            t.rejectedCause rejectedCause,\n            s.workingStatus,\n            s.workingUpdatedAt,\n            t.startDateTime,\n            t.endDateTime,\n            a.agentName title,\n            a.branchName branchName,\n            a.branchId branchId,\n            t.tags,\n            COALESCE(t.score, 0) AS score\n        FROM Task t\n        LEFT JOIN SurpriseVisit s ON t.id = s.taskId\n        LEFT JOIN AgentMonitoringEntity a ON t.targetId = a.agentId\n        WHERE \n            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n         AND type = 'SV'\n            AND tags IS NOT NULL\n            AND LENGTH(tags) > 0\n            AND score IS NOT NULL\n            AND score > 0\n        ";
    // The statement is prepared and closed inside the lambda on every emission, so nothing is held
    // between re-queries.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "SurpriseVisit", "AgentMonitoringEntity"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        // Indexes are fixed by position in the SELECT list and are not looked up by name, so
        // adding or reordering a selected column means renumbering these.
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfType = 1;
        final int _cursorIndexOfIncomingStatus = 2;
        final int _cursorIndexOfIncomingUpdatedAt = 3;
        final int _cursorIndexOfTargetType = 4;
        final int _cursorIndexOfRejectedCause = 5;
        final int _cursorIndexOfWorkingStatus = 6;
        final int _cursorIndexOfWorkingUpdatedAt = 7;
        final int _cursorIndexOfStartDateTime = 8;
        final int _cursorIndexOfEndDateTime = 9;
        final int _cursorIndexOfTitle = 10;
        final int _cursorIndexOfBranchName = 11;
        final int _cursorIndexOfBranchId = 12;
        final int _cursorIndexOfTags = 13;
        final int _cursorIndexOfScore = 14;
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          }
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfType);
          }
          // Missing text is passed to the converter as null; what comes back for null is decided
          // by TaskTypeConverter.
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
          final String _tmpRejectedCause;
          if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = taskStatusConverter.parseTaskStatus(_tmp_3);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_cursorIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_cursorIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_cursorIndexOfBranchId));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          // The stored tags text is turned into a list by the shared converter, the same path used
          // for tags in the other readers.
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final Integer _tmpScore;
          if (_stmt.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            // The query already replaces NULL with 0 through COALESCE, and the WHERE clause keeps
            // only positive scores, so the null branch is not reached by this SQL.
            _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
          }
          // TaskModel is built positionally. The nulls fill constructor slots that this query does
          // not select, and tags and score go in the twentieth and twenty-first positions.
          _item = new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, _tmpBranchName, _tmpBranchId, _tmpTags, _tmpScore, null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like observeTasks, but with no lower date bound, and it also returns tags and score. The SQL
  // is built per call so the IN list matches filterList's size.
  @Override
  public Flow<List<TaskModel>> observeFilteredTasks(final List<? extends TaskStatus> filterList,
      final Integer assignedId, final String endDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.id as taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.updatedAt as incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.rejectedCause as rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                s.workingStatus as workingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                s.workingUpdatedAt as workingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.endDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                a.agentName as title, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                a.branchName as branchName, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                a.branchId as branchId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN s.workingUpdatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN t.updatedAt > s.workingUpdatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ELSE s.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS currentStatus,");
    _stringBuilder.append("\n");
    // NULL tags become the text '[]', and NULL score becomes 0, so readers never get NULL in these
    // two columns.
    _stringBuilder.append("                COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(t.score, 0) as score");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN SurpriseVisit s ON t.id = s.taskId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN AgentMonitoringEntity a ON t.targetId = a.agentId  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE (currentStatus IN (");
    final int _inputSize = filterList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.type = 'SV'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // Keeps tasks with no start time as well as tasks starting before endDate. When endDate is
    // null, the comparison is never true and only tasks with a NULL startDateTime remain.
    _stringBuilder.append("            AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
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
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Uses the same three invalidation tables as the other list Flows. It hands the prebuilt SQL
    // and the filter size to the binder so that placeholder positions line up.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "SurpriseVisit", "AgentMonitoringEntity"},
        (__connection) -> queryCurrentStatusTasksWithTags(_sql, filterList, _inputSize, assignedId, endDate, __connection));
  }

  @Override
  public void delete(final SurpriseVisitEntity entity) {
    // Blocking key-only delete inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (__connection) -> deleteEntity(entity, __connection));
  }

  @Override
  public long insert(final SurpriseVisitEntity entity) {
    // performBlocking returns the lambda's Long, which is cast and then unboxed. A null there
    // would throw on unboxing.
    return (Long) DBUtil.performBlocking(__db, false, true, (__connection) -> insertEntity(entity, __connection));
  }

  @Override
  public List<Long> insertAll(final List<? extends SurpriseVisitEntity> entity) {
    // Inserts the list with the replace adapter and returns one id per entity, in list order.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> insertEntityList(entity, __connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends SurpriseVisitEntity> entity,
      final Continuation<? super Unit> $completion) {
    // List form of the suspending batch insert. It uses the replace adapter and returns no ids.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> suspendInsertEntityList(entity, __connection), $completion);
  }

  // Single replace-insert that returns the id from insertAndReturnId. It is shared by insert.
  private Long insertEntity(final SurpriseVisitEntity it,
      final SQLiteConnection __connection) {
    return __insertAdapter.insertAndReturnId(__connection, it);
  }

  // Runs the ignore adapter over the array. Unit is returned so the suspending wrapper has a value
  // to resume with.
  private Unit insertEntitiesWithIgnore(final SurpriseVisitEntity[] it,
      final SQLiteConnection __connection) {
    __insertAdapterOfSurpriseVisitEntity.insert(__connection, it);
    return Unit.INSTANCE;
  }

  // Single ignore-insert that returns the id from insertAndReturnId.
  private Long insertEntityWithIgnore(final SurpriseVisitEntity it,
      final SQLiteConnection __connection) {
    return __insertAdapterOfSurpriseVisitEntity.insertAndReturnId(__connection, it);
  }

  // Batch replace-insert for a list, with no ids collected.
  private Unit suspendInsertEntityList(final List<? extends SurpriseVisitEntity> it,
      final SQLiteConnection _connection) {
    __insertAdapter.insert(_connection, it);
    return Unit.INSTANCE;
  }

  private Unit suspendInsertEntities(final SurpriseVisitEntity[] it,
      final SQLiteConnection _connection) {
    __insertAdapter.insert(_connection, it);
    return Unit.INSTANCE;
  }

  private Long suspendInsertEntity(final SurpriseVisitEntity it,
      final SQLiteConnection _connection) {
    return __insertAdapter.insertAndReturnId(_connection, it);
  }

  // The return type is a raw List; performBlocking passes it to insertAll, which declares
  // List<Long>.
  private List insertEntityList(final List<? extends SurpriseVisitEntity> it,
      final SQLiteConnection _connection) {
    return __insertAdapter.insertAndReturnIdsList(_connection, it);
  }

  // Full-row update used by the suspending path. Unit marks completion.
  private Unit suspendUpdateEntity(final SurpriseVisitEntity it,
      final SQLiteConnection _connection) {
    __updateAdapterOfSurpriseVisitEntity.handle(_connection, it);
    return Unit.INSTANCE;
  }

  // Key-only delete used by the suspending path.
  private Unit suspendDeleteEntity(final SurpriseVisitEntity it,
      final SQLiteConnection _connection) {
    __deleteAdapterOfSurpriseVisitEntity.handle(_connection, it);
    return Unit.INSTANCE;
  }

  // Returns null because the blocking wrappers for void methods ignore the lambda's result.
  private Object insertEntities(final SurpriseVisitEntity[] it,
      final SQLiteConnection __connection) {
    __insertAdapter.insert(__connection, it);
    return null;
  }

  private Object updateEntity(final SurpriseVisitEntity it,
      final SQLiteConnection __connection) {
    __updateAdapterOfSurpriseVisitEntity.handle(__connection, it);
    return null;
  }

  private Object deleteEntity(final SurpriseVisitEntity it,
      final SQLiteConnection __connection) {
    __deleteAdapterOfSurpriseVisitEntity.handle(__connection, it);
    return null;
  }

  // Changes only workingStatus. The row keeps its workingUpdatedAt, so the task-versus-local
  // comparison in the list queries still uses the earlier local timestamp.
  private Unit updateWorkingStatus(final TaskStatus status, final int id,
      final SQLiteConnection __connection) {
    final String _sql = "UPDATE SurpriseVisit SET workingStatus = ? WHERE taskId = ?";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Uses the same converter as the adapters, so the stored text matches what the insert path
      // writes. A null result is stored as NULL.
      final String _tmp = taskStatusConverter.formatTaskStatus(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // The result of step is not checked. An update that matches no taskId completes without
      // error and creates no row.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  // Reads workingStatus for one key on the connection passed in. It returns null when no row
  // matches, and otherwise passes whatever text is found, or null, to the converter.
  private TaskStatus queryWorkingStatus(final int id, final SQLiteConnection _connection) {
    final String _sql = "SELECT workingStatus FROM SurpriseVisit WHERE taskId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final TaskStatus _result;
      // taskId is the key, so at most one row is expected and only the first is read.
      if (_stmt.step()) {
        final String _tmp;
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(0);
        }
        _result = taskStatusConverter.parseTaskStatus(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reader behind observeAllTasks. It selects today's SV tasks with their local state, agent
  // names, tags and score, mapped by fixed column positions.
  private List queryTodaysSurpriseVisits(final SQLiteConnection _connection) {
    // strftime with 'now' and 'localtime' yields the device's local date, and the rest of the
    // format is copied as literal text. The range runs from that text for today up to, but not
    // including, the same text for the next day. startDateTime must be stored in the same text
    // shape for the comparison to work.
    final String _sql = "\n        SELECT \n            t.id taskId,\n            t.type,\n            t.status incomingStatus,\n            t.updatedAt incomingUpdatedAt,\n            t.targetType,\n            t.rejectedCause rejectedCause,\n            s.workingStatus,\n            s.workingUpdatedAt,\n            t.startDateTime,\n            t.endDateTime,\n            a.agentName title,\n            a.branchName branchName,\n            a.branchId branchId,\n            t.tags,\n            COALESCE(t.score, 0) AS score\n        FROM Task t\n        LEFT JOIN SurpriseVisit s ON t.id = s.taskId\n        LEFT JOIN AgentMonitoringEntity a ON t.targetId = a.agentId\n        WHERE \n            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n         AND type = 'SV'\n        ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Positions follow the SELECT list order, from 0 for taskId to 14 for score.
      final int _cursorIndexOfTaskId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfIncomingStatus = 2;
      final int _cursorIndexOfIncomingUpdatedAt = 3;
      final int _cursorIndexOfTargetType = 4;
      final int _cursorIndexOfRejectedCause = 5;
      final int _cursorIndexOfWorkingStatus = 6;
      final int _cursorIndexOfWorkingUpdatedAt = 7;
      final int _cursorIndexOfStartDateTime = 8;
      final int _cursorIndexOfEndDateTime = 9;
      final int _cursorIndexOfTitle = 10;
      final int _cursorIndexOfBranchName = 11;
      final int _cursorIndexOfBranchId = 12;
      final int _cursorIndexOfTags = 13;
      final int _cursorIndexOfScore = 14;
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final TaskModel _item;
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfType);
        }
        _tmpType = taskTypeConverter.parseTaskType(_tmp);
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        _tmpIncomingStatus = taskStatusConverter.parseTaskStatus(_tmp_1);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TargetType _tmpTargetType;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
        final String _tmpRejectedCause;
        if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
          _tmpRejectedCause = null;
        } else {
          _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = taskStatusConverter.parseTaskStatus(_tmp_3);
        final String _tmpWorkingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
          _tmpWorkingUpdatedAt = null;
        } else {
          _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
        }
        final String _tmpStartDateTime;
        if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
        }
        final String _tmpEndDateTime;
        if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpBranchName;
        if (_stmt.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
        }
        final Integer _tmpBranchId;
        if (_stmt.isNull(_cursorIndexOfBranchId)) {
          _tmpBranchId = null;
        } else {
          _tmpBranchId = (int) (_stmt.getLong(_cursorIndexOfBranchId));
        }
        final List<TaskTag> _tmpTags;
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfTags);
        }
        // Tags are not filtered here, so a NULL tags column reaches the converter as null.
        _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_4);
        final Integer _tmpScore;
        if (_stmt.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
        }
        // Same positional TaskModel construction as in observeOpenTasks, including tags and score.
        _item = new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, _tmpBranchName, _tmpBranchId, _tmpTags, _tmpScore, null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Binds and runs the SQL built by observeTasks. _inputSize must be the size used to build that
  // SQL, or the later placeholder positions shift.
  private List queryCurrentStatusTasks(final String _sql, final List<? extends TaskStatus> filterList,
      final int _inputSize, final Integer assignedId, final String startDate, final String endDate,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Each status is bound at indexes 1 to n in list order. A status whose converter output is
      // null binds NULL, which matches nothing in IN.
      for (TaskStatus _item : filterList) {
        final String _tmp = taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      // Fixed parameters follow the n filter placeholders. For example, with n = 2, assignedId is
      // index 3, startDate index 4 and endDate index 5.
      _argIndex = 1 + _inputSize;
      if (assignedId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignedId);
      }
      // startDate fills the lower bound of the date window at n + 2.
      _argIndex = 2 + _inputSize;
      if (startDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, startDate);
      }
      // endDate fills the upper bound of the date window at n + 3.
      _argIndex = 3 + _inputSize;
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      // Columns are found by name in the CTE result. A missing name throws before any row is read.
      // The currentStatus column is selected but never read into the model.
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
      final int _cursorIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final TaskModel _item_1;
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        _tmpIncomingStatus = taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TargetType _tmpTargetType;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_3);
        final String _tmpRejectedCause;
        if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
          _tmpRejectedCause = null;
        } else {
          _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = taskStatusConverter.parseTaskStatus(_tmp_4);
        final String _tmpWorkingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
          _tmpWorkingUpdatedAt = null;
        } else {
          _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
        }
        final String _tmpStartDateTime;
        if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
        }
        final String _tmpEndDateTime;
        if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpBranchName;
        if (_stmt.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
        }
        final Integer _tmpBranchId;
        if (_stmt.isNull(_cursorIndexOfBranchId)) {
          _tmpBranchId = null;
        } else {
          _tmpBranchId = (int) (_stmt.getLong(_cursorIndexOfBranchId));
        }
        // This query has no tags or score columns, so both are passed as null to TaskModel.
        _item_1 = new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, _tmpBranchName, _tmpBranchId, null, null, null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Binder for observeFilteredTasks. It has one fewer fixed parameter than
  // queryCurrentStatusTasks, because that query has no lower date bound.
  private List queryCurrentStatusTasksWithTags(final String _sql,
      final List<? extends TaskStatus> filterList, final int _inputSize, final Integer assignedId,
      final String endDate, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (TaskStatus _item : filterList) {
        final String _tmp = taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      // With n filter entries, assignedId goes to index n + 1. For example, with n = 3 it goes to
      // index 4.
      _argIndex = 1 + _inputSize;
      if (assignedId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignedId);
      }
      // endDate is the last parameter, at n + 2, and fills the startDateTime upper bound.
      _argIndex = 2 + _inputSize;
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
      final int _cursorIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
      // Both tags and score are looked up by name and always exist in this query, because its CTE
      // selects them with COALESCE defaults.
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final TaskModel _item_1;
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        _tmpIncomingStatus = taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TargetType _tmpTargetType;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_3);
        final String _tmpRejectedCause;
        if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
          _tmpRejectedCause = null;
        } else {
          _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = taskStatusConverter.parseTaskStatus(_tmp_4);
        final String _tmpWorkingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
          _tmpWorkingUpdatedAt = null;
        } else {
          _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
        }
        final String _tmpStartDateTime;
        if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
        }
        final String _tmpEndDateTime;
        if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpBranchName;
        if (_stmt.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
        }
        final Integer _tmpBranchId;
        if (_stmt.isNull(_cursorIndexOfBranchId)) {
          _tmpBranchId = null;
        } else {
          _tmpBranchId = (int) (_stmt.getLong(_cursorIndexOfBranchId));
        }
        final List<TaskTag> _tmpTags;
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfTags);
        }
        // The tags text here is never NULL, because the SQL replaces NULL with '[]' before the
        // converter sees it.
        _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_5);
        final Integer _tmpScore;
        if (_stmt.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
        }
        // Unlike queryCurrentStatusTasks, tags and score are filled in; the other unselected slots
        // stay null.
        _item_1 = new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, _tmpBranchName, _tmpBranchId, _tmpTags, _tmpScore, null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
