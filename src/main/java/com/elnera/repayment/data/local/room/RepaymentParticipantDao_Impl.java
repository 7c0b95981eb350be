/*
 * Stores and reads repayment participant rows in the RepaymentParticipantEntity table through
 * Room, for blocking callers, Kotlin suspend callers and observers of Flow streams. The
 * constructor builds four statement adapters once: replace-insert, ignore-insert, delete by id and
 * full-row update. The entity methods reuse those adapters, while the query methods prepare their
 * SQL on each call, bind arguments by position, step, and close the statement in a finally block.
 * Three converter fields turn list columns into text on write and back on read, and Boolean
 * columns are stored as 1, 0 or NULL. Writes run through DBUtil in a write transaction and reads
 * on a read-only connection; several reads and all four observed values join the Participants
 * table on a shared id.
 */
package com.elnera.repayment.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elnera.repayment.data.local.entity.AttendanceCount;
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity;
import com.elnera.superapp.data.local.ListDropOutFormValueConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.RepresentativeDetailConverter;
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail;
import com.elnera.superapppublic.domain.model.DropOutFormValue;
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RepaymentParticipantDao over one RoomDatabase. The instance keeps no row data between
 * calls, only the database handle, the converters and the adapters. Connection handling,
 * transactions and coroutine plumbing are left to DBUtil and FlowUtil.
 */
@Instrumented
public final class RepaymentParticipantDao_Impl implements RepaymentParticipantDao {
  /**
   * Database handle that each method passes to DBUtil or FlowUtil to obtain a connection; it is
   * set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Converts the representativeDetail list to and from text: toJson on every write path that sets
   * that column (the three entity adapters and updateParticipantDetails), fromJson in the two
   * reads that return it.
   */
  private final RepresentativeDetailConverter __representativeDetailConverter = new RepresentativeDetailConverter();

  /**
   * Converts the dropOutForm list; it is used by the three entity adapters, by saveDropOutForms,
   * and by the two reads that return that column.
   */
  private final ListDropOutFormValueConverter __listDropOutFormValueConverter = new ListDropOutFormValueConverter();

  /**
   * Converts the tags list. Only the entity adapters write tags and only getParticipantById reads
   * them back, because getParticipantsWithoutLoan does not select that column.
   */
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * Insert adapter whose SQL replaces an existing row that has the same key; it backs insert, both
   * blocking insertAll overloads, suspendInsert and both suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<RepaymentParticipantEntity> __insertAdapterOfRepaymentParticipantEntity;

  /**
   * Insert adapter whose SQL keeps an existing row and skips the new one on a conflict; only
   * insertWithIgnore and insertAllWithIgnore use it.
   */
  private final EntityInsertAdapter<RepaymentParticipantEntity> __insertAdapterOfRepaymentParticipantEntity_1;

  /**
   * Adapter that deletes by the entity's id alone; the other 29 fields of the passed entity play
   * no part in choosing the row.
   */
  private final EntityDeleteOrUpdateAdapter<RepaymentParticipantEntity> __deleteAdapterOfRepaymentParticipantEntity;

  /**
   * Adapter that rewrites all 30 columns of the row whose id equals the entity's id; it backs
   * update, suspendUpdate and updateParticipant.
   */
  private final EntityDeleteOrUpdateAdapter<RepaymentParticipantEntity> __updateAdapterOfRepaymentParticipantEntity;

