/*
 * Stores disbursement, contract and task records in three SQLite tables through Room, and reads
 * them back as full entities, reduced summaries or flows that update as the data changes. Each
 * write uses either a prepared statement built inside the method or one of six adapters built in
 * the constructor. Every enum, location and boolean passes through the shared converter fields, so
 * each has one fixed text or integer form on disk. All writes, blocking or suspending, run on a
 * writer connection inside a transaction, while the three one-shot suspending reads run read-only
 * without one. The contract-joined flow reads the parent rows first and then fills their contract
 * lists through loadContracts within the same transaction.
 */
package com.elnera.gradloan.data.local.room;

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
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus;
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement;
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract;
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract;
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial;
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary;
import com.elnera.superapp.data.local.ConvertStatusConverter;
import com.elnera.superapp.data.local.DisbursementStatusConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no per-call state. Connections, statements and result objects are all local to each
 * method, so concurrent calls share only the database handle, the converters and the adapters, and
 * this class never reassigns any of these after construction.
 */
@Instrumented
public final class GraduationLoanDisbursementDao_Impl implements GraduationLoanDisbursementDao {
  /**
   * Database handle that every method passes to DBUtil or FlowUtil. Those helpers pick the
   * connection and open or end the transaction, so no method here opens or closes a connection
   * itself.
   */
  private final RoomDatabase __db;

  /**
   * Maps DisbursementStatus to and from the text in the disbursementStatus column. The insert and
   * update adapters, updateStatus, updateStatusWithReason and every reader of that column use it,
   * including the `status` alias read by observeSummary.
   */
  private final DisbursementStatusConverter disbursementStatusConverter = new DisbursementStatusConverter();

  /**
   * Its formatTaskStatus and parseTaskStatus methods map TaskStatus to and from text. Because the
   * disbursement table and the task table both use this one instance, both tables hold task status
   * in the same textual form.
   */
  private final TaskStatusConverter taskStatusConverter = new TaskStatusConverter();

  /**
   * Maps ConvertStatus to and from the text in the convertStatus column. The insert and update
   * adapters, updateConvertStatus and the three full-row readers of the disbursement table use it.
   */
  private final ConvertStatusConverter convertStatusConverter = new ConvertStatusConverter();

  /**
   * Serializes LocationData into the text columns actualLocation and scheduledLocation of the
   * disbursement table and scheduledLocation of the task table. A null result from
   * serializeLocationData is stored as SQL NULL, and a NULL column is passed to
   * deserializeLocationData as null.
   */
  private final LocationDataConverter locationDataConverter = new LocationDataConverter();

  /**
   * Insert with OR REPLACE. A row that clashes with a stored row on a unique or primary key
   * replaces it, so the newest copy wins. insert, both insertAll overloads, suspendInsert and both
   * suspendInsertAll overloads use it.
   */
  private final EntityInsertAdapter<GraduationLoanDisbursement> __insertAdapterOfGraduationLoanDisbursement;

  /**
   * Insert with OR IGNORE. A clashing row is skipped and the stored copy is kept. Only
   * insertWithIgnore and insertAllWithIgnore use it.
   */
  private final EntityInsertAdapter<GraduationLoanDisbursement> __insertAdapterOfGraduationLoanDisbursement_1;

  /**
   * Writes rows of the separate task table. Only insertTask uses it, and findInitialSuspend is the
   * one reader of that table.
   */
  private final EntityInsertAdapter<GraduationLoanDisbursementTask> __insertAdapterOfGraduationLoanDisbursementTask;

  /**
   * Writes contract rows with OR REPLACE. insertContract and insertContracts use it.
   */
  private final EntityInsertAdapter<GraduationLoanDisbursementContract> __insertAdapterOfGraduationLoanDisbursementContract;

  /**
   * Deletes by taskId only. delete and suspendDelete share it.
   */
  private final EntityDeleteOrUpdateAdapter<GraduationLoanDisbursement> __deleteAdapterOfGraduationLoanDisbursement;

  /**
   * Rewrites a whole disbursement row matched by taskId. update and suspendUpdate share it.
   */
  private final EntityDeleteOrUpdateAdapter<GraduationLoanDisbursement> __updateAdapterOfGraduationLoanDisbursement;

