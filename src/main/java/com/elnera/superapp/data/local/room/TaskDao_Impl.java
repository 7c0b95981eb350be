/*
 * Stores Task objects in the SQLite Task table and reads them back, and runs fixed queries that
 * also join the Group, Participants and Loan tables. The constructor builds four adapters that
 * bind a whole Task by position for insert, insert-ignore, update and delete, with the converter
 * fields turning enums, locations and lists into text. The two observers re-run after any Task
 * write. The other database calls go through DBUtil, read-only for queries and inside a
 * transaction for writes. Each query prepares its own statement, binds arguments by index, maps
 * rows to result objects and closes the statement in finally.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.common.data.local.model.ChangeSchedule;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListScheduleConverter;
import com.elnera.superapp.data.local.ListStatusHistoryConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.LoanPlafond;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.data.local.entity.Schedule;
import com.elnera.superapppublic.data.local.entity.StatusHistory;
import com.elnera.superapppublic.data.local.entity.Task;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.superapppublic.domain.model.DisbursementInitialWithoutLoan;
import com.elnera.superapppublic.domain.model.DocumentMainInitialDomain;
import com.elnera.superapppublic.domain.model.UkValHomeInitial;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Annotation consumed by the New Relic Android agent; no query, adapter or converter in this class
 * reads it.
 */
@Instrumented
public final class TaskDao_Impl implements TaskDao {
  /**
   * Database that owns the connections. Each DBUtil call borrows a connection from it. Its
   * invalidation tracker is what makes observeChangeSchedules and observeTaskCount run their
   * queries again after a write to the Task table.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE, so a Task whose id already exists replaces the
   * stored row as a whole instead of merging fields. Columns that are null on the passed object
   * become NULL in the table even if the old row had values there. Used by insert, insertAll and
   * their suspending forms.
   */
  private final EntityInsertAdapter<Task> __insertAdapterOfTask;

  /**
   * Binds the same columns as the replacing adapter but uses INSERT OR IGNORE, so an id that
   * already exists leaves the stored row exactly as it was. Used only by insertWithIgnore and
   * insertAllWithIgnore.
   */
  private final EntityInsertAdapter<Task> __insertIgnoreAdapterOfTask;

  /**
   * Deletes by id alone. Only the id of the Task passed in matters, so an object built with just
   * the right id removes the same row as a fully loaded one.
   */
  private final EntityDeleteOrUpdateAdapter<Task> __deleteAdapterOfTask;

  /**
   * Rewrites all fifty columns of the row whose id matches the passed Task. Used by update and
   * suspendUpdate. Fields the caller left null are written as NULL, so an update needs a complete
   * object, not a partial one.
   */
  private final EntityDeleteOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * The converters are plain instances owned by this class and shared by every adapter and query.
   * A change to one of their text formats therefore changes both what is written and how rows
   * stored earlier are parsed when read back.
   */
  private final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();

  /**
   * Turns TargetType into the text kept in the targetType column and back. getTaskByTypeAndId
   * compares that column with the literal text 'SURVEY', so it only finds rows whose stored text
   * is exactly that string.
   */
  private final TargetTypeConverter targetTypeConverter = new TargetTypeConverter();

  /**
   * Serializes LocationData for four columns: scheduledLocation, actualLocation and the two
   * borrower geotagging columns. updateTaskLocation and updateTaskLocationFlag use it too, so all
   * writers of those columns share one text format.
   */
  private final LocationDataConverter locationDataConverter = new LocationDataConverter();

  /**
   * Formats TaskStatus for the status column. The status lists in getTasksByReference and
   * observeTaskCount compare that column against raw text such as 'PENDING' and 'REJECT', so those
   * queries only see rows whose stored text matches those literals.
   */
  private final TaskStatusConverter taskStatusConverter = new TaskStatusConverter();

  /**
   * Keeps the whole schedules list as one text value in the schedules column. A list is therefore
   * always read and written in full; no query here filters on a single schedule.
   */
  private final ListScheduleConverter scheduleListConverter = new ListScheduleConverter();

  /**
   * Keeps the participants list as one text value per task. COUNT(t.participants) in the
   * disbursement summaries counts this single value, not the entries inside it. Separately,
   * several queries join a Participants table by taskId, which this column does not feed.
   */
  private final ListParticipantConverter participantListConverter = new ListParticipantConverter();

  /**
   * Serializes the status history list into the single statusHistory column; no query here reads
   * or filters inside that text.
   */
  private final ListStatusHistoryConverter statusHistoryListConverter = new ListStatusHistoryConverter();

  /**
   * Serializes task tags for the tags column. Both the full-row adapters and updateTaskTags use
   * this same instance, so tags written by either path read back through the same
   * deserializeTaskTags.
   */
  private final ListTaskTagConverter taskTagListConverter = new ListTaskTagConverter();

