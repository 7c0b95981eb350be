/*
 * Stores Document rows in a SQLite table through Room and turns them back into Document objects.
 * The constructor builds four statement adapters: two inserts that differ only in their conflict
 * clause, one delete and one full-row update. Each binds the same 19 columns in the same order.
 * Write methods hand an adapter or a hand-written statement to DBUtil.performBlocking or
 * performSuspending, which run it on a writable connection inside a transaction. Reads run on a
 * read-only connection, look up column indexes by name and convert every column: workingStatus
 * through TaskStatusConverter, the three location columns through LocationDataConverter, and
 * booleans stored as 0/1 integers. observeDocumentWithSection adds a second query that fills each
 * Document's DocumentSection list by taskId, and its Flow re-runs when either table changes.
 */
package com.elnera.document.data.local.room;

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
import com.elnera.document.data.local.entities.Document;
import com.elnera.document.data.local.entities.DocumentSection;
import com.elnera.document.data.local.entities.DocumentWithSection;
import com.elnera.superapp.data.local.LocationDataConverter;
import com.elnera.superapp.data.local.TaskStatusConverter;
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DocumentDao against the Document and DocumentSection tables of the given
 * RoomDatabase. Writes are passed false for read-only and true for transaction, so a multi-row
 * call is one unit. Reads are passed true and false, so they use a read-only connection without a
 * transaction. Each read and update closes its prepared statement in a finally block, so the
 * statement is released even when a column conversion throws partway through a row.
 */
@Instrumented
public final class DocumentDao_Impl implements DocumentDao {
  /**
   * Source of every connection this class uses. It is held for the object's whole life and passed
   * into each DBUtil or FlowUtil call.
   */
  private final RoomDatabase database;

  /**
   * Used by insert, both insertAll overloads and the suspendInsert variants. INSERT OR REPLACE
   * deletes any stored row that clashes with the incoming one on a unique or primary key, then
   * inserts the new row. Calling it again with changed values therefore overwrites the stored
   * values instead of failing.
   */
  private final EntityInsertAdapter<Document> insertAdapter;

  /**
   * Used only by insertWithIgnore and insertAllWithIgnore. INSERT OR IGNORE keeps the stored row
   * when the new one clashes with it and skips the new row without raising an error. The other
   * rows in the same call are still inserted.
   */
  private final EntityInsertAdapter<Document> insertIgnoreAdapter;

  /**
   * Matches rows by taskId alone. Every other property of the Document passed in is ignored, so a
   * partly filled object with the right taskId is enough to delete.
   */
  private final EntityDeleteOrUpdateAdapter<Document> deleteAdapter;

  /**
   * Overwrites all 19 columns of the row that has the entity's taskId. Any property that is null
   * in the passed Document therefore becomes NULL in the table, even if the stored row had a
   * value.
   */
  private final EntityDeleteOrUpdateAdapter<Document> updateAdapter;

  /**
   * A single instance shared by the three write adapters that bind a status and by every read or
   * filter that touches workingStatus. Stored text and parsed values therefore always pass through
   * the same object.
   */
  private final TaskStatusConverter taskStatusConverter = new TaskStatusConverter();

  /**
   * Shared by the adapters, updateActualLocation and every read. The same object writes the text
   * of actualLocation, scheduledLocation and borrowerJobAddressGeotagging and parses that text
   * back.
   */
  private final LocationDataConverter locationDataConverter = new LocationDataConverter();

