/*
 * Queries and changes the UkValSectionEntity table. getSections streams one routine's sections in
 * id order. updateStatus rewrites the status of one section. deleteAll empties the table.
 */
package com.elnera.ukval.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValSections

import kotlinx.coroutines.flow.Flow

@Dao
interface SectionUkValDao: BaseDao<SectionUkVal> {


    /**
     * Room re-emits this list on each table change, so updateStatus results reach collectors
     * without a new query.
     */
    @Query("SELECT id,name, routineId, status FROM UkValSectionEntity WHERE routineId = :id ORDER BY id")
    fun getSections(id: Int): Flow<List<UkValSections>>

    @Query("UPDATE UkValSectionEntity SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: String, status: ValidationStatus)

    @Query("DELETE FROM UkValSectionEntity")
    suspend fun deleteAll()
}
