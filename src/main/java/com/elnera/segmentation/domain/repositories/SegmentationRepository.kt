/*
 * Contract that exposes the user's segments as a Flow of lists, plus a suspending call that clears
 * segmentation.
 */
package com.elnera.segmentation.domain.repositories

import com.elnera.segmentation.domain.model.Segment
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface SegmentationRepository {

    fun getUserSegments(): Flow<List<Segment>>

    suspend fun clearSegmentation()
}
