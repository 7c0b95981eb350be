/*
 * Streams every quiz row in id order, marks one quiz by id, and clears the table.
 */
package com.elnera.ukval.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.ukval.data.local.entities.UkValQuizEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UkValQuizDao: BaseDao<UkValQuizEntity> {

    @Query("SELECT * FROM UkValQuizEntity ORDER BY id")
    fun getQuizzes(): Flow<List<UkValQuizEntity>>

    @Query("DELETE FROM UkValQuizEntity")
    suspend fun deleteAll()

    /**
     * completed is written to isAnswered and synced is written to answer. An id with no row
     * changes nothing.
     */
    @Query("UPDATE UkValQuizEntity SET isAnswered = :completed, answer = :synced WHERE id = :id")
    suspend fun setQuizCompleted(id: Int, completed: Boolean, synced: Boolean)
}
