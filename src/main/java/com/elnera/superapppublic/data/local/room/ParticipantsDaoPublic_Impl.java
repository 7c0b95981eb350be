/*
 * Maps Participants entities to and from the `Participants` SQLite table through Room's
 * connection-based API. The constructor builds four statement adapters: insert-or-replace,
 * insert-or-ignore, delete by id, and update by id. The two inserts and the update share one
 * 30-column order and the three converter fields, so each full-row write binds the same values the
 * same way. Each public method wraps its work in a DBUtil call that supplies an SQLiteConnection,
 * either suspending through a Continuation or blocking the caller, and hands that connection to a
 * private helper or to an inline statement. The partial update and the two reads prepare their own
 * SQL and close their statements in finally blocks.
 */
package com.elnera.superapppublic.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.ListDropOutFormValueConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel;
import com.elnera.superapppublic.data.local.entity.Participants;
import com.elnera.superapppublic.domain.model.ParticipantUpdate;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Entity writes go through the adapter fields below, while the partial update and the two
 * task-filtered reads use SQL written inline in their methods.
 */
@Instrumented
public final class ParticipantsDaoPublic_Impl implements ParticipantsDaoPublic {
  /**
   * Database handle given to every DBUtil call; it supplies the connection each lambda receives.
   */
  private final RoomDatabase db;

  /**
   * Turns the entity's participant type into the text stored in column 3; used by all three
   * full-row adapters.
   */
  private final TargetTypeConverter targetTypeConverter = new TargetTypeConverter();

  /**
   * Serializes the drop-out form list into the single text value stored in column 27.
   */
  private final ListDropOutFormValueConverter dropOutFormConverter = new ListDropOutFormValueConverter();

  /**
   * Serializes tag lists to text, both for column 30 of full-row writes and for the tags argument
   * of updateParticipant, so both paths store the column in one format.
   */
  private final ListStringConverter stringListConverter = new ListStringConverter();

  /**
   * Full-row insert that replaces any row whose key conflicts; used by insert, suspendInsert and
   * every insertAll variant without ignore.
   */
  private final EntityInsertAdapter<Participants> __insertAdapterOfParticipants;

  /**
   * Same 30-column insert, but rows that would conflict are skipped; used only by insertWithIgnore
   * and insertAllWithIgnore.
   */
  private final EntityInsertAdapter<Participants> __insertAdapterOfParticipants_1;

  /**
   * Deletes by primary key alone, so of the passed entity only its id matters.
   */
  private final EntityDeleteOrUpdateAdapter<Participants> __deleteAdapterOfParticipants;

  /**
   * Rewrites all 30 columns of the row whose id equals the entity's id; used by update and
   * suspendUpdate.
   */
  private final EntityDeleteOrUpdateAdapter<Participants> __updateAdapterOfParticipants;

