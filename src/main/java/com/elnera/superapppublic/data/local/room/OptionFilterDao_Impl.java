/*
 * Stores and reads OptionFilterEntity rows in a Room database. Each public method hands a lambda
 * to DBUtil, which supplies a connection and runs it either blocking the caller or suspended in a
 * coroutine. The constructor builds four adapters that hold the SQL and field binding for
 * replace-inserts, ignore-inserts, deletes and updates. Every write runs writable and inside a
 * transaction, while the two reads run read-only without one. The shared converter turns the
 * entity's type into text on every write and back into an OptionFilterType on the read, so both
 * directions must agree.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.OptionFilterTypeConverter;
import com.elnera.superapppublic.data.local.entity.OptionFilterEntity;
import com.elnera.superapppublic.data.local.enums.OptionFilterType;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionFilterDao_Impl implements OptionFilterDao {
  // Every call borrows a connection from this database through DBUtil; none of the adapters below
  // holds a connection of its own.
  private final RoomDatabase __db;

  // Every plain insert method uses this adapter: on a key conflict the old row is removed and the
  // new one is written.
  private final EntityInsertAdapter<OptionFilterEntity> __insertAdapterOfOptionFilterEntity;

  // Only insertWithIgnore and insertAllWithIgnore use this ignore-on-conflict adapter; a clashing
  // row stays as it is and the new entity is dropped.
  private final EntityInsertAdapter<OptionFilterEntity> __insertAdapterOfOptionFilterEntity_1;

  // Rows are matched by index alone, so for deletes only the passed entity's index matters.
  private final EntityDeleteOrUpdateAdapter<OptionFilterEntity> __deleteAdapterOfOptionFilterEntity;

  private final EntityDeleteOrUpdateAdapter<OptionFilterEntity> __updateAdapterOfOptionFilterEntity;

  // All three binding adapters and the type query share this single converter, which maps
  // OptionFilterType to and from the text stored in the type column.
  private final OptionFilterTypeConverter __optionFilterTypeConverter = new OptionFilterTypeConverter();

  public OptionFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOptionFilterEntity = new EntityInsertAdapter<OptionFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an index of 0 into NULL, which SQLite fills with the next row id when index
        // is the integer primary key. A nonzero index such as 7 is written as given and replaces
        // any row already holding 7.
        return "INSERT OR REPLACE INTO `OptionFilterEntity` (`index`,`id`,`name`,`parentId`,`type`,`bmId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OptionFilterEntity entity) {
        // Positions 1 to 6 follow the column list in the query. Index is a primitive, so it is
        // always bound, while each nullable field binds SQL NULL when absent.
        statement.bindLong(1, entity.getIndex());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParentId());
        }
        // The column receives the converter's text, not the enum, and a null from the converter is
        // stored as NULL.
        final String _tmp = __optionFilterTypeConverter.serializeOptionFilterType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getBmId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBmId());
        }
      }
    };
    this.__insertAdapterOfOptionFilterEntity_1 = new EntityInsertAdapter<OptionFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The columns and the nullif rule are the same as in the replace adapter; only the
        // conflict clause differs.
        return "INSERT OR IGNORE INTO `OptionFilterEntity` (`index`,`id`,`name`,`parentId`,`type`,`bmId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OptionFilterEntity entity) {
        statement.bindLong(1, entity.getIndex());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParentId());
        }
        final String _tmp = __optionFilterTypeConverter.serializeOptionFilterType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getBmId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBmId());
        }
      }
    };
    this.__deleteAdapterOfOptionFilterEntity = new EntityDeleteOrUpdateAdapter<OptionFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity with index 3 deletes the row whose index is 3; if no row matches, nothing
        // happens and no error is raised.
        return "DELETE FROM `OptionFilterEntity` WHERE `index` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OptionFilterEntity entity) {
        statement.bindLong(1, entity.getIndex());
      }
    };
    this.__updateAdapterOfOptionFilterEntity = new EntityDeleteOrUpdateAdapter<OptionFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and throws on a constraint clash, undoing only its
        // own change. There are seven placeholders because index is bound both as a new value and
        // in the WHERE clause.
        return "UPDATE OR ABORT `OptionFilterEntity` SET `index` = ?,`id` = ?,`name` = ?,`parentId` = ?,`type` = ?,`bmId` = ? WHERE `index` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OptionFilterEntity entity) {
        statement.bindLong(1, entity.getIndex());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParentId());
        }
        final String _tmp = __optionFilterTypeConverter.serializeOptionFilterType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getBmId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBmId());
        }
        // The WHERE key is the entity's current index, the same value bound at position 1, so an
        // update never moves a row to another index. An entity whose index matches no row changes
        // nothing.
        statement.bindLong(7, entity.getIndex());
      }
    };
  }

  @Override
  public long insert(final OptionFilterEntity optionFilter) {
    // Runs writable and in a transaction, and returns the row id the replace adapter reports for
    // the single insert.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfOptionFilterEntity.insertAndReturnId(__connection, optionFilter);
    });
  }

  @Override
  public void insertAll(final OptionFilterEntity... options) {
    // All entities are written in one transaction, so a failure partway rolls back the ones
    // already written; no ids are returned.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfOptionFilterEntity.insert(__connection, options);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends OptionFilterEntity> options) {
    // Returns one id per entity, in list order, all within a single transaction.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfOptionFilterEntity.insertAndReturnIdsList(__connection, options);
    });
  }

  @Override
  public Object suspendDelete(final OptionFilterEntity option,
      final Continuation<? super Unit> $completion) {
    // Uses the same adapter and transaction flags as the blocking delete, but the caller waits
    // through the continuation instead of blocking its thread.
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __deleteAdapterOfOptionFilterEntity.handle(__connection, option);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsert(final OptionFilterEntity option,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertAdapterOfOptionFilterEntity.insertAndReturnId(__connection, option);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends OptionFilterEntity> options,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfOptionFilterEntity.insert(__connection, options);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final OptionFilterEntity[] options,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfOptionFilterEntity.insert(__connection, options);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final OptionFilterEntity[] options,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Uses the ignore adapter, so entities whose key already exists are skipped while the rest
      // of the array is still inserted.
      __insertAdapterOfOptionFilterEntity_1.insert(__connection, options);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final OptionFilterEntity option,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertAdapterOfOptionFilterEntity_1.insertAndReturnId(__connection, option);
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final OptionFilterEntity option,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __updateAdapterOfOptionFilterEntity.handle(__connection, option);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void update(final OptionFilterEntity option) {
    // Blocking form of suspendUpdate, with the same adapter and transaction.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __updateAdapterOfOptionFilterEntity.handle(__connection, option);
      return null;
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // Clears every row whatever its type; the statement yields no rows, so a single step runs it
      // fully.
      final String _sql = "DELETE FROM OptionFilterEntity";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when the delete throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void delete(final OptionFilterEntity option) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __deleteAdapterOfOptionFilterEntity.handle(__connection, option);
      return null;
    });
  }

  @Override
  public Object getOptionFiltersByName(final String type,
      final Continuation<? super List<OptionFilterEntity>> $completion) {
    // Runs read-only and outside a transaction, unlike every write here.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      // The argument is matched against the type column, so it must be the text the converter
      // writes for a type. A null argument binds NULL, and type = NULL is never true in SQL, so
      // the list then comes back empty.
      final String _sql = "SELECT * FROM OptionFilterEntity WHERE type = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        if (type == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, type);
        }
        // Column positions are looked up by name once, before the loop, so the code does not rely
        // on the column order of SELECT *; a missing column throws before any row is read.
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBmId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmId");
        final List<OptionFilterEntity> _result = new ArrayList<OptionFilterEntity>();
        while (_stmt.step()) {
          final OptionFilterEntity _item;
          final int _tmpIndex;
          // SQLite integers are read as long and narrowed to int, so a stored value past the int
          // range wraps: 4294967299 becomes 3.
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Integer _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = (int) (_stmt.getLong(_columnIndexOfParentId));
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // Runs even when the column is NULL, so the converter decides what null text maps to.
          final OptionFilterType _tmpType = __optionFilterTypeConverter.deserializeOptionFilterType(_tmp);
          final Integer _tmpBmId;
          if (_stmt.isNull(_columnIndexOfBmId)) {
            _tmpBmId = null;
          } else {
            _tmpBmId = (int) (_stmt.getLong(_columnIndexOfBmId));
          }
          // Each row becomes a new entity, and rows arrive in whatever order SQLite returns them,
          // because the query has no ORDER BY.
          _item = new OptionFilterEntity(_tmpIndex,_tmpId,_tmpName,_tmpParentId,_tmpType,_tmpBmId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public int getCount() {
    return DBUtil.performBlocking(__db, true, false, (__connection) -> {
      // Rows with a NULL type are left out of the count. COUNT(*) always yields exactly one row,
      // so the else branch returning 0 serves only as a guard.
      final String _sql = "SELECT COUNT(*) FROM OptionFilterEntity WHERE type is not null";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the one converter used here is created by the class itself rather
    // than supplied by the database.
    return Collections.emptyList();
  }
}
