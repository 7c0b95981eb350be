/*
 * Maps Task objects to and from rows of the SQLite table `Task`, and offers insert, update, delete
 * and query operations on it through the Room runtime. Every operation passes a lambda to
 * DBUtil.performBlocking or DBUtil.performSuspending, which get a connection from the shared
 * RoomDatabase. Writes run read-write inside a transaction, and the two reads run read-only
 * without one. Whole-entity writes go through four statement adapters built once in the
 * constructor; each pairs an SQL string with a bind routine that fills positional parameters from
 * Task getters. Enum, location and list fields pass through converter objects held in fields, so a
 * value written by one path is read back with the same mapping.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListScheduleConverter;
import com.elnera.superapp.data.local.ListStatusHistoryConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.data.local.entity.Schedule;
import com.elnera.superapppublic.data.local.entity.StatusHistory;
import com.elnera.superapppublic.data.local.entity.Task;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database handle, four statement adapters and eight converter instances, all final and
 * assigned once, either in an initializer or in the constructor. Each single-purpose query
 * prepares its own statement and closes it, so calls share only these objects.
 */
@Instrumented
public final class TaskDaoPublic_Impl implements TaskDaoPublic {
  /**
   * Source of every connection. Each method hands it to DBUtil, which picks the thread and the
   * transaction mode, so nothing in this class opens or closes the database itself.
   */
  private final RoomDatabase __db;

  // Inserts with REPLACE on conflict.
  private final EntityInsertAdapter<Task> __insertAdapterOfTask;

  // Inserts with IGNORE on conflict.
  private final EntityInsertAdapter<Task> __insertAdapterOfTask_1;

  /**
   * Deletes by primary id only. It binds just the id, so every other field of the passed Task is
   * ignored, and a Task whose id matches no row deletes nothing.
   */
  private final EntityDeleteOrUpdateAdapter<Task> __deleteAdapterOfTask;

  /**
   * Rewrites every column of the row whose id equals the entity's id. It binds 51 parameters: the
   * 50 column values, then the id again for the WHERE clause.
   */
  private final EntityDeleteOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * Turns TaskType into text for the `type` column and back. The three write binders, getTaskById
   * and deleteTasksByType all use it, so the stored text and the delete filter come from the same
   * mapping.
   */
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  /**
   * Maps TargetType to and from the text in `targetType`, in the three binders and in getTaskById.
   */
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  /**
   * One instance serves four LocationData columns on both write and read: scheduledLocation,
   * actualLocation and the two borrower geotagging columns.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Maps TaskStatus to the `status` column text and back; it is used only for whole-entity writes
   * and getTaskById.
   */
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  /**
   * Stores the List<Schedule> as one text cell in `schedules`. Every insert or update writes the
   * full list the entity carries at that moment.
   */
  private final ListScheduleConverter __listScheduleConverter = new ListScheduleConverter();

  /**
   * Stores the participant list as a single text cell with participantListToString and rebuilds it
   * with stringToParticipantList.
   */
  private final ListParticipantConverter __listParticipantConverter = new ListParticipantConverter();

  /**
   * Stores the status-history list in one text cell. Each save writes the complete list from the
   * entity, so entries dropped from the list disappear from the row.
   */
  private final ListStatusHistoryConverter __listStatusHistoryConverter = new ListStatusHistoryConverter();

