/*
 * Persists a single table of miscellaneous app settings through Room, turning each structured
 * field of a Miscellaneous entity into a text or integer column and back. The constructor builds
 * four statement adapters (replace-insert, ignore-insert, delete and update) that share the
 * converter fields and write columns in one fixed order. Each public DAO method hands a lambda to
 * DBUtil, which runs it on a database connection as a writing transaction, either blocking the
 * caller or suspending through a coroutine Continuation. The private *OnConnection helpers are
 * those lambdas; each delegates to one adapter and returns whatever the caller's signature needs.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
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
import com.elnera.superapppublic.data.local.entity.Miscellaneous;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class MiscDao_Impl implements MiscDao {
  /**
   * Converter instances that turn the entity's complex fields into strings for binding; all three
   * writing adapters read these same fields through MiscDao_Impl.this, so each converter is
   * created once per DAO.
   */
  private final UKMiscConverter ukConverter = new UKMiscConverter();

  private final LoaVersionConverter loaVersionConverter = new LoaVersionConverter();

  private final LoanTypePriorityConverter loanTypePriorityConverter = new LoanTypePriorityConverter();

  private final FaqConverter faqConverter = new FaqConverter();

  private final TipsConverter tipsConverter = new TipsConverter();

  private final AplusGuidanceConverter aplusGuidanceConverter = new AplusGuidanceConverter();

  private final ImageConfigConverter imageConfigConverter = new ImageConfigConverter();

  /**
   * Database whose connections DBUtil borrows for every operation below; the DAO does not open or
   * close connections itself.
   */
  private final RoomDatabase database;

  /**
   * Adapter for plain inserts; its SQL uses INSERT OR REPLACE, so a write that collides with an
   * existing row overwrites it instead of failing.
   */
  private final EntityInsertAdapter<Miscellaneous> insertAdapter;

  /**
   * Adapter for the *WithIgnore methods; it binds columns exactly like insertAdapter, but a
   * conflicting row is left as it is and the new one is dropped.
   */
  private final EntityInsertAdapter<Miscellaneous> insertIgnoreAdapter;

  /**
   * Adapter that deletes by id alone; no other column of the passed entity affects which row goes.
   */
  private final EntityDeleteOrUpdateAdapter<Miscellaneous> deleteAdapter;

  /**
   * Adapter that rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<Miscellaneous> updateAdapter;

  /**
   * All four adapters are built here and capture this instance, so the converter fields above must
   * already be initialised, which Java field initialisers guarantee before the constructor body
   * runs.
   */
  public MiscDao_Impl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The fourteen placeholders match the column list one to one; bind() below must fill index
        // 1 with id, 2 with uk, and so on through 14, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Miscellaneous` (`id`,`uk`,`loaVersion`,`radius`,`currentDate`,`loanTypePriority`,`faq`,`tips`,`aplusGuidance`,`imageConfiguration`,`termAndCondition`,`tncCashlessDisburse`,`tncAwfCashlessDisburse`,`tncAwfJointFinancing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull Miscellaneous entity) {
        // id is bound with no null check, so every stored row has a numeric id; the delete and
        // update adapters match rows by this same value.
        statement.bindLong(1, entity.getId());
        // A converter may return null, and the check below turns that into SQL NULL rather than
        // binding text.
        final String _tmp = MiscDao_Impl.this.ukConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = MiscDao_Impl.this.loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // radius is a boxed number; checking for null first keeps the unboxing in bindLong from
        // throwing and stores SQL NULL instead.
        if (entity.getRadius() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRadius());
        }
        // currentDate is kept as text exactly as the entity holds it; no date parsing or
        // formatting happens here.
        if (entity.getCurrentDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrentDate());
        }
        final String _tmp_2 = MiscDao_Impl.this.loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = MiscDao_Impl.this.faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = MiscDao_Impl.this.tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = MiscDao_Impl.this.aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = MiscDao_Impl.this.imageConfigConverter.serialize(entity.getImageConfiguration());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        // The four terms-and-conditions fields are plain strings, so they skip the converters and
        // only need the null-or-text choice.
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
    this.insertIgnoreAdapter = new EntityInsertAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and placeholder order as the replace adapter; only the conflict clause
        // differs, so SQLite skips the row when it clashes with an existing one.
        return "INSERT OR IGNORE INTO `Miscellaneous` (`id`,`uk`,`loaVersion`,`radius`,`currentDate`,`loanTypePriority`,`faq`,`tips`,`aplusGuidance`,`imageConfiguration`,`termAndCondition`,`tncCashlessDisburse`,`tncAwfCashlessDisburse`,`tncAwfJointFinancing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull Miscellaneous entity) {
        // This bind body repeats the replace adapter's order field for field; if a column is added
        // or moved, both methods and the update adapter must change together.
        statement.bindLong(1, entity.getId());
        final String _tmp = MiscDao_Impl.this.ukConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = MiscDao_Impl.this.loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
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
        final String _tmp_2 = MiscDao_Impl.this.loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = MiscDao_Impl.this.faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = MiscDao_Impl.this.tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = MiscDao_Impl.this.aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = MiscDao_Impl.this.imageConfigConverter.serialize(entity.getImageConfiguration());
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
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id placeholder exists, so delete needs no converters.
        return "DELETE FROM `Miscellaneous` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull Miscellaneous entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<Miscellaneous>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Fifteen placeholders: fourteen for SET in column order, then one for the WHERE id match.
        // OR ABORT makes a constraint clash fail this statement with an error instead of replacing
        // or skipping a row.
        return "UPDATE OR ABORT `Miscellaneous` SET `id` = ?,`uk` = ?,`loaVersion` = ?,`radius` = ?,`currentDate` = ?,`loanTypePriority` = ?,`faq` = ?,`tips` = ?,`aplusGuidance` = ?,`imageConfiguration` = ?,`termAndCondition` = ?,`tncCashlessDisburse` = ?,`tncAwfCashlessDisburse` = ?,`tncAwfJointFinancing` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull Miscellaneous entity) {
        // SET id is bound from the same getId() as the WHERE clause, so an update never moves a
        // row to a new id; for id 7 the statement becomes SET id = 7 ... WHERE id = 7.
        statement.bindLong(1, entity.getId());
        final String _tmp = MiscDao_Impl.this.ukConverter.formatUKMisc(entity.getUk());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = MiscDao_Impl.this.loaVersionConverter.serializeLoaVersion(entity.getLoaVersion());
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
        final String _tmp_2 = MiscDao_Impl.this.loanTypePriorityConverter.serializeLoanTypePriority(entity.getLoanTypePriority());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = MiscDao_Impl.this.faqConverter.serialize(entity.getFaq());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = MiscDao_Impl.this.tipsConverter.serializeTips(entity.getTips());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = MiscDao_Impl.this.aplusGuidanceConverter.serialize(entity.getAplusGuidance());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = MiscDao_Impl.this.imageConfigConverter.serialize(entity.getImageConfiguration());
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
        // Index 15 fills the WHERE placeholder; an entity whose id has no stored row changes
        // nothing and raises no error from this code.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  @Override
  public Object insertWithIgnore(final Miscellaneous miscellaneous, final Continuation<? super Long> $completion) {
    // The two flags ask DBUtil for a writable connection inside a transaction; the Object result
    // lets Kotlin either get the row id now or be resumed later through $completion.
    return DBUtil.performSuspending(database, false, true,
        _connection -> insertWithIgnoreOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public Object suspendDelete(final Miscellaneous miscellaneous, final Continuation<? super Unit> $completion) {
    // Suspending delete; the helper returns Unit so the Kotlin caller sees a Unit-returning
    // suspend function.
    return DBUtil.performSuspending(database, false, true,
        _connection -> suspendDeleteOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public Object suspendInsert(final Miscellaneous miscellaneous, final Continuation<? super Long> $completion) {
    // Suspending insert with replace-on-conflict; the Long comes from insertAndReturnId on the
    // replace adapter.
    return DBUtil.performSuspending(database, false, true,
        _connection -> suspendInsertOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final Miscellaneous[] miscellaneous, final Continuation<? super Unit> $completion) {
    // Array form of the suspending bulk insert; the whole array is written inside one transaction,
    // so a failure partway leaves none of them stored.
    return DBUtil.performSuspending(database, false, true,
        _connection -> suspendInsertAllArrayOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public Object suspendUpdate(final Miscellaneous miscellaneous, final Continuation<? super Unit> $completion) {
    // Suspending update that runs the OR ABORT statement once for the one entity.
    return DBUtil.performSuspending(database, false, true,
        _connection -> suspendUpdateOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public void update(final Miscellaneous miscellaneous) {
    // Blocking counterpart of suspendUpdate; it waits on the calling thread until the transaction
    // finishes.
    DBUtil.performBlocking(database, false, true,
        _connection -> updateOnConnection(miscellaneous, _connection));
  }

  @Override
  public void delete(final Miscellaneous miscellaneous) {
    // Blocking delete; the adapter's count of removed rows is not passed back to the caller.
    DBUtil.performBlocking(database, false, true,
        _connection -> deleteOnConnection(miscellaneous, _connection));
  }

  @Override
  public long insert(final Miscellaneous miscellaneous) {
    // Blocking insert that returns the new row id from the replace adapter.
    return DBUtil.performBlocking(database, false, true,
        _connection -> insertOnConnection(miscellaneous, _connection));
  }

  @Override
  public void insertAll(final Miscellaneous... miscellaneous) {
    // Varargs bulk insert that blocks; an empty array still opens a transaction but writes
    // nothing.
    DBUtil.performBlocking(database, false, true,
        _connection -> insertAllOnConnection(miscellaneous, _connection));
  }

  @Override
  public Object insertAllWithIgnore(final Miscellaneous[] miscellaneous, final Continuation<? super Unit> $completion) {
    // Suspending bulk insert that skips every entity clashing with an existing row instead of
    // overwriting it.
    return DBUtil.performSuspending(database, false, true,
        _connection -> insertAllWithIgnoreOnConnection(miscellaneous, _connection), $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends Miscellaneous> miscellaneous) {
    // List form that returns one id per entity, in the list's order, from insertAndReturnIdsList.
    return DBUtil.performBlocking(database, false, true,
        _connection -> insertListOnConnection(miscellaneous, _connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends Miscellaneous> miscellaneous,
                                 final Continuation<? super Unit> $completion) {
    // Suspending list form; unlike the blocking list method it returns no ids.
    return DBUtil.performSuspending(database, false, true,
        _connection -> suspendInsertAllListOnConnection(miscellaneous, _connection), $completion);
  }

  /**
   * Returns null only to satisfy the lambda's generic result for the void delete() path.
   */
  private Object deleteOnConnection(final Miscellaneous miscellaneous,
                                    final SQLiteConnection _connection) {
    this.deleteAdapter.handle(_connection, miscellaneous);
    return null;
  }

  /**
   * Shared by insert(); the row id comes back as a boxed Long for DBUtil to pass through.
   */
  private Long insertOnConnection(final Miscellaneous miscellaneous, final SQLiteConnection _connection) {
    final Long _result = this.insertAdapter.insertAndReturnId(_connection, miscellaneous);
    return _result;
  }

  private Object insertAllOnConnection(final Miscellaneous[] miscellaneous,
                                       final SQLiteConnection _connection) {
    this.insertAdapter.insert(_connection, miscellaneous);
    return null;
  }

  /**
   * Raw List types are used here; each element is bound by insertAdapter.bind, so the list must
   * hold Miscellaneous entities.
   */
  private List insertListOnConnection(final List miscellaneous, final SQLiteConnection _connection) {
    final List _result = this.insertAdapter.insertAndReturnIdsList(_connection, miscellaneous);
    return _result;
  }

  /**
   * Returns Unit.INSTANCE because this helper serves a Kotlin suspend function declared to return
   * Unit.
   */
  private Unit insertAllWithIgnoreOnConnection(final Miscellaneous[] miscellaneous,
                                               final SQLiteConnection _connection) {
    this.insertIgnoreAdapter.insert(_connection, miscellaneous);
    return Unit.INSTANCE;
  }

  /**
   * Uses the ignore adapter, so the id returned reflects the ignore-insert rather than an
   * overwrite.
   */
  private Long insertWithIgnoreOnConnection(final Miscellaneous miscellaneous,
                                            final SQLiteConnection _connection) {
    final Long _result = this.insertIgnoreAdapter.insertAndReturnId(_connection, miscellaneous);
    return _result;
  }

  /**
   * Same delete as deleteOnConnection, differing only in returning Unit for the suspend path.
   */
  private Unit suspendDeleteOnConnection(final Miscellaneous miscellaneous,
                                         final SQLiteConnection _connection) {
    this.deleteAdapter.handle(_connection, miscellaneous);
    return Unit.INSTANCE;
  }

  /**
   * Same insert as insertOnConnection, kept apart so the suspend and blocking paths each have
   * their own helper.
   */
  private Long suspendInsertOnConnection(final Miscellaneous miscellaneous,
                                         final SQLiteConnection _connection) {
    final Long _result = this.insertAdapter.insertAndReturnId(_connection, miscellaneous);
    return _result;
  }

  /**
   * Array bulk insert with replace semantics for suspendInsertAll.
   */
  private Unit suspendInsertAllArrayOnConnection(final Miscellaneous[] miscellaneous,
                                                 final SQLiteConnection _connection) {
    this.insertAdapter.insert(_connection, miscellaneous);
    return Unit.INSTANCE;
  }

  /**
   * Raw List again; elements are bound as Miscellaneous by insertAdapter.
   */
  private Unit suspendInsertAllListOnConnection(final List miscellaneous,
                                                final SQLiteConnection _connection) {
    this.insertAdapter.insert(_connection, miscellaneous);
    return Unit.INSTANCE;
  }

  /**
   * Runs the update statement for the suspend path and returns Unit.
   */
  private Unit suspendUpdateOnConnection(final Miscellaneous miscellaneous,
                                         final SQLiteConnection _connection) {
    this.updateAdapter.handle(_connection, miscellaneous);
    return Unit.INSTANCE;
  }

  /**
   * Blocking update helper; returns null because update() is void.
   */
  private Object updateOnConnection(final Miscellaneous miscellaneous, final SQLiteConnection _connection) {
    this.updateAdapter.handle(_connection, miscellaneous);
    return null;
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside; the seven
   * converters used here are constructed as fields of this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
