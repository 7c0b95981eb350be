/*
 * Implements AgentDao over Room: each public method runs its SQL on a connection supplied by
 * DBUtil, either blocking the caller (performBlocking) or through a Kotlin coroutine continuation
 * (performSuspending). Four statement adapters are built once in the constructor and shared by
 * every call. They bind an Agent's fields for INSERT OR REPLACE, INSERT OR IGNORE, DELETE by id
 * and UPDATE by id. Public methods delegate to small private helpers that pick the adapter and
 * shape the result: Unit, a row id, a list of ids, or null. getAll reads every row back, turning
 * nullable columns and the 0/1 hasFingerprint integer into Agent objects.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.entity.Agent;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
@Instrumented
public final class AgentDao_Impl implements AgentDao {
  // Database whose connections every query runs on; set once in the constructor.
  private final RoomDatabase __db;

  // REPLACE-on-conflict inserter used by insert, both insertAll overloads, suspendInsert and both
  // suspendInsertAll overloads.
  private final EntityInsertAdapter<Agent> __insertAdapterOfAgent;

  // IGNORE-on-conflict inserter, used only by insertWithIgnore and insertAllWithIgnore.
  private final EntityInsertAdapter<Agent> __insertionAdapterOfAgent_1;

  // Deletes the row matching the entity's id; no other field is bound.
  private final EntityDeleteOrUpdateAdapter<Agent> __deleteAdapterOfAgent;

  // Rewrites all seven columns of the row matched by the entity's id.
  private final EntityDeleteOrUpdateAdapter<Agent> __updateAdapterOfAgent;

  public AgentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions follow the column list in the SQL: id 1, picUrl 2, role 3, lng 4,
    // hasFingerprint 5, fullname 6, lat 7. Editing one side without the other shifts every value
    // into the wrong column.
    this.__insertAdapterOfAgent = new EntityInsertAdapter<Agent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: an existing row with the same id is removed and the new one written, so the
        // call overwrites instead of failing on a duplicate id.
        return "INSERT OR REPLACE INTO `Agent` (`id`,`picUrl`,`role`,`lng`,`hasFingerprint`,`fullname`,`lat`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Agent entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable field is bound as SQL NULL when absent, because the bind methods take the
        // unboxed value.
        if (entity.getPicUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPicUrl());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRole());
        }
        if (entity.getLng() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLng());
        }
        final Integer _tmp;
        // hasFingerprint is stored as an integer: true becomes 1, false 0 and null stays NULL, so
        // all three states survive the round trip.
        if (entity.getHasFingerprint() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasFingerprint() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getLat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLat());
        }
      }
    };
    this.__insertionAdapterOfAgent_1 = new EntityInsertAdapter<Agent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: an agent whose id already exists is skipped without an error and the stored
        // row is kept unchanged.
        return "INSERT OR IGNORE INTO `Agent` (`id`,`picUrl`,`role`,`lng`,`hasFingerprint`,`fullname`,`lat`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Agent entity) {
        // Same binding order as the REPLACE adapter; only the conflict clause in the SQL differs.
        statement.bindLong(1, entity.getId());
        if (entity.getPicUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPicUrl());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRole());
        }
        if (entity.getLng() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLng());
        }
        final Integer _tmp;
        if (entity.getHasFingerprint() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasFingerprint() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getLat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLat());
        }
      }
    };
    this.__deleteAdapterOfAgent = new EntityDeleteOrUpdateAdapter<Agent>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Agent` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Agent entity) {
        // Only the id is bound, so the other fields of the passed Agent have no effect on which
        // row is deleted.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAgent = new EntityDeleteOrUpdateAdapter<Agent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a constraint failure aborts the statement and raises an error instead of
        // skipping or replacing.
        return "UPDATE OR ABORT `Agent` SET `id` = ?,`picUrl` = ?,`role` = ?,`lng` = ?,`hasFingerprint` = ?,`fullname` = ?,`lat` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Agent entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPicUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPicUrl());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRole());
        }
        if (entity.getLng() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLng());
        }
        final Integer _tmp;
        if (entity.getHasFingerprint() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasFingerprint() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getLat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLat());
        }
        // Parameter 8 feeds WHERE id = ? with the same value as parameter 1; for an Agent with id
        // 5 this gives SET id = 5 ... WHERE id = 5, and if no row 5 exists nothing changes.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public long insert(@NonNull final Agent agent) {
    // The flags (false, true) mean a write run inside a transaction; the caller's thread waits,
    // and the cast unboxes the row id.
    return (Long) DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAgentForId(agent, _connection);
    });
  }

  @Override
  public void insertAll(@NonNull final Agent... agent) {
    // The block's null result is dropped; an empty array writes no rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAllAgentsReturnNull(agent, _connection);
    });
  }

  @Override
  @NonNull
  public List<Long> insertAll(@NonNull final List<? extends Agent> agent) {
    // Ids come back from insertAndReturnIdsList, one per agent in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAgentListForIds(agent, _connection);
    });
  }

  @Override
  @Nullable
  public void delete(@NonNull final Agent agent) {
    // Deleting an agent whose id has no row changes nothing; the affected-row count from handle is
    // discarded, so callers cannot tell whether a row matched.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.deleteAgentReturnNull(agent, _connection);
    });
  }

  @Override
  @Nullable
  public void update(@NonNull final Agent agent) {
    // As with delete, an Agent whose id has no stored row updates nothing and no error is raised.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.updateAgentReturnNull(agent, _connection);
    });
  }

  @Override
  @Nullable
  public Object insertAllWithIgnore(@NonNull final Agent[] agent, @NonNull final Continuation<? super Unit> $completion) {
    // Suspending variant: the returned Object follows the Kotlin convention of either the
    // suspension marker or the finished result, and $completion receives Unit when the write ends.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAllIgnoring(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object insertWithIgnore(@NonNull final Agent agent,
      @NonNull final Continuation<? super Long> $completion) {
    // Resumes the coroutine with the row id from the IGNORE inserter; an existing id leaves the
    // stored row as it was.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertIgnoring(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object suspendInsert(@NonNull final Agent agent,
      @NonNull final Continuation<? super Long> $completion) {
    // Suspending counterpart of insert with the same REPLACE behaviour.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAgent(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final Agent[] agent,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The array and list overloads share the REPLACE adapter and differ only in the container
      // passed to insert.
      return AgentDao_Impl.this.insertAllAgents(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final List<? extends Agent> agent,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return AgentDao_Impl.this.insertAgentList(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object suspendDelete(@NonNull final Agent agent,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Suspending counterpart of delete, resuming with Unit.
      return AgentDao_Impl.this.deleteAgent(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object suspendUpdate(@NonNull final Agent agent,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Suspending counterpart of update, resuming with Unit.
      return AgentDao_Impl.this.updateAgent(agent, _connection);
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every row in one statement; on an empty table it simply succeeds.
      final String _sql = "DELETE FROM Agent";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; the finally block closes the statement even if step
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getAll(@NonNull final Continuation<? super List<Agent>> $completion) {
    final String _sql = "SELECT * FROM Agent";
    // The flags (true, false) make this a read-only call outside a transaction, unlike every write
    // method here.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name once, before the loop, so the table's column order does
        // not matter and a missing column throws instead of reading the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPicUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picUrl");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _columnIndexOfHasFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFingerprint");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        // An empty table yields an empty list, never null.
        final List<Agent> _result = new ArrayList<Agent>();
        while (_stmt.step()) {
          final Agent _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpPicUrl;
          if (_stmt.isNull(_columnIndexOfPicUrl)) {
            _tmpPicUrl = null;
          } else {
            _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl);
          }
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final Double _tmpLng;
          // getDouble on a NULL column gives 0.0, so the isNull check keeps a missing coordinate
          // apart from a real 0.
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _stmt.getDouble(_columnIndexOfLng);
          }
          final Boolean _tmpHasFingerprint;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasFingerprint)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasFingerprint));
          }
          // Any nonzero stored value reads as true and NULL as null: 1 gives true, 0 gives false,
          // 2 also gives true.
          _tmpHasFingerprint = _tmp == null ? null : _tmp != 0;
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          _item = new Agent(_tmpId,_tmpPicUrl,_tmpRole,_tmpLng,_tmpHasFingerprint,_tmpFullname,_tmpLat);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement whether the loop finishes or a read throws.
        _stmt.close();
      }
    }, $completion);
  }

  // The suspend helpers return Unit.INSTANCE as the coroutine result. The ReturnNull helpers further down
  // serve the blocking methods, whose callers discard the value.
  private Unit insertAllIgnoring(final Agent[] agent, final SQLiteConnection _connection) {
    __insertionAdapterOfAgent_1.insert(_connection, agent);
    return Unit.INSTANCE;
  }

  private Long insertIgnoring(final Agent agent, final SQLiteConnection _connection) {
    // Returns the id reported after the IGNORE insert.
    return __insertionAdapterOfAgent_1.insertAndReturnId(_connection, agent);
  }

  private Long insertAgent(final Agent agent, final SQLiteConnection _connection) {
    // Same work as insertAgentForId, kept separate for the suspend path of suspendInsert.
    return __insertAdapterOfAgent.insertAndReturnId(_connection, agent);
  }

  private Unit insertAllAgents(final Agent[] agent, final SQLiteConnection _connection) {
    __insertAdapterOfAgent.insert(_connection, agent);
    return Unit.INSTANCE;
  }

  private Unit insertAgentList(final List<? extends Agent> agent,
      final SQLiteConnection _connection) {
    __insertAdapterOfAgent.insert(_connection, agent);
    return Unit.INSTANCE;
  }

  private Unit deleteAgent(final Agent agent, final SQLiteConnection _connection) {
    // Serves suspendDelete; the count from handle is discarded.
    __deleteAdapterOfAgent.handle(_connection, agent);
    return Unit.INSTANCE;
  }

  private Unit updateAgent(final Agent agent, final SQLiteConnection _connection) {
    // Serves suspendUpdate; the count from handle is discarded.
    __updateAdapterOfAgent.handle(_connection, agent);
    return Unit.INSTANCE;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the only non-native field, hasFingerprint, is converted inline in the adapters
    // and in getAll.
    return Collections.emptyList();
  }

  private Object updateAgentReturnNull(final Agent agent, final SQLiteConnection _connection) {
    // Serves the blocking update, whose caller ignores this null.
    __updateAdapterOfAgent.handle(_connection, agent);
    return null;
  }

  private Object deleteAgentReturnNull(final Agent agent, final SQLiteConnection _connection) {
    // Serves the blocking delete, whose caller ignores this null.
    __deleteAdapterOfAgent.handle(_connection, agent);
    return null;
  }

  private Long insertAgentForId(final Agent agent, final SQLiteConnection _connection) {
    // Serves the blocking insert, which unboxes this Long.
    return __insertAdapterOfAgent.insertAndReturnId(_connection, agent);
  }

  private Object insertAllAgentsReturnNull(final Agent[] agent,
      final SQLiteConnection _connection) {
    // Serves the blocking array insertAll, which returns nothing.
    __insertAdapterOfAgent.insert(_connection, agent);
    return null;
  }

  private List insertAgentListForIds(final List<? extends Agent> agent,
      final SQLiteConnection _connection) {
    // The raw List carries the Long ids that insertAll(List) returns as List<Long>.
    return __insertAdapterOfAgent.insertAndReturnIdsList(_connection, agent);
  }
}
