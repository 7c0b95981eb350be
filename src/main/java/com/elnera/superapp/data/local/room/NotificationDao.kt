/*
 * Room access to notifications that adds explicit insert and update calls on top of BaseDao.
 */
package com.elnera.superapp.data.local.room

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.entity.NotificationEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface NotificationDao : BaseDao<NotificationEntity> {

    @WorkerThread
    @Update
    suspend fun updateNotification(obj: NotificationEntity)

    @Query("")
    suspend fun getAll() : List<NotificationEntity>

    /**
     * With Room's default abort strategy, inserting an id that already exists throws.
     */
    @WorkerThread
    @Insert
    suspend fun insertNotification(obj: NotificationEntity)

}
