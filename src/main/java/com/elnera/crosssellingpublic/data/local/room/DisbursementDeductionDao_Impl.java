/*
 * Reads and writes the DisbursementDeduction table through Room, keyed on loanId. The constructor
 * builds four statement adapters once: replace-insert, ignore-insert, delete and update. Each
 * turns an entity into bound SQL. The deduction list is stored as one text column, written and
 * read back through a single shared converter. Write methods run in a transaction on a writable
 * connection, either blocking the caller or suspending. The two lookups read at most one row and
 * yield null when none matches, and observeByLoanId re-runs its lookup whenever the table changes.
 */
package com.elnera.crosssellingpublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.crosssellingpublic.data.local.entity.Deduction;
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity;
import com.elnera.superapp.data.local.ListDeductionConverter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * Database management
 */

@Instrumented
public final class DisbursementDeductionDao_Impl implements DisbursementDeductionDao {
  /**
   * Source of the connections that every DBUtil and FlowUtil call here obtains.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so an entity whose loanId already exists overwrites that row; insert,
   * both insertAll overloads and all suspendInsert* calls go through it.
   */
  private final EntityInsertAdapter<DisbursementDeductionEntity> insertAdapter;

  /**
   * A single instance serves every adapter and both readers, so text written by
   * deductionListToString is parsed back by the same converter's stringToDeductionList.
   */
  private final ListDeductionConverter converter = new ListDeductionConverter();

  /**
   * Same columns as insertAdapter, but a conflicting loanId leaves the existing row untouched
   * instead of replacing it.
   */
  private final EntityInsertAdapter<DisbursementDeductionEntity> insertIgnoreAdapter;

  /**
   * The delete matches on loanId only, so the deduction value of the passed entity plays no part.
   */
  private final EntityDeleteOrUpdateAdapter<DisbursementDeductionEntity> deleteAdapter;

  /**
   * Under OR ABORT, a constraint conflict stops the statement and undoes its changes, and the call
   * fails.
   */
  private final EntityDeleteOrUpdateAdapter<DisbursementDeductionEntity> updateAdapter;

