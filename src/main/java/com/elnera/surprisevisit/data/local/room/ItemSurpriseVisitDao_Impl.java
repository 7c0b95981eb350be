/*
 * Stores and reads rows of the ItemSurpriseVisit table through Room's SQLite connection API,
 * mapping each row to and from ItemSurpriseVisitEntity. Whole-entity writes go through four
 * adapters built once in the constructor: replace-on-conflict insert, ignore-on-conflict insert,
 * delete by visitId and update by visitId. Narrower writes prepare their own UPDATE or DELETE
 * keyed by visitId. Reads either return a Flow that re-runs its query whenever ItemSurpriseVisit
 * changes, or run once in a suspending call. Every path converts column values the same way:
 * TaskType, JsonObject and LocationData go through the three converter fields, and nullable
 * Booleans are stored as 1, 0 or NULL.
 */
package com.elnera.surprisevisit.data.local.room;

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
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.superapp.data.local.JsonObjectConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity;
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ItemSurpriseVisitDao; each DAO method wraps its SQL in a DBUtil or FlowUtil call on
 * __db, so statements run on a connection that Room hands out rather than one this class owns.
 */
@Instrumented
public final class ItemSurpriseVisitDao_Impl implements ItemSurpriseVisitDao {
  /**
   * Database whose connections every method borrows; writes pass isReadOnly false and
   * inTransaction true, so each write call runs in its own transaction.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by insert, insertAll, suspendInsert and suspendInsertAll; a row
   * that conflicts on a unique or key column is removed and replaced by the new values.
   */
  private final EntityInsertAdapter<ItemSurpriseVisitEntity> __insertAdapterOfItemSurpriseVisitEntity;

  /**
   * INSERT OR IGNORE adapter used only by insertWithIgnore and insertAllWithIgnore; a conflicting
   * row is left as it was and the new entity is dropped.
   */
  private final EntityInsertAdapter<ItemSurpriseVisitEntity> __insertionAdapterOfItemSurpriseVisitEntity_1;

  /**
   * Deletes by the entity's visitId only; the other twelve fields of the entity passed in play no
   * part.
   */
  private final EntityDeleteOrUpdateAdapter<ItemSurpriseVisitEntity> __deleteAdapterOfItemSurpriseVisitEntity;

  /**
   * Rewrites all thirteen columns of the row whose visitId equals the entity's visitId.
   */
  private final EntityDeleteOrUpdateAdapter<ItemSurpriseVisitEntity> __updateAdapterOfItemSurpriseVisitEntity;

