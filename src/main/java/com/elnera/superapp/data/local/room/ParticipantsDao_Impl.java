/*
 * Stores and reads Participants rows in an SQLite table. It does this through four statement
 * adapters that the constructor builds once: an insert that replaces on conflict, an insert that
 * ignores on conflict, a delete by id and an update by id. Every DAO method hands its work to
 * DBUtil, either performSuspending (finishes through the Continuation) or performBlocking (returns
 * on the calling thread), and passes two flags: whether the work only reads and whether it runs in
 * a transaction. The three converter fields are shared by all three full-row bind routines. They
 * turn the participant type, the drop-out form list and the tag list into text columns. The
 * raw-SQL methods prepare a statement, bind it, step it and close it in a finally block, so the
 * statement is released even when a step throws.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ListDropOutFormValueConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Implements ParticipantsDao over one RoomDatabase. Each public method opens its own connection
 * scope through DBUtil, so no method relies on state left by an earlier call beyond the adapters
 * and converters made in the constructor.
 */
@Instrumented
public final class ParticipantsDao_Impl implements ParticipantsDao {
  /**
   * The database that every method passes to DBUtil. It is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writer with INSERT OR REPLACE semantics. It backs insert, both insertAll overloads,
   * suspendInsert and both suspendInsertAll overloads.
   */
  private final EntityInsertAdapter<Participants> __insertAdapterOfParticipants;

  /**
   * Writer with INSERT OR IGNORE semantics. Only insertWithIgnore and insertAllWithIgnore use it,
   * so a conflicting row is skipped rather than overwritten.
   */
  private final EntityInsertAdapter<Participants> __insertAdapterOfParticipants_1;

  /**
   * Deletes one row keyed by the entity's id. Both delete and suspendDelete go through it.
   */
  private final EntityDeleteOrUpdateAdapter<Participants> __deleteAdapterOfParticipants;

  /**
   * Rewrites every column of the row whose id matches the entity. Both update and suspendUpdate go
   * through it.
   */
  private final EntityDeleteOrUpdateAdapter<Participants> __updateAdapterOfParticipants;

