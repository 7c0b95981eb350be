/*
 * Stores and reads upload work items in the UploadFileTasks table of a Room database, mapping each
 * row to an UploadFileEntity with thirteen columns. Writes go through two insert adapters and
 * through single-statement UPDATE and DELETE queries keyed by uniqueId. The two adapters use the
 * same binding order; one keeps an existing row on conflict and the other overwrites it. Reads
 * prepare a SELECT *, find each column by name, and rebuild entities, passing contentType and
 * uploadMode text through the two converter fields in both directions. Each suspend method hands
 * its work to Room's suspending helpers with the shared database, and one method returns a Flow
 * that re-queries after the table changes.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.data.local.enums.ContentType;
import com.elnera.superapp.data.local.ContentTypeConverter;
import com.elnera.superapp.data.local.UploadModeConverter;
import com.elnera.superapppublic.data.local.entity.UploadFileEntity;
import com.elnera.superapppublic.data.local.enums.UploadMode;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UploadFileDao on the RoomDatabase given to the constructor. All fields are final and
 * set during construction, so every call shares the database, the two converters and the two
 * adapters, and nothing else.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadFileDao_Impl implements UploadFileDao {
  // Database that every statement runs on. Each method borrows a connection from it through DBUtil
  // or FlowUtil and does not hold one between calls.
  private final RoomDatabase __db;

  // Turns UploadMode values into the text stored in the uploadMode column and back. Both insert
  // adapters use it when writing, and each row mapper uses it when reading.
  private final UploadModeConverter __uploadModeConverter = new UploadModeConverter();

  // Plays the same role for ContentType and the contentType column: serialize on write and
  // deserialize on read. A null result from serialize is written as SQL NULL.
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  // Adapter behind insertUploadFile. Its statement skips a row that would break a uniqueness
  // constraint instead of failing, so the row already stored wins.
  private final EntityInsertAdapter<UploadFileEntity> __insertIgnoreAdapterOfUploadFileEntity;

  // Adapter behind insertFile. Its statement removes any conflicting row and writes the new one,
  // so the caller's entity wins.
  private final EntityInsertAdapter<UploadFileEntity> __insertReplaceAdapterOfUploadFileEntity;

  // Builds both adapters once, up front. They differ only in the conflict clause of their SQL.
  // Each bind method must keep the same column order as its SQL, or values land in the wrong
  // columns.
  public UploadFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfUploadFileEntity = new EntityInsertAdapter<UploadFileEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The thirteen placeholders match the thirteen listed columns in order. nullif(?, 0) turns
        // an id of 0 into NULL, so an entity built with id 0 gets a key chosen by the database. A
        // nonzero id such as 42 is written as 42 and can clash with an existing row, which OR
        // IGNORE then drops.
        return "INSERT OR IGNORE INTO `UploadFileTasks` (`id`,`taskId`,`pathName`,`pathFile`,`contentType`,`targetFolder`,`callbackType`,`handlerCallback`,`retryCount`,`uniqueId`,`capturedAt`,`errorMessage`,`uploadMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder n with the value for the n-th column of the query above. Each nullable
      // text field is checked first because bindText takes a non-null string, so a null field
      // becomes SQL NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UploadFileEntity entity) {
        // No null check is needed here because the id is bound as a long. A value of 0 is what
        // nullif in the SQL turns into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskId());
        }
        if (entity.getPathName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPathName());
        }
        if (entity.getPathFile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPathFile());
        }
        // The null check is on the converter's result, not on the entity field, so any null the
        // converter produces is stored as NULL.
        final String _tmp = __contentTypeConverter.serialize(entity.getContentType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getTargetFolder() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTargetFolder());
        }
        if (entity.getCallbackType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCallbackType());
        }
        if (entity.getHandlerCallback() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getHandlerCallback());
        }
        // Bound with no null check, so a row written through this adapter always has a numeric
        // retryCount. deleteAllFiles compares that number against 2.
        statement.bindLong(9, entity.getRetryCount());
        if (entity.getUniqueId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUniqueId());
        }
        if (entity.getCapturedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCapturedAt());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getErrorMessage());
        }
        // The text produced here is what the OBSERVABLE and FIRE_AND_FORGET literals in the
        // queries below are compared against.
        final String _tmp_1 = __uploadModeConverter.modeToString(entity.getUploadMode());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
      }
    };
    this.__insertReplaceAdapterOfUploadFileEntity = new EntityInsertAdapter<UploadFileEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same column list and placeholders as the ignore variant; only OR REPLACE
        // differs. On a conflict, SQLite deletes the existing row before inserting. Nothing from
        // the old row carries over, so every column takes the new entity's value, including NULLs.
        return "INSERT OR REPLACE INTO `UploadFileTasks` (`id`,`taskId`,`pathName`,`pathFile`,`contentType`,`targetFolder`,`callbackType`,`handlerCallback`,`retryCount`,`uniqueId`,`capturedAt`,`errorMessage`,`uploadMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding order is identical to the ignore adapter's bind. A column added to one query
      // must be added at the same position here, in the other adapter and in each row mapper.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UploadFileEntity entity) {
        // The same id rule applies: 0 becomes NULL through nullif. A replace with id 0 therefore
        // cannot clash on the key, and only another unique constraint, if the table has one, can
        // cause a row to be replaced.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskId());
        }
        if (entity.getPathName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPathName());
        }
        if (entity.getPathFile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPathFile());
        }
        // Content type and upload mode go through the same converters as in the ignore adapter, so
        // both insert paths store identical text for the same entity.
        final String _tmp = __contentTypeConverter.serialize(entity.getContentType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getTargetFolder() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTargetFolder());
        }
        if (entity.getCallbackType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCallbackType());
        }
        if (entity.getHandlerCallback() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getHandlerCallback());
        }
        statement.bindLong(9, entity.getRetryCount());
        if (entity.getUniqueId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUniqueId());
        }
        if (entity.getCapturedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCapturedAt());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getErrorMessage());
        }
        final String _tmp_1 = __uploadModeConverter.modeToString(entity.getUploadMode());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
      }
    };
  }

  // Returns an empty list, so no converter instance has to be supplied when the database is built.
  // Both converters are created by this class's own field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs on a writable connection inside a transaction: false means not read-only and true means
  // transactional. The row is inserted with OR IGNORE, so a duplicate is dropped without error and
  // the call still completes with Unit.
  @Override
  public Object insertUploadFile(final UploadFileEntity uploadFile,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertIgnoreAdapterOfUploadFileEntity.insert(__connection, uploadFile);
      return Unit.INSTANCE;
    },$completion);
  }

  // Returns rows whose errorMessage is NULL as a new list; rows that carry any error text are left
  // out. The read uses a read-only connection with no transaction (the true, false flags).
  @Override
  public Object getFilesByTaskId(int taskId, final Continuation<? super List<UploadFileEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadFileTasks WHERE errorMessage IS NULL LIMIT ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Column positions are looked up by name once, before the loop, because SELECT * returns
        // columns in table order. If a column is missing, this throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfPathName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathName");
        final int _columnIndexOfPathFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathFile");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfTargetFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetFolder");
        final int _columnIndexOfCallbackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callbackType");
        final int _columnIndexOfHandlerCallback = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handlerCallback");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfCapturedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAt");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfUploadMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadMode");
        final List<UploadFileEntity> _result = new ArrayList<UploadFileEntity>();
        // Each step advances one row. An empty result leaves the list empty; the method never
        // returns null.
        while (_stmt.step()) {
          final UploadFileEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpPathName;
          if (_stmt.isNull(_columnIndexOfPathName)) {
            _tmpPathName = null;
          } else {
            _tmpPathName = _stmt.getText(_columnIndexOfPathName);
          }
          final String _tmpPathFile;
          if (_stmt.isNull(_columnIndexOfPathFile)) {
            _tmpPathFile = null;
          } else {
            _tmpPathFile = _stmt.getText(_columnIndexOfPathFile);
          }
          final ContentType _tmpContentType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentType);
          }
          // The raw text, or null, is handed to the converter, which decides what a NULL column
          // becomes.
          _tmpContentType = __contentTypeConverter.deserialize(_tmp);
          final String _tmpTargetFolder;
          if (_stmt.isNull(_columnIndexOfTargetFolder)) {
            _tmpTargetFolder = null;
          } else {
            _tmpTargetFolder = _stmt.getText(_columnIndexOfTargetFolder);
          }
          final String _tmpCallbackType;
          if (_stmt.isNull(_columnIndexOfCallbackType)) {
            _tmpCallbackType = null;
          } else {
            _tmpCallbackType = _stmt.getText(_columnIndexOfCallbackType);
          }
          final String _tmpHandlerCallback;
          if (_stmt.isNull(_columnIndexOfHandlerCallback)) {
            _tmpHandlerCallback = null;
          } else {
            _tmpHandlerCallback = _stmt.getText(_columnIndexOfHandlerCallback);
          }
          final int _tmpRetryCount;
          // The column is read as a long and narrowed to int, which keeps the low 32 bits. A
          // stored 4294967298 would come back as 2.
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          final String _tmpCapturedAt;
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null;
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt);
          }
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          final UploadMode _tmpUploadMode;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUploadMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUploadMode);
          }
          // Upload mode is rebuilt from its stored text. A NULL column reaches the converter as
          // null.
          _tmpUploadMode = __uploadModeConverter.parseUploadMode(_tmp_1);
          // The constructor arguments follow the same thirteen-column order as the insert SQL.
          _item = new UploadFileEntity(_tmpId,_tmpTaskId,_tmpPathName,_tmpPathFile,_tmpContentType,_tmpTargetFolder,_tmpCallbackType,_tmpHandlerCallback,_tmpRetryCount,_tmpUniqueId,_tmpCapturedAt,_tmpErrorMessage,_tmpUploadMode);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // converter throws.
        _stmt.close();
      }
    },$completion);
  }

  // Looks up a row by uniqueId and returns the first match or null. A null argument binds NULL,
  // and uniqueId = NULL is never true in SQL, so it always yields null.
  @Override
  public Object getFileByName(final String uniqueId,
      final Continuation<? super UploadFileEntity> $completion) {
    // Because of LIMIT 1, only one row is returned when several share a uniqueId. With no ORDER
    // BY, SQLite decides which one.
    final String _sql = "SELECT * FROM UploadFileTasks WHERE uniqueId = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfPathName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathName");
        final int _columnIndexOfPathFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathFile");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfTargetFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetFolder");
        final int _columnIndexOfCallbackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callbackType");
        final int _columnIndexOfHandlerCallback = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handlerCallback");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfCapturedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAt");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfUploadMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadMode");
        final UploadFileEntity _result;
        // A single step takes the place of a loop. If there is no row, the else branch sets the
        // result to null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpPathName;
          if (_stmt.isNull(_columnIndexOfPathName)) {
            _tmpPathName = null;
          } else {
            _tmpPathName = _stmt.getText(_columnIndexOfPathName);
          }
          final String _tmpPathFile;
          if (_stmt.isNull(_columnIndexOfPathFile)) {
            _tmpPathFile = null;
          } else {
            _tmpPathFile = _stmt.getText(_columnIndexOfPathFile);
          }
          final ContentType _tmpContentType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentType);
          }
          _tmpContentType = __contentTypeConverter.deserialize(_tmp);
          final String _tmpTargetFolder;
          if (_stmt.isNull(_columnIndexOfTargetFolder)) {
            _tmpTargetFolder = null;
          } else {
            _tmpTargetFolder = _stmt.getText(_columnIndexOfTargetFolder);
          }
          final String _tmpCallbackType;
          if (_stmt.isNull(_columnIndexOfCallbackType)) {
            _tmpCallbackType = null;
          } else {
            _tmpCallbackType = _stmt.getText(_columnIndexOfCallbackType);
          }
          final String _tmpHandlerCallback;
          if (_stmt.isNull(_columnIndexOfHandlerCallback)) {
            _tmpHandlerCallback = null;
          } else {
            _tmpHandlerCallback = _stmt.getText(_columnIndexOfHandlerCallback);
          }
          final int _tmpRetryCount;
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          final String _tmpCapturedAt;
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null;
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt);
          }
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          final UploadMode _tmpUploadMode;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUploadMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUploadMode);
          }
          _tmpUploadMode = __uploadModeConverter.parseUploadMode(_tmp_1);
          _result = new UploadFileEntity(_tmpId,_tmpTaskId,_tmpPathName,_tmpPathFile,_tmpContentType,_tmpTargetFolder,_tmpCallbackType,_tmpHandlerCallback,_tmpRetryCount,_tmpUniqueId,_tmpCapturedAt,_tmpErrorMessage,_tmpUploadMode);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Sets retryCount on each row with the given uniqueId, inside a write transaction. Zero matching
  // rows is not an error, and the number of rows changed is not reported back.
  @Override
  public Object updateFileStatus(final int retryCount, final String uniqueId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE UploadFileTasks SET retryCount = ? WHERE uniqueId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Index 1 takes retryCount and index 2 takes uniqueId, matching the order of the
        // placeholders in the SQL.
        _stmt.bindLong(_argIndex, retryCount);
        _argIndex = 2;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        // A single step runs the UPDATE. A statement with no result rows finishes in that one
        // call.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Writes errorMessage on rows with the given uniqueId. Passing null clears it, which puts those
  // rows back into the errorMessage IS NULL set read by getFilesByTaskId. Passing any text removes
  // them from that set.
  @Override
  public Object updateFilePath(final String uniqueId, final String errorMessage,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE UploadFileTasks SET errorMessage = ? WHERE uniqueId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The error text fills placeholder 1 and the id fills placeholder 2, the reverse of the
        // parameter order in the method signature.
        if (errorMessage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, errorMessage);
        }
        _argIndex = 2;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Removes each row with the given uniqueId inside a write transaction. A null id matches
  // nothing, so nothing is deleted.
  @Override
  public Object deleteFilesByStatus(final String uniqueId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM UploadFileTasks WHERE uniqueId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Uses the same transaction setup as insertUploadFile but goes through the replace adapter. A
  // second call with the same nonzero id replaces the first row entirely and does not fail.
  @Override
  public Object insertFile(final UploadFileEntity uploadFileTask,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertReplaceAdapterOfUploadFileEntity.insert(__connection, uploadFileTask);
      return Unit.INSTANCE;
    },$completion);
  }

  // Returns a Flow instead of suspending. The query runs when the Flow is collected and runs again
  // each time Room records a write to UploadFileTasks, emitting a fresh list each time.
  @Override
  public Flow<List<UploadFileEntity>> observeFilesByStatus(final String taskId) {
    // Only rows whose stored uploadMode text is exactly OBSERVABLE are included; a NULL uploadMode
    // never matches.
    final String _sql = "SELECT * FROM UploadFileTasks WHERE taskId = ? AND uploadMode = 'OBSERVABLE'";
    // The table array tells Room which table's writes trigger a re-query. The false flag means
    // each run is not wrapped in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"UploadFileTasks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null taskId binds NULL. The equality test then fails for every row, so each emission
        // is an empty list.
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfPathName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathName");
        final int _columnIndexOfPathFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathFile");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfTargetFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetFolder");
        final int _columnIndexOfCallbackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callbackType");
        final int _columnIndexOfHandlerCallback = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handlerCallback");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfCapturedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAt");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfUploadMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadMode");
        final List<UploadFileEntity> _result = new ArrayList<UploadFileEntity>();
        // Row mapping is the same as in the other list queries, and all of them must change
        // together if a column changes.
        while (_stmt.step()) {
          final UploadFileEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpPathName;
          if (_stmt.isNull(_columnIndexOfPathName)) {
            _tmpPathName = null;
          } else {
            _tmpPathName = _stmt.getText(_columnIndexOfPathName);
          }
          final String _tmpPathFile;
          if (_stmt.isNull(_columnIndexOfPathFile)) {
            _tmpPathFile = null;
          } else {
            _tmpPathFile = _stmt.getText(_columnIndexOfPathFile);
          }
          final ContentType _tmpContentType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentType);
          }
          _tmpContentType = __contentTypeConverter.deserialize(_tmp);
          final String _tmpTargetFolder;
          if (_stmt.isNull(_columnIndexOfTargetFolder)) {
            _tmpTargetFolder = null;
          } else {
            _tmpTargetFolder = _stmt.getText(_columnIndexOfTargetFolder);
          }
          final String _tmpCallbackType;
          if (_stmt.isNull(_columnIndexOfCallbackType)) {
            _tmpCallbackType = null;
          } else {
            _tmpCallbackType = _stmt.getText(_columnIndexOfCallbackType);
          }
          final String _tmpHandlerCallback;
          if (_stmt.isNull(_columnIndexOfHandlerCallback)) {
            _tmpHandlerCallback = null;
          } else {
            _tmpHandlerCallback = _stmt.getText(_columnIndexOfHandlerCallback);
          }
          final int _tmpRetryCount;
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          final String _tmpCapturedAt;
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null;
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt);
          }
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          final UploadMode _tmpUploadMode;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUploadMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUploadMode);
          }
          _tmpUploadMode = __uploadModeConverter.parseUploadMode(_tmp_1);
          _item = new UploadFileEntity(_tmpId,_tmpTaskId,_tmpPathName,_tmpPathFile,_tmpContentType,_tmpTargetFolder,_tmpCallbackType,_tmpHandlerCallback,_tmpRetryCount,_tmpUniqueId,_tmpCapturedAt,_tmpErrorMessage,_tmpUploadMode);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed after every run of the query, so each re-query prepares a new
        // one.
        _stmt.close();
      }
    });
  }

  // Returns all rows whose taskId equals the argument, with no filter on uploadMode or
  // errorMessage. It matches what observeFilesByStatus reads, minus the OBSERVABLE filter, and
  // reads it only once.
  @Override
  public Object getFilesByStatus(final String uniqueId,
      final Continuation<? super List<UploadFileEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadFileTasks WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The argument fills the taskId placeholder. A null argument returns an empty list.
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfPathName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathName");
        final int _columnIndexOfPathFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pathFile");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfTargetFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetFolder");
        final int _columnIndexOfCallbackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callbackType");
        final int _columnIndexOfHandlerCallback = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handlerCallback");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfCapturedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capturedAt");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfUploadMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadMode");
        final List<UploadFileEntity> _result = new ArrayList<UploadFileEntity>();
        while (_stmt.step()) {
          final UploadFileEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpPathName;
          if (_stmt.isNull(_columnIndexOfPathName)) {
            _tmpPathName = null;
          } else {
            _tmpPathName = _stmt.getText(_columnIndexOfPathName);
          }
          final String _tmpPathFile;
          if (_stmt.isNull(_columnIndexOfPathFile)) {
            _tmpPathFile = null;
          } else {
            _tmpPathFile = _stmt.getText(_columnIndexOfPathFile);
          }
          final ContentType _tmpContentType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContentType);
          }
          _tmpContentType = __contentTypeConverter.deserialize(_tmp);
          final String _tmpTargetFolder;
          if (_stmt.isNull(_columnIndexOfTargetFolder)) {
            _tmpTargetFolder = null;
          } else {
            _tmpTargetFolder = _stmt.getText(_columnIndexOfTargetFolder);
          }
          final String _tmpCallbackType;
          if (_stmt.isNull(_columnIndexOfCallbackType)) {
            _tmpCallbackType = null;
          } else {
            _tmpCallbackType = _stmt.getText(_columnIndexOfCallbackType);
          }
          final String _tmpHandlerCallback;
          if (_stmt.isNull(_columnIndexOfHandlerCallback)) {
            _tmpHandlerCallback = null;
          } else {
            _tmpHandlerCallback = _stmt.getText(_columnIndexOfHandlerCallback);
          }
          final int _tmpRetryCount;
          // retryCount is narrowed from long to int here as well, with the same wrap-around for
          // values beyond the int range.
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          final String _tmpCapturedAt;
          if (_stmt.isNull(_columnIndexOfCapturedAt)) {
            _tmpCapturedAt = null;
          } else {
            _tmpCapturedAt = _stmt.getText(_columnIndexOfCapturedAt);
          }
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          final UploadMode _tmpUploadMode;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUploadMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUploadMode);
          }
          // Content type and upload mode are decoded the same way as in the other readers, so an
          // entity looks identical whichever query returned it.
          _tmpUploadMode = __uploadModeConverter.parseUploadMode(_tmp_1);
          _item = new UploadFileEntity(_tmpId,_tmpTaskId,_tmpPathName,_tmpPathFile,_tmpContentType,_tmpTargetFolder,_tmpCallbackType,_tmpHandlerCallback,_tmpRetryCount,_tmpUniqueId,_tmpCapturedAt,_tmpErrorMessage,_tmpUploadMode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Deletes only rows that both have a NULL or FIRE_AND_FORGET uploadMode and a retryCount of at
  // least 2. For example, a row with retryCount 1 stays, rows with 2 or 5 go, and OBSERVABLE rows
  // stay whatever their count.
  @Override
  public Object deleteAllFiles(final Continuation<? super Unit> $completion) {
    // IS NULL is spelled out because uploadMode = 'FIRE_AND_FORGET' is not true for NULL, so rows
    // without a mode would otherwise be kept.
    final String _sql = "DELETE FROM UploadFileTasks WHERE (uploadMode IS NULL OR uploadMode = 'FIRE_AND_FORGET') AND retryCount >= 2";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // There are no parameters to bind; a single step runs the delete inside the write
        // transaction.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    },$completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object getAndDeleteTasks(final int taskId,
      final Continuation<? super List<UploadFileEntity>> $completion) {
    // The interface body receives the transaction's continuation, so the DAO calls it makes on
    // this database run inside that transaction. They commit together, or they are rolled back
    // together if the body throws.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> UploadFileDao.super.getAndDeleteTasks(taskId, __cont), $completion);
  }
}
