package com.elnera.ukval.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.ukval.data.local.entities.UkValQuizEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UkValQuizDao: BaseDao<UkValQuizEntity> {

    @Query("SELECT * FROM QuizEntity ORDER BY id")
    fun getQuizzes(): Flow<List<UkValQuizEntity>>

    @Query("DELETE FROM QuizEntity")
    suspend fun deleteAll()

    /**
     * Writes both flags in one statement, so completed and synced change together through this
     * call.
     */
    @Query("UPDATE QuizEntity SET completed = :completed, synced = :synced WHERE id = :id")
    suspend fun setQuizCompleted(id: Int, completed: Boolean, synced: Boolean)
}
