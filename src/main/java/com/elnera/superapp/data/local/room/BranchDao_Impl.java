/*
 * Stores and reads `Branch` rows for Room, turning each entity's tellers and managers lists into
 * text columns through two converter objects and back again when reading. The constructor builds
 * four statement adapters: replace-insert, ignore-insert, delete-by-id and update-by-id. Every
 * public method hands one of them, or a raw SQL string, to `DBUtil` together with the shared
 * database. Blocking methods run on the caller's thread and return directly. Suspending methods
 * take a `Continuation` and return `Object`, the coroutine result. Writes run with read-only off
 * and a transaction on, while the single read runs read-only without a transaction.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ManagersDataConverter;
import com.elnera.superapp.data.local.TellersDataConverter;
import com.elnera.superapp.data.local.branch.Branch;
import com.elnera.superapp.data.local.branch.Managers;
import com.elnera.superapp.data.local.branch.Tellers;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchDao_Impl implements BranchDao {
  // Shared database that every method passes to `DBUtil`, which supplies the connection each
  // lambda works on.
  private final RoomDatabase __db;

  // Replace-mode adapter used by `insert`, `suspendInsert` and every `insertAll` or
  // `suspendInsertAll` overload.
  private final EntityInsertAdapter<Branch> __insertAdapterOfBranch;

  // Ignore-mode adapter used only by `insertWithIgnore` and `insertAllWithIgnore`.
  private final EntityInsertAdapter<Branch> __insertAdapterOfBranch_1;

  private final EntityDeleteOrUpdateAdapter<Branch> __deleteAdapterOfBranch;

  private final EntityDeleteOrUpdateAdapter<Branch> __updateAdapterOfBranch;

  // One converter instance per DAO, shared by all four adapters' `bind` methods and by
  // `getBranch`, so written and read text go through the same pair.
  private final TellersDataConverter __tellersDataConverter = new TellersDataConverter();

  private final ManagersDataConverter __managersDataConverter = new ManagersDataConverter();

  public BranchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBranch = new EntityInsertAdapter<Branch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict, `OR REPLACE` deletes the existing row and writes this one in full.
        // Placeholders 1 to 6 follow the column list, and `bind` must fill them in that same
        // order.
        return "INSERT OR REPLACE INTO `Branch` (`id`,`name`,`managerId`,`managerName`,`tellers`,`managers`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Branch entity) {
        // Each nullable field binds SQL NULL instead of calling the typed binder, because unboxing
        // a null `getId()` for `bindLong` would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getManagerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getManagerId());
        }
        if (entity.getManagerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getManagerName());
        }
        // The tellers list is stored as the converter's text. If the converter returns null, the
        // column gets NULL and `getBranch` later passes that null back to `parseTellersList`.
        final String _tmp = __tellersDataConverter.formatTellersList(entity.getTellers());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __managersDataConverter.serializeManagers(entity.getManagers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfBranch_1 = new EntityInsertAdapter<Branch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and binding as the replace adapter, but `OR IGNORE` leaves a conflicting
        // existing row untouched and skips the new one.
        return "INSERT OR IGNORE INTO `Branch` (`id`,`name`,`managerId`,`managerName`,`tellers`,`managers`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Branch entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getManagerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getManagerId());
        }
        if (entity.getManagerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getManagerName());
        }
        final String _tmp = __tellersDataConverter.formatTellersList(entity.getTellers());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __managersDataConverter.serializeManagers(entity.getManagers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfBranch = new EntityDeleteOrUpdateAdapter<Branch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id takes part in the match, so the other fields of the passed entity are not
        // used. A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `Branch` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Branch entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfBranch = new EntityDeleteOrUpdateAdapter<Branch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice: at position 1 as the new value and at position 7 in the WHERE
        // clause. Both come from `getId()`, so an update never changes a row's id. `OR ABORT`
        // makes a constraint violation roll back this statement.
        return "UPDATE OR ABORT `Branch` SET `id` = ?,`name` = ?,`managerId` = ?,`managerName` = ?,`tellers` = ?,`managers` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Branch entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getManagerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getManagerId());
        }
        if (entity.getManagerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getManagerName());
        }
        final String _tmp = __tellersDataConverter.formatTellersList(entity.getTellers());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __managersDataConverter.serializeManagers(entity.getManagers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // Binds the WHERE id; a null id here matches no row, so the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }
    };
  }

  @Override
  public Object suspendInsert(final Branch branch, final Continuation<? super Long> p1) {
    // Arguments `false, true` mean a writable connection inside a transaction; the lambda's return
    // value becomes the coroutine result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Yields the row id of the written row as a `Long`.
      return __insertAdapterOfBranch.insertAndReturnId(_connection, branch);
    }, p1);
  }

  @Override
  public Object suspendInsertAll(final Branch[] branches, final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each array element goes through the same prepared statement inside one transaction, so no
      // partial batch is committed.
      __insertAdapterOfBranch.insert(_connection, branches);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public List<Long> insertAll(final List<? extends Branch> branches) {
    // Blocking variant: runs on the calling thread and returns once the transaction ends.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Row ids come back in the same order as the input list, one per element.
      return __insertAdapterOfBranch.insertAndReturnIdsList(_connection, branches);
    });
  }

  @Override
  public Object suspendInsertAll(final List<? extends Branch> branches,
      final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfBranch.insert(_connection, branches);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public void insertAll(final Branch... branches) {
    // No result is needed, so the lambda returns null instead of `Unit`.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBranch.insert(_connection, branches);
      return null;
    });
  }

  @Override
  public Object insertAllWithIgnore(final Branch[] branches, final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the ignore adapter, so elements that conflict with existing rows are skipped while
      // the rest are still inserted.
      __insertAdapterOfBranch_1.insert(_connection, branches);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public Object insertWithIgnore(final Branch branch, final Continuation<? super Long> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Single-entity ignore insert; the returned `Long` comes from the ignore adapter instead of
      // the replace one used by `insert`.
      return __insertAdapterOfBranch_1.insertAndReturnId(_connection, branch);
    }, p1);
  }

  @Override
  public long insert(final Branch branch) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfBranch.insertAndReturnId(_connection, branch);
    });
  }

  @Override
  public Object suspendDelete(final Branch branch, final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // `handle` binds the entity's id into the DELETE and runs it; the call's count result is
      // discarded here.
      __deleteAdapterOfBranch.handle(_connection, branch);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public void delete(final Branch branch) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfBranch.handle(_connection, branch);
      return null;
    });
  }

  @Override
  public Object suspendUpdate(final Branch branch, final Continuation<? super Unit> p1) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfBranch.handle(_connection, branch);
      return Unit.INSTANCE;
    }, p1);
  }

  @Override
  public void update(final Branch branch) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Blocking update through the same adapter as `suspendUpdate`.
      __updateAdapterOfBranch.handle(_connection, branch);
      return null;
    });
  }

  @Override
  public Object getBranch(final Continuation<? super Branch> p1) {
    final String _sql = "SELECT * FROM Branch";
    // `true, false` requests a read-only connection without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, and each lookup throws if
        // the result has no such column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfManagerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managerId");
        final int _columnIndexOfManagerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managerName");
        final int _columnIndexOfTellers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tellers");
        final int _columnIndexOfManagers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managers");
        final Branch _result;
        // Only the first stepped row is read. The query has no WHERE, ORDER BY or LIMIT, so with
        // several rows the one returned is whichever SQLite yields first. An empty table gives
        // null.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The stored 64-bit value is narrowed to `int` before boxing. For example, 5 becomes
            // `Integer` 5, while a value above 2147483647 would wrap.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Integer _tmpManagerId;
          if (_stmt.isNull(_columnIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = (int) (_stmt.getLong(_columnIndexOfManagerId));
          }
          final String _tmpManagerName;
          if (_stmt.isNull(_columnIndexOfManagerName)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _stmt.getText(_columnIndexOfManagerName);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTellers)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTellers);
          }
          // A NULL column reaches the converter as null, and the converter decides what list, if
          // any, to return.
          final List<Tellers> _tmpTellers = __tellersDataConverter.parseTellersList(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfManagers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfManagers);
          }
          final List<Managers> _tmpManagers = __managersDataConverter.deserializeManagers(_tmp_1);
          // Argument order must match `Branch`'s constructor: id, name, managerId, managerName,
          // tellers, managers.
          _result = new Branch(_tmpId,_tmpName,_tmpManagerId,_tmpManagerName,_tmpTellers,_tmpManagers);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in `finally` releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p1) {
    // No WHERE clause, so every `Branch` row is removed in one statement within a write
    // transaction.
    final String _sql = "DELETE FROM Branch";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One `step` runs the DELETE; it returns no rows, so its result is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the DAO instantiates both converters itself, so the database
    // needs to supply none.
    return Collections.emptyList();
  }
}
