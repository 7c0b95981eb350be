/*
 * Stores and reads SectionUkVal rows in a SQLite table through Room, with blocking and
 * coroutine-suspending inserts, updates and deletes plus an observable per-owner query. The
 * constructor builds four statement adapters (replace-insert, ignore-insert, key-matched delete
 * and key-matched full-row update) that bind entity fields to 1-based SQL placeholders. Most
 * public methods pass a private helper to DBUtil, which runs it on a database connection as a
 * write inside a transaction. Blocking methods return the helper's result directly, while
 * suspending ones hand their Continuation to DBUtil.performSuspending. ValidationStatus is kept as
 * its constant-name text and converted by the paired helpers at the end of the class.
 */
package com.elnera.ukval.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.ukval.data.local.entities.SectionUkVal;
import com.elnera.ukval.domain.enums.ValidationStatus;
import com.elnera.ukval.domain.model.UkValSections;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every read and write goes through the single RoomDatabase kept in __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class SectionUkValDao_Impl implements SectionUkValDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row whose unique or primary key already exists is deleted and
  // replaced by the new values; backs insert, insertAll and the suspendInsert variants.
  private final EntityInsertAdapter<SectionUkVal> __insertAdapterOfSectionUkVal;

  // Same column binding as the replace adapter but INSERT OR IGNORE, so a conflicting row is left
  // as it is; used only by insertWithIgnore and insertAllWithIgnore.
  private final EntityInsertAdapter<SectionUkVal> __insertAdapterOfSectionUkVal_1;

  // Matches rows by the entity's key alone; every other field of the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<SectionUkVal> __deleteAdapterOfSectionUkVal;

  // Rewrites every column of the row whose key equals the entity's key.
  private final EntityDeleteOrUpdateAdapter<SectionUkVal> __updateAdapterOfSectionUkVal;

  public SectionUkValDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSectionUkVal = new EntityInsertAdapter<SectionUkVal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions follow this column list: icon 1, key 2, surveyOwnerId 3, title 4,
        // type 5, validationStatus 6, and bind below must use the same numbers.
        return "INSERT OR REPLACE INTO `SectionUkVal` (`icon`,`key`,`surveyOwnerId`,`title`,`type`,`validationStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SectionUkVal entity) {
        // A null text field binds SQL NULL instead of text; key, title, type and status follow the
        // same pattern.
        if (entity.getIcon() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIcon());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        // Unlike the text columns, surveyOwnerId has no NULL branch and always binds as an
        // integer.
        statement.bindLong(3, entity.getSurveyOwnerId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getValidationStatus() == null) {
          statement.bindNull(6);
        } else {
          // The status is stored as its constant name, e.g. MATCHED becomes the text MATCHED.
          statement.bindText(6, __ValidationStatus_enumToString(entity.getValidationStatus()));
        }
      }
    };
    this.__insertAdapterOfSectionUkVal_1 = new EntityInsertAdapter<SectionUkVal>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SectionUkVal` (`icon`,`key`,`surveyOwnerId`,`title`,`type`,`validationStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SectionUkVal entity) {
        if (entity.getIcon() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIcon());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        statement.bindLong(3, entity.getSurveyOwnerId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getValidationStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, __ValidationStatus_enumToString(entity.getValidationStatus()));
        }
      }
    };
    this.__deleteAdapterOfSectionUkVal = new EntityDeleteOrUpdateAdapter<SectionUkVal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null key the parameter binds NULL, and `key` = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `SectionUkVal` WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SectionUkVal entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getKey());
        }
      }
    };
    this.__updateAdapterOfSectionUkVal = new EntityDeleteOrUpdateAdapter<SectionUkVal>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 6 set the columns and 7 selects the row; 2 and 7 both bind the same
        // key, so the stored key never changes. OR ABORT makes a constraint violation fail the
        // statement with an exception.
        return "UPDATE OR ABORT `SectionUkVal` SET `icon` = ?,`key` = ?,`surveyOwnerId` = ?,`title` = ?,`type` = ?,`validationStatus` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SectionUkVal entity) {
        if (entity.getIcon() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getIcon());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKey());
        }
        statement.bindLong(3, entity.getSurveyOwnerId());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getValidationStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, __ValidationStatus_enumToString(entity.getValidationStatus()));
        }
        // Binds the WHERE key; a null key matches no row, so the update then changes nothing.
        if (entity.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getKey());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the enum conversion is done by the private helpers in this class rather than
    // by converter classes.
    return Collections.emptyList();
  }

  // The null return is only a placeholder result for DBUtil, since the caller returns void.
  private Object deleteInternal(final SectionUkVal section, final SQLiteConnection _connection) {
    __deleteAdapterOfSectionUkVal.handle(_connection, section);
    return null;
  }

  private Long insertInternal(final SectionUkVal section, final SQLiteConnection _connection) {
    // Returns the row id that insertAndReturnId reports for the new or replacing row.
    return __insertAdapterOfSectionUkVal.insertAndReturnId(_connection, section);
  }

  private Object insertAllInternal(final SectionUkVal[] sections,
      final SQLiteConnection _connection) {
    __insertAdapterOfSectionUkVal.insert(_connection, sections);
    return null;
  }

  private List insertAllListInternal(final List sections,
      final SQLiteConnection _connection) {
    // Returns one id per element, in the same order as the input list.
    return __insertAdapterOfSectionUkVal.insertAndReturnIdsList(_connection, sections);
  }

  private Object updateInternal(final SectionUkVal section, final SQLiteConnection _connection) {
    __updateAdapterOfSectionUkVal.handle(_connection, section);
    return null;
  }

  private Long insertWithIgnoreInternal(final SectionUkVal section,
      final SQLiteConnection _connection) {
    return __insertAdapterOfSectionUkVal_1.insertAndReturnId(_connection, section);
  }

  private Unit insertAllWithIgnoreInternal(final SectionUkVal[] sections,
      final SQLiteConnection _connection) {
    __insertAdapterOfSectionUkVal_1.insert(_connection, sections);
    return Unit.INSTANCE;
  }

  private Long suspendInsertInternal(final SectionUkVal section,
      final SQLiteConnection _connection) {
    return __insertAdapterOfSectionUkVal.insertAndReturnId(_connection, section);
  }

  private Unit suspendInsertAllInternal(final SectionUkVal[] sections,
      final SQLiteConnection _connection) {
    __insertAdapterOfSectionUkVal.insert(_connection, sections);
    return Unit.INSTANCE;
  }

  // Unlike insertAllListInternal, the row ids are dropped and Unit is returned for the suspending
  // caller.
  private Unit suspendInsertAllListInternal(final List sections,
      final SQLiteConnection _connection) {
    __insertAdapterOfSectionUkVal.insert(_connection, sections);
    return Unit.INSTANCE;
  }

  private Unit suspendDeleteInternal(final SectionUkVal section,
      final SQLiteConnection _connection) {
    __deleteAdapterOfSectionUkVal.handle(_connection, section);
    return Unit.INSTANCE;
  }

  private Unit updateValidationStatusInternal(final ValidationStatus status, final String key,
      final SQLiteConnection _connection) {
    // Changes only the status column and leaves icon, title and type untouched, unlike the
    // full-row update adapter.
    final String _sql = "UPDATE SectionUkVal SET validationStatus = ? WHERE `key` = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Status binds first because its placeholder precedes the key in the SQL, even though the
      // public method takes the key first.
      _stmt.bindText(_argIndex, __ValidationStatus_enumToString(status));
      _argIndex = 2;
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, key);
      }
      // A single step runs the update; closing in finally releases the statement even when binding
      // or stepping throws.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private Unit suspendUpdateInternal(final SectionUkVal section,
      final SQLiteConnection _connection) {
    __updateAdapterOfSectionUkVal.handle(_connection, section);
    return Unit.INSTANCE;
  }

  private List querySectionsBySurveyOwner(final int surveyOwnerId,
      final SQLiteConnection _connection) {
    // surveyOwnerId is only a filter and is not selected; the result indices 0 to 4 read below
    // follow this SELECT order, not the table's column order.
    final String _sql = "SELECT icon, `key`, title, type, validationStatus FROM SectionUkVal WHERE surveyOwnerId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, surveyOwnerId);
      final List<UkValSections> _result = new ArrayList<UkValSections>();
      // Each step moves to the next row and returns false after the last; with no matching row the
      // list stays empty rather than null.
      while (_stmt.step()) {
        final UkValSections _item;
        final String _tmpIcon;
        if (_stmt.isNull(0)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _stmt.getText(0);
        }
        final String _tmpKey;
        if (_stmt.isNull(1)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(1);
        }
        final String _tmpTitle;
        if (_stmt.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(2);
        }
        final String _tmpType;
        if (_stmt.isNull(3)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(3);
        }
        final ValidationStatus _tmpValidationStatus;
        if (_stmt.isNull(4)) {
          _tmpValidationStatus = null;
        } else {
          final String _tmp = _stmt.getText(4);
          // A stored text that matches no constant, such as a lowercase value, throws here and
          // fails the whole query.
          _tmpValidationStatus = __ValidationStatus_stringToEnum(_tmp);
        }
        // Constructor arguments go in the order icon, key, title, type, status.
        _item = new UkValSections(_tmpIcon,_tmpKey,_tmpTitle,_tmpType,_tmpValidationStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public void update(final SectionUkVal section) {
    // getClass on a null section throws NullPointerException before any database work; the other
    // entity methods repeat this check.
    section.getClass();
    // false marks the work as a write and true runs it inside a transaction; the calling thread
    // blocks until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateInternal(section, _connection);
    });
  }

  @Override
  public Object updateStatus(final String key, final ValidationStatus status,
      final Continuation<? super Unit> $completion) {
    // The arguments are swapped when handed to the helper to fit its placeholder order; a null key
    // binds NULL and updates no row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return updateValidationStatusInternal(status, key, _connection);
    }, $completion);
  }

  @Override
  public void delete(final SectionUkVal section) {
    section.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteInternal(section, _connection);
    });
  }

  @Override
  public long insert(final SectionUkVal section) {
    section.getClass();
    // The helper's Long row id is unboxed into the primitive return value.
    return (Long) DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertInternal(section, _connection);
    });
  }

  @Override
  public void insertAll(final SectionUkVal... section) {
    section.getClass();
    // All array elements are written in one transaction, so an exception partway rolls back the
    // rows already inserted.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertAllInternal(section, _connection);
    });
  }

  @Override
  public Object insertAllWithIgnore(final SectionUkVal[] section,
      final Continuation<? super Unit> $completion) {
    section.getClass();
    // Rows whose keys conflict with existing ones are skipped while the others are added, all
    // within one transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertAllWithIgnoreInternal(section, _connection);
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends SectionUkVal> section) {
    section.getClass();
    // Same replace-insert as the array form, but returns the row ids in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertAllListInternal(section, _connection);
    });
  }

  @Override
  public Object insertWithIgnore(final SectionUkVal section,
      final Continuation<? super Long> $completion) {
    section.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertWithIgnoreInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsert(final SectionUkVal section,
      final Continuation<? super Long> $completion) {
    section.getClass();
    // Same replace-insert as insert, but suspends instead of blocking and delivers the row id
    // through the Continuation.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return suspendInsertInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final SectionUkVal[] section,
      final Continuation<? super Unit> $completion) {
    section.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return suspendInsertAllInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends SectionUkVal> section,
      final Continuation<? super Unit> $completion) {
    section.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Inserts the list with replace semantics and reports only completion, not the row ids.
      return suspendInsertAllListInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object suspendDelete(final SectionUkVal section, final Continuation<? super Unit> $completion) {
    section.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return suspendDeleteInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final SectionUkVal section, final Continuation<? super Unit> $completion) {
    section.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return suspendUpdateInternal(section, _connection);
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // No owner filter: every row for every survey owner is removed.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM SectionUkVal";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<UkValSections>> getSections(final int surveyOwnerId) {
    // The query runs outside a transaction, and the flow runs querySectionsBySurveyOwner again,
    // emitting a new list, whenever the SectionUkVal table is written through this database.
    return FlowUtil.createFlow(__db, false, new String[] {"SectionUkVal"}, (_connection) -> {
      return querySectionsBySurveyOwner(surveyOwnerId, _connection);
    });
  }

  // Must stay the exact inverse of the text-to-enum helper below; a ValidationStatus constant
  // without a case here throws on every write that carries it.
  private String __ValidationStatus_enumToString(@NonNull final ValidationStatus _value) {
    switch (_value) {
      case NOT_STARTED: return "NOT_STARTED";
      case MATCHED: return "MATCHED";
      case NOT_MATCHED: return "NOT_MATCHED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private @NonNull ValidationStatus __ValidationStatus_stringToEnum(
      @NonNull final String _value) {
    // Matching is exact and case-sensitive because a String switch compares with equals; a null
    // value would throw NullPointerException, which the isNull check in the query keeps from
    // reaching here.
    switch (_value) {
      case "NOT_STARTED": return ValidationStatus.NOT_STARTED;
      case "MATCHED": return ValidationStatus.MATCHED;
      case "NOT_MATCHED": return ValidationStatus.NOT_MATCHED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
