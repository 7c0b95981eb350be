/*
 * Maps Soskomlap task rows and SoskomlapParticipant rows between SQLite and their Java objects for
 * the SoskomlapDao interface. The constructor builds statement adapters for replacing, ignoring,
 * updating and deleting. Each write method hands an adapter, or a literal SQL string, to DBUtil as
 * a blocking or suspending call inside a write transaction. Read methods either run once through
 * DBUtil in read-only mode or return a Flow from FlowUtil that runs its query again whenever a
 * listed table changes. Enum, location, list and picture-info columns travel as text through the
 * shared converter fields. Reads that attach participants fill their lists through
 * loadParticipants, between two passes over the same task statement.
 */
package com.elnera.soskomlap.data.local.room;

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
import com.elnera.common.data.local.enums.TargetType;
import com.elnera.common.data.local.enums.TaskStatus;
import com.elnera.common.data.local.enums.TaskType;
import com.elnera.soskomlap.data.local.domain.KomLapSyncPicInfoDomain;
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain;
import com.elnera.soskomlap.data.local.entities.Soskomlap;
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant;
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants;
import com.elnera.superapp.data.local.ListKomLapSyncPicInfoDomainConverter;
import com.elnera.superapp.data.local.ListParticipantConverter;
import com.elnera.superapp.data.local.ListScheduleConverter;
import com.elnera.superapp.data.local.ListStatusHistoryConverter;
import com.elnera.superapp.data.local.ListStringConverter;
import com.elnera.superapp.data.local.ListTaskTagConverter;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TargetTypeConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapp.data.local.TaskTypeConverter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SoskomlapDao_Impl implements SoskomlapDao {
  // Source of every connection this class uses. Each method passes it to DBUtil or FlowUtil along
  // with two flags: writes ask for a writable connection inside a transaction, and reads ask for a
  // read-only connection without one.
  private final RoomDatabase __db;

  // Writes a whole Soskomlap with INSERT OR REPLACE. A row that conflicts on its key is deleted
  // and the new row written in its place, so the call never fails on a duplicate. The key is
  // taskId, the column that the update and delete statements match on. Used by insert, both
  // insertAll forms and all three suspendInsert methods.
  private final EntityInsertAdapter<Soskomlap> __insertAdapterOfSoskomlap;

  // Same column list and the same binding as the replace adapter above, but it uses INSERT OR
  // IGNORE. On a conflict the stored row is kept unchanged and the new one is dropped without an
  // error. Only insertWithIgnore and insertAllWithIgnore use it.
  private final EntityInsertAdapter<Soskomlap> __insertAdapterOfSoskomlap_1;

  // Replace-inserts one participant keyed by id. If a row with that id exists, it is removed and
  // rewritten with every column of the new object. Only insertParticipant calls it.
  private final EntityInsertAdapter<SoskomlapParticipant> __insertAdapterOfSoskomlapParticipant;

  // Deletes a Soskomlap by its taskId alone. No other field of the passed object is read, so an
  // object carrying only the right taskId is enough.
  private final EntityDeleteOrUpdateAdapter<Soskomlap> __deleteAdapterOfSoskomlap;

  // Rewrites all twenty columns of the Soskomlap row whose taskId matches the object's own taskId.
  // Fields that are null in the object overwrite the stored values with NULL rather than leaving
  // them as they are.
  private final EntityDeleteOrUpdateAdapter<Soskomlap> __updateAdapterOfSoskomlap;

  // Rewrites all thirteen participant columns of the row whose id matches the object's id. As with
  // the task update, nulls in the object replace the stored values.
  private final EntityDeleteOrUpdateAdapter<SoskomlapParticipant> __updateAdapterOfSoskomlapParticipant;

  // The converters are built here, not supplied by the database builder, and one instance of each
  // is shared by the write adapters and the read queries. Each pair of methods must therefore
  // round-trip: the text a bind method stores is exactly what the cursor code later parses back
  // into objects. This one turns the message list into one text column and back.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Turns TaskStatus into the text stored in workingStatus, and back on read. The ORDER BY in the
  // two observe queries compares that stored text with literal names such as IN_PROGRESS and SENT.
  // If the converter writes any other spelling, every row falls to the last rank.
  private final TaskStatusConverter __taskStatusConverter = new TaskStatusConverter();

  // Stores actualLocation as one text column (placeholder 13 on write) and rebuilds LocationData
  // from that text when the full row is read.
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  private final ListScheduleConverter __listScheduleConverter = new ListScheduleConverter();

  private final ListTaskTagConverter __listTaskTagConverter = new ListTaskTagConverter();

  private final ListStatusHistoryConverter __listStatusHistoryConverter = new ListStatusHistoryConverter();

  // Converts the taskType column, placeholder 6 on write, between TaskType and text. Only the
  // full-row reads parse it back.
  private final TaskTypeConverter __taskTypeConverter = new TaskTypeConverter();

  // Converts the targetType column, placeholder 7 on write, between TargetType and text.
  private final TargetTypeConverter __targetTypeConverter = new TargetTypeConverter();

  // Packs the picInfo list into the single text column at placeholder 16, and unpacks it into a
  // list of KomLapSyncPicInfoDomain on full-row reads.
  private final ListKomLapSyncPicInfoDomainConverter __listKomLapSyncPicInfoDomainConverter = new ListKomLapSyncPicInfoDomainConverter();

  private final ListParticipantConverter __listParticipantConverter = new ListParticipantConverter();

  // Builds all six adapters up front. Each anonymous class supplies only its SQL and a bind
  // method; the adapter base class prepares that SQL, binds each entity and steps the statement on
  // the connection passed to it.
  public SoskomlapDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSoskomlap = new EntityInsertAdapter<Soskomlap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders are numbered 1 to 20 in the order of this column list, and bind below must
        // use the same numbers. Adding or moving a column means changing the list, the count of
        // question marks and every bind index together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Soskomlap` (`taskId`,`sosialisasiId`,`agentId`,`branchId`,`areaId`,`taskType`,`targetType`,`targetId`,`groupName`,`startDate`,`startTime`,`endTime`,`actualLocation`,`photoPath`,`base64`,`picInfo`,`workingStatus`,`message`,`updatedAt`,`participantAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Soskomlap entity) {
        // Each nullable field is bound as SQL NULL when absent; otherwise ids go in with bindLong
        // and strings with bindText. A missing value is stored as NULL, not as zero or an empty
        // string, so the readers can tell the two apart with isNull.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getSosialisasiId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSosialisasiId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAgentId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBranchId());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAreaId());
        }
        // The null check runs on the converter's result, not on the field. A converter may
        // therefore return null even for a non-null enum, and the column still receives NULL
        // instead of failing.
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTargetId());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGroupName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStartDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEndTime());
        }
        // The location is serialised before binding. The text produced here is what
        // deserializeLocationData must accept on the full-row reads.
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPhotoPath());
        }
        if (entity.getBase64() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBase64());
        }
        // The whole picture-info list is stored as one text value. A null result from the
        // converter becomes NULL in column 16.
        final String _tmp_3 = __listKomLapSyncPicInfoDomainConverter.komLapSyncPicInfoDomainListToString(entity.getPicInfo());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        // This text is the value that the observe queries filter with their IN list and rank in
        // their CASE, so it must use the same spelling as the status names bound there.
        final String _tmp_4 = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        // The message list is stored through the same converter that updateTaskStatus uses for its
        // statusHistory argument, so both writers produce text the readers decode the same way.
        final String _tmp_5 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
        if (entity.getParticipantAmount() == null) {
          statement.bindNull(20);
        } else {
          // participantAmount is a String in the entity, so it is bound as text, not as a number.
          // Any numeric comparison in SQL would therefore compare text.
          statement.bindText(20, entity.getParticipantAmount());
        }
      }
    };
    // Binds exactly like the replace adapter, placeholder for placeholder. Keep the two in step
    // when columns change, since both write the same table with the same column order.
    this.__insertAdapterOfSoskomlap_1 = new EntityInsertAdapter<Soskomlap>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Soskomlap` (`taskId`,`sosialisasiId`,`agentId`,`branchId`,`areaId`,`taskType`,`targetType`,`targetId`,`groupName`,`startDate`,`startTime`,`endTime`,`actualLocation`,`photoPath`,`base64`,`picInfo`,`workingStatus`,`message`,`updatedAt`,`participantAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same twenty bindings as the replace adapter. Only the conflict clause of the SQL above
      // differs.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Soskomlap entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getSosialisasiId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSosialisasiId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAgentId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBranchId());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAreaId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTargetId());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGroupName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStartDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEndTime());
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPhotoPath());
        }
        if (entity.getBase64() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBase64());
        }
        final String _tmp_3 = __listKomLapSyncPicInfoDomainConverter.komLapSyncPicInfoDomainListToString(entity.getPicInfo());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        final String _tmp_4 = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        final String _tmp_5 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
        if (entity.getParticipantAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getParticipantAmount());
        }
      }
    };
    this.__insertAdapterOfSoskomlapParticipant = new EntityInsertAdapter<SoskomlapParticipant>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen participant columns, bound in this order by the method below. id comes first
        // and is the key the update statement matches on.
        return "INSERT OR REPLACE INTO `SoskomlapParticipant` (`id`,`taskId`,`uuid`,`idCardNo`,`name`,`phoneNumber`,`startDate`,`startTime`,`endTime`,`chosenPos`,`isCompleted`,`isPic`,`isSelfService`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SoskomlapParticipant entity) {
        // id is a primitive long, so it is always bound as a number and never as NULL. An id of
        // zero is written as zero and, under OR REPLACE, replaces any row already holding zero.
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUuid());
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIdCardNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPhoneNumber());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartDate());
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
        if (entity.getChosenPos() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getChosenPos());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL.
        // The readers reverse this by treating any non-zero value as true.
        final Integer _tmp = entity.isCompleted() == null ? null : (entity.isCompleted() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_1 = entity.isPic() == null ? null : (entity.isPic() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2 = entity.isSelfService() == null ? null : (entity.isSelfService() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfSoskomlap = new EntityDeleteOrUpdateAdapter<Soskomlap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on taskId. A null taskId binds NULL, and taskId = NULL is never true in
        // SQL, so such a delete removes nothing and raises no error.
        return "DELETE FROM `Soskomlap` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Soskomlap entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
      }
    };
    this.__updateAdapterOfSoskomlap = new EntityDeleteOrUpdateAdapter<Soskomlap>() {
      @Override
      @NonNull
      protected String createQuery() {
        // taskId appears twice: once in SET, where the key is rewritten with its own value, and
        // once in the WHERE clause at placeholder 21. OR ABORT makes a constraint violation undo
        // this statement and raise an error instead of changing the row.
        return "UPDATE OR ABORT `Soskomlap` SET `taskId` = ?,`sosialisasiId` = ?,`agentId` = ?,`branchId` = ?,`areaId` = ?,`taskType` = ?,`targetType` = ?,`targetId` = ?,`groupName` = ?,`startDate` = ?,`startTime` = ?,`endTime` = ?,`actualLocation` = ?,`photoPath` = ?,`base64` = ?,`picInfo` = ?,`workingStatus` = ?,`message` = ?,`updatedAt` = ?,`participantAmount` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Soskomlap entity) {
        // Placeholders 1 to 20 follow the SET list and bind exactly as in the insert adapters. The
        // only extra binding is the WHERE key at the end.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTaskId());
        }
        if (entity.getSosialisasiId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSosialisasiId());
        }
        if (entity.getAgentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAgentId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBranchId());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAreaId());
        }
        final String _tmp = __taskTypeConverter.formatTaskType(entity.getTaskType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __targetTypeConverter.formatTargetType(entity.getTargetType());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTargetId());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGroupName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getStartDate());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEndTime());
        }
        final String _tmp_2 = __locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        if (entity.getPhotoPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPhotoPath());
        }
        if (entity.getBase64() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBase64());
        }
        final String _tmp_3 = __listKomLapSyncPicInfoDomainConverter.komLapSyncPicInfoDomainListToString(entity.getPicInfo());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_3);
        }
        final String _tmp_4 = __taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        final String _tmp_5 = __listStringConverter.serializeStrings(entity.getMessage());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUpdatedAt());
        }
        if (entity.getParticipantAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getParticipantAmount());
        }
        // Placeholder 21 selects the row to change. With a null taskId nothing matches, so the
        // update changes no row and reports no error.
        if (entity.getTaskId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getTaskId());
        }
      }
    };
    this.__updateAdapterOfSoskomlapParticipant = new EntityDeleteOrUpdateAdapter<SoskomlapParticipant>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same pattern as the task update: every column is set, and the row is chosen by id, which
        // appears again as placeholder 14.
        return "UPDATE OR ABORT `SoskomlapParticipant` SET `id` = ?,`taskId` = ?,`uuid` = ?,`idCardNo` = ?,`name` = ?,`phoneNumber` = ?,`startDate` = ?,`startTime` = ?,`endTime` = ?,`chosenPos` = ?,`isCompleted` = ?,`isPic` = ?,`isSelfService` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SoskomlapParticipant entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTaskId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUuid());
        }
        if (entity.getIdCardNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIdCardNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPhoneNumber());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartDate());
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
        if (entity.getChosenPos() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getChosenPos());
        }
        final Integer _tmp = entity.isCompleted() == null ? null : (entity.isCompleted() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_1 = entity.isPic() == null ? null : (entity.isPic() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2 = entity.isSelfService() == null ? null : (entity.isSelfService() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        // The id is bound a second time for the WHERE clause. Because it is primitive, the match
        // always uses a concrete number.
        statement.bindLong(14, entity.getId());
      }
    };
  }

  @Override
  public long insert(final Soskomlap task) {
    // Dereferencing the argument makes a null task fail with NullPointerException before any
    // transaction starts. Every adapter-based write method below opens with the same check.
    task.getClass();
    // Runs on the calling thread in a write transaction. It returns the rowid of the row written,
    // including when OR REPLACE removed an older row with the same key.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfSoskomlap.insertAndReturnId(_connection, task));
  }

  @Override
  public void update(final Soskomlap task) {
    task.getClass();
    // The changed-row count that handle produces is discarded, so updating a task with no matching
    // row is silent.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfSoskomlap.handle(_connection, task);
      return null;
    });
  }

  @Override
  public void delete(final Soskomlap task) {
    task.getClass();
    // The delete goes through the adapter, which reads only taskId from the task.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSoskomlap.handle(_connection, task);
      return null;
    });
  }

  @Override
  public void insertAll(final Soskomlap... tasks) {
    tasks.getClass();
    // All rows are written inside one transaction. If one insert throws, the earlier rows of the
    // same call are rolled back as well.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSoskomlap.insert(_connection, tasks);
      return null;
    });
  }

  @Override
  public List<Long> insertAll(final List<? extends Soskomlap> tasks) {
    tasks.getClass();
    // Returns the rowids in the same order as the input list, one per task, all written in a
    // single transaction.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfSoskomlap.insertAndReturnIdsList(_connection, tasks));
  }

  @Override
  public Object suspendInsert(final Soskomlap task,
      final Continuation<? super Long> $completion) {
    task.getClass();
    // Suspending form of insert. The rowid reaches the caller through the continuation, and the
    // return value is the coroutine result object that performSuspending hands back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfSoskomlap.insertAndReturnId(_connection, task), $completion);
  }

  @Override
  public Object suspendInsertAll(final Soskomlap[] tasks,
      final Continuation<? super Unit> $completion) {
    tasks.getClass();
    // Suspending array form. Every row is replace-inserted in one transaction, and the result is
    // Unit because no rowids are collected.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSoskomlap.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendInsertAll(final List<? extends Soskomlap> tasks,
      final Continuation<? super Unit> $completion) {
    tasks.getClass();
    // List form of the suspending batch insert. It behaves the same as the array overload above.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSoskomlap.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertWithIgnore(final Soskomlap task,
      final Continuation<? super Long> $completion) {
    task.getClass();
    // Uses the OR IGNORE adapter. The result is the new rowid, or -1 when a conflict made SQLite
    // skip the row, which lets callers see whether the task was already present.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfSoskomlap_1.insertAndReturnId(_connection, task), $completion);
  }

  @Override
  public Object insertAllWithIgnore(final Soskomlap[] tasks,
      final Continuation<? super Unit> $completion) {
    tasks.getClass();
    // Batch form of the ignore insert. Rows that conflict are skipped one by one while the rest
    // are still written, all inside one transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSoskomlap_1.insert(_connection, tasks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendUpdate(final Soskomlap task,
      final Continuation<? super Unit> $completion) {
    task.getClass();
    // Suspending counterpart of update, with the same rule: a task whose taskId matches no row
    // changes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSoskomlap.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object suspendDelete(final Soskomlap task,
      final Continuation<? super Unit> $completion) {
    task.getClass();
    // Suspending counterpart of delete, keyed only on taskId.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfSoskomlap.handle(_connection, task);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertParticipant(final SoskomlapParticipant participant,
      final Continuation<? super Unit> $completion) {
    participant.getClass();
    // Replace-inserts a single participant by id. Writing an existing id swaps the whole row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSoskomlapParticipant.insert(_connection, participant);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getSoskomlapCode(final int taskId, final Continuation<? super String> $completion) {
    // Reads the photoPath column of the task with this taskId. The result is null both when no row
    // matches and when the column holds NULL, so the caller cannot tell those cases apart.
    final String _sql = "SELECT photoPath FROM Soskomlap WHERE taskId = ?";
    // The flags mean read-only and no transaction; the statement is closed in finally whether or
    // not a row was found.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final String _result;
        // Only the first row is read. Since taskId is the key, at most one row can match.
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
  public Object getSoskomlapTitle(final int taskId, final Continuation<? super String> $completion) {
    // Reads the updatedAt column of the task with this taskId. As above, null covers both no match
    // and a NULL value.
    final String _sql = "SELECT updatedAt FROM Soskomlap WHERE taskId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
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
  public Flow<List<SoskomlapTugasDomain>> getTasksByUserId(final String date) {
    // Filters on the date alone. date() reduces a startDate that has a time part to its date part,
    // and yields NULL for text it cannot parse, so such rows never match; a null argument matches
    // nothing and the Flow emits empty lists.
    final String _sql = "SELECT taskId, groupName, startTime, endTime, workingStatus, message FROM Soskomlap WHERE date(startDate) = ?";
    // Emits a fresh list each time the Soskomlap table changes through this database. The query
    // runs without a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"Soskomlap"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // Fixed positions work because the SELECT names its six columns in exactly this order.
        // Reordering the SELECT means renumbering these constants.
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfGroupName = 1;
        final int _columnIndexOfStartTime = 2;
        final int _columnIndexOfEndTime = 3;
        final int _columnIndexOfWorkingStatus = 4;
        final int _columnIndexOfMessage = 5;
        final List<SoskomlapTugasDomain> _result = new ArrayList<>();
        while (_stmt.step()) {
          final SoskomlapTugasDomain _item_1;
          final int _tmpTaskId;
          // getLong reads a NULL as 0 and the int cast keeps only the low 32 bits. So a task read
          // here always has an int id, even if the stored value is NULL or larger than an int.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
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
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp_1;
          // A NULL status reaches parseTaskStatus as null, and its result is passed on unchanged.
          _tmp_1 = __taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final List<String> _tmpMessage;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          // The message text is decoded back into a list by the same converter that wrote it.
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          // The seventh constructor argument is always null from this query, because none of the
          // selected columns feeds it.
          _item_1 = new SoskomlapTugasDomain(_tmpTaskId,_tmpGroupName,_tmpStartTime,_tmpEndTime,_tmp_1,_tmpMessage,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<SoskomlapTugasDomain>> observeTasksByStatus(final List<? extends TaskStatus> statuses,
      final Integer agentId, final String date) {
    // The SQL is built per call because the IN list needs one placeholder per status. The CTE
    // keeps rows whose startDate is NULL or earlier than the cutoff, whose status is in statuses,
    // and which pass the agent filter.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH SoskomlapToday AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        groupName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime AS startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        endTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        workingStatus ,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        workingStatus AS currentStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        message");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM soskomlap ");
    _stringBuilder.append("\n");
    // This is plain text ordering of startDate against only the first ten characters of the
    // argument. It acts as an earlier-date test only when both strings use the same zero-padded
    // layout.
    _stringBuilder.append("    WHERE (startDate IS NULL OR startDate < substr(");
    _stringBuilder.append("?");
    _stringBuilder.append(", 1, 10))");
    _stringBuilder.append("\n");
    // currentStatus is the CTE's alias for workingStatus. With n statuses appendPlaceholders
    // writes n comma-separated question marks. With zero it writes none, leaving IN (), which
    // SQLite treats as matching no row.
    _stringBuilder.append("    AND (currentStatus IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    // Two placeholders receive the same agentId. If it is null, the IS NULL test is true and tasks
    // of every agent pass; otherwise only rows with that agentId pass.
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR agentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM SoskomlapToday");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Ranks statuses for display. IN_PROGRESS is 1, PENDING 2, FINISHED 3, COMPLETED 4 and SENT 5,
    // and any other value, including NULL, is 6. A PENDING row therefore always precedes a SENT
    // row, whatever their times.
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
    // Within one rank, rows sort by startTime text in descending order. For example, two PENDING
    // tasks starting at 10:30 and 09:15 come out as 10:30 first, because the character 1 sorts
    // after 0.
    _stringBuilder.append("                startDateTime DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // Emits a newly filtered and sorted list whenever the task table changes. The SQL string is
    // fixed when the method is called, so the number of statuses cannot change during the life of
    // the Flow.
    return FlowUtil.createFlow(__db, false, new String[] {"soskomlap"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The binding order follows the SQL text: the date is 1, the n statuses take 2 through
        // n+1, and agentId fills n+2 and n+3. With three statuses, for example, they go to 2, 3
        // and 4, and the agent value to 5 and 6.
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _argIndex = 2;
        for (final TaskStatus _item : statuses) {
          // Statuses pass through the same converter used on write, so the bound text matches what
          // is stored in workingStatus.
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        _argIndex = 2 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        _argIndex = 3 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        // Indexes are looked up by name because the outer SELECT * returns the CTE's eight
        // columns, including the aliases startDateTime and currentStatus, which are never read. A
        // missing name throws instead of silently reading the wrong column.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final List<SoskomlapTugasDomain> _result = new ArrayList<>();
        while (_stmt.step()) {
          final SoskomlapTugasDomain _item_1;
          final int _tmpTaskId;
          // As in getTasksByUserId, a NULL taskId reads as 0 and larger values are cut to an int.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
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
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp_1;
          _tmp_1 = __taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final List<String> _tmpMessage;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          // Builds the same seven-argument domain object as getTasksByUserId, with the last
          // argument null.
          _item_1 = new SoskomlapTugasDomain(_tmpTaskId,_tmpGroupName,_tmpStartTime,_tmpEndTime,_tmp_1,_tmpMessage,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<SoskomlapTugasDomain>> observeFilteredTasks(final List<? extends TaskStatus> statuses,
      final Integer agentId, final String date) {
    // Same structure, binding and ordering as observeTasksByStatus. The only difference is the
    // date test: a row passes only if startDate is present and equal to the first ten characters
    // of date.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH SoskomlapToday AS (");
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        taskId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        groupName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        startTime AS startDateTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        endTime,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        workingStatus ,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        workingStatus AS currentStatus,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        message");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM soskomlap ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE startDate IS NOT NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("   AND startDate IS NOT NULL");
    _stringBuilder.append("\n");
    // Equality is on raw text, unlike getTasksByUserId, which normalises startDate with date(). A
    // startDate stored with anything after its first ten characters therefore never equals the
    // prefix.
    _stringBuilder.append("    AND startDate = substr(");
    _stringBuilder.append("?");
    _stringBuilder.append(", 1, 10)");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (currentStatus IN (");
    final int _inputSize = statuses.size();
    // As in the method above, an empty statuses list gives IN () and the Flow emits only empty
    // lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR agentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT * FROM SoskomlapToday");
    _stringBuilder.append("\n");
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
    // Re-runs whenever the task table changes. The query string, including the placeholder count,
    // was built once above.
    return FlowUtil.createFlow(__db, false, new String[] {"soskomlap"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // Same placeholder layout as observeTasksByStatus: date at 1, statuses from 2, and the
        // agent value twice, right after the statuses.
        _argIndex = 2;
        for (final TaskStatus _item : statuses) {
          final String _tmp = __taskStatusConverter.formatTaskStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        _argIndex = 2 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        _argIndex = 3 + _inputSize;
        if (agentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, agentId);
        }
        // Looked up by name for the same reason as in observeTasksByStatus: SELECT * returns the
        // CTE's columns, including the unused aliases.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final List<SoskomlapTugasDomain> _result = new ArrayList<>();
        while (_stmt.step()) {
          final SoskomlapTugasDomain _item_1;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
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
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp_1;
          _tmp_1 = __taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final List<String> _tmpMessage;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_2);
          // The rows come out in CASE-rank order and then by descending startTime, exactly as the
          // ORDER BY returns them.
          _item_1 = new SoskomlapTugasDomain(_tmpTaskId,_tmpGroupName,_tmpStartTime,_tmpEndTime,_tmp_1,_tmpMessage,null);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getSoskomlapWithParticipants(final int taskId,
      final Continuation<? super SoskomlapWithParticipants> $completion) {
    // Loads one task with its participants in two passes over the same statement. The key pass
    // fills the map, loadParticipants fills each list, and after reset the statement is stepped
    // again to build the object. The result is null when no task has this taskId.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SoskomlapWithParticipants _result;
      // Keyed by taskId as a long. Each value list is filled in place by loadParticipants and then
      // handed to the result object unchanged.
      final LongSparseArray<ArrayList<SoskomlapParticipant>> _collectionParticipants = new LongSparseArray<ArrayList<SoskomlapParticipant>>();
      final String _sql = "SELECT * FROM Soskomlap WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        // Columns are resolved by name because of SELECT *. A missing column throws at this point,
        // before any row is read.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfSosialisasiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sosialisasiId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoPath");
        final int _columnIndexOfBase64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "base64");
        final int _columnIndexOfPicInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picInfo");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfParticipantAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantAmount");
        // First pass collects the task keys so the participants can be loaded in one query.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfTaskId);
          }
          if (_tmpKey != null && !_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, new ArrayList<SoskomlapParticipant>());
          }
        }
        // reset rewinds the statement and keeps its binding, so the second pass sees the same rows
        // as the key pass.
        _stmt.reset();
        // Must run after the key pass and before the second pass. Otherwise the lists would still
        // be empty when they are attached to the result.
        loadParticipants(_connection, _collectionParticipants);
        final Soskomlap _tmpPojo;
        // Only the first row becomes a result. Because taskId is the key, at most one row matches.
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            // Every integer column is read through getLong and cast to int; NULL is checked first,
            // so absent values stay null instead of becoming 0.
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpSosialisasiId;
          if (_stmt.isNull(_columnIndexOfSosialisasiId)) {
            _tmpSosialisasiId = null;
          } else {
            _tmpSosialisasiId = (int) (_stmt.getLong(_columnIndexOfSosialisasiId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          }
          final TaskType _tmpTaskType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskType);
          }
          // Enum columns are decoded with the converters that wrote them, so a stored text the
          // converter does not know is handled however parseTaskType handles it.
          _tmpTaskType = __taskTypeConverter.parseTaskType(_tmp);
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final String _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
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
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final String _tmpPhotoPath;
          if (_stmt.isNull(_columnIndexOfPhotoPath)) {
            _tmpPhotoPath = null;
          } else {
            _tmpPhotoPath = _stmt.getText(_columnIndexOfPhotoPath);
          }
          final String _tmpBase64;
          if (_stmt.isNull(_columnIndexOfBase64)) {
            _tmpBase64 = null;
          } else {
            _tmpBase64 = _stmt.getText(_columnIndexOfBase64);
          }
          final List<KomLapSyncPicInfoDomain> _tmpPicInfo;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPicInfo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPicInfo);
          }
          _tmpPicInfo = __listKomLapSyncPicInfoDomainConverter.stringToKomLapSyncPicInfoDomainList(_tmp_3);
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final List<String> _tmpMessage;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_5);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpParticipantAmount;
          if (_stmt.isNull(_columnIndexOfParticipantAmount)) {
            _tmpParticipantAmount = null;
          } else {
            _tmpParticipantAmount = _stmt.getText(_columnIndexOfParticipantAmount);
          }
          // All twenty decoded values go into the constructor in column order. Keep that order in
          // step with the constructor if fields move.
          _tmpPojo = new Soskomlap(_tmpTaskId,_tmpSosialisasiId,_tmpAgentId,_tmpBranchId,_tmpAreaId,_tmpTaskType,_tmpTargetType,_tmpTargetId,_tmpGroupName,_tmpStartDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpPhotoPath,_tmpBase64,_tmpPicInfo,_tmpWorkingStatus,_tmpMessage,_tmpUpdatedAt,_tmpParticipantAmount);
          final List<SoskomlapParticipant> _tmpParticipantsCollection;
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfTaskId);
          }
          final ArrayList<SoskomlapParticipant> _tmpItem;
          // A NULL taskId has no entry in the map, so a fresh empty list is used. Otherwise the
          // list filled by loadParticipants is taken. It is empty, not null, when the task has no
          // participants, because the key pass put one list under each key.
          if (_tmpKey_1 != null) {
            _tmpItem = _collectionParticipants.get(_tmpKey_1);
          } else {
            _tmpItem = new ArrayList<SoskomlapParticipant>();
          }
          _tmpParticipantsCollection = _tmpItem;
          _result = new SoskomlapWithParticipants(_tmpPojo,_tmpParticipantsCollection);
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
  public Flow<SoskomlapWithParticipants> observeSoskomlapWithParticipants(final int taskId) {
    final String _sql = "SELECT * FROM Soskomlap WHERE taskId = ?";
    // Both tables are watched because the result depends on participant rows as well. Without
    // SoskomlapParticipant in this list, edits to participants would not cause a new emission.
    return FlowUtil.createFlow(__db, false, new String[] {"SoskomlapParticipant",
        "Soskomlap"}, (_connection) -> {
      // Same two-pass build as getSoskomlapWithParticipants, repeated for each emission with a new
      // map, so lists from one emission are never reused in the next.
      final SoskomlapWithParticipants _result;
      final LongSparseArray<ArrayList<SoskomlapParticipant>> _collectionParticipants = new LongSparseArray<ArrayList<SoskomlapParticipant>>();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfSosialisasiId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sosialisasiId");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agentId");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfPhotoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoPath");
        final int _columnIndexOfBase64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "base64");
        final int _columnIndexOfPicInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picInfo");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfParticipantAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantAmount");
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfTaskId);
          }
          if (_tmpKey != null && !_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, new ArrayList<SoskomlapParticipant>());
          }
        }
        // Rewind with the binding kept, after the keys have been collected from the first pass.
        _stmt.reset();
        loadParticipants(_connection, _collectionParticipants);
        final Soskomlap _tmpPojo;
        if (_stmt.step()) {
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final Integer _tmpSosialisasiId;
          if (_stmt.isNull(_columnIndexOfSosialisasiId)) {
            _tmpSosialisasiId = null;
          } else {
            _tmpSosialisasiId = (int) (_stmt.getLong(_columnIndexOfSosialisasiId));
          }
          final Integer _tmpAgentId;
          if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null;
          } else {
            _tmpAgentId = (int) (_stmt.getLong(_columnIndexOfAgentId));
          }
          final Integer _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = (int) (_stmt.getLong(_columnIndexOfBranchId));
          }
          final Integer _tmpAreaId;
          if (_stmt.isNull(_columnIndexOfAreaId)) {
            _tmpAreaId = null;
          } else {
            _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          }
          final TaskType _tmpTaskType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfTaskType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfTaskType);
          }
          _tmpTaskType = __taskTypeConverter.parseTaskType(_tmp);
          final TargetType _tmpTargetType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTargetType);
          }
          _tmpTargetType = __targetTypeConverter.parseTargetType(_tmp_1);
          final Integer _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = (int) (_stmt.getLong(_columnIndexOfTargetId));
          }
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          final String _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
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
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = __locationDataConverter.deserializeLocationData(_tmp_2);
          final String _tmpPhotoPath;
          if (_stmt.isNull(_columnIndexOfPhotoPath)) {
            _tmpPhotoPath = null;
          } else {
            _tmpPhotoPath = _stmt.getText(_columnIndexOfPhotoPath);
          }
          final String _tmpBase64;
          if (_stmt.isNull(_columnIndexOfBase64)) {
            _tmpBase64 = null;
          } else {
            _tmpBase64 = _stmt.getText(_columnIndexOfBase64);
          }
          final List<KomLapSyncPicInfoDomain> _tmpPicInfo;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPicInfo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPicInfo);
          }
          _tmpPicInfo = __listKomLapSyncPicInfoDomainConverter.stringToKomLapSyncPicInfoDomainList(_tmp_3);
          final TaskStatus _tmpWorkingStatus;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          _tmpWorkingStatus = __taskStatusConverter.parseTaskStatus(_tmp_4);
          final List<String> _tmpMessage;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMessage);
          }
          _tmpMessage = __listStringConverter.deserializeStrings(_tmp_5);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpParticipantAmount;
          if (_stmt.isNull(_columnIndexOfParticipantAmount)) {
            _tmpParticipantAmount = null;
          } else {
            _tmpParticipantAmount = _stmt.getText(_columnIndexOfParticipantAmount);
          }
          _tmpPojo = new Soskomlap(_tmpTaskId,_tmpSosialisasiId,_tmpAgentId,_tmpBranchId,_tmpAreaId,_tmpTaskType,_tmpTargetType,_tmpTargetId,_tmpGroupName,_tmpStartDate,_tmpStartTime,_tmpEndTime,_tmpActualLocation,_tmpPhotoPath,_tmpBase64,_tmpPicInfo,_tmpWorkingStatus,_tmpMessage,_tmpUpdatedAt,_tmpParticipantAmount);
          final List<SoskomlapParticipant> _tmpParticipantsCollection;
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfTaskId);
          }
          final ArrayList<SoskomlapParticipant> _tmpItem;
          if (_tmpKey_1 != null) {
            _tmpItem = _collectionParticipants.get(_tmpKey_1);
          } else {
            _tmpItem = new ArrayList<SoskomlapParticipant>();
          }
          _tmpParticipantsCollection = _tmpItem;
          _result = new SoskomlapWithParticipants(_tmpPojo,_tmpParticipantsCollection);
        } else {
          // Emits null while no task has this taskId, and a full object once one is inserted.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getSoskomlapsWithParticipants(final String date,
      final Continuation<? super List<SoskomlapWithParticipants>> $completion) {
    // Returns every task whose date(startDate) equals the argument, each with its participant
    // list. Each Soskomlap carries only taskId, groupName, startTime, endTime and workingStatus;
    // every other field is null because only those columns are selected.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final List<SoskomlapWithParticipants> _result;
      final LongSparseArray<ArrayList<SoskomlapParticipant>> _collectionParticipants = new LongSparseArray<ArrayList<SoskomlapParticipant>>();
      final String _sql = "SELECT taskId, groupName, startTime, endTime, workingStatus FROM Soskomlap WHERE date(startDate) = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        while (_stmt.step()) {
          final Long _tmpKey;
          // Column 0 is taskId in this SELECT, so the key pass reads it by position rather than by
          // name.
          if (_stmt.isNull(0)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(0);
          }
          if (_tmpKey != null && !_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, new ArrayList<SoskomlapParticipant>());
          }
        }
        _stmt.reset();
        // One IN query fetches the participants of all matching tasks at once, instead of one
        // query per task.
        loadParticipants(_connection, _collectionParticipants);
        final int _columnIndexOfTaskId = 0;
        final int _columnIndexOfGroupName = 1;
        final int _columnIndexOfStartTime = 2;
        final int _columnIndexOfEndTime = 3;
        final int _columnIndexOfWorkingStatus = 4;
        _result = new ArrayList<SoskomlapWithParticipants>();
        // Builds one result per row, in the order SQLite returns them; the query has no ORDER BY.
        while (_stmt.step()) {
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
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp_4;
          _tmp_4 = __taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          // Arguments follow the twenty-field constructor order. The null slots are the columns
          // this query does not select, so callers must not rely on them.
          final Soskomlap _tmpPojo = new Soskomlap(_tmpTaskId,null,null,null,null,null,null,null,_tmpGroupName,null,_tmpStartTime,_tmpEndTime,null,null,null,null,_tmp_4,null,null,null);
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfTaskId);
          }
          final ArrayList<SoskomlapParticipant> _tmpItem;
          if (_tmpKey_1 != null) {
            _tmpItem = _collectionParticipants.get(_tmpKey_1);
          } else {
            _tmpItem = new ArrayList<SoskomlapParticipant>();
          }
          final List<SoskomlapParticipant> _tmpParticipantsCollection = _tmpItem;
          final SoskomlapWithParticipants _item;
          _item = new SoskomlapWithParticipants(_tmpPojo,_tmpParticipantsCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getParticipantById(final long id,
      final Continuation<? super SoskomlapParticipant> $completion) {
    // Reads one participant by its id. The result is null when no row matches.
    final String _sql = "SELECT * FROM SoskomlapParticipant WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfIdCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCardNo");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfChosenPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chosenPos");
        final int _columnIndexOfIsCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCompleted");
        final int _columnIndexOfIsPic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPic");
        final int _columnIndexOfIsSelfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSelfService");
        final SoskomlapParticipant _result;
        if (_stmt.step()) {
          final long _tmpId;
          // id is read straight into a primitive, without a NULL check, matching the primitive id
          // the adapters always bind.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final Integer _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpIdCardNo;
          if (_stmt.isNull(_columnIndexOfIdCardNo)) {
            _tmpIdCardNo = null;
          } else {
            _tmpIdCardNo = _stmt.getText(_columnIndexOfIdCardNo);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpPhoneNumber;
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          final String _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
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
          final Integer _tmpChosenPos;
          if (_stmt.isNull(_columnIndexOfChosenPos)) {
            _tmpChosenPos = null;
          } else {
            _tmpChosenPos = (int) (_stmt.getLong(_columnIndexOfChosenPos));
          }
          final Boolean _tmpIsCompleted;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsCompleted)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsCompleted));
          }
          // Reverses the 1/0 encoding: NULL stays null, 0 becomes false, and any other value, for
          // example 2, becomes true.
          _tmpIsCompleted = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpIsPic;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPic));
          }
          _tmpIsPic = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpIsSelfService;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsSelfService)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSelfService));
          }
          _tmpIsSelfService = _tmp_2 == null ? null : _tmp_2 != 0;
          _result = new SoskomlapParticipant(_tmpId,_tmpTaskId,_tmpUuid,_tmpIdCardNo,_tmpName,_tmpPhoneNumber,_tmpStartDate,_tmpStartTime,_tmpEndTime,_tmpChosenPos,_tmpIsCompleted,_tmpIsPic,_tmpIsSelfService);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of Soskomlap only; SoskomlapParticipant rows are left as they are.
  @Override
  public Object deleteAllSoskomlaps(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Soskomlap";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. It returns no rows, so the result of step is not used.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateParticipant(final SoskomlapParticipant participant,
      final Continuation<? super Unit> $completion) {
    participant.getClass();
    // Goes through the participant update adapter, which matches on id. Writes run in a
    // transaction, and a missing id changes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSoskomlapParticipant.handle(_connection, participant);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteSoskomlapById(final long id, final Continuation<? super Unit> $completion) {
    // Deletes the SoskomlapParticipant row with this id; Soskomlap rows are not touched.
    final String _sql = "DELETE FROM SoskomlapParticipant WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateTaskStatus(final int taskId, final TaskStatus status,
      final List<String> statusHistory, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Changes only workingStatus and message of one task and leaves the other eighteen columns
      // as they are, unlike the full-row update adapter.
      final String _sql = "UPDATE Soskomlap SET workingStatus = ?, message = ? WHERE taskId = ?";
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
        // statusHistory goes through the same list converter the insert adapters use for message,
        // so readers decode it the same way.
        final String _tmp_1 = __listStringConverter.serializeStrings(statusHistory);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // taskId is placeholder 3 because the two SET values come first in the SQL.
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<Boolean>> observeCompletionFlags(final int taskId) {
    // Emits one entry per participant of the task, each true, false or null after the 1/0
    // decoding, in the order SQLite returns them. A task with no participants yields an empty
    // list, and the Flow runs again whenever the participant table changes.
    final String _sql = "SELECT isCompleted FROM SoskomlapParticipant WHERE taskId = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"SoskomlapParticipant"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final List<Boolean> _result = new ArrayList<Boolean>();
        while (_stmt.step()) {
          final Boolean _item;
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _item = _tmp == null ? null : _tmp != 0;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object updateParticipantRole(final int id, final String role,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes role into the updatedAt column of the Soskomlap row whose taskId equals id;
      // participant rows are not touched.
      final String _sql = "UPDATE Soskomlap SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (role == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, role);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateParticipantName(final int id, final String name,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes name into the groupName column of the Soskomlap row whose taskId equals id.
      final String _sql = "UPDATE Soskomlap SET groupName = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row of SoskomlapParticipant; Soskomlap rows remain.
  @Override
  public Object deleteAllParticipants(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM SoskomlapParticipant";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the statement; nothing is returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Appends participant rows to the lists already stored in _map, under the key of each row's
  // taskId. It returns nothing and relies on the caller having put one empty list under each key;
  // keys with no participants keep their empty list.
  private void loadParticipants(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<SoskomlapParticipant>> _map) {
    // No keys means no query, so an IN clause with no placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches to stay within SQLite's bind-variable limit.
    if (_map.size() > 999) {
      final var _tmpInnerConnection = _connection;
      // RelationUtil calls this method again with smaller maps of at most 999 keys. The true flag
      // marks the values as collections, so each smaller call appends into the same list objects
      // the caller holds.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_map_1) -> {
        loadParticipants(_tmpInnerConnection, _map_1);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`taskId`,`uuid`,`idCardNo`,`name`,`phoneNumber`,`startDate`,`startTime`,`endTime`,`chosenPos`,`isCompleted`,`isPic`,`isSelfService` FROM `SoskomlapParticipant` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key. Keys are bound in the map's index order, which keeps placeholder k
    // paired with the k-th key.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      // Binding happens before the try block, so binding and the queries of any recursive calls
      // use the statement prepared just above.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // If the result had no taskId column, rows could not be grouped by task, so the lists are
      // left as they are.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the explicit column list in the SELECT built above; changing that
      // list means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfUuid = 2;
      final int _cursorIndexOfIdCardNo = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfPhoneNumber = 5;
      final int _cursorIndexOfStartDate = 6;
      final int _cursorIndexOfStartTime = 7;
      final int _cursorIndexOfEndTime = 8;
      final int _cursorIndexOfChosenPos = 9;
      final int _cursorIndexOfIsCompleted = 10;
      final int _cursorIndexOfIsPic = 11;
      final int _cursorIndexOfIsSelfService = 12;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        // Rows whose taskId is NULL or not a key of this map are skipped, so a participant only
        // ever lands in the list of its own task.
        if (_tmpKey != null) {
          final ArrayList<SoskomlapParticipant> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SoskomlapParticipant _item_1;
            final long _tmpId;
            _tmpId = _stmt.getLong(_cursorIndexOfId);
            final Integer _tmpTaskId;
            if (_stmt.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
            }
            final String _tmpUuid;
            if (_stmt.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _stmt.getText(_cursorIndexOfUuid);
            }
            final String _tmpIdCardNo;
            if (_stmt.isNull(_cursorIndexOfIdCardNo)) {
              _tmpIdCardNo = null;
            } else {
              _tmpIdCardNo = _stmt.getText(_cursorIndexOfIdCardNo);
            }
            final String _tmpName;
            if (_stmt.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfName);
            }
            final String _tmpPhoneNumber;
            if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber);
            }
            final String _tmpStartDate;
            if (_stmt.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _stmt.getText(_cursorIndexOfStartDate);
            }
            final String _tmpStartTime;
            if (_stmt.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _stmt.getText(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_stmt.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _stmt.getText(_cursorIndexOfEndTime);
            }
            final Integer _tmpChosenPos;
            if (_stmt.isNull(_cursorIndexOfChosenPos)) {
              _tmpChosenPos = null;
            } else {
              _tmpChosenPos = (int) (_stmt.getLong(_cursorIndexOfChosenPos));
            }
            final Boolean _tmpIsCompleted;
            final Integer _tmp;
            if (_stmt.isNull(_cursorIndexOfIsCompleted)) {
              _tmp = null;
            } else {
              _tmp = (int) (_stmt.getLong(_cursorIndexOfIsCompleted));
            }
            // Same 1/0 decoding as getParticipantById: NULL stays null and any non-zero value is
            // true.
            _tmpIsCompleted = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsPic;
            final Integer _tmp_1;
            if (_stmt.isNull(_cursorIndexOfIsPic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsPic));
            }
            _tmpIsPic = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsSelfService;
            final Integer _tmp_2;
            if (_stmt.isNull(_cursorIndexOfIsSelfService)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsSelfService));
            }
            _tmpIsSelfService = _tmp_2 == null ? null : _tmp_2 != 0;
            _item_1 = new SoskomlapParticipant(_tmpId,_tmpTaskId,_tmpUuid,_tmpIdCardNo,_tmpName,_tmpPhoneNumber,_tmpStartDate,_tmpStartTime,_tmpEndTime,_tmpChosenPos,_tmpIsCompleted,_tmpIsPic,_tmpIsSelfService);
            // Appended in place, so the caller's map already holds the result when this method
            // returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // The empty list tells Room that the database builder has no converter instances to supply for
  // this DAO; every converter used here is constructed in the fields above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
