/*
 * Stores and reads rows of the `Miscellaneous` SQLite table for a `RoomDatabase`, turning nested
 * objects into text columns through converter instances and back again on read. The constructor
 * builds four adapters, one each for replace-insert, ignore-insert, delete and update; each
 * adapter owns its SQL and the 1-based parameter bindings. Every public method hands a lambda to
 * `DBUtil.performBlocking` (runs on the calling thread) or `DBUtil.performSuspending` (a coroutine
 * that completes `$completion`), and the lambda drives an adapter or prepares its own statement.
 * Reads take only the first row the query returns, and one method exposes a `Flow` that re-queries
 * after writes to the table.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.AplusGuidanceConverter;
import com.elnera.superapp.data.local.FaqConverter;
import com.elnera.superapp.data.local.ImageConfigConverter;
import com.elnera.superapp.data.local.LoaVersionConverter;
import com.elnera.superapp.data.local.LoanTypePriorityConverter;
import com.elnera.superapp.data.local.TipsConverter;
import com.elnera.superapp.data.local.UKMiscConverter;
import com.elnera.superapppublic.data.local.entity.ImageConfig;
import com.elnera.superapppublic.data.local.entity.Miscellaneous;
import com.elnera.superapppublic.data.local.entity.UKMisc;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class MiscDaoPublic_Impl implements MiscDaoPublic {
  /**
   * Database handle shared by every method; all statements run on connections that `DBUtil` or
   * `FlowUtil` obtain from it.
   */
  private final RoomDatabase __db;

  /**
   * Each converter is held for the life of the DAO. `ukMiscConverter` and `imageConfigConverter`
   * work in both directions (write in `bind`, read in `getUkMisc` and `getImageConfig`); the other
   * converters are only used to write.
   */
  private final UKMiscConverter ukMiscConverter = new UKMiscConverter();

  private final LoaVersionConverter loaVersionConverter = new LoaVersionConverter();

  private final LoanTypePriorityConverter loanTypePriorityConverter = new LoanTypePriorityConverter();

  private final FaqConverter faqConverter = new FaqConverter();

  private final TipsConverter tipsConverter = new TipsConverter();

  private final AplusGuidanceConverter aplusGuidanceConverter = new AplusGuidanceConverter();

  private final ImageConfigConverter imageConfigConverter = new ImageConfigConverter();

  /**
   * Backs `insert`, both `insertAll` overloads, `suspendInsert` and both `suspendInsertAll`
   * overloads.
   */
  private final EntityInsertAdapter<Miscellaneous> __insertAdapterOfMiscellaneous;

  /**
   * Backs `insertWithIgnore` and `insertAllWithIgnore`; its bindings match the replace adapter,
   * and only the conflict clause differs.
   */
  private final EntityInsertAdapter<Miscellaneous> __insertAdapterOfMiscellaneous_1;

  /**
   * Backs `delete` and `suspendDelete`.
   */
  private final EntityDeleteOrUpdateAdapter<Miscellaneous> __deleteAdapterOfMiscellaneous;

  /**
   * Backs `update` and `suspendUpdate`.
   */
  private final EntityDeleteOrUpdateAdapter<Miscellaneous> __updateAdapterOfMiscellaneous;

  public MiscDaoPublic_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMiscellaneous = new EntityInsertAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint (such as an existing `id`) is
        // deleted first, so all 14 columns of the stored row end up with the new values. The
        // column order here fixes the bind indices below: `id` is 1, `uk` 2, and so on up to
        // `tncAwfJointFinancing` at 14.
        return "INSERT OR REPLACE INTO `Miscellaneous` (`id`,`uk`,`loaVersion`,`radius`,`currentDate`,`loanTypePriority`,`faq`,`tips`,`aplusGuidance`,`imageConfiguration`,`termAndCondition`,`tncCashlessDisburse`,`tncAwfCashlessDisburse`,`tncAwfJointFinancing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity; a statement that is reused across several entities gets every one of
      // the 14 slots set again, so no value carries over from the previous row.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Miscellaneous entity) {
        statement.bindLong(1, entity.getId());
        // A converter that returns null produces SQL NULL, not an empty string, so the read
        // methods later see `isNull(0)` and pass null back into the converter.
        final String _tmp = ukMiscConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // `radius` is stored as an INTEGER through `bindLong`; the read methods narrow it back to
        // `int`.
        if (entity.getRadius() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRadius());
        }
        if (entity.getCurrentDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrentDate());
        }
        final String _tmp_2 = loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = imageConfigConverter.serialize(entity.getImageConfiguration());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        if (entity.getTermAndCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermAndCondition());
        }
        if (entity.getTncCashlessDisburse() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTncCashlessDisburse());
        }
        if (entity.getTncAwfCashlessDisburse() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTncAwfCashlessDisburse());
        }
        if (entity.getTncAwfJointFinancing() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTncAwfJointFinancing());
        }
      }
    };
    // Same 14 bindings as the replace adapter, so a column added to one must be added to the other
    // in the same position.
    this.__insertAdapterOfMiscellaneous_1 = new EntityInsertAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE leaves an existing conflicting row untouched and skips this one;
        // `insertAndReturnId` then reports -1 rather than a row id.
        return "INSERT OR IGNORE INTO `Miscellaneous` (`id`,`uk`,`loaVersion`,`radius`,`currentDate`,`loanTypePriority`,`faq`,`tips`,`aplusGuidance`,`imageConfiguration`,`termAndCondition`,`tncCashlessDisburse`,`tncAwfCashlessDisburse`,`tncAwfJointFinancing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Miscellaneous entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = ukMiscConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        if (entity.getRadius() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRadius());
        }
        if (entity.getCurrentDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrentDate());
        }
        final String _tmp_2 = loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = imageConfigConverter.serialize(entity.getImageConfiguration());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        if (entity.getTermAndCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermAndCondition());
        }
        if (entity.getTncCashlessDisburse() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTncCashlessDisburse());
        }
        if (entity.getTncAwfCashlessDisburse() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTncAwfCashlessDisburse());
        }
        if (entity.getTncAwfJointFinancing() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTncAwfJointFinancing());
        }
      }
    };
    this.__deleteAdapterOfMiscellaneous = new EntityDeleteOrUpdateAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on `id` alone, so only the entity's id matters here; its other fields may differ
        // from the stored row.
        return "DELETE FROM `Miscellaneous` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Miscellaneous entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMiscellaneous = new EntityDeleteOrUpdateAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Takes 15 parameters: the first 14 set the columns and the 15th selects the row. OR ABORT
        // makes a constraint violation undo this statement and throw; if no row has the given id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `Miscellaneous` SET `id` = ?,`uk` = ?,`loaVersion` = ?,`radius` = ?,`currentDate` = ?,`loanTypePriority` = ?,`faq` = ?,`tips` = ?,`aplusGuidance` = ?,`imageConfiguration` = ?,`termAndCondition` = ?,`tncCashlessDisburse` = ?,`tncAwfCashlessDisburse` = ?,`tncAwfJointFinancing` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Miscellaneous entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = ukMiscConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        if (entity.getRadius() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRadius());
        }
        if (entity.getCurrentDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrentDate());
        }
        final String _tmp_2 = loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = imageConfigConverter.serialize(entity.getImageConfiguration());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        if (entity.getTermAndCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTermAndCondition());
        }
        if (entity.getTncCashlessDisburse() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTncCashlessDisburse());
        }
        if (entity.getTncAwfCashlessDisburse() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTncAwfCashlessDisburse());
        }
        if (entity.getTncAwfJointFinancing() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTncAwfJointFinancing());
        }
        // The id is bound twice from the same entity. For example, an entity with id 7 yields `SET
        // id = 7, ... WHERE id = 7`, so an update can never move a row to another id.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  @Override
  public void delete(final Miscellaneous miscellaneous) {
    // `getClass()` serves as a null check: a null argument throws `NullPointerException` before
    // any connection is taken. The other entry points repeat this pattern.
    miscellaneous.getClass();
    // The `false, true` flags ask for a writable connection and a transaction, and the call blocks
    // the current thread until the delete finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfMiscellaneous.handle(_connection, miscellaneous);
      return null;
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Suspending variant that clears every row in the table inside a write transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Miscellaneous";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One `step()` runs the DELETE. The `finally` closes the statement even when `step`
        // throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public long insert(final Miscellaneous miscellaneous) {
    miscellaneous.getClass();
    // Returns the SQLite row id of the inserted or replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMiscellaneous.insertAndReturnId(_connection, miscellaneous);
    });
  }

  @Override
  public void insertAll(final Miscellaneous... miscellaneous) {
    miscellaneous.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All entities are written in a single transaction, so an exception on any of them rolls
      // back the whole batch; an empty array writes nothing.
      __insertAdapterOfMiscellaneous.insert(_connection, miscellaneous);
      return null;
    });
  }

  @Override
  public Object insertAllWithIgnore(final Miscellaneous[] miscellaneous,
      final Continuation<? super Unit> $completion) {
    miscellaneous.getClass();
    // Suspending batch insert with the ignore adapter; rows that conflict are skipped silently and
    // the others are still written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMiscellaneous_1.insert(_connection, miscellaneous);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final Miscellaneous miscellaneous,
      final Continuation<? super Long> $completion) {
    miscellaneous.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Completes with -1 when the row was ignored because of a conflict, otherwise with the new
      // row id.
      return __insertAdapterOfMiscellaneous_1.insertAndReturnId(_connection, miscellaneous);
    }, $completion);
  }

  @Override
  public Object getImageConfig(final Continuation<? super ImageConfig> $completion) {
    // The query has no WHERE or ORDER BY clause. With several rows, only the first row SQLite
    // yields is used, and an empty table gives a null result without calling the converter.
    final String _sql = "SELECT imageConfiguration FROM Miscellaneous";
    // `true, false` requests a read-only connection without opening a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final ImageConfig _result;
        if (_stmt.step()) {
          final String _tmp;
          // A NULL column is passed to `deserialize` as null, so the converter decides what an
          // absent value becomes.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = imageConfigConverter.deserialize(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> getCountFlow() {
    // Emits the `radius` of the first row as the count; an empty table or a NULL radius emits
    // null.
    final String _sql = "SELECT radius FROM Miscellaneous";
    // Observes the `Miscellaneous` table and runs the query again each time a write through this
    // database invalidates it, such as any insert, update or delete above, so collectors receive a
    // fresh value after each change.
    return FlowUtil.createFlow(__db, false, new String[] {"Miscellaneous"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The 64-bit value is narrowed by a cast, which keeps only the low 32 bits; a stored
            // 4294967297 would read as 1, while an ordinary radius such as 5000 stays 5000.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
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
  public Object getMiscellaneousCount(final Continuation<? super Integer> $completion) {
    // One-shot suspending form of the query used by `getCountFlow`, with the same first-row,
    // null-on-empty rules.
    final String _sql = "SELECT radius FROM Miscellaneous";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getUkMisc(final Continuation<? super UKMisc> $completion) {
    // Reads the `uk` text column of the first row and parses it with the same converter that
    // `bind` used to format it.
    final String _sql = "SELECT uk FROM Miscellaneous";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final UKMisc _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // The converter receives null when the column is NULL; an empty table skips the
          // converter and returns null.
          _result = ukMiscConverter.parseUKMisc(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends Miscellaneous> miscellaneous) {
    miscellaneous.getClass();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns one row id per element, in list order, all written in one transaction.
      return __insertAdapterOfMiscellaneous.insertAndReturnIdsList(_connection, miscellaneous);
    });
  }

  @Override
  public Object suspendDelete(final Miscellaneous miscellaneous,
      final Continuation<? super Unit> $completion) {
    miscellaneous.getClass();
    // Suspending counterpart of `delete`; a missing id deletes nothing and is not an error.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMiscellaneous.handle(_connection, miscellaneous);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsert(final Miscellaneous miscellaneous,
      final Continuation<? super Long> $completion) {
    miscellaneous.getClass();
    // Suspending counterpart of `insert`, completing with the row id.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMiscellaneous.insertAndReturnId(_connection, miscellaneous);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final Miscellaneous[] miscellaneous,
      final Continuation<? super Unit> $completion) {
    miscellaneous.getClass();
    // Suspending batch replace-insert of an array; no ids are returned.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMiscellaneous.insert(_connection, miscellaneous);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends Miscellaneous> miscellaneous,
      final Continuation<? super Unit> $completion) {
    miscellaneous.getClass();
    // List overload of the suspending batch insert; it behaves like the array version.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMiscellaneous.insert(_connection, miscellaneous);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final Miscellaneous miscellaneous,
      final Continuation<? super Unit> $completion) {
    miscellaneous.getClass();
    // Suspending counterpart of `update`, run in a write transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfMiscellaneous.handle(_connection, miscellaneous);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void update(final Miscellaneous miscellaneous) {
    miscellaneous.getClass();
    // Blocking update through the OR ABORT statement; the affected-row count is not returned to
    // the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfMiscellaneous.handle(_connection, miscellaneous);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredTypeConverters() {
    // An empty list means the database need not supply any converter instances, because this DAO
    // creates its own in field initializers.
    return Collections.emptyList();
  }
}