  /**
   * Builds all six adapters once. Each adapter holds only SQL text and a bind routine, and it
   * prepares its statement on whatever connection the calling DBUtil block supplies.
   */
  public GraduationLoanDisbursementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGraduationLoanDisbursement = new EntityInsertAdapter<GraduationLoanDisbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 27 column names and the 27 placeholders follow the same order as the bind calls
        // below. The value bound at index n fills position n of the VALUES list, so adding a
        // column in the middle means renumbering every later bind.
        return "INSERT OR REPLACE INTO `GraduationLoanDisbursement` (`taskId`,`loanId`,`participantId`,`fullName`,`plafond`,`loaDocumentUrl`,`disbLivePhotoUrl`,`disbursementStatus`,`taskStatus`,`reason`,`disbursementDate`,`convertStatus`,`contractPath`,`blurThreshold`,`actualLocation`,`scheduledLocation`,`actualDateTime`,`isLocationMatched`,`isLoaUploaded`,`assigneeName`,`radius`,`validationStage`,`address`,`pendingAttemptsRemaining`,`pendingAttemptsMax`,`isPendingable`,`branchName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is bound either as SQL NULL or as its value. Only taskId, which is
      // read as a primitive, is bound with no null test.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursement entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        if (entity.getLoaDocumentUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLoaDocumentUrl());
        }
        if (entity.getDisbLivePhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisbLivePhotoUrl());
        }
        // The enum is converted before the null test, so the test checks the converter's output. A
        // status that the converter turns into null is stored as NULL even if the field itself was
        // set.
        final String _tmp = disbursementStatusConverter.serialize(entity.getDisbursementStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        // Task status uses formatTaskStatus rather than a serialize method. The readers use the
        // matching parseTaskStatus, and the two must stay inverse for a value to survive a round
        // trip.
        final String _tmp_1 = taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        if (entity.getReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getReason());
        }
        if (entity.getDisbursementDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDisbursementDate());
        }
        final String _tmp_2 = convertStatusConverter.serialize(entity.getConvertStatus());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getContractPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getContractPath());
        }
        if (entity.getBlurThreshold() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getBlurThreshold());
        }
        // Actual and scheduled locations go through the same serializer. Either one is stored as
        // NULL when the entity field is null or when serialization yields null.
        final String _tmp_3 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_3);
        }
        final String _tmp_4 = locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getActualDateTime());
        }
        // A nullable Boolean becomes 1, 0 or NULL: true gives 1, false gives 0 and null gives
        // NULL. All three states survive storage, and the readers turn any non-zero value back
        // into true.
        final Integer _tmp_5 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        final Integer _tmp_6 = entity.isLoaUploaded() == null ? null : (entity.isLoaUploaded() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_7 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_7);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getBranchName());
        }
      }
    };
    // Builds the same insert as the adapter above with only the conflict clause changed. It is
    // used for bulk loads that must not overwrite rows already stored.
    this.__insertAdapterOfGraduationLoanDisbursement_1 = new EntityInsertAdapter<GraduationLoanDisbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Apart from OR IGNORE, the column list and the bind routine below match the REPLACE
        // adapter exactly. A column added to the entity has to be added to both adapters, and to
        // the update adapter, at the same position.
        return "INSERT OR IGNORE INTO `GraduationLoanDisbursement` (`taskId`,`loanId`,`participantId`,`fullName`,`plafond`,`loaDocumentUrl`,`disbLivePhotoUrl`,`disbursementStatus`,`taskStatus`,`reason`,`disbursementDate`,`convertStatus`,`contractPath`,`blurThreshold`,`actualLocation`,`scheduledLocation`,`actualDateTime`,`isLocationMatched`,`isLoaUploaded`,`assigneeName`,`radius`,`validationStage`,`address`,`pendingAttemptsRemaining`,`pendingAttemptsMax`,`isPendingable`,`branchName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursement entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        if (entity.getLoaDocumentUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLoaDocumentUrl());
        }
        if (entity.getDisbLivePhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisbLivePhotoUrl());
        }
        final String _tmp = disbursementStatusConverter.serialize(entity.getDisbursementStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        if (entity.getReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getReason());
        }
        if (entity.getDisbursementDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDisbursementDate());
        }
        final String _tmp_2 = convertStatusConverter.serialize(entity.getConvertStatus());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getContractPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getContractPath());
        }
        if (entity.getBlurThreshold() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getBlurThreshold());
        }
        final String _tmp_3 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_3);
        }
        final String _tmp_4 = locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getActualDateTime());
        }
        final Integer _tmp_5 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        final Integer _tmp_6 = entity.isLoaUploaded() == null ? null : (entity.isLoaUploaded() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_7 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_7);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getBranchName());
        }
      }
    };
    // Task rows hold 16 columns: the shared identity, location and pending-attempt fields plus
    // suppFileUrl. They have no disbursement status, convert status, actual location, LOA fields
    // or match flag.
    this.__insertAdapterOfGraduationLoanDisbursementTask = new EntityInsertAdapter<GraduationLoanDisbursementTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GraduationLoanDisbursementTask` (`taskId`,`loanId`,`participantId`,`fullName`,`plafond`,`taskStatus`,`scheduledLocation`,`assigneeName`,`radius`,`validationStage`,`address`,`pendingAttemptsRemaining`,`pendingAttemptsMax`,`isPendingable`,`branchName`,`suppFileUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementTask entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        // The bind positions differ from the disbursement adapters, with taskStatus at 6 and
        // scheduledLocation at 7. Bind indexes cannot be copied between the two adapters.
        final String _tmp = taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_2 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBranchName());
        }
        if (entity.getSuppFileUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSuppFileUrl());
        }
      }
    };
    // Contract rows carry loanId, id and path. loadContracts and getContractPaths find them by
    // loanId, while observeContracts and resetDisbursement find them by id.
    this.__insertAdapterOfGraduationLoanDisbursementContract = new EntityInsertAdapter<GraduationLoanDisbursementContract>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GraduationLoanDisbursementContract` (`loanId`,`id`,`path`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursementContract entity) {
        // All three contract fields may be null. A contract with a null loanId is still stored but
        // never turns up in loanId lookups, because SQL `=` and IN never match NULL.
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
    this.__deleteAdapterOfGraduationLoanDisbursement = new EntityDeleteOrUpdateAdapter<GraduationLoanDisbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is used. Every other field of the passed entity is ignored, and an entity
        // whose taskId matches no row deletes nothing and raises no error.
        return "DELETE FROM `GraduationLoanDisbursement` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursement entity) {
        statement.bindLong(1, entity.getTaskId());
      }
    };
    this.__updateAdapterOfGraduationLoanDisbursement = new EntityDeleteOrUpdateAdapter<GraduationLoanDisbursement>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw. The enclosing
        // transaction opened by update or suspendUpdate then rolls back. The SET list writes every
        // column, so any field left null in the entity replaces the stored value with NULL.
        return "UPDATE OR ABORT `GraduationLoanDisbursement` SET `taskId` = ?,`loanId` = ?,`participantId` = ?,`fullName` = ?,`plafond` = ?,`loaDocumentUrl` = ?,`disbLivePhotoUrl` = ?,`disbursementStatus` = ?,`taskStatus` = ?,`reason` = ?,`disbursementDate` = ?,`convertStatus` = ?,`contractPath` = ?,`blurThreshold` = ?,`actualLocation` = ?,`scheduledLocation` = ?,`actualDateTime` = ?,`isLocationMatched` = ?,`isLoaUploaded` = ?,`assigneeName` = ?,`radius` = ?,`validationStage` = ?,`address` = ?,`pendingAttemptsRemaining` = ?,`pendingAttemptsMax` = ?,`isPendingable` = ?,`branchName` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GraduationLoanDisbursement entity) {
        // Parameters 1 to 27 follow the SET list, and parameter 28, bound last, is the WHERE key.
        // Both receive the same taskId, so this statement never moves a row to a different key.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFullName());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlafond());
        }
        if (entity.getLoaDocumentUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLoaDocumentUrl());
        }
        if (entity.getDisbLivePhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDisbLivePhotoUrl());
        }
        final String _tmp = disbursementStatusConverter.serialize(entity.getDisbursementStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        if (entity.getReason() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getReason());
        }
        if (entity.getDisbursementDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDisbursementDate());
        }
        final String _tmp_2 = convertStatusConverter.serialize(entity.getConvertStatus());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getContractPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getContractPath());
        }
        if (entity.getBlurThreshold() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getBlurThreshold());
        }
        final String _tmp_3 = locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_3);
        }
        final String _tmp_4 = locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getActualDateTime());
        }
        final Integer _tmp_5 = entity.isLocationMatched() == null ? null : (entity.isLocationMatched() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        final Integer _tmp_6 = entity.isLoaUploaded() == null ? null : (entity.isLoaUploaded() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        if (entity.getAssigneeName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAssigneeName());
        }
        if (entity.getRadius() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getRadius());
        }
        if (entity.getValidationStage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getValidationStage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAddress());
        }
        if (entity.getPendingAttemptsRemaining() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPendingAttemptsRemaining());
        }
        if (entity.getPendingAttemptsMax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getPendingAttemptsMax());
        }
        final Integer _tmp_7 = entity.isPendingable() == null ? null : (entity.isPendingable() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_7);
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getBranchName());
        }
        statement.bindLong(28, entity.getTaskId());
      }
    };
  }

  /**
   * Overwrites the actual time, the actual location and the match flag of the row with this
   * taskId. A taskId that has no row changes nothing and raises no error.
   */
  @Override
  public void updateLocation(final int taskId, final String actualDateTime,
      final LocationData actualLocation, final boolean matched) {
    // A write (read-only false) inside a transaction (true). It blocks the calling thread until
    // the statement has run and the transaction has ended.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET actualDateTime = ?, actualLocation = ?, isLocationMatched = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (actualDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, actualDateTime);
        }
        _argIndex = 2;
        // A null actualLocation, or one the converter serializes to null, clears the stored
        // location.
        final String _tmp = locationDataConverter.serializeLocationData(actualLocation);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        // matched is a primitive, so this path always stores 1 or 0 and never NULL, unlike the
        // adapters, which keep a null flag.
        final int _tmp_1 = matched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, taskId);
        // step() runs the UPDATE once. The count of changed rows is never read, so the caller
        // cannot tell whether the task existed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Emits the first disbursement row whose loanId matches, together with every contract row of
   * that loan. It emits null when no disbursement has this loan id.
   */
  @Override
  public Flow<GraduationLoanDisbursementWithContract> observeDisbursementWithContract(
      final int loanId) {
    // The true argument runs each evaluation inside a transaction, so the parent query and
    // loadContracts read the same state of the data. Naming both tables makes a change to either
    // one re-run the whole block.
    return FlowUtil.createFlow(__db, true, new String[] {"GraduationLoanDisbursementContract","GraduationLoanDisbursement"}, (_connection) -> {
      final String _sql = "SELECT * FROM GraduationLoanDisbursement WHERE loanId = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        // With SELECT *, column positions follow the table's current schema, so each index is
        // looked up by name. A missing column throws instead of silently reading the wrong field.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfLoaDocumentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaDocumentUrl");
        final int _columnIndexOfDisbLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoUrl");
        final int _columnIndexOfDisbursementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementStatus");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfConvertStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertStatus");
        final int _columnIndexOfContractPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractPath");
        final int _columnIndexOfBlurThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blurThreshold");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfIsLoaUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoaUploaded");
        final int _columnIndexOfAssigneeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeName");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfPendingAttemptsRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsRemaining");
        final int _columnIndexOfPendingAttemptsMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsMax");
        final int _columnIndexOfPendingable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPendingable");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        // Keyed by loan id. Each value starts as an empty list that loadContracts fills, and the
        // lookup after the second step reads from this same map.
        final LongSparseArray<ArrayList<GraduationLoanDisbursementContract>> _collectionContracts = new LongSparseArray<ArrayList<GraduationLoanDisbursementContract>>();
        // First pass collects the loan ids whose contracts have to be loaded.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfLoanId);
          }
          // Only distinct, non-null loan ids get an entry. Three matching rows with loan 42
          // therefore produce one key and one IN parameter.
          if (_tmpKey != null) {
            if (!_collectionContracts.containsKey(_tmpKey)) {
              _collectionContracts.put(_tmpKey, new ArrayList<GraduationLoanDisbursementContract>());
            }
          }
        }
        // Rewinds the query so it can be stepped again from the first row. SQLite keeps the bound
        // loanId across a reset, so it is not bound again.
        _stmt.reset();
        // Has to run after the first pass and before the row is built. The list attached to the
        // result is the map entry this call fills.
        loadContracts(_connection, _collectionContracts);
        final GraduationLoanDisbursementWithContract _result;
        // Only the first row becomes the result, even when several disbursements share the loan
        // id. Every row matched the same loanId, so that first row's key is one the contract load
        // already covered.
        if (_stmt.step()) {
          final GraduationLoanDisbursement _tmpDisbursement;
          final int _tmpTaskId;
          // taskId is a primitive and is read with no NULL test. Numeric columns are read as long
          // and narrowed to int, so a stored 4294967297 would come back as 1.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpLoaDocumentUrl;
          if (_stmt.isNull(_columnIndexOfLoaDocumentUrl)) {
            _tmpLoaDocumentUrl = null;
          } else {
            _tmpLoaDocumentUrl = _stmt.getText(_columnIndexOfLoaDocumentUrl);
          }
          final String _tmpDisbLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfDisbLivePhotoUrl)) {
            _tmpDisbLivePhotoUrl = null;
          } else {
            _tmpDisbLivePhotoUrl = _stmt.getText(_columnIndexOfDisbLivePhotoUrl);
          }
          final DisbursementStatus _tmpDisbursementStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDisbursementStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDisbursementStatus);
          }
          // The converter receives null when the column is NULL, so its own null handling decides
          // the resulting status.
          _tmpDisbursementStatus = disbursementStatusConverter.deserialize(_tmp_1);
          final TaskStatus _tmpTaskStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          _tmpTaskStatus = taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final ConvertStatus _tmpConvertStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfConvertStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfConvertStatus);
          }
          _tmpConvertStatus = convertStatusConverter.deserialize(_tmp_3);
          final String _tmpContractPath;
          if (_stmt.isNull(_columnIndexOfContractPath)) {
            _tmpContractPath = null;
          } else {
            _tmpContractPath = _stmt.getText(_columnIndexOfContractPath);
          }
          final Integer _tmpBlurThreshold;
          if (_stmt.isNull(_columnIndexOfBlurThreshold)) {
            _tmpBlurThreshold = null;
          } else {
            _tmpBlurThreshold = (int) (_stmt.getLong(_columnIndexOfBlurThreshold));
          }
          final LocationData _tmpActualLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final LocationData _tmpScheduledLocation;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_5);
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          // Any non-zero integer reads as true, so a stored 2 also becomes true. NULL stays null
          // rather than turning into false.
          _tmpIsLocationMatched = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpIsLoaUploaded;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsLoaUploaded)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsLoaUploaded));
          }
          _tmpIsLoaUploaded = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpPendingAttemptsRemaining;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsRemaining)) {
            _tmpPendingAttemptsRemaining = null;
          } else {
            _tmpPendingAttemptsRemaining = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsRemaining));
          }
          final Integer _tmpPendingAttemptsMax;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsMax)) {
            _tmpPendingAttemptsMax = null;
          } else {
            _tmpPendingAttemptsMax = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsMax));
          }
          final Boolean _tmpPendingable;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfPendingable)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfPendingable));
          }
          _tmpPendingable = _tmp_8 == null ? null : _tmp_8 != 0;
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          // The arguments follow the entity constructor's parameter order, which matches the
          // column order used by the insert adapters.
          _tmpDisbursement = new GraduationLoanDisbursement(_tmpTaskId,_tmpLoanId,_tmpParticipantId,_tmpFullName,_tmpPlafond,_tmpLoaDocumentUrl,_tmpDisbLivePhotoUrl,_tmpDisbursementStatus,_tmpTaskStatus,_tmpReason,_tmpDisbursementDate,_tmpConvertStatus,_tmpContractPath,_tmpBlurThreshold,_tmpActualLocation,_tmpScheduledLocation,_tmpActualDateTime,_tmpIsLocationMatched,_tmpIsLoaUploaded,_tmpAssigneeName,_tmpRadius,_tmpValidationStage,_tmpAddress,_tmpPendingAttemptsRemaining,_tmpPendingAttemptsMax,_tmpPendingable,_tmpBranchName);
          final ArrayList<GraduationLoanDisbursementContract> _tmpContractsCollection;
          final Long _tmpKey_1;
          // The loan id is read again from the current row to find its list. The first pass added
          // that key, so get() returns the filled list, which is empty when the loan has no
          // contracts.
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfLoanId);
          }
          if (_tmpKey_1 != null) {
            _tmpContractsCollection = _collectionContracts.get(_tmpKey_1);
          } else {
            // A row without a loan id gets a new empty list instead of null, so the result always
            // carries a non-null list.
            _tmpContractsCollection = new ArrayList<GraduationLoanDisbursementContract>();
          }
          _result = new GraduationLoanDisbursementWithContract(_tmpDisbursement,_tmpContractsCollection);
        } else {
          // With no matching row the first pass added no keys, loadContracts returned at once on
          // the empty map, and the flow emits null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets convertStatus on every row with this loanId rather than on a single task. All tasks of
   * the loan change together, and an unknown loanId changes nothing.
   */
  @Override
  public void updateConvertStatus(final int loanId, final ConvertStatus status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET convertStatus = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = convertStatusConverter.serialize(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The loan id is the only key here, so the match is never narrowed to one task.
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Deletes the contract rows whose id equals the argument and leaves the disbursement table
   * alone. Flows that watch the contract table re-run after the delete commits.
   */
  @Override
  public void resetDisbursement(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM GraduationLoanDisbursementContract WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes status and reason in one statement, so an observer never sees one updated without the
   * other. A null reason clears the stored reason. The match is by loanId, so every task of the
   * loan changes.
   */
  @Override
  public void updateStatusWithReason(final int loanId, final DisbursementStatus status,
      final String reason) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET disbursementStatus = ?, reason = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = disbursementStatusConverter.serialize(status);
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
        // Bound third because the SQL lists the two SET values before the WHERE key.
        _stmt.bindLong(_argIndex, loanId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * A one-shot read of the row with this taskId that completes with null when there is none. Its
   * field mapping is the same as in observeDisbursement and observeDisbursementWithContract, so a
   * column change must be made in all three.
   */
  @Override
  public Object findDisbursementSuspend(final int taskId,
      final Continuation<? super GraduationLoanDisbursement> $completion) {
    // Read-only (true) and outside a transaction (false), and it suspends instead of blocking. The
    // finally block closes the statement even when mapping a column throws.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM GraduationLoanDisbursement WHERE taskId = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfLoaDocumentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaDocumentUrl");
        final int _columnIndexOfDisbLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoUrl");
        final int _columnIndexOfDisbursementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementStatus");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfConvertStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertStatus");
        final int _columnIndexOfContractPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractPath");
        final int _columnIndexOfBlurThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blurThreshold");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfIsLoaUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoaUploaded");
        final int _columnIndexOfAssigneeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeName");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfPendingAttemptsRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsRemaining");
        final int _columnIndexOfPendingAttemptsMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsMax");
        final int _columnIndexOfPendingable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPendingable");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final GraduationLoanDisbursement _result;
        // Only the first row is read, and any further matches are ignored.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpLoaDocumentUrl;
          if (_stmt.isNull(_columnIndexOfLoaDocumentUrl)) {
            _tmpLoaDocumentUrl = null;
          } else {
            _tmpLoaDocumentUrl = _stmt.getText(_columnIndexOfLoaDocumentUrl);
          }
          final String _tmpDisbLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfDisbLivePhotoUrl)) {
            _tmpDisbLivePhotoUrl = null;
          } else {
            _tmpDisbLivePhotoUrl = _stmt.getText(_columnIndexOfDisbLivePhotoUrl);
          }
          final DisbursementStatus _tmpDisbursementStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDisbursementStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDisbursementStatus);
          }
          _tmpDisbursementStatus = disbursementStatusConverter.deserialize(_tmp);
          final TaskStatus _tmpTaskStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          _tmpTaskStatus = taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final ConvertStatus _tmpConvertStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfConvertStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfConvertStatus);
          }
          _tmpConvertStatus = convertStatusConverter.deserialize(_tmp_2);
          final String _tmpContractPath;
          if (_stmt.isNull(_columnIndexOfContractPath)) {
            _tmpContractPath = null;
          } else {
            _tmpContractPath = _stmt.getText(_columnIndexOfContractPath);
          }
          final Integer _tmpBlurThreshold;
          if (_stmt.isNull(_columnIndexOfBlurThreshold)) {
            _tmpBlurThreshold = null;
          } else {
            _tmpBlurThreshold = (int) (_stmt.getLong(_columnIndexOfBlurThreshold));
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpScheduledLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpIsLoaUploaded;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsLoaUploaded)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsLoaUploaded));
          }
          _tmpIsLoaUploaded = _tmp_6 == null ? null : _tmp_6 != 0;
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpPendingAttemptsRemaining;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsRemaining)) {
            _tmpPendingAttemptsRemaining = null;
          } else {
            _tmpPendingAttemptsRemaining = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsRemaining));
          }
          final Integer _tmpPendingAttemptsMax;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsMax)) {
            _tmpPendingAttemptsMax = null;
          } else {
            _tmpPendingAttemptsMax = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsMax));
          }
          final Boolean _tmpPendingable;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfPendingable)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPendingable));
          }
          _tmpPendingable = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          _result = new GraduationLoanDisbursement(_tmpTaskId,_tmpLoanId,_tmpParticipantId,_tmpFullName,_tmpPlafond,_tmpLoaDocumentUrl,_tmpDisbLivePhotoUrl,_tmpDisbursementStatus,_tmpTaskStatus,_tmpReason,_tmpDisbursementDate,_tmpConvertStatus,_tmpContractPath,_tmpBlurThreshold,_tmpActualLocation,_tmpScheduledLocation,_tmpActualDateTime,_tmpIsLocationMatched,_tmpIsLoaUploaded,_tmpAssigneeName,_tmpRadius,_tmpValidationStage,_tmpAddress,_tmpPendingAttemptsRemaining,_tmpPendingAttemptsMax,_tmpPendingable,_tmpBranchName);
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
   * Collects the path of every contract with this loanId, in whatever order SQLite returns them
   * because the query has no ORDER BY. The list is empty when none match and can hold null entries
   * for contracts stored without a path.
   */
  @Override
  public Object getContractPaths(final int loanId,
      final Continuation<? super List<String>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT path FROM GraduationLoanDisbursementContract WHERE loanId = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The select list has the single column path, so index 0 is used directly with no lookup
          // by name.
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
   * Watches a reduced view of one disbursement chosen by taskId and emits null when the task has
   * no row. It re-runs on any change to the disbursement table, including changes to other rows or
   * to columns it does not read.
   */
  @Override
  public Flow<GraduationLoanDisbursementSummary> observeSummary(final int id) {
    return FlowUtil.createFlow(__db, false, new String[] {"GraduationLoanDisbursement"}, (_connection) -> {
      // The explicit column list fixes each position, which is why the indexes below are
      // constants, and reordering this list means renumbering them. disbursementStatus is renamed
      // `status` to match the summary's field.
      final String _sql = "SELECT taskId, loanId, fullName, disbursementStatus AS `status`, plafond, assigneeName, branchName, radius, scheduledLocation FROM GraduationLoanDisbursement WHERE taskId = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfLoanId = 1;
        final int _columnIndexOfFullName = 2;
        final int _columnIndexOfStatus = 3;
        final int _columnIndexOfPlafond = 4;
        final int _columnIndexOfAssigneeName = 5;
        final int _columnIndexOfBranchName = 6;
        final int _columnIndexOfRadius = 7;
        final int _columnIndexOfScheduledLocation = 8;
        final GraduationLoanDisbursementSummary _result;
        if (_stmt.step()) {
          // Even the key column is read as a nullable Integer, because the summary takes an
          // Integer here.
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final DisbursementStatus _tmpStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStatus);
          }
          // The aliased column holds the same text as disbursementStatus, so it goes through the
          // same deserializer.
          _tmpStatus = disbursementStatusConverter.deserialize(_tmp);
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // The scheduled location is decoded just as in the full-row readers, and a NULL column
          // yields whatever the converter returns for null.
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_1);
          _result = new GraduationLoanDisbursementSummary(_tmpTaskId,_tmpLoanId,_tmpFullName,_tmpStatus,_tmpPlafond,_tmpAssigneeName,_tmpBranchName,_tmpRadius,_tmpScheduledLocation);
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
   * Sets disbursementStatus for every task of the loan and leaves reason as stored.
   * updateStatusWithReason changes both in one statement.
   */
  @Override
  public void updateStatus(final int loanId, final DisbursementStatus status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET disbursementStatus = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = disbursementStatusConverter.serialize(status);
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
    });
  }

  /**
   * Writes document into loaDocumentUrl and uploaded into isLoaUploaded for all rows of the loan.
   * Because uploaded is a primitive, the flag is always stored as 1 or 0.
   */
  @Override
  public void updateReasonFlag(final int loanId, final String document, final boolean uploaded) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET loaDocumentUrl = ?, isLoaUploaded = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (document == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, document);
        }
        _argIndex = 2;
        final int _tmp = uploaded ? 1 : 0;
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
   * The null check throws before any transaction starts. The delete adapter then matches on taskId
   * alone.
   */
  @Override
  public void delete(final GraduationLoanDisbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfGraduationLoanDisbursement.handle(_connection, disbursement);
      return null;
    });
  }

  /**
   * Inserts or replaces one disbursement and returns the SQLite rowid of the written row. On a key
   * clash the old row is deleted and the new one written whole, so fields that are null in the new
   * entity are not merged with the old values.
   */
  @Override
  public long insert(final GraduationLoanDisbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursement.insertAndReturnId(_connection, disbursement);
    });
  }

  /**
   * Writes the whole list in one transaction, so a failure partway through rolls back every row.
   * The returned ids are in input order, one per element.
   */
  @Override
  public List<Long> insertAll(final List<? extends GraduationLoanDisbursement> disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursement.insertAndReturnIdsList(_connection, disbursement);
    });
  }

  /**
   * Same REPLACE semantics and single transaction as the list overload, but the array form returns
   * no ids.
   */
  @Override
  public void insertAll(final GraduationLoanDisbursement... disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursement.insert(_connection, disbursement);
      return null;
    });
  }

  /**
   * A suspending bulk insert that keeps existing rows. Each element whose key is already stored is
   * skipped without error while the rest are written, all inside one transaction.
   */
  @Override
  public Object insertAllWithIgnore(final GraduationLoanDisbursement[] items,
      final Continuation<? super Unit> $completion) {
    if (items == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursement_1.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Returns the new rowid, or -1 when the row was skipped because its key was already present. A
   * caller can use this to tell a new insert from a kept row.
   */
  @Override
  public Object insertWithIgnore(final GraduationLoanDisbursement disbursement,
      final Continuation<? super Long> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursement_1.insertAndReturnId(_connection, disbursement);
    }, $completion);
  }

  /**
   * Re-emits the row for this taskId, or null, whenever anything in the disbursement table
   * changes. Contracts are not loaded, and a change only to the contract table does not make it
   * re-run.
   */
  @Override
  public Flow<GraduationLoanDisbursement> observeDisbursement(final int taskId) {
    return FlowUtil.createFlow(__db, false, new String[] {"GraduationLoanDisbursement"}, (_connection) -> {
      final String _sql = "SELECT * FROM GraduationLoanDisbursement WHERE taskId = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfParticipantId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantId");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfLoaDocumentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaDocumentUrl");
        final int _columnIndexOfDisbLivePhotoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbLivePhotoUrl");
        final int _columnIndexOfDisbursementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementStatus");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfDisbursementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disbursementDate");
        final int _columnIndexOfConvertStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convertStatus");
        final int _columnIndexOfContractPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contractPath");
        final int _columnIndexOfBlurThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blurThreshold");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfIsLoaUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoaUploaded");
        final int _columnIndexOfAssigneeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeName");
        final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
        final int _columnIndexOfValidationStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationStage");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfPendingAttemptsRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsRemaining");
        final int _columnIndexOfPendingAttemptsMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingAttemptsMax");
        final int _columnIndexOfPendingable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPendingable");
        final int _columnIndexOfBranchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchName");
        final GraduationLoanDisbursement _result;
        // As in the other single-row readers, only the first matching row becomes the result.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final String _tmpLoaDocumentUrl;
          if (_stmt.isNull(_columnIndexOfLoaDocumentUrl)) {
            _tmpLoaDocumentUrl = null;
          } else {
            _tmpLoaDocumentUrl = _stmt.getText(_columnIndexOfLoaDocumentUrl);
          }
          final String _tmpDisbLivePhotoUrl;
          if (_stmt.isNull(_columnIndexOfDisbLivePhotoUrl)) {
            _tmpDisbLivePhotoUrl = null;
          } else {
            _tmpDisbLivePhotoUrl = _stmt.getText(_columnIndexOfDisbLivePhotoUrl);
          }
          final DisbursementStatus _tmpDisbursementStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDisbursementStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDisbursementStatus);
          }
          _tmpDisbursementStatus = disbursementStatusConverter.deserialize(_tmp);
          final TaskStatus _tmpTaskStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          _tmpTaskStatus = taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason);
          }
          final String _tmpDisbursementDate;
          if (_stmt.isNull(_columnIndexOfDisbursementDate)) {
            _tmpDisbursementDate = null;
          } else {
            _tmpDisbursementDate = _stmt.getText(_columnIndexOfDisbursementDate);
          }
          final ConvertStatus _tmpConvertStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfConvertStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfConvertStatus);
          }
          _tmpConvertStatus = convertStatusConverter.deserialize(_tmp_2);
          final String _tmpContractPath;
          if (_stmt.isNull(_columnIndexOfContractPath)) {
            _tmpContractPath = null;
          } else {
            _tmpContractPath = _stmt.getText(_columnIndexOfContractPath);
          }
          final Integer _tmpBlurThreshold;
          if (_stmt.isNull(_columnIndexOfBlurThreshold)) {
            _tmpBlurThreshold = null;
          } else {
            _tmpBlurThreshold = (int) (_stmt.getLong(_columnIndexOfBlurThreshold));
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpScheduledLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp_4);
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          _tmpIsLocationMatched = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpIsLoaUploaded;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsLoaUploaded)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsLoaUploaded));
          }
          _tmpIsLoaUploaded = _tmp_6 == null ? null : _tmp_6 != 0;
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpPendingAttemptsRemaining;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsRemaining)) {
            _tmpPendingAttemptsRemaining = null;
          } else {
            _tmpPendingAttemptsRemaining = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsRemaining));
          }
          final Integer _tmpPendingAttemptsMax;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsMax)) {
            _tmpPendingAttemptsMax = null;
          } else {
            _tmpPendingAttemptsMax = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsMax));
          }
          final Boolean _tmpPendingable;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfPendingable)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPendingable));
          }
          _tmpPendingable = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          _result = new GraduationLoanDisbursement(_tmpTaskId,_tmpLoanId,_tmpParticipantId,_tmpFullName,_tmpPlafond,_tmpLoaDocumentUrl,_tmpDisbLivePhotoUrl,_tmpDisbursementStatus,_tmpTaskStatus,_tmpReason,_tmpDisbursementDate,_tmpConvertStatus,_tmpContractPath,_tmpBlurThreshold,_tmpActualLocation,_tmpScheduledLocation,_tmpActualDateTime,_tmpIsLocationMatched,_tmpIsLoaUploaded,_tmpAssigneeName,_tmpRadius,_tmpValidationStage,_tmpAddress,_tmpPendingAttemptsRemaining,_tmpPendingAttemptsMax,_tmpPendingable,_tmpBranchName);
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
   * Reads the task table rather than the disbursement table, so it returns what insertTask stored
   * whether or not a disbursement row exists for the task. It completes with null when no task row
   * matches.
   */
  @Override
  public Object findInitialSuspend(final int taskId,
      final Continuation<? super GraduationLoanDisbursementInitial> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Fixed positions 0 to 14 follow this select list, and suppFileUrl, which exists only in the
      // task table, is the last one.
      final String _sql = "SELECT taskId, loanId, participantId, fullName, plafond, scheduledLocation, assigneeName, radius, validationStage, address, pendingAttemptsRemaining, pendingAttemptsMax, isPendingable, branchName, suppFileUrl FROM GraduationLoanDisbursementTask WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfLoanId = 1;
        final int _columnIndexOfParticipantId = 2;
        final int _columnIndexOfFullName = 3;
        final int _columnIndexOfPlafond = 4;
        final int _columnIndexOfScheduledLocation = 5;
        final int _columnIndexOfAssigneeName = 6;
        final int _columnIndexOfRadius = 7;
        final int _columnIndexOfValidationStage = 8;
        final int _columnIndexOfAddress = 9;
        final int _columnIndexOfPendingAttemptsRemaining = 10;
        final int _columnIndexOfPendingAttemptsMax = 11;
        final int _columnIndexOfPendingable = 12;
        final int _columnIndexOfBranchName = 13;
        final int _columnIndexOfSuppFileUrl = 14;
        final GraduationLoanDisbursementInitial _result;
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpParticipantId;
          if (_stmt.isNull(_columnIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = (int) (_stmt.getLong(_columnIndexOfParticipantId));
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final Integer _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = (int) (_stmt.getLong(_columnIndexOfPlafond));
          }
          final LocationData _tmpScheduledLocation;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          // scheduledLocation in the task table uses the same text form as in the disbursement
          // table, so the same converter decodes it.
          _tmpScheduledLocation = locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpAssigneeName;
          if (_stmt.isNull(_columnIndexOfAssigneeName)) {
            _tmpAssigneeName = null;
          } else {
            _tmpAssigneeName = _stmt.getText(_columnIndexOfAssigneeName);
          }
          final Integer _tmpRadius;
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = (int) (_stmt.getLong(_columnIndexOfRadius));
          }
          final String _tmpValidationStage;
          if (_stmt.isNull(_columnIndexOfValidationStage)) {
            _tmpValidationStage = null;
          } else {
            _tmpValidationStage = _stmt.getText(_columnIndexOfValidationStage);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final Integer _tmpPendingAttemptsRemaining;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsRemaining)) {
            _tmpPendingAttemptsRemaining = null;
          } else {
            _tmpPendingAttemptsRemaining = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsRemaining));
          }
          final Integer _tmpPendingAttemptsMax;
          if (_stmt.isNull(_columnIndexOfPendingAttemptsMax)) {
            _tmpPendingAttemptsMax = null;
          } else {
            _tmpPendingAttemptsMax = (int) (_stmt.getLong(_columnIndexOfPendingAttemptsMax));
          }
          final Boolean _tmpPendingable;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfPendingable)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfPendingable));
          }
          // The same rule holds as in the other readers: any non-zero value is true, and NULL
          // stays null.
          _tmpPendingable = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpBranchName;
          if (_stmt.isNull(_columnIndexOfBranchName)) {
            _tmpBranchName = null;
          } else {
            _tmpBranchName = _stmt.getText(_columnIndexOfBranchName);
          }
          final String _tmpSuppFileUrl;
          if (_stmt.isNull(_columnIndexOfSuppFileUrl)) {
            _tmpSuppFileUrl = null;
          } else {
            _tmpSuppFileUrl = _stmt.getText(_columnIndexOfSuppFileUrl);
          }
          // The constructor takes nullable Integers for every numeric field, including taskId.
          _result = new GraduationLoanDisbursementInitial(_tmpTaskId,_tmpLoanId,_tmpParticipantId,_tmpFullName,_tmpPlafond,_tmpScheduledLocation,_tmpAssigneeName,_tmpRadius,_tmpValidationStage,_tmpAddress,_tmpPendingAttemptsRemaining,_tmpPendingAttemptsMax,_tmpPendingable,_tmpBranchName,_tmpSuppFileUrl);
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
   * The suspending form of delete, with the same taskId-only match. It completes with Unit once
   * the transaction ends.
   */
  @Override
  public Object suspendDelete(final GraduationLoanDisbursement disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfGraduationLoanDisbursement.handle(_connection, disbursement);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * The suspending form of insert, with REPLACE on a clash and the rowid of the written row as the
   * result.
   */
  @Override
  public Object suspendInsert(final GraduationLoanDisbursement disbursement,
      final Continuation<? super Long> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGraduationLoanDisbursement.insertAndReturnId(_connection, disbursement);
    }, $completion);
  }

  /**
   * Writes every element with REPLACE in one transaction and discards the rowids. A failure on any
   * element undoes the whole batch.
   */
  @Override
  public Object suspendInsertAll(final List<? extends GraduationLoanDisbursement> disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursement.insert(_connection, disbursement);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * The array overload, with the same single transaction and REPLACE handling as the list form.
   */
  @Override
  public Object suspendInsertAll(final GraduationLoanDisbursement[] disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursement.insert(_connection, disbursement);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Rewrites every column of the row whose taskId matches the entity. When no row matches, nothing
   * changes and no error is raised, so unlike suspendInsert it never creates a row.
   */
  @Override
  public Object suspendUpdate(final GraduationLoanDisbursement disbursement,
      final Continuation<? super Unit> $completion) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfGraduationLoanDisbursement.handle(_connection, disbursement);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void updateReason(final int loanId, final String reason) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET disbursementDate = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reason);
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
   * The blocking form of suspendUpdate. The null check runs before the transaction and the match
   * is on taskId.
   */
  @Override
  public void update(final GraduationLoanDisbursement disbursement) {
    if (disbursement == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfGraduationLoanDisbursement.handle(_connection, disbursement);
      return null;
    });
  }

  /**
   * Watches one contract row by id and re-runs on any change to the contract table. It returns
   * only the first matching row, or null when none matches.
   */
  @Override
  public Flow<GraduationLoanDisbursementContract> observeContracts(final int id) {
    return FlowUtil.createFlow(__db, false, new String[] {"GraduationLoanDisbursementContract"}, (_connection) -> {
      final String _sql = "SELECT * FROM GraduationLoanDisbursementContract WHERE id = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final GraduationLoanDisbursementContract _result;
        if (_stmt.step()) {
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          // Every contract field is nullable, so a row stored with NULLs comes back with null
          // fields rather than failing.
          _result = new GraduationLoanDisbursementContract(_tmpLoanId,_tmpId,_tmpPath);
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
   * Replaces any stored contract that clashes with this one on a key. The
   * disbursement-with-contract flow watches this table, so an insert here makes it re-emit.
   */
  @Override
  public void insertContract(final GraduationLoanDisbursementContract contract) {
    if (contract == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementContract.insert(_connection, contract);
      return null;
    });
  }

  /**
   * Writes the whole list in one transaction, so either every contract is stored or, on failure,
   * none is.
   */
  @Override
  public void insertContracts(final List<GraduationLoanDisbursementContract> list) {
    if (list == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementContract.insert(_connection, list);
      return null;
    });
  }

  /**
   * Stores a row in the task table only; the disbursement table and its flows are not touched.
   * findInitialSuspend reads this row back.
   */
  @Override
  public void insertTask(final GraduationLoanDisbursementTask data) {
    if (data == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGraduationLoanDisbursementTask.insert(_connection, data);
      return null;
    });
  }

  /**
   * Updates taskStatus only in the disbursement table, matched by taskId. The task table's own
   * taskStatus column keeps its stored value.
   */
  @Override
  public void updateTaskStatus(final int taskId, final TaskStatus status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET taskStatus = ? WHERE taskId = ?";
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
        // Matched by taskId, so at most the rows of this one task change, unlike the loanId-keyed
        // updates.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Writes url into contractPath for every row of the loan. The contract table itself is not
   * changed.
   */
  @Override
  public void updateDocumentUrl(final int loanId, final String url) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE GraduationLoanDisbursement SET contractPath = ? WHERE loanId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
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
   * Fills each list in _map with the contract rows whose loanId equals its key, appending them in
   * the order the query returns. Lists for keys without contracts stay empty, and an empty map
   * returns without touching the database.
   */
  private void loadContracts(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<GraduationLoanDisbursementContract>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks to stay under SQLite's bound-argument limit.
    if (_map.size() > 999) {
      // The helper hands this method chunks of at most 999 keys, each holding the original lists,
      // so the lists are filled in place. For example, 2,500 keys give queries with 999, 999 and
      // 502 parameters.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        loadContracts(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `loanId`,`id`,`path` FROM `GraduationLoanDisbursementContract` WHERE `loanId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas, so three keys give (?,?,?). The count has to
    // equal the number of binds in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's key order. That order does not affect the result, since each row
    // is routed back by its own loanId.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "loanId");
      // loanId is in the select list, so the lookup normally finds it. If it did not, the method
      // would return with every list left empty and the statement closed by the finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Constant positions follow the explicit select list: loanId is 0, id is 1 and path is 2.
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
        if (_tmpKey != null) {
          // A row whose loanId is not a key is skipped. Since the IN list is built from the keys,
          // every returned row normally finds its list.
          final ArrayList<GraduationLoanDisbursementContract> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final GraduationLoanDisbursementContract _item_1;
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
            _item_1 = new GraduationLoanDisbursementContract(_tmpLoanId,_tmpId,_tmpPath);
            // Contracts are appended to the shared list, so the caller sees them through the same
            // map entry it created.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns an empty list because the four converters are created by this class's own field
   * initializers. The database builder therefore needs no converter instances supplied for this
   * DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
