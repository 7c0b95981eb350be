/*
 * Maps the UkValRevampEntity table to and from SQLite through Room's connection API, and reads
 * Task rows joined to it. The constructor builds four statement adapters that turn one entity into
 * bound parameters: replace-insert, ignore-insert, full update and delete. Query methods bind
 * their own arguments and rebuild entities, check-in, home, FPPM, detail and task-list models from
 * rows. Text columns for locations, forms, status, type, tags and participants pass through the
 * converter fields; the location type passes through the two private enum mappers. Writes run in a
 * transaction through DBUtil, blocking or suspending, and Flow-returning reads re-run whenever a
 * table they name changes.
 */
package com.elnera.ukval.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.superapp.data.local.FormFPPMConverter;
import com.elnera.superapp.data.local.FormTrConverter;
import com.elnera.superapp.data.local.FormUkValConverter;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModel;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.ukpublic.domain.model.FormFPPM;
import com.elnera.ukpublic.domain.model.FormTR;
import com.elnera.ukpublic.domain.model.FormUkVal;
import com.elnera.ukval.data.local.entities.UkValRevampEntity;
import com.elnera.ukval.data.local.model.DetailUkValModel;
import com.elnera.ukval.domain.enums.UkValLocationType;
import com.elnera.ukval.domain.model.UkValCheckInRevamp;
import com.elnera.ukval.domain.model.UkValFppmRevamp;
import com.elnera.ukval.domain.model.UkValHomeRevamp;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class UkValRevampDao_Impl implements UkValRevampDao {
  /**
   * The one database every method uses: DBUtil and FlowUtil take it to obtain a connection, open a
   * transaction for writes, and, for Flow reads, listen for changes to the named tables.
   */
  private final RoomDatabase __db;

  /**
   * Conflict mode REPLACE. insert, both insertAll overloads, suspendInsert and both
   * suspendInsertAll overloads go through it, so storing an entity whose taskId already has a row
   * overwrites that row completely, including progress columns the new entity leaves null.
   */
  private final EntityInsertAdapter<UkValRevampEntity> __insertAdapterOfUkValRevampEntity;

  // Inserts with "OR IGNORE", used by the insert...WithIgnore methods
  private final EntityInsertAdapter<UkValRevampEntity> __insertAdapterOfUkValRevampEntity_1;

  /**
   * Binds only taskId, so delete and suspendDelete remove the row with that taskId whatever the
   * entity's other fields hold. An entity whose taskId has no row removes nothing and raises no
   * error.
   */
  private final EntityDeleteOrUpdateAdapter<UkValRevampEntity> __deleteAdapterOfUkValRevampEntity;

  /**
   * Writes all 37 columns of the entity over the row with the same taskId; used by update and
   * suspendUpdate. Every column is rewritten, so a caller must pass a fully loaded entity, for
   * example one from getRevampEntity, or the fields it left null become NULL in the table.
   */
  private final EntityDeleteOrUpdateAdapter<UkValRevampEntity> __updateAdapterOfUkValRevampEntity;

  /**
   * One instance serves all four location columns (home, work, actual, scheduled) in the three
   * full binds, getRevampEntity, getCheckIn, updateLocation and updateCheckInLocation. Within this
   * DAO, location text is written and read through the same instance.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Turns the formUkVal column to and from FormUkVal for the full binds, getRevampEntity, getHome
   * and updateUkVal.
   */
  private final FormUkValConverter __formUkValConverter = new FormUkValConverter();

  /**
   * Handles the formFPPM column for the full binds, getRevampEntity, getHome and updateFppmForm.
   */
  private final FormFPPMConverter __formFPPMConverter = new FormFPPMConverter();

  /**
   * Handles the formTR column for the full binds, getRevampEntity, getHome and updateTr. When it
   * stores non-NULL text, that also adds one to the stepCount computed in getHome.
   */
  private final FormTrConverter __formTrConverter = new FormTrConverter();

  /**
   * Formats and parses TaskStatus text for the status column, updateTaskStatus, getTaskStatus, the
   * incoming and working statuses in the task lists, and the status values bound into the IN
   * filters. The filters compare bound text with stored text directly, so both sides must come
   * from this same formatter.
   */
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  /**
   * Parses only the Task type column read by the task-list queries. The queries select rows by the
   * literal text UK_VALIDATION, not through this converter.
   */
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  /**
   * Parses the Task targetType column into TargetType for every task-list query; nothing in this
   * DAO writes that column.
   */
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  /**
   * Turns tags text into a List of TaskTag for getTasksByRevamp, getFilteredTasks and
   * getTodayValidTasks. getTasksByStatus does not select tags.
   */
  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  /**
   * Used by getDetail alone, to turn the Task participants text into a List of Participants.
   */
  private final ListParticipantConverter __listParticipantConverter = new ListParticipantConverter();

  /**
   * Stores the database and builds the four statement adapters. No SQL is prepared or run here, so
   * creating the DAO does no database work.
   */
  public UkValRevampDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery fixes the parameter positions that bind fills: taskId is 1
    // and updatedAt is 37. Adding, removing or reordering a column means changing this query, the
    // ignore and update queries, all three binds, getRevampEntity and the entity constructor call
    // together. Otherwise values land in the wrong columns.
    this.__insertAdapterOfUkValRevampEntity = new EntityInsertAdapter<UkValRevampEntity>() {
        @Override
        @NonNull
        protected String createQuery() {
          // On a key conflict SQLite deletes the old row and inserts this one in its place. No
          // error is raised, so insert does not fail just because the taskId is already stored.
          return "INSERT OR REPLACE INTO `UkValRevampEntity` (`taskId`,`actualDateTime`,`chosenLocationType`,`homeAddress`,`homeLocation`,`workAddress`,`workLocation`,`isCheckInDone`,`isLocationMatched`,`reason`,`livePhoto`,`actualLocation`,`radius`,`scheduledLocation`,`isValidationDone`,`formUkVal`,`isValidationInProgress`,`isFormDone`,`formFPPM`,`isFormSigned`,`signedFormUrl`,`isEligible`,`fppmTemplateUrl`,`fppmSignatureFilePath`,`isHaveDigiSign`,`branchImplementDigiSign`,`formTR`,`isQuestionUpkDone`,`fullName`,`groupName`,`surveyId`,`fppmMitraPath`,`fppmPjPath`,`fppmPjSignatureFilePath`,`isHasDigiSignPj`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Fills the 37 placeholders from one entity each time the adapter inserts. A nullable
        // field that is absent binds SQL NULL rather than a default, and the read paths turn that
        // NULL back into null.
        @Override
        protected void bind(@NonNull final SQLiteStatement statement,
            @NonNull final UkValRevampEntity entity) {
          // taskId is the only column bound with no null branch; getRevampEntity and getHome
          // likewise read it back as a plain int.
          statement.bindLong(1, entity.getTaskId());
          if (entity.getActualDateTime() == null) {
            statement.bindNull(2);
          } else {
            statement.bindText(2, entity.getActualDateTime());
          }
          if (entity.getChosenLocationType() == null) {
            statement.bindNull(3);
          } else {
            // The location type is stored as its exact constant name, HOME or WORK, through the
            // private mapper below. The read side accepts only those two texts.
            statement.bindText(3, __UkValLocationType_enumToString(entity.getChosenLocationType()));
          }
          if (entity.getHomeAddress() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getHomeAddress());
          }
          // Location data goes in as converter text. Whenever the converter yields null the column
          // gets NULL, and on read the same converter receives that null back.
          final String _tmp = __locationDataConverter.serializeLocationData(entity.getHomeLocation());
          if (_tmp == null) {
            statement.bindNull(5);
          } else {
            statement.bindText(5, _tmp);
          }
          if (entity.getWorkAddress() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getWorkAddress());
          }
          final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getWorkLocation());
          if (_tmp_1 == null) {
            statement.bindNull(7);
          } else {
            statement.bindText(7, _tmp_1);
          }
          // Nullable Booleans are stored in three states: true becomes 1, false 0 and null NULL.
          // Keeping false apart from null matters for getHome, whose stepCount counts any non-NULL
          // flag, so a flag saved as false still counts as a filled step.
          final Integer _tmp_2;
          if (entity.isCheckInDone() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = entity.isCheckInDone() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_2);
          }
          final Integer _tmp_3;
          if (entity.isLocationMatched() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = entity.isLocationMatched() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          // reason is rewritten on its own by updateHomeValue and returned by getCheckIn.
          if (entity.getReason() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, entity.getReason());
          }
          // livePhoto is rewritten on its own by updateTaskName and returned by getCheckIn.
          if (entity.getLivePhoto() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, entity.getLivePhoto());
          }
          // actualLocation goes through the same converter as the home and work locations;
          // updateCheckInLocation rewrites just this column.
          final String _tmp_4 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
          if (_tmp_4 == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmp_4);
          }
          // radius is a nullable Integer bound as a 64-bit integer. Reading it back narrows it to
          // int.
          if (entity.getRadius() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, entity.getRadius());
          }
          // scheduledLocation is rewritten on its own by updateLocation.
          final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmp_5);
          }
          // isValidationDone is written together with formUkVal by updateUkVal and counts as one
          // of stepCount's steps once non-NULL.
          final Integer _tmp_6;
          if (entity.isValidationDone() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = entity.isValidationDone() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_6);
          }
          // The form object goes through its converter and is stored as text; the same converter
          // deserializes it in getRevampEntity and getHome.
          final String _tmp_7 = __formUkValConverter.serialize(entity.getFormUkVal());
          if (_tmp_7 == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmp_7);
          }
          // isValidationInProgress is rewritten alone by updateFppmFlag. getHome returns it, but
          // stepCount does not count it.
          final Integer _tmp_8;
          if (entity.isValidationInProgress() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = entity.isValidationInProgress() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmp_8);
          }
          // isFormDone is rewritten alone by updateHomeFlag and counts toward stepCount once
          // non-NULL.
          final Integer _tmp_9;
          if (entity.isFormDone() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = entity.isFormDone() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_9);
          }
          // FPPM form text follows the same pattern: NULL whenever the converter yields null.
          final String _tmp_10 = __formFPPMConverter.serialize(entity.getFormFPPM());
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmp_10);
          }
          final Integer _tmp_11;
          if (entity.isFormSigned() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = entity.isFormSigned() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_11);
          }
          if (entity.getSignedFormUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindText(21, entity.getSignedFormUrl());
          }
          final Integer _tmp_12;
          if (entity.isEligible() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = entity.isEligible() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmp_12);
          }
          if (entity.getFppmTemplateUrl() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, entity.getFppmTemplateUrl());
          }
          // fppmSignatureFilePath and isHaveDigiSign together decide the own-signature step of
          // stepCount. getCountByValue rewrites this path on its own.
          if (entity.getFppmSignatureFilePath() == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, entity.getFppmSignatureFilePath());
          }
          final Integer _tmp_13;
          if (entity.isHaveDigiSign() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = entity.isHaveDigiSign() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_13);
          }
          // branchImplementDigiSign is an Integer stored as its numeric value, not mapped to 0/1
          // like the Boolean flags, so values other than 0 and 1 survive the round trip.
          if (entity.getBranchImplementDigiSign() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, entity.getBranchImplementDigiSign());
          }
          // formTR text; getHome's stepCount counts that step as done once the column is non-NULL.
          final String _tmp_14 = __formTrConverter.serialize(entity.getFormTR());
          if (_tmp_14 == null) {
            statement.bindNull(27);
          } else {
            statement.bindText(27, _tmp_14);
          }
          // isQuestionUpkDone is rewritten by updateCompletedFlag and is one of stepCount's steps.
          final Integer _tmp_15;
          if (entity.isQuestionUpkDone() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = entity.isQuestionUpkDone() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmp_15);
          }
          if (entity.getFullName() == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, entity.getFullName());
          }
          if (entity.getGroupName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, entity.getGroupName());
          }
          // surveyId may be NULL here, but getHome reads it with no null check, so a NULL surveyId
          // shows up there as 0.
          if (entity.getSurveyId() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, entity.getSurveyId());
          }
          // fppmMitraPath is rewritten by updateCheckInValue and returned by getFppm.
          if (entity.getFppmMitraPath() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, entity.getFppmMitraPath());
          }
          // fppmPjPath is rewritten by updateFppmValue and returned by getFppm.
          if (entity.getFppmPjPath() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, entity.getFppmPjPath());
          }
          // fppmPjSignatureFilePath is rewritten on its own by getCountByName.
          if (entity.getFppmPjSignatureFilePath() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, entity.getFppmPjSignatureFilePath());
          }
          // This flag, together with fppmPjSignatureFilePath, decides one step of getHome's
          // stepCount: the step counts when the flag is 1 or the path is non-NULL.
          final Integer _tmp_16;
          if (entity.isHasDigiSignPj() == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = entity.isHasDigiSignPj() ? 1 : 0;
          }
          if (_tmp_16 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_16);
          }
          // status is written through formatTaskStatus, the same formatter that produces the
          // values bound into the IN lists, so a status stored here can match those filters.
          final String _tmp_17 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
          if (_tmp_17 == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmp_17);
          }
          // updatedAt is plain text. The filter queries compare it with the Task row's updatedAt
          // as text to choose which status is current, so both must use one sortable layout for
          // that comparison to follow time order.
          if (entity.getUpdatedAt() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, entity.getUpdatedAt());
          }
        }
      };
    // Binds exactly like the replace adapter; only the conflict clause differs. As a result,
    // insertWithIgnore and insertAllWithIgnore do not touch a row that already exists for the
    // taskId.
    this.__insertAdapterOfUkValRevampEntity_1 = new EntityInsertAdapter<UkValRevampEntity>() {
        @Override
        @NonNull
        protected String createQuery() {
          // With OR IGNORE, SQLite skips the new row when it conflicts on a unique key and reports
          // no error; Room then returns -1 as its id.
          return "INSERT OR IGNORE INTO `UkValRevampEntity` (`taskId`,`actualDateTime`,`chosenLocationType`,`homeAddress`,`homeLocation`,`workAddress`,`workLocation`,`isCheckInDone`,`isLocationMatched`,`reason`,`livePhoto`,`actualLocation`,`radius`,`scheduledLocation`,`isValidationDone`,`formUkVal`,`isValidationInProgress`,`isFormDone`,`formFPPM`,`isFormSigned`,`signedFormUrl`,`isEligible`,`fppmTemplateUrl`,`fppmSignatureFilePath`,`isHaveDigiSign`,`branchImplementDigiSign`,`formTR`,`isQuestionUpkDone`,`fullName`,`groupName`,`surveyId`,`fppmMitraPath`,`fppmPjPath`,`fppmPjSignatureFilePath`,`isHasDigiSignPj`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Must stay position-for-position identical to the replace adapter's bind, since both
        // queries list the columns in the same order. A change made to one and not the other would
        // store different data depending on which insert was used.
        @Override
        protected void bind(@NonNull final SQLiteStatement statement,
            @NonNull final UkValRevampEntity entity) {
          // Position 1, taskId, is the column the delete and update adapters also match on.
          statement.bindLong(1, entity.getTaskId());
          if (entity.getActualDateTime() == null) {
            statement.bindNull(2);
          } else {
            statement.bindText(2, entity.getActualDateTime());
          }
          if (entity.getChosenLocationType() == null) {
            statement.bindNull(3);
          } else {
            // The same HOME/WORK text as in the replace adapter, so rows from either insert read
            // back identically.
            statement.bindText(3, __UkValLocationType_enumToString(entity.getChosenLocationType()));
          }
          if (entity.getHomeAddress() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getHomeAddress());
          }
          final String _tmp = __locationDataConverter.serializeLocationData(entity.getHomeLocation());
          if (_tmp == null) {
            statement.bindNull(5);
          } else {
            statement.bindText(5, _tmp);
          }
          if (entity.getWorkAddress() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getWorkAddress());
          }
          final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getWorkLocation());
          if (_tmp_1 == null) {
            statement.bindNull(7);
          } else {
            statement.bindText(7, _tmp_1);
          }
          // Three-state flag encoding identical to the replace adapter: 1, 0 or NULL.
          final Integer _tmp_2;
          if (entity.isCheckInDone() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = entity.isCheckInDone() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_2);
          }
          final Integer _tmp_3;
          if (entity.isLocationMatched() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = entity.isLocationMatched() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          if (entity.getReason() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, entity.getReason());
          }
          if (entity.getLivePhoto() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, entity.getLivePhoto());
          }
          final String _tmp_4 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
          if (_tmp_4 == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmp_4);
          }
          // Radius is unboxed from Integer only after the null check, so a null radius binds NULL
          // instead of failing on unboxing.
          if (entity.getRadius() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, entity.getRadius());
          }
          final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmp_5);
          }
          final Integer _tmp_6;
          if (entity.isValidationDone() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = entity.isValidationDone() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_6);
          }
          final String _tmp_7 = __formUkValConverter.serialize(entity.getFormUkVal());
          if (_tmp_7 == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmp_7);
          }
          final Integer _tmp_8;
          if (entity.isValidationInProgress() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = entity.isValidationInProgress() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmp_8);
          }
          final Integer _tmp_9;
          if (entity.isFormDone() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = entity.isFormDone() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_9);
          }
          // FPPM form text through the shared converter instance.
          final String _tmp_10 = __formFPPMConverter.serialize(entity.getFormFPPM());
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmp_10);
          }
          final Integer _tmp_11;
          if (entity.isFormSigned() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = entity.isFormSigned() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_11);
          }
          if (entity.getSignedFormUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindText(21, entity.getSignedFormUrl());
          }
          final Integer _tmp_12;
          if (entity.isEligible() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = entity.isEligible() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmp_12);
          }
          if (entity.getFppmTemplateUrl() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, entity.getFppmTemplateUrl());
          }
          if (entity.getFppmSignatureFilePath() == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, entity.getFppmSignatureFilePath());
          }
          final Integer _tmp_13;
          if (entity.isHaveDigiSign() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = entity.isHaveDigiSign() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_13);
          }
          // The numeric digital-sign branch value is bound unchanged.
          if (entity.getBranchImplementDigiSign() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, entity.getBranchImplementDigiSign());
          }
          final String _tmp_14 = __formTrConverter.serialize(entity.getFormTR());
          if (_tmp_14 == null) {
            statement.bindNull(27);
          } else {
            statement.bindText(27, _tmp_14);
          }
          final Integer _tmp_15;
          if (entity.isQuestionUpkDone() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = entity.isQuestionUpkDone() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmp_15);
          }
          if (entity.getFullName() == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, entity.getFullName());
          }
          if (entity.getGroupName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, entity.getGroupName());
          }
          if (entity.getSurveyId() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, entity.getSurveyId());
          }
          if (entity.getFppmMitraPath() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, entity.getFppmMitraPath());
          }
          if (entity.getFppmPjPath() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, entity.getFppmPjPath());
          }
          if (entity.getFppmPjSignatureFilePath() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, entity.getFppmPjSignatureFilePath());
          }
          final Integer _tmp_16;
          if (entity.isHasDigiSignPj() == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = entity.isHasDigiSignPj() ? 1 : 0;
          }
          if (_tmp_16 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_16);
          }
          // Status text through formatTaskStatus, as in every write of the status column.
          final String _tmp_17 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
          if (_tmp_17 == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmp_17);
          }
          if (entity.getUpdatedAt() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, entity.getUpdatedAt());
          }
        }
      };
    // The delete adapter builds a one-parameter statement, which Room runs for each entity handed
    // to handle.
    this.__deleteAdapterOfUkValRevampEntity = new EntityDeleteOrUpdateAdapter<UkValRevampEntity>() {
        @Override
        @NonNull
        protected String createQuery() {
          // Matches on taskId alone; when no row has it, SQLite deletes nothing and raises no
          // error.
          return "DELETE FROM `UkValRevampEntity` WHERE `taskId` = ?";
        }

        @Override
        protected void bind(@NonNull final SQLiteStatement statement,
            @NonNull final UkValRevampEntity entity) {
          statement.bindLong(1, entity.getTaskId());
        }
      };
    // The update adapter's query carries 38 placeholders: one per column plus the WHERE key.
    this.__updateAdapterOfUkValRevampEntity = new EntityDeleteOrUpdateAdapter<UkValRevampEntity>() {
        @Override
        @NonNull
        protected String createQuery() {
          // OR ABORT means a constraint failure undoes just this statement and throws, and Room
          // passes that up as an exception from update or suspendUpdate. A missing row is not a
          // failure and simply changes nothing.
          return "UPDATE OR ABORT `UkValRevampEntity` SET `taskId` = ?,`actualDateTime` = ?,`chosenLocationType` = ?,`homeAddress` = ?,`homeLocation` = ?,`workAddress` = ?,`workLocation` = ?,`isCheckInDone` = ?,`isLocationMatched` = ?,`reason` = ?,`livePhoto` = ?,`actualLocation` = ?,`radius` = ?,`scheduledLocation` = ?,`isValidationDone` = ?,`formUkVal` = ?,`isValidationInProgress` = ?,`isFormDone` = ?,`formFPPM` = ?,`isFormSigned` = ?,`signedFormUrl` = ?,`isEligible` = ?,`fppmTemplateUrl` = ?,`fppmSignatureFilePath` = ?,`isHaveDigiSign` = ?,`branchImplementDigiSign` = ?,`formTR` = ?,`isQuestionUpkDone` = ?,`fullName` = ?,`groupName` = ?,`surveyId` = ?,`fppmMitraPath` = ?,`fppmPjPath` = ?,`fppmPjSignatureFilePath` = ?,`isHasDigiSignPj` = ?,`status` = ?,`updatedAt` = ? WHERE `taskId` = ?";
        }

        // Positions 1 to 37 follow the SET list in the same order as the inserts, so this body
        // mirrors the insert binds; only position 38 is extra.
        @Override
        protected void bind(@NonNull final SQLiteStatement statement,
            @NonNull final UkValRevampEntity entity) {
          statement.bindLong(1, entity.getTaskId());
          if (entity.getActualDateTime() == null) {
            statement.bindNull(2);
          } else {
            statement.bindText(2, entity.getActualDateTime());
          }
          // Location type text, HOME or WORK, so the read side's mapper accepts it.
          if (entity.getChosenLocationType() == null) {
            statement.bindNull(3);
          } else {
            statement.bindText(3, __UkValLocationType_enumToString(entity.getChosenLocationType()));
          }
          if (entity.getHomeAddress() == null) {
            statement.bindNull(4);
          } else {
            statement.bindText(4, entity.getHomeAddress());
          }
          final String _tmp = __locationDataConverter.serializeLocationData(entity.getHomeLocation());
          if (_tmp == null) {
            statement.bindNull(5);
          } else {
            statement.bindText(5, _tmp);
          }
          if (entity.getWorkAddress() == null) {
            statement.bindNull(6);
          } else {
            statement.bindText(6, entity.getWorkAddress());
          }
          final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getWorkLocation());
          if (_tmp_1 == null) {
            statement.bindNull(7);
          } else {
            statement.bindText(7, _tmp_1);
          }
          final Integer _tmp_2;
          if (entity.isCheckInDone() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = entity.isCheckInDone() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_2);
          }
          final Integer _tmp_3;
          if (entity.isLocationMatched() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = entity.isLocationMatched() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          if (entity.getReason() == null) {
            statement.bindNull(10);
          } else {
            statement.bindText(10, entity.getReason());
          }
          if (entity.getLivePhoto() == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, entity.getLivePhoto());
          }
          final String _tmp_4 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
          if (_tmp_4 == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmp_4);
          }
          // Null-checked before unboxing, as in the inserts.
          if (entity.getRadius() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, entity.getRadius());
          }
          final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmp_5);
          }
          final Integer _tmp_6;
          if (entity.isValidationDone() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = entity.isValidationDone() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_6);
          }
          final String _tmp_7 = __formUkValConverter.serialize(entity.getFormUkVal());
          if (_tmp_7 == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmp_7);
          }
          final Integer _tmp_8;
          if (entity.isValidationInProgress() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = entity.isValidationInProgress() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmp_8);
          }
          final Integer _tmp_9;
          if (entity.isFormDone() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = entity.isFormDone() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_9);
          }
          final String _tmp_10 = __formFPPMConverter.serialize(entity.getFormFPPM());
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmp_10);
          }
          final Integer _tmp_11;
          if (entity.isFormSigned() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = entity.isFormSigned() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_11);
          }
          if (entity.getSignedFormUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindText(21, entity.getSignedFormUrl());
          }
          final Integer _tmp_12;
          if (entity.isEligible() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = entity.isEligible() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmp_12);
          }
          if (entity.getFppmTemplateUrl() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, entity.getFppmTemplateUrl());
          }
          if (entity.getFppmSignatureFilePath() == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, entity.getFppmSignatureFilePath());
          }
          final Integer _tmp_13;
          if (entity.isHaveDigiSign() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = entity.isHaveDigiSign() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_13);
          }
          // The Integer branch value is written as is.
          if (entity.getBranchImplementDigiSign() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, entity.getBranchImplementDigiSign());
          }
          final String _tmp_14 = __formTrConverter.serialize(entity.getFormTR());
          if (_tmp_14 == null) {
            statement.bindNull(27);
          } else {
            statement.bindText(27, _tmp_14);
          }
          final Integer _tmp_15;
          if (entity.isQuestionUpkDone() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = entity.isQuestionUpkDone() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmp_15);
          }
          if (entity.getFullName() == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, entity.getFullName());
          }
          if (entity.getGroupName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, entity.getGroupName());
          }
          if (entity.getSurveyId() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, entity.getSurveyId());
          }
          if (entity.getFppmMitraPath() == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, entity.getFppmMitraPath());
          }
          if (entity.getFppmPjPath() == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, entity.getFppmPjPath());
          }
          if (entity.getFppmPjSignatureFilePath() == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, entity.getFppmPjSignatureFilePath());
          }
          final Integer _tmp_16;
          if (entity.isHasDigiSignPj() == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = entity.isHasDigiSignPj() ? 1 : 0;
          }
          if (_tmp_16 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_16);
          }
          // The same status formatter as the inserts and updateTaskStatus.
          final String _tmp_17 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
          if (_tmp_17 == null) {
            statement.bindNull(36);
          } else {
            statement.bindText(36, _tmp_17);
          }
          if (entity.getUpdatedAt() == null) {
            statement.bindNull(37);
          } else {
            statement.bindText(37, entity.getUpdatedAt());
          }
          // Position 38 repeats taskId for the WHERE clause. SET taskId binds the same number, so
          // the key never changes. An entity whose taskId has no row updates nothing and throws
          // nothing.
          statement.bindLong(38, entity.getTaskId());
        }
      };
  }

  /**
   * Blocking replace-insert. performBlocking takes the database, read-only false and
   * in-transaction true, so the write runs inside a transaction and the calling thread waits for
   * it. Room's check refuses such calls on the main thread unless the database allows main-thread
   * queries. Returns the rowid SQLite assigned to the inserted row.
   */
  @Override
  public long insert(final UkValRevampEntity entity) {
    // The cast unboxes the Object that performBlocking hands back; the lambda returns the id from
    // insertAndReturnId.
    return (long)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValRevampEntity.insertAndReturnId(_connection, entity);
    });
  }

  /**
   * Inserts all given entities with REPLACE in one transaction. If one insert throws, the earlier
   * inserts of the same call are rolled back. No ids are returned.
   */
  @Override
  public void insertAll(final UkValRevampEntity... entities) {
    // The lambda returns null because this method has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValRevampEntity.insert(_connection, entities);
      return null;
    });
  }

  /**
   * Suspending insert that keeps an existing row. For a taskId already stored, the old row with
   * all its progress columns stays and the result is -1; otherwise the result is the new rowid.
   */
  @Override
  public Object insertWithIgnore(final UkValRevampEntity entity,
      final Continuation<? super Long> $completion) {
    // performSuspending runs the block on a Room connection and resumes $completion with the
    // result. The Object return follows Kotlin's suspend-function convention: either the value
    // itself or the suspension marker.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValRevampEntity_1.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  /**
   * Ignore-inserts each entity on its own within one transaction. Entities whose taskId already
   * exists are skipped, the rest are inserted, and the call still completes normally with Unit.
   */
  @Override
  public Object insertAllWithIgnore(final UkValRevampEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValRevampEntity_1.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * List form of insertAll: REPLACE-inserts each entity in one transaction and returns one rowid
   * per entity in list order. An empty list yields an empty list.
   */
  @Override
  public List<Long> insertAll(final List<? extends UkValRevampEntity> entities) {
    // Unchecked cast of the Object result to the List of ids the adapter built.
    return (List<Long>)DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValRevampEntity.insertAndReturnIdsList(_connection, entities);
    });
  }

  /**
   * Blocking delete by taskId within a write transaction. It returns nothing, so a caller cannot
   * tell whether a row existed.
   */
  @Override
  public void delete(final UkValRevampEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUkValRevampEntity.handle(_connection, entity);
      return null;
    });
  }

  /**
   * Blocking full-row update. The update adapter overwrites every column, including with nulls.
   */
  @Override
  public void update(final UkValRevampEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUkValRevampEntity.handle(_connection, entity);
      return null;
    });
  }

  /**
   * Suspending counterpart of insert, with REPLACE semantics, returning the rowid.
   */
  @Override
  public Object suspendInsert(final UkValRevampEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfUkValRevampEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  /**
   * Suspending REPLACE of an array of entities in one transaction; the result is Unit, not ids.
   */
  @Override
  public Object suspendInsertAll(final UkValRevampEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValRevampEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Same as the array overload, for a List. The adapter works through the list in order, so when
   * two entities share a taskId the later one is what remains.
   */
  @Override
  public Object suspendInsertAll(final List<? extends UkValRevampEntity> entities,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUkValRevampEntity.insert(_connection, entities);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending full-row update by taskId; a missing row changes nothing.
   */
  @Override
  public Object suspendUpdate(final UkValRevampEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfUkValRevampEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending delete by taskId, inside a write transaction like the other writes.
   */
  @Override
  public Object suspendDelete(final UkValRevampEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfUkValRevampEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Loads the complete row for one taskId, or null when there is none. The flags true and false
   * ask for a read-only connection without a transaction, since a single SELECT needs no grouping
   * with other statements.
   */
  @Override
  public Object getRevampEntity(final int taskId, final Continuation<? super UkValRevampEntity> $completion) {
    // SELECT * returns columns in table order, which this code does not control; that is why the
    // indexes below are looked up by name.
    final String _sql = "SELECT * from UkValRevampEntity where taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Each index is found by column name. A column missing from the table throws at once
        // instead of silently reading another column's data.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfChosenLocationType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chosenLocationType");
        final int _columnIndexOfHomeAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeAddress");
        final int _columnIndexOfHomeLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "homeLocation");
        final int _columnIndexOfWorkAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workAddress");
        final int _columnIndexOfWorkLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workLocation");
        final int _columnIndexOfIsCheckInDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCheckInDone");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfLivePhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "livePhoto");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsValidationDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isValidationDone");
        final int _columnIndexOfFormUkVal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formUkVal");
        final int _columnIndexOfIsValidationInProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isValidationInProgress");
        final int _columnIndexOfIsFormDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFormDone");
        final int _columnIndexOfFormFPPM = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formFPPM");
        final int _columnIndexOfIsFormSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFormSigned");
        final int _columnIndexOfSignedFormUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signedFormUrl");
        final int _columnIndexOfIsEligible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligible");
        final int _columnIndexOfFppmTemplateUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fppmTemplateUrl");
        final int _columnIndexOfFppmSignatureFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fppmSignatureFilePath");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfFormTR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formTR");
        final int _columnIndexOfIsQuestionUpkDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQuestionUpkDone");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveyId");
        final int _columnIndexOfFppmMitraPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fppmMitraPath");
        final int _columnIndexOfFppmPjPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fppmPjPath");
        final int _columnIndexOfFppmPjSignatureFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fppmPjSignatureFilePath");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final UkValRevampEntity _result;
        // Only the first row is read; step() returning false means no match and leaves the result
        // null.
        if (_stmt.step()) {
          final int _tmpTaskId;
          // The stored integer is narrowed to int with a cast, so a value beyond int range would
          // wrap.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final UkValLocationType _tmpChosenLocationType;
          if (_stmt.isNull(_columnIndexOfChosenLocationType)) {
            _tmpChosenLocationType = null;
          } else {
            // Text other than HOME or WORK makes the mapper throw IllegalArgumentException. That
            // fails the whole suspending read rather than yielding a null type.
            _tmpChosenLocationType = __UkValLocationType_stringToEnum(_stmt.getText(_columnIndexOfChosenLocationType));
          }
          final String _tmpHomeAddress;
          if (_stmt.isNull(_columnIndexOfHomeAddress)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _stmt.getText(_columnIndexOfHomeAddress);
          }
          final LocationData _tmpHomeLocation;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHomeLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHomeLocation);
          }
          // The converter receives either the stored text or null and decides the LocationData;
          // the same pattern repeats for the other three location columns.
          _tmpHomeLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpWorkAddress;
          if (_stmt.isNull(_columnIndexOfWorkAddress)) {
            _tmpWorkAddress = null;
          } else {
            _tmpWorkAddress = _stmt.getText(_columnIndexOfWorkAddress);
          }
          final LocationData _tmpWorkLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkLocation);
          }
          _tmpWorkLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          // Reads back the three-state flag: NULL gives null, 0 gives false, and any nonzero
          // number gives true, so a stored 2 would also read as true.
          _tmpIsCheckInDone = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_3 == null ? null : _tmp_3 != 0;
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final String _tmpLivePhoto;
          if (_stmt.isNull(_columnIndexOfLivePhoto)) {
            _tmpLivePhoto = null;
          } else {
            _tmpLivePhoto = _stmt.getText(_columnIndexOfLivePhoto);
          }
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_4);
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Boolean _tmpIsValidationDone;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsValidationDone)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsValidationDone));
          }
          _tmpIsValidationDone = _tmp_6 == null ? null : _tmp_6 != 0;
          final FormUkVal _tmpFormUkVal;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfFormUkVal)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfFormUkVal);
          }
          // Form text goes back through the same FormUkVal converter used on write.
          _tmpFormUkVal = __formUkValConverter.deserialize(_tmp_7);
          final Boolean _tmpIsValidationInProgress;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsValidationInProgress)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsValidationInProgress));
          }
          _tmpIsValidationInProgress = _tmp_8 == null ? null : _tmp_8 != 0;
          final Boolean _tmpIsFormDone;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsFormDone)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsFormDone));
          }
          _tmpIsFormDone = _tmp_9 == null ? null : _tmp_9 != 0;
          final FormFPPM _tmpFormFPPM;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfFormFPPM)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfFormFPPM);
          }
          _tmpFormFPPM = __formFPPMConverter.deserialize(_tmp_10);
          final Boolean _tmpIsFormSigned;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsFormSigned)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsFormSigned));
          }
          _tmpIsFormSigned = _tmp_11 == null ? null : _tmp_11 != 0;
          final String _tmpSignedFormUrl;
          if (_stmt.isNull(_columnIndexOfSignedFormUrl)) {
            _tmpSignedFormUrl = null;
          } else {
            _tmpSignedFormUrl = _stmt.getText(_columnIndexOfSignedFormUrl);
          }
          final Boolean _tmpIsEligible;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsEligible)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsEligible));
          }
          _tmpIsEligible = _tmp_12 == null ? null : _tmp_12 != 0;
          final String _tmpFppmTemplateUrl;
          if (_stmt.isNull(_columnIndexOfFppmTemplateUrl)) {
            _tmpFppmTemplateUrl = null;
          } else {
            _tmpFppmTemplateUrl = _stmt.getText(_columnIndexOfFppmTemplateUrl);
          }
          final String _tmpFppmSignatureFilePath;
          if (_stmt.isNull(_columnIndexOfFppmSignatureFilePath)) {
            _tmpFppmSignatureFilePath = null;
          } else {
            _tmpFppmSignatureFilePath = _stmt.getText(_columnIndexOfFppmSignatureFilePath);
          }
          final Boolean _tmpIsHaveDigiSign;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          _tmpIsHaveDigiSign = _tmp_13 == null ? null : _tmp_13 != 0;
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            // Read as a plain number, matching how it was written.
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final FormTR _tmpFormTR;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfFormTR);
          }
          _tmpFormTR = __formTrConverter.deserialize(_tmp_14);
          final Boolean _tmpIsQuestionUpkDone;
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsQuestionUpkDone)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsQuestionUpkDone));
          }
          _tmpIsQuestionUpkDone = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final Integer _tmpSurveyId;
          if (_stmt.isNull(_columnIndexOfSurveyId)) {
            _tmpSurveyId = null;
          } else {
            _tmpSurveyId = (int) (_stmt.getLong(_columnIndexOfSurveyId));
          }
          final String _tmpFppmMitraPath;
          if (_stmt.isNull(_columnIndexOfFppmMitraPath)) {
            _tmpFppmMitraPath = null;
          } else {
            _tmpFppmMitraPath = _stmt.getText(_columnIndexOfFppmMitraPath);
          }
          final String _tmpFppmPjPath;
          if (_stmt.isNull(_columnIndexOfFppmPjPath)) {
            _tmpFppmPjPath = null;
          } else {
            _tmpFppmPjPath = _stmt.getText(_columnIndexOfFppmPjPath);
          }
          final String _tmpFppmPjSignatureFilePath;
          if (_stmt.isNull(_columnIndexOfFppmPjSignatureFilePath)) {
            _tmpFppmPjSignatureFilePath = null;
          } else {
            _tmpFppmPjSignatureFilePath = _stmt.getText(_columnIndexOfFppmPjSignatureFilePath);
          }
          final Boolean _tmpIsHasDigiSignPj;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          _tmpIsHasDigiSignPj = _tmp_16 == null ? null : _tmp_16 != 0;
          final TaskStatus _tmpStatus;
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfStatus);
          }
          // Status text is parsed by the same converter that formatted it on write.
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_17);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // Arguments follow the entity constructor's parameter order, which matches the 37-column
          // order used in the binds.
          _result = new UkValRevampEntity(_tmpTaskId,_tmpActualDateTime,_tmpChosenLocationType,_tmpHomeAddress,_tmpHomeLocation,_tmpWorkAddress,_tmpWorkLocation,_tmpIsCheckInDone,_tmpIsLocationMatched,_tmpReason,_tmpLivePhoto,_tmpActualLocation,_tmpRadius,_tmpScheduledLocation,_tmpIsValidationDone,_tmpFormUkVal,_tmpIsValidationInProgress,_tmpIsFormDone,_tmpFormFPPM,_tmpIsFormSigned,_tmpSignedFormUrl,_tmpIsEligible,_tmpFppmTemplateUrl,_tmpFppmSignatureFilePath,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpFormTR,_tmpIsQuestionUpkDone,_tmpFullName,_tmpGroupName,_tmpSurveyId,_tmpFppmMitraPath,_tmpFppmPjPath,_tmpFppmPjSignatureFilePath,_tmpIsHasDigiSignPj,_tmpStatus,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a conversion or the enum
        // mapper throws.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Today's UK_VALIDATION tasks of one assignee, as a Flow of lists. Each item carries the Task
   * row's status and updatedAt as incoming values and the local row's as working values, leaving
   * the caller to decide which applies. No ORDER BY is given, so list order is whatever SQLite
   * returns.
   */
  @Override
  public Flow<List<TaskModel>> getTasksByRevamp(final int assigneeId) {
    // The window is compared as text. strftime yields today's local date followed by the literal
    // suffix, and the second bound gives the next day. With local date D, a start stored as "D
    // 09:30:00+07:00" passes and one stored for D+1 does not. A start in another text layout would
    // compare by characters, not by time. The offset in the suffix is plain text and is not
    // applied to the date. The LEFT JOIN keeps tasks with no local row; their working columns come
    // back NULL.
    final String _sql = "\n" +
            "            SELECT\n" +
            "                t.id taskId,\n" +
            "                t.type,\n" +
            "                t.startDateTime,\n" +
            "                t.endDateTime,\n" +
            "                t.status incomingStatus,\n" +
            "                t.updatedAt incomingUpdatedAt,\n" +
            "                u.status workingStatus,\n" +
            "                u.updatedAt workingUpdatedAt,\n" +
            "                t.rejectedCause,\n" +
            "                t.targetType,\n" +
            "                t.targetId,\n" +
            "                t.tags,\n" +
            "                COALESCE(t.score, 0) AS score\n" +
            "            FROM Task t\n" +
            "            LEFT JOIN UkValRevampEntity u ON u.taskId = t.id\n" +
            "            LEFT JOIN Survey s ON s.id = t.targetId\n" +
            "            WHERE t.type = 'UK_VALIDATION' AND t.assigneeId = ?\n" +
            "            AND \n" +
            "            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n" +
            "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n" +
            "        \n" +
            "        ";
    // createFlow runs the lambda on each collection and again whenever Task, UkValRevampEntity or
    // Survey changes, emitting a fresh list. The false flag means the query is not wrapped in a
    // transaction.
    return FlowUtil.createFlow(__db, false, new String[]{"Task","UkValRevampEntity","Survey"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assigneeId);
        // Indexes are fixed to the SELECT list order, 0 to 12, rather than looked up by name.
        // Reordering the SELECT requires changing these numbers.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfType = 1;
        final int _columnIndexOfStartDateTime = 2;
        final int _columnIndexOfEndDateTime = 3;
        final int _columnIndexOfIncomingStatus = 4;
        final int _columnIndexOfIncomingUpdatedAt = 5;
        final int _columnIndexOfWorkingStatus = 6;
        final int _columnIndexOfWorkingUpdatedAt = 7;
        final int _columnIndexOfRejectedCause = 8;
        final int _columnIndexOfTargetType = 9;
        final int _columnIndexOfTargetId = 10;
        final int _columnIndexOfTags = 11;
        final int _columnIndexOfScore = 12;
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item;
          final Integer _tmpTaskId;
          // taskId is nullable here because it comes from the joined query, unlike the entity's
          // plain int.
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final TaskType _tmpType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          // Type text is parsed here even though the WHERE clause has already fixed it to
          // UK_VALIDATION.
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
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          // The incoming status is Task.status; the working status below is the local row's, NULL
          // when no local row exists.
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          // The working status uses the same parser, so a task with no local row gets whatever the
          // converter yields for null.
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags text may be NULL in this query, and the converter decides what a null yields.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            // COALESCE turns a missing score into 0, so score reads as 0, not null, for a task
            // without one.
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Only the positions this query fills are passed. The rest, including the first and last
          // arguments, are null, so fields the query does not select stay empty in each TaskModel.
          _item = new TaskModel(null,_tmpTaskId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,_tmpTags,_tmpScore,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Tasks of one assignee whose start lies in [dateFrom, dateTo) and whose current status is in
   * the given list, as a Flow. The current status is picked per task between the Task row and the
   * local row by comparing their updatedAt values. The result is sorted by that status's rank,
   * then by latest start.
   */
  @Override
  public Flow<List<TaskModel>> getFilteredTasks(final List<? extends TaskStatus> status,
      final Integer assigneeId, final String dateFrom, final String dateTo) {
    // The SQL is assembled at call time because the IN list needs one placeholder per requested
    // status; the string then stays fixed for the life of the returned Flow.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.id as taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.endDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                u.status as workingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                u.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.targetType, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.targetId,");
    _stringBuilder.append("\n");
    // The currentStatus rule: with no local updatedAt, take the Task status; if Task.updatedAt is
    // greater, take the Task status; otherwise take the local status. Example: Task PENDING at T2
    // and local IN_PROGRESS at T1 with T1 before T2 gives PENDING. If T1 equals or follows T2, the
    // result is IN_PROGRESS, because the comparison is strict. A NULL Task.updatedAt makes the
    // comparison NULL, so the local status wins. COALESCE falls back to Task.status when the
    // chosen local status is NULL.
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN u.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN t.updatedAt > u.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE u.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS currentStatus,");
    _stringBuilder.append("\n");
    // Missing tags become the text [] rather than null before reaching the tags converter.
    _stringBuilder.append("                COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    // A missing score becomes 0.
    _stringBuilder.append("                COALESCE(t.score, 0) as score");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN UkValRevampEntity u ON u.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN Survey s ON s.id = t.targetId ");
    _stringBuilder.append("\n");
    // The filter refers to the currentStatus alias computed above; SQLite resolves a result-column
    // alias in WHERE.
    _stringBuilder.append("            WHERE (currentStatus IN (");
    // One ? is added per requested status. An empty list leaves IN (), which SQLite treats as
    // matching nothing, so the Flow emits empty lists.
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.type = 'UK_VALIDATION'");
    _stringBuilder.append("\n");
    // The assignee placeholder follows the status ones, which is why its bind index is shifted by
    // the list size.
    _stringBuilder.append("            AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // Tasks with no start are excluded. The range is half-open and compared as text, so dateFrom
    // and dateTo must share the stored startDateTime layout.
    _stringBuilder.append("            AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("       SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("       ");
    _stringBuilder.append("\n");
    // Rank order: IN_PROGRESS 1, PENDING 2, FINISHED 3, COMPLETED 4, SENT 5, anything else 6.
    // Within a rank, later starts come first: two PENDING tasks appear latest start first, and
    // both come after every IN_PROGRESS task.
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
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Same Flow wiring as getTasksByRevamp: the query re-runs on changes to Task,
    // UkValRevampEntity or Survey, without a transaction.
    return FlowUtil.createFlow(__db, false, new String[]{"Task","UkValRevampEntity","Survey"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statuses bind to positions 1 through n in list order. Each is formatted with the same
        // converter that writes the status column; one that formats to null binds NULL, which
        // matches no row.
        for (TaskStatus _item_1 : status) {
          final String _tmpTemp;
          _tmpTemp = __taskStatusConverter.formatTaskStatus(_item_1);
          if (_tmpTemp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmpTemp);
          }
          _argIndex++;
        }
        // Index arithmetic: with three statuses filling 1 to 3, assigneeId goes to 4, dateFrom to
        // 5 and dateTo to 6.
        _argIndex = 1 + _inputSize;
        // A null assigneeId binds NULL, and t.assigneeId = NULL is never true, so the list is
        // empty rather than unfiltered.
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        // A null dateFrom or dateTo likewise makes its comparison NULL and filters out every task.
        if (dateFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateFrom);
        }
        _argIndex = 3 + _inputSize;
        if (dateTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateTo);
        }
        // Indexes are looked up by name here because the outer SELECT * takes the CTE's columns.
        // That includes currentStatus, which is not read into the model.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item_2;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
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
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          // Tags text is not NULL in this query because of the COALESCE, so the converter gets []
          // for a task without tags.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same TaskModel layout as getTasksByRevamp. currentStatus itself is not passed, only
          // the two statuses it was chosen from.
          _item_2 = new TaskModel(null,_tmpTaskId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,_tmpTags,_tmpScore,null);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Tasks of one assignee whose current status is in the list and whose start is absent or before
   * startBefore, as a Flow, ordered like getFilteredTasks. The current-status rule is the same,
   * but tags and score are not selected.
   */
  @Override
  public Flow<List<TaskModel>> getTasksByStatus(final List<? extends TaskStatus> status,
      final Integer assigneeId, final String startBefore) {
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
    _stringBuilder.append("        t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        u.status as workingStatus, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        u.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId,");
    _stringBuilder.append("\n");
    // Same currentStatus rule as getFilteredTasks: equal updatedAt values favour the local status,
    // and a missing local updatedAt favours the Task status.
    _stringBuilder.append("         COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN u.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN t.updatedAt > u.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE u.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN UkValRevampEntity u ON u.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Survey s ON s.id = t.targetId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    // One placeholder per status; an empty list gives IN () and no rows.
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.type = 'UK_VALIDATION'");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // Unlike getFilteredTasks, tasks with no start pass here. A null startBefore makes the
    // comparison NULL, so only tasks without a start remain.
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
    return FlowUtil.createFlow(__db, false, new String[]{"Task","UkValRevampEntity","Survey"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (TaskStatus _item : status) {
          final String _tmpTemp;
          _tmpTemp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmpTemp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmpTemp);
          }
          _argIndex++;
        }
        // With two statuses at 1 and 2, assigneeId binds at 3 and startBefore at 4.
        _argIndex = 1 + _inputSize;
        // A null assigneeId binds NULL, so no task matches and the Flow emits empty lists.
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2 + _inputSize;
        if (startBefore == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startBefore);
        }
        // Only 11 columns are looked up, since tags and score are not in this query.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
        final int _columnIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
        final int _columnIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
        final int _columnIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
        final int _columnIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item_1;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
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
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          // The tags and score positions get null, as the query selects neither.
          _item_1 = new TaskModel(null,_tmpTaskId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,null,null,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets chosenLocationType for one taskId in a write transaction; with no matching row nothing
   * changes and no error follows. type must not be null, since the enum switch in the mapper
   * throws NullPointerException on null.
   */
  @Override
  public Object updateLocationType(final int taskId, final UkValLocationType type,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET chosenLocationType = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __UkValLocationType_enumToString(type);
        // Bound without a null branch, since the mapper returns HOME or WORK or throws.
        _stmt.bindText(_argIndex, _tmp);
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
   * Overwrites scheduledLocation only. A location that serializes to null stores NULL.
   */
  @Override
  public Object updateLocation(final int taskId, final LocationData data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET scheduledLocation = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __locationDataConverter.serializeLocationData(data);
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

  /**
   * Overwrites actualLocation only; getCheckIn does not select this column, while getRevampEntity
   * does.
   */
  @Override
  public Object updateCheckInLocation(final int taskId, final LocationData data,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET actualLocation = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __locationDataConverter.serializeLocationData(data);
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

  /**
   * Sets isLocationMatched. The primitive boolean maps to 1 or 0, so this method cannot store NULL
   * there; getCheckIn reads the column.
   */
  @Override
  public Object updateFlagF(final int taskId, final boolean value,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET isLocationMatched = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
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
   * Writes the dateTime argument into actualDateTime; null clears it to NULL.
   */
  @Override
  public Object updateComment(final int taskId, final String dateTime,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET actualDateTime = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (dateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateTime);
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

  /**
   * Runs an UPDATE storing path in fppmPjSignatureFilePath for the taskId and returns how many
   * rows it changed, 0 when no row has that taskId. A non-NULL path also makes getHome count the
   * PJ signature step, whatever isHasDigiSignPj holds.
   */
  @Override
  public Object getCountByName(final int taskId, final String path,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET fppmPjSignatureFilePath = ? where taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        // Read on the same connection right after step() and inside the same transaction, so the
        // count reflects this UPDATE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets isFormDone to 1 or 0. Either value is non-NULL, so getHome's stepCount counts the step
   * once this has run, even for false.
   */
  @Override
  public Object updateHomeFlag(final int taskId, final boolean flag,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET isFormDone = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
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
   * Reads from the Task table, not UkValRevampEntity, returning the selected columns for one task
   * id or null when the task is absent. It runs read-only without a transaction.
   */
  @Override
  public Object getDetail(final int taskId,
      final Continuation<? super DetailUkValModel> $completion) {
    final String _sql = "SELECT id taskId, targetId, participants, startDateTime, endDateTime, assigneeId FROM Task WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Fixed indexes follow the SELECT order, from id at 0 to assigneeId at 5.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfTargetId = 1;
        final int _columnIndexOfParticipants = 2;
        final int _columnIndexOfStartDateTime = 3;
        final int _columnIndexOfEndDateTime = 4;
        final int _columnIndexOfAssigneeId = 5;
        final DetailUkValModel _result;
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final List<Participants> _tmpParticipants;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfParticipants);
          }
          // Participants text goes through the list converter; a NULL column passes null to it.
          _tmpParticipants = __listParticipantConverter.stringToParticipantList(_tmp);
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
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          // DetailUkValModel receives the task id, target id, participants, start, end and
          // assignee, in that order.
          _result = new DetailUkValModel(_tmpId,_tmpTargetId,_tmpParticipants,_tmpStartDateTime,_tmpEndDateTime,_tmpAssigneeId);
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
   * Sets isValidationInProgress to 1 or 0. getHome returns it, but stepCount does not count it.
   */
  @Override
  public Object updateFppmFlag(final int taskId, final boolean flag,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET isValidationInProgress = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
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
   * Stores the dateTime argument in the livePhoto column, which getCheckIn returns; null clears
   * it.
   */
  @Override
  public Object updateTaskName(final int taskId, final String dateTime,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET livePhoto = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (dateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateTime);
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

  /**
   * Stores path in fppmPjPath, which getFppm returns; null clears it.
   */
  @Override
  public Object updateFppmValue(final int taskId, final String path,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET fppmPjPath = ? where taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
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

  /**
   * Sets isQuestionUpkDone to 1 or 0; either value counts toward stepCount in getHome.
   */
  @Override
  public Object updateCompletedFlag(final int taskId, final boolean flag,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET isQuestionUpkDone = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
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
   * Sets isCheckInDone to 1 or 0. As with the other flags, stepCount counts it once it is
   * non-NULL, whichever value it holds.
   */
  @Override
  public Object updateSyncFlag(final int taskId, final boolean flag,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET isCheckInDone = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = flag ? 1 : 0;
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

  @Override
  public Object updateUkVal(final int taskId, final boolean done, final FormUkVal form,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Both columns change in one statement, so a reader never sees one updated without the
      // other.
      final String _sql = "UPDATE UkValRevampEntity SET isValidationDone = ?, formUkVal = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = done ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The form is serialized before binding. A null result stores NULL while isValidationDone
        // is still set.
        final String _tmp_1 = __formUkValConverter.serialize(form);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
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

  /**
   * Sets the local status. The filter queries show it only when this row's updatedAt is not older
   * than the Task row's, and this method does not touch updatedAt; updateRemarks writes that
   * column.
   */
  @Override
  public Object updateTaskStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET status = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Same formatter as the IN-list bindings, so the stored text can match them.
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

  /**
   * Returns the local status for a taskId: null when no row exists, otherwise whatever
   * parseTaskStatus yields for the stored text or NULL.
   */
  @Override
  public Object getTaskStatus(final int taskId, final Continuation<? super TaskStatus> $completion) {
    final String _sql = "SELECT status FROM UkValRevampEntity WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final TaskStatus _result;
        if (_stmt.step()) {
          final String _tmp;
          // Column 0 is the only selected column.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = __taskStatusConverter.parseTaskStatus(_tmp);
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
   * Writes the dateTime argument into updatedAt, the value the filter queries compare with
   * Task.updatedAt. Example: if both hold the same text, the local status wins, because the Task
   * status needs a strictly greater updatedAt.
   */
  @Override
  public Object updateRemarks(final int taskId, final String dateTime,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (dateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dateTime);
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

  /**
   * Replaces formFPPM with the serialized form; getHome returns it.
   */
  @Override
  public Object updateFppmForm(final int taskId, final FormFPPM fppm,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET formFPPM = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __formFPPMConverter.serialize(fppm);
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

  /**
   * Replaces formTR. Once the stored text is non-NULL, getHome's stepCount counts that step.
   */
  @Override
  public Object updateTr(final int taskId, final FormTR tr,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET formTR = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __formTrConverter.serialize(tr);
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

  /**
   * Runs an UPDATE storing path in fppmSignatureFilePath and returns the changed-row count, 0 when
   * no row has the taskId. A non-NULL path also fills stepCount's own-signature step, even if
   * isHaveDigiSign is not 1.
   */
  @Override
  public Object getCountByValue(final int taskId, final String path,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET fppmSignatureFilePath = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        // The same count read as in getCountByName: same connection, right after the UPDATE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Stores fppmMitraPath, which getFppm returns; null clears it.
   */
  @Override
  public Object updateCheckInValue(final int taskId, final String fppmMitraPath,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET fppmMitraPath = ? where taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fppmMitraPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fppmMitraPath);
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

  /**
   * Stores reason, which getCheckIn returns; null clears it.
   */
  @Override
  public Object updateHomeValue(final int taskId, final String reason,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE UkValRevampEntity SET reason = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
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

  /**
   * Watches one row's check-in columns as a Flow. It re-runs only when UkValRevampEntity changes;
   * it emits null while no row exists for the taskId, then the filled model once one is inserted.
   */
  @Override
  public Flow<UkValCheckInRevamp> getCheckIn(final int taskId) {
    final String _sql = "SELECT chosenLocationType, homeAddress, homeLocation, radius, workAddress, workLocation, isLocationMatched, reason, livePhoto FROM UkValRevampEntity WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[]{"UkValRevampEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Fixed indexes follow the SELECT list, from chosenLocationType at 0 to livePhoto at 8.
        final int _columnIndexOfChosenLocationType = 0;
        final int _columnIndexOfHomeAddress = 1;
        final int _columnIndexOfHomeLocation = 2;
        final int _columnIndexOfRadius = 3;
        final int _columnIndexOfWorkAddress = 4;
        final int _columnIndexOfWorkLocation = 5;
        final int _columnIndexOfIsLocationMatched = 6;
        final int _columnIndexOfReason = 7;
        final int _columnIndexOfLivePhoto = 8;
        final UkValCheckInRevamp _result;
        if (_stmt.step()) {
          final UkValLocationType _tmpChosenLocationType;
          if (_stmt.isNull(_columnIndexOfChosenLocationType)) {
            _tmpChosenLocationType = null;
          } else {
            // Unknown location text throws inside the flow, which ends collection with that
            // exception.
            _tmpChosenLocationType = __UkValLocationType_stringToEnum(_stmt.getText(_columnIndexOfChosenLocationType));
          }
          final String _tmpHomeAddress;
          if (_stmt.isNull(_columnIndexOfHomeAddress)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _stmt.getText(_columnIndexOfHomeAddress);
          }
          final LocationData _tmpHomeLocation;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfHomeLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfHomeLocation);
          }
          _tmpHomeLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpWorkAddress;
          if (_stmt.isNull(_columnIndexOfWorkAddress)) {
            _tmpWorkAddress = null;
          } else {
            _tmpWorkAddress = _stmt.getText(_columnIndexOfWorkAddress);
          }
          final LocationData _tmpWorkLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkLocation);
          }
          _tmpWorkLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final String _tmpLivePhoto;
          if (_stmt.isNull(_columnIndexOfLivePhoto)) {
            _tmpLivePhoto = null;
          } else {
            _tmpLivePhoto = _stmt.getText(_columnIndexOfLivePhoto);
          }
          _result = new UkValCheckInRevamp(_tmpChosenLocationType,_tmpHomeAddress,_tmpHomeLocation,_tmpRadius,_tmpWorkAddress,_tmpWorkLocation,_tmpIsLocationMatched,_tmpReason,_tmpLivePhoto);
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
   * Watches the home summary of one task, including stepCount, re-running whenever
   * UkValRevampEntity changes.
   */
  @Override
  public Flow<UkValHomeRevamp> getHome(final int taskId) {
    // stepCount adds up how many of the task's steps already have a value
    final String _sql = "SELECT fullName, formFPPM, taskId, isCheckInDone, isFormDone, formUkVal, isValidationDone, surveyId, isFormSigned, signedFormUrl, isEligible, fppmTemplateUrl, fppmSignatureFilePath, isHaveDigiSign, branchImplementDigiSign, formTR, isQuestionUpkDone, isValidationInProgress, isHasDigiSignPj, fppmPjSignatureFilePath, SUM(CASE WHEN isCheckInDone IS NOT NULL THEN 1 ELSE 0 END + CASE WHEN isValidationDone IS NOT NULL THEN 1 ELSE 0 END + CASE WHEN isQuestionUpkDone IS NOT NULL THEN 1 ELSE 0 END + CASE WHEN isFormDone IS NOT NULL THEN 1 ELSE 0 END + CASE WHEN formTR IS NOT NULL THEN 1 ELSE 0 END + CASE WHEN (isHasDigiSignPJ IS 1 OR fppmPjSignatureFilePath IS NOT NULL) THEN 1 ELSE 0 END + CASE WHEN (isHaveDigiSign IS 1 OR fppmSignatureFilePath IS NOT NULL) THEN 1 ELSE 0 END) stepCount FROM UkValRevampEntity WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[]{"UkValRevampEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfFullName = 0;
        final int _columnIndexOfFormFPPM = 1;
        final int _columnIndexOfTaskId = 2;
        final int _columnIndexOfIsCheckInDone = 3;
        final int _columnIndexOfIsFormDone = 4;
        final int _columnIndexOfFormUkVal = 5;
        final int _columnIndexOfIsValidationDone = 6;
        final int _columnIndexOfSurveyId = 7;
        final int _columnIndexOfIsFormSigned = 8;
        final int _columnIndexOfSignedFormUrl = 9;
        final int _columnIndexOfIsEligible = 10;
        final int _columnIndexOfFppmTemplateUrl = 11;
        final int _columnIndexOfFppmSignatureFilePath = 12;
        final int _columnIndexOfIsHaveDigiSign = 13;
        final int _columnIndexOfBranchImplementDigiSign = 14;
        final int _columnIndexOfFormTR = 15;
        final int _columnIndexOfIsQuestionUpkDone = 16;
        final int _columnIndexOfIsValidationInProgress = 17;
        final int _columnIndexOfIsHasDigiSignPj = 18;
        final int _columnIndexOfFppmPjSignatureFilePath = 19;
        // Worked stepCount: isCheckInDone 1, isValidationDone 0, formTR set, isHaveDigiSign 1 and
        // the rest NULL give 1+1+1+1 = 4 of a possible 7. A flag stored as 0 still counts, since
        // the test is IS NOT NULL. The SQL's isHasDigiSignPJ matches the isHasDigiSignPj column
        // because SQLite compares column names without regard to case.
        final int _columnIndexOfStepCount = 20;
        final UkValHomeRevamp _result;
        // SUM with no GROUP BY makes the query yield one row even when no row has the taskId. That
        // row is all NULL, so step() succeeds and the model is built with taskId, surveyId and
        // stepCount read as 0 and the other fields null.
        if (_stmt.step()) {
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final FormFPPM _tmpFormFPPM;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormFPPM)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormFPPM);
          }
          _tmpFormFPPM = __formFPPMConverter.deserialize(_tmp);
          final int _tmpTaskId;
          // taskId is read with no null check, so a NULL here reads as 0.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Boolean _tmpIsCheckInDone;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsCheckInDone)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsCheckInDone));
          }
          _tmpIsCheckInDone = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpIsFormDone;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsFormDone)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFormDone));
          }
          _tmpIsFormDone = _tmp_2 == null ? null : _tmp_2 != 0;
          final FormUkVal _tmpFormUkVal;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfFormUkVal)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfFormUkVal);
          }
          _tmpFormUkVal = __formUkValConverter.deserialize(_tmp_3);
          final Boolean _tmpIsValidationDone;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsValidationDone)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsValidationDone));
          }
          _tmpIsValidationDone = _tmp_4 == null ? null : _tmp_4 != 0;
          final int _tmpSurveyId;
          // surveyId is read as a plain int, so NULL reads as 0.
          _tmpSurveyId = (int) (_stmt.getLong(_columnIndexOfSurveyId));
          final Boolean _tmpIsFormSigned;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsFormSigned)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsFormSigned));
          }
          _tmpIsFormSigned = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpSignedFormUrl;
          if (_stmt.isNull(_columnIndexOfSignedFormUrl)) {
            _tmpSignedFormUrl = null;
          } else {
            _tmpSignedFormUrl = _stmt.getText(_columnIndexOfSignedFormUrl);
          }
          final Boolean _tmpIsEligible;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsEligible)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsEligible));
          }
          _tmpIsEligible = _tmp_6 == null ? null : _tmp_6 != 0;
          final String _tmpFppmTemplateUrl;
          if (_stmt.isNull(_columnIndexOfFppmTemplateUrl)) {
            _tmpFppmTemplateUrl = null;
          } else {
            _tmpFppmTemplateUrl = _stmt.getText(_columnIndexOfFppmTemplateUrl);
          }
          final String _tmpFppmSignatureFilePath;
          if (_stmt.isNull(_columnIndexOfFppmSignatureFilePath)) {
            _tmpFppmSignatureFilePath = null;
          } else {
            _tmpFppmSignatureFilePath = _stmt.getText(_columnIndexOfFppmSignatureFilePath);
          }
          final Boolean _tmpIsHaveDigiSign;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          _tmpIsHaveDigiSign = _tmp_7 == null ? null : _tmp_7 != 0;
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final FormTR _tmpFormTR;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfFormTR)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFormTR);
          }
          _tmpFormTR = __formTrConverter.deserialize(_tmp_8);
          final Boolean _tmpIsQuestionUpkDone;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsQuestionUpkDone)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsQuestionUpkDone));
          }
          _tmpIsQuestionUpkDone = _tmp_9 == null ? null : _tmp_9 != 0;
          final Boolean _tmpIsValidationInProgress;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsValidationInProgress)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsValidationInProgress));
          }
          _tmpIsValidationInProgress = _tmp_10 == null ? null : _tmp_10 != 0;
          final Boolean _tmpIsHasDigiSignPj;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          _tmpIsHasDigiSignPj = _tmp_11 == null ? null : _tmp_11 != 0;
          final String _tmpFppmPjSignatureFilePath;
          if (_stmt.isNull(_columnIndexOfFppmPjSignatureFilePath)) {
            _tmpFppmPjSignatureFilePath = null;
          } else {
            _tmpFppmPjSignatureFilePath = _stmt.getText(_columnIndexOfFppmPjSignatureFilePath);
          }
          final int _tmpStepCount;
          // The SUM covers at most one row, so the value is between 0 and 7; NULL from an empty
          // match reads as 0.
          _tmpStepCount = (int) (_stmt.getLong(_columnIndexOfStepCount));
          // stepCount is the constructor's 18th argument, before isValidationInProgress, although
          // it is the last selected column. Arguments must follow the constructor, not the column
          // list.
          _result = new UkValHomeRevamp(_tmpFullName,_tmpFormFPPM,_tmpTaskId,_tmpIsCheckInDone,_tmpIsFormDone,_tmpFormUkVal,_tmpIsValidationDone,_tmpSurveyId,_tmpIsFormSigned,_tmpSignedFormUrl,_tmpIsEligible,_tmpFppmTemplateUrl,_tmpFppmSignatureFilePath,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpFormTR,_tmpIsQuestionUpkDone,_tmpStepCount,_tmpIsValidationInProgress,_tmpIsHasDigiSignPj,_tmpFppmPjSignatureFilePath);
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
   * Watches the group name and the two FPPM paths of one task, emitting null while no row exists
   * for the taskId.
   */
  @Override
  public Flow<UkValFppmRevamp> getFppm(final int taskId) {
    final String _sql = "SELECT taskId, groupName, fppmMitraPath, fppmPjPath From UkValRevampEntity where taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[]{"UkValRevampEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // taskId is read as a nullable Integer here, unlike in getHome.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfGroupName = 1;
        final int _columnIndexOfFppmMitraPath = 2;
        final int _columnIndexOfFppmPjPath = 3;
        final UkValFppmRevamp _result;
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final String _tmpFppmMitraPath;
          if (_stmt.isNull(_columnIndexOfFppmMitraPath)) {
            _tmpFppmMitraPath = null;
          } else {
            _tmpFppmMitraPath = _stmt.getText(_columnIndexOfFppmMitraPath);
          }
          final String _tmpFppmPjPath;
          if (_stmt.isNull(_columnIndexOfFppmPjPath)) {
            _tmpFppmPjPath = null;
          } else {
            _tmpFppmPjPath = _stmt.getText(_columnIndexOfFppmPjPath);
          }
          _result = new UkValFppmRevamp(_tmpTaskId,_tmpGroupName,_tmpFppmMitraPath,_tmpFppmPjPath);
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
   * Same columns, joins, day window and row mapping as getTasksByRevamp, with the tags and score
   * filters added; it re-emits on changes to Task, UkValRevampEntity or Survey.
   */
  @Override
  public Flow<List<TaskModel>> getTodayValidTasks(final int assigneeId) {
    // "Today" is the device's local day, as in the shared today clause. Only tasks with a
    // non-empty tags value and a score above zero are returned, and there is no ORDER BY.
    final String _sql = "\n" +
            "            SELECT\n" +
            "                t.id taskId,\n" +
            "                t.type,\n" +
            "                t.startDateTime,\n" +
            "                t.endDateTime,\n" +
            "                t.status incomingStatus,\n" +
            "                t.updatedAt incomingUpdatedAt,\n" +
            "                u.status workingStatus,\n" +
            "                u.updatedAt workingUpdatedAt,\n" +
            "                t.rejectedCause,\n" +
            "                t.targetType,\n" +
            "                t.targetId,\n" +
            "                t.tags,\n" +
            "                COALESCE(t.score, 0) AS score\n" +
            "            FROM Task t\n" +
            "            LEFT JOIN UkValRevampEntity u ON u.taskId = t.id\n" +
            "            LEFT JOIN Survey s ON s.id = t.targetId\n" +
            "            WHERE t.type = 'UK_VALIDATION'\n" +
            "                AND t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n" +
            "                AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day')\n" +
            "                AND t.assigneeId = ?\n" +
            "                AND tags IS NOT NULL\n" +
            "                AND LENGTH(tags) > 0\n" +
            "                AND score IS NOT NULL\n" +
            "                AND score > 0\n" +
            "        ";
    // Same Flow wiring as the other task lists: the query re-runs on every change to the three
    // named tables, without a transaction.
    return FlowUtil.createFlow(__db, false, new String[]{"Task","UkValRevampEntity","Survey"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assigneeId);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfType = 1;
        final int _columnIndexOfStartDateTime = 2;
        final int _columnIndexOfEndDateTime = 3;
        final int _columnIndexOfIncomingStatus = 4;
        final int _columnIndexOfIncomingUpdatedAt = 5;
        final int _columnIndexOfWorkingStatus = 6;
        final int _columnIndexOfWorkingUpdatedAt = 7;
        final int _columnIndexOfRejectedCause = 8;
        final int _columnIndexOfTargetType = 9;
        final int _columnIndexOfTargetId = 10;
        // The tags filter checks text length, not list content: the text [] has length 2 and
        // passes.
        final int _columnIndexOfTags = 11;
        final int _columnIndexOfScore = 12;
        final List<TaskModel> _result = new ArrayList<TaskModel>();
        while (_stmt.step()) {
          final TaskModel _item;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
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
          final TaskStatus _tmpIncomingStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIncomingStatus);
          }
          _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_3);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final List<TaskTag> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Same TaskModel layout as getTasksByRevamp, with tags and score filled.
          _item = new TaskModel(null,_tmpTaskId,_tmpTargetId,_tmpType,_tmpStartDateTime,_tmpEndDateTime,null,_tmpIncomingStatus,_tmpIncomingUpdatedAt,_tmpWorkingStatus,_tmpWorkingUpdatedAt,_tmpRejectedCause,_tmpTargetType,null,null,null,null,null,null,_tmpTags,_tmpScore,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Removes every row in one write transaction. Open Flows on UkValRevampEntity re-run, so
   * getCheckIn and getFppm then emit null.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UkValRevampEntity";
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
   * Maps only the two constants shown. Any other value throws IllegalArgumentException, which
   * aborts whichever write is binding the location type.
   */
  private String __UkValLocationType_enumToString(@NonNull final UkValLocationType _value) {
    switch (_value) {
      case HOME: return "HOME";
      case WORK: return "WORK";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, so stored text such as home throws just like an unknown
   * value.
   */
  private UkValLocationType __UkValLocationType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "HOME": return UkValLocationType.HOME;
      case "WORK": return UkValLocationType.WORK;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list: none of the converters has to be supplied by the database builder,
   * since each is created in its field initializer here.
   */
  @NonNull
  public static List<Class<?>> getRequiredTypes() {
    return Collections.emptyList();
  }
}