  /**
   * Each converter is created once per DAO instance and shared by the three adapters' bind
   * methods. Changing a converter's output format changes what all writers store.
   */
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  private final ListDropOutFormValueConverter __listDropOutFormValueConverter = new ListDropOutFormValueConverter();

  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * Builds the four adapters that capture this instance's converters. The adapters are anonymous
   * inner classes, so their bind methods read the converter fields of the enclosing DAO.
   */
  public ParticipantsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a uniqueness conflict, SQLite's REPLACE resolution deletes the existing row and inserts
    // the new one. Columns the new entity leaves null therefore end up NULL, not keeping their old
    // values.
    this.__insertAdapterOfParticipants = new EntityInsertAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the thirty placeholders must stay in the same order as the bind
        // indexes 1 to 30 below. Adding or reordering a column means editing this string and every
        // bind routine in the same way.
        return "INSERT OR REPLACE INTO `Participants` (`id`,`taskId`,`participantType`,`participantId`,`presence`,`causeOfAbsence`,`createdAt`,`updatedAt`,`isSignMatch`,`status`,`formTRUrl`,`isFormTrUploaded`,`isEligibleTanpaAngsuran`,`isEligibleCair`,`isFaceMatched`,`isFaceUploaded`,`faceUrl`,`facePath`,`isMortalityUploaded`,`mortalityUrl`,`mortalityPath`,`isSignatureUploaded`,`signatureUrl`,`signaturePath`,`neobankDate`,`deathDate`,`dropOutForm`,`isQrMatched`,`paymentChannel`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Participants entity) {
        // The id is bound as a primitive long with no null check, so it always gets a value. Every
        // other column is nullable.
        statement.bindLong(1, entity.getId());
        // Nullable numeric columns follow one rule: a null getter result binds SQL NULL, otherwise
        // the value is bound as a long.
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        // The participant type is stored as whatever text the converter returns. A null from the
        // converter binds NULL, so the column can be empty even when the converter was called.
        final String _tmp = __targetTypeConverter.formatTargetType(entity.getParticipantType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParticipantId());
        }
        // Nullable Booleans go through an Integer: null stays null, true becomes 1 and false
        // becomes 0. For example, getPresence() returning false binds 0 at position 5, while
        // returning null binds NULL. Later code can therefore tell "no" apart from "unknown".
        final Integer _tmp_1;
        if (entity.getPresence() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPresence() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Nullable String columns are copied as text with no conversion. Null binds NULL, and an
        // empty string is stored as an empty string.
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCauseOfAbsence());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        final Integer _tmp_2;
        if (entity.isSignMatch() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSignMatch() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getFormTRUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getFormTRUrl());
        }
        final Integer _tmp_3;
        if (entity.isFormTrUploaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isFormTrUploaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isEligibleTanpaAngsuran() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isEligibleTanpaAngsuran() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isEligibleCair() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isEligibleCair() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isFaceMatched() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isFaceMatched() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isFaceUploaded() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isFaceUploaded() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_7);
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFaceUrl());
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFacePath());
        }
        final Integer _tmp_8;
        if (entity.isMortalityUploaded() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isMortalityUploaded() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMortalityUrl());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getMortalityPath());
        }
        final Integer _tmp_9;
        if (entity.isSignatureUploaded() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isSignatureUploaded() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_9);
        }
        if (entity.getSignatureUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSignatureUrl());
        }
        if (entity.getSignaturePath() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSignaturePath());
        }
        if (entity.getNeobankDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getNeobankDate());
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getDeathDate());
        }
        // The drop-out form list is flattened to one text column by the shared converter. Whatever
        // that converter returns for an empty or null list is what gets stored.
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isQrMatched() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isQrMatched() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_11);
        }
        if (entity.getPaymentChannel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getPaymentChannel());
        }
        // Tags are stored as one serialized string at position 30, the last insert column.
        final String _tmp_12 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
      }
    };
    // Same column list and bindings as the replacing writer. Only the conflict clause differs:
    // with OR IGNORE, a row that would break a uniqueness constraint is skipped and the existing
    // row is left untouched.
    this.__insertAdapterOfParticipants_1 = new EntityInsertAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Participants` (`id`,`taskId`,`participantType`,`participantId`,`presence`,`causeOfAbsence`,`createdAt`,`updatedAt`,`isSignMatch`,`status`,`formTRUrl`,`isFormTrUploaded`,`isEligibleTanpaAngsuran`,`isEligibleCair`,`isFaceMatched`,`isFaceUploaded`,`faceUrl`,`facePath`,`isMortalityUploaded`,`mortalityUrl`,`mortalityPath`,`isSignatureUploaded`,`signatureUrl`,`signaturePath`,`neobankDate`,`deathDate`,`dropOutForm`,`isQrMatched`,`paymentChannel`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind must stay identical to the replacing writer's bind, position for position. A
      // mismatch would make the two insert paths store different values for the same entity.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = __targetTypeConverter.formatTargetType(entity.getParticipantType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParticipantId());
        }
        final Integer _tmp_1;
        if (entity.getPresence() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPresence() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCauseOfAbsence());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        final Integer _tmp_2;
        if (entity.isSignMatch() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSignMatch() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getFormTRUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getFormTRUrl());
        }
        final Integer _tmp_3;
        if (entity.isFormTrUploaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isFormTrUploaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isEligibleTanpaAngsuran() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isEligibleTanpaAngsuran() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isEligibleCair() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isEligibleCair() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isFaceMatched() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isFaceMatched() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isFaceUploaded() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isFaceUploaded() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_7);
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFaceUrl());
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFacePath());
        }
        final Integer _tmp_8;
        if (entity.isMortalityUploaded() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isMortalityUploaded() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMortalityUrl());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getMortalityPath());
        }
        final Integer _tmp_9;
        if (entity.isSignatureUploaded() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isSignatureUploaded() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_9);
        }
        if (entity.getSignatureUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSignatureUrl());
        }
        if (entity.getSignaturePath() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSignaturePath());
        }
        if (entity.getNeobankDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getNeobankDate());
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getDeathDate());
        }
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isQrMatched() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isQrMatched() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_11);
        }
        if (entity.getPaymentChannel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getPaymentChannel());
        }
        final String _tmp_12 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
      }
    };
    // Deletes by id only, so no other field of the passed entity affects which row is removed. If
    // no row has that id, nothing is deleted.
    this.__deleteAdapterOfParticipants = new EntityDeleteOrUpdateAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Participants` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Participants entity) {
        // The only parameter is the id, taken straight from the entity.
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT: if the new values break a constraint, the statement is aborted and its
    // changes are undone. The calling DBUtil transaction then sees the failure.
    this.__updateAdapterOfParticipants = new EntityDeleteOrUpdateAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty SET placeholders are followed by one more for the WHERE clause, 31 in all.
        // Positions 1 to 30 mirror the insert column order.
        return "UPDATE OR ABORT `Participants` SET `id` = ?,`taskId` = ?,`participantType` = ?,`participantId` = ?,`presence` = ?,`causeOfAbsence` = ?,`createdAt` = ?,`updatedAt` = ?,`isSignMatch` = ?,`status` = ?,`formTRUrl` = ?,`isFormTrUploaded` = ?,`isEligibleTanpaAngsuran` = ?,`isEligibleCair` = ?,`isFaceMatched` = ?,`isFaceUploaded` = ?,`faceUrl` = ?,`facePath` = ?,`isMortalityUploaded` = ?,`mortalityUrl` = ?,`mortalityPath` = ?,`isSignatureUploaded` = ?,`signatureUrl` = ?,`signaturePath` = ?,`neobankDate` = ?,`deathDate` = ?,`dropOutForm` = ?,`isQrMatched` = ?,`paymentChannel` = ?,`tags` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        // Position 1 sets id to the entity's own id, so an update rewrites the key with the value
        // it already matched on.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = __targetTypeConverter.formatTargetType(entity.getParticipantType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParticipantId());
        }
        final Integer _tmp_1;
        if (entity.getPresence() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPresence() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getCauseOfAbsence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCauseOfAbsence());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUpdatedAt());
        }
        final Integer _tmp_2;
        if (entity.isSignMatch() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSignMatch() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStatus());
        }
        if (entity.getFormTRUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getFormTRUrl());
        }
        final Integer _tmp_3;
        if (entity.isFormTrUploaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isFormTrUploaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isEligibleTanpaAngsuran() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isEligibleTanpaAngsuran() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isEligibleCair() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isEligibleCair() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isFaceMatched() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isFaceMatched() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isFaceUploaded() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isFaceUploaded() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_7);
        }
        if (entity.getFaceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFaceUrl());
        }
        if (entity.getFacePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFacePath());
        }
        final Integer _tmp_8;
        if (entity.isMortalityUploaded() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isMortalityUploaded() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        if (entity.getMortalityUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMortalityUrl());
        }
        if (entity.getMortalityPath() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getMortalityPath());
        }
        final Integer _tmp_9;
        if (entity.isSignatureUploaded() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isSignatureUploaded() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_9);
        }
        if (entity.getSignatureUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getSignatureUrl());
        }
        if (entity.getSignaturePath() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getSignaturePath());
        }
        if (entity.getNeobankDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getNeobankDate());
        }
        if (entity.getDeathDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getDeathDate());
        }
        final String _tmp_10 = __listDropOutFormValueConverter.dropOutFormValueListToString(entity.getDropOutForm());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.isQrMatched() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isQrMatched() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_11);
        }
        if (entity.getPaymentChannel() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getPaymentChannel());
        }
        final String _tmp_12 = __listStringConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
        // Position 31 is the WHERE key. Because it is the same id as position 1, an entity with id
        // 7 produces SET id = 7, … WHERE id = 7, and the row keeps its key. An entity whose id
        // matches no row changes nothing.
        statement.bindLong(31, entity.getId());
      }
    };
  }

  /**
   * Inserts the whole array with the ignoring writer. Rows that conflict are skipped while the
   * rest are still written.
   */
  @Override
  public Object insertAllWithIgnore(final Participants[] participants,
      final Continuation<? super kotlin.Unit> continuation) {
    // The arguments false, true mean a writing call inside one transaction, so the whole array is
    // applied as a single unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      ParticipantsDao_Impl.this.__insertAdapterOfParticipants_1.insert(_connection, participants);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Inserts one entity with the ignoring writer and completes the Continuation with the long the
   * adapter reports for that insert.
   */
  @Override
  public Object insertWithIgnore(final Participants participants,
      final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final long _result = __insertAdapterOfParticipants_1.insertAndReturnId(_connection, participants);
      return _result;
    }, continuation);
  }

  /**
   * The WHERE clause filters on taskId, not on id. Every row whose taskId equals the argument is
   * removed, which can be zero, one or many rows.
   */
  @Override
  public Object deleteById(final int taskId, final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Participants WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int taskId is widened to long for binding, so its value is unchanged.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return kotlin.Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Returns every id in the table in the order SQLite yields them. The flags true, false mark the
   * call as read-only and outside a transaction. An empty table gives an empty list, not null.
   */
  @Override
  public Object getIds(final Continuation<? super List<Integer>> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT id FROM Participants";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          // A NULL in the id column is passed through as a null element instead of failing.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            final int _tmp;
            // The stored 64-bit value is cast to int, keeping only the low 32 bits. Ids up to
            // Integer.MAX_VALUE survive unchanged.
            _tmp = (int) (_stmt.getLong(0));
            _item = _tmp;
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public Object suspendDelete(final Participants participants,
      final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfParticipants.handle(_connection, participants);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object suspendInsert(final Participants participants,
      final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final long _result = __insertAdapterOfParticipants.insertAndReturnId(_connection, participants);
      return _result;
    }, continuation);
  }

  @Override
  public Object suspendInsertAll(final Participants[] participants,
      final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipants.insert(_connection, participants);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object suspendUpdate(final Participants participants,
      final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfParticipants.handle(_connection, participants);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Blocking counterpart of suspendUpdate: it runs the same update adapter in a write transaction
   * and returns once the statement has finished on the calling thread.
   */
  @Override
  public void update(final Participants participants) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfParticipants.handle(_connection, participants);
      return null;
    });
  }

  /**
   * Removes every row. It is one statement with no parameters, run in a write transaction.
   */
  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Participants";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return kotlin.Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Looks up one row by id. It completes with a Participants when a row matches and with null when
   * none does.
   */
  @Override
  public Object getById(final int id, final Continuation<? super Participants> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT id FROM Participants WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final Participants _result;
        // step() returning false means no row matched, which produces the null result. Because id
        // is the lookup key, at most the first matching row is read.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          // Only the id column is selected; every other field is left null.
          _result = new Participants(_tmpId, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * The SQL is built before the database work starts, with one placeholder per list element. For
   * example, three ids give "DELETE FROM Participants WHERE id IN (?,?,?)". The list must not
   * change size between this point and the binding loop, or the placeholder count and bound
   * arguments will differ.
   */
  @Override
  public Object deleteByIds(final List<Integer> ids, final Continuation<? super kotlin.Unit> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Participants WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Runs the prepared delete in a write transaction, so all listed rows go in one statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Arguments are bound from index 1 upward in list order, one per placeholder built above.
        for (Integer _item : ids) {
          // A null element binds NULL. Under SQL's IN rules, NULL equals nothing, so that element
          // removes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return kotlin.Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Blocking counterpart of suspendDelete: it removes the row with the entity's id in a write
   * transaction on the calling thread.
   */
  @Override
  public void delete(final Participants participants) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfParticipants.handle(_connection, participants);
      return null;
    });
  }

  /**
   * Blocking insert with replace semantics. It returns the long the adapter reports for the
   * inserted row.
   */
  @Override
  public long insert(final Participants participants) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final long _result = __insertAdapterOfParticipants.insertAndReturnId(_connection, participants);
      return _result;
    });
  }

  /**
   * Varargs blocking insert. All entities are written with the replacing writer inside one
   * transaction, so each conflicting row is replaced.
   */
  @Override
  public void insertAll(final Participants... participants) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipants.insert(_connection, participants);
      return null;
    });
  }

  /**
   * List overload that also returns one id per entity, in the same order as the input list.
   */
  @Override
  public List<Long> insertAll(final List<? extends Participants> participants) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final List<Long> _result = __insertAdapterOfParticipants.insertAndReturnIdsList(_connection, participants);
      return _result;
    });
  }

  /**
   * Suspending list overload of the replacing insert. It is like the array overload above, but
   * takes a list and completes with Unit once every element is written in one transaction.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Participants> participants,
      final Continuation<? super kotlin.Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfParticipants.insert(_connection, participants);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Returns an empty list: this class creates its converter instances itself, so it needs none
   * supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
