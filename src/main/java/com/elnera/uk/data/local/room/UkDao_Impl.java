/*
 * Reads and writes the local SQLite tables Uk and SectionUk through Room's connection API, and
 * reads Task and Survey rows joined to Uk. Write methods run in a writable transaction through
 * DBUtil, either blocking the calling thread or suspending the coroutine. One-shot reads run
 * read-only, outside a transaction. The observe methods return Flows that run their query again
 * whenever one of the listed tables changes. Entity inserts, updates and deletes go through
 * adapters built once in the constructor, while the custom queries prepare, bind, step and close
 * their own statement, turning enums, location, JSON and tag lists into text with the converter
 * fields.
 */
package com.elnera.uk.data.local.room;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import com.elnera.superapp.data.local.JsonObjectConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.elnera.superapppublic.data.local.domain.TaskModel;
import com.elnera.superapppublic.data.local.enums.TaskTag;
import com.elnera.uk.data.local.entities.SectionUk;
import com.elnera.uk.data.local.entities.UkWithSection;
import com.elnera.uk.data.local.model.UkDetailDataModel;
import com.elnera.ukpublic.data.local.entities.Uk;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class UkDao_Impl implements UkDao {
  // The database every operation runs against; DBUtil and FlowUtil take it and hand each block a
  // connection from it.
  private final RoomDatabase __db;

  // Upsert adapter: a Uk that clashes with a stored row's key replaces that row, since SQLite's
  // REPLACE deletes the conflicting row and then inserts. insert, insertAll and the suspendInsert
  // methods use it.
  private final EntityInsertAdapter<Uk> __insertAdapterOfUk;

  // Same 19 columns and the same binds as __insertAdapterOfUk, but with OR IGNORE: a clashing Uk
  // is dropped without an error and the stored row keeps its local data. Only insertWithIgnore and
  // insertAllWithIgnore use it.
  private final EntityInsertAdapter<Uk> __insertAdapterOfUk_1;

  // Upsert adapter for SectionUk rows, used only by insertSectionUks.
  private final EntityInsertAdapter<SectionUk> __insertAdapterOfSectionUk;

  // Deletes by uuid alone, so only the uuid of the passed Uk matters and every other field is
  // ignored.
  private final EntityDeleteOrUpdateAdapter<Uk> __deleteAdapterOfUk;

  // Overwrites every column of the Uk row whose uuid matches the passed entity.
  private final EntityDeleteOrUpdateAdapter<Uk> __updateAdapterOfUk;

  // Each converter is built here with its no-argument constructor and shared by the adapters and
  // the queries. Binds and reads depend on the same text format, so a change to a converter
  // affects both directions at once.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  // Builds every adapter once; each one holds its SQL and its bind logic, so the methods below
  // only pass a connection and entities. The anonymous adapters capture this to reach the
  // converter fields, and those fields are already set because field initializers run before the
  // constructor body.
  @SuppressWarnings("this-escape")
  public UkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUk = new EntityInsertAdapter<Uk>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 19 follow this column list and bind must use the same positions.
        // Adding a column means changing this list, the OR IGNORE list and the UPDATE adapter
        // together.
        return "INSERT OR REPLACE INTO `Uk` (`id`,`branchId`,`actualDateTime`,`groupId`,`agentId`,`uuid`,`fullname`,`workingStatus`,`cstripChanged`,`creditScoreGrade`,`creditScoreValue`,`actualLocation`,`loanCycle`,`isTaskNew`,`raw`,`isNetworkAvailable`,`isUseServerSurveyId`,`isOcr`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Uk entity) {
        // Each nullable field binds NULL when absent, so a Uk with only uuid set still inserts a
        // row whose other columns are NULL.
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
        if (entity.getActualDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getActualDateTime());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAgentId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFullname());
        }
        // Status is stored as the converter's text; a null result from the converter is written as
        // NULL.
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        // A nullable Boolean has three stored states: true as 1, false as 0, null as NULL. The
        // readers below turn any nonzero value back into true.
        final Integer _tmp_1;
        if (entity.getCstripChanged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCstripChanged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCreditScoreGrade());
        }
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(11);
        } else {
          // creditScoreValue is stored as a REAL through bindDouble.
          statement.bindDouble(11, entity.getCreditScoreValue());
        }
        // The location is stored as the converter's text; a null result is written as NULL.
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getLoanCycle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLoanCycle());
        }
        final Integer _tmp_3;
        if (entity.isTaskNew() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isTaskNew() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        // The raw JSON object is stored as text produced by the converter and parsed back with
        // stringToJsonObject when read.
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isNetworkAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isOcr() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
      }
    };
    // Example: inserting a Uk whose key is already stored leaves that stored row, including its
    // workingStatus and raw, exactly as it was.
    this.__insertAdapterOfUk_1 = new EntityInsertAdapter<Uk>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Column list and placeholders match the REPLACE adapter, so the bind method below is the
        // same position by position.
        return "INSERT OR IGNORE INTO `Uk` (`id`,`branchId`,`actualDateTime`,`groupId`,`agentId`,`uuid`,`fullname`,`workingStatus`,`cstripChanged`,`creditScoreGrade`,`creditScoreValue`,`actualLocation`,`loanCycle`,`isTaskNew`,`raw`,`isNetworkAvailable`,`isUseServerSurveyId`,`isOcr`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Uk entity) {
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
        if (entity.getActualDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getActualDateTime());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAgentId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFullname());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCstripChanged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCstripChanged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCreditScoreGrade());
        }
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getCreditScoreValue());
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getLoanCycle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLoanCycle());
        }
        final Integer _tmp_3;
        if (entity.isTaskNew() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isTaskNew() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isNetworkAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isOcr() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
      }
    };
    this.__insertAdapterOfSectionUk = new EntityInsertAdapter<SectionUk>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; any other id,
        // for example 7, is written as given and REPLACE overwrites a stored row 7. A new section
        // must therefore carry id 0.
        return "INSERT OR REPLACE INTO `SectionUk` (`id`,`icon`,`key`,`uuidOwner`,`title`,`type`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SectionUk entity) {
        // id is a primitive and is bound straight away; 0 is the value that the nullif above turns
        // into a new id.
        statement.bindLong(1, entity.getId());
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getIcon());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
        if (entity.getUuidOwner() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUuidOwner());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getType());
        }
        // isCompleted uses the same 1, 0 or NULL mapping as the Uk booleans.
        final Integer _tmp;
        if (entity.isCompleted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isCompleted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
      }
    };
    this.__deleteAdapterOfUk = new EntityDeleteOrUpdateAdapter<Uk>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only uuid is bound; a Uk with a null uuid binds NULL, and `uuid` = NULL matches no row,
        // so nothing is deleted.
        return "DELETE FROM `Uk` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Uk entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfUk = new EntityDeleteOrUpdateAdapter<Uk>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 19 columns of the row found by uuid. OR ABORT makes a constraint clash
        // throw and undo this statement, and the surrounding transaction then ends with the
        // exception.
        return "UPDATE OR ABORT `Uk` SET `id` = ?,`branchId` = ?,`actualDateTime` = ?,`groupId` = ?,`agentId` = ?,`uuid` = ?,`fullname` = ?,`workingStatus` = ?,`cstripChanged` = ?,`creditScoreGrade` = ?,`creditScoreValue` = ?,`actualLocation` = ?,`loanCycle` = ?,`isTaskNew` = ?,`raw` = ?,`isNetworkAvailable` = ?,`isUseServerSurveyId` = ?,`isOcr` = ?,`updatedAt` = ? WHERE `uuid` = ?";
      }

      // When no stored row has this uuid the statement changes nothing and raises no error.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Uk entity) {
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
        if (entity.getActualDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getActualDateTime());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGroupId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAgentId());
        }
        // uuid is bound here as the new value and again at placeholder 20 as the WHERE key, both
        // from the same getter, so the row's key does not change.
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUuid());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFullname());
        }
        final String _tmp = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCstripChanged() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCstripChanged() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getCreditScoreGrade() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCreditScoreGrade());
        }
        if (entity.getCreditScoreValue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getCreditScoreValue());
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        if (entity.getLoanCycle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLoanCycle());
        }
        final Integer _tmp_3;
        if (entity.isTaskNew() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isTaskNew() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final String _tmp_4 = __jsonObjectConverter.jsonObjectToString(entity.getRaw());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isNetworkAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isNetworkAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isUseServerSurveyId() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isUseServerSurveyId() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isOcr() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isOcr() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
        // Placeholder 20 is the WHERE key; placeholders 1 to 19 mirror the insert binds.
        if (entity.getUuid() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getUuid());
        }
      }
    };
  }

  // Deletes every Uk row whose id equals taskId. id is not the key used by the delete and update
  // adapters, so several rows can go, or none when nothing matches.
  @Override
  public Object deleteByTaskId(final int taskId, final Continuation<? super Unit> $completion) {
    // The false and true arguments ask for a writable connection and a transaction; the read
    // queries further down pass true and false instead.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Uk WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // One step runs the DELETE; close in finally releases the statement even when step throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Keeps only the Uk rows whose uuid is in the list and deletes every other one. The SQL is built
  // before the block because the number of placeholders depends on the list size.
  @Override
  public Object deleteUksNotIn(final List<String> uuids,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Uk WHERE uuid NOT IN (");
    // A null list still gets one placeholder, bound to NULL; uuid NOT IN (NULL) is never true, so
    // nothing is deleted. An empty list gives NOT IN (), which SQLite treats as true for each row,
    // so the whole table is emptied.
    final int _inputSize = uuids == null ? 1 : uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (uuids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : uuids) {
            // A null entry puts NULL in the list; then any uuid not equal to another entry
            // compares as NULL rather than true and is kept. Example: the list "a", null deletes
            // nothing at all.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the row with this Uk's uuid through the delete adapter; the other fields play no part.
  @Override
  public Object suspendDelete(final Uk uk, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__deleteAdapterOfUk.handle(_connection, uk);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking form of suspendDelete: the calling thread waits until the transaction finishes.
  @Override
  public void delete(final Uk uk) {
    DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__deleteAdapterOfUk.handle(_connection, uk);
      return null;
    });
  }

  // Upserts one Uk and returns the row id that the insert adapter reports.
  @Override
  public Object suspendInsert(final Uk uk, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      return UkDao_Impl.this.__insertAdapterOfUk.insertAndReturnId(_connection, uk);
    }, $completion);
  }

  // Blocking form of suspendInsert, returning the same row id.
  @Override
  public long insert(final Uk uk) {
    return DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      return UkDao_Impl.this.__insertAdapterOfUk.insertAndReturnId(_connection, uk);
    });
  }

  // Upserts every element in one transaction, so an exception part way rolls back the rows already
  // written by this call.
  @Override
  public Object suspendInsertAll(final Uk[] uk,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__insertAdapterOfUk.insert(_connection, uk);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking form of suspendInsertAll; an empty array runs the transaction but writes nothing.
  @Override
  public void insertAll(final Uk... uk) {
    DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__insertAdapterOfUk.insert(_connection, uk);
      return null;
    });
  }

  // Inserts the rows that do not clash with a stored key and skips the others silently, in one
  // transaction.
  @Override
  @NonNull
  public Object insertAllWithIgnore(@NonNull final Uk[] uk,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__insertAdapterOfUk_1.insert(_connection, uk);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Single-row form of insertAllWithIgnore, returning the id the ignore adapter reports.
  @Override
  @NonNull
  public Object insertWithIgnore(@NonNull final Uk uk,
      @NonNull final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      return UkDao_Impl.this.__insertAdapterOfUk_1.insertAndReturnId(_connection, uk);
    }, $completion);
  }

  // List form of the array overload above, with the same upsert rule and single transaction.
  @Override
  @NonNull
  public Object suspendInsertAll(@NonNull final List<? extends Uk> uk,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__insertAdapterOfUk.insert(_connection, uk);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Upserts the list and returns one id per element, in list order.
  @Override
  public List<Long> insertAll(final List<? extends Uk> uk) {
    return DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      return UkDao_Impl.this.__insertAdapterOfUk.insertAndReturnIdsList(_connection, uk);
    });
  }

  // Upserts sections in one blocking transaction; sections with id 0 get new ids and the others
  // replace rows with the same id.
  @Override
  public void insertSectionUks(final List<SectionUk> sections) {
    DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__insertAdapterOfSectionUk.insert(_connection, sections);
      return null;
    });
  }

  // Overwrites the stored row with the same uuid; a uuid not stored leaves the table unchanged.
  @Override
  public Object suspendUpdate(final Uk uk, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__updateAdapterOfUk.handle(_connection, uk);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking form of suspendUpdate.
  @Override
  public void update(final Uk uk) {
    DBUtil.performBlocking(__db, false, true, (_connection) ->     {
      UkDao_Impl.this.__updateAdapterOfUk.handle(_connection, uk);
      return null;
    });
  }

  // Sets only workingStatus of the row with this uuid; a null uuid matches no row. updatedAt is
  // left alone, so the status choice in observeTasksByStatus still compares against the old
  // updatedAt.
  @Override
  public Object updateTaskStatus(final String uuid, final TaskStatus status,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET workingStatus = ? WHERE uuid = ?";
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

  // Writes the serialized location into actualLocation and the updatedAt argument into
  // actualDateTime; the updatedAt column itself is not changed.
  @Override
  public Object updateUkLocation(final String uuid, final LocationData location,
      final String updatedAt, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET actualLocation = ?, actualDateTime = ? WHERE uuid = ?";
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
        if (updatedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, updatedAt);
        }
        _argIndex = 3;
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

  // Replaces the raw JSON of the row with this uuid; a null raw is stored as whatever text the
  // converter gives for null, or NULL.
  @Override
  public Object updateUkData(final String uuid, final JsonObject raw,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET raw = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __jsonObjectConverter.jsonObjectToString(raw);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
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

  // Writes isOcr as 1 or 0; the parameter is a primitive, so this never stores NULL. isUkCompleted
  // reads the same column back.
  @Override
  public Object updateUkSyncFlag(final String uuid, final boolean isOcr,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET isOcr = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true binds 1 and false binds 0, the same mapping the readers undo with a nonzero test.
        final long _tmp = isOcr ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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

  // Writes value into updatedAt only. That column is compared as text with the Task's updatedAt in
  // observeTasksByStatus and observeTasksFiltered, so the value needs the same text shape for the
  // comparison to follow time order.
  @Override
  public Object updateUkField(final String uuid, final String value,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET updatedAt = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, value);
        }
        _argIndex = 2;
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

  // Matches by uuid and replaces id and isUseServerSurveyId. The Task joins reach Uk through
  // Survey by uuid, so they are unaffected, but deleteByTaskId, getTaskStatus and
  // updateSectionStatus find rows by this id.
  @Override
  public Object updateUkProgress(final String uuid, final int id,
      final boolean isUseServer, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET id = ?, isUseServerSurveyId = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        final long _tmp = isUseServer ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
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

  // Returns the raw JSON of the row with this uuid, or null when no row matches; a row whose raw
  // is NULL passes null to the converter, which decides the result.
  @Override
  public Object getUkRaw(final String uuid, final Continuation<? super JsonObject> $completion) {
    // true and false ask for a read-only connection without a transaction, enough for one SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT raw FROM Uk WHERE uuid = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        final JsonObject _result;
        // Only the first row is read; uuid is the Uk key, so there is at most one.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = __jsonObjectConverter.stringToJsonObject(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits the Uk with this uuid together with its SectionUk rows and runs again on every change to
  // either table. The true argument runs the block in a transaction, so the Uk query and the
  // section query read the same data.
  @Override
  public Flow<UkWithSection> observeUkWithSection(final String uuid) {
    return FlowUtil.createFlow(__db, true, new String[] {"SectionUk", "Uk"}, (_connection) -> {
      final String _sql = "SELECT * FROM Uk WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        // SELECT * leaves column order to the table, so each index is looked up by name; a missing
        // column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfCstripChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cstripChanged");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        // Maps each Uk uuid to the list its sections are added to; the keys come from a first pass
        // over the result.
        final ArrayMap<String, ArrayList<SectionUk>> _collectionSections = new ArrayMap<String, ArrayList<SectionUk>>();
        // First pass only gathers keys; a row with a NULL uuid gets no entry, and a repeated uuid
        // keeps its one list.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUuid);
          }
          if (_tmpKey != null) {
            if (!_collectionSections.containsKey(_tmpKey)) {
              _collectionSections.put(_tmpKey, new ArrayList<SectionUk>());
            }
          }
        }
        // reset rewinds the statement so the next step reads the first row again; the bound uuid
        // stays bound.
        _stmt.reset();
        // Fills every list in the map before the entity is built, so UkWithSection receives its
        // sections already loaded.
        __fetchRelationshipSectionUk(_connection, _collectionSections);
        final UkWithSection _result;
        // Only the first row becomes the result; no row makes the flow emit null.
        if (_stmt.step()) {
          final Uk _tmpUk;
          // The Uk part is null only when every one of the 19 columns is NULL; a single non-null
          // column is enough to build it.
          if ((_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfBranchId) && _stmt.isNull(_columnIndexOfActualDateTime) && _stmt.isNull(_columnIndexOfGroupId) && _stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfUuid) && _stmt.isNull(_columnIndexOfFullname) && _stmt.isNull(_columnIndexOfWorkingStatus) && _stmt.isNull(_columnIndexOfCstripChanged) && _stmt.isNull(_columnIndexOfCreditScoreGrade) && _stmt.isNull(_columnIndexOfCreditScoreValue) && _stmt.isNull(_columnIndexOfActualLocation) && _stmt.isNull(_columnIndexOfLoanCycle) && _stmt.isNull(_columnIndexOfIsTaskNew) && _stmt.isNull(_columnIndexOfRaw) && _stmt.isNull(_columnIndexOfIsNetworkAvailable) && _stmt.isNull(_columnIndexOfIsUseServerSurveyId) && _stmt.isNull(_columnIndexOfIsOcr) && _stmt.isNull(_columnIndexOfUpdatedAt))) {
            _tmpUk = null;
          } else {
            final Integer _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              // The cast keeps the low 32 bits of the stored 64-bit value, so ids must fit in an
              // int; for example 4294967297 would read back as 1.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            }
            final Integer _tmpBranchId;
            if (_stmt.isNull(_columnIndexOfBranchId)) {
              _tmpBranchId = null;
            } else {
              _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
            }
            final String _tmpActualDateTime;
            if (_stmt.isNull(_columnIndexOfActualDateTime)) {
              _tmpActualDateTime = null;
            } else {
              _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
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
            final TaskStatus _tmpWorkingStatus;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfWorkingStatus);
            }
            // The status text goes through the same converter that wrote it, so the stored text
            // and parseTaskStatus must agree.
            _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp);
            final Boolean _tmpCstripChanged;
            final Integer _tmp_1;
            if (_stmt.isNull(_columnIndexOfCstripChanged)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfCstripChanged));
            }
            // 0 reads as false, any other stored number such as 1 or 2 as true, and NULL as null.
            _tmpCstripChanged = _tmp_1 == null ? null : _tmp_1 != 0;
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
            final LocationData _tmpActualLocation;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfActualLocation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
            }
            // Location text is turned back into LocationData by the converter that serialized it.
            _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
            final Integer _tmpLoanCycle;
            if (_stmt.isNull(_columnIndexOfLoanCycle)) {
              _tmpLoanCycle = null;
            } else {
              _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
            }
            final Boolean _tmpIsTaskNew;
            final Integer _tmp_3;
            if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
            }
            _tmpIsTaskNew = _tmp_3 == null ? null : _tmp_3 != 0;
            final JsonObject _tmpRaw;
            final String _tmp_4;
            if (_stmt.isNull(_columnIndexOfRaw)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfRaw);
            }
            // raw text is parsed back into a JsonObject by the converter.
            _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_4);
            final Boolean _tmpIsNetworkAvailable;
            final Integer _tmp_5;
            if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
            }
            _tmpIsNetworkAvailable = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpIsUseServerSurveyId;
            final Integer _tmp_6;
            if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
            }
            _tmpIsUseServerSurveyId = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIsOcr;
            final Integer _tmp_7;
            if (_stmt.isNull(_columnIndexOfIsOcr)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
            }
            _tmpIsOcr = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpUpdatedAt;
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
            }
            _tmpUk = new Uk(_tmpId,_tmpBranchId,_tmpActualDateTime,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpWorkingStatus,_tmpCstripChanged,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpActualLocation,_tmpLoanCycle,_tmpIsTaskNew,_tmpRaw,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsOcr,_tmpUpdatedAt);
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUuid);
          }
          final ArrayList<SectionUk> _tmpSectionsCollection;
          // A row with a NULL uuid has no map entry, so it gets a new empty list rather than null.
          if (_tmpKey_1 != null) {
            _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
          } else {
            _tmpSectionsCollection = new ArrayList<SectionUk>();
          }
          _result = new UkWithSection(_tmpUk,_tmpSectionsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits one detail view for a task id: the Task row, the Survey its targetId points to, and the
  // Uk working copy found through the survey's uuid. Both joins are LEFT, so the task comes back
  // even with no survey or Uk, with those columns NULL.
  @Override
  public Flow<UkDetailDataModel> observeUkDetail(final int taskId) {
    // The column order in this SELECT fixes indexes 0 to 10 below; reorder one and the other must
    // follow.
    final String _sql = "SELECT t.id taskId, t.type taskType, s.id surveyId, t.startDateTime, t.endDateTime, s.raw incomingRaw, u.raw workingRaw,s.uuid, t.updatedAt incomingUpdatedAt, u.updatedAt workingUpdatedAt, t.isTaskNew FROM Task t LEFT JOIN Survey s ON s.id = t.targetId LEFT JOIN Uk u ON u.uuid = s.uuid WHERE t.id = ?";
    // false: no transaction, as this is a single statement. The flow runs again after writes to
    // Task, Survey or Uk.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Survey", "Uk"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfTaskType = 1;
        final int _columnIndexOfSurveyId = 2;
        final int _columnIndexOfStartDateTime = 3;
        final int _columnIndexOfEndDateTime = 4;
        final int _columnIndexOfIncomingRaw = 5;
        final int _columnIndexOfWorkingRaw = 6;
        final int _columnIndexOfUuid = 7;
        final int _columnIndexOfIncomingUpdatedAt = 8;
        final int _columnIndexOfWorkingUpdatedAt = 9;
        final int _columnIndexOfIsTaskNew = 10;
        final UkDetailDataModel _result;
        // No task with this id makes the flow emit null.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final TaskType _tmpTaskType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskType);
          }
          // A NULL type passes null to parseTaskType, which decides what that becomes.
          _tmpTaskType = __taskTypeConverter.parseTaskType(_tmp);
          final int _tmpSurveyId;
          // Read without a NULL check: with no matching survey s.id is NULL, which SQLite returns
          // as 0, so surveyId is 0 in that case.
          _tmpSurveyId = (int) (_stmt.getLong(_columnIndexOfSurveyId));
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
          final JsonObject _tmpIncomingRaw;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfIncomingRaw)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIncomingRaw);
          }
          // incomingRaw is the Survey's JSON and workingRaw the Uk's; either is parsed from null
          // when its join found no row.
          _tmpIncomingRaw = __jsonObjectConverter.stringToJsonObject(_tmp_1);
          final JsonObject _tmpWorkingRaw;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingRaw)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingRaw);
          }
          _tmpWorkingRaw = __jsonObjectConverter.stringToJsonObject(_tmp_2);
          final String _tmpIncomingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfIncomingUpdatedAt)) {
            _tmpIncomingUpdatedAt = null;
          } else {
            _tmpIncomingUpdatedAt = _stmt.getText(_columnIndexOfIncomingUpdatedAt);
          }
          final String _tmpWorkingUpdatedAt;
          if (_stmt.isNull(_columnIndexOfWorkingUpdatedAt)) {
            _tmpWorkingUpdatedAt = null;
          } else {
            _tmpWorkingUpdatedAt = _stmt.getText(_columnIndexOfWorkingUpdatedAt);
          }
          // s.uuid is NULL when no survey matches.
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final boolean _tmpIsTaskNew;
          final int _tmp_3;
          // Read without a NULL check as well: a NULL isTaskNew comes back as 0 and so as false.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          _tmpIsTaskNew = _tmp_3 != 0;
          _result = new UkDetailDataModel(_tmpTaskId,_tmpTaskType,_tmpSurveyId,_tmpStartDateTime,_tmpEndDateTime,_tmpIncomingRaw,_tmpWorkingRaw,_tmpUuid,_tmpIncomingUpdatedAt,_tmpWorkingUpdatedAt,_tmpIsTaskNew);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits today's UK and RE_UK tasks for one assignee, each carrying the server status and the
  // local working status side by side.
  @Override
  public Flow<List<TaskModel>> observeUks(final int assigneeId) {
    // With no joined Uk row, workingStatus is the text 'PENDING' and workingUpdatedAt is NULL; a
    // missing score reads as 0. strftime builds 'YYYY-MM-DD 00:00:00+07:00' for the device's local
    // date and for the next day, and startDateTime is compared as text, so it must be stored in
    // that same shape. No ORDER BY, so row order is not fixed.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                t.id taskId,\n"
            + "                t.type,\n"
            + "                t.startDateTime,\n"
            + "                t.endDateTime,\n"
            + "                t.status incomingStatus,\n"
            + "                t.updatedAt incomingUpdatedAt,\n"
            + "                CASE WHEN u.workingStatus IS NULL THEN 'PENDING' ELSE u.workingStatus END AS workingStatus,\n"
            + "                u.updatedAt workingUpdatedAt,\n"
            + "                t.rejectedCause,\n"
            + "                t.targetType,\n"
            + "                t.targetId,\n"
            + "                t.tags,\n"
            + "                COALESCE(t.score, 0) AS score\n"
            + "            FROM Task t\n"
            + "            LEFT JOIN Survey s ON s.id = t.targetId\n"
            + "            LEFT JOIN Uk u ON u.uuid = s.uuid\n"
            + "            WHERE (t.type = 'UK' OR t.type = 'RE_UK')  AND \n"
            + "            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') \n"
            + "         AND t.assigneeId = ?\n"
            + "        ";
    // No transaction; each run prepares the statement again. Writes to Task, Survey or Uk make the
    // flow produce a new list.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Survey", "Uk"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assigneeId);
        // Fixed indexes follow the SELECT list order, 0 for taskId through 12 for score.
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
        // When nothing matches, the flow emits an empty list, not null.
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
          // Both statuses use the same converter; for a task with no Uk row the working one is
          // parsed from the 'PENDING' text.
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
          // The tags text is turned into a list by the converter; a NULL column passes null to it.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_4);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          // Only the fields this query selects are filled; the other TaskModel slots are passed
          // null.
          _result.add(new TaskModel(null, _tmpTaskId, _tmpTargetId, _tmpType, _tmpStartDateTime, _tmpEndDateTime, null, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<TaskModel>> observeTasks(final int assignee) {
    // "Today" is the device's local day, as in the local-date window of observeUks. A row also
    // needs tags text longer than zero and a score above 0, so NULL tags or score exclude it. The
    // text "[]" has length 2 and passes.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                t.id taskId,\n"
            + "                t.type,\n"
            + "                t.startDateTime,\n"
            + "                t.endDateTime,\n"
            + "                t.status incomingStatus,\n"
            + "                t.updatedAt incomingUpdatedAt,\n"
            + "                CASE WHEN u.workingStatus IS NULL THEN 'PENDING' ELSE u.workingStatus END AS workingStatus,\n"
            + "                u.updatedAt workingUpdatedAt,\n"
            + "                t.rejectedCause,\n"
            + "                t.targetType,\n"
            + "                t.targetId,\n"
            + "                t.tags,\n"
            + "                COALESCE(t.score, 0) AS score\n"
            + "            FROM Task t\n"
            + "            LEFT JOIN Survey s ON s.id = t.targetId\n"
            + "            LEFT JOIN Uk u ON u.uuid = s.uuid\n"
            + "            WHERE (t.type = 'UK' OR t.type = 'RE_UK')\n"
            + "                AND t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')\n"
            + "                AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day')\n"
            + "                AND t.assigneeId = ?\n"
            + "                AND tags IS NOT NULL\n"
            + "                AND LENGTH(tags) > 0\n"
            + "                AND score IS NOT NULL\n"
            + "                AND score > 0\n"
            + "        ";
    // Rows are mapped exactly as in observeUks; the extra filters only decide which rows arrive.
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Survey", "Uk"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assignee);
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
        // Each matching row adds one TaskModel; no matching rows give an empty list.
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
          // Same constructor call as in observeUks, with null in the slots this query does not
          // select.
          _result.add(new TaskModel(null, _tmpTaskId, _tmpTargetId, _tmpType, _tmpStartDateTime, _tmpEndDateTime, null, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads the full Uk row for a uuid in a read-only call, or null when none exists; sections are
  // not loaded here.
  @Override
  public Object getUkByReference(final String uuid, final Continuation<? super Uk> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Uk WHERE uuid = ? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        // Indexes come by name because of SELECT *; a missing column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfFullname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullname");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfCstripChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cstripChanged");
        final int _columnIndexOfCreditScoreGrade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreGrade");
        final int _columnIndexOfCreditScoreValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creditScoreValue");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfLoanCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanCycle");
        final int _columnIndexOfIsTaskNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTaskNew");
        final int _columnIndexOfRaw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raw");
        final int _columnIndexOfIsNetworkAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNetworkAvailable");
        final int _columnIndexOfIsUseServerSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseServerSurveyId");
        final int _columnIndexOfIsOcr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOcr");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final Uk _result;
        // Only the first row is read; the uuid key allows at most one.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The same 32-bit cast rule as in observeUkWithSection applies to each integer column.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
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
          final TaskStatus _tmpWorkingStatus;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp);
          final Boolean _tmpCstripChanged;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfCstripChanged)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfCstripChanged));
          }
          // 0 reads as false, nonzero as true, NULL as null; the other boolean columns follow the
          // same rule.
          _tmpCstripChanged = _tmp_1 == null ? null : _tmp_1 != 0;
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
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final Integer _tmpLoanCycle;
          if (_stmt.isNull(_columnIndexOfLoanCycle)) {
            _tmpLoanCycle = null;
          } else {
            _tmpLoanCycle = (int) (_stmt.getLong(_columnIndexOfLoanCycle));
          }
          final Boolean _tmpIsTaskNew;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsTaskNew)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsTaskNew));
          }
          _tmpIsTaskNew = _tmp_3 == null ? null : _tmp_3 != 0;
          final JsonObject _tmpRaw;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRaw)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRaw);
          }
          _tmpRaw = __jsonObjectConverter.stringToJsonObject(_tmp_4);
          final Boolean _tmpIsNetworkAvailable;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsNetworkAvailable)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsNetworkAvailable));
          }
          _tmpIsNetworkAvailable = _tmp_5 == null ? null : _tmp_5 != 0;
          final Boolean _tmpIsUseServerSurveyId;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsUseServerSurveyId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsUseServerSurveyId));
          }
          _tmpIsUseServerSurveyId = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpIsOcr;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsOcr)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsOcr));
          }
          _tmpIsOcr = _tmp_7 == null ? null : _tmp_7 != 0;
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _result = new Uk(_tmpId,_tmpBranchId,_tmpActualDateTime,_tmpGroupId,_tmpAgentId,_tmpUuid,_tmpFullname,_tmpWorkingStatus,_tmpCstripChanged,_tmpCreditScoreGrade,_tmpCreditScoreValue,_tmpActualLocation,_tmpLoanCycle,_tmpIsTaskNew,_tmpRaw,_tmpIsNetworkAvailable,_tmpIsUseServerSurveyId,_tmpIsOcr,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Changes Uk rows matched by id rather than uuid: each row with oldId gets newId and the server
  // flag. Example: oldId 12 and newId 345 move every row with id 12 to 345; no row with id 12
  // leaves the table unchanged.
  @Override
  public Object updateSectionStatus(final int oldId, final int newId, final boolean isUseServer,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET id = ?, isUseServerSurveyId = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        final long _tmp = isUseServer ? 1L : 0L;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, oldId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes flag into isTaskNew: true stores 1, which getAllUkIds then includes; false stores 0 and
  // null stores NULL, both of which getAllUkIds skips.
  @Override
  public Object updateUkSubmitted(final String uuid, final Boolean flag,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Uk SET isTaskNew = ? WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final Integer _tmp;
        if (flag == null) {
          _tmp = null;
        } else {
          _tmp = flag ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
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

  // Looks up workingStatus by id, not uuid; when several rows share the id, the first one returned
  // decides. No row gives null.
  @Override
  public Object getTaskStatus(final int id,
      final Continuation<? super TaskStatus> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // A NULL workingStatus still reaches parseTaskStatus as null, so the converter decides that
      // case.
      final String _sql = "SELECT workingStatus FROM Uk WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final TaskStatus _result;
        if (_stmt.step()) {
          final String _tmp;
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

  // Deletes every Uk row in one write transaction; Flows watching Uk then run their queries again.
  @Override
  public Object clearUks(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Uk";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reads isOcr for the uuid: true for any nonzero value, false for 0, and null when the column is
  // NULL or no row matches, so callers must treat null apart from false.
  @Override
  public Object isUkCompleted(final String uuid, final Continuation<? super Boolean> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT isOcr FROM Uk WHERE uuid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Boolean _tmpIsOcr;
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _tmpIsOcr = _tmp == null ? null : _tmp != 0;
          _result = _tmpIsOcr;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Updates SectionUk, not Uk: sets isCompleted for the section with this owner uuid and key. KEY
  // is an SQL keyword, hence the backticks. A null uuid or key binds NULL, and `= NULL` matches
  // nothing.
  @Override
  public Object updateUkStatusNote(final String uuid, final String key, final Boolean completed,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE SectionUk SET isCompleted = ? WHERE uuidOwner = ? AND `key` = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final Integer _tmp;
        // A null completed stores NULL, which observeUkWithSection reads back as null.
        if (completed == null) {
          _tmp = null;
        } else {
          _tmp = completed ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        _argIndex = 3;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Emits UK and RE_UK tasks of one assignee whose start lies from startDateTime up to but not
  // including endDateTime and whose current status is in statuses, sorted by status rank and then
  // newest start first.
  @Override
  public Flow<List<TaskModel>> observeTasksByStatus(final List<? extends TaskStatus> statuses,
      final Integer assigneeId, final String startDateTime,
      final String endDateTime) {
    // The SQL is built outside the flow because the IN list needs one placeholder per status. The
    // size is read here and the list is walked again at each run, so statuses must be non-null and
    // keep its size while the flow is in use.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.id as taskId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.startDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.endDateTime, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.status as incomingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.updatedAt as incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            COALESCE(u.workingStatus, 'PENDING') as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            u.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.targetType, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.targetId,");
    _stringBuilder.append("\n");
    // Chooses the winning status: the server's t.status when there is no local updatedAt or the
    // task's updatedAt is later as text, else the local workingStatus. Example: task updatedAt
    // ending 10:05 and Uk updatedAt ending 10:00 give the task status; equal values give the
    // working status. COALESCE falls back to t.status when the chosen value is NULL.
    _stringBuilder.append("            COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN u.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    WHEN t.updatedAt > u.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    ELSE u.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ) AS currentStatus,");
    _stringBuilder.append("\n");
    // tags NULL becomes the text '[]' and score NULL becomes 0, so the tag converter always gets
    // text here.
    _stringBuilder.append("            COALESCE(t.tags, '[]') as tags,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            COALESCE(t.score, 0) as score");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT JOIN Survey s ON s.id = t.targetId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT JOIN Uk u ON u.uuid = s.uuid ");
    _stringBuilder.append("\n");
    // Parameters in order: 1 is assigneeId, 2 the start bound, 3 the end bound, then one per
    // status from 4 on. A null assigneeId binds NULL and matches no task.
    _stringBuilder.append("        WHERE t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND (t.type = 'RE_UK' OR t.type = 'UK')");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND t.startDateTime IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND t.startDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // currentStatus is an alias from the select list, which SQLite accepts in WHERE. An empty
    // statuses list gives IN (), which matches nothing, so the flow emits an empty list.
    _stringBuilder.append("        AND (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM CurrentStatusTask");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Ranks IN_PROGRESS first, then PENDING, FINISHED, COMPLETED and SENT; any other text or NULL
    // ranks 6. Ties are ordered by startDateTime as text, newest first.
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
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Survey", "Uk"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2;
        // A null start or end binds NULL, and a comparison with NULL is never true, so the flow
        // then emits an empty list.
        if (startDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTime);
        }
        _argIndex = 3;
        if (endDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDateTime);
        }
        _argIndex = 4;
        // Binds each status's converter text at placeholders 4, 5 and onward; a status that
        // formats to null binds NULL, which IN never matches.
        for (TaskStatus _item : statuses) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // Indexes are looked up by name because the outer query is SELECT * from the CTE.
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
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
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
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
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
          // Tags come from '[]' at the least, since the query coalesces NULL tags.
          _tmpTags = __listTaskTagConverter.deserializeTaskTags(_tmp_5);
          final Integer _tmpScore;
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
          }
          _result.add(new TaskModel(null, _tmpTaskId, _tmpTargetId, _tmpType, _tmpStartDateTime, _tmpEndDateTime, null, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, _tmpTags, _tmpScore, null));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Like observeTasksByStatus but without a lower bound: tasks whose start is NULL or earlier than
  // startDateTime. Tags and score are not selected, so the TaskModel gets null for both.
  @Override
  public Flow<List<TaskModel>> observeTasksFiltered(final List<? extends TaskStatus> statuses,
      final Integer assigneeId, final String startDateTime) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH CurrentStatusTask AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append(" SELECT ");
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
    _stringBuilder.append("        t.updatedAt as incomingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(u.workingStatus, 'PENDING') as workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        u.updatedAt as workingUpdatedAt,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.rejectedCause, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetType, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.targetId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("            CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHEN u.updatedAt IS NULL THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHEN t.updatedAt > u.updatedAt THEN t.status ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ELSE u.workingStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            t.status");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ) AS currentStatus ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Task t ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Survey s ON s.id = t.targetId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN Uk u ON u.uuid = s.uuid ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE t.assigneeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (t.type = 'RE_UK' OR t.type = 'UK')");
    _stringBuilder.append("\n");
    // A NULL start passes the first test; a null startDateTime argument makes `< NULL` never true,
    // so then only tasks with no start pass.
    _stringBuilder.append("    AND (t.startDateTime IS NULL OR t.startDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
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
    return FlowUtil.createFlow(__db, false, new String[] {"Task", "Survey", "Uk"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (assigneeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assigneeId);
        }
        _argIndex = 2;
        if (startDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDateTime);
        }
        // Statuses start at placeholder 3 here, one later than assigneeId and the single date
        // bound.
        _argIndex = 3;
        for (TaskStatus _item : statuses) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // No tags or score index is looked up, since the CTE does not select them.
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
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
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
          final String _tmpRejectedCause;
          if (_stmt.isNull(_columnIndexOfRejectedCause)) {
            _tmpRejectedCause = null;
          } else {
            _tmpRejectedCause = _stmt.getText(_columnIndexOfRejectedCause);
          }
          final TargetType _tmpTargetType;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_4);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          // tags and score are passed as null, unlike the other task flows.
          _result.add(new TaskModel(null, _tmpTaskId, _tmpTargetId, _tmpType, _tmpStartDateTime, _tmpEndDateTime, null, _tmpIncomingStatus, _tmpIncomingUpdatedAt, _tmpWorkingStatus, _tmpWorkingUpdatedAt, _tmpRejectedCause, _tmpTargetType, null, null, null, null, null, null, null, null, null));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the uuids of Uk rows whose isTaskNew is exactly 1; rows with 0 or NULL are left out.
  // An empty table gives an empty list, not null.
  @Override
  public Object getAllUkIds(final Continuation<? super List<String>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT uuid FROM Uk WHERE isTaskNew == 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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

  // Loads the SectionUk rows whose uuidOwner matches a key of the map into that key's list.
  private void __fetchRelationshipSectionUk(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<SectionUk>> _map) {
    // No keys means no query; returning here also avoids building an empty IN list.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys, the map is cut into smaller maps whose values are the same list objects, and
    // this method runs once per piece, so each IN list it sends holds at most 999 placeholders.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSectionUk(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`icon`,`key`,`uuidOwner`,`title`,`type`,`isCompleted` FROM `SectionUk` WHERE `uuidOwner` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are bound in the same iteration order used to count the placeholders.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // -1 means the result has no uuidOwner column; then nothing is added and the lists stay
      // empty. This return still passes through finally, so the statement is closed.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "uuidOwner");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A section whose owner is not a map key is skipped; each match is appended, so a Uk
          // with three sections ends with a list of three.
          final ArrayList<SectionUk> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Columns are read by position, matching the explicit list in the SELECT: 0 id, 1
            // icon, 2 key, 3 uuidOwner, 4 title, 5 type, 6 isCompleted.
            _tmpRelation.add(new SectionUk((int) (_stmt.getLong(0)),
                _stmt.isNull(1) ? null : _stmt.getText(1),
                _stmt.isNull(2) ? null : _stmt.getText(2),
                _stmt.isNull(3) ? null : _stmt.getText(3),
                _stmt.isNull(4) ? null : _stmt.getText(4),
                _stmt.isNull(5) ? null : _stmt.getText(5),
                _stmt.isNull(6) ? null : (int) _stmt.getLong(6) != 0));
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Returns an empty list because every converter this class uses is built by the class itself, so
  // none needs to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