  /**
   * Builds every adapter once so that each insert, delete or update call reuses the same SQL text
   * and bind logic. The adapters read the converter fields, which are set by their declarations
   * before this body runs.
   */
  public RepaymentParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Under OR REPLACE a conflicting row is deleted and the new one written whole. Any field left
    // null in the entity therefore clears that column rather than keeping the old value.
    this.__insertAdapterOfRepaymentParticipantEntity = new EntityInsertAdapter<RepaymentParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 30 column names here fix the meaning of placeholders 1 to 30. The bind method below
        // must use the same positions, so adding or moving a column means changing both, and the
        // matching lists in the other two 30-column adapters.
        return "INSERT OR REPLACE INTO `RepaymentParticipantEntity` (`id`,`taskId`,`isQrMatched`,`isPresence`,`causeOfAbsence`,`paidInstallment`,`representativeDetail`,`partialRepayment`,`reason`,`frequency`,`failedInstallment`,`presenceLoan`,`isPaid`,`isPayLater`,`reasonPartnerCondition`,`reasonBusinessCondition`,`reasonPartnersAbilityToPay`,`paymentLocation`,`mortalityPath`,`isMortalityUploaded`,`deathDate`,`dropOutForm`,`facePath`,`isFaceMatched`,`isFaceUploaded`,`paymentType`,`mortalityUrl`,`faceUrl`,`tags`,`delegationCustomerNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 30 columns from the entity, turning every absent nullable value into SQL NULL so
      // that no placeholder is left with a stale value.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentParticipantEntity entity) {
        // id comes from a primitive getter, so it is always bound as a number and never as NULL.
        statement.bindLong(1, entity.getId());
        // taskId is a nullable Integer; unboxing happens only in the else branch, after the null
        // test, so a null never reaches bindLong and cannot throw there.
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        // A nullable Boolean becomes NULL, 1 or 0: TRUE binds 1, FALSE binds 0 and null binds
        // NULL. Reads in this class map any non-zero value back to true.
        final Integer _tmp = entity.isQrMatched() == null ? null : (entity.isQrMatched() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Integer _tmp_1 = entity.isPresence() == null ? null : (entity.isPresence() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Text binds the getter's value as is, so an empty string is stored as '' and stays
        // distinct from NULL; observeAttendanceCount treats both as blank, but other SQL may not.
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCauseOfAbsence());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPaidInstallment());
        }
        // The converter's output, not the list, is tested for null: if toJson returns null the
        // column becomes NULL. What it returns for a null or empty list is decided by the
        // converter.
        final String _tmp_2 = __representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getFrequency());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFailedInstallment());
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPresenceLoan());
        }
        final Integer _tmp_3 = entity.isPaid() == null ? null : (entity.isPaid() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPaymentLocation());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMortalityPath());
        }
        final Integer _tmp_5 = entity.isMortalityUploaded() == null ? null : (entity.isMortalityUploaded() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeathDate());
        }
        // Same two-step pattern for dropOutForm: convert the list to text first, then bind NULL
        // only when that text is null.
        final String _tmp_6 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_6);
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getFacePath());
        }
        final Integer _tmp_7 = entity.isFaceMatched() == null ? null : (entity.isFaceMatched() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_7);
        }
        final Integer _tmp_8 = entity.isFaceUploaded() == null ? null : (entity.isFaceUploaded() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_8);
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getPaymentType());
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getMortalityUrl());
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getFaceUrl());
        }
        // tags is written only by the three entity adapters; no targeted UPDATE in this class
        // touches that column.
        final String _tmp_9 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_9);
        }
        if (entity.getDelegationCustomerNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getDelegationCustomerNumber());
        }
      }
    };
    // Same 30-column statement as the replace adapter but with OR IGNORE. When a row with the same
    // key already exists, the insert is skipped and the stored row keeps every old value.
    this.__insertAdapterOfRepaymentParticipantEntity_1 = new EntityInsertAdapter<RepaymentParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must stay the same as the replace adapter's, because the bind
        // method below repeats that adapter's positions one for one.
        return "INSERT OR IGNORE INTO `RepaymentParticipantEntity` (`id`,`taskId`,`isQrMatched`,`isPresence`,`causeOfAbsence`,`paidInstallment`,`representativeDetail`,`partialRepayment`,`reason`,`frequency`,`failedInstallment`,`presenceLoan`,`isPaid`,`isPayLater`,`reasonPartnerCondition`,`reasonBusinessCondition`,`reasonPartnersAbilityToPay`,`paymentLocation`,`mortalityPath`,`isMortalityUploaded`,`deathDate`,`dropOutForm`,`facePath`,`isFaceMatched`,`isFaceUploaded`,`paymentType`,`mortalityUrl`,`faceUrl`,`tags`,`delegationCustomerNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is position for position the same as in the replace adapter; only the conflict
      // clause in the SQL differs between the two.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentParticipantEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final Integer _tmp = entity.isQrMatched() == null ? null : (entity.isQrMatched() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Integer _tmp_1 = entity.isPresence() == null ? null : (entity.isPresence() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCauseOfAbsence());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPaidInstallment());
        }
        final String _tmp_2 = __representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getFrequency());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFailedInstallment());
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPresenceLoan());
        }
        final Integer _tmp_3 = entity.isPaid() == null ? null : (entity.isPaid() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPaymentLocation());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMortalityPath());
        }
        final Integer _tmp_5 = entity.isMortalityUploaded() == null ? null : (entity.isMortalityUploaded() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeathDate());
        }
        final String _tmp_6 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_6);
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getFacePath());
        }
        final Integer _tmp_7 = entity.isFaceMatched() == null ? null : (entity.isFaceMatched() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_7);
        }
        final Integer _tmp_8 = entity.isFaceUploaded() == null ? null : (entity.isFaceUploaded() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_8);
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getPaymentType());
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getMortalityUrl());
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getFaceUrl());
        }
        final String _tmp_9 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_9);
        }
        if (entity.getDelegationCustomerNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getDelegationCustomerNumber());
        }
      }
    };
    // Only placeholder 1 exists, bound to the entity's id. An id that matches no row deletes
    // nothing and raises no error.
    this.__deleteAdapterOfRepaymentParticipantEntity = new EntityDeleteOrUpdateAdapter<RepaymentParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RepaymentParticipantEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentParticipantEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT means that if the new values break a constraint, this statement's changes
    // are undone and an exception propagates out of the DBUtil call that wraps it.
    this.__updateAdapterOfRepaymentParticipantEntity = new EntityDeleteOrUpdateAdapter<RepaymentParticipantEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 30 set the columns and placeholder 31 selects the row. If no row has
        // the entity's id, nothing changes and no row is created.
        return "UPDATE OR ABORT `RepaymentParticipantEntity` SET `id` = ?,`taskId` = ?,`isQrMatched` = ?,`isPresence` = ?,`causeOfAbsence` = ?,`paidInstallment` = ?,`representativeDetail` = ?,`partialRepayment` = ?,`reason` = ?,`frequency` = ?,`failedInstallment` = ?,`presenceLoan` = ?,`isPaid` = ?,`isPayLater` = ?,`reasonPartnerCondition` = ?,`reasonBusinessCondition` = ?,`reasonPartnersAbilityToPay` = ?,`paymentLocation` = ?,`mortalityPath` = ?,`isMortalityUploaded` = ?,`deathDate` = ?,`dropOutForm` = ?,`facePath` = ?,`isFaceMatched` = ?,`isFaceUploaded` = ?,`paymentType` = ?,`mortalityUrl` = ?,`faceUrl` = ?,`tags` = ?,`delegationCustomerNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepaymentParticipantEntity entity) {
        // Position 1 writes id back into the SET list; because the WHERE clause uses the same id
        // at position 31, the key stays the same.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final Integer _tmp = entity.isQrMatched() == null ? null : (entity.isQrMatched() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Integer _tmp_1 = entity.isPresence() == null ? null : (entity.isPresence() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCauseOfAbsence());
        }
        if (entity.getPaidInstallment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPaidInstallment());
        }
        // The representativeDetail column is converted exactly as in the insert adapters, so rows
        // written by update read back the same way as inserted ones.
        final String _tmp_2 = __representativeDetailConverter.toJson(entity.getRepresentativeDetail());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getPartialRepayment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPartialRepayment());
        }
        if (entity.getReason() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReason());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getFrequency());
        }
        if (entity.getFailedInstallment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFailedInstallment());
        }
        if (entity.getPresenceLoan() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPresenceLoan());
        }
        final Integer _tmp_3 = entity.isPaid() == null ? null : (entity.isPaid() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = entity.isPayLater() == null ? null : (entity.isPayLater() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        if (entity.getReasonPartnerCondition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReasonPartnerCondition());
        }
        if (entity.getReasonBusinessCondition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReasonBusinessCondition());
        }
        if (entity.getReasonPartnersAbilityToPay() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getReasonPartnersAbilityToPay());
        }
        if (entity.getPaymentLocation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPaymentLocation());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMortalityPath());
        }
        final Integer _tmp_5 = entity.isMortalityUploaded() == null ? null : (entity.isMortalityUploaded() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_5);
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDeathDate());
        }
        final String _tmp_6 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_6);
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getFacePath());
        }
        final Integer _tmp_7 = entity.isFaceMatched() == null ? null : (entity.isFaceMatched() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_7);
        }
        final Integer _tmp_8 = entity.isFaceUploaded() == null ? null : (entity.isFaceUploaded() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_8);
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getPaymentType());
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getMortalityUrl());
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getFaceUrl());
        }
        final String _tmp_9 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_9);
        }
        if (entity.getDelegationCustomerNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getDelegationCustomerNumber());
        }
        // The 31st placeholder is the WHERE id. SQLite treats an unbound parameter as NULL, and
        // NULL matches no id, so without this bind the update would change nothing.
        statement.bindLong(31, entity.getId());
      }
    };
  }

  /**
   * Returns an empty list because the three converters are created directly as fields, so no
   * converter instance has to be supplied to the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All given entities are written inside one write transaction, so an exception on any of them
   * leaves none written; an empty array writes nothing.
   */
  @Override
  public void insertAll(final RepaymentParticipantEntity... participants) {
    // The flags false, true ask for a writable connection wrapped in a transaction; every write
    // method in this class passes the same pair.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfRepaymentParticipantEntity.insert(_connection, participants);
      // performBlocking needs a value from the lambda, so this void method returns null and
      // discards it.
      return null;
    });
  }

  /**
   * Returns the row id SQLite reports for the written row, taken straight from the adapter's
   * insertAndReturnId.
   */
  @Override
  public long insert(final RepaymentParticipantEntity participant) {
    return DBUtil.performBlocking(__db, false, true, _connection -> __insertAdapterOfRepaymentParticipantEntity.insertAndReturnId(_connection, participant));
  }

  /**
   * Returns one row id per element in list order, all written in one transaction; an empty list
   * writes nothing.
   */
  @NonNull
  @Override
  public List<Long> insertAll(
      @NonNull final List<? extends RepaymentParticipantEntity> p1) {
    return DBUtil.performBlocking(__db, false, true, _connection -> __insertAdapterOfRepaymentParticipantEntity.insertAndReturnIdsList(_connection, p1));
  }

  /**
   * Blocking delete. Room's blocking calls normally refuse to run on the main thread unless the
   * database was built to allow it.
   */
  @Override
  public void delete(final RepaymentParticipantEntity participant) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __deleteAdapterOfRepaymentParticipantEntity.handle(_connection, participant);
      return null;
    });
  }

  /**
   * Matches the row by id and overwrites all columns. The adapter's count of changed rows is
   * dropped, so a missing row is not reported to the caller.
   */
  @Override
  public void update(final RepaymentParticipantEntity participant) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __updateAdapterOfRepaymentParticipantEntity.handle(_connection, participant);
      return null;
    });
  }

  /**
   * Suspend form of insert. The Object it returns is either the row id or the coroutine suspension
   * marker, in which case the continuation later receives the id.
   */
  @Override
  public Object suspendInsert(final RepaymentParticipantEntity participant,
      @NonNull final Continuation<? super Long> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> __insertAdapterOfRepaymentParticipantEntity.insertAndReturnId(_connection, participant), p2);
  }

  /**
   * Returns Unit.INSTANCE so the Kotlin caller's Unit-returning suspend function completes. Row
   * ids are not collected here, unlike the blocking List overload.
   */
  @Override
  public Object suspendInsertAll(final RepaymentParticipantEntity[] participants,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfRepaymentParticipantEntity.insert(_connection, participants);
      return Unit.INSTANCE;
    }, p2);
  }

  /**
   * Same as the array overload but for a List. The outer-class qualifier names the same adapter
   * field that the other methods use.
   */
  @Override
  public Object suspendInsertAll(
      @NonNull final List<? extends RepaymentParticipantEntity> p1,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      RepaymentParticipantDao_Impl.this.__insertAdapterOfRepaymentParticipantEntity.insert(_connection, p1);
      return Unit.INSTANCE;
    }, p2);
  }

  /**
   * Suspend form of delete: removes the row with the entity's id in a write transaction and
   * completes with Unit, whether or not a row matched.
   */
  @Override
  public Object suspendDelete(final RepaymentParticipantEntity participant,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __deleteAdapterOfRepaymentParticipantEntity.handle(_connection, participant);
      return Unit.INSTANCE;
    }, p2);
  }

  /**
   * Suspend form of update: it uses the same full-row adapter, so every column of the matched row
   * is rewritten, including with NULLs.
   */
  @Override
  public Object suspendUpdate(final RepaymentParticipantEntity participant,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __updateAdapterOfRepaymentParticipantEntity.handle(_connection, participant);
      return Unit.INSTANCE;
    }, p2);
  }

  /**
   * Sets only the three face columns of one row. facePath may be null and is then stored as NULL,
   * while both flags are primitives and so are always stored as 1 or 0.
   */
  @Override
  public void setParticipantState(final int participantId, final String facePath,
      final boolean isFaceMatched, final boolean isFaceUploaded) {
    // Placeholder order is facePath, isFaceMatched, isFaceUploaded, id, and the _argIndex
    // assignments below follow it exactly.
    final String _sql = "UPDATE RepaymentParticipantEntity SET facePath = ?, isFaceMatched = ?, isFaceUploaded = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // The statement is prepared anew on each call on the connection DBUtil supplies; it is not
      // cached between calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (facePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, facePath);
        }
        _argIndex = 2;
        final int _tmp = isFaceMatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1 = isFaceUploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, participantId);
        // step runs the UPDATE once; a participantId that matches no row changes nothing and
        // raises no error.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when a bind or step throws,
        // before the exception leaves the transaction block.
        _stmt.close();
      }
    });
  }

  /**
   * Writes the three mortality columns of one row. The SQL lists deathDate before
   * isMortalityUploaded, the reverse of the parameter order, so position 2 is deathDate and
   * position 3 the flag.
   */
  @Override
  public void setParticipantAttendance(final int participantId, final String mortalityPath,
      final boolean isMortalityUploaded, final String deathDate) {
    final String _sql = "UPDATE RepaymentParticipantEntity SET mortalityPath = ?, deathDate = ?, isMortalityUploaded = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mortalityPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mortalityPath);
        }
        _argIndex = 2;
        // deathDate is stored as the given text with no parsing, and null clears the column.
        if (deathDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deathDate);
        }
        _argIndex = 3;
        final int _tmp = isMortalityUploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, participantId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Deletes every row of RepaymentParticipantEntity; with no WHERE clause, nothing in the
   * Participants table is touched.
   */
  @Override
  public Object clearAllParticipants(@NonNull final Continuation<? super Unit> p1) {
    final String _sql = "DELETE FROM RepaymentParticipantEntity";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so one step runs it to completion; the result of step is not
        // needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Suspend DELETE that binds its single int argument to the one placeholder and completes with
   * Unit once the statement has run; zero matching rows is not an error.
   */
  @Override
  public Object clearParticipants(final int taskId, @NonNull final Continuation<? super Unit> p1) {
    final String _sql = "DELETE FROM RepaymentParticipantEntity WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Runs on a read-only connection with no transaction (the true, false flags) and returns every
   * id whose taskId equals the argument. With no ORDER BY, the order is whatever SQLite yields.
   */
  @Override
  public Object getRemainingParticipantIds(final int loanId,
      @NonNull final Continuation<? super List<Integer>> p1) {
    final String _sql = "SELECT id FROM RepaymentParticipantEntity WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
        // The list starts empty, so a taskId with no rows gives an empty list, never null.
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          // The element type is nullable, so a NULL column becomes a null entry in the list rather
          // than 0.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            // The cast narrows the 64-bit value, so a stored value outside int range would wrap;
            // for example 4294967297 becomes 1.
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Reads only the Participants table. A participantId is returned when the row's taskId matches
   * and both neobankDate and paymentChannel are NULL or blank.
   */
  @Override
  public Object getParticipantIds(final int loanId,
      @NonNull final Continuation<? super List<Integer>> p1) {
    // TRIM makes whitespace-only values count as blank: a paymentChannel of three spaces trims to
    // '' and the row is kept, while any visible character excludes it.
    final String _sql = "\n        SELECT p.participantId\n        FROM Participants p\n        WHERE p.taskId = ? \n            AND (p.neobankDate is null OR TRIM(p.neobankDate) = '')\n            AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')\n        ";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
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
    }, p1);
  }

  /**
   * Inner-joins each RepaymentParticipantEntity row with the Participants row that has the same
   * id, keeping pairs whose Participants taskId matches. Entity rows without a partner row are
   * left out, and the filter tests p.taskId, not rp.taskId.
   */
  @Override
  public Object getParticipantsWithoutLoan(final int taskId,
      @NonNull final Continuation<? super List<RepaymentParticipantWithoutLoan>> p1) {
    // The aliases presence, type and loanId, and the order of the select list, match the fixed
    // column indices below. Reordering or adding a selected column means renumbering them, since
    // they are not looked up by name.
    final String _sql = "SELECT rp.id, rp.isPresence as `presence`, rp.causeOfAbsence, rp.paymentType as `type`, rp.presenceLoan, rp.paidInstallment, rp.partialRepayment, rp.frequency, rp.reason, rp.delegationCustomerNumber, rp.representativeDetail, rp.isFaceUploaded AS `isFaceUploaded`, rp.isFaceMatched AS `isFaceMatched`, rp.facePath AS `facePath`, rp.isMortalityUploaded AS `isMortalityUploaded`, rp.mortalityPath AS `mortalityPath`, rp.deathDate AS `deathDate`, rp.dropOutForm AS `dropOutForm`, rp.isQrMatched AS `isQrMatched`, rp.isPayLater, rp.reasonPartnerCondition, rp.reasonBusinessCondition, rp.reasonPartnersAbilityToPay, rp.paymentLocation, p.paymentChannel, p.neobankDate, p.participantId as `loanId`, rp.isPaid FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE p.taskId = ? ";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Indices are constants because the select list is written out; getParticipantById instead
        // resolves names at run time because it uses SELECT *.
        final int _columnIndexOfId = 0;
        final int _columnIndexOfPresence = 1;
        final int _columnIndexOfCauseOfAbsence = 2;
        final int _columnIndexOfType = 3;
        final int _columnIndexOfPresenceLoan = 4;
        final int _columnIndexOfPaidInstallment = 5;
        final int _columnIndexOfPartialRepayment = 6;
        final int _columnIndexOfFrequency = 7;
        final int _columnIndexOfReason = 8;
        final int _columnIndexOfDelegationCustomerNumber = 9;
        final int _columnIndexOfRepresentativeDetail = 10;
        final int _columnIndexOfIsFaceUploaded = 11;
        final int _columnIndexOfIsFaceMatched = 12;
        final int _columnIndexOfFacePath = 13;
        final int _columnIndexOfIsMortalityUploaded = 14;
        final int _columnIndexOfMortalityPath = 15;
        final int _columnIndexOfDeathDate = 16;
        final int _columnIndexOfDropOutForm = 17;
        final int _columnIndexOfIsQrMatched = 18;
        final int _columnIndexOfIsPayLater = 19;
        final int _columnIndexOfReasonPartnerCondition = 20;
        final int _columnIndexOfReasonBusinessCondition = 21;
        final int _columnIndexOfReasonPartnersAbilityToPay = 22;
        final int _columnIndexOfPaymentLocation = 23;
        final int _columnIndexOfPaymentChannel = 24;
        final int _columnIndexOfNeobankDate = 25;
        final int _columnIndexOfLoanId = 26;
        final int _columnIndexOfIsPaid = 27;
        // An empty list, not null, is returned when no joined rows match the taskId.
        final List<RepaymentParticipantWithoutLoan> _result = new ArrayList<RepaymentParticipantWithoutLoan>();
        while (_stmt.step()) {
          final int _tmpId;
          // id is read without a NULL check; SQLite's integer read returns 0 for a NULL value.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Boolean _tmpPresence;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfPresence)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfPresence));
          }
          if (_tmp == null) {
            _tmpPresence = null;
          } else {
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and 2 would
            // also give true.
            _tmpPresence = _tmp != 0;
          }
          final String _tmpCauseOfAbsence;
          if (_stmt.isNull(_columnIndexOfCauseOfAbsence)) {
            _tmpCauseOfAbsence = null;
          } else {
            _tmpCauseOfAbsence = _stmt.getText(_columnIndexOfCauseOfAbsence);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpPresenceLoan;
          if (_stmt.isNull(_columnIndexOfPresenceLoan)) {
            _tmpPresenceLoan = null;
          } else {
            _tmpPresenceLoan = _stmt.getText(_columnIndexOfPresenceLoan);
          }
          final Integer _tmpPaidInstallment;
          if (_stmt.isNull(_columnIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            _tmpPaidInstallment = (int) (_stmt.getLong(_columnIndexOfPaidInstallment));
          }
          final Integer _tmpPartialRepayment;
          if (_stmt.isNull(_columnIndexOfPartialRepayment)) {
            _tmpPartialRepayment = null;
          } else {
            _tmpPartialRepayment = (int) (_stmt.getLong(_columnIndexOfPartialRepayment));
          }
          final Integer _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = (int) (_stmt.getLong(_columnIndexOfFrequency));
          }
          final Integer _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = (int) (_stmt.getLong(_columnIndexOfReason));
          }
          final String _tmpDelegationCustomerNumber;
          if (_stmt.isNull(_columnIndexOfDelegationCustomerNumber)) {
            _tmpDelegationCustomerNumber = null;
          } else {
            _tmpDelegationCustomerNumber = _stmt.getText(_columnIndexOfDelegationCustomerNumber);
          }
          final List<RepresentativeDetail> _tmpRepresentativeDetail;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfRepresentativeDetail)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfRepresentativeDetail);
          }
          // fromJson is called even when the column is NULL, with a null argument, so the
          // converter decides what list, if any, a missing value becomes.
          _tmpRepresentativeDetail = __representativeDetailConverter.fromJson(_tmp_1);
          final Boolean _tmpIsFaceUploaded;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsFaceUploaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFaceUploaded));
          }
          if (_tmp_2 == null) {
            _tmpIsFaceUploaded = null;
          } else {
            _tmpIsFaceUploaded = _tmp_2 != 0;
          }
          final Boolean _tmpIsFaceMatched;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsFaceMatched)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsFaceMatched));
          }
          if (_tmp_3 == null) {
            _tmpIsFaceMatched = null;
          } else {
            _tmpIsFaceMatched = _tmp_3 != 0;
          }
          final String _tmpFacePath;
          if (_stmt.isNull(_columnIndexOfFacePath)) {
            _tmpFacePath = null;
          } else {
            _tmpFacePath = _stmt.getText(_columnIndexOfFacePath);
          }
          final Boolean _tmpIsMortalityUploaded;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsMortalityUploaded)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMortalityUploaded));
          }
          if (_tmp_4 == null) {
            _tmpIsMortalityUploaded = null;
          } else {
            _tmpIsMortalityUploaded = _tmp_4 != 0;
          }
          final String _tmpMortalityPath;
          if (_stmt.isNull(_columnIndexOfMortalityPath)) {
            _tmpMortalityPath = null;
          } else {
            _tmpMortalityPath = _stmt.getText(_columnIndexOfMortalityPath);
          }
          final String _tmpDeathDate;
          if (_stmt.isNull(_columnIndexOfDeathDate)) {
            _tmpDeathDate = null;
          } else {
            _tmpDeathDate = _stmt.getText(_columnIndexOfDeathDate);
          }
          final List<DropOutFormValue> _tmpDropOutForm;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfDropOutForm)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfDropOutForm);
          }
          // As with representativeDetail, a NULL dropOutForm column reaches the converter as null
          // and the converter chooses the result.
          _tmpDropOutForm = __listDropOutFormValueConverter.stringToDropOutFormValueList(_tmp_5);
          final Boolean _tmpIsQrMatched;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsQrMatched)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsQrMatched));
          }
          if (_tmp_6 == null) {
            _tmpIsQrMatched = null;
          } else {
            _tmpIsQrMatched = _tmp_6 != 0;
          }
          final Boolean _tmpIsPayLater;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsPayLater)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPayLater));
          }
          if (_tmp_7 == null) {
            _tmpIsPayLater = null;
          } else {
            _tmpIsPayLater = _tmp_7 != 0;
          }
          final String _tmpReasonPartnerCondition;
          if (_stmt.isNull(_columnIndexOfReasonPartnerCondition)) {
            _tmpReasonPartnerCondition = null;
          } else {
            _tmpReasonPartnerCondition = _stmt.getText(_columnIndexOfReasonPartnerCondition);
          }
          final String _tmpReasonBusinessCondition;
          if (_stmt.isNull(_columnIndexOfReasonBusinessCondition)) {
            _tmpReasonBusinessCondition = null;
          } else {
            _tmpReasonBusinessCondition = _stmt.getText(_columnIndexOfReasonBusinessCondition);
          }
          final String _tmpReasonPartnersAbilityToPay;
          if (_stmt.isNull(_columnIndexOfReasonPartnersAbilityToPay)) {
            _tmpReasonPartnersAbilityToPay = null;
          } else {
            _tmpReasonPartnersAbilityToPay = _stmt.getText(_columnIndexOfReasonPartnersAbilityToPay);
          }
          final String _tmpPaymentLocation;
          if (_stmt.isNull(_columnIndexOfPaymentLocation)) {
            _tmpPaymentLocation = null;
          } else {
            _tmpPaymentLocation = _stmt.getText(_columnIndexOfPaymentLocation);
          }
          final String _tmpPaymentChannel;
          if (_stmt.isNull(_columnIndexOfPaymentChannel)) {
            _tmpPaymentChannel = null;
          } else {
            // paymentChannel and neobankDate come from the joined Participants row, not from the
            // entity table, and are returned as stored, without the trimming that the filters in
            // other queries apply.
            _tmpPaymentChannel = _stmt.getText(_columnIndexOfPaymentChannel);
          }
          final String _tmpNeobankDate;
          if (_stmt.isNull(_columnIndexOfNeobankDate)) {
            _tmpNeobankDate = null;
          } else {
            _tmpNeobankDate = _stmt.getText(_columnIndexOfNeobankDate);
          }
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            // loanId carries Participants.participantId through its alias, so it is null whenever
            // that column is NULL.
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Boolean _tmpIsPaid;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsPaid)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsPaid));
          }
          if (_tmp_8 == null) {
            _tmpIsPaid = null;
          } else {
            _tmpIsPaid = _tmp_8 != 0;
          }
          // The 28 values are passed in the order they are selected. The constructor is
          // positional, so swapping two neighbors of the same type, such as frequency and reason,
          // would compile and silently misplace data.
          _result.add(new RepaymentParticipantWithoutLoan(_tmpId, _tmpPresence, _tmpCauseOfAbsence, _tmpType, _tmpPresenceLoan, _tmpPaidInstallment, _tmpPartialRepayment, _tmpFrequency, _tmpReason, _tmpDelegationCustomerNumber, _tmpRepresentativeDetail, _tmpIsFaceUploaded, _tmpIsFaceMatched, _tmpFacePath, _tmpIsMortalityUploaded, _tmpMortalityPath, _tmpDeathDate, _tmpDropOutForm, _tmpIsQrMatched, _tmpIsPayLater, _tmpReasonPartnerCondition, _tmpReasonBusinessCondition, _tmpReasonPartnersAbilityToPay, _tmpPaymentLocation, _tmpPaymentChannel, _tmpNeobankDate, _tmpLoanId, _tmpIsPaid));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Returns participantId for every Participants row with the given taskId. Unlike
   * getParticipantIds, it applies no filter on neobankDate or paymentChannel.
   */
  @Override
  public Object getPresentParticipantIds(final int loanId,
      @NonNull final Continuation<? super List<Integer>> p1) {
    final String _sql = "SELECT p.participantId FROM Participants p WHERE p.taskId = ?";
    // Same read-only pattern as getRemainingParticipantIds: nullable entries, int narrowing, and
    // an empty list when nothing matches.
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loanId);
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
    }, p1);
  }

  /**
   * Emits the sum of paidInstallment plus partialRepayment over joined rows with matching
   * rp.taskId and blank neobankDate and paymentChannel. The Flow runs the query again whenever
   * either listed table changes.
   */
  @Override
  public Flow<Integer> observeParticipantCount(final int taskId) {
    // A row adds nothing when either amount is NULL, because NULL plus a number is NULL and SUM
    // skips NULLs: rows (100, 50) and (200, NULL) give 150. With no matching rows SUM is NULL and
    // COALESCE turns it into 0.
    final String _sql = "SELECT COALESCE(SUM(rp.paidInstallment + rp.partialRepayment), 0) totalSum FROM RepaymentParticipantEntity rp JOIN Participants p ON p.id = rp.id WHERE rp.taskId = ? AND (p.neobankDate is null OR TRIM(p.neobankDate) = '') AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')";
    // The table name array drives re-emission: if the query ever reads another table, that table
    // must be listed here or changes to it will not refresh the Flow.
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentParticipantEntity","Participants"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final Integer _result;
        // An aggregate without GROUP BY returns exactly one row, so step succeeds and the value is
        // the sum or 0.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The sum is narrowed to int, so totals above Integer.MAX_VALUE would wrap instead of
            // failing.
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
   * Computes the same sum, with the same filters and invalidation tables, as
   * observeParticipantCount; the SQL text differs only in whitespace and in the operand order of
   * the join condition.
   */
  @Override
  public Flow<Integer> observeParticipantTotal(final int taskId) {
    // The leading newlines and indentation inside the string do not change the query, since SQLite
    // ignores that whitespace.
    final String _sql = "\n        SELECT COALESCE(SUM(rp.paidInstallment + rp.partialRepayment), 0) totalSum\n        FROM RepaymentParticipantEntity rp\n        JOIN Participants p ON rp.id = p.id\n        WHERE rp.taskId = ?\n                AND (p.neobankDate is null OR TRIM(p.neobankDate) = '')\n                AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')\n        ";
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentParticipantEntity","Participants"}, _connection -> {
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
    });
  }

  /**
   * Sums failedInstallment under the same join, taskId and blank-field filters. NULL values are
   * skipped and an empty match gives 0; for example 2, NULL and 3 sum to 5.
   */
  @Override
  public Flow<Integer> observePresentCount(final int taskId) {
    final String _sql = "SELECT COALESCE(SUM(rp.failedInstallment), 0) totalSum FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE rp.taskId = ? AND (p.neobankDate is null OR TRIM(p.neobankDate) = '') AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')";
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentParticipantEntity","Participants"}, _connection -> {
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
    });
  }

  /**
   * Emits an AttendanceCount for one taskId, read again whenever either joined table changes. Only
   * entity rows with a matching Participants id count toward either field.
   */
  @Override
  public Flow<AttendanceCount> observeAttendanceCount(final int taskId) {
    // Each inner SELECT COUNT(*) has no FROM, so it yields 1 when its condition holds for the
    // current row and 0 otherwise. A row adds to count in two cases. It is present (isPresence =
    // 1) with an empty or NULL causeOfAbsence. Or it is absent (isPresence = 0) with a
    // causeOfAbsence that is neither NULL nor empty. Rows
    // whose isPresence is NULL never add to count. Example: four rows (present, NULL), (absent,
    // "sick"), (absent, NULL) and (unset, NULL) give count 2 and numOfParticipants 4. No
    // neobankDate or paymentChannel filter applies to this query.
    final String _sql = "SELECT SUM((SELECT COUNT(*) WHERE rp.isPresence = 1 AND (rp.causeOfAbsence = ''OR rp.causeOfAbsence is null )) + (SELECT COUNT(*) WHERE rp.isPresence = 0 AND (rp.causeOfAbsence != '' AND rp.causeOfAbsence is not null))) AS `count`, COUNT(rp.id) AS `numOfParticipants` FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE rp.taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"RepaymentParticipantEntity","Participants"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfCount = 0;
        final int _columnIndexOfNumOfParticipants = 1;
        final AttendanceCount _result;
        if (_stmt.step()) {
          final Integer _tmpCount;
          // With no matching rows SUM yields NULL, so count is null while numOfParticipants is 0:
          // the Flow emits AttendanceCount(null, 0), not (0, 0).
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          }
          final Integer _tmpNumOfParticipants;
          // COUNT(rp.id) is never NULL, so this value is always a number, 0 when nothing matches.
          if (_stmt.isNull(_columnIndexOfNumOfParticipants)) {
            _tmpNumOfParticipants = null;
          } else {
            _tmpNumOfParticipants = (int) (_stmt.getLong(_columnIndexOfNumOfParticipants));
          }
          _result = new AttendanceCount(_tmpCount, _tmpNumOfParticipants);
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
   * Sets only isQrMatched for the row with the given id, storing 1 or 0. The flag is a primitive,
   * so this path cannot store NULL.
   */
  @Override
  public Object setParticipantsActive(final int id, final boolean isQrMatched,
      @NonNull final Continuation<? super Unit> p2) {
    final String _sql = "UPDATE RepaymentParticipantEntity SET isQrMatched = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final long _tmp = isQrMatched ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p2);
  }

  /**
   * Writes presence, cause of absence and payment location together, and null strings clear their
   * columns. Setting isPresence true with a non-empty cause, or false with an empty one, makes the
   * row count in neither branch of observeAttendanceCount's count.
   */
  @Override
  public Object updateAttendance(final int id, final boolean isPresence,
      final String causeOfAbsence, final String paymentLocation,
      @NonNull final Continuation<? super Unit> p4) {
    final String _sql = "UPDATE RepaymentParticipantEntity SET isPresence = ?, causeOfAbsence = ?, paymentLocation = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The literal positions 1 to 4 follow the SQL's column order; id comes last because it
        // belongs to the WHERE clause.
        _stmt.bindLong(1, isPresence ? 1L : 0L);
        if (causeOfAbsence == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, causeOfAbsence);
        }
        if (paymentLocation == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindText(3, paymentLocation);
        }
        _stmt.bindLong(4, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p4);
  }

  /**
   * Replaces the whole dropOutForm column of one row with the converted list and leaves the other
   * columns unchanged.
   */
  @Override
  public Object saveDropOutForms(final int id, final List<DropOutFormValue> dropOutForm,
      final Continuation<? super Unit> p2) {
    final String _sql = "UPDATE RepaymentParticipantEntity SET dropOutForm = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Conversion runs inside the transaction lambda, just before binding, so if the converter
        // throws, the UPDATE never runs and nothing is written.
        final String _tmp = __listDropOutFormValueConverter.dropOutFormValueListToString(dropOutForm);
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
    }, p2);
  }

  /**
   * Returns the row with the given id, or null when none exists, reading on a read-only
   * connection.
   */
  @Override
  public Object getParticipantById(final int id,
      @NonNull final Continuation<? super RepaymentParticipantEntity> p1) {
    final String _sql = "SELECT * FROM RepaymentParticipantEntity WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // With SELECT * the column order is the table's, so each index is looked up by name. A
        // column renamed or dropped in the schema makes this throw instead of reading the wrong
        // value.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfIsQrMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isQrMatched");
        final int _columnIndexOfIsPresence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPresence");
        final int _columnIndexOfCauseOfAbsence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "causeOfAbsence");
        final int _columnIndexOfPaidInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidInstallment");
        final int _columnIndexOfRepresentativeDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "representativeDetail");
        final int _columnIndexOfPartialRepayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partialRepayment");
        final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _columnIndexOfFailedInstallment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failedInstallment");
        final int _columnIndexOfPresenceLoan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "presenceLoan");
        final int _columnIndexOfIsPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaid");
        final int _columnIndexOfIsPayLater = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPayLater");
        final int _columnIndexOfReasonPartnerCondition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reasonPartnerCondition");
        final int _columnIndexOfReasonBusinessCondition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reasonBusinessCondition");
        final int _columnIndexOfReasonPartnersAbilityToPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reasonPartnersAbilityToPay");
        final int _columnIndexOfPaymentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentLocation");
        final int _columnIndexOfMortalityPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mortalityPath");
        final int _columnIndexOfIsMortalityUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMortalityUploaded");
        final int _columnIndexOfDeathDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deathDate");
        final int _columnIndexOfDropOutForm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dropOutForm");
        final int _columnIndexOfFacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facePath");
        final int _columnIndexOfIsFaceMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFaceMatched");
        final int _columnIndexOfIsFaceUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFaceUploaded");
        final int _columnIndexOfPaymentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentType");
        final int _columnIndexOfMortalityUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mortalityUrl");
        final int _columnIndexOfFaceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "faceUrl");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfDelegationCustomerNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delegationCustomerNumber");
        final RepaymentParticipantEntity _result;
        // Only one step is taken, so only the first returned row is mapped into an entity.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Boolean _tmpIsQrMatched;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsQrMatched)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsQrMatched));
          }
          if (_tmp == null) {
            _tmpIsQrMatched = null;
          } else {
            _tmpIsQrMatched = _tmp != 0;
          }
          final Boolean _tmpIsPresence;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPresence)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPresence));
          }
          if (_tmp_1 == null) {
            _tmpIsPresence = null;
          } else {
            _tmpIsPresence = _tmp_1 != 0;
          }
          final String _tmpCauseOfAbsence;
          if (_stmt.isNull(_columnIndexOfCauseOfAbsence)) {
            _tmpCauseOfAbsence = null;
          } else {
            _tmpCauseOfAbsence = _stmt.getText(_columnIndexOfCauseOfAbsence);
          }
          final Integer _tmpPaidInstallment;
          if (_stmt.isNull(_columnIndexOfPaidInstallment)) {
            _tmpPaidInstallment = null;
          } else {
            _tmpPaidInstallment = (int) (_stmt.getLong(_columnIndexOfPaidInstallment));
          }
          final List<RepresentativeDetail> _tmpRepresentativeDetail;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRepresentativeDetail)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRepresentativeDetail);
          }
          // Same null-to-converter path as in getParticipantsWithoutLoan: a NULL column is handed
          // to fromJson as null.
          _tmpRepresentativeDetail = __representativeDetailConverter.fromJson(_tmp_2);
          final Integer _tmpPartialRepayment;
          if (_stmt.isNull(_columnIndexOfPartialRepayment)) {
            _tmpPartialRepayment = null;
          } else {
            _tmpPartialRepayment = (int) (_stmt.getLong(_columnIndexOfPartialRepayment));
          }
          final Integer _tmpReason;
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = (int) (_stmt.getLong(_columnIndexOfReason));
          }
          final Integer _tmpFrequency;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmpFrequency = null;
          } else {
            _tmpFrequency = (int) (_stmt.getLong(_columnIndexOfFrequency));
          }
          final Integer _tmpFailedInstallment;
          if (_stmt.isNull(_columnIndexOfFailedInstallment)) {
            _tmpFailedInstallment = null;
          } else {
            _tmpFailedInstallment = (int) (_stmt.getLong(_columnIndexOfFailedInstallment));
          }
          final String _tmpPresenceLoan;
          if (_stmt.isNull(_columnIndexOfPresenceLoan)) {
            _tmpPresenceLoan = null;
          } else {
            _tmpPresenceLoan = _stmt.getText(_columnIndexOfPresenceLoan);
          }
          final Boolean _tmpIsPaid;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsPaid)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsPaid));
          }
          if (_tmp_3 == null) {
            _tmpIsPaid = null;
          } else {
            _tmpIsPaid = _tmp_3 != 0;
          }
          final Boolean _tmpIsPayLater;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsPayLater)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsPayLater));
          }
          if (_tmp_4 == null) {
            _tmpIsPayLater = null;
          } else {
            _tmpIsPayLater = _tmp_4 != 0;
          }
          final String _tmpReasonPartnerCondition;
          if (_stmt.isNull(_columnIndexOfReasonPartnerCondition)) {
            _tmpReasonPartnerCondition = null;
          } else {
            _tmpReasonPartnerCondition = _stmt.getText(_columnIndexOfReasonPartnerCondition);
          }
          final String _tmpReasonBusinessCondition;
          if (_stmt.isNull(_columnIndexOfReasonBusinessCondition)) {
            _tmpReasonBusinessCondition = null;
          } else {
            _tmpReasonBusinessCondition = _stmt.getText(_columnIndexOfReasonBusinessCondition);
          }
          final String _tmpReasonPartnersAbilityToPay;
          if (_stmt.isNull(_columnIndexOfReasonPartnersAbilityToPay)) {
            _tmpReasonPartnersAbilityToPay = null;
          } else {
            _tmpReasonPartnersAbilityToPay = _stmt.getText(_columnIndexOfReasonPartnersAbilityToPay);
          }
          final String _tmpPaymentLocation;
          if (_stmt.isNull(_columnIndexOfPaymentLocation)) {
            _tmpPaymentLocation = null;
          } else {
            _tmpPaymentLocation = _stmt.getText(_columnIndexOfPaymentLocation);
          }
          final String _tmpMortalityPath;
          if (_stmt.isNull(_columnIndexOfMortalityPath)) {
            _tmpMortalityPath = null;
          } else {
            _tmpMortalityPath = _stmt.getText(_columnIndexOfMortalityPath);
          }
          final Boolean _tmpIsMortalityUploaded;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsMortalityUploaded)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsMortalityUploaded));
          }
          if (_tmp_5 == null) {
            _tmpIsMortalityUploaded = null;
          } else {
            _tmpIsMortalityUploaded = _tmp_5 != 0;
          }
          final String _tmpDeathDate;
          if (_stmt.isNull(_columnIndexOfDeathDate)) {
            _tmpDeathDate = null;
          } else {
            _tmpDeathDate = _stmt.getText(_columnIndexOfDeathDate);
          }
          final List<DropOutFormValue> _tmpDropOutForm;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfDropOutForm)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfDropOutForm);
          }
          _tmpDropOutForm = __listDropOutFormValueConverter.stringToDropOutFormValueList(_tmp_6);
          final String _tmpFacePath;
          if (_stmt.isNull(_columnIndexOfFacePath)) {
            _tmpFacePath = null;
          } else {
            _tmpFacePath = _stmt.getText(_columnIndexOfFacePath);
          }
          final Boolean _tmpIsFaceMatched;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsFaceMatched)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsFaceMatched));
          }
          if (_tmp_7 == null) {
            _tmpIsFaceMatched = null;
          } else {
            _tmpIsFaceMatched = _tmp_7 != 0;
          }
          final Boolean _tmpIsFaceUploaded;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsFaceUploaded)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsFaceUploaded));
          }
          if (_tmp_8 == null) {
            _tmpIsFaceUploaded = null;
          } else {
            _tmpIsFaceUploaded = _tmp_8 != 0;
          }
          final String _tmpPaymentType;
          if (_stmt.isNull(_columnIndexOfPaymentType)) {
            _tmpPaymentType = null;
          } else {
            _tmpPaymentType = _stmt.getText(_columnIndexOfPaymentType);
          }
          final String _tmpMortalityUrl;
          if (_stmt.isNull(_columnIndexOfMortalityUrl)) {
            _tmpMortalityUrl = null;
          } else {
            _tmpMortalityUrl = _stmt.getText(_columnIndexOfMortalityUrl);
          }
          final String _tmpFaceUrl;
          if (_stmt.isNull(_columnIndexOfFaceUrl)) {
            _tmpFaceUrl = null;
          } else {
            _tmpFaceUrl = _stmt.getText(_columnIndexOfFaceUrl);
          }
          final List<String> _tmpTags;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTags);
          }
          // tags is read back only here; a NULL column reaches deserializeStrings as null and the
          // converter decides the result.
          _tmpTags = __listStringConverter.deserializeStrings(_tmp_9);
          final String _tmpDelegationCustomerNumber;
          if (_stmt.isNull(_columnIndexOfDelegationCustomerNumber)) {
            _tmpDelegationCustomerNumber = null;
          } else {
            _tmpDelegationCustomerNumber = _stmt.getText(_columnIndexOfDelegationCustomerNumber);
          }
          // The arguments follow the same 30-column order as the insert adapters' column list.
          // Neighbors of the same type, such as reason and frequency, could be swapped without a
          // compile error.
          _result = new RepaymentParticipantEntity(_tmpId,_tmpTaskId,_tmpIsQrMatched,_tmpIsPresence,_tmpCauseOfAbsence,_tmpPaidInstallment,_tmpRepresentativeDetail,_tmpPartialRepayment,_tmpReason,_tmpFrequency,_tmpFailedInstallment,_tmpPresenceLoan,_tmpIsPaid,_tmpIsPayLater,_tmpReasonPartnerCondition,_tmpReasonBusinessCondition,_tmpReasonPartnersAbilityToPay,_tmpPaymentLocation,_tmpMortalityPath,_tmpIsMortalityUploaded,_tmpDeathDate,_tmpDropOutForm,_tmpFacePath,_tmpIsFaceMatched,_tmpIsFaceUploaded,_tmpPaymentType,_tmpMortalityUrl,_tmpFaceUrl,_tmpTags,_tmpDelegationCustomerNumber);
        } else {
          // With no matching row the result is null, which the Kotlin caller receives as a
          // nullable entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, p1);
  }

  /**
   * Sets 15 payment-related columns of one row in one statement, and a null argument writes NULL
   * rather than keeping the old value. It leaves taskId, isQrMatched, isPresence, causeOfAbsence,
   * the face and mortality columns, dropOutForm, tags and both URL columns as they are.
   */
  @Override
  public Object updateParticipantDetails(final int id, final Integer paidInstallment,
      final List<RepresentativeDetail> representativeDetail, final String paymentType,
      final Integer partialRepayment, final Integer reason, final Integer frequency,
      final Integer failedInstallment, final String presenceLoan, final Boolean isPaid,
      final Boolean isPayLater, final String reasonPartnerCondition,
      final String reasonBusinessCondition, final String reasonPartnersAbilityToPay,
      final String paymentLocation, final String delegationCustomerNumber,
      final Continuation<? super Unit> p2) {
    // Placeholders 1 to 15 follow this SET order, which is also the parameter order after id; id
    // binds last, at 16, for the WHERE clause.
    final String _sql = "UPDATE RepaymentParticipantEntity SET paidInstallment = ?, representativeDetail = ?, paymentType = ?, partialRepayment = ?, reason = ?, frequency = ?, failedInstallment = ?, presenceLoan = ?, isPaid = ?, isPayLater = ?, reasonPartnerCondition = ?, reasonBusinessCondition = ?, reasonPartnersAbilityToPay = ?, paymentLocation = ?, delegationCustomerNumber = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (paidInstallment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, paidInstallment);
        }
        _argIndex = 2;
        // representativeDetail is converted to text inside the transaction, so a converter
        // exception aborts the whole update before any column changes.
        final String _tmp = __representativeDetailConverter.toJson(representativeDetail);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (paymentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paymentType);
        }
        _argIndex = 4;
        if (partialRepayment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, partialRepayment);
        }
        _argIndex = 5;
        if (reason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, reason);
        }
        _argIndex = 6;
        if (frequency == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, frequency);
        }
        _argIndex = 7;
        if (failedInstallment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, failedInstallment);
        }
        _argIndex = 8;
        if (presenceLoan == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, presenceLoan);
        }
        _argIndex = 9;
        // The Boolean becomes 1, 0 or NULL, as in the adapters, so passing null clears isPaid
        // instead of leaving it unchanged.
        final Integer _tmp_1 = isPaid == null ? null : (isPaid ? 1 : 0);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 10;
        final Integer _tmp_2 = isPayLater == null ? null : (isPayLater ? 1 : 0);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 11;
        if (reasonPartnerCondition == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reasonPartnerCondition);
        }
        _argIndex = 12;
        if (reasonBusinessCondition == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reasonBusinessCondition);
        }
        _argIndex = 13;
        if (reasonPartnersAbilityToPay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reasonPartnersAbilityToPay);
        }
        _argIndex = 14;
        if (paymentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paymentLocation);
        }
        _argIndex = 15;
        if (delegationCustomerNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, delegationCustomerNumber);
        }
        _argIndex = 16;
        _stmt.bindLong(_argIndex, id);
        // One step applies all 15 assignments at once, and an id that matches no row changes
        // nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, p2);
  }

  /**
   * Writes each entity whose key is new and silently skips the rest, all in one transaction. For
   * example, passing ids 5 and 6 when 5 exists adds only 6 and leaves row 5 unchanged.
   */
  @Override
  public Object insertAllWithIgnore(final RepaymentParticipantEntity[] participants,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __insertAdapterOfRepaymentParticipantEntity_1.insert(_connection, participants);
      return Unit.INSTANCE;
    }, p2);
  }

  /**
   * Uses the ignore adapter for a single row; the continuation receives the row id reported for
   * the insert as a Long.
   */
  @Override
  public Object insertWithIgnore(final RepaymentParticipantEntity participant,
      @NonNull final Continuation<? super Long> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> __insertAdapterOfRepaymentParticipantEntity_1.insertAndReturnId(_connection, participant), p2);
  }

  /**
   * Same full-row update by id as suspendUpdate, through the same adapter, so every column is
   * rewritten.
   */
  @Override
  public Object updateParticipant(final RepaymentParticipantEntity participant,
      @NonNull final Continuation<? super Unit> p2) {
    return DBUtil.performSuspending(__db, false, true, _connection -> {
      __updateAdapterOfRepaymentParticipantEntity.handle(_connection, participant);
      return Unit.INSTANCE;
    }, p2);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object saveParticipantsInTransaction(@NonNull final List<RepaymentParticipantEntity> p1,
      @NonNull final Continuation<? super Unit> p2) {
    // Calls that the default method makes through this DAO while it runs join the same
    // transaction, and an exception thrown out of it rolls the transaction back.
    return DBUtil.performInTransactionSuspending(__db, _cont -> RepaymentParticipantDao.super.saveParticipantsInTransaction(p1, _cont), p2);
  }
}
