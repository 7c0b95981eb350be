/*
 * Stores LoaData rows in a SQLite table through Room, turning each entity's nested detail object
 * into text on write and back into an object on read. Each public method hands a lambda to DBUtil,
 * which supplies a connection; the lambda calls a private helper that drives one of four statement
 * adapters or a hand-written query. Methods that take entities first reject a null argument before
 * any database work starts. Writes run inside a transaction and not in read-only mode, while the
 * lookup by loan id runs read-only outside a transaction. The adapters and the single converter
 * instance are built once in the constructor and shared by all later calls.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.LoaDataDetailConverter;
import com.elnera.superapp.data.local.entity.LoaData;
import com.elnera.superapp.data.local.entity.LoaDataDetail;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoaDataDao_Impl implements LoaDataDao {
  private final RoomDatabase __db;

  // Insert adapter with REPLACE conflict handling, used by every plain insert path, whether
  // blocking or suspending, single or batch.
  private final EntityInsertAdapter<LoaData> __insertAdapterOfLoaData;

  // Insert adapter with IGNORE conflict handling, used only by insertWithIgnore and
  // insertAllWithIgnore.
  private final EntityInsertAdapter<LoaData> __insertAdapterOfLoaData_1;

  // Delete adapter that matches rows by loanId alone, so the entity's other fields have no effect
  // on which row is removed.
  private final EntityDeleteOrUpdateAdapter<LoaData> __deleteAdapterOfLoaData;

  private final EntityDeleteOrUpdateAdapter<LoaData> __updateAdapterOfLoaData;

  // One converter instance shared by all three write adapters and by the row reader, so the text
  // written and the text read go through the same object.
  private final LoaDataDetailConverter converter = new LoaDataDetailConverter();

  public LoaDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLoaData = new EntityInsertAdapter<LoaData>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LoaData` (`loanId`,`templateType`,`data`,`isAgreement`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull  final SQLiteStatement statement,
          @NonNull final LoaData entity) {
        // A null Integer would throw if unboxed by bindLong, so a missing id is bound as SQL NULL
        // instead.
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        if (entity.getTemplateType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTemplateType());
        }
        // The detail object is stored as text in the data column; if the converter yields null,
        // the column gets NULL rather than an empty string.
        final String _tmp = converter.serializeLoaDataDetail(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // The nullable Boolean keeps three states: true is stored as 1, false as 0, and null as
        // NULL, so a later read can tell "unknown" apart from false.
        final Integer _tmp_1 = entity.isAgreement() == null ? null : (entity.isAgreement() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfLoaData_1 = new EntityInsertAdapter<LoaData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that conflicts with an existing one is silently dropped and the
        // stored row stays unchanged, unlike the REPLACE adapter, which overwrites it.
        return "INSERT OR IGNORE INTO `LoaData` (`loanId`,`templateType`,`data`,`isAgreement`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull  final SQLiteStatement statement,
          @NonNull final LoaData entity) {
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        if (entity.getTemplateType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTemplateType());
        }
        final String _tmp = converter.serializeLoaDataDetail(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final Integer _tmp_1 = entity.isAgreement() == null ? null : (entity.isAgreement() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfLoaData = new EntityDeleteOrUpdateAdapter<LoaData>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LoaData` WHERE `loanId` = ?";
      }

      @Override
      protected void bind(@NonNull  final SQLiteStatement statement,
          @NonNull final LoaData entity) {
        // If loanId is null, the WHERE clause compares against NULL, which is never true in SQL,
        // so no row is deleted and no error is raised.
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
      }
    };
    this.__updateAdapterOfLoaData = new EntityDeleteOrUpdateAdapter<LoaData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The same loanId is bound both in SET and in WHERE, so the key value never changes; OR
        // ABORT undoes just this statement and raises an error on a constraint violation.
        return "UPDATE OR ABORT `LoaData` SET `loanId` = ?,`templateType` = ?,`data` = ?,`isAgreement` = ? WHERE `loanId` = ?";
      }

      @Override
      protected void bind(@NonNull  final SQLiteStatement statement,
          @NonNull final LoaData entity) {
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        if (entity.getTemplateType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTemplateType());
        }
        final String _tmp = converter.serializeLoaDataDetail(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final Integer _tmp_1 = entity.isAgreement() == null ? null : (entity.isAgreement() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Position 5 is the WHERE key; like the delete adapter, a null id here matches no row, so
        // the update changes nothing.
        if (entity.getLoanId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getLoanId());
        }
      }
    };
  }

  // Returns null because the blocking insertAll ignores the result, while the suspending variants
  // below return Unit.INSTANCE to match their Unit continuation.
  private Object insertAllInTransaction(final LoaData[] loaData,
      final SQLiteConnection _connection) {
    __insertAdapterOfLoaData.insert(_connection, loaData);
    return null;
  }

  // The adapter returns one row id for each entity, in the order of the input list, and the
  // blocking insertAll passes these ids straight back to its caller.
  private List insertAllReturningIds(final List loaData,
      final SQLiteConnection _connection) {
    return __insertAdapterOfLoaData.insertAndReturnIdsList(_connection, loaData);
  }

  private Unit insertAllIgnoringInTransaction(final LoaData[] loaData,
      final SQLiteConnection _connection) {
    __insertAdapterOfLoaData_1.insert(_connection, loaData);
    return Unit.INSTANCE;
  }

  private Long insertIgnoringInTransaction(final LoaData loaData,
      final SQLiteConnection _connection) {
    final Long _result = __insertAdapterOfLoaData_1.insertAndReturnId(_connection, loaData);
    return _result;
  }

  private Unit deleteInTransaction(final LoaData loaData, final SQLiteConnection _connection) {
    __deleteAdapterOfLoaData.handle(_connection, loaData);
    return Unit.INSTANCE;
  }

  private Long insertInTransaction(final LoaData loaData, final SQLiteConnection _connection) {
    final Long _result = __insertAdapterOfLoaData.insertAndReturnId(_connection, loaData);
    return _result;
  }

  private Unit insertAllArrayInTransaction(final LoaData[] loaData,
      final SQLiteConnection _connection) {
    __insertAdapterOfLoaData.insert(_connection, loaData);
    return Unit.INSTANCE;
  }

  private Unit insertAllListInTransaction(final List loaData,
      final SQLiteConnection _connection) {
    __insertAdapterOfLoaData.insert(_connection, loaData);
    return Unit.INSTANCE;
  }

  private Unit updateInTransaction(final LoaData loaData, final SQLiteConnection _connection) {
    __updateAdapterOfLoaData.handle(_connection, loaData);
    return Unit.INSTANCE;
  }

  private Object updateBlocking(final LoaData loaData, final SQLiteConnection _connection) {
    __updateAdapterOfLoaData.handle(_connection, loaData);
    return null;
  }

  private Object deleteBlocking(final LoaData loaData, final SQLiteConnection _connection) {
    __deleteAdapterOfLoaData.handle(_connection, loaData);
    return null;
  }

  // Reads at most one LoaData for a loan id on the given connection and returns null when no row
  // matches.
  private LoaData selectByLoanId(final int loanId, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM LoaData WHERE loanId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, loanId);
      // Column positions are looked up by name, so the order of columns produced by SELECT * does
      // not matter; a missing column throws instead of reading the wrong field.
      final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
      final int _columnIndexOfTemplateType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templateType");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfIsAgreement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAgreement");
      final LoaData _result;
      // Only the first row is read; any further rows with the same loanId are ignored.
      if (_stmt.step()) {
        final Integer _tmpLoanId;
        if (_stmt.isNull(_columnIndexOfLoanId)) {
          _tmpLoanId = null;
        } else {
          // The stored 64-bit value is narrowed to int to fit the entity's Integer id.
          _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
        }
        final String _tmpTemplateType;
        if (_stmt.isNull(_columnIndexOfTemplateType)) {
          _tmpTemplateType = null;
        } else {
          _tmpTemplateType = _stmt.getText(_columnIndexOfTemplateType);
        }
        final String _tmpData;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _stmt.getText(_columnIndexOfData);
        }
        // A NULL data column reaches the converter as null, which mirrors the write side, where a
        // null serialization is stored as NULL.
        final LoaDataDetail _tmpData_1 = converter.deserializeLoaDataDetail(_tmpData);
        final Boolean _tmpIsAgreement;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsAgreement)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsAgreement));
        }
        // Any nonzero value reads back as true, so a stored 2 becomes true, a 0 becomes false, and
        // NULL stays null.
        _tmpIsAgreement = _tmp == null ? null : _tmp != 0;
        _result = new LoaData(_tmpLoanId,_tmpTemplateType,_tmpData_1,_tmpIsAgreement);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed in finally so it is released even when binding, stepping or
      // conversion throws.
      _stmt.close();
    }
  }

  private Long insertBlocking(final LoaData loaData, final SQLiteConnection _connection) {
    final Long _result = __insertAdapterOfLoaData.insertAndReturnId(_connection, loaData);
    return _result;
  }

  @Override
  public Object suspendDelete(final LoaData loaData, final Continuation<? super Unit> $completion) {
    // Calling getClass on a null argument throws NullPointerException here, before a connection or
    // transaction is opened.
    loaData.getClass();
    // The flags request a writable connection and a transaction; the helper's Unit result is
    // delivered through the continuation.
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.deleteInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public Object suspendInsert(final LoaData loaData, final Continuation<? super Long> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.insertInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final LoaData[] loaData,
      final Continuation<? super Unit> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.insertAllArrayInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final LoaData loaData, final Continuation<? super Unit> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.updateInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public void update(final LoaData loaData) {
    loaData.getClass();
    androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return this.updateBlocking(loaData,_connection);
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LoaData";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE to completion and removes every row, since the statement
        // returns no result rows to iterate.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getById(final int loanId, final Continuation<? super LoaData> $completion) {
    // Read-only and outside a transaction, unlike every write method in this class.
    return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
      return this.selectByLoanId(loanId,_connection);
    }, $completion);
  }

  @Override
  public void delete(final LoaData loaData) {
    loaData.getClass();
    androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return this.deleteBlocking(loaData,_connection);
    });
  }

  @Override
  public long insert(final LoaData loaData) {
    loaData.getClass();
    // performBlocking returns the boxed row id as an Object, and the cast back to a primitive
    // unboxes it to long.
    return (long) (Object) (androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return this.insertBlocking(loaData,_connection);
    }));
  }

  @Override
  public void insertAll(final LoaData... loaData) {
    loaData.getClass();
    androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return this.insertAllInTransaction(loaData,_connection);
    });
  }

  @Override
  public Object insertAllWithIgnore(final LoaData[] loaData,
      final Continuation<? super Unit> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.insertAllIgnoringInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final LoaData loaData, final Continuation<? super Long> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.insertIgnoringInTransaction(loaData,_connection);
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends LoaData> loaData) {
    loaData.getClass();
    // The id list produced by insertAllReturningIds comes back as Object and is cast to List<Long>
    // for the caller.
    return (List<Long>)(Object) (androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return this.insertAllReturningIds(loaData,_connection);
    }));
  }

  @Override
  public Object suspendInsertAll(final List<? extends LoaData> loaData,
      final Continuation<? super Unit> $completion) {
    loaData.getClass();
    return androidx.room.util.DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      return this.insertAllListInTransaction(loaData,_connection);
    }, $completion);
  }

  // Reports no converter classes that must be supplied from outside; the one converter used here
  // is created directly in its field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
