/*
 * Persists and reads Survey records in a local SQLite table through Room, mapping the 33
 * properties of each Survey to columns of the same name. Writes go through four adapters built
 * once in the constructor, and reads run hand-written SELECT statements whose rows are rebuilt
 * into Survey objects. Both directions share four converter instances that turn JSON objects, the
 * survey stage, location data and task status into text and back. Blocking methods run on the
 * caller's thread, while methods taking a Continuation suspend until DBUtil finishes the work on a
 * borrowed connection. Batch updates of ids and FPPM data are delegated to the interface's default
 * methods and wrapped in one transaction.
 */
package com.elnera.uk.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.common.connection.model.LocationData;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.superapp.data.local.JsonObjectConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.SurveyStageConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapppublic.data.local.entity.Survey;
import com.elnera.superapppublic.data.local.enums.SurveyStage;
import com.elnera.uk.data.local.model.SurveyFPPMUpdate;
import com.elnera.uk.data.local.model.SurveyIdUpdate;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SurveyDao by lending each call a connection from the held database and releasing it
 * afterwards, so no method keeps a connection or statement open between calls and callers never
 * manage connections themselves.
 */
@Instrumented
public final class SurveyDao_Impl implements SurveyDao {
  /**
   * Database handed to DBUtil by every method; it supplies the connection, decides read-only
   * versus writable access and opens the transaction when a call asks for one.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that uses INSERT OR REPLACE, used by insert, insertAll and the suspendInsert
   * variants, so a row colliding with an existing key replaces it instead of failing.
   */
  private final EntityInsertAdapter<Survey> __insertAdapterOfSurvey;

  /**
   * Insert adapter that uses INSERT OR IGNORE, used only by insertWithIgnore and
   * insertAllWithIgnore, so a colliding row is skipped and the stored row is left untouched.
   */
  private final EntityInsertAdapter<Survey> __insertIgnoreAdapterOfSurvey;

  /**
   * Delete adapter that removes rows by uuid alone; the other 32 properties of the passed Survey
   * play no part in which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<Survey> __deleteAdapterOfSurvey;

  /**
   * Update adapter that rewrites all 33 columns of the row whose uuid matches the passed Survey's
   * uuid.
   */
  private final EntityDeleteOrUpdateAdapter<Survey> __updateAdapterOfSurvey;

  /**
   * Converts the raw and validationRaw JsonObject properties to text for storage and parses that
   * text back on reads; one instance serves every call on this DAO.
   */
  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  /**
   * Turns a SurveyStage into the text stored in the stage column and parses it back when rows are
   * read.
   */
  private final SurveyStageConverter __surveyStageConverter = new SurveyStageConverter();

