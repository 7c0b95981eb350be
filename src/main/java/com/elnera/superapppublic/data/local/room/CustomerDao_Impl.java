/*
 * Implements CustomerDao over a Room database, turning CustomerEntity objects into rows of the
 * CustomerEntity table and back into statement bindings. The constructor builds four statement
 * adapters once: two inserts that differ only in how they handle conflicts, a delete by id, and an
 * update by id. Every public method reuses those adapters. Each method hands its work to DBUtil,
 * which runs it on a writable connection inside a transaction, either blocking the caller or
 * through a Kotlin continuation. The two location values and the job location pass through
 * converter instances to become text columns, while every other column is bound directly.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.JobLocationConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapppublic.data.local.entity.CustomerEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
@SuppressWarnings("unchecked")
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;

  /**
   * The insert adapter with REPLACE conflict handling. It backs insert, both blocking insertAll
   * overloads, suspendInsert and both suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<CustomerEntity> __insertAdapterOfCustomerEntity;

  /**
   * The insert adapter with IGNORE conflict handling. Only insertAllWithIgnore and
   * insertWithIgnore use it.
   */
  private final EntityInsertAdapter<CustomerEntity> __insertAdapterOfCustomerEntity_1;

  private final EntityDeleteOrUpdateAdapter<CustomerEntity> __deleteAdapterOfCustomerEntity;

  private final EntityDeleteOrUpdateAdapter<CustomerEntity> __updateAdapterOfCustomerEntity;

  /**
   * Both converters are created per DAO instance rather than supplied by the database, which is
   * why getRequiredConverters returns an empty list. Each bind call on any adapter reuses the same
   * two instances.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  private final JobLocationConverter __jobLocationConverter = new JobLocationConverter();

  public CustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCustomerEntity = new EntityInsertAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 13 below, so adding or moving a column
        // means changing the column list, the placeholder count and every index together. With
        // REPLACE, a row that clashes on the key is deleted and the new row is written whole. For
        // example, re-inserting id "C1" with a null name leaves name NULL instead of keeping the
        // old value.
        return "INSERT OR REPLACE INTO `CustomerEntity` (`id`,`name`,`address`,`ktpKelurahan`,`ktpKecamatan`,`legalId`,`photoPerson`,`photoPersonBuss`,`photoHome`,`geoTagHome`,`geotagBusiness`,`jobLocation`,`syncVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        // Null fields are bound as NULL on purpose. SQLite keeps earlier bindings across a
        // statement reset, so skipping this bind could carry a previous entity's value into this
        // row when one statement serves a whole batch.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        if (entity.getKtpKelurahan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getKtpKelurahan());
        }
        if (entity.getKtpKecamatan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getKtpKecamatan());
        }
        if (entity.getLegalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLegalId());
        }
        if (entity.getPhotoPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPhotoPerson());
        }
        if (entity.getPhotoPersonBuss() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPhotoPersonBuss());
        }
        if (entity.getPhotoHome() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPhotoHome());
        }
        // The converter may return null for a location; that case stores NULL in column 10 rather
        // than text.
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getGeoTagHome());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getGeotagBusiness());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        final String _tmp_2 = __jobLocationConverter.jobLocationToString(entity.getJobLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        // The sync version is a boxed number, so this null check keeps unboxing from throwing a
        // NullPointerException. A present value is stored as an INTEGER.
        if (entity.getSyncVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncVersion());
        }
      }
    };
    this.__insertAdapterOfCustomerEntity_1 = new EntityInsertAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With IGNORE, a row that clashes on the key is left as it is and the new row is dropped
        // without an exception. Apart from this conflict clause the statement matches the REPLACE
        // insert, so the two must change together.
        return "INSERT OR IGNORE INTO `CustomerEntity` (`id`,`name`,`address`,`ktpKelurahan`,`ktpKecamatan`,`legalId`,`photoPerson`,`photoPersonBuss`,`photoHome`,`geoTagHome`,`geotagBusiness`,`jobLocation`,`syncVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 13 values in the same order as the REPLACE adapter.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        if (entity.getKtpKelurahan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getKtpKelurahan());
        }
        if (entity.getKtpKecamatan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getKtpKecamatan());
        }
        if (entity.getLegalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLegalId());
        }
        if (entity.getPhotoPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPhotoPerson());
        }
        if (entity.getPhotoPersonBuss() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPhotoPersonBuss());
        }
        if (entity.getPhotoHome() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPhotoHome());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getGeoTagHome());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getGeotagBusiness());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        final String _tmp_2 = __jobLocationConverter.jobLocationToString(entity.getJobLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getSyncVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncVersion());
        }
      }
    };
    this.__deleteAdapterOfCustomerEntity = new EntityDeleteOrUpdateAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by primary key only, so fields other than id do not affect which row goes.
        return "DELETE FROM `CustomerEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        // A null id binds NULL, and in SQL "id = NULL" is never true, so such a delete removes no
        // rows.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCustomerEntity = new EntityDeleteOrUpdateAdapter<CustomerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // SET rewrites all 13 columns, and WHERE finds the row by the same id. An entity whose id
        // matches no row changes nothing. OR ABORT makes a constraint violation undo this
        // statement and raise an error instead of skipping the row.
        return "UPDATE OR ABORT `CustomerEntity` SET `id` = ?,`name` = ?,`address` = ?,`ktpKelurahan` = ?,`ktpKecamatan` = ?,`legalId` = ?,`photoPerson` = ?,`photoPersonBuss` = ?,`photoHome` = ?,`geoTagHome` = ?,`geotagBusiness` = ?,`jobLocation` = ?,`syncVersion` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomerEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        if (entity.getKtpKelurahan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getKtpKelurahan());
        }
        if (entity.getKtpKecamatan() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getKtpKecamatan());
        }
        if (entity.getLegalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLegalId());
        }
        if (entity.getPhotoPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPhotoPerson());
        }
        if (entity.getPhotoPersonBuss() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPhotoPersonBuss());
        }
        if (entity.getPhotoHome() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPhotoHome());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getGeoTagHome());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getGeotagBusiness());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        final String _tmp_2 = __jobLocationConverter.jobLocationToString(entity.getJobLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getSyncVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSyncVersion());
        }
        // Index 14 is the WHERE key. It repeats the id bound at index 1, so the primary key itself
        // never changes through this method.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final CustomerEntity... customers) {
    // The boolean arguments ask for a writable connection with a transaction, so a failure on any
    // entity rolls back the whole batch. DBUtil.performBlocking also refuses to run on the main
    // thread unless the database permits main-thread queries.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity.insert(_connection, customers);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends CustomerEntity> customers) {
    // Returns one row id per entity, in input order, as reported by SQLite after each REPLACE
    // insert.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfCustomerEntity.insertAndReturnIdsList(_connection, customers));
  }

  @Override
  public void delete(final CustomerEntity customer) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the number of rows deleted, but this void method drops that count.
      __deleteAdapterOfCustomerEntity.handle(_connection, customer);
      return null;
    });
  }

  @Override
  public long insert(final CustomerEntity object) {
    // performBlocking hands back a boxed Long; the cast unboxes it to the new row's id.
    return (long) (DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfCustomerEntity.insertAndReturnId(_connection, object)));
  }

  @Override
  public void update(final CustomerEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The affected-row count is dropped, so an update that matched no row looks the same to the
      // caller as one that did.
      __updateAdapterOfCustomerEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void clearCustomers() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Has no WHERE clause, so it empties the whole table in one step inside the transaction.
      final String _sql = "DELETE FROM CustomerEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // close sits in finally so the prepared statement is released even when step throws.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Object suspendInsert(final CustomerEntity item, final Continuation<? super Long> $completion) {
    // Follows the Kotlin suspend calling convention: the returned Object is either the row id or
    // the marker saying the call suspended and will resume through $completion.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfCustomerEntity.insertAndReturnId(_connection, item), $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends CustomerEntity> item,
      final Continuation<? super Unit> $completion) {
    // Unit.INSTANCE is the result the Kotlin side expects from a suspend function declared to
    // return Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final CustomerEntity item, final Continuation<? super Unit> $completion) {
    // A suspending version of delete with the same id-only matching.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfCustomerEntity.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final CustomerEntity item, final Continuation<? super Unit> $completion) {
    // A suspending version of update. A constraint violation surfaces through $completion as an
    // exception.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfCustomerEntity.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final CustomerEntity[] items,
      final Continuation<? super Unit> $completion) {
    // An array form of suspendInsertAll. It uses the REPLACE adapter and returns no ids.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllWithIgnore(final CustomerEntity[] items,
      final Continuation<? super Unit> $completion) {
    // Entities whose key already exists are skipped one by one, while the others in the array are
    // still inserted.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomerEntity_1.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final CustomerEntity item, final Continuation<? super Long> $completion) {
    // Uses the IGNORE adapter, so when the row is skipped Room reports -1 instead of a row id.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfCustomerEntity_1.insertAndReturnId(_connection, item), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter instances have to be registered with the database
    // builder.
    return Collections.emptyList();
  }
}