  /**
   * Builds the four adapters once, when the DAO is created. In each adapter, createQuery and bind
   * must agree position by position, because values are bound by placeholder index and not by
   * column name.
   */
  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTask = new EntityInsertAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so an id of 0 is bound as NULL. Where id
        // is the table's integer key, SQLite then picks the new row id. Any other id, such as 42,
        // is stored as given, and with OR REPLACE it overwrites an existing row 42.
        return "INSERT OR REPLACE INTO `Task` (`id`,`type`,`assigneeType`,`assigneeId`,`targetType`,`targetId`,`startDateTime`,`endDateTime`,`scheduledLocation`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`status`,`schedules`,`participants`,`statusHistory`,`createdAt`,`creatorType`,`creatorId`,`updatedAt`,`deletedAt`,`address`,`isAbsenAll`,`isKetuaAll`,`isSignAll`,`isTaskSuccess`,`isTaskNew`,`isQuestionDone`,`isJadwalDone`,`uuid`,`gagalDropping`,`totalPencairan`,`formtr`,`expiryDateTime`,`borrowerName`,`borrowerAddress`,`borrowerJobAddress`,`borrowerAddressGeotagging`,`borrowerJobAddressGeotagging`,`majelisName`,`plafond`,`photoKTP`,`photoKTPPJ`,`photoKK`,`rejectedCause`,`documentId`,`validationStage`,`isSchedulePlan`,`tags`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fifty fields of one Task to placeholders 1 to 50, in the order of the column
      // list above. Each nullable field that is null becomes SQL NULL rather than a default such
      // as 0 or an empty string.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // The id is a primitive, so it is always bound. A value of 0 goes through nullif in the
        // SQL and turns into NULL there.
        statement.bindLong(1, entity.getId());
        // Enum fields go through their converter first, and a null result from the converter puts
        // NULL in the column. The stored text is what later queries compare against, as in
        // getTasksByType.
        final String _tmp = TaskDao_Impl.this.taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // Plain text field, stored as it is. No query in this class filters on assigneeType.
        if (entity.getAssigneeType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAssigneeType());
        }
        // assigneeId is an Integer bound as a long. Every per-employee query here filters on
        // assigneeId = ?, so a task stored with a NULL assignee never appears in those lists or in
        // observeTaskCount.
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        // Same converter path as the type column. getTaskByTypeAndId matches this column against
        // the literal 'SURVEY'.
        final String _tmp_1 = TaskDao_Impl.this.targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        // targetId has several readers: getDocumentMainInitial returns it as loanId,
        // findDisbursementWithoutLoan joins it to Group.id, getAllTaskIds lists it, and
        // countTasksByStatus overwrites it.
        if (entity.getTargetId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTargetId());
        }
        // The start is stored as text. The day filters wrap it in date(), so only values that
        // SQLite's date() can parse, such as 'YYYY-MM-DD' or 'YYYY-MM-DD HH:MM:SS', take part in
        // those comparisons. getTasksByReference treats a NULL start as its own case.
        if (entity.getStartDateTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartDateTime());
        }
        // The end text is compared only in getTasksByFilter, as that query's upper bound.
        if (entity.getEndDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndDateTime());
        }
        // The planned location serializes to text. getTaskLocation reads this column alone, and
        // the disbursement summaries and getUkValHomeInitial return it deserialized.
        final String _tmp_2 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        // The measured location. Besides full-row writes, updateTaskLocation and
        // updateTaskLocationFlag change this column without rewriting the rest of the row.
        final String _tmp_3 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // A nullable Boolean is stored as 1, 0 or NULL, so all three states survive a round trip.
        // The read side maps NULL back to null and any non-zero value to true.
        final Integer _tmp_4;
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (entity.isLocationMatched() ? 1 : 0);
        }
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        // Stored as given. No query here filters on actualDateTime.
        if (entity.getActualDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getActualDateTime());
        }
        // The status text written here is what the status filters compare with: IN lists in
        // getTasksByReference and observeTaskCount, and equality in getTaskByStatus.
        final String _tmp_5 = TaskDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        // The whole schedules list becomes one text value. If the converter returns null, the
        // column is NULL.
        final String _tmp_6 = TaskDao_Impl.this.scheduleListConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        // Participants become one text value, so the disbursement summaries' COUNT over this
        // column is 1 for a stored value and 0 for NULL.
        final String _tmp_7 = TaskDao_Impl.this.participantListConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        // The status history list is stored whole. Nothing here appends to it in SQL, so changing
        // it means writing the full Task again.
        final String _tmp_8 = TaskDao_Impl.this.statusHistoryListConverter.serializeStatusHistories(entity.getStatusHistory());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        // The timestamp columns, createdAt through deletedAt, are stored as given. No query in
        // this class filters on them; delete and deleteTask remove rows instead of setting
        // deletedAt.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCreatedAt());
        }
        if (entity.getCreatorType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCreatorType());
        }
        // creatorId is an Integer bound as a long; null becomes NULL.
        if (entity.getCreatorId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatorId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeletedAt());
        }
        // The task address is text. getDisbursementWithoutLoan and findDisbursementWithoutLoan
        // return it.
        if (entity.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAddress());
        }
        // Same 1, 0 or NULL encoding as isLocationMatched, applied in turn to isAbsenAll,
        // isKetuaAll and isSignAll.
        final Integer _tmp_9;
        if (entity.isAbsenAll() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (entity.isAbsenAll() ? 1 : 0);
        }
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isKetuaAll() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (entity.isKetuaAll() ? 1 : 0);
        }
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isSignAll() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (entity.isSignAll() ? 1 : 0);
        }
        if (_tmp_11 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_11);
        }
        // isTaskSuccess is an Integer, not a Boolean. Its number is stored unchanged, so values
        // other than 0 and 1 are kept, and the read side returns them as an Integer.
        if (entity.isTaskSuccess() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isTaskSuccess());
        }
        // isTaskNew drives three queries: clearCompletedTasks deletes rows where it IS 1,
        // removeTasks spares rows where it is 1, and getCompletedTaskIds and getAllTaskIds select
        // rows where it equals 1. A null here stores NULL, which those tests treat as not 1.
        final Integer _tmp_12;
        if (entity.isTaskNew() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = (entity.isTaskNew() ? 1 : 0);
        }
        if (_tmp_12 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isQuestionDone() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = (entity.isQuestionDone() ? 1 : 0);
        }
        if (_tmp_13 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isJadwalDone() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = (entity.isJadwalDone() ? 1 : 0);
        }
        if (_tmp_14 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_14);
        }
        // uuid is plain text stored as given. No query here looks rows up by it.
        if (entity.getUuid() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getUuid());
        }
        // gagalDropping and totalPencairan are Integers bound as longs, with null becoming NULL.
        if (entity.getGagalDropping() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getGagalDropping());
        }
        if (entity.getTotalPencairan() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalPencairan());
        }
        if (entity.getFormtr() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getFormtr());
        }
        // Stored only. No query in this class compares the expiry time.
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getExpiryDateTime());
        }
        // The borrower name and address columns are read back by getDocumentMainInitial under the
        // aliases name and address.
        if (entity.getBorrowerName() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getBorrowerName());
        }
        if (entity.getBorrowerAddress() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getBorrowerAddress());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getBorrowerJobAddress());
        }
        // The two borrower geotagging fields use the same location converter as the task's own
        // locations.
        final String _tmp_15 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_16 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, _tmp_16);
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMajelisName());
        }
        // The task's own plafond column. It is separate from Loan.plafond, which countTasksByName
        // and getLoanPlafonds read through their joins.
        if (entity.getPlafond() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPlafond());
        }
        // The photo columns hold text values that getDocumentMainInitial returns unchanged.
        if (entity.getPhotoKTP() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getPhotoKTP());
        }
        if (entity.getPhotoKTPPJ() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPhotoKTPPJ());
        }
        if (entity.getPhotoKK() == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.getPhotoKK());
        }
        // rejectedCause is also written, together with status and targetId, by countTasksByStatus.
        if (entity.getRejectedCause() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getRejectedCause());
        }
        // documentId is bound from a Long. On read it stays a Long and is not narrowed to int like
        // the other numeric fields.
        if (entity.getDocumentId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getDocumentId());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getValidationStage());
        }
        // isSchedulePlan is a primitive boolean, so this column receives 1 or 0 and never NULL
        // from the adapters. getPendingTaskIds and getTasksByPriorityFlag compare it with those
        // integers.
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        // Tags and score are the two columns that updateTaskTags can also change on their own,
        // outside a full-row write.
        final String _tmp_18 = TaskDao_Impl.this.taskTagListConverter.serializeTaskTags(entity.getTags());
        if (_tmp_18 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, _tmp_18);
        }
        // score is an Integer; null becomes NULL.
        if (entity.getScore() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getScore());
        }
      }
    };
    // The insert-ignore adapter mirrors the replacing adapter but uses OR IGNORE. The two bind
    // methods must stay in step: a column added to one list but not the other would shift every
    // later placeholder in that adapter.
    this.__insertIgnoreAdapterOfTask = new EntityInsertAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an existing id means the row is skipped without error. insertAndReturnId
        // then reports -1 instead of a row id, because no row changed.
        return "INSERT OR IGNORE INTO `Task` (`id`,`type`,`assigneeType`,`assigneeId`,`targetType`,`targetId`,`startDateTime`,`endDateTime`,`scheduledLocation`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`status`,`schedules`,`participants`,`statusHistory`,`createdAt`,`creatorType`,`creatorId`,`updatedAt`,`deletedAt`,`address`,`isAbsenAll`,`isKetuaAll`,`isSignAll`,`isTaskSuccess`,`isTaskNew`,`isQuestionDone`,`isJadwalDone`,`uuid`,`gagalDropping`,`totalPencairan`,`formtr`,`expiryDateTime`,`borrowerName`,`borrowerAddress`,`borrowerJobAddress`,`borrowerAddressGeotagging`,`borrowerJobAddressGeotagging`,`majelisName`,`plafond`,`photoKTP`,`photoKTPPJ`,`photoKK`,`rejectedCause`,`documentId`,`validationStage`,`isSchedulePlan`,`tags`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The same fifty bindings as the replacing adapter. An id of 0 again becomes NULL through
      // nullif, so an ignore-insert with id 0 is not skipped, because it takes a new id.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // Placeholder 1 is the id, which decides whether the row is skipped. The other values only
        // matter when the row is new.
        statement.bindLong(1, entity.getId());
        final String _tmp = TaskDao_Impl.this.taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getAssigneeType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAssigneeType());
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        final String _tmp_1 = TaskDao_Impl.this.targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTargetId());
        }
        if (entity.getStartDateTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartDateTime());
        }
        if (entity.getEndDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndDateTime());
        }
        final String _tmp_2 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final Integer _tmp_4;
        // The Boolean-to-integer mapping matches the replacing adapter, so rows written by either
        // adapter read back the same way.
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (entity.isLocationMatched() ? 1 : 0);
        }
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getActualDateTime());
        }
        final String _tmp_5 = TaskDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        final String _tmp_6 = TaskDao_Impl.this.scheduleListConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = TaskDao_Impl.this.participantListConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = TaskDao_Impl.this.statusHistoryListConverter.serializeStatusHistories(entity.getStatusHistory());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCreatedAt());
        }
        if (entity.getCreatorType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCreatorType());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatorId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeletedAt());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAddress());
        }
        final Integer _tmp_9;
        if (entity.isAbsenAll() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (entity.isAbsenAll() ? 1 : 0);
        }
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isKetuaAll() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (entity.isKetuaAll() ? 1 : 0);
        }
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isSignAll() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (entity.isSignAll() ? 1 : 0);
        }
        if (_tmp_11 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_11);
        }
        // isTaskSuccess is passed through as a number here too, which keeps both insert paths
        // consistent.
        if (entity.isTaskSuccess() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isTaskSuccess());
        }
        final Integer _tmp_12;
        if (entity.isTaskNew() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = (entity.isTaskNew() ? 1 : 0);
        }
        if (_tmp_12 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isQuestionDone() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = (entity.isQuestionDone() ? 1 : 0);
        }
        if (_tmp_13 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isJadwalDone() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = (entity.isJadwalDone() ? 1 : 0);
        }
        if (_tmp_14 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_14);
        }
        if (entity.getUuid() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getUuid());
        }
        if (entity.getGagalDropping() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getGagalDropping());
        }
        if (entity.getTotalPencairan() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalPencairan());
        }
        if (entity.getFormtr() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getFormtr());
        }
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getExpiryDateTime());
        }
        if (entity.getBorrowerName() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getBorrowerName());
        }
        if (entity.getBorrowerAddress() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getBorrowerAddress());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getBorrowerJobAddress());
        }
        final String _tmp_15 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_16 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, _tmp_16);
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMajelisName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPlafond());
        }
        if (entity.getPhotoKTP() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getPhotoKTP());
        }
        if (entity.getPhotoKTPPJ() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPhotoKTPPJ());
        }
        if (entity.getPhotoKK() == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.getPhotoKK());
        }
        if (entity.getRejectedCause() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getRejectedCause());
        }
        if (entity.getDocumentId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getDocumentId());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getValidationStage());
        }
        // Same 1 or 0 encoding for isSchedulePlan as the replacing adapter.
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        // Tags use the shared converter, so rows inserted here decode like rows written by
        // updateTaskTags.
        final String _tmp_18 = TaskDao_Impl.this.taskTagListConverter.serializeTaskTags(entity.getTags());
        if (_tmp_18 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, _tmp_18);
        }
        if (entity.getScore() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getScore());
        }
      }
    };
    // Delete adapter: a single-placeholder statement keyed on id.
    this.__deleteAdapterOfTask = new EntityDeleteOrUpdateAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes at most the rows with this id. A Task whose id matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `Task` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // Only the id is bound, so the other fields of the passed Task may be stale or null
        // without any effect.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: fifty SET values plus one WHERE value.
    this.__updateAdapterOfTask = new EntityDeleteOrUpdateAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT sets all fifty columns, id included, on the row found by WHERE id. Both
        // id placeholders receive the same value, so this path cannot move a row to a new id. A
        // constraint failure aborts this statement and the error reaches the caller, which rolls
        // back the surrounding transaction.
        return "UPDATE OR ABORT `Task` SET `id` = ?,`type` = ?,`assigneeType` = ?,`assigneeId` = ?,`targetType` = ?,`targetId` = ?,`startDateTime` = ?,`endDateTime` = ?,`scheduledLocation` = ?,`actualLocation` = ?,`isLocationMatched` = ?,`actualDateTime` = ?,`status` = ?,`schedules` = ?,`participants` = ?,`statusHistory` = ?,`createdAt` = ?,`creatorType` = ?,`creatorId` = ?,`updatedAt` = ?,`deletedAt` = ?,`address` = ?,`isAbsenAll` = ?,`isKetuaAll` = ?,`isSignAll` = ?,`isTaskSuccess` = ?,`isTaskNew` = ?,`isQuestionDone` = ?,`isJadwalDone` = ?,`uuid` = ?,`gagalDropping` = ?,`totalPencairan` = ?,`formtr` = ?,`expiryDateTime` = ?,`borrowerName` = ?,`borrowerAddress` = ?,`borrowerJobAddress` = ?,`borrowerAddressGeotagging` = ?,`borrowerJobAddressGeotagging` = ?,`majelisName` = ?,`plafond` = ?,`photoKTP` = ?,`photoKTPPJ` = ?,`photoKK` = ?,`rejectedCause` = ?,`documentId` = ?,`validationStage` = ?,`isSchedulePlan` = ?,`tags` = ?,`score` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 50 are bound in the same order as in the insert adapters, followed by
      // the WHERE id at 51.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // SET id = the same id is a no-op on the matched row, but it keeps the column list
        // identical to the insert adapters.
        statement.bindLong(1, entity.getId());
        final String _tmp = TaskDao_Impl.this.taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getAssigneeType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAssigneeType());
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        final String _tmp_1 = TaskDao_Impl.this.targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTargetId());
        }
        if (entity.getStartDateTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartDateTime());
        }
        if (entity.getEndDateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndDateTime());
        }
        final String _tmp_2 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final Integer _tmp_4;
        // Nullable Booleans keep their three-state encoding on update, so writing a Task with
        // isLocationMatched null clears a stored 1 or 0 back to NULL.
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (entity.isLocationMatched() ? 1 : 0);
        }
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getActualDateTime());
        }
        // Status is rewritten from the object like every other column. A caller that only wants to
        // change status can use updateTaskStatus instead of sending the whole row.
        final String _tmp_5 = TaskDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        final String _tmp_6 = TaskDao_Impl.this.scheduleListConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = TaskDao_Impl.this.participantListConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = TaskDao_Impl.this.statusHistoryListConverter.serializeStatusHistories(entity.getStatusHistory());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCreatedAt());
        }
        if (entity.getCreatorType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCreatorType());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatorId());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeletedAt());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAddress());
        }
        final Integer _tmp_9;
        if (entity.isAbsenAll() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (entity.isAbsenAll() ? 1 : 0);
        }
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isKetuaAll() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (entity.isKetuaAll() ? 1 : 0);
        }
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isSignAll() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (entity.isSignAll() ? 1 : 0);
        }
        if (_tmp_11 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_11);
        }
        if (entity.isTaskSuccess() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isTaskSuccess());
        }
        final Integer _tmp_12;
        if (entity.isTaskNew() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = (entity.isTaskNew() ? 1 : 0);
        }
        if (_tmp_12 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isQuestionDone() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = (entity.isQuestionDone() ? 1 : 0);
        }
        if (_tmp_13 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isJadwalDone() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = (entity.isJadwalDone() ? 1 : 0);
        }
        if (_tmp_14 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_14);
        }
        if (entity.getUuid() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getUuid());
        }
        if (entity.getGagalDropping() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getGagalDropping());
        }
        if (entity.getTotalPencairan() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTotalPencairan());
        }
        if (entity.getFormtr() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getFormtr());
        }
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getExpiryDateTime());
        }
        if (entity.getBorrowerName() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getBorrowerName());
        }
        if (entity.getBorrowerAddress() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getBorrowerAddress());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getBorrowerJobAddress());
        }
        final String _tmp_15 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = TaskDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_16 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, _tmp_16);
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMajelisName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getPlafond());
        }
        if (entity.getPhotoKTP() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getPhotoKTP());
        }
        if (entity.getPhotoKTPPJ() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getPhotoKTPPJ());
        }
        if (entity.getPhotoKK() == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.getPhotoKK());
        }
        if (entity.getRejectedCause() == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.getRejectedCause());
        }
        if (entity.getDocumentId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getDocumentId());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getValidationStage());
        }
        // isSchedulePlan is rewritten as 1 or 0 on every full update.
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        final String _tmp_18 = TaskDao_Impl.this.taskTagListConverter.serializeTaskTags(entity.getTags());
        if (_tmp_18 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, _tmp_18);
        }
        if (entity.getScore() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getScore());
        }
        // Placeholder 51 is the WHERE id, filled with entity.getId() again. The row updated is the
        // one whose id the Task already carries, and a Task whose id is not in the table updates
        // nothing.
        statement.bindLong(51, entity.getId());
      }
    };
  }

  /**
   * Suspending single insert through the replacing adapter. It returns the row id that was
   * written: for an id of 0, the id SQLite chose; otherwise the given id.
   */
  @Override
  public Object suspendInsert(final Task task, final Continuation<? super Long> $completion) {
    // A null task is rejected before any database work, so no transaction is opened for it.
    if (task == null) throw new NullPointerException();
    // The arguments false and true mean a writable connection inside a transaction. If bind or
    // step throws, the insert is rolled back and the exception reaches the caller.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId prepares the adapter's statement, binds this Task, steps it, and reads
      // back the row id from the same connection.
      return __insertAdapterOfTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  /**
   * Blocking form of suspendInsert. It runs on the calling thread and returns only after the write
   * has committed or failed.
   */
  @Override
  public long insert(final Task task) {
    if (task == null) throw new NullPointerException();
    // performBlocking takes the same read-only and transaction flags as performSuspending, without
    // a Continuation.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTask.insertAndReturnId(_connection, task);
    });
  }

  /**
   * Inserts every array element in one transaction. If any element throws, the whole lambda fails
   * and none of the rows stay.
   */
  @Override
  public Object suspendInsertAll(final Task[] task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    // The null check covers the array itself; elements are handled by the adapter's insert.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each element goes through the replacing statement in turn. An element whose id already
      // exists overwrites that row.
      __insertAdapterOfTask.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Varargs form of the array insert. It blocks the caller and returns nothing, so the new ids are
   * not reported.
   */
  @Override
  public void insertAll(final Task... task) {
    if (task == null) throw new NullPointerException();
    // One transaction covers all elements, the same as the suspending array form.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTask.insert(_connection, task);
      // Returns null only to satisfy the lambda's return type; the Java method itself is void.
      return null;
    });
  }

  /**
   * Returns the row ids in input order, one per element, so index i of the result belongs to
   * element i. For ids 0, 0 and 42 on an empty table, the first two get ids chosen by SQLite and
   * the third returns 42.
   */
  @Override
  public List<Long> insertAll(final List<? extends Task> task) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // insertAndReturnIdsList binds and steps each element and collects its row id, all inside
      // the one transaction opened here.
      return __insertAdapterOfTask.insertAndReturnIdsList(_connection, task);
    });
  }

  /**
   * Suspending list insert that discards the ids. Like the array form, it is all-or-nothing
   * through the surrounding transaction.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Task> task,
      final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    // Writable, in a transaction: the same flags as the other writes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTask.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending delete of the row whose id matches task.getId().
   */
  @Override
  public Object suspendDelete(final Task task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the id and steps the DELETE. A missing row is not an error.
      __deleteAdapterOfTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking delete, the same as suspendDelete but on the calling thread.
   */
  @Override
  public void delete(final Task task) {
    if (task == null) throw new NullPointerException();
    // Runs in its own transaction, so a failing delete leaves the table unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTask.handle(_connection, task);
      return null;
    });
  }

  /**
   * Suspending full-row update keyed on the task's id.
   */
  @Override
  public Object suspendUpdate(final Task task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The update adapter writes all fifty columns; a partly filled Task overwrites stored values
      // with NULL.
      __updateAdapterOfTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking form of suspendUpdate.
   */
  @Override
  public void update(final Task task) {
    if (task == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same adapter and transaction flags as suspendUpdate.
      __updateAdapterOfTask.handle(_connection, task);
      return null;
    });
  }

  /**
   * Returns the new row id, or -1 when an existing id caused the row to be skipped. An id of 0 is
   * never skipped, because nullif turns it into a fresh id.
   */
  @Override
  public Object insertWithIgnore(final Task task, final Continuation<? super Long> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Uses the OR IGNORE adapter, so an existing row is left untouched instead of replaced.
      return __insertIgnoreAdapterOfTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  /**
   * Rows whose ids already exist are skipped one by one while the others are inserted. No ids are
   * returned, so callers cannot tell which rows were skipped.
   */
  @Override
  public Object insertAllWithIgnore(final Task[] task, final Continuation<? super Unit> $completion) {
    if (task == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs every element inside one transaction; a skipped row is not an error and does not stop
      // the rest.
      __insertIgnoreAdapterOfTask.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Replaces only tags and score of the task with this id and leaves every other column alone. An
   * unknown id changes nothing and reports nothing.
   */
  @Override
  public Object updateTaskTags(final int taskId, final List<? extends TaskTag> tags, final int score,
      final Continuation<? super Unit> $completion) {
    // Writable connection inside a transaction, like the adapter-based writes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Placeholders are bound in SQL order: tags at 1, score at 2, id at 3.
      final String _sql = "UPDATE Task SET tags = ?, score = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Tags go through the same converter as the full-row adapters, so a later full read
        // decodes them the same way.
        final String _tmp = taskTagListConverter.serializeTaskTags(tags);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // score is a primitive int here, so this path always writes a number and never NULL,
        // unlike the adapters, which write NULL for a null score.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, score);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskId);
        // step() runs the UPDATE. Its boolean result is not needed, because an UPDATE produces no
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws, before
        // the transaction is committed or rolled back.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes every task whose id is not in the list, so the list is the set of ids kept.
   */
  @Override
  public Object deleteTasksByIds(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    // The SQL text is built outside the transaction because the number of ? placeholders depends
    // on the list size, which is known before any connection is taken.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Task WHERE id NOT IN (");
    // A null list still produces one placeholder so the SQL stays valid; that placeholder is bound
    // to NULL below. An empty list gives NOT IN (), which SQLite accepts and treats as true for
    // every row, so all tasks are deleted.
    final int _inputSize = ids == null ? 1 : ids.size();
    // appendPlaceholders writes n comma-separated question marks. For ids [3, 7, 9] the text
    // becomes DELETE FROM Task WHERE id NOT IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Writable and in a transaction, so a failed delete leaves every row in place.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With a null list the condition is id NOT IN (NULL), which SQL evaluates to NULL for
        // every row, so nothing is deleted.
        if (ids == null) {
          _stmt.bindNull(1);
        } else {
          int _stmtIndex = 1;
          // Elements are bound in list order, starting at placeholder 1. For [3, 7, 9],
          // placeholders 1, 2 and 3 receive 3, 7 and 9, and rows 3, 7 and 9 are the only ones
          // left.
          for (Integer _item : ids) {
            // A null element binds NULL. Any NULL inside NOT IN makes the test NULL for ids not
            // otherwise listed, so a list such as [3, null] deletes no rows at all.
            if (_item == null) {
              _stmt.bindNull(_stmtIndex);
            } else {
              _stmt.bindLong(_stmtIndex, _item);
            }
            _stmtIndex++;
          }
        }
        // One step runs the whole DELETE regardless of how many rows match.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reads one summary for a task and its group by joining Task.targetId to Group.id.
   */
  @Override
  public Object findDisbursementWithoutLoan(final int taskId,
      final Continuation<? super DisbursementInitialWithoutLoan> $completion) {
    // Read-only and outside a transaction: the arguments are true and false.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // COUNT makes this an aggregate query without GROUP BY, so SQLite returns exactly one row
      // even when nothing matches. In that case taskId and the other plain columns are NULL and
      // the count is 0. Because of the inner join, a task whose targetId has no Group row gives
      // that same empty row.
      final String _sql = "SELECT t.id AS `taskId`, g.name AS `groupName`, COUNT(t.participants) AS `numberOfParticipants`, t.scheduledLocation AS `scheduledLocation`, t.address AS `address` FROM Task t JOIN `Group` g ON t.targetId = g.id WHERE t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // taskId is bound to placeholder 1, which is t.id.
        _stmt.bindLong(_argIndex, taskId);
        // Column positions follow the SELECT list: taskId 0, groupName 1, count 2,
        // scheduledLocation 3, address 4. Reordering the SQL without updating these indices would
        // read the wrong columns.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfGroupName = 1;
        final int _columnIndexOfNumberOfParticipants = 2;
        final int _columnIndexOfScheduledLocation = 3;
        final int _columnIndexOfAddress = 4;
        final DisbursementInitialWithoutLoan _result;
        // Because an aggregate row comes back on each call, a missing task shows up as an object
        // whose taskId is null rather than as a null result.
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            // The cast keeps the low 32 bits of the stored long, so ids up to Integer.MAX_VALUE
            // read back unchanged.
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final Integer _tmpNumberOfParticipants;
          if (_stmt.isNull(_columnIndexOfNumberOfParticipants)) {
            _tmpNumberOfParticipants = null;
          } else {
            // COUNT of one task's participants text is 1 when the column holds a value and 0 when
            // it is NULL; it does not count list entries.
            _tmpNumberOfParticipants = (int) (_stmt.getLong(_columnIndexOfNumberOfParticipants));
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // The location text is handed to the converter even when it is null, and the converter
          // decides what a NULL column becomes.
          final LocationData _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          // Arguments follow the constructor's order: task id, group name, participant count,
          // location, address.
          _result = new DisbursementInitialWithoutLoan(_tmpTaskId,_tmpGroupName,_tmpNumberOfParticipants,_tmpScheduledLocation,_tmpAddress);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same summary as findDisbursementWithoutLoan but without the Group join, so a task lacking a
   * Group row still returns its own data.
   */
  @Override
  public Object getDisbursementWithoutLoan(final int taskId,
      final Continuation<? super DisbursementInitialWithoutLoan> $completion) {
    // Read-only and outside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Also an aggregate without GROUP BY, so one row comes back even for an unknown id, with a
      // NULL taskId and a count of 0.
      final String _sql = "SELECT t.id AS `taskId`, COUNT(t.participants) AS `numberOfParticipants`, t.scheduledLocation AS `scheduledLocation`, t.address AS `address` FROM Task t WHERE t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Positions follow this shorter SELECT list: taskId 0, count 1, scheduledLocation 2,
        // address 3.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfNumberOfParticipants = 1;
        final int _columnIndexOfScheduledLocation = 2;
        final int _columnIndexOfAddress = 3;
        final DisbursementInitialWithoutLoan _result;
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpNumberOfParticipants;
          if (_stmt.isNull(_columnIndexOfNumberOfParticipants)) {
            _tmpNumberOfParticipants = null;
          } else {
            _tmpNumberOfParticipants = (int) (_stmt.getLong(_columnIndexOfNumberOfParticipants));
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // The location goes through the same converter as in the full-row reads.
          final LocationData _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          // The second argument is null because this query selects no group column.
          _result = new DisbursementInitialWithoutLoan(_tmpTaskId,null,_tmpNumberOfParticipants,_tmpScheduledLocation,_tmpAddress);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reads the borrower identity and photo fields of one task and returns targetId under the name
   * loanId.
   */
  @Override
  public Object getDocumentMainInitial(final int taskId,
      final Continuation<? super DocumentMainInitialDomain> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Not an aggregate, so an unknown id yields no row and the method returns null. The aliases
      // name and address rename borrowerName and borrowerAddress for the result object.
      final String _sql = "SELECT targetId AS `loanId`, borrowerName AS `name`, borrowerAddress AS `address`, scheduledLocation, photoKTP, photoKTPPJ, photoKK FROM Task WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Positions 0 to 6 follow the SELECT list order. The three photo columns come last, in the
        // order KTP, KTPPJ, KK.
        final int _columnIndexOfLoanId = 0;
        final int _columnIndexOfName = 1;
        final int _columnIndexOfAddress = 2;
        final int _columnIndexOfScheduledLocation = 3;
        final int _columnIndexOfPhotoKTP = 4;
        final int _columnIndexOfPhotoKTPPJ = 5;
        final int _columnIndexOfPhotoKK = 6;
        final DocumentMainInitialDomain _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            // targetId is read as the loan id. A task with a NULL targetId gives a null loanId.
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // Only the scheduled location is converted; the photo values are returned as raw text.
          final LocationData _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          // Constructor order: loan id, name, address, location, then the three photo values.
          _result = new DocumentMainInitialDomain(_tmpLoanId,_tmpName,_tmpAddress,_tmpScheduledLocation,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Joins the task with its Participants rows whose participantType is 'SURVEY' and returns data
   * from the first such row.
   */
  @Override
  public Object getUkValHomeInitial(final int taskId,
      final Continuation<? super UkValHomeInitial> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // p.id is returned as participantId and p.participantId as surveyId. With several SURVEY
      // participants, the row used is whichever SQLite returns first, because there is no ORDER
      // BY.
      final String _sql = "SELECT t.endDateTime, p.id AS `participantId`, t.scheduledLocation, t.startDateTime, p.participantId AS `surveyId` FROM Task t JOIN Participants p ON t.id = p.taskId WHERE p.participantType = 'SURVEY' AND t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The argument is matched against t.id; the join then supplies the participant fields.
        _stmt.bindLong(_argIndex, taskId);
        // Positions: endDateTime 0, participant row id 1, scheduledLocation 2, startDateTime 3,
        // survey id 4.
        final int _columnIndexOfEndDateTime = 0;
        final int _columnIndexOfParticipantId = 1;
        final int _columnIndexOfScheduledLocation = 2;
        final int _columnIndexOfStartDateTime = 3;
        final int _columnIndexOfSurveyId = 4;
        final UkValHomeInitial _result;
        // Only the first row is consumed and any further matches are ignored. No SURVEY
        // participant, or no such task, gives null.
        if (_stmt.step()) {
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          final LocationData _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final Integer _tmpSurveyId;
          if (_stmt.isNull(_columnIndexOfSurveyId)) {
            _tmpSurveyId = null;
          } else {
            _tmpSurveyId = (int) (_stmt.getLong(_columnIndexOfSurveyId));
          }
          // Constructor order follows the SELECT list: end, participant id, location, start,
          // survey id.
          _result = new UkValHomeInitial(_tmpEndDateTime,_tmpParticipantId,_tmpScheduledLocation,_tmpStartDateTime,_tmpSurveyId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the targetId of the task whose id equals the argument. The result is null when no task
   * has that id or when its targetId is NULL.
   */
  @Override
  public Object getTaskCountForLoan(final int loanId, final Continuation<? super Integer> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT targetId FROM Task WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The loanId argument is compared with Task.id, not with targetId.
        _stmt.bindLong(_argIndex, loanId);
        final Integer _result;
        // No row means an unknown id, and the method returns null. A row with a NULL targetId also
        // returns null, so callers cannot tell the two cases apart.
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

  /**
   * Returns only the deserialized scheduled location of one task.
   */
  @Override
  public Object getTaskLocation(final int taskId,
      final Continuation<? super LocationData> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT scheduledLocation FROM Task WHERE id = ?";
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
          // An unknown id returns null from the else branch without calling the converter. A NULL
          // column is passed to the converter as null, and the converter decides the result.
          _result = locationDataConverter.deserializeLocationData(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns LiveData that runs the query again whenever a write invalidates the Task table. It
   * emits the start, end and type of one employee's tasks on one day.
   */
  @Override
  public LiveData<List<ChangeSchedule>> observeChangeSchedules(final int empId, final String date) {
    // date(t.startDateTime) drops any time part, so a start of 'YYYY-MM-DD HH:MM:SS' matches an
    // argument of 'YYYY-MM-DD'. Rows whose start is NULL, or text that date() cannot parse, never
    // match.
    final String _sql = "SELECT t.startDateTime, t.endDateTime, t.type FROM Task t WHERE t.assigneeId = ? AND date(t.startDateTime) = ? ORDER BY t.startDateTime ASC";
    // The table list {"Task"} decides which writes cause a new query; false means the query runs
    // outside a transaction. The SQL string is fixed once and reused for each new run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Task"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // empId is bound to t.assigneeId.
        _stmt.bindLong(_argIndex, empId);
        _argIndex = 2;
        // A null date binds NULL, and date(...) = NULL is never true, so the list is empty.
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final int _columnIndexOfStartDateTime = 0;
        final int _columnIndexOfEndDateTime = 1;
        final int _columnIndexOfType = 2;
        // An empty list, not null, is emitted when nothing matches.
        final List<ChangeSchedule> _result = new ArrayList<ChangeSchedule>();
        // Rows arrive ordered by start ascending, as the SQL's ORDER BY sets, and the list keeps
        // that order.
        while (_stmt.step()) {
          final ChangeSchedule _item;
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
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // The type text is parsed back into TaskType by the same converter that wrote it.
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
          _item = new ChangeSchedule(_tmpStartDateTime,_tmpEndDateTime,_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Full Task rows for one assignee whose start is before a given day or missing, filtered by a
   * status set that depends on the task type.
   */
  @Override
  public Object getTasksByReference(final int participantId, final String targetDate,
      final Continuation<? super List<Task>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // HOME_VISIT tasks are kept in PENDING, IN_PROGRESS, REJECT or COMPLETED; other types only
      // in PENDING, IN_PROGRESS or COMPLETED. So a REJECT HOME_VISIT task appears and a REJECT
      // task of another type does not. ORDER BY startDateTime IS NULL DESC puts undated tasks
      // first, because the expression is 1 for them, and the rest follow newest first.
      final String _sql = "SELECT * FROM Task WHERE assigneeId = ? AND (date(startDateTime) < ? OR startDateTime IS NULL) AND (CASE WHEN type = 'HOME_VISIT' THEN status IN ('PENDING', 'IN_PROGRESS', 'REJECT', 'COMPLETED') ELSE status IN ('PENDING', 'IN_PROGRESS', 'COMPLETED') END) ORDER BY startDateTime IS NULL DESC, startDateTime DESC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The participantId argument is compared with assigneeId.
        _stmt.bindLong(_argIndex, participantId);
        _argIndex = 2;
        // targetDate is compared as text with date(startDateTime), so it must be in 'YYYY-MM-DD'
        // form for the less-than test to order days correctly. A null date leaves only the tasks
        // with no start.
        if (targetDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetDate);
        }
        // Columns are found by name because SELECT * follows the table's column order.
        // getColumnIndexOrThrow fails at once if a column named here is missing from the table.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // The list collects rows in the SQL's order and is returned even when empty.
        final List<Task> _result = new ArrayList<Task>();
        // Each step() advances one row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final Task _item;
          final int _tmpId;
          // id is read without a null check because the Task field is a primitive int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // The type text, which may be null, goes to the converter, which decides what an unknown
          // or null value becomes.
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            // Nullable integer columns read NULL as null and otherwise cast the stored long to
            // int.
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          // Target type is parsed back through its converter, just like the task type.
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // Each location column is deserialized separately, so the four location fields do not
          // share an object.
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          // Nullable booleans come back as null for NULL, true for any non-zero value, and false
          // for 0.
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStatus);
          }
          // Status text is parsed by the same converter that formats it for writes and for the
          // status-based queries.
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          // The schedules text is turned back into a list. Rows stored with NULL pass null to the
          // converter.
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          // Participants are rebuilt from their single text value.
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_8);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            // isTaskSuccess is read as a plain Integer, keeping any number stored, not only 0 and
            // 1.
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            // documentId stays a Long, so it is the only numeric column here read without an int
            // cast.
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_17;
          // isSchedulePlan is read without a null check. Rows written through this class hold 1 or
          // 0 there.
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_17 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags are decoded by the converter shared with updateTaskTags.
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Arguments must follow the Task constructor's parameter order exactly. The same
          // fifty-value order appears in every full-row read in this class.
          _item = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          _result.add(_item);
        }
        // Returns the possibly empty list; no row yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets the start and end text of one task. Passing null for either clears that column to NULL,
   * which also takes the task out of the day-filtered queries.
   */
  @Override
  public Object updateTaskField(final int taskId, final String startDate, final String endDate,
      final Continuation<? super Unit> $completion) {
    // Writable, inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only these two columns change; status, locations and every other field keep their values.
      final String _sql = "UPDATE Task SET startDateTime = ?, endDateTime = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder order: start at 1, end at 2, id at 3.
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
        _argIndex = 3;
        _stmt.bindLong(_argIndex, taskId);
        // An unknown id updates nothing without error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Adds up the plafond of loans linked through Participants to DISBURSEMENT tasks whose
   * startDateTime begins with the given text.
   */
  @Override
  public Object countTasksByName(final String date, final Continuation<? super Integer> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // LIKE ? || '%' is a prefix match, so a 'YYYY-MM' argument covers a whole month, and '%' or
      // '_' inside the argument act as wildcards. Each join row adds its plafond: loan rows with
      // plafond 500 and 300 give 800, and a loan joined to two matching tasks is counted twice.
      final String _sql = "SELECT SUM(l.plafond) FROM Loan l JOIN Participants p ON p.participantId = l.id JOIN Task t ON t.id = p.taskId WHERE t.startDateTime LIKE ? || '%'  AND t.type = 'DISBURSEMENT'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument makes the LIKE pattern NULL, so no row matches and the sum is NULL.
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // SUM over no rows is NULL, so no matching loans gives null rather than 0. As an
        // aggregate, the query always yields one row, so the else branch covers only an empty
        // result set.
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The sum arrives as a long and is cast to int, so totals up to Integer.MAX_VALUE come
            // back unchanged.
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

  /**
   * Lists the participantId values of the Participants rows attached to the task whose id equals
   * the argument. A task without participants gives an empty list.
   */
  @Override
  public Object getTaskIdsForLoan(final int loanId, final Continuation<? super List<Integer>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT p.participantId FROM Task t JOIN Participants p ON t.id = p.taskId WHERE t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The loanId argument is compared with t.id.
        _stmt.bindLong(_argIndex, loanId);
        final List<Integer> _result = new ArrayList<Integer>();
        // One element per Participants row, in the order SQLite returns them, since there is no
        // ORDER BY.
        while (_stmt.step()) {
          final Integer _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            // A NULL participantId appears as a null element rather than being skipped.
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same joins and filter as countTasksByName, but it returns each matching loan's id and plafond
   * as separate entries instead of their sum. A loan linked to several matching tasks appears once
   * per link.
   */
  @Override
  public Object getLoanPlafonds(final String date, final Continuation<? super List<LoanPlafond>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT l.id, l.plafond FROM Loan l JOIN Participants p ON p.participantId = l.id JOIN Task t ON t.id = p.taskId WHERE t.startDateTime LIKE ? || '%'  AND t.type = 'DISBURSEMENT'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // Positions follow the SELECT list: loan id 0, plafond 1.
        final int _columnIndexOfId = 0;
        final int _columnIndexOfPlafond = 1;
        final List<LoanPlafond> _result = new ArrayList<LoanPlafond>();
        while (_stmt.step()) {
          final LoanPlafond _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpPlafond;
          // Both values are read without null checks and cast to int, because LoanPlafond takes
          // primitive ints.
          _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          // One LoanPlafond per joined row. Adding up the plafonds of this list gives the same
          // total that countTasksByName returns for the same argument.
          _item = new LoanPlafond(_tmpId,_tmpPlafond);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns every task whose isSchedulePlan equals the flag, in no set order.
   */
  @Override
  public Object getTasksByPriorityFlag(final boolean isSchedulePlan,
      final Continuation<? super List<Task>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The table is written TASK here; SQLite matches table names without regard to case, so this
      // reads the same Task table.
      final String _sql = "SELECT * FROM TASK where isSchedulePlan = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The boolean is bound as 1 or 0 to match how the adapters store isSchedulePlan.
        final int _tmp = isSchedulePlan ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The column lookups by name mirror getTasksByReference, because the same SELECT * shape
        // is mapped.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        // Rows come back in SQLite's own order, because the query has no ORDER BY.
        final List<Task> _result = new ArrayList<Task>();
        while (_stmt.step()) {
          final Task _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          // Temp names differ from the other full reads by one index, but each still feeds the
          // same Task field.
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          // Here too, isLocationMatched maps NULL to null, 0 to false and anything else to true.
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          // Because of the WHERE clause, every row in this result carries the same isSchedulePlan
          // value as the argument.
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same fifty-argument constructor call as the other full-row reads.
          _item = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Full rows for one assignee whose start and end days fall within an inclusive range, newest
   * start first.
   */
  @Override
  public Object getTasksByFilter(final int assigneeId, final String fromDate, final String toDate,
      final Continuation<? super List<Task>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // A task is kept when its start day is on or after fromDate and its end day is on or before
      // toDate. A NULL or unparseable start or end drops the task, because date() then yields
      // NULL. The table name is lowercase, which SQLite treats the same as Task.
      final String _sql = "select * from task t where t.assigneeId = ? and date(t.startDateTime) >= ? and date(t.endDateTime) <= ? order by t.startDateTime desc";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder order: assignee at 1, fromDate at 2, toDate at 3.
        _stmt.bindLong(_argIndex, assigneeId);
        _argIndex = 2;
        // A null fromDate binds NULL, and the >= test is then never true, so the result is empty.
        if (fromDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fromDate);
        }
        _argIndex = 3;
        // toDate is compared with the end day, not the start day, so a task that starts inside the
        // range but ends after toDate is left out.
        if (toDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, toDate);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<Task> _result = new ArrayList<Task>();
        // Rows come in descending start order, as the SQL sets.
        while (_stmt.step()) {
          final Task _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = taskTypeConverter.parseTaskType(_tmp);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpStartDateTime;
          if (_stmt.isNull(_columnIndexOfStartDateTime)) {
            _tmpStartDateTime = null;
          } else {
            // The start and end texts come back exactly as stored, even though the filter compared
            // only their date() part.
            _tmpStartDateTime = _stmt.getText(_columnIndexOfStartDateTime);
          }
          final String _tmpEndDateTime;
          if (_stmt.isNull(_columnIndexOfEndDateTime)) {
            _tmpEndDateTime = null;
          } else {
            _tmpEndDateTime = _stmt.getText(_columnIndexOfEndDateTime);
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_5);
          final List<Schedule> _tmpSchedules;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_6);
          final List<Participants> _tmpParticipants;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_7);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_8);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_15);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_17 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Builds each Task with the shared fifty-value order.
          _item = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          _result.add(_item);
        }
        // The list may be empty; no row gives an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Changes only the status of one task; every other column stays.
   */
  @Override
  public Object updateTaskStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    // Writable, in a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET status = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status goes through the shared converter, so the stored text matches what the status
        // filters compare against.
        final String _tmp = taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Placeholder 2 is the id. An unknown id changes nothing without error.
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
   * Returns one full Task if a row matches the schedule-plan flag, the id and the status together;
   * otherwise null.
   */
  @Override
  public Object getTaskByStatus(final boolean isSchedulePlan, final int taskId,
      final TaskStatus status, final Continuation<? super Task> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // All three conditions must hold. When the converter gives null for the status, NULL is
      // bound, and status = NULL matches no row.
      final String _sql = "SELECT * FROM TASK where isSchedulePlan = ? and id =? and status =?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The flag is bound as 1 or 0, the same encoding the adapters write.
        final int _tmp = isSchedulePlan ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _argIndex = 3;
        // The status placeholder is third, after the flag and the id.
        final String _tmp_1 = taskStatusConverter.formatTaskStatus(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // Columns are found by name as in the other SELECT * reads.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final Task _result;
        // At most one row is read. No match gives null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = taskTypeConverter.parseTaskType(_tmp_2);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_3);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final LocationData _tmpActualLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_5);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_6 == null ? null : _tmp_6 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatus);
          }
          // On a match, the parsed status corresponds to the status that was asked for, since the
          // WHERE required the same stored text.
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_7);
          final List<Schedule> _tmpSchedules;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_8);
          final List<Participants> _tmpParticipants;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_9);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_10);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_13 == null ? null : _tmp_13 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_16 == null ? null : _tmp_16 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_18);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          // isSchedulePlan on the result equals the flag argument, because of the WHERE.
          _tmpIsSchedulePlan = _tmp_19 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_20);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // A single Task built with the same argument order as the list reads.
          _result = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the participantId of the first SURVEY participant of the task whose id equals empId,
   * or null if there is none.
   */
  @Override
  public Object countTasksByAssignee(final int empId, final Continuation<? super Integer> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Same join and filter as getUkValHomeInitial, reduced to the survey id column.
      final String _sql = "SELECT p.participantId AS `surveyId` FROM Task t JOIN Participants p ON t.id = p.taskId WHERE p.participantType = 'SURVEY' AND t.id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // empId is compared with t.id.
        _stmt.bindLong(_argIndex, empId);
        final Integer _result;
        // With several SURVEY participants, the first row SQLite returns is used; there is no
        // ORDER BY.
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

  /**
   * Finds a task by type among rows whose targetType text is 'SURVEY' and whose targetId equals
   * the taskId argument. Only the first match is returned.
   */
  @Override
  public Object getTaskByTypeAndId(final TaskType type, final int taskId,
      final Continuation<? super Task> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The taskId argument is compared with targetId, not id, so this looks a task up by the
      // survey it targets.
      final String _sql = "SELECT * FROM Task WHERE type = ? AND targetType = 'SURVEY' AND targetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The type is converted to its stored text before the comparison.
        final String _tmp = taskTypeConverter.formatTaskType(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Placeholder 2 takes taskId for the targetId test.
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final Task _result;
        // Only the first row is mapped; additional matches are ignored.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          // On a match, the parsed type corresponds to the type asked for.
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            // On a match, targetId equals the taskId argument.
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _result = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
        } else {
          // No match gives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Updates status, rejectedCause and targetId of one task and returns how many rows that UPDATE
   * changed, so 0 means no task had that id.
   */
  @Override
  public Object countTasksByStatus(final TaskStatus status, final int id, final String rejected,
      final int targetId, final Continuation<? super Integer> $completion) {
    // A writable transaction, so the UPDATE and the change count are read on the same connection.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Placeholder order: status 1, rejectedCause 2, targetId 3, id 4.
      final String _sql = "UPDATE Task SET status = ?, rejectedCause = ?, targetId =? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null rejection reason clears rejectedCause to NULL.
        if (rejected == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, rejected);
        }
        _argIndex = 3;
        // targetId is a primitive int here, so this path always writes a number to that column.
        _stmt.bindLong(_argIndex, targetId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        // The changed-row count is read on the same connection inside the same transaction, right
        // after this UPDATE's step.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes the listed tasks except those whose isTaskNew is 1. clearCompletedTasks removes
   * exactly those rows, so the two together split the table on that flag.
   */
  @Override
  public Object removeTasks(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // IS NOT 1, unlike != 1, is also true for NULL, so a listed task with isTaskNew NULL or 0 is
    // deleted while one with 1 is kept.
    _stringBuilder.append("DELETE FROM Task WHERE isTaskNew IS NOT 1 AND id IN (");
    // ids.size() is called without a null check, so a null list throws NullPointerException before
    // any database work. An empty list gives IN (), which matches no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Writable, in a transaction: either all qualifying listed rows go or none do.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order from placeholder 1. A null element binds NULL, which matches
        // no id.
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Full Task rows for one assignee on one day, earliest start first. The day filter is the same
   * as observeChangeSchedules, but the rows are read once rather than observed.
   */
  @Override
  public Object getTasksByOwner(final int empId, final String date,
      final Continuation<? super List<Task>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // date(t.startDateTime) = ? compares whole days, so a start with a time part still matches a
      // day argument. NULL starts never match.
      final String _sql = "SELECT * FROM Task t WHERE t.assigneeId = ? AND date(t.startDateTime) = ? ORDER BY t.startDateTime ASC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // empId is bound to assigneeId, date to placeholder 2.
        _stmt.bindLong(_argIndex, empId);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<Task> _result = new ArrayList<Task>();
        // Rows arrive in ascending start order and are appended in that order.
        while (_stmt.step()) {
          final Task _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same fifty-argument Task construction as the other full reads.
          _item_1 = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          _result.add(_item_1);
        }
        // Empty list when the assignee has nothing on that day.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Empties the whole Task table in one transaction; observers of Task then run their queries
   * again.
   */
  @Override
  public Object deleteAllTasks(final Continuation<? super Unit> $completion) {
    // Writable, inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Task";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step deletes every row; no rows are returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * A Flow that counts again whenever Task changes. It uses the same assignee, date and status
   * filter as getTasksByReference, so for equal arguments the count matches the size of that list.
   */
  @Override
  public Flow<Integer> observeTaskCount(final int groupId, final String today) {
    // COUNT(*) yields one row, so the value emitted is 0 rather than null when nothing matches.
    final String _sql = "SELECT COUNT(*) FROM Task WHERE assigneeId = ? AND (date(startDateTime) < ? OR startDateTime IS NULL) AND(CASE WHEN type = 'HOME_VISIT' THEN status IN ('PENDING', 'IN_PROGRESS', 'REJECT', 'COMPLETED') ELSE status IN ('PENDING', 'IN_PROGRESS', 'COMPLETED') END )";
    // false runs each count outside a transaction, and {"Task"} is the table list that triggers a
    // new emission.
    return FlowUtil.createFlow(__db, false, new String[] {"Task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // groupId is bound to assigneeId, as in getTasksByReference.
        _stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        // A null today binds NULL; then only tasks with no start are counted.
        if (today == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, today);
        }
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
    });
  }

  /**
   * Deletes every task whose isTaskNew is 1. Rows with 0 or NULL stay, which is the complement of
   * what removeTasks can delete.
   */
  @Override
  public Object clearCompletedTasks(final Continuation<? super Unit> $completion) {
    // Writable, in a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // IS 1 is true only for the value 1, so NULL rows are not deleted.
      final String _sql = "DELETE FROM Task WHERE isTaskNew IS 1 ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Ids of tasks whose isSchedulePlan is 0. Rows written through this class hold 0 or 1, so these
   * are the tasks not marked as schedule plans.
   */
  @Override
  public Object getPendingTaskIds(final Continuation<? super List<Integer>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT id FROM Task where isSchedulePlan = 0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        // One element per row in SQLite's order, since there is no ORDER BY.
        while (_stmt.step()) {
          final Integer _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Ids of tasks whose isTaskNew equals 1. == is SQLite's equality, the same as =, so NULL and 0
   * rows are excluded.
   */
  @Override
  public Object getCompletedTaskIds(final Continuation<? super List<Integer>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT id FROM Task WHERE isTaskNew == 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns targetId, not id, for each task whose isTaskNew equals 1. A NULL targetId appears as a
   * null element.
   */
  @Override
  public Object getAllTaskIds(final Continuation<? super List<Integer>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT targetId FROM Task WHERE isTaskNew == 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes the row with this id; an unknown id deletes nothing and raises no error.
   */
  @Override
  public Object deleteTask(final int id, final Continuation<? super Unit> $completion) {
    // Writable, in a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Task WHERE id = ?";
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

  /**
   * Every task whose stored type text equals the converted type, in no set order.
   */
  @Override
  public Object getTasksByType(final TaskType type, final Continuation<? super List<Task>> $completion) {
    // Read-only, no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Task t WHERE t.type = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The enum is converted to its stored text before the comparison, so the result depends on
        // the same format the adapters write.
        final String _tmp = taskTypeConverter.formatTaskType(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAssigneeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeType");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfStatusHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusHistory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCreatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorType");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsAbsenAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAbsenAll");
        final int _columnIndexOfIsKetuaAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isKetuaAll");
        final int _columnIndexOfIsSignAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSignAll");
        final int _columnIndexOfIsTaskSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskSuccess");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfIsQuestionDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionDone");
        final int _columnIndexOfIsJadwalDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJadwalDone");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfGagalDropping = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gagalDropping");
        final int _columnIndexOfTotalPencairan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPencairan");
        final int _columnIndexOfFormtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formtr");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfBorrowerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerName");
        final int _columnIndexOfBorrowerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddress");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerAddressGeotagging");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfPhotoKTP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTP");
        final int _columnIndexOfPhotoKTPPJ = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKTPPJ");
        final int _columnIndexOfPhotoKK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoKK");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "documentId");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfIsSchedulePlan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSchedulePlan");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<Task> _result = new ArrayList<Task>();
        // Rows come back in SQLite's order, because the query has no ORDER BY.
        while (_stmt.step()) {
          final Task _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final TaskType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          // The parsed type on each row corresponds to the argument, because of the WHERE.
          _tmpType = taskTypeConverter.parseTaskType(_tmp_1);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final TargetType _tmpTargetType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = targetTypeConverter.parseTargetType(_tmp_2);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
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
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final TaskStatus _tmpStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = taskStatusConverter.parseTaskStatus(_tmp_6);
          final List<Schedule> _tmpSchedules;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = scheduleListConverter.deserializeSchedules(_tmp_7);
          final List<Participants> _tmpParticipants;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfParticipants);
          }
          _tmpParticipants = participantListConverter.stringToParticipantList(_tmp_8);
          final List<StatusHistory> _tmpStatusHistory;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          _tmpStatusHistory = statusHistoryListConverter.deserializeStatusHistories(_tmp_9);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpCreatorType;
          if (_stmt.isNull(_columnIndexOfCreatorType)) {
            _tmpCreatorType = null;
          } else {
            _tmpCreatorType = _stmt.getText(_columnIndexOfCreatorType);
          }
          final Integer _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Boolean _tmpIsAbsenAll;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          _tmpIsAbsenAll = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsKetuaAll;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          _tmpIsKetuaAll = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpIsSignAll;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          _tmpIsSignAll = _tmp_12 == null ? null : _tmp_12 != 0;
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_13 == null ? null : _tmp_13 != 0;
          final Boolean _tmpIsQuestionDone;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          _tmpIsQuestionDone = _tmp_14 == null ? null : _tmp_14 != 0;
          final Boolean _tmpIsJadwalDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          _tmpIsJadwalDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final Integer _tmpGagalDropping;
          if (_stmt.isNull(_columnIndexOfGagalDropping)) {
            _tmpGagalDropping = null;
          } else {
            _tmpGagalDropping = (int) (_stmt.getLong(_columnIndexOfGagalDropping));
          }
          final Integer _tmpTotalPencairan;
          if (_stmt.isNull(_columnIndexOfTotalPencairan)) {
            _tmpTotalPencairan = null;
          } else {
            _tmpTotalPencairan = (int) (_stmt.getLong(_columnIndexOfTotalPencairan));
          }
          final String _tmpFormtr;
          if (_stmt.isNull(_columnIndexOfFormtr)) {
            _tmpFormtr = null;
          } else {
            _tmpFormtr = _stmt.getText(_columnIndexOfFormtr);
          }
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpBorrowerName;
          if (_stmt.isNull(_columnIndexOfBorrowerName)) {
            _tmpBorrowerName = null;
          } else {
            _tmpBorrowerName = _stmt.getText(_columnIndexOfBorrowerName);
          }
          final String _tmpBorrowerAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerAddress)) {
            _tmpBorrowerAddress = null;
          } else {
            _tmpBorrowerAddress = _stmt.getText(_columnIndexOfBorrowerAddress);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          _tmpBorrowerAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_16);
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = locationDataConverter.deserializeLocationData(_tmp_17);
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpPhotoKTP;
          if (_stmt.isNull(_columnIndexOfPhotoKTP)) {
            _tmpPhotoKTP = null;
          } else {
            _tmpPhotoKTP = _stmt.getText(_columnIndexOfPhotoKTP);
          }
          final String _tmpPhotoKTPPJ;
          if (_stmt.isNull(_columnIndexOfPhotoKTPPJ)) {
            _tmpPhotoKTPPJ = null;
          } else {
            _tmpPhotoKTPPJ = _stmt.getText(_columnIndexOfPhotoKTPPJ);
          }
          final String _tmpPhotoKK;
          if (_stmt.isNull(_columnIndexOfPhotoKK)) {
            _tmpPhotoKK = null;
          } else {
            _tmpPhotoKK = _stmt.getText(_columnIndexOfPhotoKK);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final Long _tmpDocumentId;
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId);
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final boolean _tmpIsSchedulePlan;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_18 != 0;
          final List<TaskTag> _tmpTags;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = taskTagListConverter.deserializeTaskTags(_tmp_19);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same fifty-argument Task construction as the other full reads.
          _item = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
          _result.add(_item);
        }
        // No task of that type gives an empty list.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Stores the measured location and the match flag for one task. The flag is bound as 1 or 0, so
   * this path never writes NULL to isLocationMatched.
   */
  @Override
  public Object updateTaskLocation(final int taskId, final LocationData location,
      final boolean flag, final Continuation<? super Unit> $completion) {
    // Writable, in a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET actualLocation = ?, isLocationMatched = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The location is serialized with the shared converter; if the converter returns null, the
        // column is cleared to NULL.
        final String _tmp = locationDataConverter.serializeLocationData(location);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final int _tmp_1 = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        // Placeholder 3 is the id; an unknown id updates nothing.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes one task's locations together with three more columns in a single UPDATE. Each value
   * lands in the column at the same position in the SQL text, so the bind order below and the
   * SQL's column order must be read together before changing either.
   */
  @Override
  public Object updateTaskLocationFlag(final int taskId, final LocationData actualLoc,
      final LocationData scheduledLoc, final String address, final boolean flag,
      final String uuid, final Continuation<? super Unit> $completion) {
    // Writable, in a transaction, so all five columns change together or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET actualLocation = ?, scheduledLocation = ?, status = ?, isLocationMatched = ?, address = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The actual location is serialized with the shared converter for placeholder 1.
        final String _tmp = locationDataConverter.serializeLocationData(actualLoc);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The scheduled location is serialized the same way for placeholder 2.
        final String _tmp_1 = locationDataConverter.serializeLocationData(scheduledLoc);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _argIndex = 4;
        // The boolean is bound as 1 or 0 for placeholder 4.
        final int _tmp_2 = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 5;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        _argIndex = 6;
        // Placeholder 6 is the WHERE id; an unknown id changes nothing.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list because each converter is created as a field of this class rather than
   * supplied through the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
