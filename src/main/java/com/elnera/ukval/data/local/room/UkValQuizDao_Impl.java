/*
 * Runs every read and write on the UkValQuizEntity table through a Room database. The constructor
 * builds four statement adapters (abort insert, ignore insert, delete and update), each binding an
 * entity's columns to a fixed SQL string, and each DAO method hands one adapter or a raw statement
 * to Room's blocking, suspending or Flow runner. The adapters are stateless apart from their SQL,
 * so all methods share them and can be called in any order. Booleans go in as 1 or 0, null stays
 * NULL, and reads turn any non-zero value back into true.
 */
package com.elnera.ukval.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.ukval.data.local.entities.UkValQuizEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class UkValQuizDao_Impl implements UkValQuizDao {
  private final RoomDatabase __db;

  // Used by insert, insertAll and the suspend inserts; a duplicate id aborts with a constraint
  // error.
  private final EntityInsertAdapter<UkValQuizEntity> __insertAdapterOfUkValQuizEntity;

  // Used only by insertWithIgnore and insertAllWithIgnore, where a row whose id already exists is
  // skipped.
  private final EntityInsertAdapter<UkValQuizEntity> __insertAdapterOfUkValQuizEntity_1;

  // Matches rows by id alone, so only the entity's id matters here.
  private final EntityDeleteOrUpdateAdapter<UkValQuizEntity> __deleteAdapterOfUkValQuizEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<UkValQuizEntity> __updateAdapterOfUkValQuizEntity;

  public UkValQuizDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUkValQuizEntity = new EntityInsertAdapter<UkValQuizEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `UkValQuizEntity` (`id`,`title`,`description`,`answer`,`isAnswered`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UkValQuizEntity entity) {
        // Index 1 is the id column; positions follow the column list in the SQL above.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getDescription());
        // The nullable Boolean is bound as NULL, or as 1L for true and 0L for false, so a null
        // answer stays distinct from false in the table.
        final Boolean _answer = entity.getAnswer();
        if (_answer == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _answer ? 1L : 0L);
        }
        final Boolean _isAnswered = entity.isAnswered();
        if (_isAnswered == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _isAnswered ? 1L : 0L);
        }
      }
    };
    this.__insertAdapterOfUkValQuizEntity_1 = new EntityInsertAdapter<UkValQuizEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The same column list and bind order as the abort adapter; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `UkValQuizEntity` (`id`,`title`,`description`,`answer`,`isAnswered`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UkValQuizEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getDescription());
        final Boolean _answer = entity.getAnswer();
        if (_answer == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _answer ? 1L : 0L);
        }
        final Boolean _isAnswered = entity.isAnswered();
        if (_isAnswered == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _isAnswered ? 1L : 0L);
        }
      }
    };
    this.__deleteAdapterOfUkValQuizEntity = new EntityDeleteOrUpdateAdapter<UkValQuizEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deleting an entity with no matching row changes nothing and does not fail.
        return "DELETE FROM `UkValQuizEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UkValQuizEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUkValQuizEntity = new EntityDeleteOrUpdateAdapter<UkValQuizEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice, once in SET and once in WHERE, with the same value, so the key
        // never changes.
        return "UPDATE OR ABORT `UkValQuizEntity` SET `id` = ?,`title` = ?,`description` = ?,`answer` = ?,`isAnswered` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UkValQuizEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getDescription());
        final Boolean _answer = entity.getAnswer();
        if (_answer == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _answer ? 1L : 0L);
        }
        final Boolean _isAnswered = entity.isAnswered();
        if (_isAnswered == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _isAnswered ? 1L : 0L);
        }
        // Parameter 6 is the WHERE id; without it no row would match.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity holds only ints, strings and Booleans, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public long insert(final UkValQuizEntity obj) {
    // The false and true arguments ask for a writable connection inside a transaction, and the
    // call blocks the calling thread until the insert returns the new row id.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValQuizEntity.insertAndReturnId(_connection, obj);
    });
  }

  @Override
  public void insertAll(final UkValQuizEntity... obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserting the varargs array in one transaction means one duplicate id rolls back the whole
      // batch.
      __insertAdapterOfUkValQuizEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends UkValQuizEntity> obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The returned ids come back in the same order as the input list.
      return __insertAdapterOfUkValQuizEntity.insertAndReturnIdsList(_connection, obj);
    });
  }

  @Override
  public void update(final UkValQuizEntity objs) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUkValQuizEntity.handle(_connection, objs);
      return null;
    });
  }

  @Override
  public void delete(final UkValQuizEntity obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUkValQuizEntity.handle(_connection, obj);
      return null;
    });
  }

  // Each suspend method returns Room's suspending result through the continuation, not the value
  // directly; the work and its transaction match the blocking twin.
  @Override
  public Object suspendInsert(final UkValQuizEntity obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValQuizEntity.insertAndReturnId(_connection, obj);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final UkValQuizEntity[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValQuizEntity.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends UkValQuizEntity> obj,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValQuizEntity.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final UkValQuizEntity obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // When the row is skipped because its id exists, Room reports -1 instead of a new row id.
      return __insertAdapterOfUkValQuizEntity_1.insertAndReturnId(_connection, obj);
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final UkValQuizEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValQuizEntity_1.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final UkValQuizEntity objs, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfUkValQuizEntity.handle(_connection, objs);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final UkValQuizEntity obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfUkValQuizEntity.handle(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<UkValQuizEntity>> getQuizzes() {
    final String _sql = "SELECT * FROM UkValQuizEntity ORDER BY id";
    // The flow watches the UkValQuizEntity table and re-runs this query whenever a write here
    // changes it, emitting the full list sorted by id.
    return FlowUtil.createFlow(__db, false, new String[] {"UkValQuizEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow fails at once if the table lacks a column, instead of reading a
        // wrong index.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfAnswer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answer");
        final int _cursorIndexOfIsAnswered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAnswered");
        final List<UkValQuizEntity> _result = new ArrayList<UkValQuizEntity>();
        while (_stmt.step()) {
          // id is read as a long and narrowed to int to match the entity's int field.
          final int _tmpId = (int) _stmt.getLong(_cursorIndexOfId);
          final String _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          // NULL maps back to null and any non-zero value to true, so a stored 1 gives true and 0
          // gives false.
          final Boolean _tmpAnswer = _stmt.isNull(_cursorIndexOfAnswer) ? null : _stmt.getLong(_cursorIndexOfAnswer) != 0;
          final Boolean _tmpIsAnswered = _stmt.isNull(_cursorIndexOfIsAnswered) ? null : _stmt.getLong(_cursorIndexOfIsAnswered) != 0;
          _result.add(new UkValQuizEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpAnswer, _tmpIsAnswered));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when stepping or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row with no WHERE clause; an empty table is left unchanged.
    final String _sql = "DELETE FROM UkValQuizEntity";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object setQuizCompleted(final int id, final boolean completed, final boolean synced,
      final Continuation<? super Unit> $completion) {
    // Updates only the two flag columns of the row with this id; an unknown id matches no row and
    // changes nothing.
    final String _sql = "UPDATE UkValQuizEntity SET isAnswered = ?, answer = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // completed is written to isAnswered and synced to answer, following the order of the
        // placeholders in the SQL.
        _stmt.bindLong(1, completed ? 1L : 0L);
        _stmt.bindLong(2, synced ? 1L : 0L);
        _stmt.bindLong(3, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }
}