  /**
   * Serializes LocationData into the actualLocation text column and deserializes it when rows are
   * read.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Formats TaskStatus into the taskStatus text column and parses it back when rows are read.
   */
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  /**
   * Builds the four statement adapters once; each only holds SQL text and a binding routine, so
   * the same adapter is reused by every call and binds a fresh statement each time.
   */
  public SurveyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE adapter: SQLite deletes any existing row that conflicts on a unique or primary key
    // and then inserts the new one, so a repeated insert of the same key overwrites instead of
    // throwing.
    this.__insertAdapterOfSurvey = new EntityInsertAdapter<Survey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 33 placeholders match the column list by position; bind below must fill index 1 for
        // id through index 33 for isHasDigiSignPj, so adding or reordering a column means changing
        // this list, every bind routine and every read in the same order.
        return "INSERT OR REPLACE INTO `Survey` (`id`,`branchId`,`groupId`,`agentId`,`uuid`,`fullname`,`creditScoreGrade`,`creditScoreValue`,`raw`,`isMigrate`,`isApprove`,`createdAt`,`updatedAt`,`deletedAt`,`highRiskId`,`stage`,`borrowerConsent`,`actualLocation`,`localTaskId`,`taskStatus`,`progress`,`validationRaw`,`isOcr`,`isLoadNik`,`isSppjSigned`,`sppjUrl`,`isUseExistingUUID`,`loanCycle`,`isNetworkAvailable`,`isUseServerSurveyId`,`isHaveDigiSign`,`branchImplementDigiSign`,`isHasDigiSignPj`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Survey per call: each nullable property becomes SQL NULL when absent, integers
      // go through bindLong, strings through bindText, the credit score through bindDouble,
      // Booleans become 1 or 0, and the four object-valued properties pass through their converter
      // first.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Survey entity) {
        // A null id is stored as SQL NULL, not as 0, so a reader can still tell a missing id from
        // a zero id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBranchId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          // The uuid bound here is the same value the delete and update adapters later match on,
          // so a Survey must be inserted with the uuid it will later be deleted or updated by.
          statement.bindText(5, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreditScoreGrade());
        }
        // creditScoreValue is the only floating-point column; bindDouble stores it as a REAL so
        // fractional scores such as 712.5 keep their fraction.
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getCreditScoreValue());
        }
        // The converter's output, not the JsonObject itself, decides the stored value; whenever
        // the converter returns null the column receives NULL.
        final String _tmp = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // Booleans take three states: null stays NULL, true is stored as 1 and false as 0, so a
        // Survey with isMigrate unset reads back as null rather than false.
        final Integer _tmp_1;
        if (entity.isMigrate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isMigrate() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isApprove() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isApprove() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        // createdAt, updatedAt and deletedAt are stored as the exact strings the Survey holds;
        // nothing here parses, validates or reformats them.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDeletedAt());
        }
        // highRiskId is an Integer bound as a 64-bit long; the widening keeps every int value
        // exactly.
        if (entity.getHighRiskId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHighRiskId());
        }
        // The stage goes through SurveyStageConverter so the column holds text; the same converter
        // must parse it back, or a stored stage will not round-trip.
        final String _tmp_3 = __surveyStageConverter.formatSurveyStage(entity.getStage());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        // borrowerConsent is a Boolean behind a getter named get rather than is, and is encoded
        // the same way: null as NULL, true as 1, false as 0.
        final Integer _tmp_4;
        if (entity.getBorrowerConsent() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getBorrowerConsent() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        // actualLocation is stored as one serialized text value; there are no separate latitude or
        // longitude columns to query.
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getLocalTaskId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLocalTaskId());
        }
        // The task status is formatted as text; a null from the converter leaves the column NULL.
        final String _tmp_6 = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_6);
        }
        if (entity.getProgress() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getProgress());
        }
        // validationRaw reuses the converter that handles raw, so both JSON columns share one text
        // format.
        final String _tmp_7 = __jsonObjectConverter.jsonObjectToString(entity.getValidationRaw());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.isOcr() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isLoadNik() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isLoadNik() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isSppjSigned() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isSppjSigned() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_10);
        }
        // sppjUrl is plain text; the same column is also written on its own by updateSppjSigned.
        if (entity.getSppjUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSppjUrl());
        }
        final Integer _tmp_11;
        if (entity.isUseExistingUUID() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isUseExistingUUID() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_11);
        }
        // loanCycle is a plain Integer bound as a long, with no range check before it is stored.
        if (entity.getLoanCycle() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getLoanCycle());
        }
        final Integer _tmp_12;
        if (entity.isNetworkAvailable() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isHaveDigiSign() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isHaveDigiSign() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_14);
        }
        // branchImplementDigiSign is an Integer, not a Boolean, so any value such as 2 is stored
        // as given rather than folded to 1 or 0.
        if (entity.getBranchImplementDigiSign() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBranchImplementDigiSign());
        }
        final Integer _tmp_15;
        if (entity.isHasDigiSignPj() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isHasDigiSignPj() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          // Index 33 is the final placeholder; a bind count that differs from the placeholder
          // count would leave a column unbound or fail with an index error.
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_15);
        }
      }
    };
    // IGNORE adapter with the same 33 columns and the same bind order as the REPLACE adapter; only
    // the conflict clause differs, so both bind routines must change together.
    this.__insertIgnoreAdapterOfSurvey = new EntityInsertAdapter<Survey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a unique or primary key constraint
        // and reports no error, so the existing row keeps all of its values.
        return "INSERT OR IGNORE INTO `Survey` (`id`,`branchId`,`groupId`,`agentId`,`uuid`,`fullname`,`creditScoreGrade`,`creditScoreValue`,`raw`,`isMigrate`,`isApprove`,`createdAt`,`updatedAt`,`deletedAt`,`highRiskId`,`stage`,`borrowerConsent`,`actualLocation`,`localTaskId`,`taskStatus`,`progress`,`validationRaw`,`isOcr`,`isLoadNik`,`isSppjSigned`,`sppjUrl`,`isUseExistingUUID`,`loanCycle`,`isNetworkAvailable`,`isUseServerSurveyId`,`isHaveDigiSign`,`branchImplementDigiSign`,`isHasDigiSignPj`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the REPLACE adapter does, index for index, so one Survey produces the
      // same column values through either insert path.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Survey entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBranchId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreditScoreGrade());
        }
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getCreditScoreValue());
        }
        // raw is converted here by the same converter instance the REPLACE path uses, so both
        // paths write identical JSON text for the same object.
        final String _tmp = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // Same three-state Boolean rule as the REPLACE path: an unset isMigrate stays NULL instead
        // of becoming 0.
        final Integer _tmp_1;
        if (entity.isMigrate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isMigrate() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isApprove() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isApprove() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDeletedAt());
        }
        if (entity.getHighRiskId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHighRiskId());
        }
        // Stage text comes from the shared SurveyStageConverter, keeping the ignore path
        // consistent with the rows the REPLACE path writes.
        final String _tmp_3 = __surveyStageConverter.formatSurveyStage(entity.getStage());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getBorrowerConsent() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getBorrowerConsent() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        // Location text uses the shared LocationDataConverter so rows from either insert path
        // deserialize the same way.
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getLocalTaskId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLocalTaskId());
        }
        final String _tmp_6 = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_6);
        }
        if (entity.getProgress() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getProgress());
        }
        final String _tmp_7 = __jsonObjectConverter.jsonObjectToString(entity.getValidationRaw());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.isOcr() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isLoadNik() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isLoadNik() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isSppjSigned() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isSppjSigned() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_10);
        }
        if (entity.getSppjUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSppjUrl());
        }
        final Integer _tmp_11;
        if (entity.isUseExistingUUID() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isUseExistingUUID() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_11);
        }
        if (entity.getLoanCycle() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getLoanCycle());
        }
        final Integer _tmp_12;
        if (entity.isNetworkAvailable() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isHaveDigiSign() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isHaveDigiSign() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_14);
        }
        // As on the REPLACE path, branchImplementDigiSign keeps its integer value rather than
        // being folded to a 1 or 0 flag.
        if (entity.getBranchImplementDigiSign() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBranchImplementDigiSign());
        }
        final Integer _tmp_15;
        if (entity.isHasDigiSignPj() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isHasDigiSignPj() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          // Index 33 closes the bind list, matching the 33 placeholders of the OR IGNORE
          // statement.
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_15);
        }
      }
    };
    // Delete adapter; handle binds one Survey and runs the statement, so each call removes at most
    // the rows whose uuid equals that Survey's uuid.
    this.__deleteAdapterOfSurvey = new EntityDeleteOrUpdateAdapter<Survey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching on uuid means a Survey whose id differs from the stored row is still deleted,
        // as long as the uuid agrees.
        return "DELETE FROM `Survey` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Survey entity) {
        // A null uuid binds NULL, and since uuid = NULL is never true in SQL, deleting a Survey
        // with no uuid removes nothing and raises no error.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUuid());
        }
      }
    };
    // Update adapter; rewrites every column, including id and uuid, for the row whose uuid
    // matches, so a partially filled Survey overwrites stored values with NULLs.
    this.__updateAdapterOfSurvey = new EntityDeleteOrUpdateAdapter<Survey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes if a constraint fails; the 33
        // SET placeholders plus the WHERE placeholder make 34 binds in total.
        return "UPDATE OR ABORT `Survey` SET `id` = ?,`branchId` = ?,`groupId` = ?,`agentId` = ?,`uuid` = ?,`fullname` = ?,`creditScoreGrade` = ?,`creditScoreValue` = ?,`raw` = ?,`isMigrate` = ?,`isApprove` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`highRiskId` = ?,`stage` = ?,`borrowerConsent` = ?,`actualLocation` = ?,`localTaskId` = ?,`taskStatus` = ?,`progress` = ?,`validationRaw` = ?,`isOcr` = ?,`isLoadNik` = ?,`isSppjSigned` = ?,`sppjUrl` = ?,`isUseExistingUUID` = ?,`loanCycle` = ?,`isNetworkAvailable` = ?,`isUseServerSurveyId` = ?,`isHaveDigiSign` = ?,`branchImplementDigiSign` = ?,`isHasDigiSignPj` = ? WHERE `uuid` = ?";
      }

      // Indices 1 to 33 follow the insert order exactly, and index 34 binds the uuid used in the
      // WHERE clause.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Survey entity) {
        // Because id is among the SET columns, updating a Survey whose id differs from the stored
        // one changes the stored row's id to the new value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBranchId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        // uuid is bound here as a new value and again at index 34 as the key; both come from the
        // same getter, so the uuid of a row cannot be changed through this adapter.
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFullname());
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCreditScoreGrade());
        }
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getCreditScoreValue());
        }
        final String _tmp = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isMigrate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isMigrate() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isApprove() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isApprove() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getDeletedAt());
        }
        if (entity.getHighRiskId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHighRiskId());
        }
        // The stage is written through the same converter as on insert, so an update never changes
        // the stored text format of the stage.
        final String _tmp_3 = __surveyStageConverter.formatSurveyStage(entity.getStage());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getBorrowerConsent() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getBorrowerConsent() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final String _tmp_5 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getLocalTaskId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLocalTaskId());
        }
        final String _tmp_6 = __taskStatusConverter.formatTaskStatus(entity.getTaskStatus());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_6);
        }
        if (entity.getProgress() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getProgress());
        }
        final String _tmp_7 = __jsonObjectConverter.jsonObjectToString(entity.getValidationRaw());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.isOcr() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isLoadNik() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isLoadNik() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isSppjSigned() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isSppjSigned() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_10);
        }
        if (entity.getSppjUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getSppjUrl());
        }
        final Integer _tmp_11;
        if (entity.isUseExistingUUID() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.isUseExistingUUID() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_11);
        }
        if (entity.getLoanCycle() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getLoanCycle());
        }
        final Integer _tmp_12;
        if (entity.isNetworkAvailable() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isHaveDigiSign() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isHaveDigiSign() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_14);
        }
        // As on insert, branchImplementDigiSign is written as its integer value.
        if (entity.getBranchImplementDigiSign() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBranchImplementDigiSign());
        }
        final Integer _tmp_15;
        if (entity.isHasDigiSignPj() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isHasDigiSignPj() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_15);
        }
        // The WHERE key; a null uuid binds NULL, matches no row, and the update then changes
        // nothing without an error.
        if (entity.getUuid() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getUuid());
        }
      }
    };
  }

  /**
   * Blocking batch insert with replace-on-conflict; all rows go in one transaction, so if any
   * insert throws the whole batch is rolled back and none of it stays.
   */
  @Override
  public void insertAll(final Survey... surveys) {
    // getClass on the array throws NullPointerException for a null argument before any connection
    // is borrowed.
    surveys.getClass();
    // The flags ask for a writable connection (not read-only) and a transaction, and the lambda
    // runs on the calling thread, which blocks until the work finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSurvey.insert(_connection, surveys);
      return null;
    });
  }

  /**
   * Blocking single-row update through the uuid-keyed adapter; if no row has that uuid, nothing
   * changes and no error is raised.
   */
  @Override
  public void update(final Survey survey) {
    // Fails fast with a NullPointerException on a null Survey before the database is touched.
    survey.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfSurvey.handle(_connection, survey);
      return null;
    });
  }

  /**
   * Blocking delete keyed on uuid, run inside a transaction like the other writes.
   */
  @Override
  public void delete(final Survey survey) {
    survey.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSurvey.handle(_connection, survey);
      return null;
    });
  }

  /**
   * Suspending lookup by id; the flags request a read-only connection and no transaction, and the
   * result is null when no row has that id.
   */
  @Override
  public Object getSurveyById(final int id, final Continuation<? super Survey> $completion) {
    // Selects every column, so the column lookups below find all 33 names by name rather than by
    // position.
    final String _sql = "SELECT * FROM Survey WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared per call and closed in the finally block, so a converter or
      // index error cannot leave it open.
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is widened to a long for binding; there is no null case because the parameter
        // is a primitive.
        _stmt.bindLong(_argIndex, id);
        // Column positions are resolved by name once, before stepping; getColumnIndexOrThrow
        // throws if the table lacks a name, which exposes a schema that no longer matches this
        // mapping.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsMigrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMigrate");
        final int _columnIndexOfIsApprove = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApprove");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfHighRiskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highRiskId");
        final int _columnIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
        final int _columnIndexOfBorrowerConsent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerConsent");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localTaskId");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfValidationRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationRaw");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfIsLoadNik = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoadNik");
        final int _columnIndexOfIsSppjSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSppjSigned");
        final int _columnIndexOfSppjUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sppjUrl");
        final int _columnIndexOfIsUseExistingUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseExistingUUID");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        // Stays null unless a row is found, which is how a missing id reaches the caller.
        final Survey _result;
        // step is called once, so only the first row returned is read; any further matching rows
        // are ignored.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The 64-bit column value is narrowed to int; a stored value outside the int range
            // wraps, for example 4294967297 reads back as 1.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = (int) (_stmt.getLong(_columnIndexOfGroupId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          // Text columns are read as stored, and a SQL NULL stays a Java null rather than an empty
          // string.
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpCreditScoreGrade;
          if (_stmt.isNull(_columnIndexOfCreditScoreGrade)) {
            _tmpCreditScoreGrade = null;
          } else {
            _tmpCreditScoreGrade = _stmt.getText(_columnIndexOfCreditScoreGrade);
          }
          final Double _tmpCreditScoreValue;
          if (_stmt.isNull(_columnIndexOfCreditScoreValue)) {
            _tmpCreditScoreValue = null;
          } else {
            // Read as a Double so a NULL score stays null instead of becoming 0.0.
            _tmpCreditScoreValue = _stmt.getDouble(_columnIndexOfCreditScoreValue);
          }
          // The raw text is read first, NULL becoming null, and then handed to the converter, so
          // the converter receives null for a NULL column.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaw);
          }
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsMigrate)) {
            _tmp_1 = null;
          } else {
            // Flags are read as a 64-bit value, narrowed to int, then compared with zero.
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMigrate));
          }
          final Boolean _tmpIsMigrate;
          if (_tmp_1 == null) {
            _tmpIsMigrate = null;
          } else {
            // Any non-zero value counts as true, so a stored 2 or -1 reads back as true; only 0
            // gives false and only NULL gives null.
            _tmpIsMigrate = _tmp_1 != 0;
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsApprove)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsApprove));
          }
          final Boolean _tmpIsApprove;
          if (_tmp_2 == null) {
            _tmpIsApprove = null;
          } else {
            _tmpIsApprove = _tmp_2 != 0;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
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
          final Integer _tmpHighRiskId;
          if (_stmt.isNull(_columnIndexOfHighRiskId)) {
            _tmpHighRiskId = null;
          } else {
            _tmpHighRiskId = (int) (_stmt.getLong(_columnIndexOfHighRiskId));
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStage);
          }
          // The stage text is parsed by the same converter that wrote it; the converter decides
          // what an unknown or null text becomes.
          final SurveyStage _tmpStage = __surveyStageConverter.parseSurveyStage(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfBorrowerConsent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBorrowerConsent));
          }
          final Boolean _tmpBorrowerConsent;
          if (_tmp_4 == null) {
            _tmpBorrowerConsent = null;
          } else {
            _tmpBorrowerConsent = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          // Rebuilds LocationData from the text written by serializeLocationData; a NULL column
          // reaches the converter as null.
          final LocationData _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Integer _tmpLocalTaskId;
          if (_stmt.isNull(_columnIndexOfLocalTaskId)) {
            _tmpLocalTaskId = null;
          } else {
            _tmpLocalTaskId = (int) (_stmt.getLong(_columnIndexOfLocalTaskId));
          }
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          // Turns the stored status text back into a TaskStatus with the converter that formatted
          // it.
          final TaskStatus _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfValidationRaw)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfValidationRaw);
          }
          // validationRaw is parsed by the same JSON converter as raw.
          final JsonObject _tmpValidationRaw = __jsonObjectConverter.stringToJsonObject(_tmp_7);
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          final Boolean _tmpIsOcr;
          if (_tmp_8 == null) {
            _tmpIsOcr = null;
          } else {
            _tmpIsOcr = _tmp_8 != 0;
          }
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsLoadNik)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLoadNik));
          }
          final Boolean _tmpIsLoadNik;
          if (_tmp_9 == null) {
            _tmpIsLoadNik = null;
          } else {
            _tmpIsLoadNik = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsSppjSigned)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsSppjSigned));
          }
          final Boolean _tmpIsSppjSigned;
          if (_tmp_10 == null) {
            _tmpIsSppjSigned = null;
          } else {
            _tmpIsSppjSigned = _tmp_10 != 0;
          }
          final String _tmpSppjUrl;
          if (_stmt.isNull(_columnIndexOfSppjUrl)) {
            _tmpSppjUrl = null;
          } else {
            _tmpSppjUrl = _stmt.getText(_columnIndexOfSppjUrl);
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsUseExistingUUID)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsUseExistingUUID));
          }
          final Boolean _tmpIsUseExistingUUID;
          if (_tmp_11 == null) {
            _tmpIsUseExistingUUID = null;
          } else {
            _tmpIsUseExistingUUID = _tmp_11 != 0;
          }
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          final Boolean _tmpIsNetworkAvailable;
          if (_tmp_12 == null) {
            _tmpIsNetworkAvailable = null;
          } else {
            _tmpIsNetworkAvailable = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          final Boolean _tmpIsUseServerSurveyId;
          if (_tmp_13 == null) {
            _tmpIsUseServerSurveyId = null;
          } else {
            _tmpIsUseServerSurveyId = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          final Boolean _tmpIsHaveDigiSign;
          if (_tmp_14 == null) {
            _tmpIsHaveDigiSign = null;
          } else {
            _tmpIsHaveDigiSign = _tmp_14 != 0;
          }
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            // branchImplementDigiSign is read as an int and kept as an int; it is not turned into
            // a Boolean like the neighbouring flags.
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          final Boolean _tmpIsHasDigiSignPj;
          if (_tmp_15 == null) {
            _tmpIsHasDigiSignPj = null;
          } else {
            _tmpIsHasDigiSignPj = _tmp_15 != 0;
          }
          // Arguments are positional and must follow the order of Survey's constructor parameters;
          // swapping two same-typed values such as branchId and groupId would compile but store
          // them in the wrong fields.
          _result = new Survey(_tmpId,_tmpBranchId,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpRaw,_tmpIsMigrate,_tmpIsApprove,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHighRiskId,_tmpStage,_tmpBorrowerConsent,_tmpActualLocation,_tmpLocalTaskId,_tmpTaskStatus,_tmpProgress,_tmpValidationRaw,_tmpIsOcr,_tmpIsLoadNik,_tmpIsSppjSigned,_tmpSppjUrl,_tmpIsUseExistingUUID,_tmpLoanCycle,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpIsHasDigiSignPj);
        } else {
          // No matching row: the suspended caller receives null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally runs on both normal return and exception, so each call releases its
        // statement.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspending lookup by uuid using the same column mapping as getSurveyById; returns null when
   * nothing matches.
   */
  @Override
  public Object getSurveyByUuid(final String uuid,
      final Continuation<? super Survey> $completion) {
    final String _sql = "SELECT * FROM Survey WHERE uuid = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null uuid binds NULL; uuid = NULL is never true, so the query finds no row and the
        // result is null.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        // Resolved by name, so the mapping does not depend on the table's physical column order.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsMigrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMigrate");
        final int _columnIndexOfIsApprove = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApprove");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfHighRiskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highRiskId");
        final int _columnIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
        final int _columnIndexOfBorrowerConsent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerConsent");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localTaskId");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfValidationRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationRaw");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfIsLoadNik = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoadNik");
        final int _columnIndexOfIsSppjSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSppjSigned");
        final int _columnIndexOfSppjUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sppjUrl");
        final int _columnIndexOfIsUseExistingUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseExistingUUID");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        final Survey _result;
        // A single step reads only the first row the query returns.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = (int) (_stmt.getLong(_columnIndexOfGroupId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpCreditScoreGrade;
          if (_stmt.isNull(_columnIndexOfCreditScoreGrade)) {
            _tmpCreditScoreGrade = null;
          } else {
            _tmpCreditScoreGrade = _stmt.getText(_columnIndexOfCreditScoreGrade);
          }
          final Double _tmpCreditScoreValue;
          if (_stmt.isNull(_columnIndexOfCreditScoreValue)) {
            _tmpCreditScoreValue = null;
          } else {
            _tmpCreditScoreValue = _stmt.getDouble(_columnIndexOfCreditScoreValue);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaw);
          }
          // The raw column is parsed into a JsonObject by the shared converter before the Survey
          // is built.
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsMigrate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMigrate));
          }
          final Boolean _tmpIsMigrate;
          if (_tmp_1 == null) {
            _tmpIsMigrate = null;
          } else {
            // Decoded with the non-zero rule: 0 is false, any other number true, NULL null.
            _tmpIsMigrate = _tmp_1 != 0;
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsApprove)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsApprove));
          }
          final Boolean _tmpIsApprove;
          if (_tmp_2 == null) {
            _tmpIsApprove = null;
          } else {
            _tmpIsApprove = _tmp_2 != 0;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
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
          final Integer _tmpHighRiskId;
          if (_stmt.isNull(_columnIndexOfHighRiskId)) {
            _tmpHighRiskId = null;
          } else {
            _tmpHighRiskId = (int) (_stmt.getLong(_columnIndexOfHighRiskId));
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStage);
          }
          // The stage is parsed from text with the same converter the writers used.
          final SurveyStage _tmpStage = __surveyStageConverter.parseSurveyStage(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfBorrowerConsent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBorrowerConsent));
          }
          final Boolean _tmpBorrowerConsent;
          if (_tmp_4 == null) {
            _tmpBorrowerConsent = null;
          } else {
            _tmpBorrowerConsent = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          // actualLocation is rebuilt from its serialized text.
          final LocationData _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Integer _tmpLocalTaskId;
          if (_stmt.isNull(_columnIndexOfLocalTaskId)) {
            _tmpLocalTaskId = null;
          } else {
            _tmpLocalTaskId = (int) (_stmt.getLong(_columnIndexOfLocalTaskId));
          }
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          final TaskStatus _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfValidationRaw)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfValidationRaw);
          }
          final JsonObject _tmpValidationRaw = __jsonObjectConverter.stringToJsonObject(_tmp_7);
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          final Boolean _tmpIsOcr;
          if (_tmp_8 == null) {
            _tmpIsOcr = null;
          } else {
            _tmpIsOcr = _tmp_8 != 0;
          }
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsLoadNik)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLoadNik));
          }
          final Boolean _tmpIsLoadNik;
          if (_tmp_9 == null) {
            _tmpIsLoadNik = null;
          } else {
            _tmpIsLoadNik = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsSppjSigned)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsSppjSigned));
          }
          final Boolean _tmpIsSppjSigned;
          if (_tmp_10 == null) {
            _tmpIsSppjSigned = null;
          } else {
            _tmpIsSppjSigned = _tmp_10 != 0;
          }
          final String _tmpSppjUrl;
          if (_stmt.isNull(_columnIndexOfSppjUrl)) {
            _tmpSppjUrl = null;
          } else {
            _tmpSppjUrl = _stmt.getText(_columnIndexOfSppjUrl);
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsUseExistingUUID)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsUseExistingUUID));
          }
          final Boolean _tmpIsUseExistingUUID;
          if (_tmp_11 == null) {
            _tmpIsUseExistingUUID = null;
          } else {
            _tmpIsUseExistingUUID = _tmp_11 != 0;
          }
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          final Boolean _tmpIsNetworkAvailable;
          if (_tmp_12 == null) {
            _tmpIsNetworkAvailable = null;
          } else {
            _tmpIsNetworkAvailable = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          final Boolean _tmpIsUseServerSurveyId;
          if (_tmp_13 == null) {
            _tmpIsUseServerSurveyId = null;
          } else {
            _tmpIsUseServerSurveyId = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          final Boolean _tmpIsHaveDigiSign;
          if (_tmp_14 == null) {
            _tmpIsHaveDigiSign = null;
          } else {
            _tmpIsHaveDigiSign = _tmp_14 != 0;
          }
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          final Boolean _tmpIsHasDigiSignPj;
          if (_tmp_15 == null) {
            _tmpIsHasDigiSignPj = null;
          } else {
            _tmpIsHasDigiSignPj = _tmp_15 != 0;
          }
          // Built with the same positional argument order as every other reader in this class.
          _result = new Survey(_tmpId,_tmpBranchId,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpRaw,_tmpIsMigrate,_tmpIsApprove,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHighRiskId,_tmpStage,_tmpBorrowerConsent,_tmpActualLocation,_tmpLocalTaskId,_tmpTaskStatus,_tmpProgress,_tmpValidationRaw,_tmpIsOcr,_tmpIsLoadNik,_tmpIsSppjSigned,_tmpSppjUrl,_tmpIsUseExistingUUID,_tmpLoanCycle,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpIsHasDigiSignPj);
        } else {
          // The uuid matched no row, so null is returned.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspending delete by id inside a write transaction; if no row has that id, the statement
   * changes nothing and still completes normally.
   */
  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    // Matches on id here, unlike the delete adapter, which matches on uuid.
    final String _sql = "DELETE FROM Survey WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // A single step executes the DELETE; there is no result row to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Moves a row from oldId to newId and records the flag and timestamp in the same statement, for
   * example oldId 5, newId 9001, true and a timestamp changes the row with id 5 to id 9001 with
   * isUseServerSurveyId 1.
   */
  @Override
  public Object updateSurveyIdById(final int oldId, final int newId,
      final boolean isUseServerSurveyId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    // The three SET values are bound first at indices 1 to 3, and the WHERE value last at index 4,
    // matching the placeholder order in the text.
    final String _sql = "UPDATE Survey SET id = ?, isUseServerSurveyId = ?, updatedAt = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        // The primitive boolean is stored as 1 or 0, the same encoding the readers decode with the
        // non-zero rule.
        final int _tmp = isUseServerSurveyId ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // A null updatedAt writes NULL, clearing any earlier timestamp on the row.
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 4;
        // oldId selects the row; if no row has it, no row changes and no error is raised.
        _stmt.bindLong(_argIndex, oldId);
        // One step runs the UPDATE; the number of changed rows is not reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Same change as updateSurveyIdById, but the row is found by uuid, which stays valid even after
   * the id has been changed.
   */
  @Override
  public Object updateSurveyIdByUuid(final String uuid, final int newId,
      final boolean isUseServerSurveyId, final String updatedAt,
      final Continuation<? super Unit> $completion) {
    // Only id, isUseServerSurveyId and updatedAt are written; every other column keeps its stored
    // value.
    final String _sql = "UPDATE Survey SET id = ?, isUseServerSurveyId = ?, updatedAt = ? WHERE uuid = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        final int _tmp = isUseServerSurveyId ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 4;
        // A null uuid binds NULL in the WHERE clause, which matches no row, so nothing is updated.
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
   * Sets the signed flag and its URL for the row with the given id, leaving every other column
   * untouched.
   */
  @Override
  public Object updateSppjSigned(final int id, final boolean isSppjSigned, final String sppjUrl,
      final Continuation<? super Unit> $completion) {
    // Bind order follows the text: isSppjSigned at 1, sppjUrl at 2, id at 3.
    final String _sql = "UPDATE Survey SET isSppjSigned = ?, sppjUrl = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true is stored as 1 and false as 0, matching how the readers decode isSppjSigned.
        final int _tmp = isSppjSigned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null sppjUrl clears the stored URL.
        if (sppjUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sppjUrl);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes every Survey whose id is absent from the given list, keeping only the listed ids; the
   * SQL text is built per call because the number of placeholders depends on the list.
   */
  @Override
  public Object deleteSurveysNotIn(final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Survey WHERE id NOT IN (");
    // A null list still gets one placeholder so the SQL stays valid; a list of three ids gives
    // three placeholders.
    final int _inputSize = ids == null ? 1 : ids.size();
    // Writes the comma-separated placeholders, for three ids giving NOT IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null list binds a single NULL, and id NOT IN (NULL) is never true, so a null list
        // deletes no rows.
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : ids) {
            // A null element also binds NULL; any NULL in a NOT IN list keeps the condition from
            // being true, so such a list deletes nothing.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            // The index advances for every element, null or not, so the bind count always equals
            // the placeholder count.
            _argIndex++;
          }
        }
        // One step runs the DELETE inside the write transaction.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Blocking batch insert with replace-on-conflict that returns the new row ids, one per element
   * and in list order.
   */
  @Override
  public List<Long> insertAll(final List<? extends Survey> surveys) {
    surveys.getClass();
    // insertAndReturnIdsList inserts each element in turn and collects its row id; the whole list
    // shares one transaction, so a failure rolls all of it back.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfSurvey.insertAndReturnIdsList(_connection, surveys));
  }

  /**
   * Suspending removal of every Survey row in one statement inside a write transaction.
   */
  @Override
  public Object deleteAllSurveys(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM Survey";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Finds the Survey that a task points to through the task's targetId; null when the task does
   * not exist or no survey has that id.
   */
  @Override
  public Object getSurveyForTaskByTargetId(final int taskId,
      final Continuation<? super Survey> $completion) {
    // The inner join keeps only task and survey pairs where targetId equals the survey id, and s.*
    // limits the result to survey columns, so the name lookups below see only survey fields.
    final String _sql = "SELECT s.* FROM task t INNER JOIN survey s ON t.targetId = s.id WHERE t.id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The bound value is the task's id, not the survey's id.
        _stmt.bindLong(_argIndex, taskId);
        // These names resolve against the survey columns selected by s.*, not the task table's
        // columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsMigrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMigrate");
        final int _columnIndexOfIsApprove = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApprove");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfHighRiskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highRiskId");
        final int _columnIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
        final int _columnIndexOfBorrowerConsent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerConsent");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localTaskId");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfValidationRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationRaw");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfIsLoadNik = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoadNik");
        final int _columnIndexOfIsSppjSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSppjSigned");
        final int _columnIndexOfSppjUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sppjUrl");
        final int _columnIndexOfIsUseExistingUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseExistingUUID");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        final Survey _result;
        // Only the first joined row is read; if several rows match, the rest are skipped.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = (int) (_stmt.getLong(_columnIndexOfGroupId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpCreditScoreGrade;
          if (_stmt.isNull(_columnIndexOfCreditScoreGrade)) {
            _tmpCreditScoreGrade = null;
          } else {
            _tmpCreditScoreGrade = _stmt.getText(_columnIndexOfCreditScoreGrade);
          }
          final Double _tmpCreditScoreValue;
          if (_stmt.isNull(_columnIndexOfCreditScoreValue)) {
            _tmpCreditScoreValue = null;
          } else {
            _tmpCreditScoreValue = _stmt.getDouble(_columnIndexOfCreditScoreValue);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaw);
          }
          // raw is parsed into a JsonObject exactly as in the other full-row readers.
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsMigrate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMigrate));
          }
          final Boolean _tmpIsMigrate;
          if (_tmp_1 == null) {
            _tmpIsMigrate = null;
          } else {
            _tmpIsMigrate = _tmp_1 != 0;
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsApprove)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsApprove));
          }
          final Boolean _tmpIsApprove;
          if (_tmp_2 == null) {
            _tmpIsApprove = null;
          } else {
            _tmpIsApprove = _tmp_2 != 0;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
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
          final Integer _tmpHighRiskId;
          if (_stmt.isNull(_columnIndexOfHighRiskId)) {
            _tmpHighRiskId = null;
          } else {
            _tmpHighRiskId = (int) (_stmt.getLong(_columnIndexOfHighRiskId));
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStage);
          }
          final SurveyStage _tmpStage = __surveyStageConverter.parseSurveyStage(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfBorrowerConsent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBorrowerConsent));
          }
          final Boolean _tmpBorrowerConsent;
          if (_tmp_4 == null) {
            _tmpBorrowerConsent = null;
          } else {
            _tmpBorrowerConsent = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Integer _tmpLocalTaskId;
          if (_stmt.isNull(_columnIndexOfLocalTaskId)) {
            _tmpLocalTaskId = null;
          } else {
            _tmpLocalTaskId = (int) (_stmt.getLong(_columnIndexOfLocalTaskId));
          }
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          final TaskStatus _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfValidationRaw)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfValidationRaw);
          }
          final JsonObject _tmpValidationRaw = __jsonObjectConverter.stringToJsonObject(_tmp_7);
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          final Boolean _tmpIsOcr;
          if (_tmp_8 == null) {
            _tmpIsOcr = null;
          } else {
            _tmpIsOcr = _tmp_8 != 0;
          }
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsLoadNik)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLoadNik));
          }
          final Boolean _tmpIsLoadNik;
          if (_tmp_9 == null) {
            _tmpIsLoadNik = null;
          } else {
            _tmpIsLoadNik = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsSppjSigned)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsSppjSigned));
          }
          final Boolean _tmpIsSppjSigned;
          if (_tmp_10 == null) {
            _tmpIsSppjSigned = null;
          } else {
            _tmpIsSppjSigned = _tmp_10 != 0;
          }
          final String _tmpSppjUrl;
          if (_stmt.isNull(_columnIndexOfSppjUrl)) {
            _tmpSppjUrl = null;
          } else {
            _tmpSppjUrl = _stmt.getText(_columnIndexOfSppjUrl);
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsUseExistingUUID)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsUseExistingUUID));
          }
          final Boolean _tmpIsUseExistingUUID;
          if (_tmp_11 == null) {
            _tmpIsUseExistingUUID = null;
          } else {
            _tmpIsUseExistingUUID = _tmp_11 != 0;
          }
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          final Boolean _tmpIsNetworkAvailable;
          if (_tmp_12 == null) {
            _tmpIsNetworkAvailable = null;
          } else {
            _tmpIsNetworkAvailable = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          final Boolean _tmpIsUseServerSurveyId;
          if (_tmp_13 == null) {
            _tmpIsUseServerSurveyId = null;
          } else {
            _tmpIsUseServerSurveyId = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          final Boolean _tmpIsHaveDigiSign;
          if (_tmp_14 == null) {
            _tmpIsHaveDigiSign = null;
          } else {
            _tmpIsHaveDigiSign = _tmp_14 != 0;
          }
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          final Boolean _tmpIsHasDigiSignPj;
          if (_tmp_15 == null) {
            _tmpIsHasDigiSignPj = null;
          } else {
            _tmpIsHasDigiSignPj = _tmp_15 != 0;
          }
          // Rebuilt with the same positional argument order used by getSurveyById.
          _result = new Survey(_tmpId,_tmpBranchId,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpRaw,_tmpIsMigrate,_tmpIsApprove,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHighRiskId,_tmpStage,_tmpBorrowerConsent,_tmpActualLocation,_tmpLocalTaskId,_tmpTaskStatus,_tmpProgress,_tmpValidationRaw,_tmpIsOcr,_tmpIsLoadNik,_tmpIsSppjSigned,_tmpSppjUrl,_tmpIsUseExistingUUID,_tmpLoanCycle,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpIsHasDigiSignPj);
        } else {
          // Either the task id is unknown or its targetId points to no survey; both give null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspending read of only the raw JSON for one id, avoiding the 32 other columns.
   */
  @Override
  public Object getRawById(final int id, final Continuation<? super JsonObject> $completion) {
    // Only one column is selected, so it is read at position 0 instead of being looked up by name.
    final String _sql = "SELECT raw FROM Survey WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final JsonObject _result;
        if (_stmt.step()) {
          final String _tmp;
          // A NULL raw column is passed to the converter as null.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // The converter decides what JsonObject, if any, comes from the stored text.
          _result = __jsonObjectConverter.stringToJsonObject(_tmp);
        } else {
          // With no row for the id, null is returned without calling the converter.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Finds the Survey for a task by matching the task's uuid to the survey's uuid rather than by
   * targetId; null when no pair matches.
   */
  @Override
  public Object getSurveyForTaskByUuid(final int taskId,
      final Continuation<? super Survey> $completion) {
    // A task whose uuid is NULL joins no survey, because NULL never equals NULL in a join
    // condition.
    final String _sql = "SELECT s.* FROM task t INNER JOIN survey s ON t.uuid = s.uuid WHERE t.id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the task's id; the uuid match happens inside the join, not through a parameter.
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsMigrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMigrate");
        final int _columnIndexOfIsApprove = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApprove");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfHighRiskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highRiskId");
        final int _columnIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
        final int _columnIndexOfBorrowerConsent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerConsent");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localTaskId");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfValidationRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationRaw");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfIsLoadNik = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoadNik");
        final int _columnIndexOfIsSppjSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSppjSigned");
        final int _columnIndexOfSppjUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sppjUrl");
        final int _columnIndexOfIsUseExistingUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseExistingUUID");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        final Survey _result;
        // A single step reads only the first row of the join.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = (int) (_stmt.getLong(_columnIndexOfGroupId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpCreditScoreGrade;
          if (_stmt.isNull(_columnIndexOfCreditScoreGrade)) {
            _tmpCreditScoreGrade = null;
          } else {
            _tmpCreditScoreGrade = _stmt.getText(_columnIndexOfCreditScoreGrade);
          }
          final Double _tmpCreditScoreValue;
          if (_stmt.isNull(_columnIndexOfCreditScoreValue)) {
            _tmpCreditScoreValue = null;
          } else {
            _tmpCreditScoreValue = _stmt.getDouble(_columnIndexOfCreditScoreValue);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaw);
          }
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsMigrate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMigrate));
          }
          final Boolean _tmpIsMigrate;
          if (_tmp_1 == null) {
            _tmpIsMigrate = null;
          } else {
            _tmpIsMigrate = _tmp_1 != 0;
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsApprove)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsApprove));
          }
          final Boolean _tmpIsApprove;
          if (_tmp_2 == null) {
            _tmpIsApprove = null;
          } else {
            _tmpIsApprove = _tmp_2 != 0;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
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
          final Integer _tmpHighRiskId;
          if (_stmt.isNull(_columnIndexOfHighRiskId)) {
            _tmpHighRiskId = null;
          } else {
            _tmpHighRiskId = (int) (_stmt.getLong(_columnIndexOfHighRiskId));
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStage);
          }
          final SurveyStage _tmpStage = __surveyStageConverter.parseSurveyStage(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfBorrowerConsent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBorrowerConsent));
          }
          final Boolean _tmpBorrowerConsent;
          if (_tmp_4 == null) {
            _tmpBorrowerConsent = null;
          } else {
            _tmpBorrowerConsent = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          // Location text is deserialized the same way as in every other full-row reader.
          final LocationData _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Integer _tmpLocalTaskId;
          if (_stmt.isNull(_columnIndexOfLocalTaskId)) {
            _tmpLocalTaskId = null;
          } else {
            _tmpLocalTaskId = (int) (_stmt.getLong(_columnIndexOfLocalTaskId));
          }
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          final TaskStatus _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfValidationRaw)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfValidationRaw);
          }
          final JsonObject _tmpValidationRaw = __jsonObjectConverter.stringToJsonObject(_tmp_7);
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          final Boolean _tmpIsOcr;
          if (_tmp_8 == null) {
            _tmpIsOcr = null;
          } else {
            _tmpIsOcr = _tmp_8 != 0;
          }
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsLoadNik)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLoadNik));
          }
          final Boolean _tmpIsLoadNik;
          if (_tmp_9 == null) {
            _tmpIsLoadNik = null;
          } else {
            _tmpIsLoadNik = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsSppjSigned)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsSppjSigned));
          }
          final Boolean _tmpIsSppjSigned;
          if (_tmp_10 == null) {
            _tmpIsSppjSigned = null;
          } else {
            _tmpIsSppjSigned = _tmp_10 != 0;
          }
          final String _tmpSppjUrl;
          if (_stmt.isNull(_columnIndexOfSppjUrl)) {
            _tmpSppjUrl = null;
          } else {
            _tmpSppjUrl = _stmt.getText(_columnIndexOfSppjUrl);
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsUseExistingUUID)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsUseExistingUUID));
          }
          final Boolean _tmpIsUseExistingUUID;
          if (_tmp_11 == null) {
            _tmpIsUseExistingUUID = null;
          } else {
            _tmpIsUseExistingUUID = _tmp_11 != 0;
          }
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          final Boolean _tmpIsNetworkAvailable;
          if (_tmp_12 == null) {
            _tmpIsNetworkAvailable = null;
          } else {
            _tmpIsNetworkAvailable = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          final Boolean _tmpIsUseServerSurveyId;
          if (_tmp_13 == null) {
            _tmpIsUseServerSurveyId = null;
          } else {
            _tmpIsUseServerSurveyId = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          final Boolean _tmpIsHaveDigiSign;
          if (_tmp_14 == null) {
            _tmpIsHaveDigiSign = null;
          } else {
            _tmpIsHaveDigiSign = _tmp_14 != 0;
          }
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          final Boolean _tmpIsHasDigiSignPj;
          if (_tmp_15 == null) {
            _tmpIsHasDigiSignPj = null;
          } else {
            _tmpIsHasDigiSignPj = _tmp_15 != 0;
          }
          // Same positional construction as the other single-Survey readers.
          _result = new Survey(_tmpId,_tmpBranchId,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpRaw,_tmpIsMigrate,_tmpIsApprove,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHighRiskId,_tmpStage,_tmpBorrowerConsent,_tmpActualLocation,_tmpLocalTaskId,_tmpTaskStatus,_tmpProgress,_tmpValidationRaw,_tmpIsOcr,_tmpIsLoadNik,_tmpIsSppjSigned,_tmpSppjUrl,_tmpIsUseExistingUUID,_tmpLoanCycle,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpIsHasDigiSignPj);
        } else {
          // No task with that id, or no survey sharing its uuid, gives null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspending batch lookup by a list of uuids; returns a list with one Survey per matching row,
   * empty when none match.
   */
  @Override
  public Object getSurveysByUuids(final List<String> uuids,
      final Continuation<? super List<Survey>> $completion) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM Survey WHERE uuid IN (");
    // size is read without a null check, so a null list throws NullPointerException before any
    // connection is borrowed; three uuids give IN (?,?,?).
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each uuid is bound in list order starting at index 1; a null element binds NULL and
        // cannot match any row.
        for (String _item : uuids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsMigrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMigrate");
        final int _columnIndexOfIsApprove = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApprove");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final int _columnIndexOfHighRiskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highRiskId");
        final int _columnIndexOfStage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stage");
        final int _columnIndexOfBorrowerConsent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerConsent");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLocalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localTaskId");
        final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskStatus");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfValidationRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationRaw");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfIsLoadNik = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoadNik");
        final int _columnIndexOfIsSppjSigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSppjSigned");
        final int _columnIndexOfSppjUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sppjUrl");
        final int _columnIndexOfIsUseExistingUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseExistingUUID");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsHaveDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHaveDigiSign");
        final int _columnIndexOfBranchImplementDigiSign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchImplementDigiSign");
        final int _columnIndexOfIsHasDigiSignPj = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasDigiSignPj");
        // The list starts empty and grows per row, so no match returns an empty list rather than
        // null.
        final List<Survey> _result = new ArrayList<Survey>();
        // Unlike the single-row readers, this loop steps until the rows run out, so every match is
        // returned; without ORDER BY, row order is left to SQLite.
        while (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = (int) (_stmt.getLong(_columnIndexOfGroupId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpFullname;
          if (_stmt.isNull(_columnIndexOfFullname)) {
            _tmpFullname = null;
          } else {
            _tmpFullname = _stmt.getText(_columnIndexOfFullname);
          }
          final String _tmpCreditScoreGrade;
          if (_stmt.isNull(_columnIndexOfCreditScoreGrade)) {
            _tmpCreditScoreGrade = null;
          } else {
            _tmpCreditScoreGrade = _stmt.getText(_columnIndexOfCreditScoreGrade);
          }
          final Double _tmpCreditScoreValue;
          if (_stmt.isNull(_columnIndexOfCreditScoreValue)) {
            _tmpCreditScoreValue = null;
          } else {
            _tmpCreditScoreValue = _stmt.getDouble(_columnIndexOfCreditScoreValue);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaw);
          }
          // Each row's raw text is parsed separately by the shared converter.
          final JsonObject _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsMigrate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMigrate));
          }
          final Boolean _tmpIsMigrate;
          if (_tmp_1 == null) {
            _tmpIsMigrate = null;
          } else {
            _tmpIsMigrate = _tmp_1 != 0;
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsApprove)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsApprove));
          }
          final Boolean _tmpIsApprove;
          if (_tmp_2 == null) {
            _tmpIsApprove = null;
          } else {
            _tmpIsApprove = _tmp_2 != 0;
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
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
          final Integer _tmpHighRiskId;
          if (_stmt.isNull(_columnIndexOfHighRiskId)) {
            _tmpHighRiskId = null;
          } else {
            _tmpHighRiskId = (int) (_stmt.getLong(_columnIndexOfHighRiskId));
          }
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStage);
          }
          final SurveyStage _tmpStage = __surveyStageConverter.parseSurveyStage(_tmp_3);
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfBorrowerConsent)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBorrowerConsent));
          }
          final Boolean _tmpBorrowerConsent;
          if (_tmp_4 == null) {
            _tmpBorrowerConsent = null;
          } else {
            _tmpBorrowerConsent = _tmp_4 != 0;
          }
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_5);
          final Integer _tmpLocalTaskId;
          if (_stmt.isNull(_columnIndexOfLocalTaskId)) {
            _tmpLocalTaskId = null;
          } else {
            _tmpLocalTaskId = (int) (_stmt.getLong(_columnIndexOfLocalTaskId));
          }
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfTaskStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTaskStatus);
          }
          // Each row's status is parsed with the shared TaskStatus converter.
          final TaskStatus _tmpTaskStatus = __taskStatusConverter.parseTaskStatus(_tmp_6);
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfValidationRaw)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfValidationRaw);
          }
          final JsonObject _tmpValidationRaw = __jsonObjectConverter.stringToJsonObject(_tmp_7);
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          final Boolean _tmpIsOcr;
          if (_tmp_8 == null) {
            _tmpIsOcr = null;
          } else {
            _tmpIsOcr = _tmp_8 != 0;
          }
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsLoadNik)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsLoadNik));
          }
          final Boolean _tmpIsLoadNik;
          if (_tmp_9 == null) {
            _tmpIsLoadNik = null;
          } else {
            _tmpIsLoadNik = _tmp_9 != 0;
          }
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsSppjSigned)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsSppjSigned));
          }
          final Boolean _tmpIsSppjSigned;
          if (_tmp_10 == null) {
            _tmpIsSppjSigned = null;
          } else {
            _tmpIsSppjSigned = _tmp_10 != 0;
          }
          final String _tmpSppjUrl;
          if (_stmt.isNull(_columnIndexOfSppjUrl)) {
            _tmpSppjUrl = null;
          } else {
            _tmpSppjUrl = _stmt.getText(_columnIndexOfSppjUrl);
          }
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsUseExistingUUID)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsUseExistingUUID));
          }
          final Boolean _tmpIsUseExistingUUID;
          if (_tmp_11 == null) {
            _tmpIsUseExistingUUID = null;
          } else {
            _tmpIsUseExistingUUID = _tmp_11 != 0;
          }
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          final Boolean _tmpIsNetworkAvailable;
          if (_tmp_12 == null) {
            _tmpIsNetworkAvailable = null;
          } else {
            _tmpIsNetworkAvailable = _tmp_12 != 0;
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          final Boolean _tmpIsUseServerSurveyId;
          if (_tmp_13 == null) {
            _tmpIsUseServerSurveyId = null;
          } else {
            _tmpIsUseServerSurveyId = _tmp_13 != 0;
          }
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfIsHaveDigiSign)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsHaveDigiSign));
          }
          final Boolean _tmpIsHaveDigiSign;
          if (_tmp_14 == null) {
            _tmpIsHaveDigiSign = null;
          } else {
            _tmpIsHaveDigiSign = _tmp_14 != 0;
          }
          final Integer _tmpBranchImplementDigiSign;
          if (_stmt.isNull(_columnIndexOfBranchImplementDigiSign)) {
            _tmpBranchImplementDigiSign = null;
          } else {
            _tmpBranchImplementDigiSign = (int) (_stmt.getLong(_columnIndexOfBranchImplementDigiSign));
          }
          final Integer _tmp_15;
          if (_stmt.isNull(_columnIndexOfIsHasDigiSignPj)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsHasDigiSignPj));
          }
          final Boolean _tmpIsHasDigiSignPj;
          if (_tmp_15 == null) {
            _tmpIsHasDigiSignPj = null;
          } else {
            _tmpIsHasDigiSignPj = _tmp_15 != 0;
          }
          // Each row becomes a new Survey built in the same positional order as the single-row
          // readers.
          _result.add(new Survey(_tmpId,_tmpBranchId,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpRaw,_tmpIsMigrate,_tmpIsApprove,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHighRiskId,_tmpStage,_tmpBorrowerConsent,_tmpActualLocation,_tmpLocalTaskId,_tmpTaskStatus,_tmpProgress,_tmpValidationRaw,_tmpIsOcr,_tmpIsLoadNik,_tmpIsSppjSigned,_tmpSppjUrl,_tmpIsUseExistingUUID,_tmpLoanCycle,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsHaveDigiSign,_tmpBranchImplementDigiSign,_tmpIsHasDigiSignPj));
        }
        // Returned after the loop ends; the statement is then closed in finally.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Runs the interface's default updateSurveyIds inside one suspending transaction, so all id
   * changes in the list are applied together or, if any step throws, rolled back together.
   */
  @Override
  public Object updateSurveyIds(final List<SurveyIdUpdate> updates,
      final Continuation<? super Unit> $completion) {
    // The lambda's continuation lets the default method suspend on other DAO calls while the
    // transaction stays open around all of them.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> SurveyDao.super.updateSurveyIds(updates, __cont), $completion);
  }

  /**
   * Applies a list of FPPM updates through the interface's default method inside one transaction,
   * with the same all-or-nothing result as updateSurveyIds.
   */
  @Override
  public Object updateSurveysFppm(final List<SurveyFPPMUpdate> updates,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> SurveyDao.super.updateSurveysFppm(updates, __cont), $completion);
  }

  /**
   * Blocking single insert with replace-on-conflict that returns the row id of the inserted row.
   */
  @Override
  public long insert(final Survey survey) {
    survey.getClass();
    // insertAndReturnId binds the Survey through the REPLACE adapter and steps the statement
    // within a write transaction.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfSurvey.insertAndReturnId(_connection, survey));
  }

  /**
   * Suspending insert that skips a conflicting row; Room's insert returns -1 when the row was
   * ignored, otherwise the new row id.
   */
  @Override
  public Object insertWithIgnore(final Survey survey,
      final Continuation<? super Long> $completion) {
    survey.getClass();
    // Uses the IGNORE adapter, so an existing row with the same key keeps all of its stored
    // values.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertIgnoreAdapterOfSurvey.insertAndReturnId(_connection, survey), $completion);
  }

  /**
   * Suspending batch insert that skips conflicting rows one by one; the other rows in the array
   * are still inserted.
   */
  @Override
  public Object insertAllWithIgnore(final Survey[] surveys,
      final Continuation<? super Unit> $completion) {
    surveys.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each array element is bound and run in turn on one connection inside the transaction.
      __insertIgnoreAdapterOfSurvey.insert(_connection, surveys);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending counterpart of insert: replace-on-conflict, returning the row id.
   */
  @Override
  public Object suspendInsert(final Survey survey, final Continuation<? super Long> $completion) {
    survey.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfSurvey.insertAndReturnId(_connection, survey), $completion);
  }

  /**
   * Suspending batch insert of an array with replace-on-conflict; one transaction covers the whole
   * array.
   */
  @Override
  public Object suspendInsertAll(final Survey[] surveys,
      final Continuation<? super Unit> $completion) {
    surveys.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSurvey.insert(_connection, surveys);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Same as the array overload but takes a List, and returns no ids, unlike the blocking insertAll
   * for lists.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Survey> surveys,
      final Continuation<? super Unit> $completion) {
    surveys.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSurvey.insert(_connection, surveys);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending delete through the uuid-keyed adapter; a Survey with a null or unknown uuid deletes
   * nothing.
   */
  @Override
  public Object suspendDelete(final Survey survey, final Continuation<? super Unit> $completion) {
    survey.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfSurvey.handle(_connection, survey);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Suspending full-row update keyed on uuid; every column, including id, is overwritten with the
   * passed Survey's values.
   */
  @Override
  public Object suspendUpdate(final Survey survey, final Continuation<? super Unit> $completion) {
    survey.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSurvey.handle(_connection, survey);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Reports no converters that Room must receive from outside; the four converters used here are
   * created directly in this class's fields.
   */
  @NonNull
  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }
}