  /**
   * Converts TaskType to stored text on write (formatTaskType) and back on read (parseTaskType);
   * reads and writes must use the same instance's format for rows to round-trip.
   */
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  /**
   * Serialises the raw JsonObject to text for the raw column and parses it back on read; also used
   * by updatePayload and getPayload.
   */
  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  /**
   * Serialises LocationData to text for the location column and back; shared by the entity
   * adapters, updateLocation, observe queries and getCheckIn.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Builds the four adapters once; each captures this instance's converters, so all writes through
   * one DAO share the same conversion objects.
   */
  public ItemSurpriseVisitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfItemSurpriseVisitEntity = new EntityInsertAdapter<ItemSurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The thirteen column names and thirteen placeholders are in the same order as bind's
        // 1-based indices below; adding a column means changing this list, the VALUES count and
        // bind together.
        return "INSERT OR REPLACE INTO `ItemSurpriseVisit` (`visitId`,`taskId`,`taskType`,`targetName`,`groupId`,`isQuestionDone`,`isLocationMatched`,`isCheckInDone`,`raw`,`location`,`imgPath`,`address`,`reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ItemSurpriseVisitEntity entity) {
        // SQLite placeholders are 1-based; a null getter result is bound as SQL NULL rather than
        // skipped, because an unbound placeholder would also read as NULL but leave stale values
        // on a reused statement.
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getVisitId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        // The converter decides the stored text; when it returns null (for example for a null
        // taskType, if it maps null to null) the column gets NULL.
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getTargetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetName());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupId());
        }
        // Boolean columns are tri-state: Boolean.TRUE binds 1, Boolean.FALSE binds 0 and null
        // binds NULL, so reading back with the != 0 test restores the same three values.
        final Integer _tmp_1;
        if (entity.isQuestionDone() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isQuestionDone() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        // The whole raw JsonObject is stored as one text value; a null converter result leaves the
        // column NULL.
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        // LocationData is stored as a single serialised text value, not split into separate
        // columns, so queries cannot filter on its parts.
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getLocation());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_5);
        }
        // The last three text columns are bound as-is, with no conversion; index 13 must match the
        // thirteenth name in the column list.
        if (entity.getImgPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getImgPath());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddress());
        }
        if (entity.getReason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReason());
        }
      }
    };
    this.__insertionAdapterOfItemSurpriseVisitEntity_1 = new EntityInsertAdapter<ItemSurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order as the replace adapter; only the conflict clause differs, so a row
        // with a clashing key keeps its existing values.
        return "INSERT OR IGNORE INTO `ItemSurpriseVisit` (`visitId`,`taskId`,`taskType`,`targetName`,`groupId`,`isQuestionDone`,`isLocationMatched`,`isCheckInDone`,`raw`,`location`,`imgPath`,`address`,`reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ItemSurpriseVisitEntity entity) {
        // The binding below is identical to the replace adapter's bind; both must change together
        // if a column is added, removed or reordered.
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getVisitId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getTargetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetName());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupId());
        }
        final Integer _tmp_1;
        if (entity.isQuestionDone() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isQuestionDone() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getLocation());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_5);
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getImgPath());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddress());
        }
        if (entity.getReason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReason());
        }
      }
    };
    this.__deleteAdapterOfItemSurpriseVisitEntity = new EntityDeleteOrUpdateAdapter<ItemSurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the visitId placeholder exists, so bind sets index 1 and nothing else.
        return "DELETE FROM `ItemSurpriseVisit` WHERE `visitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ItemSurpriseVisitEntity entity) {
        // A null visitId binds NULL, and since NULL = NULL is never true in SQL, that delete
        // matches no rows.
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getVisitId());
        }
      }
    };
    this.__updateAdapterOfItemSurpriseVisitEntity = new EntityDeleteOrUpdateAdapter<ItemSurpriseVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The first thirteen placeholders set the columns and the fourteenth selects the row; OR
        // ABORT undoes just this statement on a constraint violation and raises an error.
        return "UPDATE OR ABORT `ItemSurpriseVisit` SET `visitId` = ?,`taskId` = ?,`taskType` = ?,`targetName` = ?,`groupId` = ?,`isQuestionDone` = ?,`isLocationMatched` = ?,`isCheckInDone` = ?,`raw` = ?,`location` = ?,`imgPath` = ?,`address` = ?,`reason` = ? WHERE `visitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ItemSurpriseVisitEntity entity) {
        // Indices 1 to 13 repeat the insert binding so every column, including visitId itself, is
        // rewritten from the entity.
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getVisitId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getTargetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetName());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupId());
        }
        final Integer _tmp_1;
        if (entity.isQuestionDone() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isQuestionDone() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isLocationMatched() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getLocation());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_5);
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getImgPath());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getAddress());
        }
        if (entity.getReason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReason());
        }
        // The WHERE value is the entity's own visitId, the same one bound at index 1, so this
        // adapter cannot move a row to a new visitId; if no row has that visitId nothing is
        // changed and no error is raised.
        if (entity.getVisitId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getVisitId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The three converters are created directly as fields above, so none needs to be supplied
    // through the database builder.
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final ItemSurpriseVisitEntity... entities) {
    // Runs synchronously on the calling thread as a write inside one transaction, so all entities
    // in the array are inserted together or, on failure, none are.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      this.__insertAdapterOfItemSurpriseVisitEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public long insert(final ItemSurpriseVisitEntity entity) {
    // Returns the SQLite rowid of the inserted or replacing row from insertAndReturnId.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfItemSurpriseVisitEntity.insertAndReturnId(_connection, entity);
    });
  }

  @Override
  public void delete(final ItemSurpriseVisitEntity entity) {
    // The row count from handle is discarded, so the caller cannot tell whether any row was
    // deleted.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      this.__deleteAdapterOfItemSurpriseVisitEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public void update(final ItemSurpriseVisitEntity entity) {
    // Like delete, the affected-row count from handle is dropped; an entity whose visitId matches
    // no row is silently ignored.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      this.__updateAdapterOfItemSurpriseVisitEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public Object suspendInsert(final ItemSurpriseVisitEntity entity,
      final Continuation<? super Long> $completion) {
    // Suspending form of insert: performSuspending completes $completion with the rowid instead of
    // blocking the thread.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfItemSurpriseVisitEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final ItemSurpriseVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    // Inserts the whole array in one transaction and completes with Unit because no ids are
    // collected.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      __insertAdapterOfItemSurpriseVisitEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final ItemSurpriseVisitEntity entity,
      final Continuation<? super Unit> $completion) {
    // Suspending delete keyed by visitId, with the same no-match behaviour as delete.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfItemSurpriseVisitEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final ItemSurpriseVisitEntity entity,
      final Continuation<? super Unit> $completion) {
    // Suspending form of update; a constraint violation aborts the statement and the error reaches
    // the caller through $completion.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      __updateAdapterOfItemSurpriseVisitEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final ItemSurpriseVisitEntity entity,
      final Continuation<? super Long> $completion) {
    // Uses the ignore adapter; when the row is ignored Room reports -1 instead of a new rowid,
    // which lets the caller tell a fresh insert from a skipped one.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return __insertionAdapterOfItemSurpriseVisitEntity_1.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final ItemSurpriseVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // All entities go through the ignore adapter in one transaction; conflicting ones are
      // skipped while the rest are inserted.
      __insertionAdapterOfItemSurpriseVisitEntity_1.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteByTaskId(final String visitId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // The SQL matches on visitId, and the parameter passed in is bound as visitId, so this
      // removes the visit's row, not rows sharing a task id.
      final String _sql = "DELETE FROM ItemSurpriseVisit WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (visitId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, visitId);
        }
        // One step executes the DELETE; there is no result row to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so the
        // borrowed connection is not left holding it.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updatePayload(final String visitId, final JsonObject payload,
      final boolean isQuestionDone, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Replaces the stored JSON and sets isQuestionDone in one statement, so both values change
      // together or not at all.
      final String _sql = "UPDATE ItemSurpriseVisit SET raw = ?, isQuestionDone = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null payload reaches the converter; if it returns null, raw becomes NULL for that row.
        final String _tmp = __jsonObjectConverter.jsonObjectToString(payload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // isQuestionDone is a primitive here, so this path can only store 1 or 0, never NULL.
        final int _tmp_1 = isQuestionDone ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateSyncFlag(final String visitId, final boolean isLocationMatched,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Writes only isLocationMatched for the given visitId; true stores 1 and false stores 0.
      final String _sql = "UPDATE ItemSurpriseVisit SET isLocationMatched = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isLocationMatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateVisitTimes(final String visitId, final String imgPath, final String reason,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Sets only imgPath and reason; a null argument clears that column to NULL rather than
      // leaving it unchanged.
      final String _sql = "UPDATE ItemSurpriseVisit SET imgPath = ?, reason = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (imgPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, imgPath);
        }
        _argIndex = 2;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
        }
        _argIndex = 3;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateCheckedIn(final String visitId, final boolean isCheckInDone,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Writes only isCheckInDone; the double space in the SQL text does not change its meaning.
      final String _sql = "UPDATE ItemSurpriseVisit SET isCheckInDone = ? WHERE  visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isCheckInDone ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateCheckInTime(final String visitId, final Long groupId, final String targetName,
      final String address, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Sets groupId, targetName and address together; each null argument writes NULL into its
      // column.
      final String _sql = "UPDATE ItemSurpriseVisit SET groupId = ?, targetName = ?, address = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // groupId is a boxed Long so null can be stored; a non-null value is bound as a 64-bit
        // integer.
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, groupId);
        }
        _argIndex = 2;
        if (targetName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetName);
        }
        _argIndex = 3;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _argIndex = 4;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends ItemSurpriseVisitEntity> entities) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Returns the rowids in the same order as the input list, one per entity, all inserted in
      // one blocking transaction.
      return __insertAdapterOfItemSurpriseVisitEntity.insertAndReturnIdsList(_connection, entities);
    });
  }

  @Override
  public Object suspendInsertAll(final List<? extends ItemSurpriseVisitEntity> entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Inserts the list with replace-on-conflict in one suspending transaction; an empty list
      // runs no insert.
      __insertAdapterOfItemSurpriseVisitEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<ItemSurpriseVisitEntity> observeByVisitId(final String visitId) {
    // The SQL string is built outside the lambda because the Flow re-runs the lambda on every
    // table change while the query text stays the same.
    final String _sql = "SELECT * FROM ItemSurpriseVisit WHERE visitId = ?";
    // createFlow watches the ItemSurpriseVisit table and re-runs the query after each change to
    // it, emitting a new result even when this visitId's row did not change.
    return FlowUtil.createFlow(__db, false, new String[] {"ItemSurpriseVisit"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        // SELECT * column positions are looked up by name; getColumnIndexOrThrow throws if the
        // table lacks any of the thirteen names.
        final int _columnIndexOfVisitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visitId");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
        final int _columnIndexOfTargetName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetName");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final ItemSurpriseVisitEntity _result;
        // Only the first matching row is read; if visitId is not unique, later rows are ignored.
        if (_stmt.step()) {
          final String _tmpVisitId;
          if (_stmt.isNull(_columnIndexOfVisitId)) {
            _tmpVisitId = null;
          } else {
            _tmpVisitId = _stmt.getText(_columnIndexOfVisitId);
          }
          final Long _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskType);
          }
          // parseTaskType receives null when the column is NULL, and whatever it returns for null
          // becomes the entity's taskType.
          final TaskType _tmpTaskType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpTargetName;
          if (_stmt.isNull(_columnIndexOfTargetName)) {
            _tmpTargetName = null;
          } else {
            _tmpTargetName = _stmt.getText(_columnIndexOfTargetName);
          }
          final Long _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_1 = null;
          } else {
            // The stored integer is narrowed to int before the != 0 test, so 1 gives true, 0 gives
            // false and NULL keeps null.
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_1 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_1 != 0;
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          if (_tmp_3 == null) {
            _tmpIsCheckInDone = null;
          } else {
            _tmpIsCheckInDone = _tmp_3 != 0;
          }
          final JsonObject _tmpRaw;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRaw);
          }
          // The raw text, or null for a NULL column, is handed to the converter, which decides the
          // resulting JsonObject.
          _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_4);
          final LocationData _tmpLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocation);
          }
          _tmpLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          // Arguments follow the entity constructor's parameter order, which matches the column
          // order used by the insert adapters.
          _result = new ItemSurpriseVisitEntity(_tmpVisitId,_tmpTaskId,_tmpTaskType,_tmpTargetName,_tmpGroupId,_tmpIsQuestionDone,_tmpIsLocationMatched,_tmpIsCheckInDone,_tmpRaw,_tmpLocation,_tmpImgPath,_tmpAddress,_tmpReason);
        } else {
          // With no matching row the Flow emits null, for example after deleteByTaskId removes the
          // visit.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ItemSurpriseVisitEntity>> observeAllForTask(final int taskId) {
    // Returns every row with the given taskId, re-queried whenever the table changes.
    final String _sql = "SELECT * FROM ItemSurpriseVisit WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"ItemSurpriseVisit"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int taskId is bound as a 64-bit integer, so it compares equal to the Long values
        // stored in the taskId column.
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfVisitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visitId");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
        final int _columnIndexOfTargetName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetName");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        // A fresh list is built on each re-run; with no matching rows the Flow emits an empty
        // list, never null.
        final List<ItemSurpriseVisitEntity> _result = new ArrayList<ItemSurpriseVisitEntity>();
        // Each step advances one row; the loop ends when step returns false after the last row.
        while (_stmt.step()) {
          final ItemSurpriseVisitEntity _item;
          final String _tmpVisitId;
          if (_stmt.isNull(_columnIndexOfVisitId)) {
            _tmpVisitId = null;
          } else {
            _tmpVisitId = _stmt.getText(_columnIndexOfVisitId);
          }
          final Long _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskType);
          }
          final TaskType _tmpTaskType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpTargetName;
          if (_stmt.isNull(_columnIndexOfTargetName)) {
            _tmpTargetName = null;
          } else {
            _tmpTargetName = _stmt.getText(_columnIndexOfTargetName);
          }
          final Long _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          }
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          if (_tmp_1 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_1 != 0;
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          if (_tmp_3 == null) {
            _tmpIsCheckInDone = null;
          } else {
            _tmpIsCheckInDone = _tmp_3 != 0;
          }
          final JsonObject _tmpRaw;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRaw);
          }
          _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_4);
          final LocationData _tmpLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocation);
          }
          _tmpLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          // Each row is mapped exactly as in observeByVisitId, so both Flows produce equal
          // entities for the same row.
          _item = new ItemSurpriseVisitEntity(_tmpVisitId,_tmpTaskId,_tmpTaskType,_tmpTargetName,_tmpGroupId,_tmpIsQuestionDone,_tmpIsLocationMatched,_tmpIsCheckInDone,_tmpRaw,_tmpLocation,_tmpImgPath,_tmpAddress,_tmpReason);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<SurpriseVisitCheckIn> getCheckIn(final String visitId) {
    // Reads only four columns for the check-in view, re-run on every ItemSurpriseVisit change.
    final String _sql = "SELECT address, location, imgPath, isLocationMatched FROM ItemSurpriseVisit WHERE visitId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"ItemSurpriseVisit"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        // Indices are fixed positions in the SELECT list, 0 to 3 in the order address, location,
        // imgPath, isLocationMatched; reordering the SELECT requires changing these.
        final int _columnIndexOfAddress = 0;
        final int _columnIndexOfLocation = 1;
        final int _columnIndexOfImgPath = 2;
        final int _columnIndexOfIsLocationMatched = 3;
        final SurpriseVisitCheckIn _result;
        if (_stmt.step()) {
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final LocationData _tmpFullLocation;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocation);
          }
          // The stored location text goes back through the same converter used when writing,
          // producing the full LocationData passed to the check-in object.
          _tmpFullLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_1 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_1 != 0;
          }
          // SurpriseVisitCheckIn takes address, location, imgPath and isLocationMatched in the
          // same order as the SELECT list.
          _result = new SurpriseVisitCheckIn(_tmpAddress,_tmpFullLocation,_tmpImgPath,_tmpIsLocationMatched);
        } else {
          // No row for the visitId makes the Flow emit null instead of a check-in object.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getPayload(final String visitId,
      final Continuation<? super JsonObject> $completion) {
    final String _sql = "SELECT raw FROM ItemSurpriseVisit WHERE visitId = ?";
    // Unlike the write methods this passes isReadOnly true and inTransaction false, so the single
    // SELECT runs on a read connection without opening a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        final JsonObject _result;
        if (_stmt.step()) {
          final String _tmp;
          // raw is the only selected column, so it sits at index 0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = __jsonObjectConverter.stringToJsonObject(_tmp);
        } else {
          // A missing row yields null; a row whose raw is NULL yields whatever stringToJsonObject
          // returns for null, so the two cases may look the same to the caller.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateLocation(final String visitId, final LocationData location,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Replaces only the serialised location for the visit; the other twelve columns stay as they
      // were.
      final String _sql = "UPDATE ItemSurpriseVisit SET location = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Serialises with the same converter the entity adapters use, so observeByVisitId and
        // getCheckIn can read this value back.
        final String _tmp = __locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateTaskType(final String visitId, final TaskType taskType,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      // Replaces only taskType; the stored text comes from formatTaskType so parseTaskType can
      // read it back.
      final String _sql = "UPDATE ItemSurpriseVisit SET taskType = ? WHERE visitId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null taskType is passed to the converter, and a null result stores NULL in the column.
        final String _tmp = __taskTypeConverter.formatTaskType(taskType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (visitId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, visitId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
