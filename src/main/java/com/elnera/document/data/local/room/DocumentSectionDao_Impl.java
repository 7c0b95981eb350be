/*
 * Stores, reads, changes and deletes DocumentSection rows through a RoomDatabase, turning each
 * DocumentSection object into a row of the DocumentSection table and back. The constructor builds
 * four statement adapters: replace-insert, ignore-insert, delete by id and full-row update. Each
 * adapter binds entity fields to numbered placeholders. The public methods choose an adapter and
 * run it through DBUtil, either blocking the caller or as Kotlin suspend calls that take a
 * Continuation. The rest of the queries prepare their own statements for path lookup, clearing the
 * table and per-key updates, and every write that stores or matches a key converts it to text
 * through one private switch.
 */
package com.elnera.document.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.document.data.local.entities.DocumentSection;
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class DocumentSectionDao_Impl implements DocumentSectionDao {
  /**
   * Source of the connection passed to every lambda below; each method reaches the database only
   * through DBUtil with this instance.
   */
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict adapter, shared by insert, both blocking insertAll overloads,
   * suspendInsert and both suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<DocumentSection> __insertAdapterOfDocumentSection;

  /**
   * Ignore-on-conflict adapter, used only by insertAllWithIgnore and insertWithIgnore.
   */
  private final EntityInsertAdapter<DocumentSection> __insertAdapterOfDocumentSection_1;

  /**
   * Delete adapter that matches rows by the id column alone.
   */
  private final EntityDeleteOrUpdateAdapter<DocumentSection> __deleteAdapterOfDocumentSection;

  /**
   * Update adapter that rewrites all eight columns of the row with the entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<DocumentSection> __updateAdapterOfDocumentSection;

  public DocumentSectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list fixes placeholder order: id=1, taskId=2, key=3, title=4, description=5,
    // path=6, isMandatory=7, isCompleted=8, and bind must follow it exactly.
    this.__insertAdapterOfDocumentSection = new EntityInsertAdapter<DocumentSection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique constraint give way to the new row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `DocumentSection` (`id`,`taskId`,`key`,`title`,`description`,`path`,`isMandatory`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DocumentSection entity) {
        // Each nullable field is checked first because passing a null boxed number to bindLong
        // would unbox it and throw NullPointerException; NULL is bound instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          // The key column holds the enum's text form from the shared switch, so a key without a
          // case there makes the whole insert throw.
          statement.bindText(3, __DocumentSectionKey_keyToString(entity.getKey()));
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPath());
        }
        final Integer _tmp;
        // Booleans are stored as 0 or 1 with NULL kept distinct, e.g. TRUE binds 1, FALSE binds 0
        // and a null isMandatory binds NULL, so all three states survive a round trip.
        if (entity.isMandatory() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMandatory() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isCompleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isCompleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfDocumentSection_1 = new EntityInsertAdapter<DocumentSection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE leaves a conflicting existing row untouched and silently drops the new one,
        // with no error raised.
        return "INSERT OR IGNORE INTO `DocumentSection` (`id`,`taskId`,`key`,`title`,`description`,`path`,`isMandatory`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Same binding as the replace adapter; a column change has to be made in this binder, the
      // replace binder and the update binder alike.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DocumentSection entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, __DocumentSectionKey_keyToString(entity.getKey()));
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPath());
        }
        final Integer _tmp;
        if (entity.isMandatory() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMandatory() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isCompleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isCompleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfDocumentSection = new EntityDeleteOrUpdateAdapter<DocumentSection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is read from the entity; a null id binds NULL, and `id` = NULL matches no
        // row in SQL, so nothing is deleted.
        return "DELETE FROM `DocumentSection` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DocumentSection entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfDocumentSection = new EntityDeleteOrUpdateAdapter<DocumentSection>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. id is set to the same value it
        // is matched on, so the row keeps its id.
        return "UPDATE OR ABORT `DocumentSection` SET `id` = ?,`taskId` = ?,`key` = ?,`title` = ?,`description` = ?,`path` = ?,`isMandatory` = ?,`isCompleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DocumentSection entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, __DocumentSectionKey_keyToString(entity.getKey()));
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPath());
        }
        final Integer _tmp;
        if (entity.isMandatory() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMandatory() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isCompleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isCompleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // Binds the WHERE `id` = ? argument
        if (entity.getId() == null) {
          // Both the SET and WHERE positions read getId(), so a null id matches no row and the
          // update changes nothing.
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final DocumentSection section) {
    // getClass() on a null argument throws NullPointerException before any database work starts;
    // every entity method below opens with the same check.
    section.getClass();
    // The arguments false, true ask for a read-write connection inside a transaction; the caller's
    // thread waits until the row id comes back.
    return (long)DBUtil.performBlocking(__db, false, true, _connection -> __insertAdapterOfDocumentSection.insertAndReturnId(_connection, section));
  }

  @Override
  public void insertAll(final DocumentSection... sections) {
    sections.getClass();
    // The whole array is written inside one transaction through the replace adapter, and nothing
    // is returned.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfDocumentSection.insert(_connection, sections);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends DocumentSection> sections) {
    sections.getClass();
    // Returns the new row ids in the same order as the input list.
    return DBUtil.performBlocking(__db, false, true, _connection -> __insertAdapterOfDocumentSection.insertAndReturnIdsList(_connection, sections));
  }

  @Override
  public Object insertAllWithIgnore(final DocumentSection[] sections,
      final Continuation<? super Unit> arg1) {
    sections.getClass();
    // As a Kotlin suspend call it returns either Unit or a suspension marker, and the result
    // reaches the caller through arg1.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfDocumentSection_1.insert(_connection, sections);
      return Unit.INSTANCE;
    }, arg1);
  }

  @Override
  public Object insertWithIgnore(final DocumentSection section,
      final Continuation<? super Long> arg1) {
    section.getClass();
    // Returns the row id through the continuation; conflicting rows are skipped rather than
    // replaced, unlike suspendInsert.
    return DBUtil.performSuspending(__db, false, true, _connection -> __insertAdapterOfDocumentSection_1.insertAndReturnId(_connection, section), arg1);
  }

  @Override
  public Object suspendInsert(final DocumentSection section, final Continuation<? super Long> arg1) {
    section.getClass();
    // Suspending twin of insert, with the same replace-on-conflict rule.
    return DBUtil.performSuspending(__db, false, true, _connection -> __insertAdapterOfDocumentSection.insertAndReturnId(_connection, section), arg1);
  }

  @Override
  public Object suspendInsertAll(final DocumentSection[] sections,
      final Continuation<? super Unit> arg1) {
    sections.getClass();
    // All rows of the array are written in one transaction before the call resumes.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfDocumentSection.insert(_connection, sections);
      return Unit.INSTANCE;
    }, arg1);
  }

  @Override
  public Object suspendInsertAll(final List<? extends DocumentSection> sections,
      final Continuation<? super Unit> arg1) {
    sections.getClass();
    // The list overload works like the array one and reports no ids.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfDocumentSection.insert(_connection, sections);
      return Unit.INSTANCE;
    }, arg1);
  }

  @Override
  public void delete(final DocumentSection section) {
    section.getClass();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // Removes the row whose id matches; other fields of the entity are ignored.
      __deleteAdapterOfDocumentSection.handle(_connection, section);
      return null;
    });
  }

  @Override
  public Object suspendDelete(final DocumentSection section, final Continuation<? super Unit> arg1) {
    section.getClass();
    // Suspending twin of delete, run in a write transaction.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __deleteAdapterOfDocumentSection.handle(_connection, section);
      return Unit.INSTANCE;
    }, arg1);
  }

  @Override
  public void update(final DocumentSection section) {
    section.getClass();
    // Rewrites the row with the entity's id using the update adapter.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __updateAdapterOfDocumentSection.handle(_connection, section);
      return null;
    });
  }

  @Override
  public Object suspendUpdate(final DocumentSection section, final Continuation<? super Unit> arg1) {
    section.getClass();
    // Suspending twin of update.
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __updateAdapterOfDocumentSection.handle(_connection, section);
      return Unit.INSTANCE;
    }, arg1);
  }

  @Override
  public Object getSectionPaths(final int taskId, final Continuation<? super List<String>> arg1) {
    final String _sql = "SELECT path FROM DocumentSection WHERE taskId = ?";
    // The arguments true, false ask for a read-only connection without a transaction, since the
    // query only reads.
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<String> _result = new ArrayList<String>();
        // Each step() moves to the next matching row. Null paths are added as null, so the list
        // has one entry per row of the task, and an unknown task gives an empty list.
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close();
      }
    }, arg1);
  }

  @Override
  public Object clearSections(final Continuation<? super Unit> arg1) {
    // No WHERE clause, so rows of every task are removed.
    final String _sql = "DELETE FROM DocumentSection";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; it yields no rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, arg1);
  }

  @Override
  public Object updateSectionCompleted(final int taskId, final DocumentSectionKey key,
      final boolean isCompleted, final Continuation<? super Unit> arg3) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      // Updates every row matching both taskId and key; if none match, nothing changes and no
      // error is raised.
      final String _sql = "UPDATE DocumentSection SET isCompleted = ? WHERE taskId = ? AND `key` = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp;
        // Uses the same 1/0 encoding as the adapters, so values written here read back like
        // inserted ones.
        _tmp = isCompleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _argIndex = 3;
        // Switching on a null key throws NullPointerException, so callers must pass a non-null
        // key.
        _stmt.bindText(_argIndex, __DocumentSectionKey_keyToString(key));
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, arg3);
  }

  @Override
  public Object updateSectionPath(final int taskId, final DocumentSectionKey key, final String path,
      final Continuation<? super Unit> arg3) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final String _sql = "UPDATE DocumentSection SET path = ? WHERE taskId = ? AND `key` = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null path binds NULL, which clears the stored path for the matching rows.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _argIndex = 3;
        _stmt.bindText(_argIndex, __DocumentSectionKey_keyToString(key));
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, arg3);
  }

  // Maps the enum to the text stored in the `key` column
  private String __DocumentSectionKey_keyToString(@NonNull final DocumentSectionKey _value) {
    // For each listed constant the stored text equals the constant's name, e.g. PHOTO_KK maps to
    // "PHOTO_KK", and the same text is used when matching rows in updates.
    switch (_value) {
      case PHOTO_KTP:
      return "PHOTO_KTP";
      case PHOTO_KTP_PJ:
      return "PHOTO_KTP_PJ";
      case PHOTO_KK:
      return "PHOTO_KK";
      case PHOTO_BUKU_ANGSURAN:
      return "PHOTO_BUKU_ANGSURAN";
      case PHOTO_SURAT_KRONOLOGI_KEMATIAN:
      return "PHOTO_SURAT_KRONOLOGI_KEMATIAN";
      case PHOTO_SURAT_KEMATIAN_DESA:
      return "PHOTO_SURAT_KEMATIAN_DESA";
      case PHOTO_ASURANSI_ALLIANZ:
      return "PHOTO_ASURANSI_ALLIANZ";
      case PHOTO_SURAT_KETERANGAN_RS:
      return "PHOTO_SURAT_KETERANGAN_RS";
      case PHOTO_SURAT_KETERANGAN_KEPOLISIAN:
      return "PHOTO_SURAT_KETERANGAN_KEPOLISIAN";
      default:
      // Reached by any enum constant without a case above; a new constant must be added here
      // before it can be stored or matched.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  @NonNull
  public static List<Class<?>> getConverterClasses() {
    // Empty list: this DAO uses no type converter classes and maps its enum with the private
    // switch instead.
    return Collections.emptyList();
  }
}