  /**
   * Builds every adapter eagerly; their anonymous classes read the converter fields, which are
   * already set because Java runs field initializers before the constructor body.
   */
  public ParticipantsDaoPublic_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertAdapterOfParticipants = new EntityInsertAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes placeholder positions 1 to 30, and bind() must follow it exactly;
        // adding a column means changing the list, the placeholder count and each bind index
        // together, in all three full-row adapters.
        return "INSERT OR REPLACE INTO `Participants` (`id`,`taskId`,`participantType`,`participantId`,`presence`,`causeOfAbsence`,`createdAt`,`updatedAt`,`isSignMatch`,`status`,`formTRUrl`,`isFormTrUploaded`,`isEligibleTanpaAngsuran`,`isEligibleCair`,`isFaceMatched`,`isFaceUploaded`,`faceUrl`,`facePath`,`isMortalityUploaded`,`mortalityUrl`,`mortalityPath`,`isSignatureUploaded`,`signatureUrl`,`signaturePath`,`neobankDate`,`deathDate`,`dropOutForm`,`isQrMatched`,`paymentChannel`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity field per placeholder: nullable values become SQL NULL, Boolean flags
      // become 1 or 0, and the converters produce text for the type, drop-out form and tags
      // columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        // The id is bound without a null check, so position 1 always receives an integer, never
        // NULL.
        statement.bindLong(1, entity.getId());
        // Wrapper-typed values are null-checked first, because passing a null wrapper to bindLong
        // would fail on unboxing.
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        // The converter decides the stored text; a null result is stored as NULL rather than as a
        // string.
        final String _tmp = targetTypeConverter.formatTargetType(entity.getParticipantType());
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
        // Three-way encoding: null stays NULL, true binds 1 and false binds 0, so NULL and 0 stay
        // distinct in the column. Example: Boolean.FALSE binds 0 at position 5.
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
        // Same three-way encoding as presence; each Boolean column in this method follows it.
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
        // The whole list is stored as one text value from the converter; a null conversion result
        // binds NULL.
        final String _tmp_10 = dropOutFormConverter.dropOutFormValueListToString(entity.getDropOutForm());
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
        // Uses the same serializer as updateParticipant, so tags written by either path are stored
        // in one format.
        final String _tmp_12 = stringListConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
      }
    };
    // Second insert adapter: its bind() repeats the replace adapter field for field, and only the
    // conflict clause differs, so any change to the column mapping must be made in both.
    this.__insertAdapterOfParticipants_1 = new EntityInsertAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that would violate a constraint instead of overwriting it, leaving
        // the stored row as it was.
        return "INSERT OR IGNORE INTO `Participants` (`id`,`taskId`,`participantType`,`participantId`,`presence`,`causeOfAbsence`,`createdAt`,`updatedAt`,`isSignMatch`,`status`,`formTRUrl`,`isFormTrUploaded`,`isEligibleTanpaAngsuran`,`isEligibleCair`,`isFaceMatched`,`isFaceUploaded`,`faceUrl`,`facePath`,`isMortalityUploaded`,`mortalityUrl`,`mortalityPath`,`isSignatureUploaded`,`signatureUrl`,`signaturePath`,`neobankDate`,`deathDate`,`dropOutForm`,`isQrMatched`,`paymentChannel`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding identical to the replace adapter, placeholders 1 to 30 in the same order.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = targetTypeConverter.formatTargetType(entity.getParticipantType());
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
        final String _tmp_10 = dropOutFormConverter.dropOutFormValueListToString(entity.getDropOutForm());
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
        final String _tmp_12 = stringListConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
      }
    };
    // Binds only the key; the entity's other fields are not read, so a stale copy with the right
    // id still removes the row.
    this.__deleteAdapterOfParticipants = new EntityDeleteOrUpdateAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With no matching id, the statement deletes nothing and raises no error.
        return "DELETE FROM `Participants` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter with 31 placeholders: 30 for the SET list and one for the WHERE key.
    this.__updateAdapterOfParticipants = new EntityDeleteOrUpdateAdapter<Participants>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict; an id with no matching row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `Participants` SET `id` = ?,`taskId` = ?,`participantType` = ?,`participantId` = ?,`presence` = ?,`causeOfAbsence` = ?,`createdAt` = ?,`updatedAt` = ?,`isSignMatch` = ?,`status` = ?,`formTRUrl` = ?,`isFormTrUploaded` = ?,`isEligibleTanpaAngsuran` = ?,`isEligibleCair` = ?,`isFaceMatched` = ?,`isFaceUploaded` = ?,`faceUrl` = ?,`facePath` = ?,`isMortalityUploaded` = ?,`mortalityUrl` = ?,`mortalityPath` = ?,`isSignatureUploaded` = ?,`signatureUrl` = ?,`signaturePath` = ?,`neobankDate` = ?,`deathDate` = ?,`dropOutForm` = ?,`isQrMatched` = ?,`paymentChannel` = ?,`tags` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Participants entity) {
        // Position 1 sets id to the same value used in WHERE, so the key is left unchanged by this
        // adapter.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        final String _tmp = targetTypeConverter.formatTargetType(entity.getParticipantType());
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
        final String _tmp_10 = dropOutFormConverter.dropOutFormValueListToString(entity.getDropOutForm());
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
        final String _tmp_12 = stringListConverter.serializeStrings(entity.getTags());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_12);
        }
        // Position 31 is the WHERE key. With id 7, positions 1 and 31 both receive 7, so the row
        // with id 7 is rewritten in place.
        statement.bindLong(31, entity.getId());
      }
    };
  }

  /**
   * Runs the ignore-on-conflict insert on the connection DBUtil supplied and boxes the returned
   * row id as the suspending result.
   */
  private Long insertWithIgnoreBlocking(Participants participant, SQLiteConnection _connection) {
    Participants ntParticipant = participant;
    long result = __insertAdapterOfParticipants_1.insertAndReturnId(_connection, ntParticipant);
    return Long.valueOf(result);
  }

  // Runs the interface's default implementation inside the transaction.
  private Object updateParticipantUpdatesDefault(List<ParticipantUpdate> updates, Continuation<? super Unit> continuation) {
    // Calls through the interface's super to reach the default body; calling updateParticipants
    // here would re-enter this override and recurse.
    return ParticipantsDaoPublic.super.updateParticipants(updates, continuation);
  }

  /**
   * Static accessors return the converter objects of the given instance, the same ones the
   * adapters use.
   */
  static ListDropOutFormValueConverter getDropOutFormConverter(ParticipantsDaoPublic_Impl _this) {
    return _this.dropOutFormConverter;
  }

  static ListStringConverter getStringListConverter(ParticipantsDaoPublic_Impl _this) {
    return _this.stringListConverter;
  }

  static TargetTypeConverter getTargetTypeConverter(ParticipantsDaoPublic_Impl _this) {
    return _this.targetTypeConverter;
  }

  /**
   * Returns an empty list; the three converters this class uses are constructed as its own fields.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending single insert that ignores conflicts; the (false, true) flags ask DBUtil for a
   * writable connection inside a transaction.
   */
  @Override
  public Object insertWithIgnore(final Participants participant,
      final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertWithIgnoreBlocking(participant, _connection);
    }, continuation);
  }

  /**
   * The interface's default body runs inside one transaction, so its writes are committed together
   * or rolled back together.
   */
  @Override
  public Object updateParticipants(final List<ParticipantUpdate> updates,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performInTransactionSuspending(db, (_cont) -> {
      return updateParticipantUpdatesDefault(updates, _cont);
    }, continuation);
  }

  /**
   * Suspending delete by id; the lambda returns Unit, so the continuation resumes with no value.
   */
  @Override
  public Object suspendDelete(final Participants participants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return deleteSuspending(participants, _connection);
    }, continuation);
  }

  /**
   * Adapts the blocking delete, which returns null, to the Unit result the suspending API expects.
   */
  private Unit deleteSuspending(Participants participants, SQLiteConnection _connection) {
    deleteBlocking(participants, _connection);
    return Unit.INSTANCE;
  }

  /**
   * Shared by delete() and suspendDelete(); handle runs the delete statement for the one entity.
   */
  private Object deleteBlocking(Participants participants, SQLiteConnection _connection) {
    __deleteAdapterOfParticipants.handle(_connection, participants);
    return null;
  }

  /**
   * Suspending replace-on-conflict insert that resolves to the row id of the inserted row.
   */
  @Override
  public Object suspendInsert(final Participants participants,
      final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertSuspending(participants, _connection);
    }, continuation);
  }

  /**
   * Boxes the primitive id from insertBlocking for the suspending result.
   */
  private Long insertSuspending(Participants participants, SQLiteConnection _connection) {
    long _result = insertBlocking(participants, _connection);
    return _result;
  }

  /**
   * Shared by insert() and suspendInsert(); the id comes from the replace adapter's
   * insertAndReturnId.
   */
  private Long insertBlocking(Participants participants, SQLiteConnection _connection) {
    long _result = __insertAdapterOfParticipants.insertAndReturnId(_connection, participants);
    return _result;
  }

  /**
   * Array form of the suspending bulk replace insert; ids are not collected and only Unit is
   * returned.
   */
  @Override
  public Object suspendInsertAll(final Participants[] participants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertAllSuspending(participants, _connection);
    }, continuation);
  }

  private Unit insertAllSuspending(Participants[] participants, SQLiteConnection _connection) {
    insertAllBlocking(participants, _connection);
    return Unit.INSTANCE;
  }

  /**
   * Shared by the varargs insertAll and the suspending array variant; each element goes through
   * the replace adapter on the one connection of the transaction DBUtil opened.
   */
  private Object insertAllBlocking(Participants[] participants, SQLiteConnection _connection) {
    __insertAdapterOfParticipants.insert(_connection, participants);
    return null;
  }

  /**
   * List form of the suspending bulk insert; unlike the blocking insertAll(List), it discards the
   * row ids.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Participants> participants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertAllListSuspending(participants, _connection);
    }, continuation);
  }

  /**
   * Uses insert rather than insertAndReturnIdsList because this suspending variant returns only
   * Unit.
   */
  private Unit insertAllListSuspending(List participants, SQLiteConnection _connection) {
    __insertAdapterOfParticipants.insert(_connection, participants);
    return Unit.INSTANCE;
  }

  /**
   * Backs the blocking insertAll(List): the replace adapter returns one row id per list element.
   */
  private List insertAllListBlocking(List participants, SQLiteConnection _connection) {
    List _result = __insertAdapterOfParticipants.insertAndReturnIdsList(_connection, participants);
    return _result;
  }

  /**
   * Suspending full-row update matched by id, sharing the update adapter with the blocking update.
   */
  @Override
  public Object suspendUpdate(final Participants participants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return updateSuspending(participants, _connection);
    }, continuation);
  }

  private Unit updateSuspending(Participants participants, SQLiteConnection _connection) {
    __updateAdapterOfParticipants.handle(_connection, participants);
    return Unit.INSTANCE;
  }

  /**
   * Partial update that writes only neobankDate, paymentChannel, updatedAt and tags; other columns
   * keep their stored values.
   */
  @Override
  public Object updateParticipant(final int participantId, final int taskId, final String date,
      final String paymentChannel, final String updatedAt, final List<String> tags,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return updateDetailsInConnection(date, paymentChannel, updatedAt, tags, participantId, taskId, _connection);
    }, continuation);
  }

  /**
   * Binds the six placeholders in the SQL's order: the four SET values, then id, then taskId.
   */
  private Unit updateDetailsInConnection(String date, String paymentChannel, String updatedAt,
      List tags, int participantId, int taskId, SQLiteConnection _connection) {
    // Matches on both id and taskId, so a row with the right id under another task is left alone
    // and the call then changes zero rows without error.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE Participants SET neobankDate = ?, paymentChannel = ?, updatedAt = ? , tags = ? WHERE id = ? AND taskId = ?");
    try {
      int _argIndex = 1;
      // The date parameter fills neobankDate; a null for any of the three text arguments writes
      // NULL, clearing that column rather than keeping its old value.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, date);
      }
      _argIndex = 2;
      if (paymentChannel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, paymentChannel);
      }
      _argIndex = 3;
      if (updatedAt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, updatedAt);
      }
      _argIndex = 4;
      // Tags go through the same serializer as full-row writes; a null serialization stores NULL.
      final String _tmp = stringListConverter.serializeStrings(tags);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      // The int keys are bound as longs; positions 5 and 6 follow the WHERE order, id then taskId.
      _argIndex = 5;
      _stmt.bindLong(_argIndex, participantId);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, taskId);
      // A single step executes the UPDATE; there are no result rows to read.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      // Closing in finally releases the prepared statement even when binding or execution throws.
      _stmt.close();
    }
  }

  /**
   * Reads the id of each row under a task; a task with no rows yields an empty list, not null.
   */
  @Override
  public Object getParticipantIds(final int taskId, final Continuation<? super List<Integer>> continuation) {
    // The (true, false) flags request a read-only connection with no transaction, since the query
    // changes nothing.
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final String _sql = "SELECT id FROM Participants WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<Integer> _result = new ArrayList<Integer>();
        // step() returns true for each row and false after the last, so the loop adds one element
        // per matching row.
        while (_stmt.step()) {
          final Integer _item;
          // A NULL id becomes a null element; the boxed Integer list can hold it.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            final int _tmp;
            // The column is read as a long and narrowed to int to fit the Integer list.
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

  /**
   * Returns one id and payment channel pair for each participant in the task, in the order the
   * query yields the rows.
   */
  @Override
  public Object getPaymentChannels(final int taskId,
      final Continuation<? super List<ParticipantPaymentChannel>> continuation) {
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final String _sql = "SELECT id, paymentChannel FROM Participants WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<ParticipantPaymentChannel> _result = new ArrayList<ParticipantPaymentChannel>();
        while (_stmt.step()) {
          final ParticipantPaymentChannel _item;
          final int _tmpId;
          // Unlike getParticipantIds, the id is read here without a NULL check and passed on as a
          // primitive int.
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpPaymentChannel;
          // A NULL paymentChannel is kept as null in the result rather than turned into an empty
          // string.
          if (_stmt.isNull(1)) {
            _tmpPaymentChannel = null;
          } else {
            _tmpPaymentChannel = _stmt.getText(1);
          }
          _item = new ParticipantPaymentChannel(_tmpId,_tmpPaymentChannel);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Blocking full-row update; the calling thread waits until the transactional write completes.
   */
  @Override
  public void update(final Participants participants) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      return updateBlocking(participants, _connection);
    });
  }

  private Object updateBlocking(Participants participants, SQLiteConnection _connection) {
    __updateAdapterOfParticipants.handle(_connection, participants);
    return null;
  }

  /**
   * Blocking delete by id, sharing deleteBlocking with suspendDelete.
   */
  @Override
  public void delete(final Participants participants) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      return deleteBlocking(participants, _connection);
    });
  }

  /**
   * Blocking replace insert that returns the row id produced by insertBlocking.
   */
  @Override
  public long insert(final Participants participants) {
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      return insertBlocking(participants, _connection);
    });
  }

  /**
   * Varargs blocking bulk insert; all rows are written within the transaction DBUtil opens for the
   * call.
   */
  @Override
  public void insertAll(final Participants... participants) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      return insertAllBlocking(participants, _connection);
    });
  }

  /**
   * Suspending bulk insert that skips conflicting rows and keeps their stored values.
   */
  @Override
  public Object insertAllWithIgnore(final Participants[] participants,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return insertAllIgnoreBlocking(participants, _connection);
    }, continuation);
  }

  /**
   * Uses the ignore adapter, so rows already present under a conflicting key stay as they were; no
   * ids are returned.
   */
  private Unit insertAllIgnoreBlocking(Participants[] participants, SQLiteConnection _connection) {
    __insertAdapterOfParticipants_1.insert(_connection, participants);
    return Unit.INSTANCE;
  }

  /**
   * Blocking list insert that replaces on conflict and returns the ids produced by
   * insertAllListBlocking.
   */
  @Override
  public List<Long> insertAll(final List<? extends Participants> participants) {
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      return insertAllListBlocking(participants, _connection);
    });
  }
}
