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
 * Room access to the DocumentForm table that SuperDatabase_Impl creates. The section key is
 * stored as its enum name; isMandatory as 0/1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class DocumentFormDao_Impl implements DocumentFormDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DocumentForm> __insertAdapterOfDocumentForm;

  private final EntityInsertAdapter<DocumentForm> __insertOrIgnoreAdapterOfDocumentForm;

  private final EntityDeleteOrUpdateAdapter<DocumentForm> __deleteAdapterOfDocumentForm;

  private final EntityDeleteOrUpdateAdapter<DocumentForm> __updateAdapterOfDocumentForm;

  public DocumentFormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDocumentForm = new EntityInsertAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `DocumentForm` (`id`,`key`,`title`,`description`,`isMandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, keyToString(entity.getKey()));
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
        final Integer _tmp5 = entity.isMandatory() == null ? null : (entity.isMandatory() ? 1 : 0);
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
      }
    };
    this.__insertOrIgnoreAdapterOfDocumentForm = new EntityInsertAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DocumentForm` (`id`,`key`,`title`,`description`,`isMandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, keyToString(entity.getKey()));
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
        final Integer _tmp5 = entity.isMandatory() == null ? null : (entity.isMandatory() ? 1 : 0);
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
      }
    };
    this.__deleteAdapterOfDocumentForm = new EntityDeleteOrUpdateAdapter<DocumentForm>() {
      @Override
      @NonNull
      protected String createQuery() {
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
        return "UPDATE OR ABORT `DocumentForm` SET `id` = ?,`key` = ?,`title` = ?,`description` = ?,`isMandatory` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DocumentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, keyToString(entity.getKey()));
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
        final Integer _tmp5 = entity.isMandatory() == null ? null : (entity.isMandatory() ? 1 : 0);
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public long insert(final DocumentForm obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfDocumentForm.insertAndReturnId(_connection, obj));
  }

  @Override
  public void insertAll(final DocumentForm... obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDocumentForm.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends DocumentForm> obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfDocumentForm.insertAndReturnIdsList(_connection, obj));
  }

  @Override
  public void update(final DocumentForm objs) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfDocumentForm.handle(_connection, objs);
      return null;
    });
  }

  @Override
  public void delete(final DocumentForm obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfDocumentForm.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public Object suspendInsert(final DocumentForm obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfDocumentForm.insertAndReturnId(_connection, obj), $completion);
  }

  @Override
  public Object suspendInsertAll(final DocumentForm[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDocumentForm.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends DocumentForm> obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDocumentForm.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final DocumentForm obj, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertOrIgnoreAdapterOfDocumentForm.insertAndReturnId(_connection, obj), $completion);
  }

  @Override
  public Object insertAllWithIgnore(final DocumentForm[] obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertOrIgnoreAdapterOfDocumentForm.insert(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final DocumentForm objs, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfDocumentForm.handle(_connection, objs);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final DocumentForm obj, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfDocumentForm.handle(_connection, obj);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAllDocumentForms(final Continuation<? super List<DocumentForm>> $completion) {
    final String _sql = "SELECT * FROM DocumentForm";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfIsMandatory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatory");
        final List<DocumentForm> _result = new ArrayList<DocumentForm>();
        while (_stmt.step()) {
          final int _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final DocumentSectionKey _tmpKey = _stmt.isNull(_columnIndexOfKey) ? null : stringToKey(_stmt.getText(_columnIndexOfKey));
          final String _tmpTitle = _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle);
          final String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
          final Boolean _tmpIsMandatory = _stmt.isNull(_columnIndexOfIsMandatory) ? null : _stmt.getLong(_columnIndexOfIsMandatory) != 0;
          _result.add(new DocumentForm(_tmpId, _tmpKey, _tmpTitle, _tmpDescription, _tmpIsMandatory));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  private String keyToString(@NonNull final DocumentSectionKey _value) {
    return _value.name();
  }

  private DocumentSectionKey stringToKey(@NonNull final String _value) {
    return DocumentSectionKey.valueOf(_value);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
