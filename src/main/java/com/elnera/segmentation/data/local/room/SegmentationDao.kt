/*
 * Room access to the segments table: observeSegments emits the whole table as a Flow, and
 * replaceAll swaps its contents for a new list.
 */
package com.elnera.segmentation.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.elnera.common.base.BaseDao
import com.elnera.segmentation.data.local.entity.SegmentEntity
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Dao
@Instrumented
interface SegmentationDao : BaseDao<SegmentEntity> {

    @Query("SELECT * FROM segments")
    fun observeSegments(): Flow<List<SegmentEntity>>

    @Query("DELETE FROM segments")
    suspend fun deleteAll()

    /**
     * Transaction runs the delete and insert together, so a failed insert leaves the old rows in
     * place.
     */
    @Transaction
    suspend fun replaceAll(items: List<SegmentEntity>) {
        deleteAll()
        insertAll(items)
    }
}
