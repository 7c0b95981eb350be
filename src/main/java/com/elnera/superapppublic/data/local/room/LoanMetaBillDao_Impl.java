/*
 * Persists and loads loan bill summary rows in the SQLite table `LoanMetaBill` through Room,
 * offering blocking methods and coroutine (Continuation-based) methods for insert, update, delete
 * and lookup by id. The constructor builds four statement adapters once: replace-on-conflict
 * insert, ignore-on-conflict insert, delete by id, and update by id. Each public write hands a
 * private helper to DBUtil, which opens a connection and a write transaction and passes that
 * connection to the helper, which then calls the adapter. The only read, getLoanMetaBillsByIds,
 * builds its SQL per call and maps every result row back into a LoanMetaBillEntity.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LoanMetaBillDao; all state is the database handle and the four adapters, all final
 * and set in the constructor, so one instance can serve many calls.
 */
@Instrumented
public final class LoanMetaBillDao_Impl implements LoanMetaBillDao {
  /**
   * Handle passed to every DBUtil call, which supplies the SQLiteConnection that each helper and
   * the query lambda receive.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE: when the id already exists, SQLite removes the old row and writes the
   * new one, so every column takes the new entity's values, including nulls.
   */
  private final EntityInsertAdapter<LoanMetaBillEntity> __insertAdapter;

  /**
   * Same column list and bindings as __insertAdapter; only the conflict clause differs, so an
   * existing row with the same id is kept unchanged.
   */
  private final EntityInsertAdapter<LoanMetaBillEntity> __insertIgnoreAdapter;

  /**
   * Deletes by primary key only; every other field of the given entity is ignored.
   */
  private final EntityDeleteOrUpdateAdapter<LoanMetaBillEntity> __deleteAdapter;

  /**
   * Update keyed on id; OR ABORT makes a constraint violation fail the statement, and the write
   * transaction around it then fails with it.
   */
  private final EntityDeleteOrUpdateAdapter<LoanMetaBillEntity> __updateAdapter;