  public DisbursementDeductionDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<DisbursementDeductionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 1 is loanId and 2 is deduction; bind below must fill them in this order.
        return "INSERT OR REPLACE INTO `DisbursementDeduction` (`loanId`,`deduction`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementDeductionEntity entity) {
        // A null loanId is bound as SQL NULL; passing it to bindLong would unbox null and throw
        // NullPointerException.
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        // The list becomes text for column 2; if the converter returns null, the column is stored
        // as NULL.
        final String _tmp = DisbursementDeductionDao_Impl.this.converter.deductionListToString(entity.getDeduction());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertAdapter<DisbursementDeductionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Binding is identical to insertAdapter; only the conflict rule differs.
        return "INSERT OR IGNORE INTO `DisbursementDeduction` (`loanId`,`deduction`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementDeductionEntity entity) {
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        final String _tmp = DisbursementDeductionDao_Impl.this.converter.deductionListToString(entity.getDeduction());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<DisbursementDeductionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity with a null loanId binds NULL here, and since loanId = NULL is never true in
        // SQL, no row is deleted.
        return "DELETE FROM `DisbursementDeduction` WHERE `loanId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementDeductionEntity entity) {
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<DisbursementDeductionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // loanId is bound twice, in SET and in WHERE, with the same value, so the key itself never
        // changes; only deduction is rewritten.
        return "UPDATE OR ABORT `DisbursementDeduction` SET `loanId` = ?,`deduction` = ? WHERE `loanId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementDeductionEntity entity) {
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        final String _tmp = DisbursementDeductionDao_Impl.this.converter.deductionListToString(entity.getDeduction());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // Parameter 3 is the WHERE key; when no row has this loanId, the update changes nothing
        // and raises no error.
        if (entity.getLoanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLoanId());
        }
      }
    };
  }

  @Override
  public void delete(final DisbursementDeductionEntity entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Arguments false, true mean not read-only and run in a transaction; the calling thread blocks
    // until the delete finishes.
    DBUtil.performBlocking(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      DisbursementDeductionDao_Impl.this.deleteAdapter.handle(connection, entity);
      return null;
    });
  }

  @Override
  public long insert(final DisbursementDeductionEntity entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Returns the row id of the inserted or replaced row.
    return DBUtil.performBlocking(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> DisbursementDeductionDao_Impl.this.insertAdapter.insertAndReturnId(connection, entity));
  }

  @Override
  public void insertAll(final DisbursementDeductionEntity... entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    DBUtil.performBlocking(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      // The whole array is written inside one transaction, so a failure partway leaves none of the
      // entities stored.
      DisbursementDeductionDao_Impl.this.insertAdapter.insert(connection, entity);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends DisbursementDeductionEntity> entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Returns one row id per entity, in the list's order.
    return DBUtil.performBlocking(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> DisbursementDeductionDao_Impl.this.insertAdapter.insertAndReturnIdsList(connection, entity));
  }

  @Override
  public Object suspendDelete(final DisbursementDeductionEntity entity,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Suspending counterpart of delete; the returned Object is either the Unit result or the
    // coroutine suspension marker.
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      DisbursementDeductionDao_Impl.this.deleteAdapter.handle(connection, entity);
      return Unit.INSTANCE;
    } , $completion);
  }

  @Override
  public Object suspendInsert(final DisbursementDeductionEntity entity,
      final Continuation<? super Long> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Suspending counterpart of insert; it resumes with the new row id.
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> DisbursementDeductionDao_Impl.this.insertAdapter.insertAndReturnId(connection, entity), $completion);
  }

  @Override
  public Object suspendInsertAll(final DisbursementDeductionEntity[] entity,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      DisbursementDeductionDao_Impl.this.insertAdapter.insert(connection, entity);
      return Unit.INSTANCE;
    } , $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends DisbursementDeductionEntity> entity,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      // Unlike the blocking list overload, this one discards the row ids.
      DisbursementDeductionDao_Impl.this.insertAdapter.insert(connection, entity);
      return Unit.INSTANCE;
    } , $completion);
  }

  @Override
  public Object suspendUpdate(final DisbursementDeductionEntity entity,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      // Same UPDATE OR ABORT as update, run without blocking the caller.
      DisbursementDeductionDao_Impl.this.updateAdapter.handle(connection, entity);
      return Unit.INSTANCE;
    } , $completion);
  }

  @Override
  public void update(final DisbursementDeductionEntity entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    DBUtil.performBlocking(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      DisbursementDeductionDao_Impl.this.updateAdapter.handle(connection, entity);
      return null;
    });
  }

  @Override
  public Object findByLoanId(final int loanId,
      final Continuation<? super DisbursementDeductionEntity> $completion) {
    final String _sql = "SELECT * FROM DisbursementDeduction WHERE loanId = ?";
    // Arguments true, false mean a read-only connection with no transaction.
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, true, false, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        // Columns are located by name, so the lookup throws if the table lacks loanId or
        // deduction.
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfDeduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduction");
        final DisbursementDeductionEntity _result;
        // Only the first row is read; if step() finds no row, the result is null rather than an
        // exception.
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            // The stored 64-bit value is narrowed to int, so out-of-range ids wrap; for example
            // 4294967297 reads back as 1.
            _tmpLoanId = (int) _stmt.getLong(_columnIndexOfLoanId);
          }
          final List<Deduction> _tmpDeduction;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDeduction)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDeduction);
          }
          // The converter also receives null text, so what a NULL column becomes depends on
          // stringToDeductionList.
          _tmpDeduction = DisbursementDeductionDao_Impl.this.converter.stringToDeductionList(_tmp);
          _result = new DisbursementDeductionEntity(_tmpLoanId, _tmpDeduction);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading or converting throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<DisbursementDeductionEntity> observeByLoanId(final int loanId) {
    final String _sql = "SELECT * FROM DisbursementDeduction WHERE loanId = ?";
    // Not run in a transaction; any write to DisbursementDeduction re-runs the query, so the flow
    // emits again, emitting null while no row has this loanId.
    return FlowUtil.createFlow(DisbursementDeductionDao_Impl.this.database, false, new String[] {"DisbursementDeduction"}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfDeduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduction");
        final DisbursementDeductionEntity _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) _stmt.getLong(_columnIndexOfLoanId);
          }
          final List<Deduction> _tmpDeduction;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDeduction)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDeduction);
          }
          _tmpDeduction = DisbursementDeductionDao_Impl.this.converter.stringToDeductionList(_tmp);
          _result = new DisbursementDeductionEntity(_tmpLoanId, _tmpDeduction);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object insertWithIgnore(final DisbursementDeductionEntity entity,
      final Continuation<? super Long> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // Resumes with the row id; when loanId already exists, the ignore rule leaves the stored row
    // unchanged.
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> DisbursementDeductionDao_Impl.this.insertIgnoreAdapter.insertAndReturnId(connection, entity), $completion);
  }

  @Override
  public Object insertAllWithIgnore(final DisbursementDeductionEntity[] entity,
      final Continuation<? super Unit> $completion) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    return DBUtil.performSuspending(DisbursementDeductionDao_Impl.this.database, false, true, (connection) -> {
      // Each entity in the array goes through the ignore rule inside one transaction, and existing
      // loanIds are skipped.
      DisbursementDeductionDao_Impl.this.insertIgnoreAdapter.insert(connection, entity);
      return Unit.INSTANCE;
    } , $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredTypeConverters() {
    // Returns an empty list because this DAO creates its ListDeductionConverter itself instead of
    // having the database supply one.
    return Collections.emptyList();
  }
}
