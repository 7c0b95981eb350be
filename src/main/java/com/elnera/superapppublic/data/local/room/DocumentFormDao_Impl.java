/*
 * Maps DocumentForm objects to rows of the DocumentForm table and back through Room's statement
 * adapters. The constructor builds four adapters once, and every call then shares them:
 * insert-or-replace, insert-or-ignore, delete by id and update by id. Each public method hands a
 * lambda to DBUtil.performSuspending or DBUtil.performBlocking. That lambda calls a private
 * helper, which drives one adapter on the connection Room supplies. Helpers for suspend callers
 * return Unit and helpers for void blocking callers return null. getAllDocumentForms is the one
 * read, and it builds each object column by column from the statement.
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

import com.elnera.superapppublic.data.local.entity.DocumentForm;
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the DocumentForm table, in the form of the other DAO implementations: writes run
 * in a transaction; the list read runs read-only, without one. The key column holds the enum name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class DocumentFormDao_Impl implements DocumentFormDao {
  // Each DBUtil call gets a connection from this database for the length of that call, so the DAO
  // keeps no connection between calls.
  private final RoomDatabase __db;

  // Every insert method uses this adapter except insertWithIgnore and insertAllWithIgnore, which
  // use the IGNORE adapter below.
  private final EntityInsertAdapter<DocumentForm> __insertOrReplaceAdapterOfDocumentForm;

  private final EntityInsertAdapter<DocumentForm> __insertOrIgnoreAdapterOfDocumentForm;

  // Used by delete and suspendDelete, while the update adapter serves update and suspendUpdate.
  private final EntityDeleteOrUpdateAdapter<DocumentForm> __deleteAdapterOfDocumentForm;

  private final EntityDeleteOrUpdateAdapter<DocumentForm> __updateAdapterOfDocumentForm;

  public DocumentFormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column order written in the INSERT text, and bind must fill
    // them in that same order.
    this.__insertOrReplaceAdapterOfDocumentForm = new EntityInsertAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DocumentForm` (`id`,`key`,`title`,`description`,`isMandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        // The int id widens to long and is bound as given, so an entity with id 0 is written with
        // 0 rather than with a value SQLite picks.
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          // The column holds the constant's name. If a DocumentSectionKey constant is renamed,
          // rows written earlier make getAllDocumentForms throw, because valueOf fails on a name
          // it does not know.
          statement.bindText(2, entity.getKey().name());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.isMandatory() == null) {
          statement.bindNull(5);
        } else {
          // A Boolean is stored as 1 or 0 and null as SQL NULL, so the column has three states.
          // The reader turns any nonzero value back into true.
          statement.bindLong(5, entity.isMandatory() ? 1L : 0L);
        }
      }
    };
    this.__insertOrIgnoreAdapterOfDocumentForm = new EntityInsertAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same bindings as the REPLACE insert. When the key already exists, the existing row stays
        // and the new one is dropped.
        return "INSERT OR IGNORE INTO `DocumentForm` (`id`,`key`,`title`,`description`,`isMandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey().name());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.isMandatory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isMandatory() ? 1L : 0L);
        }
      }
    };
    this.__deleteAdapterOfDocumentForm = new EntityDeleteOrUpdateAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so no other field of the passed entity affects which row is
        // deleted. An id that matches no row changes nothing and raises no error.
        return "DELETE FROM `DocumentForm` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDocumentForm = new EntityDeleteOrUpdateAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, and that
        // exception rolls back the transaction the caller opened.
        return "UPDATE OR ABORT `DocumentForm` SET `id` = ?,`key` = ?,`title` = ?,`description` = ?,`isMandatory` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey().name());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        if (entity.isMandatory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isMandatory() ? 1L : 0L);
        }
        // Parameter 6 is the WHERE id and comes from the same getId as parameter 1, so an update
        // never moves a row to another id. An id that matches no row updates nothing.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // The suspend methods use these Unit helpers because their Kotlin return type is Unit. Each
  // helper makes exactly one adapter call on the connection DBUtil passes in.
  private Unit updateEntityUnit(final DocumentForm entity, final SQLiteConnection _connection) {
    __updateAdapterOfDocumentForm.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit insertArrayUnit(final DocumentForm[] obj, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfDocumentForm.insert(_connection, obj);
    return Unit.INSTANCE;
  }

  private Unit deleteEntityUnit(final DocumentForm entity, final SQLiteConnection _connection) {
    __deleteAdapterOfDocumentForm.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  // The blocking caller is void, yet the lambda has to yield a value, so this helper returns null.
  // The other Nullable helpers do the same.
  private Object deleteEntityNullable(final DocumentForm entity, final SQLiteConnection _connection) {
    __deleteAdapterOfDocumentForm.handle(_connection, entity);
    return null;
  }

  private Long insertIgnoreEntityId(final DocumentForm obj, final SQLiteConnection _connection) {
    return __insertOrIgnoreAdapterOfDocumentForm.insertAndReturnId(_connection, obj);
  }

  // Does the same work as insertEntityReturningId: the blocking insert uses this helper and
  // suspendInsert uses the other one.
  private Long insertEntityId(final DocumentForm obj, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfDocumentForm.insertAndReturnId(_connection, obj);
  }

  private Object insertArrayNullable(final DocumentForm[] obj, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfDocumentForm.insert(_connection, obj);
    return null;
  }

  private Unit insertArrayIgnoreUnit(final DocumentForm[] obj, final SQLiteConnection _connection) {
    __insertOrIgnoreAdapterOfDocumentForm.insert(_connection, obj);
    return Unit.INSTANCE;
  }

  private Object updateEntityNullable(final DocumentForm entity, final SQLiteConnection _connection) {
    __updateAdapterOfDocumentForm.handle(_connection, entity);
    return null;
  }

  private Unit insertListUnit(final List list, final SQLiteConnection _connection) {
    __insertOrReplaceAdapterOfDocumentForm.insert(_connection, list);
    return Unit.INSTANCE;
  }

  // One id is returned per element, in input order.
  private List insertListIds(final List list, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfDocumentForm.insertAndReturnIdsList(_connection, list);
  }

  private Long insertEntityReturningId(final DocumentForm obj, final SQLiteConnection _connection) {
    return __insertOrReplaceAdapterOfDocumentForm.insertAndReturnId(_connection, obj);
  }

  // Suspend writes pass isReadOnly false and inTransaction true, so an exception partway through a
  // batch rolls back the whole batch.
  @Override
  public Object suspendInsert(final DocumentForm obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertEntityReturningId(obj, _connection), $completion);
  }

  @Override
  public Object suspendUpdate(final DocumentForm entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateEntityUnit(entity, _connection), $completion);
  }

  @Override
  public Object suspendDelete(final DocumentForm entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteEntityUnit(entity, _connection), $completion);
  }

  @Override
  public Object suspendInsertAll(final DocumentForm[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayUnit(obj, _connection), $completion);
  }

  @Override
  public Object getAllDocumentForms(final Continuation<? super List<DocumentForm>> $completion) {
    // The query has no WHERE or ORDER BY, so rows come back in whatever order SQLite returns them.
    // An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM DocumentForm";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indices are looked up by name once, before the loop, so the column order of
        // SELECT * does not matter. A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfIsMandatory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatory");
        final List<DocumentForm> _result = new ArrayList<DocumentForm>();
        while (_stmt.step()) {
          // The stored 64-bit value is narrowed to int, which keeps only its low 32 bits.
          final int _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final DocumentSectionKey _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            // For text that matches no constant, valueOf throws IllegalArgumentException, and that
            // aborts the whole read instead of skipping the row.
            _tmpKey = DocumentSectionKey.valueOf(_stmt.getText(_columnIndexOfKey));
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final Boolean _tmpIsMandatory;
          if (_stmt.isNull(_columnIndexOfIsMandatory)) {
            _tmpIsMandatory = null;
          } else {
            // Any nonzero value reads as true: 2 gives true and 0 gives false.
            _tmpIsMandatory = _stmt.getLong(_columnIndexOfIsMandatory) != 0;
          }
          _result.add(new DocumentForm(_tmpId, _tmpKey, _tmpTitle, _tmpDescription, _tmpIsMandatory));
        }
        return _result;
      } finally {
        // Closing the statement in finally releases it even when valueOf or a column lookup throws
        // partway through.
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking variants run on the calling thread, and Room rejects them on the main thread unless
  // the database allows main-thread queries.
  @Override
  public void update(final DocumentForm entity) {
    // The affected-row count from handle is dropped, so the caller cannot tell whether any row
    // matched the id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> updateEntityNullable(entity, _connection));
  }

  @Override
  public void delete(final DocumentForm entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteEntityNullable(entity, _connection));
  }

  @Override
  public long insert(final DocumentForm obj) {
    // Returns the value that insertAndReturnId reports for the REPLACE insert.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertEntityId(obj, _connection));
  }

  @Override
  public void insertAll(final DocumentForm... obj) {
    // Every element is written inside one transaction, and an empty array writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> insertArrayNullable(obj, _connection));
  }

  // With IGNORE, entities whose key already exists are skipped instead of overwriting the stored
  // row.
  @Override
  public Object insertAllWithIgnore(final DocumentForm[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertArrayIgnoreUnit(obj, _connection), $completion);
  }

  @Override
  public Object insertWithIgnore(final DocumentForm obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertIgnoreEntityId(obj, _connection), $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends DocumentForm> obj) {
    // This list overload returns ids, unlike the array insertAll, and it writes the whole list in
    // a single transaction.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> insertListIds(obj, _connection));
  }

  @Override
  public Object suspendInsertAll(final List<? extends DocumentForm> obj,
      final Continuation<? super Unit> $completion) {
    // Suspend form of the list insert, and it discards the ids.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertListUnit(obj, _connection), $completion);
  }

  // The list is empty because every column uses a built-in binding: the enum goes through name and
  // valueOf, and the Boolean is stored as 0 or 1.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
