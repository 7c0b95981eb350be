/*
 * Persists and reads notification rows in a SQLite table via Room. The constructor builds four
 * statement adapters once: replace-insert, ignore-insert, delete-by-id and update-by-id. Each
 * adapter binds an entity's fields to fixed positional parameters. Private helpers each run one
 * adapter call or the select on a connection they are handed. Public DAO methods wrap those
 * helpers in DBUtil.performSuspending for coroutine callers or DBUtil.performBlocking for the
 * calling thread, passing read-only and in-transaction flags. The database handle and the adapters
 * are assigned only in the constructor and are shared by every call.
 */
package com.elnera.superapp.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elnera.superapp.data.local.entity.NotificationEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Instrumented
public final class NotificationDao_Impl implements NotificationDao {
    /**
     * Database handle passed to every DBUtil call; it supplies the connection each helper
     * receives.
     */
    private final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so a row conflicting on a unique constraint is replaced rather than
     * causing an error; backs every plain insert method.
     */
    private final EntityInsertAdapter<NotificationEntity> insertAdapter;
    /**
     * Same column binding as insertAdapter, but with INSERT OR IGNORE, so a conflicting row is
     * kept and the new one is dropped without an error.
     */
    private final EntityInsertAdapter<NotificationEntity> insertIgnoreAdapter;
    private final EntityDeleteOrUpdateAdapter<NotificationEntity> deleteAdapter;
    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeleteOrUpdateAdapter<NotificationEntity> updateAdapter;

