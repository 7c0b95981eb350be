/*
 * Stores SurpriseVisitQuestionEntity rows, each a task type plus a list of questions, in one
 * SQLite table that is matched on the textual task type. Every entity passes through two
 * converters on the way in and out: TaskTypeConverter turns the type into the text in taskType,
 * and FormVisitQuestionConverter turns the question list into the text in form. Writes go through
 * four statement adapters built once in the constructor. Each write runs inside a write
 * transaction, either blocking the caller or suspending a coroutine. Reads are exposed as a Flow
 * that reruns the lookup whenever the table changes.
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

import com.elnera.common.data.local.enums.TaskType;
import com.elnera.superapp.data.local.FormVisitQuestionConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestion;
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class SurpriseVisitQuestionDao_Impl implements SurpriseVisitQuestionDao {
  /**
   * Both converters are created here rather than supplied by the database, which matches the empty
   * list from getRequiredTypeList.
   */
  private final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();

  private final FormVisitQuestionConverter formConverter = new FormVisitQuestionConverter();

  private final RoomDatabase __db;

  private final EntityInsertAdapter<SurpriseVisitQuestionEntity> __insertAdapterOfSurpriseVisitQuestionEntity;

  private final EntityInsertAdapter<SurpriseVisitQuestionEntity> __insertAdapterOfSurpriseVisitQuestionEntity_1;

  private final EntityDeleteOrUpdateAdapter<SurpriseVisitQuestionEntity> __deleteAdapterOfSurpriseVisitQuestionEntity;

  private final EntityDeleteOrUpdateAdapter<SurpriseVisitQuestionEntity> __updateAdapterOfSurpriseVisitQuestionEntity;

  public SurpriseVisitQuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a conflict, this adapter replaces the existing row. It is used by insert, insertAll and
    // their suspend forms.
    this.__insertAdapterOfSurpriseVisitQuestionEntity = new EntityInsertAdapter<SurpriseVisitQuestionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SurpriseVisitQuestionEntity` (`taskType`,`form`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitQuestionEntity entity) {
        // A null converter result is bound as SQL NULL rather than as text.
        final String _tmp = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final String _tmp_1 = formConverter.serialize(entity.getForm());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
      }
    };
    // Binds exactly like the replacing adapter, but on a conflict the stored row stays untouched
    // and the new one is dropped. Only the WithIgnore methods use it.
    this.__insertAdapterOfSurpriseVisitQuestionEntity_1 = new EntityInsertAdapter<SurpriseVisitQuestionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SurpriseVisitQuestionEntity` (`taskType`,`form`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitQuestionEntity entity) {
        final String _tmp = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final String _tmp_1 = formConverter.serialize(entity.getForm());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfSurpriseVisitQuestionEntity = new EntityDeleteOrUpdateAdapter<SurpriseVisitQuestionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only parameter 1 is bound, so the entity's form plays no part in which row is deleted.
        // If the type formats to null, the WHERE clause compares against NULL and matches no row.
        return "DELETE FROM `SurpriseVisitQuestionEntity` WHERE `taskType` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitQuestionEntity entity) {
        final String _tmp = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfSurpriseVisitQuestionEntity = new EntityDeleteOrUpdateAdapter<SurpriseVisitQuestionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT makes a constraint conflict undo this statement and throw.
        return "UPDATE OR ABORT `SurpriseVisitQuestionEntity` SET `taskType` = ?,`form` = ? WHERE `taskType` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SurpriseVisitQuestionEntity entity) {
        final String _tmp = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final String _tmp_1 = formConverter.serialize(entity.getForm());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
        // The WHERE parameter is the same task type as the SET value. As a result, update only
        // rewrites the form of the row that already has that type. It cannot change an entity's
        // type, and an entity with no stored row changes nothing.
        final String _tmp_2 = taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
      }
    };
  }

  /**
   * Returns null because performBlocking expects a value and a delete has none to report.
   */
  private Object deleteEntityBlocking(final SurpriseVisitQuestionEntity entity,
      final SQLiteConnection _connection) {
    __deleteAdapterOfSurpriseVisitQuestionEntity.handle(_connection, entity);
    return null;
  }

  private Object updateEntityBlocking(final SurpriseVisitQuestionEntity entity,
      final SQLiteConnection _connection) {
    __updateAdapterOfSurpriseVisitQuestionEntity.handle(_connection, entity);
    return null;
  }

  /**
   * Runs on a connection the caller supplies, and returns the first matching row or null when
   * there is none.
   */
  private SurpriseVisitQuestionEntity queryByTaskType(final TaskType taskType,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM SurpriseVisitQuestionEntity WHERE taskType = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final String _tmp = taskTypeConverter.formatTaskType(taskType);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindText(1, _tmp);
      }
      // Columns are resolved by name, so a table missing either column fails here with an
      // exception.
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
      final int _columnIndexOfForm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "form");
      final SurpriseVisitQuestionEntity _result;
      // Only one step is taken, so if several rows matched, only the first would be read.
      if (_stmt.step()) {
        final TaskType _tmpTaskType;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfTaskType);
        }
        // A NULL column reaches the converters as null, so parseTaskType and deserialize decide
        // what a missing type or form becomes.
        _tmpTaskType = taskTypeConverter.parseTaskType(_tmp_1);
        final List<SurpriseVisitQuestion> _tmpForm;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfForm)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfForm);
        }
        _tmpForm = formConverter.deserialize(_tmp_2);
        _result = new SurpriseVisitQuestionEntity(_tmpTaskType,_tmpForm);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the statement on every path, including when a converter throws.
      _stmt.close();
    }
  }

  @Override
  public Object suspendDelete(final SurpriseVisitQuestionEntity entity,
      final Continuation<? super Unit> $completion) {
    // The arguments false and true ask for a writable connection inside a transaction, so the
    // delete either completes or is rolled back. Returning Unit lets the coroutine resume with no
    // value.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfSurpriseVisitQuestionEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    },$completion);
  }

  @Override
  public void delete(final SurpriseVisitQuestionEntity entity) {
    // The blocking form of the same delete, which holds the calling thread until the transaction
    // ends.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteEntityBlocking(entity, _connection));
  }

  @Override
  public Object suspendInsert(final SurpriseVisitQuestionEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The id reported for the row this statement wrote, whether newly inserted or replacing an
      // existing one.
      final long _result = __insertAdapterOfSurpriseVisitQuestionEntity.insertAndReturnId(_connection, entity);
      return _result;
    },$completion);
  }

  @Override
  public long insert(final SurpriseVisitQuestionEntity entity) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final long _result = __insertAdapterOfSurpriseVisitQuestionEntity.insertAndReturnId(_connection, entity);
      return _result;
    });
  }

  @Override
  public Object suspendInsertAll(final SurpriseVisitQuestionEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Every entity in the array is written inside one transaction, so a failure part way through
      // also rolls back the rows written before it.
      __insertAdapterOfSurpriseVisitQuestionEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    },$completion);
  }

  @Override
  public void insertAll(final SurpriseVisitQuestionEntity... entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSurpriseVisitQuestionEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public Object insertAllWithIgnore(final SurpriseVisitQuestionEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the ignoring adapter, so a row whose taskType is already stored keeps its existing
      // form.
      __insertAdapterOfSurpriseVisitQuestionEntity_1.insert(_connection, entities);
      return Unit.INSTANCE;
    },$completion);
  }

  @Override
  public Object insertWithIgnore(final SurpriseVisitQuestionEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final long _result = __insertAdapterOfSurpriseVisitQuestionEntity_1.insertAndReturnId(_connection, entity);
      return _result;
    },$completion);
  }

  @Override
  public Object suspendUpdate(final SurpriseVisitQuestionEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSurpriseVisitQuestionEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    },$completion);
  }

  @Override
  public void update(final SurpriseVisitQuestionEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateEntityBlocking(entity, _connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends SurpriseVisitQuestionEntity> entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSurpriseVisitQuestionEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    },$completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends SurpriseVisitQuestionEntity> entities) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns one id per entity, in the same order as the input list.
      final List<Long> _result = __insertAdapterOfSurpriseVisitQuestionEntity.insertAndReturnIdsList(_connection, entities);
      return _result;
    });
  }

  @Override
  public Flow<SurpriseVisitQuestionEntity> observeByType(final TaskType taskType) {
    // Naming the table ties the query to Room's invalidation tracking. Any write to this table,
    // for any task type, reruns queryByTaskType and emits its result, which is null when no row
    // has the requested type.
    return FlowUtil.createFlow(__db, false, new String[] {"SurpriseVisitQuestionEntity"}, (_connection) -> queryByTaskType(taskType, _connection));
  }

  @NonNull
  public static List<Class<?>> getRequiredTypeList() {
    return Collections.emptyList();
  }
}
