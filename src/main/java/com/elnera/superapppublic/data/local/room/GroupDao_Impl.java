/*
 * Stores `Group` objects as rows of the `Group` table in a `RoomDatabase` and reads them back. The
 * constructor builds four statement adapters: two inserts that differ only in their conflict
 * clause, a delete keyed on `id`, and a full-row update keyed on `id`. All four share one
 * `ListIntConverter` for the `members` column. Each public method runs either one of these
 * adapters or raw SQL through `DBUtil.performBlocking` or `DBUtil.performSuspending`. Writes ask
 * for a writable connection inside a transaction, while the single lookup, which finds a group
 * through the `Task` row that points at it, uses a read-only connection without one.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ListIntConverter;
import com.elnera.superapppublic.data.local.entity.Group;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class GroupDao_Impl implements GroupDao {
  /**
   * The database every operation runs against. Every method passes it to `DBUtil` to get a
   * connection, so no method opens connections itself.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that uses `INSERT OR REPLACE`. Every plain insert method, blocking or
   * suspending, single or bulk, goes through this one.
   */
  private final EntityInsertAdapter<Group> __insertAdapterOfGroup;

  /**
   * Insert adapter that uses `INSERT OR IGNORE`. Only `insertWithIgnore` and `insertAllWithIgnore`
   * use it.
   */
  private final EntityInsertAdapter<Group> __insertAdapterOfGroup_1;

  private final EntityDeleteOrUpdateAdapter<Group> __deleteAdapterOfGroup;

  private final EntityDeleteOrUpdateAdapter<Group> __updateAdapterOfGroup;

  /**
   * A single converter instance turns the `members` list into column text on every write and back
   * into a list on the read in `getGroupById`.
   */
  private final ListIntConverter __listIntConverter = new ListIntConverter();

  public GroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds all 15 columns in the same order as the column list in the SQL. Because of `OR
    // REPLACE`, a row whose `id` already exists is deleted and rewritten with the new values
    // instead of raising a constraint error.
    this.__insertAdapterOfGroup = new EntityInsertAdapter<Group>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Group` (`id`,`name`,`scheduleDay`,`scheduleTime`,`lat`,`lng`,`createdAt`,`updatedAt`,`deletedAt`,`type`,`moderatorId`,`members`,`agentId`,`status`,`moderatorName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Group entity) {
        // `id` is bound as a plain long with no null check, unlike every other column. Every
        // nullable field is checked first and bound as SQL NULL when absent; for example, a group
        // with `lat == null` gets `bindNull(5)` rather than a number.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getScheduleDay() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getScheduleDay());
        }
        if (entity.getScheduleTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getScheduleTime());
        }
        if (entity.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLng());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDeletedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
        if (entity.getModeratorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getModeratorId());
        }
        // `members` is the only column that goes through the converter. The converted text, not
        // the list itself, is tested for null, so whatever the converter returns for a null or
        // empty list decides whether the column is NULL.
        final String _tmp = __listIntConverter.integerListToString(entity.getMembers());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAgentId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStatus());
        }
        if (entity.getModeratorName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getModeratorName());
        }
      }
    };
    // Same column list and binding as the replacing adapter. With `OR IGNORE`, a row that
    // conflicts with an existing `id` is skipped and the stored row keeps its old values.
    this.__insertAdapterOfGroup_1 = new EntityInsertAdapter<Group>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Group` (`id`,`name`,`scheduleDay`,`scheduleTime`,`lat`,`lng`,`createdAt`,`updatedAt`,`deletedAt`,`type`,`moderatorId`,`members`,`agentId`,`status`,`moderatorName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Group entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getScheduleDay() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getScheduleDay());
        }
        if (entity.getScheduleTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getScheduleTime());
        }
        if (entity.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLng());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDeletedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
        if (entity.getModeratorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getModeratorId());
        }
        final String _tmp = __listIntConverter.integerListToString(entity.getMembers());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAgentId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStatus());
        }
        if (entity.getModeratorName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getModeratorName());
        }
      }
    };
    // Only the entity's `id` matters here. Every other field of the passed group is ignored, and a
    // group whose `id` has no row deletes nothing.
    this.__deleteAdapterOfGroup = new EntityDeleteOrUpdateAdapter<Group>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Group` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Group entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Rewrites every column of the row whose `id` matches. If no row has that `id`, the statement
    // changes nothing and adds no row. `OR ABORT` makes a constraint violation fail the statement
    // instead of replacing or skipping.
    this.__updateAdapterOfGroup = new EntityDeleteOrUpdateAdapter<Group>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Group` SET `id` = ?,`name` = ?,`scheduleDay` = ?,`scheduleTime` = ?,`lat` = ?,`lng` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`type` = ?,`moderatorId` = ?,`members` = ?,`agentId` = ?,`status` = ?,`moderatorName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Group entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getScheduleDay() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getScheduleDay());
        }
        if (entity.getScheduleTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getScheduleTime());
        }
        if (entity.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLng());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDeletedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
        if (entity.getModeratorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getModeratorId());
        }
        final String _tmp = __listIntConverter.integerListToString(entity.getMembers());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAgentId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getStatus());
        }
        if (entity.getModeratorName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getModeratorName());
        }
        // The `id` is bound twice: at position 1 for the `SET` clause and at 16 for the `WHERE`. A
        // group with `id` 7 therefore runs `SET id = 7 … WHERE id = 7`, so the key itself never
        // changes through this path.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  @Override
  public long insert(final Group group) {
    // `performBlocking` with `isReadOnly` false and `inTransaction` true runs the insert on the
    // calling thread in a write transaction. The boxed result is the new row's id.
    return (Long)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfGroup.insertAndReturnId(_connection, group);
    });
  }

  @Override
  public void insertAll(final Group... groups) {
    // The varargs insert writes all groups in one transaction and discards their ids. If any
    // insert fails, the transaction does not commit, so none of the batch is saved.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGroup.insert(_connection, groups);
      return null;
    });
  }

  @Override
  public Object suspendInsertAll(final Group[] groups,
      final Continuation<? super Unit> $completion) {
    // Suspending counterpart of the varargs insert. It returns `Unit` through the continuation
    // instead of a value, following the Kotlin suspend convention of returning `Object`.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGroup.insert(_connection, groups);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void delete(final Group group) {
    // Blocking delete by `id` inside a write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfGroup.handle(_connection, group);
      return null;
    });
  }

  @Override
  public Object suspendDelete(final Group group, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfGroup.handle(_connection, group);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void update(final Group group) {
    // Blocking full-row update. It matches on `id` only, using the update adapter's binding.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfGroup.handle(_connection, group);
      return null;
    });
  }

  @Override
  public Object suspendInsert(final Group group, final Continuation<? super Long> $completion) {
    // Suspending single insert with replace semantics. The row id is delivered through the
    // continuation as a `Long`.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGroup.insertAndReturnId(_connection, group);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final Group group, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfGroup.handle(_connection, group);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getGroupById(final int taskId, final Continuation<? super Group> $completion) {
    // The read-only flag is true and the transaction flag is false, because this is the only
    // method that just reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // An inner join, so a result needs both a `Task` row with the given id and a `Group` row
      // whose `id` equals that task's `targetId`. If either is missing, the query returns no rows.
      final String _sql = "SELECT g.id, g.moderatorId, g.status, g.name, g.type, g.scheduleDay, g.scheduleTime, g.agentId, g.createdAt, g.deletedAt, g.lat, g.lng, g.updatedAt, g.members FROM Task t JOIN `Group` g ON t.targetId = g.id WHERE t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Column indexes are fixed positions that follow the `SELECT` list order, not lookups by
        // name. Reordering the selected columns without renumbering these would read the wrong
        // fields.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfModeratorId = 1;
        final int _cursorIndexOfStatus = 2;
        final int _cursorIndexOfName = 3;
        final int _cursorIndexOfType = 4;
        final int _cursorIndexOfScheduleDay = 5;
        final int _cursorIndexOfScheduleTime = 6;
        final int _cursorIndexOfAgentId = 7;
        final int _cursorIndexOfCreatedAt = 8;
        final int _cursorIndexOfDeletedAt = 9;
        final int _cursorIndexOfLat = 10;
        final int _cursorIndexOfLng = 11;
        final int _cursorIndexOfUpdatedAt = 12;
        final int _cursorIndexOfMembers = 13;
        final Group _result;
        // `step()` is called only once, so if the join yields several rows, only the first becomes
        // the result.
        if (_stmt.step()) {
          final int _tmpId;
          // `id` is narrowed from long to int, as is `agentId` further down, while `moderatorId`
          // stays a `Long`, matching the types the `Group` constructor takes.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final Long _tmpModeratorId;
          if (_stmt.isNull(_cursorIndexOfModeratorId)) {
            _tmpModeratorId = null;
          } else {
            _tmpModeratorId = _stmt.getLong(_cursorIndexOfModeratorId);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpScheduleDay;
          if (_stmt.isNull(_cursorIndexOfScheduleDay)) {
            _tmpScheduleDay = null;
          } else {
            _tmpScheduleDay = _stmt.getText(_cursorIndexOfScheduleDay);
          }
          final String _tmpScheduleTime;
          if (_stmt.isNull(_cursorIndexOfScheduleTime)) {
            _tmpScheduleTime = null;
          } else {
            _tmpScheduleTime = _stmt.getText(_cursorIndexOfScheduleTime);
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_cursorIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            final int _tmp;
            _tmp = (int) _stmt.getLong(_cursorIndexOfAgentId);
            _tmpAgentId = _tmp;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_cursorIndexOfDeletedAt);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_stmt.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _stmt.getDouble(_cursorIndexOfLng);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfMembers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfMembers);
          }
          final List<Integer> _tmpMembers;
          // The raw text, or null when the column is NULL, is handed to the converter, which
          // decides what list a missing `members` value becomes.
          _tmpMembers = this.__listIntConverter.stringToIntegerList(_tmp_1);
          // moderatorName is not part of the query, so it stays null
          _result = new Group(_tmpId, _tmpName, _tmpScheduleDay, _tmpScheduleTime, _tmpLat, _tmpLng,
              _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpType, _tmpModeratorId, _tmpMembers,
              _tmpAgentId, _tmpStatus, null);
        } else {
          // No joined row gives a null result, which callers receive as a null `Group` through the
          // continuation.
          _result = null;
        }
        return _result;
      } finally {
        // The prepared statement is closed in `finally`, so it is released whether reading
        // succeeds, returns null, or throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // No `WHERE` clause, so every row of the table is removed in one statement.
      final String _sql = "DELETE FROM `Group`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single `step()` executes the delete. There are no result rows to iterate.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends Group> groups) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The list form returns one id per inserted group, in the same order as the input list, all
      // written in one transaction.
      return __insertAdapterOfGroup.insertAndReturnIdsList(_connection, groups);
    });
  }

  @Override
  public Object suspendInsertAll(final List<? extends Group> groups,
      final Continuation<? super Unit> $completion) {
    // The suspending list insert runs the same replacing adapter but drops the ids.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGroup.insert(_connection, groups);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final Group group, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the ignoring adapter, so an existing row with the same `id` is left unchanged rather
      // than overwritten.
      return __insertAdapterOfGroup_1.insertAndReturnId(_connection, group);
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final Group[] groups,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Bulk form of the ignoring insert. Conflicting groups are skipped one by one while the
      // others are still written in the same transaction.
      __insertAdapterOfGroup_1.insert(_connection, groups);
      return Unit.INSTANCE;
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no required converter types. The `ListIntConverter` this class needs is created in
    // its own field above.
    return Collections.emptyList();
  }
}
