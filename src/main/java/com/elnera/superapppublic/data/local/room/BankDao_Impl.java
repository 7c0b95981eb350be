/*
 * Keeps bank records in the Bank table, each row holding an id, bankName, bankCode and
 * midtransCode, all nullable. The constructor prepares four adapters: insert-or-replace,
 * insert-or-ignore, delete by id and update by id. Every write method routes through one of them
 * via a small private helper that DBUtil runs with a connection inside a transaction. deleteAll
 * and getAllBanks prepare their own SQL directly. Calling deleteAll and then an insert uses two
 * separate transactions, so a reader between them can see an empty table.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapppublic.data.local.entity.Bank;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class BankDao_Impl implements BankDao {
  // Shared database; each call borrows a connection from it through DBUtil.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Bank> __insertOrReplaceAdapterOfBank;

  private final EntityInsertAdapter<Bank> __insertOrIgnoreAdapterOfBank;

  private final EntityDeleteOrUpdateAdapter<Bank> __deleteAdapterOfBank;

  private final EntityDeleteOrUpdateAdapter<Bank> __updateAdapterOfBank;

  public BankDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfBank = new EntityInsertAdapter<Bank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here, so an id of 0 is stored as 0. Only a null id leaves the key to
        // SQLite, when id is the table's integer primary key.
        return "INSERT OR REPLACE INTO `Bank` (`id`,`bankName`,`bankCode`,`midtransCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Bank entity) {
        // Id is a nullable Integer, so a missing id binds NULL rather than being unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBankName());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBankCode());
        }
        if (entity.getMidtransCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMidtransCode());
        }
      }
    };
    this.__insertOrIgnoreAdapterOfBank = new EntityInsertAdapter<Bank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A bank whose key already exists keeps its stored values, and the incoming ones are
        // dropped.
        return "INSERT OR IGNORE INTO `Bank` (`id`,`bankName`,`bankCode`,`midtransCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Bank entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBankName());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBankCode());
        }
        if (entity.getMidtransCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMidtransCode());
        }
      }
    };
    this.__deleteAdapterOfBank = new EntityDeleteOrUpdateAdapter<Bank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null id this becomes id = NULL, which in SQL matches no row, so deleting an
        // unsaved bank removes nothing.
        return "DELETE FROM `Bank` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Bank entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfBank = new EntityDeleteOrUpdateAdapter<Bank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten; OR ABORT undoes just this statement on a constraint conflict.
        return "UPDATE OR ABORT `Bank` SET `id` = ?,`bankName` = ?,`bankCode` = ?,`midtransCode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Bank entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBankName());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBankCode());
        }
        if (entity.getMidtransCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMidtransCode());
        }
        // Fifth parameter is the WHERE id, the same value as parameter 1, so the key stays fixed;
        // a null id matches no row and the update does nothing.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
  }

  // The Unit result lets the suspending caller complete; the affected row count is dropped.
  private Unit updateEntityUnit(final Bank entity, final SQLiteConnection _connection) {
    __updateAdapterOfBank.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit insertArrayUnit(final Bank[] obj, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfBank.insert(_connection, obj);
    return Unit.INSTANCE;
  }

  private Unit deleteEntityUnit(final Bank entity, final SQLiteConnection _connection) {
    __deleteAdapterOfBank.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  // Returns null instead of Unit because the blocking delete returns void and ignores the value.
  private Object deleteEntityNullable(final Bank entity, final SQLiteConnection _connection) {
    __deleteAdapterOfBank.handle(_connection, entity);
    return null;
  }

  // Used only by insertWithIgnore; an existing key leaves its row unchanged.
  private Long insertIgnoreEntityId(final Bank obj, final SQLiteConnection _connection) {
    return __insertOrIgnoreAdapterOfBank.insertAndReturnId(_connection, obj);
  }

  // Same replace insert as insertEntityReturningId; this one backs the blocking insert.
  private Long insertEntityId(final Bank obj, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfBank.insertAndReturnId(_connection, obj);
  }

  private Object insertArrayNullable(final Bank[] obj, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfBank.insert(_connection, obj);
    return null;
  }

  private Unit insertArrayIgnoreUnit(final Bank[] obj, final SQLiteConnection _connection) {
    __insertOrIgnoreAdapterOfBank.insert(_connection, obj);
    return Unit.INSTANCE;
  }

  private Object updateEntityNullable(final Bank entity, final SQLiteConnection _connection) {
    __updateAdapterOfBank.handle(_connection, entity);
    return null;
  }

  private Unit insertListUnit(final List list, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfBank.insert(_connection, list);
    return Unit.INSTANCE;
  }

  // Yields one id per bank, in input order.
  private List insertListIds(final List list, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfBank.insertAndReturnIdsList(_connection, list);
  }

  private Long insertEntityReturningId(final Bank obj, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfBank.insertAndReturnId(_connection, obj);
  }

  @Override
  public Object suspendInsert(final Bank obj, final Continuation<? super Long> $completion) {
    // Writable connection in a transaction; the new id reaches the caller through the
    // continuation.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertEntityReturningId(obj, _connection), $completion);
  }

  @Override
  public Object suspendUpdate(final Bank entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateEntityUnit(entity, _connection), $completion);
  }

  @Override
  public Object suspendDelete(final Bank entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteEntityUnit(entity, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final Bank[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayUnit(obj, _connection), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row in one statement inside a write transaction.
    final String _sql = "DELETE FROM Bank";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the delete; it produces no result rows, so there is nothing more
        // to step through.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllBanks(final Continuation<? super List<Bank>> $completion) {
    final String _sql = "SELECT * FROM Bank";
    // Read-only and not in a transaction, since the query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looked up by name so the mapping does not depend on the column order of SELECT *; a
        // missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankName");
        final int _columnIndexOfBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankCode");
        final int _columnIndexOfMidtransCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "midtransCode");
        final List<Bank> _result = new ArrayList<Bank>();
        while (_stmt.step()) {
          final Bank _item;
          final Integer _tmpId;
          // The id column may hold NULL, so it is checked before reading.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // SQLite returns a long and the int cast keeps only its low 32 bits, so ids read back
            // correctly only within int range, for example 14 reads back as 14.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpBankName;
          // Each text column is null-checked so a NULL stays null in the Bank object.
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null;
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName);
          }
          final String _tmpBankCode;
          if (_stmt.isNull(_columnIndexOfBankCode)) {
            _tmpBankCode = null;
          } else {
            _tmpBankCode = _stmt.getText(_columnIndexOfBankCode);
          }
          final String _tmpMidtransCode;
          if (_stmt.isNull(_columnIndexOfMidtransCode)) {
            _tmpMidtransCode = null;
          } else {
            _tmpMidtransCode = _stmt.getText(_columnIndexOfMidtransCode);
          }
          // Constructor argument order must match id, bankName, bankCode, midtransCode.
          _item = new Bank(_tmpId,_tmpBankName,_tmpBankCode,_tmpMidtransCode);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Released even if mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void update(final Bank entity) {
    // Blocking update; a bank with no matching id changes nothing and raises no error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateEntityNullable(entity, _connection));
  }

  @Override
  public void delete(final Bank entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteEntityNullable(entity, _connection));
  }

  @Override
  public long insert(final Bank obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertEntityId(obj, _connection));
  }

  @Override
  public void insertAll(final Bank... obj) {
    // All banks are written in one transaction, so an exception on any of them rolls back the
    // whole batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> insertArrayNullable(obj, _connection));
  }

  @Override
  public Object insertAllWithIgnore(final Bank[] obj, final Continuation<? super Unit> $completion) {
    // Existing banks keep their stored values; only new keys are added.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayIgnoreUnit(obj, _connection), $completion);
  }

  @Override
  public Object insertWithIgnore(final Bank obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertIgnoreEntityId(obj, _connection), $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends Bank> obj) {
    // Returns one id per bank, in input order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertListIds(obj, _connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends Bank> obj,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertListUnit(obj, _connection), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
