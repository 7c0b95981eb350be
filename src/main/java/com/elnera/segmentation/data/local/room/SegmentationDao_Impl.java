/*
 * Stores and reads SegmentEntity rows in the Segmentation table through Room. The constructor
 * builds four statement adapters once; each holds its SQL and binds an entity's five fields. Each
 * public DAO method passes a small private helper to DBUtil or FlowUtil, which supplies the
 * connection. Suspending methods deliver their result through the given Continuation, while
 * update, delete, insert and both insertAll overloads block the caller until the write ends.
 * observeSegments is the only reader and returns a Flow that re-runs its query when the table
 * changes.
 */
package com.elnera.segmentation.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.segmentation.data.local.entity.SegmentEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class SegmentationDao_Impl implements SegmentationDao {
  /**
   * Database whose connections every method borrows through DBUtil or FlowUtil; the DAO never
   * opens or closes a connection itself.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row that collides on a unique constraint is removed and the new
   * row is written. It backs insert, suspendInsert, both insertAll overloads and both
   * suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<SegmentEntity> __insertAdapterOfSegmentEntity;

  /**
   * INSERT OR IGNORE adapter, reached only from insertWithIgnore and insertAllWithIgnore: on a
   * conflict the existing row stays and the new one is dropped.
   */
  private final EntityInsertAdapter<SegmentEntity> __insertAdapterOfSegmentEntity_1;

  /**
   * Delete adapter that matches on id alone; the entity's other fields are never read.
   */
  private final EntityDeleteOrUpdateAdapter<SegmentEntity> __deleteAdapterOfSegmentEntity;

  /**
   * Update adapter that rewrites all five columns of the row whose id matches the entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<SegmentEntity> __updateAdapterOfSegmentEntity;

  public SegmentationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSegmentEntity = new EntityInsertAdapter<SegmentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an entity is written with no explicit
        // id. For example, id 0 is sent as NULL, while id 7 is written as 7.
        return "INSERT OR REPLACE INTO `Segmentation` (`id`,`slug`,`name`,`type`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SegmentEntity entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable String column is bound with bindNull when its getter returns null, so a
        // missing field is stored as SQL NULL instead of being passed to bindText.
        if (entity.getSlug() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUpdatedAt());
        }
      }
    };
    this.__insertAdapterOfSegmentEntity_1 = new EntityInsertAdapter<SegmentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and binding as the replace adapter above; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `Segmentation` (`id`,`slug`,`name`,`type`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SegmentEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSlug() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUpdatedAt());
        }
      }
    };
    this.__deleteAdapterOfSegmentEntity = new EntityDeleteOrUpdateAdapter<SegmentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes every row whose id equals the entity's id. If no row matches, nothing changes
        // and no error is raised.
        return "DELETE FROM `Segmentation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SegmentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSegmentEntity = new EntityDeleteOrUpdateAdapter<SegmentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The id appears twice: once
        // as a SET value and once in the WHERE clause.
        return "UPDATE OR ABORT `Segmentation` SET `id` = ?,`slug` = ?,`name` = ?,`type` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SegmentEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSlug() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSlug());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUpdatedAt());
        }
        // Slot 6 gets the same id as slot 1. For example, id 5 gives SET id = 5 … WHERE id = 5, so
        // the row keeps its key and only the other columns change.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  /**
   * Writes the whole list through the replace adapter on one connection and returns the row ids
   * that insertAndReturnIdsList yields, one per entity.
   */
  private List insertListReturningIds(final List entities, final SQLiteConnection _connection) {
        return this.__insertAdapterOfSegmentEntity.insertAndReturnIdsList(_connection, entities);
      }

  private Unit insertArrayIgnoringWithConnection(final SegmentEntity[] entities,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfSegmentEntity_1.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  /**
   * Single-row write through the ignore adapter; the returned Long is whatever insertAndReturnId
   * reports for the OR IGNORE statement.
   */
  private Long insertIgnoringWithConnection(final SegmentEntity entity,
      final SQLiteConnection _connection) {
        return this.__insertAdapterOfSegmentEntity_1.insertAndReturnId(_connection, entity);
      }

  /**
   * Calls the interface's default replaceAll body. It is reached only from replaceAll below, so
   * every write that body makes runs inside the one transaction replaceAll opens.
   */
  private Object insertListInTransaction(final List items,
      final Continuation $completion) {
    return SegmentationDao.super.replaceAll(items, $completion);
  }

  /**
   * Returns Unit.INSTANCE because its suspending caller is typed to complete with Unit.
   */
  private Unit deleteWithConnection(final SegmentEntity entity, final SQLiteConnection _connection) {
    this.__deleteAdapterOfSegmentEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Long insertWithConnection(final SegmentEntity entity, final SQLiteConnection _connection) {
        return this.__insertAdapterOfSegmentEntity.insertAndReturnId(_connection, entity);
      }

  private Unit insertArrayWithConnection(final SegmentEntity[] entities,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfSegmentEntity.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  /**
   * Writes the list through the INSERT OR REPLACE adapter, the same one the array form above uses;
   * suspendInsertAll(List) is its only caller.
   */
  private Unit insertListIgnoringWithConnection(final List entities,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfSegmentEntity.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  private Unit updateWithConnection(final SegmentEntity entity, final SQLiteConnection _connection) {
    this.__updateAdapterOfSegmentEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  /**
   * Returns null rather than Unit because update discards whatever performBlocking returns.
   */
  private Object updateForVoid(final SegmentEntity entity, final SQLiteConnection _connection) {
    this.__updateAdapterOfSegmentEntity.handle(_connection, entity);
    return null;
  }

  /**
   * Empty because every column maps directly to a long or a String, so no type converter is
   * needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object suspendDelete(final SegmentEntity entity,
      final Continuation<? super Unit> $completion) {
    // The flags open a writable connection and run the block inside a transaction. The delete
    // commits only if the block returns normally.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return deleteWithConnection(entity, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsert(final SegmentEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return insertWithConnection(entity, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final SegmentEntity[] items,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return insertArrayWithConnection(items, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends SegmentEntity> segments,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return insertListIgnoringWithConnection(segments, _connection);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final SegmentEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return updateWithConnection(entity, _connection);
    }, $completion);
  }

  @Override
  public void update(final SegmentEntity entity) {
    // Same writable, in-transaction flags as the suspending methods, but this call holds the
    // calling thread until the update has run.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateForVoid(entity, _connection);
    });
  }

  @Override
  public Flow<List<SegmentEntity>> observeSegments() {
    // SELECT * puts no fixed order on the columns, so each column's position is looked up by name
    // below.
    final String _sql = "SELECT * FROM Segmentation";
    // Watching the Segmentation table makes the Flow run this block again and emit a fresh list
    // after any write to that table.
    return FlowUtil.createFlow(__db, false, new String[] {"Segmentation"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Throws when a column is absent, so a schema that does not match the entity fails before
        // any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<SegmentEntity> _result = new ArrayList<SegmentEntity>();
        // step() returns false once the rows run out. An empty table therefore yields an empty
        // list, never null.
        while (_stmt.step()) {
          final long _tmpId;
          // id is read as a primitive with no null check, unlike the text columns below.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpSlug;
          // Text columns are checked with isNull before getText. For example, a row (3, NULL, "A",
          // "B", NULL) becomes an entity with a null slug and a null updatedAt.
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result.add(new SegmentEntity(_tmpId,_tmpSlug,_tmpName,_tmpType,_tmpUpdatedAt));
        }
        return _result;
      } finally {
        // Closes the statement even when a column lookup or a row read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // No WHERE clause, so every row in the table is removed.
    final String _sql = "DELETE FROM Segmentation";
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; the statement returns no rows to iterate.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object replaceAll(final List<SegmentEntity> segments,
      final Continuation<? super Unit> $completion) {
    // The whole default replaceAll body runs in one suspending transaction. If it throws, the
    // transaction is rolled back and none of its writes persist.
    return DBUtil.performInTransactionSuspending(__db, (_continuation) -> {
      return insertListInTransaction(segments, _continuation);
    }, $completion);
  }

  @Override
  public void delete(final SegmentEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteReturningNull(entity, _connection);
    });
  }

  private Object deleteReturningNull(final SegmentEntity entity,
      final SQLiteConnection _connection) {
    this.__deleteAdapterOfSegmentEntity.handle(_connection, entity);
    return null;
  }

  @Override
  public long insert(final SegmentEntity entity) {
    // The Long from insertAndReturnId is unboxed into the primitive return type.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertReturningId(entity, _connection);
    });
  }

  private Long insertReturningId(final SegmentEntity entity, final SQLiteConnection _connection) {
        return this.__insertAdapterOfSegmentEntity.insertAndReturnId(_connection, entity);
      }

  @Override
  public void insertAll(final SegmentEntity... segments) {
    // Blocks until the replace adapter has written every element of the varargs array; no ids are
    // returned.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertArrayReturningNull(segments, _connection);
    });
  }

  private Object insertArrayReturningNull(final SegmentEntity[] entities,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfSegmentEntity.insert(_connection, entities);
    return null;
  }

  @Override
  public Object insertAllWithIgnore(final SegmentEntity[] segments,
      final Continuation<? super Unit> $completion) {
    // Uses the ignore adapter, so array elements that conflict with existing rows are skipped
    // rather than overwriting them.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return insertArrayIgnoringWithConnection(segments, _connection);
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final SegmentEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return insertIgnoringWithConnection(entity, _connection);
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends SegmentEntity> segments) {
    // Blocking list insert through the replace adapter; it returns the ids that
    // insertListReturningIds collects.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertListReturningIds(segments, _connection);
    });
  }
}