  /**
   * Each adapter pairs an SQL string with a bind method whose parameter indexes must follow that
   * string's column order; adding or reordering a column means changing the SQL and every bind
   * body together.
   */
  public LoanMetaBillDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<LoanMetaBillEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Fifteen columns and fifteen placeholders; bind below fills indexes 1 to 15 in this same
        // order.
        return "INSERT OR REPLACE INTO `LoanMetaBill` (`id`,`borrowerId`,`customerNumber`,`installmentPaidCount`,`paidInstallment`,`installmentSaving`,`unpaidPARCount`,`outstandingAmount`,`earlyEndAmount`,`earlyEndAmountFraudLoan`,`isEligiblePeldin`,`maxFrequencyLeft`,`isEligibleHomeVisit`,`ineligibleHomeVisitReason`,`isEligibleDigitallySigned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable wrapper field is checked first, so a null value becomes SQL NULL instead of
      // failing on unboxing.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LoanMetaBillEntity entity) {
        // The id is bound with no null check, unlike every other column.
        statement.bindLong(1, entity.getId());
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(3);
        } else {
          // customerNumber is bound as text, not as a number.
          statement.bindText(3, entity.getCustomerNumber());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getInstallmentPaidCount());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPaidInstallment());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInstallmentSaving());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUnpaidPARCount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getEarlyEndAmountFraudLoan());
        }
        // Booleans are stored as integers: true binds 1, false binds 0, and null stays NULL, so
        // the column has three states.
        final Integer _tmp;
        if (entity.isEligiblePeldin() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isEligiblePeldin() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMaxFrequencyLeft());
        }
        final Integer _tmp_1;
        if (entity.isEligibleHomeVisit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isEligibleHomeVisit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // The reason string is the only text column besides customerNumber.
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getIneligibleHomeVisitReason());
        }
        final Integer _tmp_2;
        if (entity.isEligibleDigitallySigned() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEligibleDigitallySigned() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
      }
    };
    // Bind body copies __insertAdapter's exactly; keep both in step when the entity changes.
    this.__insertIgnoreAdapter = new EntityInsertAdapter<LoanMetaBillEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips the row on a key conflict instead of failing the statement.
        return "INSERT OR IGNORE INTO `LoanMetaBill` (`id`,`borrowerId`,`customerNumber`,`installmentPaidCount`,`paidInstallment`,`installmentSaving`,`unpaidPARCount`,`outstandingAmount`,`earlyEndAmount`,`earlyEndAmountFraudLoan`,`isEligiblePeldin`,`maxFrequencyLeft`,`isEligibleHomeVisit`,`ineligibleHomeVisitReason`,`isEligibleDigitallySigned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LoanMetaBillEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCustomerNumber());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getInstallmentPaidCount());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPaidInstallment());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInstallmentSaving());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUnpaidPARCount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getEarlyEndAmountFraudLoan());
        }
        final Integer _tmp;
        if (entity.isEligiblePeldin() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isEligiblePeldin() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMaxFrequencyLeft());
        }
        final Integer _tmp_1;
        if (entity.isEligibleHomeVisit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isEligibleHomeVisit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getIneligibleHomeVisitReason());
        }
        final Integer _tmp_2;
        if (entity.isEligibleDigitallySigned() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEligibleDigitallySigned() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
      }
    };
    // Needs only the key, so bind fills a single parameter.
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<LoanMetaBillEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LoanMetaBill` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LoanMetaBillEntity entity) {
        // Parameter 1 is the WHERE id; when no row has that id, nothing is deleted and no error is
        // raised.
        statement.bindLong(1, entity.getId());
      }
    };
    // Binds all fifteen columns, then the id once more for the WHERE clause.
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<LoanMetaBillEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen placeholders: 1 to 15 for SET, 16 for the WHERE id.
        return "UPDATE OR ABORT `LoanMetaBill` SET `id` = ?,`borrowerId` = ?,`customerNumber` = ?,`installmentPaidCount` = ?,`paidInstallment` = ?,`installmentSaving` = ?,`unpaidPARCount` = ?,`outstandingAmount` = ?,`earlyEndAmount` = ?,`earlyEndAmountFraudLoan` = ?,`isEligiblePeldin` = ?,`maxFrequencyLeft` = ?,`isEligibleHomeVisit` = ?,`ineligibleHomeVisitReason` = ?,`isEligibleDigitallySigned` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LoanMetaBillEntity entity) {
        // SET `id` receives the same value as the WHERE key, so the row keeps its primary key.
        statement.bindLong(1, entity.getId());
        if (entity.getBorrowerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCustomerNumber());
        }
        if (entity.getInstallmentPaidCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getInstallmentPaidCount());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPaidInstallment());
        }
        if (entity.getInstallmentSaving() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInstallmentSaving());
        }
        if (entity.getUnpaidPARCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUnpaidPARCount());
        }
        if (entity.getOutstandingAmount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOutstandingAmount());
        }
        if (entity.getEarlyEndAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEarlyEndAmount());
        }
        if (entity.getEarlyEndAmountFraudLoan() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getEarlyEndAmountFraudLoan());
        }
        final Integer _tmp;
        if (entity.isEligiblePeldin() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isEligiblePeldin() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getMaxFrequencyLeft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMaxFrequencyLeft());
        }
        final Integer _tmp_1;
        if (entity.isEligibleHomeVisit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isEligibleHomeVisit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getIneligibleHomeVisitReason() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getIneligibleHomeVisitReason());
        }
        final Integer _tmp_2;
        if (entity.isEligibleDigitallySigned() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEligibleDigitallySigned() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        // The second bind of the id selects the row; with id 5 it runs `... WHERE id = 5`, and a
        // missing id updates zero rows without error.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  /**
   * Each private helper runs inside the lambda that DBUtil gives a connection, so it must be
   * called only from within that DBUtil call.
   */
  private Long insertEntityIgnoring(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    // Returns the id value the ignore adapter reports for this insert.
    return __insertIgnoreAdapter.insertAndReturnId(_connection, loanMetaBill);
  }

  /**
   * Returns Unit.INSTANCE because the suspending caller resumes its Continuation<? super Unit>
   * with this value.
   */
  private Unit deleteEntityTransaction(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    __deleteAdapter.handle(_connection, loanMetaBill);
    return Unit.INSTANCE;
  }

  /**
   * Same body as insertEntityReturningKey; this one feeds the suspending suspendInsert, the other
   * the blocking insert.
   */
  private Long insertEntityReturningId(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    return __insertAdapter.insertAndReturnId(_connection, loanMetaBill);
  }

  /**
   * Inserts the array as one batch with REPLACE semantics inside the caller's transaction.
   */
  private Unit insertEntityArrayTransaction(final LoanMetaBillEntity[] loanMetaBills,
      final SQLiteConnection _connection) {
    __insertAdapter.insert(_connection, loanMetaBills);
    return Unit.INSTANCE;
  }

  /**
   * Takes a raw List; callers pass the List<? extends LoanMetaBillEntity> given to
   * suspendInsertAll.
   */
  private Unit insertEntityListTransaction(final List loanMetaBills,
      final SQLiteConnection _connection) {
    __insertAdapter.insert(_connection, loanMetaBills);
    return Unit.INSTANCE;
  }

  /**
   * Update for the suspending path; the adapter's count of changed rows is dropped.
   */
  private Unit updateEntityTransaction(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    __updateAdapter.handle(_connection, loanMetaBill);
    return Unit.INSTANCE;
  }

  /**
   * Returns null since the blocking void update ignores the lambda's result.
   */
  private Object updateEntityAsObject(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    __updateAdapter.handle(_connection, loanMetaBill);
    return null;
  }

  /**
   * Empty because every column maps to an int, text or boolean converted inline, so Room needs no
   * type converter classes here.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking counterpart of deleteEntityTransaction; null is returned for the same reason as
   * updateEntityAsObject.
   */
  private Object deleteEntityAsObject(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    __deleteAdapter.handle(_connection, loanMetaBill);
    return null;
  }

  /**
   * Result is unboxed to a primitive long by insert.
   */
  private Long insertEntityReturningKey(final LoanMetaBillEntity loanMetaBill,
      final SQLiteConnection _connection) {
    return __insertAdapter.insertAndReturnId(_connection, loanMetaBill);
  }

  /**
   * Blocking array insert; returns null because insertAll(varargs) is void.
   */
  private Object insertEntityArrayAsObject(final LoanMetaBillEntity[] loanMetaBills,
      final SQLiteConnection _connection) {
    __insertAdapter.insert(_connection, loanMetaBills);
    return null;
  }

  /**
   * Returns one id per list element, in list order, for the blocking insertAll(List).
   */
  private List insertEntityListReturningKeys(final List loanMetaBills,
      final SQLiteConnection _connection) {
    return __insertAdapter.insertAndReturnIdsList(_connection, loanMetaBills);
  }

  /**
   * Array insert with IGNORE semantics: conflicting rows are skipped and the rest of the batch is
   * written.
   */
  private Unit insertEntityArrayIgnoring(final LoanMetaBillEntity[] loanMetaBills,
      final SQLiteConnection _connection) {
    __insertIgnoreAdapter.insert(_connection, loanMetaBills);
    return Unit.INSTANCE;
  }

  /**
   * The flags say read-only false and in-transaction true, so the delete runs in a write
   * transaction while the coroutine suspends.
   */
  @Override
  public Object suspendDelete(final LoanMetaBillEntity loanMetaBill,
      final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.deleteEntityTransaction(loanMetaBill, _connection), p2);
  }

  /**
   * The Long returned by insertEntityReturningId resumes the continuation.
   */
  @Override
  public Object suspendInsert(final LoanMetaBillEntity loanMetaBill,
      final Continuation<? super Long> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityReturningId(loanMetaBill, _connection), p2);
  }

  /**
   * The SQL depends on the size of ids, so it is built on every call rather than held in a field.
   */
  @Override
  public Object getLoanMetaBillsByIds(final List<Integer> ids,
      final Continuation<? super List<LoanMetaBillEntity>> p2) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT * FROM LoanMetaBill WHERE id in (");
    final int _inputSize = ids.size();
    // One placeholder per element: ids [3, 7] gives "SELECT * FROM LoanMetaBill WHERE id in
    // (?,?)"; an empty list adds none, giving "in ()".
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // Flags read-only true and in-transaction false, unlike the writes, which use false and true.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, so the first id fills the first placeholder.
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as NULL, and `id IN (NULL)` matches no row under SQL, so null
          // entries add nothing to the result.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Column positions are looked up by name once before the row loop; a missing column throws
        // here before any row is read, and the finally still closes the statement.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBorrowerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerId");
        final int _columnIndexOfCustomerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerNumber");
        final int _columnIndexOfInstallmentPaidCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentPaidCount");
        final int _columnIndexOfPaidInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidInstallment");
        final int _columnIndexOfInstallmentSaving = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentSaving");
        final int _columnIndexOfUnpaidPARCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unpaidPARCount");
        final int _columnIndexOfOutstandingAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outstandingAmount");
        final int _columnIndexOfEarlyEndAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "earlyEndAmount");
        final int _columnIndexOfEarlyEndAmountFraudLoan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "earlyEndAmountFraudLoan");
        final int _columnIndexOfIsEligiblePeldin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligiblePeldin");
        final int _columnIndexOfMaxFrequencyLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFrequencyLeft");
        final int _columnIndexOfIsEligibleHomeVisit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligibleHomeVisit");
        final int _columnIndexOfIneligibleHomeVisitReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ineligibleHomeVisitReason");
        final int _columnIndexOfIsEligibleDigitallySigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligibleDigitallySigned");
        // Stays empty when no id matches, so the caller gets an empty list, never null.
        final List<LoanMetaBillEntity> _result = new ArrayList<LoanMetaBillEntity>();
        // step() moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          final LoanMetaBillEntity _item_1;
          final int _tmpId;
          // Columns are read as long and narrowed to int, so only the low 32 bits are kept.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Integer _tmpBorrowerId;
          if (_stmt.isNull(_columnIndexOfBorrowerId)) {
            _tmpBorrowerId = null;
          } else {
            _tmpBorrowerId = (int) (_stmt.getLong(_columnIndexOfBorrowerId));
          }
          final String _tmpCustomerNumber;
          if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
            _tmpCustomerNumber = null;
          } else {
            _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber);
          }
          final Integer _tmpInstallmentPaidCount;
          if (_stmt.isNull(_columnIndexOfInstallmentPaidCount)) {
            _tmpInstallmentPaidCount = null;
          } else {
            _tmpInstallmentPaidCount = (int) (_stmt.getLong(_columnIndexOfInstallmentPaidCount));
          }
          final Integer _tmpPaidInstallment;
          if (_stmt.isNull(_columnIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            _tmpPaidInstallment = (int) (_stmt.getLong(_columnIndexOfPaidInstallment));
          }
          final Integer _tmpInstallmentSaving;
          if (_stmt.isNull(_columnIndexOfInstallmentSaving)) {
            _tmpInstallmentSaving = null;
          } else {
            _tmpInstallmentSaving = (int) (_stmt.getLong(_columnIndexOfInstallmentSaving));
          }
          final Integer _tmpUnpaidPARCount;
          if (_stmt.isNull(_columnIndexOfUnpaidPARCount)) {
            _tmpUnpaidPARCount = null;
          } else {
            _tmpUnpaidPARCount = (int) (_stmt.getLong(_columnIndexOfUnpaidPARCount));
          }
          final Integer _tmpOutstandingAmount;
          if (_stmt.isNull(_columnIndexOfOutstandingAmount)) {
            _tmpOutstandingAmount = null;
          } else {
            _tmpOutstandingAmount = (int) (_stmt.getLong(_columnIndexOfOutstandingAmount));
          }
          final Integer _tmpEarlyEndAmount;
          if (_stmt.isNull(_columnIndexOfEarlyEndAmount)) {
            _tmpEarlyEndAmount = null;
          } else {
            _tmpEarlyEndAmount = (int) (_stmt.getLong(_columnIndexOfEarlyEndAmount));
          }
          final Integer _tmpEarlyEndAmountFraudLoan;
          if (_stmt.isNull(_columnIndexOfEarlyEndAmountFraudLoan)) {
            _tmpEarlyEndAmountFraudLoan = null;
          } else {
            _tmpEarlyEndAmountFraudLoan = (int) (_stmt.getLong(_columnIndexOfEarlyEndAmountFraudLoan));
            }
            // Each boolean column goes back through an Integer so that NULL returns null, not
            // false.
            final Boolean _tmpIsEligiblePeldin;
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfIsEligiblePeldin)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsEligiblePeldin));
            }
            if (_tmp == null) {
              _tmpIsEligiblePeldin = null;
            } else {
              // Any nonzero value is true: 1 and 2 both give true, 0 gives false.
              _tmpIsEligiblePeldin = _tmp != 0;
            }
            final Integer _tmpMaxFrequencyLeft;
            if (_stmt.isNull(_columnIndexOfMaxFrequencyLeft)) {
              _tmpMaxFrequencyLeft = null;
            } else {
              _tmpMaxFrequencyLeft = (int) (_stmt.getLong(_columnIndexOfMaxFrequencyLeft));
            }
            final Boolean _tmpIsEligibleHomeVisit;
            final Integer _tmp_1;
            if (_stmt.isNull(_columnIndexOfIsEligibleHomeVisit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsEligibleHomeVisit));
            }
            if (_tmp_1 == null) {
              _tmpIsEligibleHomeVisit = null;
            } else {
              _tmpIsEligibleHomeVisit = _tmp_1 != 0;
            }
            final String _tmpIneligibleHomeVisitReason;
            if (_stmt.isNull(_columnIndexOfIneligibleHomeVisitReason)) {
              _tmpIneligibleHomeVisitReason = null;
            } else {
              _tmpIneligibleHomeVisitReason = _stmt.getText(_columnIndexOfIneligibleHomeVisitReason);
            }
            final Boolean _tmpIsEligibleDigitallySigned;
            final Integer _tmp_2;
            if (_stmt.isNull(_columnIndexOfIsEligibleDigitallySigned)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsEligibleDigitallySigned));
            }
            if (_tmp_2 == null) {
              _tmpIsEligibleDigitallySigned = null;
            } else {
              _tmpIsEligibleDigitallySigned = _tmp_2 != 0;
            }
            // Arguments follow the constructor's parameter order, which matches the column order
            // used by the insert SQL.
            _item_1 = new LoanMetaBillEntity(_tmpId,_tmpBorrowerId,_tmpCustomerNumber,_tmpInstallmentPaidCount,_tmpPaidInstallment,_tmpInstallmentSaving,_tmpUnpaidPARCount,_tmpOutstandingAmount,_tmpEarlyEndAmount,_tmpEarlyEndAmountFraudLoan,_tmpIsEligiblePeldin,_tmpMaxFrequencyLeft,_tmpIsEligibleHomeVisit,_tmpIneligibleHomeVisitReason,_tmpIsEligibleDigitallySigned);
            _result.add(_item_1);
          }
          // No ORDER BY, so row order is whatever SQLite returns, not the order of ids; a
          // duplicate id in ids still yields that row only once.
          return _result;
        } finally {
          // Closing in finally releases the prepared statement even when binding or reading
          // throws.
          _stmt.close();
        }
      }, p2);
    }

    /**
     * Whole array goes in one write transaction; an exception inside it makes the transaction fail
     * instead of committing part of the batch.
     */
    @Override
  public Object suspendInsertAll(final LoanMetaBillEntity[] loanMetaBills,
      final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityArrayTransaction(loanMetaBills, _connection), p2);
  }

  /**
   * Suspending update; an entity whose id is absent changes no row and raises no error.
   */
  @Override
  public Object suspendUpdate(final LoanMetaBillEntity loanMetaBill,
      final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.updateEntityTransaction(loanMetaBill, _connection), p2);
  }

  /**
   * performBlocking runs the update on the calling thread and returns only after the transaction
   * ends.
   */
  @Override
  public void update(final LoanMetaBillEntity loanMetaBill) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.updateEntityAsObject(loanMetaBill, _connection));
  }

  /**
   * Blocking delete by id inside a write transaction.
   */
  @Override
  public void delete(final LoanMetaBillEntity loanMetaBill) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.deleteEntityAsObject(loanMetaBill, _connection));
  }

  /**
   * performBlocking returns the helper's Long, which is unboxed to the primitive long return type.
   */
  @Override
  public long insert(final LoanMetaBillEntity loanMetaBill) {
    final Long _result = DBUtil.performBlocking(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityReturningKey(loanMetaBill, _connection));
    return (long) (_result);
  }

  /**
   * Varargs overload; the array is inserted with REPLACE semantics in one transaction and no ids
   * are returned.
   */
  @Override
  public void insertAll(final LoanMetaBillEntity... loanMetaBills) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityArrayAsObject(loanMetaBills, _connection));
  }

  /**
   * Suspending batch insert that skips rows whose id already exists instead of replacing them.
   */
  @Override
  public Object insertAllWithIgnore(final LoanMetaBillEntity[] loanMetaBills,
      final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityArrayIgnoring(loanMetaBills, _connection), p2);
  }

  /**
   * Single-row IGNORE insert; the id the adapter reports resumes the Continuation<? super Long>.
   */
  @Override
  public Object insertWithIgnore(final LoanMetaBillEntity loanMetaBill,
      final Continuation<? super Long> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityIgnoring(loanMetaBill, _connection), p2);
  }

  /**
   * Only list-based blocking insert that returns ids, one per element in input order.
   */
  @Override
  public List<Long> insertAll(final List<? extends LoanMetaBillEntity> loanMetaBills) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityListReturningKeys(loanMetaBills, _connection));
  }

  /**
   * Same REPLACE batch as the array overload, but for a list, resuming with Unit when the
   * transaction completes.
   */
  @Override
  public Object suspendInsertAll(final List<? extends LoanMetaBillEntity> loanMetaBills,
      final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> LoanMetaBillDao_Impl.this.insertEntityListTransaction(loanMetaBills, _connection), p2);
  }
}
