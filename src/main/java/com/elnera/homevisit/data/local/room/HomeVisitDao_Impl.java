/*
 * Stores and reads home-visit records in a Room SQLite database, and joins them with the Task,
 * loan and HomeVisitTaskSession tables for the list, check-in, mitra and start screens. The
 * constructor builds five statement adapters: a replace insert, an ignore insert, a session
 * insert, a delete and a full-row update. All of them share the converter fields that turn enums,
 * locations, lists and booleans into column text or integers, and the query methods use the same
 * converters in reverse when reading rows. Every write runs through DBUtil on a writable
 * connection inside a transaction, and every one-shot read runs on a read-only connection. Methods
 * returning Flow re-run their SELECT whenever one of their listed tables changes. The two
 * status-list readers merge Task.status with HomeVisitEntity.status by comparing their updatedAt
 * texts, so the setters for status and updatedAt decide what those lists show.
 */
package com.elnera.homevisit.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.homevisit.data.local.entity.HomeVisitEntity;
import com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity;
import com.elnera.homevisit.data.remote.model.HomeVisitOpname;
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit;
import com.elnera.homevisit.domain.model.HomeVisitCheckIn;
import com.elnera.homevisit.domain.model.HomeVisitStartWithoutLoan;
import com.elnera.homevisit.domain.model.MitraHomeVisitWithoutLoan;
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod;
import com.elnera.superapp.data.local.HomeVisitOpnameConverter;
import com.elnera.superapp.data.local.ListDropOutFormValueConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.superapppublic.domain.model.DropOutFormValue;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements HomeVisitDao on top of one RoomDatabase. Each public method either hands an adapter
 * to DBUtil, or prepares its own SQL on the connection that DBUtil or FlowUtil supplies and closes
 * the statement in a finally block, so a thrown converter or step error still releases it.
 * Unchecked and deprecation warnings are silenced for the whole class, so new code added here will
 * not show those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class HomeVisitDao_Impl implements HomeVisitDao {
  // The database whose connections every method borrows through DBUtil or FlowUtil. It is assigned
  // once in the constructor and never replaced, so all adapters and queries act on the same
  // database and share its change tracking for observed tables.
  private final RoomDatabase __db;

  // Replace-on-conflict insert for HomeVisitEntity, used by insert, both insertAll overloads,
  // suspendInsert and both suspendInsertAll overloads. A conflicting row is swapped out as a
  // whole, not merged field by field.
  private final EntityInsertAdapter<HomeVisitEntity> __insertAdapterOfHomeVisitEntity;

  // Ignore-on-conflict insert for HomeVisitEntity, with the same 35 columns and the same binding
  // as the replace adapter. Only insertWithIgnore and insertAllWithIgnore use it, so an existing
  // conflicting row survives those calls untouched.
  private final EntityInsertAdapter<HomeVisitEntity> __insertOrIgnoreAdapterOfHomeVisitEntity;

  // Replace-on-conflict insert for the two-column HomeVisitTaskSession table, used only by
  // insertTaskSession.
  private final EntityInsertAdapter<HomeVisitTaskSessionEntity> __insertAdapterOfHomeVisitTaskSessionEntity;

  // Converter instances are plain fields, created once per DAO and shared by the adapters and the
  // queries. Each format/parse or serialize/deserialize pair must round-trip; otherwise a row
  // written by an adapter reads back different from what was stored.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // One LocationDataConverter serializes both scheduleLocation and actualLocation. It also reads
  // Task.scheduledLocation in the check-in, mitra and start queries, so every location column here
  // shares one text format.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  // Writes targetType for HomeVisitEntity and parses Task.targetType in the task-list and mitra
  // queries. Both tables therefore need the same text for a given TargetType.
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  // Turns the drop-out form list into one text column. It is used for writing by the adapters,
  // updateDropOutForm and updatePayment, and for reading by the two full-entity readers.
  private final ListDropOutFormValueConverter __listDropOutFormValueConverter = new ListDropOutFormValueConverter();

  // Converts the cashOpname list of HomeVisitOpname values to and from one text column. Only the
  // entity adapters and the two full-entity readers use it.
  private final HomeVisitOpnameConverter __homeVisitOpnameConverter = new HomeVisitOpnameConverter();

  // HomeVisitEntity.tags are plain strings handled by this converter, while Task.tags go through
  // __listTaskTagConverter into TaskTag values. The two tag columns therefore pass through
  // different converters.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Parses Task.tags into TaskTag lists in the task-list and start queries. It is never used for
  // writing in this class.
  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  // Only parses Task.type in the three task-list queries. The type filter itself compares raw text
  // against the literals HOME_VISIT and HV, so it does not depend on this converter.
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  // Deletes by taskId alone; every other field of the passed entity is ignored. A stale copy of an
  // entity still deletes the current row with that taskId.
  private final EntityDeleteOrUpdateAdapter<HomeVisitEntity> __deleteAdapterOfHomeVisitEntity;

  // Overwrites all 35 columns of the row addressed by the entity's taskId. It is used by update
  // and suspendUpdate.
  private final EntityDeleteOrUpdateAdapter<HomeVisitEntity> __updateAdapterOfHomeVisitEntity;

  // Only stores the database and builds the adapters; no SQL runs here. Each adapter prepares its
  // statement when a DAO method hands it a connection inside DBUtil.
  public HomeVisitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding follows the column list in createQuery position by position, from 1 to 35. Adding,
    // removing or reordering a column needs the same change in this SQL, in this bind, in the
    // ignore adapter and in the update adapter; otherwise values land in the wrong columns.
    this.__insertAdapterOfHomeVisitEntity = new EntityInsertAdapter<HomeVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, when the new row hits a uniqueness conflict, SQLite deletes the old row
        // and inserts this one. Fields the caller left null therefore overwrite stored values
        // instead of keeping them.
        return "INSERT OR REPLACE INTO `HomeVisitEntity` (`taskId`,`loanId`,`status`,`assigneeId`,`borrowerName`,`actualDateTime`,`scheduleLocation`,`targetType`,`targetId`,`address`,`actualLocation`,`radius`,`isLocationMatched`,`checkInProblem`,`checkInProblemId`,`isPresence`,`isPresenceBorrowerRelative`,`presenceBorrowerRelative`,`paidInstallment`,`partialInstallment`,`installmentType`,`paymentMethod`,`dropOutForm`,`reason`,`parReason`,`frequency`,`cashOpname`,`photoClientHouseUrl`,`borrowerPic`,`isSchedulePlan`,`validationAddress`,`validationBussiness`,`validationAbilityPay`,`updatedAt`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field binds NULL when absent. A converted field binds NULL whenever its
      // converter returns null, so a converter can also turn a non-null value into SQL NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeVisitEntity entity) {
        // taskId is bound with no null check. It is the same value the delete and update adapters
        // use to find a row.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        // The status enum is stored as the converter's text. The list queries compare this column
        // against Task.status and rank it against literal names in ORDER BY, and any text outside
        // those literals ranks last there.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // assigneeId, targetId and loanId are nullable Integers, so each gets a NULL branch before
        // bindLong.
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        if (entity.getBorrowerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBorrowerName());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getActualDateTime());
        }
        // Position 7 holds the entity's own scheduleLocation, which the full-entity readers
        // return. The check-in, mitra and start queries ignore it and read Task.scheduledLocation
        // instead.
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduleLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        // targetId is nullable here. The task-list queries read Task.targetId, not this copy.
        if (entity.getTargetId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTargetId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        // radius is bound as a REAL. The full-entity readers get it back with getDouble, while
        // both check-in queries read it as a whole number.
        if (entity.getRadius() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRadius());
        }
        // A nullable boolean has three states: null binds NULL, true binds 1 and false binds 0.
        // The readers map NULL back to null and any non-zero integer to true, so all three states
        // survive a round trip.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isLocationMatched();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        if (entity.getCheckInProblem() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCheckInProblem());
        }
        // checkInProblemId is always bound as a number, so rows written here never hold NULL in
        // it. The readers take it with getLong and no null check.
        statement.bindLong(15, entity.getCheckInProblemId());
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isPresence();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = entity.isPresenceBorrowerRelative();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_8);
        }
        // presenceBorrowerRelative is free text that is stored alongside the
        // isPresenceBorrowerRelative flag at position 17. updatePresenceValidation writes the two
        // together.
        if (entity.getPresenceBorrowerRelative() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPresenceBorrowerRelative());
        }
        // paidInstallment and partialInstallment are bound as 64-bit integers. The full-entity
        // readers return them as Long, but getMitraHomeVisitWithoutLoan narrows paidInstallment to
        // int.
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getPaidInstallment());
        }
        if (entity.getPartialInstallment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getPartialInstallment());
        }
        // installmentType goes through __PaymentMethod_enumToString, which writes the constant's
        // name. A constant missing from that switch throws IllegalArgumentException, which aborts
        // the whole insert and, for a batch, the transaction.
        if (entity.getInstallmentType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, __PaymentMethod_enumToString(entity.getInstallmentType()));
        }
        // paymentMethod is a free-text column separate from the installmentType enum.
        // updatePayment sets both in one statement.
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPaymentMethod());
        }
        // The drop-out form list is stored as one text value, or as NULL when the converter
        // returns null for it.
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_10);
        }
        if (entity.getReason() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getReason());
        }
        if (entity.getParReason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getParReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        // cashOpname is serialized to text here, and the full-entity readers call deserialize on
        // the same column. The two calls must agree on the format.
        final String _tmp_11 = __homeVisitOpnameConverter.serialize(entity.getCashOpname());
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_11);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPhotoClientHouseUrl());
        }
        if (entity.getBorrowerPic() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getBorrowerPic());
        }
        // isSchedulePlan is a plain boolean, so rows written by these adapters always hold 1 or 0,
        // never NULL. The full-entity readers read it without a null check, and any NULL stored by
        // other means reads as false because getLong returns 0 for NULL.
        final int _tmp_12 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(30, _tmp_12);
        if (entity.getValidationAddress() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getValidationAddress());
        }
        if (entity.getValidationBussiness() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getValidationBussiness());
        }
        if (entity.getValidationAbilityPay() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getValidationAbilityPay());
        }
        // updatedAt is stored exactly as given. The list queries compare it with Task.updatedAt
        // using SQLite text ordering, so both values need the same layout for "later in text" to
        // mean "later in time".
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getUpdatedAt());
        }
        // HomeVisitEntity.tags become one text value through ListStringConverter, and the
        // full-entity readers split it with deserializeStrings.
        final String _tmp_13 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_13);
        }
      }
    };
    // Uses the same binding as the replace adapter; only the conflict clause of the SQL differs.
    this.__insertOrIgnoreAdapterOfHomeVisitEntity = new EntityInsertAdapter<HomeVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, on a uniqueness conflict SQLite skips this row without raising an error
        // and leaves the stored row as it was. In a batch, the other rows are still inserted.
        return "INSERT OR IGNORE INTO `HomeVisitEntity` (`taskId`,`loanId`,`status`,`assigneeId`,`borrowerName`,`actualDateTime`,`scheduleLocation`,`targetType`,`targetId`,`address`,`actualLocation`,`radius`,`isLocationMatched`,`checkInProblem`,`checkInProblemId`,`isPresence`,`isPresenceBorrowerRelative`,`presenceBorrowerRelative`,`paidInstallment`,`partialInstallment`,`installmentType`,`paymentMethod`,`dropOutForm`,`reason`,`parReason`,`frequency`,`cashOpname`,`photoClientHouseUrl`,`borrowerPic`,`isSchedulePlan`,`validationAddress`,`validationBussiness`,`validationAbilityPay`,`updatedAt`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind must stay identical to the replace adapter's bind, position by position, because
      // both use the same column list of the same table.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeVisitEntity entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        if (entity.getBorrowerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBorrowerName());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getActualDateTime());
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduleLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTargetId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        if (entity.getRadius() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRadius());
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isLocationMatched();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        if (entity.getCheckInProblem() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCheckInProblem());
        }
        statement.bindLong(15, entity.getCheckInProblemId());
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isPresence();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = entity.isPresenceBorrowerRelative();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_8);
        }
        if (entity.getPresenceBorrowerRelative() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPresenceBorrowerRelative());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getPaidInstallment());
        }
        if (entity.getPartialInstallment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getPartialInstallment());
        }
        if (entity.getInstallmentType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, __PaymentMethod_enumToString(entity.getInstallmentType()));
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPaymentMethod());
        }
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_10);
        }
        if (entity.getReason() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getReason());
        }
        if (entity.getParReason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getParReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        final String _tmp_11 = __homeVisitOpnameConverter.serialize(entity.getCashOpname());
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_11);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPhotoClientHouseUrl());
        }
        if (entity.getBorrowerPic() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getBorrowerPic());
        }
        // isSchedulePlan converts exactly as in the replace adapter, so rows written by either
        // adapter read back the same way.
        final int _tmp_12 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(30, _tmp_12);
        if (entity.getValidationAddress() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getValidationAddress());
        }
        if (entity.getValidationBussiness() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getValidationBussiness());
        }
        if (entity.getValidationAbilityPay() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getValidationAbilityPay());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getUpdatedAt());
        }
        final String _tmp_13 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_13);
        }
      }
    };
    // Session rows hold an id and a nullable schedule flag. insertTaskSession writes them and
    // getTaskSession reads them back.
    this.__insertAdapterOfHomeVisitTaskSessionEntity = new EntityInsertAdapter<HomeVisitTaskSessionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflict on a unique column replaces the stored session row instead of failing, so
        // insertTaskSession can be repeated for the same session and the last call wins.
        return "INSERT OR REPLACE INTO `HomeVisitTaskSession` (`id`,`isSchedule`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeVisitTaskSessionEntity entity) {
        // id is bound with no null check.
        statement.bindLong(1, entity.getId());
        final Integer _tmp;
        // The schedule flag follows the three-state rule: null stores NULL, true stores 1 and
        // false stores 0. getTaskSession reverses it.
        final Boolean _tmp_1 = entity.isSchedule();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Used by delete and suspendDelete.
    this.__deleteAdapterOfHomeVisitEntity = new EntityDeleteOrUpdateAdapter<HomeVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes the rows whose taskId equals the entity's. If none match, the statement changes
        // nothing and raises no error.
        return "DELETE FROM `HomeVisitEntity` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeVisitEntity entity) {
        // Only taskId is bound, so the other fields of the passed entity have no effect on which
        // row is removed.
        statement.bindLong(1, entity.getTaskId());
      }
    };
    // Used by update and suspendUpdate; inserting is left to the insert adapters.
    this.__updateAdapterOfHomeVisitEntity = new EntityDeleteOrUpdateAdapter<HomeVisitEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and the error reaches the
        // caller through the surrounding transaction. All 35 columns are overwritten, so a partly
        // filled entity clears stored fields it leaves null. If no row has that taskId, nothing is
        // written and no row is added, unlike with the replace insert.
        return "UPDATE OR ABORT `HomeVisitEntity` SET `taskId` = ?,`loanId` = ?,`status` = ?,`assigneeId` = ?,`borrowerName` = ?,`actualDateTime` = ?,`scheduleLocation` = ?,`targetType` = ?,`targetId` = ?,`address` = ?,`actualLocation` = ?,`radius` = ?,`isLocationMatched` = ?,`checkInProblem` = ?,`checkInProblemId` = ?,`isPresence` = ?,`isPresenceBorrowerRelative` = ?,`presenceBorrowerRelative` = ?,`paidInstallment` = ?,`partialInstallment` = ?,`installmentType` = ?,`paymentMethod` = ?,`dropOutForm` = ?,`reason` = ?,`parReason` = ?,`frequency` = ?,`cashOpname` = ?,`photoClientHouseUrl` = ?,`borrowerPic` = ?,`isSchedulePlan` = ?,`validationAddress` = ?,`validationBussiness` = ?,`validationAbilityPay` = ?,`updatedAt` = ?,`tags` = ? WHERE `taskId` = ?";
      }

      // Positions 1 to 35 mirror the insert adapters, and position 36 is the WHERE key.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HomeVisitEntity entity) {
        // taskId is written to the SET list and again to the WHERE clause from the same getter, so
        // an update never moves a row to another key. Changing a row's taskId needs a delete
        // followed by an insert.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        if (entity.getBorrowerName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBorrowerName());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getActualDateTime());
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getScheduleLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTargetId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        if (entity.getRadius() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRadius());
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isLocationMatched();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        if (entity.getCheckInProblem() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCheckInProblem());
        }
        statement.bindLong(15, entity.getCheckInProblemId());
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isPresence();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = entity.isPresenceBorrowerRelative();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_8);
        }
        if (entity.getPresenceBorrowerRelative() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPresenceBorrowerRelative());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getPaidInstallment());
        }
        if (entity.getPartialInstallment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getPartialInstallment());
        }
        if (entity.getInstallmentType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, __PaymentMethod_enumToString(entity.getInstallmentType()));
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPaymentMethod());
        }
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_10);
        }
        if (entity.getReason() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getReason());
        }
        if (entity.getParReason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getParReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getFrequency());
        }
        final String _tmp_11 = __homeVisitOpnameConverter.serialize(entity.getCashOpname());
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_11);
        }
        if (entity.getPhotoClientHouseUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getPhotoClientHouseUrl());
        }
        if (entity.getBorrowerPic() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getBorrowerPic());
        }
        final int _tmp_12 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(30, _tmp_12);
        if (entity.getValidationAddress() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getValidationAddress());
        }
        if (entity.getValidationBussiness() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getValidationBussiness());
        }
        if (entity.getValidationAbilityPay() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getValidationAbilityPay());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getUpdatedAt());
        }
        final String _tmp_13 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_13);
        }
        // Position 36 fills WHERE taskId = ?. Without it the parameter would stay unbound, which
        // SQLite treats as NULL, and no row would match.
        statement.bindLong(36, entity.getTaskId());
      }
    };
  }

  // Returns an empty list because every converter used here is created by this class itself. None
  // has to be supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id SQLite assigned to the inserted or replacing row. This runs on the calling
  // thread and blocks until the write finishes.
  @Override
  public long insert(final HomeVisitEntity entity) {
    // getClass on the argument throws NullPointerException for a null entity before any connection
    // is taken, so nothing is written in that case.
    entity.getClass();
    // The flags request a writable connection (read-only false) and a surrounding transaction
    // (true). The lambda's return value becomes the method's result.
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfHomeVisitEntity.insertAndReturnId(__connection, entity);
    });
  }

  // Inserts all given entities with the replace adapter inside one transaction. An exception on
  // any entity rolls back every row from this call.
  @Override
  public void insertAll(final HomeVisitEntity... entities) {
    entities.getClass();
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfHomeVisitEntity.insert(__connection, entities);
      // The block returns null because the method is void, but performBlocking still expects a
      // value to pass back.
      return null;
    });
  }

  // Suspending form of insert: the caller suspends until the same block finishes, and $completion
  // resumes with the row id.
  @Override
  public Object suspendInsert(final HomeVisitEntity entity, final Continuation<? super Long> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertAdapterOfHomeVisitEntity.insertAndReturnId(__connection, entity);
    }, $completion);
  }

  // Array form that resumes with Unit instead of row ids; callers that need the ids use
  // insertAll(List).
  @Override
  public Object suspendInsertAll(final HomeVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    entities.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfHomeVisitEntity.insert(__connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Unlike the array overloads, this returns one row id per entity, in list order. An empty list
  // yields an empty id list and writes nothing.
  @Override
  public List<Long> insertAll(final List<? extends HomeVisitEntity> entities) {
    entities.getClass();
    return DBUtil.performBlocking(__db, false, true, (__connection) -> {
      return __insertAdapterOfHomeVisitEntity.insertAndReturnIdsList(__connection, entities);
    });
  }

  // Suspending list overload with the same replace behaviour as insertAll(List), but the ids are
  // discarded.
  @Override
  public Object suspendInsertAll(final List<? extends HomeVisitEntity> entities,
      final Continuation<? super Unit> $completion) {
    entities.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfHomeVisitEntity.insert(__connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Entities that conflict with stored rows are skipped. The rest of the array is still inserted
  // in the same transaction.
  @Override
  public Object insertAllWithIgnore(final HomeVisitEntity[] entities,
      final Continuation<? super Unit> $completion) {
    entities.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertOrIgnoreAdapterOfHomeVisitEntity.insert(__connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Resumes with the new row id, or with -1 when the ignore rule skipped the entity, so a caller
  // can tell whether a row was already there.
  @Override
  public Object insertWithIgnore(final HomeVisitEntity entity,
      final Continuation<? super Long> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      return __insertOrIgnoreAdapterOfHomeVisitEntity.insertAndReturnId(__connection, entity);
    }, $completion);
  }

  // Stores one session row through the replace adapter in its own transaction.
  @Override
  public Object insertTaskSession(final HomeVisitTaskSessionEntity homeVisitTaskSessionEntity,
      final Continuation<? super Unit> $completion) {
    homeVisitTaskSessionEntity.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      __insertAdapterOfHomeVisitTaskSessionEntity.insert(__connection, homeVisitTaskSessionEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Emits today's home-visit tasks for one assignee, pairing each Task row with its
  // HomeVisitEntity row when there is one. Because of the LEFT JOIN, a task with no
  // HomeVisitEntity row still appears, with workingStatus and workingUpdatedAt null.
  @Override
  public Flow<List<TaskModelWithoutBorrower>> getTodayTasks(final int assigneeId) {
    // The flow re-runs the query whenever Task or HomeVisitEntity changes, so a status write
    // through this DAO refreshes collectors. The false flag runs each query without a wrapping
    // transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"Task","HomeVisitEntity"}, (__connection) -> {
      // "Today" is the device's local day, as in the shared today clause. Both the HOME_VISIT
      // and HV type codes are accepted.
      final String _sql = "\n"
              + "    SELECT \n"
              + "        t.id taskId,\n"
              + "        t.type,\n"
              + "        t.startDateTime,\n"
              + "        t.endDateTime,\n"
              + "        t.status incomingStatus,\n"
              + "        t.updatedAt incomingUpdatedAt,\n"
              + "        h.status workingStatus,\n"
              + "        h.updatedAt workingUpdatedAt,\n"
              + "        t.rejectedCause,\n"
              + "        t.targetType,\n"
              + "        t.tags,\n"
              + "        COALESCE(t.score, 0) AS score,\n"
              + "        t.targetId\n"
              + "    FROM Task t\n"
              + "    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id\n"
              + "    WHERE \n"
              + "            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
              + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n"
              + "         AND t.assigneeId = ? AND (t.type = 'HOME_VISIT' OR t.type = 'HV')\n"
              + "    ";
      // The day bounds are text. strftime replaces only %Y, %m and %d and copies the rest of the
      // format verbatim, including the offset suffix. A row therefore matches only when its
      // startDateTime string sorts between the two bounds character by character; a value stored
      // with a different suffix is compared as text, not converted.
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // assigneeId is the only parameter; the type and day filters are written into the SQL.
        _stmt.bindLong(_argIndex, assigneeId);
        // Column positions are fixed to the SELECT order, 0 to 12, rather than looked up by name.
        // Reordering or inserting a selected column needs the same shift in these indices.
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfType = 1;
        final int _cursorIndexOfStartDateTime = 2;
        final int _cursorIndexOfEndDateTime = 3;
        final int _cursorIndexOfIncomingStatus = 4;
        final int _cursorIndexOfIncomingUpdatedAt = 5;
        final int _cursorIndexOfWorkingStatus = 6;
        final int _cursorIndexOfWorkingUpdatedAt = 7;
        final int _cursorIndexOfRejectedCause = 8;
        final int _cursorIndexOfTargetType = 9;
        final int _cursorIndexOfTags = 10;
        final int _cursorIndexOfScore = 11;
        final int _cursorIndexOfTargetId = 12;
        final List<TaskModelWithoutBorrower> _result = new ArrayList<TaskModelWithoutBorrower>();
        // One TaskModelWithoutBorrower is built per row. The list is rebuilt on every emission and
        // is empty, not null, when no task matches.
        while (_stmt.step()) {
          final TaskModelWithoutBorrower _item;
          final int _tmpTaskId;
          // taskId is read without a null check and narrowed from long to int, so an id above
          // Integer.MAX_VALUE wraps; for example, 2147483648 reads as -2147483648.
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfType);
          }
          // A NULL type reaches the converter as null, and the result then depends on
          // TaskTypeConverter.
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfIncomingStatus);
          }
          // incomingStatus comes from Task and workingStatus from HomeVisitEntity. This query
          // returns both side by side without merging them, unlike the range queries, which merge
          // them in SQL.
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfWorkingStatus);
          }
          // The converter receives null here whenever the LEFT JOIN found no visit row, or the
          // row's status was cleared by resetStatusAndUpdatedAt.
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final List<TaskTag> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          // Task.tags is not wrapped in COALESCE in this query, so the converter can receive null.
          // The range queries substitute '[]' instead.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final int _tmpScore;
          // score cannot be NULL here because the SQL replaces it with 0, which is why it is read
          // without a null check.
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            // targetId keeps NULL as null, and any other value is narrowed to int.
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          // isSchedulePlan is not selected by this query
          _item = new TaskModelWithoutBorrower(_tmpTaskId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,_tmpTags,_tmpScore,_tmpTargetId,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Works like getTodayTasks but keeps only tasks with non-empty tags text and a positive score,
  // and it also returns isSchedulePlan.
  @Override
  public Flow<List<TaskModelWithoutBorrower>> getTodayScoredTasks(final int assigneeId) {
    return FlowUtil.createFlow(__db, false, new String[] {"Task","HomeVisitEntity"}, (__connection) -> {
      // LENGTH(t.tags) > 0 drops an empty string but keeps any non-empty text, so a stored '[]'
      // (length 2) still passes. score > 0 excludes both 0 and negative scores.
      final String _sql = "\n"
              + "    SELECT \n"
              + "        t.id taskId,\n"
              + "        t.type,\n"
              + "        t.startDateTime,\n"
              + "        t.endDateTime,\n"
              + "        t.status incomingStatus,\n"
              + "        t.updatedAt incomingUpdatedAt,\n"
              + "        h.status workingStatus,\n"
              + "        h.updatedAt workingUpdatedAt,\n"
              + "        t.rejectedCause rejectedCause,\n"
              + "        t.targetType targetType,\n"
              + "        t.tags as tags,\n"
              + "        COALESCE(t.score, 0) AS score,\n"
              + "        t.targetId as targetId,\n"
              + "        t.isSchedulePlan\n"
              + "    FROM Task t\n"
              + "    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id\n"
              + "    WHERE \n"
              + "            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
              + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n"
              + "        \n"
              + "        AND t.assigneeId = ?\n"
              + "        AND (t.type = 'HOME_VISIT' OR t.type = 'HV')\n"
              + "        AND t.tags IS NOT NULL\n"
              + "        AND LENGTH(t.tags) > 0\n"
              + "        AND t.score IS NOT NULL\n"
              + "        AND t.score > 0\n"
              + "    ";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assigneeId);
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfType = 1;
        final int _cursorIndexOfStartDateTime = 2;
        final int _cursorIndexOfEndDateTime = 3;
        final int _cursorIndexOfIncomingStatus = 4;
        final int _cursorIndexOfIncomingUpdatedAt = 5;
        final int _cursorIndexOfWorkingStatus = 6;
        final int _cursorIndexOfWorkingUpdatedAt = 7;
        final int _cursorIndexOfRejectedCause = 8;
        final int _cursorIndexOfTargetType = 9;
        final int _cursorIndexOfTags = 10;
        final int _cursorIndexOfScore = 11;
        final int _cursorIndexOfTargetId = 12;
        // isSchedulePlan at position 13 is the one column this query selects beyond getTodayTasks.
        final int _cursorIndexOfIsSchedulePlan = 13;
        final List<TaskModelWithoutBorrower> _result = new ArrayList<TaskModelWithoutBorrower>();
        while (_stmt.step()) {
          final TaskModelWithoutBorrower _item;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final List<TaskTag> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final int _tmpScore;
          // The score filter in the SQL guarantees a value of at least 1 here.
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          // A NULL isSchedulePlan stays null instead of becoming false, and any non-zero value,
          // such as 1 or 2, reads as true.
          final Boolean _tmpIsSchedulePlan;
          final Integer _tmp_5;
          if (_stmt.isNull(_cursorIndexOfIsSchedulePlan)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSchedulePlan));
          }
          if (_tmp_5 == null) {
            _tmpIsSchedulePlan = null;
          } else {
            _tmpIsSchedulePlan = _tmp_5 != 0;
          }
          _item = new TaskModelWithoutBorrower(_tmpTaskId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,_tmpTags,_tmpScore,_tmpTargetId,_tmpIsSchedulePlan);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The SQL is built once per call because the IN list needs one placeholder per status. The
  // returned flow reuses that text on every re-run.
  @Override
  public Flow<List<TaskModelWithoutBorrower>> getTasksByStatusInRange(final List<? extends TaskStatus> status,
      final Integer assigneeId, final String start, final String end) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    // The CTE computes currentStatus for each task so that the outer query can filter and order by
    // it. SELECT * from the CTE also returns currentStatus, which the mapping below does not read.
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.id as taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.endDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status as incomingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        h.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        h.updatedAt as workingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.isSchedulePlan,");
    _stringBuilder.append("\n");
    // Missing tags become the text '[]' and missing scores become 0. The tag converter therefore
    // never receives null from this query, and score is read without a null check.
    _stringBuilder.append("        COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.score, 0) as score,");
    _stringBuilder.append("\n");
    // currentStatus picks the newer source. With no visit timestamp, Task wins; when
    // Task.updatedAt sorts after the visit's updatedAt as text, Task wins; otherwise the visit
    // wins. Example: Task at '...10:00' and the visit at '...09:00' gives Task's status, and
    // swapping the two gives the visit's status.
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("            CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHEN h.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    // A NULL Task.updatedAt makes this comparison unknown, so control falls to ELSE and the
    // visit's status wins. Equal timestamps also fall to ELSE.
    _stringBuilder.append("                WHEN t.updatedAt > h.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ELSE h.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            END,");
    _stringBuilder.append("\n");
    // COALESCE falls back to Task.status when the chosen branch yields NULL, for example when the
    // visit row has a timestamp but its status is NULL.
    _stringBuilder.append("            t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id ");
    _stringBuilder.append("\n");
    // SQLite lets WHERE refer to the output alias currentStatus, so the filter applies to the
    // merged status rather than to either raw column.
    _stringBuilder.append("    WHERE (currentStatus IN (");
    // The status list is read once here for its size, which fixes the number of placeholders in
    // the SQL text.
    final int _inputSize = status.size();
    // Appends one ? per status, separated by commas; for example, three statuses give '?,?,?'. An
    // empty list gives 'IN ()', which SQLite accepts and which matches no row, so the flow emits
    // empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // A null assigneeId binds NULL, and 't.assigneeId = NULL' is never true, so every row is
    // filtered out.
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (t.type = 'HOME_VISIT' OR t.type = 'HV')");
    _stringBuilder.append("\n");
    // Tasks without a startDateTime are excluded here, unlike in getTasksByStatusBefore.
    _stringBuilder.append("    AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    // start is inclusive and end is exclusive, both compared as text, so the ranges [a, b) and [b,
    // c) never return the same task twice.
    _stringBuilder.append("    AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    // Ranks IN_PROGRESS first, then PENDING, FINISHED, COMPLETED and SENT; any other text,
    // including NULL, ranks 6.
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'IN_PROGRESS' THEN 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'PENDING' THEN 2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'FINISHED' THEN 3 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'COMPLETED' THEN 4 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'SENT' THEN 5 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE 6 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END, ");
    _stringBuilder.append("\n");
    // Within one rank, the latest startDateTime comes first.
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    // The SQL string is final here and captured by the flow block, so every emission uses the
    // placeholder count computed above.
    final String _sql = _stringBuilder.toString();
    // The flow watches Task and HomeVisitEntity, the two tables the CTE reads.
    return FlowUtil.createFlow(__db, false, new String[] {"Task","HomeVisitEntity"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The list is iterated again on every emission. Its size must stay what it was at call
        // time, because the placeholder count and the later parameter indices are based on that
        // size.
        for (TaskStatus _item : status) {
          // A status the converter maps to null binds NULL, and 'IN (NULL)' never matches, so such
          // an entry selects nothing.
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The indices after the list come from _inputSize, not from the loop counter. With two
        // statuses, assigneeId binds at 3, start at 4 and end at 5.
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        // A null start binds NULL, which makes 't.startDateTime >= NULL' unknown, so no row
        // passes. The same holds for a null end.
        if (start == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, start);
        }
        _argIndex = 3 + _inputSize;
        if (end == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, end);
        }
        // Columns are looked up by name here because the outer query is SELECT *.
        // getColumnIndexOrThrow throws if one of these names disappears from the CTE.
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<TaskModelWithoutBorrower> _result = new ArrayList<TaskModelWithoutBorrower>();
        // Reads the same fourteen fields as getTodayScoredTasks, though from a different column
        // order. The constructor call keeps the argument order used by the other task-list
        // readers.
        while (_stmt.step()) {
          final TaskModelWithoutBorrower _item_1;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final TaskType _tmpType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_2);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_5);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          final Boolean _tmpIsSchedulePlan;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfIsSchedulePlan)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSchedulePlan));
          }
          if (_tmp_6 == null) {
            _tmpIsSchedulePlan = null;
          } else {
            _tmpIsSchedulePlan = _tmp_6 != 0;
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfTags);
          }
          // Tags arrive as at least '[]' because of the COALESCE in the CTE.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_7);
          final int _tmpScore;
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
          _item_1 = new TaskModelWithoutBorrower(_tmpTaskId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,_tmpTags,_tmpScore,_tmpTargetId,_tmpIsSchedulePlan);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns tasks whose merged status is in the list and that either have no start time or start
  // before end. It shares the CTE, the status merge and the ordering with getTasksByStatusInRange.
  @Override
  public Flow<List<TaskModelWithoutBorrower>> getTasksByStatusBefore(final List<? extends TaskStatus> status,
      final Integer assigneeId, final String end) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.id as taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.endDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status as incomingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        h.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        h.updatedAt as workingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.isSchedulePlan,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.score, 0) as score,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("            CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHEN h.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHEN t.updatedAt > h.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ELSE h.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN HomeVisitEntity h ON h.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (t.type = 'HOME_VISIT' OR t.type = 'HV')");
    _stringBuilder.append("\n");
    // Tasks with a NULL startDateTime are kept here, unlike in the range query. With a null end,
    // only those undated tasks remain, because 't.startDateTime < NULL' is never true.
    _stringBuilder.append("    AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'IN_PROGRESS' THEN 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'PENDING' THEN 2 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'FINISHED' THEN 3 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'COMPLETED' THEN 4 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN 'SENT' THEN 5 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE 6 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // Observes the same tables as the range query, so both lists refresh on the same writes.
    return FlowUtil.createFlow(__db, false, new String[] {"Task","HomeVisitEntity"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (TaskStatus _item : status) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // Only two parameters follow the status list here: assigneeId at size+1 and end at size+2.
        // With one status, they bind at 2 and 3.
        _argIndex = 1 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        if (end == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, end);
        }
        // The name lookups cover the same fourteen fields as in the range query, and each name
        // must be present in the CTE output.
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<TaskModelWithoutBorrower> _result = new ArrayList<TaskModelWithoutBorrower>();
        while (_stmt.step()) {
          final TaskModelWithoutBorrower _item_1;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final TaskType _tmpType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_2);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_cursorIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_cursorIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_cursorIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_cursorIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_cursorIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_cursorIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_5);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          final Boolean _tmpIsSchedulePlan;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfIsSchedulePlan)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSchedulePlan));
          }
          if (_tmp_6 == null) {
            _tmpIsSchedulePlan = null;
          } else {
            _tmpIsSchedulePlan = _tmp_6 != 0;
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_7);
          final int _tmpScore;
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
          _item_1 = new TaskModelWithoutBorrower(_tmpTaskId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,_tmpTags,_tmpScore,_tmpTargetId,_tmpIsSchedulePlan);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes the visit row that matches the entity's taskId; Task and session rows are not touched.
  // Afterwards the task lists still show the task, with a null workingStatus, and the merged
  // status falls back to Task.status.
  @Override
  public Object suspendDelete(final HomeVisitEntity entity, final Continuation<? super Unit> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // The changed-row count returned by handle is discarded, so deleting a row that is not there
      // fails silently.
      __deleteAdapterOfHomeVisitEntity.handle(__connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking form of suspendDelete, with the same rule of matching by taskId.
  @Override
  public void delete(final HomeVisitEntity entity) {
    entity.getClass();
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __deleteAdapterOfHomeVisitEntity.handle(__connection, entity);
      return null;
    });
  }

  // Rewrites every column of the row with this entity's taskId. Fields left null in the entity are
  // stored as NULL, so a caller changing only a few fields either starts from a row loaded with
  // getHomeVisitEntity or uses one of the targeted update methods.
  @Override
  public Object suspendUpdate(final HomeVisitEntity entity,
      final Continuation<? super Unit> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      // The count of updated rows is ignored. A taskId with no stored row leaves the table
      // unchanged and raises nothing.
      __updateAdapterOfHomeVisitEntity.handle(__connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking form of suspendUpdate, with the same rules.
  @Override
  public void update(final HomeVisitEntity entity) {
    entity.getClass();
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __updateAdapterOfHomeVisitEntity.handle(__connection, entity);
      return null;
    });
  }

  // Sets only actualDateTime for one task and leaves updatedAt unchanged, so this call alone does
  // not change which status the merged task lists show.
  @Override
  public Object updateActualDateTime(final int taskId, final String dateTime,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final String _sql = "UPDATE HomeVisitEntity SET actualDateTime = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null dateTime clears the column.
        if (dateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        // A single step runs the UPDATE; zero matching rows is not treated as an error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets only the visit's updatedAt. The task-list queries use this value to choose between the
  // visit's status and Task.status: once it sorts at or after Task.updatedAt as text, the visit's
  // status wins.
  @Override
  public Object updateUpdatedAt(final int taskId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final String _sql = "UPDATE HomeVisitEntity SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Passing null clears the value, which makes Task.status win again in those queries;
        // resetStatusAndUpdatedAt does the same while also clearing status.
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Resolves with null both when no row has this taskId and when the row's updatedAt is NULL; the
  // result cannot tell these two cases apart.
  @Override
  public Object getUpdatedAt(final int taskId, final Continuation<? super String> $completion) {
    // A read-only connection without a transaction is enough for this single SELECT.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final String _sql = "SELECT updatedAt FROM HomeVisitEntity WHERE taskId = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        // Only the first row is read; step returning false means no row matched.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads the full stored row for one task, or null when there is none. getHomeVisitEntity runs
  // the same query with the same mapping.
  @Override
  public Object getHomeVisitByTaskId(final int taskId, final Continuation<? super HomeVisitEntity> $completion) {
    final String _sql = "SELECT * from HomeVisitEntity where taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // All 35 columns are looked up by name, so SELECT * may return them in any order. Each
        // name must exist, or getColumnIndexOrThrow throws.
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _cursorIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _cursorIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _cursorIndexOfScheduleLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleLocation");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _cursorIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _cursorIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _cursorIndexOfCheckInProblem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkInProblem");
        final int _cursorIndexOfCheckInProblemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkInProblemId");
        final int _cursorIndexOfIsPresence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPresence");
        final int _cursorIndexOfIsPresenceBorrowerRelative = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPresenceBorrowerRelative");
        final int _cursorIndexOfPresenceBorrowerRelative = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenceBorrowerRelative");
        final int _cursorIndexOfPaidInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidInstallment");
        final int _cursorIndexOfPartialInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partialInstallment");
        final int _cursorIndexOfInstallmentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentType");
        final int _cursorIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
        final int _cursorIndexOfDropOutForm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dropOutForm");
        final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _cursorIndexOfParReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parReason");
        final int _cursorIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _cursorIndexOfCashOpname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashOpname");
        final int _cursorIndexOfPhotoClientHouseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoClientHouseUrl");
        final int _cursorIndexOfBorrowerPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerPic");
        final int _cursorIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _cursorIndexOfValidationAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationAddress");
        final int _cursorIndexOfValidationBussiness = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationBussiness");
        final int _cursorIndexOfValidationAbilityPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationAbilityPay");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final HomeVisitEntity _result;
        // At most one row is mapped; any further matches are not read.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_cursorIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
          }
          final TaskStatus _tmpStatus;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_cursorIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_cursorIndexOfAssigneeId));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_cursorIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_cursorIndexOfBorrowerName);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_cursorIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_cursorIndexOfActualDateTime);
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final Double _tmpRadius;
          if (_stmt.isNull(_cursorIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = _stmt.getDouble(_cursorIndexOfRadius);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
          }
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmpCheckInProblem;
          if (_stmt.isNull(_cursorIndexOfCheckInProblem)) {
            _tmpCheckInProblem = null;
          } else {
            _tmpCheckInProblem = _stmt.getText(_cursorIndexOfCheckInProblem);
          }
          final int _tmpCheckInProblemId;
          // checkInProblemId is read without a null check, so a NULL in the column reads as 0.
          _tmpCheckInProblemId = (int) (_stmt.getLong(_cursorIndexOfCheckInProblemId));
          final Boolean _tmpIsPresence;
          final Integer _tmp_5;
          if (_stmt.isNull(_cursorIndexOfIsPresence)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsPresence));
          }
          if (_tmp_5 == null) {
            _tmpIsPresence = null;
          } else {
            _tmpIsPresence = _tmp_5 != 0;
          }
          final Boolean _tmpIsPresenceBorrowerRelative;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfIsPresenceBorrowerRelative)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsPresenceBorrowerRelative));
          }
          if (_tmp_6 == null) {
            _tmpIsPresenceBorrowerRelative = null;
          } else {
            _tmpIsPresenceBorrowerRelative = _tmp_6 != 0;
          }
          final String _tmpPresenceBorrowerRelative;
          if (_stmt.isNull(_cursorIndexOfPresenceBorrowerRelative)) {
            _tmpPresenceBorrowerRelative = null;
          } else {
            _tmpPresenceBorrowerRelative = _stmt.getText(_cursorIndexOfPresenceBorrowerRelative);
          }
          final Long _tmpPaidInstallment;
          if (_stmt.isNull(_cursorIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            // paidInstallment and partialInstallment keep their full 64-bit value as Long here.
            _tmpPaidInstallment = _stmt.getLong(_cursorIndexOfPaidInstallment);
          }
          final Long _tmpPartialInstallment;
          if (_stmt.isNull(_cursorIndexOfPartialInstallment)) {
            _tmpPartialInstallment = null;
          } else {
            _tmpPartialInstallment = _stmt.getLong(_cursorIndexOfPartialInstallment);
          }
          final PaymentMethod _tmpInstallmentType;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfInstallmentType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfInstallmentType);
          }
          // installmentType text is mapped back by name. A NULL stays null, and text that matches
          // no constant throws IllegalArgumentException, which fails the whole read.
          if (_tmp_7 == null) {
            _tmpInstallmentType = null;
          } else {
            _tmpInstallmentType = __PaymentMethod_stringToEnum(_tmp_7);
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_cursorIndexOfPaymentMethod);
          }
          final List<DropOutFormValue> _tmpDropOutForm;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfDropOutForm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfDropOutForm);
          }
          _tmpDropOutForm = __listDropOutFormValueConverter.stringToDropOutFormValueList(_tmp_8);
          final String _tmpReason;
          if (_stmt.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_cursorIndexOfReason);
          }
          final String _tmpParReason;
          if (_stmt.isNull(_cursorIndexOfParReason)) {
            _tmpParReason = null;
          } else {
            _tmpParReason = _stmt.getText(_cursorIndexOfParReason);
          }
          final Integer _tmpFrequency;
          if (_stmt.isNull(_cursorIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = (int) (_stmt.getLong(_cursorIndexOfFrequency));
          }
          final List<HomeVisitOpname> _tmpCashOpname;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfCashOpname)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfCashOpname);
          }
          _tmpCashOpname = __homeVisitOpnameConverter.deserialize(_tmp_9);
          final String _tmpPhotoClientHouseUrl;
          if (_stmt.isNull(_cursorIndexOfPhotoClientHouseUrl)) {
            _tmpPhotoClientHouseUrl = null;
          } else {
            _tmpPhotoClientHouseUrl = _stmt.getText(_cursorIndexOfPhotoClientHouseUrl);
          }
          final String _tmpBorrowerPic;
          if (_stmt.isNull(_cursorIndexOfBorrowerPic)) {
            _tmpBorrowerPic = null;
          } else {
            _tmpBorrowerPic = _stmt.getText(_cursorIndexOfBorrowerPic);
          }
          // isSchedulePlan becomes a primitive: 0 or NULL reads as false, and any other integer
          // reads as true.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_10 != 0;
          final String _tmpValidationAddress;
          if (_stmt.isNull(_cursorIndexOfValidationAddress)) {
            _tmpValidationAddress = null;
          } else {
            _tmpValidationAddress = _stmt.getText(_cursorIndexOfValidationAddress);
          }
          final String _tmpValidationBussiness;
          if (_stmt.isNull(_cursorIndexOfValidationBussiness)) {
            _tmpValidationBussiness = null;
          } else {
            _tmpValidationBussiness = _stmt.getText(_cursorIndexOfValidationBussiness);
          }
          final String _tmpValidationAbilityPay;
          if (_stmt.isNull(_cursorIndexOfValidationAbilityPay)) {
            _tmpValidationAbilityPay = null;
          } else {
            _tmpValidationAbilityPay = _stmt.getText(_cursorIndexOfValidationAbilityPay);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final List<String> _tmpTags;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __listStringConverter.deserializeStrings(_tmp_11);
          _result = new HomeVisitEntity(_tmpTaskId,_tmpLoanId,_tmpStatus,_tmpAssigneeId,_tmpBorrowerName,_tmpActualDateTime,_tmpScheduleLocation,_tmpTargetType,_tmpTargetId,_tmpAddress,_tmpActualLocation,_tmpRadius,_tmpIsLocationMatched,_tmpCheckInProblem,_tmpCheckInProblemId,_tmpIsPresence,_tmpIsPresenceBorrowerRelative,_tmpPresenceBorrowerRelative,_tmpPaidInstallment,_tmpPartialInstallment,_tmpInstallmentType,_tmpPaymentMethod,_tmpDropOutForm,_tmpReason,_tmpParReason,_tmpFrequency,_tmpCashOpname,_tmpPhotoClientHouseUrl,_tmpBorrowerPic,_tmpIsSchedulePlan,_tmpValidationAddress,_tmpValidationBussiness,_tmpValidationAbilityPay,_tmpUpdatedAt,_tmpTags);
        } else {
          // null means no row was stored for this taskId.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLatestCheckInByLoanId(final int loanId,
      final Continuation<? super HomeVisitCheckIn> $completion) {
    // Joins each home visit of the loan to its own Task. The row with the highest h.taskId is
    // kept. A home visit without a matching Task is dropped by the inner join, so the result can
    // be null even when HomeVisitEntity holds rows for the loan. validationAddress is selected
    // twice: the mapping reads position 10, and the repeat at 16 is not read.
    final String _sql = "SELECT \n"
            + "    h.taskId, \n"
            + "    t.scheduledLocation AS scheduleLocation, \n"
            + "    h.actualLocation, \n"
            + "    h.address, \n"
            + "    h.isLocationMatched, \n"
            + "    h.radius, \n"
            + "    h.checkInProblem, \n"
            + "    h.checkInProblemId, \n"
            + "    h.photoClientHouseUrl, \n"
            + "    h.isPresence, \n"
            + "    h.validationAddress,\n"
            + "    h.isPresenceBorrowerRelative, \n"
            + "    h.presenceBorrowerRelative, \n"
            + "    t.validationStage,\n"
            + "    h.validationAbilityPay,\n"
            + "    h.validationBussiness ,\n"
            + "    h.validationAddress\n"
            + "FROM \n"
            + "    HomeVisitEntity h \n"
            + "JOIN \n"
            + "    TASK t ON h.taskId = t.id \n"
            + "WHERE \n"
            + "    h.loanId =? \n"
            + "ORDER BY \n"
            + "    h.taskId DESC \n"
            + "LIMIT 1";
    // Runs on a read-only connection without a transaction. Because of LIMIT 1, step runs at most
    // once below.
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        // Positions follow the SELECT order. scheduleLocation at 1 and validationStage at 13 are
        // the only fields taken from Task; the rest come from the visit row.
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfScheduleLocation = 1;
        final int _cursorIndexOfActualLocation = 2;
        final int _cursorIndexOfAddress = 3;
        final int _cursorIndexOfIsLocationMatched = 4;
        final int _cursorIndexOfRadius = 5;
        final int _cursorIndexOfCheckInProblem = 6;
        final int _cursorIndexOfCheckInProblemId = 7;
        final int _cursorIndexOfPhotoClientHouseUrl = 8;
        final int _cursorIndexOfIsPresence = 9;
        final int _cursorIndexOfValidationAddress = 10;
        final int _cursorIndexOfIsPresenceBorrowerRelative = 11;
        final int _cursorIndexOfPresenceBorrowerRelative = 12;
        final int _cursorIndexOfValidationStage = 13;
        final int _cursorIndexOfValidationAbilityPay = 14;
        final int _cursorIndexOfValidationBussiness = 15;
        final HomeVisitCheckIn _result;
        if (_stmt.step()) {
          // taskId is nullable in HomeVisitCheckIn, but the inner join on h.taskId = t.id means
          // any returned row has a non-null value here.
          final Integer _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpActualLocation;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfActualLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final int _tmpRadius;
          // radius is read with getLong and narrowed to int, so a stored 150.7 comes back as 150
          // and a NULL radius as 0. The full-entity readers instead return a nullable Double.
          _tmpRadius = (int) (_stmt.getLong(_cursorIndexOfRadius));
          final String _tmpCheckInProblem;
          if (_stmt.isNull(_cursorIndexOfCheckInProblem)) {
            _tmpCheckInProblem = null;
          } else {
            _tmpCheckInProblem = _stmt.getText(_cursorIndexOfCheckInProblem);
          }
          final int _tmpCheckInProblemId;
          // The adapters always bind checkInProblemId as a number, so rows they wrote never read a
          // NULL as 0 here.
          _tmpCheckInProblemId = (int) (_stmt.getLong(_cursorIndexOfCheckInProblemId));
          final String _tmpPhotoClientHouseUrl;
          if (_stmt.isNull(_cursorIndexOfPhotoClientHouseUrl)) {
            _tmpPhotoClientHouseUrl = null;
          } else {
            _tmpPhotoClientHouseUrl = _stmt.getText(_cursorIndexOfPhotoClientHouseUrl);
          }
          final Boolean _tmpIsPresence;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIsPresence)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPresence));
          }
          if (_tmp_3 == null) {
            _tmpIsPresence = null;
          } else {
            _tmpIsPresence = _tmp_3 != 0;
          }
          final Boolean _tmpIsPresenceBorrowerRelative;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsPresenceBorrowerRelative)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsPresenceBorrowerRelative));
          }
          if (_tmp_4 == null) {
            _tmpIsPresenceBorrowerRelative = null;
          } else {
            _tmpIsPresenceBorrowerRelative = _tmp_4 != 0;
          }
          final String _tmpPresenceBorrowerRelative;
          if (_stmt.isNull(_cursorIndexOfPresenceBorrowerRelative)) {
            _tmpPresenceBorrowerRelative = null;
          } else {
            _tmpPresenceBorrowerRelative = _stmt.getText(_cursorIndexOfPresenceBorrowerRelative);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_cursorIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_cursorIndexOfValidationStage);
          }
          final String _tmpValidationAddress;
          if (_stmt.isNull(_cursorIndexOfValidationAddress)) {
            _tmpValidationAddress = null;
          } else {
            _tmpValidationAddress = _stmt.getText(_cursorIndexOfValidationAddress);
          }
          final String _tmpValidationBussiness;
          if (_stmt.isNull(_cursorIndexOfValidationBussiness)) {
            _tmpValidationBussiness = null;
          } else {
            _tmpValidationBussiness = _stmt.getText(_cursorIndexOfValidationBussiness);
          }
          final String _tmpValidationAbilityPay;
          if (_stmt.isNull(_cursorIndexOfValidationAbilityPay)) {
            _tmpValidationAbilityPay = null;
          } else {
            _tmpValidationAbilityPay = _stmt.getText(_cursorIndexOfValidationAbilityPay);
          }
          // The constructor takes photoClientHouseUrl before the presence flags, and
          // validationStage before the three validation texts, which differs from the SELECT
          // order. Values stay in place because they are passed by variable, not by position.
          _result = new HomeVisitCheckIn(_tmpTaskId,_tmpScheduleLocation,_tmpActualLocation,_tmpAddress,_tmpIsLocationMatched,_tmpRadius,_tmpCheckInProblem,_tmpCheckInProblemId,_tmpPhotoClientHouseUrl,_tmpIsPresence,_tmpIsPresenceBorrowerRelative,_tmpPresenceBorrowerRelative,_tmpValidationStage,_tmpValidationAddress,_tmpValidationBussiness,_tmpValidationAbilityPay);
        } else {
          // null when the loan has no home visit joined to a Task row.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes the check-in data of one task. It emits null while no HomeVisitEntity row joined to a
  // Task row exists for it, and a new value after each write to either table.
  @Override
  public Flow<HomeVisitCheckIn> getCheckIn(final int taskId) {
    // The SELECT repeats h.validationAddress at position 15 and puts photoClientHouseUrl last, at
    // 16. getLatestCheckInByLoanId instead selects the photo at position 8.
    final String _sql = "SELECT h.taskId, t.scheduledLocation scheduleLocation, h.actualLocation, h.address, h.isLocationMatched, h.radius, h.checkInProblem, h.checkInProblemId, h.isPresence, h.validationAddress ,h.isPresenceBorrowerRelative, h.presenceBorrowerRelative, t.validationStage, h.validationAbilityPay, h.validationBussiness, h.validationAddress, h.photoClientHouseUrl FROM HomeVisitEntity h JOIN TASK t ON h.taskId = t.id where taskId = ?";
    // The observed names, HomeVisitEntity and TASK, are the two tables this join reads.
    return FlowUtil.createFlow(__db, false, new String[] {"HomeVisitEntity","TASK"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfScheduleLocation = 1;
        final int _cursorIndexOfActualLocation = 2;
        final int _cursorIndexOfAddress = 3;
        final int _cursorIndexOfIsLocationMatched = 4;
        final int _cursorIndexOfRadius = 5;
        final int _cursorIndexOfCheckInProblem = 6;
        final int _cursorIndexOfCheckInProblemId = 7;
        final int _cursorIndexOfIsPresence = 8;
        final int _cursorIndexOfValidationAddress = 9;
        final int _cursorIndexOfIsPresenceBorrowerRelative = 10;
        final int _cursorIndexOfPresenceBorrowerRelative = 11;
        final int _cursorIndexOfValidationStage = 12;
        final int _cursorIndexOfValidationAbilityPay = 13;
        final int _cursorIndexOfValidationBussiness = 14;
        // Index 15, the repeated validationAddress, is skipped and the photo URL is read from 16.
        // Adding a column before it in the SQL needs this index shifted.
        final int _cursorIndexOfPhotoClientHouseUrl = 16;
        final HomeVisitCheckIn _result;
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final LocationData _tmpActualLocation;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfActualLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final int _tmpRadius;
          // radius is read as a whole number, the same way as in getLatestCheckInByLoanId.
          _tmpRadius = (int) (_stmt.getLong(_cursorIndexOfRadius));
          final String _tmpCheckInProblem;
          if (_stmt.isNull(_cursorIndexOfCheckInProblem)) {
            _tmpCheckInProblem = null;
          } else {
            _tmpCheckInProblem = _stmt.getText(_cursorIndexOfCheckInProblem);
          }
          final int _tmpCheckInProblemId;
          _tmpCheckInProblemId = (int) (_stmt.getLong(_cursorIndexOfCheckInProblemId));
          final Boolean _tmpIsPresence;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIsPresence)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPresence));
          }
          if (_tmp_3 == null) {
            _tmpIsPresence = null;
          } else {
            _tmpIsPresence = _tmp_3 != 0;
          }
          final Boolean _tmpIsPresenceBorrowerRelative;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsPresenceBorrowerRelative)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsPresenceBorrowerRelative));
          }
          if (_tmp_4 == null) {
            _tmpIsPresenceBorrowerRelative = null;
          } else {
            _tmpIsPresenceBorrowerRelative = _tmp_4 != 0;
          }
          final String _tmpPresenceBorrowerRelative;
          if (_stmt.isNull(_cursorIndexOfPresenceBorrowerRelative)) {
            _tmpPresenceBorrowerRelative = null;
          } else {
            _tmpPresenceBorrowerRelative = _stmt.getText(_cursorIndexOfPresenceBorrowerRelative);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_cursorIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_cursorIndexOfValidationStage);
          }
          final String _tmpValidationAddress;
          if (_stmt.isNull(_cursorIndexOfValidationAddress)) {
            _tmpValidationAddress = null;
          } else {
            _tmpValidationAddress = _stmt.getText(_cursorIndexOfValidationAddress);
          }
          final String _tmpValidationBussiness;
          if (_stmt.isNull(_cursorIndexOfValidationBussiness)) {
            _tmpValidationBussiness = null;
          } else {
            _tmpValidationBussiness = _stmt.getText(_cursorIndexOfValidationBussiness);
          }
          final String _tmpValidationAbilityPay;
          if (_stmt.isNull(_cursorIndexOfValidationAbilityPay)) {
            _tmpValidationAbilityPay = null;
          } else {
            _tmpValidationAbilityPay = _stmt.getText(_cursorIndexOfValidationAbilityPay);
          }
          final String _tmpPhotoClientHouseUrl;
          if (_stmt.isNull(_cursorIndexOfPhotoClientHouseUrl)) {
            _tmpPhotoClientHouseUrl = null;
          } else {
            _tmpPhotoClientHouseUrl = _stmt.getText(_cursorIndexOfPhotoClientHouseUrl);
          }
          // The argument order matches getLatestCheckInByLoanId, so both methods build
          // HomeVisitCheckIn the same way.
          _result = new HomeVisitCheckIn(_tmpTaskId,_tmpScheduleLocation,_tmpActualLocation,_tmpAddress,_tmpIsLocationMatched,_tmpRadius,_tmpCheckInProblem,_tmpCheckInProblemId,_tmpPhotoClientHouseUrl,_tmpIsPresence,_tmpIsPresenceBorrowerRelative,_tmpPresenceBorrowerRelative,_tmpValidationStage,_tmpValidationAddress,_tmpValidationBussiness,_tmpValidationAbilityPay);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fetches the mitra summary of one task: the visit's loan and borrower fields, plus Task's
  // location and target. It resolves to null when either row is missing.
  @Override
  public Object getMitraHomeVisitWithoutLoan(final int taskId,
      final Continuation<? super MitraHomeVisitWithoutLoan> $completion) {
    // h.borrowerName is exposed as name, but the mapping below reads by position, so the SELECT
    // order is what places each value.
    final String _sql = "SELECT h.loanId as `loanId`, h.borrowerName as `name`, t.scheduledLocation scheduleLocation, t.targetType, t.targetId, h.paidInstallment,h.paymentMethod, h.borrowerPic, h.status FROM HomeVisitEntity h JOIN Task t ON h.taskId = t.id WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _cursorIndexOfLoanId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfScheduleLocation = 2;
        final int _cursorIndexOfTargetType = 3;
        final int _cursorIndexOfTargetId = 4;
        final int _cursorIndexOfPaidInstallment = 5;
        final int _cursorIndexOfPaymentMethod = 6;
        final int _cursorIndexOfBorrowerPic = 7;
        final int _cursorIndexOfStatus = 8;
        final MitraHomeVisitWithoutLoan _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_cursorIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          final Integer _tmpPaidInstallment;
          if (_stmt.isNull(_cursorIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            // paidInstallment is narrowed from long to int here, so a value above
            // Integer.MAX_VALUE wraps; for example, 3000000000 reads as -1294967296. The
            // full-entity readers keep it as a Long.
            _tmpPaidInstallment = (int) (_stmt.getLong(_cursorIndexOfPaidInstallment));
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_cursorIndexOfPaymentMethod);
          }
          final String _tmpBorrowerPic;
          if (_stmt.isNull(_cursorIndexOfBorrowerPic)) {
            _tmpBorrowerPic = null;
          } else {
            _tmpBorrowerPic = _stmt.getText(_cursorIndexOfBorrowerPic);
          }
          // status is passed on as raw text, not parsed into TaskStatus as in the other readers.
          final String _tmpStatus;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
          }
          // The constructor takes borrowerPic before paidInstallment and paymentMethod, unlike the
          // SELECT order. The variables, not positions, keep each value in place.
          _result = new MitraHomeVisitWithoutLoan(_tmpLoanId,_tmpName,_tmpScheduleLocation,_tmpTargetType,_tmpTargetId,_tmpBorrowerPic,_tmpPaidInstallment,_tmpPaymentMethod,_tmpStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same query and mapping as getHomeVisitByTaskId; both resolve to the stored row or null.
  @Override
  public Object getHomeVisitEntity(final int taskId,
      final Continuation<? super HomeVisitEntity> $completion) {
    final String _sql = "SELECT * FROM HomeVisitEntity WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _cursorIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _cursorIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _cursorIndexOfScheduleLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleLocation");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _cursorIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _cursorIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _cursorIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _cursorIndexOfCheckInProblem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkInProblem");
        final int _cursorIndexOfCheckInProblemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkInProblemId");
        final int _cursorIndexOfIsPresence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPresence");
        final int _cursorIndexOfIsPresenceBorrowerRelative = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPresenceBorrowerRelative");
        final int _cursorIndexOfPresenceBorrowerRelative = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenceBorrowerRelative");
        final int _cursorIndexOfPaidInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidInstallment");
        final int _cursorIndexOfPartialInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partialInstallment");
        final int _cursorIndexOfInstallmentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installmentType");
        final int _cursorIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
        final int _cursorIndexOfDropOutForm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dropOutForm");
        final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _cursorIndexOfParReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parReason");
        final int _cursorIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _cursorIndexOfCashOpname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashOpname");
        final int _cursorIndexOfPhotoClientHouseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoClientHouseUrl");
        final int _cursorIndexOfBorrowerPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerPic");
        final int _cursorIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _cursorIndexOfValidationAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationAddress");
        final int _cursorIndexOfValidationBussiness = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationBussiness");
        final int _cursorIndexOfValidationAbilityPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationAbilityPay");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final HomeVisitEntity _result;
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_cursorIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
          }
          final TaskStatus _tmpStatus;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfStatus);
          }
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_cursorIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_cursorIndexOfAssigneeId));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_cursorIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_cursorIndexOfBorrowerName);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_cursorIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_cursorIndexOfActualDateTime);
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_cursorIndexOfTargetId));
          }
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final Double _tmpRadius;
          if (_stmt.isNull(_cursorIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = _stmt.getDouble(_cursorIndexOfRadius);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
          }
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmpCheckInProblem;
          if (_stmt.isNull(_cursorIndexOfCheckInProblem)) {
            _tmpCheckInProblem = null;
          } else {
            _tmpCheckInProblem = _stmt.getText(_cursorIndexOfCheckInProblem);
          }
          final int _tmpCheckInProblemId;
          _tmpCheckInProblemId = (int) (_stmt.getLong(_cursorIndexOfCheckInProblemId));
          final Boolean _tmpIsPresence;
          final Integer _tmp_5;
          if (_stmt.isNull(_cursorIndexOfIsPresence)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsPresence));
          }
          if (_tmp_5 == null) {
            _tmpIsPresence = null;
          } else {
            _tmpIsPresence = _tmp_5 != 0;
          }
          final Boolean _tmpIsPresenceBorrowerRelative;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfIsPresenceBorrowerRelative)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsPresenceBorrowerRelative));
          }
          if (_tmp_6 == null) {
            _tmpIsPresenceBorrowerRelative = null;
          } else {
            _tmpIsPresenceBorrowerRelative = _tmp_6 != 0;
          }
          final String _tmpPresenceBorrowerRelative;
          if (_stmt.isNull(_cursorIndexOfPresenceBorrowerRelative)) {
            _tmpPresenceBorrowerRelative = null;
          } else {
            _tmpPresenceBorrowerRelative = _stmt.getText(_cursorIndexOfPresenceBorrowerRelative);
          }
          final Long _tmpPaidInstallment;
          if (_stmt.isNull(_cursorIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            _tmpPaidInstallment = _stmt.getLong(_cursorIndexOfPaidInstallment);
          }
          final Long _tmpPartialInstallment;
          if (_stmt.isNull(_cursorIndexOfPartialInstallment)) {
            _tmpPartialInstallment = null;
          } else {
            _tmpPartialInstallment = _stmt.getLong(_cursorIndexOfPartialInstallment);
          }
          final PaymentMethod _tmpInstallmentType;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfInstallmentType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfInstallmentType);
          }
          if (_tmp_7 == null) {
            _tmpInstallmentType = null;
          } else {
            _tmpInstallmentType = __PaymentMethod_stringToEnum(_tmp_7);
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_cursorIndexOfPaymentMethod);
          }
          final List<DropOutFormValue> _tmpDropOutForm;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfDropOutForm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfDropOutForm);
          }
          _tmpDropOutForm = __listDropOutFormValueConverter.stringToDropOutFormValueList(_tmp_8);
          final String _tmpReason;
          if (_stmt.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_cursorIndexOfReason);
          }
          final String _tmpParReason;
          if (_stmt.isNull(_cursorIndexOfParReason)) {
            _tmpParReason = null;
          } else {
            _tmpParReason = _stmt.getText(_cursorIndexOfParReason);
          }
          final Integer _tmpFrequency;
          if (_stmt.isNull(_cursorIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = (int) (_stmt.getLong(_cursorIndexOfFrequency));
          }
          final List<HomeVisitOpname> _tmpCashOpname;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfCashOpname)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfCashOpname);
          }
          _tmpCashOpname = __homeVisitOpnameConverter.deserialize(_tmp_9);
          final String _tmpPhotoClientHouseUrl;
          if (_stmt.isNull(_cursorIndexOfPhotoClientHouseUrl)) {
            _tmpPhotoClientHouseUrl = null;
          } else {
            _tmpPhotoClientHouseUrl = _stmt.getText(_cursorIndexOfPhotoClientHouseUrl);
          }
          final String _tmpBorrowerPic;
          if (_stmt.isNull(_cursorIndexOfBorrowerPic)) {
            _tmpBorrowerPic = null;
          } else {
            _tmpBorrowerPic = _stmt.getText(_cursorIndexOfBorrowerPic);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_10;
          // As in getHomeVisitByTaskId, a NULL or 0 reads as false.
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_10 != 0;
          final String _tmpValidationAddress;
          if (_stmt.isNull(_cursorIndexOfValidationAddress)) {
            _tmpValidationAddress = null;
          } else {
            _tmpValidationAddress = _stmt.getText(_cursorIndexOfValidationAddress);
          }
          final String _tmpValidationBussiness;
          if (_stmt.isNull(_cursorIndexOfValidationBussiness)) {
            _tmpValidationBussiness = null;
          } else {
            _tmpValidationBussiness = _stmt.getText(_cursorIndexOfValidationBussiness);
          }
          final String _tmpValidationAbilityPay;
          if (_stmt.isNull(_cursorIndexOfValidationAbilityPay)) {
            _tmpValidationAbilityPay = null;
          } else {
            _tmpValidationAbilityPay = _stmt.getText(_cursorIndexOfValidationAbilityPay);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final List<String> _tmpTags;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __listStringConverter.deserializeStrings(_tmp_11);
          _result = new HomeVisitEntity(_tmpTaskId,_tmpLoanId,_tmpStatus,_tmpAssigneeId,_tmpBorrowerName,_tmpActualDateTime,_tmpScheduleLocation,_tmpTargetType,_tmpTargetId,_tmpAddress,_tmpActualLocation,_tmpRadius,_tmpIsLocationMatched,_tmpCheckInProblem,_tmpCheckInProblemId,_tmpIsPresence,_tmpIsPresenceBorrowerRelative,_tmpPresenceBorrowerRelative,_tmpPaidInstallment,_tmpPartialInstallment,_tmpInstallmentType,_tmpPaymentMethod,_tmpDropOutForm,_tmpReason,_tmpParReason,_tmpFrequency,_tmpCashOpname,_tmpPhotoClientHouseUrl,_tmpBorrowerPic,_tmpIsSchedulePlan,_tmpValidationAddress,_tmpValidationBussiness,_tmpValidationAbilityPay,_tmpUpdatedAt,_tmpTags);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets the check-in problem id and its text together for one task in a single statement.
  @Override
  public Object updateCheckInProblem(final int taskId, final int problemId, final String problem,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET checkInProblemId = ?, checkInProblem = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // problemId binds first and problem second, matching the SET order; taskId is the third
        // parameter.
        _stmt.bindLong(_argIndex, problemId);
        _argIndex = 2;
        // A null problem clears the text while the id is still written.
        if (problem == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, problem);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes the business and address details of the loan a task targets, joined on l.id =
  // t.targetId. It emits null when the task is missing or no loan has that id.
  @Override
  public Flow<BussinessMitraHomeVisit> getBussinessMitraHomeVisit(final int taskId) {
    // The column aliases name the fields of BussinessMitraHomeVisit, but the mapping reads by
    // position, 0 to 6, so the SELECT order is what matters.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            l.purpose AS bussinessName,\n"
            + "            l.address AS address,\n"
            + "            l.kelurahan AS subdistrict,\n"
            + "            l.kecamatan AS district,\n"
            + "            l.city AS city,\n"
            + "            l.province AS province,\n"
            + "            l.zipCode AS zipcode\n"
            + "        FROM task t\n"
            + "        JOIN loan l ON l.id = t.targetId\n"
            + "        WHERE t.id =?\n"
            + "        ";
    // Observes task and loan, the only tables this query reads; writes to HomeVisitEntity do not
    // re-run it.
    return FlowUtil.createFlow(__db, false, new String[] {"task","loan"}, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final BussinessMitraHomeVisit _result;
        if (_stmt.step()) {
          final String _tmpBussinessName;
          // Every column is optional, and a NULL maps to a null field.
          if (_stmt.isNull(0)) {
            _tmpBussinessName = null;
          } else {
            _tmpBussinessName = _stmt.getText(0);
          }
          final String _tmpAddress;
          if (_stmt.isNull(1)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(1);
          }
          final String _tmpSubdistrict;
          if (_stmt.isNull(2)) {
            _tmpSubdistrict = null;
          } else {
            _tmpSubdistrict = _stmt.getText(2);
          }
          final String _tmpDistrict;
          if (_stmt.isNull(3)) {
            _tmpDistrict = null;
          } else {
            _tmpDistrict = _stmt.getText(3);
          }
          final String _tmpCity;
          if (_stmt.isNull(4)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(4);
          }
          final String _tmpProvince;
          if (_stmt.isNull(5)) {
            _tmpProvince = null;
          } else {
            _tmpProvince = _stmt.getText(5);
          }
          final String _tmpZipcode;
          if (_stmt.isNull(6)) {
            _tmpZipcode = null;
          } else {
            _tmpZipcode = _stmt.getText(6);
          }
          // The arguments follow the SELECT order exactly.
          _result = new BussinessMitraHomeVisit(_tmpBussinessName,_tmpAddress,_tmpSubdistrict,_tmpDistrict,_tmpCity,_tmpProvince,_tmpZipcode);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Replaces the actual location of one task with the converter's text. A location the converter
  // turns into null clears the column.
  @Override
  public Object updateActualLocation(final int taskId, final LocationData location,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET actualLocation = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets isLocationMatched for one task to 1 or 0. Because the parameter is a primitive, this
  // method cannot store NULL.
  @Override
  public Object updateLocationMatched(final int taskId, final boolean isLocationMatched,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET isLocationMatched = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isLocationMatched ? 1 : 0;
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

  // Sets only the visit's status and leaves updatedAt untouched. Whether this status shows in the
  // merged task lists still depends on the stored updatedAt compared with Task.updatedAt.
  @Override
  public Object updateStatus(final TaskStatus status, final int taskId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET status = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A status the converter maps to null stores NULL, after which the merged lists fall back
        // to Task.status through COALESCE.
        final String _tmp = __taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Clears the visit's status and updatedAt together. With updatedAt NULL, the merged task lists
  // take Task.status through their first CASE branch.
  @Override
  public Object resetStatusAndUpdatedAt(final int taskId, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET status = null, updatedAt = null WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads one session row by id, or null when there is none.
  @Override
  public Object getTaskSession(final int id,
      final Continuation<? super HomeVisitTaskSessionEntity> $completion) {
    final String _sql = "SELECT * FROM HomeVisitTaskSession WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // getColumnIndexOrThrow fails if the table lacks either the id or the isSchedule column.
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfIsSchedule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedule");
        final HomeVisitTaskSessionEntity _result;
        if (_stmt.step()) {
          final int _tmpSessionId;
          _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final Boolean _tmpIsSchedule;
          final Integer _tmp;
          if (_stmt.isNull(_cursorIndexOfIsSchedule)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_cursorIndexOfIsSchedule));
          }
          if (_tmp == null) {
            _tmpIsSchedule = null;
          } else {
            // Non-zero reads as true and NULL stays null, matching how the session adapter wrote
            // the value.
            _tmpIsSchedule = _tmp != 0;
          }
          _result = new HomeVisitTaskSessionEntity(_tmpSessionId,_tmpIsSchedule);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Replaces the drop-out form list only when both taskId and loanId match. A row whose loanId is
  // NULL or different is left unchanged, and no error is raised.
  @Override
  public Object updateDropOutForm(final int taskId, final int loanId, final List<DropOutFormValue> dropOutForms,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE HomeVisitEntity SET dropOutForm = ? WHERE taskId = ? AND loanId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __listDropOutFormValueConverter.dropOutFormValueListToString(dropOutForms);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes the payment fields of one task in one statement. partialInstallment is not in the SET
  // list and keeps its stored value.
  @Override
  public Object updatePayment(final int taskId, final PaymentMethod installmentType,
      final int paidInstallment, final String reason, final String parReason, final int frequency,
      final List<DropOutFormValue> dropOutForm, final String paymentMethod,
      final Continuation<? super Unit> $completion) {
    // Parameters bind in SET order: paymentMethod 1, installmentType 2, paidInstallment 3, reason
    // 4, parReason 5, frequency 6 and dropOutForm 7, with taskId 8 in the WHERE clause.
    final String _sql = "UPDATE HomeVisitEntity SET paymentMethod = ?, installmentType = ?, paidInstallment = ?, reason = ?, parReason = ?, frequency = ?, dropOutForm = ? WHERE taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (paymentMethod == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paymentMethod);
        }
        _argIndex = 2;
        // installmentType has no null branch. __PaymentMethod_enumToString switches on it, so a
        // null value throws before the statement runs.
        _stmt.bindText(_argIndex, __PaymentMethod_enumToString(installmentType));
        _argIndex = 3;
        // paidInstallment and frequency are primitives, so they are always bound as numbers, never
        // NULL.
        _stmt.bindLong(_argIndex, paidInstallment);
        _argIndex = 4;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
        }
        _argIndex = 5;
        if (parReason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parReason);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, frequency);
        _argIndex = 7;
        // The drop-out list is written here as well as by updateDropOutForm, but this statement
        // does not check loanId.
        final String _tmp = __listDropOutFormValueConverter.dropOutFormValueListToString(dropOutForm);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 8;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes the presence flags, the relative's presence text and the three validation texts of one
  // task at once; any null argument clears its column.
  @Override
  public Object updatePresenceValidation(final int taskId, final Boolean isPresence, final Boolean isPresenceBorrowerRelative,
      final String presenceBorrowerRelative, final String validationAddress,
      final String validationBussiness, final String validationAbilityPay,
      final Continuation<? super Unit> $completion) {
    final String _sql = "\n"
            + "        UPDATE HomeVisitEntity\n"
            + "        SET \n"
            + "            isPresence = ?, \n"
            + "            isPresenceBorrowerRelative = ?, \n"
            + "            presenceBorrowerRelative = ?, \n"
            + "            validationAddress = ?,\n"
            + "            validationBussiness = ?,\n"
            + "            validationAbilityPay = ?\n"
            + "        WHERE taskId = ?\n"
            + "        ";
    return DBUtil.performSuspending(__db, false, true, (__connection) -> {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each Boolean follows the three-state rule: null stores NULL, true stores 1 and false
        // stores 0.
        final Integer _tmp;
        if (isPresence == null) {
          _tmp = null;
        } else {
          _tmp = isPresence ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1;
        if (isPresenceBorrowerRelative == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isPresenceBorrowerRelative ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (presenceBorrowerRelative == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, presenceBorrowerRelative);
        }
        _argIndex = 4;
        if (validationAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, validationAddress);
        }
        _argIndex = 5;
        if (validationBussiness == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, validationBussiness);
        }
        _argIndex = 6;
        if (validationAbilityPay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, validationAbilityPay);
        }
        _argIndex = 7;
        // taskId is parameter 7, after the six SET values.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes the start-screen summary of one task: loan and borrower from the visit row, times and
  // location from Task. It emits null when the join finds no matching pair.
  @Override
  public Flow<HomeVisitStartWithoutLoan> getHomeVisitStart(final int taskId) {
    return FlowUtil.createFlow(__db, false, new String[] {"HomeVisitEntity","Task"}, (__connection) -> {
      // strftime('%H.%M', ..., 'localtime') converts each stored time to the device's zone and
      // keeps the hour and minute, joined by a dot. For example, on a device three hours ahead of
      // the offset a time is stored with, a stored 06:15 gives '09.15'. Unparsable or NULL times
      // give NULL.
      final String _sql = "\n"
              + "    SELECT \n"
              + "        h.loanId,\n"
              + "        h.borrowerName, \n"
              + "        strftime('%H.%M', t.startDateTime, 'localtime') AS startTime,\n"
              + "        strftime('%H.%M', t.endDateTime, 'localtime') AS endTime,\n"
              + "        h.address,\n"
              + "        t.scheduledLocation scheduleLocation,\n"
              + "        COALESCE(t.tags, '[]') AS tags\n"
              + "    FROM HomeVisitEntity h\n"
              + "    JOIN Task t ON h.taskId = t.id\n"
              + "    WHERE taskId = ?\n"
              + "    ";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _cursorIndexOfLoanId = 0;
        final int _cursorIndexOfBorrowerName = 1;
        // startTime and endTime are already formatted text, not the raw startDateTime values.
        final int _cursorIndexOfStartTime = 2;
        final int _cursorIndexOfEndTime = 3;
        final int _cursorIndexOfAddress = 4;
        final int _cursorIndexOfScheduleLocation = 5;
        final int _cursorIndexOfTags = 6;
        final HomeVisitStartWithoutLoan _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_cursorIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_cursorIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_cursorIndexOfBorrowerName);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_cursorIndexOfEndTime);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
          }
          final LocationData _tmpScheduleLocation;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfScheduleLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfScheduleLocation);
          }
          _tmpScheduleLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final List<TaskTag> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfTags);
          }
          // Tags are at least '[]' because of the COALESCE in the SQL.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_1);
          _result = new HomeVisitStartWithoutLoan(_tmpLoanId,_tmpBorrowerName,_tmpStartTime,_tmpEndTime,_tmpAddress,_tmpScheduleLocation,_tmpTags);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Maps each PaymentMethod constant to its own name for storage. This text must stay in step with
  // __PaymentMethod_stringToEnum so that rows read back as the same constant.
  private static String __PaymentMethod_enumToString(@NonNull final PaymentMethod _value) {
    switch (_value) {
      case NONE:
      return "NONE";
      case NORMAL:
      return "NORMAL";
      case DROP_OUT:
      return "DROP_OUT";
      case DROP_OUT_AMARTHA:
      return "DROP_OUT_AMARTHA";
      case DROP_OUT_SELF:
      return "DROP_OUT_SELF";
      case BAYAR_LEBIH:
      return "BAYAR_LEBIH";
      case PAR_PAYMENT:
      return "PAR_PAYMENT";
      case PAR:
      return "PAR";
      case PAR_NORMAL:
      return "PAR_NORMAL";
      case TITIP_MITRA:
      return "TITIP_MITRA";
      case TR1:
      return "TR1";
      case TR2:
      return "TR2";
      case PARTIAL:
      return "PARTIAL";
      case PELDIN:
      return "PELDIN";
      case TANPA_ANGSURAN:
      return "TANPA_ANGSURAN";
      // A constant with no case above throws here and fails the write that needed it.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __PaymentMethod_enumToString, used by the full-entity readers. It only receives
  // non-null text, because a NULL column is mapped to null before this is called.
  private static PaymentMethod __PaymentMethod_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return PaymentMethod.NONE;
      case "NORMAL": return PaymentMethod.NORMAL;
      case "DROP_OUT": return PaymentMethod.DROP_OUT;
      case "DROP_OUT_AMARTHA": return PaymentMethod.DROP_OUT_AMARTHA;
      case "DROP_OUT_SELF": return PaymentMethod.DROP_OUT_SELF;
      case "BAYAR_LEBIH": return PaymentMethod.BAYAR_LEBIH;
      case "PAR_PAYMENT": return PaymentMethod.PAR_PAYMENT;
      case "PAR": return PaymentMethod.PAR;
      case "PAR_NORMAL": return PaymentMethod.PAR_NORMAL;
      case "TITIP_MITRA": return PaymentMethod.TITIP_MITRA;
      case "TR1": return PaymentMethod.TR1;
      case "TR2": return PaymentMethod.TR2;
      case "PARTIAL": return PaymentMethod.PARTIAL;
      case "PELDIN": return PaymentMethod.PELDIN;
      case "TANPA_ANGSURAN": return PaymentMethod.TANPA_ANGSURAN;
      // Text that names no listed constant, including a different letter case such as 'normal',
      // throws IllegalArgumentException and fails the whole read of that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
