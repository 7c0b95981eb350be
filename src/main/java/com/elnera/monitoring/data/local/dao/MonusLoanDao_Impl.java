/*
 * Stores and reads MonusLoan rows in a Room SQLite database and maps them to MonusLoanEntity, or
 * to the smaller MonitoringCheckIn and MonitoringLivePhoto models. Writes go through four entity
 * adapters built once in the constructor (replace-insert, ignore-insert, delete by id, full-row
 * update) or through UPDATE statements that set one column group. Blocking methods call
 * DBUtil.performBlocking and suspend methods call DBUtil.performSuspending; each write runs in a
 * write transaction, and the one-shot read runs read-only without one. The four Flow methods come
 * from FlowUtil.createFlow and run their query again when a listed table changes. Two shared
 * converter instances turn LocationData and JsonObject values into text and back, and LocationType
 * is stored as the text HOME or WORK.
 */
package com.elnera.monitoring.data.local.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.monitoring.data.local.entity.MonusLoanEntity;
import com.elnera.monitoring.domain.model.MonitoringCheckIn;
import com.elnera.monitoring.domain.model.MonitoringLivePhoto;
import com.elnera.monitoringpublic.domain.enums.LocationType;
import com.elnera.superapp.data.local.JsonObjectConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MonusLoanDao on top of a single RoomDatabase. Its only state is the adapters and
 * converters created at construction; each DAO call then borrows a connection from the database
 * for that one operation.
 */
@Instrumented
public final class MonusLoanDao_Impl implements MonusLoanDao {
  /**
   * The database passed to DBUtil and FlowUtil in each query and write method. Those helpers hand
   * each lambda a connection, and the lambdas never keep it after they return.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL is INSERT OR REPLACE. It is used by insert, both insertAll overloads,
   * suspendInsert and both suspendInsertAll overloads, so inserting an entity whose row clashes on
   * a unique key replaces that row instead of failing.
   */
  private final EntityInsertAdapter<MonusLoanEntity> __insertAdapterOfMonusLoanEntity;

  /**
   * Second insert adapter with the same 25 bindings but INSERT OR IGNORE, used only by
   * insertWithIgnore and insertAllWithIgnore. A clashing row is skipped and the existing row is
   * left untouched.
   */
  private final EntityInsertAdapter<MonusLoanEntity> __insertAdapterOfMonusLoanEntity_1;

  /**
   * Delete adapter keyed on id alone; the other fields of the entity passed in play no part in
   * which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<MonusLoanEntity> __deleteAdapterOfMonusLoanEntity;

  /**
   * Update adapter that rewrites all 25 columns of the row whose id matches the entity's id, used
   * by update and suspendUpdate.
   */
  private final EntityDeleteOrUpdateAdapter<MonusLoanEntity> __updateAdapterOfMonusLoanEntity;

