/*
 * Room DAO for UserLocationEntity that adds one suspending list query to the operations it
 * inherits from BaseDao.
 */
package com.elnera.superapppublic.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.UserLocationEntity

@Dao
interface UserLocationDao : BaseDao<UserLocationEntity> {
    @Query("")
    suspend fun getUserLocations(): List<UserLocationEntity>
}
