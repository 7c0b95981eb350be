/*
 * Serves segments from the local database as a flow. Each new collector triggers a remote refresh
 * that replaces all stored rows, so the DAO flow re-emits. The refreshes run one at a time under a
 * mutex and share the syncJob and lastSyncTime fields.
 */
package com.elnera.segmentation.data.repositories

import com.elnera.segmentation.data.local.room.SegmentationDao
import com.elnera.segmentation.data.mapper.toEntity
import com.elnera.segmentation.data.mapper.toSegment
import com.elnera.segmentation.data.remote.datasource.SegmentationRemoteDataSource
import com.elnera.segmentation.domain.model.Segment
import com.elnera.segmentation.domain.repositories.SegmentationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

@Instrumented
internal class SegmentationRepositoryImpl(
    private val dataSource: SegmentationRemoteDataSource,
    private val dao: SegmentationDao,
    private val scope: CoroutineScope,
) : SegmentationRepository {

    override fun getUserSegments(): Flow<List<Segment>> =
        userSegmentsFlow.onStart {
            // Launched instead of awaited, so stored data reaches the collector without waiting
            // for the network.
            scope.launch {
                syncSingleFlight()
            }
        }

    private val syncMutex = Mutex()

    @Volatile
    private var syncJob: Deferred<Unit>? = null

    @Volatile
    private var lastSyncTime: Long = 0L

    /**
     * Deletes only stored rows; lastSyncTime and syncJob keep their values.
     */
    override suspend fun clearSegmentation() {
        dao.deleteAll()
    }


    // Runs one remote sync at a time; a sync started less than 2 seconds ago is awaited instead of restarted.
    private suspend fun syncSingleFlight() {
        syncMutex.withLock {
            val now = System.currentTimeMillis()
            if (syncJob != null && now - lastSyncTime < 2000) {
                syncJob!!.await()
                return
            }

            // Runs in the repository scope, so cancelling the awaiting caller does not cancel the
            // fetch.
            syncJob = scope.async {
                try {
                    val response = dataSource.getUserSegments()
                    // Null data or null segments counts as a failure and leaves the stored rows
                    // unchanged.
                    val segments = response.data?.segments
                    if (segments != null) {
                        dao.replaceAll(segments.map { it.toEntity() })
                    } else {
                        Timber.e("Failed to sync segmentations: ${response.code} ${response.message}")
                    }
                } catch (e: Exception) {
                    // Errors are logged, not rethrown, so await returns normally.
                    Timber.e(e, "Failed to sync segmentations : ${e.message}")
                } finally {
                    // Runs after success, failure or cancellation.
                    lastSyncTime = System.currentTimeMillis()
                    syncJob = null
                }
            }
            syncJob!!.await()
        }
    }

    /**
     * Built once on first use and shared by every getUserSegments call.
     */
    private val userSegmentsFlow by lazy {
        dao.observeSegments()
            .map { entities -> entities.map { it.toSegment() } }
    }
}
