/*
 * Stores, reads, updates and deletes AgentMonitoringEntity rows in a Room SQLite table,
 * implementing AgentMonitoringDao. The constructor builds four statement adapters: replace-insert,
 * ignore-insert, delete-by-agentId and update-by-agentId. Each adapter binds entity fields to
 * positional parameters and turns the groups list into text through the shared converter. Every
 * write method passes its adapter to DBUtil inside a write transaction, either blocking the
 * calling thread or suspending a Kotlin coroutine. The two lookups run read-only without a
 * transaction and rebuild an entity from the first matching row through the same converter.
 */
package com.elnera.monitoringpublic.data.local.dao;

import androidx.annotation.NonNull;

import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity;
import com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class AgentMonitoringDao_Impl implements AgentMonitoringDao {

  /**
   * Every DBUtil call in this class runs against this database; it is set once in the constructor
   * and never replaced.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Used by insert, both insertAll overloads, suspendInsert and both suspendInsertAll overloads;
   * because of OR REPLACE, a row whose key conflicts is removed and the new one written in its
   * place.
   */
  private final androidx.room.EntityInsertAdapter<AgentMonitoringEntity> __insertAdapterOfAgentMonitoringEntity;

  /**
   * Used only by insertAllWithIgnore and insertWithIgnore; because of OR IGNORE, a row that
   * conflicts with an existing one is skipped and the stored row stays as it was.
   */
  private final androidx.room.EntityInsertAdapter<AgentMonitoringEntity> __insertAdapterOfAgentMonitoringEntity_1;

  /**
   * Matches rows on agentId alone, so the other fields of the entity passed to delete or
   * suspendDelete play no part.
   */
  private final androidx.room.EntityDeleteOrUpdateAdapter<AgentMonitoringEntity> __deleteAdapterOfAgentMonitoringEntity;

  /**
   * Rewrites every column of the row whose agentId equals the entity's agentId; used by update and
   * suspendUpdate.
   */
  private final androidx.room.EntityDeleteOrUpdateAdapter<AgentMonitoringEntity> __updateAdapterOfAgentMonitoringEntity;

  /**
   * One instance is shared by all four bind methods and both lookups: groupAgentListToString
   * writes the groups column and stringToGroupAgentList reads it back, so the two conversions must
   * stay inverse to each other.
   */
  private final com.elnera.superapp.data.local.ListGroupAgentConverter converter = new com.elnera.superapp.data.local.ListGroupAgentConverter();

  public AgentMonitoringDao_Impl(@androidx.annotation.NonNull final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAgentMonitoringEntity = new androidx.room.EntityInsertAdapter<AgentMonitoringEntity>() {
      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // The column order here fixes the parameter positions used in bind below: 1 agentId, 2
        // agentName, 3 areaId, 4 areaName, 5 regionId, 6 regionName, 7 branchId, 8 branchName, 9
        // groups. Reordering the columns means renumbering every bind call.
        return "INSERT OR REPLACE INTO `AgentMonitoringEntity` (`agentId`,`agentName`,`areaId`,`areaName`,`regionId`,`regionName`,`branchId`,`branchName`,`groups`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@androidx.annotation.NonNull final androidx.sqlite.SQLiteStatement statement,
          @androidx.annotation.NonNull final AgentMonitoringEntity entity) {
        // Each nullable field is tested first because bindLong and bindText take plain values; a
        // null field is stored as SQL NULL instead of being unboxed.
        if (entity.getAgentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAgentId());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAgentName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(3);
        } else {
          // The Integer id is widened to long for bindLong, so the value is stored unchanged.
          statement.bindLong(3, entity.getAreaId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAreaName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRegionName());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        // The groups list is converted to text before it is bound; if the converter returns null,
        // the column gets NULL.
        final String _tmp = converter.groupAgentListToString(entity.getGroups());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
      }
    };
    this.__insertAdapterOfAgentMonitoringEntity_1 = new androidx.room.EntityInsertAdapter<AgentMonitoringEntity>() {
      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // The columns and the bind body match the replace adapter exactly; only the conflict
        // clause differs, so a new column must be added to both.
        return "INSERT OR IGNORE INTO `AgentMonitoringEntity` (`agentId`,`agentName`,`areaId`,`areaName`,`regionId`,`regionName`,`branchId`,`branchName`,`groups`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@androidx.annotation.NonNull final androidx.sqlite.SQLiteStatement statement,
          @androidx.annotation.NonNull final AgentMonitoringEntity entity) {
        if (entity.getAgentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAgentId());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAgentName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAreaId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAreaName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRegionName());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        final String _tmp = converter.groupAgentListToString(entity.getGroups());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
      }
    };
    this.__deleteAdapterOfAgentMonitoringEntity = new androidx.room.EntityDeleteOrUpdateAdapter<AgentMonitoringEntity>() {
      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // If agentId is null, NULL is bound, and in SQL `agentId = NULL` is never true, so no row
        // is deleted and no error is raised.
        return "DELETE FROM `AgentMonitoringEntity` WHERE `agentId` = ?";
      }

      @Override
      protected void bind(@androidx.annotation.NonNull final androidx.sqlite.SQLiteStatement statement,
          @androidx.annotation.NonNull final AgentMonitoringEntity entity) {
        if (entity.getAgentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAgentId());
        }
      }
    };
    this.__updateAdapterOfAgentMonitoringEntity = new androidx.room.EntityDeleteOrUpdateAdapter<AgentMonitoringEntity>() {
      @Override
      @androidx.annotation.NonNull
      protected String createQuery() {
        // agentId appears twice: once as position 1 in SET and once as position 10 in WHERE. Both
        // come from the same getter, so this statement can never move a row to a new key. With OR
        // ABORT, a constraint violation undoes this statement and surfaces as an exception.
        return "UPDATE OR ABORT `AgentMonitoringEntity` SET `agentId` = ?,`agentName` = ?,`areaId` = ?,`areaName` = ?,`regionId` = ?,`regionName` = ?,`branchId` = ?,`branchName` = ?,`groups` = ? WHERE `agentId` = ?";
      }

      @Override
      protected void bind(@androidx.annotation.NonNull final androidx.sqlite.SQLiteStatement statement,
          @androidx.annotation.NonNull final AgentMonitoringEntity entity) {
        if (entity.getAgentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAgentId());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAgentName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAreaId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAreaName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRegionName());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        final String _tmp = converter.groupAgentListToString(entity.getGroups());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // Position 10 is the WHERE key; a null agentId matches no row, so the update changes
        // nothing.
        if (entity.getAgentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAgentId());
        }
      }
    };
  }

  /**
   * Returns the row id of the written row as given by insertAndReturnId; under OR REPLACE a
   * conflicting row is removed first, so the id belongs to the newly inserted row.
   */
  @Override
  public long insert(final AgentMonitoringEntity agent) {
    // The flags mean not read-only and inside a transaction; the caller's thread waits until the
    // write commits or throws.
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfAgentMonitoringEntity.insertAndReturnId(_connection, agent);
    });
  }

  /**
   * All entities are written in one transaction, so a failure partway through leaves none of them
   * stored; no ids are returned.
   */
  @Override
  public void insertAll(final AgentMonitoringEntity... agents) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAgentMonitoringEntity.insert(_connection, agents);
      return null;
    });
  }

  /**
   * The returned ids follow the order of the input list, one per entity; an empty list gives an
   * empty result.
   */
  @Override
  public List<Long> insertAll(final List<? extends AgentMonitoringEntity> agents) {
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfAgentMonitoringEntity.insertAndReturnIdsList(_connection, agents);
    });
  }

  /**
   * Follows the Kotlin suspend convention: the Object returned is either the result or the marker
   * that the coroutine suspended, and the continuation receives Unit when all rows are processed.
   */
  @Override
  public Object insertAllWithIgnore(final AgentMonitoringEntity[] agents,
      final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Rows that conflict with existing ones are skipped one by one, while the rest of the array
      // is still inserted in the same transaction.
      __insertAdapterOfAgentMonitoringEntity_1.insert(_connection, agents);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Room's insertAndReturnId yields -1 when OR IGNORE skipped the row. Otherwise the caller gets
   * the new row id, so -1 tells the caller that a matching row already existed.
   */
  @Override
  public Object insertWithIgnore(final AgentMonitoringEntity agent,
      final Continuation<? super Long> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAgentMonitoringEntity_1.insertAndReturnId(_connection, agent);
    }, $completion);
  }

  /**
   * Same statement and result as insert, but the caller's coroutine suspends instead of blocking
   * the thread.
   */
  @Override
  public Object suspendInsert(final AgentMonitoringEntity agent,
      final Continuation<? super Long> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAgentMonitoringEntity.insertAndReturnId(_connection, agent);
    }, $completion);
  }

  /**
   * The list and array overloads share the replace adapter; they differ only in the input type
   * that is passed to insert.
   */
  @Override
  public Object suspendInsertAll(final List<? extends AgentMonitoringEntity> agents,
      final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAgentMonitoringEntity.insert(_connection, agents);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final AgentMonitoringEntity[] agents,
      final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAgentMonitoringEntity.insert(_connection, agents);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Deletes by agentId inside a write transaction; if no row has that id, nothing happens and no
   * error is raised.
   */
  @Override
  public void delete(final AgentMonitoringEntity agent) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAgentMonitoringEntity.handle(_connection, agent);
      return null;
    });
  }

  @Override
  public Object suspendDelete(final AgentMonitoringEntity agent,
      final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfAgentMonitoringEntity.handle(_connection, agent);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * If no stored row has the entity's agentId, zero rows change and the call returns normally, so
   * update does not create missing rows.
   */
  @Override
  public void update(final AgentMonitoringEntity agent) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAgentMonitoringEntity.handle(_connection, agent);
      return null;
    });
  }

  @Override
  public Object suspendUpdate(final AgentMonitoringEntity agent,
      final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfAgentMonitoringEntity.handle(_connection, agent);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Looks up one agent by id, suspending the caller; the continuation receives the rebuilt entity,
   * or null when no row matches.
   */
  @Override
  public Object findByAgentId(final long agentId,
      final Continuation<? super AgentMonitoringEntity> $completion) {
    final String _sql = "SELECT * FROM AgentMonitoringEntity WHERE agentId = ?";
    // The flags mean read-only and no transaction, which differs from every write method in this
    // class.
    return androidx.room.util.DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The prepared statement belongs to this block and is closed in the finally clause below.
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agentId);
        // Each column index is resolved by name before any row is read; if a column is missing,
        // the call fails here instead of reading a wrong position.
        final int _columnIndexOfAgentId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfAgentName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentName");
        final int _columnIndexOfAreaId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfRegionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionId");
        final int _columnIndexOfRegionName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionName");
        final int _columnIndexOfBranchId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfBranchName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final int _columnIndexOfGroups = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groups");
        final AgentMonitoringEntity _result;
        // step is called only once, so only the first matching row is read and any further rows
        // are ignored; when nothing matches, the result is null.
        if (_stmt.step()) {
          final Long _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = _stmt.getLong(_columnIndexOfAgentId);
          }
          final String _tmpAgentName;
          if (_stmt.isNull(_columnIndexOfAgentName)) {
            _tmpAgentName = null;
          } else {
            _tmpAgentName = _stmt.getText(_columnIndexOfAgentName);
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            // The stored value is read as a long and narrowed with an int cast, which keeps only
            // the low 32 bits: a stored 4294967301 (2^32 + 5) comes back as 5.
            final long _tmp;
            _tmp = _stmt.getLong(_columnIndexOfAreaId);
            _tmpAreaId = (int) (_tmp);
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Integer _tmpRegionId;
          if (_stmt.isNull(_columnIndexOfRegionId)) {
            _tmpRegionId = null;
          } else {
            final long _tmp_1;
            _tmp_1 = _stmt.getLong(_columnIndexOfRegionId);
            _tmpRegionId = (int) (_tmp_1);
          }
          final String _tmpRegionName;
          if (_stmt.isNull(_columnIndexOfRegionName)) {
            _tmpRegionName = null;
          } else {
            _tmpRegionName = _stmt.getText(_columnIndexOfRegionName);
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            final long _tmp_2;
            _tmp_2 = _stmt.getLong(_columnIndexOfBranchId);
            _tmpBranchId = (int) (_tmp_2);
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfGroups)) {
            _tmp_3 = null;
          } else {
            // The groups text is read raw; a NULL column becomes a null String.
            _tmp_3 = _stmt.getText(_columnIndexOfGroups);
          }
          // The possibly null text is handed to the converter as it is, so what a NULL column
          // becomes in the entity depends on stringToGroupAgentList.
          final List<GroupAgentMonitoring> _tmpGroups = converter.stringToGroupAgentList(_tmp_3);
          // The constructor arguments follow the table's column order; a new column means adding
          // both a read above and an argument here.
          _result = new AgentMonitoringEntity(_tmpAgentId,_tmpAgentName,_tmpAreaId,_tmpAreaName,_tmpRegionId,_tmpRegionName,_tmpBranchId,_tmpBranchName,_tmpGroups);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every path, including when a getter or the
        // converter throws.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Runs the same SQL with the same row mapping as findByAgentId, so for a given id both return
   * equal results; a change to one lookup has to be repeated in the other.
   */
  @Override
  public Object findAgentMonitoring(final long agentId,
      final Continuation<? super AgentMonitoringEntity> $completion) {
    final String _sql = "SELECT * FROM AgentMonitoringEntity WHERE agentId = ?";
    // Read-only and outside a transaction, like findByAgentId.
    return androidx.room.util.DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agentId);
        final int _columnIndexOfAgentId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfAgentName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentName");
        final int _columnIndexOfAreaId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfRegionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionId");
        final int _columnIndexOfRegionName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionName");
        final int _columnIndexOfBranchId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfBranchName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final int _columnIndexOfGroups = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groups");
        final AgentMonitoringEntity _result;
        // As in findByAgentId, only the first row is read, and a missing row gives null.
        if (_stmt.step()) {
          final Long _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = _stmt.getLong(_columnIndexOfAgentId);
          }
          final String _tmpAgentName;
          if (_stmt.isNull(_columnIndexOfAgentName)) {
            _tmpAgentName = null;
          } else {
            _tmpAgentName = _stmt.getText(_columnIndexOfAgentName);
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            // The same int narrowing applies here; values outside the int range lose their high
            // bits.
            final long _tmp;
            _tmp = _stmt.getLong(_columnIndexOfAreaId);
            _tmpAreaId = (int) (_tmp);
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Integer _tmpRegionId;
          if (_stmt.isNull(_columnIndexOfRegionId)) {
            _tmpRegionId = null;
          } else {
            final long _tmp_1;
            _tmp_1 = _stmt.getLong(_columnIndexOfRegionId);
            _tmpRegionId = (int) (_tmp_1);
          }
          final String _tmpRegionName;
          if (_stmt.isNull(_columnIndexOfRegionName)) {
            _tmpRegionName = null;
          } else {
            _tmpRegionName = _stmt.getText(_columnIndexOfRegionName);
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            final long _tmp_2;
            _tmp_2 = _stmt.getLong(_columnIndexOfBranchId);
            _tmpBranchId = (int) (_tmp_2);
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfGroups)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfGroups);
          }
          // The converter is the shared field instance, so the read and write formats for groups
          // stay in step with the adapters.
          final List<GroupAgentMonitoring> _tmpGroups = converter.stringToGroupAgentList(_tmp_3);
          _result = new AgentMonitoringEntity(_tmpAgentId,_tmpAgentName,_tmpAreaId,_tmpAreaName,_tmpRegionId,_tmpRegionName,_tmpBranchId,_tmpBranchName,_tmpGroups);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released on every exit path, including exceptions thrown while the row
        // is mapped.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns no converter classes, so Room is not asked to supply any; this class builds its own
   * converter when the field is initialised.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
