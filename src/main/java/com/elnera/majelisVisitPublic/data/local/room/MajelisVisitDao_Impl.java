/*
 * Reads and writes majelis visit tasks, their participants, working progress and bill data in a
 * Room database. It maps entities and domain objects to rows of the MvTask, MvTaskWorking,
 * MvParticipant, MvParticipantWorking, MvMetaBill and MvBillInfo tables and back. Writes go
 * through insert, update and delete adapters built once in the constructor, or through
 * single-purpose UPDATE statements. Reads prepare a statement, bind arguments by 1-based position,
 * step through the rows, map each column by index and close the statement in a finally block.
 * Enums, lists and locations are stored as text through shared converter fields, and booleans as
 * 1/0 integers. Observed queries return Flows that re-run when a listed table changes, and the two
 * relation reads first load the parent row and then batch-load its child rows by task id inside
 * one transaction.
 */
package com.elnera.majelisVisitPublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo;
import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill;
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant;
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking;
import com.elnera.majelisVisitPublic.data.local.entity.MvTask;
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants;
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking;
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking;
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel;
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain;
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain;
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain;
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain;
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain;
import com.elnera.majelisVisitPublic.domain.model.MvTaskViewDomain;
import com.elnera.superapp.data.local.ListMvBillInfoConverter;
import com.elnera.superapp.data.local.ListMvParticipantConverter;
import com.elnera.superapp.data.local.ListMvParticipantWorkingConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.MvMetaBillConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModel;
import com.elnera.superapppublic.data.local.enums.ParticipantType;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of MajelisVisitDao that holds no connection of its own; each public method asks
 * __db for a connection per call through DBUtil or FlowUtil, and the shared state is only the
 * final adapter and converter fields built at construction.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class MajelisVisitDao_Impl implements MajelisVisitDao {
  // The database every method runs against; DBUtil and FlowUtil take it to get a connection, to
  // open read or write transactions, and for Flows to register the tables whose changes re-run the
  // query.
  private final RoomDatabase __db;

  // Inserts MvTask rows with INSERT OR REPLACE, so a row whose id already exists is deleted and
  // written again with every column taken from the new entity. It backs insert,
  // insertTaskReturningId, suspendInsert and the plain insertAll and suspendInsertAll methods.
  private final EntityInsertAdapter<MvTask> __insertAdapterOfMvTask;

  // Binds the same fifteen MvTask columns as __insertAdapterOfMvTask but uses INSERT OR IGNORE, so
  // an existing id leaves the stored row as it was. It backs insertWithIgnore and
  // insertAllWithIgnore.
  private final EntityInsertAdapter<MvTask> __insertAdapterOfMvTask_1;

  // INSERT OR REPLACE adapter for MvParticipant rows. Its payment channel binding has no null
  // branch, so every participant written through it must carry a channel.
  private final EntityInsertAdapter<MvParticipant> __insertAdapterOfMvParticipant;

  // INSERT OR REPLACE adapter for MvMetaBill rows. A meta bill is tied to a participant through
  // participantId, and getSummary and getAttendance join on that column.
  private final EntityInsertAdapter<MvMetaBill> __insertAdapterOfMvMetaBill;

  // INSERT OR REPLACE adapter for MvBillInfo rows. Each bill row points at its meta bill through
  // metaBillId, which getBillInfos and getAttendance join on.
  private final EntityInsertAdapter<MvBillInfo> __insertAdapterOfMvBillInfo;

  // Converter objects are created once and shared by every adapter and query in this class. Each
  // one turns an enum, list or location into text before binding and parses that text back when
  // reading. Any null text a converter returns is bound as SQL NULL.
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // Serializes LocationData for MvTask.scheduledLocation and MvTaskWorking.actualLocation, and for
  // the single-column updates updateScheduledLocation and updateActualLocation. The same object
  // parses both columns back.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  // Stores a task's participant list as one text column inside MvTask. This copy is separate from
  // the MvParticipant table rows keyed by taskId, which getTaskWithParticipants loads as a
  // relation.
  private final ListMvParticipantConverter __listMvParticipantConverter = new ListMvParticipantConverter();

  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  // Stores a participant's meta bill as a text column inside the MvParticipant row. The MvMetaBill
  // table is written separately by insertMetaBillSuspend, and the two are not kept in step here.
  private final MvMetaBillConverter __mvMetaBillConverter = new MvMetaBillConverter();

  // Handles the participant tags column, a list of strings. MvTask uses its own TaskTag converter
  // for the task tags column.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Stores a meta bill's bill info list as text inside MvMetaBill. The MvBillInfo table rows read
  // by getBillInfos are a separate copy.
  private final ListMvBillInfoConverter __listMvBillInfoConverter = new ListMvBillInfoConverter();

  // INSERT OR REPLACE adapter for MvParticipantWorking. The public insertParticipantWorkingSuspend
  // goes through the OR IGNORE twin declared below.
  private final EntityInsertAdapter<MvParticipantWorking> __insertAdapterOfMvParticipantWorking;

  // Writes MvTaskWorking with INSERT OR IGNORE, so calling insertTaskWorkingSuspend again for the
  // same id does not reset workingStatus, workingUpdatedAt or actualLocation. Those columns are
  // changed later through the dedicated update methods.
  private final EntityInsertAdapter<MvTaskWorking> __insertAdapterOfMvTaskWorking;

  // INSERT OR IGNORE adapter for MvParticipantWorking. A second insert with the same id keeps the
  // first row's presence, reason and cash flags; updateParticipantWorking changes them afterwards.
  private final EntityInsertAdapter<MvParticipantWorking> __insertAdapterOfMvParticipantWorking_1;

  // Deletes one MvTask by primary key. Only the entity's id is read; every other field is ignored.
  private final EntityDeleteOrUpdateAdapter<MvTask> __deleteAdapterOfMvTask;

  // Rewrites every MvTask column for the row whose id matches the entity's id. It uses UPDATE OR
  // ABORT, so a constraint conflict aborts the statement and raises an error instead of changing
  // other rows.
  private final EntityDeleteOrUpdateAdapter<MvTask> __updateAdapterOfMvTask;

  // Converts the MvTaskWorking participants column, a list of MvParticipantWorking, to and from
  // text.
  private final ListMvParticipantWorkingConverter __listMvParticipantWorkingConverter = new ListMvParticipantWorkingConverter();

  // Builds every adapter once. In each adapter the SQL text and the bind calls must stay in step:
  // the Nth question mark in the column list receives the Nth bind position, so adding or
  // reordering a column means changing both.
  public MajelisVisitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMvTask = new EntityInsertAdapter<MvTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Fifteen placeholders in column order. bind fills positions 1 to 15 in that same order,
        // so position 7 is always incomingStatus and position 15 is always score.
        return "INSERT OR REPLACE INTO `MvTask` (`id`,`type`,`assigneeId`,`assigneeType`,`targetId`,`targetType`,`incomingStatus`,`startDateTime`,`endDateTime`,`scheduledLocation`,`incomingUpdatedAt`,`participants`,`message`,`tags`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MvTask entity) {
        // Every boxed field follows the same rule: null binds SQL NULL and any other value binds
        // that value. This keeps all fifteen placeholders filled even when the entity is only
        // partly set.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Task type goes through its converter, and the resulting text is what queries later
        // compare. observeTasksByStatus, for example, filters on a literal type string against
        // this column.
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId());
        }
        if (entity.getAssigneeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAssigneeType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTargetId());
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // incomingStatus is stored with the same TaskStatus converter as
        // MvTaskWorking.workingStatus. Because both columns hold the same kind of text, the status
        // queries can COALESCE or CASE between them.
        final String _tmp_2 = __taskStatusConverter.formatTaskStatus(entity.getIncomingStatus());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getStartDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartDateTime());
        }
        if (entity.getEndDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndDateTime());
        }
        // The scheduled location is stored as serialized text. observeScheduledLocation parses it
        // back through the same converter.
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getIncomingUpdatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIncomingUpdatedAt());
        }
        // The participant list is written as a single text value in this row, whatever
        // MvParticipant rows exist for the task.
        final String _tmp_4 = __listMvParticipantConverter.mvParticipantListToString(entity.getParticipants());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessage());
        }
        // When this binds NULL, the view queries return '[]' for tags through COALESCE, so readers
        // of those queries see an empty tag list rather than a missing value.
        final String _tmp_5 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        // When score binds NULL, the view and status queries return 0 through COALESCE.
        if (entity.getScore() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getScore());
        }
      }
    };
    this.__insertAdapterOfMvTask_1 = new EntityInsertAdapter<MvTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting id is not written. In that case Room's insertAndReturnId
        // reports -1 instead of the existing row's id, which is how callers of insertWithIgnore
        // can tell the insert was skipped.
        return "INSERT OR IGNORE INTO `MvTask` (`id`,`type`,`assigneeId`,`assigneeType`,`targetId`,`targetType`,`incomingStatus`,`startDateTime`,`endDateTime`,`scheduledLocation`,`incomingUpdatedAt`,`participants`,`message`,`tags`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MvTask entity) {
        // Binding identical to the REPLACE adapter; when MvTask gains or loses a column, this copy
        // and the update adapter must change too.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId());
        }
        if (entity.getAssigneeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAssigneeType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTargetId());
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __taskStatusConverter.formatTaskStatus(entity.getIncomingStatus());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getStartDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartDateTime());
        }
        if (entity.getEndDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndDateTime());
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getIncomingUpdatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIncomingUpdatedAt());
        }
        final String _tmp_4 = __listMvParticipantConverter.mvParticipantListToString(entity.getParticipants());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessage());
        }
        final String _tmp_5 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        if (entity.getScore() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getScore());
        }
      }
    };
    this.__insertAdapterOfMvParticipant = new EntityInsertAdapter<MvParticipant>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders, bound in the order id, taskId, participantType, borrowerId,
        // customerNumber, updatedAt, parCount, paymentChannel, metaBill, tags.
        return "INSERT OR REPLACE INTO `MvParticipant` (`id`,`taskId`,`participantType`,`borrowerId`,`customerNumber`,`updatedAt`,`parCount`,`paymentChannel`,`metaBill`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvParticipant entity) {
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
        // participantType is stored as its constant name through __ParticipantType_enumToString. A
        // constant that helper does not list throws IllegalArgumentException and fails the insert.
        if (entity.getParticipantType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, __ParticipantType_enumToString(entity.getParticipantType()));
        }
        if (entity.getBorrowerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCustomerNumber());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUpdatedAt());
        }
        if (entity.getParCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getParCount());
        }
        // Bound with no null check. A null channel would fail when __PaymentChannel_enumToString
        // switches on it, and getAllParticipants reads this column back with getText and no null
        // check either, so the column is treated as always set.
        statement.bindText(8, __PaymentChannel_enumToString(entity.getPaymentChannel()));
        // The meta bill is serialized into the participant row itself. The separate MvMetaBill
        // table row, if any, is written elsewhere.
        final String _tmp = __mvMetaBillConverter.serializeMvMetaBill(entity.getMetaBill());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // Participant tags are a list of plain strings serialized to one text value.
        final String _tmp_1 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfMvMetaBill = new EntityInsertAdapter<MvMetaBill>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders. Amounts are REAL columns, and currencies and timestamps are text.
        return "INSERT OR REPLACE INTO `MvMetaBill` (`id`,`participantId`,`scheduledAmountValue`,`scheduledAmountCurrency`,`paidAmountValue`,`totalArrearsAmountValue`,`totalArrearsAmountCurrency`,`scheduledAt`,`updatedAt`,`billInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvMetaBill entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getParticipantId());
        }
        // Money amounts are bound as doubles. The readers in this class narrow them back to float,
        // which can round large or very precise values.
        if (entity.getScheduledAmountValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getScheduledAmountValue());
        }
        if (entity.getScheduledAmountCurrency() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getScheduledAmountCurrency());
        }
        if (entity.getPaidAmountValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getPaidAmountValue());
        }
        if (entity.getTotalArrearsAmountValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getTotalArrearsAmountValue());
        }
        if (entity.getTotalArrearsAmountCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTotalArrearsAmountCurrency());
        }
        if (entity.getScheduledAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getScheduledAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUpdatedAt());
        }
        // The bill info list is stored as text in the meta bill row. It is separate from the
        // MvBillInfo rows linked back by metaBillId.
        final String _tmp = __listMvBillInfoConverter.mvBillInfoListToString(entity.getBillInfo());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
      }
    };
    this.__insertAdapterOfMvBillInfo = new EntityInsertAdapter<MvBillInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Five placeholders for a bill row linking a loan and its scheduled amount to a meta bill.
        return "INSERT OR REPLACE INTO `MvBillInfo` (`id`,`metaBillId`,`loanId`,`scheduledAmount`,`scheduledAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvBillInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMetaBillId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMetaBillId());
        }
        // loanId and scheduledAmount are primitives on the entity, so they are always bound and
        // never written as NULL.
        statement.bindLong(3, entity.getLoanId());
        statement.bindDouble(4, entity.getScheduledAmount());
        if (entity.getScheduledAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getScheduledAt());
        }
      }
    };
    this.__insertAdapterOfMvParticipantWorking = new EntityInsertAdapter<MvParticipantWorking>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders for one participant's working state within a task.
        return "INSERT OR REPLACE INTO `MvParticipantWorking` (`id`,`taskId`,`borrowerId`,`customerNumber`,`presence`,`reason`,`listLoanAmount`,`entrustCash`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvParticipantWorking entity) {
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
        if (entity.getBorrowerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerNumber());
        }
        // Nullable Boolean stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. The readers reverse this by treating any non-zero value as true.
        final Integer _tmp = entity.getPresence() == null ? null : (entity.getPresence() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getReason() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReason());
        }
        if (entity.getListLoanAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getListLoanAmount());
        }
        // entrustCash uses the same 1/0/NULL encoding as presence.
        final Integer _tmp_1 = entity.getEntrustCash() == null ? null : (entity.getEntrustCash() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfMvTaskWorking = new EntityInsertAdapter<MvTaskWorking>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Five placeholders. The working row uses the task's id as its own id, which is why the
        // queries join it with t.id = w.id.
        return "INSERT OR IGNORE INTO `MvTaskWorking` (`id`,`workingStatus`,`workingUpdatedAt`,`participants`,`actualLocation`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvTaskWorking entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // workingStatus uses the TaskStatus converter, so its values share a vocabulary with
        // MvTask.incomingStatus and the ORDER BY ranking in the status queries.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getWorkingUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWorkingUpdatedAt());
        }
        // The working participants list is serialized into one text column. getWorkingStatus also
        // loads the MvParticipantWorking table rows as a separate relation.
        final String _tmp_1 = __listMvParticipantWorkingConverter.mvParticipantWorkingListToString(entity.getParticipants());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // The actual location is serialized like the scheduled one. updateActualLocation later
        // overwrites this column alone.
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
      }
    };
    this.__insertAdapterOfMvParticipantWorking_1 = new EntityInsertAdapter<MvParticipantWorking>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: if a row with this id exists, the statement writes nothing and
        // insertAndReturnId gives -1.
        return "INSERT OR IGNORE INTO `MvParticipantWorking` (`id`,`taskId`,`borrowerId`,`customerNumber`,`presence`,`reason`,`listLoanAmount`,`entrustCash`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MvParticipantWorking entity) {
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
        if (entity.getBorrowerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBorrowerId());
        }
        if (entity.getCustomerNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerNumber());
        }
        final Integer _tmp = entity.getPresence() == null ? null : (entity.getPresence() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getReason() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReason());
        }
        if (entity.getListLoanAmount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getListLoanAmount());
        }
        final Integer _tmp_1 = entity.getEntrustCash() == null ? null : (entity.getEntrustCash() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfMvTask = new EntityDeleteOrUpdateAdapter<MvTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only. A null id binds NULL, and id = NULL matches no row, so the delete
        // changes nothing.
        return "DELETE FROM `MvTask` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MvTask entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfMvTask = new EntityDeleteOrUpdateAdapter<MvTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen placeholders: fifteen SET values followed by the WHERE id. The id is bound
        // twice, once as the new value and once as the match key.
        return "UPDATE OR ABORT `MvTask` SET `id` = ?,`type` = ?,`assigneeId` = ?,`assigneeType` = ?,`targetId` = ?,`targetType` = ?,`incomingStatus` = ?,`startDateTime` = ?,`endDateTime` = ?,`scheduledLocation` = ?,`incomingUpdatedAt` = ?,`participants` = ?,`message` = ?,`tags` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MvTask entity) {
        // Position 1 writes id back with the same value that position 16 uses to find the row, so
        // the primary key does not move.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId());
        }
        if (entity.getAssigneeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAssigneeType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTargetId());
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __taskStatusConverter.formatTaskStatus(entity.getIncomingStatus());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getStartDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartDateTime());
        }
        if (entity.getEndDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndDateTime());
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getIncomingUpdatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getIncomingUpdatedAt());
        }
        final String _tmp_4 = __listMvParticipantConverter.mvParticipantListToString(entity.getParticipants());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessage());
        }
        final String _tmp_5 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        if (entity.getScore() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getScore());
        }
        // The WHERE id is bound last, at position 16. A null id matches no row, so the update
        // leaves the table unchanged.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
      }
    };
  }

  // Blocking insert that runs on the calling thread through performBlocking and returns the rowid
  // from insertAndReturnId. A null task throws before any database work.
  @Override
  public long insert(final MvTask task) {
    if (task == null) throw new NullPointerException();
    // The flags mean not read-only and wrapped in a transaction. Every write in this class passes
    // false, true, while plain reads pass true, false.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTask.insertAndReturnId(_connection, task);
    });
  }

  // Suspending REPLACE insert that returns the new rowid. Its body is the same as suspendInsert.
  @Override
  public Object insertTaskReturningId(final MvTask task, final Continuation<? super Long> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  // Suspending REPLACE insert with the same behaviour as insertTaskReturningId. An existing id is
  // overwritten, and the returned value is the rowid SQLite reports.
  @Override
  public Object suspendInsert(final MvTask task, final Continuation<? super Long> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  // Suspending insert that keeps an existing row. It returns -1 when a task with this id is
  // already stored and the new rowid otherwise.
  @Override
  public Object insertWithIgnore(final MvTask task, final Continuation<? super Long> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTask_1.insertAndReturnId(_connection, task);
    }, $completion);
  }

  // Suspending REPLACE insert of one MvParticipant that returns its rowid. It does not touch
  // MvMetaBill, even though the entity carries a meta bill.
  @Override
  public Object insertParticipantSuspend(final MvParticipant entity,
      final Continuation<? super Long> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvParticipant.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // Runs the interface's default saveTaskDomain body inside one transaction through
  // performInTransactionSuspending. Whatever writes that body makes commit together, and a failure
  // partway through rolls back all of them.
  @Override
  public Object saveTaskDomain(final MvTaskDomain domain,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MajelisVisitDao.super.saveTaskDomain(domain, __cont), $completion);
  }

  // Suspending REPLACE insert of one MvBillInfo that returns its rowid. getBillInfos only finds it
  // once an MvMetaBill with the matching id and participant exists.
  @Override
  public Object insertBillInfoSuspend(final MvBillInfo entity,
      final Continuation<? super Long> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvBillInfo.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // Suspending REPLACE insert of one MvMetaBill that returns its rowid. Its participantId is what
  // getBillInfos, getSummary and getAttendance join on.
  @Override
  public Object insertMetaBillSuspend(final MvMetaBill entity,
      final Continuation<? super Long> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvMetaBill.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // Returns every bill row whose meta bill belongs to the given participant, found by joining on
  // metaBillId. The result is an empty list when nothing matches. It is a read-only query and runs
  // without a transaction.
  @Override
  public Object getBillInfos(final int participantId,
      final Continuation<? super List<MvBillInfo>> $completion) {
    // SELECT * over the join returns the columns of both tables. The rows are mapped below by
    // column name into MvBillInfo fields only.
    final String _sql = "SELECT * FROM MvBillInfo b JOIN MvMetaBill m ON b.metaBillId = m.id WHERE m.participantId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, participantId);
        // Column positions are looked up by name once before stepping. getColumnIndexOrThrow
        // throws if a name is missing from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMetaBillId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaBillId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfScheduledAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledAmount");
        final int _columnIndexOfScheduledAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledAt");
        final List<MvBillInfo> _result = new ArrayList<MvBillInfo>();
        while (_stmt.step()) {
          final MvBillInfo _item;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // SQLite integers come back as long and are narrowed to the entity's Integer type.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpMetaBillId;
          if (_stmt.isNull(_columnIndexOfMetaBillId)) {
            _tmpMetaBillId = null;
          } else {
            _tmpMetaBillId = (int) (_stmt.getLong(_columnIndexOfMetaBillId));
          }
          final int _tmpLoanId;
          // loanId is read without a null check because the entity field is a primitive. In
          // SQLite, getLong on a NULL value yields 0.
          _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          final float _tmpScheduledAmount;
          // REAL is read as a double and narrowed to the float the entity holds.
          _tmpScheduledAmount = (float) (_stmt.getDouble(_columnIndexOfScheduledAmount));
          final String _tmpScheduledAt;
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmpScheduledAt = null;
          } else {
            _tmpScheduledAt = _stmt.getText(_columnIndexOfScheduledAt);
          }
          _item = new MvBillInfo(_tmpId,_tmpMetaBillId,_tmpLoanId,_tmpScheduledAmount,_tmpScheduledAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Totals the scheduled amounts of a task's meta bills for participants using one payment
  // channel. It returns the total and the task's targetId, or null when no row passes the WHERE
  // clause.
  @Override
  public Object getSummary(final int taskId, final PaymentChannel channel,
      final Continuation<? super MvSummaryDomain> $completion) {
    // COALESCE turns an empty SUM into 0 instead of NULL. For example, two matching participants
    // with scheduled amounts 100 and 250 give 350. A task with no participant on the channel still
    // yields one row, because p.id IS NULL satisfies the last condition, and its total is 0. GROUP
    // BY t.id collapses the join into one row per task.
    final String _sql = "\n"
            + "    SELECT\n"
            + "        COALESCE(SUM(mb.scheduledAmountValue), 0) AS totalPaidLoan,\n"
            + "        t.targetId\n"
            + "    FROM MvTask t\n"
            + "    LEFT JOIN MvParticipant p ON t.id = p.taskId AND p.paymentChannel = ?\n"
            + "    LEFT JOIN MvMetaBill mb ON p.id = mb.participantId \n"
            + "    WHERE t.id = ? \n"
            + "        AND (mb.participantId IN (SELECT p2.id FROM MvParticipant p2 WHERE p2.taskId = t.id) OR p.id IS NULL) \n"
            + "    GROUP BY t.id\n"
            + "    ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The channel is bound first because its placeholder comes first, in the join, and the
        // task id second, in the WHERE clause.
        _stmt.bindText(_argIndex, __PaymentChannel_enumToString(channel));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        final MvSummaryDomain _result;
        if (_stmt.step()) {
          final Float _tmpTotalPaidLoan;
          if (_stmt.isNull(0)) {
            _tmpTotalPaidLoan = null;
          } else {
            // Column 0 is totalPaidLoan. COALESCE means it is NULL only in unusual cases, but the
            // null branch is still kept.
            _tmpTotalPaidLoan = (float) (_stmt.getDouble(0));
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(1)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(1));
          }
          // The first four MvSummaryDomain arguments are passed as null because this query fills
          // only the total and the targetId.
          _result = new MvSummaryDomain(null,null,null,null,_tmpTotalPaidLoan,_tmpTargetId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Builds one participant's attendance view from the MvParticipant row, its meta bill, its
  // working row and the sum of its bill rows. It returns null when no participant has this id.
  @Override
  public Object getAttendance(final int participantId,
      final Continuation<? super MvAttendanceDomain> $completion) {
    // The working row is matched by customerNumber, not by id. If several working rows share that
    // number, the join yields several rows and only the first is read. totalLoan comes from a
    // scalar subquery, and because SUM over no bill rows is NULL, totalLoan stays null when the
    // meta bill has no bills.
    final String _sql = "\n"
            + "    SELECT\n"
            + "        p.borrowerId,\n"
            + "        p.customerNumber AS customerNumber, \n"
            + "        p.parCount AS parCount,\n"
            + "        p.paymentChannel AS paymentChannel,\n"
            + "        p.tags AS tags,\n"
            + "        mb.scheduledAmountValue AS scheduledAmountValue, \n"
            + "        mb.paidAmountValue AS paidAmountValue,\n"
            + "        mw.reason AS reason,\n"
            + "        mw.listLoanAmount AS listLoanAmount,\n"
            + "        mw.entrustCash AS entrustCash,\n"
            + "        (SELECT SUM(bi.scheduledAmount) FROM MvBillInfo bi WHERE bi.metaBillId = mb.id) AS totalLoan\n"
            + "    FROM MvParticipant p\n"
            + "    LEFT JOIN MvMetaBill mb ON p.id = mb.participantId\n"
            + "    LEFT JOIN MvParticipantWorking mw ON p.customerNumber = mw.customerNumber\n"
            + "    WHERE p.id = ?\n"
            + "    ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The participant id is the only argument and fills the single placeholder in WHERE p.id =
        // ?.
        _stmt.bindLong(_argIndex, participantId);
        final MvAttendanceDomain _result;
        if (_stmt.step()) {
          final Long _tmpBorrowerId;
          if (_stmt.isNull(0)) {
            _tmpBorrowerId = null;
          } else {
            _tmpBorrowerId = _stmt.getLong(0);
          }
          final String _tmpCustomerNumber;
          if (_stmt.isNull(1)) {
            _tmpCustomerNumber = null;
          } else {
            _tmpCustomerNumber = _stmt.getText(1);
          }
          final Integer _tmpParCount;
          if (_stmt.isNull(2)) {
            _tmpParCount = null;
          } else {
            _tmpParCount = (int) (_stmt.getLong(2));
          }
          final PaymentChannel _tmpPaymentChannel;
          if (_stmt.isNull(3)) {
            _tmpPaymentChannel = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(3);
            // The stored channel text is decoded with __PaymentChannel_stringToEnum. Text that
            // helper does not list throws IllegalArgumentException and fails the whole query.
            _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp);
          }
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(4)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(4);
          }
          // The tags converter is called even when the column is NULL, so the value for a missing
          // tag list is decided by ListStringConverter.
          _tmpTags = __listStringConverter.deserializeStrings(_tmp_1);
          final Float _tmpScheduledAmount;
          if (_stmt.isNull(5)) {
            _tmpScheduledAmount = null;
          } else {
            _tmpScheduledAmount = (float) (_stmt.getDouble(5));
          }
          final Float _tmpPaidAmount;
          if (_stmt.isNull(6)) {
            _tmpPaidAmount = null;
          } else {
            _tmpPaidAmount = (float) (_stmt.getDouble(6));
          }
          final String _tmpReason;
          if (_stmt.isNull(7)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(7);
          }
          final String _tmpListLoanAmount;
          if (_stmt.isNull(8)) {
            _tmpListLoanAmount = null;
          } else {
            _tmpListLoanAmount = _stmt.getText(8);
          }
          final Boolean _tmpEntrustCash;
          final Integer _tmp_2;
          if (_stmt.isNull(9)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(9));
          }
          // An integer of 0 becomes false, any other number becomes true, and NULL stays null.
          _tmpEntrustCash = _tmp_2 == null ? null : _tmp_2 != 0;
          final Float _tmpTotalLoan;
          if (_stmt.isNull(10)) {
            _tmpTotalLoan = null;
          } else {
            _tmpTotalLoan = (float) (_stmt.getDouble(10));
          }
          // Arguments are positional in the order MvAttendanceDomain declares. The first two are
          // not produced by this query and are passed as null.
          _result = new MvAttendanceDomain(null,null,_tmpBorrowerId,_tmpCustomerNumber,_tmpParCount,_tmpScheduledAmount,_tmpPaidAmount,_tmpPaymentChannel,_tmpTotalLoan,_tmpTags,_tmpReason,_tmpEntrustCash,_tmpListLoanAmount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every converter here is a plain field this class creates, not a
  // converter the database must supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking REPLACE insert of all given tasks in one transaction. No ids are returned, and a null
  // array throws before any work.
  @Override
  public void insertAll(final MvTask... tasks) {
    if (tasks == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMvTask.insert(_connection, tasks);
      return null;
    });
  }

  // Suspending form of the array insertAll. It runs in one write transaction, so either every task
  // is written or, on a failure, none are.
  @Override
  public Object suspendInsertAll(final MvTask[] tasks,
      final Continuation<? super Unit> $completion) {
    if (tasks == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMvTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending OR IGNORE insert of all tasks in one transaction. Tasks whose id already exists are
  // skipped, and the rest are inserted.
  @Override
  public Object insertAllWithIgnore(final MvTask[] tasks,
      final Continuation<? super Unit> $completion) {
    if (tasks == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMvTask_1.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking REPLACE insert that returns one rowid per task in list order. For example, three
  // tasks give a list of three ids.
  @Override
  public List<Long> insertAll(final List<? extends MvTask> tasks) {
    if (tasks == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTask.insertAndReturnIdsList(_connection, tasks);
    });
  }

  // Suspending list insert with REPLACE semantics that returns Unit instead of ids.
  @Override
  public Object suspendInsertAll(final List<? extends MvTask> tasks,
      final Continuation<? super Unit> $completion) {
    if (tasks == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMvTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Uses the OR IGNORE adapter, so an existing working row for this id is kept and the call
  // returns -1. Use updateParticipantWorking to change an existing row.
  @Override
  public Object insertParticipantWorkingSuspend(final MvParticipantWorking entity,
      final Continuation<? super Long> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvParticipantWorking_1.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // OR IGNORE insert of the task's working row. It returns -1 when a working row with this id
  // exists, and that row's status and timestamp are left as they were.
  @Override
  public Object insertTaskWorkingSuspend(final MvTaskWorking entity,
      final Continuation<? super Long> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfMvTaskWorking.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // Runs the interface's default saveTaskWorking body inside one suspending transaction, so its
  // writes commit or roll back as a unit.
  @Override
  public Object saveTaskWorking(final MvTaskWorking domain,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> MajelisVisitDao.super.saveTaskWorking(domain, __cont), $completion);
  }

  // Writes the address column of CustomerEntity, a table outside the Mv tables used elsewhere
  // here. A null address is stored as NULL.
  @Override
  public Object updateCustomerAddress(final int customerId, final String newAddress,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE CustomerEntity SET address = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (newAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, newAddress);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, customerId);
        // step runs the UPDATE. The number of changed rows is not read, so an id with no matching
        // row finishes with no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Changes only workingStatus. Whether observeTasksByStatus treats it as current depends on
  // workingUpdatedAt, which updateWorkingUpdatedAt sets separately.
  @Override
  public Object updateWorkingStatus(final int id, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    // Writing MvTaskWorking invalidates it, so the Flows that list MvTaskWorking among their
    // tables run their query again.
    final String _sql = "UPDATE MvTaskWorking SET workingStatus = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets workingStatus and workingUpdatedAt back to NULL. Afterwards observeTaskViews falls back
  // to incomingStatus through COALESCE, and the CASE in the status queries does the same because
  // workingUpdatedAt IS NULL.
  @Override
  public Object clearWorkingStatus(final int id, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTaskWorking SET workingStatus = null, workingUpdatedAt = null WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets the timestamp that the status queries compare with MvTask.incomingUpdatedAt. The
  // comparison is plain text ordering, so both columns must use one format whose text order
  // matches time order.
  @Override
  public Object updateWorkingUpdatedAt(final int id, final String workingUpdatedAt,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTaskWorking SET workingUpdatedAt = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (workingUpdatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, workingUpdatedAt);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Overwrites only actualLocation in the working row. A null location, or a converter result of
  // null, stores NULL.
  @Override
  public Object updateActualLocation(final int id, final LocationData location,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTaskWorking SET actualLocation = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Updates the working row whose id equals customerId and whose taskId equals taskId; both must
  // match. presence is a primitive and so is never stored as NULL, while a null entrustCash,
  // reason or listLoanAmount stores NULL.
  @Override
  public Object updateParticipantWorking(final int taskId, final int customerId,
      final boolean presence, final String reason, final Boolean entrustCash,
      final String listLoanAmount, final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvParticipantWorking SET presence = ?, reason = ?, entrustCash = ?, listLoanAmount =? WHERE id = ? AND taskId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // presence is stored as 1 or 0, the same encoding the insert adapters use.
        _stmt.bindLong(_argIndex, presence ? 1L : 0L);
        _argIndex = 2;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
        }
        _argIndex = 3;
        // A nullable Boolean maps to 1, 0 or NULL.
        final Integer _tmp = entrustCash == null ? null : (entrustCash ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 4;
        if (listLoanAmount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, listLoanAmount);
        }
        // Binding order follows the SQL: the four SET values come first, then id at position 5 and
        // taskId at position 6.
        _argIndex = 5;
        _stmt.bindLong(_argIndex, customerId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets MvTask.message, which the view and status queries return as rejectedCause and turn into
  // '' when NULL.
  @Override
  public Object updateTaskMessage(final int taskId, final String message,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTask SET message = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, message);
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

  // Overwrites the scheduled location. observeScheduledLocation watches MvTask, so it emits the
  // new value after this write.
  @Override
  public Object updateScheduledLocation(final int taskId, final LocationData location,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTask SET scheduledLocation = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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

  // Changes incomingStatus but not incomingUpdatedAt, so this call alone does not change which
  // side the CASE in the status queries picks.
  @Override
  public Object updateIncomingStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE MvTask SET incomingStatus = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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

  // Returns the task's incomingUpdatedAt text. A missing task and a stored NULL both return null,
  // so the caller cannot tell them apart.
  @Override
  public Object getIncomingUpdatedAt(final int taskId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT incomingUpdatedAt FROM MvTask WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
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

  // Reads MvTaskWorking by the task id, because the working row shares the task's id. As with
  // getIncomingUpdatedAt, a missing row and a NULL value both give null.
  @Override
  public Object getWorkingUpdatedAt(final int taskId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT workingUpdatedAt FROM MvTaskWorking WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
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

  // Loads one full MvTask row, with the participants column parsed from its stored text. It
  // returns null when no task has the id.
  @Override
  public Object getTask(final int taskId, final Continuation<? super MvTask> $completion) {
    final String _sql = "SELECT * FROM MvTask WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // All fifteen column positions are looked up by name once, before the single step.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final MvTask _result;
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // Enum and structured columns are read as text, with NULL kept as null, and then handed
          // to the same converters the adapters used for writing.
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final List<MvParticipant> _tmpParticipants;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listMvParticipantConverter.stringToMvParticipantList(_tmp_4);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // The MvTask constructor takes fields in the same order the adapters bind them.
          _result = new MvTask(_tmpId,_tmpType,_tmpAssigneeId,_tmpAssigneeType,_tmpTargetId,_tmpTargetType,_tmpIncomingStatus,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpIncomingUpdatedAt,_tmpParticipants,_tmpMessage,_tmpTags,_tmpScore);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads the task plus the MvParticipant rows whose taskId equals its id. It runs read-only
  // inside a transaction, so the task row and the participant rows come from one consistent state.
  @Override
  public Object getTaskWithParticipants(final int taskId,
      final Continuation<? super MvTaskAndParticipants> $completion) {
    final String _sql = "SELECT * FROM MvTask WHERE id = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // Maps each task id to the list the relation fetch fills. Keys are added only for non-null
        // ids.
        final LongSparseArray<ArrayList<MvParticipant>> _collectionParticipants = new LongSparseArray<ArrayList<MvParticipant>>();
        // First pass collects the task ids so their participants can be loaded before the row is built.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionParticipants.containsKey(_tmpKey)) {
              _collectionParticipants.put(_tmpKey, new ArrayList<MvParticipant>());
            }
          }
        }
        // reset rewinds the statement after the first pass so the same row can be stepped again to
        // build the result.
        _stmt.reset();
        // Runs a single IN query for all collected ids and appends each matching participant to
        // its task's list.
        __fetchRelationshipMvParticipantAscomAmfMajelisVisitPublicDataLocalEntityMvParticipant(_connection, _collectionParticipants);
        final MvTaskAndParticipants _result;
        // Only the first row is turned into a result. The query is by id, so at most one row is
        // expected.
        if (_stmt.step()) {
          final MvTask _item_1;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final List<MvParticipant> _tmpParticipants;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = __listMvParticipantConverter.stringToMvParticipantList(_tmp_4);
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _item_1 = new MvTask(_tmpId,_tmpType,_tmpAssigneeId,_tmpAssigneeType,_tmpTargetId,_tmpTargetType,_tmpIncomingStatus,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpIncomingUpdatedAt,_tmpParticipants,_tmpMessage,_tmpTags,_tmpScore);
          final ArrayList<MvParticipant> _tmpParticipantsCollection;
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // The first pass put a list in the map for every non-null id, so this lookup finds the
            // list for this same row.
            _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_1);
          } else {
            // A task with a null id gets an empty participant list instead of a null one.
            _tmpParticipantsCollection = new ArrayList<MvParticipant>();
          }
          _result = new MvTaskAndParticipants(_item_1,_tmpParticipantsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Blocking full-row update matched by id. The changed-row count from handle is not returned.
  @Override
  public void update(final MvTask task) {
    if (task == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfMvTask.handle(_connection, task);
      return null;
    });
  }

  // Suspending form of update. It runs the same UPDATE OR ABORT in a write transaction.
  @Override
  public Object suspendUpdate(final MvTask task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfMvTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking delete by id. Nothing happens when no row matches.
  @Override
  public void delete(final MvTask task) {
    if (task == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfMvTask.handle(_connection, task);
      return null;
    });
  }

  // Suspending delete by id in a write transaction.
  @Override
  public Object suspendDelete(final MvTask task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMvTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Emits the tasks whose startDateTime lies in [startDate, endDate) as view rows. The list is
  // re-emitted whenever MvTask, MvTaskWorking or MvParticipant change.
  @Override
  public Flow<List<MvTaskViewDomain>> observeTaskViews(final String startDate,
      final String endDate) {
    // documentId is always the empty string. status prefers the working status and falls back to
    // the incoming one. participantCount counts the participants joined in for each task, and
    // GROUP BY t.id gives one row per task. The date bounds are compared as text, and a NULL bound
    // makes every comparison unknown, so a null startDate or endDate yields an empty list.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        '' as documentId,\n"
            + "        t.id AS taskId, \n"
            + "        t.type, \n"
            + "        t.startDateTime, \n"
            + "        t.endDateTime,\n"
            + "        COALESCE(w.workingStatus, t.incomingStatus) AS status, \n"
            + "        t.targetId, \n"
            + "        t.targetType,\n"
            + "        COUNT(p.id) AS participantCount,\n"
            + "        COALESCE(t.message, '') AS rejectedCause,\n"
            + "        COALESCE(t.tags, '[]') as tags,\n"
            + "        COALESCE(t.score, 0) as score\n"
            + "    FROM MvTask t \n"
            + "    LEFT JOIN MvTaskWorking w ON t.id = w.id\n"
            + "    LEFT JOIN MvParticipant p ON t.id = p.taskId \n"
            + "    WHERE t.startDateTime >= ? AND t.startDateTime < ?\n"
            + "    GROUP BY t.id\n"
            + "    ";
    // The false argument means no transaction. The array names the tables whose changes re-run the
    // lambda, so it must list every table the SQL reads.
    return FlowUtil.createFlow(__db, false, new String[] {"MvTask","MvTaskWorking","MvParticipant"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (startDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
        }
        // Column positions are fixed from the SELECT list instead of looked up by name, so
        // reordering the SELECT means changing these numbers.
        final int _columnIndexOfDocumentId = 0;
        final int _columnIndexOfTaskId = 1;
        final int _columnIndexOfType = 2;
        final int _columnIndexOfStartDateTime = 3;
        final int _columnIndexOfEndDateTime = 4;
        final int _columnIndexOfStatus = 5;
        final int _columnIndexOfTargetId = 6;
        final int _columnIndexOfTargetType = 7;
        final int _columnIndexOfRejectedCause = 9;
        final int _columnIndexOfTags = 10;
        final int _columnIndexOfScore = 11;
        final List<MvTaskViewDomain> _result = new ArrayList<MvTaskViewDomain>();
        while (_stmt.step()) {
          final MvTaskViewDomain _item;
          final String _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId);
          }
          final int _tmpTaskId;
          // taskId is read as a primitive with no null check, since t.id is always present on a
          // row that came from MvTask.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStatus);
          }
          // status holds either the working or the incoming value, both written by the same
          // TaskStatus converter.
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_2);
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_3);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Arguments that this query does not select are passed as null, in the order
          // MvTaskViewDomain declares.
          _item = new MvTaskViewDomain(_tmpDocumentId,_tmpTaskId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpStatus,_tmpTargetId,_tmpTargetType,null,_tmpRejectedCause,_tmpTags,_tmpScore);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits one row per working participant of the task, enriched from MvParticipant and MvMetaBill.
  // It re-emits when any of the three tables change.
  @Override
  public Flow<List<MvParticipantWorkingDomain>> observeParticipantWorkings(final int taskId) {
    // The query starts from MvParticipantWorking and joins MvParticipant on matching id. id,
    // customerNumber, borrowerId, parCount and paymentChannel come from MvParticipant, so a
    // working row with no participant of the same id returns them as null. The meta bill is
    // matched on participantId = p.id.
    final String _sql = "\n"
            + "    SELECT \n"
            + "        pa.id AS id, \n"
            + "        pa.customerNumber,\n"
            + "        pa.borrowerId,\n"
            + "        m.scheduledAmountValue AS scheduledAmountValue, \n"
            + "        pa.parCount AS parCount,\n"
            + "        pa.paymentChannel AS paymentChannel,\n"
            + "        p.presence AS presence,\n"
            + "        m.paidAmountValue AS paidAmountValue,\n"
            + "        listLoanAmount AS listLoanAmount\n"
            + "    FROM MvParticipantWorking p \n"
            + "    LEFT JOIN MvParticipant pa ON p.id = pa.id\n"
            + "    LEFT JOIN MvMetaBill m ON p.id = m.participantId\n"
            + "    WHERE p.taskId = ?\n"
            + "    ";
    return FlowUtil.createFlow(__db, false, new String[] {"MvParticipantWorking","MvParticipant","MvMetaBill"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // taskId fills the single placeholder, which filters working rows by their own taskId
        // column.
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfId = 0;
        final int _columnIndexOfCustomerNumber = 1;
        final int _columnIndexOfBorrowerId = 2;
        final int _columnIndexOfScheduledAmountValue = 3;
        final int _columnIndexOfParCount = 4;
        final int _columnIndexOfPaymentChannel = 5;
        final int _columnIndexOfPresence = 6;
        final int _columnIndexOfPaidAmountValue = 7;
        final int _columnIndexOfListLoanAmount = 8;
        final List<MvParticipantWorkingDomain> _result = new ArrayList<MvParticipantWorkingDomain>();
        while (_stmt.step()) {
          final MvParticipantWorkingDomain _item;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpCustomerNumber;
          if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
            _tmpCustomerNumber = null;
          } else {
            _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber);
          }
          final Long _tmpBorrowerId;
          if (_stmt.isNull(_columnIndexOfBorrowerId)) {
            _tmpBorrowerId = null;
          } else {
            _tmpBorrowerId = _stmt.getLong(_columnIndexOfBorrowerId);
          }
          final Float _tmpScheduledAmountValue;
          if (_stmt.isNull(_columnIndexOfScheduledAmountValue)) {
            _tmpScheduledAmountValue = null;
          } else {
            _tmpScheduledAmountValue = (float) (_stmt.getDouble(_columnIndexOfScheduledAmountValue));
          }
          final Integer _tmpParCount;
          if (_stmt.isNull(_columnIndexOfParCount)) {
            _tmpParCount = null;
          } else {
            _tmpParCount = (int) (_stmt.getLong(_columnIndexOfParCount));
          }
          final PaymentChannel _tmpPaymentChannel;
          if (_stmt.isNull(_columnIndexOfPaymentChannel)) {
            _tmpPaymentChannel = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfPaymentChannel);
            // A non-null channel is decoded with __PaymentChannel_stringToEnum, which throws on
            // unknown text. A NULL channel here means no MvParticipant matched.
            _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp);
          }
          final Boolean _tmpPresence;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfPresence)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfPresence));
          }
          // presence is decoded from 1/0/NULL into a Boolean.
          _tmpPresence = _tmp_1 == null ? null : _tmp_1 != 0;
          final Float _tmpPaidAmountValue;
          if (_stmt.isNull(_columnIndexOfPaidAmountValue)) {
            _tmpPaidAmountValue = null;
          } else {
            _tmpPaidAmountValue = (float) (_stmt.getDouble(_columnIndexOfPaidAmountValue));
          }
          final String _tmpListLoanAmount;
          if (_stmt.isNull(_columnIndexOfListLoanAmount)) {
            _tmpListLoanAmount = null;
          } else {
            _tmpListLoanAmount = _stmt.getText(_columnIndexOfListLoanAmount);
          }
          // The second and last MvParticipantWorkingDomain arguments are not produced by this
          // query and are passed as null.
          _item = new MvParticipantWorkingDomain(_tmpId,null,_tmpScheduledAmountValue,_tmpParCount,_tmpPaymentChannel,_tmpPresence,_tmpBorrowerId,_tmpCustomerNumber,_tmpPaidAmountValue,_tmpListLoanAmount,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the task's scheduled location and re-emits on every MvTask change, including changes to
  // other tasks. A missing task emits null.
  @Override
  public Flow<LocationData> observeScheduledLocation(final int taskId) {
    final String _sql = "SELECT scheduledLocation FROM MvTask WHERE id = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"MvTask"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final LocationData _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // The converter parses the text; what a NULL column becomes is decided by
          // LocationDataConverter.
          _result = __locationDataConverter.deserializeLocationData(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every MvParticipant row with no filter or ORDER BY, so the order is whatever SQLite
  // returns.
  @Override
  public Object getAllParticipants(final Continuation<? super List<MvParticipant>> $completion) {
    final String _sql = "SELECT * FROM MvParticipant";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfParticipantType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantType");
        final int _columnIndexOfBorrowerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerId");
        final int _columnIndexOfCustomerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerNumber");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfParCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parCount");
        final int _columnIndexOfPaymentChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentChannel");
        final int _columnIndexOfMetaBill = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaBill");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final List<MvParticipant> _result = new ArrayList<MvParticipant>();
        while (_stmt.step()) {
          final MvParticipant _item;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final ParticipantType _tmpParticipantType;
          if (_stmt.isNull(_columnIndexOfParticipantType)) {
            _tmpParticipantType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfParticipantType);
            _tmpParticipantType = __ParticipantType_stringToEnum(_tmp);
          }
          final Long _tmpBorrowerId;
          if (_stmt.isNull(_columnIndexOfBorrowerId)) {
            _tmpBorrowerId = null;
          } else {
            _tmpBorrowerId = _stmt.getLong(_columnIndexOfBorrowerId);
          }
          final String _tmpCustomerNumber;
          if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
            _tmpCustomerNumber = null;
          } else {
            _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpParCount;
          if (_stmt.isNull(_columnIndexOfParCount)) {
            _tmpParCount = null;
          } else {
            _tmpParCount = (int) (_stmt.getLong(_columnIndexOfParCount));
          }
          final PaymentChannel _tmpPaymentChannel;
          final String _tmp_1;
          // paymentChannel is read with getText and no null check, matching the insert side, which
          // always writes a channel.
          _tmp_1 = _stmt.getText(_columnIndexOfPaymentChannel);
          _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp_1);
          final MvMetaBill _tmpMetaBill;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMetaBill)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMetaBill);
          }
          // The meta bill is parsed from the participant's own text column, not joined from
          // MvMetaBill.
          _tmpMetaBill = __mvMetaBillConverter.deserializeMvMetaBill(_tmp_2);
          final List<String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listStringConverter.deserializeStrings(_tmp_3);
          _item = new MvParticipant(_tmpId,_tmpTaskId,_tmpParticipantType,_tmpBorrowerId,_tmpCustomerNumber,_tmpUpdatedAt,_tmpParCount,_tmpPaymentChannel,_tmpMetaBill,_tmpTags);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Summarizes one task: dates, last incoming update, participant count, the number of
  // participants with a positive parCount, tags and target. It returns null when the task is
  // missing.
  @Override
  public Object getTaskDetail(final int taskId,
      final Continuation<? super MvTaskDetailDomain> $completion) {
    // Both counts are scalar subqueries over MvParticipant. totalParCount counts participants, not
    // the sum of their values: parCounts of 0, 2 and 5 give participantCount 3 and totalParCount
    // 2. A NULL tags column comes back as '[]'.
    final String _sql = "\n"
            + "    SELECT\n"
            + "        t.startDateTime, \n"
            + "        t.endDateTime, \n"
            + "        t.incomingUpdatedAt AS updatedAt, \n"
            + "        (SELECT COUNT(p.id) FROM MvParticipant p WHERE p.taskId = t.id) AS participantCount,\n"
            + "        (SELECT COUNT(p.parCount) FROM MvParticipant p WHERE p.taskId = t.id AND p.parCount > 0) AS totalParCount,\n"
            + "        COALESCE(t.tags, '[]') as tags,\n"
            + "        t.targetId\n"
            + "    FROM MvTask t\n"
            + "    LEFT JOIN MvParticipant p ON t.id = p.taskId\n"
            + "    WHERE t.id = ?\n"
            + "    GROUP BY t.id \n"
            + "    ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final MvTaskDetailDomain _result;
        if (_stmt.step()) {
          final String _tmpStartDate;
          if (_stmt.isNull(0)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(0);
          }
          final String _tmpEndDate;
          if (_stmt.isNull(1)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getText(1);
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(2)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(2);
          }
          final Integer _tmpParticipantCount;
          if (_stmt.isNull(3)) {
            _tmpParticipantCount = null;
          } else {
            _tmpParticipantCount = (int) (_stmt.getLong(3));
          }
          final Integer _tmpTotalParCount;
          if (_stmt.isNull(4)) {
            _tmpTotalParCount = null;
          } else {
            _tmpTotalParCount = (int) (_stmt.getLong(4));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp;
          if (_stmt.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(5);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp);
          final Integer _tmpTargetId;
          if (_stmt.isNull(6)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(6));
          }
          // Positional MvTaskDetailDomain arguments. The first, sixth and last are not produced by
          // this query and are passed as null.
          _result = new MvTaskDetailDomain(null,_tmpStartDate,_tmpEndDate,_tmpUpdatedAt,_tmpParticipantCount,null,_tmpTotalParCount,_tmpTags,_tmpTargetId,null);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every MvTask row in one statement, inside a write transaction.
  @Override
  public Object deleteAllTasks(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM MvTask";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every MvTaskWorking row. The status queries then fall back to incomingStatus for all
  // tasks, because the LEFT JOIN finds no working row.
  @Override
  public Object deleteAllTaskWorkings(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM MvTaskWorking";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits assignee tasks whose current status is in the given list, ordered by status rank. The
  // SQL is built once per call, with one placeholder per status, and the lambda binds the values
  // each time the Flow runs.
  @Override
  public Flow<List<TaskModel>> observeTasksByStatus(final List<? extends TaskStatus> status,
      final Integer assigneeId, final String startFromDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.id AS taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.endDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingStatus AS incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingUpdatedAt AS incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        w.workingStatus AS workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        w.workingUpdatedAt AS workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.message, '') AS rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.score, 0) as score,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    // currentStatus picks the incoming status when the task has no working timestamp or its
    // incoming timestamp sorts after the working one as text; otherwise it picks the working
    // status. The outer COALESCE falls back to incomingStatus if the CASE gives NULL, for example
    // when the working row exists but its workingStatus is NULL.
    _stringBuilder.append("            WHEN w.workingUpdatedAt IS NULL THEN t.incomingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN t.incomingUpdatedAt > w.workingUpdatedAt THEN t.incomingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE w.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingStatus");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COUNT(p.id) AS participantCount");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM MvTask t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN MvTaskWorking w ON t.id = w.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN MvParticipant p ON t.id = p.taskId ");
    _stringBuilder.append("\n");
    // The WHERE filters on the currentStatus alias defined in the SELECT list of the same query.
    _stringBuilder.append("    WHERE (currentStatus IN (");
    // status.size() placeholders are appended. Three statuses give "?,?,?", and the bind loop
    // later fills positions 1 to 3.
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // Only tasks whose stored type text equals this literal are returned, so the type converter's
    // output for the majelis visit type must match it exactly.
    _stringBuilder.append("    AND (t.type = 'MAJELIS_VISIT')");
    _stringBuilder.append("\n");
    // Tasks with no startDateTime always pass. Others pass only if their start sorts before
    // startFromDate as text.
    _stringBuilder.append("    AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // assigneeId = NULL is never true in SQL, so a null assigneeId produces an empty list.
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    GROUP BY t.id");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    // Statuses rank IN_PROGRESS 1, PENDING 2, FINISHED 3, COMPLETED 4, SENT 5, and anything else
    // 6. Within a rank, later startDateTime comes first. So an IN_PROGRESS task always precedes a
    // PENDING one, whatever their dates.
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
    // Re-runs on changes to MvTask, MvTaskWorking or MvParticipant. This is not a transaction, as
    // the false argument shows.
    return FlowUtil.createFlow(__db, false, new String[] {"MvTask","MvTaskWorking","MvParticipant"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // One bind per element of status. The list must still have the size it had when the SQL
        // was built, or positions and placeholders no longer line up.
        for (TaskStatus _item : status) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The trailing arguments follow the status values. With three statuses, startFromDate goes
        // to position 4 and assigneeId to position 5.
        _argIndex = 1 + _inputSize;
        if (startFromDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startFromDate);
        }
        _argIndex = 2 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        // Columns are looked up by name because SELECT * from the CTE includes more columns than
        // TaskModel takes.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item_1;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Positional TaskModel arguments. Fields that this query does not produce are passed as
          // null.
          _item_1 = new TaskModel(null,_tmpId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,_tmpTags,_tmpScore,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same status selection and ordering as observeTasksByStatus, but limited to tasks with a start
  // date in [startFromDate, endDate) and one more bound argument.
  @Override
  public Flow<List<TaskModel>> observeTasksByStatusAndDateRange(
      final List<? extends TaskStatus> status, final Integer assigneeId,
      final String startFromDate, final String endDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.id AS taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.endDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingStatus AS incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingUpdatedAt AS incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        w.workingStatus AS workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        w.workingUpdatedAt AS workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.message, '') AS rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(t.score, 0) as score,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN w.workingUpdatedAt IS NULL THEN t.incomingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN t.incomingUpdatedAt > w.workingUpdatedAt THEN t.incomingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE w.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.incomingStatus");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COUNT(p.id) AS participantCount");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM MvTask t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN MvTaskWorking w ON t.id = w.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN MvParticipant p ON t.id = p.taskId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // Unlike observeTasksByStatus, tasks with no startDateTime are excluded here.
    _stringBuilder.append("    AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (t.type = 'MAJELIS_VISIT')");
    _stringBuilder.append("\n");
    // The lower bound is inclusive and the upper bound exclusive, both compared as text. A null
    // bound makes the comparison unknown and returns no rows.
    _stringBuilder.append("    AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    GROUP BY t.id");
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
    return FlowUtil.createFlow(__db, false, new String[] {"MvTask","MvTaskWorking","MvParticipant"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
        // With two statuses, startFromDate goes to position 3, endDate to 4 and assigneeId to 5.
        _argIndex = 1 + _inputSize;
        if (startFromDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startFromDate);
        }
        _argIndex = 2 + _inputSize;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
        }
        _argIndex = 3 + _inputSize;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item_1;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _item_1 = new TaskModel(null,_tmpId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,_tmpTags,_tmpScore,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads the task's working row together with the MvParticipantWorking rows whose taskId matches.
  // It returns null when no working row exists and runs read-only in a transaction.
  @Override
  public Object getWorkingStatus(final int taskId,
      final Continuation<? super MvTaskAndParticipantsWorking> $completion) {
    final String _sql = "SELECT * FROM MvTaskWorking WHERE id = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        // Maps each working row id to the list the relation fetch fills, in the same way as
        // getTaskWithParticipants.
        final LongSparseArray<ArrayList<MvParticipantWorking>> _collectionParticipants = new LongSparseArray<ArrayList<MvParticipantWorking>>();
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionParticipants.containsKey(_tmpKey)) {
              _collectionParticipants.put(_tmpKey, new ArrayList<MvParticipantWorking>());
            }
          }
        }
        // Rewinds the statement after collecting ids so the row can be stepped again to build the
        // result.
        _stmt.reset();
        // A single IN query loads all working participants for the collected ids into their lists.
        __fetchRelationshipMvParticipantWorkingAscomAmfMajelisVisitPublicDataLocalEntityMvParticipantWorking(_connection, _collectionParticipants);
        final MvTaskAndParticipantsWorking _result;
        if (_stmt.step()) {
          final MvTaskWorking _item_1;
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final List<MvParticipantWorking> _tmpParticipants;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParticipants);
          }
          // The participants text column is parsed here in addition to the table rows loaded
          // above, and both copies end up in the result.
          _tmpParticipants = __listMvParticipantWorkingConverter.stringToMvParticipantWorkingList(_tmp_1);
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          _item_1 = new MvTaskWorking(_tmpId,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpParticipants,_tmpActualLocation);
          final ArrayList<MvParticipantWorking> _tmpParticipantsCollection;
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // Every non-null id was put in the map during the first pass, so this finds a list for
            // the same row. A null id gets an empty list below.
            _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_1);
          } else {
            _tmpParticipantsCollection = new ArrayList<MvParticipantWorking>();
          }
          _result = new MvTaskAndParticipantsWorking(_item_1,_tmpParticipantsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Maps each ParticipantType constant to the text stored in MvParticipant.participantType. Any
  // constant not listed throws IllegalArgumentException.
  private String __ParticipantType_enumToString(@NonNull final ParticipantType _value) {
    switch (_value) {
      case LOAN: return "LOAN";
      case CUSTOMER: return "CUSTOMER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each PaymentChannel constant to its stored text. Because the switch dereferences the
  // value, a null channel throws instead of storing NULL.
  private String __PaymentChannel_enumToString(@NonNull final PaymentChannel _value) {
    switch (_value) {
      case EMPTY: return "EMPTY";
      case AMARTHA_WALLET: return "AMARTHA_WALLET";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __ParticipantType_enumToString. Unknown text throws IllegalArgumentException, which
  // fails the query reading the row.
  private ParticipantType __ParticipantType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "LOAN": return ParticipantType.LOAN;
      case "CUSTOMER": return ParticipantType.CUSTOMER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of __PaymentChannel_enumToString. Only the two listed texts are accepted, and any
  // other stored value throws while the row is read.
  private PaymentChannel __PaymentChannel_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EMPTY": return PaymentChannel.EMPTY;
      case "AMARTHA_WALLET": return PaymentChannel.AMARTHA_WALLET;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map with the MvParticipant rows whose taskId equals the list's key. The
  // lists are filled in place, and the method returns nothing.
  private void __fetchRelationshipMvParticipantAscomAmfMajelisVisitPublicDataLocalEntityMvParticipant(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<MvParticipant>> _map) {
    // No keys means no query, and the lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch them in chunks.
    if (_map.size() > 999) {
      // The helper splits _map into smaller maps and calls this method again for each one. Passing
      // true marks the values as lists, which the calls fill in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMvParticipantAscomAmfMajelisVisitPublicDataLocalEntityMvParticipant(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per key in the IN list. For example, keys 4 and 9 give IN (?,?).
    _stringBuilder.append("SELECT `id`,`taskId`,`participantType`,`borrowerId`,`customerNumber`,`updatedAt`,`parCount`,`paymentChannel`,`metaBill`,`tags` FROM `MvParticipant` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's key order, starting at position 1.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The taskId column is located by name so each row can be routed to its task's list. If it
      // is not found, the method returns and leaves the lists empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _columnIndexOfId = 0;
      final int _columnIndexOfTaskId = 1;
      final int _columnIndexOfParticipantType = 2;
      final int _columnIndexOfBorrowerId = 3;
      final int _columnIndexOfCustomerNumber = 4;
      final int _columnIndexOfUpdatedAt = 5;
      final int _columnIndexOfParCount = 6;
      final int _columnIndexOfPaymentChannel = 7;
      final int _columnIndexOfMetaBill = 8;
      final int _columnIndexOfTags = 9;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row whose taskId has no list in the map is skipped.
          final ArrayList<MvParticipant> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MvParticipant _item_1;
            final Integer _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            }
            final Integer _tmpTaskId;
            if (_stmt.isNull(_columnIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
            }
            final ParticipantType _tmpParticipantType;
            if (_stmt.isNull(_columnIndexOfParticipantType)) {
              _tmpParticipantType = null;
            } else {
              final String _tmp;
              _tmp = _stmt.getText(_columnIndexOfParticipantType);
              _tmpParticipantType = __ParticipantType_stringToEnum(_tmp);
            }
            final Long _tmpBorrowerId;
            if (_stmt.isNull(_columnIndexOfBorrowerId)) {
              _tmpBorrowerId = null;
            } else {
              _tmpBorrowerId = _stmt.getLong(_columnIndexOfBorrowerId);
            }
            final String _tmpCustomerNumber;
            if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null;
            } else {
              _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber);
            }
            final String _tmpUpdatedAt;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
            }
            final Integer _tmpParCount;
            if (_stmt.isNull(_columnIndexOfParCount)) {
              _tmpParCount = null;
            } else {
              _tmpParCount = (int) (_stmt.getLong(_columnIndexOfParCount));
            }
            final PaymentChannel _tmpPaymentChannel;
            final String _tmp_1;
            // paymentChannel is decoded with no null check, matching the participant insert, which
            // always writes a channel.
            _tmp_1 = _stmt.getText(_columnIndexOfPaymentChannel);
            _tmpPaymentChannel = __PaymentChannel_stringToEnum(_tmp_1);
            final MvMetaBill _tmpMetaBill;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfMetaBill)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfMetaBill);
            }
            _tmpMetaBill = __mvMetaBillConverter.deserializeMvMetaBill(_tmp_2);
            final List<String> _tmpTags;
            final String _tmp_3;
            if (_stmt.isNull(_columnIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfTags);
            }
            _tmpTags = __listStringConverter.deserializeStrings(_tmp_3);
            _item_1 = new MvParticipant(_tmpId,_tmpTaskId,_tmpParticipantType,_tmpBorrowerId,_tmpCustomerNumber,_tmpUpdatedAt,_tmpParCount,_tmpPaymentChannel,_tmpMetaBill,_tmpTags);
            // Participants are appended in the order SQLite returns them, since the query has no
            // ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills each list in _map with the MvParticipantWorking rows whose taskId equals its key,
  // following the same batching, binding and routing rules as the MvParticipant relation fetch.
  private void __fetchRelationshipMvParticipantWorkingAscomAmfMajelisVisitPublicDataLocalEntityMvParticipantWorking(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<MvParticipantWorking>> _map) {
    // An empty map returns before any statement is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch them in chunks.
    if (_map.size() > 999) {
      // Batches over the limit are split and handled by calling this method again on each part,
      // and the shared lists are filled in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMvParticipantWorkingAscomAmfMajelisVisitPublicDataLocalEntityMvParticipantWorking(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Eight columns in fixed order, matching the index constants below, with one IN placeholder
    // per task id.
    _stringBuilder.append("SELECT `id`,`taskId`,`borrowerId`,`customerNumber`,`presence`,`reason`,`listLoanAmount`,`entrustCash` FROM `MvParticipantWorking` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The taskId column tells which list each row belongs to. If it is not found, nothing is
      // added.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _columnIndexOfId = 0;
      final int _columnIndexOfTaskId = 1;
      final int _columnIndexOfBorrowerId = 2;
      final int _columnIndexOfCustomerNumber = 3;
      final int _columnIndexOfPresence = 4;
      final int _columnIndexOfReason = 5;
      final int _columnIndexOfListLoanAmount = 6;
      final int _columnIndexOfEntrustCash = 7;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<MvParticipantWorking> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MvParticipantWorking _item_1;
            final Integer _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            }
            final Integer _tmpTaskId;
            if (_stmt.isNull(_columnIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
            }
            final Long _tmpBorrowerId;
            if (_stmt.isNull(_columnIndexOfBorrowerId)) {
              _tmpBorrowerId = null;
            } else {
              _tmpBorrowerId = _stmt.getLong(_columnIndexOfBorrowerId);
            }
            final String _tmpCustomerNumber;
            if (_stmt.isNull(_columnIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null;
            } else {
              _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber);
            }
            final Boolean _tmpPresence;
            final Integer _tmp;
            if (_stmt.isNull(_columnIndexOfPresence)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_columnIndexOfPresence));
            }
            // presence comes back from 1/0/NULL as true, false or null.
            _tmpPresence = _tmp == null ? null : _tmp != 0;
            final String _tmpReason;
            if (_stmt.isNull(_columnIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _stmt.getText(_columnIndexOfReason);
            }
            final String _tmpListLoanAmount;
            if (_stmt.isNull(_columnIndexOfListLoanAmount)) {
              _tmpListLoanAmount = null;
            } else {
              _tmpListLoanAmount = _stmt.getText(_columnIndexOfListLoanAmount);
            }
            final Boolean _tmpEntrustCash;
            final Integer _tmp_1;
            if (_stmt.isNull(_columnIndexOfEntrustCash)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEntrustCash));
            }
            // entrustCash uses the same decoding as presence.
            _tmpEntrustCash = _tmp_1 == null ? null : _tmp_1 != 0;
            _item_1 = new MvParticipantWorking(_tmpId,_tmpTaskId,_tmpBorrowerId,_tmpCustomerNumber,_tmpPresence,_tmpReason,_tmpListLoanAmount,_tmpEntrustCash);
            // Rows are appended to their task's list in result order. A row whose taskId is not a
            // key in the map was skipped above.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
