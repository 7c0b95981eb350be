/*
 * Keeps PapaBank rows in a Room database, keyed by id, and returns them in a fixed display order.
 * Each public method gives a lambda to DBUtil, which supplies a connection and runs it either
 * blocking the caller or suspended in a coroutine. Every write runs inside a transaction, and the
 * one read runs read-only without one. The constructor builds four adapters holding the SQL and
 * bindings for replace-inserts, ignore-inserts, deletes by id and updates by id, and the write
 * methods pick among them. The id is bound exactly as the entity holds it, with no nullif step.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapppublic.data.local.entity.PapaBank;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class PapaBankDao_Impl implements PapaBankDao {
  private final RoomDatabase __db;

  // Every plain insert uses this adapter, so a row with the same id is replaced by the new one.
  private final EntityInsertAdapter<PapaBank> __insertAdapterOfPapaBank;

  // Only insertWithIgnore and insertAllWithIgnore use this adapter, which leaves an existing row
  // with the same id untouched.
  private final EntityInsertAdapter<PapaBank> __insertAdapterOfPapaBank_1;

  private final EntityDeleteOrUpdateAdapter<PapaBank> __deleteAdapterOfPapaBank;

  private final EntityDeleteOrUpdateAdapter<PapaBank> __updateAdapterOfPapaBank;

  public PapaBankDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPapaBank = new EntityInsertAdapter<PapaBank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound as given, so an entity with id 5 writes or replaces row 5, and a null id
        // is written as NULL.
        return "INSERT OR REPLACE INTO `PapaBank` (`id`,`bankName`,`bankCode`,`midtransCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PapaBank entity) {
        // Each nullable field binds SQL NULL when absent, which keeps the four positions aligned
        // with the column list.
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
    this.__insertAdapterOfPapaBank_1 = new EntityInsertAdapter<PapaBank>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PapaBank` (`id`,`bankName`,`bankCode`,`midtransCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PapaBank entity) {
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
    this.__deleteAdapterOfPapaBank = new EntityDeleteOrUpdateAdapter<PapaBank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The entity's id alone picks the row; its other fields are ignored.
        return "DELETE FROM `PapaBank` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PapaBank entity) {
        // A null id binds NULL, and id = NULL matches no row in SQL, so such an entity deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfPapaBank = new EntityDeleteOrUpdateAdapter<PapaBank>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are five placeholders: four new values, then the id again for the WHERE clause. OR
        // ABORT makes a constraint clash throw and undo this statement.
        return "UPDATE OR ABORT `PapaBank` SET `id` = ?,`bankName` = ?,`bankCode` = ?,`midtransCode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PapaBank entity) {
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
        // This is the same id as position 1, so the row keeps its id. With a null id the WHERE
        // clause matches nothing and no row changes.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final PapaBank bank) {
    // Runs writable and in a transaction, and returns the row id the replace adapter reports for
    // this bank.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfPapaBank.insertAndReturnId(__connection, bank);
    });
  }

  @Override
  public void insertAll(final PapaBank... banks) {
    // One transaction covers the whole array, so an error on any bank rolls back the banks written
    // before it.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfPapaBank.insert(__connection, banks);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends PapaBank> banks) {
    // Ids come back in the same order as the list, all from one transaction.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfPapaBank.insertAndReturnIdsList(__connection, banks);
    });
  }

  @Override
  public Object suspendDelete(final PapaBank bank, final Continuation<? super Unit> $completion) {
    // Suspends the caller instead of blocking, using the same delete adapter and transaction flags
    // as delete.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __deleteAdapterOfPapaBank.handle(__connection, bank);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsert(final PapaBank bank, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertAdapterOfPapaBank.insertAndReturnId(__connection, bank);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends PapaBank> banks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfPapaBank.insert(__connection, banks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final PapaBank[] banks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfPapaBank.insert(__connection, banks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final PapaBank[] banks,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Banks whose id already exists are skipped and the others are inserted, all inside one
      // transaction.
      __insertAdapterOfPapaBank_1.insert(__connection, banks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final PapaBank bank, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Single-bank form of the ignore insert; an existing row with this id keeps its old values.
      return __insertAdapterOfPapaBank_1.insertAndReturnId(__connection, bank);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final PapaBank bank, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __updateAdapterOfPapaBank.handle(__connection, bank);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void update(final PapaBank bank) {
    // Blocking form of suspendUpdate, with the same adapter and transaction.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __updateAdapterOfPapaBank.handle(__connection, bank);
      return null;
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Removes every bank row: one step runs the delete, and finally closes the statement even if
      // that step throws.
      final String _sql = "DELETE FROM PapaBank";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllPapaBanks(final Continuation<? super List<PapaBank>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      // Bank with id 1 first, banks without an id last, the rest by id
      final String _sql = "\n"
              + "    SELECT * FROM PapaBank\n"
              + "    ORDER BY\n"
              + "        CASE\n"
              + "            WHEN id = 1 THEN 0\n"
              + "            WHEN id IS NULL OR id = 0 THEN 2\n"
              + "            ELSE 1\n"
              + "        END,\n"
              + "        id ASC\n"
              + "    ";
      // An id of 0 also falls in the last group, and within it SQLite sorts NULL before any number
      // in ascending order, so ids 3, 0, NULL, 1, 2 come back as 1, 2, 3, NULL, 0.
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before any row is read, and a missing column
        // throws at once.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankName");
        final int _columnIndexOfBankCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankCode");
        final int _columnIndexOfMidtransCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "midtransCode");
        final List<PapaBank> _result = new ArrayList<PapaBank>();
        while (_stmt.step()) {
          final PapaBank _item;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The stored integer is narrowed to int, so a value beyond the int range wraps.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpBankName;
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
          // Rows are appended in query order, which keeps the sort above; an empty table gives an
          // empty list.
          _item = new PapaBank(_tmpId,_tmpBankName,_tmpBankCode,_tmpMidtransCode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void delete(final PapaBank bank) {
    // Blocking delete through the same adapter: only the id counts, and a null id deletes nothing.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __deleteAdapterOfPapaBank.handle(__connection, bank);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because no type converter is used for this entity's columns.
    return Collections.emptyList();
  }
}