  /**
   * Builds the four adapters once, and they are reused for every call. In each adapter the bind
   * method's parameter positions must match the column order in its createQuery string. Adding,
   * removing or reordering a Document column means editing all four SQL strings and bind methods
   * together, plus the column lookups in every read.
   */
  public DocumentDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Positions 1 to 19 follow the column list in createQuery below. SQLite does not enforce
    // column types strictly, so a shifted index would usually store a value in the wrong column
    // without any error.
    this.insertAdapter = new EntityInsertAdapter<Document>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Document entity) {
        // taskId is a primitive int and is always bound as a number. Every later column is
        // nullable and becomes SQL NULL when its getter returns null.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          // The boxed loanId is unboxed with intValue and widened to the long that bindLong takes.
          // The stored number equals the int, including negative values.
          statement.bindLong(2, entity.getLoanId().intValue());
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId().intValue());
        }
        // The stored text is whatever formatTaskStatus returns. A null return is written as NULL,
        // and reads later hand that NULL back to parseTaskStatus.
        final String _tmp = DocumentDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Date-time properties are stored exactly as the strings the entity holds. Nothing is
        // parsed or validated here, so comparing or sorting them in SQL works only as well as the
        // format callers choose.
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getExpiryDateTime());
        }
        // plafond is bound as text, not as a number, so SQL on this column compares strings.
        if (entity.getPlafond() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPlafond());
        }
        // Plain nullable strings such as name use the same pattern: null becomes NULL, anything
        // else is bound as given, including the empty string.
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMajelisName());
        }
        // url receives the same null-or-text treatment. updateDocumentPath later rewrites just
        // this one column.
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        // A nullable Boolean becomes a nullable Integer first. true gives 1, false gives 0, and
        // null stays null, so the stored column keeps null distinct from false.
        final Integer _tmp_1;
        if (entity.isLocationMatched() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) ((entity.isLocationMatched() ? 1 : 0));
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1.intValue());
        }
        // Each of the three LocationData properties is serialized separately by the shared
        // converter. A null result from the converter is stored as NULL.
        final String _tmp_2 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        // isMandatoryFieldFilled uses the same three-way mapping: 1, 0 or NULL.
        final Integer _tmp_4;
        if (entity.isMandatoryFieldFilled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) ((entity.isMandatoryFieldFilled() ? 1 : 0));
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4.intValue());
        }
        // isFileUploaded uses the same three-way mapping. The single-column boolean updates
        // further down write only 1 or 0, never NULL.
        final Integer _tmp_5;
        if (entity.isFileUploaded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) ((entity.isFileUploaded() ? 1 : 0));
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5.intValue());
        }
        // updatedAt is stored as raw text like the other date strings.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getUpdatedAt());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getBorrowerJobAddress());
        }
        // The third location column, stored as position 19. It is the last placeholder in the
        // INSERT, so a new column added after it would take position 20.
        final String _tmp_6 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
      }

      // 19 column names and 19 placeholders. They fix which value each bind index lands in, and
      // both lists must keep the same length and order.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Document` (`taskId`,`loanId`,`assigneeId`,`workingStatus`,`expiryDateTime`,`plafond`,`name`,`address`,`majelisName`,`url`,`actualDateTime`,`isLocationMatched`,`actualLocation`,`scheduledLocation`,`isMandatoryFieldFilled`,`isFileUploaded`,`updatedAt`,`borrowerJobAddress`,`borrowerJobAddressGeotagging`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds positions 1 to 19 exactly as insertAdapter does. Only the conflict clause in its
    // createQuery differs, so any column change must be copied here too.
    this.insertIgnoreAdapter = new EntityInsertAdapter<Document>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Document entity) {
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId().intValue());
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId().intValue());
        }
        // Status text comes from the same shared converter as in the replacing insert. Ignored and
        // replaced rows therefore store identical text for the same status.
        final String _tmp = DocumentDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getExpiryDateTime());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPlafond());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMajelisName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        final Integer _tmp_1;
        if (entity.isLocationMatched() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) ((entity.isLocationMatched() ? 1 : 0));
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1.intValue());
        }
        // The location columns are serialized the same way as in insertAdapter, so rows written by
        // either insert path read back identically.
        final String _tmp_2 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isMandatoryFieldFilled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) ((entity.isMandatoryFieldFilled() ? 1 : 0));
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4.intValue());
        }
        final Integer _tmp_5;
        if (entity.isFileUploaded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) ((entity.isFileUploaded() ? 1 : 0));
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5.intValue());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getUpdatedAt());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getBorrowerJobAddress());
        }
        // Final binding position 19, as in insertAdapter.
        final String _tmp_6 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE applies to UNIQUE and NOT NULL violations alike. A row that fails either is
        // dropped without an exception, and the transaction carries on with the next row.
        return "INSERT OR IGNORE INTO `Document` (`taskId`,`loanId`,`assigneeId`,`workingStatus`,`expiryDateTime`,`plafond`,`name`,`address`,`majelisName`,`url`,`actualDateTime`,`isLocationMatched`,`actualLocation`,`scheduledLocation`,`isMandatoryFieldFilled`,`isFileUploaded`,`updatedAt`,`borrowerJobAddress`,`borrowerJobAddressGeotagging`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only position 1. Every row whose taskId equals the entity's is removed, and no match
    // is not an error.
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Document>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Document entity) {
        statement.bindLong(1, entity.getTaskId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Document` WHERE `taskId` = ?";
      }
    };
    // Binds 20 parameters. Positions 1 to 19 are the new column values in the same order as the
    // insert adapters, and position 20 is the taskId that the WHERE clause matches.
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<Document>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Document entity) {
        // taskId is bound both as the SET value here and as the match at position 20. The column
        // is rewritten to its current value, so this adapter never moves a row to another taskId.
        statement.bindLong(1, entity.getTaskId());
        if (entity.getLoanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLoanId().intValue());
        }
        if (entity.getAssigneeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAssigneeId().intValue());
        }
        // The same converter and null rule as the inserts. Passing a Document whose status
        // converts to null clears workingStatus in the stored row.
        final String _tmp = DocumentDao_Impl.this.taskStatusConverter.formatTaskStatus(entity.getWorkingStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getExpiryDateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getExpiryDateTime());
        }
        if (entity.getPlafond() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPlafond());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getMajelisName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMajelisName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl());
        }
        if (entity.getActualDateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getActualDateTime());
        }
        final Integer _tmp_1;
        if (entity.isLocationMatched() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) ((entity.isLocationMatched() ? 1 : 0));
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1.intValue());
        }
        // A null actualLocation in the passed Document, if serialized to null, overwrites the
        // stored location with NULL. This full-row update does not preserve any previous value.
        final String _tmp_2 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getActualLocation());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getScheduledLocation());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isMandatoryFieldFilled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) ((entity.isMandatoryFieldFilled() ? 1 : 0));
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4.intValue());
        }
        final Integer _tmp_5;
        if (entity.isFileUploaded() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) ((entity.isFileUploaded() ? 1 : 0));
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5.intValue());
        }
        // updatedAt is replaced like every other column. For a change to a single column, the
        // dedicated single-column update methods below avoid rewriting the rest.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getUpdatedAt());
        }
        if (entity.getBorrowerJobAddress() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getBorrowerJobAddress());
        }
        final String _tmp_6 = DocumentDao_Impl.this.locationDataConverter.serializeLocationData(entity.getBorrowerJobAddressGeotagging());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
        // Position 20 feeds the WHERE clause. If no row has this taskId, the UPDATE matches
        // nothing and completes without error.
        statement.bindLong(20, entity.getTaskId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes only this statement's changes on a constraint error and throws. The
        // exception then propagates out of the transaction block opened by the caller.
        return "UPDATE OR ABORT `Document` SET `taskId` = ?,`loanId` = ?,`assigneeId` = ?,`workingStatus` = ?,`expiryDateTime` = ?,`plafond` = ?,`name` = ?,`address` = ?,`majelisName` = ?,`url` = ?,`actualDateTime` = ?,`isLocationMatched` = ?,`actualLocation` = ?,`scheduledLocation` = ?,`isMandatoryFieldFilled` = ?,`isFileUploaded` = ?,`updatedAt` = ?,`borrowerJobAddress` = ?,`borrowerJobAddressGeotagging` = ? WHERE `taskId` = ?";
      }
    };
  }

  /**
   * Blocks the calling thread until the write transaction finishes. It returns the rowid that
   * insertAndReturnId reports for the new row; when a clash caused a replace, that is the row just
   * inserted, not the one removed.
   */
  @Override
  public long insert(final Document document) {
    final long _result = DBUtil.performBlocking(database, false, true, _connection -> {
      return DocumentDao_Impl.this.insertAdapter.insertAndReturnId(_connection, document);});
    return _result;
  }

  /**
   * The whole varargs array is inserted in one transaction. An exception on any element
   * propagates, so rows already inserted in this call are not committed.
   */
  @Override
  public void insertAll(final Document... document) {
    DBUtil.performBlocking(database, false, true, _connection -> {DocumentDao_Impl.this.insertAdapter.insert(_connection, document); return null;});
  }

  /**
   * Reports no type converters that must be supplied from outside. Both converters used here are
   * created by this class itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one rowid per element in the same order as the input list. An empty list inserts
   * nothing and returns an empty result list.
   */
  @Override
  public List<Long> insertAll(final List<? extends Document> document) {
    final List<Long> _result = DBUtil.performBlocking(database, false, true, _connection -> {
      return DocumentDao_Impl.this.insertAdapter.insertAndReturnIdsList(_connection, document);});
    return _result;
  }

  /**
   * Blocking delete by taskId. Nothing tells the caller whether a row was removed, because the
   * count from handle is discarded.
   */
  @Override
  public void delete(final Document document) {
    DBUtil.performBlocking(database, false, true, _connection -> {DocumentDao_Impl.this.deleteAdapter.handle(_connection, document); return null;});
  }

  /**
   * Blocking full-row update. The affected-row count from handle is dropped, so a Document whose
   * taskId is not stored is silently ignored.
   */
  @Override
  public void update(final Document document) {
    DBUtil.performBlocking(database, false, true, _connection -> {DocumentDao_Impl.this.updateAdapter.handle(_connection, document); return null;});
  }

  /**
   * Like every suspending method here, it returns Object by the Kotlin convention: either the
   * value itself or the suspension marker, with the real result arriving through continuation.
   * Rows that clash are skipped while the rest of the array is inserted, all in one transaction.
   */
  @Override
  public Object insertAllWithIgnore(final Document[] document,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {DocumentDao_Impl.this.insertIgnoreAdapter.insert(_connection, document); return Unit.INSTANCE;}, continuation);
  }

  /**
   * Single-row form of insertAllWithIgnore. It also passes back, as a Long through continuation,
   * the value the ignore adapter's insertAndReturnId reports.
   */
  @Override
  public Object insertWithIgnore(final Document document,
      final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {return DocumentDao_Impl.this.insertIgnoreAdapter.insertAndReturnId(_connection, document);}, continuation);
  }

  /**
   * Suspending form of insert, with the same replace-on-clash behaviour and the same returned
   * rowid.
   */
  @Override
  public Object suspendInsert(final Document document, final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {return DocumentDao_Impl.this.insertAdapter.insertAndReturnId(_connection, document);}, continuation);
  }

  /**
   * List overload. The inserted ids are not returned; the value delivered through continuation is
   * Unit.
   */
  @Override
  public Object suspendInsertAll(final List<? extends Document> document,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {DocumentDao_Impl.this.insertAdapter.insert(_connection, document); return Unit.INSTANCE;}, continuation);
  }

  /**
   * Array overload of the same replacing insert, also completing with Unit in a single
   * transaction.
   */
  @Override
  public Object suspendInsertAll(final Document[] document, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {DocumentDao_Impl.this.insertAdapter.insert(_connection, document); return Unit.INSTANCE;}, continuation);
  }

  /**
   * Suspending full-row update through updateAdapter. The matched-row count is discarded just as
   * in the blocking form.
   */
  @Override
  public Object suspendUpdate(final Document document, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {DocumentDao_Impl.this.updateAdapter.handle(_connection, document); return Unit.INSTANCE;}, continuation);
  }

  /**
   * Suspending delete by the entity's taskId, with the same behaviour as the blocking delete.
   */
  @Override
  public Object suspendDelete(final Document document, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {DocumentDao_Impl.this.deleteAdapter.handle(_connection, document); return Unit.INSTANCE;}, continuation);
  }

  /**
   * Reads at most one row because step is called only once. When the id matches nothing the result
   * is null. If several rows shared the id, only the first one SQLite returns would be mapped.
   */
  @Override
  public Object getDocumentById(final int id, final Continuation<? super Document> continuation) {
    return DBUtil.performSuspending(database, true, false, _connection -> {
      final String _sql = "SELECT * FROM Document WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Indexes come from the column names of the SELECT * result, so the table's physical
        // column order does not matter. A missing column makes getColumnIndexOrThrow throw before
        // any row is stepped.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsMandatoryFieldFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatoryFieldFilled");
        final int _columnIndexOfIsFileUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFileUploaded");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final Document _result;
        if (_stmt.step()) {
          final int _tmpTaskId;
          // taskId is read with getLong and narrowed to int with no null check, matching the
          // primitive int in Document.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          // loanId and assigneeId check isNull first, so a NULL reaches the Document as null
          // rather than 0.
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          // The status text is read first and then parsed. A NULL column hands null to
          // parseTaskStatus, and whatever it returns is passed straight into the constructor.
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp = this.taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(_columnIndexOfPlafond);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          // Booleans decode with a nonzero test. A stored 1 reads true, 0 reads false, NULL reads
          // null, and any other integer such as 2 also reads true.
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_1 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_1 != 0;
          }
          // deserializeLocationData is called even when the column is NULL, with null as its
          // input. The resulting value depends only on the converter.
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = this.locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = this.locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsMandatoryFieldFilled;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsMandatoryFieldFilled)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMandatoryFieldFilled));
          }
          if (_tmp_4 == null) {
            _tmpIsMandatoryFieldFilled = null;
          } else {
            _tmpIsMandatoryFieldFilled = _tmp_4 != 0;
          }
          final Boolean _tmpIsFileUploaded;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsFileUploaded)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsFileUploaded));
          }
          if (_tmp_5 == null) {
            _tmpIsFileUploaded = null;
          } else {
            _tmpIsFileUploaded = _tmp_5 != 0;
          }
          // updatedAt is read back as the same raw string that was stored.
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          // The last of the three location columns, decoded the same way as the first two.
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = this.locationDataConverter.deserializeLocationData(_tmp_6);
          // Constructor arguments follow the same 19-column order as the write adapters. A new
          // column must be added in matching positions here and in every other read.
          _result = new Document(_tmpTaskId,_tmpLoanId,_tmpAssigneeId,_tmp,_tmpExpiryDateTime,_tmpPlafond,_tmpName,_tmpAddress,_tmpMajelisName,_tmpUrl,_tmpActualDateTime,_tmpIsLocationMatched,_tmpActualLocation,_tmpScheduledLocation,_tmpIsMandatoryFieldFilled,_tmpIsFileUploaded,_tmpUpdatedAt,_tmpBorrowerJobAddress,_tmpBorrowerJobAddressGeotagging);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Runs whether the row was mapped, missing or failed mid-conversion, so the prepared
        // statement never outlives this call.
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Lists every taskId in the table. There is no ORDER BY, so the order is whatever SQLite
   * returns. An empty table gives an empty list, never null.
   */
  @Override
  public Object getDocumentIds(final Continuation<? super List<Integer>> continuation) {
    return DBUtil.performSuspending(database, true, false, _connection -> {
      final String _sql = "SELECT taskId FROM Document";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          // Column 0 is the only selected column. A NULL would be added to the list as a null
          // element rather than skipped.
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
    }, continuation);
  }

  /**
   * Maps every row with the same conversions as getDocumentById and returns a new list each call.
   * An empty table gives an empty list, and row order is unspecified.
   */
  @Override
  public Object getAllDocuments(final Continuation<? super List<Document>> continuation) {
    return DBUtil.performSuspending(database, true, false, _connection -> {
      final String _sql = "SELECT * FROM Document";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsMandatoryFieldFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatoryFieldFilled");
        final int _columnIndexOfIsFileUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFileUploaded");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        // Filled in the order step returns rows. One Document is built per row and none are
        // merged.
        final List<Document> _result = new ArrayList<Document>();
        while (_stmt.step()) {
          final Document _item;
          final int _tmpTaskId;
          // Same int narrowing of taskId as in the single-row read.
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          // Each row's status is parsed on its own, so a row whose text the converter cannot
          // handle affects only what that call does for that row.
          final TaskStatus _tmp = this.taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(_columnIndexOfPlafond);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_1 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_1 != 0;
          }
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = this.locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = this.locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsMandatoryFieldFilled;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsMandatoryFieldFilled)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMandatoryFieldFilled));
          }
          if (_tmp_4 == null) {
            _tmpIsMandatoryFieldFilled = null;
          } else {
            _tmpIsMandatoryFieldFilled = _tmp_4 != 0;
          }
          final Boolean _tmpIsFileUploaded;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsFileUploaded)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsFileUploaded));
          }
          if (_tmp_5 == null) {
            _tmpIsFileUploaded = null;
          } else {
            _tmpIsFileUploaded = _tmp_5 != 0;
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = this.locationDataConverter.deserializeLocationData(_tmp_6);
          // Same 19-argument constructor order as every other read in this class.
          _item = new Document(_tmpTaskId,_tmpLoanId,_tmpAssigneeId,_tmp,_tmpExpiryDateTime,_tmpPlafond,_tmpName,_tmpAddress,_tmpMajelisName,_tmpUrl,_tmpActualDateTime,_tmpIsLocationMatched,_tmpActualLocation,_tmpScheduledLocation,_tmpIsMandatoryFieldFilled,_tmpIsFileUploaded,_tmpUpdatedAt,_tmpBorrowerJobAddress,_tmpBorrowerJobAddressGeotagging);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * The filter value goes through formatTaskStatus, the same conversion the writes use, so the
   * comparison is against identical stored text. If the converter returns null, NULL is bound;
   * NULL never equals anything in SQL, so the list comes back empty.
   */
  @Override
  public Object getDocumentsByStatus(final TaskStatus status,
      final Continuation<? super List<Document>> continuation) {
    return DBUtil.performSuspending(database, true, false, _connection -> {
      final String _sql = "SELECT * FROM Document WHERE workingStatus = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // _tmp holds the bound filter text here, so the parsed status of each row below uses the
        // next free name.
        final String _tmp = this.taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Column indexes are resolved after binding and before the first step, and the statement
        // knows its result columns from preparation onward.
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsMandatoryFieldFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatoryFieldFilled");
        final int _columnIndexOfIsFileUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFileUploaded");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        final List<Document> _result = new ArrayList<Document>();
        while (_stmt.step()) {
          final Document _item;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          // Each row's stored status is parsed back into TaskStatus for the Document, independent
          // of the filter value bound above.
          final TaskStatus _tmp_1 = this.taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(_columnIndexOfPlafond);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = this.locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpScheduledLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = this.locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsMandatoryFieldFilled;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsMandatoryFieldFilled)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsMandatoryFieldFilled));
          }
          if (_tmp_5 == null) {
            _tmpIsMandatoryFieldFilled = null;
          } else {
            _tmpIsMandatoryFieldFilled = _tmp_5 != 0;
          }
          final Boolean _tmpIsFileUploaded;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsFileUploaded)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsFileUploaded));
          }
          if (_tmp_6 == null) {
            _tmpIsFileUploaded = null;
          } else {
            _tmpIsFileUploaded = _tmp_6 != 0;
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = this.locationDataConverter.deserializeLocationData(_tmp_7);
          // The per-row status argument is _tmp_1 here, not _tmp, because _tmp is the filter text.
          _item = new Document(_tmpTaskId,_tmpLoanId,_tmpAssigneeId,_tmp_1,_tmpExpiryDateTime,_tmpPlafond,_tmpName,_tmpAddress,_tmpMajelisName,_tmpUrl,_tmpActualDateTime,_tmpIsLocationMatched,_tmpActualLocation,_tmpScheduledLocation,_tmpIsMandatoryFieldFilled,_tmpIsFileUploaded,_tmpUpdatedAt,_tmpBorrowerJobAddress,_tmpBorrowerJobAddressGeotagging);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * The SQL is built before the transaction starts, with one placeholder per element. For ids of
   * size 3 the text ends in IN (?,?,?). An empty list gives IN (), which SQLite accepts and which
   * deletes nothing.
   */
  @Override
  public Object deleteDocumentsByIds(final List<Integer> ids, final Continuation<? super Unit> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Document WHERE taskId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds in the same order the placeholders were appended. A null element binds NULL, which
        // IN never matches, so it removes no row.
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item.intValue());
          }
          _argIndex++;
        }
        // A single step executes the whole DELETE, and the removed-row count is not returned.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Binds the timestamp, or NULL when it is null, as the value for the column named in the
   * statement, and taskId as the match. When no row has this taskId nothing changes and no error
   * is raised.
   */
  @Override
  public Object updateDocumentUrl(final int taskId, final String timestamp,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET updatedAt = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (timestamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, timestamp);
        }
        // Parameter 2 is the WHERE value. Swapping the two binds would write the taskId as text
        // and match on the timestamp.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Changes only the url column of the matching row and leaves the other 18 columns as stored. A
   * null path clears it to NULL.
   */
  @Override
  public Object updateDocumentPath(final int taskId, final String path,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET url = ? WHERE taskId = ?";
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
    }, continuation);
  }

  /**
   * Encodes the boolean as 1 or 0, the same encoding the adapters use, so reads decode it back to
   * the same value. It writes the column named in the statement for the matching taskId only.
   */
  @Override
  public Object updateDocumentCompleted(final int taskId, final boolean completed,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET isMandatoryFieldFilled = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A primitive boolean cannot be null, so this method never writes NULL, unlike the
        // full-row adapters.
        final int _tmp = completed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Stores filled as 1 or 0 in the column the statement names for the matching taskId. With no
   * matching row it changes nothing.
   */
  @Override
  public Object updateMandatoryFieldFilled(final int taskId, final boolean filled,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET isFileUploaded = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = filled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Writes 1 or 0 into isLocationMatched. Afterwards the row reads back true or false, never null.
   */
  @Override
  public Object updateLocationMatched(final int taskId, final boolean isLocationMatched,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET isLocationMatched = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isLocationMatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Stores the string exactly as given. No format is enforced, and a null value clears the column.
   */
  @Override
  public Object updateActualDateTime(final int taskId, final String currentDateTime,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET actualDateTime = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (currentDateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, currentDateTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Serializes with the shared converter, so the stored text has the same form the adapters write
   * and the reads deserialize.
   */
  @Override
  public Object updateActualLocation(final int taskId, final LocationData actualLocation,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET actualLocation = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null result from serialization binds NULL, which clears the stored location.
        final String _tmp = this.locationDataConverter.serializeLocationData(actualLocation);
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
    }, continuation);
  }

  /**
   * The status goes through the same formatTaskStatus as inserts and filters. A status written
   * here is therefore matched by getDocumentsByStatus and observeDocumentsByStatus for the same
   * TaskStatus.
   */
  @Override
  public Object updateStatus(final int taskId, final TaskStatus status,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "UPDATE Document SET workingStatus = ? WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = this.taskStatusConverter.formatTaskStatus(status);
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
    }, continuation);
  }

  /**
   * Returns null when no row has this taskId and also whenever deserializeLocationData yields null
   * for the stored text, so the caller cannot tell these cases apart from the result alone.
   */
  @Override
  public Object getActualLocation(final int taskId, final Continuation<? super LocationData> continuation) {
    return DBUtil.performSuspending(database, true, false, _connection -> {
      final String _sql = "SELECT scheduledLocation FROM Document WHERE taskId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        final LocationData _result;
        if (_stmt.step()) {
          final String _tmp;
          // Column 0 is the single column in the SELECT list. Its NULL is passed to the converter
          // as null.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = this.locationDataConverter.deserializeLocationData(_tmp);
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
   * Removes every Document row with one DELETE, inside a write transaction.
   */
  @Override
  public Object clearDocuments(final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, _connection -> {
      final String _sql = "DELETE FROM Document";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever Document or
   * DocumentSection is written, so editing a section alone also triggers a new emission. The true
   * flag runs each pass in a transaction, so the Document and its sections come from one
   * consistent state. It emits null when no Document has this taskId.
   */
  @Override
  public Flow<DocumentWithSection> observeDocumentWithSection(final int documentId) {
    // Built once per call of this method and reused by every re-run of the query in the Flow.
    final String _sql = "SELECT * FROM Document WHERE taskId = ?";
    return FlowUtil.createFlow(database, true, new String[] {"DocumentSection","Document"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, documentId);
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsMandatoryFieldFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatoryFieldFilled");
        final int _columnIndexOfIsFileUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFileUploaded");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        // Keyed by taskId. Each key starts with an empty list that loadDocumentSections fills, so
        // a Document with no sections still gets an empty list rather than null.
        final LongSparseArray<ArrayList<DocumentSection>> _collectionDocumentSection = new LongSparseArray<ArrayList<DocumentSection>>();
        // This first pass over the result only gathers keys. containsKey stops a repeated taskId
        // from replacing a list already registered.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfTaskId);
          if (!_collectionDocumentSection.containsKey(_tmpKey)) {
            _collectionDocumentSection.put(_tmpKey, new ArrayList<DocumentSection>());
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound id, so the
        // same query can be stepped again after the sections are loaded.
        _stmt.reset();
        // Sections are loaded on the same connection before any Document is built, so the second
        // pass only needs a lookup. Example: id 7 puts key 7 with an empty list, and each section
        // row with taskId 7 is appended to it.
        loadDocumentSections(_connection, _collectionDocumentSection);
        final DocumentWithSection _result;
        // Only the first row becomes the result. Any later rows added keys in the first pass but
        // are not emitted.
        if (_stmt.step()) {
          final Document _tmpData;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          final TaskStatus _tmp = this.taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(_columnIndexOfPlafond);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_1 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_1 != 0;
          }
          final LocationData _tmpActualLocation;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = this.locationDataConverter.deserializeLocationData(_tmp_2);
          final LocationData _tmpScheduledLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = this.locationDataConverter.deserializeLocationData(_tmp_3);
          final Boolean _tmpIsMandatoryFieldFilled;
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfIsMandatoryFieldFilled)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMandatoryFieldFilled));
          }
          if (_tmp_4 == null) {
            _tmpIsMandatoryFieldFilled = null;
          } else {
            _tmpIsMandatoryFieldFilled = _tmp_4 != 0;
          }
          final Boolean _tmpIsFileUploaded;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsFileUploaded)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsFileUploaded));
          }
          if (_tmp_5 == null) {
            _tmpIsFileUploaded = null;
          } else {
            _tmpIsFileUploaded = _tmp_5 != 0;
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = this.locationDataConverter.deserializeLocationData(_tmp_6);
          _tmpData = new Document(_tmpTaskId,_tmpLoanId,_tmpAssigneeId,_tmp,_tmpExpiryDateTime,_tmpPlafond,_tmpName,_tmpAddress,_tmpMajelisName,_tmpUrl,_tmpActualDateTime,_tmpIsLocationMatched,_tmpActualLocation,_tmpScheduledLocation,_tmpIsMandatoryFieldFilled,_tmpIsFileUploaded,_tmpUpdatedAt,_tmpBorrowerJobAddress,_tmpBorrowerJobAddressGeotagging);
          // The key is read again as a long from taskId, the same way it was registered in the
          // first pass, so the lookup finds the list created there.
          final ArrayList<DocumentSection> _tmpSectionsCollection = _collectionDocumentSection.get(_stmt.getLong(_columnIndexOfTaskId));
          _result = new DocumentWithSection(_tmpData,_tmpSectionsCollection);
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
   * Re-queries whenever the Document table changes and emits the full filtered list each time. The
   * false flag means no transaction is opened around this single SELECT.
   */
  @Override
  public Flow<List<Document>> observeDocumentsByStatus(final TaskStatus status) {
    final String _sql = "SELECT * FROM Document WHERE workingStatus = ?";
    return FlowUtil.createFlow(database, false, new String[] {"Document"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status is converted inside the lambda, so each re-run converts it again. A status
        // that converts to null binds NULL, and then every emission is an empty list.
        final String _tmp = this.taskStatusConverter.formatTaskStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loanId");
        final int _columnIndexOfAssigneeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigneeId");
        final int _columnIndexOfWorkingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workingStatus");
        final int _columnIndexOfExpiryDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiryDateTime");
        final int _columnIndexOfPlafond = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plafond");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfMajelisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "majelisName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfActualDateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualDateTime");
        final int _columnIndexOfIsLocationMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocationMatched");
        final int _columnIndexOfActualLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualLocation");
        final int _columnIndexOfScheduledLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledLocation");
        final int _columnIndexOfIsMandatoryFieldFilled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMandatoryFieldFilled");
        final int _columnIndexOfIsFileUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFileUploaded");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfBorrowerJobAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddress");
        final int _columnIndexOfBorrowerJobAddressGeotagging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "borrowerJobAddressGeotagging");
        // A new list is built on every pass, so a list from an earlier emission is not reused by
        // the next one.
        final List<Document> _result = new ArrayList<Document>();
        while (_stmt.step()) {
          final Document _item;
          final int _tmpTaskId;
          _tmpTaskId = (int) (_stmt.getLong(_columnIndexOfTaskId));
          final Integer _tmpLoanId;
          if (_stmt.isNull(_columnIndexOfLoanId)) {
            _tmpLoanId = null;
          } else {
            _tmpLoanId = (int) (_stmt.getLong(_columnIndexOfLoanId));
          }
          final Integer _tmpAssigneeId;
          if (_stmt.isNull(_columnIndexOfAssigneeId)) {
            _tmpAssigneeId = null;
          } else {
            _tmpAssigneeId = (int) (_stmt.getLong(_columnIndexOfAssigneeId));
          }
          final String _tmpWorkingStatus;
          if (_stmt.isNull(_columnIndexOfWorkingStatus)) {
            _tmpWorkingStatus = null;
          } else {
            _tmpWorkingStatus = _stmt.getText(_columnIndexOfWorkingStatus);
          }
          // _tmp already holds the filter text, so each row's parsed status takes the next name.
          final TaskStatus _tmp_1 = this.taskStatusConverter.parseTaskStatus(_tmpWorkingStatus);
          final String _tmpExpiryDateTime;
          if (_stmt.isNull(_columnIndexOfExpiryDateTime)) {
            _tmpExpiryDateTime = null;
          } else {
            _tmpExpiryDateTime = _stmt.getText(_columnIndexOfExpiryDateTime);
          }
          final String _tmpPlafond;
          if (_stmt.isNull(_columnIndexOfPlafond)) {
            _tmpPlafond = null;
          } else {
            _tmpPlafond = _stmt.getText(_columnIndexOfPlafond);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpMajelisName;
          if (_stmt.isNull(_columnIndexOfMajelisName)) {
            _tmpMajelisName = null;
          } else {
            _tmpMajelisName = _stmt.getText(_columnIndexOfMajelisName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpActualDateTime;
          if (_stmt.isNull(_columnIndexOfActualDateTime)) {
            _tmpActualDateTime = null;
          } else {
            _tmpActualDateTime = _stmt.getText(_columnIndexOfActualDateTime);
          }
          final Boolean _tmpIsLocationMatched;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLocationMatched)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLocationMatched));
          }
          if (_tmp_2 == null) {
            _tmpIsLocationMatched = null;
          } else {
            _tmpIsLocationMatched = _tmp_2 != 0;
          }
          final LocationData _tmpActualLocation;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActualLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfActualLocation);
          }
          _tmpActualLocation = this.locationDataConverter.deserializeLocationData(_tmp_3);
          final LocationData _tmpScheduledLocation;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfScheduledLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfScheduledLocation);
          }
          _tmpScheduledLocation = this.locationDataConverter.deserializeLocationData(_tmp_4);
          final Boolean _tmpIsMandatoryFieldFilled;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsMandatoryFieldFilled)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsMandatoryFieldFilled));
          }
          if (_tmp_5 == null) {
            _tmpIsMandatoryFieldFilled = null;
          } else {
            _tmpIsMandatoryFieldFilled = _tmp_5 != 0;
          }
          final Boolean _tmpIsFileUploaded;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsFileUploaded)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsFileUploaded));
          }
          if (_tmp_6 == null) {
            _tmpIsFileUploaded = null;
          } else {
            _tmpIsFileUploaded = _tmp_6 != 0;
          }
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final String _tmpBorrowerJobAddress;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddress)) {
            _tmpBorrowerJobAddress = null;
          } else {
            _tmpBorrowerJobAddress = _stmt.getText(_columnIndexOfBorrowerJobAddress);
          }
          final LocationData _tmpBorrowerJobAddressGeotagging;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfBorrowerJobAddressGeotagging)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfBorrowerJobAddressGeotagging);
          }
          _tmpBorrowerJobAddressGeotagging = this.locationDataConverter.deserializeLocationData(_tmp_7);
          // Same 19-argument Document construction as in every other read.
          _item = new Document(_tmpTaskId,_tmpLoanId,_tmpAssigneeId,_tmp_1,_tmpExpiryDateTime,_tmpPlafond,_tmpName,_tmpAddress,_tmpMajelisName,_tmpUrl,_tmpActualDateTime,_tmpIsLocationMatched,_tmpActualLocation,_tmpScheduledLocation,_tmpIsMandatoryFieldFilled,_tmpIsFileUploaded,_tmpUpdatedAt,_tmpBorrowerJobAddress,_tmpBorrowerJobAddressGeotagging);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Maps stored key text to DocumentSectionKey by exact, case-sensitive match on the nine names
   * below. Any other text throws IllegalArgumentException, which leaves loadDocumentSections and
   * fails that pass of the observing Flow. A constant added to the enum needs its own case here
   * before rows using it can be read.
   */
  private DocumentSectionKey __DocumentSectionKey_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO_KTP": {
        return DocumentSectionKey.PHOTO_KTP;
      }
      case "PHOTO_KTP_PJ": {
        return DocumentSectionKey.PHOTO_KTP_PJ;
      }
      case "PHOTO_KK": {
        return DocumentSectionKey.PHOTO_KK;
      }
      case "PHOTO_SURAT_KETERANGAN_RS": {
        return DocumentSectionKey.PHOTO_SURAT_KETERANGAN_RS;
      }
      case "PHOTO_SURAT_KETERANGAN_KEPOLISIAN": {
        return DocumentSectionKey.PHOTO_SURAT_KETERANGAN_KEPOLISIAN;
      }
      case "PHOTO_SURAT_KRONOLOGI_KEMATIAN": {
        return DocumentSectionKey.PHOTO_SURAT_KRONOLOGI_KEMATIAN;
      }
      case "PHOTO_SURAT_KEMATIAN_DESA": {
        return DocumentSectionKey.PHOTO_SURAT_KEMATIAN_DESA;
      }
      case "PHOTO_ASURANSI_ALLIANZ": {
        return DocumentSectionKey.PHOTO_ASURANSI_ALLIANZ;
      }
      case "PHOTO_BUKU_ANGSURAN": {
        return DocumentSectionKey.PHOTO_BUKU_ANGSURAN;
      }
      // Reached for any text outside the nine cases, including the empty string and different
      // letter case. The message includes the offending value.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Appends DocumentSection rows to the lists already held in _map, choosing rows whose taskId is
   * one of the map's keys. It never adds keys, so sections for other taskIds are ignored. An empty
   * map returns before any SQL is prepared.
   */
  private void loadDocumentSections(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<DocumentSection>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // _map.size() is both the placeholder count and the bind loop bound below. Above 999, the work
    // goes to RelationUtil with a callback that re-enters this method with its own map. The single
    // IN query below is only built at 999 or fewer.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        loadDocumentSections(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Example: a map with keys 7 and 9 gives a query ending in IN (?,?), and the loop below binds
    // 7 to position 1 and 9 to position 2.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`taskId`,`key`,`title`,`description`,`path`,`isMandatory`,`isCompleted` FROM `DocumentSection` WHERE `taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // keyAt walks the keys by index. Only the count has to match the placeholders, since IN does
    // not depend on position.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // When the result has no taskId column no row can be matched, so the method returns with the
      // lists still empty. The finally block still closes the statement on that path.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the explicit column list in the SELECT above, from id at 0 to
      // isCompleted at 7. Reordering that list means changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTaskId = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfPath = 5;
      final int _cursorIndexOfIsMandatory = 6;
      final int _cursorIndexOfIsCompleted = 7;
      while (_stmt.step()) {
        final Long _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        // A row with a NULL taskId cannot belong to any requested key and is skipped.
        if (_tmpKey == null) {
          continue;
        }
        // A null here means the row's taskId was not one of the map's keys, and such a row is
        // skipped.
        final ArrayList<DocumentSection> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DocumentSection _item_1;
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          final Integer _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = (int) (_stmt.getLong(_cursorIndexOfTaskId));
          }
          final DocumentSectionKey _tmpKey_1;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfKey)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfKey);
          }
          // A NULL key column yields a null key. Only non-null text goes through the enum mapping,
          // because a switch on a null String would throw NullPointerException.
          if (_tmp == null) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = __DocumentSectionKey_stringToEnum(_tmp);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          // isMandatory and isCompleted decode like the Document booleans: nonzero is true, 0 is
          // false and NULL stays null.
          final Boolean _tmpIsMandatory;
          final Integer _tmp_1;
          if (_stmt.isNull(_cursorIndexOfIsMandatory)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsMandatory));
          }
          if (_tmp_1 == null) {
            _tmpIsMandatory = null;
          } else {
            _tmpIsMandatory = _tmp_1 != 0;
          }
          final Boolean _tmpIsCompleted;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfIsCompleted)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsCompleted));
          }
          if (_tmp_2 == null) {
            _tmpIsCompleted = null;
          } else {
            _tmpIsCompleted = _tmp_2 != 0;
          }
          // DocumentSection receives its eight values in the same order as the SELECT column list.
          _item_1 = new DocumentSection(_tmpId,_tmpTaskId,_tmpKey_1,_tmpTitle,_tmpDescription,_tmpPath,_tmpIsMandatory,_tmpIsCompleted);
          // Appends in the order SQLite returns rows. There is no ORDER BY, so the order of a
          // Document's sections is not guaranteed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