  /**
   * One converter instance shared by every bind and read below, used for both clientGeotagging and
   * clientJobGeotagging, in both directions.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Converter for the raw column, turning a JsonObject into stored text on write and text back
   * into a JsonObject on read.
   */
  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  /**
   * Builds the four adapters once. Each adapter pairs a bind method with its SQL text, and the SQL
   * is prepared on whatever connection the caller later supplies.
   */
  public MonusLoanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter. Its bind must fill the placeholders in exactly the column order
    // listed in its createQuery.
    this.__insertAdapterOfMonusLoanEntity = new EntityInsertAdapter<MonusLoanEntity>() {
      // Binds the entity into placeholders 1 to 25 in the column order of the INSERT column list.
      // Each nullable field binds SQL NULL when it is null and its value otherwise, so a null
      // Kotlin field and a NULL column stay equivalent.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusLoanEntity entity2) {
        // The pattern repeats for each nullable field: test the getter for null, then bind NULL or
        // the typed value at the matching position.
        if (entity2.getActualDateTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity2.getActualDateTime());
        }
        // id is a primitive here, so it is bound directly with no null check and always receives a
        // value.
        statement.bindLong(2, entity2.getId());
        if (entity2.getPlafond() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity2.getPlafond());
        }
        if (entity2.getBorrowerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity2.getBorrowerName());
        }
        if (entity2.getGroupName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity2.getGroupName());
        }
        if (entity2.getGroupId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity2.getGroupId());
        }
        if (entity2.getSector() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity2.getSector());
        }
        if (entity2.getClientAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity2.getClientAddress());
        }
        if (entity2.getClientJobAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity2.getClientJobAddress());
        }
        // The converter decides the stored form of the location; if it returns null for the given
        // value, the column is written as NULL rather than as text.
        final String _tmp = __locationDataConverter.serializeLocationData(entity2.getClientGeotagging());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity2.getClientJobGeotagging());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        if (entity2.getClientPhoto() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity2.getClientPhoto());
        }
        if (entity2.getClientJobPhoto() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity2.getClientJobPhoto());
        }
        // chosenLocation is written as the enum's text through __LocationType_toStringValue, for
        // example WORK becomes the string WORK; a null enum is written as NULL.
        if (entity2.getChosenLocation() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_2 = __LocationType_toStringValue(entity2.getChosenLocation());
          statement.bindText(14, _tmp_2);
        }
        if (entity2.getRadius() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity2.getRadius());
        }
        if (entity2.getLivePhotoReasonPoint() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity2.getLivePhotoReasonPoint());
        }
        if (entity2.getLivePhotoUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity2.getLivePhotoUrl());
        }
        if (entity2.getLivePhotoReason() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity2.getLivePhotoReason());
        }
        // Nullable Booleans are stored as INTEGER in three states: true becomes 1, false becomes
        // 0, and null stays NULL, so absence stays distinct from false.
        final Integer _tmp_3;
        if (entity2.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity2.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity2.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity2.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        // raw is serialized to text by the JSON converter; a null result from it stores NULL in
        // the raw column.
        final String _tmp_5 = __jsonObjectConverter.jsonObjectToString(entity2.getRaw());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity2.getEligibleSVPostDisb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity2.getEligibleSVPostDisb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_6);
        }
        if (entity2.getPhoneNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity2.getPhoneNumber());
        }
        if (entity2.getDisbursementDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity2.getDisbursementDate());
        }
        final Integer _tmp_7;
        if (entity2.isRawFilled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity2.isRawFilled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_7);
        }
      }

      // Supplies the SQL that the bind above fills.
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a clash on a uniqueness constraint delete the old row and insert this
        // one, so re-inserting a loan with an existing id overwrites every column, including ones
        // the new entity leaves null.
        return "INSERT OR REPLACE INTO `MonusLoan` (`actualDateTime`,`id`,`plafond`,`borrowerName`,`groupName`,`groupId`,`sector`,`clientAddress`,`clientJobAddress`,`clientGeotagging`,`clientJobGeotagging`,`clientPhoto`,`clientJobPhoto`,`chosenLocation`,`radius`,`livePhotoReasonPoint`,`livePhotoUrl`,`livePhotoReason`,`isCheckInDone`,`isLocationMatched`,`raw`,`eligibleSVPostDisb`,`phoneNumber`,`disbursementDate`,`isRawFilled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Ignore-insert adapter with the same 25 bindings as the replace adapter; only the conflict
    // clause in its SQL differs.
    this.__insertAdapterOfMonusLoanEntity_1 = new EntityInsertAdapter<MonusLoanEntity>() {
      // The same binding order as the replace adapter. A column added or moved in the entity has
      // to be changed in this bind, in the other insert bind and in the update bind alike, or
      // values land in the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusLoanEntity entity2) {
        if (entity2.getActualDateTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity2.getActualDateTime());
        }
        statement.bindLong(2, entity2.getId());
        if (entity2.getPlafond() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity2.getPlafond());
        }
        if (entity2.getBorrowerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity2.getBorrowerName());
        }
        if (entity2.getGroupName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity2.getGroupName());
        }
        if (entity2.getGroupId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity2.getGroupId());
        }
        if (entity2.getSector() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity2.getSector());
        }
        if (entity2.getClientAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity2.getClientAddress());
        }
        if (entity2.getClientJobAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity2.getClientJobAddress());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity2.getClientGeotagging());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity2.getClientJobGeotagging());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        if (entity2.getClientPhoto() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity2.getClientPhoto());
        }
        if (entity2.getClientJobPhoto() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity2.getClientJobPhoto());
        }
        if (entity2.getChosenLocation() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_2 = __LocationType_toStringValue(entity2.getChosenLocation());
          statement.bindText(14, _tmp_2);
        }
        if (entity2.getRadius() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity2.getRadius());
        }
        if (entity2.getLivePhotoReasonPoint() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity2.getLivePhotoReasonPoint());
        }
        if (entity2.getLivePhotoUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity2.getLivePhotoUrl());
        }
        if (entity2.getLivePhotoReason() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity2.getLivePhotoReason());
        }
        final Integer _tmp_3;
        if (entity2.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity2.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity2.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity2.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        final String _tmp_5 = __jsonObjectConverter.jsonObjectToString(entity2.getRaw());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity2.getEligibleSVPostDisb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity2.getEligibleSVPostDisb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_6);
        }
        if (entity2.getPhoneNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity2.getPhoneNumber());
        }
        if (entity2.getDisbursementDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity2.getDisbursementDate());
        }
        final Integer _tmp_7;
        if (entity2.isRawFilled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity2.isRawFilled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_7);
        }
      }

      // Supplies the SQL that the bind above fills.
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that would clash on a uniqueness constraint, so an existing loan
        // keeps its stored values, including any local edits.
        return "INSERT OR IGNORE INTO `MonusLoan` (`actualDateTime`,`id`,`plafond`,`borrowerName`,`groupName`,`groupId`,`sector`,`clientAddress`,`clientJobAddress`,`clientGeotagging`,`clientJobGeotagging`,`clientPhoto`,`clientJobPhoto`,`chosenLocation`,`radius`,`livePhotoReasonPoint`,`livePhotoUrl`,`livePhotoReason`,`isCheckInDone`,`isLocationMatched`,`raw`,`eligibleSVPostDisb`,`phoneNumber`,`disbursementDate`,`isRawFilled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter; one placeholder, the id.
    this.__deleteAdapterOfMonusLoanEntity = new EntityDeleteOrUpdateAdapter<MonusLoanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusLoanEntity entity) {
        // Only the id of the entity is read, so deleting an entity with id 7 removes the row with
        // id 7 whatever its other fields hold.
        statement.bindLong(1, entity.getId());
      }

      // Supplies the SQL that the bind above fills.
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MonusLoan` WHERE `id` = ?";
      }
    };
    // Full-row update adapter. Its bind fills 26 placeholders: the 25 SET values in column order,
    // then the id again for the WHERE clause.
    this.__updateAdapterOfMonusLoanEntity = new EntityDeleteOrUpdateAdapter<MonusLoanEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MonusLoanEntity entity2) {
        // The SET values occupy placeholders 1 to 25 in the same order and with the same null
        // handling as the insert binds.
        if (entity2.getActualDateTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity2.getActualDateTime());
        }
        // id is bound here as a SET value and again at position 26 for WHERE; both come from the
        // same getter, so the update never moves a row to a different id.
        statement.bindLong(2, entity2.getId());
        if (entity2.getPlafond() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity2.getPlafond());
        }
        if (entity2.getBorrowerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity2.getBorrowerName());
        }
        if (entity2.getGroupName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity2.getGroupName());
        }
        if (entity2.getGroupId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity2.getGroupId());
        }
        if (entity2.getSector() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity2.getSector());
        }
        if (entity2.getClientAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity2.getClientAddress());
        }
        if (entity2.getClientJobAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity2.getClientJobAddress());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity2.getClientGeotagging());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity2.getClientJobGeotagging());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        if (entity2.getClientPhoto() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity2.getClientPhoto());
        }
        if (entity2.getClientJobPhoto() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity2.getClientJobPhoto());
        }
        if (entity2.getChosenLocation() == null) {
          statement.bindNull(14);
        } else {
          final String _tmp_2 = __LocationType_toStringValue(entity2.getChosenLocation());
          statement.bindText(14, _tmp_2);
        }
        if (entity2.getRadius() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity2.getRadius());
        }
        if (entity2.getLivePhotoReasonPoint() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity2.getLivePhotoReasonPoint());
        }
        if (entity2.getLivePhotoUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity2.getLivePhotoUrl());
        }
        if (entity2.getLivePhotoReason() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity2.getLivePhotoReason());
        }
        final Integer _tmp_3;
        if (entity2.isCheckInDone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity2.isCheckInDone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity2.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity2.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        final String _tmp_5 = __jsonObjectConverter.jsonObjectToString(entity2.getRaw());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity2.getEligibleSVPostDisb() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity2.getEligibleSVPostDisb() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_6);
        }
        if (entity2.getPhoneNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity2.getPhoneNumber());
        }
        if (entity2.getDisbursementDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity2.getDisbursementDate());
        }
        final Integer _tmp_7;
        if (entity2.isRawFilled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity2.isRawFilled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_7);
        }
        // Placeholder 26 is the WHERE id; an entity whose id matches no row updates nothing and
        // raises no error.
        statement.bindLong(26, entity2.getId());
      }

      // Supplies the SQL that the bind above fills.
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, undoing only this
        // statement's changes.
        return "UPDATE OR ABORT `MonusLoan` SET `actualDateTime` = ?,`id` = ?,`plafond` = ?,`borrowerName` = ?,`groupName` = ?,`groupId` = ?,`sector` = ?,`clientAddress` = ?,`clientJobAddress` = ?,`clientGeotagging` = ?,`clientJobGeotagging` = ?,`clientPhoto` = ?,`clientJobPhoto` = ?,`chosenLocation` = ?,`radius` = ?,`livePhotoReasonPoint` = ?,`livePhotoUrl` = ?,`livePhotoReason` = ?,`isCheckInDone` = ?,`isLocationMatched` = ?,`raw` = ?,`eligibleSVPostDisb` = ?,`phoneNumber` = ?,`disbursementDate` = ?,`isRawFilled` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Blocking replace-insert of one loan, returning the row id reported by the adapter.
   */
  @Override
  public long insert(@NonNull final MonusLoanEntity loan) {
    // The arguments false, true ask for a writable connection inside a transaction, so the insert
    // commits or rolls back as one unit; being blocking, it must not be called on the main thread.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusLoanEntity.insertAndReturnId(_connection, loan);
    });
  }

  /**
   * Blocking replace-insert of each loan in the array inside one transaction; if any row fails,
   * the whole batch rolls back. An empty array runs the transaction with no rows.
   */
  @Override
  public void insertAll(@NonNull final MonusLoanEntity... loans) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusLoanEntity.insert(_connection, loans);
      return null;
    });
  }

  /**
   * List overload that returns the new row ids in the same order as the input list, one per
   * element.
   */
  @Override
  public List<Long> insertAll(@NonNull final List<? extends MonusLoanEntity> loans) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusLoanEntity.insertAndReturnIdsList(_connection, loans);
    });
  }

  /**
   * Suspending ignore-insert of an array; it returns Unit when done, and clashing loans are
   * skipped silently instead of failing the batch.
   */
  @Override
  @Nullable
  public Object insertAllWithIgnore(@NonNull final MonusLoanEntity[] loans,
      @NonNull final Continuation<? super Unit> $completion) {
    // performSuspending takes the same read-only and transaction flags as performBlocking, but
    // resumes the caller's coroutine through $completion instead of blocking the thread.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusLoanEntity_1.insert(_connection, loans);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending ignore-insert of one loan, resuming with the id from insertAndReturnId; for an
   * ignored row, Room's insert adapters report -1, so callers can tell a skip from an insert.
   */
  @Override
  @Nullable
  public Object insertWithIgnore(@NonNull final MonusLoanEntity loan,
      @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusLoanEntity_1.insertAndReturnId(_connection, loan);
    }, $completion);
  }

  /**
   * Blocking delete by the loan's id inside a write transaction; no matching row simply deletes
   * nothing.
   */
  @Override
  public void delete(@NonNull final MonusLoanEntity loan) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfMonusLoanEntity.handle(_connection, loan);
      return null;
    });
  }

  /**
   * Blocking full-row update matched on the target's id; see the update adapter for the
   * 26-placeholder binding.
   */
  @Override
  public void update(@NonNull final MonusLoanEntity target) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfMonusLoanEntity.handle(_connection, target);
      return null;
    });
  }

  /**
   * Sets only chosenLocation on the row whose id is loanId and leaves every other column
   * unchanged.
   */
  @Override
  public void updateLocationType(final int loanId, @NonNull final LocationType type) {
    // Runs in a write transaction, and no value is returned to the caller, so a loanId matching no
    // row gives no sign that nothing changed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE MonusLoan SET chosenLocation = ? WHERE id = ?";
      // The statement is prepared on the borrowed connection and closed in finally, so it is
      // released even if binding or stepping throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // type is non-null here, so the text is always HOME or WORK; any other enum constant would
        // throw IllegalArgumentException out of the transaction before step runs.
        final String _tmp = __LocationType_toStringValue(type);
        _stmt.bindText(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loanId);
        // A single step executes the UPDATE; nothing is read back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Suspending update that writes livePhotoReason, livePhotoReasonPoint and livePhotoUrl together
   * for one loan, so the three live-photo fields always change in one statement.
   */
  @Override
  @Nullable
  public Object updateLoanDetails(final int loanId, @Nullable final String livePhotoReason,
      final int livePhotoReasonPoint, @Nullable final String livePhotoUrl,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE MonusLoan SET livePhotoReason = ?, livePhotoReasonPoint = ?, livePhotoUrl = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null reason or URL is stored as NULL, clearing any earlier value in that column.
        if (livePhotoReason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, livePhotoReason);
        }
        _argIndex = 2;
        // livePhotoReasonPoint arrives as a primitive int, so through this method the column
        // always receives a number and is never set to NULL.
        _stmt.bindLong(_argIndex, livePhotoReasonPoint);
        _argIndex = 3;
        if (livePhotoUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, livePhotoUrl);
        }
        _argIndex = 4;
        // Placeholder 4 is the WHERE id; the order of binds follows the SQL text, reason first and
        // id last.
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspending update of isRawFilled; the taskId argument is bound against the MonusLoan id
   * column, so the caller must pass a loan id value.
   */
  @Override
  @Nullable
  public Object updateFlag(final boolean isFilled, final int taskId,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE MonusLoan SET isRawFilled = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, matching how the adapters encode isRawFilled, so
        // readers decode it back as true or false.
        final int _tmp = isFilled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes remarkText into the actualDateTime column of the row whose id equals loanId; a null
   * remarkText sets that column to NULL.
   */
  @Override
  public void updateRemark(final int loanId, @Nullable final String remarkText) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The target column is actualDateTime, so getMonusLoanById and the loan-returning Flows read
      // this text back through getActualDateTime.
      final String _sql = "UPDATE MonusLoan SET actualDateTime = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (remarkText == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, remarkText);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Suspending lookup of one loan by id, resuming with the entity or with null when no row has
   * that id.
   */
  @Override
  @Nullable
  public Object getMonusLoanById(final int id,
      @NonNull final Continuation<? super MonusLoanEntity> $completion) {
    // The SQL is built outside the lambda because it does not depend on the connection; the
    // statement itself is prepared per call.
    final String _sql = "SELECT * FROM MonusLoan WHERE id = ?";
    // The arguments true, false request a read-only connection with no transaction, which suits a
    // single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name because SELECT * returns the table's physical
        // order; getColumnIndexOrThrow throws if a column is missing, so a table without any of
        // these 25 columns fails here rather than with a wrong mapping.
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfSector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sector");
        final int _columnIndexOfClientAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientAddress");
        final int _columnIndexOfClientJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobAddress");
        final int _columnIndexOfClientGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientGeotagging");
        final int _columnIndexOfClientJobGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobGeotagging");
        final int _columnIndexOfClientPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientPhoto");
        final int _columnIndexOfClientJobPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobPhoto");
        final int _columnIndexOfChosenLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chosenLocation");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfLivePhotoReasonPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReasonPoint");
        final int _columnIndexOfLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoUrl");
        final int _columnIndexOfLivePhotoReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReason");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfEligibleSVPostDisb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eligibleSVPostDisb");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfIsRawFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRawFilled");
        final MonusLoanEntity _result;
        // id matches at most one row here, so only the first step is taken; when step returns
        // false the result is null.
        if (_stmt.step()) {
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final int _tmpId;
          // id is read without a null check and narrowed from long to int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            // Integers are stored as 64-bit but narrowed to int here; a stored plafond of
            // 5000000000 would read back as 705032704, so values must stay within int range to
            // round-trip.
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          // groupId is read as a Long, so unlike plafond or radius it keeps its full 64-bit value.
          final Long _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          }
          final String _tmpSector;
          if (_stmt.isNull(_columnIndexOfSector)) {
            _tmpSector = null;
          } else {
            _tmpSector = _stmt.getText(_columnIndexOfSector);
          }
          final String _tmpClientAddress;
          if (_stmt.isNull(_columnIndexOfClientAddress)) {
            _tmpClientAddress = null;
          } else {
            _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress);
          }
          final String _tmpClientJobAddress;
          if (_stmt.isNull(_columnIndexOfClientJobAddress)) {
            _tmpClientJobAddress = null;
          } else {
            _tmpClientJobAddress = _stmt.getText(_columnIndexOfClientJobAddress);
          }
          // Text from the column, or null for NULL, goes to the converter, which decides what
          // LocationData, if any, to build from it.
          final LocationData _tmpClientGeotagging;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfClientGeotagging)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfClientGeotagging);
          }
          _tmpClientGeotagging = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpClientJobGeotagging;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfClientJobGeotagging)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClientJobGeotagging);
          }
          _tmpClientJobGeotagging = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpClientPhoto;
          if (_stmt.isNull(_columnIndexOfClientPhoto)) {
            _tmpClientPhoto = null;
          } else {
            _tmpClientPhoto = _stmt.getText(_columnIndexOfClientPhoto);
          }
          final String _tmpClientJobPhoto;
          if (_stmt.isNull(_columnIndexOfClientJobPhoto)) {
            _tmpClientJobPhoto = null;
          } else {
            _tmpClientJobPhoto = _stmt.getText(_columnIndexOfClientJobPhoto);
          }
          // A non-NULL chosenLocation is decoded through __LocationType_fromStringValue, which
          // throws IllegalArgumentException for any text other than HOME or WORK, failing the
          // whole read.
          final LocationType _tmpChosenLocation;
          if (_stmt.isNull(_columnIndexOfChosenLocation)) {
            _tmpChosenLocation = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _stmt.getText(_columnIndexOfChosenLocation);
            _tmpChosenLocation = __LocationType_fromStringValue(_tmp_2);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final Integer _tmpLivePhotoReasonPoint;
          if (_stmt.isNull(_columnIndexOfLivePhotoReasonPoint)) {
            _tmpLivePhotoReasonPoint = null;
          } else {
            _tmpLivePhotoReasonPoint = (int) (_stmt.getLong(_columnIndexOfLivePhotoReasonPoint));
          }
          final String _tmpLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfLivePhotoUrl)) {
            _tmpLivePhotoUrl = null;
          } else {
            _tmpLivePhotoUrl = _stmt.getText(_columnIndexOfLivePhotoUrl);
          }
          final String _tmpLivePhotoReason;
          if (_stmt.isNull(_columnIndexOfLivePhotoReason)) {
            _tmpLivePhotoReason = null;
          } else {
            _tmpLivePhotoReason = _stmt.getText(_columnIndexOfLivePhotoReason);
          }
          // Booleans are decoded from the stored integer: NULL gives null, 0 gives false and any
          // other value gives true, so a stored 2 reads as true.
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          if (_tmp_3 == null) {
            _tmpIsCheckInDone = null;
          } else {
            _tmpIsCheckInDone = _tmp_3 != 0;
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRaw);
          }
          // The raw text, or null, is handed to the JSON converter, which builds the JsonObject
          // placed in the entity.
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_5);
          final Boolean _tmpEligibleSVPostDisb;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfEligibleSVPostDisb)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfEligibleSVPostDisb));
          }
          if (_tmp_6 == null) {
            _tmpEligibleSVPostDisb = null;
          } else {
            _tmpEligibleSVPostDisb = _tmp_6 != 0;
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final Boolean _tmpIsRawFilled;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsRawFilled)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsRawFilled));
          }
          if (_tmp_7 == null) {
            _tmpIsRawFilled = null;
          } else {
            _tmpIsRawFilled = _tmp_7 != 0;
          }
          // Constructor arguments follow the entity's field order, the same 25 columns in the same
          // order as the insert and update binds.
          _result = new MonusLoanEntity(_tmpActualDateTime,_tmpId,_tmpPlafond,_tmpBorrowerName,_tmpGroupName,_tmpGroupId,_tmpSector,_tmpClientAddress,_tmpClientJobAddress,_tmpClientGeotagging,_tmpClientJobGeotagging,_tmpClientPhoto,_tmpClientJobPhoto,_tmpChosenLocation,_tmpRadius,_tmpLivePhotoReasonPoint,_tmpLivePhotoUrl,_tmpLivePhotoReason,_tmpIsCheckInDone,_tmpIsLocationMatched,_tmpRaw,_tmpEligibleSVPostDisb,_tmpPhoneNumber,_tmpDisbursementDate,_tmpIsRawFilled);
        } else {
          _result = null;
        }
        // The result is built before finally runs, so closing the statement does not affect the
        // returned entity.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Flow of the loan whose id is the targetId of the Task with the given id; it emits null while
   * no such pair exists.
   */
  @Override
  @NonNull
  public Flow<MonusLoanEntity> observeMonusLoanByTaskId(final int taskId) {
    // Although written as a LEFT JOIN, the WHERE on t.id keeps only rows with a matching task, so
    // a loan without a task with this id yields no row.
    final String _sql = "SELECT l.* FROM MonusLoan l LEFT JOIN Task t ON t.targetId = l.id WHERE t.id = ?";
    // Both MonusLoan and Task are listed, so a change to either table runs the query again and
    // emits the new result.
    return FlowUtil.createFlow(__db, false, new String[] {"MonusLoan",
        "Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfSector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sector");
        final int _columnIndexOfClientAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientAddress");
        final int _columnIndexOfClientJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobAddress");
        final int _columnIndexOfClientGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientGeotagging");
        final int _columnIndexOfClientJobGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobGeotagging");
        final int _columnIndexOfClientPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientPhoto");
        final int _columnIndexOfClientJobPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobPhoto");
        final int _columnIndexOfChosenLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chosenLocation");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfLivePhotoReasonPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReasonPoint");
        final int _columnIndexOfLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoUrl");
        final int _columnIndexOfLivePhotoReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReason");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfEligibleSVPostDisb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eligibleSVPostDisb");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfIsRawFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRawFilled");
        final MonusLoanEntity _result;
        // If several tasks with this id point to different loans, only the first returned row is
        // used; the rest are not read.
        if (_stmt.step()) {
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final Long _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          }
          final String _tmpSector;
          if (_stmt.isNull(_columnIndexOfSector)) {
            _tmpSector = null;
          } else {
            _tmpSector = _stmt.getText(_columnIndexOfSector);
          }
          final String _tmpClientAddress;
          if (_stmt.isNull(_columnIndexOfClientAddress)) {
            _tmpClientAddress = null;
          } else {
            _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress);
          }
          final String _tmpClientJobAddress;
          if (_stmt.isNull(_columnIndexOfClientJobAddress)) {
            _tmpClientJobAddress = null;
          } else {
            _tmpClientJobAddress = _stmt.getText(_columnIndexOfClientJobAddress);
          }
          final LocationData _tmpClientGeotagging;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfClientGeotagging)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfClientGeotagging);
          }
          _tmpClientGeotagging = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpClientJobGeotagging;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfClientJobGeotagging)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClientJobGeotagging);
          }
          _tmpClientJobGeotagging = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpClientPhoto;
          if (_stmt.isNull(_columnIndexOfClientPhoto)) {
            _tmpClientPhoto = null;
          } else {
            _tmpClientPhoto = _stmt.getText(_columnIndexOfClientPhoto);
          }
          final String _tmpClientJobPhoto;
          if (_stmt.isNull(_columnIndexOfClientJobPhoto)) {
            _tmpClientJobPhoto = null;
          } else {
            _tmpClientJobPhoto = _stmt.getText(_columnIndexOfClientJobPhoto);
          }
          final LocationType _tmpChosenLocation;
          if (_stmt.isNull(_columnIndexOfChosenLocation)) {
            _tmpChosenLocation = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _stmt.getText(_columnIndexOfChosenLocation);
            _tmpChosenLocation = __LocationType_fromStringValue(_tmp_2);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final Integer _tmpLivePhotoReasonPoint;
          if (_stmt.isNull(_columnIndexOfLivePhotoReasonPoint)) {
            _tmpLivePhotoReasonPoint = null;
          } else {
            _tmpLivePhotoReasonPoint = (int) (_stmt.getLong(_columnIndexOfLivePhotoReasonPoint));
          }
          final String _tmpLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfLivePhotoUrl)) {
            _tmpLivePhotoUrl = null;
          } else {
            _tmpLivePhotoUrl = _stmt.getText(_columnIndexOfLivePhotoUrl);
          }
          final String _tmpLivePhotoReason;
          if (_stmt.isNull(_columnIndexOfLivePhotoReason)) {
            _tmpLivePhotoReason = null;
          } else {
            _tmpLivePhotoReason = _stmt.getText(_columnIndexOfLivePhotoReason);
          }
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          if (_tmp_3 == null) {
            _tmpIsCheckInDone = null;
          } else {
            _tmpIsCheckInDone = _tmp_3 != 0;
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRaw);
          }
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_5);
          final Boolean _tmpEligibleSVPostDisb;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfEligibleSVPostDisb)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfEligibleSVPostDisb));
          }
          if (_tmp_6 == null) {
            _tmpEligibleSVPostDisb = null;
          } else {
            _tmpEligibleSVPostDisb = _tmp_6 != 0;
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final Boolean _tmpIsRawFilled;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsRawFilled)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsRawFilled));
          }
          if (_tmp_7 == null) {
            _tmpIsRawFilled = null;
          } else {
            _tmpIsRawFilled = _tmp_7 != 0;
          }
          // Built from the same 25 columns in the same order as getMonusLoanById, so both paths
          // yield equal entities for the same row.
          _result = new MonusLoanEntity(_tmpActualDateTime,_tmpId,_tmpPlafond,_tmpBorrowerName,_tmpGroupName,_tmpGroupId,_tmpSector,_tmpClientAddress,_tmpClientJobAddress,_tmpClientGeotagging,_tmpClientJobGeotagging,_tmpClientPhoto,_tmpClientJobPhoto,_tmpChosenLocation,_tmpRadius,_tmpLivePhotoReasonPoint,_tmpLivePhotoUrl,_tmpLivePhotoReason,_tmpIsCheckInDone,_tmpIsLocationMatched,_tmpRaw,_tmpEligibleSVPostDisb,_tmpPhoneNumber,_tmpDisbursementDate,_tmpIsRawFilled);
        } else {
          // No row emits null rather than ending the Flow, so collectors keep receiving later
          // changes.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Blocking update of isLocationMatched for one loan, storing isMatched as 1 or 0 inside a write
   * transaction.
   */
  @Override
  public void updateSyncFlag(final int loanId, final boolean isMatched) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE MonusLoan SET isLocationMatched = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isMatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Suspending update that stores isUploaded in the isCheckInDone column as 1 or 0 for the loan
   * with id loanId.
   */
  @Override
  @Nullable
  public Object updateStatusFlag(final int loanId, final boolean isUploaded,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE MonusLoan SET isCheckInDone = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isUploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Flow that reads the nine check-in columns for the loan targeted by the given task and builds a
   * MonitoringCheckIn, or emits null when the join finds no row.
   */
  @Override
  @NonNull
  public Flow<MonitoringCheckIn> observeCheckIn(final int taskId) {
    // l.isLocationMatched is qualified with the table alias while the other columns are not;
    // result columns are then read by position 0 to 8 in this SELECT order.
    final String _sql = "SELECT chosenLocation, clientAddress, clientGeotagging, clientPhoto, clientJobAddress, clientJobGeotagging, clientJobPhoto, l.isLocationMatched, radius FROM MonusLoan l JOIN Task t ON t.targetId = l.id WHERE t.id = ?";
    // Re-runs on changes to MonusLoan or Task, like observeMonusLoanByTaskId.
    return FlowUtil.createFlow(__db, false, new String[] {"MonusLoan",
        "Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final MonitoringCheckIn _result;
        // Columns are read by fixed index, not by name, so reordering the SELECT list without
        // changing these indexes would put values into the wrong fields.
        if (_stmt.step()) {
          // Position 0 is chosenLocation, decoded to the enum; unknown text throws just as it does
          // on the full-entity reads.
          final LocationType _tmpLocation;
          if (_stmt.isNull(0)) {
            _tmpLocation = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(0);
            _tmpLocation = __LocationType_fromStringValue(_tmp);
          }
          final String _tmpLocationAddress;
          if (_stmt.isNull(1)) {
            _tmpLocationAddress = null;
          } else {
            _tmpLocationAddress = _stmt.getText(1);
          }
          // clientGeotagging at position 2 is passed through the same LocationData converter as in
          // the full-entity reads.
          final LocationData _tmpLocationGeotaggingPhoto;
          final String _tmp_1;
          if (_stmt.isNull(2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(2);
          }
          _tmpLocationGeotaggingPhoto = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpLocationPhoto;
          if (_stmt.isNull(3)) {
            _tmpLocationPhoto = null;
          } else {
            _tmpLocationPhoto = _stmt.getText(3);
          }
          // Positions 4 to 6 are the job address, job geotagging and job photo, which feed the
          // model's second-location fields.
          final String _tmpSecondLocationAddress;
          if (_stmt.isNull(4)) {
            _tmpSecondLocationAddress = null;
          } else {
            _tmpSecondLocationAddress = _stmt.getText(4);
          }
          final LocationData _tmpSecondLocationGeotaggingPhoto;
          final String _tmp_2;
          if (_stmt.isNull(5)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(5);
          }
          _tmpSecondLocationGeotaggingPhoto = __locationDataConverter.deserializeLocationData(_tmp_2);
          final String _tmpSecondLocationPhoto;
          if (_stmt.isNull(6)) {
            _tmpSecondLocationPhoto = null;
          } else {
            _tmpSecondLocationPhoto = _stmt.getText(6);
          }
          // isLocationMatched keeps its three states here: NULL gives null, 0 gives false and
          // other values give true.
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_3;
          if (_stmt.isNull(7)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(7));
          }
          if (_tmp_3 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_3 != 0;
          }
          // radius at position 8 is read as a plain int with no NULL check, unlike the nullable
          // Integer radius in the entity reads.
          final int _tmpRadius;
          _tmpRadius = (int) (_stmt.getLong(8));
          // Arguments follow MonitoringCheckIn's constructor order: location type, first address,
          // geotag and photo, second address, geotag and photo, the match flag, then the radius.
          _result = new MonitoringCheckIn(_tmpLocation,_tmpLocationAddress,_tmpLocationGeotaggingPhoto,_tmpLocationPhoto,_tmpSecondLocationAddress,_tmpSecondLocationGeotaggingPhoto,_tmpSecondLocationPhoto,_tmpIsLocationMatched,_tmpRadius);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Flow of the three live-photo columns for the loan targeted by the given task; it emits null
   * when no row matches.
   */
  @Override
  @NonNull
  public Flow<MonitoringLivePhoto> observeLivePhoto(final int taskId) {
    // The WHERE on t.id again drops loans with no matching task, and only the first row found is
    // used.
    final String _sql = "SELECT livePhotoReason, livePhotoReasonPoint, livePhotoUrl FROM MonusLoan l LEFT JOIN Task t ON t.targetId = l.id WHERE t.id = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"MonusLoan",
        "Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final MonitoringLivePhoto _result;
        if (_stmt.step()) {
          final String _tmpLivePhotoReason;
          if (_stmt.isNull(0)) {
            _tmpLivePhotoReason = null;
          } else {
            _tmpLivePhotoReason = _stmt.getText(0);
          }
          // livePhotoReasonPoint stays nullable here, so a NULL column gives a null point rather
          // than 0.
          final Integer _tmpLivePhotoPoint;
          if (_stmt.isNull(1)) {
            _tmpLivePhotoPoint = null;
          } else {
            _tmpLivePhotoPoint = (int) (_stmt.getLong(1));
          }
          final String _tmpLivePhotoUrl;
          if (_stmt.isNull(2)) {
            _tmpLivePhotoUrl = null;
          } else {
            _tmpLivePhotoUrl = _stmt.getText(2);
          }
          // Arguments follow MonitoringLivePhoto's constructor order: reason, point, URL.
          _result = new MonitoringLivePhoto(_tmpLivePhotoReason,_tmpLivePhotoPoint,_tmpLivePhotoUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Flow of every loan in one group that has eligibleSVPostDisb set to 1, emitted as a list that
   * is empty when none match.
   */
  @Override
  @NonNull
  public Flow<List<MonusLoanEntity>> observeMonusLoansSince(final long sinceId) {
    // The placeholder compares against groupId; rows with eligibleSVPostDisb NULL or 0 are
    // excluded. disbursementDate holds strings, so DESC compares text, for example '9' sorts above
    // '10', and in SQLite NULL values come last in a DESC sort.
    final String _sql = "SELECT * FROM MonusLoan WHERE groupId = ? AND eligibleSVPostDisb = 1 ORDER BY disbursementDate DESC";
    // Only MonusLoan is watched, since the query reads no other table; any write to MonusLoan
    // re-emits the full list.
    return FlowUtil.createFlow(__db, false, new String[] {"MonusLoan"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // sinceId is bound into the groupId comparison, so callers must pass a group id value.
        _stmt.bindLong(_argIndex, sinceId);
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfSector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sector");
        final int _columnIndexOfClientAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientAddress");
        final int _columnIndexOfClientJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobAddress");
        final int _columnIndexOfClientGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientGeotagging");
        final int _columnIndexOfClientJobGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobGeotagging");
        final int _columnIndexOfClientPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientPhoto");
        final int _columnIndexOfClientJobPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientJobPhoto");
        final int _columnIndexOfChosenLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chosenLocation");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfLivePhotoReasonPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReasonPoint");
        final int _columnIndexOfLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoUrl");
        final int _columnIndexOfLivePhotoReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhotoReason");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfEligibleSVPostDisb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eligibleSVPostDisb");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfIsRawFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRawFilled");
        // A fresh list per emission, filled in the query's sort order by stepping through every
        // row.
        final List<MonusLoanEntity> _result = new ArrayList<MonusLoanEntity>();
        // Each step builds one entity with the same column decoding as the single-row reads, then
        // appends it.
        while (_stmt.step()) {
          final MonusLoanEntity _item;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final Long _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          }
          final String _tmpSector;
          if (_stmt.isNull(_columnIndexOfSector)) {
            _tmpSector = null;
          } else {
            _tmpSector = _stmt.getText(_columnIndexOfSector);
          }
          final String _tmpClientAddress;
          if (_stmt.isNull(_columnIndexOfClientAddress)) {
            _tmpClientAddress = null;
          } else {
            _tmpClientAddress = _stmt.getText(_columnIndexOfClientAddress);
          }
          final String _tmpClientJobAddress;
          if (_stmt.isNull(_columnIndexOfClientJobAddress)) {
            _tmpClientJobAddress = null;
          } else {
            _tmpClientJobAddress = _stmt.getText(_columnIndexOfClientJobAddress);
          }
          final LocationData _tmpClientGeotagging;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfClientGeotagging)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfClientGeotagging);
          }
          _tmpClientGeotagging = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpClientJobGeotagging;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfClientJobGeotagging)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClientJobGeotagging);
          }
          _tmpClientJobGeotagging = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpClientPhoto;
          if (_stmt.isNull(_columnIndexOfClientPhoto)) {
            _tmpClientPhoto = null;
          } else {
            _tmpClientPhoto = _stmt.getText(_columnIndexOfClientPhoto);
          }
          final String _tmpClientJobPhoto;
          if (_stmt.isNull(_columnIndexOfClientJobPhoto)) {
            _tmpClientJobPhoto = null;
          } else {
            _tmpClientJobPhoto = _stmt.getText(_columnIndexOfClientJobPhoto);
          }
          final LocationType _tmpChosenLocation;
          if (_stmt.isNull(_columnIndexOfChosenLocation)) {
            _tmpChosenLocation = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _stmt.getText(_columnIndexOfChosenLocation);
            _tmpChosenLocation = __LocationType_fromStringValue(_tmp_2);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final Integer _tmpLivePhotoReasonPoint;
          if (_stmt.isNull(_columnIndexOfLivePhotoReasonPoint)) {
            _tmpLivePhotoReasonPoint = null;
          } else {
            _tmpLivePhotoReasonPoint = (int) (_stmt.getLong(_columnIndexOfLivePhotoReasonPoint));
          }
          final String _tmpLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfLivePhotoUrl)) {
            _tmpLivePhotoUrl = null;
          } else {
            _tmpLivePhotoUrl = _stmt.getText(_columnIndexOfLivePhotoUrl);
          }
          final String _tmpLivePhotoReason;
          if (_stmt.isNull(_columnIndexOfLivePhotoReason)) {
            _tmpLivePhotoReason = null;
          } else {
            _tmpLivePhotoReason = _stmt.getText(_columnIndexOfLivePhotoReason);
          }
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          if (_tmp_3 == null) {
            _tmpIsCheckInDone = null;
          } else {
            _tmpIsCheckInDone = _tmp_3 != 0;
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRaw);
          }
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_5);
          final Boolean _tmpEligibleSVPostDisb;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfEligibleSVPostDisb)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfEligibleSVPostDisb));
          }
          if (_tmp_6 == null) {
            _tmpEligibleSVPostDisb = null;
          } else {
            _tmpEligibleSVPostDisb = _tmp_6 != 0;
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final Boolean _tmpIsRawFilled;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsRawFilled)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsRawFilled));
          }
          if (_tmp_7 == null) {
            _tmpIsRawFilled = null;
          } else {
            _tmpIsRawFilled = _tmp_7 != 0;
          }
          _item = new MonusLoanEntity(_tmpActualDateTime,_tmpId,_tmpPlafond,_tmpBorrowerName,_tmpGroupName,_tmpGroupId,_tmpSector,_tmpClientAddress,_tmpClientJobAddress,_tmpClientGeotagging,_tmpClientJobGeotagging,_tmpClientPhoto,_tmpClientJobPhoto,_tmpChosenLocation,_tmpRadius,_tmpLivePhotoReasonPoint,_tmpLivePhotoUrl,_tmpLivePhotoReason,_tmpIsCheckInDone,_tmpIsLocationMatched,_tmpRaw,_tmpEligibleSVPostDisb,_tmpPhoneNumber,_tmpDisbursementDate,_tmpIsRawFilled);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Suspending replace-insert of one loan, resuming with the id from insertAndReturnId.
   */
  @Override
  @Nullable
  public Object suspendInsert(@NonNull final MonusLoanEntity loan,
      @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMonusLoanEntity.insertAndReturnId(_connection, loan);
    }, $completion);
  }

  /**
   * Suspending replace-insert of each loan in the array inside one write transaction, resuming
   * with Unit.
   */
  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final MonusLoanEntity[] loans,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusLoanEntity.insert(_connection, loans);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * List overload of the suspending replace-insert; unlike the blocking list overload, it returns
   * no ids.
   */
  @Override
  @Nullable
  public Object suspendInsertAll(@NonNull final List<? extends MonusLoanEntity> loans,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMonusLoanEntity.insert(_connection, loans);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending full-row update matched on the target's id, with the same bindings and OR ABORT
   * behaviour as update.
   */
  @Override
  @Nullable
  public Object suspendUpdate(@NonNull final MonusLoanEntity target,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfMonusLoanEntity.handle(_connection, target);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending delete by id; as with delete, only the loan's id decides which row is removed.
   */
  @Override
  @Nullable
  public Object suspendDelete(@NonNull final MonusLoanEntity loan,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMonusLoanEntity.handle(_connection, loan);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Reports no converter classes to be supplied from outside, since this class creates its own
   * LocationDataConverter and JsonObjectConverter instances.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the two known LocationType constants to their stored text, which must match what
   * __LocationType_fromStringValue accepts so values round-trip.
   */
  private String __LocationType_toStringValue(@NonNull final LocationType _value) {
    switch (_value) {
      case HOME: return "HOME";
      case WORK: return "WORK";
      // Any other constant throws IllegalArgumentException, which makes the enclosing write fail
      // instead of storing unknown text.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Decodes stored text back to LocationType by exact, case-sensitive match; home in lower case
   * would not match.
   */
  private LocationType __LocationType_fromStringValue(@NonNull final String _value) {
    switch (_value) {
      case "HOME": return LocationType.HOME;
      case "WORK": return LocationType.WORK;
      // Unknown text throws IllegalArgumentException, so a row holding such a value cannot be read
      // by any method that decodes chosenLocation.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
