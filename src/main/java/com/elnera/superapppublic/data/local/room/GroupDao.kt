/*
 * Gives Room access to t19_groups, either wiping the table or fetching one group by id.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.Group

@Dao
interface GroupDao : BaseDao<Group> {

    @Query("DELETE FROM t19_groups")
    suspend fun deleteAll()
    /**
     * Returns null when no row has this id; LIMIT 1 keeps the result to a single group.
     */
    @Query("SELECT * FROM t19_groups WHERE id = :id LIMIT 1")
    suspend fun getGroupById(id: Int): Group?
}
