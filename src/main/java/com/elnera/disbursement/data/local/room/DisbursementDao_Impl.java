/*
 * Stores and reads disbursement data in a Room-managed SQLite database and implements every
 * DisbursementDao operation. Each public method hands a lambda to DBUtil.performBlocking,
 * DBUtil.performSuspending or FlowUtil.createFlow. That call supplies the SQLiteConnection which
 * every private helper below prepares its statements on. Writes go through six adapters built in
 * the constructor, which bind entity fields by column position, or through single UPDATE and
 * DELETE statements keyed on taskId, loanId or id. Reads turn columns back into entities and
 * TaskModel rows through the shared converter fields, storing booleans as 1 or 0. Relation reads
 * collect parent keys first, batch-load the children by key, then build the parent from the first
 * row.
 */
package com.elnera.disbursement.data.local.room;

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
import com.elnera.common.data.local.enums.ConvertStatus;
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.disbursement.data.local.entity.DisbursementContract;
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract;
import com.elnera.disbursement.data.local.model.DetailDisbursementModel;
import com.elnera.disbursement.domain.model.DisbursementDetailInitialWithoutLoan;
import com.elnera.disbursement.domain.model.DisbursementSummary;
import com.elnera.disbursementpublic.data.local.entity.Disbursement;
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail;
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail;
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus;
import com.elnera.superapp.data.local.ConvertStatusConverter;
import com.elnera.superapp.data.local.DisbursementStatusConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LoanStageConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModel;
import com.elnera.superapppublic.data.local.enums.LoanStage;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Keeps one instance of each converter and adapter for the life of the DAO and reuses them across
 * calls. The adapters capture the converter fields, so a converter's text form for a value is
 * shared by every write and read path in this class.
 */
@Instrumented
public final class DisbursementDao_Impl implements DisbursementDao {
  /**
   * The database every DBUtil and FlowUtil call runs against. Its connection is what reaches each
   * private helper as the _connection parameter.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Disbursement rows with INSERT OR REPLACE. On a constraint conflict the old row is
   * removed and the new one is written in its place. Used by insert, both insertAll overloads,
   * suspendInsert and both suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<Disbursement> __insertAdapterOfDisbursement;

  /**
   * Same 20 columns and bind body as the REPLACE adapter, but with OR IGNORE. A conflicting row is
   * left as it was and the new one is dropped without an error. Only insertWithIgnore and
   * insertAllWithIgnore reach it.
   */
  private final EntityInsertAdapter<Disbursement> __insertAdapterOfDisbursement_1;

  /**
   * Writes DisbursementDetail rows with INSERT OR REPLACE across 43 columns. insertDetails is its
   * only user.
   */
  private final EntityInsertAdapter<DisbursementDetail> __insertAdapterOfDisbursementDetail;

  /**
   * Writes DisbursementContract rows with INSERT OR REPLACE. insertContract and insertContracts
   * use it.
   */
  private final EntityInsertAdapter<DisbursementContract> __insertAdapterOfDisbursementContract;

  /**
   * Deletes one Disbursement row matched on taskId alone. Every other field of the passed entity
   * is ignored. delete and suspendDelete both go through it.
   */
  private final EntityDeleteOrUpdateAdapter<Disbursement> __deleteAdapterOfDisbursement;

  /**
   * Rewrites all 20 Disbursement columns of the row whose taskId equals the entity's. update and
   * suspendUpdate both go through it.
   */
  private final EntityDeleteOrUpdateAdapter<Disbursement> __updateAdapterOfDisbursement;

  /**
   * Formats TaskStatus into the text stored in Disbursement.status and in the IN lists of the task
   * queries, and parses Task and Disbursement status text back. Because one instance does both,
   * bound statuses compare equal to stored ones.
   */
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  /**
   * Serializes LocationData to text for actualLocation, scheduledLocation and
   * disbLivePhotoLocation, and turns the same text back into LocationData on read.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Converts DisbursementStatus for DisbursementDetail.status in both directions. It is used by
   * the detail adapter, the status updates and the detail readers.
   */
  private final DisbursementStatusConverter __disbursementStatusConverter = new DisbursementStatusConverter();

  /**
   * Converts ConvertStatus for the DisbursementDetail.convertStatus column when writing and when
   * reading.
   */
  private final ConvertStatusConverter __convertStatusConverter = new ConvertStatusConverter();

  /**
   * Converts LoanStage for the DisbursementDetail.stage column, the last column of the detail
   * adapter.
   */
  private final LoanStageConverter __loanStageConverter = new LoanStageConverter();

