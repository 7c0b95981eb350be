/*
 * Stores Sosialisasi task rows and their SosialisasiPicInfo rows in a Room SQLite database and
 * reads them back. Reads come back once, through blocking or suspending calls, or as Flows that
 * re-run their query when the watched tables change. Writes reach the RoomDatabase __db through
 * DBUtil inside a transaction. Each write uses either one of the insert, update or delete adapters
 * built in the constructor, or a statement that is prepared, bound and closed on the spot.
 * Location, status and message columns pass through three converters owned by this object on the
 * way in and on the way out. Reads that need PIC rows first collect task keys, then let
 * loadPicInfos fill a list for each key, and only then build the result.
 */
package com.elnera.sosialisasi.data.local.room;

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
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain;
import com.elnera.sosialisasi.data.local.entities.Sosialisasi;
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo;
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SosialisasiDao on one RoomDatabase. Every member shares __db and the converter
 * fields, and all fields are final and set once, so methods keep no state between calls.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class SosialisasiDao_Impl implements SosialisasiDao {
  // The database handed to every DBUtil and FlowUtil call. It supplies the connection, the
  // transaction and the table change tracking that makes the Flows emit again.
  private final RoomDatabase __db;

  // Writes whole Sosialisasi rows with INSERT OR REPLACE, so a row that clashes with an existing
  // key replaces it instead of failing. insert, insertAll, suspendInsert and suspendInsertAll all
  // use it.
  private final EntityInsertAdapter<Sosialisasi> __insertAdapterOfSosialisasi;

  // Uses the same column layout as the replacing adapter but with INSERT OR IGNORE, so a clashing
  // row is skipped and the stored one is kept. Only insertWithIgnore and insertAllWithIgnore use
  // it.
  private final EntityInsertAdapter<Sosialisasi> __insertIgnoreAdapterOfSosialisasi;

  // Writes SosialisasiPicInfo rows with INSERT OR REPLACE. Its only caller is
  // insertPicInfoSuspend.
  private final EntityInsertAdapter<SosialisasiPicInfo> __insertAdapterOfSosialisasiPicInfo;

  // Deletes one Sosialisasi row by its taskId. Both delete and suspendDelete use it, and every
  // other column of the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<Sosialisasi> __deleteAdapterOfSosialisasi;

  // Rewrites every column of the Sosialisasi row whose taskId matches the entity, and aborts the
  // statement on a constraint clash. update and suspendUpdate use it.
  private final EntityDeleteOrUpdateAdapter<Sosialisasi> __updateAdapterOfSosialisasi;

  // Each converter is used in both directions: its serialize or format call when binding, and its
  // deserialize or parse call when reading. A change to either side must keep the stored text
  // readable by the other.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Builds all five adapters at once. Each adapter only supplies SQL text and a bind routine;
  // preparing and running the statement happens in the caller's DBUtil block.
  public SosialisasiDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSosialisasi = new EntityInsertAdapter<Sosialisasi>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The eighteen columns follow the same order as bind indexes 1 to 18 below. Adding or
        // moving a column means changing this list, the placeholder count and every bind index
        // together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Sosialisasi` (`taskId`,`id`,`socializationId`,`agentId`,`areaName`,`numberParticipant`,`scheduleDate`,`startTime`,`endTime`,`actualLocation`,`actualDateTime`,`photoPath`,`komLapParticipant`,`komLapDate`,`komLapTime`,`status`,`message`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Sosialisasi entity) {
        // Each boxed getter is checked for null and bound as SQL NULL instead of being unboxed,
        // because unboxing a null Integer or Long would throw. The same pattern repeats for every
        // nullable field in all three full-row adapters.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getSocializationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSocializationId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAreaName());
        }
        if (entity.getNumberParticipant() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNumberParticipant());
        }
        if (entity.getScheduleDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getScheduleDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndTime());
        }
        // The location is turned into text first, and only the converter's result decides between
        // NULL and text. A null location is therefore stored as whatever the converter returns for
        // null.
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPhotoPath());
        }
        if (entity.getKomLapParticipant() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getKomLapParticipant());
        }
        if (entity.getKomLapDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getKomLapDate());
        }
        if (entity.getKomLapTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getKomLapTime());
        }
        // Status is stored as the text from formatTaskStatus. The status queries below filter and
        // rank rows by comparing against that stored text.
        final String _tmp_1 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        // The whole message list is stored as one text value from serializeStrings and read back
        // with deserializeStrings.
        final String _tmp_2 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getUpdatedAt());
        }
      }
    };
    this.__insertIgnoreAdapterOfSosialisasi = new EntityInsertAdapter<Sosialisasi>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and bind order as the replacing adapter; only the conflict clause
        // differs. Keep both bind routines in step whenever the table changes.
        return "INSERT OR IGNORE INTO `Sosialisasi` (`taskId`,`id`,`socializationId`,`agentId`,`areaName`,`numberParticipant`,`scheduleDate`,`startTime`,`endTime`,`actualLocation`,`actualDateTime`,`photoPath`,`komLapParticipant`,`komLapDate`,`komLapTime`,`status`,`message`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Sosialisasi entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getSocializationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSocializationId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAreaName());
        }
        if (entity.getNumberParticipant() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNumberParticipant());
        }
        if (entity.getScheduleDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getScheduleDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndTime());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPhotoPath());
        }
        if (entity.getKomLapParticipant() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getKomLapParticipant());
        }
        if (entity.getKomLapDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getKomLapDate());
        }
        if (entity.getKomLapTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getKomLapTime());
        }
        final String _tmp_1 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        final String _tmp_2 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getUpdatedAt());
        }
      }
    };
    this.__insertAdapterOfSosialisasiPicInfo = new EntityInsertAdapter<SosialisasiPicInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Five columns, bound as indexes 1 to 5 in this order. loadPicInfos later uses the taskId
        // column written here to attach PIC rows to their task.
        return "INSERT OR REPLACE INTO `SosialisasiPicInfo` (`id`,`taskId`,`picNumber`,`picName`,`picPhone`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SosialisasiPicInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getPicNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPicNumber());
        }
        if (entity.getPicName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPicName());
        }
        if (entity.getPicPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPicPhone());
        }
      }
    };
    this.__deleteAdapterOfSosialisasi = new EntityDeleteOrUpdateAdapter<Sosialisasi>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key column is bound, so a delete still finds the row even if the entity's other
        // fields are stale or empty.
        return "DELETE FROM `Sosialisasi` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Sosialisasi entity) {
        // With a null taskId, the WHERE clause compares against NULL, which is never true in SQL.
        // No row is deleted and no error is raised.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
      }
    };
    this.__updateAdapterOfSosialisasi = new EntityDeleteOrUpdateAdapter<Sosialisasi>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders: eighteen for the SET list, in the same order as the insert
        // adapters, and one for the WHERE clause.
        return "UPDATE OR ABORT `Sosialisasi` SET `taskId` = ?,`id` = ?,`socializationId` = ?,`agentId` = ?,`areaName` = ?,`numberParticipant` = ?,`scheduleDate` = ?,`startTime` = ?,`endTime` = ?,`actualLocation` = ?,`actualDateTime` = ?,`photoPath` = ?,`komLapParticipant` = ?,`komLapDate` = ?,`komLapTime` = ?,`status` = ?,`message` = ?,`updatedAt` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Sosialisasi entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getSocializationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSocializationId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAgentId());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAreaName());
        }
        if (entity.getNumberParticipant() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNumberParticipant());
        }
        if (entity.getScheduleDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getScheduleDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEndTime());
        }
        final String _tmp = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPhotoPath());
        }
        if (entity.getKomLapParticipant() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getKomLapParticipant());
        }
        if (entity.getKomLapDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getKomLapDate());
        }
        if (entity.getKomLapTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getKomLapTime());
        }
        final String _tmp_1 = __taskStatusConverter.formatTaskStatus(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        final String _tmp_2 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_2);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getUpdatedAt());
        }
        // taskId is bound a second time, at index 19, for the WHERE clause. SET writes the same
        // value back, so the matched row keeps its key. A null taskId matches no row, and the
        // update then does nothing without error.
        if (entity.getTaskId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTaskId());
        }
      }
    };
  }

  @Override
  public void delete(final Sosialisasi schedule) {
    // Blocking write. The flags ask DBUtil for a writable connection inside a transaction. The
    // lambda returns Unit, so the deleted row count from handle is not passed on.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSosialisasi.handle(_connection, schedule);
      return Unit.INSTANCE;
    });
  }

  @Override
  public long insert(final Sosialisasi schedule) {
    // Returns the rowid SQLite assigns to the inserted or replacing row, as given by
    // insertAndReturnId.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfSosialisasi.insertAndReturnId(_connection, schedule);
    });
  }

  @Override
  public void insertAll(final Sosialisasi... schedule) {
    // All entities are written inside one transaction, so if any of them fails the whole batch is
    // rolled back and none is kept.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSosialisasi.insert(_connection, schedule);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Object insertAllWithIgnore(final Sosialisasi[] values,
      final Continuation<? super Unit> $completion) {
    // Suspending form: performSuspending runs the same kind of transactional block and resumes
    // $completion when it ends. Rows whose key already exists are skipped rather than replaced.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertIgnoreAdapterOfSosialisasi.insert(_connection, values);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final Sosialisasi value,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the new rowid, or -1 when the insert was ignored because the row already existed.
      // Callers can use this to tell a fresh insert from a skip.
      return __insertIgnoreAdapterOfSosialisasi.insertAndReturnId(_connection, value);
    }, $completion);
  }

  @Override
  public Flow<List<SosialisasiTugasDomain>> observeTasksByQuery(final String scheduleDate) {
    // SQLite's date() reduces stored date or date-time text to YYYY-MM-DD, so the argument must be
    // in that date-only form to match. A scheduleDate that date() cannot parse becomes NULL and
    // never matches.
    final String _sql = "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE date(scheduleDate) = ?";
    // createFlow runs the block now and again after each committed change to the Sosialisasi
    // table, emitting a fresh list each time. Changes to SosialisasiPicInfo do not trigger it.
    return FlowUtil.createFlow(__db, false, new String[] {"Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument compares date(...) with NULL, which is never true, so the Flow then
        // emits empty lists.
        if (scheduleDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheduleDate);
        }
        // Positions follow the SELECT list directly, with status read through its alias
        // workingStatus at position 8. Reordering the SELECT columns means renumbering these
        // constants.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfAreaName = 1;
        final int _columnIndexOfAgentId = 2;
        final int _columnIndexOfNumberParticipant = 3;
        final int _columnIndexOfScheduleDate = 4;
        final int _columnIndexOfStartTime = 5;
        final int _columnIndexOfEndTime = 6;
        final int _columnIndexOfActualLocation = 7;
        final int _columnIndexOfWorkingStatus = 8;
        final int _columnIndexOfMessage = 9;
        final List<SosialisasiTugasDomain> _result = new ArrayList<SosialisasiTugasDomain>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          // Integer columns are read as long and narrowed to int without a null check. Narrowing
          // keeps only the low 32 bits, so a stored 4294967297 becomes 1.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          final SosialisasiTugasDomain _item;
          // The two trailing constructor arguments are always null here, since the selected
          // columns give nothing to fill them.
          _item = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when stepping or a converter
        // throws, before the exception leaves the Flow block.
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<SosialisasiTugasDomain>> observeTasksByStatus(final List<? extends TaskStatus> statuses,
      final Integer agentId, final String scheduleDate) {
    // The SQL is built at call time because the IN list needs one placeholder per status. The rest
    // of the text is fixed; the newlines only affect how the statement reads.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH SosialisasiToday AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        areaName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        agentId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        numberParticipant,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        scheduleDate,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime AS startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        endTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        actualLocation,");
    _stringBuilder.append("\n");
    // The status column is selected twice. workingStatus is read into the domain object, while
    // currentStatus only feeds the ORDER BY below.
    _stringBuilder.append("        status AS workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        status AS currentStatus,");
    _stringBuilder.append("\n");
    // A NULL message is replaced by the text '[]' before it reaches deserializeStrings, so this
    // query never hands the converter a null message. observeTasksByAgentStatus does not do this.
    _stringBuilder.append("        COALESCE(message, '[]') AS message");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Sosialisasi ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (status IN (");
    // The placeholder count is fixed from the list size when the method is called. An empty list
    // produces IN (), which SQLite accepts and which matches no row.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (");
    // agentId is bound into two placeholders, so one clause can mean "any agent" or "this agent
    // only". When agentId is null, "? IS NULL" is true for every row; otherwise only rows with
    // that agentId pass.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR agentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Keeps rows with no schedule date, or whose scheduleDate text sorts strictly before the first
    // ten characters of the argument. The comparison is between texts, so both sides must share
    // the same format and padding. A null argument makes substr return NULL, which leaves only
    // rows whose scheduleDate is NULL.
    _stringBuilder.append("    AND (scheduleDate IS NULL OR scheduleDate < substr(");
    _stringBuilder.append("?");
    _stringBuilder.append(", 1, 10))");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM SosialisasiToday");
    _stringBuilder.append("\n");
    _stringBuilder.append("  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Ranks rows by stored status text through the CASE values. A SENT row (5) sorts after a
    // PENDING row (2), and a NULL or unlisted status gets 6 and sorts after all five named ones.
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
    // startDateTime is an alias of startTime, so ties within a rank are ordered by start time
    // text, highest first. NULL start times come last, because SQLite orders NULL lowest and this
    // sort is descending.
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // The Flow watches only the Sosialisasi table. The statement text is built once per method
    // call and reused each time the query re-runs.
    return FlowUtil.createFlow(__db, false, new String[] {"Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound in placeholder order: statuses take 1 to n, agentId takes n+1 and
        // n+2, and the date takes n+3. With three statuses, that gives 1 to 3, then 4 and 5, then
        // 6.
        int _argIndex = 1;
        for (TaskStatus _item_1 : statuses) {
          // Each status goes through the same converter used on writes, so the compared text
          // matches what was stored. A null converter result binds NULL, which an IN list never
          // matches.
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item_1);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The index is set from the list size rather than taken from the loop counter, which fixes
        // the positions however the loop left it.
        _argIndex = 1 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        _argIndex = 2 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        _argIndex = 3 + _inputSize;
        if (scheduleDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheduleDate);
        }
        // Indexes are looked up by name because the outer SELECT * over the WITH block decides the
        // column order. A missing name throws instead of reading the wrong column.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfNumberParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberParticipant");
        final int _columnIndexOfScheduleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final List<SosialisasiTugasDomain> _result = new ArrayList<SosialisasiTugasDomain>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          // Thanks to the COALESCE in this query, the converter always receives text here, '[]'
          // standing in for a NULL column.
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_3);
          final SosialisasiTugasDomain _item_2;
          _item_2 = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same shape, bindings and ordering as observeTasksByStatus. It keeps only rows whose stored
  // scheduleDate equals the argument's first ten characters, and passes NULL messages through
  // unchanged.
  @Override
  public Flow<List<SosialisasiTugasDomain>> observeTasksByAgentStatus(
      final List<? extends TaskStatus> statuses, final Integer agentId, final String scheduleDate) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH SosialisasiToday AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        areaName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        agentId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        numberParticipant,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        scheduleDate,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime AS startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        endTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        actualLocation,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        status AS workingStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        status AS currentStatus,");
    _stringBuilder.append("\n");
    // Unlike observeTasksByStatus, message is not wrapped in COALESCE, so a NULL column reaches
    // deserializeStrings as null.
    _stringBuilder.append("        message");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM Sosialisasi ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE (status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR agentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The IS NOT NULL test and the equality with the argument's prefix together keep only rows
    // whose scheduleDate text equals that prefix exactly. A null argument makes substr return NULL
    // and so matches nothing.
    _stringBuilder.append("    AND scheduleDate IS NOT NULL");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND scheduleDate = substr(");
    _stringBuilder.append("?");
    _stringBuilder.append(", 1, 10)");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM SosialisasiToday");
    _stringBuilder.append("\n");
    _stringBuilder.append("  ");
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
    return FlowUtil.createFlow(__db, false, new String[] {"Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (TaskStatus _item_1 : statuses) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item_1);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        _argIndex = 2 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        // The date argument sits at n+3, after the two agentId bindings, just as in
        // observeTasksByStatus.
        _argIndex = 3 + _inputSize;
        if (scheduleDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheduleDate);
        }
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfNumberParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberParticipant");
        final int _columnIndexOfScheduleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final List<SosialisasiTugasDomain> _result = new ArrayList<SosialisasiTugasDomain>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_3);
          final SosialisasiTugasDomain _item_2;
          _item_2 = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Overwrites the four schedule columns of one task in a single statement and leaves every other
  // column, including status and photoPath, as it was.
  @Override
  public Object updateScheduleDetails(final int taskId, final String areaName,
      final String scheduleDate, final String startTime, final String endTime,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Sosialisasi SET areaName =?, scheduleDate = ?, startTime = ?, endTime = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (areaName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, areaName);
        }
        _argIndex = 2;
        if (scheduleDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheduleDate);
        }
        _argIndex = 3;
        if (startTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startTime);
        }
        _argIndex = 4;
        if (endTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endTime);
        }
        _argIndex = 5;
        // taskId is a primitive int, so it is bound without a null branch. The other four
        // arguments may be null, in which case they clear their columns.
        _stmt.bindLong(_argIndex, taskId);
        // One step runs the update. When no row has this taskId nothing changes and nothing is
        // reported, because the affected row count is never read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void update(final Sosialisasi sosialisasi) {
    // Blocking full-row update through the shared adapter inside a transaction, matched by the
    // entity's taskId.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfSosialisasi.handle(_connection, sosialisasi);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Object updateSosialisasiId(final int taskId, final String newSosialisasiId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes only the text id column; passing null clears it.
      final String _sql = "UPDATE Sosialisasi SET id =? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (newSosialisasiId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, newSosialisasiId);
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

  @Override
  public Object updateSocializationId(final int taskId, final int newSocializationId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // newSocializationId is a primitive int, so this method can set socializationId but never
      // clear it to NULL.
      final String _sql = "UPDATE Sosialisasi SET socializationId =? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newSocializationId);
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
  public Object deleteByTaskId(final int taskId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes the task row by key without reading it first. This statement does not touch PIC
      // rows for that task.
      final String _sql = "DELETE FROM Sosialisasi WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updatePicInfo(final int id, final String picName, final String picPhone,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // PIC rows are matched here by their own id, not by taskId, so at most the rows with that id
      // change. picNumber and taskId stay as stored.
      final String _sql = "UPDATE SosialisasiPicInfo SET picName = ?, picPhone = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (picName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, picName);
        }
        _argIndex = 2;
        if (picPhone == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, picPhone);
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

  @Override
  public Object updatePhotoPath(final int taskId, final String photoPath,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Replaces only photoPath; getPhotoPath reads the same column back.
      final String _sql = "UPDATE Sosialisasi SET photoPath = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (photoPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, photoPath);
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

  @Override
  public Object updateStatus(final int taskId, final TaskStatus status, final List<String> messages,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Status and the message list are written in one statement, so they always change together.
      // The status text comes from formatTaskStatus, as in the adapters, which keeps it comparable
      // with the IN lists and CASE ranking of the status queries.
      final String _sql = "UPDATE Sosialisasi SET status = ?, message = ? WHERE taskId = ?";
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
        final String _tmp_1 = __listStringConverter.serializeStrings(messages);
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

  @Override
  public Flow<SosialisasiTugasDomain> observeTaskById(final int taskId) {
    // Same ten-column selection as the date queries, narrowed to one taskId.
    final String _sql = "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfAreaName = 1;
        final int _columnIndexOfAgentId = 2;
        final int _columnIndexOfNumberParticipant = 3;
        final int _columnIndexOfScheduleDate = 4;
        final int _columnIndexOfStartTime = 5;
        final int _columnIndexOfEndTime = 6;
        final int _columnIndexOfActualLocation = 7;
        final int _columnIndexOfWorkingStatus = 8;
        final int _columnIndexOfMessage = 9;
        final SosialisasiTugasDomain _result;
        // Only the first row is read. When no row matches, the Flow emits null, and it emits again
        // whenever the Sosialisasi table changes.
        if (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          _result = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<SosialisasiTugasDomain>> getTasksByAssignee(final String date) {
    // Runs exactly the same SQL as observeTasksByQuery, with no assignee filter, so both Flows
    // give identical lists for equal arguments.
    final String _sql = "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE date(scheduleDate) = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfAreaName = 1;
        final int _columnIndexOfAgentId = 2;
        final int _columnIndexOfNumberParticipant = 3;
        final int _columnIndexOfScheduleDate = 4;
        final int _columnIndexOfStartTime = 5;
        final int _columnIndexOfEndTime = 6;
        final int _columnIndexOfActualLocation = 7;
        final int _columnIndexOfWorkingStatus = 8;
        final int _columnIndexOfMessage = 9;
        final List<SosialisasiTugasDomain> _result = new ArrayList<SosialisasiTugasDomain>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          final SosialisasiTugasDomain _item;
          _item = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot suspending form of the date query. It returns the list once instead of watching the
  // table.
  @Override
  public Object getTasksByDate(final String date,
      final Continuation<? super List<SosialisasiTugasDomain>> $completion) {
    final String _sql = "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE date(scheduleDate) = ?";
    // The flags ask for a read-only connection without a transaction, since the block only reads.
    // The list is delivered through $completion.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfAreaName = 1;
        final int _columnIndexOfAgentId = 2;
        final int _columnIndexOfNumberParticipant = 3;
        final int _columnIndexOfScheduleDate = 4;
        final int _columnIndexOfStartTime = 5;
        final int _columnIndexOfEndTime = 6;
        final int _columnIndexOfActualLocation = 7;
        final int _columnIndexOfWorkingStatus = 8;
        final int _columnIndexOfMessage = 9;
        final List<SosialisasiTugasDomain> _result = new ArrayList<SosialisasiTugasDomain>();
        while (_stmt.step()) {
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final int _tmpAgentId;
          _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          final int _tmpNumberParticipant;
          _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmpWorkingStatus;
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          final List<String> _tmpMessage;
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          final SosialisasiTugasDomain _item;
          _item = new SosialisasiTugasDomain(_tmpTaskId,_tmpAreaName,_tmpAgentId,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpWorkingStatus,_tmpMessage,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public List<Long> insertAll(final List<? extends Sosialisasi> tasks) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns one rowid per entity, in list order, all written within one transaction with
      // replace-on-conflict.
      return __insertAdapterOfSosialisasi.insertAndReturnIdsList(_connection, tasks);
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Empties only the SosialisasiPicInfo table. Sosialisasi rows stay in place; clearTable is
      // the method that removes those.
      final String _sql = "DELETE FROM SosialisasiPicInfo";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Deletes every Sosialisasi row in one statement. PIC rows stay unless deleteAll is also
      // called.
      final String _sql = "DELETE FROM Sosialisasi";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getUpdatedAt(final int taskId, final Continuation<? super String> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Reads the updatedAt column of one task as stored text, with no conversion.
      final String _sql = "SELECT updatedAt FROM Sosialisasi WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          // A missing task and a task whose updatedAt is NULL both return null, so callers cannot
          // tell the two apart from this value.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads one task with its PIC rows in two passes over the same statement. The first pass
  // collects the task key, loadPicInfos then fetches the matching PIC rows, and the second pass
  // reads the task row and attaches them.
  @Override
  public Object getSosialisasiWithPicInfo(final int taskId,
      final Continuation<? super SosialisasiWithPicInfo> $completion) {
    // SELECT * leaves column order to the table definition, which is why the indexes below are
    // looked up by name.
    final String _sql = "SELECT * FROM Sosialisasi WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSocializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socializationId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfNumberParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberParticipant");
        final int _columnIndexOfScheduleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoPath");
        final int _columnIndexOfKomLapParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapParticipant");
        final int _columnIndexOfKomLapDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapDate");
        final int _columnIndexOfKomLapTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        // Keyed by taskId as a long, with each entry starting as an empty list. loadPicInfos
        // appends into these same list objects, which then end up in the result.
        final LongSparseArray<ArrayList<SosialisasiPicInfo>> _collectionPicInfos = new LongSparseArray<ArrayList<SosialisasiPicInfo>>();
        while (_stmt.step()) {
          final Long _key;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _key = null;
          } else {
            _key = _stmt.getLong(_columnIndexOfTaskId);
          }
          // A row with a NULL taskId adds no key. The containsKey check stops a repeated key from
          // replacing a list already created.
          if (_key != null) {
            if (!_collectionPicInfos.containsKey(_key)) {
              _collectionPicInfos.put(_key, new ArrayList<SosialisasiPicInfo>());
            }
          }
        }
        // reset rewinds the statement and keeps its bindings, so the next step reads the first row
        // again after the PIC query has run on the same connection.
        _stmt.reset();
        // The PIC lists must be filled before the second pass, because the result takes the list
        // for its key as soon as the task row is mapped.
        loadPicInfos(_connection, _collectionPicInfos);
        final SosialisasiWithPicInfo _result;
        // Only the first row is mapped. With no matching task the method returns null, and
        // loadPicInfos has returned early on the empty key map.
        if (_stmt.step()) {
          final Sosialisasi _tmpSchedule;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Integer _tmpSocializationId;
          if (_stmt.isNull(_columnIndexOfSocializationId)) {
            _tmpSocializationId = null;
          } else {
            _tmpSocializationId = (int) (_stmt.getLong(_columnIndexOfSocializationId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Integer _tmpNumberParticipant;
          if (_stmt.isNull(_columnIndexOfNumberParticipant)) {
            _tmpNumberParticipant = null;
          } else {
            _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          }
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final String _tmpPhotoPath;
          if (_stmt.isNull(_columnIndexOfPhotoPath)) {
            _tmpPhotoPath = null;
          } else {
            _tmpPhotoPath = _stmt.getText(_columnIndexOfPhotoPath);
          }
          final Integer _tmpKomLapParticipant;
          if (_stmt.isNull(_columnIndexOfKomLapParticipant)) {
            _tmpKomLapParticipant = null;
          } else {
            _tmpKomLapParticipant = (int) (_stmt.getLong(_columnIndexOfKomLapParticipant));
          }
          final String _tmpKomLapDate;
          if (_stmt.isNull(_columnIndexOfKomLapDate)) {
            _tmpKomLapDate = null;
          } else {
            _tmpKomLapDate = _stmt.getText(_columnIndexOfKomLapDate);
          }
          final String _tmpKomLapTime;
          if (_stmt.isNull(_columnIndexOfKomLapTime)) {
            _tmpKomLapTime = null;
          } else {
            _tmpKomLapTime = _stmt.getText(_columnIndexOfKomLapTime);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStatus);
          }
          final TaskStatus _tmpStatus;
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final List<String> _tmpMessage;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // Every entity column is read with its own null check, so a NULL integer column becomes
          // a null Integer here. The domain-object queries above read those columns without that
          // check.
          _tmpSchedule = new Sosialisasi(_tmpTaskId,_tmpId,_tmpSocializationId,_tmpAgentId,_tmpAreaName,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpActualDateTime,_tmpPhotoPath,_tmpKomLapParticipant,_tmpKomLapDate,_tmpKomLapTime,_tmpStatus,_tmpMessage,_tmpUpdatedAt);
          final List<SosialisasiPicInfo> _tmpPicInfos;
          // The key is read again from the current row to find the list created in the first pass.
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfTaskId);
          }
          if (_tmpKey != null) {
            _tmpPicInfos = _collectionPicInfos.get(_tmpKey);
          } else {
            // A row whose taskId is NULL gets a fresh empty list, because no key and no PIC query
            // was made for it.
            _tmpPicInfos = new ArrayList<SosialisasiPicInfo>();
          }
          _result = new SosialisasiWithPicInfo(_tmpSchedule,_tmpPicInfos);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Flow form of getSosialisasiWithPicInfo, using the same two-pass mapping; it emits null while
  // no task has this taskId.
  @Override
  public Flow<SosialisasiWithPicInfo> observeWithPicInfoById(final int taskId) {
    final String _sql = "SELECT * FROM Sosialisasi WHERE taskId = ?";
    // Watches both tables, so the Flow emits again when a PIC row changes as well as when the task
    // row does.
    return FlowUtil.createFlow(__db, false, new String[] {"SosialisasiPicInfo",
        "Sosialisasi"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSocializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socializationId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfNumberParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberParticipant");
        final int _columnIndexOfScheduleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoPath");
        final int _columnIndexOfKomLapParticipant = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapParticipant");
        final int _columnIndexOfKomLapDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapDate");
        final int _columnIndexOfKomLapTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "komLapTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final LongSparseArray<ArrayList<SosialisasiPicInfo>> _collectionPicInfos = new LongSparseArray<ArrayList<SosialisasiPicInfo>>();
        while (_stmt.step()) {
          final Long _key;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _key = null;
          } else {
            _key = _stmt.getLong(_columnIndexOfTaskId);
          }
          if (_key != null) {
            if (!_collectionPicInfos.containsKey(_key)) {
              _collectionPicInfos.put(_key, new ArrayList<SosialisasiPicInfo>());
            }
          }
        }
        // Same rewind as in getSosialisasiWithPicInfo. The PIC lists are rebuilt from scratch on
        // every re-run, because the map is created inside the block.
        _stmt.reset();
        loadPicInfos(_connection, _collectionPicInfos);
        final SosialisasiWithPicInfo _result;
        if (_stmt.step()) {
          final Sosialisasi _tmpSchedule;
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Integer _tmpSocializationId;
          if (_stmt.isNull(_columnIndexOfSocializationId)) {
            _tmpSocializationId = null;
          } else {
            _tmpSocializationId = (int) (_stmt.getLong(_columnIndexOfSocializationId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Integer _tmpNumberParticipant;
          if (_stmt.isNull(_columnIndexOfNumberParticipant)) {
            _tmpNumberParticipant = null;
          } else {
            _tmpNumberParticipant = (int) (_stmt.getLong(_columnIndexOfNumberParticipant));
          }
          final String _tmpScheduleDate;
          if (_stmt.isNull(_columnIndexOfScheduleDate)) {
            _tmpScheduleDate = null;
          } else {
            _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate);
          }
          final String _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfActualLocation);
          }
          final LocationData _tmpActualLocation;
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp);
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final String _tmpPhotoPath;
          if (_stmt.isNull(_columnIndexOfPhotoPath)) {
            _tmpPhotoPath = null;
          } else {
            _tmpPhotoPath = _stmt.getText(_columnIndexOfPhotoPath);
          }
          final Integer _tmpKomLapParticipant;
          if (_stmt.isNull(_columnIndexOfKomLapParticipant)) {
            _tmpKomLapParticipant = null;
          } else {
            _tmpKomLapParticipant = (int) (_stmt.getLong(_columnIndexOfKomLapParticipant));
          }
          final String _tmpKomLapDate;
          if (_stmt.isNull(_columnIndexOfKomLapDate)) {
            _tmpKomLapDate = null;
          } else {
            _tmpKomLapDate = _stmt.getText(_columnIndexOfKomLapDate);
          }
          final String _tmpKomLapTime;
          if (_stmt.isNull(_columnIndexOfKomLapTime)) {
            _tmpKomLapTime = null;
          } else {
            _tmpKomLapTime = _stmt.getText(_columnIndexOfKomLapTime);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStatus);
          }
          final TaskStatus _tmpStatus;
          _tmpStatus = __taskStatusConverter.parseTaskStatus(_tmp_1);
          final List<String> _tmpMessage;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpSchedule = new Sosialisasi(_tmpTaskId,_tmpId,_tmpSocializationId,_tmpAgentId,_tmpAreaName,_tmpNumberParticipant,_tmpScheduleDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpActualDateTime,_tmpPhotoPath,_tmpKomLapParticipant,_tmpKomLapDate,_tmpKomLapTime,_tmpStatus,_tmpMessage,_tmpUpdatedAt);
          final List<SosialisasiPicInfo> _tmpPicInfos;
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfTaskId);
          }
          if (_tmpKey != null) {
            _tmpPicInfos = _collectionPicInfos.get(_tmpKey);
          } else {
            _tmpPicInfos = new ArrayList<SosialisasiPicInfo>();
          }
          _result = new SosialisasiWithPicInfo(_tmpSchedule,_tmpPicInfos);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getPhotoPath(final int taskId, final Continuation<? super String> $completion) {
    // Returns the stored photoPath text. As with getUpdatedAt, null stands for both a missing row
    // and a NULL column.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "SELECT photoPath FROM Sosialisasi WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertPicInfoSuspend(final SosialisasiPicInfo picInfo,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Inserts or replaces one PIC row. This method itself does not look up or change the task
      // row with that taskId.
      __insertAdapterOfSosialisasiPicInfo.insert(_connection, picInfo);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final Sosialisasi sosialisasi,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Suspending form of delete, matching by taskId through the same adapter.
      __deleteAdapterOfSosialisasi.handle(_connection, sosialisasi);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsert(final Sosialisasi sosialisasi,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Suspending form of insert; the rowid is delivered through $completion.
      return __insertAdapterOfSosialisasi.insertAndReturnId(_connection, sosialisasi);
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends Sosialisasi> sosialisasi,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes every list entry in one transaction with replace-on-conflict. Unlike the blocking
      // insertAll(List), it returns no rowids.
      __insertAdapterOfSosialisasi.insert(_connection, sosialisasi);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final Sosialisasi[] sosialisasi,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Array overload that behaves the same as the list version.
      __insertAdapterOfSosialisasi.insert(_connection, sosialisasi);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final Sosialisasi sosialisasi,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Suspending full-row update. A taskId with no stored row leaves the table unchanged.
      __updateAdapterOfSosialisasi.handle(_connection, sosialisasi);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Fills each list in _map with the PIC rows whose taskId equals that list's key. It runs on the
  // caller's connection, so it sees the same data as the task query that built the map.
  private void loadPicInfos(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<SosialisasiPicInfo>> _map) {
    // With no keys there is nothing to look up, so no statement is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would exceed SQLite's classic limit of 999 bound parameters. RelationUtil
    // splits the map into smaller maps, each of at most 999 keys, and calls back here for each
    // one; for example, 1500 keys take more than one call. The lists of _map end up filled either
    // way.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        loadPicInfos(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Selects the five PIC columns in a fixed order, which the constant indexes below rely on.
    _stringBuilder.append("SELECT `id`,`taskId`,`picNumber`,`picName`,`picPhone` FROM `SosialisasiPicInfo` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's own order, with key i of the map going to placeholder i+1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is looked up by name. If it were absent the method would return with the
      // lists still empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the SELECT list above.
      final int _columnIndexOfId = 0;
      final int _columnIndexOfTaskId = 1;
      final int _columnIndexOfPicNumber = 2;
      final int _columnIndexOfPicName = 3;
      final int _columnIndexOfPicPhone = 4;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A PIC row whose taskId is NULL or not among the keys is skipped. When a task has
          // several PIC rows, each one is added to that task's list.
          final ArrayList<SosialisasiPicInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SosialisasiPicInfo _item_1;
            final Integer _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            }
            final Integer _tmpTaskId;
            if (_stmt.isNull(_columnIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
            }
            final Integer _tmpPicNumber;
            if (_stmt.isNull(_columnIndexOfPicNumber)) {
              _tmpPicNumber = null;
            } else {
              _tmpPicNumber = (int) (_stmt.getLong(_columnIndexOfPicNumber));
            }
            final String _tmpPicName;
            if (_stmt.isNull(_columnIndexOfPicName)) {
              _tmpPicName = null;
            } else {
              _tmpPicName = _stmt.getText(_columnIndexOfPicName);
            }
            final String _tmpPicPhone;
            if (_stmt.isNull(_columnIndexOfPicPhone)) {
              _tmpPicPhone = null;
            } else {
              _tmpPicPhone = _stmt.getText(_columnIndexOfPicPhone);
            }
            _item_1 = new SosialisasiPicInfo(_tmpId,_tmpTaskId,_tmpPicNumber,_tmpPicName,_tmpPicPhone);
            // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
            // this code does not fix that order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Returns an empty list, because every converter used here is created in this class's own fields
  // rather than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
