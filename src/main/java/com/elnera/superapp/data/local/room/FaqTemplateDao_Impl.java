/*
 * Maps FaqTemplate objects to rows of the FaqTemplate table through Room's SQLite connection API.
 * The constructor builds four statement adapters (replace-insert, ignore-insert, delete by id and
 * update by id) that bind an entity's fields to positional parameters. Each interface method hands
 * one private helper to a DBUtil call that supplies the connection, either blocking the caller or
 * suspending through a Kotlin Continuation. Writes run on a writable connection inside a
 * transaction, and the two lookups run on a read-only one without. FaqType values are stored as
 * text, and every type-bound parameter passes through typeToString.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.entity.FaqTemplate;
import com.elnera.superapppublic.data.local.enums.FaqType;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no state beyond the database handle and the four adapters, which are created once in the
 * constructor and reused by every call.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqTemplateDao_Impl implements FaqTemplateDao {
  // Source of connections for every DBUtil call; nothing in this class opens or closes it.
  private final RoomDatabase database;

  // INSERT OR REPLACE: a row that clashes on a unique key such as the id is deleted and the new
  // values are written in its place. Used by insert, both insertAll overloads and the
  // suspendInsert family.
  private final EntityInsertAdapter<FaqTemplate> insertAdapter;

  // INSERT OR IGNORE: a clashing row is kept and the new one is dropped without error. For a
  // dropped row, insertAndReturnId reports -1 instead of a row id.
  private final EntityInsertAdapter<FaqTemplate> insertIgnoreAdapter;

  // Matches on id alone, so the other fields of the entity passed in do not affect which row is
  // removed.
  private final EntityDeleteOrUpdateAdapter<FaqTemplate> deleteAdapter;

  // Rewrites all four columns of the row whose id matches the entity's id.
  private final EntityDeleteOrUpdateAdapter<FaqTemplate> updateAdapter;

  public FaqTemplateDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<FaqTemplate>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FaqTemplate` (`id`,`type`,`version`,`template`) VALUES (?,?,?,?)";
      }

      // Parameters are 1-based and follow the column order in the query text. Each nullable getter
      // binds SQL NULL rather than failing, so an entity with all fields null still binds.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FaqTemplate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          // The enum is stored by its constant name, so lookups by type must convert through the
          // same mapping to match.
          statement.bindText(2, typeToString(entity.getType()));
        }
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVersion());
        }
        if (entity.getTemplate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemplate());
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertAdapter<FaqTemplate>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `FaqTemplate` (`id`,`type`,`version`,`template`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FaqTemplate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, typeToString(entity.getType()));
        }
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVersion());
        }
        if (entity.getTemplate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemplate());
        }
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<FaqTemplate>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FaqTemplate` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FaqTemplate entity) {
        // A null id turns the clause into id = NULL, which is never true in SQL, so nothing is
        // deleted and no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<FaqTemplate>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, leaving earlier
        // work in the transaction to the caller.
        return "UPDATE OR ABORT `FaqTemplate` SET `id` = ?,`type` = ?,`version` = ?,`template` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FaqTemplate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, typeToString(entity.getType()));
        }
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVersion());
        }
        if (entity.getTemplate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemplate());
        }
        // The id is bound a second time for the WHERE clause. Position 1 rewrites the id with that
        // same value, so the row keeps its key. An entity with id 7 therefore binds 7 at both
        // positions 1 and 5.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(@NonNull final FaqTemplate template) {
    // Fails with NullPointerException before any connection is taken.
    Objects.requireNonNull(template);
    // The flags request a writable connection (read-only false) inside a transaction (true). The
    // caller's thread waits for the row id.
    return DBUtil.performBlocking(database, false, true, connection -> insertTemplateInternal(template, connection));
  }

  @Override
  public void insertAll(@NonNull final FaqTemplate... templates) {
    Objects.requireNonNull(templates);
    // All rows are written in one transaction, so a failure part way rolls back the rows already
    // inserted by this call.
    DBUtil.performBlocking(database, false, true, connection -> insertTemplatesInternal(templates, connection));
  }

  @Override
  @Nullable
  public Object insertWithIgnore(@NonNull final FaqTemplate template,
      @NonNull final Continuation<? super Long> continuation) {
    Objects.requireNonNull(template);
    // Returns either the row id or the coroutine-suspended marker, per Kotlin's Continuation
    // convention. A row dropped by the ignore rule yields -1.
    return DBUtil.performSuspending(database, false, true, connection -> insertTemplateIgnoreInternal(template, connection), continuation);
  }

  @Override
  @Nullable
  public Object insertAllWithIgnore(@NonNull final FaqTemplate[] templates,
      @NonNull final Continuation<? super Unit> continuation) {
    Objects.requireNonNull(templates);
    return DBUtil.performSuspending(database, false, true, connection -> insertTemplatesIgnoreInternal(templates, connection), continuation);
  }

  @Override
  @Nullable
  public Object replace(@NonNull final FaqTemplate template,
      @NonNull final Continuation<? super Unit> continuation) {
    // No null check here. The transaction spans everything the default replace body does, so its
    // steps commit or roll back together.
    return DBUtil.performInTransactionSuspending(database, innerContinuation -> upsertTemplateInternal(template, innerContinuation), continuation);
  }

  @Override
  public void delete(@NonNull final FaqTemplate template) {
    Objects.requireNonNull(template);
    DBUtil.performBlocking(database, false, true, connection -> deleteTemplateInternal(template, connection));
  }

  @Override
  @Nullable
  public Object deleteByType(@NonNull final FaqType type,
      @NonNull final Continuation<? super Unit> continuation) {
    // A null type reaches the switch in typeToString and throws NullPointerException inside the
    // transaction.
    return DBUtil.performSuspending(database, false, true, connection -> deleteTemplatesByTypeInternal(type, connection), continuation);
  }

  @Override
  public void update(@NonNull final FaqTemplate template) {
    Objects.requireNonNull(template);
    DBUtil.performBlocking(database, false, true, connection -> updateTemplateInternal(template, connection));
  }

  @Override
  @Nullable
  public Object suspendInsert(@NonNull final FaqTemplate entity,
      @NonNull final Continuation<? super Long> continuation) {
    Objects.requireNonNull(entity);
    return DBUtil.performSuspending(database, false, true, connection -> insertTemplateSuspendInternal(entity, connection), continuation);
  }

  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final FaqTemplate[] entities,
      @NonNull final Continuation<? super Unit> continuation) {
    Objects.requireNonNull(entities);
    return DBUtil.performSuspending(database, false, true, connection -> insertTemplatesSuspendInternal(entities, connection), continuation);
  }

  @Override
  @Nullable
  public List<Long> insertAll(@NonNull final List<? extends FaqTemplate> templates) {
    Objects.requireNonNull(templates);
    // The returned ids follow the input order, so element i holds the row id of templates.get(i).
    return DBUtil.performBlocking(database, false, true, connection -> insertTemplateListInternal(templates, connection));
  }

  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final List<? extends FaqTemplate> entities,
      @NonNull final Continuation<? super Unit> continuation) {
    Objects.requireNonNull(entities);
    return DBUtil.performSuspending(database, false, true, connection -> insertTemplateListSuspendInternal(entities, connection), continuation);
  }

  @Override
  @Nullable
  public Object suspendUpdate(@NonNull final FaqTemplate entity,
      @NonNull final Continuation<? super Unit> continuation) {
    Objects.requireNonNull(entity);
    return DBUtil.performSuspending(database, false, true, connection -> updateTemplateSuspendInternal(entity, connection), continuation);
  }

  @Override
  @Nullable
  public Object suspendDelete(@NonNull final FaqTemplate entity,
      @NonNull final Continuation<? super Unit> continuation) {
    Objects.requireNonNull(entity);
    return DBUtil.performSuspending(database, false, true, connection -> deleteTemplateUnitInternal(entity, connection), continuation);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, connection -> deleteAllInternal(connection), continuation);
  }

  @Override
  @Nullable
  public Object getNameByType(@NonNull final FaqType type,
      @NonNull final Continuation<? super String> continuation) {
    // The flags request a read-only connection (true) without a transaction (false), since a
    // single SELECT needs none.
    return DBUtil.performSuspending(database, true, false, connection -> getNameByTypeInternal(type, connection), continuation);
  }

  @Override
  @Nullable
  public Object getLabelByType(@NonNull final FaqType type,
      @NonNull final Continuation<? super String> continuation) {
    return DBUtil.performSuspending(database, true, false, connection -> getLabelByTypeInternal(type, connection), continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Room registers no type converters for this DAO; FaqType conversion is handled by
    // typeToString in this class.
    return Collections.emptyList();
  }

  private Long insertTemplateInternal(final FaqTemplate template,
      @NonNull final SQLiteConnection _connection) {
    return this.insertAdapter.insertAndReturnId(_connection, template);
  }

  private Object insertTemplatesInternal(final FaqTemplate[] templates,
      @NonNull final SQLiteConnection _connection) {
    this.insertAdapter.insert(_connection, templates);
    // The blocking call needs a value from the lambda, even though delete and insertAll return
    // void, so null is passed back and discarded.
    return null;
  }

  private List<Long> insertTemplateListInternal(final List<? extends FaqTemplate> templates,
      @NonNull final SQLiteConnection _connection) {
    return this.insertAdapter.insertAndReturnIdsList(_connection, templates);
  }

  private Long insertTemplateIgnoreInternal(final FaqTemplate template,
      @NonNull final SQLiteConnection _connection) {
    return this.insertIgnoreAdapter.insertAndReturnId(_connection, template);
  }

  private Unit insertTemplatesIgnoreInternal(final FaqTemplate[] templates,
      @NonNull final SQLiteConnection _connection) {
    this.insertIgnoreAdapter.insert(_connection, templates);
    // Suspending callers expect Kotlin Unit as their result, hence Unit.INSTANCE rather than null.
    return Unit.INSTANCE;
  }

  // Runs the interface's default replace implementation inside the transaction.
  private Object upsertTemplateInternal(final FaqTemplate template,
      @NonNull final Continuation<? super Unit> continuation) {
    // Interface.super reaches the default body directly; calling replace here would re-enter this
    // override and open nested transactions without end.
    return FaqTemplateDao.super.replace(template, continuation);
  }

  private Object deleteTemplateInternal(final FaqTemplate template,
      @NonNull final SQLiteConnection _connection) {
    this.deleteAdapter.handle(_connection, template);
    return null;
  }

  private Unit deleteTemplatesByTypeInternal(final FaqType type,
      @NonNull final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM FaqTemplate WHERE type = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, FaqTemplateDao_Impl.this.typeToString(type));
      // One step runs the DELETE, which removes every row of that type. Zero matches is not an
      // error.
      _stmt.step();
    } finally {
      // Closing in finally releases the prepared statement even when binding or stepping throws.
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private Object updateTemplateInternal(final FaqTemplate template,
      @NonNull final SQLiteConnection _connection) {
    this.updateAdapter.handle(_connection, template);
    return null;
  }

  private Unit deleteAllInternal(@NonNull final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM FaqTemplate";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private String getNameByTypeInternal(final FaqType type,
      @NonNull final SQLiteConnection _connection) {
    // Reads the template column, not a column named name. When several rows share the type, only
    // the first row returned is read.
    final String _sql = "SELECT template FROM FaqTemplate WHERE type = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, FaqTemplateDao_Impl.this.typeToString(type));
      final String _result;
      // step returns false when no row matches. That case and a NULL column both yield null, so a
      // null result cannot tell them apart.
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = _stmt.getText(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private String getLabelByTypeInternal(final FaqType type,
      @NonNull final SQLiteConnection _connection) {
    // Reads the version column, with the same first-row and null rules as getNameByTypeInternal.
    final String _sql = "SELECT version FROM FaqTemplate WHERE type = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, FaqTemplateDao_Impl.this.typeToString(type));
      final String _result;
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = _stmt.getText(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Long insertTemplateSuspendInternal(final FaqTemplate entity,
      @NonNull final SQLiteConnection _connection) {
    // Shares the replace-insert adapter with insert, so a clashing row is overwritten and its new
    // id returned.
    return this.insertAdapter.insertAndReturnId(_connection, entity);
  }

  private Unit insertTemplatesSuspendInternal(final FaqTemplate[] entities,
      @NonNull final SQLiteConnection _connection) {
    this.insertAdapter.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  private Unit insertTemplateListSuspendInternal(final List<? extends FaqTemplate> entities,
      @NonNull final SQLiteConnection _connection) {
    // Uses insert rather than insertAndReturnIds, so the generated ids are not collected.
    this.insertAdapter.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  private Unit updateTemplateSuspendInternal(final FaqTemplate entity,
      @NonNull final SQLiteConnection _connection) {
    this.updateAdapter.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit deleteTemplateUnitInternal(final FaqTemplate entity,
      @NonNull final SQLiteConnection _connection) {
    this.deleteAdapter.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private String typeToString(@NonNull final FaqType _value) {
    // Maps each listed constant to its exact name, for example TIPS_HELP to "TIPS_HELP". A
    // constant not listed here reaches default and throws IllegalArgumentException, so rows of
    // such a type can be neither written nor queried. A null value throws NullPointerException at
    // the switch itself.
    switch (_value) {
      case FAQ: return "FAQ";
      case FAQ_HELP: return "FAQ_HELP";
      case TIPS: return "TIPS";
      case TIPS_HELP: return "TIPS_HELP";
      case APLUS_APP: return "APLUS_APP";
      case APLUS_ADMIN_SUPERAPP: return "APLUS_ADMIN_SUPERAPP";
      case APLUS_ADMIN_PANEL: return "APLUS_ADMIN_PANEL";
      case APLUS_GROUP_BUYING: return "APLUS_GROUP_BUYING";
      case APLUS_PPOB: return "APLUS_PPOB";
      case APLUS_OTHER: return "APLUS_OTHER";
      case APLUS_HELP: return "APLUS_HELP";
      case DISBURSEMENT_TNC: return "DISBURSEMENT_TNC";
      case CASHLESS_DISB_TNC: return "CASHLESS_DISB_TNC";
      case AWF_CASHLESS_DISB_TNC: return "AWF_CASHLESS_DISB_TNC";
      case AWF_JOINT_FINANCING_DISB_TNC: return "AWF_JOINT_FINANCING_DISB_TNC";
      case CROWDFUNDING_LOAN_DISB_TNC: return "CROWDFUNDING_LOAN_DISB_TNC";
      case LOGIN_TNC: return "LOGIN_TNC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
