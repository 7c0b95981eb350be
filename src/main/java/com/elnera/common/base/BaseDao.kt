/*
 * Generic Room DAO contract. Interfaces for a concrete entity inherit blocking and suspending
 * insert, update and delete methods, plus SQL fragments their own queries can splice in.
 */
package com.elnera.common.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BaseDao<T> {
    
    companion object {
        /**
         * For example, a SENT row sorts after any PENDING row whatever its date, and within one
         * status the newer startDateTime comes first.
         */
        const val ORDER_BY_STATUS_AND_NAME = """
            ORDER BY 
                CASE currentStatus 
                    WHEN 'IN_PROGRESS' THEN 1 
                    WHEN 'PENDING' THEN 2 
                    WHEN 'FINISHED' THEN 3 
                    WHEN 'COMPLETED' THEN 4 
                    WHEN 'SENT' THEN 5 
                    ELSE 6 
                END, 
                startDateTime DESC
        """

        /**
         * Expects the table alias t; both bounds are text built from the local date with a fixed
         * +07:00 suffix, spanning midnight today to midnight tomorrow.
         */
        const val QUERY_TODAY_TIME = """
            t.startDateTime >= strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime')
            AND t.startDateTime < strftime('%Y-%m-%d 00:00:00+07:00', 'now', 'localtime', '+1 day') 
        """

    }

    @Insert
    fun insert(obj: T): Long

    @Insert
    fun insertAll(vararg obj: T)

    @Insert
    fun insertAll(obj: List<T>): List<Long>

    @Update
    fun update(objs: T)

    @Delete
    fun delete(obj: T)


    @Insert
    suspend fun suspendInsert(obj: T): Long

    @Insert
    suspend fun suspendInsertAll(vararg obj: T)

    @Insert
    suspend fun suspendInsertAll(obj: List<T>)

    /**
     * Under IGNORE, a conflicting row is skipped and the returned row id is -1 instead of an
     * exception.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWithIgnore(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllWithIgnore(obj: Array<out T>)

    @Update
    suspend fun suspendUpdate(objs: T)

    @Delete
    suspend fun suspendDelete(obj: T)

}