    public NotificationDao_Impl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<NotificationEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Placeholders 1 to 6 follow this column list, and bind below must use exactly
                // these indices in this order.
                return "INSERT OR REPLACE INTO `NotificationEntity` (`id`,`title`,`description`,`date`,`isRead`,`taskType`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull NotificationEntity entity) {
                // Each nullable field is bound as SQL NULL when absent, otherwise by type: the
                // Integer id through bindLong and the strings through bindText.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getDescription());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getDate());
                }
                // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays
                // NULL. queryAll reads any nonzero value back as true.
                Integer readValue = entity.isRead() == null ? null : (entity.isRead().booleanValue() ? 1 : 0);
                if (readValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, readValue.intValue());
                }
                if (entity.getTaskType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTaskType());
                }
            }
        };
        this.insertIgnoreAdapter = new EntityInsertAdapter<NotificationEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the conflict clause differs from insertAdapter; the binding below is
                // identical and must stay in step with it.
                return "INSERT OR IGNORE INTO `NotificationEntity` (`id`,`title`,`description`,`date`,`isRead`,`taskType`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull NotificationEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getDescription());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getDate());
                }
                Integer readValue = entity.isRead() == null ? null : (entity.isRead().booleanValue() ? 1 : 0);
                if (readValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, readValue.intValue());
                }
                if (entity.getTaskType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTaskType());
                }
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<NotificationEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Matches on id alone, so the entity's other fields do not affect which row is
                // removed.
                return "DELETE FROM `NotificationEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull NotificationEntity entity) {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is
                // deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                    return;
                }
                statement.bindLong(1, entity.getId().intValue());
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<NotificationEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and throw. Parameter 7
                // is the WHERE key, bound to the same id as parameter 1, so the id column is
                // rewritten with its own value.
                return "UPDATE OR ABORT `NotificationEntity` SET `id` = ?,`title` = ?,`description` = ?,`date` = ?,`isRead` = ?,`taskType` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull NotificationEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getDescription());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getDate());
                }
                Integer readValue = entity.isRead() == null ? null : (entity.isRead().booleanValue() ? 1 : 0);
                if (readValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, readValue.intValue());
                }
                if (entity.getTaskType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTaskType());
                }
                // A null id here makes the WHERE clause match nothing, so the update affects zero
                // rows without failing.
                if (entity.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getId().intValue());
                }
            }
        };
    }

    /**
     * Returns the row id reported by the replace-insert.
     */
    private Long doSuspendInsert(NotificationEntity entity, SQLiteConnection connection) {
        return this.insertAdapter.insertAndReturnId(connection, entity);
    }

    /**
     * Kotlin suspend functions declared to return Unit must yield Unit.INSTANCE, which is why
     * these helpers return it instead of null.
     */
    private Unit doInsertNotification(NotificationEntity entity, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }

    private Unit doSuspendInsertAll(NotificationEntity[] entities, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, entities);
        return Unit.INSTANCE;
    }

    /**
     * The raw List is handed to the adapter, which inserts each element with the replace
     * statement.
     */
    private Unit doSuspendInsertAllList(List list, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, list);
        return Unit.INSTANCE;
    }

    private Unit doSuspendUpdate(NotificationEntity entity, SQLiteConnection connection) {
        this.updateAdapter.handle(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * Returns null because the blocking caller, update, is void and ignores the result.
     */
    private Object doUpdate(NotificationEntity entity, SQLiteConnection connection) {
        this.updateAdapter.handle(connection, entity);
        return null;
    }

    private Unit doUpdateNotification(NotificationEntity entity, SQLiteConnection connection) {
        this.updateAdapter.handle(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * Column indexes are resolved by name before stepping, and getColumnIndexOrThrow throws if the
     * result lacks any of the six columns. The statement is closed on both the normal and the
     * throwing path before returning or rethrowing.
     */
    private List<NotificationEntity> queryAll(String sql, SQLiteConnection connection) {
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
            int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskType");
            ArrayList<NotificationEntity> arrayList = new ArrayList<>();
            // Each step() advances to one row; when no rows remain the loop ends, so an empty
            // table yields an empty list.
            while (_stmt.step()) {
                // Fields are rebuilt in constructor order, with NULL mapped to null. For example,
                // an isRead cell holding 1 becomes Boolean.TRUE, and the long id is narrowed with
                // an int cast.
                NotificationEntity item = new NotificationEntity(_stmt.isNull(_columnIndexOfId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfId)), _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle), _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription), _stmt.isNull(_columnIndexOfDate) ? null : _stmt.getText(_columnIndexOfDate), _stmt.isNull(_columnIndexOfIsRead) ? null : Boolean.valueOf(((int) _stmt.getLong(_columnIndexOfIsRead)) != 0), _stmt.isNull(_columnIndexOfTaskType) ? null : _stmt.getText(_columnIndexOfTaskType));
                arrayList.add(item);
            }
            _stmt.close();
            return arrayList;
        } catch (Throwable th) {
            _stmt.close();
            throw th;
        }
    }

    /**
     * Returns one row id per input element, produced by the replace-insert.
     */
    private List doInsertAllReturningIds(List list, SQLiteConnection connection) {
        return this.insertAdapter.insertAndReturnIdsList(connection, list);
    }

    /**
     * Uses the ignore adapter, so entities whose rows conflict are skipped silently while the rest
     * are inserted.
     */
    private Unit doInsertAllWithIgnore(NotificationEntity[] entities, SQLiteConnection connection) {
        this.insertIgnoreAdapter.insert(connection, entities);
        return Unit.INSTANCE;
    }

    /**
     * Returns the row id from the ignore-insert.
     */
    private Long doInsertWithIgnore(NotificationEntity entity, SQLiteConnection connection) {
        return this.insertIgnoreAdapter.insertAndReturnId(connection, entity);
    }

    private Unit doSuspendDelete(NotificationEntity entity, SQLiteConnection connection) {
        this.deleteAdapter.handle(connection, entity);
        return Unit.INSTANCE;
    }

    private Object doDelete(NotificationEntity entity, SQLiteConnection connection) {
        this.deleteAdapter.handle(connection, entity);
        return null;
    }

    private Long doInsert(NotificationEntity entity, SQLiteConnection connection) {
        return this.insertAdapter.insertAndReturnId(connection, entity);
    }

    private Object doInsertAll(NotificationEntity[] entities, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, entities);
        return null;
    }

    @Override
    public Object updateNotification(NotificationEntity entity, Continuation<? super Unit> continuation) {
        // The flags are read-only false and in-transaction true; every write method uses this
        // pair, so each call's statements run inside one transaction.
        return DBUtil.performSuspending(this.database, false, true, connection -> doUpdateNotification(entity, connection), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<NotificationEntity>> continuation) {
        // Orders rows by id descending, so the highest id comes first.
        String sql = "SELECT * FROM NotificationEntity ORDER BY id DESC";
        // Runs read-only and without an explicit transaction, since it only selects.
        return DBUtil.performSuspending(this.database, true, false, connection -> queryAll(sql, connection), continuation);
    }

    @Override
    public Object insertNotification(NotificationEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doInsertNotification(entity, connection), continuation);
    }

    @Override
    public Object suspendDelete(NotificationEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doSuspendDelete(entity, connection), continuation);
    }

    @Override
    public Object suspendInsert(NotificationEntity entity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doSuspendInsert(entity, connection), continuation);
    }

    @Override
    public Object suspendInsertAll(NotificationEntity[] entities, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doSuspendInsertAll(entities, connection), continuation);
    }

    @Override
    public Object suspendUpdate(NotificationEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doSuspendUpdate(entity, connection), continuation);
    }

    @Override
    public void update(NotificationEntity entity) {
        DBUtil.performBlocking(this.database, false, true, connection -> doUpdate(entity, connection));
    }

    @Override
    public void delete(NotificationEntity entity) {
        DBUtil.performBlocking(this.database, false, true, connection -> doDelete(entity, connection));
    }

    @Override
    public long insert(NotificationEntity entity) {
        // performBlocking returns the helper's boxed Long, which is cast and unboxed into the long
        // return value.
        return (Long) DBUtil.performBlocking(this.database, false, true, connection -> doInsert(entity, connection));
    }

    @Override
    public void insertAll(NotificationEntity... entities) {
        // All varargs entities are inserted within one transaction, so an exception on any of them
        // propagates to the caller.
        DBUtil.performBlocking(this.database, false, true, connection -> doInsertAll(entities, connection));
    }

    @Override
    public Object insertAllWithIgnore(NotificationEntity[] entities, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doInsertAllWithIgnore(entities, connection), continuation);
    }

    @Override
    public Object insertWithIgnore(NotificationEntity entity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> doInsertWithIgnore(entity, connection), continuation);
    }

    /**
     * This List overload, unlike the varargs insertAll, returns the inserted row ids.
     */
    @Override
    public List<Long> insertAll(List<? extends NotificationEntity> list) {
        return DBUtil.performBlocking(this.database, false, true, connection -> doInsertAllReturningIds(list, connection));
    }

    @Override
    public Object suspendInsertAll(List<? extends NotificationEntity> list, Continuation<? super Unit> continuation) {
        // The list is inserted with the replace statement, and the caller gets no row ids back.
        return DBUtil.performSuspending(this.database, false, true, connection -> doSuspendInsertAllList(list, connection), continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are registered, because every field maps directly to an SQLite
        // integer or text column.
        return Collections.emptyList();
    }
}
