/*
 * Implements RepaymentDao on a Room database. RepaymentEntity rows are written and deleted through
 * four prepared adapters. Reads use hand-built SQL whose rows are mapped field by field into Task,
 * RepaymentWithTask, RepaymentWithTaskV2, DetailRepaymentModel and RepaymentBorrowerModel. Writes
 * go through DBUtil in a write transaction, one-shot reads resume a suspend continuation, and
 * observe methods return Flows that FlowUtil re-runs when a listed table changes. Every query that
 * returns Task rows runs in three steps: collect the task ids, fetch the matching RepaymentEntity
 * rows with one IN query, then rewind and pair each Task with its entity or null. The converter
 * fields are shared by all adapters and queries, so text written for a status, location or list
 * must be the text the same converter parses back.
 */
package com.elnera.repayment.data.local.room;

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
import com.elnera.repayment.data.local.entity.DetailRepaymentModel;
import com.elnera.repayment.data.local.entity.RepaymentEntity;
import com.elnera.repayment.data.local.entity.RepaymentWithTask;
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2;
import com.elnera.repayment.domain.model.RepaymentBorrowerModel;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListScheduleConverter;
import com.elnera.superapp.data.local.ListStatusHistoryConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.RepresentativeDetailConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail;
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
 * DAO class whose public methods each wrap one adapter call or one SQL statement in DBUtil or
 * FlowUtil, which supply the connection for that call. No method keeps a connection or statement
 * open between calls. All fields are final and set by initializers or the constructor. Per-call
 * state lives only in locals inside each lambda.
 */
@Instrumented
public final class RepaymentDao_Impl implements RepaymentDao {
  /**
   * Database every operation runs against. It is handed to DBUtil.performBlocking,
   * DBUtil.performSuspending and FlowUtil.createFlow, which obtain a connection, open a
   * transaction when their flag asks for one, and for flows watch the named tables for
   * invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE. A row whose taskId already exists is replaced whole:
   * taskId is the key that the delete and update adapters match on. Every column therefore takes
   * the value carried by the new entity, including lastSync, actualDateTime and updatedAt that the
   * single-column UPDATE methods further down may have set. Used by insert, suspendInsert,
   * insertAll and suspendInsertAll.
   */
  private final EntityInsertAdapter<RepaymentEntity> __insertAdapterOfRepaymentEntity;

  /**
   * Insert adapter using INSERT OR IGNORE, with the same column binding as the REPLACE adapter.
   * When a row with the same taskId exists, the new row is dropped and the stored row stays
   * untouched. Only insertWithIgnore and insertAllWithIgnore use it.
   */
  private final EntityInsertAdapter<RepaymentEntity> __insertAdapterOfRepaymentEntity_1;

  /**
   * Delete adapter that matches rows by taskId alone. Every other field of the passed entity is
   * ignored, so an entity carrying only the right taskId is enough to remove the stored row.
   */
  private final EntityDeleteOrUpdateAdapter<RepaymentEntity> __deleteAdapterOfRepaymentEntity;

  /**
   * Update adapter that rewrites all seven columns of the row whose taskId equals the entity's
   * taskId. It writes NULL for entity fields that are null, so it overwrites the row rather than
   * merging into it. It does nothing when no such row exists.
   */
  private final EntityDeleteOrUpdateAdapter<RepaymentEntity> __updateAdapterOfRepaymentEntity;

  /**
   * Converts TaskStatus to and from stored text. It serves RepaymentEntity.workingStatus,
   * Task.status, the argument of updateTaskStatus and the IN lists of both V2 queries. The V2
   * ORDER BY ranks rows by literals such as 'IN_PROGRESS' and 'PENDING', so those ranks apply only
   * when this converter writes exactly those texts.
   */
  private final TaskStatusConverter taskStatusConverter = new TaskStatusConverter();

  /**
   * Converts LocationData to and from text. It is used for RepaymentEntity.actualLocation, for
   * Task's scheduledLocation, actualLocation and the two geotagging columns, and by updateLocation
   * and observeLocation.
   */
  private final LocationDataConverter locationDataConverter = new LocationDataConverter();

  /**
   * Parses Task.type text into TaskType while building Task objects. No write in this class stores
   * a TaskType, and the list queries filter on the literal 'REPAYMENT' directly in SQL.
   */
  private final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();

  /**
   * Parses the Task.targetType column. It is used only while assembling Task objects.
   */
  private final TargetTypeConverter targetTypeConverter = new TargetTypeConverter();

  /**
   * Decodes the text of Task.schedules into a List of Schedule. A NULL column reaches it as null.
   */
  private final ListScheduleConverter listScheduleConverter = new ListScheduleConverter();

  /**
   * Decodes the text stored in the Task.participants column into a List of Participants. This
   * column is separate from the Participants table that getRepaymentDetail,
   * getParticipantIdsWithoutPaymentChannel and observeBorrowers query.
   */
  private final ListParticipantConverter listParticipantConverter = new ListParticipantConverter();

  /**
   * Decodes the Task.statusHistory text into a List of StatusHistory while building Task objects.
   */
  private final ListStatusHistoryConverter listStatusHistoryConverter = new ListStatusHistoryConverter();

  /**
   * Decodes tag text into a List of TaskTag for Task.tags and for getRepaymentDetail. In
   * getRepaymentDetail the SQL replaces a NULL tags value with '[]' before this converter sees it.
   */
  private final ListTaskTagConverter listTaskTagConverter = new ListTaskTagConverter();

  /**
   * Decodes RepresentativeDetail data through fromJson into a List of RepresentativeDetail. Only
   * observeBorrowers uses it.
   */
  private final RepresentativeDetailConverter representativeDetailConverter = new RepresentativeDetailConverter();

  /**
   * Decodes the Participants tags column into a List of String for observeBorrowers. Task tags go
   * through the TaskTag converter instead.
   */
  private final ListStringConverter listStringConverter = new ListStringConverter();