  /**
   * Stores List<TaskTag> as text in `tags` and rebuilds the list when getTaskById reads the row.
   */
  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  /**
   * Builds the four adapters as anonymous classes that capture this instance, so their bind
   * routines reach the converter fields. Field initializers run before this constructor body, so
   * every converter already exists by the time an adapter is created or used.
   */
  public TaskDaoPublic_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE adapter used by insert, suspendInsert and all four insertAll variants. On a key or
    // unique conflict SQLite removes the existing row and inserts the new one, so the stored row
    // takes every column from the new Task, including its nulls.
    this.__insertAdapterOfTask = new EntityInsertAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Fifty columns with fifty placeholders in the same order. The first is wrapped in
        // nullif(?, 0), so an id of 0 is stored as NULL and SQLite picks the key when `id` is the
        // integer primary key. Example: binding 0 gives NULL and a fresh row id; binding 7 keeps 7
        // and, if row 7 exists, replaces it.
        return "INSERT OR REPLACE INTO `Task` (`id`,`type`,`assigneeType`,`assigneeId`,`targetType`,`targetId`,`startDateTime`,`endDateTime`,`scheduledLocation`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`status`,`schedules`,`participants`,`statusHistory`,`createdAt`,`creatorType`,`creatorId`,`updatedAt`,`deletedAt`,`address`,`isAbsenAll`,`isKetuaAll`,`isSignAll`,`isTaskSuccess`,`isTaskNew`,`isQuestionDone`,`isJadwalDone`,`uuid`,`gagalDropping`,`totalPencairan`,`formtr`,`expiryDateTime`,`borrowerName`,`borrowerAddress`,`borrowerJobAddress`,`borrowerAddressGeotagging`,`borrowerJobAddressGeotagging`,`majelisName`,`plafond`,`photoKTP`,`photoKTPPJ`,`photoKK`,`rejectedCause`,`documentId`,`validationStage`,`isSchedulePlan`,`tags`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders by position, and position n must stay aligned with the n-th column in
      // createQuery. A reordering on either side shifts values into the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // id is a primitive int and is always bound. The nullif in the SQL, not this line, turns 0
        // into NULL.
        statement.bindLong(1, entity.getId());
        // The converter's output decides the binding: when the converter returns null for the
        // entity's type, the column gets SQL NULL.
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // Plain nullable fields follow one rule throughout. A null getter result binds NULL;
        // otherwise the value binds as text or as a long, according to its Java type.
        if (entity.getAssigneeType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAssigneeType());
        }
        // Integer ids widen to long for bindLong, so the stored value equals the Java value, sign
        // included.
        if (entity.getAssigneeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAssigneeId());
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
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
        // Location values become text through the shared converter, and a null serialization
        // stores NULL in `scheduledLocation`.
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // Nullable Boolean flags take two steps. First null stays null, true becomes 1 and false
        // becomes 0; then null binds NULL. Example: Boolean.FALSE is stored as 0, not NULL, so a
        // filter such as `IS 1` can tell false apart from unknown.
        final Integer _tmp_4;
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isLocationMatched() ? 1 : 0;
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
        final String _tmp_5 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        // The whole schedule list is serialized into one string. An update therefore replaces the
        // list as a unit and cannot change one schedule on its own.
        final String _tmp_6 = __listScheduleConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = __listParticipantConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __listStatusHistoryConverter.serializeStatusHistories(entity.getStatusHistory());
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
          _tmp_9 = entity.isAbsenAll() ? 1 : 0;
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
          _tmp_10 = entity.isKetuaAll() ? 1 : 0;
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
          _tmp_11 = entity.isSignAll() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_11);
        }
        // isTaskSuccess is an Integer, not a Boolean, so its value is stored as given with no 1/0
        // mapping. A value of 2 stays 2, and getTaskById returns it unchanged.
        if (entity.isTaskSuccess() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isTaskSuccess());
        }
        final Integer _tmp_12;
        if (entity.isTaskNew() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isTaskNew() ? 1 : 0;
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
          _tmp_13 = entity.isQuestionDone() ? 1 : 0;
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
          _tmp_14 = entity.isJadwalDone() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_14);
        }
        // uuid is stored as plain text. updateTaskStatus later selects rows by this column.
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
        // The borrower geotagging goes through the same location converter as the scheduled and
        // actual locations, so all four location columns share one text format.
        final String _tmp_15 = __locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = __locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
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
        // isSchedulePlan is a primitive boolean, so it has no null case and column 48 always
        // receives 1 or 0.
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        // Tags are serialized through their own converter, and a null string from the converter
        // stores NULL in `tags`.
        final String _tmp_18 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
        if (_tmp_18 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, _tmp_18);
        }
        // score is the 50th and last placeholder. Adding a column means extending the SQL lists
        // and these three binders, and adding a matching read in getTaskById, all together.
        if (entity.getScore() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getScore());
        }
      }
    };
    // IGNORE adapter, used only by insertWithIgnore and insertAllWithIgnore. A conflicting row is
    // skipped and the existing row is left untouched, unlike with the REPLACE adapter above.
    this.__insertAdapterOfTask_1 = new EntityInsertAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and same nullif on id as the REPLACE query, so the bind positions are
        // identical; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `Task` (`id`,`type`,`assigneeType`,`assigneeId`,`targetType`,`targetId`,`startDateTime`,`endDateTime`,`scheduledLocation`,`actualLocation`,`isLocationMatched`,`actualDateTime`,`status`,`schedules`,`participants`,`statusHistory`,`createdAt`,`creatorType`,`creatorId`,`updatedAt`,`deletedAt`,`address`,`isAbsenAll`,`isKetuaAll`,`isSignAll`,`isTaskSuccess`,`isTaskNew`,`isQuestionDone`,`isJadwalDone`,`uuid`,`gagalDropping`,`totalPencairan`,`formtr`,`expiryDateTime`,`borrowerName`,`borrowerAddress`,`borrowerJobAddress`,`borrowerAddressGeotagging`,`borrowerJobAddressGeotagging`,`majelisName`,`plafond`,`photoKTP`,`photoKTPPJ`,`photoKK`,`rejectedCause`,`documentId`,`validationStage`,`isSchedulePlan`,`tags`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // Bind order mirrors the REPLACE binder position for position. A change to one binder has
        // to be made here and in the update binder too, or the three writes store different
        // things.
        statement.bindLong(1, entity.getId());
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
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
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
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
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isLocationMatched() ? 1 : 0;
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
        final String _tmp_5 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        final String _tmp_6 = __listScheduleConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = __listParticipantConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __listStatusHistoryConverter.serializeStatusHistories(entity.getStatusHistory());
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
          _tmp_9 = entity.isAbsenAll() ? 1 : 0;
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
          _tmp_10 = entity.isKetuaAll() ? 1 : 0;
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
          _tmp_11 = entity.isSignAll() ? 1 : 0;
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
          _tmp_12 = entity.isTaskNew() ? 1 : 0;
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
          _tmp_13 = entity.isQuestionDone() ? 1 : 0;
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
          _tmp_14 = entity.isJadwalDone() ? 1 : 0;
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
        final String _tmp_15 = __locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = __locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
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
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        final String _tmp_18 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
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
    // Delete adapter. Each handle call runs the DELETE once for the given Task.
    this.__deleteAdapterOfTask = new EntityDeleteOrUpdateAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone. A Task whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `Task` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // Only the id is bound, so a Task built with nothing but the right id is enough to delete
        // a row.
        statement.bindLong(1, entity.getId());
      }
    };
    // Full-row update adapter, used by update and suspendUpdate.
    this.__updateAdapterOfTask = new EntityDeleteOrUpdateAdapter<Task>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error instead of
        // replacing or skipping. `id` appears in SET and in WHERE, and both get the same entity
        // id, so the key never changes through this path. If no row has that id, zero rows change
        // and no error is raised.
        return "UPDATE OR ABORT `Task` SET `id` = ?,`type` = ?,`assigneeType` = ?,`assigneeId` = ?,`targetType` = ?,`targetId` = ?,`startDateTime` = ?,`endDateTime` = ?,`scheduledLocation` = ?,`actualLocation` = ?,`isLocationMatched` = ?,`actualDateTime` = ?,`status` = ?,`schedules` = ?,`participants` = ?,`statusHistory` = ?,`createdAt` = ?,`creatorType` = ?,`creatorId` = ?,`updatedAt` = ?,`deletedAt` = ?,`address` = ?,`isAbsenAll` = ?,`isKetuaAll` = ?,`isSignAll` = ?,`isTaskSuccess` = ?,`isTaskNew` = ?,`isQuestionDone` = ?,`isJadwalDone` = ?,`uuid` = ?,`gagalDropping` = ?,`totalPencairan` = ?,`formtr` = ?,`expiryDateTime` = ?,`borrowerName` = ?,`borrowerAddress` = ?,`borrowerJobAddress` = ?,`borrowerAddressGeotagging` = ?,`borrowerJobAddressGeotagging` = ?,`majelisName` = ?,`plafond` = ?,`photoKTP` = ?,`photoKTPPJ` = ?,`photoKK` = ?,`rejectedCause` = ?,`documentId` = ?,`validationStage` = ?,`isSchedulePlan` = ?,`tags` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Task entity) {
        // Position 1 is the SET value for id. Positions 2 to 50 follow the same column order as
        // the insert binders, and position 51 is the WHERE id.
        statement.bindLong(1, entity.getId());
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getType());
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
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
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
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isLocationMatched() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isLocationMatched() ? 1 : 0;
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
        final String _tmp_5 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        final String _tmp_6 = __listScheduleConverter.serializeSchedules(entity.getSchedules());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        final String _tmp_7 = __listParticipantConverter.participantListToString(entity.getParticipants());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_7);
        }
        final String _tmp_8 = __listStatusHistoryConverter.serializeStatusHistories(entity.getStatusHistory());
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
          _tmp_9 = entity.isAbsenAll() ? 1 : 0;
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
          _tmp_10 = entity.isKetuaAll() ? 1 : 0;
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
          _tmp_11 = entity.isSignAll() ? 1 : 0;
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
          _tmp_12 = entity.isTaskNew() ? 1 : 0;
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
          _tmp_13 = entity.isQuestionDone() ? 1 : 0;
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
          _tmp_14 = entity.isJadwalDone() ? 1 : 0;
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
        final String _tmp_15 = __locationDataConverter.serializeLocationData(entity.getBorrowerAddressGeotagging());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, _tmp_15);
        }
        final String _tmp_16 = __locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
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
        final int _tmp_17 = entity.isSchedulePlan() ? 1 : 0;
        statement.bindLong(48, _tmp_17);
        final String _tmp_18 = __listTaskTagConverter.serializeTaskTags(entity.getTags());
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
        // Binds the WHERE `id` = ? parameter.
        statement.bindLong(51, entity.getId());
      }
    };
  }

  /**
   * Blocking insert with REPLACE. It returns the row id SQLite reports for the inserted row, which
   * is the new key when the id was 0. Room's blocking path refuses to run on the main thread
   * unless the database allows it.
   */
  @Override
  public long insert(final Task task) {
    // The arguments false, true ask for a read-write connection inside a transaction, so the
    // insert commits only if the lambda returns without throwing.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfTask.insertAndReturnId(_connection, task);
    });
  }

  /**
   * Suspending form of insert. Seen from Java, the returned Object is either the Long result or
   * the coroutine suspension marker, and the caller receives the row id through $completion.
   */
  @Override
  public Object suspendInsert(final Task task, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfTask.insertAndReturnId(_connection, task);
    }, $completion);
  }

  /**
   * Inserts every Task in the varargs array inside one transaction, so an exception on any element
   * also undoes the elements inserted before it. No ids are returned.
   */
  @Override
  public void insertAll(final Task... task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__insertAdapterOfTask.insert(_connection, task);
      return null;
    });
  }

  /**
   * Suspending array insert with REPLACE. It completes with Unit, so this variant gives no row
   * ids.
   */
  @Override
  public Object suspendInsertAll(final Task[] task, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      this.__insertAdapterOfTask.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * List insert that returns one row id per element, in list order. Example: a list of three Tasks
   * yields a list of three ids, and the i-th id belongs to the i-th Task.
   */
  @Override
  public List<Long> insertAll(final List<? extends Task> task) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfTask.insertAndReturnIdsList(_connection, task);
    });
  }

  /**
   * Suspending list insert. Unlike the blocking list form, it drops the ids and completes with
   * Unit.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Task> task,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      this.__insertAdapterOfTask.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending single insert with IGNORE. When a conflict skips the row, Room reports -1 instead
   * of a row id, so callers can tell a fresh insert from an existing row.
   */
  @Override
  public Object insertWithIgnore(final Task task, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfTask_1.insertAndReturnId(_connection, task);
    }, $completion);
  }

  /**
   * Array insert with IGNORE in one transaction. Conflicting elements are skipped one at a time
   * while the rest are inserted, and no ids are returned.
   */
  @Override
  public Object insertAllWithIgnore(final Task[] task, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      this.__insertAdapterOfTask_1.insert(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking delete by the entity's id through the delete adapter. The change count from handle is
   * not returned.
   */
  @Override
  public void delete(final Task task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__deleteAdapterOfTask.handle(_connection, task);
      return null;
    });
  }

  /**
   * Suspending form of delete. It completes with Unit whether or not a row matched.
   */
  @Override
  public Object suspendDelete(final Task task, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      this.__deleteAdapterOfTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Blocking full-row update that overwrites every column from the Task. A Task changed in one
   * field must still carry the current values of all the others, or those columns are overwritten
   * with whatever it holds.
   */
  @Override
  public void update(final Task task) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__updateAdapterOfTask.handle(_connection, task);
      return null;
    });
  }

  /**
   * Suspending form of update, with the same all-columns overwrite and OR ABORT behavior.
   */
  @Override
  public Object suspendUpdate(final Task task, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      this.__updateAdapterOfTask.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Moves every task from one targetId to another and stamps updatedAt on each moved row. Rows are
   * chosen by targetId, not by task id, so several rows can change at once.
   */
  @Override
  public Object updateTaskState(final int oldTargetId, final int newTargetId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Placeholders in SQL order: 1 is the new targetId, 2 the timestamp, 3 the old targetId in
      // WHERE. Example: old 5 and new 9 rewrite every row with targetId 5 to 9; when old equals
      // new, only updatedAt changes.
      final String _sql = "UPDATE Task SET targetId = ?, updatedAt = ? WHERE targetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, newTargetId);
        int _argIndex = 2;
        // A null updatedAt clears the column on every matched row instead of leaving the old
        // value.
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, oldTargetId);
        // One step executes the UPDATE. The number of changed rows is not read, so zero matches
        // goes unreported.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws; the
        // surrounding transaction then rolls back.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Loads one Task by id and completes with null when no row has that id.
   */
  @Override
  public Object getTaskById(final int taskId, final Continuation<? super Task> $completion) {
    // The arguments true, false ask for a read-only connection without a transaction, which is
    // enough for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Task WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Column positions are looked up by name because the query is SELECT *. A column missing
        // from the table throws here, before any row is read.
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
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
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
        // Only the first row is used; any further rows are not read.
        if (_stmt.step()) {
          final int _tmpId;
          // Integer columns come back as long and are narrowed with an int cast, which keeps only
          // the low 32 bits; for example, a stored 4294967297 reads as 1. documentId is the only
          // field read as a full Long.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          final TaskType _tmpType;
          // The converter gets the raw text or null and returns the TaskType; how it handles null
          // or unknown text is decided inside the converter.
          _tmpType = __taskTypeConverter.parseTaskType(_tmp);
          final String _tmpAssigneeType;
          if (_stmt.isNull(_columnIndexOfAssigneeType)) {
            _tmpAssigneeType = null;
          } else {
            _tmpAssigneeType = _stmt.getText(_columnIndexOfAssigneeType);
          }
          final Integer _tmpAssigneeId;
          // Nullable integer columns are checked with isNull first, so NULL becomes a null Integer
          // rather than 0.
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          final TargetType _tmpTargetType;
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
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
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          final LocationData _tmpScheduledLocation;
          // Both location columns are rebuilt with the converter that wrote them, so the read and
          // write formats stay paired.
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_4 = null;
          } else {
            // Flags are read as ints and turned into Boolean: NULL stays null, 0 becomes false,
            // and any nonzero value, such as 2, becomes true.
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          final Boolean _tmpIsLocationMatched;
          if (_tmp_4 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_4 != 0;
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStatus);
          }
          final TaskStatus _tmpStatus;
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfSchedules);
          }
          final List<Schedule> _tmpSchedules;
          // The schedule list is rebuilt from its single text cell, so the whole list comes back
          // at once.
          _tmpSchedules = __listScheduleConverter.deserializeSchedules(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfParticipants);
          }
          final List<Participants> _tmpParticipants;
          // The participant list is rebuilt with stringToParticipantList, the inverse of the call
          // the binders use.
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatusHistory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatusHistory);
          }
          final List<StatusHistory> _tmpStatusHistory;
          // Status history is rebuilt from its text cell, with the same converter instance that
          // serialized it.
          _tmpStatusHistory = __listStatusHistoryConverter.deserializeStatusHistories(_tmp_8);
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
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsAbsenAll)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAbsenAll));
          }
          final Boolean _tmpIsAbsenAll;
          if (_tmp_9 == null) {
            _tmpIsAbsenAll = null;
          } else {
            _tmpIsAbsenAll = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsKetuaAll)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsKetuaAll));
          }
          final Boolean _tmpIsKetuaAll;
          if (_tmp_10 == null) {
            _tmpIsKetuaAll = null;
          } else {
            _tmpIsKetuaAll = _tmp_10 != 0;
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsSignAll)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsSignAll));
          }
          final Boolean _tmpIsSignAll;
          if (_tmp_11 == null) {
            _tmpIsSignAll = null;
          } else {
            _tmpIsSignAll = _tmp_11 != 0;
          }
          // isTaskSuccess is kept as an Integer, so the stored number is returned as is, with no
          // Boolean mapping.
          final Integer _tmpIsTaskSuccess;
          if (_stmt.isNull(_columnIndexOfIsTaskSuccess)) {
            _tmpIsTaskSuccess = null;
          } else {
            _tmpIsTaskSuccess = (int) (_stmt.getLong(_columnIndexOfIsTaskSuccess));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          final Boolean _tmpIsTaskNew;
          if (_tmp_12 == null) {
            _tmpIsTaskNew = null;
          } else {
            _tmpIsTaskNew = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsQuestionDone)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsQuestionDone));
          }
          final Boolean _tmpIsQuestionDone;
          if (_tmp_13 == null) {
            _tmpIsQuestionDone = null;
          } else {
            _tmpIsQuestionDone = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsJadwalDone)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsJadwalDone));
          }
          final Boolean _tmpIsJadwalDone;
          if (_tmp_14 == null) {
            _tmpIsJadwalDone = null;
          } else {
            _tmpIsJadwalDone = _tmp_14 != 0;
          }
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
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfBorrowerAddressGeotagging)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfBorrowerAddressGeotagging);
          }
          final LocationData _tmpBorrowerAddressGeotagging;
          // The borrower geotagging text is parsed with the location converter shared by all four
          // location columns.
          _tmpBorrowerAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          final LocationData _tmpBorrowerJobAddressGeotagging;
          _tmpBorrowerJobAddressGeotagging = __locationDataConverter.deserializeLocationData(_tmp_16);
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
          // isSchedulePlan is read without a null check. SQLite returns 0 when reading NULL as an
          // integer, so a NULL comes back as false.
          final boolean _tmpIsSchedulePlan;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfIsSchedulePlan));
          _tmpIsSchedulePlan = _tmp_17 != 0;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfTags);
          }
          final List<TaskTag> _tmpTags;
          // Tags are rebuilt into List<TaskTag> by the converter that serialized them.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_18);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // The arguments follow the Task constructor's parameter order, which matches the column
          // order the binders use; changing that constructor means changing this call.
          _result = new Task(_tmpId,_tmpType,_tmpAssigneeType,_tmpAssigneeId,_tmpTargetType,_tmpTargetId,_tmpStartDateTime,_tmpEndDateTime,_tmpScheduledLocation,_tmpActualLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpStatus,_tmpSchedules,_tmpParticipants,_tmpStatusHistory,_tmpCreatedAt,_tmpCreatorType,_tmpCreatorId,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpIsAbsenAll,_tmpIsKetuaAll,_tmpIsSignAll,_tmpIsTaskSuccess,_tmpIsTaskNew,_tmpIsQuestionDone,_tmpIsJadwalDone,_tmpUuid,_tmpGagalDropping,_tmpTotalPencairan,_tmpFormtr,_tmpExpiryDateTime,_tmpBorrowerName,_tmpBorrowerAddress,_tmpBorrowerJobAddress,_tmpBorrowerAddressGeotagging,_tmpBorrowerJobAddressGeotagging,_tmpMajelisName,_tmpPlafond,_tmpPhotoKTP,_tmpPhotoKTPPJ,_tmpPhotoKK,_tmpRejectedCause,_tmpDocumentId,_tmpValidationStage,_tmpIsSchedulePlan,_tmpTags,_tmpScore);
        } else {
          // No matching row gives null, which the suspend caller receives as a null Task.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes the given text into the `rejectedCause` column of the row whose id is taskId. A null
   * string stores NULL, and an id with no row changes nothing.
   */
  @Override
  public Object updateTaskName(final int taskId, final String name,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET rejectedCause = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        // One step runs the UPDATE. Whether a row matched is not checked.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Writes the given text into `validationStage` for the row whose id is taskId; null clears the
   * column.
   */
  @Override
  public Object updateTaskDescription(final int taskId, final String description,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET validationStage = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, description);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        // Runs the UPDATE once. An unknown taskId changes nothing and raises no error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes tasks of the given type that are still flagged new and whose start date is at least
   * five days before today; a row that fails any condition stays.
   */
  @Override
  public Object deleteTasksByType(final TaskType type, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // `isTaskNew IS 1` leaves out rows where the flag is NULL or 0. date() compares calendar
      // days in UTC: a start five or six days back is deleted, and one four days back is kept.
      // Text that date() cannot parse gives NULL, the comparison is not true, and the row stays.
      final String _sql = "DELETE FROM Task WHERE type = ? AND isTaskNew IS 1 AND date(startDateTime) <= date('now', '-5 days')";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The type goes through the same converter used when rows are written, so the filter text
        // matches the stored values. A null result binds NULL, and `type = NULL` matches no row.
        final String _tmp = __taskTypeConverter.formatTaskType(type);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // A single step executes the DELETE, and the number of removed rows is not reported.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets targetId and updatedAt on every row whose uuid equals the given one.
   */
  @Override
  public Object updateTaskStatus(final String uuid, final int targetId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Task SET targetId = ?, updatedAt = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The new targetId binds first and the updatedAt text second, matching the SET clause
        // order.
        _stmt.bindLong(_argIndex, targetId);
        _argIndex = 2;
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 3;
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL, so nothing is updated.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reads the `updatedAt` column of the task with the given id. It completes with that value, or
   * with null when the row is missing or the column is NULL, so the two cases look the same to the
   * caller.
   */
  @Override
  public Object getTaskName(final int taskId, final Continuation<? super String> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT updatedAt FROM Task WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        if (_stmt.step()) {
          final String _tmp;
          // Column 0 is the only column selected, so it is read by position rather than by name.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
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
   * Deletes by targetId, not by the task's own id. Every row pointing at that target is removed,
   * and a value that matches nothing deletes nothing.
   */
  @Override
  public Object deleteTaskById(final int targetId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Task WHERE targetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, targetId);
        // The DELETE runs once inside the write transaction; an exception rolls it back.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Lists converters that must be supplied from outside. The empty list means this class needs
   * none, because it creates all eight in field initializers.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