  /**
   * Parses the Task.type text into TaskType on read only. Nothing in this class writes that
   * column.
   */
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  /**
   * Parses targetType text into TargetType on read only. Both the task list queries and the detail
   * model queries use it.
   */
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  /**
   * Turns stored tags text into List<TaskTag> for the queries that select tags. This class never
   * writes tags.
   */
  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  /**
   * Builds the six adapters as anonymous classes that call the converter fields. Java runs field
   * initialisers before the constructor body, so the converters already exist when any adapter is
   * created.
   */
  public DisbursementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its placeholders for one entity at a time.
    // Placeholder n always takes the nth column named in the INSERT list.
    this.__insertAdapterOfDisbursement = new EntityInsertAdapter<Disbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Adding or reordering a Disbursement column means changing this list, the ? count and
        // bind at the same position. The IGNORE and UPDATE adapters carry the same layout and must
        // change with it.
        return "INSERT OR REPLACE INTO `Disbursement` (`taskId`,`groupName`,`numberOfParticipants`,`totalPlafond`,`status`,`actualLocation`,`scheduledLocation`,`isLocationMatched`,`actualDateTime`,`address`,`cashHandover`,`reason`,`isHandover`,`isDisbursementDone`,`handoverReason`,`branchName`,`agentName`,`radius`,`totalPlafondDeducted`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Disbursement entity) {
        // taskId comes from a primitive getter and is always bound. Every other column tests for
        // null first and binds SQL NULL, so nullable fields come back as null on read.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGroupName());
        }
        if (entity.getNumberOfParticipants() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNumberOfParticipants());
        }
        if (entity.getTotalPlafond() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTotalPlafond());
        }
        // Binds whatever formatTaskStatus returns. A null result, whether from a null status or
        // from the converter itself, is stored as NULL.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        // A null serialized location is stored as NULL. The readers pass that NULL back to
        // deserializeLocationData as a null string.
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // A nullable Boolean is stored as 1, 0 or NULL. For example, TRUE binds 1 and a null field
        // binds NULL; the readers turn any non-zero value back into true.
        final Integer _tmp_3;
        if (entity.isLocationMatched() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getActualDateTime());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        // cashHandover is bound as a long from its Integer value. updateUploadState rewrites this
        // column together with isHandover and reason.
        if (entity.getCashHandover() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCashHandover());
        }
        if (entity.getReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReason());
        }
        final Integer _tmp_4;
        if (entity.isHandover() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isHandover() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        // isDisbursementDone uses the same 1, 0 or NULL encoding. setUploaded later rewrites this
        // one column on its own.
        if (entity.isDisbursementDone() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isDisbursementDone() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        if (entity.getHandoverReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getHandoverReason());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getBranchName());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAgentName());
        }
        // radius is stored as an integer. The readers narrow it back to int with a cast.
        if (entity.getRadius() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getRadius());
        }
        if (entity.getTotalPlafondDeducted() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalPlafondDeducted());
        }
        // updatedAt is stored as text. The task queries compare it with Task.updatedAt as strings
        // to choose currentStatus, so both sides need one text format for the comparison to follow
        // time order.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
      }
    };
    // Same bind body as the REPLACE adapter; only the conflict clause in createQuery differs. Keep
    // the two bodies in step whenever Disbursement gains or loses a column.
    this.__insertAdapterOfDisbursement_1 = new EntityInsertAdapter<Disbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness or other constraint is skipped
        // silently. The rest of a batch still goes in.
        return "INSERT OR IGNORE INTO `Disbursement` (`taskId`,`groupName`,`numberOfParticipants`,`totalPlafond`,`status`,`actualLocation`,`scheduledLocation`,`isLocationMatched`,`actualDateTime`,`address`,`cashHandover`,`reason`,`isHandover`,`isDisbursementDone`,`handoverReason`,`branchName`,`agentName`,`radius`,`totalPlafondDeducted`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Disbursement entity) {
        // taskId is again bound unconditionally, as the key for the conflict check.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGroupName());
        }
        if (entity.getNumberOfParticipants() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNumberOfParticipants());
        }
        if (entity.getTotalPlafond() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTotalPlafond());
        }
        // Status goes through the same formatTaskStatus call as the REPLACE path, so an ignored
        // row and a replaced row store identical text.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // isLocationMatched keeps the 1, 0 or NULL encoding here too.
        final Integer _tmp_3;
        if (entity.isLocationMatched() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getActualDateTime());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        if (entity.getCashHandover() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCashHandover());
        }
        if (entity.getReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReason());
        }
        final Integer _tmp_4;
        if (entity.isHandover() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isHandover() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isDisbursementDone() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isDisbursementDone() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        if (entity.getHandoverReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getHandoverReason());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getBranchName());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAgentName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getRadius());
        }
        if (entity.getTotalPlafondDeducted() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalPlafondDeducted());
        }
        // updatedAt is the twentieth and last placeholder, matching the end of the column list in
        // this createQuery.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
      }
    };
    // Detail writes bind loanId first and stage last. loanId is the key that the detail updates
    // and queryDetailWithContract use to find a row.
    this.__insertAdapterOfDisbursementDetail = new EntityInsertAdapter<DisbursementDetail>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 43 placeholders follow the column list in order. loadDetailsByTaskIds selects the
        // same columns in the same order and reads them by fixed positions 0 to 42, so the two
        // lists must change together.
        return "INSERT OR REPLACE INTO `DisbursementDetail` (`loanId`,`taskId`,`participantId`,`subGroup`,`groupName`,`status`,`remark`,`disbursementDate`,`causeOfAbsence`,`reason`,`isLoaUploaded`,`loaDocumentUrl`,`fullName`,`plafond`,`isModerator`,`isUKValidated`,`isLWK`,`isUPK`,`convertStatus`,`akadPath`,`blurThreshold`,`isAutoArchive`,`isEligibleDisburse`,`isFaceMatched`,`facePath`,`faceUrl`,`isFaceUploaded`,`loaDoc`,`isEligibleDigitallySigned`,`idCardNo`,`isTnCApproved`,`isCashlessDisburse`,`isQrMatched`,`isCrowdFunding`,`disbLivePhotoUrl`,`disbLivePhotoLocation`,`disbLivePhotoTime`,`loanType`,`installment`,`mitraPhoto`,`isAgreement`,`plafondDeducted`,`stage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementDetail entity) {
        // loanId is the only primitive here and is always bound. Every other detail field may be
        // stored as NULL.
        statement.bindLong(1, entity.getLoanId());
        // taskId links a detail to its Disbursement. loadDetailsByTaskIds matches on taskId IN
        // (...), which never matches NULL, so a detail stored without a taskId is never loaded as
        // a child.
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getSubGroup() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSubGroup());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGroupName());
        }
        // Status text comes from the DisbursementStatus converter. observeTaskCount and
        // getTaskCount compare the stored text with the literal 'SUCCESS', so they only treat rows
        // as successful when that exact text was stored.
        final String _tmp = __disbursementStatusConverter.serialize(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getRemark() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getRemark());
        }
        // disbursementDate is plain text. updateEndDateTime later rewrites just this column.
        if (entity.getDisbursementDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDisbursementDate());
        }
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCauseOfAbsence());
        }
        // reason is nullable text. updateStatusAndRemark rewrites it together with status.
        if (entity.getReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getReason());
        }
        final Integer _tmp_1;
        if (entity.isLoaUploaded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isLoaUploaded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        // loaDocumentUrl and isLoaUploaded at positions 12 and 11 are also written together by
        // updateRemarkAndFlag.
        if (entity.getLoaDocumentUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getLoaDocumentUrl());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getFullName());
        }
        // plafond is the amount that observeTaskCount and getTaskCount add up. A NULL plafond is
        // skipped by SQL SUM.
        if (entity.getPlafond() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPlafond());
        }
        final Integer _tmp_2;
        if (entity.isModerator() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isModerator() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isUKValidated() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isUKValidated() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isLWK() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isLWK() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isUPK() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isUPK() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        // convertStatus goes through ConvertStatusConverter. updateConvertStatus can later change
        // it without touching the other 42 columns.
        final String _tmp_6 = __convertStatusConverter.serialize(entity.getConvertStatus());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
        // akadPath is text. updateRemarks writes its remark argument into this column.
        if (entity.getAkadPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAkadPath());
        }
        if (entity.getBlurThreshold() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getBlurThreshold());
        }
        final Integer _tmp_7;
        if (entity.isAutoArchive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isAutoArchive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.isEligibleDisburse() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isEligibleDisburse() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isFaceMatched() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isFaceMatched() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_9);
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getFacePath());
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getFaceUrl());
        }
        final Integer _tmp_10;
        if (entity.isFaceUploaded() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isFaceUploaded() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_10);
        }
        if (entity.getLoaDoc() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getLoaDoc());
        }
        final Integer _tmp_11;
        if (entity.isEligibleDigitallySigned() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isEligibleDigitallySigned() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_11);
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getIdCardNo());
        }
        final Integer _tmp_12;
        // isTnCApproved is stored as 1, 0 or NULL. setDeleted writes its flag into this column.
        if (entity.isTnCApproved() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isTnCApproved() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isCashlessDisburse() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isCashlessDisburse() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_13);
        }
        final Integer _tmp_14;
        // isQrMatched is stored as 1, 0 or NULL. setSynced writes its flag into this column.
        if (entity.isQrMatched() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isQrMatched() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_14);
        }
        final Integer _tmp_15;
        if (entity.isCrowdFunding() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isCrowdFunding() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_15);
        }
        // disbLivePhotoUrl is text. updateLoanIdByPath writes its path argument here.
        if (entity.getDisbLivePhotoUrl() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getDisbLivePhotoUrl());
        }
        // The live-photo location is serialized like the Disbursement locations.
        // updateLocationAndAddress rewrites it together with disbLivePhotoTime.
        final String _tmp_16 = __locationDataConverter.serializeLocationData(entity.getDisbLivePhotoLocation());
        if (_tmp_16 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_16);
        }
        if (entity.getDisbLivePhotoTime() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getDisbLivePhotoTime());
        }
        if (entity.getLoanType() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getLoanType());
        }
        if (entity.getInstallment() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getInstallment());
        }
        if (entity.getMitraPhoto() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMitraPhoto());
        }
        final Integer _tmp_17;
        if (entity.isAgreement() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = entity.isAgreement() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_17);
        }
        if (entity.getPlafondDeducted() == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, entity.getPlafondDeducted());
        }
        // stage is the forty-third placeholder. A null from serializeLoanStage is stored as NULL.
        final String _tmp_18 = __loanStageConverter.serializeLoanStage(entity.getStage());
        if (_tmp_18 == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, _tmp_18);
        }
      }
    };
    // Contract writes cover only loanId, id and path.
    this.__insertAdapterOfDisbursementContract = new EntityInsertAdapter<DisbursementContract>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DisbursementContract` (`loanId`,`id`,`path`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DisbursementContract entity) {
        // All three contract fields are nullable, including loanId and id. A contract stored with
        // NULL loanId is never returned by loadContractsByLoanIds or getContractPaths, because =
        // and IN never match NULL.
        if (entity.getLoanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLoanId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
      }
    };
    // The delete statement needs only the key.
    this.__deleteAdapterOfDisbursement = new EntityDeleteOrUpdateAdapter<Disbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Disbursement` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Disbursement entity) {
        // Only taskId is bound, so an entity carrying the right taskId with every other field
        // empty is enough to delete the row.
        statement.bindLong(1, entity.getTaskId());
      }
    };
    // The update writes every column back, so fields left null on the entity become NULL in the
    // row.
    this.__updateAdapterOfDisbursement = new EntityDeleteOrUpdateAdapter<Disbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // SET also writes taskId, but the same value is matched in WHERE, so the key never
        // changes. OR ABORT makes a constraint failure undo this statement and raise an error. A
        // taskId with no row updates nothing.
        return "UPDATE OR ABORT `Disbursement` SET `taskId` = ?,`groupName` = ?,`numberOfParticipants` = ?,`totalPlafond` = ?,`status` = ?,`actualLocation` = ?,`scheduledLocation` = ?,`isLocationMatched` = ?,`actualDateTime` = ?,`address` = ?,`cashHandover` = ?,`reason` = ?,`isHandover` = ?,`isDisbursementDone` = ?,`handoverReason` = ?,`branchName` = ?,`agentName` = ?,`radius` = ?,`totalPlafondDeducted` = ?,`updatedAt` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Disbursement entity) {
        // Positions 1 to 20 repeat the insert layout exactly.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGroupName());
        }
        if (entity.getNumberOfParticipants() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNumberOfParticipants());
        }
        if (entity.getTotalPlafond() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTotalPlafond());
        }
        // The status written here is what the task queries read as workingStatus.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isLocationMatched() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isLocationMatched() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getActualDateTime());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAddress());
        }
        if (entity.getCashHandover() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCashHandover());
        }
        if (entity.getReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReason());
        }
        final Integer _tmp_4;
        if (entity.isHandover() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isHandover() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isDisbursementDone() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isDisbursementDone() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        if (entity.getHandoverReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getHandoverReason());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getBranchName());
        }
        if (entity.getAgentName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAgentName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getRadius());
        }
        if (entity.getTotalPlafondDeducted() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTotalPlafondDeducted());
        }
        // Writing updatedAt here can change which side the task queries treat as current: a value
        // that sorts after Task.updatedAt makes Disbursement.status the currentStatus.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUpdatedAt());
        }
        // Placeholder 21 is the WHERE key. Binding the same taskId as at position 1 keeps SET
        // taskId equal to the row being matched.
        statement.bindLong(21, entity.getTaskId());
      }
    };
  }

  /**
   * Runs the query string built by observeTasksByStatusAndDates and maps each row to a TaskModel,
   * leaving tags and score null. Placeholders are statuses at 1..n, startDate at n+1, endDate at
   * n+2 and assignee at n+3 and n+4. For n = 3 that gives statuses 1 to 3, startDate 4, endDate 5
   * and assignee 6 and 7. statusesCount must equal the number of status placeholders put into
   * query.
   */
  private List<TaskModel> queryTasksWithStatusAndDates(final String query,
      final List<? extends TaskStatus> statuses, final int statusesCount, final String startDate,
      final String endDate, final Integer assignee, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      // Each status is formatted by the converter that also wrote the stored statuses, so the IN
      // list compares like with like. A null from the converter binds NULL, and x IN (NULL) is
      // never true.
      for (TaskStatus _item : statuses) {
        final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      // The index is set from statusesCount rather than carried on from the loop. The fixed slots
      // therefore sit right after the statusesCount status placeholders that the SQL was built
      // with.
      _argIndex = 1 + statusesCount;
      // A null startDate binds NULL. t.startDateTime >= NULL is never true, so a null start
      // returns no rows at all.
      if (startDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, startDate);
      }
      _argIndex = 2 + statusesCount;
      // endDate is the exclusive upper bound. A null endDate likewise empties the result.
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      // assignee fills both halves of (? IS NULL OR t.assigneeId = ?). A null makes the first test
      // true and returns every assignee's tasks; a number keeps only tasks with that assigneeId.
      _argIndex = 3 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // The second copy of assignee is the one compared with t.assigneeId.
      _argIndex = 4 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // Columns are found by name in the CTE output. getColumnIndexOrThrow fails the whole query
      // if the SQL stops producing one of these names. currentStatus is selected but not read
      // here.
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      // One TaskModel is added per row, keeping the ORDER BY of the SQL: status rank first, then
      // newest start.
      while (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          // taskId is narrowed from long to int with a cast, so a value outside int range keeps
          // only its low 32 bits.
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        // type is read as text or null and parsed. The converter's handling of null decides the
        // field when the column is NULL.
        _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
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
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        // incomingStatus is the raw Task.status and is parsed with the same converter as the
        // workingStatus below.
        _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        // workingStatus and workingUpdatedAt come from the LEFT JOIN on Disbursement. Both are
        // NULL for a task that has no Disbursement row yet.
        _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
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
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfTargetType);
        }
        // targetType is parsed from Task text. A NULL reaches parseTargetType as null.
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
        // Constructor slots this query does not select are passed as null. Tags and score stay
        // null because this CTE does not select them.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, null, null, null));
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup or a
      // converter throws.
      _stmt.close();
    }
  }

  /**
   * Serves observeTasksByStatusAndAssignee. It has only an end bound: statuses at 1..n, endDate at
   * n+1 and assignee at n+2 and n+3. For n = 2 that gives endDate 3 and assignee 4 and 5.
   */
  private List<TaskModel> queryTasksWithStatus(final String query,
      final List<? extends TaskStatus> statuses, final int statusesCount, final String endDate,
      final Integer assignee, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      // Status binding is the same as in queryTasksWithStatusAndDates. An empty list binds nothing
      // here and leaves IN () in the SQL, which SQLite treats as always false.
      for (TaskStatus _item : statuses) {
        final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      _argIndex = 1 + statusesCount;
      // With a null endDate, t.startDateTime < NULL is never true. Only tasks whose startDateTime
      // is NULL then pass the (IS NULL OR <) test.
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      _argIndex = 2 + statusesCount;
      // The null-assignee rule is the same as in the dated query: null means every assignee.
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 3 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // The column names match the CTE of observeTasksByStatusAndAssignee, which titles rows from
      // Group.name.
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          // The int cast applies here as in the other readers.
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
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
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        // A row with no Disbursement gets a parsed incomingStatus and a workingStatus parsed from
        // null.
        _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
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
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
        // The TaskModel shape is identical to the dated query's, with tags and score null.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, null, null, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Serves observeTasksByStatusAndTargetDates. The binding layout is the same as
   * queryTasksWithStatusAndDates (statuses, startDate, endDate, assignee twice), but this reader
   * also reads tags and score.
   */
  private List<TaskModel> queryGraduationTasksWithTags(final String query,
      final List<? extends TaskStatus> statuses, final int statusesCount, final String startDate,
      final String endDate, final Integer assignee, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      for (TaskStatus _item : statuses) {
        final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      // startDate is inclusive and endDate exclusive, as the SQL compares with >= and <.
      _argIndex = 1 + statusesCount;
      if (startDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, startDate);
      }
      _argIndex = 2 + statusesCount;
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      _argIndex = 3 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 4 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      // tags and score come from COALESCE(t.tags, '[]') and COALESCE(t.score, 0) in the calling
      // SQL. Those expressions are never NULL, so the isNull branches below only matter if the SQL
      // changes.
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        // type is parsed with the shared TaskTypeConverter, the same as in the other task readers.
        _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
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
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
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
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
        final List<TaskTag> _tmpTags;
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfTags);
        }
        // The tags text is deserialized into a list. For a task with no stored tags the converter
        // receives the '[]' default text.
        _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
        final Integer _tmpScore;
        if (_stmt.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          // score is narrowed to int. A task without a score reads 0 from the COALESCE default.
          _tmpScore = (int) (_stmt.getLong(_cursorIndexOfScore));
        }
        // Tags fill the twentieth constructor slot and score the twenty-first; the other slots not
        // selected stay null.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Serves observeTasksByStatus. Its layout matches queryTasksWithStatus (statuses, then endDate,
   * then assignee twice). The title column comes from GraduationLoanDisbursementTask.fullName
   * through a LEFT JOIN.
   */
  private List<TaskModel> queryGraduationTasksWithStatus(final String query,
      final List<? extends TaskStatus> statuses, final int statusesCount, final String endDate,
      final Integer assignee, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      for (TaskStatus _item : statuses) {
        final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex++;
      }
      // endDate sits directly after the statuses because this query has no lower date bound.
      _argIndex = 1 + statusesCount;
      if (endDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, endDate);
      }
      _argIndex = 2 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 3 + statusesCount;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // The CTE selects no tags or score, so only the eleven shared columns are looked up.
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfStartDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDateTime");
      final int _cursorIndexOfEndDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDateTime");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _cursorIndexOfIncomingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingStatus");
      final int _cursorIndexOfIncomingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "incomingUpdatedAt");
      final int _cursorIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
      final int _cursorIndexOfWorkingUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingUpdatedAt");
      final int _cursorIndexOfRejectedCause = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rejectedCause");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final TaskType _tmpType;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfType);
        }
        _tmpType = __taskTypeConverter.parseTaskType(_tmp_1);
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
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          // title is NULL for a task with no GraduationLoanDisbursementTask row, since that join
          // is a LEFT JOIN.
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIncomingStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfIncomingStatus);
        }
        _tmpIncomingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
        final String _tmpIncomingUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfIncomingUpdatedAt)) {
          _tmpIncomingUpdatedAt = null;
        } else {
          _tmpIncomingUpdatedAt = _stmt.getText(_cursorIndexOfIncomingUpdatedAt);
        }
        final TaskStatus _tmpWorkingStatus;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfWorkingStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfWorkingStatus);
        }
        _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_3);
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
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfTargetType);
        }
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
        // Tags and score are null in this shape, unlike the target-dates variant.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, null, null, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads the Disbursement for taskId together with its DisbursementDetail children. The statement
   * is stepped twice: once to gather keys, then after reset to build the result, with
   * loadDetailsByTaskIds filling the child lists in between. Returns null when no Disbursement has
   * that taskId. observeDisbursementWithDetail runs it inside a transaction.
   */
  private DisbursementWithDetail queryDisbursementWithDetail(final int taskId,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM Disbursement WHERE taskId = ? ");
    try {
      int _argIndex = 1;
      // The single placeholder takes taskId.
      _stmt.bindLong(_argIndex, taskId);
      // SELECT * gives no fixed column order in the SQL text, so every column is found by name.
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
      final int _cursorIndexOfNumberOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfParticipants");
      final int _cursorIndexOfTotalPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPlafond");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _cursorIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
      final int _cursorIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
      final int _cursorIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
      final int _cursorIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
      final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _cursorIndexOfCashHandover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashHandover");
      final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
      final int _cursorIndexOfIsHandover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHandover");
      final int _cursorIndexOfIsDisbursementDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDisbursementDone");
      final int _cursorIndexOfHandoverReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handoverReason");
      final int _cursorIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
      final int _cursorIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentName");
      final int _cursorIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
      final int _cursorIndexOfTotalPlafondDeducted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPlafondDeducted");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      // Child lists are keyed by taskId. Each key gets an empty list before loading, so a
      // Disbursement with no details ends up with an empty list rather than null.
      final LongSparseArray<ArrayList<DisbursementDetail>> _collectionDetails = new LongSparseArray<ArrayList<DisbursementDetail>>();
      while (_stmt.step()) {
        final long _key = _stmt.getLong(_cursorIndexOfTaskId);
        // The containsKey check keeps an existing list when a key appears on more than one row.
        if (!_collectionDetails.containsKey(_key)) {
          _collectionDetails.put(_key, new ArrayList<DisbursementDetail>());
        }
      }
      // reset rewinds the statement so it can be stepped again. SQLite keeps the bound taskId
      // across a reset, so no rebinding is needed.
      _stmt.reset();
      // The child query runs on the same connection while this statement is rewound. Doing it
      // before the second pass means the lists are already filled when the result is built.
      loadDetailsByTaskIds(_connection, _collectionDetails);
      final DisbursementWithDetail _result;
      // Only the first row becomes the result; any further rows are never stepped.
      if (_stmt.step()) {
        final Disbursement _tmpDisbursement;
        final int _tmpTaskId;
        // taskId is read into a primitive int without a null check. SQLite returns 0 for a NULL
        // integer column.
        _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        final String _tmpGroupName;
        if (_stmt.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName);
        }
        final Integer _tmpNumberOfParticipants;
        if (_stmt.isNull(_cursorIndexOfNumberOfParticipants)) {
          _tmpNumberOfParticipants = null;
        } else {
          _tmpNumberOfParticipants = (int) (_stmt.getLong(_cursorIndexOfNumberOfParticipants));
        }
        final Integer _tmpTotalPlafond;
        if (_stmt.isNull(_cursorIndexOfTotalPlafond)) {
          _tmpTotalPlafond = null;
        } else {
          _tmpTotalPlafond = (int) (_stmt.getLong(_cursorIndexOfTotalPlafond));
        }
        final TaskStatus _tmpStatus;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfStatus);
        }
        // Status text is parsed back into TaskStatus with the converter that wrote it.
        _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp);
        final LocationData _tmpActualLocation;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfActualLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfActualLocation);
        }
        // Locations are deserialized from their stored text. A NULL column reaches the converter
        // as null.
        _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
        final LocationData _tmpScheduledLocation;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfScheduledLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfScheduledLocation);
        }
        _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
        final Boolean _tmpIsLocationMatched;
        final Integer _tmp_3;
        if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
        }
        if (_tmp_3 == null) {
          _tmpIsLocationMatched = null;
        } else {
          // The stored integer becomes a Boolean through != 0. For example, 1 gives true, 0 gives
          // false, 2 would also give true, and NULL stays null.
          _tmpIsLocationMatched = _tmp_3 != 0;
        }
        final String _tmpActualDateTime;
        if (_stmt.isNull(_cursorIndexOfActualDateTime)) {
          _tmpActualDateTime = null;
        } else {
          _tmpActualDateTime = _stmt.getText(_cursorIndexOfActualDateTime);
        }
        final String _tmpAddress;
        if (_stmt.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
        }
        final Integer _tmpCashHandover;
        if (_stmt.isNull(_cursorIndexOfCashHandover)) {
          _tmpCashHandover = null;
        } else {
          _tmpCashHandover = (int) (_stmt.getLong(_cursorIndexOfCashHandover));
        }
        final String _tmpReason;
        if (_stmt.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _stmt.getText(_cursorIndexOfReason);
        }
        final Boolean _tmpIsHandover;
        final Integer _tmp_4;
        if (_stmt.isNull(_cursorIndexOfIsHandover)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHandover));
        }
        if (_tmp_4 == null) {
          _tmpIsHandover = null;
        } else {
          _tmpIsHandover = _tmp_4 != 0;
        }
        final Boolean _tmpIsDisbursementDone;
        final Integer _tmp_5;
        if (_stmt.isNull(_cursorIndexOfIsDisbursementDone)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDisbursementDone));
        }
        if (_tmp_5 == null) {
          _tmpIsDisbursementDone = null;
        } else {
          _tmpIsDisbursementDone = _tmp_5 != 0;
        }
        final String _tmpHandoverReason;
        if (_stmt.isNull(_cursorIndexOfHandoverReason)) {
          _tmpHandoverReason = null;
        } else {
          _tmpHandoverReason = _stmt.getText(_cursorIndexOfHandoverReason);
        }
        final String _tmpBranchName;
        if (_stmt.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
        }
        final String _tmpAgentName;
        if (_stmt.isNull(_cursorIndexOfAgentName)) {
          _tmpAgentName = null;
        } else {
          _tmpAgentName = _stmt.getText(_cursorIndexOfAgentName);
        }
        final Integer _tmpRadius;
        if (_stmt.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = (int) (_stmt.getLong(_cursorIndexOfRadius));
        }
        final Integer _tmpTotalPlafondDeducted;
        if (_stmt.isNull(_cursorIndexOfTotalPlafondDeducted)) {
          _tmpTotalPlafondDeducted = null;
        } else {
          _tmpTotalPlafondDeducted = (int) (_stmt.getLong(_cursorIndexOfTotalPlafondDeducted));
        }
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        // Fields go to the constructor in the entity's column order.
        _tmpDisbursement = new Disbursement(_tmpTaskId,_tmpGroupName,_tmpNumberOfParticipants,_tmpTotalPlafond,_tmpStatus,_tmpActualLocation,_tmpScheduledLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpAddress,_tmpCashHandover,_tmpReason,_tmpIsHandover,_tmpIsDisbursementDone,_tmpHandoverReason,_tmpBranchName,_tmpAgentName,_tmpRadius,_tmpTotalPlafondDeducted,_tmpUpdatedAt);
        // The child list is looked up by the row's taskId. That key was added in the first pass,
        // so the lookup finds a list even when no detail matched.
        final ArrayList<DisbursementDetail> _tmpDetailsCollection = _collectionDetails.get(_stmt.getLong(_cursorIndexOfTaskId));
        _result = new DisbursementWithDetail(_tmpDisbursement, _tmpDetailsCollection);
      } else {
        // No matching Disbursement gives null, whatever detail rows exist for that taskId.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Lists today's DISBURSEMENT tasks for an assignee, or for everyone when assignee is null, in
   * ascending start order. The title comes from Group.name through an inner JOIN, so a task whose
   * targetId matches no Group row is left out. observeAssigneeTasks is its only caller.
   */
  private List<TaskModel> queryTodayDisbursementTasks(final Integer assignee,
      final SQLiteConnection _connection) {
    // The day window is built as text. strftime formats the device's local date with the literal
    // suffix from the format string, and '+1 day' gives the following day's start. startDateTime
    // must be stored in that same text form for the >= and < comparison to select one local day.
    final SQLiteStatement _stmt = _connection.prepare("\n"
            + "        SELECT\n"
            + "            t.id taskId,\n"
            + "            t.type,\n"
            + "            t.startDateTime,\n"
            + "            t.endDateTime,\n"
            + "            g.name title,\n"
            + "            t.status incomingStatus,\n"
            + "            t.updatedAt incomingUpdatedAt,\n"
            + "            d.status workingStatus,\n"
            + "            d.updatedAt workingUpdatedAt,\n"
            + "            t.rejectedCause,\n"
            + "            t.targetType,\n"
            + "            t.tags,\n"
            + "            t.score\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN Disbursement d ON d.taskId = t.id\n"
            + "        JOIN `Group` g ON g.id = t.targetId\n"
            + "        WHERE \n"
            + "            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n"
            + "         AND t.type = 'DISBURSEMENT' AND (? IS NULL OR t.assigneeId = ?)\n"
            + "        ORDER BY t.startDateTime ASC\n"
            + "        ");
    try {
      // Both assignee placeholders take the same value, as in the other task queries.
      int _argIndex = 1;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 2;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // Positions are fixed by the SELECT list, 0 for taskId through 12 for score. Reordering the
      // SELECT means changing these constants too.
      final int _columnIndexOfTaskId = 0;
      final int _columnIndexOfType = 1;
      final int _columnIndexOfStartDateTime = 2;
      final int _columnIndexOfEndDateTime = 3;
      final int _columnIndexOfTitle = 4;
      final int _columnIndexOfIncomingStatus = 5;
      final int _columnIndexOfIncomingUpdatedAt = 6;
      final int _columnIndexOfWorkingStatus = 7;
      final int _columnIndexOfWorkingUpdatedAt = 8;
      final int _columnIndexOfRejectedCause = 9;
      final int _columnIndexOfTargetType = 10;
      final int _columnIndexOfTags = 11;
      final int _columnIndexOfScore = 12;
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      // Rows arrive ordered by startDateTime ascending, and the list keeps that order.
      while (_stmt.step()) {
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
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final TaskStatus _tmpIncomingStatus;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfIncomingStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfIncomingStatus);
        }
        // incomingStatus is Task.status. The working fields come from the optional Disbursement
        // row.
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
        final List<TaskTag> _tmpTags;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTags);
        }
        // Tags are deserialized from whatever text Task.tags holds. A NULL column passes null to
        // the converter.
        _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
        final Integer _tmpScore;
        if (_stmt.isNull(_columnIndexOfScore)) {
          _tmpScore = null;
        } else {
          // score has no default in this query, so a task without a score yields a null score.
          _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
        }
        // Tags and score fill slots 20 and 21; isCashless stays null because this query does not
        // select it.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Today's disbursement tasks that have tags and a positive score, titled from Group.
   */
  private List<TaskModel> queryTodayTasksWithTags(final Integer assignee,
      final SQLiteConnection _connection) {
    // "Today" is the local-date window of queryTodayDisbursementTasks.
    final SQLiteStatement _stmt = _connection.prepare("\n"
            + "        SELECT\n"
            + "            t.id taskId,\n"
            + "            t.type,\n"
            + "            t.startDateTime,\n"
            + "            t.endDateTime,\n"
            + "            g.name title,\n"
            + "            t.status incomingStatus,\n"
            + "            t.updatedAt incomingUpdatedAt,\n"
            + "            d.status workingStatus,\n"
            + "            d.updatedAt workingUpdatedAt,\n"
            + "            t.rejectedCause,\n"
            + "            t.targetType,\n"
            + "            t.tags,\n"
            + "            t.score\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN Disbursement d ON d.taskId = t.id\n"
            + "        JOIN `Group` g ON g.id = t.targetId\n"
            + "        WHERE t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day')\n"
            + "            AND t.type = 'DISBURSEMENT'\n"
            + "            AND (? IS NULL OR t.assigneeId = ?)\n"
            + "            AND t.tags IS NOT NULL\n"
            + "            AND LENGTH(t.tags) > 0\n"
            + "            AND score IS NOT NULL\n"
            + "            AND score > 0\n"
            + "        ORDER BY t.startDateTime ASC\n"
            + "        ");
    // The SQL drops rows whose tags are NULL or empty text and rows whose score is NULL or not
    // above zero. Every row read here therefore has some tags text and a score of at least 1.
    try {
      // The assignee binding is the same two-slot pattern as queryTodayDisbursementTasks.
      int _argIndex = 1;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 2;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      // The column positions are identical to queryTodayDisbursementTasks because the SELECT lists
      // match.
      final int _columnIndexOfTaskId = 0;
      final int _columnIndexOfType = 1;
      final int _columnIndexOfStartDateTime = 2;
      final int _columnIndexOfEndDateTime = 3;
      final int _columnIndexOfTitle = 4;
      final int _columnIndexOfIncomingStatus = 5;
      final int _columnIndexOfIncomingUpdatedAt = 6;
      final int _columnIndexOfWorkingStatus = 7;
      final int _columnIndexOfWorkingUpdatedAt = 8;
      final int _columnIndexOfRejectedCause = 9;
      final int _columnIndexOfTargetType = 10;
      final int _columnIndexOfTags = 11;
      final int _columnIndexOfScore = 12;
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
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
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
        final List<TaskTag> _tmpTags;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTags);
        }
        // The tags column is never NULL here because of the filter, so the converter always
        // receives text.
        _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
        final Integer _tmpScore;
        if (_stmt.isNull(_columnIndexOfScore)) {
          _tmpScore = null;
        } else {
          // score is narrowed to int; the filter guarantees it is positive.
          _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
        }
        // The TaskModel shape matches queryTodayDisbursementTasks.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Today's disbursement tasks by local day, titled from GraduationLoanDisbursementTask, all
   * flagged cashless.
   */
  private List<TaskModel> queryCashlessTodayTasks(final Integer assignee,
      final SQLiteConnection _connection) {
    // A task with no GraduationLoanDisbursementTask row still appears, with a null title, because
    // the join is a LEFT JOIN. A missing score becomes 0 through COALESCE. No Group join is
    // involved, so tasks are not filtered by Group.
    final SQLiteStatement _stmt = _connection.prepare("\n"
            + "        SELECT\n"
            + "            t.id taskId,\n"
            + "            t.type,\n"
            + "            t.startDateTime,\n"
            + "            t.endDateTime,\n"
            + "            g.fullName title,\n"
            + "            t.status incomingStatus,\n"
            + "            t.updatedAt incomingUpdatedAt,\n"
            + "            d.status workingStatus,\n"
            + "            d.updatedAt workingUpdatedAt,\n"
            + "            t.rejectedCause,\n"
            + "            t.targetType,\n"
            + "            1 isCashless,\n"
            + "            t.tags,\n"
            + "            COALESCE(t.score, 0) AS score\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN Disbursement d ON d.taskId = t.id\n"
            + "        LEFT JOIN GraduationLoanDisbursementTask g ON g.taskId = t.id\n"
            + "        WHERE t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') AND t.type = 'DISBURSEMENT' AND (? IS NULL OR t.assigneeId = ?)\n"
            + "        ORDER BY t.startDateTime ASC\n"
            + "        ");
    try {
      int _argIndex = 1;
      // A null assignee returns every assignee's tasks for today.
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 2;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      final int _columnIndexOfTaskId = 0;
      final int _columnIndexOfType = 1;
      final int _columnIndexOfStartDateTime = 2;
      final int _columnIndexOfEndDateTime = 3;
      final int _columnIndexOfTitle = 4;
      final int _columnIndexOfIncomingStatus = 5;
      final int _columnIndexOfIncomingUpdatedAt = 6;
      final int _columnIndexOfWorkingStatus = 7;
      final int _columnIndexOfWorkingUpdatedAt = 8;
      final int _columnIndexOfRejectedCause = 9;
      final int _columnIndexOfTargetType = 10;
      // isCashless takes column 11 here, which moves tags to 12 and score to 13 compared with the
      // Group-based today queries.
      final int _columnIndexOfIsCashless = 11;
      final int _columnIndexOfTags = 12;
      final int _columnIndexOfScore = 13;
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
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
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
        final Boolean _tmpIsCashless;
        final Integer _tmp_4;
        if (_stmt.isNull(_columnIndexOfIsCashless)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsCashless));
        }
        if (_tmp_4 == null) {
          _tmpIsCashless = null;
        } else {
          // The SQL selects the constant 1, so this evaluates to true for every row.
          _tmpIsCashless = _tmp_4 != 0;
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
          // After COALESCE the score column is never NULL, so a task without a score reads as 0.
          _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
        }
        // isCashless fills the seventeenth constructor slot; the other unselected slots stay null.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, _tmpIsCashless, null, null, _tmpTags, _tmpScore, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Combines the columns of queryCashlessTodayTasks with the tags and positive-score filters of
   * queryTodayTasksWithTags. Because the filter keeps only scores above zero, the COALESCE default
   * of 0 never appears in its results. observeOpenTasks is its caller.
   */
  private List<TaskModel> queryCashlessTodayTasksWithTags(final Integer assignee,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("\n"
            + "        SELECT\n"
            + "            t.id taskId,\n"
            + "            t.type,\n"
            + "            t.startDateTime,\n"
            + "            t.endDateTime,\n"
            + "            g.fullName title,\n"
            + "            t.status incomingStatus,\n"
            + "            t.updatedAt incomingUpdatedAt,\n"
            + "            d.status workingStatus,\n"
            + "            d.updatedAt workingUpdatedAt,\n"
            + "            t.rejectedCause,\n"
            + "            t.targetType,\n"
            + "            1 isCashless,\n"
            + "            t.tags,\n"
            + "            COALESCE(t.score, 0) AS score\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN Disbursement d ON d.taskId = t.id\n"
            + "        LEFT JOIN GraduationLoanDisbursementTask g ON g.taskId = t.id\n"
            + "        WHERE t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day')\n"
            + "            AND t.type = 'DISBURSEMENT'\n"
            + "            AND (? IS NULL OR t.assigneeId = ?)\n"
            + "            AND t.tags IS NOT NULL\n"
            + "            AND LENGTH(t.tags) > 0\n"
            + "            AND score IS NOT NULL\n"
            + "            AND score > 0\n"
            + "        ORDER BY t.startDateTime ASC\n"
            + "        ");
    try {
      // The assignee binding follows the same two-slot pattern.
      int _argIndex = 1;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      _argIndex = 2;
      if (assignee == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, assignee);
      }
      final int _columnIndexOfTaskId = 0;
      final int _columnIndexOfType = 1;
      final int _columnIndexOfStartDateTime = 2;
      final int _columnIndexOfEndDateTime = 3;
      final int _columnIndexOfTitle = 4;
      final int _columnIndexOfIncomingStatus = 5;
      final int _columnIndexOfIncomingUpdatedAt = 6;
      final int _columnIndexOfWorkingStatus = 7;
      final int _columnIndexOfWorkingUpdatedAt = 8;
      final int _columnIndexOfRejectedCause = 9;
      final int _columnIndexOfTargetType = 10;
      // The column positions match queryCashlessTodayTasks, since the SELECT lists are identical.
      final int _columnIndexOfIsCashless = 11;
      final int _columnIndexOfTags = 12;
      final int _columnIndexOfScore = 13;
      final List<TaskModel> _result = new ArrayList<TaskModel>();
      while (_stmt.step()) {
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
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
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
        final Boolean _tmpIsCashless;
        final Integer _tmp_4;
        if (_stmt.isNull(_columnIndexOfIsCashless)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsCashless));
        }
        if (_tmp_4 == null) {
          _tmpIsCashless = null;
        } else {
          // Always true, from the constant 1 in the SELECT.
          _tmpIsCashless = _tmp_4 != 0;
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
        // isCashless, tags and score all reach the model. Tags are non-null text and score is
        // above zero.
        _result.add(new TaskModel(null, _tmpTaskId, null, _tmpType, _tmpStartDateTime, _tmpEndDateTime, _tmpTitle, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, _tmpIsCashless, null, null, _tmpTags, _tmpScore, null));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns the row id that the REPLACE adapter reports for the single inserted row; insert passes
   * it back to the caller.
   */
  private Long insertDisbursementInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    return __insertAdapterOfDisbursement.insertAndReturnId(_connection, disbursement);
  }

  /**
   * The blocking varargs insertAll discards the result, so null is returned.
   */
  private Object insertDisbursementsInternal(final Disbursement[] disbursement,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursement.insert(_connection, disbursement);
    return null;
  }

  /**
   * Returns one id per element, in list order; the list overload of insertAll returns them to its
   * caller.
   */
  private List<Long> insertDisbursementListInternal(final List<? extends Disbursement> disbursement,
      final SQLiteConnection _connection) {
    return __insertAdapterOfDisbursement.insertAndReturnIdsList(_connection, disbursement);
  }

  /**
   * Returns Unit because the suspending caller's continuation expects Unit.
   */
  private Unit insertDisbursementsIgnoreInternal(final Disbursement[] disbursement,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursement_1.insert(_connection, disbursement);
    return Unit.INSTANCE;
  }

  /**
   * Writes one contract with INSERT OR REPLACE.
   */
  private Object insertContractInternal(final DisbursementContract contract,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursementContract.insert(_connection, contract);
    return null;
  }

  /**
   * Writes the whole contract list in one call on this connection. The caller's transaction covers
   * every row.
   */
  private Object insertContractsInternal(final List<DisbursementContract> contracts,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursementContract.insert(_connection, contracts);
    return null;
  }

  /**
   * Writes all details in one call. A failure part way through rolls back inside the caller's
   * transaction.
   */
  private Object insertDetailsInternal(final List<DisbursementDetail> details,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursementDetail.insert(_connection, details);
    return null;
  }

  /**
   * Uses the IGNORE adapter, so a conflicting row leaves the table as it was.
   */
  private Long insertDisbursementIgnoreInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    return __insertAdapterOfDisbursement_1.insertAndReturnId(_connection, disbursement);
  }

  /**
   * Removes the row by taskId through the delete adapter.
   */
  private Unit deleteDisbursementSuspendInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    __deleteAdapterOfDisbursement.handle(_connection, disbursement);
    return Unit.INSTANCE;
  }

  /**
   * Same REPLACE insert as insertDisbursementInternal, reached from the suspending suspendInsert.
   */
  private Long insertDisbursementSuspendInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    return __insertAdapterOfDisbursement.insertAndReturnId(_connection, disbursement);
  }

  private Unit insertDisbursementsSuspendInternal(final Disbursement[] disbursement,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursement.insert(_connection, disbursement);
    return Unit.INSTANCE;
  }

  /**
   * Uses plain insert instead of the id-returning call, since suspendInsertAll(list) returns only
   * Unit.
   */
  private Unit insertDisbursementListSuspendInternal(final List<? extends Disbursement> disbursement,
      final SQLiteConnection _connection) {
    __insertAdapterOfDisbursement.insert(_connection, disbursement);
    return Unit.INSTANCE;
  }

  /**
   * Runs the full-row update by taskId and returns Unit for suspendUpdate.
   */
  private Unit updateDisbursementSuspendInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    __updateAdapterOfDisbursement.handle(_connection, disbursement);
    return Unit.INSTANCE;
  }

  /**
   * The same full-row update for the blocking update, which ignores the null result.
   */
  private Object updateDisbursementInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    __updateAdapterOfDisbursement.handle(_connection, disbursement);
    return null;
  }

  /**
   * Changes only actualDateTime, actualLocation and isLocationMatched of the Disbursement with
   * taskId. updatedAt is not touched, so the currentStatus choice in the task queries does not
   * move. A taskId with no row changes nothing and raises no error.
   */
  private Object updateLocationMatchInternal(final String actualDateTime,
      final LocationData actualLocation, final boolean isLocationMatched, final int taskId,
      final SQLiteConnection _connection) {
    final String _sql = "UPDATE Disbursement SET actualDateTime = ?, actualLocation = ?, isLocationMatched = ? WHERE taskId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (actualDateTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, actualDateTime);
      }
      _argIndex = 2;
      // A location that serializes to null is stored as NULL.
      final String _tmp = __locationDataConverter.serializeLocationData(actualLocation);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 3;
      // isLocationMatched is a primitive here, so this write stores 1 or 0 and never NULL.
      final int _tmp_1 = isLocationMatched ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, taskId);
      // step runs the UPDATE once. The number of changed rows is not read.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Sets convertStatus for the detail whose loanId matches and leaves every other detail column as
   * it was.
   */
  private Object updateConvertStatusInternal(final ConvertStatus status, final int loanId,
      final SQLiteConnection _connection) {
    final String _sql = "UPDATE DisbursementDetail SET convertStatus = ? WHERE loanId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp = __convertStatusConverter.serialize(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, loanId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Writes status and reason together for the detail with loanId. Either can become NULL: reason
   * when passed null, status when the converter returns null.
   */
  private Object updateStatusAndReasonInternal(final DisbursementStatus status, final String reason,
      final int loanId, final SQLiteConnection _connection) {
    final String _sql = "UPDATE DisbursementDetail SET status = ?, reason = ? WHERE loanId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp = __disbursementStatusConverter.serialize(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (reason == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, reason);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, loanId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Changes status alone for the detail with loanId; reason is left as it was.
   */
  private Object updateDetailStatusInternal(final DisbursementStatus status, final int loanId,
      final SQLiteConnection _connection) {
    final String _sql = "UPDATE DisbursementDetail SET status = ? WHERE loanId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp = __disbursementStatusConverter.serialize(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, loanId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Writes the live-photo location and time together. A null location or time is stored as NULL.
   */
  private Object updateLivePhotoLocationInternal(final LocationData location, final String at,
      final int loanId, final SQLiteConnection _connection) {
    final String _sql = "UPDATE DisbursementDetail SET disbLivePhotoLocation = ?, disbLivePhotoTime = ?  WHERE loanId = ?";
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
      if (at == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, at);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, loanId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Sets Disbursement.status and leaves updatedAt unchanged. The task queries choose between
   * Task.status and this column by comparing the two updatedAt values, so this write changes
   * workingStatus but not which side counts as current.
   */
  private Unit updateTaskStatusInternal(final TaskStatus status, final int taskId,
      final SQLiteConnection _connection) {
    final String _sql = "UPDATE Disbursement SET status = ? WHERE taskId = ?";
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
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  /**
   * Fills each list in _map with the DisbursementContract rows whose loanId equals that list's
   * key. An empty map returns at once. More than 999 keys are handed to RelationUtil, which calls
   * back through loadContractsChunk with smaller maps. For example, 2500 keys become chunks of at
   * most 999, each taking the single-query path below.
   */
  private void loadContractsByLoanIds(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<DisbursementContract>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Once a chunk re-enters with 999 or fewer keys it passes this test and runs the IN query
    // directly.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        loadContractsChunk(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `loanId`,`id`,`path` FROM `DisbursementContract` WHERE `loanId` IN (");
    final int _inputSize = _map.size();
    // One placeholder is added per map key, so the IN list size equals _map.size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's key order, key i at index i + 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is looked up by name. A result of -1 returns with every list left as it
      // was.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "loanId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns use fixed positions from the SELECT list: loanId 0, id 1, path 2.
      final int _cursorIndexOfLoanId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfPath = 2;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        // Rows with NULL loanId or with a key the map does not hold are skipped.
        if (_tmpKey != null) {
          final ArrayList<DisbursementContract> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Integer _tmpLoanId;
            if (_stmt.isNull(_cursorIndexOfLoanId)) {
              _tmpLoanId = null;
            } else {
              _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
            }
            final Integer _tmpId;
            if (_stmt.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
            }
            final String _tmpPath;
            if (_stmt.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _stmt.getText(_cursorIndexOfPath);
            }
            // Each contract is appended to its loan's list in the order the rows arrive, with no
            // ORDER BY.
            final DisbursementContract _item_1 = new DisbursementContract(_tmpLoanId,_tmpId,_tmpPath);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Fills each list in _map with the DisbursementDetail rows whose taskId equals that list's key.
   * It follows the same empty check, the same above-999 split through loadDetailsChunk and the
   * same single IN query as loadContractsByLoanIds. It serves both queryDisbursementWithDetail and
   * fetchDisbursementWithDetail.
   */
  private void loadDetailsByTaskIds(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<DisbursementDetail>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        loadDetailsChunk(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column list matches the detail adapter's INSERT list, which is why the positions 0 to 42
    // below hold.
    _stringBuilder.append("SELECT `loanId`,`taskId`,`participantId`,`subGroup`,`groupName`,`status`,`remark`,`disbursementDate`,`causeOfAbsence`,`reason`,`isLoaUploaded`,`loaDocumentUrl`,`fullName`,`plafond`,`isModerator`,`isUKValidated`,`isLWK`,`isUPK`,`convertStatus`,`akadPath`,`blurThreshold`,`isAutoArchive`,`isEligibleDisburse`,`isFaceMatched`,`facePath`,`faceUrl`,`isFaceUploaded`,`loaDoc`,`isEligibleDigitallySigned`,`idCardNo`,`isTnCApproved`,`isCashlessDisburse`,`isQrMatched`,`isCrowdFunding`,`disbLivePhotoUrl`,`disbLivePhotoLocation`,`disbLivePhotoTime`,`loanType`,`installment`,`mitraPhoto`,`isAgreement`,`plafondDeducted`,`stage` FROM `DisbursementDetail` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key is taskId. A row is only kept when its taskId is one of the requested keys.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLoanId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfParticipantId = 2;
      final int _cursorIndexOfSubGroup = 3;
      final int _cursorIndexOfGroupName = 4;
      final int _cursorIndexOfStatus = 5;
      final int _cursorIndexOfRemark = 6;
      final int _cursorIndexOfDisbursementDate = 7;
      final int _cursorIndexOfCauseOfAbsence = 8;
      final int _cursorIndexOfReason = 9;
      final int _cursorIndexOfIsLoaUploaded = 10;
      final int _cursorIndexOfLoaDocumentUrl = 11;
      final int _cursorIndexOfFullName = 12;
      final int _cursorIndexOfPlafond = 13;
      final int _cursorIndexOfIsModerator = 14;
      final int _cursorIndexOfIsUKValidated = 15;
      final int _cursorIndexOfIsLWK = 16;
      final int _cursorIndexOfIsUPK = 17;
      final int _cursorIndexOfConvertStatus = 18;
      final int _cursorIndexOfAkadPath = 19;
      final int _cursorIndexOfBlurThreshold = 20;
      final int _cursorIndexOfIsAutoArchive = 21;
      final int _cursorIndexOfIsEligibleDisburse = 22;
      final int _cursorIndexOfIsFaceMatched = 23;
      final int _cursorIndexOfFacePath = 24;
      final int _cursorIndexOfFaceUrl = 25;
      final int _cursorIndexOfIsFaceUploaded = 26;
      final int _cursorIndexOfLoaDoc = 27;
      final int _cursorIndexOfIsEligibleDigitallySigned = 28;
      final int _cursorIndexOfIdCardNo = 29;
      final int _cursorIndexOfIsTnCApproved = 30;
      final int _cursorIndexOfIsCashlessDisburse = 31;
      final int _cursorIndexOfIsQrMatched = 32;
      final int _cursorIndexOfIsCrowdFunding = 33;
      final int _cursorIndexOfDisbLivePhotoUrl = 34;
      final int _cursorIndexOfDisbLivePhotoLocation = 35;
      final int _cursorIndexOfDisbLivePhotoTime = 36;
      final int _cursorIndexOfLoanType = 37;
      final int _cursorIndexOfInstallment = 38;
      final int _cursorIndexOfMitraPhoto = 39;
      final int _cursorIndexOfIsAgreement = 40;
      final int _cursorIndexOfPlafondDeducted = 41;
      final int _cursorIndexOfStage = 42;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<DisbursementDetail> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpLoanId;
            // loanId is read into a primitive int without a null check; a NULL would read as 0.
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
            final Integer _tmpTaskId;
            if (_stmt.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
            }
            final Integer _tmpParticipantId;
            if (_stmt.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = (int) (_stmt.getLong(_cursorIndexOfParticipantId));
            }
            final String _tmpSubGroup;
            if (_stmt.isNull(_cursorIndexOfSubGroup)) {
              _tmpSubGroup = null;
            } else {
              _tmpSubGroup = _stmt.getText(_cursorIndexOfSubGroup);
            }
            final String _tmpGroupName;
            if (_stmt.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName);
            }
            final DisbursementStatus _tmpStatus;
            final String _tmp;
            if (_stmt.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_cursorIndexOfStatus);
            }
            // Status text goes back through the DisbursementStatus converter; a NULL column
            // reaches it as null.
            _tmpStatus = __disbursementStatusConverter.deserialize(_tmp);
            final String _tmpRemark;
            if (_stmt.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _stmt.getText(_cursorIndexOfRemark);
            }
            final String _tmpDisbursementDate;
            if (_stmt.isNull(_cursorIndexOfDisbursementDate)) {
              _tmpDisbursementDate = null;
            } else {
              _tmpDisbursementDate = _stmt.getText(_cursorIndexOfDisbursementDate);
            }
            final String _tmpCauseOfAbsence;
            if (_stmt.isNull(_cursorIndexOfCauseOfAbsence)) {
              _tmpCauseOfAbsence = null;
            } else {
              _tmpCauseOfAbsence = _stmt.getText(_cursorIndexOfCauseOfAbsence);
            }
            final String _tmpReason;
            if (_stmt.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _stmt.getText(_cursorIndexOfReason);
            }
            final Boolean _tmpIsLoaUploaded;
            final Integer _tmp_1;
            if (_stmt.isNull(_cursorIndexOfIsLoaUploaded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsLoaUploaded));
            }
            if (_tmp_1 == null) {
              _tmpIsLoaUploaded = null;
            } else {
              // The stored integer becomes a Boolean through != 0, as for every flag column here.
              _tmpIsLoaUploaded = _tmp_1 != 0;
            }
            final String _tmpLoaDocumentUrl;
            if (_stmt.isNull(_cursorIndexOfLoaDocumentUrl)) {
              _tmpLoaDocumentUrl = null;
            } else {
              _tmpLoaDocumentUrl = _stmt.getText(_cursorIndexOfLoaDocumentUrl);
            }
            final String _tmpFullName;
            if (_stmt.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _stmt.getText(_cursorIndexOfFullName);
            }
            final Integer _tmpPlafond;
            if (_stmt.isNull(_cursorIndexOfPlafond)) {
              _tmpPlafond = null;
            } else {
              _tmpPlafond = (int) (_stmt.getLong(_cursorIndexOfPlafond));
            }
            final Boolean _tmpIsModerator;
            final Integer _tmp_2;
            if (_stmt.isNull(_cursorIndexOfIsModerator)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsModerator));
            }
            if (_tmp_2 == null) {
              _tmpIsModerator = null;
            } else {
              _tmpIsModerator = _tmp_2 != 0;
            }
            final Boolean _tmpIsUKValidated;
            final Integer _tmp_3;
            if (_stmt.isNull(_cursorIndexOfIsUKValidated)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsUKValidated));
            }
            if (_tmp_3 == null) {
              _tmpIsUKValidated = null;
            } else {
              _tmpIsUKValidated = _tmp_3 != 0;
            }
            final Boolean _tmpIsLWK;
            final Integer _tmp_4;
            if (_stmt.isNull(_cursorIndexOfIsLWK)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLWK));
            }
            if (_tmp_4 == null) {
              _tmpIsLWK = null;
            } else {
              _tmpIsLWK = _tmp_4 != 0;
            }
            final Boolean _tmpIsUPK;
            final Integer _tmp_5;
            if (_stmt.isNull(_cursorIndexOfIsUPK)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsUPK));
            }
            if (_tmp_5 == null) {
              _tmpIsUPK = null;
            } else {
              _tmpIsUPK = _tmp_5 != 0;
            }
            final ConvertStatus _tmpConvertStatus;
            final String _tmp_6;
            if (_stmt.isNull(_cursorIndexOfConvertStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt.getText(_cursorIndexOfConvertStatus);
            }
            // convertStatus is parsed back with its converter.
            _tmpConvertStatus = __convertStatusConverter.deserialize(_tmp_6);
            final String _tmpAkadPath;
            if (_stmt.isNull(_cursorIndexOfAkadPath)) {
              _tmpAkadPath = null;
            } else {
              _tmpAkadPath = _stmt.getText(_cursorIndexOfAkadPath);
            }
            final Integer _tmpBlurThreshold;
            if (_stmt.isNull(_cursorIndexOfBlurThreshold)) {
              _tmpBlurThreshold = null;
            } else {
              _tmpBlurThreshold = (int) (_stmt.getLong(_cursorIndexOfBlurThreshold));
            }
            final Boolean _tmpIsAutoArchive;
            final Integer _tmp_7;
            if (_stmt.isNull(_cursorIndexOfIsAutoArchive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsAutoArchive));
            }
            if (_tmp_7 == null) {
              _tmpIsAutoArchive = null;
            } else {
              _tmpIsAutoArchive = _tmp_7 != 0;
            }
            final Boolean _tmpIsEligibleDisburse;
            final Integer _tmp_8;
            if (_stmt.isNull(_cursorIndexOfIsEligibleDisburse)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsEligibleDisburse));
            }
            if (_tmp_8 == null) {
              _tmpIsEligibleDisburse = null;
            } else {
              _tmpIsEligibleDisburse = _tmp_8 != 0;
            }
            final Boolean _tmpIsFaceMatched;
            final Integer _tmp_9;
            if (_stmt.isNull(_cursorIndexOfIsFaceMatched)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsFaceMatched));
            }
            if (_tmp_9 == null) {
              _tmpIsFaceMatched = null;
            } else {
              _tmpIsFaceMatched = _tmp_9 != 0;
            }
            final String _tmpFacePath;
            if (_stmt.isNull(_cursorIndexOfFacePath)) {
              _tmpFacePath = null;
            } else {
              _tmpFacePath = _stmt.getText(_cursorIndexOfFacePath);
            }
            final String _tmpFaceUrl;
            if (_stmt.isNull(_cursorIndexOfFaceUrl)) {
              _tmpFaceUrl = null;
            } else {
              _tmpFaceUrl = _stmt.getText(_cursorIndexOfFaceUrl);
            }
            final Boolean _tmpIsFaceUploaded;
            final Integer _tmp_10;
            if (_stmt.isNull(_cursorIndexOfIsFaceUploaded)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsFaceUploaded));
            }
            if (_tmp_10 == null) {
              _tmpIsFaceUploaded = null;
            } else {
              _tmpIsFaceUploaded = _tmp_10 != 0;
            }
            final String _tmpLoaDoc;
            if (_stmt.isNull(_cursorIndexOfLoaDoc)) {
              _tmpLoaDoc = null;
            } else {
              _tmpLoaDoc = _stmt.getText(_cursorIndexOfLoaDoc);
            }
            final Boolean _tmpIsEligibleDigitallySigned;
            final Integer _tmp_11;
            if (_stmt.isNull(_cursorIndexOfIsEligibleDigitallySigned)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfIsEligibleDigitallySigned));
            }
            if (_tmp_11 == null) {
              _tmpIsEligibleDigitallySigned = null;
            } else {
              _tmpIsEligibleDigitallySigned = _tmp_11 != 0;
            }
            final String _tmpIdCardNo;
            if (_stmt.isNull(_cursorIndexOfIdCardNo)) {
              _tmpIdCardNo = null;
            } else {
              _tmpIdCardNo = _stmt.getText(_cursorIndexOfIdCardNo);
            }
            final Boolean _tmpIsTnCApproved;
            final Integer _tmp_12;
            if (_stmt.isNull(_cursorIndexOfIsTnCApproved)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsTnCApproved));
            }
            if (_tmp_12 == null) {
              _tmpIsTnCApproved = null;
            } else {
              _tmpIsTnCApproved = _tmp_12 != 0;
            }
            final Boolean _tmpIsCashlessDisburse;
            final Integer _tmp_13;
            if (_stmt.isNull(_cursorIndexOfIsCashlessDisburse)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfIsCashlessDisburse));
            }
            if (_tmp_13 == null) {
              _tmpIsCashlessDisburse = null;
            } else {
              _tmpIsCashlessDisburse = _tmp_13 != 0;
            }
            final Boolean _tmpIsQrMatched;
            final Integer _tmp_14;
            if (_stmt.isNull(_cursorIndexOfIsQrMatched)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsQrMatched));
            }
            if (_tmp_14 == null) {
              _tmpIsQrMatched = null;
            } else {
              _tmpIsQrMatched = _tmp_14 != 0;
            }
            final Boolean _tmpIsCrowdFunding;
            final Integer _tmp_15;
            if (_stmt.isNull(_cursorIndexOfIsCrowdFunding)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsCrowdFunding));
            }
            if (_tmp_15 == null) {
              _tmpIsCrowdFunding = null;
            } else {
              _tmpIsCrowdFunding = _tmp_15 != 0;
            }
            final String _tmpDisbLivePhotoUrl;
            if (_stmt.isNull(_cursorIndexOfDisbLivePhotoUrl)) {
              _tmpDisbLivePhotoUrl = null;
            } else {
              _tmpDisbLivePhotoUrl = _stmt.getText(_cursorIndexOfDisbLivePhotoUrl);
            }
            final LocationData _tmpDisbLivePhotoLocation;
            final String _tmp_16;
            if (_stmt.isNull(_cursorIndexOfDisbLivePhotoLocation)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _stmt.getText(_cursorIndexOfDisbLivePhotoLocation);
            }
            // The live-photo location is deserialized from its stored text.
            _tmpDisbLivePhotoLocation = __locationDataConverter.deserializeLocationData(_tmp_16);
            final String _tmpDisbLivePhotoTime;
            if (_stmt.isNull(_cursorIndexOfDisbLivePhotoTime)) {
              _tmpDisbLivePhotoTime = null;
            } else {
              _tmpDisbLivePhotoTime = _stmt.getText(_cursorIndexOfDisbLivePhotoTime);
            }
            final String _tmpLoanType;
            if (_stmt.isNull(_cursorIndexOfLoanType)) {
              _tmpLoanType = null;
            } else {
              _tmpLoanType = _stmt.getText(_cursorIndexOfLoanType);
            }
            final Integer _tmpInstallment;
            if (_stmt.isNull(_cursorIndexOfInstallment)) {
              _tmpInstallment = null;
            } else {
              _tmpInstallment = (int) (_stmt.getLong(_cursorIndexOfInstallment));
            }
            final String _tmpMitraPhoto;
            if (_stmt.isNull(_cursorIndexOfMitraPhoto)) {
              _tmpMitraPhoto = null;
            } else {
              _tmpMitraPhoto = _stmt.getText(_cursorIndexOfMitraPhoto);
            }
            final Boolean _tmpIsAgreement;
            final Integer _tmp_17;
            if (_stmt.isNull(_cursorIndexOfIsAgreement)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfIsAgreement));
            }
            if (_tmp_17 == null) {
              _tmpIsAgreement = null;
            } else {
              _tmpIsAgreement = _tmp_17 != 0;
            }
            final Integer _tmpPlafondDeducted;
            if (_stmt.isNull(_cursorIndexOfPlafondDeducted)) {
              _tmpPlafondDeducted = null;
            } else {
              _tmpPlafondDeducted = (int) (_stmt.getLong(_cursorIndexOfPlafondDeducted));
            }
            final LoanStage _tmpStage;
            final String _tmp_18;
            if (_stmt.isNull(_cursorIndexOfStage)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _stmt.getText(_cursorIndexOfStage);
            }
            // stage, at position 42, is the last column and is parsed back into LoanStage.
            _tmpStage = __loanStageConverter.deserializeLoanStage(_tmp_18);
            // Fields go to the constructor in column order, from loanId to stage.
            final DisbursementDetail _item_2 = new DisbursementDetail(_tmpLoanId,_tmpTaskId,_tmpParticipantId,_tmpSubGroup,_tmpGroupName,_tmpStatus,_tmpRemark,_tmpDisbursementDate,_tmpCauseOfAbsence,_tmpReason,_tmpIsLoaUploaded,_tmpLoaDocumentUrl,_tmpFullName,_tmpPlafond,_tmpIsModerator,_tmpIsUKValidated,_tmpIsLWK,_tmpIsUPK,_tmpConvertStatus,_tmpAkadPath,_tmpBlurThreshold,_tmpIsAutoArchive,_tmpIsEligibleDisburse,_tmpIsFaceMatched,_tmpFacePath,_tmpFaceUrl,_tmpIsFaceUploaded,_tmpLoaDoc,_tmpIsEligibleDigitallySigned,_tmpIdCardNo,_tmpIsTnCApproved,_tmpIsCashlessDisburse,_tmpIsQrMatched,_tmpIsCrowdFunding,_tmpDisbLivePhotoUrl,_tmpDisbLivePhotoLocation,_tmpDisbLivePhotoTime,_tmpLoanType,_tmpInstallment,_tmpMitraPhoto,_tmpIsAgreement,_tmpPlafondDeducted,_tmpStage);
            _tmpRelation.add(_item_2);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Read-only and without a transaction. The taskId argument is handed to
   * queryGraduationDetailModel, which matches it against GraduationLoanDisbursementTask.loanId.
   */
  @Override
  public Object getDisbursementDetailModel(final int taskId,
      final Continuation<? super DetailDisbursementModel> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return queryGraduationDetailModel(taskId,_connection);
    }, $completion);
  }

  /**
   * A blocking write inside a transaction. The arguments are reordered for the helper, which takes
   * taskId last.
   */
  @Override
  public void updateLocation(final int taskId, final String actualDateTime,
      final LocationData location, final boolean isMatched) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateLocationMatchInternal(actualDateTime,location,isMatched,taskId,_connection);
    });
  }

  /**
   * Builds the SQL once per call with one placeholder per status. The string and the count are
   * captured by the flow lambda, so later emissions reuse the same placeholder layout. The flow
   * re-runs whenever Task, Disbursement or Group changes.
   */
  @Override
  public Flow<List<TaskModel>> observeTasksByStatusAndDates(final List<? extends TaskStatus> statuses,
      final Integer assignee, final String startDate, final String endDate) {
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
    _stringBuilder.append("        g.name as title,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        d.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        d.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    // currentStatus is Task.status when there is no Disbursement.updatedAt or when Task.updatedAt
    // sorts after it as text; otherwise it is Disbursement.status. COALESCE falls back to
    // Task.status if the chosen value is NULL, for example a Disbursement updated later whose
    // status is NULL.
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN d.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN t.updatedAt > d.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE d.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Disbursement d ON d.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    JOIN `Group` g ON g.id = t.targetId ");
    _stringBuilder.append("\n");
    // The IN list filters on currentStatus rather than on either raw status. SQLite accepts an
    // empty list, so an empty statuses gives no rows.
    _stringBuilder.append("    WHERE (currentStatus IN (");
    // _inputSize is passed to the reader so it knows where the fixed placeholders start.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // Rows with NULL startDateTime are excluded. startDate is inclusive and endDate exclusive.
    _stringBuilder.append("    AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.type = 'DISBURSEMENT'");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR t.assigneeId = ");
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
    // Rank order is IN_PROGRESS, PENDING, FINISHED, COMPLETED, SENT, then everything else, with
    // the newest start first within a rank. So a PENDING task with a later start still follows an
    // IN_PROGRESS task.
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
    // inTransaction is false because the reader runs a single SELECT.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "Group"}, (_connection) -> {
      return queryTasksWithStatusAndDates(_sql,statuses,_inputSize,startDate,endDate,assignee,_connection);
    });
  }

  /**
   * Emits today's DISBURSEMENT tasks for assignee, or for everyone when null, and emits again
   * whenever Task, Disbursement or Group changes.
   */
  @Override
  public Flow<List<TaskModel>> observeAssigneeTasks(final Integer assignee) {
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "Group"}, (_connection) -> {
      return queryTodayDisbursementTasks(assignee,_connection);
    });
  }

  /**
   * Sets only isDisbursementDone, to 1 or 0, on the Disbursement with taskId, inside a
   * transaction.
   */
  @Override
  public void setUploaded(final int taskId, final boolean isDisbursementDone) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Disbursement SET isDisbursementDone = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isDisbursementDone ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Forwards to updateConvertStatusInternal, which writes only the convertStatus of the detail
   * with loanId.
   */
  @Override
  public void updateConvertStatus(final int loanId, final ConvertStatus status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateConvertStatusInternal(status,loanId,_connection);
    });
  }

  /**
   * A null list is rejected with NullPointerException before any database work. The whole list is
   * written in one transaction.
   */
  @Override
  public void insertDetails(final List<DisbursementDetail> details) {
    if (details == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertDetailsInternal(details,_connection);
    });
  }

  /**
   * Deletes the DisbursementContract row whose id equals the loanId argument. No Disbursement or
   * DisbursementDetail row is touched.
   */
  @Override
  public void deleteDisbursement(final int loanId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM DisbursementContract WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes isSynced into the isQrMatched column of the detail with loanId, as 1 or 0.
   */
  @Override
  public void setSynced(final int loanId, final boolean isSynced) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET isQrMatched = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isSynced ? 1 : 0;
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
   * Passes taskId into the helper's loanId slot, so the row updated is the DisbursementDetail
   * whose loanId equals this value. remark is written into the reason column.
   */
  @Override
  public void updateStatusAndRemark(final int taskId, final DisbursementStatus status,
      final String remark) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateStatusAndReasonInternal(status,remark,taskId,_connection);
    });
  }

  /**
   * inTransaction is true because queryDetailWithContract runs a detail query and a contract
   * query, and both should see the same state. The flow emits again on changes to either table and
   * emits null when no detail has that loanId.
   */
  @Override
  public Flow<DisbursementDetailWithContract> observeDetailWithContract(final int loanId) {
    return FlowUtil.createFlow(__db, true, new String[] {"DisbursementContract",
        "DisbursementDetail"}, (_connection) -> {
      return queryDetailWithContract(loanId,_connection);
    });
  }

  /**
   * Sets path only on the contract whose id matches. Other contracts of the same loan keep their
   * paths.
   */
  @Override
  public void updatePath(final int id, final String path) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementContract SET path = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes isHandover, cashHandover and reason together. The two primitives are always stored as
   * values; only reason can become NULL.
   */
  @Override
  public void updateUploadState(final int taskId, final boolean isHandOver, final int cashHandOver,
      final String reason) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Disbursement SET isHandover = ?, cashHandover = ?, reason = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isHandOver ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cashHandOver);
        _argIndex = 3;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Reads only the Task table by id, through queryDetailModel, without a transaction.
   */
  @Override
  public Object getDisbursementDetailSnapshot(final int taskId,
      final Continuation<? super DetailDisbursementModel> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      return queryDetailModel(taskId,_connection);
    }, $completion);
  }

  /**
   * Emits the groupName, branchName and agentName of the Disbursement with taskId, or null when
   * there is none. It watches only the Disbursement table.
   */
  @Override
  public Flow<DisbursementSummary> observeSummary(final int taskId) {
    return FlowUtil.createFlow(__db, false, new String[] {"Disbursement"}, (_connection) -> {
      final String _sql = "SELECT groupName, branchName, agentName FROM Disbursement WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final DisbursementSummary _result;
        if (_stmt.step()) {
          final String _tmpGroupName;
          // The columns are read by position, 0 to 2, as listed in the SELECT.
          if (_stmt.isNull(0)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(0);
          }
          final String _tmpBranchName;
          if (_stmt.isNull(1)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(1);
          }
          final String _tmpAgentName;
          if (_stmt.isNull(2)) {
            _tmpAgentName = null;
          } else {
            _tmpAgentName = _stmt.getText(2);
          }
          _result = new DisbursementSummary(_tmpGroupName,_tmpBranchName,_tmpAgentName);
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
   * Same CTE, ranking and Group title as observeTasksByStatusAndDates, but with only an upper
   * bound. Tasks with NULL startDateTime are kept, as are those starting before toEndDate.
   */
  @Override
  public Flow<List<TaskModel>> observeTasksByStatusAndAssignee(final List<? extends TaskStatus> statuses,
      final Integer assignee, final String toEndDate) {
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
    _stringBuilder.append("        g.name as title,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        d.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        d.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN d.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN t.updatedAt > d.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ELSE d.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Disbursement d ON d.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    JOIN `Group` g ON g.id = t.targetId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // The IS NULL branch keeps tasks that have no start time at all.
    _stringBuilder.append("    AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND t.type = 'DISBURSEMENT'");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR t.assigneeId = ");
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
    // queryTasksWithStatus binds toEndDate right after the statuses.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "Group"}, (_connection) -> {
      return queryTasksWithStatus(_sql,statuses,_inputSize,toEndDate,assignee,_connection);
    });
  }

  /**
   * Emits the cashless today query with the tags and positive-score filters. It watches
   * GraduationLoanDisbursementTask instead of Group because the title comes from there.
   */
  @Override
  public Flow<List<TaskModel>> observeOpenTasks(final Integer assignee) {
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement",
        "GraduationLoanDisbursementTask"}, (_connection) -> {
      return queryCashlessTodayTasksWithTags(assignee,_connection);
    });
  }

  /**
   * Lists one entry per Participants row of the task. p.id becomes participantId, p.participantId
   * becomes loanId and p.isEligibleCair becomes isEligibleDisburse.
   */
  @Override
  public Object getInitialDetails(final int taskId,
      final Continuation<? super List<DisbursementDetailInitialWithoutLoan>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The inner JOIN means a task with no participants gives an empty list, and so does an
      // unknown task id.
      final String _sql = "\n"
              + "        SELECT \n"
              + "            p.id             AS `participantId`,\n"
              + "            t.id             AS `taskId`,\n"
              + "            p.isEligibleCair AS `isEligibleDisburse`,\n"
              + "            p.participantId  AS `loanId`\n"
              + "        FROM Task t\n"
              + "        JOIN Participants p ON t.id = p.taskId\n"
              + "        WHERE t.id = ?\n"
              + "        ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<DisbursementDetailInitialWithoutLoan> _result = new ArrayList<DisbursementDetailInitialWithoutLoan>();
        while (_stmt.step()) {
          final DisbursementDetailInitialWithoutLoan _item;
          final Integer _tmpParticipantId;
          if (_stmt.isNull(0)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(0));
          }
          final Integer _tmpTaskId;
          if (_stmt.isNull(1)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(1));
          }
          final Boolean _tmpIsEligibleDisburse;
          final Integer _tmp;
          if (_stmt.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(2));
          }
          if (_tmp == null) {
            _tmpIsEligibleDisburse = null;
          } else {
            // isEligibleCair is read as 1 or 0 and turned into a Boolean by != 0; NULL stays null.
            _tmpIsEligibleDisburse = _tmp != 0;
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(3)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(3));
          }
          // The slots this query does not select are passed as null.
          _item = new DisbursementDetailInitialWithoutLoan(_tmpParticipantId,_tmpTaskId,null,_tmpIsEligibleDisburse,null,_tmpLoanId,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Emits the contract with this id, or null when none exists. Only the first matching row is
   * read.
   */
  @Override
  public Flow<DisbursementContract> observeContract(final int id) {
    return FlowUtil.createFlow(__db, false, new String[] {"DisbursementContract"}, (_connection) -> {
      final String _sql = "SELECT * FROM DisbursementContract WHERE id = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _cursorIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final DisbursementContract _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_cursorIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
          }
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          _result = new DisbursementContract(_tmpLoanId,_tmpId,_tmpPath);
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
   * Clears every DisbursementDetail row in one transaction. Contracts and Disbursement rows stay.
   */
  @Override
  public void deleteAllDetails() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM DisbursementDetail";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Emits the cashless today query without the tags and score filters, so it includes every
   * DISBURSEMENT task starting today for the assignee.
   */
  @Override
  public Flow<List<TaskModel>> observePendingTasks(final Integer assignee) {
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement",
        "GraduationLoanDisbursementTask"}, (_connection) -> {
      return queryCashlessTodayTasks(assignee,_connection);
    });
  }

  /**
   * A suspending write in a transaction that changes Disbursement.status only.
   */
  @Override
  public Object updateTaskStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return updateTaskStatusInternal(status,taskId,_connection);
    }, $completion);
  }

  /**
   * Runs queryDisbursementWithDetail in a transaction, so the parent read and the child read see
   * one state. It emits again when either table changes.
   */
  @Override
  public Flow<DisbursementWithDetail> observeDisbursementWithDetail(final int taskId) {
    return FlowUtil.createFlow(__db, true, new String[] {"DisbursementDetail",
        "Disbursement"}, (_connection) -> {
      return queryDisbursementWithDetail(taskId,_connection);
    });
  }

  /**
   * Writes the remark argument into the akadPath column of the detail with loanId.
   */
  @Override
  public void updateRemarks(final int loanId, final String remark) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET akadPath = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (remark == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, remark);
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
   * Writes the at argument into Disbursement.updatedAt for taskId. A value that sorts after
   * Task.updatedAt makes Disbursement.status the currentStatus in the task queries.
   */
  @Override
  public Object updateContractPath(final int taskId, final String at,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Disbursement SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (at == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, at);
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
   * A null entity throws NullPointerException before the transaction starts. Otherwise the row is
   * deleted by taskId.
   */
  @Override
  public Object suspendDelete(final Disbursement disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return deleteDisbursementSuspendInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * The null check comes first. The id comes back through the continuation.
   */
  @Override
  public Object suspendInsert(final Disbursement disbursement,
      final Continuation<? super Long> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertDisbursementSuspendInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * Inserts the whole array with REPLACE in one transaction.
   */
  @Override
  public Object suspendInsertAll(final Disbursement[] disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertDisbursementsSuspendInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * Emits the sum of plafond over details of taskId whose status is exactly 'SUCCESS'. SUM over no
   * rows is NULL, which emits null rather than 0. The total is narrowed to int, so a sum beyond
   * int range keeps only its low 32 bits.
   */
  @Override
  public Flow<Integer> observeTaskCount(final int taskId) {
    return FlowUtil.createFlow(__db, false, new String[] {"DisbursementDetail"}, (_connection) -> {
      final String _sql = "SELECT SUM(plafond) FROM DisbursementDetail WHERE taskId = ? AND status = 'SUCCESS'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final Integer _result;
        // An aggregate without GROUP BY always yields one row, so this branch runs even when no
        // detail matches.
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
   * A null entity throws before the write. Otherwise every column of the row with that taskId is
   * rewritten.
   */
  @Override
  public Object suspendUpdate(final Disbursement disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return updateDisbursementSuspendInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * The blocking form of the full-row update. It also rejects null before touching the database.
   */
  @Override
  public void update(final Disbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateDisbursementInternal(disbursement,_connection);
    });
  }

  /**
   * Same status ranking and date window as observeTasksByStatusAndDates. The title comes from
   * GraduationLoanDisbursementTask.fullName through a LEFT JOIN, and the CTE also selects tags and
   * score with defaults.
   */
  @Override
  public Flow<List<TaskModel>> observeTasksByStatusAndTargetDates(final List<? extends TaskStatus> statuses,
      final Integer assignee, final String startDate, final String endDate) {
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
    _stringBuilder.append("                g.fullName as title,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                d.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                d.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN d.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN t.updatedAt > d.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ELSE d.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS currentStatus,");
    _stringBuilder.append("\n");
    // Missing tags become the text '[]' and a missing score becomes 0, so
    // queryGraduationTasksWithTags never sees NULL in either column.
    _stringBuilder.append("                COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(t.score, 0) as score");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN Disbursement d ON d.taskId = t.id ");
    _stringBuilder.append("\n");
    // No Group join here, so tasks without a Group row are kept and their title is null when no
    // GraduationLoanDisbursementTask row exists.
    _stringBuilder.append("            LEFT JOIN GraduationLoanDisbursementTask g ON g.taskId = t.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.type = 'DISBURSEMENT'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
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
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The watched tables match the ones the SQL reads: Task, Disbursement and
    // GraduationLoanDisbursementTask.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "GraduationLoanDisbursementTask"}, (_connection) -> {
      return queryGraduationTasksWithTags(_sql,statuses,_inputSize,startDate,endDate,assignee,_connection);
    });
  }

  /**
   * A null contract throws before the write; otherwise one contract is written with REPLACE.
   */
  @Override
  public void insertContract(final DisbursementContract contract) {
    if (contract == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertContractInternal(contract,_connection);
    });
  }

  /**
   * Changes only status on the detail with loanId.
   */
  @Override
  public void updateDisbursementStatus(final int loanId, final DisbursementStatus status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateDetailStatusInternal(status,loanId,_connection);
    });
  }

  /**
   * This statement names only the Disbursement table. Details and contracts are cleared by
   * deleteAllDetails and deleteAllContracts.
   */
  @Override
  public void deleteAllDisbursements() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Disbursement";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Deletes by the entity's taskId through the delete adapter, after the null check.
   */
  @Override
  public void delete(final Disbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteDisbursementInternal(disbursement,_connection);
    });
  }

  /**
   * Writes isDeleted into the isTnCApproved column of the detail with loanId, as 1 or 0.
   */
  @Override
  public void setDeleted(final int loanId, final boolean isDeleted) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET isTnCApproved = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isDeleted ? 1 : 0;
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
   * Returns the paths of the loan's contracts ordered by id. A NULL path stays in the list as a
   * null entry, so the list size equals the contract count.
   */
  @Override
  public Object getContractPaths(final int loanId,
      final Continuation<? super List<String>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT path FROM DisbursementContract WHERE loanId = ? ORDER BY id";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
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
   * Writes remarkImageUri into loaDocumentUrl and isRemarkImage into isLoaUploaded in one
   * statement.
   */
  @Override
  public void updateRemarkAndFlag(final int loanId, final String remarkImageUri,
      final boolean isRemarkImage) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET loaDocumentUrl = ?, isLoaUploaded = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (remarkImageUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, remarkImageUri);
        }
        _argIndex = 2;
        final int _tmp = isRemarkImage ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes the path argument into disbLivePhotoUrl of the detail with loanId.
   */
  @Override
  public void updateLoanIdByPath(final String path, final int loanId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET disbLivePhotoUrl = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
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
   * The blocking call returns a boxed value, which is cast to Long and unboxed to the long return
   * type.
   */
  @Override
  public long insert(final Disbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return (Long) DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertDisbursementInternal(disbursement,_connection);
    });
  }

  /**
   * Clears every DisbursementContract row in one transaction.
   */
  @Override
  public void deleteAllContracts() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM DisbursementContract";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Sums plafond over details of taskId whose status is anything but 'SUCCESS'. A NULL status is
   * excluded too, since NULL != 'SUCCESS' is not true. No matching rows gives null, and the int
   * narrowing applies as in observeTaskCount.
   */
  @Override
  public Object getTaskCount(final int taskId, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT SUM(plafond) FROM DisbursementDetail WHERE taskId = ? AND status != 'SUCCESS'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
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

  /**
   * Inserts the varargs array with REPLACE in one transaction and discards the row ids.
   */
  @Override
  public void insertAll(final Disbursement... disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertDisbursementsInternal(disbursement,_connection);
    });
  }

  /**
   * Array insert with IGNORE: conflicting rows are skipped and the others are still written.
   */
  @Override
  public Object insertAllWithIgnore(final Disbursement[] disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertDisbursementsIgnoreInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * Single insert with IGNORE. The continuation receives whatever id the IGNORE adapter reports.
   */
  @Override
  public Object insertWithIgnore(final Disbursement disbursement,
      final Continuation<? super Long> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertDisbursementIgnoreInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * Runs fetchDisbursementWithDetail as a read-only transaction, so the parent read and the child
   * read see one state.
   */
  @Override
  public Object getDisbursementWithDetail(final int taskId,
      final Continuation<? super DisbursementWithDetail> $completion) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      return fetchDisbursementWithDetail(taskId,_connection);
    }, $completion);
  }

  /**
   * Same ranking and upper-bound filter as observeTasksByStatusAndAssignee, but titled from
   * GraduationLoanDisbursementTask.fullName through a LEFT JOIN, with no tags or score.
   */
  @Override
  public Flow<List<TaskModel>> observeTasksByStatus(final List<? extends TaskStatus> statuses,
      final Integer assignee, final String toEndDate) {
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
    _stringBuilder.append("                g.fullName as title,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.updatedAt as incomingUpdatedAt, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                d.status as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                d.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.rejectedCause,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.targetType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN d.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        WHEN t.updatedAt > d.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        ELSE d.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) AS currentStatus");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN Disbursement d ON d.taskId = t.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LEFT JOIN GraduationLoanDisbursementTask g ON g.taskId = t.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // A NULL toEndDate leaves only tasks whose startDateTime is NULL.
    _stringBuilder.append("            AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND t.type = 'DISBURSEMENT'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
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
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "GraduationLoanDisbursementTask"}, (_connection) -> {
      return queryGraduationTasksWithStatus(_sql,statuses,_inputSize,toEndDate,assignee,_connection);
    });
  }

  /**
   * Passes taskId into the helper's loanId slot, so the detail whose loanId equals this value
   * receives the location and the at time.
   */
  @Override
  public void updateLocationAndAddress(final int taskId, final LocationData location,
      final String at) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateLivePhotoLocationInternal(location,at,taskId,_connection);
    });
  }

  /**
   * Writes endAt into the disbursementDate column of the detail with loanId.
   */
  @Override
  public void updateEndDateTime(final int loanId, final String endAt) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE DisbursementDetail SET disbursementDate = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (endAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endAt);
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
   * It watches Task, Disbursement and Group, which are the tables the query reads.
   */
  @Override
  public Flow<List<TaskModel>> observeCompletedTasks(final Integer assignee) {
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Disbursement", "Group"}, (_connection) -> {
      // Uses the local-day query with the tags and positive-score filters, joined to Group for the
      // title.
      return queryTodayTasksWithTags(assignee,_connection);
    });
  }

  /**
   * A null list throws before the write; otherwise all contracts are written with REPLACE in one
   * transaction.
   */
  @Override
  public void insertContracts(final List<DisbursementContract> contracts) {
    if (contracts == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertContractsInternal(contracts,_connection);
    });
  }

  /**
   * Returns the REPLACE row ids in list order. A null list throws before any write.
   */
  @Override
  public List<Long> insertAll(final List<? extends Disbursement> disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertDisbursementListInternal(disbursement,_connection);
    });
  }

  /**
   * Same list insert as the blocking overload, but suspending and returning Unit.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Disbursement> disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return insertDisbursementListSuspendInternal(disbursement,_connection);
    }, $completion);
  }

  /**
   * Returns an empty list; every converter this class uses is created as one of its own fields.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Callback for RelationUtil. Re-entering loadContractsByLoanIds with a chunk of at most 999 keys
   * takes the single-query path.
   */
  private Unit loadContractsChunk(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<DisbursementContract>> _map) {
    loadContractsByLoanIds(_connection,_map);
    return Unit.INSTANCE;
  }

  /**
   * Callback for RelationUtil. Re-entering loadDetailsByTaskIds with one chunk keeps each IN list
   * within the limit.
   */
  private Unit loadDetailsChunk(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<DisbursementDetail>> _map) {
    loadDetailsByTaskIds(_connection,_map);
    return Unit.INSTANCE;
  }

  /**
   * The blocking delete returns null, which delete ignores.
   */
  private Object deleteDisbursementInternal(final Disbursement disbursement,
      final SQLiteConnection _connection) {
    __deleteAdapterOfDisbursement.handle(_connection, disbursement);
    return null;
  }

  /**
   * Builds a DetailDisbursementModel from the Task row with this id, or returns null when there is
   * none. The last constructor slot, which queryGraduationDetailModel fills with suppFileUrl, is
   * null here.
   */
  private DetailDisbursementModel queryDetailModel(final int taskId,
      final SQLiteConnection _connection) {
    // The columns are read by position 0 to 7 in this SELECT order.
    final String _sql = "SELECT id taskId, scheduledLocation, assigneeId, startDateTime, endDateTime, targetId, targetType, address FROM Task WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, taskId);
      final DetailDisbursementModel _result;
      if (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(0)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(0));
        }
        final String _tmpScheduledLocation;
        if (_stmt.isNull(1)) {
          _tmpScheduledLocation = null;
        } else {
          _tmpScheduledLocation = _stmt.getText(1);
        }
        final Integer _tmpAssignee;
        if (_stmt.isNull(2)) {
          _tmpAssignee = null;
        } else {
          _tmpAssignee = (int) (_stmt.getLong(2));
        }
        final String _tmpStartDate;
        if (_stmt.isNull(3)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _stmt.getText(3);
        }
        final String _tmpEndDate;
        if (_stmt.isNull(4)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _stmt.getText(4);
        }
        final Integer _tmpTargetId;
        if (_stmt.isNull(5)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = (int) (_stmt.getLong(5));
        }
        final TargetType _tmpTargetType;
        final String _tmp;
        if (_stmt.isNull(6)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(6);
        }
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp);
        final String _tmpAddress;
        if (_stmt.isNull(7)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(7);
        }
        // scheduledLocation is read as text first and deserialized only after the other columns.
        final LocationData _tmpScheduledLocation_1;
        _tmpScheduledLocation_1 = __locationDataConverter.deserializeLocationData(_tmpScheduledLocation);
        _result = new DetailDisbursementModel(_tmpTaskId,_tmpAssignee,_tmpStartDate,_tmpEndDate,_tmpTargetId,_tmpTargetType,_tmpAddress,_tmpScheduledLocation_1,null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Finds the task through the GraduationLoanDisbursementTask row whose loanId matches. The WHERE
   * test on g.loanId rejects rows where the LEFT JOIN found nothing, so tasks without that row
   * give null. Only the first row is used.
   */
  private DetailDisbursementModel queryGraduationDetailModel(final int loanId,
      final SQLiteConnection _connection) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            t.id as taskId,\n"
            + "            t.scheduledLocation,\n"
            + "            t.assigneeId,\n"
            + "            t.startDateTime,\n"
            + "            t.endDateTime,\n"
            + "            t.targetId,\n"
            + "            t.targetType,\n"
            + "            t.address,\n"
            + "            g.suppFileUrl\n"
            + "        FROM Task t\n"
            + "        LEFT JOIN GraduationLoanDisbursementTask g\n"
            + "        ON t.id = g.taskId\n"
            + "        WHERE g.loanId = ?\n"
            + "    ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, loanId);
      final DetailDisbursementModel _result;
      if (_stmt.step()) {
        final Integer _tmpTaskId;
        if (_stmt.isNull(0)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(0));
        }
        final String _tmpScheduledLocation;
        if (_stmt.isNull(1)) {
          _tmpScheduledLocation = null;
        } else {
          _tmpScheduledLocation = _stmt.getText(1);
        }
        final Integer _tmpAssignee;
        if (_stmt.isNull(2)) {
          _tmpAssignee = null;
        } else {
          _tmpAssignee = (int) (_stmt.getLong(2));
        }
        final String _tmpStartDate;
        if (_stmt.isNull(3)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _stmt.getText(3);
        }
        final String _tmpEndDate;
        if (_stmt.isNull(4)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _stmt.getText(4);
        }
        final Integer _tmpTargetId;
        if (_stmt.isNull(5)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = (int) (_stmt.getLong(5));
        }
        final TargetType _tmpTargetType;
        final String _tmp;
        if (_stmt.isNull(6)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(6);
        }
        _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp);
        final String _tmpAddress;
        if (_stmt.isNull(7)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(7);
        }
        final String _tmpSupplementaryDocUrl;
        if (_stmt.isNull(8)) {
          _tmpSupplementaryDocUrl = null;
        } else {
          // suppFileUrl is column 8 and becomes the model's last constructor argument.
          _tmpSupplementaryDocUrl = _stmt.getText(8);
        }
        final LocationData _tmpScheduledLocation_1;
        _tmpScheduledLocation_1 = __locationDataConverter.deserializeLocationData(_tmpScheduledLocation);
        _result = new DetailDisbursementModel(_tmpTaskId,_tmpAssignee,_tmpStartDate,_tmpEndDate,_tmpTargetId,_tmpTargetType,_tmpAddress,_tmpScheduledLocation_1,_tmpSupplementaryDocUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same two-pass read as queryDisbursementWithDetail: collect taskId keys, reset, load the
   * children, then build from the first row. Here it runs for the suspending
   * getDisbursementWithDetail inside a read-only transaction.
   */
  private DisbursementWithDetail fetchDisbursementWithDetail(final int taskId,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM Disbursement WHERE taskId = ? ");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, taskId);
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
      final int _cursorIndexOfNumberOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfParticipants");
      final int _cursorIndexOfTotalPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPlafond");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _cursorIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
      final int _cursorIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
      final int _cursorIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
      final int _cursorIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
      final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _cursorIndexOfCashHandover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashHandover");
      final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
      final int _cursorIndexOfIsHandover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHandover");
      final int _cursorIndexOfIsDisbursementDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDisbursementDone");
      final int _cursorIndexOfHandoverReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "handoverReason");
      final int _cursorIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
      final int _cursorIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentName");
      final int _cursorIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
      final int _cursorIndexOfTotalPlafondDeducted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPlafondDeducted");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      // Every key gets an empty list first, so a Disbursement without details gets an empty list,
      // not null.
      final LongSparseArray<ArrayList<DisbursementDetail>> _collectionDetails = new LongSparseArray<ArrayList<DisbursementDetail>>();
      while (_stmt.step()) {
        final long _key = _stmt.getLong(_cursorIndexOfTaskId);
        if (!_collectionDetails.containsKey(_key)) {
          _collectionDetails.put(_key, new ArrayList<DisbursementDetail>());
        }
      }
      // The bound taskId survives the reset, so the second pass reads the same row.
      _stmt.reset();
      // The child rows load while the statement is rewound, before the second pass builds the
      // result.
      loadDetailsByTaskIds(_connection, _collectionDetails);
      final DisbursementWithDetail _result;
      if (_stmt.step()) {
        final Disbursement _tmpDisbursement;
        final int _tmpTaskId;
        _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        final String _tmpGroupName;
        if (_stmt.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName);
        }
        final Integer _tmpNumberOfParticipants;
        if (_stmt.isNull(_cursorIndexOfNumberOfParticipants)) {
          _tmpNumberOfParticipants = null;
        } else {
          _tmpNumberOfParticipants = (int) (_stmt.getLong(_cursorIndexOfNumberOfParticipants));
        }
        final Integer _tmpTotalPlafond;
        if (_stmt.isNull(_cursorIndexOfTotalPlafond)) {
          _tmpTotalPlafond = null;
        } else {
          _tmpTotalPlafond = (int) (_stmt.getLong(_cursorIndexOfTotalPlafond));
        }
        final TaskStatus _tmpStatus;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfStatus);
        }
        _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp);
        final LocationData _tmpActualLocation;
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfActualLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfActualLocation);
        }
        _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
        final LocationData _tmpScheduledLocation;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfScheduledLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfScheduledLocation);
        }
        _tmpScheduledLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
        final Boolean _tmpIsLocationMatched;
        final Integer _tmp_3;
        if (_stmt.isNull(_cursorIndexOfIsLocationMatched)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsLocationMatched));
        }
        if (_tmp_3 == null) {
          _tmpIsLocationMatched = null;
        } else {
          _tmpIsLocationMatched = _tmp_3 != 0;
        }
        final String _tmpActualDateTime;
        if (_stmt.isNull(_cursorIndexOfActualDateTime)) {
          _tmpActualDateTime = null;
        } else {
          _tmpActualDateTime = _stmt.getText(_cursorIndexOfActualDateTime);
        }
        final String _tmpAddress;
        if (_stmt.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _stmt.getText(_cursorIndexOfAddress);
        }
        final Integer _tmpCashHandover;
        if (_stmt.isNull(_cursorIndexOfCashHandover)) {
          _tmpCashHandover = null;
        } else {
          _tmpCashHandover = (int) (_stmt.getLong(_cursorIndexOfCashHandover));
        }
        final String _tmpReason;
        if (_stmt.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _stmt.getText(_cursorIndexOfReason);
        }
        final Boolean _tmpIsHandover;
        final Integer _tmp_4;
        if (_stmt.isNull(_cursorIndexOfIsHandover)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHandover));
        }
        if (_tmp_4 == null) {
          _tmpIsHandover = null;
        } else {
          _tmpIsHandover = _tmp_4 != 0;
        }
        final Boolean _tmpIsDisbursementDone;
        final Integer _tmp_5;
        if (_stmt.isNull(_cursorIndexOfIsDisbursementDone)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDisbursementDone));
        }
        if (_tmp_5 == null) {
          _tmpIsDisbursementDone = null;
        } else {
          _tmpIsDisbursementDone = _tmp_5 != 0;
        }
        final String _tmpHandoverReason;
        if (_stmt.isNull(_cursorIndexOfHandoverReason)) {
          _tmpHandoverReason = null;
        } else {
          _tmpHandoverReason = _stmt.getText(_cursorIndexOfHandoverReason);
        }
        final String _tmpBranchName;
        if (_stmt.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _stmt.getText(_cursorIndexOfBranchName);
        }
        final String _tmpAgentName;
        if (_stmt.isNull(_cursorIndexOfAgentName)) {
          _tmpAgentName = null;
        } else {
          _tmpAgentName = _stmt.getText(_cursorIndexOfAgentName);
        }
        final Integer _tmpRadius;
        if (_stmt.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = (int) (_stmt.getLong(_cursorIndexOfRadius));
        }
        final Integer _tmpTotalPlafondDeducted;
        if (_stmt.isNull(_cursorIndexOfTotalPlafondDeducted)) {
          _tmpTotalPlafondDeducted = null;
        } else {
          _tmpTotalPlafondDeducted = (int) (_stmt.getLong(_cursorIndexOfTotalPlafondDeducted));
        }
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpDisbursement = new Disbursement(_tmpTaskId,_tmpGroupName,_tmpNumberOfParticipants,_tmpTotalPlafond,_tmpStatus,_tmpActualLocation,_tmpScheduledLocation,_tmpIsLocationMatched,_tmpActualDateTime,_tmpAddress,_tmpCashHandover,_tmpReason,_tmpIsHandover,_tmpIsDisbursementDone,_tmpHandoverReason,_tmpBranchName,_tmpAgentName,_tmpRadius,_tmpTotalPlafondDeducted,_tmpUpdatedAt);
        // The lookup finds the list created in the first pass, filled or still empty.
        final ArrayList<DisbursementDetail> _tmpDetailsCollection = _collectionDetails.get(_stmt.getLong(_cursorIndexOfTaskId));
        _result = new DisbursementWithDetail(_tmpDisbursement, _tmpDetailsCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads the detail with loanId and the contracts whose loanId matches, or returns null when no
   * such detail exists. The two-pass pattern is the same as the Disbursement readers, but keyed on
   * loanId and filled by loadContractsByLoanIds.
   */
  private DisbursementDetailWithContract queryDetailWithContract(final int loanId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM DisbursementDetail WHERE loanId = ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, loanId);
      final int _cursorIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
      final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
      final int _cursorIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
      final int _cursorIndexOfSubGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subGroup");
      final int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _cursorIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
      final int _cursorIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
      final int _cursorIndexOfCauseOfAbsence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "causeOfAbsence");
      final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
      final int _cursorIndexOfIsLoaUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoaUploaded");
      final int _cursorIndexOfLoaDocumentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaDocumentUrl");
      final int _cursorIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
      final int _cursorIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
      final int _cursorIndexOfIsModerator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isModerator");
      final int _cursorIndexOfIsUKValidated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUKValidated");
      final int _cursorIndexOfIsLWK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLWK");
      final int _cursorIndexOfIsUPK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUPK");
      final int _cursorIndexOfConvertStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertStatus");
      final int _cursorIndexOfAkadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "akadPath");
      final int _cursorIndexOfBlurThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blurThreshold");
      final int _cursorIndexOfIsAutoArchive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAutoArchive");
      final int _cursorIndexOfIsEligibleDisburse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligibleDisburse");
      final int _cursorIndexOfIsFaceMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFaceMatched");
      final int _cursorIndexOfFacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facePath");
      final int _cursorIndexOfFaceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "faceUrl");
      final int _cursorIndexOfIsFaceUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFaceUploaded");
      final int _cursorIndexOfLoaDoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaDoc");
      final int _cursorIndexOfIsEligibleDigitallySigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEligibleDigitallySigned");
      final int _cursorIndexOfIdCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCardNo");
      final int _cursorIndexOfIsTnCApproved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTnCApproved");
      final int _cursorIndexOfIsCashlessDisburse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCashlessDisburse");
      final int _cursorIndexOfIsQrMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQrMatched");
      final int _cursorIndexOfIsCrowdFunding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCrowdFunding");
      final int _cursorIndexOfDisbLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoUrl");
      final int _cursorIndexOfDisbLivePhotoLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoLocation");
      final int _cursorIndexOfDisbLivePhotoTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoTime");
      final int _cursorIndexOfLoanType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanType");
      final int _cursorIndexOfInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installment");
      final int _cursorIndexOfMitraPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mitraPhoto");
      final int _cursorIndexOfIsAgreement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAgreement");
      final int _cursorIndexOfPlafondDeducted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafondDeducted");
      final int _cursorIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
      final LongSparseArray<ArrayList<DisbursementContract>> _collectionContracts = new LongSparseArray<ArrayList<DisbursementContract>>();
      while (_stmt.step()) {
        final long _tmpKey;
        // The key is read without a null check; a NULL loanId would arrive as 0.
        _tmpKey = _stmt.getLong(_cursorIndexOfLoanId);
        // containsKey keeps one list per loanId even if several rows share it.
        if (!_collectionContracts.containsKey(_tmpKey)) {
          _collectionContracts.put(_tmpKey, new ArrayList<DisbursementContract>());
        }
      }
      _stmt.reset();
      // The contracts load between the passes, while the detail statement is rewound.
      loadContractsByLoanIds(_connection, _collectionContracts);
      final DisbursementDetailWithContract _result;
      if (_stmt.step()) {
        final DisbursementDetail _tmpDisbursementDetail;
        final int _tmpLoanId;
        _tmpLoanId = (int) (_stmt.getLong(_cursorIndexOfLoanId));
        final Integer _tmpTaskId;
        if (_stmt.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
        }
        final Integer _tmpParticipantId;
        if (_stmt.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = (int) (_stmt.getLong(_cursorIndexOfParticipantId));
        }
        final String _tmpSubGroup;
        if (_stmt.isNull(_cursorIndexOfSubGroup)) {
          _tmpSubGroup = null;
        } else {
          _tmpSubGroup = _stmt.getText(_cursorIndexOfSubGroup);
        }
        final String _tmpGroupName;
        if (_stmt.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName);
        }
        final DisbursementStatus _tmpStatus;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfStatus);
        }
        _tmpStatus = __disbursementStatusConverter.deserialize(_tmp);
        final String _tmpRemark;
        if (_stmt.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _stmt.getText(_cursorIndexOfRemark);
        }
        // The disbursementDate column is read into _tmpEndDate and passed in the disbursementDate
        // slot of the constructor.
        final String _tmpEndDate;
        if (_stmt.isNull(_cursorIndexOfDisbursementDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _stmt.getText(_cursorIndexOfDisbursementDate);
        }
        final String _tmpCauseOfAbsence;
        if (_stmt.isNull(_cursorIndexOfCauseOfAbsence)) {
          _tmpCauseOfAbsence = null;
        } else {
          _tmpCauseOfAbsence = _stmt.getText(_cursorIndexOfCauseOfAbsence);
        }
        final String _tmpReason;
        if (_stmt.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _stmt.getText(_cursorIndexOfReason);
        }
        final Boolean _tmpIsLoaUploaded;
        final Integer _tmp_1;
        if (_stmt.isNull(_cursorIndexOfIsLoaUploaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsLoaUploaded));
        }
        if (_tmp_1 == null) {
          _tmpIsLoaUploaded = null;
        } else {
          _tmpIsLoaUploaded = _tmp_1 != 0;
        }
        final String _tmpLoaDocumentUrl;
        if (_stmt.isNull(_cursorIndexOfLoaDocumentUrl)) {
          _tmpLoaDocumentUrl = null;
        } else {
          _tmpLoaDocumentUrl = _stmt.getText(_cursorIndexOfLoaDocumentUrl);
        }
        final String _tmpFullName;
        if (_stmt.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _stmt.getText(_cursorIndexOfFullName);
        }
        final Integer _tmpPlafond;
        if (_stmt.isNull(_cursorIndexOfPlafond)) {
          _tmpPlafond = null;
        } else {
          _tmpPlafond = (int) (_stmt.getLong(_cursorIndexOfPlafond));
        }
        final Boolean _tmpIsModerator;
        final Integer _tmp_2;
        if (_stmt.isNull(_cursorIndexOfIsModerator)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsModerator));
        }
        if (_tmp_2 == null) {
          _tmpIsModerator = null;
        } else {
          _tmpIsModerator = _tmp_2 != 0;
        }
        final Boolean _tmpIsUKValidated;
        final Integer _tmp_3;
        if (_stmt.isNull(_cursorIndexOfIsUKValidated)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsUKValidated));
        }
        if (_tmp_3 == null) {
          _tmpIsUKValidated = null;
        } else {
          _tmpIsUKValidated = _tmp_3 != 0;
        }
        final Boolean _tmpIsLWK;
        final Integer _tmp_4;
        if (_stmt.isNull(_cursorIndexOfIsLWK)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLWK));
        }
        if (_tmp_4 == null) {
          _tmpIsLWK = null;
        } else {
          _tmpIsLWK = _tmp_4 != 0;
        }
        final Boolean _tmpIsUPK;
        final Integer _tmp_5;
        if (_stmt.isNull(_cursorIndexOfIsUPK)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsUPK));
        }
        if (_tmp_5 == null) {
          _tmpIsUPK = null;
        } else {
          _tmpIsUPK = _tmp_5 != 0;
        }
        final ConvertStatus _tmpConvertStatus;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfConvertStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfConvertStatus);
        }
        _tmpConvertStatus = __convertStatusConverter.deserialize(_tmp_6);
        final String _tmpAkadPath;
        if (_stmt.isNull(_cursorIndexOfAkadPath)) {
          _tmpAkadPath = null;
        } else {
          _tmpAkadPath = _stmt.getText(_cursorIndexOfAkadPath);
        }
        final Integer _tmpBlurThreshold;
        if (_stmt.isNull(_cursorIndexOfBlurThreshold)) {
          _tmpBlurThreshold = null;
        } else {
          _tmpBlurThreshold = (int) (_stmt.getLong(_cursorIndexOfBlurThreshold));
        }
        final Boolean _tmpIsAutoArchive;
        final Integer _tmp_7;
        if (_stmt.isNull(_cursorIndexOfIsAutoArchive)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsAutoArchive));
        }
        if (_tmp_7 == null) {
          _tmpIsAutoArchive = null;
        } else {
          _tmpIsAutoArchive = _tmp_7 != 0;
        }
        final Boolean _tmpIsEligibleDisburse;
        final Integer _tmp_8;
        if (_stmt.isNull(_cursorIndexOfIsEligibleDisburse)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsEligibleDisburse));
        }
        if (_tmp_8 == null) {
          _tmpIsEligibleDisburse = null;
        } else {
          _tmpIsEligibleDisburse = _tmp_8 != 0;
        }
        final Boolean _tmpIsFaceMatched;
        final Integer _tmp_9;
        if (_stmt.isNull(_cursorIndexOfIsFaceMatched)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsFaceMatched));
        }
        if (_tmp_9 == null) {
          _tmpIsFaceMatched = null;
        } else {
          _tmpIsFaceMatched = _tmp_9 != 0;
        }
        final String _tmpFacePath;
        if (_stmt.isNull(_cursorIndexOfFacePath)) {
          _tmpFacePath = null;
        } else {
          _tmpFacePath = _stmt.getText(_cursorIndexOfFacePath);
        }
        final String _tmpFaceUrl;
        if (_stmt.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _stmt.getText(_cursorIndexOfFaceUrl);
        }
        final Boolean _tmpIsFaceUploaded;
        final Integer _tmp_10;
        if (_stmt.isNull(_cursorIndexOfIsFaceUploaded)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsFaceUploaded));
        }
        if (_tmp_10 == null) {
          _tmpIsFaceUploaded = null;
        } else {
          _tmpIsFaceUploaded = _tmp_10 != 0;
        }
        final String _tmpLoaDoc;
        if (_stmt.isNull(_cursorIndexOfLoaDoc)) {
          _tmpLoaDoc = null;
        } else {
          _tmpLoaDoc = _stmt.getText(_cursorIndexOfLoaDoc);
        }
        final Boolean _tmpIsEligibleDigitallySigned;
        final Integer _tmp_11;
        if (_stmt.isNull(_cursorIndexOfIsEligibleDigitallySigned)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfIsEligibleDigitallySigned));
        }
        if (_tmp_11 == null) {
          _tmpIsEligibleDigitallySigned = null;
        } else {
          _tmpIsEligibleDigitallySigned = _tmp_11 != 0;
        }
        final String _tmpIdCardNo;
        if (_stmt.isNull(_cursorIndexOfIdCardNo)) {
          _tmpIdCardNo = null;
        } else {
          _tmpIdCardNo = _stmt.getText(_cursorIndexOfIdCardNo);
        }
        final Boolean _tmpIsTnCApproved;
        final Integer _tmp_12;
        if (_stmt.isNull(_cursorIndexOfIsTnCApproved)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsTnCApproved));
        }
        if (_tmp_12 == null) {
          _tmpIsTnCApproved = null;
        } else {
          _tmpIsTnCApproved = _tmp_12 != 0;
        }
        final Boolean _tmpIsCashlessDisburse;
        final Integer _tmp_13;
        if (_stmt.isNull(_cursorIndexOfIsCashlessDisburse)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfIsCashlessDisburse));
        }
        if (_tmp_13 == null) {
          _tmpIsCashlessDisburse = null;
        } else {
          _tmpIsCashlessDisburse = _tmp_13 != 0;
        }
        final Boolean _tmpIsQrMatched;
        final Integer _tmp_14;
        if (_stmt.isNull(_cursorIndexOfIsQrMatched)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsQrMatched));
        }
        if (_tmp_14 == null) {
          _tmpIsQrMatched = null;
        } else {
          _tmpIsQrMatched = _tmp_14 != 0;
        }
        final Boolean _tmpIsCrowdFunding;
        final Integer _tmp_15;
        if (_stmt.isNull(_cursorIndexOfIsCrowdFunding)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsCrowdFunding));
        }
        if (_tmp_15 == null) {
          _tmpIsCrowdFunding = null;
        } else {
          _tmpIsCrowdFunding = _tmp_15 != 0;
        }
        final String _tmpDisbLivePhotoUrl;
        if (_stmt.isNull(_cursorIndexOfDisbLivePhotoUrl)) {
          _tmpDisbLivePhotoUrl = null;
        } else {
          _tmpDisbLivePhotoUrl = _stmt.getText(_cursorIndexOfDisbLivePhotoUrl);
        }
        final LocationData _tmpDisbLivePhotoLocation;
        final String _tmp_16;
        if (_stmt.isNull(_cursorIndexOfDisbLivePhotoLocation)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_cursorIndexOfDisbLivePhotoLocation);
        }
        _tmpDisbLivePhotoLocation = __locationDataConverter.deserializeLocationData(_tmp_16);
        final String _tmpDisbLivePhotoTime;
        if (_stmt.isNull(_cursorIndexOfDisbLivePhotoTime)) {
          _tmpDisbLivePhotoTime = null;
        } else {
          _tmpDisbLivePhotoTime = _stmt.getText(_cursorIndexOfDisbLivePhotoTime);
        }
        final String _tmpLoanType;
        if (_stmt.isNull(_cursorIndexOfLoanType)) {
          _tmpLoanType = null;
        } else {
          _tmpLoanType = _stmt.getText(_cursorIndexOfLoanType);
        }
        final Integer _tmpInstallment;
        if (_stmt.isNull(_cursorIndexOfInstallment)) {
          _tmpInstallment = null;
        } else {
          _tmpInstallment = (int) (_stmt.getLong(_cursorIndexOfInstallment));
        }
        final String _tmpMitraPhoto;
        if (_stmt.isNull(_cursorIndexOfMitraPhoto)) {
          _tmpMitraPhoto = null;
        } else {
          _tmpMitraPhoto = _stmt.getText(_cursorIndexOfMitraPhoto);
        }
        final Boolean _tmpIsAgreement;
        final Integer _tmp_17;
        if (_stmt.isNull(_cursorIndexOfIsAgreement)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfIsAgreement));
        }
        if (_tmp_17 == null) {
          _tmpIsAgreement = null;
        } else {
          _tmpIsAgreement = _tmp_17 != 0;
        }
        final Integer _tmpPlafondDeducted;
        if (_stmt.isNull(_cursorIndexOfPlafondDeducted)) {
          _tmpPlafondDeducted = null;
        } else {
          _tmpPlafondDeducted = (int) (_stmt.getLong(_cursorIndexOfPlafondDeducted));
        }
        final LoanStage _tmpStage;
        final String _tmp_18;
        if (_stmt.isNull(_cursorIndexOfStage)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _stmt.getText(_cursorIndexOfStage);
        }
        _tmpStage = __loanStageConverter.deserializeLoanStage(_tmp_18);
        // Fields go to the constructor in column order, the same as loadDetailsByTaskIds builds
        // them.
        _tmpDisbursementDetail = new DisbursementDetail(_tmpLoanId,_tmpTaskId,_tmpParticipantId,_tmpSubGroup,_tmpGroupName,_tmpStatus,_tmpRemark,_tmpEndDate,_tmpCauseOfAbsence,_tmpReason,_tmpIsLoaUploaded,_tmpLoaDocumentUrl,_tmpFullName,_tmpPlafond,_tmpIsModerator,_tmpIsUKValidated,_tmpIsLWK,_tmpIsUPK,_tmpConvertStatus,_tmpAkadPath,_tmpBlurThreshold,_tmpIsAutoArchive,_tmpIsEligibleDisburse,_tmpIsFaceMatched,_tmpFacePath,_tmpFaceUrl,_tmpIsFaceUploaded,_tmpLoaDoc,_tmpIsEligibleDigitallySigned,_tmpIdCardNo,_tmpIsTnCApproved,_tmpIsCashlessDisburse,_tmpIsQrMatched,_tmpIsCrowdFunding,_tmpDisbLivePhotoUrl,_tmpDisbLivePhotoLocation,_tmpDisbLivePhotoTime,_tmpLoanType,_tmpInstallment,_tmpMitraPhoto,_tmpIsAgreement,_tmpPlafondDeducted,_tmpStage);
        // The list created in the first pass is attached, so a detail without contracts gets an
        // empty list.
        final ArrayList<DisbursementContract> _tmpContractsCollection = _collectionContracts.get(_stmt.getLong(_cursorIndexOfLoanId));
        _result = new DisbursementDetailWithContract(_tmpDisbursementDetail, _tmpContractsCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