  /**
   * Builds the four adapters once per DAO instance. Each bind callback reads the converter fields
   * of this instance, and field initializers have already run before this body starts, so the
   * converters exist when the lambdas capture them.
   */
  public RepaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE adapter. createQuery supplies the SQL once, and bind fills parameters 1 to 7 in the
    // order the column list names them, once per entity passed in.
    this.__insertAdapterOfRepaymentEntity = new EntityInsertAdapter<RepaymentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Column list and placeholder count must stay in step with bind below, because parameter n
        // fills the n-th listed column. Adding a column to RepaymentEntity means extending this
        // list, adding a ?, and binding it at the matching index in both insert adapters and in
        // the update adapter.
        return "INSERT OR REPLACE INTO `RepaymentEntity` (`taskId`,`workingStatus`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`updatedAt`,`lastSync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentEntity entity) {
        // taskId is a primitive int on the entity, so it is bound directly and never as NULL.
        // Every WHERE clause in this DAO that touches RepaymentEntity selects rows by this value.
        statement.bindLong(1, entity.getTaskId());
        // When the converter returns null the column is written as NULL rather than as text. In
        // the V2 queries a NULL workingStatus makes currentStatus fall back to task.status through
        // COALESCE.
        final String _tmp = taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // The location object is stored as the converter's text. A null result is stored as NULL,
        // so observeLocation and the relation fetch later pass null text back to the same
        // converter.
        final String _tmp_1 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // isLocationMatched is a nullable Boolean, so three states are kept: null becomes NULL,
        // true becomes 1, false becomes 0. Reads reverse this with value != 0, so any non-zero
        // integer found in the column later reads as true.
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        // The three String columns are bound as text when present and as NULL when absent. The
        // text is stored exactly as the entity holds it, with no trimming or format conversion.
        if (entity.getActualDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActualDateTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        if (entity.getLastSync() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLastSync());
        }
      }
    };
    // IGNORE adapter. Its bind body repeats the REPLACE adapter line for line, so a change to
    // RepaymentEntity's columns must be made in both, or the two insert paths will store different
    // values for the same entity.
    this.__insertAdapterOfRepaymentEntity_1 = new EntityInsertAdapter<RepaymentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a conflicting row without raising an error. insertAndReturnId then
        // reports -1 instead of a row id, which is how a caller of insertWithIgnore can tell that
        // nothing was written.
        return "INSERT OR IGNORE INTO `RepaymentEntity` (`taskId`,`workingStatus`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`updatedAt`,`lastSync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // Same tri-state mapping as the REPLACE adapter: null stays NULL, true is stored as 1 and
        // false as 0, so both insert paths produce rows the read code decodes identically.
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActualDateTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        if (entity.getLastSync() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLastSync());
        }
      }
    };
    // Delete adapter. handle runs the DELETE once per entity and returns the count of affected
    // rows, which the delete methods here discard.
    this.__deleteAdapterOfRepaymentEntity = new EntityDeleteOrUpdateAdapter<RepaymentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching only on taskId means an entity whose other fields differ from the stored row
        // still deletes it. A taskId with no row simply affects nothing and raises no error.
        return "DELETE FROM `RepaymentEntity` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentEntity entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    // Update adapter with eight parameters: seven for the SET list in column order, and an eighth
    // for the WHERE clause.
    this.__updateAdapterOfRepaymentEntity = new EntityDeleteOrUpdateAdapter<RepaymentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and raise an error
        // out of handle. Because taskId is written back with the same value the WHERE clause
        // matched, the row keeps its key.
        return "UPDATE OR ABORT `RepaymentEntity` SET `taskId` = ?,`workingStatus` = ?,`actualLocation` = ?,`isLocationMatched` = ?,`actualDateTime` = ?,`updatedAt` = ?,`lastSync` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentEntity entity) {
        // Parameter 1 sets taskId to the entity's own taskId, the same value bound again as
        // parameter 8. The key column is therefore rewritten with an identical value.
        statement.bindLong(1, entity.getTaskId());
        final String _tmp = taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActualDateTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        if (entity.getLastSync() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLastSync());
        }
        // Parameter 8 selects the row to update. It comes from the same field as parameter 1, so
        // this adapter cannot move a row to a different taskId; moving a row needs a delete
        // followed by an insert.
        statement.bindLong(8, entity.getTaskId());
      }
    };
  }

  /**
   * Fills _map, whose keys are Task ids and whose values arrive as null, with the RepaymentEntity
   * rows whose taskId equals each key. Callers then read map.get(id). A key with no matching row
   * keeps null, which becomes a null RepaymentEntity inside RepaymentWithTask or
   * RepaymentWithTaskV2. The caller's connection is reused, so the lookup runs inside whatever
   * transaction the caller opened, if any.
   */
  private void __fetchRelationshipRepaymentEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<RepaymentEntity> _map) {
    // With no task rows there is nothing to look up, and the method returns before building an IN
    // list with zero placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Each key becomes one bound parameter, so large maps are split. RelationUtil cuts the map
    // into batches of at most 999 keys, calls this method back for each batch, and carries the
    // found values into the original map. For 2500 keys that means three queries with 999, 999 and
    // 502 parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipRepaymentEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE taskId IN (?,?,...) with one placeholder per key. The selected
    // column order is fixed, which is why the column indices below are the constants 0 to 6 rather
    // than lookups by name.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `taskId`,`workingStatus`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`updatedAt`,`lastSync` FROM `RepaymentEntity` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes _inputSize question marks separated by commas; 3 keys give ?,?,?
    // and 999 keys give 999 of them.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at parameter 1. Result rows are matched
    // back by key, not by position, so this order does not affect which entity lands on which
    // task.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // _itemKeyIndex
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      // getColumnIndex returns -1 when no result column is named taskId. The method then leaves
      // every value null, and the finally block still closes the statement. With the fixed SELECT
      // list the column is present at index 0.
      if (_itemKeyIndex == -1) {
        return;
      }
      // _columnIndexOfTaskId
      final int _columnIndexOfTaskId = 0;
      // _columnIndexOfWorkingStatus
      final int _columnIndexOfWorkingStatus = 1;
      // _columnIndexOfActualLocation
      final int _columnIndexOfActualLocation = 2;
      // _columnIndexOfIsLocationMatched
      final int _columnIndexOfIsLocationMatched = 3;
      // _columnIndexOfActualDateTime
      final int _columnIndexOfActualDateTime = 4;
      // _columnIndexOfUpdatedAt
      final int _columnIndexOfUpdatedAt = 5;
      // _columnIndexOfLastSync
      final int _columnIndexOfLastSync = 6;
      // Each result row is one stored RepaymentEntity. Its taskId is read as a long so it compares
      // directly with the long keys of the map.
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Only rows whose taskId is one of the requested keys are kept. Because taskId is the row
        // key, each requested key matches at most one row.
        if (_map.containsKey(_tmpKey)) {
          final RepaymentEntity _item_1;
          final int _tmpTaskId;
          // The long read from SQLite is narrowed to int because RepaymentEntity.taskId is an int.
          // A stored value outside the int range would keep only its low 32 bits.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final TaskStatus _tmpWorkingStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          // The status text, or null for a NULL column, goes to the converter, so whatever
          // parseTaskStatus returns for null or unrecognised text becomes workingStatus.
          _tmpWorkingStatus = taskStatusConverter.parseTaskStatus(_tmp);
          final LocationData _tmpActualLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_1);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          // Reverses the write mapping: NULL gives null, 0 gives false, and any other integer
          // gives true.
          _tmpIsLocationMatched = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpLastSync;
          if (_stmt.isNull(_columnIndexOfLastSync)) {
            _tmpLastSync = null;
          } else {
            _tmpLastSync = _stmt.getText(_columnIndexOfLastSync);
          }
          // Arguments follow the entity's column order: taskId, workingStatus, actualLocation,
          // isLocationMatched, actualDateTime, updatedAt, lastSync.
          _item_1 = new RepaymentEntity(_tmpTaskId,_tmpWorkingStatus,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpUpdatedAt,_tmpLastSync);
          // Overwrites the null value for this key with the built entity. When this method runs on
          // one batch of a split map, RelationUtil copies that batch's values back to the caller's
          // map.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the prepared statement on every path, including the early
      // return for a missing taskId column and any exception thrown by a converter.
      _stmt.close();
    }
  }

  /**
   * Lists converter classes that must be supplied to the database builder. It is empty because
   * every converter used here is created directly as a field of this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one row and resumes the caller with the row id that SQLite reports for the
   * insert.
   */
  @Override
  public Object suspendInsert(final RepaymentEntity entity,
      final Continuation<? super Long> $completion) {
    // The flags false and true request a writable connection inside a transaction. The suspending
    // caller resumes with the block's return value, or with the exception if the insert fails.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRepaymentEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  /**
   * Blocking insert of an array. Each entity is inserted or replaced within the same transaction,
   * so a failure part way through rolls back the rows already written in this call. Room rejects
   * this call on the main thread unless the database allows main-thread queries.
   */
  @Override
  public void insertAll(final RepaymentEntity... entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRepaymentEntity.insert(_connection, entities);
      return null;
    });
  }

  /**
   * Suspending array insert with REPLACE semantics. It returns Unit, so unlike the blocking List
   * overload no row ids are reported.
   */
  @Override
  public Object suspendInsertAll(final RepaymentEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRepaymentEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking list insert that returns one row id per entity, in input order, built by
   * insertAndReturnIdsList. An empty input list gives an empty id list.
   */
  @Override
  public List<Long> insertAll(final List<? extends RepaymentEntity> entity) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfRepaymentEntity.insertAndReturnIdsList(_connection, entity);
    });
  }

  /**
   * Suspending list insert with the same REPLACE behaviour. The row ids are not collected.
   */
  @Override
  public Object suspendInsertAll(final List<? extends RepaymentEntity> entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRepaymentEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending full-row update matched on taskId. A missing row makes it do nothing rather than
   * insert, so callers that need the row to exist must insert it first.
   */
  @Override
  public Object suspendUpdate(final RepaymentEntity repaymentEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfRepaymentEntity.handle(_connection, repaymentEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking twin of suspendUpdate, with identical SQL and binding. The same main-thread rule as
   * the other blocking calls applies.
   */
  @Override
  public void update(final RepaymentEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRepaymentEntity.handle(_connection, entity);
      return null;
    });
  }

  /**
   * Suspending delete by taskId. The count of removed rows is discarded, so deleting an absent row
   * completes normally.
   */
  @Override
  public Object suspendDelete(final RepaymentEntity repaymentEntity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfRepaymentEntity.handle(_connection, repaymentEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking delete by taskId; otherwise the same as suspendDelete.
   */
  @Override
  public void delete(final RepaymentEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRepaymentEntity.handle(_connection, entity);
      return null;
    });
  }

  /**
   * Blocking single insert with REPLACE semantics. It returns the row id directly instead of
   * through a continuation.
   */
  @Override
  public long insert(final RepaymentEntity entity) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfRepaymentEntity.insertAndReturnId(_connection, entity);
    });
  }

  /**
   * Inserts only if no row with this taskId exists. The result is the new row id, or -1 when the
   * existing row was kept. A caller can use this to create a default row without overwriting one
   * that local edits have already filled.
   */
  @Override
  public Object insertWithIgnore(final RepaymentEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfRepaymentEntity_1.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  /**
   * Array form of insertWithIgnore. Entities whose taskId already exists are skipped one by one
   * while the rest are written, all in one transaction, and no ids are returned.
   */
  @Override
  public Object insertAllWithIgnore(final RepaymentEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRepaymentEntity_1.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Emits the REPAYMENT tasks of one assignee whose startDateTime lies in [startDate, endDate),
   * ordered by start, each paired with its RepaymentEntity or null. The list is rebuilt whenever
   * the Task or RepaymentEntity table changes.
   */
  @Override
  public Flow<List<RepaymentWithTask>> observeRepayments(final String startDate,
      final String endDate, final Integer assigneeId) {
    // Dates are compared as text. The window is right only when startDateTime and both bounds
    // share one fixed-width format in which text order matches time order; a value written without
    // a leading zero would sort out of place. The upper bound is exclusive.
    final String _sql = "SELECT * From Task WHERE startDateTime >= ? AND startDateTime < ? AND type = 'REPAYMENT' AND assigneeId =? ORDER BY startDateTime ASC";
    // true runs each evaluation in a read transaction, so the task ids collected and the repayment
    // rows fetched for them come from the same database state. Both tables are listed because a
    // change in either one alters the emitted list.
    return FlowUtil.createFlow(__db, true, new String[] {"RepaymentEntity","Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null startDate is bound as NULL. startDateTime >= NULL is never true, so the flow then
        // emits an empty list rather than dropping the bound. The same holds for endDate and
        // assigneeId below.
        if (startDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
        }
        _argIndex = 3;
        // assigneeId is bound as a long. A null assigneeId matches no task, because = NULL is
        // never true.
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        // Task columns are looked up by name because SELECT * fixes no order in this code.
        // getColumnIndexOrThrow fails at once if the Task table lacks any of the 50 columns the
        // Task constructor needs.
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        // Keyed by task id. Every value starts as null and is filled by
        // __fetchRelationshipRepaymentEntity. The keys stay unique, so a task id seen twice is
        // looked up once.
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        // First pass over the result collects only task ids. No Task is built yet, because the
        // repayment rows must be fetched before results can be paired.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // reset rewinds the statement to before its first row and keeps the bound parameters, so
        // the second pass reads the same rows again without rebinding.
        _stmt.reset();
        // Runs the IN query on the same connection and fills the map. After this call, a null
        // value means that task has no RepaymentEntity row.
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final List<RepaymentWithTask> _result = new ArrayList<RepaymentWithTask>();
        // Second pass: builds one Task per row, in the SQL ORDER BY order, and pairs it with the
        // looked-up entity.
        while (_stmt.step()) {
          final RepaymentWithTask _item;
          final Task _tmpTask;
          final int _tmpId;
          // Task ids are read as long and narrowed to int for the Task constructor. The map lookup
          // further down uses the untruncated long.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // A NULL type column reaches the converter as null. In this query the WHERE clause
          // already requires the text 'REPAYMENT'.
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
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
          // Each location column is read as text and decoded separately. This actualLocation is
          // Task's own column, not RepaymentEntity.actualLocation; the entity's value arrives
          // through the relation fetch.
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          // Nullable integer flags of Task become Boolean: NULL stays null and any non-zero value
          // reads as true. The same pattern repeats for isAbsenAll, isKetuaAll, isSignAll,
          // isTaskNew, isQuestionDone and isJadwalDone.
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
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
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          // The three list columns (schedules, participants, statusHistory) are stored as text and
          // decoded by their converters. A NULL column is passed on as null, and the converter
          // decides what list, if any, results.
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
          // isTaskSuccess stays an Integer rather than a Boolean, so its stored number reaches
          // Task unchanged, including values other than 0 and 1.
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
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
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
          // documentId is read as a full long with no int narrowing, unlike the other numeric Task
          // columns.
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
          // isSchedulePlan is read without a NULL check because Task holds it as a primitive
          // boolean. A NULL stored there is read by getLong as 0 and so becomes false.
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
          // Tags text is decoded into TaskTag values. Unlike getRepaymentDetail, no COALESCE
          // applies here, so the converter receives null when the column is NULL.
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // The 50 arguments follow the Task constructor's parameter order exactly. When a column
          // is added to Task, the column lookup, the read block and this argument list must all be
          // extended in each of the six queries here that build Task objects.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          // The id is read again as a long instead of reusing the int _tmpId, so the key matches
          // the long keys stored in the first pass even for ids beyond the int range.
          _key = _stmt.getLong(_columnIndexOfId);
          // Returns null when the task has no RepaymentEntity row. That null is placed in the
          // result item as is, so consumers must handle a task without repayment data.
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          _item = new RepaymentWithTask(_tmpTask,_tmpRepaymentEntity);
          _result.add(_item);
        }
        // The list may be empty but is never null; tasks keep the startDateTime ascending order of
        // the query.
        return _result;
      } finally {
        // The statement is closed after each evaluation. A later table change makes FlowUtil run
        // the block again and prepare a fresh statement.
        _stmt.close();
      }
    });
  }

  /**
   * Same as observeRepayments, but keeps only tasks whose tags text is non-empty and whose score
   * is positive.
   */
  @Override
  public Flow<List<RepaymentWithTask>> observeScoredRepayments(final String startDate,
      final String endDate, final Integer assigneeId) {
    // tags IS NOT NULL and LENGTH(tags) > 0 test the stored text, not the decoded list; LENGTH
    // counts characters, so any non-empty text passes. score > 0 drops NULL, zero and negative
    // scores: 0 and -1 are excluded, 1 is kept.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        From Task\n"
            + "        WHERE startDateTime >= ?\n"
            + "            AND startDateTime < ?\n"
            + "            AND type = 'REPAYMENT'\n"
            + "            AND assigneeId =?\n"
            + "            AND tags IS NOT NULL\n"
            + "            AND LENGTH(tags) > 0\n"
            + "            AND score IS NOT NULL\n"
            + "            AND score > 0\n"
            + "        ORDER BY startDateTime ASC";
    // Re-evaluated on changes to either table. An edit to a task's tags or score can therefore add
    // the task to the emitted list or remove it.
    return FlowUtil.createFlow(__db, true, new String[] {"RepaymentEntity","Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (startDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
        }
        // As in observeRepayments, a null assigneeId matches no task, and a null date bound
        // empties the result.
        _argIndex = 3;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        // Collecting ids first lets one IN query fetch every repayment row for the result, instead
        // of one query per task.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // Rewinds to the first row with the three date and assignee bindings kept, ready for the
        // building pass after the relation fetch.
        _stmt.reset();
        // Fills the map on the caller's connection inside the flow's read transaction; tasks left
        // with null have no RepaymentEntity row.
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final List<RepaymentWithTask> _result = new ArrayList<RepaymentWithTask>();
        while (_stmt.step()) {
          final RepaymentWithTask _item;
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
          // Type decoding is the same as in observeRepayments; the SQL filter only narrows which
          // rows arrive, not how they are mapped.
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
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
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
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
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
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
          // As in the other Task mappers, a NULL isSchedulePlan reads as false because getLong
          // returns 0 for NULL.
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
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Task is built from the same 50 columns in the same order as in observeRepayments; the
          // extra tag and score conditions do not change the mapping.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          // A null here means no RepaymentEntity row exists for this scored task; the task is
          // still emitted.
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          _item = new RepaymentWithTask(_tmpTask,_tmpRepaymentEntity);
          _result.add(_item);
        }
        // Emitted in startDateTime ascending order; an empty list means no task in the window
        // passed the tag and score conditions.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Loads one task by id together with its RepaymentEntity, or resumes with null when no Task row
   * has that id.
   */
  @Override
  public Object getRepaymentWithTask(final int taskId,
      final Continuation<? super RepaymentWithTask> $completion) {
    // No type or assignee filter here: unlike the list queries, a task of any type is returned for
    // a matching id.
    final String _sql = "SELECT * FROM Task WHERE id = ?";
    // true, true: a read-only connection inside a transaction, so the id pass, the relation fetch
    // and the final read all see one database state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // taskId is a primitive int, so there is no NULL branch and the statement always has a
        // concrete id to match.
        _stmt.bindLong(_argIndex, taskId);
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        // The loop still collects every returned id, so the relation fetch is shared unchanged
        // with the list queries.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // Rewinds for the read below. Without reset the statement would already be past its last
        // row, and step would return false.
        _stmt.reset();
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final RepaymentWithTask _result;
        // Only the first row is read. If several Task rows carried this id, the rest would be
        // ignored.
        if (_stmt.step()) {
          final Task _tmpTask;
          final int _tmpId;
          // Same long-to-int narrowing of the id as in the list queries; the map lookup below uses
          // the long value.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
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
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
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
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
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
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same field-by-field Task assembly as the list queries, with the same 50 arguments in
          // constructor order.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          // null when no RepaymentEntity row exists for this task yet; the result still carries
          // the Task in that case.
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          _result = new RepaymentWithTask(_tmpTask,_tmpRepaymentEntity);
        } else {
          // No Task row with this id: the continuation resumes with null rather than with an
          // exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns a one-task summary. participantCount counts the task's Participants rows, so a task
   * without participants reads 0. No column from Participants or Loan is selected.
   */
  @Override
  public Object getRepaymentDetail(final int taskId,
      final Continuation<? super DetailRepaymentModel> $completion) {
    // COUNT(p.taskId) counts only joined rows that have a participant, because the LEFT JOIN fills
    // p with NULLs for a task without participants and COUNT skips NULLs; a task with 3
    // participant rows yields 3. The t columns are plain columns of an aggregate query, taken from
    // the rows matched by t.id. COALESCE turns a NULL tags value into '[]' before the converter
    // reads it.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            t.startDateTime AS startDateTime,\n"
            + "            t.endDateTime AS endDateTime,\n"
            + "            t.address AS taskAddress,\n"
            + "            t.updatedAt AS updatedAt,\n"
            + "            COUNT(p.taskId) AS participantCount,\n"
            + "            t.targetId AS targetId,\n"
            + "            COALESCE(t.tags, '[]') AS tags\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN Participants p ON t.id = p.taskId\n"
            + "        LEFT JOIN Loan l ON p.participantId = l.id\n"
            + "        WHERE t.id = ?\n"
            + "        ";
    // true, false: read-only and without a transaction, since a single SELECT already reads one
    // consistent state.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // _columnIndexOfStartDateTime
        final int _columnIndexOfStartDateTime = 0;
        // _columnIndexOfEndDateTime
        final int _columnIndexOfEndDateTime = 1;
        // _columnIndexOfTaskAddress
        final int _columnIndexOfTaskAddress = 2;
        // _columnIndexOfUpdatedAt
        final int _columnIndexOfUpdatedAt = 3;
        // _columnIndexOfParticipantCount
        final int _columnIndexOfParticipantCount = 4;
        // _columnIndexOfTargetId
        final int _columnIndexOfTargetId = 5;
        // _columnIndexOfTags
        final int _columnIndexOfTags = 6;
        final DetailRepaymentModel _result;
        // An aggregate query without GROUP BY returns one row even when no Task matches, so this
        // branch is taken for an unknown id too. That gives a model with null task fields and a
        // participantCount of 0 rather than a null result.
        if (_stmt.step()) {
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
          final String _tmpTaskAddress;
          if (_stmt.isNull(_columnIndexOfTaskAddress)) {
            _tmpTaskAddress = null;
          } else {
            _tmpTaskAddress = _stmt.getText(_columnIndexOfTaskAddress);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // COUNT yields 0 rather than NULL, so this field holds a number in practice; the null
          // branch only follows the nullable type of the field.
          final Integer _tmpParticipantCount;
          if (_stmt.isNull(_columnIndexOfParticipantCount)) {
            _tmpParticipantCount = null;
          } else {
            _tmpParticipantCount = (int) (_stmt.getLong(_columnIndexOfParticipantCount));
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTags);
          }
          // Because of the COALESCE in the SQL, the converter receives '[]' instead of null when
          // the task has no tags.
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp);
          // The constant column indices follow the SELECT order, but the constructor takes
          // taskAddress after targetId. The two orders differ, so editing one does not carry over
          // to the other.
          _result = new DetailRepaymentModel(_tmpStartDateTime,_tmpEndDateTime,_tmpUpdatedAt,_tmpParticipantCount,_tmpTargetId,_tmpTaskAddress,_tmpTags);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Emits the lastSync text of one task's RepaymentEntity and re-emits on every RepaymentEntity
   * change. It emits null both when the row is missing and when lastSync is NULL, and the
   * collector cannot tell these apart.
   */
  @Override
  public Flow<String> observeRepaymentCode(final int taskId) {
    // Reads lastSync, the column that updateRepaymentStatus writes, so each call of that method
    // produces a new emission here.
    final String _sql = "SELECT lastSync FROM RepaymentEntity WHERE taskId = ?";
    // false: no transaction is needed for a one-column read. Only RepaymentEntity is watched, so
    // Task changes never trigger a re-query.
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        // Column 0 is lastSync, the only selected column; at most one row is expected because
        // taskId is the row key.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Clears workingStatus and updatedAt for one task and leaves lastSync, actualLocation and
   * actualDateTime in place. In the V2 queries a NULL repaymententity.updatedAt makes
   * currentStatus come from task.status, so after this call the task's status there comes from
   * Task again.
   */
  @Override
  public Object markSynced(final int taskId, final Continuation<? super Unit> $completion) {
    // Both columns are set to NULL in one statement, so no reader sees one cleared without the
    // other.
    final String _sql = "UPDATE RepaymentEntity SET workingStatus = null, updatedAt = null WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // step runs the UPDATE once. Its result is not checked, so a taskId with no row completes
        // normally.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes every RepaymentEntity row. Task rows stay, so the observe queries keep emitting their
   * tasks, now paired with a null RepaymentEntity, until rows are inserted again.
   */
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM RepaymentEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // No parameters to bind; the single step removes all rows inside the write transaction
        // opened by performSuspending.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes lastSync for one task; a null value clears it. Collectors of observeRepaymentCode
   * receive the new text.
   */
  @Override
  public Object updateRepaymentStatus(final int taskId, final String lastSync,
      final Continuation<? super Unit> $completion) {
    // Only lastSync changes. A taskId with no row means nothing is written and no row is created.
    final String _sql = "UPDATE RepaymentEntity SET lastSync = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (lastSync == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, lastSync);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same as observeRepayments without the assignee filter: every REPAYMENT task whose start lies
   * in [startDate, endDate), across all assignees.
   */
  @Override
  public Flow<List<RepaymentWithTask>> observeRepaymentsWithTaskByDate(final String startDate,
      final String endDate) {
    // Two parameters only. A null bound empties the result, since a comparison with NULL is never
    // true.
    final String _sql = "SELECT * From Task WHERE startDateTime >= ? AND startDateTime < ? AND type = 'REPAYMENT' ORDER BY startDateTime ASC";
    // The read transaction again ties the id pass and the relation fetch to one database state.
    return FlowUtil.createFlow(__db, true, new String[] {"RepaymentEntity","Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (startDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        // First pass collects the ids of every matching task, which across all assignees can
        // exceed 999 and so trigger batching in the relation fetch.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // Rewinds with both date bindings kept, so the building pass sees the same rows in the
        // same order.
        _stmt.reset();
        // Fills the map with one IN query per batch of at most 999 task ids.
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final List<RepaymentWithTask> _result = new ArrayList<RepaymentWithTask>();
        // Second pass builds the results in startDateTime ascending order, as set by the SQL.
        while (_stmt.step()) {
          final RepaymentWithTask _item;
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
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          // NULL stays null and any non-zero integer reads as true, matching how the insert
          // adapters store booleans as 1 and 0.
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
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
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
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
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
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
          // A primitive field, so a NULL in isSchedulePlan becomes false here just as in the other
          // Task mappers.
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
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same 50-argument Task construction; the column order here must match the Task
          // constructor exactly as in the other five queries.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          // Looks up by the long id; null when the task has no RepaymentEntity row.
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          _item = new RepaymentWithTask(_tmpTask,_tmpRepaymentEntity);
          _result.add(_item);
        }
        // Never null; empty when no REPAYMENT task starts inside the window.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets actualDateTime for one task to the given text, null allowed. No other column changes.
   */
  @Override
  public Object updateRepaymentRemark(final int taskId, final String actualDateTime,
      final Continuation<? super Unit> $completion) {
    // Touches a single column. A missing taskId row leaves the table unchanged and no row is
    // created.
    final String _sql = "UPDATE RepaymentEntity SET actualDateTime = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (actualDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, actualDateTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        // step executes the UPDATE once. The changed-row count is not read, so success does not
        // prove a row existed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets workingStatus to the converter's text for status. A status the converter maps to null
   * stores NULL, which the V2 queries treat as no local status and replace with task.status.
   */
  @Override
  public Object updateTaskStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE RepaymentEntity SET workingStatus = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Formatting goes through the same converter as the insert adapters and the V2 IN lists,
        // so the stored text and the text compared against it are produced alike.
        final String _tmp = taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets the RepaymentEntity updatedAt text for one task. In the V2 queries this column decides
   * which status wins: workingStatus is used only while this value is not NULL and task.updatedAt
   * is not greater than it.
   */
  @Override
  public Object updateRepaymentNote(final int taskId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    // Only updatedAt changes. workingStatus keeps its value, so writing an older text here can
    // make task.status win in the V2 queries.
    final String _sql = "UPDATE RepaymentEntity SET updatedAt = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * One-shot read of the RepaymentEntity updatedAt text for a task. It resumes with null when the
   * row is missing or the column is NULL.
   */
  @Override
  public Object getRepaymentCode(final int taskId, final Continuation<? super String> $completion) {
    // Selects updatedAt, the column updateRepaymentNote writes and markSynced clears.
    final String _sql = "SELECT updatedAt FROM RepaymentEntity WHERE taskId = ?";
    // Read-only and without a transaction: a single-row, single-column lookup.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        // At most one row matches because taskId is the row key; column 0 is updatedAt.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Lists participantId values from the Participants table for one task where neobankDate is NULL
   * and paymentChannel is NULL or empty text.
   */
  @Override
  public Object getParticipantIdsWithoutPaymentChannel(final int taskId,
      final Continuation<? super List<Integer>> $completion) {
    // A participant is listed only if both conditions hold: any neobankDate excludes it, and so
    // does any non-empty paymentChannel. neobankDate NULL with paymentChannel '' is listed;
    // neobankDate NULL with a channel set is not.
    final String _sql = "SELECT p.participantId FROM Participants p WHERE p.taskId = ? AND p.neobankDate is null AND (p.paymentChannel is null OR p.paymentChannel = '')";
    // Read-only, no transaction: one SELECT over a single table.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          // A NULL participantId is added as a null element, so the list can contain nulls and its
          // size equals the number of matched rows.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes the actual location and the match flag for one task together. Other RepaymentEntity
   * columns keep their values.
   */
  @Override
  public Object updateLocation(final int taskId, final LocationData location,
      final boolean isLocationMatched, final Continuation<? super Unit> $completion) {
    // One statement sets both columns, so observers never see a new location paired with the old
    // flag.
    final String _sql = "UPDATE RepaymentEntity SET actualLocation = ?, isLocationMatched = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A location the converter turns into null is stored as NULL. observeLocation then passes
        // null text back to the converter.
        final String _tmp = locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The parameter is a primitive boolean, so this path writes only 1 or 0, never NULL,
        // unlike the insert adapters, where isLocationMatched can be stored as NULL.
        final int _tmp_1 = isLocationMatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Emits the decoded actualLocation of one task. It re-emits on any RepaymentEntity change,
   * including changes to other tasks' rows, which can repeat the same value.
   */
  @Override
  public Flow<LocationData> observeLocation(final int taskId) {
    final String _sql = "SELECT actualLocation FROM RepaymentEntity WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final LocationData _result;
        // No row gives null directly. A row with a NULL location gives whatever the converter
        // returns for null text.
        if (_stmt.step()) {
          final LocationData _tmp;
          final String _tmp_1;
          if (_stmt.isNull(0)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(0);
          }
          _tmp = locationDataConverter.deserializeLocationData(_tmp_1);
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Emits REPAYMENT tasks of one assignee whose effective status, currentStatus, is in statuses
   * and whose start is NULL or before beforeDate. Each Task is paired with its RepaymentEntity and
   * that status text, ordered by status rank and then newest start first.
   */
  @Override
  public Flow<List<RepaymentWithTaskV2>> observeRepaymentsV2(
      final List<? extends TaskStatus> statuses, final Integer assignedTo,
      final String beforeDate) {
    // SQL is assembled outside the flow block because the IN list needs one placeholder per
    // status. The placeholders are counted once here, while values are bound from the list on
    // every evaluation, so statuses must keep its size while the flow is collected.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("       WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("           SELECT task.*, repaymententity.*,");
    _stringBuilder.append("\n");
    // COALESCE over a CASE picks the status that wins for each task. Tasks without a repayment row
    // have NULL joined columns and so take the first branch.
    _stringBuilder.append("           COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN repaymententity.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    // updatedAt values are compared as text, which works as a time comparison only when both share
    // one sortable format. A later task.updatedAt gives task.status; an equal or earlier one falls
    // to ELSE. If task.updatedAt is NULL the comparison is not true and ELSE applies.
    _stringBuilder.append("            WHEN task.updatedAt > repaymententity.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    // The locally stored workingStatus wins when the repayment row has an updatedAt and the task
    // has not been updated after it.
    _stringBuilder.append("            ELSE repaymententity.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    // Fallback when the CASE yields NULL, for example when workingStatus is NULL while repayment
    // updatedAt is still set.
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus");
    _stringBuilder.append("\n");
    _stringBuilder.append("           FROM task ");
    _stringBuilder.append("\n");
    // LEFT JOIN keeps tasks that have no RepaymentEntity row; their status then comes from
    // task.status.
    _stringBuilder.append("           LEFT JOIN repaymententity ON task.id = repaymententity.taskId ");
    _stringBuilder.append("\n");
    // The WHERE clause refers to the currentStatus alias from the select list, which SQLite
    // resolves, so the status filter applies to the effective status rather than to task.status.
    _stringBuilder.append("           WHERE (currentStatus IN (");
    // statuses.size() fixes the number of IN placeholders, and the positions of the later
    // parameters are counted from it.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("           AND task.type = 'REPAYMENT' ");
    _stringBuilder.append("\n");
    // Placeholder for assignedTo, at position size + 1. A null assignedTo matches no task.
    _stringBuilder.append("           AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // Tasks with a NULL startDateTime pass this condition whatever beforeDate is. The others must
    // start strictly before beforeDate.
    _stringBuilder.append("           AND (task.startDateTime IS NULL OR task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("       )");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    // Ranks by status: IN_PROGRESS 1, PENDING 2, FINISHED 3, COMPLETED 4, SENT 5, any other text
    // 6. A PENDING task therefore precedes a FINISHED one even if it started earlier.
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
    // Within one rank, later starts come first. SQLite treats NULL as smaller than any value, so
    // tasks without a start come last in their rank.
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    _stringBuilder.append("   ");
    // The SQL string is built once per call and reused by every evaluation of the flow.
    final String _sql = _stringBuilder.toString();
    // false: no transaction around an evaluation, so the id pass and the repayment fetch are
    // separate reads on one connection. Table names are matched without regard to case, and a
    // change to Task or RepaymentEntity re-runs the query.
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentEntity","task","repaymententity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statuses are bound in list order at positions 1 to size. A status the converter maps to
        // null is bound as NULL, which never matches inside IN.
        for (TaskStatus _item_2 : statuses) {
          final String _tmp;
          _tmp = taskStatusConverter.formatTaskStatus(_item_2);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // With 2 statuses, they fill positions 1 and 2, assignedTo goes to 3 and beforeDate to 4.
        // These offsets must move with any placeholder added before them in the SQL.
        _argIndex = 1 + _inputSize;
        if (assignedTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assignedTo);
        }
        // A null beforeDate makes startDateTime < NULL never true, so only tasks with a NULL
        // startDateTime can remain.
        _argIndex = 2 + _inputSize;
        if (beforeDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, beforeDate);
        }
        // Columns are found by name because the CTE returns task.* and repaymententity.* side by
        // side, and their positions depend on both tables' column lists.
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        // currentStatus is the computed CTE column. Reading it by name avoids depending on where
        // it lands after task.* and repaymententity.*.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        // The RepaymentEntity values are still fetched through the relation query, even though
        // each row also carries repaymententity columns; those joined columns are not read into
        // the entity.
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // Rewinds with all status, assignee and date bindings kept, so the building pass reads the
        // same ordered rows.
        _stmt.reset();
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final List<RepaymentWithTaskV2> _result = new ArrayList<RepaymentWithTaskV2>();
        // Builds results in the status-rank order chosen by the SQL, pairing each task with its
        // status text and entity.
        while (_stmt.step()) {
          final RepaymentWithTaskV2 _item_3;
          // currentStatus stays a raw String and is not parsed through the converter, so text
          // outside the TaskStatus values reaches RepaymentWithTaskV2 unchanged.
          final String _tmpCurrentStatus;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            _tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus);
          }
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
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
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
          // This is task.status as stored in Task, which can differ from currentStatus when the
          // local workingStatus wins.
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_9);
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
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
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
          // Primitive boolean field: a NULL isSchedulePlan is read as 0 and becomes false.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // The same 50 Task columns in constructor order as in the other Task-building queries.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          // Pairs the Task, its looked-up entity or null, and the status text that decided both
          // the filter and the ranking.
          _item_3 = new RepaymentWithTaskV2(_tmpTask,_tmpRepaymentEntity,_tmpCurrentStatus);
          _result.add(_item_3);
        }
        // The list is never null; it is empty when no task passes the status, assignee and date
        // conditions.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Like observeRepaymentsV2, but requires a non-null startDateTime inside [fromDate, beforeDate).
   */
  @Override
  public Flow<List<RepaymentWithTaskV2>> observeRepaymentsV2Filtered(
      final List<? extends TaskStatus> statuses, final Integer assignedTo, final String fromDate,
      final String beforeDate) {
    // Built outside the flow block for the same reason as in observeRepaymentsV2: the status count
    // sets the placeholders and must stay fixed while the flow is collected.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("   WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT task.*, repaymententity.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("           COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN repaymententity.updatedAt IS NULL THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN task.updatedAt > repaymententity.updatedAt THEN task.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE repaymententity.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        task.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("       FROM task ");
    _stringBuilder.append("\n");
    _stringBuilder.append("       LEFT JOIN repaymententity ON task.id = repaymententity.taskId ");
    _stringBuilder.append("\n");
    // Filters on the effective currentStatus alias, so a task whose local workingStatus wins is
    // matched by that value, not by task.status.
    _stringBuilder.append("       WHERE (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("       AND task.type = 'REPAYMENT'");
    _stringBuilder.append("\n");
    _stringBuilder.append("       AND task.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // Tasks without a start are excluded here, unlike observeRepaymentsV2, where they are kept.
    _stringBuilder.append("       AND task.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    // Lower bound, inclusive, at position size + 2.
    _stringBuilder.append("       AND task.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    // Upper bound, exclusive, at position size + 3; both bounds compare as text.
    _stringBuilder.append("       AND task.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("   )");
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
    // Built once per call and reused on each re-evaluation.
    final String _sql = _stringBuilder.toString();
    // No transaction, as in observeRepaymentsV2. Changes to Task or RepaymentEntity re-run the
    // query.
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentEntity","task","repaymententity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statuses occupy positions 1 to size in list order; a NULL-formatted status never
        // matches.
        for (TaskStatus _item_2 : statuses) {
          final String _tmp;
          _tmp = taskStatusConverter.formatTaskStatus(_item_2);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // With 3 statuses, positions 1 to 3 are statuses, 4 is assignedTo, 5 is fromDate and 6 is
        // beforeDate.
        _argIndex = 1 + _inputSize;
        if (assignedTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assignedTo);
        }
        // A null fromDate makes startDateTime >= NULL never true, so the flow emits an empty list.
        _argIndex = 2 + _inputSize;
        if (fromDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fromDate);
        }
        // A null beforeDate likewise empties the result, since the start is also required to be
        // non-NULL.
        _argIndex = 3 + _inputSize;
        if (beforeDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, beforeDate);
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
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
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
        // The computed status column from the CTE, read by name.
        final int _columnIndexOfCurrentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStatus");
        final LongSparseArray<RepaymentEntity> _collectionrepaymentEntity = new LongSparseArray<RepaymentEntity>();
        // First pass collects task ids for the single batched repayment lookup.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          _collectionrepaymentEntity.put(_tmpKey, null);
        }
        // Rewinds, keeping every binding, for the building pass.
        _stmt.reset();
        // Fills the map. Ids without a RepaymentEntity row keep null.
        __fetchRelationshipRepaymentEntity(_connection, _collectionrepaymentEntity);
        final List<RepaymentWithTaskV2> _result = new ArrayList<RepaymentWithTaskV2>();
        while (_stmt.step()) {
          final RepaymentWithTaskV2 _item_3;
          // Raw status text, not converted, carried as the third field of each result.
          final String _tmpCurrentStatus;
          if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            _tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus);
          }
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
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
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
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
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
          // Task's own stored status, which may differ from the currentStatus text read above.
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = listScheduleConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = listParticipantConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = listStatusHistoryConverter.deserializeStatusHistories(_tmp_9);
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
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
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
          final String _tmpFormTR;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmpFormTR = null;
          } else {
            _tmpFormTR = _stmt.getText(_columnIndexOfFormTR);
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
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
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
          // A NULL isSchedulePlan becomes false here, as in every Task mapper in this class.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = listTaskTagConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same 50-argument Task construction as in the unfiltered V2 query.
          _tmpTask = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormTR,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          final RepaymentEntity _tmpRepaymentEntity;
          final Long _key;
          _key = _stmt.getLong(_columnIndexOfId);
          // null when the task has no RepaymentEntity row; that is also the case in which
          // currentStatus came from task.status.
          _tmpRepaymentEntity = _collectionrepaymentEntity.get(_key);
          // Result item carries the Task, the entity or null, and the effective status text.
          _item_3 = new RepaymentWithTaskV2(_tmpTask,_tmpRepaymentEntity,_tmpCurrentStatus);
          _result.add(_item_3);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Emits one RepaymentBorrowerModel per participant of a task, combining
   * RepaymentParticipantEntity and Participants columns. It re-emits when either table changes.
   */
  @Override
  public Flow<List<RepaymentBorrowerModel>> observeBorrowers(final int taskId) {
    // The inner JOIN on rp.id = p.id keeps only participants that exist in both tables; a
    // Participants row without a RepaymentParticipantEntity row is left out. Aliases rename
    // columns to the model's fields, such as isPresence to presence and p.participantId to loanId.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            rp.isPresence AS `presence`,\n"
            + "            rp.isFaceMatched,\n"
            + "            rp.causeOfAbsence AS `absenceCause`,\n"
            + "            rp.delegationCustomerNumber,\n"
            + "            rp.representativeDetail,\n"
            + "            rp.frequency,\n"
            + "            rp.paidInstallment,\n"
            + "            rp.partialRepayment,\n"
            + "            rp.reason,\n"
            + "            rp.presenceLoan,\n"
            + "            rp.id AS `participantId`,\n"
            + "            p.participantId AS `loanId`,\n"
            + "            p.isEligibleTanpaAngsuran AS `isEligibleTanpaAngsuran`,\n"
            + "            rp.failedInstallment,\n"
            + "            rp.paymentType AS `paymentMethod`,\n"
            + "            rp.isPaid,\n"
            + "            rp.isPayLater,\n"
            + "            p.faceUrl,\n"
            + "            rp.facePath,\n"
            + "            p.neobankDate,\n"
            + "            p.paymentChannel,\n"
            + "            COALESCE(p.tags, '[]') AS tags\n"
            + "        FROM RepaymentParticipantEntity rp \n"
            + "        JOIN Participants p ON rp.id = p.id\n"
            + "        WHERE p.taskId = ?\n"
            + "        ";
    // Only the two joined tables are watched. Changes to Task or RepaymentEntity do not re-run
    // this query.
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentParticipantEntity","Participants"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // taskId filters on p.taskId, the Participants side of the join.
        _stmt.bindLong(_argIndex, taskId);
        // _columnIndexOfPresence
        final int _columnIndexOfPresence = 0;
        // _columnIndexOfIsFaceMatched
        final int _columnIndexOfIsFaceMatched = 1;
        // _columnIndexOfAbsenceCause
        final int _columnIndexOfAbsenceCause = 2;
        // _columnIndexOfDelegationCustomerNumber
        final int _columnIndexOfDelegationCustomerNumber = 3;
        // _columnIndexOfRepresentativeDetail
        final int _columnIndexOfRepresentativeDetail = 4;
        // _columnIndexOfFrequency
        final int _columnIndexOfFrequency = 5;
        // _columnIndexOfPaidInstallment
        final int _columnIndexOfPaidInstallment = 6;
        // _columnIndexOfPartialRepayment
        final int _columnIndexOfPartialRepayment = 7;
        // _columnIndexOfReason
        final int _columnIndexOfReason = 8;
        // _columnIndexOfPresenceLoan
        final int _columnIndexOfPresenceLoan = 9;
        // _columnIndexOfParticipantId
        final int _columnIndexOfParticipantId = 10;
        // _columnIndexOfLoanId
        final int _columnIndexOfLoanId = 11;
        // _columnIndexOfIsEligibleTanpaAngsuran
        final int _columnIndexOfIsEligibleTanpaAngsuran = 12;
        // _columnIndexOfFailedInstallment
        final int _columnIndexOfFailedInstallment = 13;
        // _columnIndexOfPaymentMethod
        final int _columnIndexOfPaymentMethod = 14;
        // _columnIndexOfIsPaid
        final int _columnIndexOfIsPaid = 15;
        // _columnIndexOfIsPayLater
        final int _columnIndexOfIsPayLater = 16;
        // _columnIndexOfFaceUrl
        final int _columnIndexOfFaceUrl = 17;
        // _columnIndexOfFacePath
        final int _columnIndexOfFacePath = 18;
        // _columnIndexOfNeobankDate
        final int _columnIndexOfNeobankDate = 19;
        // _columnIndexOfPaymentChannel
        final int _columnIndexOfPaymentChannel = 20;
        // _columnIndexOfTags
        final int _columnIndexOfTags = 21;
        final List<RepaymentBorrowerModel> _result = new ArrayList<RepaymentBorrowerModel>();
        // Column indices are the fixed SELECT positions 0 to 21, so the SELECT list order must not
        // change without updating the constants above.
        while (_stmt.step()) {
          final RepaymentBorrowerModel _item;
          final Boolean _tmpPresence;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfPresence)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfPresence));
          }
          // presence keeps three states: NULL is null, 0 is false, any other value is true.
          _tmpPresence = _tmp == null ? null : _tmp != 0;
          final boolean _tmpIsFaceMatched;
          final int _tmp_1;
          // isFaceMatched is read into a primitive without a NULL check. A NULL reads as 0 and
          // becomes false, as does isPaid further down.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFaceMatched));
          _tmpIsFaceMatched = _tmp_1 != 0;
          final String _tmpAbsenceCause;
          if (_stmt.isNull(_columnIndexOfAbsenceCause)) {
            _tmpAbsenceCause = null;
          } else {
            _tmpAbsenceCause = _stmt.getText(_columnIndexOfAbsenceCause);
          }
          final String _tmpDelegationCustomerNumber;
          if (_stmt.isNull(_columnIndexOfDelegationCustomerNumber)) {
            _tmpDelegationCustomerNumber = null;
          } else {
            _tmpDelegationCustomerNumber = _stmt.getText(_columnIndexOfDelegationCustomerNumber);
          }
          final List<RepresentativeDetail> _tmpRepresentativeDetail;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRepresentativeDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRepresentativeDetail);
          }
          // The representativeDetail text is decoded by fromJson; a NULL column is handed over as
          // null.
          _tmpRepresentativeDetail = representativeDetailConverter.fromJson(_tmp_2);
          final Integer _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = (int) (_stmt.getLong(_columnIndexOfFrequency));
          }
          final Integer _tmpPaidInstallment;
          if (_stmt.isNull(_columnIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            _tmpPaidInstallment = (int) (_stmt.getLong(_columnIndexOfPaidInstallment));
          }
          final Integer _tmpPartialRepayment;
          if (_stmt.isNull(_columnIndexOfPartialRepayment)) {
            _tmpPartialRepayment = null;
          } else {
            _tmpPartialRepayment = (int) (_stmt.getLong(_columnIndexOfPartialRepayment));
          }
          // reason is read as an integer code, not as text.
          final Integer _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = (int) (_stmt.getLong(_columnIndexOfReason));
          }
          final String _tmpPresenceLoan;
          if (_stmt.isNull(_columnIndexOfPresenceLoan)) {
            _tmpPresenceLoan = null;
          } else {
            _tmpPresenceLoan = _stmt.getText(_columnIndexOfPresenceLoan);
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            // loanId is p.participantId, renamed in the SQL; participantId carries rp.id.
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Boolean _tmpIsEligibleTanpaAngsuran;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsEligibleTanpaAngsuran)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEligibleTanpaAngsuran));
          }
          // Nullable flag from Participants: NULL is null, 0 is false, any other value is true.
          _tmpIsEligibleTanpaAngsuran = _tmp_3 == null ? null : _tmp_3 != 0;
          final Integer _tmpFailedInstallment;
          if (_stmt.isNull(_columnIndexOfFailedInstallment)) {
            _tmpFailedInstallment = null;
          } else {
            _tmpFailedInstallment = (int) (_stmt.getLong(_columnIndexOfFailedInstallment));
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
          }
          final boolean _tmpIsPaid;
          final int _tmp_4;
          // Primitive boolean: a NULL isPaid reads as false.
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsPaid));
          _tmpIsPaid = _tmp_4 != 0;
          final Boolean _tmpIsPayLater;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsPayLater)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsPayLater));
          }
          // isPayLater stays nullable, unlike isPaid, so a NULL value reaches the model as null.
          _tmpIsPayLater = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpFaceUrl;
          if (_stmt.isNull(_columnIndexOfFaceUrl)) {
            _tmpFaceUrl = null;
          } else {
            _tmpFaceUrl = _stmt.getText(_columnIndexOfFaceUrl);
          }
          final String _tmpFacePath;
          if (_stmt.isNull(_columnIndexOfFacePath)) {
            _tmpFacePath = null;
          } else {
            _tmpFacePath = _stmt.getText(_columnIndexOfFacePath);
          }
          final String _tmpNeobankDate;
          if (_stmt.isNull(_columnIndexOfNeobankDate)) {
            _tmpNeobankDate = null;
          } else {
            _tmpNeobankDate = _stmt.getText(_columnIndexOfNeobankDate);
          }
          final String _tmpPaymentChannel;
          if (_stmt.isNull(_columnIndexOfPaymentChannel)) {
            _tmpPaymentChannel = null;
          } else {
            _tmpPaymentChannel = _stmt.getText(_columnIndexOfPaymentChannel);
          }
          final List<String> _tmpTags;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTags);
          }
          // COALESCE in the SQL means tags is never NULL here. A participant without tags yields
          // whatever the converter decodes from '[]'.
          _tmpTags = listStringConverter.deserializeStrings(_tmp_6);
          // The model takes 52 positional arguments. Only the 22 read columns are passed, each at
          // its constructor position (loanId third, tags last), and every other position is null.
          // A value placed one slot off would silently set a different field, so count positions
          // when editing.
          _item = new RepaymentBorrowerModel(null,null,_tmpLoanId,null,_tmpPresence,_tmpIsFaceMatched,null,null,null,_tmpAbsenceCause,null,null,null,null,null,null,_tmpDelegationCustomerNumber,_tmpRepresentativeDetail,_tmpFrequency,_tmpPaidInstallment,_tmpPartialRepayment,_tmpReason,_tmpPresenceLoan,_tmpParticipantId,null,null,null,null,null,_tmpFailedInstallment,null,null,_tmpPaymentMethod,_tmpIsPaid,null,null,null,_tmpIsEligibleTanpaAngsuran,null,_tmpFaceUrl,_tmpFacePath,null,_tmpNeobankDate,_tmpPaymentChannel,null,null,null,_tmpIsPayLater,null,null,null,_tmpTags);
          _result.add(_item);
        }
        // One item per joined row; the list is empty when the task has no participant present in
        // both tables.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
