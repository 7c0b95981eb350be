/*
 * Maps User objects to and from rows of the User table through a RoomDatabase, for both blocking
 * callers and Kotlin suspending callers. Writes go through four adapters built once in the
 * constructor: an INSERT OR REPLACE adapter and an INSERT OR IGNORE adapter that both bind all
 * eighteen columns, a DELETE adapter keyed on id, and an UPDATE adapter that rewrites every column
 * of the row matched by id. Each write method hands its adapter to DBUtil inside a read-write
 * transaction. Each read method prepares its own SELECT on a read-only connection, copies the row
 * into a new User and closes the statement. The branchLocation column is stored as text that one
 * shared LocationDataConverter writes and parses, and hasFingerprint is stored as 1, 0 or NULL.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapppublic.data.local.entity.User;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserDao. Each public method that takes a user, array or list checks it for null
 * first, so a null argument fails with NullPointerException before any connection or transaction
 * is used.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database whose connections and transactions every method borrows through DBUtil or its
  // InvalidationTracker; this class never opens or closes a connection itself.
  private final RoomDatabase __db;

  // Used by insert, both insertAll overloads and the suspendInsert family. When a row's primary or
  // unique key already exists, SQLite deletes the old row and inserts the new values in its place.
  private final EntityInsertAdapter<User> __insertAdapterOfUser;

  // Used only by insertWithIgnore and insertAllWithIgnore. On a key conflict SQLite skips the new
  // row and leaves the existing one untouched.
  private final EntityInsertAdapter<User> __insertAdapterOfUser_1;

  // Deletes one row per entity, matched on id alone; the other fields of the passed User play no
  // part.
  private final EntityDeleteOrUpdateAdapter<User> __deleteAdapterOfUser;

  // Used by update and suspendUpdate. It rewrites all eighteen columns of the row whose id equals
  // the entity's id.
  private final EntityDeleteOrUpdateAdapter<User> __updateAdapterOfUser;

  // This single converter is shared by the write adapters and both readers, so the text written
  // for branchLocation is parsed back by the same instance. As a field initializer it is set
  // before the constructor body runs, so it already exists when the adapters built there call it.
  private final LocationDataConverter locationDataConverter = new LocationDataConverter();

  // Builds the four adapters once. They keep no fields of their own, so the same instances serve
  // every call and every entity in a batch.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions 1 to 18 follow this column list, and bind must use the same order.
        // Adding or reordering a column means changing both places, and the by-name column lookups
        // in the read methods as well.
        return "INSERT OR REPLACE INTO `User` (`id`,`token`,`employeeId`,`username`,`fullname`,`picUrl`,`branchId`,`branchName`,`regionId`,`regionName`,`branchLocation`,`role`,`hasFingerprint`,`areaName`,`createdAt`,`passwordExpiryDate`,`islandName`,`areaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each User getter into its placeholder. A null field binds SQL NULL rather than 0 or
      // an empty string, so the row keeps the difference between missing and zero.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        // Bind positions are 1-based and match the order of the ? marks in createQuery.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getToken());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEmployeeId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFullname());
        }
        if (entity.getPicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPicUrl());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRegionName());
        }
        // branchLocation goes through the shared converter and is bound as text, or as NULL when
        // the converter returns null. The static accessor is used because this code runs inside
        // the anonymous adapter class rather than in the DAO itself.
        final String _tmp = UserDao_Impl.__locationDataConverter(UserDao_Impl.this).serializeLocationData(entity.getBranchLocation());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        if (entity.getRole() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRole());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. The column therefore has three states, and the readers map all three back.
        final Integer _tmp_1 = entity.getHasFingerprint() == null ? null : (entity.getHasFingerprint() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAreaName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCreatedAt());
        }
        if (entity.getPasswordExpiryDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPasswordExpiryDate());
        }
        if (entity.getIslandName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIslandName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAreaId());
        }
      }
    };
    // Binds the same values as the REPLACE adapter and differs only in its conflict clause. A
    // change to the column list must be made in both adapters.
    this.__insertAdapterOfUser_1 = new EntityInsertAdapter<User>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE a conflicting row is dropped without an error. For that row
        // insertAndReturnId reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `User` (`id`,`token`,`employeeId`,`username`,`fullname`,`picUrl`,`branchId`,`branchName`,`regionId`,`regionName`,`branchLocation`,`role`,`hasFingerprint`,`areaName`,`createdAt`,`passwordExpiryDate`,`islandName`,`areaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getToken());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEmployeeId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFullname());
        }
        if (entity.getPicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPicUrl());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRegionName());
        }
        final String _tmp = UserDao_Impl.__locationDataConverter(UserDao_Impl.this).serializeLocationData(entity.getBranchLocation());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        if (entity.getRole() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRole());
        }
        final Integer _tmp_1 = entity.getHasFingerprint() == null ? null : (entity.getHasFingerprint() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAreaName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCreatedAt());
        }
        if (entity.getPasswordExpiryDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPasswordExpiryDate());
        }
        if (entity.getIslandName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIslandName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAreaId());
        }
      }
    };
    // Only the id is bound, so deleting needs nothing more than a User whose id matches an
    // existing row.
    this.__deleteAdapterOfUser = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL. Such a User deletes nothing
        // and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: placeholder 1 sets it and placeholder 19 in the WHERE clause
        // selects the row. Both are bound from the same getter, so this statement never changes a
        // row's key. OR ABORT makes a constraint violation throw, and the exception then ends the
        // enclosing transaction without a commit.
        return "UPDATE OR ABORT `User` SET `id` = ?,`token` = ?,`employeeId` = ?,`username` = ?,`fullname` = ?,`picUrl` = ?,`branchId` = ?,`branchName` = ?,`regionId` = ?,`regionName` = ?,`branchLocation` = ?,`role` = ?,`hasFingerprint` = ?,`areaName` = ?,`createdAt` = ?,`passwordExpiryDate` = ?,`islandName` = ?,`areaId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getToken());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEmployeeId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFullname());
        }
        if (entity.getPicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPicUrl());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBranchId());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchName());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRegionName());
        }
        final String _tmp = UserDao_Impl.__locationDataConverter(UserDao_Impl.this).serializeLocationData(entity.getBranchLocation());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        if (entity.getRole() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRole());
        }
        final Integer _tmp_1 = entity.getHasFingerprint() == null ? null : (entity.getHasFingerprint() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAreaName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCreatedAt());
        }
        if (entity.getPasswordExpiryDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPasswordExpiryDate());
        }
        if (entity.getIslandName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getIslandName());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAreaId());
        }
        // Parameter 19 is the WHERE key. A User with a null id binds NULL here and matches no row,
        // so the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getId());
        }
      }
    };
  }

  // Blocking single-row upsert on the calling thread that returns the row id SQLite reports for
  // the inserted row. A replaced row counts as a fresh insert, so the id returned is that of the
  // replacement.
  @Override
  public long insert(final User user) {
    if (user == null) throw new NullPointerException();
    // The flags mean not read-only and inside a transaction. Every write in this class uses this
    // pair, while every read uses read-only without a transaction.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUser.insertAndReturnId(_connection, user);
    });
  }

  // Varargs upsert of any number of users in one transaction. An empty array runs the transaction
  // with no statements and returns normally. If any row throws, the transaction is not committed,
  // so no row of the batch stays.
  @Override
  public void insertAll(final User... user) {
    if (user == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return null;
    });
  }

  // Suspending batch insert that skips conflicting rows, so existing rows win over the passed
  // ones. The Object return follows the Kotlin coroutine convention: it is either the result or
  // the suspension marker, and a suspended result later arrives through $completion.
  @Override
  public Object insertAllWithIgnore(final User[] user,
      final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUser_1.insert(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking delete of the row matched by the user's id. The removed-row count that handle returns
  // is dropped, so a missing row is not reported to the caller.
  @Override
  public void delete(final User user) {
    if (user == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUser.handle(_connection, user);
      return null;
    });
  }

  // Blocking update matched by id. When no row has that id nothing is written, and unlike insert
  // no row is created.
  @Override
  public void update(final User user) {
    if (user == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUser.handle(_connection, user);
      return null;
    });
  }

  // Suspending single insert that keeps an existing row on conflict. The Long result is the new
  // row id, or -1 when the row was skipped.
  @Override
  public Object insertWithIgnore(final User user, final Continuation<? super Long> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUser_1.insertAndReturnId(_connection, user);
    }, $completion);
  }

  // Blocking list upsert that returns one row id per input user, in input order. For example, a
  // list of three users yields a list of three ids.
  @Override
  public List<Long> insertAll(final List<? extends User> users) {
    if (users == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUser.insertAndReturnIdsList(_connection, users);
    });
  }

  // Suspending counterpart of insert, using the same REPLACE adapter and returning the same row
  // id.
  @Override
  public Object suspendInsert(final User user, final Continuation<? super Long> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUser.insertAndReturnId(_connection, user);
    }, $completion);
  }

  // Suspending upsert of an array in one transaction; unlike insertAll(List) it returns no ids.
  @Override
  public Object suspendInsertAll(final User[] user, final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Same as the array form but takes a list. The wildcard type lets callers pass a list declared
  // with any User subtype.
  @Override
  public Object suspendInsertAll(final List<? extends User> users,
      final Continuation<? super Unit> $completion) {
    if (users == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, users);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending counterpart of update, with the same match-by-id rule and no row created when
  // nothing matches.
  @Override
  public Object suspendUpdate(final User user, final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfUser.handle(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending counterpart of delete; as there, a null or unknown id removes nothing.
  @Override
  public Object suspendDelete(final User user, final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfUser.handle(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads the user with the given id by suspending, or yields null when no row matches. It reads
  // at most one row.
  @Override
  public Object getUserById(final int id, final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    // Runs read-only and outside a transaction. The lambda owns the prepared statement and closes
    // it before returning.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is bound as a long, so any int value, negative ones included, is passed
        // unchanged.
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name in the result of SELECT *, so the table's column
        // order does not matter. A column missing from the table makes getColumnIndexOrThrow throw
        // before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfEmployeeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeId");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfPicUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picUrl");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionId");
        final int _columnIndexOfRegionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionName");
        final int _columnIndexOfBranchLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchLocation");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfHasFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFingerprint");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfPasswordExpiryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passwordExpiryDate");
        final int _columnIndexOfIslandName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "islandName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final User _result;
        // step advances to the first matching row. A second matching row, if there were one, would
        // never be read.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // Integer columns are read as long and narrowed to int. Only the low 32 bits survive,
            // so a stored value outside the int range comes back changed.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpEmployeeId;
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _stmt.getText(_columnIndexOfEmployeeId);
          }
          final String _tmpUsername;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpPicUrl;
          if (_stmt.isNull(_columnIndexOfPicUrl)) {
            _tmpPicUrl = null;
          } else {
            _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl);
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final Integer _tmpRegionId;
          if (_stmt.isNull(_columnIndexOfRegionId)) {
            _tmpRegionId = null;
          } else {
            _tmpRegionId = (int) (_stmt.getLong(_columnIndexOfRegionId));
          }
          final String _tmpRegionName;
          if (_stmt.isNull(_columnIndexOfRegionName)) {
            _tmpRegionName = null;
          } else {
            _tmpRegionName = _stmt.getText(_columnIndexOfRegionName);
          }
          final LocationData _tmpBranchLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBranchLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBranchLocation);
          }
          // The converter is called even when the column is NULL, so what a missing location
          // becomes is decided by the converter, not here.
          _tmpBranchLocation = locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final Boolean _tmpHasFingerprint;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfHasFingerprint)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasFingerprint));
          }
          if (_tmp_2 == null) {
            _tmpHasFingerprint = null;
          } else {
            // Any nonzero stored value reads as true: 1 or 5 give true, 0 gives false, and NULL
            // gives a null Boolean.
            _tmpHasFingerprint = _tmp_2 != 0;
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpPasswordExpiryDate;
          if (_stmt.isNull(_columnIndexOfPasswordExpiryDate)) {
            _tmpPasswordExpiryDate = null;
          } else {
            _tmpPasswordExpiryDate = _stmt.getText(_columnIndexOfPasswordExpiryDate);
          }
          final String _tmpIslandName;
          if (_stmt.isNull(_columnIndexOfIslandName)) {
            _tmpIslandName = null;
          } else {
            _tmpIslandName = _stmt.getText(_columnIndexOfIslandName);
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          }
          // Constructor arguments follow the same eighteen-column order as the insert adapters'
          // column list.
          _result = new User(_tmpId,_tmpToken,_tmpEmployeeId,_tmpUsername,_tmpFullname,_tmpPicUrl,_tmpBranchId,_tmpBranchName,_tmpRegionId,_tmpRegionName,_tmpBranchLocation,_tmpRole,_tmpHasFingerprint,_tmpAreaName,_tmpCreatedAt,_tmpPasswordExpiryDate,_tmpIslandName,_tmpAreaId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or the converter
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns LiveData that runs the same query as getUserById. While observed, it emits a new User,
  // or null, each time the User table changes.
  @Override
  public LiveData<User> observeUserById(final int id) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    // Registering the User table with the invalidation tracker is what triggers each re-query, so
    // any write to User, even to another id, causes a fresh read. The false argument runs the
    // query without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfEmployeeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "employeeId");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfPicUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picUrl");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionId");
        final int _columnIndexOfRegionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionName");
        final int _columnIndexOfBranchLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchLocation");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfHasFingerprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasFingerprint");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfPasswordExpiryDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "passwordExpiryDate");
        final int _columnIndexOfIslandName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "islandName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final User _result;
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpEmployeeId;
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _stmt.getText(_columnIndexOfEmployeeId);
          }
          final String _tmpUsername;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpPicUrl;
          if (_stmt.isNull(_columnIndexOfPicUrl)) {
            _tmpPicUrl = null;
          } else {
            _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl);
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final Integer _tmpRegionId;
          if (_stmt.isNull(_columnIndexOfRegionId)) {
            _tmpRegionId = null;
          } else {
            _tmpRegionId = (int) (_stmt.getLong(_columnIndexOfRegionId));
          }
          final String _tmpRegionName;
          if (_stmt.isNull(_columnIndexOfRegionName)) {
            _tmpRegionName = null;
          } else {
            _tmpRegionName = _stmt.getText(_columnIndexOfRegionName);
          }
          final LocationData _tmpBranchLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBranchLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBranchLocation);
          }
          _tmpBranchLocation = locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final Boolean _tmpHasFingerprint;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfHasFingerprint)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasFingerprint));
          }
          if (_tmp_2 == null) {
            _tmpHasFingerprint = null;
          } else {
            _tmpHasFingerprint = _tmp_2 != 0;
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpPasswordExpiryDate;
          if (_stmt.isNull(_columnIndexOfPasswordExpiryDate)) {
            _tmpPasswordExpiryDate = null;
          } else {
            _tmpPasswordExpiryDate = _stmt.getText(_columnIndexOfPasswordExpiryDate);
          }
          final String _tmpIslandName;
          if (_stmt.isNull(_columnIndexOfIslandName)) {
            _tmpIslandName = null;
          } else {
            _tmpIslandName = _stmt.getText(_columnIndexOfIslandName);
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          }
          _result = new User(_tmpId,_tmpToken,_tmpEmployeeId,_tmpUsername,_tmpFullname,_tmpPicUrl,_tmpBranchId,_tmpBranchName,_tmpRegionId,_tmpRegionName,_tmpBranchLocation,_tmpRole,_tmpHasFingerprint,_tmpAreaName,_tmpCreatedAt,_tmpPasswordExpiryDate,_tmpIslandName,_tmpAreaId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the branchId of the first row SQLite yields, with no ordering, so which row comes
  // first is not fixed when there are several. The result is null both when the table is empty and
  // when that row's branchId is NULL.
  @Override
  public Object countUsers(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT branchId FROM User LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is read by position because the query selects only one column.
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

  // Same shape as countUsers but reads areaId from the first row. Here too null covers both an
  // empty table and a NULL areaId.
  @Override
  public Object countActiveUsers(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT areaId FROM User LIMIT 1";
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

  // Blocking removal of every row in User inside a write transaction. On an empty table it
  // succeeds and removes nothing.
  @Override
  public void deleteAllUsers() {
    final String _sql = "DELETE FROM User";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. The statement returns no rows, so the result of step is not
        // needed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because the only converter is created by this class itself, so the database builder has
  // no converter instances to supply.
  @NonNull
  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }

  // Gives the adapter classes access to this DAO's converter instance.
  static LocationDataConverter __locationDataConverter(UserDao_Impl this_) {
    return this_.locationDataConverter;
  }
}
